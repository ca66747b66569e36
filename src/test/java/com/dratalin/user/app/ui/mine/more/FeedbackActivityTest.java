/*
 * Checks feedback sending against the test server. Blank input is refused with a toast and stores
 * nothing. Real text disables the button while it is sent, then the screen finishes and the text
 * appears in the server's feedback store.
 */
package com.dratalin.user.app.ui.mine.more;

import android.os.Looper;

import com.dratalin.user.app.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTestCase {

    @Test
    public void sendsTheFeedbackToTheServer() {
        login(MOBILE, PASSWORD);
        final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The store size before submitting is the baseline, so the refusal is checked as no change
        // rather than against an exact count.
        int stored = server.feedback().size();

        // Spaces alone count as empty input and get the prompt toast.
        activity.et_content.setText("   ");
        activity.submit_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.feedback().size());

        // nanoTime makes the text unique, so contains can only match this submission.
        String text = "希望增加定期提醒 " + System.nanoTime();
        activity.et_content.setText(text);
        activity.submit_btn.performClick();
        assertFalse(activity.submit_btn.isEnabled());
        waitFor(activity::isFinishing);
        assertEquals("意见提交成功,谢谢您的建议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback().contains(text));
        // After success the button is enabled again.
        assertTrue(activity.submit_btn.isEnabled());
    }
}
