/*
 * Drives MyOrderAdapter in a bare AppCompatActivity with no server. list() turns status and
 * out-time pairs into OrderListBean objects through Gson, binds them in a RecyclerView laid out
 * tall enough to bind every row, and records each code the adapter's listener reports. row()
 * measures a bound row again before any visibility is read, and assertRow checks the six action
 * buttons against the expected set. The countdown case advances the main looper's clock instead of
 * waiting in real time.
 */
package pro.calratra.sxyh_market105.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.OrderListBean;

/**
 * The order list's rows: which actions each status offers (MyOrderAdapter with the groups of
 * item_my_order), and a paid order's cancel, offered only until its out time.
 */
public class MyOrderAdapterTest extends AppTest {

    /**
     * These are the six buttons that assertRow checks. Any button not listed for a status must be
     * hidden, so a new action button in the row needs adding here too.
     */
    private static final int[] ACTIONS = {R.id.tvPay, R.id.tvChangeSendDate, R.id.tvCancel, R.id.tvReceive,
            R.id.tvScanTrans, R.id.tvSendAgain};

    /**
     * Both lists are filled by list() and the adapter's callback. JUnit makes a new test instance
     * for each test, so neither list carries over between tests.
     */
    private final List<OrderListBean> orders = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();

    @Test
    public void eachStatusOffersItsActions() {
        // Only NOPAY and NOACCEPT are given an out time, five hours ahead and so still in the
        // future while the rows are checked; the other statuses get an empty string.
        String later = at(LocalDateTime.now().plusHours(5));
        RecyclerView list = list("NOPAY", later, "NOACCEPT", later, "DELIVERYING", "", "DELIVERYED", "",
                "NOREACH", "", "CANCLE", "", "COMPLETE", "");
        assertRow(list, 0, "待支付", R.id.tvPay, R.id.tvChangeSendDate, R.id.tvCancel);
        assertRow(list, 1, "待配送", R.id.tvChangeSendDate, R.id.tvCancel);
        assertRow(list, 2, "配送中", R.id.tvReceive, R.id.tvScanTrans);
        assertRow(list, 3, "已送达", R.id.tvReceive, R.id.tvScanTrans);
        assertRow(list, 4, "未送达", R.id.tvSendAgain);
        // For the cancelled row, only the status text and the hidden clOper group are checked. For
        // the completed row, the status text is not checked, only the hidden group and the visible
        // ivFinish mark.
        assertEquals("已取消", text(list, 5, R.id.tvStatu));
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.clOper).getVisibility());
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.clOper).getVisibility());
        assertEquals(View.VISIBLE, row(list, 6).findViewById(R.id.ivFinish).getVisibility());
    }

    @Test
    public void paidOrderCanBeCancelledUntilItsOutTime() {
        // One out time is 90 s ahead and one is a minute past. The first row should count down
        // with cancel shown; the second should show neither a countdown nor cancel.
        RecyclerView list = list("NOSHIP", at(LocalDateTime.now().plusSeconds(90)),
                "NODELIVERY", at(LocalDateTime.now().minusMinutes(1)));
        // 90 s reads as 00 hours, 01 minute and about 30 seconds. The pattern accepts seconds from
        // 20 to 39 to allow for time passing between at() and this check. The actual text serves
        // as the assertion message.
        assertTrue(text(list, 0, R.id.tvSendTime), text(list, 0, R.id.tvSendTime).matches("00小时01分[23]\\d秒内可取消"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvCancel).getVisibility());
        assertEquals("", text(list, 1, R.id.tvSendTime));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvCancel).getVisibility());

        // at the out time the cancel goes and the list is asked to reload (code 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvCancel).getVisibility());
        assertEquals("", text(list, 0, R.id.tvSendTime));
        // Exactly one callback reached the listener in the whole test, and it carried code 10.
        assertEquals(Arrays.asList(10), codes);
    }

    /** A laid-out list of orders given as status, out time pairs. */
    private RecyclerView list(String... statusAndOutTime) {
        // Arguments come in pairs, so an odd count would read past the end of the array. Ids are
        // built from the even index, giving OR000, OR002 and so on.
        for (int i = 0; i < statusAndOutTime.length; i += 2) {
            orders.add(new Gson().fromJson("{\"id\":\"OR00" + i + "\",\"orderStatus\":\"" + statusAndOutTime[i] + "\","
                    + "\"outTime\":\"" + statusAndOutTime[i + 1] + "\",\"createTime\":\"2024-05-01T09:00:00\","
                    + "\"payMoney\":170.0,\"totalNum\":2,\"orderItemVos\":[{\"name\":\"吕宋芒果\",\"image\":\"img/goods/mango.png\","
                    + "\"num\":2,\"price\":60.0,\"specs\":[]}]}", OrderListBean.class));
        }
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), so that onCreate and the rows inflated from this
        // activity's context get AppTheme's attributes.
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MyOrderAdapter(activity, orders, (position, code, bean) -> codes.add(code)));
        // A height of 20000 px is enough for every row to be bound at once, so
        // findViewHolderForAdapterPosition returns a holder for each index the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Runs anything posted to the main looper during binding before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Row i, measured again so that its groups apply their visibility. */
    private static View row(RecyclerView list, int i) {
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        // Height UNSPECIFIED lets the row take its natural height. The layout pass that follows
        // the measure is what makes the groups apply the visibility of their members.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        return row;
    }

    private static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Row i shows this status and exactly these action buttons. */
    private static void assertRow(RecyclerView list, int i, String status, Integer... shown) {
        View row = row(list, i);
        assertEquals(status, text(list, i, R.id.tvStatu));
        for (int id : ACTIONS) {
            // shown is an Integer array, so contains compares boxed ids; each button must be
            // visible exactly when it is listed.
            boolean expected = Arrays.asList(shown).contains(id);
            assertEquals(row.getResources().getResourceEntryName(id) + " of " + status,
                    expected, row.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    private static String at(LocalDateTime t) {
        // Gives local time with no zone, e.g. 2024-05-01T14:30:00, the same form the JSON's
        // createTime uses.
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
