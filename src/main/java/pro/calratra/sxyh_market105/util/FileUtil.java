package pro.calratra.sxyh_market105.util;

import android.os.Environment;

import pro.calratra.sxyh_market105.MyApplication;

/**
 * Where downloaded files go.
 */
public class FileUtil {

    /**
     * The app's own external download dir (no storage permission needed, covered by the
     * FileProvider's external-files-path). Read when this class is first used, which is after
     * MyApplication.onCreate.
     */
    public static String DOWNLOADFILE = MyApplication.getInstances()
            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
}
