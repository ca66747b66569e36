/*
 * Turns the URI of a picked image into a file path. File URIs give their path directly, and other
 * URIs are queried for the media DATA column. A failure, a missing row or a null value all give an
 * empty string, and getFilePath is an alias.
 */
package com.dratalin.user.app.chat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 从相册返回的Intent中取图片的文件路径, 取不到时返回空字符串
 */
public class UriUtils {

    public static String getImagePath(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // The projection has one column, so index 0 below is the DATA column.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so the caller sees only the empty path.
            Logger.e("getImagePath: " + e.getMessage());
        } finally {
            // Closing in finally also covers the early return inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    public static String getFilePath(Context context, Intent data) {
        return getImagePath(context, data);
    }
}
