/*
 * Shows the user's assigned financial planner and lets the user message or phone that planner. On
 * create it registers for EventBus events and binds the views. It then renders the planner from
 * the cached user JSON in SharedPrefs and asks UserManager to refresh it. A FINANCE_TYPE
 * LoginEvent later re-renders from the same cache. showPlanner is the rendering path for both the
 * cached load and the event handler, and the userBean field holds the most recently parsed user.
 */
package com.dratalin.user.app.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

public class FinancialActivity extends ToolbarActivity {


    @BindView(R.id.financial_icon)
    CircleImageView financial_icon;

    @BindView(R.id.home_service_money_text)
    TextView home_service_money_text;

    @BindView(R.id.home_service_person_text)
    TextView home_service_person_text;

    @BindView(R.id.name_text)
    TextView name_text;

    @BindView(R.id.city_text)
    TextView city_text;

    @BindView(R.id.finance_no_text)
    TextView finance_no_text;

    @BindView(R.id.email_text)
    TextView email_text;

    @BindView(R.id.mobile_text)
    TextView mobile_text;

    @BindView(R.id.textview)
    TextView textview;

    @BindView(R.id.send_message_btn)
    TextView send_message_btn;

    @BindView(R.id.call_phone_btn)
    TextView call_phone_btn;

    /**
     * Replaced on every parse of the cached user and null until the first non-empty cache read.
     */
    private UserBean userBean;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financer;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("财富顾问");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread only runs while the
        // activity is alive.
        EventBus.getDefault().register(this);
        // Views must be bound before loadUserData, because showPlanner writes into them straight
        // away when a cached planner exists.
        ButterKnife.bind(this);
        loadUserData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadUserData() {
        // An empty or missing cached user skips rendering, but the refresh below still runs.
        String jsonString = SharedPrefs.getInstance().getUser();
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            userBean = gson.fromJson(jsonString, UserBean.class);
            FinancialPlanner financialPlanner = userBean.getFinancialPlanner();
            if (financialPlanner != null) {
                showPlanner(financialPlanner);
            }
        }
        // Runs in every case, whether or not a cached planner was shown.
        UserManager.refreshFinancialPlannerWithCallback(this, new FinancialPlannerListener(this));
    }

    void showPlanner(FinancialPlanner financialPlanner) {
        // The icon path is appended to RetrofitClient.rootUrl, so it is taken as relative to that
        // root.
        ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + financialPlanner.getIcon(), financial_icon,
                ImageLoadHelper.placeholderExactOptions);
        BigDecimal totalInvestment = new BigDecimal(financialPlanner.getTinvestmentamout());
        // amounts of ten million or more are shown in units of ten thousand
        if (financialPlanner.getTinvestmentamout() >= 10000 * 1000) {
            totalInvestment = totalInvestment.divide(new BigDecimal(10000), 10, BigDecimal.ROUND_HALF_UP);
            textview.setText("投资总额（万元）");
        } else {
            textview.setText("投资总额（元）");
        }
        // The BigDecimal is narrowed to a float before formatting, so only about seven significant
        // digits reach MoneyFormatter.
        home_service_money_text.setText(MoneyFormatter.formatMoney(totalInvestment.floatValue()));
        // Concatenating with an empty string turns the count into a String before it reaches
        // setText.
        home_service_person_text.setText(financialPlanner.getTservicecount() + "");
        finance_no_text.setText(financialPlanner.getFinancialno());
        email_text.setText(financialPlanner.getEmail());
        mobile_text.setText(financialPlanner.getMobile());
        city_text.setText(financialPlanner.getDepartmentName());
        name_text.setText(financialPlanner.getFname());

    }

    @OnClick(R.id.send_message_btn)
    public void sendMessage() {
        AccountHelper.getInstance().sendMessage(this);
    }

    @OnClick(R.id.call_phone_btn)
    public void callPhone() {
        // The number is read from the displayed mobile_text, so calling only works after
        // showPlanner has filled that view.
        String phone = mobile_text.getText().toString();
        if (!"".equals(phone)) {
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone));
            // Without the CALL_PHONE permission the tap does nothing, and no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                    .CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }

    /**
     * Only FINANCE_TYPE events are handled. The user is re-read from the cache, and its planner is
     * shown as showPlanner shows it.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event.type == LoginEvent.FINANCE_TYPE) {
            String jsonString = SharedPrefs.getInstance().getUser();
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                userBean = gson.fromJson(jsonString, UserBean.class);
                FinancialPlanner financialPlanner = userBean.getFinancialPlanner();
                if (financialPlanner != null) {
                    showPlanner(financialPlanner);
                }
            }
        }
    }
}
