package pro.calratra.sxyh_market105.base;

/**
 * View callbacks for showing and hiding loading state and reporting request errors.
 */

public interface BaseView {
    /**
     * Shows the loading indicator.
     */
    void showLoading(int type, String where);

    /**
     * Hides the loading indicator.
     */
    void dismissLoading();


    /**
     * Called when a request fails.
     */
    void httpError(String string);
}
