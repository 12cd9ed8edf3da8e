package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Alipay order data. The app pays Alipay with PayInfoBean.jsonString and reads nothing here.
 */
public class AliOrderPayBean extends BaseBen {
}
