/*
 * Start-up work for the main activity, run as one task. It enables the push agent, clears the
 * activity stack and refreshes planner data only when a user is stored. It then checks login state
 * and starts the presenter.
 */
package com.dratalin.user.app.ui;

import android.text.TextUtils;

import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.umeng.message.PushAgent;

class MainStartTask implements Runnable {

    final MainActivity2 activity;
    final int tabType;

    MainStartTask(MainActivity2 activity, int tabType) {
        this.activity = activity;
        this.tabType = tabType;
    }

    @Override
    public void run() {
        PushAgent mPushAgent = PushAgent.getInstance(activity);
        mPushAgent.onAppStart();
        mPushAgent.enable();
        Logger.e("PushAgent==" + mPushAgent.isEnabled());
        activity.clearActivityStack();

        if (!TextUtils.isEmpty(activity.user))
            UserManager.refreshFinancialPlannerWithCallback(activity, null);
        activity.checkLoginState();
        activity.presenter.start();
        // Only for the home tab does this task load pager data and mark it isLoaded; other tab
        // types get neither.
        if (tabType == PagerFactory.HOME_TAB) {
            PagerFactory.getPager(activity, PagerFactory.HOME_TAB).loadData();
            PagerFactory.getPager(activity, PagerFactory.HOME_TAB).isLoaded = true;
        }
    }
}
