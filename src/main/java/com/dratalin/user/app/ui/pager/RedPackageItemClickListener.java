/*
 * Acts on a tap only when the pager's status is 0 and its list has entries. It then sends the user
 * to the product tab and closes the current screen. Other statuses and long presses do nothing.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.view.View;

import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.ui.adapter.BaseLoadMoreAdapter;

import de.greenrobot.event.EventBus;

class RedPackageItemClickListener implements BaseLoadMoreAdapter.ItemClickListener {

    final RedPackagePager pager;

    RedPackageItemClickListener(RedPackagePager pager) {
        this.pager = pager;
    }

    /**
     * The tapped position is not used, so any row leads to the same event.
     */
    @Override
    public void onItemClick(View view, int position) {
        // 状态为0且有数据时，通知主页面并关闭当前页
        if (pager.status == 0 &&
                pager.list != null &&
                pager.list.size() > 0) {
            // Posts MainEvent(PRODUCT_TAB) with loginType FROMFINDPASSWORD, then finishes the
            // host. The pager's context must be an Activity for the cast.
            MainEvent event = new MainEvent(PagerFactory.PRODUCT_TAB);
            event.loginType=MainEvent.FROMFINDPASSWORD;
            EventBus.getDefault().post(event);
            ((Activity)pager.context).finish();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
