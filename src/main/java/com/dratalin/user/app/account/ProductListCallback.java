/*
 * Passes the recommended-product result into a ProductPresenter's view. A successful list is
 * shown, while onComplete shows null instead, and both paths end the view's refresh.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class ProductListCallback implements ResultCallback<List<Product>> {
	
	final ProductPresenter owner;
	
	ProductListCallback(ProductPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<Product> products) {
		owner.view.showProducts(products);
		owner.view.onRefresh();
	}

	@Override
	public void onComplete() {
		owner.view.showProducts(null);
		owner.view.onRefresh();
	}
}
