/*
 * Extends BaseView with callbacks that each pass one result to the implementer: an EmailBean, a
 * list of CornHistoryBean or ChargeListBean, a PayInfoBean, a UserInfoBean, a String id or a
 * Double.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.ben.EmailBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;

public interface ChargeView extends BaseView {
    void getEmailSucc(EmailBean emailBean);
    /**
     * getCorHistorySucc and getUnPayOrderListSucc take the same element type, so the implementer
     * can tell the two lists apart only by which method is called.
     */
    void getCorHistorySucc(List<CornHistoryBean> cornHistoryBeanList);
    void getChargeListSucc(List<ChargeListBean> chargeListBeanList);
    void getChargeOrderPayInfoSucc(PayInfoBean payInfoBeen);
    void getUnPayOrderListSucc(List<CornHistoryBean> cornHistoryBeanList);
    void getUnPayOrderInfoSucc(PayInfoBean payInfoBeen);
    void getUserInfoSucc(UserInfoBean userInfoBean);
    void getChargeIdSucc(String idd);
    /**
     * The exchange value is a boxed Double, so unlike a primitive it can arrive as null.
     */
    void getExchangeSucc(Double exchange);
}
