/*
 * Collects a keyword and, when it is not empty, opens RegisterFinanceListActivity with it under
 * financeNo, plus the mobile number, code and password received from Register2Activity. It mirrors
 * Register2ByCityActivity but sends financeNo instead of city.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;

public class Register2ByNoActivity extends ToolbarActivity {


    @BindView(R.id.finan_no_edit)
    EditText finan_no_edit;
    @BindView(R.id.find_btn)
    TextView find_btn;

    private String mobile;
    private String code;
    private String password;


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2_no;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("按关键字查询");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addToSecondaryStack(this);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // These three values are not used on this screen except to be forwarded in
        // searchByFinanceNo.
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
        password = intent.getStringExtra("password");
    }

    @OnClick(R.id.find_btn)
    public void onClick() {
        searchByFinanceNo();
    }


    private void searchByFinanceNo(){
        String financeNo = finan_no_edit.getText().toString();
        // Only an exactly empty string is rejected; a keyword made only of spaces passes and is
        // sent unchanged.
        if("".equals(financeNo)){
            ToastUtils.showToastCenter(this, "请输入关键字");
        }else{
            Intent intent = new Intent(this, RegisterFinanceListActivity.class);
            // Uses the key financeNo where the city search uses city, so the list screen gets one
            // or the other from these two callers.
            intent.putExtra("financeNo", financeNo);
            intent.putExtra("mobile", mobile);
            intent.putExtra("code", code);
            intent.putExtra("password", password);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromSecondaryStack(this);
        super.onDestroy();
    }
}
