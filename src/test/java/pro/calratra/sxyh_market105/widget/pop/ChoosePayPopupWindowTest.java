/*
 * Builds ChoosePayPopupWindow on a bare AppCompatActivity with a balance of 500 in the user
 * singleton and a listener that stores each reported code. Tests open the popup with show or show2
 * and an amount, then read the enabled, visible and selected states of its content views. tap runs
 * the main looper after each click.
 */
package pro.calratra.sxyh_market105.widget.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.UserInfoBean;

/**
 * The payment choices: the balance pays only an amount it covers; one's own order also offers
 * Alipay pay-by-friend and cash on delivery (show), paying for a friend does not (show2); confirm
 * reports the code of the one choice kept, the index into AllCode.PAY_TYPE.
 */
public class ChoosePayPopupWindowTest extends AppTest {

    /**
     * Each confirm appends one code; closing the popup adds nothing.
     */
    private final List<Integer> reported = new ArrayList<>();
    private ChoosePayPopupWindow popup;

    @Before
    public void setUp() {
        MyApplication.getInstances().setUserInfoBean(new Gson().fromJson("{\"overage\":500}", UserInfoBean.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // reported::add is the listener, so the list records the order of confirms.
        popup = new ChoosePayPopupWindow(activity, reported::add);
    }

    @Test
    public void theBalancePaysOnlyWhatItCovers() {
        // 500 equals the balance exactly, so the balance option stays enabled.
        popup.show(500f);
        assertTrue(view(R.id.tvCornPay).isEnabled());
        assertEquals("余额支付 (500.0)", text(R.id.tvCornPay));
        // 500.01 is one cent over the balance: the option is disabled, its label changes, and the
        // price shows both decimals.
        popup.show(500.01f);
        assertFalse(view(R.id.tvCornPay).isEnabled());
        assertEquals("余额不足 (500.0)", text(R.id.tvCornPay));
        assertEquals("₱500.01", text(R.id.tvRealPrice));
        // show2 checks the amount against the balance in the same way; 499.99 is covered.
        popup.show2(499.99f);
        assertTrue(view(R.id.tvCornPay).isEnabled());
    }

    @Test
    public void payingForAFriendOffersNeitherPayByFriendNorCashOnDelivery() {
        popup.show(10f);
        assertEquals(View.VISIBLE, view(R.id.tvAliOther).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvPayAfter).getVisibility());
        assertEquals(View.GONE, view(R.id.tvWXOhter).getVisibility());
        popup.dismiss();
        popup.show2(10f);
        assertEquals(View.GONE, view(R.id.tvAliOther).getVisibility());
        assertEquals(View.GONE, view(R.id.tvPayAfter).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvGCash).getVisibility());
    }

    @Test
    public void confirmReportsTheOneChoiceKept() {
        popup.show(10f);
        tap(R.id.tvGCash);
        // Tapping the balance after GCash clears GCash, so only one choice stays selected.
        tap(R.id.tvCornPay);
        assertFalse(view(R.id.tvGCash).isSelected());
        assertFalse(view(R.id.tvAli).isSelected());
        tap(R.id.tvSure);
        popup.show(10f);
        tap(R.id.tvPayAfter);
        tap(R.id.ivClose);   // closed: nothing reported
        // Only the first confirm, with the balance chosen, is reported; 5 is that choice's code.
        assertEquals("[5]", reported.toString());
        assertFalse(popup.isShowing());
    }

    private View view(int id) {
        // Every lookup goes through the content view that the open popup currently shows.
        return popup.getContentView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps a view; the main looper runs after it (ButterKnife's click debouncer). */
    private void tap(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
