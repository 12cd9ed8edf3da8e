/*
 * Checks how the my page marks the sign-in week for a logged-in user. After the first user info
 * has shown, the test feeds the user info and sign list straight to the fragment's callbacks. The
 * sign list holds last Sunday, this Monday and, when it falls in this week, tomorrow. The week is
 * checked before today is signed, then again with today's sign-in and a streak one longer, each
 * time by laying out all seven day cells and reading their tick, date, sign button and reward.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ui.home.MainActivity;

/**
 * The sign-in week as the my page marks it: a tick on each day of this week up to today that has
 * a sign-in (not last week's, not later days), "今天" and no sign button once today is signed, and
 * the reward each day shows: +1 before today, then the streak's next rewards capped at 7.
 */
public class MyCenterFragmentTest extends JobTest {

    @Test
    public void signWeekMarksThisWeeksSignInsAndTheRewardsAhead() {
        loggedIn();
        MainActivity main = startApp();
        click(main, R.id.tvMy);
        MyCenterFragment my = fragment(main, MyCenterFragment.class);
        View page = my.getView();
        // The callback below runs only after the first load has shown the name, so the network
        // reply can't overwrite it later.
        waitFor("user info", () -> "Juan".equals(text(page, R.id.tvNick)));
        // a five-day streak up to yesterday
        my.getUserInfoSucc(new Gson().fromJson("{\"name\":\"Juan\",\"phone\":\"9171234567\",\"continuous\":5}", UserInfoBean.class));

        LocalDate today = LocalDate.now();
        // getValue runs from 1 for Monday to 7 for Sunday, so t is today's Monday-first index from
        // 0 to 6. On a Thursday t is 3 and Monday is three days back.
        int t = today.getDayOfWeek().getValue() - 1;
        LocalDate monday = today.minusDays(t);
        List<String> signed = new ArrayList<>();
        // Last week's Sunday is in the list, but it must not tick this week's cells.
        signed.add(at(monday.minusDays(1)));
        signed.add(at(monday));
        // Tomorrow is added only when today isn't Sunday, so it stays in this week and proves
        // later days don't tick.
        if (t < 6) {
            signed.add(at(today.plusDays(1)));
        }
        // On a Monday today is already in the list, so the unsigned-today state can't occur and is
        // skipped.
        if (t > 0) {
            my.getSignListSucc(signs(signed));
            assertWeek(page, monday, t, false, 5);
        }

        signed.add(at(today));
        my.getSignListSucc(signs(signed));
        my.getUserInfoSucc(new Gson().fromJson("{\"name\":\"Juan\",\"phone\":\"9171234567\",\"continuous\":6}", UserInfoBean.class));
        assertWeek(page, monday, t, true, 6);
    }

    /**
     * Rebinds the adapter and lays the list out so all seven cells exist. It then checks each day
     * against the same rules the test's expectations encode.
     */
    private static void assertWeek(View page, LocalDate monday, int t, boolean todaySigned, int streak) {
        RecyclerView week = page.findViewById(R.id.recyclerView);
        week.getAdapter().notifyDataSetChanged();
        idle();
        // Without a measure and layout the RecyclerView attaches no view holders, and
        // findViewHolderForAdapterPosition would return null.
        week.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        week.layout(0, 0, 1080, 400);
        for (int p = 0; p < 7; p++) {
            View cell = week.findViewHolderForAdapterPosition(p).itemView;
            // Monday is the only listed day inside the week up to today; today ticks only once it
            // is signed.
            boolean ticked = p == 0 || (p == t && todaySigned);
            assertEquals("tick " + p, ticked ? View.VISIBLE : View.GONE, cell.findViewById(R.id.ivHasSign).getVisibility());
            String date = p == t && todaySigned ? "今天" : monday.plusDays(p).format(DateTimeFormatter.ofPattern("MM/dd"));
            assertEquals("date " + p, date, text(cell, R.id.tvDate));
            assertEquals("sign button " + p, p == t && !todaySigned ? View.VISIBLE : View.GONE,
                    cell.findViewById(R.id.tvSign).getVisibility());
            // Days before today show +1. From today on, the reward is the next streak value capped
            // at 7. Example with t=3 and streak 5 unsigned: today is min(7, 5+0+1)=6 and the next
            // day 7. Once signed with streak 6, today is 6 and the next day 7.
            int reward = p < t ? 1 : Math.min(7, streak + p - t + (todaySigned ? 0 : 1));
            assertEquals("reward " + p, "+" + reward, text(cell, R.id.tvScore));
        }
    }

    /**
     * LocalDate prints as year-month-day, so this gives an ISO local date-time at 08:30.
     */
    private static String at(LocalDate day) {
        return day + "T08:30:00";
    }

    /** The sign list as the server sends it. */
    private static List<SignListBean> signs(List<String> times) {
        StringBuilder json = new StringBuilder("[");
        for (String time : times) {
            // The builder already holds "[", so a comma goes before every entry but the first.
            json.append(json.length() > 1 ? "," : "").append("{\"createTime\":\"").append(time).append("\"}");
        }
        // The TypeToken carries the generic List type, which a plain class literal can't express
        // to Gson.
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<SignListBean>>() { }.getType());
    }
}
