/*
 * Receives broadcasts and ignores them, since onReceive has an empty body.
 */
package pro.calratra.sxyh_market105.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
