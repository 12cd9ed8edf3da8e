package pro.calratra.sxyh_market105.util;

/**
 * Guards against double taps on pay/commit buttons.
 */
public class FastClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click may proceed: at least one second has passed since the last accepted
     * click, whose time is then recorded. A refused click does not restart the wait.
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
