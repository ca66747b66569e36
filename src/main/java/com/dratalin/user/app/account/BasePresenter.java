/*
 * Base class for presenters. All presenters share one RestApiService instance, and each presenter
 * collects its Rx subscriptions in a CompositeSubscription that is created only when first needed.
 * start() and refresh() are mapped onto the AppStateListener hooks that subclasses implement, and
 * onAppExit cancels every subscription collected so far.
 */
package com.dratalin.user.app.account;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import com.dratalin.user.app.AppStateListener;
import com.dratalin.user.app.rest.RestApiService;

public abstract class BasePresenter implements AppStateListener {
	
	public final static RestApiService apiService = RestApiService.getInstance();
	
	private CompositeSubscription subscriptions;
	
	public CompositeSubscription getSubscriptions() {
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
		return subscriptions;
	}
	
	public void addSubscription(Subscription subscription) {
		if (subscriptions == null) {
			subscriptions = new CompositeSubscription();
		}
		subscriptions.add(subscription);
	}

	/**
	 * 首次加载
	 */
	public void start() {
		onAppForeground();
	}

	/**
	 * 下拉刷新
	 */
	public void refresh() {
		onAppBackground();
	}

	@Override
	public void onAppExit() {
		// The field is null only if nothing was ever added or requested, and then there is nothing
		// to cancel.
		if (subscriptions != null) {
			subscriptions.unsubscribe();
		}
	}
}
