/*
 * First step of password recovery: the user types a mobile number, requests a code through the
 * send-code view and enters that code. The send-code view gets this activity as the provider of
 * the number, plus a listener holding this activity. onClick checks the inputs against sentCode
 * and sentMobile, then hands the code and number to FindPassword2Activity.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class FindPassword1Activity extends ToolbarActivity implements SendCodeView.CodeParamsProvider {

    /**
     * Both start empty, so onClick refuses to continue until they are filled in.
     */
    String sentCode = "";
    String sentMobile = "";
    @BindView(R.id.mobile_edit)
    EditText mobile_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.send_code_text)
    SendCodeView send_code_text;
    @BindView(R.id.step_btn)
    TextView step_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpassword1;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("找回密码");
    }

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addToPrimaryStack(this);
        ButterKnife.bind(this);


        setupSendCode();
    }

    private void setupSendCode() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        send_code_text.setup(this, 0, params, new SendCodeListener(this));
    }

    @Override
    public String getCodeParam() {
        return mobile_edit.getText().toString();
    }

    @OnClick(R.id.step_btn)
    public void onClick() {
        String mobileNumber = mobile_edit.getText().toString();
        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtils.showMessage(this, "请输入手机号码");
            return;
        }
        if (!MoneyFormatter.isValidPhone(mobileNumber)) {
            ToastUtils.showMessage(this, "请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(sentCode)) {
            ToastUtils.showMessage(this, "请获取验证码");
            return;
        }

        String code = code_edit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMessage(this, "请输入验证码");
            return;
        }
        // Compares against the number the code was sent to. If the user requests a code for one
        // number and then edits the field, this check fails and asks for a new code.
        if (!mobileNumber.equals(sentMobile)) {
            ToastUtils.showToast(this, "请重新获取验证码");
            return;
        }
        // The typed code and number travel to the next step as the extras "code" and "mobile".
        Intent intent = new Intent(this, FindPassword2Activity.class);
        intent.putExtra("code", code);
        intent.putExtra("mobile", mobileNumber);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromPrimaryStack(this);

        // Stops the send-code countdown before the activity is torn down.
        send_code_text.cancelCountdown();

        super.onDestroy();
    }
}
