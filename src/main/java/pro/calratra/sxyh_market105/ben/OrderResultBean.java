package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * A created order: its id and its sn, the number payment goes by.
 */
public class OrderResultBean extends BaseBen {
    private String orderId;
    private String sn;

    public String getOrderId() {
        return orderId;
    }

    public String getSn() {
        return sn;
    }
}
