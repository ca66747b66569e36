/*
 * Real-name verification screen. onCreate reads the caller code and wires the submit button.
 * submitAuthentication checks the two fields and sends them to verifyNameAndId, and a success
 * hands off to onAuthenticated, which writes the verified identity into the stored user, posts
 * events and closes. The request is registered with addSubscription, and the button's loading
 * spinner runs from submit until onComplete.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dratalin.user.app.Event.AccountSafeEvent;
import com.dratalin.user.app.Event.UserInfoEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证: the server checks the real name and the resident ID. The extra "from" names the caller:
 * 5 my bank card (the binding goes on here afterwards), 6 profile, 7 account safety, 8 the buy page.
 */
public class AuthenticationActivity extends ToolbarActivity {

    EditText name_edit;
    EditText identity_card_edit;
    MyClickButton submit_btn;
    int from;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("实名认证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent, which matches none of the listed callers.
        from = getIntent().getIntExtra("from", 0);
        name_edit = (EditText) findViewById(R.id.name_edit);
        identity_card_edit = (EditText) findViewById(R.id.identity_card_edit);
        submit_btn = (MyClickButton) findViewById(R.id.submit_btn);
        submit_btn.setOnMyClickListener(new MyClickButton.ClickButtonListener() {
            @Override
            public void onMyClick() {
                submitAuthentication();
            }
        });
    }

    final void submitAuthentication() {
        // Both values are trimmed, so a field holding only spaces counts as empty and is rejected
        // with a toast before any request is sent.
        final String name = name_edit.getText().toString().trim();
        final String identitycard = identity_card_edit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(identitycard)) {
            ToastUtils.showToast(this, "请输入身份证号");
            return;
        }
        // Loading starts only after both checks pass; the callback's onComplete stops it.
        submit_btn.startLoading();
        Map<String, String> params = new HashMap<>();
        params.put("realname", name);
        params.put("identitycard", identitycard);
        addSubscription(apiClient.verifyNameAndId(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String realname) {
                // The realname the server returns is not used; the trimmed inputs are stored
                // instead.
                onAuthenticated(name, identitycard);
            }

            @Override
            public void onComplete() {
                submit_btn.stopLoading();
            }
        }));
    }

    /**
     * The stored user is verified from now on; the profile and account safety screens hear of it.
     */
    private void onAuthenticated(String name, String identitycard) {
        // Precondition: a stored user with user info exists. The cached copy is edited and saved
        // back so later screens read the verified values.
        UserBean user = SharedPrefs.getInstance().getUserBean();
        user.getUserInfo().setRealname(name);
        user.getUserInfo().setIdentitycard(identitycard);
        user.getUserInfo().setRnastatus(1);
        SharedPrefs.getInstance().setUserBean(user);
        ToastUtils.showToast(this, "认证成功");
        EventBus.getDefault().post(new UserInfoEvent(name, identitycard));
        EventBus.getDefault().post(new AccountSafeEvent());
        // Only caller 5 goes on to card binding; this screen finishes in every case.
        if (from == 5) {
            startActivity(new Intent(this, BaofuBingCardActivity.class));
        }
        finish();
    }
}
