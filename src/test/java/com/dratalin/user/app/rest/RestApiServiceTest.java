/*
 * Runs the app's REST client against the test backend and checks how failures surface. In one
 * test, a stale login token causes a kick-out. In the other, an ordinary server error is shown
 * without a kick-out.
 */
package com.dratalin.user.app.rest;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.Event.KICKOUTEvent;
import com.dratalin.user.app.bean.UserAccountInfo;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.callback.ResultCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RestApiServiceTest extends AppTestCase {

    /**
     * Records the outcome of a call so waitFor can poll it: onSuccess keeps the entity, and
     * onComplete is counted as failure here.
     */
    static class Result<T> implements ResultCallback<T> {
        T data;
        boolean failed;

        @Override
        public void onSuccess(T entity) {
            data = entity;
        }

        @Override
        public void onComplete() {
            failed = true;
        }
    }

    @Test
    public void callSucceedsThenFailsWithKickOutOnceLoggedInElsewhere() {
        login(MOBILE, PASSWORD);
        // Keeps this device's login JSON, with its token, so it can be put back after the second
        // login.
        String myLogin = SharedPrefs.getInstance().getUser();

        final Result<UserAccountInfo> account = new Result<>();
        RestApiService.getInstance().getUserAccount(new HashMap<String, String>(), account);
        waitFor(() -> account.data != null || account.failed);
        assertNotNull(account.data);

        // the same user logs in on another device: this device's token is stale now
        login(MOBILE, PASSWORD);
        // Restoring the first login makes the next call send the old token.
        SharedPrefs.getInstance().saveCredentials(myLogin, MOBILE, PASSWORD);

        final Result<UserAccountInfo> again = new Result<>();
        RestApiService.getInstance().getUserAccount(new HashMap<String, String>(), again);
        waitFor(() -> again.data != null || again.failed);
        assertTrue(again.failed);
        assertNull(again.data);
        // The kick-out is posted as a sticky event marked as coming from the backend, and a toast
        // explains it; the base class reset clears the bus, so no earlier test's event can satisfy
        // this check.
        KICKOUTEvent kick = EventBus.getDefault().getStickyEvent(KICKOUTEvent.class);
        assertEquals(KICKOUTEvent.From_BACK, kick.from);
        assertEquals("账号已在其它设备上登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorMessageIsShownAndReportedAsFailure() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", MOBILE);
        params.put("password", "wrong1");
        final Result<Object> login = new Result<>();
        // The raw cast lets a Result<Object> take the UserBean callback.
        RestApiService.getInstance().userLogin(params, (ResultCallback) login);
        waitFor(() -> login.failed || login.data != null);
        assertTrue(login.failed);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A wrong password only fails the call and never posts a kick-out.
        assertNull(EventBus.getDefault().getStickyEvent(KICKOUTEvent.class));
    }
}
