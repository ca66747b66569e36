/*
 * Tests the startup path: the splash screen's delay, the one-time guide, and what the main screen
 * is asked to open depending on stored credentials.
 */
package com.dratalin.user.app.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.chat.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestCase {

    /**
     * Idling 900 ms starts nothing, and another 200 ms finishes the splash, so its delay falls
     * between 900 and 1100 ms.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull("the splash waits a second", shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheGuideOnceThenTheMainScreen() {
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        // The first run clears the first-run flag, so the second launch skips the guide.
        assertFalse(SharedPrefs.getInstance().getBoolean("isFrist", true));

        Intent main = launch();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        // Signed out, the main screen gets no tab extra.
        assertFalse("signed out: no tab is asked for", main.hasExtra("item"));
    }

    @Test
    public void storedCredentialsOpenTheHomeTab() {
        // Setting the flag skips the guide; stored credentials alone make the main screen open tab
        // 0.
        SharedPrefs.getInstance().commitBoolean("isFrist", false);
        SharedPrefs.getInstance().saveCredentials("{\"uid\":10001}", MOBILE, PASSWORD);
        Intent main = launch();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("item", -1));
    }

    @Test
    public void guideShowsFourPagesAndItsButtonOnTheLastOneOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(4, guide.pageViews.size());
        assertEquals(4, guide.dotViews.size());
        // The button stays hidden until the last of the four pages, index 3, is current.
        assertEquals(View.GONE, guide.experienceButton.getVisibility());

        android.support.v4.view.ViewPager pager = guide.findViewById(com.dratalin.user.app.R.id.viewpager);
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.experienceButton.getVisibility());
        assertEquals(3, guide.currentPage);

        // The button opens the main screen and finishes the guide.
        guide.experienceButton.performClick();
        assertEquals(MainActivity2.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
