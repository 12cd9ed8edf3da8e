/*
 * Describes one route leg: a distance and a duration as RoutesValueBean, a polyline, and a list of
 * StepBean steps.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class LegsBean extends BaseBen {
    /**
     * Distance and duration are stored as given; nothing here sums them from the steps.
     */
    private RoutesValueBean distance;
    private RoutesValueBean duration;
    private OverviewPolylineBean polyline;
    private List<StepBean> steps;

    public RoutesValueBean getDistance() {
        return distance;
    }

    public void setDistance(RoutesValueBean distance) {
        this.distance = distance;
    }

    public RoutesValueBean getDuration() {
        return duration;
    }

    public void setDuration(RoutesValueBean duration) {
        this.duration = duration;
    }

    public List<StepBean> getSteps() {
        return steps;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getSteps.
     */
    public void setSteps(List<StepBean> steps) {
        this.steps = steps;
    }

    public OverviewPolylineBean getPolyline() {
        return polyline;
    }

    public void setPolyline(OverviewPolylineBean polyline) {
        this.polyline = polyline;
    }
}
