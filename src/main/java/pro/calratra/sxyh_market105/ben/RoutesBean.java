package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One route of a Google Directions reply: its legs, one per stop.
 */
public class RoutesBean extends BaseBen {
    private List<LegsBean> legs;

    public List<LegsBean> getLegs() {
        return legs;
    }
}
