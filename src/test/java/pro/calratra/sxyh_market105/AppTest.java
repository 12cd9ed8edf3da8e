package pro.calratra.sxyh_market105;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app's code under Robolectric. ButterKnife's click debouncer turns
 * clicks off in a static flag and back on from a main-looper post; Robolectric drops what is still
 * queued when a test ends, so every test ends by running the main looper, or the clicks of the
 * tests after it would be lost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void runWhatIsQueued() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
