/*
 * Checks that the tab-bar cart badge disappears after the cart is emptied on the server and the
 * cart tab reloads it.
 */
package pro.calratra.sxyh_market105.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Test;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;

/**
 * The cart badge on the tab bar goes when a reload finds the cart empty.
 */
public class MainActivityCartBadgeTest extends JobTest {

    @Test
    public void theBadgeGoesWhenTheCartIsEmpty() {
        loggedIn();
        // One line is added before the app starts, so the badge has something to show.
        api("POST", "system/cart/add?spuId=GD000001&specIds=SP000001&quantity=1");
        MainActivity main = startApp();
        waitFor("the badge", () -> main.findViewById(R.id.tvCarNum).getVisibility() == View.VISIBLE);

        // emptied from elsewhere: the cart tab reloads it
        StringBuilder ids = new StringBuilder();
        // Every cart line id is gathered into one comma-separated list.
        for (JsonElement line : api("GET", "system/cart/get").getAsJsonObject().getAsJsonArray("vos")) {
            ids.append(ids.length() > 0 ? "," : "").append(line.getAsJsonObject().get("id").getAsString());
        }
        // The lines are deleted through the API, not through the app, so only a reload can notice
        // the change.
        api("DELETE", "system/cart/deleteOne?cartIds=" + ids);
        click(main, R.id.tvShopCar);
        waitFor("no badge", () -> main.findViewById(R.id.tvCarNum).getVisibility() == View.GONE);
        // The hidden badge still holds the count as "0".
        assertEquals("0", text(main, R.id.tvCarNum));
    }
}
