/*
 * Loads the financial planner's icon into the home toolbar avatar, taking the user saved in
 * SharedPrefs; the image URL is rootUrl followed by the planner's icon path.
 */
package com.dratalin.user.app.ui.pager;

import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RetrofitClient;

class LoadFinancierAvatarRunnable implements Runnable {
    final HomePager pager;
    LoadFinancierAvatarRunnable(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // getUserBean must return a user here, since it is used without a null check. When the
        // user has no planner, the avatar keeps what it already shows.
        UserBean user = SharedPrefs.getInstance().getUserBean();
        // 设置理财师头像
        if (user.getFinancialPlanner() != null) {
            ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + user.getFinancialPlanner().getIcon(), pager.avatarView, ImageLoadHelper.placeholderExactOptions);
        }
    }
}
