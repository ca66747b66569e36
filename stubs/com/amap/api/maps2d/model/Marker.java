// Stand-in for AMap's marker (Marker); it keeps its place and draws nothing.
package com.amap.api.maps2d.model;

public class Marker {

    private LatLng position;
    private int x;
    private int y;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    /** Fixed at this point of the map view, e.g. its centre. */
    public void setPositionByPixels(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
