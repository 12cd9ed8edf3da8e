/*
 * Extends BaseView with callbacks for order lists and details, delivery and shop locations, send
 * dates, PayInfoBean and SearchRoutesBean results, plus several completion signals that carry no
 * data.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;

public interface OrderView extends BaseView {
    void getOrderListSucc(List<OrderListBean> orderListBeanList);
    void getLocationSucc(DeliveryLocationBean deliveryLocationBean);
    void getShopLocationSucc(LocationBean locationBean);
    void getOrderDetailSucc(OrderDetailBean orderDetailBean);
    /**
     * confirmSucc, cancelSucc, changeDaeSucc, reBuySucc and receiveSucc take no arguments, so each
     * one only signals that its step finished.
     */
    void confirmSucc();
    void cancelSucc();
    void changeDaeSucc();
    void reBuySucc();
    void receiveSucc();
    void getSendDateSucc(OrderSendDateResulBean orderSendDateResulBean);
    void cornPaySucc();
    /**
     * cornPayFail is the only callback here that reports a failure, and it does so through a
     * String message.
     */
    void cornPayFail(String message);
    void testPaySucc(PayInfoBean payInfoBeen);
    void payAfterSucc();
    void searchSucc(SearchRoutesBean searchRoutesBean);
}
