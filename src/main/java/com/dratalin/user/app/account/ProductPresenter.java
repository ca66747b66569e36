/*
 * Loads recommended products for a product-list view. start() reaches refresh through
 * onAppForeground, and both lifecycle hooks call refresh. refresh sends an empty request map to
 * the shared API service with a ProductListCallback and keeps the subscription so onAppExit can
 * cancel it.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.ProductListContract;

import java.util.HashMap;

public class ProductPresenter extends BasePresenter implements ProductListContract.ProductListPresenter {
	
	final ProductListContract.ProductListView view;
	
	public ProductPresenter(ProductListContract.ProductListView view) {
		this.view = view;
	}

	@Override
	public void onAppForeground() {
		refresh();
	}

	@Override
	public void onAppBackground() {
		refresh();
	}

	@Override
	public void refresh() {
		HashMap<String, String> requestBody = new HashMap<String, String>();
		addSubscription(apiService.getRecommendedProducts(requestBody, new ProductListCallback(this)));
	}
}
