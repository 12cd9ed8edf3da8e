/*
 * Read-only point whose coordinates are primitive doubles, so a missing coordinate reads 0.0
 * rather than null.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * A lat/lng point.
 */
public class LocationBean extends BaseBen {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
