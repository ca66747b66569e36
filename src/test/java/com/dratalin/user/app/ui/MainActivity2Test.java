/*
 * Robolectric tests of the main tabbed screen, run against the test server and the sign-in helpers
 * inherited from AppTestCase. Each test builds MainActivity2 through start, which can pass the tab
 * index as the "item" extra. The test then drives the screen with clicks, key events, EventBus
 * posts and push-click callbacks. Results are read from the ViewPager's current item, the pagers
 * PagerFactory returns, the intent the activity started next, toasts and dialogs, and the server's
 * per-endpoint call counts. Several tests sign in or out partway through, so the order of steps
 * inside a test matters.
 */
package com.dratalin.user.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.Event.IMPushEvent;
import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.Event.PushEvent;
import com.dratalin.user.app.Event.UnreadMessageEvent;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.pager.HomePager;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.ui.user.LoginActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivity2Test extends AppTestCase {

    /**
     * Builds, creates, starts and resumes the activity. A null item leaves the extra out rather
     * than putting a default, so the screen opens on the tab it picks by itself, which the tests
     * below expect to be index 0.
     */
    private MainActivity2 start(Integer item) {
        Intent intent = new Intent();
        if (item != null) {
            intent.putExtra("item", item);
        }
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class, intent).setup();
        waitFor(() -> true);
        return controller.get();
    }

    private static String started(MainActivity2 main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /**
     * Signed in and opened on index 3, the adapter holds four tabs and only the shown one has
     * loaded: the mine tab is loaded, the product tab is not until it is selected.
     */
    @Test
    public void tabsLoadOnFirstShowAndFollowTheItemExtraAndMainEvents() {
        login(MOBILE, PASSWORD);
        MainActivity2 main = start(3);
        android.support.v4.view.ViewPager pager = main.findViewById(com.dratalin.user.app.R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        assertTrue(PagerFactory.getPager(main, PagerFactory.MINE_TAB).isLoaded);
        assertFalse(PagerFactory.getPager(main, PagerFactory.PRODUCT_TAB).isLoaded);

        // The MainEvent is handled during post, since the page index and the product tab's loaded
        // flag are asserted with no wait in between.
        EventBus.getDefault().post(new MainEvent(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(PagerFactory.getPager(main, PagerFactory.PRODUCT_TAB).isLoaded);
        android.widget.ListView products = PagerFactory.getPager(main, 1).getRootView().findViewById(com.dratalin.user.app.R.id.listview);
        // The product list fills asynchronously from the test server, so this polls until its
        // adapter reaches four rows.
        waitFor(() -> products.getAdapter().getCount() == 4);
    }

    /**
     * There is no login here, so clicking the mine indicator (child 3) does not switch tabs. It
     * starts LoginActivity with from=3, and the pager stays on 0 until that login finishes.
     */
    @Test
    public void mineTabAsksSignedOutUsersToLogInAndShowsAfterIt() {
        MainActivity2 main = start(null);
        android.support.v4.view.ViewPager pager = main.findViewById(com.dratalin.user.app.R.id.viewpager);
        ((android.view.ViewGroup) main.findViewById(com.dratalin.user.app.R.id.indicator)).getChildAt(3).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("from", 0));
        assertEquals(0, pager.getCurrentItem());

        // The captured login intent is replayed into a real LoginActivity so the from extra
        // reaches it; once it finishes, the main screen has moved to tab 3.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((android.widget.EditText) activity.findViewById(com.dratalin.user.app.R.id.account)).setText(MOBILE);
        ((android.widget.EditText) activity.findViewById(com.dratalin.user.app.R.id.password)).setText(PASSWORD);
        activity.findViewById(com.dratalin.user.app.R.id.login).performClick();
        waitFor(activity::isFinishing);
        assertEquals(3, pager.getCurrentItem());

        // a sign-out from the profile the tab opened leaves the tab, which then asks for the login again
        main.findViewById(com.dratalin.user.app.R.id.user_info_layout).performClick();
        // The profile is opened for a result, so its intent comes from the for-result queue rather
        // than getNextStartedActivity.
        android.app.Activity profile = Robolectric.buildActivity(com.dratalin.user.app.ui.mine.UserInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        profile.findViewById(com.dratalin.user.app.R.id.exit_login_btn).performClick();
        // Confirms the sign-out in the profile's dialog. The main screen drops back to tab 0
        // without being rebuilt, and the mine tab asks for a login again.
        ShadowDialog.getLatestDialog().findViewById(com.dratalin.user.app.R.id.tv_queding).performClick();
        assertEquals(0, pager.getCurrentItem());
        ((android.view.ViewGroup) main.findViewById(com.dratalin.user.app.R.id.indicator)).getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts device uploads from this point, so calls made by earlier tests are ignored. A push
     * token is saved under umeng_push even when signed out, but it is not sent.
     */
    @Test
    public void pushDeviceTokenIsUploadedAtASignedInLaunchAndAfterASignIn() {
        int uploads = server.calls("user/updateUserDevice.do");
        MainActivity2 main = start(null);
        String token = main.getSharedPreferences("umeng_push", 0).getString("device_token", null);
        assertNotNull(token);
        assertEquals("not while signed out", uploads, server.calls("user/updateUserDevice.do"));

        // Signing in and refreshing the planner uploads the saved token for this account once. A
        // new launch while signed in uploads it again, so the count ends at uploads + 2.
        login(MOBILE, PASSWORD);
        com.dratalin.user.app.UserManager.refreshFinancialPlanner(main);
        waitFor(() -> token.equals(server.deviceToken(MOBILE)));
        assertEquals(uploads + 1, server.calls("user/updateUserDevice.do"));
        start(null);
        waitFor(() -> server.calls("user/updateUserDevice.do") == uploads + 2);
    }

    /**
     * Two back presses in a row: the first only shows the exit toast and keeps the activity, the
     * second finishes it.
     */
    @Test
    public void doubleBackExits() {
        MainActivity2 main = start(null);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * Push clicks carry their target in the page extra. Page 4 while signed out goes to
     * LoginActivity with to=RedPackageActivity and from=3, and page 5 opens the data URL in
     * AdsActivity.
     */
    @Test
    public void pushClicksAreRoutedByPageAndThenDropped() {
        MainActivity2 main = start(null);
        Map<String, String> extras = new HashMap<>();
        extras.put("page", "4");
        PushAgent.getInstance(main).notificationClicked(extras);
        waitFor(() -> true);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("RedPackageActivity", login.getStringExtra("to"));
        assertEquals(3, login.getIntExtra("from", 0));

        // The extras map is reused, so the data entry is still present for the later page 1 click.
        extras.put("page", "5");
        extras.put("data", "http://127.0.0.1/notice");
        PushAgent.getInstance(main).notificationClicked(extras);
        waitFor(() -> true);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice", page.getStringExtra("url"));

        extras.put("page", "1");
        PushAgent.getInstance(main).notificationClicked(extras);
        // The main looper is advanced 300 ms of clock time so that work posted or delayed by the
        // page 1 click runs before the pager is read. The sticky PushEvent must then be gone, so
        // it cannot be delivered again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        android.support.v4.view.ViewPager pager = main.findViewById(com.dratalin.user.app.R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertNull("the sticky push is removed", EventBus.getDefault().getStickyEvent(PushEvent.class));
    }

    /**
     * A sticky IMPushEvent while signed out starts LoginActivity.
     */
    @Test
    public void imPushOpensTheChatWhenSignedInElseLogin() {
        MainActivity2 main = start(null);
        EventBus.getDefault().postSticky(new IMPushEvent());
        waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(), started(main));

        login(MOBILE, PASSWORD);
        // The activity's user field is set from SharedPrefs by hand, and the planner is fetched
        // first. With both in place, the second event opens the private conversation link for
        // targetId 1 instead of the login screen.
        main.user = SharedPrefs.getInstance().getUser();
        com.dratalin.user.app.UserManager.refreshFinancialPlanner(main);
        waitFor(() -> SharedPrefs.getInstance().getUserBean().getFinancialPlanner() != null);
        EventBus.getDefault().postSticky(new IMPushEvent());
        waitFor(() -> true);
        assertTrue(started(main).startsWith("rong://com.dratalin.user.app/conversation/private?targetId=1"));
    }

    /**
     * An unread count of 2 from the event bus shows the home badge before the kick-out.
     */
    @Test
    public void kickOutLogsOutAndTheUnreadBadgeFollowsTheCount() {
        login(MOBILE, PASSWORD);
        com.dratalin.user.app.UserManager.refreshFinancialPlanner(com.dratalin.user.app.HXXCApplication.getInstance());
        waitFor(() -> SharedPrefs.getInstance().getUserBean().getFinancialPlanner() != null);
        MainActivity2 main = start(0);
        HomePager home = (HomePager) PagerFactory.getPager(main, PagerFactory.HOME_TAB);
        EventBus.getDefault().post(new UnreadMessageEvent(2));
        assertEquals(View.VISIBLE, home.unreadBadge.getVisibility());

        // the same account signs in on another device; the next request here is refused with -2
        String myLogin = SharedPrefs.getInstance().getUser();
        // The second login opens another session for the same account. saveCredentials then puts
        // the first session back as the app's own, so the mine tab's loadData sends the older one.
        login(MOBILE, PASSWORD);
        SharedPrefs.getInstance().saveCredentials(myLogin, MOBILE, PASSWORD);
        PagerFactory.getPager(main, PagerFactory.MINE_TAB).loadData();
        // After the refusal, both the stored user string and main.user are empty, yet the user id
        // stays MOBILE and the unread badge is hidden.
        waitFor(() -> SharedPrefs.getInstance().getUser().isEmpty());
        assertEquals("", main.user);
        assertEquals(MOBILE, SharedPrefs.getInstance().getUserId());
        assertEquals(View.INVISIBLE, home.unreadBadge.getVisibility());
    }

    /**
     * On launch the update check finds a newer version, so an update dialog appears with its
     * cancel button visible.
     */
    @Test
    public void newerVersionShowsTheUpdateDialogAndAForcedOneBlocksBack() {
        MainActivity2 main = start(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(com.dratalin.user.app.R.id.btn_cancle));
        assertEquals(View.VISIBLE, dialog.findViewById(com.dratalin.user.app.R.id.btn_cancle).getVisibility());

        // Here an isForceUpdate of 0 is the forced case. showUpdate hides the cancel button, and
        // neither the sure button nor a back key closes the dialog.
        AppUpdateBean forced = new AppUpdateBean();
        forced.isForceUpdate = 0;
        forced.versionCode = "2.0";
        forced.contents = "a;b";
        forced.url = "http://127.0.0.1/app.apk";
        main.showUpdate(forced);
        waitFor(() -> true);
        assertEquals(View.GONE, main.dialog.findViewById(com.dratalin.user.app.R.id.btn_cancle).getVisibility());
        main.dialog.findViewById(com.dratalin.user.app.R.id.btn_sure).performClick();
        main.dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.dialog.isShowing());
    }
}
