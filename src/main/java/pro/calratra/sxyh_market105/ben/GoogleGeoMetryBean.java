/*
 * Wraps a single GoogleLocationBean under location; get and set are its only operations.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class GoogleGeoMetryBean extends BaseBen {
    private GoogleLocationBean location;

    public GoogleLocationBean getLocation() {
        return location;
    }

    public void setLocation(GoogleLocationBean location) {
        this.location = location;
    }
}
