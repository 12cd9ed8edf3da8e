package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Distance or duration of a route leg. The app reads nothing of it.
 */
public class RoutesValueBean extends BaseBen {
}
