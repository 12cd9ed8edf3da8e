package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for JPush's NotificationMessage (the push SDK is not served here): a push notification
 * the user tapped, with the sender's extras as a JSON string.
 */
public class NotificationMessage implements Serializable {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
