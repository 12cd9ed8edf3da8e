/*
 * Opens each order-detail screen through Robolectric for order OR001001 and feeds it a group-buy
 * order through getOrderDetailSucc, as its presenter would. Before each test the logged-in user is
 * set to ME. Each owner test first gives one screen an order owned by FRIEND, then one owned by
 * ME, so it also shows the action turning back on when the same screen gets a new order. The last
 * test renders the same goods on four screens and reads the first goods row's total.
 */
package pro.calratra.sxyh_market105.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.view.OrderView;

/**
 * The owner check of a group-buy (spell) order on the order screens: the order's userId is the
 * initiator's, compared with the logged-in user's id; only the initiator cancels, confirms receipt,
 * asks for a re-send or buys again, a follower sees the order only.
 */
public class OrderDetailOwnerCheckTest extends AppTest {

    /**
     * ME is the logged-in user and FRIEND the other member; both ids appear as userId in the
     * orders.
     */
    private static final String ME = "US000001";
    private static final String FRIEND = "US000002";

    @Before
    public void loggedInAsMe() {
        // Only the id is set, since the owner check compares it with the order's userId.
        MyApplication.getInstances().setUserInfoBean(new Gson().fromJson("{\"id\":\"" + ME + "\"}", UserInfoBean.class));
    }

    @Test
    public void onlyTheInitiatorMayCancelBeforeDelivery() {
        NoDeliveryDetailActivity detail = open(NoDeliveryDetailActivity.class);
        detail.getOrderDetailSucc(spellOrder(FRIEND));
        // A follower's cancel button is INVISIBLE rather than GONE, so it still takes up its space
        // in the layout.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tvCancel).getVisibility());
        detail.getOrderDetailSucc(spellOrder(ME));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvCancel).getVisibility());
    }

    @Test
    public void onlyTheInitiatorConfirmsReceipt() {
        DeliveryingOrderDetailActivity detail = open(DeliveryingOrderDetailActivity.class);
        detail.getOrderDetailSucc(spellOrder(FRIEND));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tvReceive).getVisibility());
        detail.getOrderDetailSucc(spellOrder(ME));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvReceive).getVisibility());
    }

    @Test
    public void onlyTheInitiatorReBuysACancelledOrder() {
        CancelOrderDetailActivity detail = open(CancelOrderDetailActivity.class);
        detail.getOrderDetailSucc(spellOrder(FRIEND));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tvReBuy).getVisibility());
        detail.getOrderDetailSucc(spellOrder(ME));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvReBuy).getVisibility());
    }

    @Test
    public void onlyTheInitiatorAsksForAReSend() {
        NoReachOrderDetailActivity detail = open(NoReachOrderDetailActivity.class);
        detail.getOrderDetailSucc(spellOrder(FRIEND));
        detail.findViewById(R.id.tvChooseDate).performClick();
        // As a follower, the tap starts no screen at all.
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.getOrderDetailSucc(spellOrder(ME));
        // Runs the main looper before the second tap, so work queued by the first tap or by the
        // new order is finished.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tvChooseDate).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(NoReachReSendActivity.class.getName(), started.getComponent().getClassName());
        // OR001001 is the id in both the launching intent and the order body.
        assertEquals("OR001001", started.getStringExtra("id"));
    }

    @Test
    public void aBuyerAloneInTheGroupPaysQuantityTimesPrice() {
        for (Class<? extends android.app.Activity> screen : Arrays.asList(CancelOrderDetailActivity.class,
                CompleteOrderDetailActivity.class, NoDeliveryDetailActivity.class, NoReachOrderDetailActivity.class)) {
            android.app.Activity detail = open(screen);
            OrderDetailBean aloneInTheOrder = spellOrder(ME, 2);
            // spellOrder(ME, 2) has my row (2 x 60.0) and the friend's row (1 x 60.0). Removing
            // index 1 drops the friend's row, which leaves the buyer alone in the order.
            aloneInTheOrder.getOrderItemVos().remove(1);
            for (OrderDetailBean order : Arrays.asList(spellOrder(ME, 2), aloneInTheOrder)) {
                ((OrderView) detail).getOrderDetailSucc(order);
                LinearLayout goods = detail.findViewById(R.id.llGoods);
                // Either way the first row shows 2 x 60.0 = ₱120.00, the buyer's own quantity
                // times price. The screen's name is the assertion message, which shows which
                // screen failed.
                assertEquals(screen.getSimpleName(), "₱120.00",
                        ((TextView) goods.getChildAt(0).findViewById(R.id.tvTotalPrice)).getText().toString());
            }
        }
    }

    /** The screen for order OR001001 (no server here: its own load fails and changes nothing). */
    private static <T extends android.app.Activity> T open(Class<T> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", "OR001001");
        // No server answers, so the screen's own load changes nothing and only the orders fed in
        // by the tests count.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A paid group-buy order started by owner, with goods of both users. */
    private static OrderDetailBean spellOrder(String owner) {
        // In the two-argument form the initiator's goods are bought once.
        return spellOrder(owner, 1);
    }

    /** The same, the initiator's goods bought myNum times. */
    private static OrderDetailBean spellOrder(String owner, int myNum) {
        // Tomorrow keeps deliveryTime and outTime in the future, whatever the day of the run.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Item template: %d is num, and the two %s are userId and userName.
        String item = "{\"name\":\"吕宋芒果\",\"image\":\"img/goods/mango.png\",\"num\":%d,\"price\":60.0,\"specs\":[],"
                + "\"userId\":\"%s\",\"userName\":\"%s\",\"headImg\":\"img/avatar/x.png\"}";
        // owner goes into userId, the initiator field the screens compare; isSpell ENABLE marks a
        // group buy. payMoney 170 is totalMoney 120 plus freightFee 50. The friend's row is always
        // bought once.
        return new Gson().fromJson("{\"id\":\"OR001001\",\"orderSn\":\"SN1001\",\"userId\":\"" + owner + "\",\"isSpell\":\"ENABLE\","
                + "\"payStatus\":\"PAY\",\"payType\":\"OVERAGEPAY\",\"deliveryWay\":\"平台配送\",\"createTime\":\"2024-05-01T09:00:00\","
                + "\"payTime\":\"2024-05-01T09:01:00\",\"consignTime\":\"\",\"deliveryTime\":\"" + tomorrow + "T10:00:00\","
                + "\"outTime\":\"" + tomorrow + "T07:00:00\",\"receiverContact\":\"Juan\",\"receiverMobile\":\"9171234567\","
                + "\"receiverAddress\":\"Greenbelt Mall\",\"totalMoney\":120,\"payMoney\":170,\"freightFee\":50,"
                + "\"deliveryVo\":{\"deliveryName\":\"Pedro\",\"phone\":\"09170000001\"},\"orderItemVos\":["
                + String.format(item, myNum, ME, "Juan") + "," + String.format(item, 1, FRIEND, "Maria") + "]}", OrderDetailBean.class);
    }
}
