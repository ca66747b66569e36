/*
 * Runs the second registration step, where the user picks a financial planner and the account is
 * created. onCreate binds the views and keeps the mobile number, code and password passed from
 * Register1Activity. It then prepares an empty planner list and adapter before requesting the
 * planner list. A tap on step_btn leads to submitRegister. It needs selectedPlannerId and sends
 * all four values to UserManager.register, with this activity passed along as its StatusView. The
 * two search rows open the city and keyword search screens, each given the same three registration
 * values.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.contract.user.StatusView;
import com.dratalin.user.app.ui.adapter.FinanceAdapter;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Register2Activity extends ToolbarActivity implements StatusView {

    @BindView(R.id.by_city_layout)
    RelativeLayout by_city_layout;
    @BindView(R.id.by_no_layout)
    RelativeLayout by_no_layout;
    @BindView(R.id.step_btn)
    MyClickButton step_btn;
    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.empty_image)
    RelativeLayout empty_image;


    /**
     * Backing list for adapter: it starts empty, and the adapter is built on this same instance.
     */
    ArrayList<FinancialPlanner> planners;
    FinanceAdapter adapter;

    private String mobile;
    private String code;
    private String password;
    /**
     * Package-private and empty until a planner is chosen; submitRegister will not register while
     * it is empty.
     */
    String selectedPlannerId;


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择财富顾问");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addToSecondaryStack(this);

        ButterKnife.bind(this);

        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        password = getIntent().getStringExtra("password");

        // The list view gets its adapter and item listener before loadPlanners sends the request.
        initPlannerList();
        loadPlanners();
    }

    private void initPlannerList(){
        // step_btn clicks go through Register2SubmitCallback, not through @OnClick.
        step_btn.setOnMyClickListener(new Register2SubmitCallback(this));

        planners = new ArrayList<>();
        adapter = new FinanceAdapter(this, planners);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new FinancialPlannerItemClickListener(this));
    }

    private void loadPlanners(){

        Map<String, String> queries = new HashMap<>();
        queries.put("registerpagestatus", "0");

        apiClient.getFinancialPlannerList(queries, new FinancialPlannerCallback(this));
    }

    final void submitRegister(){
        if(TextUtils.isEmpty(selectedPlannerId)){
            ToastUtils.showToast(this, "请选择财富顾问");
        }else{
            // The button enters its loading state before the request; showError and hideLoading
            // are the calls that end it.
            step_btn.startLoading();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", code);
            params.put("password", password);
            params.put("fid", selectedPlannerId);
            UserManager.register(this, params);
        }
    }

    /**
     * Reaching showLoading opens the success screen with the mobile number and password; it does
     * not stop step_btn's loading state.
     */
    @Override
    public void showLoading() {
        goToSuccess();
    }

    @Override
    public void showError() {
        step_btn.stopLoading();
    }

    @Override
    public void hideLoading() {
        step_btn.stopLoading();
    }


    private void goToSuccess(){
        Intent intent = new Intent(this, RegisterSucessActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        startActivity(intent);
    }

    @OnClick(R.id.by_city_layout)
    public void by_city_layout() {
        goToCitySearch();
    }

    @OnClick(R.id.by_no_layout)
    public void by_no_layout() {
        goToFinanceNoSearch();
    }


    /**
     * Forwards the three values under the keys Register2ByCityActivity reads back in onCreate.
     */
    private void goToCitySearch(){
        Intent intent = new Intent(this, Register2ByCityActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("password", password);
        startActivity(intent);
    }

    /**
     * Same hand-off as goToCitySearch, but to the keyword search screen.
     */
    private void goToFinanceNoSearch(){
        Intent intent = new Intent(this, Register2ByNoActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("password", password);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromSecondaryStack(this);
        super.onDestroy();
    }
}
