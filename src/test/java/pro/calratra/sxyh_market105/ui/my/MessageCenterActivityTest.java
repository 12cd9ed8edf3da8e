package pro.calratra.sxyh_market105.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;

/**
 * The unread counts after a message is read: back on the message centre each kind shows what is
 * still unread (a badge at 0 is hidden), and the my page's bell shows their sum.
 */
public class MessageCenterActivityTest extends JobTest {

    @Test
    public void countsAfterAMessageIsRead() {
        loggedIn();
        String sys = server.sendSystemMessage("US000001", "积分到账", "签到积分已到账");
        // the order's own "订单已提交" message is the unread order message
        placeOrder(server.tokenFor(PHONE), "spuId=GD000001&specIds=SP000001&quantity=1&receiptId=AD000001&payType=ALIPAY");
        View my = tab(startApp(), R.id.tvMy, MyCenterFragment.class);
        View bell = my.findViewById(R.id.tvMessageCount);
        click(my.findViewById(R.id.ivMessage));
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertCounts(centre.get(), "2", "1", bell, "3");

        MessageDetalActivity read = launch(MessageDetalActivity.class, new Intent(app, MessageDetalActivity.class).putExtra("id", sys));
        waitFor("system message read", () -> "积分到账".equals(text(read, R.id.tvTitle)));
        centre.pause().resume();
        assertCounts(centre.get(), "1", "1", bell, "2");

        String ord = api("GET", "system/orderMessage/getList").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        OrderMessageDetailActivity readOrder = launch(OrderMessageDetailActivity.class,
                new Intent(app, OrderMessageDetailActivity.class).putExtra("id", ord));
        waitFor("order message read", () -> "订单已提交".equals(text(readOrder, R.id.tvTitle)));
        centre.pause().resume();
        assertCounts(centre.get(), "1", null, bell, "1");
    }

    /** null: the badge is hidden. */
    private static void assertCounts(MessageCenterActivity centre, String system, String order, View bell, String sum) {
        waitFor("counts " + system + "/" + order + ", bell " + sum, () -> shows(centre.findViewById(R.id.tvSystemCount), system)
                && shows(centre.findViewById(R.id.tvOrderCount), order) && shows((TextView) bell, sum));
    }

    private static boolean shows(TextView badge, String count) {
        return count == null ? badge.getVisibility() == View.GONE
                : badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString());
    }
}
