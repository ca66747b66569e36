/*
 * Shows the user's bound bank card, or an empty state with an add button. onCreate binds the
 * views, registers with EventBus and calls refreshBankInfo, which parses the cached user JSON and
 * fills in either the card panel (masked number and bank-specific background) or the empty layout.
 * A BankCardEvent delivered on the main thread updates the same views, so the screen changes
 * without being reloaded. The add button goes to real-name authentication or straight to card
 * binding, depending on the user's authentication state. The EventBus registration made in
 * onCreate is removed in onDestroy.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.BankCardEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.product.AuthenticationActivity;
import com.dratalin.user.app.ui.product.BaofuBingCardActivity;
import com.dratalin.user.app.widget.BankCardView;

import de.greenrobot.event.EventBus;

public class MyBankCardActivity extends ToolbarActivity {

    @BindView(R.id.add_bank_card_text) TextView add_bank_card_text;
    @BindView(R.id.no_data_layout) LinearLayout no_data_layout;
    @BindView(R.id.bank_info_layout) LinearLayout bank_info_layout;
    @BindView(R.id.card_no_text) TextView card_no_text;
    @BindView(R.id.user_name_text) TextView user_name_text;
    @BindView(R.id.bank_name_text) TextView bank_name_text;
    @BindView(R.id.bank_icon_img) ImageView bank_icon_img;
    @BindView(R.id.bankcard_view) BankCardView bankcard_view;

    /**
     * Set only by refreshBankInfo; it stays null when no cached user JSON exists, and
     * startBindCard then does nothing.
     */
    private UserBean userBean;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bankcard;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("我的银行卡");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Binding has to come before event registration and refreshBankInfo, since both of them
        // write to the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        refreshBankInfo();
    }

    /**
     * If the cached JSON is empty or has no user info, neither layout's visibility is changed, so
     * the screen shows whatever the layout file sets.
     */
    private void refreshBankInfo() {
        String userJsonStr = SharedPrefs.getInstance().getUser();
        if (!TextUtils.isEmpty(userJsonStr)) {
            Gson gson = new Gson();
            userBean = gson.fromJson(userJsonStr, UserBean.class);
            if (userBean.getUserInfo() != null) {
                // A card counts as bound only when the status is non-null, equals 1 and the card
                // number is non-empty; for example, status 1 with an empty number still shows the
                // no-card layout.
                if (userBean.getUserInfo().getBindcardstatus() != null && userBean.getUserInfo().getBindcardstatus() == 1 && !TextUtils.isEmpty(userBean.getUserInfo().getBankcard())) {
                    no_data_layout.setVisibility(View.GONE);
                    bank_info_layout.setVisibility(View.VISIBLE);
                    card_no_text.setText(MaskUtils.maskBankCard(userBean.getUserInfo().getBankcard()));
                    setBankBackground(userBean.getUserInfo().getBank());
                }else {
                    no_data_layout.setVisibility(View.VISIBLE);
                    bank_info_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.add_bank_card_text)
    public void addBankcard() {
        startBindCard();
    }

    private void startBindCard() {
        Intent intent = new Intent();
        // Without a parsed user holding user info, the click has no effect.
        if(userBean != null && userBean.getUserInfo()!=null){
            // Real-name authentication is required before a card can be bound
            if(userBean.getUserInfo().getRnastatus() != 1 && !SharedPrefs.getInstance(this).getBoolean("is_authenticated_"+userBean.getMobile(),false)){
                // Reached when the server status isn't 1 and the preference "is_authenticated_"
                // plus the user's mobile is false; if either one shows authentication, the user
                // goes straight to card binding.
                intent.setClass(this, AuthenticationActivity.class);
                intent.putExtra("from",5);
                startActivity(intent);
            }else{
                intent.setClass(this, BaofuBingCardActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Called by EventBus on the main thread for each BankCardEvent posted while this activity is
     * registered. The two fields are handled separately, so an event carrying only a card number
     * updates the masked number but leaves the layout visibility as it was.
     */
    public void onEventMainThread(BankCardEvent event) {
        if (!TextUtils.isEmpty(event.bank)) {
            no_data_layout.setVisibility(View.GONE);
            bank_info_layout.setVisibility(View.VISIBLE);
            setBankBackground(event.bank);
        }
        if (!TextUtils.isEmpty(event.bankCard)) {
            card_no_text.setText(MaskUtils.maskBankCard(event.bankCard));
        }
    }

    /**
     * Chooses the card background by comparing the bank name against a fixed list, stopping at the
     * first match.
     */
    private void setBankBackground(String bankName) {
        if ("中国工商银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._icbc);
        } else if ("中国农业银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._abc);
        } else if ("招商银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._cmb);
        } else if ("中国建设银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._ccb);
        } else if ("中国银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._boc);
        } else if ("浦东发展银行".equals(bankName) || bankName.contains("浦东发展银行")) {
            bankcard_view.setBackground(R.drawable._spdb);
        } else if ("交通银行".equals(bankName) || bankName.contains("交通银行")) {
            bankcard_view.setBackground(R.drawable._bcom);
        } else if ("中信银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._citic);
        } else if ("兴业银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._cib);
        } else if ("中国光大银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._ceb);
        } else if ("平安银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._pab);
        } else if ("上海银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._shb);
        } else if ("中国邮政储蓄银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._psbc);
        } else if ("北京银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._bjbank);
        } else if ("北京农商银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._bjnsbank);
        } else if ("广发银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._gfbank);
        } else if ("华夏银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._hxbank);
        } else if ("上海农商银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._shnsbank);
        } else if ("中国民生银行".equals(bankName)) {
            bankcard_view.setBackground(R.drawable._msbank);
        } else {
            // Any name that matches no entry gets the same background as the first entry.
            bankcard_view.setBackground(R.drawable._icbc);
        }
    }

}
