/*
 * Checks the home category grid once ten categories arrive. The test lets the startup load settle
 * to a single page, then hands ten named categories straight to the fragment's success callback.
 * It then reads the pager's page count, the indicator dots and the second page's grid cells and
 * their click listeners.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.ui.home.MainActivity;

/**
 * The home category grid's paging: more than four categories are padded with blank cells to whole
 * pages of eight, one dot a page, and each page shows its own eight.
 */
public class HomeFragmentTest extends JobTest {

    @Test
    public void tenCategoriesMakeTwoPagesOfEight() {
        MainActivity main = startApp();
        ViewPager grid = main.findViewById(R.id.viewPagerSpices);
        // Waiting for the startup reply's single page means that reply is already applied, so it
        // can't arrive later and replace the ten categories given below.
        waitFor("the first load", () -> grid.getAdapter().getCount() == 1);
        HomeFragment home = fragment(main, HomeFragment.class);
        List<HomeSpicesBean> ten = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            ten.add(new HomeSpicesBean("分类" + i, false));
        }
        // The list goes to the success callback directly, as the presenter would hand it over.
        home.getSpicesSucc(ten);
        idle();

        // Ten categories at eight a page need two pages, and there is one indicator dot per page.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.llIndicatorSpices)).getChildCount());
        RecyclerView second = ((FragmentPagerAdapter) grid.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerview);
        // The second page is padded to eight cells: 分类9 and 分类10, then six blanks.
        assertEquals(8, second.getAdapter().getItemCount());
        assertEquals("分类9", rowText(second, 0, R.id.tvTitle));
        assertTrue(row(second, 1).hasOnClickListeners());
        // Position 2 is the first blank cell, so its title is empty.
        assertEquals("", rowText(second, 2, R.id.tvTitle));
        // The last blank takes no clicks, unlike the real category at position 1.
        assertFalse(row(second, 7).hasOnClickListeners());
    }
}
