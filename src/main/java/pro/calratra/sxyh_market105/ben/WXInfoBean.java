/*
 * Holds the access token and openid from WeChat's OAuth reply. Gson maps fields by name here, so
 * renaming a field leaves it null after parsing.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * WeChat OAuth token reply, with WeChat's keys.
 */
public class WXInfoBean extends BaseBen {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
