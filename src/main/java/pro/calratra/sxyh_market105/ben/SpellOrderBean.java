package pro.calratra.sxyh_market105.ben;

/**
 * Group order head; the same shape as SpellOrderDetailBean.
 */
public class SpellOrderBean extends SpellOrderDetailBean {
}
