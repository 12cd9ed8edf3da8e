package pro.calratra.sxyh_market105.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.jobs.MyCentreJobsTest;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;
import pro.calratra.sxyh_market105.ui.home.MainActivity;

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
        String orderId = MyCentreJobsTest.field(MyCentreJobsTest.placeOrder(app, server, "ALIPAY", ""), "orderId");
        MainActivity main = startApp();
        click(main, R.id.tvMy);
        View my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCenterFragment) {
                my = f.getView();
            }
        }
        View bell = my.findViewById(R.id.tvMessageCount);
        click(my.findViewById(R.id.ivMessage));
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertCounts(centre.get(), "2", "1", bell, "3");

        MessageDetalActivity read = launch(MessageDetalActivity.class, new Intent(app, MessageDetalActivity.class).putExtra("id", sys));
        waitFor("system message read", () -> "积分到账".equals(((TextView) read.findViewById(R.id.tvTitle)).getText().toString()));
        centre.pause().resume();
        assertCounts(centre.get(), "1", "1", bell, "2");

        String ord = MyCentreJobsTest.field(MyCentreJobsTest.call(app, server, "GET", "system/orderMessage/getList"), "id");
        OrderMessageDetailActivity readOrder = launch(OrderMessageDetailActivity.class,
                new Intent(app, OrderMessageDetailActivity.class).putExtra("id", ord));
        waitFor("order message read", () -> "订单已提交".equals(((TextView) readOrder.findViewById(R.id.tvTitle)).getText().toString()));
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
