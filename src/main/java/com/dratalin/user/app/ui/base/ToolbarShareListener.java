package com.dratalin.user.app.ui.base;

import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareHelper;

class ToolbarShareListener implements View.OnClickListener {
    final ToolbarActivity activity;

    ToolbarShareListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new ShareHelper is built for each click, and the icon, title, text and link are fixed
        // rather than taken from the current screen.
        ShareHelper shareHelper = new ShareHelper(activity);
        shareHelper.share(R.mipmap.icon, "示例金融财富管理平台", "【示例金融】 - 好友邀你来拿红包，直抵本金！注册领红包。", RetrofitClient.shareIndexUrl).showShareDialog();
    }
}
