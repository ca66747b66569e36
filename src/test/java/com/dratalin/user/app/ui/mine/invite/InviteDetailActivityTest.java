/*
 * Checks the invited-friends list. One fresh user registers, two more register with that user's
 * invite code, and only the second of them buys. The first user then logs in and opens the list.
 * The test reads each row's text views through the adapter and checks the count label. It also
 * checks that finishing hands the count back as result code 1 with a num extra. The text helper is
 * static so the rewards test can reuse it.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InviteDetailActivityTest extends FreshUserTestCase {

    /**
     * Builds a new row view with no convertView and no parent, so it reads what the adapter binds
     * for that row at that moment. The view under id must be a TextView or the cast throws.
     */
    static String text(ListAdapter adapter, int row, int id) {
        View view = adapter.getView(row, null, null);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheInvitedFriendsAndHandsTheCountBack() {
        String mobile = newMobile();
        String code = register(mobile, null).get("invitedcode").getAsString();
        String friendMobile = newMobile();
        register(friendMobile, code);
        buy(register(newMobile(), code));
        login(mobile, PASSWORD);

        final InviteDetailActivity activity = Robolectric.buildActivity(InviteDetailActivity.class).setup().get();
        // Letting 100 ms of main-looper time pass runs posted work before the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> activity.mListView.getAdapter().getCount() == 2);

        ListAdapter adapter = activity.mListView.getAdapter();
        String today = MoneyFormatter.formatDate(System.currentTimeMillis());
        // The masked phone keeps the first three characters and everything from index seven on;
        // 13800001111 becomes 138****1111.
        assertEquals(friendMobile.substring(0, 3) + "****" + friendMobile.substring(7), text(adapter, 0, R.id.tv_1));
        assertEquals(today, text(adapter, 0, R.id.tv_2));
        assertEquals("否", text(adapter, 0, R.id.tv_3));
        assertEquals("*小明", text(adapter, 1, R.id.tv_1));
        assertEquals("是", text(adapter, 1, R.id.tv_3));
        assertEquals("2人", activity.num_invited_people.getText().toString());

        activity.finish();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("num", 0));
    }
}
