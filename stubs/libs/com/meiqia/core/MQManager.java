package com.meiqia.core;

import android.content.Context;

/**
 * Stand-in for the Meiqia customer-service SDK's MQManager (a vendor chat service that can't be had
 * here). No chat connection is ever opened, so there is nothing to close.
 */
public class MQManager {

    private static MQManager sInstance;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MQManager();
        }
        return sInstance;
    }

    public void closeMeiqiaService() {
    }
}
