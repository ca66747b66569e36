/*
 * Contract pairing an empty presenter marker with a view that shows UserAccountInfo and handles
 * refresh.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.UserAccountInfo;

public interface AccountInfoContract {
    public interface AccountInfoPresenter{}
    public interface AccountInfoView extends RefreshListener{
        public void showAccountInfo(UserAccountInfo info);
    }
}
