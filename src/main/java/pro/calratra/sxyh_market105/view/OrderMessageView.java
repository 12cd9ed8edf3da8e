/*
 * Extends BaseView with callbacks for an OrderMessageListBean list, an OrderMessageDetailBean
 * passed to readMessage, a deleteSucc signal and a SpellOrderDetailBean.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderMessageListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;

public interface OrderMessageView extends BaseView {
    void getMessageListSucc(List<OrderMessageListBean> orderMessageListBeanList);
    /**
     * Unlike readMessage in MessageView, this readMessage receives a detail bean rather than the
     * list's element type.
     */
    void readMessage(OrderMessageDetailBean orderMessageDetailBean);
    void deleteSucc();
    void getOrderDetailSucc(SpellOrderDetailBean spellOrderDetailBean);
}
