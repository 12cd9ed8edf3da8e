package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One place of a Google Places search, with Google's keys.
 */
public class GooglePlaceListBean extends BaseBen {
    private String name;
    private String vicinity;
    private GoogleGeoMetryBean geometry;

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public GoogleGeoMetryBean getGeometry() {
        return geometry;
    }
}
