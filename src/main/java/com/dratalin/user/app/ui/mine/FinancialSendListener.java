/*
 * Click handler built on ButterKnife's DebouncingOnClickListener that forwards each accepted click
 * to FinancialActivity.sendMessage, so a burst of taps within one frame sends once.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinancialSendListener extends DebouncingOnClickListener {
    final FinancialActivity$$ViewBinder.FinancialViewUnbinder binder;
    final FinancialActivity activity;

    FinancialSendListener(FinancialActivity$$ViewBinder.FinancialViewUnbinder binder, FinancialActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendMessage();
    }
}
