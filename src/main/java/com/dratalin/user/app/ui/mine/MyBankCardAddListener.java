/*
 * Click handler built on ButterKnife's DebouncingOnClickListener that forwards each accepted click
 * to MyBankCardActivity.addBankcard, so a burst of taps within one frame starts the add flow once.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyBankCardAddListener extends DebouncingOnClickListener {
    final MyBankCardActivity$$ViewBinder.MyBankCardViews binder;
    final MyBankCardActivity activity;

    MyBankCardAddListener(MyBankCardActivity$$ViewBinder.MyBankCardViews binder, MyBankCardActivity activity) {
        this.activity = activity;
        this.binder = binder;
    }

    @Override
    public void doClick(View view) {
        activity.addBankcard();
    }
}
