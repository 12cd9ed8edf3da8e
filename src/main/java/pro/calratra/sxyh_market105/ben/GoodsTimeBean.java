package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Request item for the delivery time query: a sku and how many of it.
 */
public class GoodsTimeBean extends BaseBen {
    private String skuId;
    private int count;

    public GoodsTimeBean(String skuId, int count) {
        this.skuId = skuId;
        this.count = count;
    }
}
