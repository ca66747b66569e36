/*
 * Login screen driven by mobile number and password. onCreate reads the start type, origin and
 * target extras, registers with EventBus and sets up the register button. attemptLogin validates
 * the inputs, shows a loading dialog, disables the button and hands the parameters to UserManager
 * with this activity as the UserContract. showUser then stores the credentials, triggers follow-up
 * requests, posts navigation events and finishes the screen.
 */
package com.dratalin.user.app.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dratalin.user.app.Event.AdsEvent;
import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.Event.MineEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.contract.user.UserContract;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.widget.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * A login screen that offers login via mobile number/password.
 */
public class LoginActivity extends ToolbarActivity implements UserContract {

    public static final int SHARE_START_TYPE = 10;
    /**
     * Filled by attemptLogin and read again in showUser when the credentials are saved.
     */
    private String userName;
    private String password;
    private int startType;
    private int fromType;
    private String toTarget;

    // UI references.
    @BindView(R.id.account)
    EditText userNameView;

    @BindView(R.id.password)
    EditText passwordView;

    @BindView(R.id.login_progress)
    ProgressBar progressBar;

    @BindView(R.id.login)
    TextView loginButton;
    private Dialog loadingDialog;

    @BindView(R.id.find_password_text)
    TextView find_password_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("登录");
    }

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Defaults: startType 0, so a login without extras opens MainActivity2, and from -1, so
        // MainEvent(-1) is posted instead of the mine-tab event.
        startType = getIntent().getIntExtra("startType", 0);
        fromType = getIntent().getIntExtra("from", -1);
        toTarget = getIntent().getStringExtra("to");

        setupRegister();
    }

    @Override
    protected void onRestart() {
        // On returning to this screen the password is cleared, and focus goes back to the account
        // field with the cursor after its last character.
        passwordView.setText("");
        userNameView.setFocusableInTouchMode(true);
        userNameView.setFocusable(true);
        userNameView.requestFocus();
        userNameView.setSelection(userNameView.getText().toString().length());
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void setupRegister() {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("注册");
        rightButton.setOnClickListener(new RegisterLinkClickListener(this));
        // The saved user id is prefilled only into an empty account field, so text already present
        // is kept.
        if (android.text.TextUtils.isEmpty(userNameView.getText())) {
            String userId = SharedPrefs.getInstance().getUserId();
            userNameView.setText(userId);
        }

    }

    @OnClick({R.id.login, R.id.find_password_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                attemptLogin();
                break;
            case R.id.find_password_text:
                startActivity(new Intent(this, FindPassword1Activity.class));
                break;
        }
    }

    private void attemptLogin() {
        // Both values are trimmed, so a password of only spaces counts as empty.
        userName = userNameView.getText().toString().trim();
        password = passwordView.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(this, "请输入用户名");
            return;
        }

        if (!MoneyFormatter.isValidPhone(userName)) {
            ToastUtils.showMessage(this, "请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }

        MoneyFormatter.hideKeyboard(this);

        showLoadingDialog();

        // The button stays unclickable until showUser or showLoading makes it clickable again,
        // which blocks a second request while one is running.
        loginButton.setClickable(false);

        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", userName);
        params.put("password", password);

        UserManager.login(params, this);
    }

    @Override
    public void showUser(UserBean bean) {
        loginButton.setClickable(true);

        // The user bean is stored as Gson JSON together with the name and password captured in
        // attemptLogin.
        SharedPrefs.getInstance().saveCredentials(new Gson().toJson(bean), userName, password);
        UserManager.fetchUserInfo(this);
        UserManager.refreshFinancialPlanner(this);

        if (startType != SHARE_START_TYPE) {
            goToMain();
        } else {
            String todo = getIntent().getStringExtra("todo");
            if ("share".equals(todo)) {
                EventBus.getDefault().post(new AdsEvent(0));
            }
        }

        // Regardless of the branch above, exactly one MainEvent is posted: the mine tab carrying
        // toTarget when from was 3, otherwise MainEvent(-1).
        if (fromType == 3) {
            MainEvent mainEvent = new MainEvent(PagerFactory.MINE_TAB);
            mainEvent.to = toTarget;
            EventBus.getDefault().post(mainEvent);
        } else {
            EventBus.getDefault().post(new MainEvent(-1));
        }

        hideLoading();

        finish();
    }

    public void goToMain() {
        startActivity(new Intent(this, MainActivity2.class));
    }

    @Override
    public void showLoading() {
        // Dismisses the loading dialog and makes the login button clickable again, undoing the
        // state attemptLogin set up.
        hideLoading();
        loginButton.setClickable(true);
    }

    /**
     * The onEventMainThread name makes EventBus deliver this on the main thread; any MineEvent
     * closes the login screen.
     */
    public void onEventMainThread(MineEvent event) {
        finish();
    }

    private void showLoadingDialog() {
        // A new dialog is built on every call and replaces the previous reference; its key
        // listener receives this activity.
        loadingDialog = new Dialog(this, R.style.loadingDialogTheme);
        loadingDialog.setContentView(new LoadingView(this));
        loadingDialog.setOnKeyListener(new LoginDialogKeyListener(this));
        loadingDialog.show();
    }

    private void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
