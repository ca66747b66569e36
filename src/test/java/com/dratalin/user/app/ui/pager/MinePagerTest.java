/*
 * Robolectric tests of the account tab (MinePager) as MainActivity2 shows it, under a Chinese
 * locale. Each test signs a user in through inherited helpers, opens the tab with openTab, and
 * then either waits for the request-filled views or runs the main looper before it asserts. The
 * tests check the totals and greeting, the menu and header navigation, the signed-out tab, and a
 * header that follows a gender change made on the profile screen. Because PagerFactory hands back
 * the same tab object, closeTabs runs after every test and is also called mid-test when a new tab
 * is needed.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.UserAccountInfo;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.mine.AccountSafeActivity;
import com.dratalin.user.app.ui.mine.FinancialActivity;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;
import com.dratalin.user.app.ui.mine.MessageActivity;
import com.dratalin.user.app.ui.mine.MyBankCardActivity;
import com.dratalin.user.app.ui.mine.RedPackageActivity;
import com.dratalin.user.app.ui.mine.TransactionRecordActivity;
import com.dratalin.user.app.ui.mine.UserInfoActivity;
import com.dratalin.user.app.ui.mine.UserOrderListActivity;
import com.dratalin.user.app.ui.mine.invite.InviteFriendActivity;
import com.dratalin.user.app.ui.mine.more.MoreActivity;
import com.dratalin.user.app.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a phone set to Chinese, as the app's users have it. */
@Config(qualifiers = "zh-rCN")
public class MinePagerTest extends FreshUserTestCase {

    /** The tabs are cached across activities; each test ends without them. */
    @After
    public void closeTabs() {
        PagerFactory.destroyAll();
    }

    private static MinePager openTab() {
        // The "item" extra goes to MainActivity2, and PagerFactory is then asked for MINE_TAB with
        // that activity; the result is cast, so any other pager type would throw
        // ClassCastException here.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, new Intent().putExtra("item", 3)).setup().get();
        return (MinePager) PagerFactory.getPager(main, PagerFactory.MINE_TAB);
    }

    /** A new user who bought 10000 yuan today, signed in. */
    private static void signInBuyer() {
        // register is called with no second argument, and buy uses the account it returns; the
        // 10,000.00 total that later tests wait for comes from this purchase.
        String mobile = newMobile();
        buy(register(mobile, null));
        login(mobile, PASSWORD);
    }

    @Test
    public void showsTheStoredUserAndTheAccountTotals() {
        signInBuyer();
        MinePager tab = openTab();
        // Assets arrive from a request, so the test waits for the formatted text, with a thousands
        // separator and two decimals, instead of reading it at once.
        waitFor(() -> "10,000.00".equals(tab.assets.getText().toString()));
        assertEquals("0.00", tab.earn_today.getText().toString());
        assertEquals("0.00", tab.earn_all.getText().toString());
        // a loss keeps its minus sign and loses the yen sign
        UserAccountInfo loss = new UserAccountInfo();
        loss.tatalCapital = 10000;
        loss.todayProfit = -12.5;
        loss.cumulativeProfit = 3;
        // showAccountInfo is fed a hand-made UserAccountInfo with no request behind it: -12.5 must
        // show as -12.50 and 3 as 3.00, both with two decimals.
        tab.showAccountInfo(loss);
        assertEquals("-12.50", tab.earn_today.getText().toString());
        assertEquals("3.00", tab.earn_all.getText().toString());
        assertEquals("王小明", tab.name_text.getText().toString());
        assertEquals(" 先生，您好!", tab.name_text_hello.getText().toString());
        assertTrue(tab.last_login_time_text.getText().toString().matches("上次登录时间:\\d{4}-.+"));
        // Two seconds of looper time let any queued refresh callbacks run, so the spinner check
        // sees the settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tab.refreshLayout.isRefreshing());
    }

    @Test
    public void menuOpensItsNineScreensAndTheHeaderTheProfile() {
        login(MOBILE, PASSWORD);
        MinePager tab = openTab();
        // Idling lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and the loop would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        Class<?>[] screens = {UserOrderListActivity.class, TransactionRecordActivity.class, FinancialActivity.class,
                MyBankCardActivity.class, RedPackageActivity.class, InviteFriendActivity.class, AccountSafeActivity.class,
                MessageActivity.class, MoreActivity.class};
        // The array order must match adapter positions 0 to 8. getNextStartedActivity removes the
        // intent it returns, so each pass sees only the start its own click caused.
        for (int i = 0; i < screens.length; i++) {
            tab.recyclerview.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(tab.activity).getNextStartedActivity().getComponent().getClassName());
        }
        tab.user_info_layout.performClick();
        // The header starts the profile for a result, so its intent is read from the for-result
        // queue and not from getNextStartedActivity.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(tab.activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void signedOutTabAsksNothingAndLeavesNoSpinner() {
        login(MOBILE, PASSWORD);
        MinePager tab = openTab();
        waitFor(() -> "0.00".equals(tab.assets.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The logout happens while the tab stays open, and the spinner must not be left running
        // afterwards.
        UserManager.logout(tab.activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tab.refreshLayout.isRefreshing());

        // Dropping the held tab makes openTab build a new one for the signed-out state, whose name
        // text must stay empty.
        closeTabs();
        MinePager signedOut = openTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", signedOut.name_text.getText().toString());
        assertFalse(signedOut.refreshLayout.isRefreshing());
    }

    @Test
    public void headerFollowsAProfileChange() {
        signInBuyer();
        MinePager tab = openTab();
        waitFor(() -> "10,000.00".equals(tab.assets.getText().toString()));

        // The profile screen runs beside the open tab; the test changes the gender through the
        // picker dialog that the gender row opens.
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        profile.get().findViewById(R.id.gender_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheel_view_wv)).setSeletion(1);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.sure).performClick();
        waitFor(() -> !picker.isShowing());
        // The profile screen is destroyed before the final wait, so the new greeting has to reach
        // the tab, which stays open throughout.
        profile.pause().stop().destroy();

        waitFor(() -> " 女士，您好!".equals(tab.name_text_hello.getText().toString()));
    }
}
