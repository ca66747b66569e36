/*
 * RxJava action that casts each emitted item to Product and passes it to the home view's
 * showProduct.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.Product;

class ProductAddAction implements rx.functions.Action1 {
    final ProductCallback parent;

    ProductAddAction(ProductCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        // Any item that is not a Product would throw ClassCastException here.
        addProduct((Product)o);
    }

    public void addProduct(Product product) {
        parent.presenter.view.showProduct(product);
    }
}
