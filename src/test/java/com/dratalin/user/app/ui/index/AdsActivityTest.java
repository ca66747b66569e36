/*
 * Tests AdsActivity, the web page screen, and the web client's handling of product links. The
 * checks cover the title, the share button, the loaded URL and back navigation through the WebView
 * history. The test object subscribes to EventBus itself to capture the ActionEvent a product link
 * posts.
 */
package com.dratalin.user.app.ui.index;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.Event.ActionEvent;
import com.dratalin.user.app.share.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsActivityTest extends AppTestCase {
    /**
     * Set by onEvent, which greenrobot EventBus finds by its public onEvent name once the test
     * registers.
     */
    ActionEvent action;

    public void onEvent(ActionEvent event) {
        action = event;
    }

    private AdsActivity open(String url) {
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "平台公告");
        return Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
    }

    /**
     * The WebView is the first child of the container view.
     */
    private WebView webView(AdsActivity activity) {
        return (WebView) activity.webview_contailer.getChildAt(0);
    }

    @Test
    public void showsThePageWithItsTitleAndGoesBackThroughItsHistory() {
        String url = server.rootUrl() + "files/ad.html";
        AdsActivity ads = open(url);
        assertEquals("平台公告", ads.toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, ads.shareButton.getVisibility());
        assertEquals(url, shadowOf(webView(ads)).getLastLoadedUrl());

        // the user follows a link on the page
        shadowOf(webView(ads)).pushEntryToHistory(url);
        shadowOf(webView(ads)).pushEntryToHistory(url + "#2");
        ads.onBackPressed();
        assertFalse(ads.isFinishing());
        ads.onBackPressed();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void productLinksAskForTheProductAndShareOpensTheShareDialog() {
        EventBus.getDefault().register(this);
        AdsActivity ads = open(server.rootUrl() + "files/ad.html");
        ads.shareButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        // A link with pid=3 is taken over (returns true), posts an ActionEvent with pid 3 and
        // closes the page.
        assertTrue(new AdsWebViewClient(ads).shouldOverrideUrlLoading(webView(ads), "http://127.0.0.1/act?x=1&pid=3"));
        assertEquals(3, action.pid);
        assertTrue(ads.isFinishing());
    }
}
