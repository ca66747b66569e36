// Stand-in for AMap's camera move factory (CameraUpdateFactory, ProGuard name com.amap.api.maps2d.f).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class f {

    /** zoomTo */
    public static e a(float zoom) {
        return new e(null, zoom);
    }

    public static e changeLatLng(LatLng target) {
        return new e(target, null);
    }
}
