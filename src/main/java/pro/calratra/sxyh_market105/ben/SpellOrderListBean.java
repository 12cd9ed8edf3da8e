package pro.calratra.sxyh_market105.ben;

/**
 * Group order row of the group order list; the same shape as SpellOrderDetailBean.
 */
public class SpellOrderListBean extends SpellOrderDetailBean {
}
