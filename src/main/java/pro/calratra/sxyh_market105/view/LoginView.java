/*
 * Extends BaseView with callbacks that receive a VertifyCodeBean, a NewVersionBean, a WXInfoBean,
 * a UserInfoBean or a String token.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;

public interface LoginView extends BaseView
{
    void getCodeSucc(VertifyCodeBean vertifyCodeBean);
    void getNewVersionSucc(NewVersionBean newVersionBean);
    /**
     * loginSucc, vetifySucc and wxLoginSucc each receive the token as a plain String, so only the
     * method invoked tells the implementer where it came from.
     */
    void loginSucc(String token);
    void vetifySucc(String token);
    void wxLoginSucc(String token);
    void getWXInfoSucc(WXInfoBean wxInfoBean);
    void getUserInfoSucc(UserInfoBean userInfoBean);
}
