/*
 * Checks the link that the share dialog hands to each platform. When signed in, the link carries
 * the invite code and the planner id fetched from the server. When signed out, it is the bare
 * share URL.
 */
package com.dratalin.user.app.share;

import android.content.Intent;
import android.os.Looper;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareHelperTest extends AppTestCase {

    /** The link the share service holds for a platform. */
    private static String link(SHARE_MEDIA platform) {
        // The share service keeps its per-platform content in a private map, so it is read by
        // reflection.
        Map<SHARE_MEDIA, BaseShareContent> contents = ReflectionHelpers.getField(com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share"), "contents");
        return contents.get(platform).targetUrl;
    }

    @Test
    public void toolbarShareLinksThePlannerFidFromTheServerAndReportsSuccess() {
        // The seed user's planner on the server has fid 1.
        UserBean user = login(MOBILE, PASSWORD);
        // the stored planner is out of date; the link must carry the server's
        user.getFinancialPlanner().setFid(99);
        SharedPrefs.getInstance().setUserBean(user);
        AdsActivity ad = Robolectric.buildActivity(AdsActivity.class,
                new Intent().putExtra("url", server.rootUrl() + "files/ad.html")).setup().get();

        ad.shareButton.performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Example: invite code from the login and fid 1, appended as query parameters to
        // shareIndexUrl.
        String expected = RetrofitClient.shareIndexUrl + "?invCode=" + user.getInvitedcode() + "&fid=1";
        // The server's planner arrives asynchronously, so the test waits until the WeChat link
        // carries it; QZone must then hold the same link.
        waitFor(() -> link(SHARE_MEDIA.WEIXIN).equals(expected));
        assertEquals(expected, link(SHARE_MEDIA.QZONE));

        // Picking WeChat closes the dialog and shows the success toast once the looper has run.
        dialog.findViewById(R.id.sns_wx_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutShareLinksThePlainUrl() {
        AdsActivity ad = Robolectric.buildActivity(AdsActivity.class,
                new Intent().putExtra("url", server.rootUrl() + "files/ad.html")).setup().get();
        ad.shareButton.performClick();
        // Without a stored user, no query is added.
        assertEquals(RetrofitClient.shareIndexUrl, link(SHARE_MEDIA.WEIXIN_CIRCLE));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
