package pro.calratra.sxyh_market105;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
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

    /** The text of a view under root; null without a root (a row not found). */
    protected static String text(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first text view under root whose text contains s, or null. */
    protected static TextView find(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The fragment of this class in an activity. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps a tab of the main screen; the view of the fragment it shows. */
    protected static View tab(MainActivity main, int id, Class<? extends Fragment> cls) {
        click(main, id);
        return fragment(main, cls).getView();
    }

    /** Row i of a list, laid out first when the list is on no laid-out screen (a popup's, a hidden tab's). */
    protected static View row(RecyclerView rv, int i) {
        idle();
        if (rv.findViewHolderForAdapterPosition(i) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 10000);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The text of a view in row i of a list. */
    protected static String rowText(RecyclerView rv, int i, int id) {
        return text(row(rv, i), id);
    }

    /** The content of the popup window showing now (waits for one to show). */
    protected View popup() {
        waitFor("a popup", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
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
        splash(intent);
        idleFor(3000);
        return next(MainActivity.class);
    }

    /** The launcher up to its version check: the privacy notice accepted, the storage permissions granted. */
    protected SplashActivity splash(Intent intent) {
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
        return splash;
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

    /** A call to the server as the logged-in app makes it (its saved token, no body); the reply's data. */
    protected static JsonElement api(String method, String path) {
        return api(MyApplication.getInstances().getToken(), method, path, null);
    }

    /** A request to the server stand-in as an app sends it (token in Authorization if any, JSON body if any); the reply's data. */
    protected static JsonElement api(String token, String method, String path, String json) {
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
                return reply.get("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A buy-now order placed as OrderConfirmActivity places it (platform freight, for tomorrow 10:00), the
     * query naming the goods, address and payment; the reply's data (orderId, sn).
     */
    protected static JsonObject placeOrder(String token, String query) {
        return api(token, "PUT", "system/order/onceGenerateOrder?" + query + "&freightId=FR000001&time="
                + LocalDate.now().plusDays(1) + "%2010:00", null).getAsJsonObject();
    }

    /** Sends an SMS code to phone as the app asks for one; returns the captcha's id. */
    private static String sms(String token, String phone) {
        return api(token, "POST", "captcha/sms/sendSms?phone=" + phone + "&areaCode=63&countryCode=PH", null)
                .getAsJsonObject().get("id").getAsString();
    }

    /** A new user logs in on their own phone with an SMS code (a new account); returns the token. */
    protected String signUp(String phone) {
        String id = sms(null, phone);
        return api(null, "POST", "system/login/user/login", "{\"loginName\":\"" + phone + "\",\"captchaId\":\"" + id
                + "\",\"captchaCode\":\"" + server.lastSmsCode(phone) + "\",\"areaCode\":\"63\",\"countryCode\":\"PH\"}").getAsString();
    }

    /** Adds an address as the address form does (its phone proven with an SMS code); returns its id. */
    protected String addAddress(String token, String phone, String name, String place) {
        String id = sms(token, phone);
        api(token, "POST", "captcha/sms/verifyCaptcha", "{\"id\":\"" + id + "\",\"inputCode\":\"" + server.lastSmsCode(phone) + "\"}");
        api(token, "POST", "system/receipt/add", "{\"contactPerson\":\"" + name + "\",\"phone\":\"" + phone
                + "\",\"areaCode\":\"63\",\"countryCode\":\"PH\",\"address\":\"" + place
                + "\",\"houseNumber\":\"1F\",\"latitude\":\"14.5509\",\"longitude\":\"121.0255\",\"isDefault\":\"DISABLE\"}");
        // the default first, then in the order added
        JsonArray mine = api(token, "GET", "system/receipt/getList", null).getAsJsonArray();
        return mine.get(mine.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** Logs the seeded user in as the server does for an SMS code, and saves the token as the login screen does. */
    protected void loggedIn() {
        String token = server.tokenFor(PHONE);
        assertNotNull(token);
        MyApplication.getInstances().setToken(token);
    }
}
