package pro.calratra.sxyh_market105.ui.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;

/**
 * The courier's place on the delivering order's map, handed to the screen as its presenter hands it
 * on (no server here), and the five-second polling that follows it.
 */
public class DeliveryingOrderDetailActivityTest extends AppTest {

    @Test
    public void aCourierPlaceBeforeTheMapHasLoadedKeepsThePolling() {
        DeliveryingOrderDetailActivity detail = screen().create().get();
        detail.getLocationSucc(courier());
        assertTrue(detail.mHandler.hasMessages(0));
    }

    @Test
    public void leavingTheScreenEndsThePolling() {
        ActivityController<DeliveryingOrderDetailActivity> controller = screen().setup();
        controller.get().getLocationSucc(courier());
        controller.pause().stop().destroy();
        assertFalse(controller.get().mHandler.hasMessages(0));
    }

    /** The screen for order OR001001 (its own loads fail here and change nothing). */
    private static ActivityController<DeliveryingOrderDetailActivity> screen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryingOrderDetailActivity.class)
                .putExtra("id", "OR001001");
        return Robolectric.buildActivity(DeliveryingOrderDetailActivity.class, intent);
    }

    private static DeliveryLocationBean courier() {
        return new Gson().fromJson("{\"delivery\":{\"lat\":14.553,\"lng\":121.023}}", DeliveryLocationBean.class);
    }
}
