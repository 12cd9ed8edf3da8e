/*
 * Carries payment data in three independent slots: a raw string, an AliOrderPayBean and a
 * WXOrderPayBean.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class PayInfoBean extends BaseBen {
    /**
     * Nothing here parses this string into either bean or chooses between them, so all three
     * slots, or none, can be set at the same time.
     */
    private String jsonString;

    private AliOrderPayBean aliOrderPayBean;

    private WXOrderPayBean wxOrderPayBean;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public AliOrderPayBean getAliOrderPayBean() {
        return aliOrderPayBean;
    }

    public void setAliOrderPayBean(AliOrderPayBean aliOrderPayBean) {
        this.aliOrderPayBean = aliOrderPayBean;
    }

    public WXOrderPayBean getWxOrderPayBean() {
        return wxOrderPayBean;
    }

    public void setWxOrderPayBean(WXOrderPayBean wxOrderPayBean) {
        this.wxOrderPayBean = wxOrderPayBean;
    }
}
