/*
 * A debounced click listener for the financial view, created by ProductInfoUnbinder. It forwards
 * each accepted click to ProductInfoActivity.onClick, which dispatches on the view id.
 */
package com.dratalin.user.app.ui.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductInfoClickListener extends DebouncingOnClickListener {

    final ProductInfoActivity$$ViewBinder.ProductInfoUnbinder bindingRef;
    final ProductInfoActivity activity;

    ProductInfoClickListener(ProductInfoActivity$$ViewBinder.ProductInfoUnbinder unbinder, ProductInfoActivity activity) {
        this.bindingRef = unbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }
}
