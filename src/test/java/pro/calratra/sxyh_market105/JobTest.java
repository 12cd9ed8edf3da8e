package pro.calratra.sxyh_market105;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.home.SplashActivity;
import shopserver.ShopServer;

/**
 * Base of the job tests: a fresh server stand-in per test on the port of the app's server_url
 * setting, the app driven through its own screens from the launcher, and helpers to wait for the
 * replies (the app's requests run on RxJava's io threads and come back on the main looper).
 */
public abstract class JobTest extends AppTest {

    /** The seeded user of the server stand-in. */
    protected static final String PHONE = "9171234567";
    protected static final String PASSWORD = "123456";

    protected ShopServer server;
    protected Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = ShopServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        // ButterKnife re-enables clicks from a main-looper post: let it run before the next test.
        idle();
        server.stop();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed posts such as the splash's 3 s wait). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until cond holds (server replies arrive from other threads). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a while of real time, so that replies in flight arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("nothing", () -> System.currentTimeMillis() > end);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Builds and shows an activity as the system would for this intent. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits until the app has started an activity of this class, then shows it. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent[] started = new Intent[1];
        StringBuilder passedOver = new StringBuilder();
        try {
            waitFor("start of " + cls.getSimpleName(), () -> {
                Intent intent = shadowOf(app).getNextStartedActivity();
                while (intent != null && (intent.getComponent() == null
                        || !cls.getName().equals(intent.getComponent().getClassName()))) {
                    passedOver.append(' ').append(intent);
                    intent = shadowOf(app).getNextStartedActivity();
                }
                started[0] = intent;
                return intent != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; started instead:" + passedOver
                    + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return launch(cls, started[0]);
    }

    /**
     * The launcher as a user starts it: the privacy notice accepted on the first run, the storage
     * permissions granted, the version check, then MainActivity (logged in when a token is saved).
     */
    protected MainActivity startApp(Intent intent) {
        intent.setClass(app, SplashActivity.class);
        SplashActivity splash = launch(SplashActivity.class, intent);
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing() && notice.findViewById(R.id.tv_ok) != null) {
            click(notice.findViewById(R.id.tv_ok));
        }
        String[] asked = shadowOf(splash).getLastRequestedPermission() == null
                ? null : shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked);
            int[] granted = new int[asked.length];
            splash.onRequestPermissionsResult(100, asked, granted);
        }
        idleFor(3000);
        return next(MainActivity.class);
    }

    protected MainActivity startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN));
    }

    /** The next activity the app started, passing over the system's permission requests; null if none. */
    protected Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** Logs the seeded user in as the server does for an SMS code, and saves the token as the login screen does. */
    protected void loggedIn() {
        String token = server.tokenFor(PHONE);
        assertNotNull(token);
        MyApplication.getInstances().setToken(token);
    }
}
