/*
 * Extends BaseView with two callbacks that both receive a GooglePlaceSearchBean, so only the
 * method invoked tells a search result from a query result.
 */
package pro.calratra.sxyh_market105.view;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.GooglePlaceSearchBean;

public interface GoogleSearchView extends BaseView {
    void searchSucc(GooglePlaceSearchBean googlePlaceSearchBean);
    void querySucc(GooglePlaceSearchBean googlePlaceSearchBean);
}
