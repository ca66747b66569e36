/*
 * First step of changing the email address. The user enters a mobile number, requests an SMS code
 * through SendCodeView and types the code. step validates the input and, if the number still
 * matches the one used when sending, opens UpdateEmailActivity2 with the code and number. When
 * that screen returns result code 2, this screen finishes too.
 */
package com.dratalin.user.app.ui.mine.email;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class UpdateEmailActivity1
        extends ToolbarActivity
        implements SendCodeView.CodeParamsProvider {
    @BindView(R.id.step_btn)
    TextView step_btn;
    @BindView(R.id.send_code_text)
    SendCodeView send_code_text;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.mobile_edit)
    EditText mobile_edit;

    /**
     * step treats an empty sentCodeFlag as meaning no code was requested, and requires the entered
     * number to equal sentMobile.
     */
    String sentMobile = "", sentCodeFlag = "";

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
        toolbarTitle.setText("短信验证");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Binding must come before setupSendCode, which uses the bound send_code_text.
        ButterKnife.bind(this);
        setupSendCode();
    }

    private void setupSendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        // This activity is passed in as the CodeParamsProvider, so getCodeParam supplies the
        // mobile field's current text whenever a code is requested.
        send_code_text.setup(this, 0, params, new MobileSendCodeListener(this));
    }

    @OnClick(R.id.step_btn)
    public void step() {
        String phone = this.mobile_edit.getText().toString();
        // The checks run in order: empty number, invalid format, no code requested, empty code,
        // then changed number. Only the first failure shows a toast.
        if ("".equals(phone))
            ToastUtils.showShortToast(this, "请输入手机号码");
        else if (!MoneyFormatter.isMobile(phone))
            ToastUtils.showShortToast(this, "请输入正确的手机号码");
        else if (TextUtils.isEmpty(sentCodeFlag))
            ToastUtils.showShortToast(this, "请获取验证码");
        else {
            String code = this.code_edit.getText().toString();
            if ("".equals(code))
                ToastUtils.showShortToast(this, "请输入验证码");
            else {
                // Example: a code sent for one number, with the field later edited to another
                // valid number, fails here and asks for a new code.
                if (!phone.equals(sentMobile))
                    ToastUtils.showLongToast(this, "请重新获取验证码");
                else {
                    Intent intent = new Intent(this, UpdateEmailActivity2.class);
                    intent.putExtra("mobileCode", code);
                    intent.putExtra("mobile", phone);
                    // Request code 1 pairs with the check in onActivityResult.
                    this.startActivityForResult(intent, 1);
                }
            }
        }
    }

    @Override
    public String getCodeParam() {
        return this.mobile_edit.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result code 2 closes this screen; any other result, including a
        // plain back press, leaves it open.
        if (requestCode == 1 && resultCode == 2)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the send-code countdown so it stops when the screen is destroyed.
        send_code_text.cancelCountdown();
    }
}
