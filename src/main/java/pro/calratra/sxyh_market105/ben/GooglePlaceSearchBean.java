package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Google Places search reply, with Google's keys. next_page_token is empty on the last page.
 */
public class GooglePlaceSearchBean extends BaseBen {
    private String next_page_token;
    private List<GooglePlaceListBean> results;

    public String getNext_page_token() {
        return next_page_token;
    }

    public List<GooglePlaceListBean> getResults() {
        return results;
    }
}
