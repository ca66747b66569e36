/*
 * Filters the full product list down to the entries matching productId and shows each match
 * through ProductAddAction.
 */
package com.dratalin.user.app.account;

import rx.Observable;

import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class ProductCallback implements ResultCallback<List<Product>>{
    final HomePresenter presenter;
    final int productId;

    ProductCallback(HomePresenter presenter, int productId){
        this.presenter = presenter;
        this.productId = productId;
    }

    @Override
    public void onSuccess(List<Product> products) {
        // Each product is emitted, filtered by pid, and every match is shown, so duplicate matches
        // appear more than once and zero matches show nothing.
        Observable.from(products)
                .filter(new ProductIdFilter(this))
                .subscribe(new ProductAddAction(this));
    }

    @Override
    public void onComplete() {

    }
}
