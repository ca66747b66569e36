/*
 * Interface for showing a UserBean and a loading state.
 */
package com.dratalin.user.app.contract.user;

import com.dratalin.user.app.bean.UserBean;

public interface UserContract {
    public void showUser(UserBean user);
    public void showLoading();
}
