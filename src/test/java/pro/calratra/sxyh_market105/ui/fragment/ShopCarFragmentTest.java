package pro.calratra.sxyh_market105.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.ShopCarBean;
import pro.calratra.sxyh_market105.ui.home.MainActivity;

/**
 * The cart's delivery groups: lines that stock covers deliver within 24 h, lines of goods stocked
 * within one or two days but short of stock within 48 h, and special-order (30-day) lines short of
 * stock or goods off the shelf fall in a third group that is never chosen, not by "select all"
 * either, and whose count can't change. The total counts the chosen lines; 30-day goods can't be
 * raised past their stock. The cart reply is handed to the screen as its presenter would.
 */
public class ShopCarFragmentTest extends AppTest {

    private static final String CART = "{\"vos\":["
            + line("CT1", "苹果", "DOWN", 0, 90, 1, 0) + "," + line("CT2", "土鸡", "PUT", 30, 1280, 4, 3) + ","
            + line("CT3", "香蕉", "PUT", 1, 270, 6, 5) + "," + line("CT4", "土鸡", "PUT", 30, 960, 3, 3) + ","
            + line("CT5", "芒果", "PUT", 0, 60, 1, 50) + "]}";

    private View cart;
    private RecyclerView rows;

    @Before
    public void setUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopCarFragment fragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFragment) {
                fragment = (ShopCarFragment) f;
            }
        }
        fragment.getCarSUcc(new Gson().fromJson(CART, ShopCarBean.class));
        cart = fragment.getView();
        rows = cart.findViewById(R.id.recyclerView);
    }

    @Test
    public void linesFallInTheirDeliveryGroups() {
        assertEquals("土鸡 芒果 | 香蕉 | 苹果 土鸡", names());
        assertEquals(View.GONE, row(3).findViewById(R.id.ivAdd).getVisibility());
        assertEquals(View.INVISIBLE, row(4).findViewById(R.id.ivChildSelect).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivAdd).getVisibility());
    }

    @Test
    public void selectAllLeavesOutTheThirdGroup() {
        click(cart.findViewById(R.id.tvChooseAll));
        assertTrue(cart.findViewById(R.id.tvChooseAll).isSelected());
        assertEquals("不含运费合计₱ 1290.00", price());   // 960 + 60 + 270
        click(row(3).findViewById(R.id.clContent));
        assertFalse(row(3).findViewById(R.id.ivChildSelect).isSelected());
        assertEquals("不含运费合计₱ 1290.00", price());
        click(row(2).findViewById(R.id.clGroup));   // the 48 h group off again
        assertEquals("不含运费合计₱ 1020.00", price());
        assertFalse(cart.findViewById(R.id.tvChooseAll).isSelected());
        assertTrue(cart.findViewById(R.id.tvPay).isSelected());
    }

    @Test
    public void specialOrderGoodsStopAtTheirStock() {
        click(row(0).findViewById(R.id.ivAdd));
        assertEquals("不能超过库存", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) row(0).findViewById(R.id.tvCount)).getText().toString());
    }

    private static String line(String id, String name, String status, int stockingTime, float price, int quantity, int stock) {
        return "{\"id\":\"" + id + "\",\"price\":" + price + ",\"quantity\":" + quantity + ",\"repertory\":" + stock
                + ",\"specs\":[],\"spu\":{\"name\":\"" + name + "\",\"image\":\"a.png\",\"status\":\"" + status
                + "\",\"stockingTime\":" + stockingTime + "},\"sku\":{\"quote\":{\"repertory\":" + stock + "}}}";
    }

    /** The names in list order, a "|" where a group header starts. */
    private String names() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (i > 0) {
                b.append(row(i).findViewById(R.id.clGroup).getVisibility() == View.VISIBLE ? " | " : " ");
            }
            b.append(((TextView) row(i).findViewById(R.id.tvName)).getText());
        }
        return b.toString();
    }

    private String price() {
        return ((TextView) ((View) cart.findViewById(R.id.tvChooseAll).getParent()).findViewById(R.id.tvPrice)).getText().toString();
    }

    /** Row i, laid out (the tab is hidden). */
    private View row(int i) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
