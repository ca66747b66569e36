/*
 * Shows how secure the saved user's account is. Four checks each add 25 to a score from 0 to 100:
 * the authentication status, the phone number, the email and the gesture password. The arc
 * progress view labels the score low below 50 and high from 50 up. The user is read from
 * SharedPrefs at creation and again on each AccountSafeEvent, and onResume recomputes the score,
 * redrawing the label only when the score changed. Tapping an item opens the matching screen,
 * while the gesture item shows a dialog with the masked phone number and a password field when a
 * gesture password already exists.
 */
package com.dratalin.user.app.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.AccountSafeEvent;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.mine.email.UpdateEmailActivity1;
import com.dratalin.user.app.ui.mine.gesture.CreateGesturePasswordActivity;
import com.dratalin.user.app.ui.product.AuthenticationActivity;
import com.dratalin.user.app.widget.AccountSafeItemView;
import com.dratalin.user.app.widget.ArcProgress;

import java.util.Timer;

import de.greenrobot.event.EventBus;

public class AccountSafeActivity extends ToolbarActivity {

    @BindView(R.id.arcprogress)
    ArcProgress arcprogress;

    @BindView(R.id.item_0)
    AccountSafeItemView mItem0;//认证情况
    @BindView(R.id.item_1)
    AccountSafeItemView mItem1;//手机绑定情况
    @BindView(R.id.item_2)
    AccountSafeItemView mItem2;//邮箱绑定情况
    @BindView(R.id.item_3)
    AccountSafeItemView mItem3;//手势密码设置情况


    /**
     * Recomputed from zero on each refresh, and every passed check adds 25, so the value is always
     * 0, 25, 50, 75 or 100.
     */
    int securityScore = 0;  //安全评分
    public boolean passwordShown = false;
    private UserBean user;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_accountsafe;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("账户安全");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initUserData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old score is kept so that the label and timer are redone only when the score
        // changes. If onCreate gave 75 and onResume also counts 75, updateSafetyLevel is skipped.
        // With no saved user the score stays 0 and nothing is redrawn.
        int oldScore = securityScore;
        securityScore = 0;
        if(user==null || user.getUserInfo()==null) {
            return;
        }
        updateAuthItem();
        updatePhoneItem();
        updateEmailItem();
        updateGestureItem();
        if (oldScore != securityScore) {
            updateSafetyLevel();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initUserData() {
        user = SharedPrefs.getInstance().getUserBean();
        if(user==null || user.getUserInfo()==null) {
            return;
        }
        updateAuthItem();
        updatePhoneItem();
        updateEmailItem();
        updateGestureItem();
        updateSafetyLevel();
    }

    private void updateAuthItem() {
        // Passes when the user info status is 1, or else when a local flag keyed by
        // "is_authenticated_" plus the mobile number is true. Only an item that has not passed
        // stays clickable.
        if(user.getUserInfo().getRnastatus() == 1) {
            securityScore += 25;
            mItem0.setRightContent("已认证");
            mItem0.setClickable(false);
            mItem0.setStatusIcon(0, true);
        } else {
            boolean isAuthed = SharedPrefs.getInstance().getBoolean("is_authenticated_" + user.getMobile(), false);
            if(isAuthed) {
                securityScore += 25;
                mItem0.setRightContent("已认证");
                mItem0.setClickable(false);
                mItem0.setStatusIcon(0, true);
            } else {
                mItem0.setRightContent("未认证");
                mItem0.setClickable(true);
                mItem0.setStatusIcon(0, false);
            }
        }
    }

    private void updatePhoneItem() {
        if(TextUtils.isEmpty(user.getMobile())) {
            mItem1.setRightContent("未认证");
            mItem1.setClickable(true);
            mItem1.setStatusIcon(1, false);
        } else {
            securityScore += 25;
            mItem1.setRightContent(MaskUtils.maskPhone(user.getMobile()));
            mItem1.setClickable(false);
            mItem1.setStatusIcon(1, true);
        }
    }

    private void updateEmailItem() {
        // Passes if either the user's email or the user info's email is non-empty.
        if(TextUtils.isEmpty(user.getEmail()) && TextUtils.isEmpty(user.getUserInfo().getEmail())) {
            mItem2.setRightContent("未验证");
            mItem2.setStatusIcon(2, false);
        } else {
            securityScore += 25;
            mItem2.setRightContent("已验证");
            mItem2.setStatusIcon(2, true);
        }
    }

    private void updateGestureItem() {
        if(HXXCApplication.getInstance().getGestureHelper().hasGesturePassword(this)) {
            securityScore += 25;
            mItem3.setRightContent("重置");
            mItem3.setStatusIcon(3, true);
        } else {
            mItem3.setRightContent("未设置");
            mItem3.setStatusIcon(3, false);
        }
    }

    /**
     * A score of 25 reads low and 75 reads high, and the two ranges meet at 50 with no gap. The
     * TimerTask then runs once after 500 ms on the Timer's own background thread, not on the main
     * thread.
     */
    private void updateSafetyLevel() {
        if(securityScore < 50 && securityScore >= 0) {
            arcprogress.setBottomText("安全度低");
        } else if(securityScore >= 50 && securityScore <= 100){
            arcprogress.setBottomText("安全度高");
        }

        Timer timer = new Timer();
        timer.schedule(new AccountSafeTimerTask(this), 500);
    }

    @OnClick({R.id.item_0, R.id.item_1, R.id.item_2, R.id.item_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_0:
                Intent intent1 = new Intent(this, AuthenticationActivity.class);
                intent1.putExtra("from", 7);
                startActivity(intent1);
                break;
            case R.id.item_1:
                break;
            case R.id.item_2:
                startUpdateEmail();
                break;
            case R.id.item_3:
                if (HXXCApplication.getInstance().getGestureHelper().hasGesturePassword(getApplicationContext())){
                    showPasswordDialog();
                }else {
                    Intent intent = new Intent(this, CreateGesturePasswordActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    AlertDialog dialog;

    /**
     * 当手势密码已创建时,显示此dialog
     */
    private void showPasswordDialog() {
        // The view is inflated with the application context and filled in before the builder shows
        // it. The password field starts masked, and the image button's listener receives both the
        // button and the field.
        final View view = View.inflate(getApplicationContext(), R.layout.dialog,
                null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView cancl = (TextView) view.findViewById(R.id.cancle);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        ImageButton imagebutton = (ImageButton) view.findViewById(R.id.imagebutton);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        EditText et_pwd = (EditText) view.findViewById(R.id.et_pwd);

        imagebutton.setImageResource(R.drawable.ico_open);
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        imagebutton.setOnClickListener(new PasswordVisibilityListener(this, imagebutton, et_pwd));
        tv_phone.setText(MaskUtils.maskPhone(user.getMobile()));
        cancl.setOnClickListener(new AccountSafeDismissListener(this));
        confirm.setOnClickListener(new AccountSafeLoginListener(this, et_pwd));
        builder.setView(view);
        // builder.show creates and displays the dialog in one call, and the result is kept in a
        // package-visible field.
        dialog = builder.show();
    }

    //开始修改邮箱
    private void startUpdateEmail() {
        Intent intent = new Intent(this, UpdateEmailActivity1.class);
        startActivity(intent);
    }

    public void onEventMainThread(AccountSafeEvent event) {
        // Only the cached user is refreshed here; the items and the score change at the next
        // onResume.
        user = SharedPrefs.getInstance().getUserBean();
    }

}
