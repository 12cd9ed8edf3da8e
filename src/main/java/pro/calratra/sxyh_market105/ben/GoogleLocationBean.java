package pro.calratra.sxyh_market105.ben;

/**
 * Location of a Google geometry, the same lat/lng pair as LocationBean.
 */
public class GoogleLocationBean extends LocationBean {
}
