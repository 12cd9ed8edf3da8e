package pro.calratra.sxyh_market105.widget.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;

/**
 * The spec sheet's rules: which options a choice leaves open (stock counts only for goods stocked
 * 30 days ahead), and the SKU a full choice gives (its price and stock, the stock limit, and the
 * spec ids sent on, with the cut and slaughter ids).
 */
public class GoodsSpicesPopupWindowTest extends AppTest {

    /** Origin x size; local 1kg is sold out. */
    private static final String GOODS = "{\"id\":\"GX000001\",\"name\":\"石斑鱼\",\"image\":\"a.png\",\"price\":10,"
            + "\"totalStock\":8,\"stockingTime\":%d,\"specs\":["
            + "{\"id\":\"SA000001\",\"descs\":\"产地\",\"content\":\"本地\"},{\"id\":\"SA000002\",\"descs\":\"产地\",\"content\":\"进口\"},"
            + "{\"id\":\"SB000001\",\"descs\":\"规格\",\"content\":\"500g\"},{\"id\":\"SB000002\",\"descs\":\"规格\",\"content\":\"1kg\"},"
            + "{\"id\":\"SC000001\",\"descs\":\"切块\",\"content\":\"切块\"},{\"id\":\"SD000001\",\"descs\":\"宰杀\",\"content\":\"宰杀\"}],"
            + "\"quotes\":[{\"specIds\":\"SA000001,SB000001,SC000001,SD000001\",\"price\":10,\"repertory\":5},"
            + "{\"specIds\":\"SA000001,SB000002,SC000001,SD000001\",\"price\":18,\"repertory\":0},"
            + "{\"specIds\":\"SA000002,SB000001,SC000001,SD000001\",\"price\":12,\"repertory\":2},"
            + "{\"specIds\":\"SA000002,SB000002,SC000001,SD000001\",\"price\":20,\"repertory\":1}]}";

    private AppCompatActivity activity;
    private GoodsSpicesPopupWindow sheet;
    private Map<String, List<GoodsSpecBean>> groups;
    private final List<String> chosen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The sheet for goods stocked this many days ahead, its groups as GoodsDetailActivity makes them. */
    private void open(int stockingTime, boolean toggles) {
        GoodsDetailBean goods = new Gson().fromJson(String.format(GOODS, stockingTime), GoodsDetailBean.class);
        groups = new LinkedHashMap<>();
        for (GoodsSpecBean spec : goods.getSpecs()) {
            if (!spec.getDescs().equals("切块") && !spec.getDescs().equals("宰杀")) {
                groups.computeIfAbsent(spec.getDescs(), k -> new ArrayList<>()).add(spec);
            }
        }
        sheet = new GoodsSpicesPopupWindow(activity, goods,
                (count, id, name, isAddCar) -> chosen.add(count + "|" + id + "|" + name + "|" + isAddCar));
        sheet.show2(groups, toggles, toggles);
    }

    private void tap(int group, int option) {
        LinearLayout rows = sheet.getContentView().findViewById(R.id.llSpec);
        RecyclerView list = rows.getChildAt(rows.getChildCount() - groups.size() + group).findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(option).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A button of the sheet; tvSure is the one beside tvCar (the toggle rows have their own). */
    private void click(int id) {
        View bar = (View) sheet.getContentView().findViewById(R.id.tvCar).getParent();
        (id == R.id.tvSure ? bar.findViewById(id) : sheet.getContentView().findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) sheet.getContentView().findViewById(id)).getText().toString();
    }

    private boolean open(String group, int option) {
        return groups.get(group).get(option).isCanSelect();
    }

    @Test
    public void aChoiceLeavesOpenOnlyTheOptionsInStock() {
        open(30, false);
        assertTrue(open("规格", 1));
        tap(0, 0);
        // local: only 500g is left, 1kg is sold out and can't be chosen
        assertTrue(open("规格", 0));
        assertFalse(open("规格", 1));
        tap(1, 1);
        assertFalse(groups.get("规格").get(1).isSelect());
        // taking the choice back opens everything again; imported has both in stock
        tap(0, 0);
        assertTrue(open("规格", 1));
        tap(0, 1);
        assertTrue(open("规格", 0));
        assertTrue(open("规格", 1));

        // goods not stocked ahead can be ordered past their stock: nothing is closed
        open(1, false);
        tap(0, 0);
        assertTrue(open("规格", 1));
    }

    @Test
    public void aFullChoiceGivesItsSkuWithinItsStock() {
        open(30, true);
        tap(0, 1);
        assertEquals("库存8件", text(R.id.tvStore));
        tap(1, 0);
        assertEquals("₱12.0/件", text(R.id.tvPrice));
        assertEquals("库存2件", text(R.id.tvStore));
        assertEquals("进口,500g", text(R.id.tvChooseSpecs));
        click(R.id.tvAdd);
        click(R.id.tvAdd);
        click(R.id.tvAdd);
        assertEquals("3", text(R.id.tvCount));
        click(R.id.tvSure);
        assertEquals("超过库存", ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());

        click(R.id.tvDecrease);
        click(R.id.tvSure);
        assertEquals("[2|SA000002,SB000001,SC000001,SD000001|进口,500g|true]", chosen.toString());
        assertFalse(sheet.isShowing());
    }
}
