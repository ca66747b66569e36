/*
 * Shows one transaction's details from a TransactionFlowing passed in the launching intent, and
 * lets the user call a fixed phone number from the question view. onCreate binds the views before
 * bindData fills them. The transaction type decides whether the red-package row appears and how
 * the amount row is labelled. Tapping question runs dialPhone, which places the call only if
 * CALL_PHONE is granted.
 */
package com.dratalin.user.app.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.TransactionFlowing;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.TransactionInfoItem;

import java.text.NumberFormat;
import java.util.Locale;

public class TransactionInfoActivity extends ToolbarActivity{

    @BindView(R.id.paystatus)
    TextView paystatus;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.transaction_date)
    TransactionInfoItem transaction_date;
    @BindView(R.id.transaction_num)
    TransactionInfoItem transaction_num;
    @BindView(R.id.transaction_type)
    TransactionInfoItem transaction_type;
    @BindView(R.id.transaction_subscr)
    TransactionInfoItem transaction_subscr;
    @BindView(R.id.product_num)
    TransactionInfoItem product_num;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.transaction_style)
    TransactionInfoItem transaction_style;
    @BindView(R.id.transaction_card)
    TransactionInfoItem transaction_card;
    @BindView(R.id.redpackage)
    TransactionInfoItem redpackage;
    @BindView(R.id.line_redpackage)
    View line_redpackage;
    @BindView(R.id.amount)
    TransactionInfoItem amount;
    
    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transactioninfo;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("交易详情");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Binding must come before bindData, which writes into the bound views.
        ButterKnife.bind(this);
        bindData();
    }

    private void bindData(){
        Intent intent = getIntent();
        // The launching intent must carry a TransactionFlowing under the key "info", because every
        // getter below is called on it.
        TransactionFlowing info = (TransactionFlowing) intent.getSerializableExtra("info");
        paystatus.setText(info.getPayStatus());
        transaction_type.setRightText(info.getJiaoyiType());
        money.setText(info.getMoneyStr());
        transaction_subscr.setRightText(info.getTypeStr());
        // The currency format follows the device locale, so the symbol searched for in pay depends
        // on that locale.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.format(info.getMoney());
        String pay = format.format(info.getPayMoney());
        String red = format.format(info.getRedMoney());
        // This is the position of the yen sign in the locale-formatted pay amount, and it is
        // reused to trim red. For example, "¥12.50" gives index 0, and the substring becomes
        // "12.50". If the sign is absent, index is -1, so substring(0) keeps the whole string.
        int index = pay.indexOf("\u00a5");
        //交易类型 pay 支付
        if("pay".equals(info.getType())){
            // For pay transactions, the red-package row and its separator line are shown and the
            // amount row shows the amount paid. "pay".equals also sends a null type to the else
            // branch.
            redpackage.setVisibility(View.VISIBLE);
            line_redpackage.setVisibility(View.VISIBLE);
            redpackage.setRightText(red.substring(index+1)+"元");
            amount.setLeftText("实付金额");
            // substring(1) drops the first character of getPayMoneyStr before the unit is
            // appended, and an empty string would throw here.
            amount.setRightText(info.getPayMoneyStr().substring(1) + "元");
        }else{
            // GONE rather than INVISIBLE, so the hidden row and its line take up no space.
            redpackage.setVisibility(View.GONE);
            line_redpackage.setVisibility(View.GONE);
            amount.setLeftText("实际到账");
            amount.setRightText(info.getMoneyStr().substring(1)+"元");
        }
        
        transaction_date.setRightText(info.getCreateTimeStr());
        transaction_num.setRightText(info.getFlowing());
        product_num.setRightText(info.getProductName());
        transaction_style.setRightText(info.getTransactionType());
        transaction_card.setRightText(info.getTransactionCard());
    }

    @OnClick(R.id.question)
    public void question(){
        dialPhone();
    }

    private void dialPhone(){
        // Disabled while the tap is handled, and enabled again on both the permission path and the
        // call path.
        question.setEnabled(false);
        // ACTION_CALL places the call directly, and starting it without CALL_PHONE throws a
        // SecurityException, which is why the permission is checked before startActivity.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
        if (ActivityCompat.checkSelfPermission(TransactionInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the permission; the next tap makes the call once it is granted.
            question.setEnabled(true);
            // Request code 1 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        startActivity(intent);
        question.setEnabled(true);

    }

}
