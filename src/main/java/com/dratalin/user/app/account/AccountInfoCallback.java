/*
 * Receives the account-info request result for an AccountInfoPresenter and passes it to that
 * presenter's view, telling the view to end its refresh on both success and completion.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.UserAccountInfo;
import com.dratalin.user.app.rest.callback.ResultCallback;

class AccountInfoCallback implements ResultCallback<UserAccountInfo> {
	
	final AccountInfoPresenter owner;
	
	AccountInfoCallback(AccountInfoPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(UserAccountInfo accountInfo) {
		owner.view.showAccountInfo(accountInfo);
		owner.view.onRefresh();
	}

	@Override
	public void onComplete() {
		owner.view.onRefresh();
	}
}
