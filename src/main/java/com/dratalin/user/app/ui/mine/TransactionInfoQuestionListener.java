/*
 * Click handler built on ButterKnife's DebouncingOnClickListener that forwards each accepted click
 * to TransactionInfoActivity.question, so several taps within one frame trigger it only once.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransactionInfoQuestionListener extends DebouncingOnClickListener {
    final TransactionInfoActivity$$ViewBinder.TransactionInfoUnbinder binder;
    final TransactionInfoActivity activity;

    TransactionInfoQuestionListener(TransactionInfoActivity$$ViewBinder.TransactionInfoUnbinder binder, TransactionInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.question();
    }
}
