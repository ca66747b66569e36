/*
 * Animates the map camera to zoom level 17 over 1000 ms. When that finishes, MapStatusCallback
 * registers the activity for camera-change events.
 */
package com.dratalin.user.app.ui.im;

class MapCameraRunnable implements Runnable {
    final AMAPLocationActivity activity;

    MapCameraRunnable(AMAPLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.zoomTo(17F);
        activity.aMap.animateCamera(cameraUpdate, 1000L, new MapStatusCallback(this));
    }
}
