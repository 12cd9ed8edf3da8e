package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One step of a route leg, from start_location to end_location (Google's keys).
 */
public class StepBean extends BaseBen {
    private LocationBean start_location;
    private LocationBean end_location;

    public LocationBean getStartLocation() {
        return start_location;
    }

    public LocationBean getEndLocation() {
        return end_location;
    }
}
