/*
 * Runs the first registration step: the user enters a mobile number, requests a code through the
 * SendCodeView, types the code and a password and ticks the agreement box. onCreate binds the
 * views before setupRegister, which configures the toolbar's right button and the code sender.
 * update_password_btn runs submitRegister. It checks the inputs one at a time and stops with a
 * toast at the first failure. Only when every check passes are the mobile number, code and
 * password handed to Register2Activity as extras.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.widget.MyCheckBox;
import com.dratalin.user.app.widget.MyPasswordView;
import com.dratalin.user.app.widget.SendCodeView;

import java.util.HashMap;
import java.util.Map;

public class Register1Activity extends ToolbarActivity implements SendCodeView.CodeParamsProvider {

    @BindView(R.id.code_text)
    SendCodeView code_text;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.mobile_edit)
    EditText mobile_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.myPasswordView)
    MyPasswordView myPasswordView;
    @BindView(R.id.checkBox)
    MyCheckBox checkBox;
    @BindView(R.id.update_password_btn)
    TextView update_password_btn;

    /**
     * The mobile number the last code was sent to. The SendCodeView
     * callback sets it.
     */
    String sentMobile;
    /**
     * Only tested for emptiness in submitRegister; the step refuses to go on while it is empty.
     */
    String sentCode;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("快速注册");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeFromSecondaryStack in onDestroy, so the activity stays in the
        // secondary stack only until it is destroyed.
        ActivityCollector.addToSecondaryStack(this);

        // Must run before setupRegister, which calls setup on code_text and would otherwise hit an
        // unbound field.
        ButterKnife.bind(this);
        setupRegister();

    }


    private void setupRegister(){
        rightButton.setText("登录");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });

        Map<String, String> queries = new HashMap<>();
        queries.put("type", "0");
        queries.put("signature_key", "YOUR_SIGNATURE_KEY");

        // The first argument is this activity as the CodeParamsProvider, whose getCodeParam
        // returns whatever mobile_edit holds when it is called; the map carries type 0 and the
        // signature key.
        code_text.setup(this, 0, queries, new Register1SendCodeCallback(this));
    }

    final void goToLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public String getCodeParam() {
        return mobile_edit.getText().toString();
    }


    @OnClick(R.id.update_password_btn)
    public void update_password_btn() {
        submitRegister();
    }

    @OnClick(R.id.xieyi)
    public void xieyi() {
        Intent intent = new Intent(this, AdsActivity.class);
        intent.putExtra("url", RetrofitClient.regTosUrl);
        intent.putExtra("type", -1);
        startActivity(intent);
    }

    /**
     * The order of checks decides which single message appears: an empty mobile shows the
     * empty-number toast even when the password is empty too. The sentMobile comparison catches a
     * number edited after a code was sent. If the code went to one valid number and the field now
     * holds another, equals fails and the user is asked to fetch a new code. A null sentMobile
     * fails the same way.
     */
    private void submitRegister(){
        String mobile = mobile_edit.getText().toString();
        String code = code_edit.getText().toString();
        String pwd = myPasswordView.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "手机号码不能为空");
        } else if (!MoneyFormatter.isValidMobile(mobile)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "密码不能为空");
        } else if (!MoneyFormatter.isValidPassword(pwd)) {
            ToastUtils.showToastCenter(this, "请输入6-36位字符密码，且必须包含数字和字母");
        } else if (TextUtils.isEmpty(sentCode)) {
            ToastUtils.showToast(this, "请获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "验证码不能为空");
        } else if (!mobile.equals(sentMobile)) {
            ToastUtils.showToastCenter(this, "请重新获取手机验证码");
        } else if (!checkBox.checked) {
            ToastUtils.showToast(this, "请先阅读《示例财富服务协议条款》");
        } else {
            goToPlannerSelection(mobile, code, pwd);
        }
    }

    /**
     * The extra keys mobile, code and password are the ones Register2Activity reads back in
     * onCreate.
     */
    private void goToPlannerSelection(String mobile, String code, String pwd){
        Intent intent = new Intent(this, Register2Activity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("password", pwd);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromSecondaryStack(this);
        super.onDestroy();
    }
}
