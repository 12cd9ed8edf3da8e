package pro.calratra.sxyh_market105.constants;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;

/**
 * Server addresses. All come from the server_url setting, which ends with "/".
 */
public class HttpConstants {
    public static final String BASE_URL = MyApplication.getInstances().getString(R.string.server_url);
    /**
     * Prefix of the relative image and upload paths the server returns.
     */
    public static final String BASE_IMAGE = BASE_URL;
    /**
     * Shown when an order has no photo message yet.
     */
    public static final String DEFAULT_AIMS_IMG_URL = BASE_IMAGE + "img/default_aims.png";
    /**
     * Web pages shared to WeChat; the id is appended.
     */
    public static final String SHARE_GOODS_DETAIL = BASE_URL + "share/goods?id=";
    public static final String SHARE_PAY_URL = BASE_URL + "share/pay?id=";
    public static final String SHARE_SPELL_URL = BASE_URL + "share/spell?id=";
}
