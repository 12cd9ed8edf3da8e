/*
 * Read-only order detail: every field has a getter and none has a setter, so values stay as
 * received. Money fields are primitive floats and read 0 when absent, while nested objects and
 * lists are null, so callers check them before use. Status, pay type, delivery way and the times
 * are kept as raw strings, and nothing here parses or compares them.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Order detail with its lines, messages, freight, voucher and courier.
 */
public class OrderDetailBean extends BaseBen {
    private String id;
    private String orderSn;
    private String userId;
    /**
     * isSpell is a String, not a boolean, so callers compare it against the literal values the
     * reply uses.
     */
    private String isSpell;
    private String payStatus;
    private String payType;
    private String deliveryWay;
    private String createTime;
    private String payTime;
    private String consignTime;
    private String deliveryTime;
    private String outTime;
    private String img;
    private String receiptId;
    private String receiverAddress;
    private String receiverContact;
    private String receiverMobile;
    /**
     * The five money fields are stored separately, and nothing here derives one from another. If
     * the reply says total 100, voucher 10 and freight 5, payMoney is still whatever the reply
     * sent.
     */
    private float totalMoney;
    private float payMoney;
    private float preMoney;
    private float voucherMoney;
    /**
     * freightFee is an amount, while freightManagePo is the freight option object; both are kept,
     * and neither is computed from the other.
     */
    private float freightFee;
    private FreightBean freightManagePo;
    /**
     * Getters return the lists as held, so a caller that changes a returned list also changes this
     * object's list.
     */
    private List<OrderGoodsListBean> orderItemVos;
    private List<OrderMessageDetailBean> orderMessagePOs;
    /**
     * One voucher here, while OrderListBean.voucherPos is a list.
     */
    private CardListBean voucherPos;
    /**
     * orderDeliveryPO and deliveryVo are separate courier records, and either one is null when the
     * reply omits it.
     */
    private OrderDeliveryPOBean orderDeliveryPO;
    private DeliveryVoBean deliveryVo;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsSpell() {
        return isSpell;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getImg() {
        return img;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public float getPreMoney() {
        return preMoney;
    }

    public float getVoucherMoney() {
        return voucherMoney;
    }

    public float getFreightFee() {
        return freightFee;
    }

    public FreightBean getFreightManagePo() {
        return freightManagePo;
    }

    public List<OrderGoodsListBean> getOrderItemVos() {
        return orderItemVos;
    }

    public List<OrderMessageDetailBean> getOrderMessagePOs() {
        return orderMessagePOs;
    }

    public CardListBean getVoucherPos() {
        return voucherPos;
    }

    public OrderDeliveryPOBean getOrderDeliveryPO() {
        return orderDeliveryPO;
    }

    public DeliveryVoBean getDeliveryVo() {
        return deliveryVo;
    }
}
