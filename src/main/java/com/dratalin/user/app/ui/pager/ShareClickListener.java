/*
 * Opens the share dialog from any toolbar pager. A ShareHelper built on the hosting MainActivity2
 * receives the app icon, a fixed title and text, and the share index URL; the cast throws if the
 * context is another activity.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareHelper;
import com.dratalin.user.app.ui.MainActivity2;

class ShareClickListener implements View.OnClickListener {
    final BaseToolbarPager pager;
    ShareClickListener(BaseToolbarPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper((MainActivity2) pager.context).share(
                R.mipmap.icon,
                "云帆金服财富管理平台",
                "【云帆金服】 - 好友邀你来拿红包，直抵本金！注册领红包。",
                RetrofitClient.shareIndexUrl).showShareDialog();
    }
}
