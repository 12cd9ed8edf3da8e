/*
 * Extends BaseView with callbacks for an OrderDetailBean, an OrderSendDateResulBean, an
 * OrderFreightBean, an OrderResultBean and a PayInfoBean.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;

public interface ReSendView extends BaseView {
    void getOrderDetailSucc(OrderDetailBean orderDetailBean);
    void getSendDateSucc(OrderSendDateResulBean date);
    void getFrieghtSucc(OrderFreightBean orderFreightBean);
    void reSendSucc(OrderResultBean orderResultBean);
    /**
     * cornPaySucc carries no data, while its counterpart cornPayFail receives a String message.
     */
    void cornPaySucc();
    void testPaySucc(PayInfoBean payInfoBeen);
    void cornPayFail(String message);
}
