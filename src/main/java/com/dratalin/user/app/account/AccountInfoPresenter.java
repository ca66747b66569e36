/*
 * Presenter that requests the user account through apiService and hands the result to an
 * AccountInfoCallback built around itself.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.AccountInfoContract;

import java.util.HashMap;

public class AccountInfoPresenter extends BasePresenter {
    final AccountInfoContract.AccountInfoView view;

    public AccountInfoPresenter(AccountInfoContract.AccountInfoView view){
        this.view = view;
    }

    @Override
    public void onAppForeground() {}

    @Override
    public void onAppBackground() {
        // Loading runs only on this background hook, because onAppForeground does nothing.
        loadAccountInfo();
    }

    public void loadAccountInfo() {
        // The account request goes out with an empty parameter map.
        HashMap params = new HashMap();

        addSubscription(apiService.getUserAccount(params, new AccountInfoCallback(this)));
    }
}
