/*
 * Carries the six values a WeChat pay request needs, all read-only. The field names are WeChat's
 * own keys, and with Gson's default mapping a renamed field would stay null after parsing.
 * timestamp is kept as the String it was received as.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * WeChat pay request parameters, with WeChat's keys.
 */
public class WXOrderPayBean extends BaseBen {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
