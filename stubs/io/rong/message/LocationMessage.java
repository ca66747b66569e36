// Stand-in for RongCloud's location message content (LocationMessage); on the wire "lat,lng,poi".
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class LocationMessage extends MessageContent {

    private final double lat;
    private final double lng;
    private final String poi;

    private LocationMessage(double lat, double lng, String poi) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
    }

    public static LocationMessage obtain(double lat, double lng, String poi) {
        return new LocationMessage(lat, lng, poi);
    }

    public static LocationMessage decode(String text) {
        String[] parts = text.split(",", 3);
        return new LocationMessage(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts.length > 2 ? parts[2] : "");
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public String getType() {
        return "location";
    }

    @Override
    public String encode() {
        return lat + "," + lng + "," + poi;
    }
}
