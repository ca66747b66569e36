/*
 * Checks the invite-rules screen after a login. It collects the text covered by foreground-color
 * spans that use the invite highlight color in two text views, then clicks the invite button and
 * expects a share dialog that is showing. markedText joins every span range whose color matches
 * exactly, in the order getSpans returns them. Text in any other color is left out, so a span with
 * the wrong color yields an empty string.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.R;
import com.dratalin.user.app.share.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActionRulesActivityTest extends AppTestCase {

    @Test
    public void marksTheButtonAndTheRewardInTheRulesAndShares() {
        login(MOBILE, PASSWORD);
        ActionRulesActivity activity = Robolectric.buildActivity(ActionRulesActivity.class).setup().get();

        int marked = activity.getResources().getColor(R.color.invite_friend_text);
        assertEquals("【立即邀请】", markedText((Spanned) activity.tv_1.getText(), marked));
        assertEquals("红包", markedText((Spanned) activity.tv_2.getText(), marked));

        activity.btn_invite_friend.performClick();
        // The click's work may be posted to the main looper, and idling runs it before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
    }

    private static String markedText(Spanned text, int color) {
        StringBuilder marked = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == color) {
                marked.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
            }
        }
        return marked.toString();
    }
}
