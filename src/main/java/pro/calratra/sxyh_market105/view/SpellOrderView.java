/*
 * Extends BaseView with callbacks for a SpellOrderListBean list and a SpellOrderDetailBean, plus
 * four completion signals that take no arguments.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.ben.SpellOrderListBean;

public interface SpellOrderView extends BaseView {
    void getOrderListSucc(List<SpellOrderListBean> spellOrderListBeanList);
    void getOrderDetailSucc(SpellOrderDetailBean spellOrderDetailBean);
    void confirmSucc();
    void cancelOrderSucc();
    void changeDaeSucc();
    void reSpellSucc();
}
