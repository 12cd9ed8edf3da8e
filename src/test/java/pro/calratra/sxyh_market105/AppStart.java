package pro.calratra.sxyh_market105;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import pro.calratra.sxyh_market105.ui.home.MainActivity;

/**
 * The app's start here, where Robolectric is its host (README: Start): with the server stand-in
 * up, it runs the launcher SplashActivity as a user does on a first start (accepts the privacy
 * notice, grants the permissions), follows it to MainActivity and prints the texts of the views
 * the screen shows. Not a test: `mvn test` leaves it out; `-Dtest=AppStart` runs it.
 */
public class AppStart extends JobTest {

    @Test
    public void start() {
        MainActivity main = startApp();
        settle(2000);
        System.out.println("[start] " + main.getClass().getSimpleName() + " shows:");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start]   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
