/*
 * Base for the user-screen tests. It registers an Events recorder on the default EventBus before
 * each test, so lastEvent can look up posted events. Its static helpers open screens and click
 * views and then drain the main looper, build intents from name and value pairs, and wait for the
 * next started screen. They also make fresh mobile numbers and get SMS codes and accounts through
 * the app's RestApiService. waitFor and server are inherited from AppTestCase.
 */
package com.dratalin.user.app.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.rest.callback.ResultCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the login, registration and recovery tests: screens, clicks, the events on the bus,
 * new mobile numbers and SMS codes read from the backend stand-in.
 */
public abstract class UserTestCase extends AppTestCase {
    /**
     * Seeded from the clock and kept below 100000000 so it fits the eight digits that follow the
     * "137" prefix.
     */
    private static long nextMobile = System.nanoTime() % 100000000L;

    /** Every event posted on the bus during the test. */
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        /**
         * greenrobot EventBus delivers to methods named onEvent by parameter type, so an Object
         * parameter receives every event posted.
         */
        public void onEvent(Object event) {
            posted.add(event);
        }
    }

    protected final Events events = new Events();

    @Before
    public void listenToBus() {
        EventBus.getDefault().register(events);
    }

    <T> T lastEvent(Class<T> type) {
        // Scans the whole list and keeps overwriting the match, so the result is the most recent
        // event of the type, or null if none was posted.
        T last = null;
        for (Object event : events.posted) {
            if (type.isInstance(event)) {
                last = type.cast(event);
            }
        }
        return last;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work posted to the main thread during create, start and resume before
        // the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read as name and value pairs, so the array must have an even length; a
        // trailing name without a value throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start another one and returns that intent. */
    static Intent nextStarted(final Activity activity) {
        // Polls with peek so the intent is not used up while waiting; only the final get removes
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static synchronized String newMobile() {
        // For example a counter of 42 gives "13700000042"; synchronized so two callers never take
        // the same value, and the modulo keeps the number at eight digits after wrapping.
        return "137" + String.format("%08d", nextMobile++ % 100000000L);
    }

    /** Has the server send an SMS code of the type (through the app's REST client) and reads it there. */
    static String smsCode(String mobile, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda
        // reads.
        final boolean[] sent = {false};
        RestApiService.getInstance().getMobileVcode(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String transId) {
                sent[0] = true;
            }

            @Override
            public void onComplete() {
                // The test fails if onComplete is called, so only a delivery through onSuccess
                // counts as a sent code.
                fail("code refused");
            }
        });
        waitFor(() -> sent[0]);
        // The code is read back only after the send has succeeded.
        return server.lastSmsCode(mobile, type);
    }

    /** Registers a new user with planner 1. */
    static void register(String mobile, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", smsCode(mobile, "0"));
        params.put("password", password);
        // Every account made this way gets planner "1".
        params.put("fid", "1");
        final boolean[] done = {false};
        RestApiService.getInstance().userRegister(params, new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                done[0] = true;
            }

            @Override
            public void onComplete() {
                fail("register refused");
            }
        });
        waitFor(() -> done[0]);
    }
}
