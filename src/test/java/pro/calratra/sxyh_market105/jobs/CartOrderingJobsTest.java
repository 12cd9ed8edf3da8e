/*
 * Drives the shop app's cart, buy-now, cart-checkout and group-buy screens end to end under
 * Robolectric. Each test first seeds server state through api, toCart, addAddress, signUp and
 * spellOf, then calls loggedIn and startApp and walks the UI with click, next, waitFor and
 * waitForToast. Assertions read both the screens' text and the server's replies, so each step
 * checks that the UI and the stored cart, orders and group-buys agree. Ordering goes through pay,
 * which waits a second before each submit, and chooseTime, because a submit without a delivery
 * slot only toasts.
 */
package pro.calratra.sxyh_market105.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;
import pro.calratra.sxyh_market105.ui.fragment.ShopCarFragment;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.JoinSpellOrderActivity;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmFromCarActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmFromSpellActivity;
import pro.calratra.sxyh_market105.ui.home.PayByFriendActivity;
import pro.calratra.sxyh_market105.ui.my.MyAddressActivity;
import pro.calratra.sxyh_market105.ui.my.MySpellOrderActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderFailDetailActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderSuccActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderingDetailActivity;

/**
 * Cart, ordering and group-buy jobs, run logged in from the launcher against
 * the server stand-in. What the user did before (goods in the cart, a group-buy started, a
 * friend's account) is set up with the server's own calls, as another client makes them; the
 * payment choices of ChoosePayPopupWindow are spread over the ordering jobs, each run once.
 */
public class CartOrderingJobsTest extends JobTest {

    /**
     * Cart selection, quantity edits, the mixed-delivery warning, deletion and checkout, with each
     * total traced from unit prices.
     */
    @Test
    public void cart() {
        // The cart is filled on the server before the app starts, so the first cart load already
        // holds all three lines.
        String token = server.tokenFor(PHONE);
        toCart(token, "GD000001", "SP000001", 1);   // mango, in stock: 24 h
        toCart(token, "GD000003", "SP000004", 1);   // spinach, in stock: 24 h
        toCart(token, "GD000002", "SP000003", 6);   // bananas past their stock of 5: 48 h
        loggedIn();
        MainActivity main = startApp();
        // tab opens the bottom tab and returns the fragment's view; bar is the parent of the
        // choose-all button and also holds the price and pay buttons used below.
        View cart = tab(main, R.id.tvShopCar, ShopCarFragment.class);
        View bar = (View) cart.findViewById(R.id.tvChooseAll).getParent();
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        // Waits for the refresh to finish as well as the count, so the assertions below never read
        // a list that is still loading.
        loaded(cart, 3);
        // two delivery groups: a header on the first row of each
        assertEquals("拉卡腾香蕉", text(row(rv, 2), R.id.tvName));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.clGroup).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.clGroup).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.clGroup).getVisibility());
        // The badge counts cart lines, not pieces: six bananas still count as one of the three.
        assertEquals("3", text(main, R.id.tvCarNum));

        // Selecting only the mango line at quantity 1 gives ₱60, the unit price the later totals
        // build on.
        click(row(rv, 0).findViewById(R.id.clContent));
        assertEquals("不含运费合计₱ 60.00", text(bar, R.id.tvPrice));
        click(row(rv, 0).findViewById(R.id.ivAdd));
        // The plus button writes the new quantity to the server; the test polls the server's cart
        // line until it reads 2, then the bar's total, 2 × ₱60 = ₱120.
        waitFor("count on the server", () -> cartLine(token, "GD000001").get("quantity").getAsInt() == 2);
        waitFor("the new total", () -> "不含运费合计₱ 120.00".equals(text(bar, R.id.tvPrice)));
        click(row(rv, 1).findViewById(R.id.ivDecrease));
        // Spinach is at quantity 1, so the minus button refuses and the quantity stays 1.
        waitForToast("数量不能低于1");

        click(bar.findViewById(R.id.tvChooseAll));
        // All three lines: mango 2 × ₱60 = ₱120, spinach ₱35 and bananas ₱270 give ₱425.
        assertEquals("不含运费合计₱ 425.00", text(bar, R.id.tvPrice));
        click(bar.findViewById(R.id.tvPay));   // two delivery times: asked first, "重新选择"
        // Mixed 24 h and 48 h goods make pay show this warning instead of opening the confirm
        // screen; the left button closes it without ordering.
        assertEquals("所选商品中包含多种配送时段，我们将以最长收货时间统一配送", text(popup(), R.id.tvContent));
        click(popup().findViewById(R.id.tvOperLeft));
        click(row(rv, 0).findViewById(R.id.clGroup));  // unselect the 24 h group
        // Only the bananas remain selected: ₱425 − ₱155 = ₱270.
        assertEquals("不含运费合计₱ 270.00", text(bar, R.id.tvPrice));
        click(cart.findViewById(R.id.right_but_view));   // "删除" the bananas
        // The delete asks for confirmation first; the right button confirms it.
        click(popup().findViewById(R.id.tvOperRight));
        waitForToast("删除成功");
        loaded(cart, 2);
        // The server's whole cart reply must no longer mention GD000002 anywhere.
        assertTrue(api(token, "GET", "system/cart/get", null).toString().indexOf("GD000002") < 0);

        click(bar.findViewById(R.id.tvChooseAll));
        // Choose all now covers mango and spinach, ₱120 + ₱35 = ₱155, both in the 24 h group, so
        // pay goes straight to the confirm screen.
        assertEquals("不含运费合计₱ 155.00", text(bar, R.id.tvPrice));
        click(bar.findViewById(R.id.tvPay));
        OrderConfirmFromCarActivity confirm = next(OrderConfirmFromCarActivity.class);
        // One child view per selected cart line.
        assertEquals(2, ((LinearLayout) confirm.findViewById(R.id.llGoods)).getChildCount());
    }

    /**
     * Buy-now from the home list through several payment choices, checking that each submit leaves
     * its own order on the server.
     */
    @Test
    public void buyNow() {
        loggedIn();
        MainActivity main = startApp();
        RecyclerView news = main.findViewById(R.id.recyclerviewNew);
        // The home list fills from the server; row 0 is the mango that the worked prices below
        // assume.
        waitFor("home goods", () -> news.getAdapter().getItemCount() > 0);
        click(row(news, 0));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);

        // mango 1kg: ₱110 + ₱50 freight under ₱500 - the ₱10 voucher
        OrderConfirmActivity confirm = buyNow(detail, 1);
        RecyclerView cards = confirm.findViewById(R.id.recyclerViewCard);
        // One voucher is offered and applied, giving ₱110 + ₱50 − ₱10 = ₱150.
        waitFor("vouchers", () -> cards.getAdapter().getItemCount() == 1);
        assertEquals("收货人: Juan", text(confirm, R.id.tvPerson));
        assertEquals("实付金额₱ 150.00", text(confirm, R.id.tvRealPriceF));
        // The free-freight gap is measured against the goods alone: ₱500 − ₱110 = ₱390.
        assertEquals("差₱390.0包邮  去拼单", text(confirm, R.id.tvPayTogether));
        pay(confirm, R.id.tvWX);
        // A submit before a delivery slot is chosen only toasts, so the same confirm screen is
        // reused for the next attempt.
        waitForToast("请选择配送时间");
        chooseTime(confirm);
        pay(confirm, R.id.tvWX);
        // With no WeChat app installed this attempt stops at the toast; the order it submitted
        // stays on the server unpaid, as the states check at the end shows.
        waitForToast("未安装微信");
        // that order holds the voucher now: the next one goes without it
        click(row(cards, 0));
        // With the voucher deselected the price is ₱110 + ₱50 = ₱160.
        assertEquals("实付金额₱ 160.00", text(confirm, R.id.tvRealPriceF));
        pay(confirm, R.id.tvAli);
        waitForToast("支付失败... 请在我的订单中查看");
        // The Alipay failure closes the confirm screen, so a fresh one is opened for each further
        // order.
        assertTrue(confirm.isFinishing());

        // Spec 0 this time, paid on delivery; buyNow adds a piece only when the sheet's count
        // reads 0.
        confirm = buyNow(detail, 0);
        chooseTime(confirm);
        pay(confirm, R.id.tvPayAfter);
        waitForToast("提交订单成功,请在订单模块查看");

        confirm = buyNow(detail, 1);
        chooseTime(confirm);
        pay(confirm, R.id.tvAliOther);
        // Paying by a friend opens the share screen carrying the id of the order just placed,
        // which is the newest on the server.
        PayByFriendActivity friend = next(PayByFriendActivity.class);
        JsonArray orders = orders();
        assertEquals(friend.getIntent().getStringExtra("id"), field(orders, 0, "id"));
        // Four submits made four orders, newest first: friend pay, pay on delivery, the failed
        // Alipay one and the WeChat one; only pay on delivery is not NOPAY.
        assertEquals("ALIFRIENDPAY  NOPAY,REACHCASH NOACCEPT,ALIPAY NOPAY,WXPAY NOPAY", states(orders));
    }

    /**
     * Checkout of two of three cart lines to a second address with a note and G-Cash, then the
     * remaining line paid by a friend.
     */
    @Test
    public void cartOrder() {
        String token = server.tokenFor(PHONE);
        toCart(token, "GD000001", "SP000001", 2);   // mango ₱120
        toCart(token, "GD000003", "SP000004", 1);   // spinach ₱35
        toCart(token, "GD000004", "SP000006", 1);   // pork ₱350
        // A second address, so the confirm screen has one to switch to.
        addAddress(token, "9170000002", "Maria", "Glorietta");
        loggedIn();
        MainActivity main = startApp();
        View cart = tab(main, R.id.tvShopCar, ShopCarFragment.class);
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        loaded(cart, 3);
        // Rows 0 and 1 are taken as the mango and spinach lines, ₱155 together; the pork stays in
        // the cart for the second order.
        click(row(rv, 0).findViewById(R.id.clContent));
        click(row(rv, 1).findViewById(R.id.clContent));
        click(cart.findViewById(R.id.tvPay));

        // two goods: ₱155 + ₱50 freight - the ₱10 voucher; to another address, with a note
        OrderConfirmFromCarActivity confirm = next(OrderConfirmFromCarActivity.class);
        RecyclerView cards = confirm.findViewById(R.id.recyclerViewCard);
        // tvSure turns selected once address and freight have loaded; the voucher list must also
        // hold its one card before the price is read.
        waitFor("address, freight, voucher", () -> confirm.findViewById(R.id.tvSure).isSelected() && cards.getAdapter().getItemCount() == 1);
        assertEquals(2, ((LinearLayout) confirm.findViewById(R.id.llGoods)).getChildCount());
        // ₱155 + ₱50 − ₱10 = ₱195.
        assertEquals("实付金额₱195.00", text(confirm, R.id.tvRealPriceF));
        click(confirm, R.id.clAddress);
        MyAddressActivity addresses = next(MyAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // Two addresses, the seeded one and Maria's; row 1 is picked and handed back to the
        // confirm screen by returnResult.
        waitFor("addresses", () -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1));
        returnResult(confirm, addresses);
        // the new address's freight: the screen's loading dialog, shown last, closes with the reply
        waitFor("freight of that address", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("收货人: Maria", text(confirm, R.id.tvPerson));
        ((EditText) confirm.findViewById(R.id.etTip)).setText("放在门口");
        chooseTime(confirm);
        pay(confirm, R.id.tvGCash);
        // G-Cash is not paid in the app: the order is placed and a notice with a copy button is
        // shown instead.
        View notice = shown(R.id.tvCopy);
        assertEquals("请用G-Cash转账后，将截图发给客服", text(notice, R.id.tvContent));
        click(notice.findViewById(R.id.tvSure));
        // Closing the notice finishes the confirm screen.
        assertTrue(confirm.isFinishing());
        // The newest order is read back so pay type, note, amount and the two order lines are
        // checked in one string.
        JsonObject order = api(token, "GET", "system/order/getOrderItem?id=" + field(orders(), 0, "id"), null).getAsJsonObject();
        assertEquals("GCASH 放在门口 195.0 2", order.get("payType").getAsString() + " " + order.get("note").getAsString() + " "
                + order.get("payMoney").getAsString() + " " + order.getAsJsonArray("orderItemVos").size());
        // The order carries the address chosen on the confirm screen, not the default one.
        assertEquals("Maria", order.get("receiverContact").getAsString());

        // the cart reloads with the pork left: ordered for a friend to pay
        loaded(cart, 1);
        // The cart reloads by itself after the order, leaving only the pork line at row 0.
        click(row(rv, 0).findViewById(R.id.clContent));
        click(cart.findViewById(R.id.tvPay));
        OrderConfirmFromCarActivity second = next(OrderConfirmFromCarActivity.class);
        waitFor("address and freight", () -> second.findViewById(R.id.tvSure).isSelected());
        chooseTime(second);
        pay(second, R.id.tvWXOhter);
        // The friend-pay choice again opens the share screen for the newest order.
        PayByFriendActivity friend = next(PayByFriendActivity.class);
        assertEquals(field(orders(), 0, "id"), friend.getIntent().getStringExtra("id"));
        // Two orders exist now, newest first: the friend-pay pork order and the G-Cash one, both
        // unpaid.
        assertEquals("WXFRIENDPAY NOPAY,GCASH NOPAY", states(orders()));
    }

    /**
     * A group-buy completed by another account is paid from the wallet balance.
     */
    @Test
    public void paySucceededGroupBuy() {
        String token = server.tokenFor(PHONE);
        // Started by the user with mango spec SP000002: 2 × ₱110 = ₱220.
        String spell = spellOf(token, "AD000001", "GD000001", "SP000002", 2);   // ₱220
        // A second account joins with five of spec SP000001, 5 × ₱60 = ₱300, so the list shows the
        // group-buy as ready for payment.
        api(signUp("9170000003"), "PUT", "system/order/clickSpellOrder?spellId=" + spell + "&spuId=GD000001&specIds=SP000001&quantity=5", null);
        loggedIn();
        MainActivity main = startApp();
        MySpellOrderActivity mine = mySpellOrders(main);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals("拼单成功-待支付", text(row(list, 0), R.id.tvStatu));
        // Pay on the first row opens the group-buy confirm screen holding both users' goods.
        click(row(list, 0).findViewById(R.id.tvPay));

        // ₱520 of both, free freight, - the ₱50 voucher; paid from the balance of ₱500
        OrderConfirmFromSpellActivity confirm = next(OrderConfirmFromSpellActivity.class);
        RecyclerView cards = confirm.findViewById(R.id.recyclerViewCard);
        // Two vouchers are offered here; the total only loads after both are listed.
        waitFor("address, freight, vouchers", () -> confirm.findViewById(R.id.tvSure).isSelected() && cards.getAdapter().getItemCount() == 2);
        assertEquals(2, ((LinearLayout) confirm.findViewById(R.id.llGoods)).getChildCount());
        assertEquals("(包邮) ", text(confirm, R.id.tvTransFee));
        assertEquals("实付金额₱470.00", text(confirm, R.id.tvRealPriceF));
        chooseTime(confirm);
        // tvCornPay pays from the wallet balance without leaving the app, so the success screen
        // follows at once.
        pay(confirm, R.id.tvCornPay);
        SpellOrderSuccActivity succ = next(SpellOrderSuccActivity.class);
        waitForToast("支付成功,请在订单模块查看");
        // The balance left is ₱500 − ₱470 = ₱30.
        assertEquals(30.0, api(token, "GET", "system/user/getById", null).getAsJsonObject().get("overage").getAsDouble(), 0.001);
        // One order, paid from the balance and awaiting acceptance.
        assertEquals("OVERAGEPAY NOACCEPT", states(orders()));
        // The success screen's order card reopens the group-buy list, now in its paid state.
        click(succ, R.id.cardOrder);
        MySpellOrderActivity again = next(MySpellOrderActivity.class);
        loaded(again.findViewById(R.id.flContent), 1);
        assertEquals("拼单成功-待配送", text(row(again.findViewById(R.id.recyclerView), 0), R.id.tvStatu));
    }

    /**
     * Starting a group-buy from the free-freight shortfall on the cart confirm screen.
     */
    @Test
    public void startGroupBuy() {
        String token = server.tokenFor(PHONE);
        toCart(token, "GD000001", "SP000001", 2);   // mango ₱120
        toCart(token, "GD000003", "SP000004", 1);   // spinach ₱35
        loggedIn();
        MainActivity main = startApp();
        View cart = tab(main, R.id.tvShopCar, ShopCarFragment.class);
        loaded(cart, 2);
        click(cart.findViewById(R.id.tvChooseAll));
        click(cart.findViewById(R.id.tvPay));
        OrderConfirmFromCarActivity confirm = next(OrderConfirmFromCarActivity.class);
        // tvTransFee is filled once address and freight have loaded.
        waitFor("address and freight", () -> !text(confirm, R.id.tvTransFee).isEmpty());
        // ₱500 − (₱120 + ₱35) = ₱345 short of free freight.
        assertEquals("差₱345.0包邮  去拼单", text(confirm, R.id.tvPayTogether));
        // Tapping the shortfall starts a group-buy with these goods; the share popup appears and
        // the server's answer arrives as a toast.
        click(confirm, R.id.tvPayTogether);
        View share = shown(R.id.clQQ);
        waitForToast("发起拼单成功");
        click(share.findViewById(R.id.clQQ));   // a WeChat friend
        // Choosing a share target finishes the confirm screen.
        assertTrue(confirm.isFinishing());

        // the goods left the cart for the group-buy, which runs with the address and freight chosen
        loaded(cart, 0);
        // The group-buy is read back by its DISABLE status; element 0 is taken as the one just
        // started.
        JsonObject spell = api(token, "GET", "system/user/spellItemByOrderStatus?orderStatus=DISABLE", null)
                .getAsJsonArray().get(0).getAsJsonObject();
        // Receipt, freight, the two cart lines and the ₱345 still needed are stored with it.
        assertEquals("AD000001 FR000001 2 345.0", spell.getAsJsonObject("receipt").get("id").getAsString() + " "
                + spell.get("freightId").getAsString() + " " + spell.getAsJsonArray("cartVos").size() + " " + spell.get("restPrice").getAsString());
        // A deadline was set.
        assertTrue(spell.get("lastTime").getAsLong() > 0);
    }

    /**
     * Joining another user's group-buy through an invitation link, paying only for the joined
     * goods.
     */
    @Test
    public void joinFriendsGroupBuy() {
        // Maria is a separate account with her own address; her ₱220 group-buy is the one the
        // seeded user joins.
        String maria = signUp("9170000002");
        String receipt = addAddress(maria, "9170000002", "Maria", "Glorietta");
        String spell = spellOf(maria, receipt, "GD000001", "SP000002", 2);   // ₱220
        String token = server.tokenFor(PHONE);
        toCart(token, "GD000004", "SP000006", 1);   // pork ₱350
        toCart(token, "GD000003", "SP000004", 1);   // spinach ₱35
        loggedIn();
        // The app is launched from an openspellorder link carrying the group-buy id and the
        // starter's nickname.
        MainActivity main = startApp(new Intent(Intent.ACTION_VIEW, Uri.parse("openspellorder://?id=" + spell + "&nickName=Maria")));
        // Gives the app a second of run time before the invitation popup is looked for.
        idleFor(1000);
        View ask = shown(R.id.tvGoSpell);
        assertEquals("来自Maria的拼单请求", text(ask, R.id.tvContent));
        // Accepting puts the cart into join mode.
        click(ask.findViewById(R.id.tvGoSpell));

        View cart = tab(main, R.id.tvShopCar, ShopCarFragment.class);
        loaded(cart, 2);
        // While joining, the cart's pay button reads 去拼单 and leads to the join screen instead of
        // the confirm screen.
        assertEquals("去拼单", text(cart, R.id.tvPay));
        click(cart.findViewById(R.id.tvChooseAll));
        click(cart.findViewById(R.id.tvPay));
        JoinSpellOrderActivity join = next(JoinSpellOrderActivity.class);
        waitFor("the group-buy", () -> !text(join, R.id.tvTransFee).isEmpty());
        assertEquals("来自Maria的拼单", text(join, R.id.tvTitle));
        assertEquals("收货人: Maria", text(join, R.id.tvPerson));
        assertEquals("(包邮) ", text(join, R.id.tvTransFee));   // ₱220 + ₱385 reach ₱500
        // Only the joiner's goods are paid: ₱350 + ₱35 = ₱385.
        assertEquals("实付金额₱ 385.00", text(join, R.id.tvRealPriceF));
        // The join screen's submit drops taps that come too soon after the last one, so a real
        // second passes first.
        settle(1000);   // FastClickUtil
        click(join, R.id.tvSure);
        waitForToast("参与拼单成功");
        assertTrue(join.isFinishing());
        JsonObject joined = api(maria, "GET", "system/spellOrder/getById?id=" + spell, null).getAsJsonObject();
        // The group-buy is now ENABLE with three cart lines: Maria's one and the two joined.
        assertEquals("ENABLE 3", joined.get("status").getAsString() + " " + joined.getAsJsonArray("cartVos").size());
        loaded(cart, 0);
        // With its goods moved into the group-buy the cart is empty and the button reads 去结算
        // again.
        assertEquals("去结算", text(cart, R.id.tvPay));
    }

    /**
     * The group-buy list with a running and a failed group-buy: cancel one, restart the other.
     */
    @Test
    public void myGroupBuys() {
        String token = server.tokenFor(PHONE);
        spellOf(token, "AD000001", "GD000001", "SP000002", 1);
        String failed = spellOf(token, "AD000001", "GD000003", "SP000004", 2);
        // The second group-buy is ended on the server as failed.
        server.endSpell(failed, false);
        loggedIn();
        MainActivity main = startApp();
        MySpellOrderActivity mine = mySpellOrders(main);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        View page = mine.findViewById(R.id.flContent);
        // Both appear, the later-started failed one first.
        loaded(page, 2);
        assertEquals("拼单失败", text(row(list, 0), R.id.tvStatu));
        assertEquals("拼单中", text(row(list, 1), R.id.tvStatu));

        click(row(list, 1));
        SpellOrderingDetailActivity ordering = next(SpellOrderingDetailActivity.class);
        waitFor("the group-buy", () -> !text(ordering, R.id.tvLeftTime).isEmpty());
        // A new group-buy has just under 24 hours left, so the countdown starts with 23:5 in its
        // first minutes; the message shows the actual text when it does not.
        assertTrue(text(ordering, R.id.tvLeftTime), text(ordering, R.id.tvLeftTime).startsWith("还剩 23:5"));
        assertEquals("收货人:  Juan", text(ordering, R.id.tvName));
        click(ordering, R.id.tvCancel);
        waitForToast("取消成功");
        // The cancelled group-buy leaves the list, so only the failed one remains, at row 0.
        loaded(page, 1);

        click(row(list, 0));
        SpellOrderFailDetailActivity fail = next(SpellOrderFailDetailActivity.class);
        waitFor("the failed group-buy", () -> !text(fail, R.id.tvName).isEmpty());
        click(fail, R.id.tvCancel);   // "再次发起"
        // Restarting the failed group-buy confirms with this toast.
        waitForToast("提交成功");
        // both group-buys' goods are back in the cart
        assertEquals(2, api(token, "GET", "system/cart/get", null).getAsJsonObject().getAsJsonArray("vos").size());
    }

    // ---- helpers ----

    /**
     * Buy now on goods detail with spec i (not the one the sheet holds from before), into the
     * confirm screen once it has its address and freight.
     */
    private OrderConfirmActivity buyNow(GoodsDetailActivity detail, int spec) {
        // The name filling in means the page's data has arrived before the spec sheet is opened.
        waitFor("goods detail", () -> !text(detail, R.id.tvName).isEmpty());
        click(detail, R.id.tvBuy);
        View sheet = shown(R.id.llSpec);
        // The spec list sits inside the first child of the sheet's llSpec container.
        RecyclerView specs = ((ViewGroup) sheet.findViewById(R.id.llSpec)).getChildAt(0).findViewById(R.id.recyclerView);
        click(row(specs, spec));
        // The sheet keeps its count from the previous opening, so a piece is added only when it
        // reads 0; a count left at 1 stays 1.
        if ("0".equals(text(sheet, R.id.tvCount))) {
            click(sheet.findViewById(R.id.tvAdd));
        }
        click(sheet.findViewById(R.id.tvSure));
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        // Returns only after tvSure is selected and the freight text is filled, so callers can
        // read prices and submit straight away.
        waitFor("address and freight", () -> confirm.findViewById(R.id.tvSure).isSelected() && !text(confirm, R.id.tvTransFee).isEmpty());
        return confirm;
    }

    /** Opens the delivery time popup and takes the first slot of the first day offered (whatever the hour now). */
    private void chooseTime(Activity confirm) {
        click(confirm, R.id.tvChooseDate);
        // shown waits for the day popup; row 0 of its slot list is the first slot offered.
        click(row(shown(R.id.tvDayOne).findViewById(R.id.recyclerView), 0));
        click(popup().findViewById(R.id.tvSure));
    }

    /** Submits the order with one choice of the payment popup (a real second after the last submit: FastClickUtil). */
    private void pay(Activity confirm, int choice) {
        // Each call waits again, so back-to-back pays in one test are each at least a second
        // apart.
        settle(1000);
        click(confirm, R.id.tvSure);
        // The payment popup is found by tvCornPay; the chosen option is tapped, then the popup's
        // own confirm.
        View pop = shown(R.id.tvCornPay);
        click(pop.findViewById(choice));
        click(pop.findViewById(R.id.tvSure));
    }

    /** Waits until a page's list has loaded (its refresh has finished) with this many rows. */
    private static void loaded(View page, int rows) {
        // The list is looked up inside the refresh layout, so the page must wrap its recyclerView
        // in smartRefreshLayout.
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        RecyclerView rv = refresh.findViewById(R.id.recyclerView);
        // Checking isRefreshing too keeps a stale list that already has the same count from
        // passing early.
        waitFor(rows + " rows", () -> !refresh.isRefreshing() && rv.getAdapter().getItemCount() == rows);
    }

    /** Waits for a popup window holding this view to show; returns its content. */
    private View shown(int id) {
        // popup() is read again on every poll, so a popup that replaces an earlier one is picked
        // up.
        waitFor("popup", () -> popup().findViewById(id) != null);
        return popup();
    }

    /** My → "我的拼单", its list loaded. */
    private MySpellOrderActivity mySpellOrders(MainActivity main) {
        // Row 0 of the my-centre service grid opens the group-buy list.
        RecyclerView services = tab(main, R.id.tvMy, MyCenterFragment.class).findViewById(R.id.recyclerViewService);
        click(row(services, 0));
        MySpellOrderActivity mine = next(MySpellOrderActivity.class);
        // Waits for at least one row; callers needing an exact count use loaded afterwards.
        waitFor("my group-buys", () -> ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return mine;
    }

    /** A group-buy started from "buy now" with platform freight; returns its id. */
    private String spellOf(String token, String receiptId, String spuId, String specIds, int quantity) {
        // The body is built by hand: one cart line with the quantity sent as a string, freight
        // FR000001; the reply's spellOrder.id is returned.
        return api(token, "PUT", "system/order/initiateSpellOrderPay", "{\"receipt\":{\"id\":\"" + receiptId
                + "\"},\"freight\":{\"id\":\"FR000001\"},\"carts\":[{\"quantity\":\"" + quantity + "\",\"specIds\":\""
                + specIds + "\",\"spuId\":\"" + spuId + "\"}]}").getAsJsonObject().getAsJsonObject("spellOrder").get("id").getAsString();
    }

    /** The user's orders, newest first. */
    private JsonArray orders() {
        // Always reads with the seeded user's token, whatever token a test uses elsewhere.
        return api(server.tokenFor(PHONE), "GET", "system/user/ItemByOrderStatus", null).getAsJsonObject().getAsJsonArray("orders");
    }

    /**
     * Reads field name of element i as a string.
     */
    private static String field(JsonArray list, int i, String name) {
        return list.get(i).getAsJsonObject().get(name).getAsString();
    }

    /** "payType orderStatus" of each order, newest first. */
    private static String states(JsonArray orders) {
        // Joins the pairs with commas and no trailing comma; an empty array gives an empty string.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < orders.size(); i++) {
            b.append(i > 0 ? "," : "").append(field(orders, i, "payType")).append(' ').append(field(orders, i, "orderStatus"));
        }
        return b.toString();
    }

    /** The user's cart line of these goods, as the server holds it. */
    private JsonObject cartLine(String token, String spuId) {
        // Scans the server's cart lines and returns the first whose spuId matches; throws
        // AssertionError when none does.
        for (JsonElement e : api(token, "GET", "system/cart/get", null).getAsJsonObject().getAsJsonArray("vos")) {
            if (spuId.equals(e.getAsJsonObject().get("spuId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no cart line of " + spuId);
    }

    /**
     * Adds a cart line through the server's cart endpoint, passing goods, spec and quantity as
     * query parameters with no body.
     */
    private void toCart(String token, String spuId, String specIds, int quantity) {
        api(token, "POST", "system/cart/add?spuId=" + spuId + "&specIds=" + specIds + "&quantity=" + quantity, null);
    }
}
