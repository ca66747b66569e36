package com.dratalin.user.app.account;

import b.cy;
import b.l.c_2;
import com.dratalin.user.app.AppStateListener;
import com.dratalin.user.app.rest.RestApiService;

public abstract class BasePresenter implements AppStateListener {
	
	/**
	 * Static, so every presenter shares the one instance, created when the class loads.
	 */
	public final static RestApiService apiService = RestApiService.getInstance();
	
	/**
	 * Created on first use by getSubscriptions or addSubscription; null until then.
	 */
	private c_2 subscriptions;
	
	public c_2 getSubscriptions() {
		if (subscriptions == null) {
			subscriptions = new c_2();
		}
		return subscriptions;
	}
	
	public void addSubscription(cy subscription) {
		if (subscriptions == null) {
			subscriptions = new c_2();
		}
		subscriptions.a(subscription);
	}

	@Override
	public void onAppExit() {
		// If nothing was ever added, the field is still null and there is nothing to unsubscribe.
		if (subscriptions != null) {
			subscriptions.unsubscribe();
		}
	}
}
