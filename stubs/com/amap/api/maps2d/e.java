// Stand-in for AMap's camera move (CameraUpdate, ProGuard name com.amap.api.maps2d.e), made by f.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class e {

    private final LatLng target;
    private final Float zoom;

    e(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
    }
}
