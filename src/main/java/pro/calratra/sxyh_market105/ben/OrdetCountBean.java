/*
 * Holds six order counts by state as ints that default to zero, with the same six values as
 * MyOrderBean but no order list.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class OrdetCountBean extends BaseBen {
    /**
     * The fields start with a capital letter while the setter parameters are lowercase, so each
     * setter assigns without this and still reaches the field. No relation between the counts is
     * kept: AllNum is not computed from the other five.
     */
    private int AllNum;
    private int NoPayNum;
    private int NoDeliveryNum;
    private int DeliveryingNum;
    private int CompleteNum;
    private int CancleNum;

    public int getCancleNum() {
        return CancleNum;
    }

    public void setCancleNum(int cancleNum) {
        CancleNum = cancleNum;
    }

    public int getCompleteNum() {
        return CompleteNum;
    }

    public void setCompleteNum(int completeNum) {
        CompleteNum = completeNum;
    }

    public int getAllNum() {
        return AllNum;
    }

    public void setAllNum(int allNum) {
        AllNum = allNum;
    }

    public int getNoDeliveryNum() {
        return NoDeliveryNum;
    }

    public void setNoDeliveryNum(int noDeliveryNum) {
        NoDeliveryNum = noDeliveryNum;
    }

    public int getNoPayNum() {
        return NoPayNum;
    }

    public void setNoPayNum(int noPayNum) {
        NoPayNum = noPayNum;
    }

    public int getDeliveryingNum() {
        return DeliveryingNum;
    }

    public void setDeliveryingNum(int deliveryingNum) {
        DeliveryingNum = deliveryingNum;
    }
}
