/*
 * Two read-only strings for the courier. Neither has a default, so each is null when the reply
 * omits it.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Platform courier of an order.
 */
public class DeliveryVoBean extends BaseBen {
    private String deliveryName;
    private String phone;

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getPhone() {
        return phone;
    }
}
