package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.Event.BankCardEvent;
import com.dratalin.user.app.Event.PayActivityEvent;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.rest.callback.ResultCallback;

import de.greenrobot.event.EventBus;

/**
 * The card is bound: the stored user gets it, MyBankCardActivity shows it (BankCardEvent) and, when
 * the binding was asked for by the buy page (type 10), the order goes on (PayActivityEvent).
 * address and mobile are the shown place and the card's phone; the stored user keeps neither.
 */
class BindCardCallback implements ResultCallback<String> {

    final BaofuBingCardActivity activity;
    final String bank;
    final String card;
    final String branch;

    BindCardCallback(BaofuBingCardActivity activity, String bank, String card, String branch, String address, String mobile) {
        this.activity = activity;
        this.bank = bank;
        this.card = card;
        this.branch = branch;
    }

    @Override
    public void onSuccess(String cardTail) {
        UserBean user = SharedPrefs.getInstance().getUserBean();
        user.getUserInfo().setBank(bank);
        user.getUserInfo().setBankcard(card);
        user.getUserInfo().setBranch(branch);
        user.getUserInfo().setBankprovince(activity.province);
        user.getUserInfo().setBankcity(activity.city);
        user.getUserInfo().setBindcardstatus(1);
        SharedPrefs.getInstance().setUserBean(user);
        ToastUtils.showToast(activity, "绑定成功");
        EventBus.getDefault().post(new BankCardEvent(bank, card));
        if (activity.cardType == 10) {
            EventBus.getDefault().post(new PayActivityEvent(true));
        }
        activity.finish();
    }

    @Override
    public void onComplete() {
        activity.submit_btn.stopLoading();
    }
}
