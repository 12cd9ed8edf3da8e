/*
 * Holds the creation time of one sign-in record as a read-only string.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One daily sign-in.
 */
public class SignListBean extends BaseBen {
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }
}
