/*
 * Checks the invite screen. The first test registers a user plus one invitee and checks the code
 * and invite count shown. It then opens the share dialog and reads, through reflection, the
 * contents map held by the share service, checking that each target got a link carrying this code
 * and that the linked page renders. The second test clicks each entry and checks the activity it
 * starts. It then feeds a result back to confirm the count label takes the number returned by the
 * detail list.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareDialog;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendActivityTest extends FreshUserTestCase {

    @Test
    public void showsTheCodeAndTheCountAndSharesTheInviteLink() {
        String mobile = newMobile();
        final String code = register(mobile, null).get("invitedcode").getAsString();
        register(newMobile(), code);
        login(mobile, PASSWORD);

        final InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        assertEquals(code, activity.tv_my_invite_code.getText().toString());
        waitFor(() -> "邀请了1人".equals(activity.detail_invite_num.getText().toString()));

        activity.btn_invite_friend.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        // what the share targets got: the share page with this user's invite code
        Map<?, BaseShareContent> shared = ReflectionHelpers.getField(
                com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share"), "contents");
        // The contents may be filled after the dialog shows, so the test waits for at least one
        // entry; with an empty map the loop below would check nothing.
        waitFor(() -> !shared.isEmpty());
        for (BaseShareContent content : shared.values()) {
            // Only the prefix up to fid= is fixed; what follows fid= is not checked. The URL
            // itself is the failure message.
            assertTrue(content.targetUrl, content.targetUrl.startsWith(RetrofitClient.shareIndexUrl + "?invCode=" + code + "&fid="));
            assertTrue(page(content.targetUrl).contains("<h3>好友邀你来拿红包</h3>"));
        }
    }

    @Test
    public void opensTheRulesTheInvitedListAndTheRewardsAndTakesTheListsCount() {
        login(MOBILE, PASSWORD);
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();

        activity.action_rule.performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), rules.getComponent().getClassName());
        // The rules open in the generic web screen, which gets the rules URL and a title as
        // extras, and the page fetched from that URL is checked as well.
        assertEquals(RetrofitClient.rulesAppUrl, rules.getStringExtra("url"));
        assertEquals("邀请规则", rules.getStringExtra("title"));
        assertTrue(page(rules.getStringExtra("url")).contains("<h3>邀请规则</h3>"));

        // The main looper is idled around each click so one start is drained before the next;
        // getNextStartedActivity takes the started intents off in order.
        shadowOf(Looper.getMainLooper()).idle();
        activity.money_rewords.performClick();
        assertEquals(MoneyRewordsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        activity.ll_detail_invite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Result code 1 with a num extra is what the detail screen sends on finish, and the label
        // then shows the 5 taken from that extra.
        shadowOf(activity).receiveResult(detail, 1, new Intent().putExtra("num", 5));
        assertEquals("邀请了5人", activity.detail_invite_num.getText().toString());
    }
}
