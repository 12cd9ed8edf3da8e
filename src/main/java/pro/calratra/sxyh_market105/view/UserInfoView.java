/*
 * Extends BaseView with callbacks for a String path and an int code.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;

public interface UserInfoView extends BaseView {
    void uploadSucc(String path);
    void updateSucc(int code);
}
