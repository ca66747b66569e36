/*
 * Registration success screen that logs the new user in and opens the main screen. onCreate starts
 * CountdownRunnable, which posts ticks to countdownHandler; the handler shows the seconds and,
 * when the count runs out, calls performAction with selectedItem. The home and user-center buttons
 * clear countingDown, set selectedItem and call performAction at once. performAction shows a
 * loading dialog that back cannot close and calls UserManager.login. Through UserContract,
 * showUser stores the account and opens MainActivity2 on the chosen tab, while showLoading only
 * resets the button and closes the screen.
 */
package com.dratalin.user.app.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.Event.MineEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.TaskExecutor;
import com.dratalin.user.app.contract.user.UserContract;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.widget.LoadingView;
import com.dratalin.user.app.widget.MyClickButton;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 注册成功
 */
public class RegisterSucessActivity extends ToolbarActivity implements UserContract {
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.home_page_btn)
    MyClickButton home_page_btn;
    @BindView(R.id.usercenter_btn)
    MyClickButton usercenter_btn;

    /**
     * Tab to open after login. It stays HOME_TAB unless the user-center button is pressed, so the
     * automatic login after the countdown goes to the home tab.
     */
    int selectedItem = PagerFactory.HOME_TAB;
    private String mobile;
    private String password;

    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("注册成功");
    }

    /**
     * Read by the countdown thread on each tick. A button press or leaving the screen sets it to
     * false, so no further ticks are sent.
     */
    public boolean countingDown = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Called before the countdown starts; RegisterFinanceListActivity registers itself with
        // addToSecondaryStack.
        ActivityCollector.finishSecondaryStack();

        initData();
        // Started after initData, because the final tick leads to performAction, which needs the
        // bound buttons and the mobile and password.
        TaskExecutor.getInstance().execute(new CountdownRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so it cannot log in after the user has left this screen.
        countingDown = false;
        super.onDestroy();
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler constructor binds
     * it to the main looper and ticks from the background task update the views there.
     */
    Handler countdownHandler = new CountdownHandler(this);

    private void initData() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        password = intent.getStringExtra("password");

        home_page_btn.setOnMyClickListener(new HomePageClickListener(this));
        usercenter_btn.setOnMyClickListener(new UserCenterClickListener(this));
    }

    void performAction(int item) {

        // Puts only the chosen button into its loading state; showLoading later stops the same
        // one.
        switch (item) {
            case PagerFactory.HOME_TAB:
                home_page_btn.startLoading();
                break;
            case PagerFactory.MINE_TAB:
                usercenter_btn.startLoading();
                break;
        }
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The mobile and password in this login request come from the intent that
        // RegisterFinanceListActivity sent.
        map.put("from", "android");
        UserManager.login(map, this);
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the previous reference.
        loadingDialog = new Dialog(this, R.style.loadingDialogTheme);
        loadingDialog.setContentView(new LoadingView(this));
        loadingDialog.setOnKeyListener(new RegisterSuccessKeyListener(this));
        loadingDialog.show();

    }

    /**
     * Expects showLoadingDialog to have run first, since loadingDialog is assigned only there.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showUser(UserBean userBean) {
        // Stores the mobile, the password and the user bean as JSON before fetching user data and
        // refreshing the planner.
        UserManager.saveCredentials(this, mobile, password, new Gson().toJson(userBean));
        UserManager.fetchUserInfo(this);
        UserManager.refreshFinancialPlanner(this);

        // selectedItem is both posted in MainEvent and passed to MainActivity2 as the item extra.
        EventBus.getDefault().post(new MainEvent(selectedItem));

        Intent intent = new Intent(this, MainActivity2.class);
        intent.putExtra("item", selectedItem);
        startActivity(intent);

        EventBus.getDefault().post(new MineEvent("", null, false));
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void showLoading() {
        // Resets the button that performAction put into loading, then closes the screen without
        // opening MainActivity2.
        switch (selectedItem) {
            case PagerFactory.HOME_TAB:
                home_page_btn.stopLoading();
                break;
            case PagerFactory.MINE_TAB:
                usercenter_btn.stopLoading();
                break;
        }
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void onBackPressed() {
        //注册成功返回不允许退出APP
    }

}
