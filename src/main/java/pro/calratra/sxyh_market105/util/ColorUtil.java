/*
 * Turns a colour resource id into its int colour through the application context, so no Activity
 * is needed.
 */
package pro.calratra.sxyh_market105.util;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import pro.calratra.sxyh_market105.MyApplication;

/**
 * Resolves colour resources through the application context.
 */
public class ColorUtil {

    /**
     * All callers share one instance.
     */
    private static final ColorUtil instance = new ColorUtil();

    public static ColorUtil getInstance() {
        return instance;
    }

    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(MyApplication.getInstances(), colorRes);
    }
}
