/*
 * Screen for changing the password. It checks the three entered values in a fixed order and shows
 * a toast for the first failure, and only when all checks pass does it send the old and new
 * password through apiClient. A button click reaches submitPasswordChange via
 * UpdatePasswordClickListener, and UpdatePasswordCallback handles the reply.
 */
package com.dratalin.user.app.ui.mine.more;

import android.os.Bundle;
import android.widget.EditText;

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

public class UpdatePasswordActivity extends ToolbarActivity {


    /**
     * Request code that UpdatePasswordCallback passes to UserManager.logoutToLogin after a
     * successful change.
     */
    public static int LOGIN_REQUEST_CODE = 1;
    @BindView(R.id.old_password_edit)
    EditText old_password_edit;
    @BindView(R.id.new_password_edit)
    EditText new_password_edit;
    @BindView(R.id.sure_new_password_edit)
    EditText sure_new_password_edit;
    @BindView(R.id.update_password_btn)
    MyClickButton update_password_btn;


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_updatepassword;
    }


    @Override
    protected void initViews() {
        toolbarTitle.setText("修改密码");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // bind must run before bindListeners, because update_password_btn is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        bindListeners();
    }

    private void bindListeners() {
        update_password_btn.setOnMyClickListener(new UpdatePasswordClickListener(this));
    }

    final void submitPasswordChange() {
        String oldPassword = old_password_edit.getText().toString();
        String newPassword = new_password_edit.getText().toString();
        String confirmPassword = sure_new_password_edit.getText().toString();
        // Checks stop at the first failure, so if both old and new are empty only the old-password
        // toast appears. Emptiness is tested with equals on the raw text, so whitespace-only input
        // passes these checks.
        if ("".equals(oldPassword)) {
            ToastUtils.showToast(this, "旧密码不能为空");
        } else if ("".equals(newPassword)) {
            ToastUtils.showToast(this, "新密码不能为空");
        } else if (!MoneyFormatter.isValidPassword(newPassword)) {
            ToastUtils.showToast(this, "请输入6-36位字符密码，且必须包含数字和字母");
        } else if ("".equals(confirmPassword)) {
            ToastUtils.showToast(this, "确认新密码不能为空");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showToast(this, "两次密码不一致");
        } else if (oldPassword.equals(newPassword)) {
            ToastUtils.showToast(this, "新密码不能与老密码一致");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("oldpassword", oldPassword);
            map.put("newpassword", newPassword);
            addSubscription(apiClient.updatePassword(map, new UpdatePasswordCallback(this)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
