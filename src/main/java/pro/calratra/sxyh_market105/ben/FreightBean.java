package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Freight option: freight is the fee, consum the order total from which it is free.
 */
public class FreightBean extends BaseBen {
    private String id;
    private float freight;
    private float consum;

    public String getId() {
        return id;
    }

    public float getFreight() {
        return freight;
    }

    public float getConsum() {
        return consum;
    }
}
