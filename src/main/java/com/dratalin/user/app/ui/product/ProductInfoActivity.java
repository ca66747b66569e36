/*
 * Shows one product's details and a financial planner panel, with planner, agreement, buy and
 * consult actions. onCreate binds the views, registers with EventBus and calls loadProduct.
 * loadProduct fills the product text from the "product" extra, then chooses where the planner
 * comes from: the stored user when logged in, or else the first recommended product. Login state
 * is checked in two forms: userJson gates the planner and consult actions, while the parsed user
 * gates buying. A FINANCE_TYPE LoginEvent rereads the stored user and shows its planner.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.chat.DecimalUtil;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.listener.FinancialPlannerCallback;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.mine.FinancialActivity;
import com.dratalin.user.app.ui.user.LoginActivity;
import com.dratalin.user.app.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情
 */
public class ProductInfoActivity extends ToolbarActivity {

    /**
     * ProductInfoActivity$$ViewBinder assigns every field below. Each id must exist in
     * activity_product_info, or binding throws.
     */
    @BindView(R.id.product_name_text) TextView product_name_text;
    @BindView(R.id.year_rate_text) TextView year_rate_text;
    @BindView(R.id.periods_text) TextView periods_text;
    @BindView(R.id.minamount_text) TextView minamount_text;
    @BindView(R.id.minamount_text_end) TextView minamount_text_end;
    @BindView(R.id.interest_text) TextView interest_text;
    @BindView(R.id.financial) LinearLayout financial;
    @BindView(R.id.financial_icon) CircleImageView financial_icon;
    @BindView(R.id.financial_name) TextView financial_name;
    @BindView(R.id.financial_number) TextView financial_number;
    @BindView(R.id.financial_custom_num) TextView financial_custom_num;
    @BindView(R.id.financial_invest_all) TextView financial_invest_all;

    @BindView(R.id.info_product_name_text) TextView info_product_name_text;
    @BindView(R.id.info_year_rate_text) TextView info_year_rate_text;
    @BindView(R.id.info_periods_text) TextView info_periods_text;
    @BindView(R.id.info_minamount_text) TextView info_minamount_text;
    @BindView(R.id.info_interest_text) TextView info_interest_text;
    @BindView(R.id.textView3) TextView textView3;
    @BindView(R.id.info_moneyback_text) TextView info_moneyback_text;
    @BindView(R.id.info_safeguard_text) TextView info_safeguard_text;
    @BindView(R.id.info_joinmethod_text) TextView info_joinmethod_text;
    @BindView(R.id.info_joinpay_text) TextView info_joinpay_text;
    @BindView(R.id.info_managepay_text) TextView info_managepay_text;
    @BindView(R.id.info_outpay_text) TextView info_outpay_text;
    @BindView(R.id.qixishijian_text) TextView qixishijian_text;
    @BindView(R.id.shuhuidaozhangshijian_text) TextView shuhuidaozhangshijian_text;
    @BindView(R.id.xieyi_text) TextView xieyi_text;
    @BindView(R.id.buy_btn) TextView buy_btn;
    @BindView(R.id.zixun_btn) TextView zixun_btn;

    /**
     * product comes from the "product" intent extra and may be null. userJson is the stored user JSON
     * and is empty when logged out. user is set only by loadUser.
     */
    private Product product;
    private String userJson;
    private UserBean user;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("产品详情");
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeFromTertiaryStack in onDestroy. OrderListCallback's
        // finishTertiaryStack acts on this same stack.
        ActivityCollector.addToTertiaryStack(this);
        // Must run before loadProduct, which writes to the bound views.
        ButterKnife.bind(this);
        // Needed for onEventMainThread(LoginEvent) to be called. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        shareButton.setVisibility(View.VISIBLE);
        loadProduct();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromTertiaryStack(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadProduct(){

        Intent intent = getIntent();
        // This is null when the extra is absent. The product block is then skipped, but the
        // planner part below still runs.
        product = (Product) intent.getSerializableExtra("product");

        if(product!=null){
            product_name_text.setText(product.getProductname());
            // The yearly rate is scaled by 100 for display. For example, 0.085 shows as 8.5 here
            // and as 8.5% in the info section.
            double rate = DecimalUtil.multiply(product.getYearrate().floatValue(),100);
            year_rate_text.setText(rate+"");
            periods_text.setText(product.getPeriods()+"");
            // minamount must be non-null, because the comparison below unboxes it.
            Long amount = product.getMinamount();
            // Amounts of 10000 or more are shown in 万元 and smaller ones in 元, e.g. 5000 shows as
            // 5000 元.
            if(amount>= 10000){
                // The float quotient minus the integer quotient shows whether there is a
                // remainder. 15000 gives 1.5 - 1 > 0 and shows 1.5, while 20000 gives 2.0 - 2 = 0
                // and shows 2 with no decimal point.
                if(amount/10000f - amount/10000>0){
                    minamount_text.setText((amount/10000f)+"");
                }else{
                    minamount_text.setText(amount/10000+"");
                }
                minamount_text_end.setText("万元");
            }else{
                minamount_text.setText(amount+"");
                minamount_text_end.setText("元");
            }
            // getInterest() must be non-null. Its name is shown twice and also chooses the
            // agreement URL in onAgreementClick.
            interest_text.setText(product.getInterest().getName());

            textView3.setText(product.getSecuritystyle());
            info_product_name_text.setText(product.getProductname());
            info_year_rate_text.setText(rate+"%");
            info_periods_text.setText(product.getPeriods()+"个月");
            // The formatted amount with its 元 suffix is reused in the join-method line below.
            String minamount =  MoneyFormatter.format(product.getMinamount())+"元";
            minamount = minamount.trim();
            info_minamount_text.setText(minamount);
            info_interest_text.setText(product.getInterest().getName());
            info_moneyback_text.setText(product.getExittypedes());
            info_safeguard_text.setText(product.getSecuritystyle());
            info_joinmethod_text.setText("加入金额"+minamount+"起，以1万元的整数倍递增");
            // Each fee is rounded to whole yuan: 12.5 shows 13 and 12.4 shows 12.
            info_joinpay_text.setText("加入费用: "+Math.round(product.getJoinfee().floatValue())+"元");
            info_managepay_text.setText("管理费用: "+Math.round(product.getManagerfee().floatValue())+"元");
            info_outpay_text.setText("退出费用: "+Math.round(product.getExitfee().floatValue())+"元");
            qixishijian_text.setText(product.getInterestStartTime());
            shuhuidaozhangshijian_text.setText(product.getRedeemedDays());
        }

        // A null or empty string means logged out, because TextUtils.isEmpty treats both the same
        // way.
        userJson = SharedPrefs.getInstance().getUser();
        // The planner panel is shown in both cases. Only the source of its data differs.
        financial.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(userJson)){
            loadUser();
        }else{
            requestProductList();
        }
    }

    private void loadUser(){
        // Parses the stored JSON into user, which onBuyClick checks. The stored planner is shown
        // at once and replaced if the refresh delivers one.
        Gson gson = new Gson();
        user = gson.fromJson(userJson,UserBean.class);
        showPlanner(user.getFinancialPlanner());
        // The callback may arrive later. If it delivers null, showPlanner leaves the stored
        // planner on screen.
        UserManager.refreshFinancialPlannerWithCallback(this, new FinancialPlannerCallback() {
            @Override
            public void onPlannerSelected(FinancialPlanner planner) {
                showPlanner(planner);
            }
        });
    }

    private void showPlanner(FinancialPlanner planner){
        // A null planner changes nothing, so the panel keeps what it showed before.
        if(planner!=null){
            // The icon is a path that is appended to rootUrl.
            ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl+planner.getIcon(),
                    financial_icon, ImageLoadHelper.placeholderExactOptions);
            financial_name.setText(planner.getFname());
            financial_number.setText(planner.getFinancialno());
            financial_custom_num.setText(planner.getTservicecount()+"位");
            // Total investment is shown in 万元, e.g. 1250000 becomes 125.0 before formatting.
            float money = planner.getTinvestmentamout().floatValue()/10000f;
            financial_invest_all.setText(MoneyFormatter.format(money)+"万元");
        }
    }

    private void requestProductList(){
        // Fixed filter and sort keys ask for recommended products. Only the first result's planner
        // is used, which gives logged-out users a planner to see.
        Map<String,String> params = new HashMap<>();
        params.put("homepagestatus","0");
        params.put("sortlist","productPageSort");
        apiClient.getRecommendedProducts(params, new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                // A null or empty result leaves the planner panel unfilled.
                if(products!=null&&products.size()>0){
                    showPlanner(products.get(0).getFinancialPlanner());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.financial,R.id.buy_btn,R.id.xieyi_text,R.id.zixun_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.financial://理财师
                onFinancialClick();
                break;
            case R.id.xieyi_text://协议
                onAgreementClick();
                break;
            case R.id.buy_btn://购买
                onBuyClick();
                break;
            case R.id.zixun_btn://咨询

                onConsultClick();
                break;
        }
    }

    private void onConsultClick(){
        // When logged in, this opens the account flow. Otherwise it starts login with
        // SHARE_START_TYPE, as the planner and buy actions do.
        if(!TextUtils.isEmpty(userJson)){
            AccountHelper.getInstance().openAccount(this);
        }else{
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("startType",LoginActivity.SHARE_START_TYPE);
            startActivity(intent);
        }
    }

    /**
     * The interest type named "到期一次性支付" selects lendAgreeUrl; every other type, or no
     * product, gets lendAgree1Url.
     */
    private void onAgreementClick(){
        String url = RetrofitClient.lendAgree1Url;
        Intent intent = null;
        if(product != null && "到期一次性支付".equals(product.getInterest().getName())){
            url = RetrofitClient.lendAgreeUrl;
        }

        intent = new Intent(this,AdsActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("type",-1);
        intent.putExtra("title","出借协议");
        startActivity(intent);
    }

    private void onFinancialClick(){
        // Gated on userJson like consult. Buying instead needs the parsed user.
        if(!TextUtils.isEmpty(userJson)){
            Intent intent = new Intent(getApplicationContext(), FinancialActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("startType",LoginActivity.SHARE_START_TYPE);
            startActivity(intent);
        }
    }

    /**
     * Checks user, not userJson, so buying needs the user to be read, by loadUser at start or after a
     * LoginEvent.
     */
    private void onBuyClick(){
        if(user!=null){
            Intent intent = new Intent(this, BuyProductActivity.class);
            // product is passed on as read from the extra, so it is null if the extra was absent.
            intent.putExtra("product",product);
            startActivity(intent);
        }else{
            Intent intent = new Intent(ProductInfoActivity.this,LoginActivity.class);
            intent.putExtra("startType",LoginActivity.SHARE_START_TYPE);
            startActivity(intent);
        }
    }

    /**
     * Only FINANCE_TYPE is handled. The user JSON is reread from storage, and loadUser parses it and
     * refreshes the planner.
     */
    public void onEventMainThread(LoginEvent event) {
        if(event.type == LoginEvent.FINANCE_TYPE){

            // Updating userJson also unlocks the planner and consult actions without reopening the
            // screen.
            userJson = SharedPrefs.getInstance().getUser();
            // the planner was just refreshed and stored: shown without asking for it again
            user = new Gson().fromJson(userJson, UserBean.class);
            showPlanner(user.getFinancialPlanner());
        }

    }
}
