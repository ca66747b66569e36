package com.dratalin.user.app.ui.im;

/**
 * Reaches the activity only through the runnable. The activity must implement the listener type it
 * is cast to.
 */
class MapStatusCallback implements com.amap.api.maps2d.a_2.a_3 {
    final MapCameraRunnable cameraRunnable;

    MapStatusCallback(MapCameraRunnable runnable) {
        cameraRunnable = runnable;
    }

    @Override
    public void a() {
        // the activity itself listens for camera changes
        cameraRunnable.activity.aMap.a((com.amap.api.maps2d.a_2.c_2) cameraRunnable.activity);
    }

    @Override
    public void b() {
    }
}
