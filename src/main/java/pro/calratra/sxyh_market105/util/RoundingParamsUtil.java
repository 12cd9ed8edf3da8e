/*
 * Supplies Fresco RoundingParams from one shared instance: a circle with a coloured border for the
 * selected look, or a plain RoundingParams with no rounding set.
 */
package pro.calratra.sxyh_market105.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;

import pro.calratra.sxyh_market105.R;

/**
 * Fresco rounding for the category icons: a green-ringed circle when selected, none otherwise.
 */
public class RoundingParamsUtil {

    private static final RoundingParamsUtil instance = new RoundingParamsUtil();

    public static RoundingParamsUtil getInstance() {
        return instance;
    }

    public RoundingParams getBigVParams(Context context) {
        // The border colour is read from the colour resource and the width converted from 2 dp to
        // pixels for this context, so each call builds a new RoundingParams.
        return RoundingParams.asCircle()
                .setBorder(ContextCompat.getColor(context, R.color.color_00b05a), DisplayUtil.dip2px(context, 2));
    }

    public RoundingParams getNoneParams(Context context) {
        return new RoundingParams();
    }
}
