/*
 * Tests of the red packet screen, each for its own new investor set up before it. The setup spends
 * one of the two register packets on a second order, so the unused, used and expired tabs hold
 * one, one and no packet. Tabs are switched by tapping their titles in mIndicator, and their pages
 * are read from the activity's private pages list. Tapping an unused packet finishes the screen
 * and moves MainActivity2's pager to the products tab.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.pager.BasePager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RedPackageActivityTest extends RecordsTestCase {

    /** A new investor: of the two register packets, the 50 yuan one used on an order, the 200 yuan one not. */
    @Before
    public void investorWithOneUsedPacket() {
        String mobile = newMobile();
        JsonObject user = register(mobile, null);
        // buy binds the card and pays a first order without a packet; pay below adds a second
        // order.
        buy(user);
        String redId = null;
        // Status 0 lists the packets not yet used, and the id of the one worth 50 is kept. If none
        // is found, redId stays null and pay sends an empty redId.
        for (JsonElement packet : post("user_capital/getUserCapitals.do", "uid", user.get("uid").getAsString(), "status", "0").getAsJsonArray()) {
            if (packet.getAsJsonObject().get("money").getAsInt() == 50) {
                redId = packet.getAsJsonObject().get("id").getAsString();
            }
        }
        pay(user, redId);
        // Logs in again so the screens read this user.
        login(mobile, PASSWORD);
    }

    /** Taps the tab's title; answers the tab's page. */
    private static View shownTab(RedPackageActivity activity, int tab) {
        activity.mIndicator.getChildAt(tab).performClick();
        // pages is a private field read by name through reflection, so renaming it breaks this
        // helper.
        List<BasePager> pages = ReflectionHelpers.getField(activity, "pages");
        return pages.get(tab).getRootView();
    }

    private static RecyclerView shownList(RedPackageActivity activity, int tab) {
        return (RecyclerView) shownTab(activity, tab).findViewById(R.id.recyclerview);
    }

    private static String money(RecyclerView list, int row) {
        // Needs the row already bound, so callers settle on findViewHolderForAdapterPosition
        // first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_package_money)).getText().toString();
    }

    @Test
    public void packetsListedByStatus() {
        RedPackageActivity activity = start(RedPackageActivity.class, new Intent());
        assertEquals("未使用", ((TextView) activity.mIndicator.getChildAt(0)).getText().toString());
        RecyclerView unused = shownList(activity, 0);
        settle(() -> unused.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, unused.getAdapter().getItemCount());
        assertEquals("200", money(unused, 0));

        RecyclerView used = shownList(activity, 1);
        settle(() -> used.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals("50", money(used, 0));

        View expired = shownTab(activity, 2);
        // An empty tab shows empty_view rather than rows, so its visibility marks the load as
        // done.
        settle(() -> expired.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) expired.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** Tapping a used packet does nothing; tapping an unused one closes the list on the products tab. */
    @Test
    public void usingAnUnusedPacketLeadsToProductsTab() {
        // MainActivity2 is started first so the tab switch the packet screen causes can be seen on
        // its pager.
        MainActivity2 main = start(MainActivity2.class, new Intent());
        ViewPager tabs = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(0, tabs.getCurrentItem());
        RedPackageActivity activity = start(RedPackageActivity.class, new Intent());

        RecyclerView used = shownList(activity, 1);
        settle(() -> used.findViewHolderForAdapterPosition(0) != null);
        used.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Even after settle, a tap on a used packet leaves the screen open.
        assertFalse(activity.isFinishing());

        RecyclerView unused = shownList(activity, 0);
        settle(() -> unused.findViewHolderForAdapterPosition(0) != null);
        unused.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Finishing is checked at once, before settle, while the pager switch is read only after
        // settle.
        assertTrue(activity.isFinishing());
        settle();
        assertEquals(1, tabs.getCurrentItem());
    }
}
