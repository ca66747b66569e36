package com.dratalin.user.app.ui.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.ActionEvent;
import com.dratalin.user.app.Event.AdsEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareHelper;
import com.dratalin.user.app.ui.base.ToolbarActivity;

import de.greenrobot.event.EventBus;

public class AdsActivity extends ToolbarActivity {

    @BindView(R.id.webview_contailer)
    FrameLayout webview_contailer;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    int type;

    private String title;

    private IndexAds ads;

    private String connectUrl;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    protected void initViews() {
    }

    private WebView webView;
    String userJson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because the container field is used just below to hold the
        // WebView.
        ButterKnife.bind(this);
        ActivityCollector.onActivityCreated(this);
        EventBus.getDefault().register(this);
        // Because the WebView is built here and not inflated from the layout, onDestroy has to
        // remove it from the container and destroy it.
        webView = new WebView(getApplicationContext());
        webview_contailer.addView(webView);
        Intent intent = getIntent();
        ads = (IndexAds) intent.getSerializableExtra("ads");
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        boolean hasTitlebar = intent.getBooleanExtra("hasTitlebar", true);
        // isShare defaults to true, so the share button shows unless the caller passes false;
        // nothing below ever hides it.
        boolean isShare = intent.getBooleanExtra("isShare", true);
        userJson = SharedPrefs.getInstance().getUser();
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText("云帆金服");
        }
        if (isShare) {
            shareButton.setVisibility(View.VISIBLE);
        }

        type = getIntent().getIntExtra("type", 0);

        // Settings and clients are applied before either loadUrl call, so the first load already
        // runs with JavaScript on and reports its progress.
        setupWebView();

        // An ads extra takes priority over the url extra, which is loaded only when no IndexAds
        // was passed.
        if (ads != null) {
            connectUrl = ads.getConnecturl();
            // Removes every "amp;" from the URL, so "a=1&amp;b=2" loads as "a=1&b=2".
            if (connectUrl.contains("amp;")) {
                connectUrl = connectUrl.replaceAll("amp;", "");
            }

            webView.loadUrl(connectUrl);
        } else {
            webView.loadUrl(url);

        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The WebView is taken out of its container before destroy is called on it.
        webview_contailer.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new AdsWebViewClient(this));
        webView.setWebChromeClient(new AdsChromeClient(this));
    }

    /**
     * Takes the text after the first '?', or the whole string when there is none because indexOf
     * gives -1. It splits that text on '&' and posts one ActionEvent for each part containing
     * "pid=", using the text after that part's first '='. For "page?a=1&pid=42" the parts are
     * "a=1" and "pid=42", so ActionEvent(42) is posted. A value that is not a whole number makes
     * the Integer constructor throw NumberFormatException.
     */
    protected void handleActionUrl(String url) {
        //pid
        String query = url.substring(url.indexOf("?") + 1);
        String[] params = query.split("&");
        for (String aParams : params) {
            if (aParams.contains("pid=")) {
                String pid = aParams.substring(aParams.indexOf("=") + 1);
                Integer typeId = new Integer(pid);
                EventBus.getDefault().post(new ActionEvent(typeId));

            }
        }
    }

    final void showShareDialog() {
        ShareHelper shareHelper = new ShareHelper(this);

        shareHelper.share(R.mipmap.icon, "云帆金服财富管理平台", "【云帆金服】 - 好友邀你来拿红包，直抵本金！注册领红包。", RetrofitClient.shareIndexUrl)
                .showShareDialog();

    }


    @Override
    public void onBackPressed() {
        // The WebView's history is used up first, and the activity closes only when the page has
        // nothing to go back to.
        if (!webView.canGoBack()) {
            super.onBackPressed();
        } else {
            webView.goBack();
        }
    }

    public void onEventMainThread(AdsEvent event) {
        userJson = SharedPrefs.getInstance().getUser();
        switch (event.todo) {
            case 0:
                showShareDialog();
                break;
            default:
                break;
        }
    }
}
