package pro.calratra.sxyh_market105.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.ben.UserInfoBean;

/**
 * The wallet's balance reload, asked two seconds after a recharge is reported paid (no server here:
 * the screen's own loads fail and change nothing).
 */
public class MyWalletActivityTest extends AppTest {

    @Test
    public void leavingRightAfterAPaidRechargeAsksNothingMore() {
        MyApplication.getInstances().setUserInfoBean(new Gson().fromJson("{\"overage\":500}", UserInfoBean.class));
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        controller.get().sendBroadcast(new Intent("ACTION_CHARGE_SUCC"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // a reload still queued would run against the closed screen and throw here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
