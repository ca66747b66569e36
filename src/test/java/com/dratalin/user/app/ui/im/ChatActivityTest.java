/*
 * Robolectric tests of the in-app chat with a financial planner, against both the app's server and
 * a separate IM server. The app side is driven through MainActivity2, the home tab and
 * ChatActivity. The planner side is played by im, which posts forms straight to the IM server
 * using a session from its connect call. chatToken fetches IM tokens through RestApiService and
 * blocks until the callback fills them in. Views are located with find and rows read with row, and
 * message counts are taken at the start because the IM server keeps conversations across tests.
 */
package com.dratalin.user.app.ui.im;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.bean.ChatTokenBean;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.pager.HomePager;
import com.dratalin.user.app.ui.pager.PagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends AppTestCase {

    @Before
    @After
    public void reset() {
        PagerFactory.destroyAll();
        // AccountHelper keeps a static instance. Clearing it by reflection makes each test build a
        // fresh one, so a planner set in one test cannot carry into the next.
        ReflectionHelpers.setStaticField(AccountHelper.class, "instance", null);
    }

    /** A token from the app's server: userType "1" a user, "2" a planner. */
    private static String chatToken(String userId, String userType) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userType", userType);
        // A one-slot array lets the anonymous callback hand the token out, since the callback may
        // only capture effectively final locals. The caller then polls until the slot is filled.
        final String[] token = new String[1];
        RestApiService.getInstance().getChatToken(params, new ResultCallback<ChatTokenBean>() {
            @Override
            public void onSuccess(ChatTokenBean entity) {
                token[0] = entity.getChatToken();
            }

            @Override
            public void onComplete() {
            }
        });
        waitFor(() -> token[0] != null);
        return token[0];
    }

    /** The planner's side of the chat, straight to the IM server. */
    private static JSONObject im(String path, String... params) throws Exception {
        // The IM server base URL comes from the rong.server system property. setDoOutput makes the
        // request a POST with the form as its body.
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("rong.server") + path).openConnection();
        conn.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        // params are name/value pairs, so ("session", "s1", "targetId", "10001") becomes
        // session=s1&targetId=10001. Only the values are URL-encoded, and an odd count throws at
        // params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
        // The \A delimiter matches only at the start of input, so next returns the whole response
        // body as one token for the JSON parser.
        return new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /**
     * Connects as planner 1 (user type 2) and returns the session the IM server hands back.
     */
    private static String plannerSession() throws Exception {
        return im("connect", "token", chatToken("1", "2")).getJSONObject("data").getString("session");
    }

    /** The first view of the type (with the text, when given) in the tree. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // When text is given, the view is cast to TextView, so type must then be a TextView kind.
        // The search is depth-first, checking a parent before its children, and returns the first
        // match or null.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each row is built without a recycled view and must be a TextView. Its text reads sender id,
     * a colon, then the content.
     */
    private static String row(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows)).getText().toString();
    }

    /**
     * The stored token is one the server never issued, so the launch must fetch a real token
     * before it connects. The planner's message then lights the home badge.
     */
    @Test
    public void chatWithPlannerConnectsWithAServerTokenAfterOneItNeverIssued() throws Exception {
        login(MOBILE, PASSWORD);
        SharedPrefs.getInstance().setChatToken("never-issued");
        String planner = plannerSession();
        // earlier tests of the run may have left messages in this conversation
        int before = im("messages", "session", planner, "targetId", "10001").getJSONArray("data").length();
        im("send", "session", planner, "targetId", "10001", "type", "text", "content", "您好，我是您的理财师");

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        HomePager home = (HomePager) PagerFactory.getPager(main, PagerFactory.HOME_TAB);
        waitFor(() -> home.unreadBadge.getVisibility() == View.VISIBLE);
        assertNotEquals("never-issued", SharedPrefs.getInstance().getChatToken());

        home.messageLayout.performClick();
        // under a Turkish locale "private" upper-cases with a dotted İ; the link opens all the same
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        ChatActivity chat;
        try {
            chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("张伟", chat.toolbarTitle.getText().toString());
        View screen = chat.getWindow().getDecorView();
        ListView rows = find(screen, ListView.class, null);
        // The new message sits at index before, after any older ones left by earlier tests.
        // Reading it clears the home badge.
        waitFor(() -> rows.getAdapter().getCount() == before + 1);
        assertEquals("1: 您好，我是您的理财师", row(rows, before));
        waitFor(() -> home.unreadBadge.getVisibility() != View.VISIBLE);

        find(screen, EditText.class, null).setText("想了解新手专享");
        // The sent text appears as row before + 1 under user id 10001, and the IM server stores it
        // at the same index.
        find(screen, Button.class, "发送").performClick();
        waitFor(() -> rows.getAdapter().getCount() == before + 2);
        assertEquals("10001: 想了解新手专享", row(rows, before + 1));
        JSONArray seen = im("messages", "session", planner, "targetId", "10001").getJSONArray("data");
        assertEquals("想了解新手专享", seen.getJSONObject(before + 1).getString("content"));

        // the planner's reply shows in the open chat without any action on it
        im("send", "session", planner, "targetId", "10001", "type", "text", "content", "年化10%，一万元起");
        waitFor(() -> rows.getAdapter().getCount() == before + 3);
        assertEquals("1: 年化10%，一万元起", row(rows, before + 2));
    }

    /**
     * Counts token, connect and planner calls from this point, so the assertions below see only
     * this launch's calls.
     */
    @Test
    public void oneImSessionPerSignInAndASignOutEndsIt() throws Exception {
        login(MOBILE, PASSWORD);
        int tokens = server.calls("user/getChartUserTokenInfo.do");
        int connects = server.calls("connect");
        int planners = server.calls("financialplanner/myFinancial.do");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // the launch's planner refresh posts a LoginEvent while the IM connect is under way
        waitFor(() -> server.calls("financialplanner/myFinancial.do") > planners && RongIM.getInstance().getRongIMClient() != null);
        // The LoginEvent from the planner refresh arrives during the connect, yet there is exactly
        // one token fetch and one connect, so both sign-in signals share one IM session.
        assertEquals(tokens + 1, server.calls("user/getChartUserTokenInfo.do"));
        assertEquals(connects + 1, server.calls("connect"));
        // the chat opened from home keeps planner 1 for the chat helpers
        HomePager home = (HomePager) PagerFactory.getPager(main, PagerFactory.HOME_TAB);
        home.messageLayout.performClick();
        Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> ReflectionHelpers.getField(AccountHelper.getInstance(), "financialPlanner") != null);

        // Signing out drops the IM client. Signing in as user 2 and refreshing the planner brings
        // the client back, and the chat link then carries planner 2's title.
        UserManager.logout(main);
        assertNull(RongIM.getInstance().getRongIMClient());
        UserBean other = login("13900000002", PASSWORD);
        UserManager.refreshFinancialPlanner(main);
        waitFor(() -> RongIM.getInstance().getRongIMClient() != null);
        home.messageLayout.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("李娜", open.getData().getQueryParameter("title"));
        View screen = Robolectric.buildActivity(ChatActivity.class, open).setup().get().getWindow().getDecorView();
        ListView rows = find(screen, ListView.class, null);
        find(screen, EditText.class, null).setText("您好");
        find(screen, Button.class, "发送").performClick();
        String mine = other.getUid() + ": 您好";
        // The check is on the last row rather than a fixed index, since no count was taken before
        // this send.
        waitFor(() -> rows.getAdapter().getCount() > 0 && mine.equals(row(rows, rows.getAdapter().getCount() - 1)));
        // Planner 2 connects with its own token and reads the conversation with this user, whose
        // newest message must be the one just sent.
        JSONArray toPlanner2 = im("messages", "session", im("connect", "token", chatToken("2", "2")).getJSONObject("data")
                .getString("session"), "targetId", "" + other.getUid()).getJSONArray("data");
        assertEquals("您好", toPlanner2.getJSONObject(toPlanner2.length() - 1).getString("content"));
    }

    @Test
    public void unreadDotAndKickOutArriveWhileTheMainScreenIsOpen() throws Exception {
        // user 2 and planner 2: a conversation no other test writes to
        UserBean user = login("13900000002", PASSWORD);
        UserManager.refreshFinancialPlanner(HXXCApplication.getInstance());
        waitFor(() -> SharedPrefs.getInstance().getUserBean().getFinancialPlanner() != null);
        String planner = im("connect", "token", chatToken("2", "2")).getJSONObject("data").getString("session");
        // Waiting for another unread call shows the main screen has asked the server before the
        // planner writes.
        int unreadCalls = server.calls("unread");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        HomePager home = (HomePager) PagerFactory.getPager(main, PagerFactory.HOME_TAB);
        waitFor(() -> server.calls("unread") > unreadCalls);

        im("send", "session", planner, "targetId", "" + user.getUid(), "type", "text", "content", "本周有新产品");
        waitFor(() -> home.unreadBadge.getVisibility() == View.VISIBLE);

        // the same account connects on another device
        im("connect", "token", chatToken("" + user.getUid(), "1"));
        // A connect with the user's own token from elsewhere ends this session: the stored user
        // becomes empty and the toast reports a login on another device.
        waitFor(() -> SharedPrefs.getInstance().getUser().isEmpty());
        assertEquals("账号已在其它设备上登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placePickedOnTheMapIsSentOnceLocatingIsAllowed() throws Exception {
        login(MOBILE, PASSWORD);
        // The user's token (id 10001, type 1) is stored in advance, and the chat is opened
        // straight from a rong link to planner 1.
        SharedPrefs.getInstance().setChatToken(chatToken("10001", "1"));
        String planner = plannerSession();
        int before = im("messages", "session", planner, "targetId", "10001").getJSONArray("data").length();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.dratalin.user.app/conversation/private?targetId=1"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        waitFor(() -> RongIM.getInstance().getRongIMClient() != null);
        View screen = chat.getWindow().getDecorView();
        find(screen, Button.class, "位置").performClick();
        AMAPLocationActivity map = Robolectric.buildActivity(AMAPLocationActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();

        // not located without the permission: the dialog asks for it, and sending fails
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, shadowOf(map).getLastRequestedPermission().requestCode);
        map.rightButton.performClick();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // Robolectric does not deliver permission results itself, so the grant is recorded on the
        // shadow application and the callback is called by hand with the same code, 101.
        shadowOf(map.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // the user drags the map to another place
        map.aMap.moveCamera(com.amap.api.maps2d.CameraUpdateFactory.changeLatLng(new LatLng(31.2397, 121.4998)));
        map.rightButton.performClick();
        assertTrue(map.isFinishing());

        ListView rows = find(screen, ListView.class, null);
        waitFor(() -> rows.getAdapter().getCount() == before + 1);
        // The row shows the map centre with six decimals, so 31.2397 becomes 31.239700. The server
        // copy has type location, and its content starts with the plain coordinates followed by
        // further fields.
        assertEquals("[位置] 31.239700,121.499800", row(rows, before));
        JSONObject sent = im("messages", "session", planner, "targetId", "10001").getJSONArray("data").getJSONObject(before);
        assertEquals("location", sent.getString("type"));
        assertTrue(sent.getString("content").startsWith("31.2397,121.4998,"));
    }
}
