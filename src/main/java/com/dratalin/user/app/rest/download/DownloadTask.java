/*
 * Downloads one URL into filePath on its own thread and reports progress and completion to the
 * handler. The file is deleted unless the whole stream was read and both streams closed without
 * error.
 */
package com.dratalin.user.app.rest.download;

import android.os.Handler;

import com.dratalin.user.app.chat.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台线程下载一个文件到filePath: 下载中以what=1(arg1为百分比)通知handler, 完成后发what=10;
 * 失败时删除未下完的文件
 */
public class DownloadTask extends Thread {
    private final static int BUFFER_SIZE = 10240; // 10k

    private final String url;
    private final String filePath;
    private final Handler handler;

    public DownloadTask(String url, String filePath, Handler handler) {
        this.url = url;
        this.filePath = filePath;
        this.handler = handler;
    }

    @Override
    public void run() {
        File file = new File(filePath);
        boolean done = false;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are 10 seconds: one for connecting, one for each wait for incoming data.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            inputStream = connection.getInputStream();
            // This is -1 when the server sends no length, and then only the final message is sent.
            long fileLength = connection.getContentLength();
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            long downloaded = 0;
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                downloaded += read;
                if (fileLength > 0) {
                    // Long arithmetic is used before the cast, e.g. 5120 of 20480 bytes gives 25.
                    // A message is sent after every buffer written.
                    handler.obtainMessage(1, (int) (downloaded * 100 / fileLength), 0).sendToTarget();
                }
            }
            // Set only after the stream reaches its end, so any IOException in the loop leaves it
            // false.
            done = true;
        } catch (IOException e) {
            Logger.e("download failed: " + url + " " + e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                // A failed close counts as a failed download, so the file is deleted below.
                done = false;
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (done) {
            // Sent only after the streams are closed and the connection is released.
            handler.sendEmptyMessage(10);
        } else {
            // The result of delete is ignored.
            file.delete();
        }
    }
}
