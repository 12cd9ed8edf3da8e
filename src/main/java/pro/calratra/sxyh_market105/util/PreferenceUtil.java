/*
 * Reads and writes strings and booleans in one private SharedPreferences file, opened through the
 * application instance on every call.
 */
package pro.calratra.sxyh_market105.util;

import android.content.Context;
import android.content.SharedPreferences;

import pro.calratra.sxyh_market105.MyApplication;

/**
 * One SharedPreferences file for the app's saved values ("token", "phone", "readService").
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "sxyh_market";

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstances().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never saved.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void saveString(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value in memory.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // defValue is returned only when the key has never been saved.
        return getPreferences().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        // Uses the same asynchronous apply as saveString.
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
