/*
 * Extends BaseView with callbacks for an AddressBean list and a VertifyCodeBean, String results
 * passed to vetifySucc and uploadSucc, and addAddressSucc and deleteSucc signals that carry no
 * data.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;

public interface MyAddressView extends BaseView {
    void getAddressSucc(List<AddressBean> addressBeanList);
    void getCodeSucc(VertifyCodeBean vertifyCodeBean);
    void vetifySucc(String token);
    void addAddressSucc();
    void deleteSucc();
    void uploadSucc(String path);
}
