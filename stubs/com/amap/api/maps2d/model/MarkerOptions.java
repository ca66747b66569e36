// Stand-in for AMap's marker options (MarkerOptions).
package com.amap.api.maps2d.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
