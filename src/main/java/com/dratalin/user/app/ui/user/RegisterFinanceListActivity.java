/*
 * Shows financial planners found by finance number or by city during registration, lets the user
 * pick one and submits the registration. onCreate reads the mobile, code, password, city and
 * financeNo extras, then loadPlanners starts one request whose callback fills planners through
 * showPlanners. PlannerItemClickListener stores the chosen row in the adapter, and
 * FinancePlannerSubmitListener reads that row and the credentials to submit. Through StatusView,
 * showLoading opens the success screen, and showError and hideLoading reset the submit button.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.contract.user.StatusView;
import com.dratalin.user.app.ui.adapter.FinanceAdapter;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 查找结果
 */
public class RegisterFinanceListActivity extends ToolbarActivity implements StatusView {

    @BindView(R.id.find_btn)
    MyClickButton find_btn;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.empty_image)
    RelativeLayout empty_image;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Read by PlannerItemClickListener and FinancePlannerSubmitListener through the selected
     * position.
     */
    FinanceAdapter adapter;
    /**
     * Created once in initPlannerList and handed to the adapter; showPlanners only clears and
     * refills it and never reassigns it.
     */
    List<FinancialPlanner> planners;
    /**
     * Package-private so FinancePlannerSubmitListener can copy these into the registration
     * request.
     */
    String mobile;
    String code;
    String password;
    private String city;
    private String financeNo;
    private CompositeSubscription subscription;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financer_list;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("查找结果");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with addToSecondaryStack here; RegisterSucessActivity.onCreate later calls
        // ActivityCollector.finishSecondaryStack.
        ActivityCollector.addToSecondaryStack(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
        password = intent.getStringExtra("password");
        city = intent.getStringExtra("city");
        financeNo = intent.getStringExtra("financeNo");
        // Must be created before initPlannerList, because loadPlanners adds its request to it.
        subscription = new CompositeSubscription();
        initPlannerList();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromSecondaryStack(this);
        super.onDestroy();
        // Unsubscribes the planner request that loadPlanners added.
        subscription.unsubscribe();
        UserManager.cancelRequests();
    }

    private void initPlannerList() {

        find_btn.setOnMyClickListener(new FinancePlannerSubmitListener(this));

        planners = new ArrayList<>();
        adapter = new FinanceAdapter(this, planners);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new PlannerItemClickListener(this));

        // Runs after the adapter is attached, because the callbacks call showPlanners, which uses
        // adapter and planners.
        loadPlanners();
    }

    private void loadPlanners() {
        Map<String, String> map = new HashMap<>();
        // This local variable shadows the field, so the field is reached below through
        // this.subscription.
        Subscription subscription;
        // A non-empty financeNo takes priority and is sent as the keyword, with city ignored;
        // otherwise city is sent as the address.
        if (!TextUtils.isEmpty(financeNo)) {
            map.put("keyword", financeNo);
            subscription = apiClient.getFinancialPlannerList(map, new KeywordPlannersCallback(this));
        } else {
            map.put("address", city);
            subscription = apiClient.getFinancialPlannerListByArea(map, new AddressPlannersCallback(this));
        }
        this.subscription.add(subscription);
    }

    void showPlanners(List<FinancialPlanner> datas) {
        planners.clear();
        // A null result is treated as an empty one, so the empty view is shown.
        if (datas != null)
            planners.addAll(datas);
        if (planners.size() == 0) {
            listview.setVisibility(View.GONE);
            empty_image.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            empty_image.setVisibility(View.GONE);
        }
        // The progress bar is hidden in both branches once a result arrives.
        progressbar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

        // Opens the success screen with mobile and password, which that screen uses for its login
        // request.
        Intent intent = new Intent(this, RegisterSucessActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        startActivity(intent);

    }

    @Override
    public void showError() {
        // Both showError and hideLoading end the loading state that FinancePlannerSubmitListener
        // started on the button.
        find_btn.stopLoading();
    }

    @Override
    public void hideLoading() {
        find_btn.stopLoading();
    }

}
