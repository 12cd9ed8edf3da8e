/*
 * Groups a receipt address with a delivery location in one holder; the accessors only get and set
 * the two references, which stay null until set.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class DeliveryLocationBean extends BaseBen {
    private AddressBean receipt;
    private LocationBean delivery;

    public AddressBean getReceipt() {
        return receipt;
    }

    public void setReceipt(AddressBean receipt) {
        this.receipt = receipt;
    }

    public LocationBean getDelivery() {
        return delivery;
    }

    public void setDelivery(LocationBean delivery) {
        this.delivery = delivery;
    }
}
