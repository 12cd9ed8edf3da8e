/*
 * Splits FreightBean options into two lists, third and platform, each stored and returned as
 * given; either can be null or empty regardless of the other.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class OrderFreightBean extends BaseBen {
    private List<FreightBean> third;
    private List<FreightBean> platform;

    public List<FreightBean> getThird() {
        return third;
    }

    public void setThird(List<FreightBean> third) {
        this.third = third;
    }

    public List<FreightBean> getPlatform() {
        return platform;
    }

    public void setPlatform(List<FreightBean> platform) {
        this.platform = platform;
    }
}
