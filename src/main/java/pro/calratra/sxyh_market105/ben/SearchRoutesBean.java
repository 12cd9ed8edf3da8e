package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Google Directions reply: the routes found, best first (keys are Google's).
 */
public class SearchRoutesBean extends BaseBen {
    private List<RoutesBean> routes;

    public List<RoutesBean> getRoutes() {
        return routes;
    }
}
