/*
 * Read-only record: every field has a getter and none has a setter, so values stay as received.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Wallet record or recharge order. A bill record carries its recharge order in rechargeOrder.
 */
public class CornHistoryBean extends BaseBen {
    private String id;
    private String createTime;
    private String img;
    private String payStatus;
    private String payType;
    /**
     * rechargeMoney is a primitive float and reads 0 when absent, not null.
     */
    private float rechargeMoney;
    private String rechargeId;
    /**
     * This field is the same type nested one level deep. It is null when the reply leaves it out,
     * so callers check it before reading from it.
     */
    private CornHistoryBean rechargeOrder;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public float getRechargeMoney() {
        return rechargeMoney;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public CornHistoryBean getRechargeOrder() {
        return rechargeOrder;
    }
}
