package pro.calratra.sxyh_market105.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.places.api.Places;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.ui.fragment.SpicesFragment;
import pro.calratra.sxyh_market105.ui.home.ChooseLocationActivity;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.HomeSearchActivity;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.home.NewGoodsActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmActivity;
import pro.calratra.sxyh_market105.ui.home.SearchNearActivity;
import pro.calratra.sxyh_market105.ui.home.TopGoodsActivity;

/**
 * Browsing jobs: the home page, the location, search, categories and the goods
 * detail, run from the launcher against the server stand-in.
 */
public class BrowsingJobsTest extends JobTest {

    @Test
    public void homePage() {
        loggedIn();
        // a cart line kept from before: pork 500g cut into pieces, twice
        api("POST", "system/cart/add?spuId=GD000004&specIds=SP000005,SP000007&quantity=2");
        MainActivity main = startApp();
        RecyclerView news = main.findViewById(R.id.recyclerviewNew);
        RecyclerView tops = main.findViewById(R.id.recyclerviewTop);
        waitFor("the home chain", () -> tops.getAdapter().getItemCount() == 4);

        // the two banners on show loop; the category grid is one page of the four top categories
        assertEquals(View.VISIBLE, main.findViewById(R.id.groupBanner).getVisibility());
        assertEquals(Integer.MAX_VALUE, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        ViewPager grid = main.findViewById(R.id.viewPagerSpices);
        assertEquals(1, grid.getAdapter().getCount());
        RecyclerView cells = grid.findViewById(R.id.recyclerview);
        assertEquals(4, cells.getAdapter().getItemCount());
        assertEquals("水果", rowText(cells, 0, R.id.tvTitle));
        assertEquals("海鲜", rowText(cells, 3, R.id.tvTitle));
        // module 1 "new" (the apple is off the shelf), module 2 "featured" with the cart's count
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("吕宋芒果", rowText(news, 0, R.id.tvTitle));
        assertEquals("黑猪五花肉", rowText(tops, 1, R.id.tvTitle));
        assertEquals("2", rowText(tops, 1, R.id.tvCount));
        assertEquals(View.VISIBLE, row(tops, 1).findViewById(R.id.tvCount).getVisibility());

        // logged in: the default address names the place, the cart badge, the shop's hours
        waitFor("the default address", () -> "Greenbelt Mall".equals(text(main, R.id.tvLocation)));
        waitFor("the cart badge", () -> main.findViewById(R.id.tvCarNum).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tvCarNum));
        waitFor("the shop's hours (08:00-21:00)", () -> MyApplication.getInstances().getStartHour() == 8);
        assertEquals(21, MyApplication.getInstances().getEndHour());

        click(main, R.id.tvNewMore);
        RecyclerView more = next(NewGoodsActivity.class).findViewById(R.id.recyclerview);
        waitFor("all new goods", () -> more.getAdapter().getItemCount() == 3);
        assertEquals("有机菠菜", rowText(more, 1, R.id.tvTitle));
        click(main, R.id.tvTopMore);
        RecyclerView top = next(TopGoodsActivity.class).findViewById(R.id.recyclerview);
        waitFor("all featured goods", () -> top.getAdapter().getItemCount() == 4);
        assertEquals("石斑鱼", rowText(top, 2, R.id.tvTitle));
        click(row(top, 2));
        GoodsDetailActivity goods = next(GoodsDetailActivity.class);
        waitFor("the goods", () -> "石斑鱼".equals(text(goods, R.id.tvName)));
    }

    @Test
    public void chooseLocation() {
        loggedIn();
        MainActivity main = startApp();
        waitFor("the default address", () -> "Greenbelt Mall".equals(text(main, R.id.tvLocation)));

        // without the location permission only the saved addresses are offered
        click(main, R.id.tvLocation);
        ChooseLocationActivity choose = next(ChooseLocationActivity.class);
        waitForToast("请同意权限！");
        RecyclerView saved = choose.findViewById(R.id.llAddress);
        assertEquals("Greenbelt Mall Tower 1, 12F", rowText(saved, 0, R.id.tvAddress));
        click(choose, R.id.left_but_view);
        returnResult(main, choose);

        // granted, with a fix: the places around it, as the geocoder names them
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5509);
        fix.setLongitude(121.0255);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(Places.getGeocoder()).setFromLocation(Arrays.asList(
                place("Glorietta", 14.5509, 121.0255), place("Ayala Triangle", 14.5566, 121.0232)));
        click(main, R.id.tvLocation);
        choose = next(ChooseLocationActivity.class);
        RecyclerView near = choose.findViewById(R.id.llNear);
        waitFor("nearby places", () -> near.getAdapter().getItemCount() == 2);
        assertEquals("Ayala Triangle", rowText(near, 1, R.id.tvAddress));

        // the delivery place searched by name around the current one
        click(choose, R.id.tvSearch);
        SearchNearActivity search = next(SearchNearActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("places near", () -> found.getAdapter().getItemCount() > 2);
        ((EditText) search.findViewById(R.id.etSearch)).setText("Rockwell");
        click(search, R.id.tvSearch);
        waitFor("the place searched", () -> found.getAdapter().getItemCount() == 1);
        assertEquals("Rockwell Power Plant Mall", rowText(found, 0, R.id.tvName));
        click(row(found, 0));
        returnResult(choose, search);
        assertEquals("Rockwell Power Plant Mall", text(choose, R.id.tvCurLocation));
        click(choose, R.id.left_but_view);
        returnResult(main, choose);
        assertEquals("Rockwell Power Plant Mall", text(main, R.id.tvLocation));
        assertEquals(14.565, MyApplication.getInstances().getLatitude(), 1e-6);
    }

    @Test
    public void searchGoods() {
        loggedIn();
        MainActivity main = startApp();
        click(main, R.id.tvSearch);
        HomeSearchActivity search = next(HomeSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recyclerviewHot);
        RecyclerView history = search.findViewById(R.id.recyclerviewHistory);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor("hot words", () -> hot.getAdapter().getItemCount() == 3);
        assertEquals("五花肉", rowText(hot, 1, R.id.tvTip));
        // the history list is requested once the hot words are in: let that first (empty) reply
        // land before a search, or it could arrive after the reload that the search makes
        settle(500);

        click(search, R.id.tvSearch);
        waitForToast("请输入搜索内容");
        EditText word = search.findViewById(R.id.etSearch);
        word.setText("香");
        click(search, R.id.tvSearch);
        waitFor("two results", () -> results.getAdapter().getItemCount() == 2);
        assertEquals("吕宋芒果", rowText(results, 0, R.id.tvTitle));
        assertEquals("拉卡腾香蕉", rowText(results, 1, R.id.tvTitle));
        waitFor("the word kept", () -> history.getAdapter().getItemCount() == 1);
        assertTrue(api("GET", "system/searchHistory/getList").toString().contains("\"searchDesc\":\"香\""));

        // a hot word searches, and is not kept
        click(search, R.id.ivClear);
        click(row(hot, 1));
        waitFor("the hot word's goods", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("黑猪五花肉", rowText(results, 0, R.id.tvTitle));
        assertEquals(1, history.getAdapter().getItemCount());

        // "+" on a result: its detail, then into the cart with the first spec
        click(row(results, 0).findViewById(R.id.ivAdd));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitFor("the goods", () -> "黑猪五花肉".equals(text(detail, R.id.tvName)));
        click(detail, R.id.tvAddCar);
        View sheet = popup();
        click(chip(sheet, 0, 0));
        click(sheet.findViewById(R.id.tvAdd));
        click(sure(sheet));
        waitForToast("添加成功");
        assertTrue(api("GET", "system/cart/get").toString().contains("\"specIds\":\"SP000005,SP000007\",\"quantity\":1"));
    }

    @Test
    public void browseByCategory() {
        MainActivity main = startApp();
        ViewPager grid = main.findViewById(R.id.viewPagerSpices);
        waitFor("the category grid", () -> grid.findViewById(R.id.recyclerview) != null);
        RecyclerView cells = grid.findViewById(R.id.recyclerview);

        // a visitor's search asks for login first
        click(main, R.id.tvSearch);
        next(LoginActivity.class);

        // a home icon opens its category on the categories tab: its goods and its children's
        click(row(cells, 2));
        assertTrue(main.findViewById(R.id.tvSpices).isSelected());
        View tab = fragment(main, SpicesFragment.class).getView();
        RecyclerView goods = tab.findViewById(R.id.recyclerView);
        waitFor("meat and poultry", () -> goods.getAdapter().getItemCount() == 2);
        assertEquals("黑猪五花肉", rowText(goods, 0, R.id.tvTitle));

        // a child from the side list
        RecyclerView side = tab.findViewById(R.id.recyclerViewSpices2);
        LinearLayout children = row(side, 2).findViewById(R.id.llChild);
        assertEquals(2, children.getChildCount());
        click(children.getChildAt(1).findViewById(R.id.tvChild));
        waitFor("poultry", () -> goods.getAdapter().getItemCount() == 1);
        assertEquals("散养土鸡", rowText(goods, 0, R.id.tvTitle));

        // pulling up past the last child moves on to the next category
        assertTrue(((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadMore());
        waitFor("seafood", () -> "石斑鱼".equals(rowText(goods, 0, R.id.tvTitle)));

        // a visitor may look at the goods, but is sent to login to buy it
        click(row(goods, 0));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitFor("the goods", () -> "石斑鱼".equals(text(detail, R.id.tvName)));
        click(detail, R.id.tvAddCar);
        next(LoginActivity.class);
    }

    @Test
    public void goodsDetail() {
        loggedIn();
        MainActivity main = startApp();
        RecyclerView tops = main.findViewById(R.id.recyclerviewTop);
        waitFor("the featured goods", () -> tops.getAdapter().getItemCount() == 4);

        // the home page's "+" opens the detail with the spec sheet for the cart
        click(row(tops, 3).findViewById(R.id.ivAdd));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        View sheet = popup();
        assertEquals("吕宋芒果", text(detail, R.id.tvName));
        assertEquals("₱60.0/500g", text(detail, R.id.tvPrice));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.llDetail)).getChildCount());
        assertEquals("加入购物车", sure(sheet).getText().toString());

        click(sure(sheet));
        waitForToast("请选择购买数量");
        click(chip(sheet, 0, 1));
        assertEquals("₱110.0/件", text(sheet, R.id.tvPrice));
        assertEquals("库存30件", text(sheet, R.id.tvStore));
        click(sheet.findViewById(R.id.tvAdd));
        click(sheet.findViewById(R.id.tvAdd));
        click(sure(sheet));
        waitForToast("添加成功");
        assertTrue(api("GET", "system/cart/get").toString().contains("\"specIds\":\"SP000002\",\"quantity\":2"));
        waitFor("the cart badge", () -> "1".equals(text(main, R.id.tvCarNum)));

        // share to a WeChat friend: WeChat isn't installed, the sheet and the wait close
        click(detail, R.id.iv_share);
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.clQQ));
        assertFalse(share.isShowing());
        waitFor("the share prepared", () -> !ShadowDialog.getLatestDialog().isShowing());

        // customer service
        click(detail, R.id.tvKefu);
        next(MQConversationActivity.class);

        // buy now: the other spec, into the order confirmation
        click(detail, R.id.tvBuy);
        assertEquals("立即购买", sure(popup()).getText().toString());
        click(chip(sheet, 0, 0));
        click(sure(sheet));
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        assertEquals("500g", text(confirm, R.id.tvSpices));
        assertEquals("x2", text(confirm, R.id.tvCount));

        // goods the shop no longer has: its page has no detail, and buying waits for one
        GoodsDetailActivity gone = launch(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("id", "GD999999"));
        waitForToast("商品不存在");
        click(gone, R.id.tvAddCar);
        click(gone, R.id.tvBuy);
        assertFalse(gone.isFinishing());
    }

    /** The sheet's confirm button (the cut and slaughter rows have a tvSure of their own). */
    private static TextView sure(View sheet) {
        return ((View) sheet.findViewById(R.id.tvCar).getParent()).findViewById(R.id.tvSure);
    }

    /** Option i of spec group g in the sheet. */
    private static View chip(View sheet, int g, int i) {
        LinearLayout rows = sheet.findViewById(R.id.llSpec);
        for (int k = 0; k < rows.getChildCount(); k++) {
            RecyclerView group = rows.getChildAt(k).findViewById(R.id.recyclerView);
            if (group != null && g-- == 0) {
                return row(group, i);
            }
        }
        throw new AssertionError("no spec group");
    }

    private static Address place(String name, double lat, double lng) {
        Address a = new Address(Locale.US);
        a.setFeatureName(name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }
}
