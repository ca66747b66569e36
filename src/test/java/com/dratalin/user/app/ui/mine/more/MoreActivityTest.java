/*
 * Exercises the settings screen. Its rows start the right screens. The version check either offers
 * an update dialog whose confirm starts the download service, or marks the app as up to date. A
 * forced-update dialog refuses back until the download reports 100%, and logout closes the screen.
 * The check stores the server's version under lastVersion in SharedPrefs, which the up-to-date
 * test relies on when it opens a second screen. Dialogs are reached through the updateDialog field
 * and their views by id.
 */
package com.dratalin.user.app.ui.mine.more;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.Event.DownloadEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.download.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreActivityTest extends AppTestCase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a TextView in a dialog by id; an id not in the dialog or a view that is not text makes
     * this throw.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void opensItsScreensAndAboutUsShowsTheVersion() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View[] rows = {activity.about_us_layout, activity.update_password_layout, activity.feedback_layout};
        Class<?>[] screens = {AboutUsActivity.class, UpdatePasswordActivity.class, FeedbackActivity.class};
        // rows and screens are paired by index, so both arrays must keep the same length and
        // order; idling after each click records the start before it is read.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0", about.version_text.getText().toString());
    }

    @Test
    public void offersTheNewVersionAndStartsItsDownload() {
        final MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        activity.app_update.performClick();
        // While the request is out, the row is disabled and the spinner is shown, so a second
        // check cannot start.
        assertFalse(activity.app_update.isEnabled());
        assertEquals(View.VISIBLE, activity.progressbar.getVisibility());

        waitFor(() -> activity.updateDialog != null);
        // A second of main-looper time lets the dialog's show and any delayed work run before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = activity.updateDialog;
        assertTrue(dialog.isShowing());
        // The server's version code 2 is stored as lastVersion whether or not an update is
        // offered; the up-to-date test checks the same value.
        assertEquals(2, SharedPrefs.getInstance().getInt("lastVersion", 0));
        assertTrue(activity.app_update.isEnabled());
        assertEquals(View.GONE, activity.progressbar.getVisibility());
        assertEquals("最新版本：1.1.0", text(dialog, R.id.tv_version));
        assertEquals("新增邀请奖励\n修复已知问题", text(dialog, R.id.tv_content_text));

        dialog.findViewById(R.id.btn_sure).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.rootUrl() + "files/app.apk", download.getStringExtra("url"));
        // This update is not forced, so the flag is false; the default of true makes the check
        // fail if no flag is sent.
        assertFalse(download.getBooleanExtra(AppConstants.FORCE_UPDATE_KEY, true));
    }

    @Test
    public void saysUpToDateWhenTheServerHasNothingNewer() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting this package's versionCode to 2, equal to the server's, makes the check find
        // nothing newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 2;
        final MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Before any check the arrow is visible.
        assertEquals(View.VISIBLE, activity.iv_arr.getVisibility());

        activity.app_update.performClick();
        waitFor(() -> activity.tv_version_text.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.iv_arr.getVisibility());
        // The row stays disabled after an up-to-date answer, unlike after an offered update, where
        // it is enabled again.
        assertFalse(activity.app_update.isEnabled());
        assertNull(activity.updateDialog);
        assertEquals(2, SharedPrefs.getInstance().getInt("lastVersion", 0));

        // known to be up to date: the next visit shows it at once
        MoreActivity again = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.tv_version_text.getVisibility());
        assertEquals(View.GONE, again.iv_arr.getVisibility());
    }

    @Test
    public void backCannotCloseTheDialogWhileAForcedUpdateDownloads() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        AppUpdateBean forced = new AppUpdateBean();
        // Here isForceUpdate 0 gives a forced update: the cancel button is hidden and the service
        // gets the force flag as true.
        forced.isForceUpdate = 0;
        forced.contents = "必须更新";
        forced.url = server.rootUrl() + "files/app.apk";
        activity.showUpdateDialog(forced);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = activity.updateDialog;
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancle).getVisibility());

        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getBooleanExtra(AppConstants.FORCE_UPDATE_KEY, false));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_progress).getVisibility());
        // Back is ignored while the forced download is below 100%.
        pressBack(dialog);
        assertTrue(dialog.isShowing());

        // A DownloadEvent of 100 posted on the default bus drives the progress text, and the idle
        // lets a main-thread subscriber run before tv_per is read. Once the download reaches 100%,
        // back closes the dialog.
        EventBus.getDefault().post(new DownloadEvent(100));
        idle();
        assertEquals("100%", text(dialog, R.id.tv_per));
        pressBack(dialog);
        assertFalse(dialog.isShowing());
    }

    /**
     * Android's Dialog acts on back at the up event that follows a tracked down, so both events
     * are dispatched; the looper is then idled.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void closesWhenTheUserLogsOut() {
        login(MOBILE, PASSWORD);
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The test expects logout to finish this activity and clear the stored user.
        UserManager.logout(activity);
        assertTrue(activity.isFinishing());
        assertNull(SharedPrefs.getInstance().getUserBean());
    }
}
