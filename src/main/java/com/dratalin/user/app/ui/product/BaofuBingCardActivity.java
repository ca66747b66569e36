/*
 * Card-binding form. initData fills fields from the UserBean saved in SharedPrefs and locks each
 * field that the saved user info already holds. The bank row opens BankListActivity and the area
 * row opens an AddressDialog, for values the user still has to pick. A verification code is
 * requested through get_code_text, which reads the mobile number via getCodeParam. submitBinding
 * checks the inputs, including a transId that must be set first, then sends them to
 * apiClient.bindCard with a BindCardCallback.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.bean.UserInfo;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.AddressDialog;
import com.dratalin.user.app.widget.MyClickButton;
import com.dratalin.user.app.widget.SendCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝付绑卡
 */
public class BaofuBingCardActivity extends ToolbarActivity implements SendCodeView.CodeParamsProvider {
    /**
     * Request codes matched in onActivityResult; openBankList starts its screen with REQUEST_BANK.
     */
    public static final int REQUEST_CITY = 2;
    public static final int REQUEST_BANK = 1;
    /**
     * Transaction id for the verification code; submitBinding refuses to send while it is empty
     * and forwards it as trans_id.
     */
    String transId;
    public static final int CODE_LIMIT = 10;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bingcard;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("添加银行卡");
    }

    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.bank_text)
    TextView bank_text;
    @BindView(R.id.bank_layout)
    RelativeLayout bank_layout;
    @BindView(R.id.bank_card_edit)
    EditText bank_card_edit;
    @BindView(R.id.bank_address_text)
    TextView bank_address_text;
    @BindView(R.id.bank_address_layout)
    RelativeLayout bank_address_layout;
    @BindView(R.id.branch_edit)
    EditText branch_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.mobile_edit)
    EditText mobile_edit;
    @BindView(R.id.get_code_text)
    SendCodeView get_code_text;
    @BindView(R.id.submit_btn)
    MyClickButton submit_btn;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.iv_bank_address)
    ImageView iv_bank_address;
    protected String bankHint;
    /**
     * Bank province and city sent on submit. submitBinding overwrites them from userInfo when the
     * saved values are non-empty, and stops with a toast if either one is still empty.
     */
    String province;
    String city;
    UserInfo userInfo;
    int cardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        cardType = getIntent().getIntExtra("type",0);
        // Without a saved UserBean no field is prefilled or locked; the code sender and the submit
        // listener are still set up below.
        UserBean userBean = SharedPrefs.getInstance().getUserBean();
        if (userBean != null) {
            userInfo = userBean.getUserInfo();
            if(userInfo != null){
                name_text.setText(MaskUtils.maskName(userBean.getUserInfo().getRealname()));
            }
            // A saved bank name locks the bank row: the arrow is hidden and the row stops taking
            // clicks.
            if(userInfo != null && !TextUtils.isEmpty(userInfo.getBank())){
                bank_text.setText(userInfo.getBank());
                iv_bank.setVisibility(View.INVISIBLE);
                bank_text.setEnabled(false);
                bank_text.setClickable(false);
                bank_layout.setClickable(false);
            }
            // The card field shows only a masked number and is disabled, so submitBinding sends
            // the real number from userInfo instead of the field text. The mobile number is
            // prefilled only inside this branch; a user with no saved card types it in.
            if(userInfo != null && !TextUtils.isEmpty(userInfo.getBankcard())){
                bank_card_edit.setText(MaskUtils.maskBankCard(userInfo.getBankcard()));
                bank_card_edit.setEnabled(false);
                if(!TextUtils.isEmpty(userInfo.getMobile())){
                    mobile_edit.setText(userInfo.getMobile());
                }
            }
            if(userInfo != null && !TextUtils.isEmpty(userInfo.getBankcity()) && !TextUtils.isEmpty(userInfo.getBankprovince())){
                // Equal province and city are shown once; otherwise they are joined by one space,
                // e.g. province "A" and city "B" give "A B", which showAreaPicker later splits
                // back apart.
                if (userInfo.getBankprovince().equals(userInfo.getBankcity())) {
                    bank_address_text.setText(userInfo.getBankprovince());
                }else {
                    bank_address_text.setText(userInfo.getBankprovince()+" "+userInfo.getBankcity());
                }

                bank_address_text.setEnabled(false);
                bank_address_text.setClickable(false);
                bank_address_layout.setClickable(false);
                iv_bank_address.setVisibility(View.INVISIBLE);
            }
            if(userInfo != null && !TextUtils.isEmpty(userInfo.getBranch())){
                branch_edit.setText(userInfo.getBranch());
                branch_edit.setEnabled(false);
            }
        }

        // The code sender gets this activity as its CodeParamsProvider, so it reads the mobile
        // number at send time through getCodeParam.
        HashMap<String, String> params = new HashMap<>();

        get_code_text.setup(this, 0, params, new CodeSendCallback(this));

        submit_btn.setOnMyClickListener(new SubmitClickListener(this));
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one with a toast. Only after all
     * checks pass does the button start loading and the request go out. Without a saved userInfo
     * the entered card number and the picked address are used.
     */
    final void submitBinding() {
        String bank_name = bank_text.getText().toString().trim();
        String card_id = "";
        // The saved card number wins over the field, because the field then holds only the masked
        // form set in initData.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getBankcard())){
            card_id = userInfo.getBankcard();
        }else {
            card_id = bank_card_edit.getText().toString().trim();
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBankprovince())) {
            province = userInfo.getBankprovince();
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBankcity())) {
            city = userInfo.getBankcity();
        }
        String branck_name = branch_edit.getText().toString().trim();
        String address = bank_address_text.getText().toString().trim();
        // Unlike the other inputs, the mobile number is not trimmed, so a value made only of
        // spaces passes the empty check.
        String mobile = mobile_edit.getText().toString();
        String code = code_edit.getText().toString().trim();
        if (TextUtils.isEmpty(bank_name)) {
            ToastUtils.showToast(this, "请选择银行");
            return;
        }
        if (TextUtils.isEmpty(card_id)) {
            ToastUtils.showToast(this, "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(branck_name)) {
            ToastUtils.showToast(this, "请输入支行名称");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast(this, "请选择银行所在省份");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast(this, "请选择银行所在城市");
            return;
        }
        if(TextUtils.isEmpty(mobile)){
            ToastUtils.showToast(this,"银行预留手机号为空");
            return;
        }
        if (TextUtils.isEmpty(transId)) {
            ToastUtils.showToast(this, "请获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        submit_btn.startLoading();

        final Map<String, String> params = new HashMap<>();

        params.put("bank", bank_name);
        params.put("bankcard", card_id);
        params.put("branch", branck_name);
        params.put("bankprovince", province);
        params.put("bankcity", city);
        params.put("mobile", mobile);
        params.put("code", code);
        // type is always sent as "2", whatever the cardType extra held.
        params.put("type", "2");
        params.put("trans_id", transId);
        // The request is registered through addSubscription. BindCardCallback also receives the
        // address text, which is not part of the request parameters.
        addSubscription(apiClient.bindCard(params, new BindCardCallback(this, bank_name, card_id, branck_name, address, mobile)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            // For the city request, a missing result Intent leaves the address text unchanged.
            if (data != null) {
                String address = data.getStringExtra("city");
                bank_address_text.setText(address);
            }
        } else if (requestCode == REQUEST_BANK && resultCode == RESULT_OK) {
            String bank = data.getStringExtra("bank");
            bank_text.setText(bank);
        }
    }

    @Override
    public String getCodeParam() {
        // Read without trimming when the send is triggered, so the code goes to whatever number is
        // typed at that moment.
        return mobile_edit.getText().toString();
    }

    @OnClick({R.id.bank_layout, R.id.bank_address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_layout:
                openBankList();
                break;
            case R.id.bank_address_layout:
                showAreaPicker();
                break;
        }
    }

    private void showAreaPicker() {
        // These locals shadow the fields of the same name; they only seed the dialog's default and
        // leave the fields unchanged.
        String province = "";
        String city = "";
        AddressDialog addressDialog = new AddressDialog(this);
        String address = bank_address_text.getText().toString();
        if (!TextUtils.isEmpty(address)) {
            // Splitting on one space: "A B" gives province A and city B, and a single word "A"
            // sets both to A, matching how initData shows equal values. With more than two parts,
            // only the first two are used.
            String addressArray[] = address.split(" ");
            if (addressArray.length == 1) {
                province = addressArray[0];
                city = addressArray[0];
            } else {
                province = addressArray[0];
                city = addressArray[1];
            }
        }
        addressDialog.setDefaultAddress(province, city);
        addressDialog.setOnAddressSelectListener(new AreaSelectListener(this));
        addressDialog.show();
    }

    private void openBankList() {
        // The current bank text goes out as "old_bank" so the list can mark it. On return,
        // onActivityResult writes the chosen "bank" extra back into bank_text.
        String oldBank = bank_text.getText().toString();
        Intent intent = new Intent(this, BankListActivity.class);
        intent.putExtra("old_bank", oldBank);
        startActivityForResult(intent, REQUEST_BANK);
    }
}
