/*
 * Finds a per-app directory for pictures or downloads. It prefers app-specific external storage
 * and falls back to a folder of the same name under internal files when that is unavailable.
 */
package com.dratalin.user.app.chat;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 图片和下载文件的存放目录, 返回的路径以分隔符结尾
 */
public class StorageUtils {

    public static String getImageDir(Context context) {
        return getDir(context, Environment.DIRECTORY_PICTURES);
    }

    public static String getDownloadDir(Context context) {
        return getDir(context, Environment.DIRECTORY_DOWNLOADS);
    }

    private static String getDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        // mkdirs' result is ignored, and a directory that already exists is fine.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
