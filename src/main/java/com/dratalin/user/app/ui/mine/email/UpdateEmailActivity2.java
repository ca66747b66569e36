/*
 * Second step of changing the email address. The mobile field is hidden and the email field shown,
 * the user requests an email code and types it, and step validates both. It then calls
 * apiClient.updateMail with the email, the email code, and the mobile number and SMS code passed
 * from UpdateEmailActivity1, and EmailVerifyCallback receives the reply.
 */
package com.dratalin.user.app.ui.mine.email;

import android.content.Intent;
import android.os.Bundle;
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
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.SendCodeView;

import java.util.HashMap;
import java.util.Map;

public class UpdateEmailActivity2 extends ToolbarActivity implements SendCodeView.CodeParamsProvider {
    @BindView(R.id.step_btn)
    TextView step_btn;
    @BindView(R.id.send_code_text)
    SendCodeView send_code_text;
    @BindView(R.id.mobile_edit)
    EditText mobile_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.email_edit)
    EditText email_edit;

    /**
     * step reads both fields: a null or empty emailCodeSent means no code was requested, and the
     * entered address must equal expectedEmail.
     */
    String expectedEmail, emailCodeSent;
    private String mobileCode;
    private String mobile;

    public static final int TYPE_EMAIL = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpassword1;
    }

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("邮箱验证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // These extras come from UpdateEmailActivity1.step; getStringExtra gives null if this
        // screen was started without them.
        mobileCode = intent.getStringExtra("mobileCode");
        mobile = intent.getStringExtra("mobile");
        setupSendCode();
    }

    private void setupSendCode() {
        mobile_edit.setVisibility(View.GONE);
        email_edit.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        send_code_text.setNetType(SendCodeView.NET_TYPE_VOICE);
        // This activity is passed as the CodeParamsProvider, so getCodeParam supplies the email
        // field's text when a code is requested.
        send_code_text.setup(this, 1, params, new UpdateEmailSendCodeListener(this));
    }

    @OnClick(R.id.step_btn)
    public void step() {
        String email = this.email_edit.getText().toString();
        if ("".equals(email))
            ToastUtils.showShortToast(this, "请输入邮箱地址");
        else if (!MoneyFormatter.isEmail(email))
            ToastUtils.showShortToast(this, "请输入正确的邮箱地址");
        else if (TextUtils.isEmpty(emailCodeSent))
            ToastUtils.showShortToast(this, "请获取验证码");
        else {
            String code = this.code_edit.getText().toString();
            if ("".equals(code))
                ToastUtils.showShortToast(this, "请输入验证码");
            else {
                // The comparison is exact and case-sensitive, so the same address typed with
                // different letter case is rejected.
                if (!expectedEmail.equals(email)) {
                    ToastUtils.showShortToast(this, "邮箱地址不正确");
                    return;
                }

                // The button is disabled before the request, so further taps do nothing while it
                // runs; nothing in this class turns it back on.
                step_btn.setEnabled(false);
                Map<String, String> map = new HashMap<>();
                map.put("email", email);
                map.put("mobile", this.mobile);
                map.put("emailCode", code);
                map.put("mobileCode", mobileCode);
                // The email is also passed to EmailVerifyCallback along with this activity, so the
                // reply can be handled against the submitted address.
                addSubscription(apiClient.updateMail(map, new EmailVerifyCallback(this, email)));
            }
        }
    }

    @Override
    public String getCodeParam() {
        return this.email_edit.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the send-code countdown so it stops when the screen is destroyed.
        send_code_text.cancelCountdown();
    }
}
