package pro.calratra.sxyh_market105.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;

/**
 * Dialog helpers.
 */
public class ViewUtil {

    /**
     * Shows dialog with the given layout on a transparent, untitled window 80% of the screen
     * wide. The caller then finds its views with dialog.findViewById.
     */
    public static void showCustomDialog(Dialog dialog, @LayoutRes int layoutId, boolean cancelable) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(DisplayUtil.getWindowWidth(dialog.getContext()) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
