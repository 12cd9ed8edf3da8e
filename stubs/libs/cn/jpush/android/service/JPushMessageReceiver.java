package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver (the push SDK is not served here). A broadcast with
 * action ACTION_RECEIVE_MESSAGE carrying a NotificationMessage under EXTRA_MESSAGE is taken as a
 * tapped notification and handed to onNotifyMessageOpened.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
            if (message instanceof NotificationMessage) {
                onNotifyMessageOpened(context, (NotificationMessage) message);
            }
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
