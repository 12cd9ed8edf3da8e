/*
 * Drives OrderConfirmFromSpellActivity under Robolectric. setUp stores a user, an exchange rate
 * and the shop's hours in the MyApplication singleton, then launches the screen with a group-buy
 * order parsed from JSON. Each test calls getSendDateSucc directly with an earliest time built
 * from today's date, then reads the content of the latest popup the application shadow recorded.
 * The slot and hours helpers force a measure and layout on the popup's list so its rows are bound
 * before they are read, and idle runs queued main-thread work after each click.
 */
package pro.calratra.sxyh_market105.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;

/**
 * The delivery slots a succeeded group-buy offers: from the earliest time the server gives, every
 * two hours within the shop's hours (two-hour windows, the last one ending at closing), on the days left of the three; none when the earliest time is
 * past the third day's closing. The dates are relative to today, so the hour of the run does not
 * matter.
 */
public class OrderConfirmFromSpellActivityTest extends AppTest {

    /**
     * One cart line for user US1: two of an item priced 220, with 30 in stock, in the shape Gson
     * reads into SpellOrderDetailBean.
     */
    private static final String SPELL = "{\"id\":\"SO1\",\"userId1\":\"US1\",\"cartVos\":[{\"id\":\"CT1\",\"userId\":\"US1\","
            + "\"price\":220,\"quantity\":2,\"specs\":[],\"spu\":{\"name\":\"goods\",\"image\":\"a.png\"},\"sku\":{\"quote\":{\"repertory\":30}}}]}";

    private OrderConfirmFromSpellActivity confirm;

    @Before
    public void setUp() {
        // A zero score and zero balance are enough here; the tests only look at delivery slots.
        MyApplication.getInstances().setUserInfoBean(new Gson().fromJson("{\"lastScore\":0,\"overage\":0}", UserInfoBean.class));
        MyApplication.getInstances().setExchange(8.0);
        // Hours 8 to 21 bound the slots of the first test; theShopsHoursBoundTheSlots overrides
        // them after launch.
        MyApplication.getInstances().setStartHour(8);
        MyApplication.getInstances().setEndHour(21);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmFromSpellActivity.class)
                .putExtra("bean", new Gson().fromJson(SPELL, SpellOrderDetailBean.class));
        // setup() takes the screen through create, start and resume; idle then runs the work that
        // posted.
        confirm = Robolectric.buildActivity(OrderConfirmFromSpellActivity.class, intent).setup().get();
        idle();
    }

    @Test
    public void slotsRunEveryTwoHoursFromTheEarliestTimeToClosing() {
        // Earliest time tomorrow 10:00, so the today tab is hidden. Slots step by two hours from
        // 10:00, and the last one is cut to 20:00-21:00 at the closing hour.
        confirm.getSendDateSucc(day(1) + " 10:00");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.tvDayOne).getVisibility());
        assertEquals(day(1), ((TextView) popup.findViewById(R.id.tvDayTwo)).getText().toString());
        assertEquals("10:00-12:00 12:00-14:00 14:00-16:00 16:00-18:00 18:00-20:00 20:00-21:00", hours(popup));
        // The third tab is a whole day, so its slots start at the 08:00 opening.
        popup.findViewById(R.id.tvDayThree).performClick();
        idle();
        assertEquals("08:00-10:00 10:00-12:00 12:00-14:00 14:00-16:00 16:00-18:00 18:00-20:00 20:00-21:00", hours(popup));
        // Row 1 is 10:00-12:00 on the day after tomorrow. The confirmed label shows one hour from
        // that start, 10:00 - 11:00, not the whole two-hour window.
        slot(popup, 1).performClick();
        popup.findViewById(R.id.tvSure).performClick();
        idle();
        assertEquals(day(2) + " 10:00 - 11:00", ((TextView) confirm.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void theShopsHoursBoundTheSlots() {
        // The new hours apply although they are set after launch, because the popup is built in
        // this later call.
        MyApplication.getInstances().setStartHour(9);
        MyApplication.getInstances().setEndHour(18);
        // 06:00 today is before the 09:00 opening, so today's tab is shown. Its slots start at
        // opening, and the last is cut to 17:00-18:00.
        confirm.getSendDateSucc(day(0) + " 06:00");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tvDayOne).getVisibility());
        assertEquals("09:00-11:00 11:00-13:00 13:00-15:00 15:00-17:00 17:00-18:00", hours(popup));
    }

    @Test
    public void noSlotsPastTheThirdDaysClosing() {
        // 21:00 on the third day is the closing hour itself, so no slot can start; a toast is
        // shown and no popup is ever recorded.
        confirm.getSendDateSucc(day(2) + " 21:00");
        assertEquals("无可选配送时间,请在别的时间下单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    private static String day(int days) {
        // An ISO yyyy-MM-dd date, counted from the run's own date.
        return LocalDate.now().plusDays(days).toString();
    }

    /** The slots the popup lists for the day shown. */
    private static String hours(View popup) {
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The labels are joined with single spaces, which gives the strings the assertions
            // compare.
            b.append(i > 0 ? " " : "").append(((TextView) slot(popup, i).findViewById(R.id.tvHour)).getText());
        }
        return b.toString();
    }

    private static View slot(View popup, int i) {
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // RecyclerView binds rows only after layout. The tall fixed size lets every slot in these
        // tests get a view holder; an unbound position would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
