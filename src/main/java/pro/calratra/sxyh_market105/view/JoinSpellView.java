/*
 * Extends BaseView with callbacks for a SpellOrderDetailBean, a joinSpellSucc signal that carries
 * no data, and a boxed Double passed to getExchangeSucc.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;

public interface JoinSpellView extends BaseView {
    void getSpellOrderDetailSucc(SpellOrderDetailBean spellOrderDetailBean);
    void joinSpellSucc();
    void getExchangeSucc(Double exchange);
}
