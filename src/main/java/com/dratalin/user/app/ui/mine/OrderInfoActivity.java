/*
 * Shows the details of one order passed in the intent extra "orderInfo" and lets the user open
 * that order's contract PDF. onCreate binds the views and calls showOrderInfo, which fills in the
 * text, sets a status label and then calls loadContract to ask the server for the contract's path.
 * Tapping the contract view does nothing until contractUrl is set. After that, the tap builds a
 * local file path from the order number and the URL, opens the file if it already exists, and
 * otherwise starts a DownloadTask that reports to downloadHandler while a progress bar replaces
 * the contract view.
 */
package com.dratalin.user.app.ui.mine;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.chat.DecimalUtil;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.StorageUtils;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.rest.download.DownloadTask;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.product.ProductInfoActivity;
import com.dratalin.user.app.widget.MyClickButton;

import java.io.File;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class OrderInfoActivity extends ToolbarActivity {

    @BindView(R.id.order_no_text) TextView order_no_text;
    @BindView(R.id.product_name_text) TextView product_name_text;
    @BindView(R.id.year_rate_text) TextView year_rate_text;
    @BindView(R.id.periods_text) TextView periods_text;
    @BindView(R.id.money_text) TextView money_text;
    @BindView(R.id.interest_text) TextView interest_text;
    @BindView(R.id.finance_text) TextView finance_text;
    @BindView(R.id.create_time_text) TextView create_time_text;
    @BindView(R.id.create_time_text_left) TextView create_time_text_left;
    @BindView(R.id.end_time_text) TextView end_time_text;
    @BindView(R.id.order_status_text) TextView order_status_text;
    @BindView(R.id.pay_actual_text) TextView pay_actual_text;
    @BindView(R.id.red_package_text) TextView red_package_text;
    @BindView(R.id.totalProfit_text) TextView totalProfit_text;
    @BindView(R.id.status_zhaiquan) TextView status_zhaiquan;
    @BindView(R.id.progressbar) ProgressBar progressbar;
    @BindView(R.id.step_btn) MyClickButton step_btn;
    @BindView(R.id.product_layout) LinearLayout product_layout;
    @BindView(R.id.ll_redpackage) LinearLayout ll_redpackage;

    private OrderInfo orderInfo;
    /**
     * Read from the intent extra "type" and defaults to 0 when the extra is missing.
     */
    private int orderType;

    /**
     * Package-private, so other classes in this package can reach the contract's URL and its local
     * file.
     */
    File contractFile;
    String contractUrl;
    String filePath;

    /**
     * The handler is passed the activity when it is created and is given to each DownloadTask as
     * the target for its progress reports.
     */
    @SuppressLint("HandlerLeak")
    private Handler downloadHandler = new OrderInfoHandler(this);

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Views must be bound before showOrderInfo, which writes to them immediately.
        ButterKnife.bind(this);
        showOrderInfo();
    }

    private void showOrderInfo() {
        step_btn.setOnMyClickListener(new OrderInfoStepButtonListener(this));

        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        orderType = getIntent().getIntExtra("type", 0);
        // With no order extra, the screen keeps its layout defaults and no contract request is
        // sent.
        if (orderInfo != null) {
            // Any exception in this block, such as one from a missing product or user, stops the
            // remaining text updates, but the status label and contract request below still run.
            try {
                order_no_text.setText(orderInfo.getOrderno());
                product_name_text.setText(orderInfo.getProduct().getProductname());
                // The stored rate is multiplied by 100 and shown with a percent sign.
                double yearRatePercent = DecimalUtil.multiply(orderInfo.getProduct().getYearrate().floatValue(), 100);
                year_rate_text.setText(yearRatePercent + "%");
                periods_text.setText(orderInfo.getProduct().getPeriods() + "个月");
                // Amounts are rounded to two places with HALF_DOWN before formatting, so a tie
                // goes down, for example 10.125 becomes 10.12.
                money_text.setText(MoneyFormatter.format(orderInfo.getMoney().setScale(2, RoundingMode.HALF_DOWN).floatValue()) + "元");
                if (orderInfo.getRedmoney() == null) {
                    // Without a red-package amount, its row is hidden and the amount actually paid
                    // equals the order amount.
                    ll_redpackage.setVisibility(View.GONE);
                    pay_actual_text.setText(MoneyFormatter.format(orderInfo.getMoney().setScale(2, RoundingMode.HALF_DOWN).floatValue()) + "元");
                } else {
                    red_package_text.setText(MoneyFormatter.format(orderInfo.getRedmoney().setScale(2, RoundingMode.HALF_DOWN).floatValue()) + "元");
                    // The amount paid is the order amount minus the red-package amount, both
                    // rounded first; for example 1000.00 and 20.00 give 980 before formatting.
                    pay_actual_text.setText(MoneyFormatter.format(orderInfo.getMoney().setScale(2, RoundingMode.HALF_DOWN).floatValue() - orderInfo.getRedmoney().setScale(2, RoundingMode.HALF_DOWN).floatValue()) + "元");
                }

                if (orderInfo.getTatalProfit() != null) {
                    totalProfit_text.setText(MoneyFormatter.format(orderInfo.getTatalProfit().setScale(2, RoundingMode.HALF_DOWN).floatValue() ) + "元");
                }

                interest_text.setText(orderInfo.getProduct().getInterest().getName());
                finance_text.setText(orderInfo.getUser().getFinancialPlanner().getFname());
                create_time_text.setText(orderInfo.getSigntimeStr());
                end_time_text.setText(orderInfo.getExpiretimeStr());
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            // Statuses 1 and 2 share the "holding" label, 3 is "redeeming" and -1 is "redeemed"; 0
            // or any other value leaves the label as it is.
            switch (orderInfo.getOrderstatus()) {
                case 0:
                    break;
                case 1:
                case 2:
                    order_status_text.setText("持有中");
                    break;
                case 3:
                    order_status_text.setText("赎回中");
                    break;
                case -1:
                    order_status_text.setText("已赎回");
                    break;
            }
            loadContract();
        }
    }

    /**
     * The contract number sent to the server is the order number; the response goes to
     * OrderInfoBillPathCallback, registered through the base activity's addSubscription.
     */
    private void loadContract() {
        Map<String, String> params = new HashMap<>();
        params.put("contractNo", orderInfo.getOrderno());
        addSubscription(apiClient.getContractBill(params, new OrderInfoBillPathCallback(this)));
    }

    @OnClick({R.id.status_zhaiquan, R.id.product_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.status_zhaiquan: {
                if (!TextUtils.isEmpty(contractUrl)) {
                    // contractUrl is a relative path, so the server root is put in front of it to
                    // make the download URL.
                    prepareContractFile(RetrofitClient.rootUrl + contractUrl);
                }
                break;
            }
            case R.id.product_layout:
                openProductInfo();
                break;
        }
    }

    private void openProductInfo() {
        // With no product attached, the tap on the product layout does nothing.
        if (orderInfo.getProduct() != null) {
            Intent intent = new Intent(this, ProductInfoActivity.class);
            intent.putExtra("product", orderInfo.getProduct());
            startActivity(intent);
        }
    }

    /**
     * Sends a fixed channel id together with the order's oId (turned into a string) and order
     * number; the response goes to OrderInfoContractCallback.
     */
    final void requestContractPdf() {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", "FD0000001");
        params.put("oId", orderInfo.getOid()+"" );
        params.put("orderNo", orderInfo.getOrderno());
        addSubscription(apiClient.getContractView(params, new OrderInfoContractCallback(this)));
    }

    // The local file name is the order number followed by the last segment of the URL
    private void prepareContractFile(String path) {
        // For example, an order "A123" and a URL ending "/files/c.pdf" give "A123c.pdf". A URL
        // with no slash gives lastIndexOf -1, so the whole URL is used. The name is appended to
        // the directory string with no separator added.
        String name = orderInfo.getOrderno() + path.substring(path.lastIndexOf("/") + 1);
        filePath = StorageUtils.getDownloadDir(OrderInfoActivity.this) + name;

        contractFile = new File(filePath);

        openOrDownload(path);
    }

    private void openOrDownload(String path) {
        // A file already at the computed path is opened as it is, so a contract is downloaded at
        // most once per order and URL name.
        if (contractFile.exists()) {
            openPdf(contractFile);
        } else {
            downloadFile(path);
        }
    }

    /**
     * Asks any installed app to view the file as a PDF through a file URI. When no app can handle
     * it, a message is only printed to standard output and the user sees nothing.
     */
    void openPdf(File file) {
        Uri path = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.out.println("打开失败");
        }
    }

    private void downloadFile(String path) {
        // The progress bar takes the contract view's place while the download runs, which also
        // stops the contract view from being tapped again.
        progressbar.setVisibility(View.VISIBLE);
        status_zhaiquan.setVisibility(View.GONE);
        File file = new File(StorageUtils.getDownloadDir(this));
        // The download directory is created if it is missing, because the task writes straight to
        // filePath inside it.
        if (!file.exists()) {
            file.mkdirs();
        }

        Logger.e("zhaiquan***********************path==" + path + "/n  filePath==" +filePath);

        // The download runs in a DownloadTask, which writes to filePath and reports to
        // downloadHandler.
        new DownloadTask(path, filePath, downloadHandler)
                .start();
    }
}
