/*
 * Extends BaseView with one callback, setSucc, that carries no data.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;

public interface SetPasswordView extends BaseView {
    void setSucc();
}
