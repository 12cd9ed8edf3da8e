package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Search term: history rows show searchDesc, hot terms show name.
 */
public class HistorySearchBean extends BaseBen {
    private String id;
    private String name;
    private String searchDesc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSearchDesc() {
        return searchDesc;
    }
}
