package pro.calratra.sxyh_market105.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.NewVersionBean;

/**
 * The version check of the start: a version other than the app's 1.1.4 shows its note first (with
 * no way past it when obliged), cancelling goes on to the main screen; the same version goes
 * straight on.
 */
public class SplashActivityTest extends AppTest {

    private static NewVersionBean version(String num, String obliged) {
        return new Gson().fromJson("{\"versionNum\":\"" + num + "\",\"obliged\":\"" + obliged
                + "\",\"modifyNote\":\"修复已知问题\",\"url\":\"apk/a.apk\"}", NewVersionBean.class);
    }

    @Test
    public void anotherVersionAsksFirstAndAnObligedOneCannotBeSkipped() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.getNewVersionSucc(version("1.1.5", "ENABLE"));
        PopupWindow note = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = note.getContentView();
        assertTrue(note.isShowing());
        assertEquals("全新版本 1.1.5", ((TextView) content.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("修复已知问题", ((TextView) content.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.tvCancel).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        note.dismiss();
        splash.getNewVersionSucc(version("1.1.3", "DISABLE"));
        content.findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(note.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSameVersionGoesStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.getNewVersionSucc(version("1.1.4", "ENABLE"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
