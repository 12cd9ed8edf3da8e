/*
 * Drives the app's order screens end to end through a logged-in launcher session, with each test's
 * orders set up beforehand by direct calls to the server and the shop's steps. A test places an
 * order, optionally pays or dispatches it, then starts the app and opens one status tab of the
 * order pager. Each tab index picks a list: 0 all, 1 unpaid, 2 awaiting delivery, 3 delivering, 4
 * completed, 5 cancelled, 6 not reached. The test then taps rows, popups and detail-screen buttons
 * and checks both the rendered text and the order's server state, read through the seeded user's
 * token. Guarded taps share one static timestamp, so a guarded tap may wait on any earlier guarded
 * tap in the same run.
 */
package pro.calratra.sxyh_market105.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;
import pro.calratra.sxyh_market105.ui.fragment.OrderFragment;
import pro.calratra.sxyh_market105.ui.fragment.ShopCarFragment;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.home.PayByFriendActivity;
import pro.calratra.sxyh_market105.ui.home.PayForFriendActivity;
import pro.calratra.sxyh_market105.ui.my.MyOrderActivity;
import pro.calratra.sxyh_market105.ui.order.CancelOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.CompleteOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.DeliveryingOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoDeliveryDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoPayOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoReachOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoReachReSendActivity;
import pro.calratra.sxyh_market105.ui.order.ScanTransActivity;

/**
 * The order lists and the order screens, logged in, from the launcher, against the server
 * stand-in. The orders are placed before the app starts through the server's own order endpoint, as
 * the confirm screens place them, and paid, cancelled or confirmed through the endpoints
 * the app's own buttons call; the shop's moves are the back office's (accept, dispatch, deliver,
 * fail delivery).
 */
public class OrderJobsTest extends JobTest {

    /** Tomorrow's first delivery slot (the shop opens at 08:00) as the date popup offers it. */
    private static final String TOMORROW_8 = LocalDate.now().plusDays(1) + "T08:00:00";
    /** Real time of the last tap on a button guarded by FastClickUtil (one tap a second). */
    private static long lastGuarded;

    /** The seeded user's token for the test's own look-ups (the app has its own). */
    private String token;

    /**
     * Runs before every test because placeOrder, paid, order and balance all send the token read
     * here.
     */
    @Before
    public void logIn() {
        loggedIn();
        // Kept apart from the app's own session so look-ups need no screen.
        token = server.tokenFor(PHONE);
    }

    @Test
    public void orderListsByStatusWithRowActions() {
        // Both orders exist before startApp, so the first fetch of the all-orders list returns two
        // rows.
        String mango = placeOrder(token, "GD000001", "SP000001", 2);
        String spinach = placeOrder(token, "GD000003", "SP000004", 1);
        MainActivity main = startApp();
        RecyclerView all = ordersTab(main, 0);
        waitFor("two orders", () -> all.getAdapter().getItemCount() == 2);
        View spinachRow = row(all, "有机菠菜");
        // A fresh, unpaid order shows the same label on both rows until one of them is paid.
        assertEquals("待支付", text(spinachRow, R.id.tvStatu));
        assertEquals("待支付", text(row(all, "吕宋芒果"), R.id.tvStatu));

        // pay the spinach from the balance
        guarded(spinachRow.findViewById(R.id.tvPay));
        // After the tap on the row's pay button, the balance option and its confirm button are
        // tapped in the popup.
        choosePay(R.id.tvCornPay);
        waitFor("paid row", () -> "待配送".equals(text(row(all, "有机菠菜"), R.id.tvStatu)));
        // The row label changes on paying, but the server keeps the order at NOACCEPT until the
        // shop accepts it.
        assertEquals("NOACCEPT", order(spinach).get("orderStatus").getAsString());
        // The starting balance is 500, as the later tests assert, so 415 means the spinach order
        // cost 85.
        assertEquals(415.0, balance(), 0.001);

        // move its delivery to tomorrow 08:00
        guarded(row(all, "有机菠菜").findViewById(R.id.tvChangeSendDate));
        chooseTomorrow8();
        waitForToast("修改成功");
        // TOMORROW_8 is built with LocalDate.toString, giving an ISO date followed by T08:00:00,
        // which must match the server's deliveryTime string exactly.
        assertEquals(TOMORROW_8, order(spinach).get("deliveryTime").getAsString());

        // cancel the mango
        guarded(row(all, "吕宋芒果").findViewById(R.id.tvCancel));
        waitFor("cancelled row", () -> "已取消".equals(text(row(all, "吕宋芒果"), R.id.tvStatu)));
        assertEquals("CANCLE", order(mango).get("orderStatus").getAsString());

        // the shop sends the spinach; after a pull the row offers confirming receipt
        dispatched(spinach);
        refresh(all);
        waitFor("delivering row", () -> "配送中".equals(text(row(all, "有机菠菜"), R.id.tvStatu)));
        assertEquals(View.VISIBLE, row(all, "有机菠菜").findViewById(R.id.tvReceive).getVisibility());
        guarded(row(all, "有机菠菜").findViewById(R.id.tvReceive));
        // A completed row is recognised by its finish icon becoming visible rather than by its
        // status text.
        waitFor("completed row", () -> row(all, "有机菠菜").findViewById(R.id.ivFinish).getVisibility() == View.VISIBLE);
        assertEquals("COMPLETE", order(spinach).get("orderStatus").getAsString());

        // the status tabs hold one order each
        RecyclerView done = ordersTab(main, 4);
        waitFor("completed tab", () -> done.getAdapter().getItemCount() == 1);
        assertNotNull(row(done, "有机菠菜"));
        RecyclerView cancelled = ordersTab(main, 5);
        waitFor("cancelled tab", () -> cancelled.getAdapter().getItemCount() == 1);
        assertNotNull(row(cancelled, "吕宋芒果"));
    }

    @Test
    public void unpaidOrderDetail() {
        String id = placeOrder(token, "GD000001", "SP000001", 2);
        // The order number is read through the API so the detail header can be compared against
        // it.
        String sn = order(id).get("orderSn").getAsString();
        RecyclerView unpaid = ordersTab(startApp(), 1);
        NoPayOrderDetailActivity detail = open(unpaid, "吕宋芒果", NoPayOrderDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tvOrderSn).equals("订单编号:  " + sn));
        assertEquals("收货人:  Juan", text(detail, R.id.tvName));
        assertEquals("₱170.00", text(detail, R.id.tvRealPrice));
        // A lower bound rather than an exact value, because the shown number depends on how long
        // the test has run since the order was placed.
        assertTrue(Integer.parseInt(text(detail, R.id.tvMin)) >= 28);

        // the owner changes the delivery time (the guard compares the owner's id)
        click(detail, R.id.tvChooseDate);
        chooseTomorrow8();
        waitForToast("修改成功");
        assertEquals(TOMORROW_8, order(id).get("deliveryTime").getAsString());

        // Alipay's stand-in answers unpaid
        click(detail, R.id.tvPay);
        choosePay(R.id.tvAli);
        waitForToast("支付失败...");
        assertEquals("NOPAY", order(id).get("orderStatus").getAsString());

        // Cancel sits behind the click guard, so it goes through guarded; a successful cancel
        // closes the screen.
        guarded(detail.findViewById(R.id.tvCancel));
        waitForToast("取消成功");
        assertTrue(detail.isFinishing());
        assertEquals("CANCLE", order(id).get("orderStatus").getAsString());
    }

    @Test
    public void awaitingDeliveryOrderDetail() {
        // paid sends the balance payment directly, so the order starts in the awaiting-delivery
        // tab (index 2).
        String id = paid(placeOrder(token, "GD000001", "SP000001", 2));
        RecyclerView toDeliver = ordersTab(startApp(), 2);
        NoDeliveryDetailActivity detail = open(toDeliver, "吕宋芒果", NoDeliveryDetailActivity.class);
        waitFor("detail", () -> "支付方式:  余额".equals(text(detail, R.id.tvPayType)));
        // The delivery date row is shown on this screen, unlike in the completed and cancelled
        // details.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvDate).getVisibility());

        click(detail, R.id.tvChooseDate);
        chooseTomorrow8();
        waitForToast("修改成功");
        assertEquals(TOMORROW_8, order(id).get("deliveryTime").getAsString());

        guarded(detail.findViewById(R.id.tvCancel));
        waitForToast("取消成功");
        assertEquals("CANCLE", order(id).get("orderStatus").getAsString());
        // Cancelling a balance-paid order refunds it: 500 less the 170 the order cost, plus the
        // refund of 170, gives 500.
        assertEquals(500.0, balance(), 0.001);
    }

    @Test
    public void deliveringOrderWithCourierOnTheMap() {
        // dispatched places the courier at 14.553, 121.023, the point the rider marker is checked
        // against below.
        String id = dispatched(paid(placeOrder(token, "GD000001", "SP000001", 2)));
        RecyclerView delivering = ordersTab(startApp(), 3);
        DeliveryingOrderDetailActivity detail = open(delivering, "吕宋芒果", DeliveryingOrderDetailActivity.class);
        waitFor("courier", () -> text(detail, R.id.tvDeliveryName).equals("配送员姓名：Pedro"));
        assertEquals("联系电话：09170000001", text(detail, R.id.tvDeliveryPhone));
        // Granting CALL_PHONE up front means the phone tap starts an activity with no permission
        // prompt in between.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tvDeliveryPhone);
        Intent dial = shadowOf(app).getNextStartedActivity();
        // Other activity starts may be queued ahead of the dial, so they are skipped until the
        // ACTION_DIAL intent is found.
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Uri.parse("tel:09170000001"), dial.getData());
        GoogleMap map = map(detail);
        waitFor("rider marker", () -> marker(map, "配送员") != null);
        assertAt(14.553, 121.023, marker(map, "配送员").getPosition());

        // the courier moves on; the screen asks again five seconds later
        server.dispatchOrder(id, "Pedro", "09170000001", 14.5535, 121.022);
        // The screen asks for the courier again after five seconds, so the looper is advanced by
        // 5000 ms.
        idleFor(5000);
        waitFor("moved marker", () -> marker(map, "配送员").getPosition().latitude == 14.5535);
        // A single marker after the move shows the rider marker is repositioned, not joined by a
        // second one.
        assertEquals(1, map.getMarkers().size());

        click(detail, R.id.tvReceive);
        waitFor("closed", detail::isFinishing);
        assertEquals("COMPLETE", order(id).get("orderStatus").getAsString());
    }

    @Test
    public void undeliveredOrderDetail() {
        String id = paid(placeOrder(token, "GD000001", "SP000001", 2));
        // The failure can only follow an accepted order, so acceptance comes first; a reason text
        // is given here.
        server.acceptOrder(id);
        server.failDelivery(id, "联系不上收货人");
        String sn = order(id).get("orderSn").getAsString();
        RecyclerView notReached = ordersTab(startApp(), 6);
        NoReachOrderDetailActivity detail = open(notReached, "吕宋芒果", NoReachOrderDetailActivity.class);
        // Only the ending is compared, because the header puts a label before the number.
        waitFor("detail", () -> text(detail, R.id.tvOrderSn).endsWith(sn));
        assertEquals("Greenbelt Mall Tower 1, 12F", text(detail, R.id.tvAddress));
        click(detail, R.id.tvChooseDate);
        // On this screen the date button opens the resend screen, passing the order id as the id
        // extra, instead of a time popup.
        assertEquals(id, next(NoReachReSendActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void resendAnUndeliveredOrder() {
        String id = paid(placeOrder(token, "GD000001", "SP000001", 2));
        server.acceptOrder(id);
        // A null reason covers a failed delivery that has no reason text.
        server.failDelivery(id, null);
        RecyclerView notReached = ordersTab(startApp(), 6);
        waitFor("row", () -> notReached.getAdapter().getItemCount() == 1);
        // Each not-reached row has its own resend button, and that button is guarded.
        guarded(row(notReached, "吕宋芒果").findViewById(R.id.tvSendAgain));
        NoReachReSendActivity resend = next(NoReachReSendActivity.class);
        // The resend charges platform freight of 50, shown with one decimal place and a trailing
        // space.
        waitFor("freight", () -> text(resend, R.id.tvTransFee).equals("平台配送 (₱50.0) "));
        assertEquals("收货人:  Juan", text(resend, R.id.tvPerson));

        click(resend, R.id.tvCommit);
        // Committing before a delivery time is chosen must be refused with a prompt toast.
        waitForToast("请选择配送时间");
        click(resend, R.id.tvChooseDate);
        chooseTomorrow8();
        ((TextView) resend.findViewById(R.id.etTip)).setText("请放前台");
        click(resend, R.id.tvCommit);
        choosePay(R.id.tvAli);
        waitForToast("支付失败...");
        // After the failed payment, committing again reopens the pay picker so the balance can be
        // chosen.
        click(resend, R.id.tvCommit);
        choosePay(R.id.tvCornPay);
        waitForToast("支付成功,请在订单模块查看");
        JsonObject o = order(id);
        assertEquals("NOSHIP", o.get("orderStatus").getAsString());
        assertEquals(TOMORROW_8, o.get("deliveryTime").getAsString());
        // 500 less the 170 paid for the order, less the 50 resend freight, leaves 280.
        assertEquals(500 - 170 - 50, balance(), 0.001);
    }

    @Test
    public void completedOrderDetail() {
        String id = dispatched(paid(placeOrder(token, "GD000001", "SP000001", 2)));
        // Delivering with a picture path, then confirming arrival through the app's own endpoint,
        // moves the order to COMPLETE before the app starts.
        server.deliverOrder(id, "img/delivery/door.png");
        api(token, "PUT", "system/order/confirmArrive?id=" + id, null);
        MainActivity main = startApp();
        // This reaches the order list from the My tab's icon, which opens MyOrderActivity rather
        // than the main screen's Orders tab.
        click(tab(main, R.id.tvMy, MyCenterFragment.class).findViewById(R.id.ivFinish));
        MyOrderActivity orders = next(MyOrderActivity.class);
        RecyclerView completed = page(orders, 4);
        CompleteOrderDetailActivity detail = open(completed, "吕宋芒果", CompleteOrderDetailActivity.class);
        waitFor("detail", () -> "支付方式:  余额".equals(text(detail, R.id.tvPayType)));
        assertEquals("₱170.00", text(detail, R.id.tvRealPrice));
        // The goods list shows the ordered quantity as x2 text.
        assertNotNull(find(detail.findViewById(R.id.llGoods), "x2"));
    }

    @Test
    public void cancelledOrderDetailAndReBuy() {
        String id = placeOrder(token, "GD000001", "SP000001", 2);
        // Cancelled through the same endpoint the cancel button calls, so the order opens from tab
        // 5.
        api(token, "PUT", "system/order/cancelOrder?orderId=" + id, null);
        MainActivity main = startApp();
        CancelOrderDetailActivity detail = open(ordersTab(main, 5), "吕宋芒果", CancelOrderDetailActivity.class);
        String sn = order(id).get("orderSn").getAsString();
        waitFor("detail", () -> text(detail, R.id.tvOrderSn).endsWith(sn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvReBuy).getVisibility());
        click(detail, R.id.tvReBuy);
        waitForToast("重新购买成功,已加入购物车");
        assertTrue(detail.isFinishing());

        // the cart reloads on the broadcast: its badge counts the line before the tab is opened
        waitFor("cart badge", () -> "1".equals(text(main, R.id.tvCarNum)) && main.findViewById(R.id.tvCarNum).isShown());
        RecyclerView cart = tab(main, R.id.tvShopCar, ShopCarFragment.class).findViewById(R.id.recyclerView);
        waitFor("cart row", () -> cart.getAdapter().getItemCount() == 1);
        assertNotNull(row(cart, "吕宋芒果"));
    }

    @Test
    public void courierAndRouteTracking() {
        // Tracking needs a dispatched order so the delivering tab (3) has a row with the track
        // button.
        dispatched(paid(placeOrder(token, "GD000001", "SP000001", 2)));
        RecyclerView delivering = ordersTab(startApp(), 3);
        waitFor("row", () -> delivering.getAdapter().getItemCount() == 1);
        guarded(row(delivering, "吕宋芒果").findViewById(R.id.tvScanTrans));
        ScanTransActivity track = next(ScanTransActivity.class);
        assertEquals("查看配送", text(track, R.id.title_name_view));
        GoogleMap map = map(track);
        // One polyline means the route has loaded; the markers are read only after that.
        waitFor("route", () -> map.getPolylines().size() == 1);
        assertAt(14.5547, 121.0244, marker(map, "商家").getPosition());
        assertAt(14.553, 121.023, marker(map, "配送员").getPosition());
        assertAt(14.5526, 121.0214, marker(map, "收货地址").getPosition());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The route's first point is the shop marker's position and its last point the receiving
        // address.
        assertAt(14.5547, 121.0244, route.get(0));
        assertAt(14.5526, 121.0214, route.get(route.size() - 1));
    }

    @Test
    public void askAFriendToPay() {
        String id = placeOrder(token, "GD000001", "SP000001", 2);
        RecyclerView unpaid = ordersTab(startApp(), 1);
        waitFor("row", () -> unpaid.getAdapter().getItemCount() == 1);
        guarded(row(unpaid, "吕宋芒果").findViewById(R.id.tvPay));
        // Choosing the pay-by-friend option opens the ask screen rather than paying.
        choosePay(R.id.tvAliOther);
        PayByFriendActivity ask = next(PayByFriendActivity.class);
        // The countdown beginning with 00: means less than an hour of payment time is left.
        waitFor("order", () -> text(ask, R.id.tvLeftTime).startsWith("剩余支付时间 00:"));
        // This screen formats the price with one decimal place, unlike the detail screens' two.
        assertEquals("₱170.0", text(ask, R.id.tvPrice));
        assertNotNull(find(ask.findViewById(R.id.llGoods), "吕宋芒果"));

        // the WeChat share: the goods picture is fetched, then the link goes to the SDK (no WeChat here)
        click(ask, R.id.tvPay);
        // The share is considered prepared once the latest dialog has closed after the picture
        // fetch.
        waitFor("share prepared", () -> !ShadowDialog.getLatestDialog().isShowing());

        click(ask, R.id.right_but_view);
        MyOrderActivity orders = next(MyOrderActivity.class);
        RecyclerView all = page(orders, 0);
        waitFor("order centre", () -> all.getAdapter().getItemCount() == 1);
        // Asking a friend changes nothing on the server, so the order stays NOPAY.
        assertEquals("NOPAY", order(id).get("orderStatus").getAsString());
    }

    @Test
    public void payForAFriendsOrder() {
        // the friend signs in with an SMS code, adds an address and orders, as the app does
        String friend = signUp("9175550002");
        // The friend's own address id is passed as receiptId, so the order's receiver differs from
        // the seeded user's.
        String friendOrder = placeOrder(friend, "GD000003", "SP000004", 2, addAddress(friend, "9175550002", "Maria", "Glorietta"));
        // The app is launched from a payfriend link carrying the friend's order id, which routes
        // to PayForFriendActivity.
        startApp(new Intent(Intent.ACTION_VIEW, Uri.parse("payfriend://?id=" + friendOrder)));
        PayForFriendActivity pay = next(PayForFriendActivity.class);
        waitFor("friend's order", () -> text(pay, R.id.tvPerson).equals("收货人: Maria"));
        assertEquals("₱120.0", text(pay, R.id.tvPrice));

        click(pay, R.id.tvPay);
        // When paying someone else's order, the pay-by-friend option is hidden from the picker.
        assertEquals(View.GONE, popup().findViewById(R.id.tvAliOther).getVisibility());
        choosePay(R.id.tvAli);
        waitForToast("支付失败...");
        click(pay, R.id.tvPay);
        choosePay(R.id.tvCornPay);
        waitFor("paid", pay::isFinishing);
        // The friend's order is read with the friend's token, since order() always sends the
        // seeded user's.
        JsonObject o = api(friend, "GET", "system/order/getOrderItem?id=" + friendOrder, null).getAsJsonObject();
        assertEquals("PAY", o.get("payStatus").getAsString());
        // The payer's balance is charged, not the friend's: 500 less 120 leaves 380.
        assertEquals(380.0, balance(), 0.001);
        // After payment the app-wide pay-friend order id is reset to an empty string.
        assertEquals("", MyApplication.getInstances().getPayFriendOrderId());
    }

    // ---- the app's screens ----

    /** The Orders tab of the main screen, swiped to status tab i. */
    private RecyclerView ordersTab(MainActivity main, int tab) {
        // The main screen's Orders tab is opened first, then its pager is moved to the status
        // page.
        return page(tab(main, R.id.tvOrder, OrderFragment.class), tab);
    }

    /**
     * Searches from the activity's content view, so the pager must be part of that layout.
     */
    private static RecyclerView page(Activity activity, int tab) {
        return page(activity.findViewById(android.R.id.content), tab);
    }

    /** Swipes the status pager to tab i and returns that page's list. */
    private static RecyclerView page(View root, int tab) {
        // The pager is moved and the looper idled so the page's fragment has a created view before
        // its list is read.
        ViewPager pager = root.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Taps the list's only order (the row with that goods) and shows the detail screen it opens. */
    private <T extends Activity> T open(RecyclerView list, String goods, Class<T> cls) {
        // Each caller sets up exactly one order, so the list is waited on until it holds one row.
        waitFor("the order", () -> list.getAdapter().getItemCount() == 1);
        // A tap on the whole row, not on one of its buttons, opens the detail screen.
        click(row(list, goods));
        return next(cls);
    }

    /** The user pulls the list down. */
    private static void refresh(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
    }

    /** The row (laid out) that shows this goods name, or null. */
    private static View row(RecyclerView rv, String goods) {
        // Idles first so pending adapter updates are applied before layout.
        idle();
        // An exact 1080 by 8000 pixel measure and layout makes every row a bound view holder;
        // without it, positions off screen give null holders. The first row containing the text
        // wins.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, goods) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** A tap on a button that FastClickUtil lets through once a second. */
    private static void guarded(View button) {
        // More than 1100 ms must pass since the last guarded tap, a margin over the one-second
        // guard; a tap at 0 ms lets the next one through only after 1100 ms.
        waitFor("the click guard", () -> System.currentTimeMillis() - lastGuarded > 1100);
        click(button);
        // Stamped after the click, so the wait counts from when the tap was handled.
        lastGuarded = System.currentTimeMillis();
    }

    /** In the pay picker (ChoosePayPopupWindow): the option, then 确定. */
    private void choosePay(int option) {
        // The picker popup is the one that popup() finds open at the time of the call.
        View options = popup();
        click(options.findViewById(option));
        click(options.findViewById(R.id.tvSure));
    }

    /** In the delivery time popup (ChooseSendDatePopupWindow): tomorrow, the first slot, 确定. */
    private void chooseTomorrow8() {
        View dates = popup();
        // The tomorrow tab is tapped only if not already selected, leaving a preselected tab
        // alone.
        if (!dates.findViewById(R.id.tvDayTwo).isSelected()) {
            click(dates.findViewById(R.id.tvDayTwo));
        }
        RecyclerView hours = dates.findViewById(R.id.recyclerView);
        // The hour list is laid out by row() so the 08:00 slot's view exists to tap.
        View first = row(hours, "08:00");
        click(first);
        click(dates.findViewById(R.id.tvSure));
    }

    private static GoogleMap map(FragmentActivity activity) {
        // The map comes from the fragment with id map on the given screen.
        SupportMapFragment f = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        return f.getMap();
    }

    private static Marker marker(GoogleMap map, String title) {
        // Returns the first marker whose title matches, or null, which the waits use as
        // not-yet-drawn.
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    private static void assertAt(double lat, double lng, LatLng at) {
        // A tolerance of 1e-6 degrees keeps the comparison exact to the given decimals while
        // allowing floating-point rounding.
        assertEquals(lat, at.latitude, 1e-6);
        assertEquals(lng, at.longitude, 1e-6);
    }

    // ---- the server, as the app calls it ----

    /** An order placed as OrderConfirmActivity places it: platform freight, Alipay chosen, tomorrow 10:00. */
    private String placeOrder(String token, String spuId, String specIds, int quantity) {
        // The default receipt is the seeded user's address AD000001.
        return placeOrder(token, spuId, specIds, quantity, "AD000001");
    }

    private String placeOrder(String token, String spuId, String specIds, int quantity, String receiptId) {
        // The fields are sent as one form-style string, and the new order's id is taken from the
        // reply's orderId.
        return placeOrder(token, "spuId=" + spuId + "&specIds=" + specIds + "&quantity=" + quantity + "&receiptId=" + receiptId
                + "&payType=ALIPAY").get("orderId").getAsString();
    }

    /** Paid from the balance, as the pay picker's balance option pays. */
    private String paid(String id) {
        // The payment is keyed by the order number, not the id, so the order is looked up first;
        // it uses the seeded user's token, so only that user's orders can be paid this way.
        api(token, "PUT", "system/pay/overagePay?sn=" + order(id).get("orderSn").getAsString(), null);
        return id;
    }

    /** The shop accepts the order and Pedro takes it on the way. */
    private String dispatched(String id) {
        // Acceptance comes before dispatch, as in the shop's back office, and the courier's
        // position here is what the map tests assert.
        server.acceptOrder(id);
        server.dispatchOrder(id, "Pedro", "09170000001", 14.553, 121.023);
        return id;
    }

    private JsonObject order(String id) {
        // Returns the full order object as the server reports it, read with the seeded user's
        // token.
        return api(token, "GET", "system/order/getOrderItem?id=" + id, null).getAsJsonObject();
    }

    private double balance() {
        // The balance is the user's overage field, read as a double, so comparisons use a small
        // tolerance.
        return api(token, "GET", "system/user/getById", null).getAsJsonObject().get("overage").getAsDouble();
    }
}
