/*
 * One shared instance builds the customer-service chat Intent from the given context with
 * MQIntentBuilder, and the caller starts it.
 */
package pro.calratra.sxyh_market105.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * Builds the Intent that opens the customer-service chat (Meiqia).
 */
public class IMIntentUtil {

    private static final IMIntentUtil instance = new IMIntentUtil();

    public static IMIntentUtil getInstance() {
        return instance;
    }

    public Intent getIMIntent(Context context) {
        return new MQIntentBuilder(context).build();
    }
}
