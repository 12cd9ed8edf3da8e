package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Polyline of a route leg. The app reads nothing of it.
 */
public class OverviewPolylineBean extends BaseBen {
}
