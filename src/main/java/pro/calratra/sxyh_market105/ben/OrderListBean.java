/*
 * Read-only order row: every field has a getter and none has a setter. payMoney and totalNum read
 * 0 when absent, while the lists are null, so callers check the lists before iterating.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Order row of the order lists.
 */
public class OrderListBean extends BaseBen {
    private String id;
    private String orderSn;
    /**
     * orderStatus and payStatus are raw strings, and nothing here maps them to states.
     */
    private String orderStatus;
    private String payStatus;
    private String createTime;
    private String deliveryTime;
    private String outTime;
    private float payMoney;
    /**
     * totalNum is stored on its own and not derived from orderItemVos here, so it can differ from
     * the list size or from the sum of the lines' num values.
     */
    private int totalNum;
    private List<OrderGoodsListBean> orderItemVos;
    /**
     * A list here, while OrderDetailBean.voucherPos is one voucher.
     */
    private List<CardListBean> voucherPos;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<OrderGoodsListBean> getOrderItemVos() {
        return orderItemVos;
    }

    public List<CardListBean> getVoucherPos() {
        return voucherPos;
    }
}
