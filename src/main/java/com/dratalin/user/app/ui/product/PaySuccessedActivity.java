/*
 * Confirmation screen shown after a payment. onCreate binds the views, then bindOrderInfo shows
 * the paid amount and the order number taken from the intent, and wires the home and order-info
 * buttons to their listener classes. updateOrderStatus is package-visible and final; it requests
 * the order list filtered by orderstatus 1 and passes the result to OrderListCallback.
 */
package com.dratalin.user.app.ui.product;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class PaySuccessedActivity extends ToolbarActivity {
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    @BindView(R.id.home_page_btn)
    MyClickButton home_page_btn;
    @BindView(R.id.orderinfo_btn)
    MyClickButton orderinfo_btn;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("支付成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        bindOrderInfo();
    }

    private void bindOrderInfo() {
        OrderInfo orderInfo = (OrderInfo)getIntent().getSerializableExtra("orderNo");
        // The package amount defaults to 0 when the intent has no redMoney extra.
        float redMoney = getIntent().getFloatExtra("redMoney", 0F);

        // Without an OrderInfo extra, both texts keep their layout values, but the buttons below
        // are still wired.
        if (orderInfo != null) {
            // Paid amount is the order money rounded HALF_DOWN to two places, then reduced by
            // redMoney in float: 100.00 with redMoney 10 is formatted from 90.0.
            tv_pay_num.setText(MoneyFormatter.format(orderInfo.getMoney().setScale(2, RoundingMode.HALF_DOWN).floatValue() - redMoney));
            tv_order_num.setText(orderInfo.getOrderno());
        }

        home_page_btn.setOnMyClickListener(new HomeButtonClickListener(this));
        orderinfo_btn.setOnMyClickListener(new OrderButtonClickListener(this));
    }

    final void updateOrderStatus() {
        Map<String, String> pParams = new HashMap<>();
        pParams.put("orderstatus", "1");

        addSubscription(apiClient.getOrderList(pParams, new OrderListCallback(this)));
    }
}
