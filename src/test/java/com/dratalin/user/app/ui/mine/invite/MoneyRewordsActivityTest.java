/*
 * Checks the rewards list. A fresh user has two invitees and only the second buys. After the user
 * logs in, the list holds one row and the total reads 50元. Row text is read with the detail test's
 * text helper.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.os.Looper;
import android.widget.ListAdapter;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static com.dratalin.user.app.ui.mine.invite.InviteDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoneyRewordsActivityTest extends FreshUserTestCase {

    @Test
    public void listsTheRewardsOfTheFriendsWhoPaid() {
        String mobile = newMobile();
        String code = register(mobile, null).get("invitedcode").getAsString();
        register(newMobile(), code);
        buy(register(newMobile(), code));
        login(mobile, PASSWORD);

        final MoneyRewordsActivity activity = Robolectric.buildActivity(MoneyRewordsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The total label is the wait condition because the list is filled from a server reply
        // after setup. The total shows no decimals, while the row below shows 50.0元.
        waitFor(() -> "50元".equals(activity.num_rewords.getText().toString()));

        ListAdapter adapter = activity.mListView.getAdapter();
        // There is one row although two friends registered, because the friend who did not buy
        // gets no reward row.
        assertEquals(1, adapter.getCount());
        assertEquals("*小明", text(adapter, 0, R.id.tv_1));
        assertEquals(MoneyFormatter.formatDate(System.currentTimeMillis()), text(adapter, 0, R.id.tv_2));
        assertEquals("50.0元", text(adapter, 0, R.id.tv_3));
    }
}
