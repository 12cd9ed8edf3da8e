package pro.calratra.sxyh_market105.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.util.FileUtil;
import shopserver.ShopServer;
import shopserver.TestShop;

/**
 * The version check of the start: a version other than the app's 1.1.4 shows its note first (with
 * no way past it when obliged), cancelling goes on to the main screen; updating downloads the
 * package its row names and starts the installer with it, or, when the download fails, goes on.
 */
public class SplashActivityTest extends JobTest {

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
    public void updateDownloadsThePackageAndStartsTheInstallerAndAMissingOneGoesOn() throws Exception {
        SplashActivity splash = update("1.1.5");
        // FileDownloader starts its download service; the system creates and starts it
        Intent[] started = new Intent[1];
        waitFor("the download service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);
        waitForDownloader("the installer", splash::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功"));
        Intent install = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(install.getAction())) {   // past the permission request
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FileUtil.DOWNLOADFILE, app.getPackageName() + "1.1.5.apk");
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        assertArrayEquals(ShopServer.class.getResourceAsStream("/shopserver/apk/shop-1.1.5.apk").readAllBytes(),
                Files.readAllBytes(apk.toPath()));

        update("1.1.6");   // no package on the server
        waitForDownloader("下载失败", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        next(MainActivity.class);
    }

    /** A newer version is published as apk/shop-VERSION.apk; the launcher shows it and 更新 is tapped. */
    private SplashActivity update(String versionNum) {
        TestShop.publishVersion(server, versionNum, "apk/shop-" + versionNum + ".apk", "ENABLE");
        SplashActivity splash = splash(new Intent(Intent.ACTION_MAIN));
        idleFor(3000);
        click(popup().findViewById(R.id.tvSure));
        return splash;
    }

    /** Waits for cond while the main looper's clock runs on: FileDownloader answers from posts 10 ms ahead. */
    private static void waitForDownloader(String what, BooleanSupplier cond) {
        waitFor(what, () -> {
            idleFor(10);
            return cond.getAsBoolean();
        });
    }
}
