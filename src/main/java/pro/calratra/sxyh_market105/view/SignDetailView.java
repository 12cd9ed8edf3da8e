/*
 * Extends BaseView with one callback that receives a single SingDetailBean.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.SingDetailBean;

public interface SignDetailView extends BaseView {
    void getSignDetailSucc(SingDetailBean singDetailBean);
}
