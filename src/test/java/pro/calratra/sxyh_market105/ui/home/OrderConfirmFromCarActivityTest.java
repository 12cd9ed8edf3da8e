/*
 * Checks the totals on the order confirmation opened from the cart. Each test starts the screen
 * with cart lines in its intent, then passes freight and voucher replies to its success callbacks
 * as the presenter would. It toggles points or vouchers and reads the paid-amount text. The user's
 * points and balance are set first, because the points line and the totals depend on them.
 */
package pro.calratra.sxyh_market105.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.CarGoodsListBean;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;

/**
 * The totals the cart's order confirmation shows: the goods, plus the freight while they are
 * under its free-shipping line, minus the voucher (only those whose threshold the goods reach are
 * offered, the largest chosen) and whole pesos of points, never below ₱0.01. The replies are
 * handed to the screen as its presenter would.
 */
public class OrderConfirmFromCarActivityTest extends AppTest {

    /**
     * The only platform freight is ₱50, with consum 500 as its free-shipping line.
     */
    private static final String FREIGHT = "{\"platform\":[{\"id\":\"FR1\",\"freight\":50,\"consum\":500}],\"third\":[]}";
    private static final String DATES = "\"issueTime\":\"2026-01-01T00:00:00\",\"validTime\":\"2026-02-01T00:00:00\"";
    /**
     * Three vouchers: ₱10 off from ₱100, ₱50 off from ₱300, and ₱20 off with no threshold.
     */
    private static final String CARDS = "[{\"id\":\"VC1\",\"reduceAmount\":10,\"satisfyAmount\":100," + DATES + "},"
            + "{\"id\":\"VC2\",\"reduceAmount\":50,\"satisfyAmount\":300," + DATES + "},"
            + "{\"id\":\"VC3\",\"reduceAmount\":20,\"satisfyAmount\":0," + DATES + "}]";

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // 350 points, which the points line reports as "共350".
        MyApplication.getInstances().setUserInfoBean(gson.fromJson("{\"lastScore\":350,\"overage\":500}", UserInfoBean.class));
        MyApplication.getInstances().setExchange(8.0);
    }

    @Test
    public void noFreightOverTheFreeShippingLineAndNoSubmittingWithoutAFreight() {
        // The goods total 350 + 150 = 500, so no freight is charged and ₱500.00 is paid.
        OrderConfirmFromCarActivity over = open(350, 1, 150, 1);
        over.getFrieghtSucc(gson.fromJson(FREIGHT, OrderFreightBean.class));
        assertEquals("实付金额₱500.00", text(over, R.id.tvRealPriceF));
        assertEquals("(包邮) ", text(over, R.id.tvTransFee));

        // no platform freight to this address: no submitting
        OrderConfirmFromCarActivity none = open(60, 1);
        // With no platform freight the submit button stays unselected.
        none.getFrieghtSucc(gson.fromJson("{\"platform\":[],\"third\":[]}", OrderFreightBean.class));
        assertFalse(none.findViewById(R.id.tvSure).isSelected());
    }

    @Test
    public void theLargestVoucherTheGoodsReachIsTakenAndCanBeDropped() {
        // The goods total 60×2 + 35 = 155, which reaches the ₱100 and ₱0 vouchers but not the ₱300
        // one. The ₱20 voucher is taken, so 155 - 20 + 50 = 185.
        OrderConfirmFromCarActivity confirm = open(60, 2, 35, 1);
        confirm.getFrieghtSucc(gson.fromJson(FREIGHT, OrderFreightBean.class));
        confirm.getCardSucc(gson.fromJson(CARDS, new TypeToken<List<CardListBean>>() { }.getType()));
        RecyclerView cards = confirm.findViewById(R.id.recyclerViewCard);
        assertEquals(2, cards.getAdapter().getItemCount());   // not the ₱300 one
        assertEquals("实付金额₱185.00", text(confirm, R.id.tvRealPriceF));
        assertEquals("共2件, 优惠 ₱ 20.0", text(confirm, R.id.tvGoodsCount));
        click(row(cards, 0));   // the chosen one again: none
        assertEquals("实付金额₱205.00", text(confirm, R.id.tvRealPriceF));
        click(row(cards, 1));
        // The ₱10 voucher gives 155 - 10 + 50 = 195.
        assertEquals("实付金额₱195.00", text(confirm, R.id.tvRealPriceF));
    }

    @Test
    public void pointsTakeWholePesosOfTheGoodsAndThePriceStaysAboveZero() {
        OrderConfirmFromCarActivity confirm = open(35, 1);
        // Of 350 points only whole hundreds count, so 300 points take ₱3.
        assertEquals("共350, 可用300积分抵₱3", text(confirm, R.id.tvScore));
        confirm.getFrieghtSucc(gson.fromJson(FREIGHT, OrderFreightBean.class));
        click(confirm.findViewById(R.id.ivSwitch));
        assertEquals("实付金额₱82.00", text(confirm, R.id.tvRealPriceF));   // 35 - 3 + 50

        OrderConfirmFromCarActivity tiny = open(5, 1);
        // Goods of ₱5 reach the ₱5 free-shipping line, and the ₱20 voucher exceeds them, so the
        // price falls to its ₱0.01 floor.
        tiny.getFrieghtSucc(gson.fromJson("{\"platform\":[{\"id\":\"FR1\",\"freight\":50,\"consum\":5}]}", OrderFreightBean.class));
        tiny.getCardSucc(gson.fromJson(CARDS, new TypeToken<List<CardListBean>>() { }.getType()));
        assertEquals("实付金额₱0.01", text(tiny, R.id.tvRealPriceF));
    }

    @Test
    public void thePointsComeBackWhenTheVoucherIsDropped() {
        // Goods of 22 reach only the no-threshold voucher, which is therefore row 0 below.
        OrderConfirmFromCarActivity confirm = open(22, 1);
        confirm.getFrieghtSucc(gson.fromJson(FREIGHT, OrderFreightBean.class));
        confirm.getCardSucc(gson.fromJson(CARDS, new TypeToken<List<CardListBean>>() { }.getType()));
        click(confirm.findViewById(R.id.ivSwitch));
        assertEquals("实付金额₱50.00", text(confirm, R.id.tvRealPriceF));   // 22 - 20 - 2 + 50
        click(row(confirm.findViewById(R.id.recyclerViewCard), 0));
        // Without the voucher, the points cover the full ₱3 again.
        assertEquals("实付金额₱69.00", text(confirm, R.id.tvRealPriceF));   // 22 - 3 + 50
    }

    @Test
    public void theConfirmOfThePriceDetailOpensThePaymentChoice() throws InterruptedException {
        OrderConfirmFromCarActivity confirm = open(35, 1);
        confirm.getFrieghtSucc(gson.fromJson(FREIGHT, OrderFreightBean.class));
        // The pause keeps the click below from being dropped as too fast.
        Thread.sleep(1000);   // FastClickUtil
        click(confirm.findViewById(R.id.tvPriceDetail));
        // This confirms the price-detail popup, after which the latest popup is the payment
        // choice.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        assertNotNull(pay.getContentView().findViewById(R.id.tvCornPay));
    }

    /** The screen for cart lines of (unit price, quantity) pairs, as the cart starts it. */
    private OrderConfirmFromCarActivity open(float... lines) {
        // The arguments are taken in pairs, so an odd count would index past the end. Each line is
        // selected and has a stock of 99.
        List<CarGoodsListBean> list = new ArrayList<>();
        for (int i = 0; i < lines.length; i += 2) {
            list.add(gson.fromJson("{\"id\":\"CT" + i + "\",\"skuId\":\"QT" + i + "\",\"quantity\":" + (int) lines[i + 1]
                    + ",\"unitPrice\":" + lines[i] + ",\"select\":true,\"specs\":[],\"spu\":{\"name\":\"goods\",\"image\":\"a.png\"},"
                    + "\"sku\":{\"quote\":{\"repertory\":99}}}", CarGoodsListBean.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmFromCarActivity.class)
                .putExtra("data", (Serializable) list);
        OrderConfirmFromCarActivity activity = Robolectric.buildActivity(OrderConfirmFromCarActivity.class, intent).setup().get();
        // Running the main looper's queued tasks finishes the first render before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(OrderConfirmFromCarActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        // The list must be measured and laid out before findViewHolderForAdapterPosition returns a
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, so the totals are updated before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
