package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One parameter row of a goods detail.
 */
public class GoodsParaBean extends BaseBen {
    private String name;
    private String options;

    public String getName() {
        return name;
    }

    public String getOptions() {
        return options;
    }
}
