/*
 * Downloads the file named by an Intent's "url" extra into the app's download directory, then
 * opens it with the Android package installer. Each Intent is handled on the IntentService worker
 * thread. The boolean extra under AppConstants.FORCE_UPDATE_KEY picks how progress is reported.
 * When it is false, progress, success and failure go to a single notification with id 0. When it
 * is true, only progress is reported, as DownloadEvent posts on the default EventBus.
 * updateProgress and the success and failure branches read the useEventBus field set at the start
 * of onHandleIntent, so that field must be assigned before any download work begins.
 */
package com.dratalin.user.app.rest.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dratalin.user.app.Event.DownloadEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.chat.StorageUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {

    /**
     * Only assigned when useEventBus is false, and every use below sits behind the same check.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private final static String SERVICE_NAME = "DownloadService";
    private final static int BUFFER_SIZE = 10240; // 10k
    /**
     * Set anew for each Intent from the FORCE_UPDATE_KEY extra, defaulting to false, so
     * notifications are used unless the caller asks for EventBus.
     */
    private boolean useEventBus;


    public DownloadService() {
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Gets data from the incoming Intent

        useEventBus = workIntent.getBooleanExtra(AppConstants.FORCE_UPDATE_KEY, false);
        if (!useEventBus) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this);

            String applicationName = getString(getApplicationInfo().labelRes);
            int notificationIcon = getApplicationInfo().icon;

            notificationBuilder.setContentTitle(applicationName)
                    .setSmallIcon(notificationIcon);

        }

        String downloadUrl = workIntent.getStringExtra("url");

        HttpURLConnection httpConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            httpConnection = (HttpURLConnection) new URL(downloadUrl).openConnection();

            httpConnection.setRequestMethod("GET");
            httpConnection.setDoOutput(false);

            httpConnection.setConnectTimeout(10 * 1000);
            httpConnection.setReadTimeout(10 * 1000);

            httpConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            httpConnection.setRequestProperty("Charset", "UTF-8");

            // Plain bytes: the file is saved as sent, and the length below is the file's.
            httpConnection.setRequestProperty("Accept-Encoding", "identity");
            httpConnection.connect();

            // getContentLength returns -1 when the server sends no length or the length exceeds
            // the int range.
            long fileLength = httpConnection.getContentLength();
            long downloaded = 0;
            int percent, oldPercent = 0;
            inputStream = httpConnection.getInputStream();

            File downloadDir = new File(StorageUtils.getDownloadDir(this));
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
            File outFile = new File(downloadDir, fileName);

            fileOutputStream = new FileOutputStream(outFile);

            byte[] buffer = new byte[BUFFER_SIZE];
            int numberOfBytesRead;

            while ((numberOfBytesRead = inputStream.read(buffer)) != -1) {
                downloaded += numberOfBytesRead;
                fileOutputStream.write(buffer, 0, numberOfBytesRead);
                // With fileLength 200000 and downloaded 10240, this gives 1024000 / 200000 = 5. An
                // unknown length keeps percent at 0, so no progress is ever reported.
                percent = fileLength > 0 ? (int) (downloaded * 100 / fileLength) : 0;
                // Reports only when the whole percent changes, so there are at most about 100
                // updates rather than one per 10 KB read; 0 itself is never reported because
                // oldPercent starts at 0.
                if (percent != oldPercent) {
                    updateProgress(percent);
                }
                oldPercent = percent;
            }

            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // Makes the file world-readable so the installer, running as another app, can open it.
            // start() returns without waiting for chmod to finish.
            String[] command = {"chmod", "644", outFile.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.start();
            Uri uri = Uri.fromFile(outFile);
            installIntent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!useEventBus) {
                notificationBuilder.setContentText(getString(R.string.download_success)).setProgress(0, 0, false);
                // Tapping the success notification opens the installer again. FLAG_UPDATE_CURRENT
                // reuses the request code 0 PendingIntent and swaps in this Intent.
                PendingIntent pitIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setContentIntent(pitIntent);
                Notification notification = notificationBuilder.build();
                // Removes the notification once it is tapped.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);
            }
            // Opens the installer straight away as well, in both reporting modes.
            startActivity(installIntent);
        } catch (Exception e) {
            // The notification says the download failed instead of keeping its last progress.
            if (!useEventBus) {
                notificationBuilder.setContentText(getString(R.string.download_failed)).setProgress(0, 0, false);
                notificationManager.notify(0, notificationBuilder.build());
            }
        } finally {
            // Runs on success and failure alike, so the connection and both streams are released
            // whichever way the try block ends.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    private void updateProgress(int progress) {
        if (!useEventBus) {
            notificationBuilder.setContentText(getString(R.string.download_progress, progress)).setProgress(100, progress, false);
            // FLAG_CANCEL_CURRENT cancels any earlier request code 0 PendingIntent, including the
            // installer one, and replaces it with one wrapping an empty Intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);

            // Using the same id 0 each time updates one notification rather than stacking new
            // ones.
            notificationManager.notify(0, notificationBuilder.build());

        } else {

            EventBus.getDefault().post(new DownloadEvent(progress));
        }

    }

}
