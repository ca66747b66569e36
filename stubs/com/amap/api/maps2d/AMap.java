// Stand-in for AMap's 2D map (AMap): a camera that moves at once
// (animated moves finish on the main looper), a camera-change listener, markers and a located
// position, which is a fixed place (the stand-in has no location device).
package com.amap.api.maps2d;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Tian'anmen Square, Beijing. */
    public static final LatLng LOCATED = new LatLng(39.908692, 116.397477);

    private CameraPosition camera = new CameraPosition(LOCATED, 10f);
    private OnCameraChangeListener cameraListener;
    private final List<Marker> markers = new ArrayList<Marker>();

    /** The move, the listener and then the callback's onFinish(), on the main looper. */
    public void animateCamera(final CameraUpdate update, long durationMs, final CancelableCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            moveCamera(update);
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The device's located position. */
    public LatLng getMyLocation() {
        return LOCATED;
    }
}
