package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One points record: pointNum is signed, sourcePoint says where it came from.
 */
public class SignDetailItemBean extends BaseBen {
    private String createTime;
    private int pointNum;
    private String sourcePoint;

    public String getCreateTime() {
        return createTime;
    }

    public int getPointNum() {
        return pointNum;
    }

    public String getSourcePoint() {
        return sourcePoint;
    }
}
