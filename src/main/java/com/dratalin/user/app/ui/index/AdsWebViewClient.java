/*
 * Intercepts link taps inside the activity's WebView and shows the activity's progress bar while a
 * page loads. Each decision reads the activity's type and userJson fields, and product and share
 * actions are handed back to the activity.
 */
package com.dratalin.user.app.ui.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratalin.user.app.ui.user.LoginActivity;

/**
 * 活动页里的链接: 带pid的打开对应产品, action=share的分享(未登录先登录); type为-1的协议页不拦截
 */
class AdsWebViewClient extends WebViewClient {
    final AdsActivity activity;

    AdsWebViewClient(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself. With type -1, no link is
        // intercepted and the checks below never run.
        if (activity.type == -1) {
            return false;
        }
        // This check comes before the share check, so a URL holding both pid= and action=share
        // opens the product and closes this page.
        if (url.contains("pid=")) {
            activity.handleActionUrl(url);
            activity.finish();
            return true;
        }
        if (url.contains("action=share")) {
            // An empty or null userJson counts as logged out. The extras mark this login start as
            // a share.
            if (TextUtils.isEmpty(activity.userJson)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("startType", LoginActivity.SHARE_START_TYPE);
                intent.putExtra("todo", "share");
                activity.startActivity(intent);
            } else {
                activity.showShareDialog();
            }
            // Both branches return true, so the share URL itself is never loaded.
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressbar.setVisibility(View.GONE);
    }
}
