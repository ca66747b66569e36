package com.dratalin.user.app.ui.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the bank row, forwarded to BaofuBingCardActivity.onClick, which switches on the
 * view id.
 */
class BankLayoutClickListener extends DebouncingOnClickListener {

    final BaofuBingCardActivity$$ViewBinder.InnerUnbinder bindingRef;
    final BaofuBingCardActivity activity;

    BankLayoutClickListener(BaofuBingCardActivity$$ViewBinder.InnerUnbinder unbinder, BaofuBingCardActivity activity) {
        this.bindingRef = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
