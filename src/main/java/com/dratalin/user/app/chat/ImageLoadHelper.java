/*
 * Shared Universal Image Loader display options plus local bitmap decoding at reduced size. The
 * four option sets build on each other through cloneFrom. The decode helpers share sampleSize,
 * decoding bounds first and pixels second. FadeInLoadingListener is a stateless shared listener
 * that fades an ImageView in once its bitmap arrives.
 */
package com.dratalin.user.app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.dratalin.user.app.R;

/**
 * 图片加载(Universal Image Loader)与本地图片采样解码
 */
public class ImageLoadHelper {

    public static DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Shows the same default drawable while loading, for an empty URI and on failure.
     */
    public static DisplayImageOptions placeholderOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_financier_pic)
            .showImageForEmptyUri(R.drawable.default_financier_pic)
            .showImageOnFail(R.drawable.default_financier_pic)
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Declared after the options it clones, since a static initializer cannot refer forward to
     * them by simple name.
     */
    public static DisplayImageOptions placeholderExactOptions = new DisplayImageOptions.Builder()
            .cloneFrom(placeholderOptions).imageScaleType(ImageScaleType.EXACTLY).build();

    /**
     * The 300 ms fade matches the listener below.
     */
    public static DisplayImageOptions fadeInOptions = new DisplayImageOptions.Builder()
            .cloneFrom(plainOptions).displayer(new FadeInBitmapDisplayer(300)).build();

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }

    /**
     * 按目标宽高采样解码本地图片
     */
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height into options without allocating pixels;
        // BitmapFactory returns null on the final pass if the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledStream(Context context, InputStream in, int reqWidth, int reqHeight) {
        try {
            // The whole stream is buffered because the bounds pass would consume it and a plain
            // InputStream cannot be rewound; the bytes are then decoded twice.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            // Read errors are logged and null is returned.
            Logger.e("decodeSampledStream: " + e.getMessage());
            return null;
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Doubles the sample size while both halved sides still reach the request. Example:
        // 4000x3000 for 1000x700 gives 2, then 4 (1000x750), and stops because 500 is below 1000.
        // Expects positive reqWidth and reqHeight.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * 图片加载完成后淡入显示
     */
    public static class FadeInLoadingListener implements ImageLoadingListener {
        /**
         * One shared instance suffices because the listener keeps no per-load state.
         */
        private static final FadeInLoadingListener instance = new FadeInLoadingListener();

        public static FadeInLoadingListener getInstance() {
            return instance;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Only ImageViews with a loaded bitmap are animated; the other callbacks do nothing.
            if (view instanceof ImageView && loadedImage != null) {
                FadeInBitmapDisplayer.animate(view, 300);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
}
