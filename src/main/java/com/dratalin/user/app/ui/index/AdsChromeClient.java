/*
 * Passes each page-load progress value, 0 to 100 as given by WebChromeClient, to the progress bar
 * of the AdsActivity it was built with.
 */
package com.dratalin.user.app.ui.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdsChromeClient extends WebChromeClient {

    final AdsActivity activity;

    AdsChromeClient(AdsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressbar.setProgress(newProgress);

    }
}
