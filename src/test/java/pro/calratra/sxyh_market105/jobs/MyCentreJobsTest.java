/*
 * Covers the my-centre screens end to end: profile, addresses, wallet recharge, vouchers,
 * messages, sign-in points, customer service, cooperation, documents, push taps and the WeChat
 * callback screens. Each test calls loggedIn, seeds what it needs through order, the server's
 * message calls or api, starts the app and walks the screens with openMy, click, next and
 * returnResult, polling with waitFor because lists and counts fill from the server asynchronously.
 * Results are checked on the screen and, where possible, in the user, order or recharge data read
 * back through api. Platform hand-offs such as permission prompts, the image picker, JPush
 * broadcasts and WeChat responses are driven directly through Robolectric shadows and the SDKs'
 * own message types.
 */
package pro.calratra.sxyh_market105.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.TestShop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhihu.matisse.ui.MatisseActivity;
import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.home.MyCardActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmActivity;
import pro.calratra.sxyh_market105.ui.home.SettingActivity;
import pro.calratra.sxyh_market105.ui.my.AddAddressActivity;
import pro.calratra.sxyh_market105.ui.my.AppIntroducationActivity;
import pro.calratra.sxyh_market105.ui.my.AppointDetailActivity;
import pro.calratra.sxyh_market105.ui.my.AssistentActivity;
import pro.calratra.sxyh_market105.ui.my.ChargeAppointmentActivity;
import pro.calratra.sxyh_market105.ui.my.ChargeHistoryActivity;
import pro.calratra.sxyh_market105.ui.my.ChooseAddressActivity;
import pro.calratra.sxyh_market105.ui.my.CooperationActivity;
import pro.calratra.sxyh_market105.ui.my.MessageCenterActivity;
import pro.calratra.sxyh_market105.ui.my.MessageDetalActivity;
import pro.calratra.sxyh_market105.ui.my.MyAddressActivity;
import pro.calratra.sxyh_market105.ui.my.MyOrderActivity;
import pro.calratra.sxyh_market105.ui.my.MyWalletActivity;
import pro.calratra.sxyh_market105.ui.my.OrderMessageDetailActivity;
import pro.calratra.sxyh_market105.ui.my.OrderMessageListActivity;
import pro.calratra.sxyh_market105.ui.my.SetNickActivity;
import pro.calratra.sxyh_market105.ui.my.SignDetailActivity;
import pro.calratra.sxyh_market105.ui.my.SignRuleActivity;
import pro.calratra.sxyh_market105.ui.my.SystemMessageListActivity;
import pro.calratra.sxyh_market105.ui.my.UpdateAddressActivity;
import pro.calratra.sxyh_market105.ui.my.UserAppointmentActivity;
import pro.calratra.sxyh_market105.ui.my.UserInfoActivity;
import pro.calratra.sxyh_market105.ui.order.NoPayOrderDetailActivity;
import pro.calratra.sxyh_market105.wxapi.WXEntryActivity;
import pro.calratra.sxyh_market105.wxapi.WXPayEntryActivity;

/**
 * The my-centre jobs, logged in, from the launcher against the server stand-in.
 */
public class MyCentreJobsTest extends JobTest {

    /** The my page shows the user, the unread messages, the order badges and the sign-in week. */
    @Test
    public void myCentreOverview() {
        loggedIn();
        // Two unpaid Alipay orders, each adding an order message and one to the unpaid badge.
        order("ALIPAY", "");
        order("ALIPAY", "");
        // Sent with no recipient id, it still reaches this user and is one of the four unread
        // below.
        server.sendSystemMessage(null, "国庆活动", "全场满100减10");
        View my = openMy(startApp());
        waitFor("user info", () -> "Juan".equals(text(my, R.id.tvNick)));
        assertEquals("917****567", text(my, R.id.tvPhone));
        assertEquals("350", text(my, R.id.tvScore));
        assertEquals("钱包余额 ₱500.0", text(my, R.id.tvCornLeft));
        // the seeded welcome, the new system message and two "订单已提交" order messages
        assertEquals("4", text(my, R.id.tvMessageCount));
        // Two unpaid orders; with nothing paid the to-send badge is hidden rather than showing 0.
        waitFor("order counts", () -> "2".equals(text(my, R.id.tvNeedPayCount)));
        assertEquals(View.GONE, my.findViewById(R.id.tvNeedSendCount).getVisibility());
        RecyclerView week = my.findViewById(R.id.recyclerView);
        assertEquals(7, week.getAdapter().getItemCount());
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so subtracting 1
        // indexes the seven-row strip with Monday at row 0; a Wednesday gives row 2.
        View today = row(week, LocalDate.now().getDayOfWeek().getValue() - 1);
        // Today's cell offers the sign button because the seeded user has not signed yet.
        assertEquals(View.VISIBLE, today.findViewById(R.id.tvSign).getVisibility());
        assertEquals("已经连续签到0天", text(my, R.id.tvSignDayCount));
        click(my.findViewById(R.id.ivNeedPay));
        // The unpaid badge opens the order list on tab index 1; the default 0 would fail the check
        // if the extra were missing.
        assertEquals(1, next(MyOrderActivity.class).getIntent().getIntExtra("index", 0));
    }

    /** Avatar through the picker and the upload, nickname (an empty one refused), sex, birthday, log out. */
    @Test
    public void profile() throws IOException {
        loggedIn();
        MainActivity main = startApp();
        View my = openMy(main);
        waitFor("user info", () -> "Juan".equals(text(my, R.id.tvNick)));
        click(my.findViewById(R.id.tvNick));
        UserInfoActivity info = next(UserInfoActivity.class);
        assertEquals("男", text(info, R.id.tvSex));
        assertEquals("1990-05-01", text(info, R.id.tvBirth));

        click(info, R.id.tvNickGuide);
        SetNickActivity nick = next(SetNickActivity.class);
        // Clearing the nickname and saving is refused with a toast, leaving the screen open.
        click(nick, R.id.ivClear);
        click(nick, R.id.tvSure);
        waitForToast("请输入昵称");
        ((EditText) nick.findViewById(R.id.etNick)).setText("Juanito");
        click(nick, R.id.tvSure);
        // returnResult hands the nickname screen's result back to the info screen, which then
        // saves and toasts.
        returnResult(info, nick);
        waitForToast("修改成功");
        // The my page shows the new nickname without being reopened.
        waitFor("nick on the my page", () -> "Juanito".equals(text(my, R.id.tvNick)));

        click(info, R.id.tvSexGuide);
        click(popup().findViewById(R.id.tvWomen));
        waitFor("sex", () -> "女".equals(text(info, R.id.tvSex)));

        click(info, R.id.tvBirthGuide);
        View birth = popup();
        // The calendar steps back one year from the current month and the last row is taken as
        // that month's last day; the expected text is built the same way from LocalDate, so it
        // holds on any day the test runs.
        click(birth.findViewById(R.id.ivPreYear));
        RecyclerView days = birth.findViewById(R.id.recyclerView);
        click(row(days, days.getAdapter().getItemCount() - 1));
        LocalDate lastYear = LocalDate.now().minusYears(1);
        waitFor("birthday", () -> lastYear.withDayOfMonth(lastYear.lengthOfMonth()).toString().equals(text(info, R.id.tvBirth)));

        click(info, R.id.tvHead);
        // The head tap asks for permissions; the test grants the same ones and reports them back,
        // an all-zero result array meaning PERMISSION_GRANTED for each.
        String[] asked = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        info.onRequestPermissionsResult(100, asked, new int[asked.length]);
        MatisseActivity picker = next(MatisseActivity.class);
        // no gallery here: the picker asks another app ("从其他应用选择"), which hands back a photo
        click(find(picker.getWindow().getDecorView(), "从其他应用选择"));
        // A real 64×64 PNG is written to the cache so the upload has a file to read.
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The other app's result is delivered to the picker as the reply to the intent it started,
        // carrying the file Uri.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The picker's result then goes back to the info screen, which uploads the photo.
        returnResult(info, picker);
        // The server stores the upload under an upload/ path; waiting on it means the upload
        // finished.
        waitFor("avatar uploaded", () -> user().contains("\"headImg\":\"upload/"));
        String saved = user();
        // One read of the user checks every change persisted: the nickname, the women choice
        // stored as DELETE, and the birthday with a midnight time.
        assertTrue(saved, saved.contains("\"name\":\"Juanito\"") && saved.contains("\"isSex\":\"DELETE\"")
                && saved.contains("\"birthday\":\"" + lastYear.withDayOfMonth(lastYear.lengthOfMonth()) + "T00:00:00\""));

        click(info, R.id.tvQuit);
        // Quitting switches the app to visitor mode at once.
        assertTrue(MyApplication.getInstances().isVisitor());
        click(main, R.id.tvMy);
        // As a visitor, the my tab sends to login instead.
        next(LoginActivity.class);
    }

    /**
     * The address list, a new address (an incomplete one refused, the place searched), edit,
     * the choice on the buy-now confirm page, delete.
     */
    @Test
    public void addresses() {
        loggedIn();
        // Launched through a goodsdetail link so a goods page stays on the stack for the buy-now
        // step later.
        MainActivity main = startApp(new Intent(Intent.ACTION_VIEW, Uri.parse("goodsdetail://?id=GD000001")));
        GoodsDetailActivity goods = next(GoodsDetailActivity.class);
        View my = openMy(main);
        // Row 2 of the service grid is the address list.
        click(row(my.findViewById(R.id.recyclerViewService), 2));
        MyAddressActivity list = next(MyAddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("address list", () -> rows.getAdapter().getItemCount() == 1);
        // Only the seeded address at first.
        assertEquals("Juan  9171234567", text(row(rows, 0), R.id.tvContact));

        click(list, R.id.right_but_view);
        AddAddressActivity add = next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.etPerson)).setText("Maria");
        ((EditText) add.findViewById(R.id.etPhone)).setText("9175550101");
        ((EditText) add.findViewById(R.id.etAddressDetail)).setText("Unit 5B");
        // Name, phone and detail are filled but no place is chosen, so submit is refused.
        click(add, R.id.tvCommit);
        waitForToast("请选择地址");
        click(add, R.id.tvAddress2);
        ChooseAddressActivity place = next(ChooseAddressActivity.class);
        SmartRefreshLayout nearby = place.findViewById(R.id.smartRefreshLayout);
        // Waits for the nearby load to finish before searching, so the count checked below is the
        // search's.
        waitFor("places nearby", () -> !nearby.isRefreshing());
        ((EditText) place.findViewById(R.id.etSearch)).setText("Glorietta");
        click(place, R.id.tvSearch);
        RecyclerView places = place.findViewById(R.id.recyclerView);
        waitFor("places", () -> places.getAdapter().getItemCount() == 1);
        click(row(places, 0));
        returnResult(add, place);
        assertEquals("Glorietta", text(add, R.id.tvAddress2));
        click(add, R.id.tvGetCode);
        // The button turns into a countdown ending in s once the code is sent.
        waitFor("code sent", () -> text(add, R.id.tvGetCode).endsWith("s"));
        ((TextView) add.findViewById(R.id.etCode)).setText(server.lastSmsCode("9175550101"));
        // The code typed is the one the server recorded for that phone.
        click(add, R.id.tvCommit);
        // no door photo: a reminder first, the address is sent when it closes
        click(popup().findViewById(R.id.tvSure));
        waitForToast("添加成功");
        // The list screen reloads itself when the add screen returns.
        waitFor("two addresses", () -> rows.getAdapter().getItemCount() == 2);

        // The new address's row is found by its contact instead of assuming the list order; that
        // index is reused for the edit, the choice and the delete.
        int maria = text(row(rows, 0), R.id.tvContact).startsWith("Maria") ? 0 : 1;
        click(row(rows, maria).findViewById(R.id.ivEdit));
        UpdateAddressActivity edit = next(UpdateAddressActivity.class);
        ((EditText) edit.findViewById(R.id.etAddressDetail)).setText("Unit 7C");
        // Editing shows the door-photo reminder too and confirms with the same toast as adding.
        click(edit, R.id.tvCommit);
        click(popup().findViewById(R.id.tvSure));
        waitForToast("添加成功");
        // The detail line joins the place and the unit with a space.
        waitFor("edited address", () -> text(row(rows, maria), R.id.tvDetail).equals("Glorietta Unit 7C"));

        // The goods page opened by the link is still alive under the list, so buy-now runs there.
        OrderConfirmActivity confirm = buyNow(goods);
        // The confirm screen starts with the default address.
        waitFor("the default address", () -> text(confirm, R.id.tvAddressDetail).startsWith("Greenbelt"));
        click(confirm, R.id.clAddress);
        MyAddressActivity choose = next(MyAddressActivity.class);
        RecyclerView mine = choose.findViewById(R.id.recyclerView);
        waitFor("addresses to choose", () -> mine.getAdapter().getItemCount() == 2);
        // Relies on the choose list ordering addresses the same way as the my list.
        click(row(mine, maria));
        returnResult(confirm, choose);
        // After returnResult the confirm screen shows the chosen address at once.
        assertEquals("Glorietta Unit 7C", text(confirm, R.id.tvAddressDetail));

        // Delete sits on the edit screen, reached again from the list row.
        click(row(rows, maria).findViewById(R.id.ivEdit));
        UpdateAddressActivity delete = next(UpdateAddressActivity.class);
        click(delete, R.id.tvDelete);
        waitForToast("刪除成功");
        waitFor("one address left", () -> rows.getAdapter().getItemCount() == 1);
    }

    /**
     * Recharge (Alipay answers unpaid, WeChat isn't installed, cash waits for the rider), the
     * recharge orders kept on the server, the bill records.
     */
    @Test
    public void wallet() {
        loggedIn();
        View my = openMy(startApp());
        waitFor("user info", () -> "Juan".equals(text(my, R.id.tvNick)));
        click(my.findViewById(R.id.clWallet));
        MyWalletActivity wallet = next(MyWalletActivity.class);
        assertEquals("₱ 500.0", text(wallet, R.id.tvCornLeft));
        RecyclerView amounts = wallet.findViewById(R.id.recyclerViewCharge);
        // Three preset amounts.
        waitFor("amounts", () -> amounts.getAdapter().getItemCount() == 3);
        RecyclerView types = wallet.findViewById(R.id.recyclerViewPayType);
        // Submitting with no pay type chosen is refused.
        click(wallet, R.id.tvCommit);
        waitForToast("请选择支付方式");

        click(row(amounts, 1));
        // Row 1 is the ₱1000 amount, shown in the pay total with two decimals.
        assertEquals("实付金额 ₱1000.00", text(wallet, R.id.tvRealPriceF));
        click(row(types, 0));
        click(wallet, R.id.tvCommit);
        // Alipay answers unpaid; the recharge order stays on the server.
        waitForToast("支付失败...");
        click(row(types, 1));
        click(wallet, R.id.tvCommit);
        waitForToast("未安装微信");
        // cash: a rider collects it; the pending recharge shows as a card
        click(row(types, 2));
        click(wallet, R.id.tvCommit);
        // Cash asks for confirmation in a popup before the recharge is placed.
        click(popup().findViewById(R.id.tvSure));
        waitForToast("请等待配送员上门");
        waitFor("pending card", () -> "查看配送员信息".equals(text(wallet, R.id.tvDeliverInfo)));
        click(wallet, R.id.tvDeliverInfo);
        // The pending card has no rider photo yet, so the tap only toasts.
        waitForToast("未上传配送员图片");

        click(wallet, R.id.right_but_view);
        ChargeHistoryActivity history = next(ChargeHistoryActivity.class);
        RecyclerView bills = history.findViewById(R.id.recyclerView);
        // Each of the three attempts left an unpaid ₱1000 recharge.
        waitFor("three unpaid recharges", () -> bills.getAdapter().getItemCount() == 3);
        // Newest first: the cash recharge offers the rider info, the WeChat and Alipay ones offer
        // to pay.
        String[] actions = {"查看配送员信息", "去支付", "去支付"};
        for (int i = 0; i < 3; i++) {
            assertEquals("+ ₱1000.0", text(row(bills, i), R.id.tvPrice));
            assertEquals("待支付", text(row(bills, i), R.id.tvStatu));
            assertEquals(actions[i], text(row(bills, i), R.id.tvDeliverInfo));
        }
        // Row 2, the oldest, is the Alipay recharge; paying it again fails the same way.
        click(row(bills, 2).findViewById(R.id.tvDeliverInfo));
        waitForToast("支付失败...");
        // The server lists all three unpaid recharges, one per pay type.
        String unpaid = api("GET", "system/recharge-order/getNoPayRecharge").toString();
        assertTrue(unpaid, unpaid.contains("\"payType\":\"ALIPAY\"") && unpaid.contains("\"payType\":\"WXPAY\"")
                && unpaid.contains("\"payType\":\"CASHPAY\""));
    }

    /** The vouchers with their states; "去使用" goes to the categories. */
    @Test
    public void vouchers() {
        loggedIn();
        MainActivity main = startApp();
        View my = openMy(main);
        // Row 1 of the service grid is the voucher list.
        click(row(my.findViewById(R.id.recyclerViewService), 1));
        MyCardActivity cards = next(MyCardActivity.class);
        RecyclerView rows = cards.findViewById(R.id.recyclerView);
        waitFor("vouchers", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("满₱100.0可用", text(row(rows, 0), R.id.tvAmount));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tvUse).getVisibility());
        // Only usable vouchers show 去使用; row 2 does not.
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.tvUse).getVisibility());
        click(row(rows, 0).findViewById(R.id.tvUse));
        // 去使用 finishes the voucher screen and switches the main screen to the categories tab.
        assertTrue(cards.isFinishing());
        assertTrue(main.findViewById(R.id.tvSpices).isSelected());
    }

    /** The message centre's counts, system and order messages read and deleted. */
    @Test
    public void messages() {
        loggedIn();
        // The order adds an order message; with one more order message and a system message to
        // this user, four are unread counting the seeded welcome.
        String orderId = order("ALIPAY", "").get("orderId").getAsString();
        server.sendOrderMessage(orderId, "订单提醒", "您的订单即将超时", null);
        server.sendSystemMessage("US000001", "积分到账", "签到积分已到账");
        MainActivity main = startApp();
        View my = openMy(main);
        waitFor("unread", () -> "4".equals(text(my, R.id.tvMessageCount)));
        click(my.findViewById(R.id.ivMessage));
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        // Two system messages, the welcome and the new one, and two order messages.
        waitFor("counts", () -> "2".equals(text(centre, R.id.tvSystemCount)) && "2".equals(text(centre, R.id.tvOrderCount)));

        click(centre, R.id.clSystem);
        SystemMessageListActivity system = next(SystemMessageListActivity.class);
        RecyclerView sys = system.findViewById(R.id.recyclerView);
        waitFor("system messages", () -> sys.getAdapter().getItemCount() == 2);
        // A selected title marks an unread message; row 0 is the newest, 积分到账.
        assertTrue(((TextView) row(sys, 0).findViewById(R.id.tvTitle)).isSelected());
        click(row(sys, 0));
        MessageDetalActivity detail = next(MessageDetalActivity.class);
        waitFor("detail", () -> "积分到账".equals(text(detail, R.id.tvTitle)));
        // Opening the detail marks it read, and the list updates without a reload by the test.
        waitFor("read", () -> !((TextView) row(sys, 0).findViewById(R.id.tvTitle)).isSelected());
        click(row(sys, 1).findViewById(R.id.ivDelete));
        waitForToast("删除成功");
        waitFor("one left", () -> sys.getAdapter().getItemCount() == 1);

        click(centre, R.id.clOrder);
        OrderMessageListActivity orders = next(OrderMessageListActivity.class);
        RecyclerView ord = orders.findViewById(R.id.recyclerView);
        waitFor("order messages", () -> ord.getAdapter().getItemCount() == 2);
        // right_but_view switches the list to edit mode; delete with nothing selected is refused.
        click(orders, R.id.right_but_view);
        click(orders, R.id.tvDelete);
        waitForToast("未选择消息");
        // In edit mode a row tap selects the row instead of opening it.
        click(row(ord, 1));
        click(orders, R.id.tvDelete);
        waitForToast("删除成功");
        waitFor("one order message", () -> ord.getAdapter().getItemCount() == 1);
        // A tap on the remaining row opens its detail.
        click(row(ord, 0));
        OrderMessageDetailActivity od = next(OrderMessageDetailActivity.class);
        waitFor("order message", () -> "订单提醒".equals(text(od, R.id.tvTitle)));
        // The content links to the order, which is unpaid, so the unpaid-order detail opens.
        click(od, R.id.tvContent);
        next(NoPayOrderDetailActivity.class);

        click(my.findViewById(R.id.ivMessage));
        MessageCenterActivity again = next(MessageCenterActivity.class);
        // Everything has been read or deleted, so both counts hide, and the my page badge follows.
        waitFor("all read", () -> again.findViewById(R.id.tvSystemCount).getVisibility() == View.GONE
                && again.findViewById(R.id.tvOrderCount).getVisibility() == View.GONE);
        waitFor("my badge", () -> my.findViewById(R.id.tvMessageCount).getVisibility() == View.GONE);
    }

    /** Today's sign-in from the week strip, the points detail (sign-in and an order's points), the rules. */
    @Test
    public void signIn() {
        loggedIn();
        // The order spends 100 points: 350 − 100 = 250 left.
        order("ALIPAY", "&point=100");
        View my = openMy(startApp());
        waitFor("points", () -> "250".equals(text(my, R.id.tvScore)));
        RecyclerView week = my.findViewById(R.id.recyclerView);
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        // Today's row, with Monday at 0 as in the week strip.
        click(row(week, today).findViewById(R.id.tvSign));
        waitFor("signed", () -> "251".equals(text(my, R.id.tvScore)));
        // The popup reports the one point gained.
        assertTrue(text(popup(), R.id.tvScore).endsWith("+1"));
        assertEquals("已经连续签到1天", text(my, R.id.tvSignDayCount));
        // Once signed, today's cell reads 今天 and loses its button.
        waitFor("week marked", () -> "今天".equals(text(row(week, today), R.id.tvDate)));
        assertEquals(View.GONE, row(week, today).findViewById(R.id.tvSign).getVisibility());

        click(my.findViewById(R.id.tvScoreDetail));
        SignDetailActivity detail = next(SignDetailActivity.class);
        waitFor("detail", () -> "251".equals(text(detail, R.id.tvScore)));
        // Earned 350 + 1 = 351, used 100, and two records: the sign-in and the order's points.
        assertEquals("获得积分 +351", text(detail, R.id.tvTotalScore));
        assertEquals("使用积分 100", text(detail, R.id.tvUsedScore));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(detail, R.id.tvRight);
        SignRuleActivity rules = next(SignRuleActivity.class);
        // The rules screen shows one group at a time; the use tab hides the earning group.
        click(rules, R.id.tvUse);
        assertEquals(View.VISIBLE, rules.findViewById(R.id.groupUse).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.groupGet).getVisibility());
    }

    /** The questions open one at a time; "联系客服" opens the chat (the Meiqia stand-in). */
    @Test
    public void customerService() {
        loggedIn();
        View my = openMy(startApp());
        // Row 3 of the service grid is customer service.
        click(row(my.findViewById(R.id.recyclerViewService), 3));
        AssistentActivity help = next(AssistentActivity.class);
        ViewGroup questions = help.findViewById(R.id.llQuestion);
        // The questions load from the server; three are expected.
        waitFor("questions", () -> questions.getChildCount() == 3);
        TextView first = questions.getChildAt(0).findViewById(R.id.tvQuestion);
        TextView second = questions.getChildAt(1).findViewById(R.id.tvQuestion);
        assertEquals("1、配送范围是多少?", first.getText().toString());
        click(first);
        click(second);
        // Opening the second question closes the first.
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        click(help, R.id.tvGuide2);
        next(MQConversationActivity.class);
    }

    /** The hotline and mail; "call" opens the dialer once the permission is granted. */
    @Test
    public void cooperation() {
        loggedIn();
        View my = openMy(startApp());
        // Row 4 of the service grid is cooperation.
        click(row(my.findViewById(R.id.recyclerViewService), 4));
        CooperationActivity co = next(CooperationActivity.class);
        waitFor("hotline", () -> "+63 2 8888 0000".equals(text(co, R.id.tvKefuNumber)));
        assertEquals("service@shop.example", text(co, R.id.tvMail));
        // The call button asks for CALL_PHONE first.
        click(co, R.id.tvCall);
        String[] asked = shadowOf(co).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        shadowOf(app).grantPermissions(asked);
        // After the grant, the dialer is started with ACTION_DIAL and a tel: Uri of the hotline.
        co.onRequestPermissionsResult(100, asked, new int[asked.length]);
        Intent dial = shadowOf(co).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+63 2 8888 0000", dial.getDataString());
    }

    /** Settings with the three documents, and the recharge rules from the wallet. */
    @Test
    public void settingsAndDocuments() {
        loggedIn();
        View my = openMy(startApp());
        // Row 5 of the service grid is settings.
        click(row(my.findViewById(R.id.recyclerViewService), 5));
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.tvIntroduce);
        // Each document opens in a WebView through an online viewer URL ending with the document's
        // file name.
        assertDocument(next(AppIntroducationActivity.class), "平台介绍", "平台介绍.doc");
        click(setting, R.id.tvUserAppointment);
        assertDocument(next(UserAppointmentActivity.class), "用户协议", "用户协议.doc");
        click(setting, R.id.tvPrivacy);
        assertDocument(next(AppointDetailActivity.class), "隐私策略", "隐私协议.doc");
        click(my.findViewById(R.id.clWallet));
        MyWalletActivity wallet = next(MyWalletActivity.class);
        click(wallet, R.id.tvUseAppointment);
        // Only the .doc ending is checked for the recharge rules.
        assertDocument(next(ChargeAppointmentActivity.class), "充值章程", ".doc");
    }

    /** A tapped push names a system message, then an order message; each opens its detail. */
    @Test
    public void pushTapped() {
        loggedIn();
        // The order's id is what the order message links to.
        String orderId = order("ALIPAY", "").get("orderId").getAsString();
        String sys = server.sendSystemMessage("US000001", "限时秒杀", "今晚8点开抢");
        String ord = server.sendOrderMessage(orderId, "订单提醒", "您的订单即将超时", null);
        startApp();
        // The push extras carry only a message id as JSON; the app opens the matching detail.
        push("{\"sysMessageId\":\"" + sys + "\"}");
        MessageDetalActivity detail = next(MessageDetalActivity.class);
        waitFor("system message", () -> "限时秒杀".equals(text(detail, R.id.tvTitle)));
        assertEquals("今晚8点开抢", text(detail, R.id.tvContent));
        push("{\"orderMessageId\":\"" + ord + "\"}");
        OrderMessageDetailActivity order = next(OrderMessageDetailActivity.class);
        waitFor("order message", () -> "您的订单即将超时".equals(text(order, R.id.tvContent)));
        // Of the two unread system messages, the welcome and this one, opening one leaves one
        // unread.
        assertTrue(user().contains("\"noReadSys\":1,"));
    }

    /**
     * WeChat's share answers (cancelled: the order-confirm page closes on ACTION_SHARE_FAIL;
     * sent) and its pay answers (paid: the my page reloads the order counts; failed).
     */
    @Test
    public void weChatCallbacks() {
        loggedIn();
        // An unpaid WeChat order; its sn is what the pay callback confirms.
        String sn = order("WXPAY", "").get("sn").getAsString();
        MainActivity main = startApp(new Intent(Intent.ACTION_VIEW, Uri.parse("goodsdetail://?id=GD000001")));
        // A confirm page is open so the share answer has a page to close.
        OrderConfirmActivity confirm = buyNow(next(GoodsDetailActivity.class));

        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The response reaches the app the way WeChat delivers it: an intent to the callback
        // activity.
        launch(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, share));
        waitForToast("分享取消");
        assertTrue(confirm.isFinishing());
        share.errCode = BaseResp.ErrCode.ERR_OK;
        launch(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, share));
        // A successful share only toasts.
        waitForToast("分享成功");

        View my = openMy(main);
        // One unpaid order before the payment answer.
        waitFor("one unpaid", () -> "1".equals(text(my, R.id.tvNeedPayCount)));
        // WeChat's server tells the shop first, then WeChat hands the answer to the app
        TestShop.providerPaid(server, sn);
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        launch(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay));
        // (the finished confirm page, not destroyed here, toasts after it)
        waitFor("toast 支付成功", () -> ShadowToast.showedToast("支付成功"));
        // After the success answer the my page reloads its counts: the order moved from unpaid to
        // awaiting delivery.
        waitFor("paid order waits for delivery", () -> "1".equals(text(my, R.id.tvNeedSendCount)));
        assertEquals(View.GONE, my.findViewById(R.id.tvNeedPayCount).getVisibility());
        pay.errCode = BaseResp.ErrCode.ERR_COMM;
        // ERR_COMM is handled as a failed payment.
        launch(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay));
        waitFor("toast 支付失败", () -> ShadowToast.showedToast("支付失败"));
    }

    // ---- helpers ----

    /** Buy now on a goods page: the first spec, one piece, to the confirm page. */
    private OrderConfirmActivity buyNow(GoodsDetailActivity goods) {
        waitFor("goods detail", () -> "吕宋芒果".equals(text(goods, R.id.tvName)));
        click(goods, R.id.tvBuy);
        View specs = popup();
        click(row(specs.findViewById(R.id.recyclerView), 0));
        click(specs.findViewById(R.id.tvAdd));
        click(specs.findViewById(R.id.tvSure));
        return next(OrderConfirmActivity.class);
    }

    /**
     * The intent WeChat starts a callback screen with: the response as the SDK's Resp.toBundle
     * writes it, plus the sender fields and checksum that IWXAPI.handleIntent checks.
     */
    private Intent fromWeChat(Class<? extends Activity> screen, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's own keys, which handleIntent reads
        // back.
        resp.toBundle(bundle);
        // The content, SDK version and package below all feed the checksum, so they must match
        // exactly.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdk = Build.SDK_INT;
        return new Intent(app, screen).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the SDK's own checksum of the three fields above
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    private void push(String extras) {
        // Builds a JPush notification message whose extras name the message to open.
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "生鲜超市";
        message.notificationExtras = extras;
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        // idle runs the main looper so the receiver's handling, and the screen it opens, happen
        // before the test continues.
        idle();
    }

    private static void assertDocument(Activity doc, String title, String file) {
        assertEquals(title, text(doc, R.id.title_name_view));
        // The WebView shadow reports the last URL the screen loaded.
        String url = shadowOf((WebView) doc.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://view.officeapps.live.com/") && url.endsWith(file));
    }

    private View openMy(MainActivity main) {
        return tab(main, R.id.tvMy, MyCenterFragment.class);
    }

    /** An unpaid buy-now order of the seeded user, placed as the app places one; the reply's data (orderId, sn). */
    private JsonObject order(String payType, String more) {
        // more is appended unchanged to the query, so it must start with &, as in &point=100.
        return placeOrder(server.tokenFor(PHONE), "spuId=GD000001&specIds=SP000001&quantity=1&receiptId=AD000001&payType=" + payType + more);
    }

    private String user() {
        // The whole user record as one JSON string, for contains checks.
        return api("GET", "system/user/getById").toString();
    }
}
