/*
 * Read-only courier record with four strings and no setters.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Third-party courier of an order. thirdImgs joins image paths with ','.
 */
public class OrderDeliveryPOBean extends BaseBen {
    private String thirdName;
    private String thirdPhone;
    private String thirdPlate;
    /**
     * thirdImgs is one joined string, so callers split it on ',' themselves and must check it for
     * null before splitting.
     */
    private String thirdImgs;

    public String getThirdName() {
        return thirdName;
    }

    public String getThirdPhone() {
        return thirdPhone;
    }

    public String getThirdPlate() {
        return thirdPlate;
    }

    public String getThirdImgs() {
        return thirdImgs;
    }
}
