/*
 * Second step of password recovery: takes the code and mobile number passed by the first step and
 * lets the user type the new password twice. The update button's listener receives this activity.
 * submitNewPassword validates the input, puts the button into its loading state and calls
 * findPassword with a callback that also gets this activity; goToSuccess opens the success screen.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;

import java.util.HashMap;
import java.util.Map;

public class FindPassword2Activity extends ToolbarActivity {
    @BindView(R.id.new_password_edit)
    TextView new_password_edit;
    @BindView(R.id.re_new_password_edit)
    TextView re_new_password_edit;
    @BindView(R.id.update_password_btn)
    MyClickButton update_password_btn;

    private String code;
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpassword2;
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
        ButterKnife.bind(this);
        ActivityCollector.addToPrimaryStack(this);
        Intent intent = getIntent();
        // Both extras come from FindPassword1Activity; getStringExtra yields null if the activity
        // was started without them.
        code = intent.getStringExtra("code");
        mobile = intent.getStringExtra("mobile");
        update_password_btn.setOnMyClickListener(new ResetPasswordClickListener(this));
    }

    final void submitNewPassword() {
        String newPassword = new_password_edit.getText().toString();
        String newPassword2 = re_new_password_edit.getText().toString();
        // Only the exact empty string is rejected here, so a password of spaces reaches
        // isValidPassword. The checks run in order and stop at the first failure with a toast.
        if ("".equals(newPassword)) {
            ToastUtils.showMessage(this, "新密码不能为空");
            return;
        }

        if (!MoneyFormatter.isValidPassword(newPassword)) {
            ToastUtils.showMessage(this, "请输入6-36位字符密码，且必须包含数字和字母");
            return;
        }
        if ("".equals(newPassword2)) {
            ToastUtils.showMessage(this, "确认新密码不能为空");
            return;
        }
        // Example: "abc123" and "abc124" pass every earlier check but fail here, so no request is
        // sent.
        if (!newPassword.equals(newPassword2)) {
            ToastUtils.showMessage(this, "两次密码不一致");
            return;
        }

        // The loading state starts only after all checks pass, just before the request.
        update_password_btn.startLoading();

        Map<String, String> params = new HashMap<String, String>();
        params.put("password", newPassword);
        params.put("code", code);
        params.put("mobile", mobile);

        apiClient.findPassword(params, new ResetPasswordCallback(this));
    }

    final void goToSuccess() {
        startActivity(new Intent(this, FindPasswordSucessActivity.class));
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromPrimaryStack(this);
        super.onDestroy();
    }
}
