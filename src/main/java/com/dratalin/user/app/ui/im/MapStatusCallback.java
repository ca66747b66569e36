/*
 * Completion handler for the zoom animation. The activity is registered as camera-change listener
 * only after a finished zoom, so a cancelled zoom registers nothing.
 */
package com.dratalin.user.app.ui.im;

class MapStatusCallback implements com.amap.api.maps2d.AMap.CancelableCallback {
    final MapCameraRunnable cameraRunnable;

    MapStatusCallback(MapCameraRunnable runnable) {
        cameraRunnable = runnable;
    }

    @Override
    public void onFinish() {
        // the activity itself listens for camera changes
        cameraRunnable.activity.aMap.setOnCameraChangeListener((com.amap.api.maps2d.AMap.OnCameraChangeListener) cameraRunnable.activity);
    }

    @Override
    public void onCancel() {
    }
}
