/*
 * Holds per-state order counts next to a list of OrderListBean, as plain fields with getters and
 * setters. The counts are stored independently, so nothing makes allNum equal the sum of the
 * others or the size of orders.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class MyOrderBean extends BaseBen {
    /**
     * The six counts default to 0 when not set, so a missing value reads the same as a real zero.
     */
    private int allNum;
    private int noPayNum;
    private int noDeliveryNum;
    private int deliveryingNum;
    private int completeNum;
    /**
     * The field and accessor names share this spelling; renaming the field means renaming
     * getCancleNum and setCancleNum with it.
     */
    private int cancleNum;
    /**
     * Null until setOrders is called, which is a different state from an empty list.
     */
    private List<OrderListBean> orders;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getNoPayNum() {
        return noPayNum;
    }

    public void setNoPayNum(int noPayNum) {
        this.noPayNum = noPayNum;
    }

    public int getNoDeliveryNum() {
        return noDeliveryNum;
    }

    public void setNoDeliveryNum(int noDeliveryNum) {
        this.noDeliveryNum = noDeliveryNum;
    }

    public int getDeliveryingNum() {
        return deliveryingNum;
    }

    public void setDeliveryingNum(int deliveryingNum) {
        this.deliveryingNum = deliveryingNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public int getCancleNum() {
        return cancleNum;
    }

    public void setCancleNum(int cancleNum) {
        this.cancleNum = cancleNum;
    }

    public List<OrderListBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderListBean> orders) {
        this.orders = orders;
    }
}
