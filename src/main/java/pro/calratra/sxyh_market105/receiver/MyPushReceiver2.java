/*
 * Handles taps on push notifications from the JPush SDK by parsing the notification's JSON extras
 * and opening the matching message-detail screen. A system message id takes precedence over an
 * order message id. If the extras are empty or hold neither id, the tap opens nothing.
 */
package pro.calratra.sxyh_market105.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

import pro.calratra.sxyh_market105.ben.JiPushExtraBean;
import pro.calratra.sxyh_market105.ui.my.MessageDetalActivity;
import pro.calratra.sxyh_market105.ui.my.OrderMessageDetailActivity;

public class MyPushReceiver2 extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage nMessage) {
        Log.e("wt", "[onNotifyMessageOpened] " + nMessage);
        // Anything thrown here, including malformed extras JSON, is caught and logged, so a bad push
        // makes the tap do nothing.
        try {
//打开自定义的Activity

            if (!TextUtils.isEmpty(nMessage.notificationExtras)){
                // Gson maps the extras onto JiPushExtraBean; for example, extras carrying both a
                // sysMessageId and an orderMessageId open only MessageDetalActivity.
                JiPushExtraBean bean=new Gson().fromJson(nMessage.notificationExtras,JiPushExtraBean.class);
                if (bean!=null){
                    if (!TextUtils.isEmpty(bean.getSysMessageId())){
                            Intent i = new Intent(context, MessageDetalActivity.class);
                            i.putExtra("id", bean.getSysMessageId());
                            // NEW_TASK is required because the receiver's context is not an
                            // Activity; CLEAR_TOP brings an existing detail screen to the front by
                            // closing the screens above it.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                    }else if (!TextUtils.isEmpty(bean.getOrderMessageId())){
                        Intent i = new Intent(context, OrderMessageDetailActivity.class);
                        i.putExtra("id", bean.getOrderMessageId());
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                    }
                }

            }
        } catch (Throwable throwable) {
            Log.e("wt", "[onNotifyMessageOpened] failed to open notification", throwable);
        }

    }
}
