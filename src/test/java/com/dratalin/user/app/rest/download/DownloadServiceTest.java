/*
 * Drives DownloadService directly with intents aimed at files on the test backend and checks both
 * update modes. A forced update reports progress on the EventBus and then opens the package
 * installer. An optional update reports only through a notification, including on failure.
 */
package com.dratalin.user.app.rest.download;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.Event.DownloadEvent;
import com.dratalin.user.app.chat.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadServiceTest extends AppTestCase {
    /**
     * Filled by onEvent, which EventBus calls once register(this) has run.
     */
    final List<Integer> progress = new ArrayList<>();

    public void onEvent(DownloadEvent event) {
        progress.add(event.progress);
    }

    private DownloadService download(boolean forced) {
        return download("app.apk", forced);
    }

    /**
     * The force flag in the intent selects the mode; the file name picks what the backend serves.
     */
    private DownloadService download(String file, boolean forced) {
        Intent intent = new Intent().putExtra("url", server.rootUrl() + "files/" + file)
                .putExtra(AppConstants.FORCE_UPDATE_KEY, forced);
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, intent).create().get();
        // Calling onHandleIntent on the test thread makes the whole download finish before the
        // method returns.
        service.onHandleIntent(intent);
        return service;
    }

    @Test
    public void forcedUpdateReportsProgressOnTheBusThenOpensTheInstaller() {
        EventBus.getDefault().register(this);
        DownloadService service = download(true);
        // The last progress event is 100, so the download completed.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        File apk = new File(StorageUtils.getDownloadDir(service), "app.apk");
        assertTrue(apk.length() > 0);
        // The installer is opened with ACTION_VIEW on the downloaded file with the package MIME
        // type.
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void optionalUpdateShowsItsProgressInANotification() {
        EventBus.getDefault().register(this);
        download(false);
        // An optional update posts nothing on the bus.
        assertTrue("no bus events", progress.isEmpty());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 0 ends with the finished text.
        assertEquals("下载完成, 点击安装", shadowOf(manager).getNotification(0).extras.getString("android.text"));

        // a download that fails says so in place of the progress
        download("missing.apk", false);
        // The failed download reuses id 0, so its text replaces the earlier one.
        assertEquals("下载失败", shadowOf(manager).getNotification(0).extras.getString("android.text"));
    }
}
