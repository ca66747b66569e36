// Stand-in for AMap's marker (Marker, ProGuard member names); it keeps its place and draws nothing.
package com.amap.api.maps2d.model;

public class Marker {

    private LatLng position;
    private int x;
    private int y;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    /** setPositionByPixels: fixed at this point of the map view, e.g. its centre. */
    public void a(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** setPosition */
    public void a(LatLng position) {
        this.position = position;
    }
}
