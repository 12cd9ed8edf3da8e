/*
 * A bottom-anchored month calendar, laid out as a seven-column grid, for picking a birth date.
 * mList is shared with BirthDayAdapter. Each fill clears the list, adds cells from the end of the
 * previous month so the 1st lands under its weekday (Sunday first), adds the days of the month,
 * and then notifies the adapter. curYear and curMonth track the month on display. The arrow
 * buttons and taps on leading cells change them and refill the grid. A tap on a day of the month
 * marks that day, sends a date string to the listener and dismisses.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.BirthDayAdapter;
import pro.calratra.sxyh_market105.ben.BirthdayBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.DisplayUtil;

public class ChooseBirthPopupWindow extends PopupWindow implements IOnItemClick<BirthdayBean> {


    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private AppCompatActivity mActivity;
    private View contentView;
    private List<BirthdayBean> mList = new ArrayList<>();
    private OnBirthSelectListener listener;
    private BirthDayAdapter adapter;

    public ChooseBirthPopupWindow(AppCompatActivity activity, OnBirthSelectListener listener) {
        mActivity = activity;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.pop_choose_birth, null, false);
        ButterKnife.bind(this, contentView);
        // There are seven columns, one per weekday, so a cell's list position modulo 7 is its
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 7));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);


                // The very first cell gets a 6dp left inset, and each cell in the seventh column
                // (positions 6, 13, 20, ...) gets a 6dp right inset. All other cells get none.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.left = DisplayUtil.dip2px(mActivity, 6);
                    outRect.right = 0;
                } else if (childAdapterPosition % 7 == 6) {
                    outRect.left = 0;
                    outRect.right = DisplayUtil.dip2px(mActivity, 6);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }


            }
        });
        // The adapter is created before the first fill because initCurMonthData ends with
        // adapter.notifyDataSetChanged().
        adapter = new BirthDayAdapter(mActivity, mList, this);
        recyclerView.setAdapter(adapter);

        initCurMonthData();


        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(false);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * These hold the year and month on display, with the month from 1 to 12. The first fill sets
     * them, and afterwards only the arrow buttons and leading-cell taps change them.
     */
    private int curYear;
    private int curMonth;

    private void initCurMonthData() {
        mList.clear();

        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 keeps curMonth in 1..12.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        tvDate.setText(DateUtils.getTime(calendar.getTimeInMillis(), "yyyy年MM月"));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.e("wt", calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + "");
        // Moving to the 1st gives the weekday the month starts on. DAY_OF_WEEK is 1 for Sunday, so
        // week becomes the number of leading cells; for example, a Wednesday start (4) gives 3.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        week = week - 1;
        // Stepping back from the 1st always lands on a valid day, so getActualMaximum then gives
        // the previous month's length.
        calendar.add(Calendar.MONTH, -1);
        Log.e("wt", DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        int preMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        while (week > 0) {
            // This fills the leading cells with the previous month's last days in order. With week
            // 3 and a 30-day previous month, it adds 28, 29 and 30.
            mList.add(new BirthdayBean(preMonthDays - week + 1, true));
            week--;
        }
        for (int i = 0; i < days; i++) {
            // Only this no-argument fill marks today as selected.
            mList.add(new BirthdayBean(i + 1, false, i + 1 == day));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the grid for the given year and 1-based month, with no day preselected.
     */
    private void initCurMonthData(int year, int month) {
        mList.clear();

        Calendar calendar = Calendar.getInstance();
        // start from the first day so a shorter target month does not roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        // month - 1 turns the 1-based month back into Calendar's zero-based one.
        calendar.set(Calendar.MONTH, month - 1);
        tvDate.setText(DateUtils.getTime(calendar.getTimeInMillis(), "yyyy年MM月"));
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.e("wt", calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + "");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        week = week - 1;
        calendar.add(Calendar.MONTH, -1);
        Log.e("wt", DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        int preMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        while (week > 0) {
            mList.add(new BirthdayBean(preMonthDays - week + 1, true));
            week--;
        }
        for (int i = 0; i < days; i++) {
            mList.add(new BirthdayBean(i + 1, false));
        }
        adapter.notifyDataSetChanged();
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }


    @OnClick({R.id.ivPreYear, R.id.ivPreMonth, R.id.ivNextYear, R.id.icNextMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPreYear:
                // Year steps keep the month. Month steps below wrap between 12 and 1 and carry
                // into the year.
                --curYear;
                initCurMonthData(curYear, curMonth);
                break;
            case R.id.ivPreMonth:
                if (curMonth == 1) {
                    curMonth = 12;
                    --curYear;
                } else {
                    --curMonth;
                }
                initCurMonthData(curYear, curMonth);
                break;
            case R.id.ivNextYear:
                ++curYear;
                initCurMonthData(curYear, curMonth);
                break;
            case R.id.icNextMonth:
                if (curMonth == 12) {
                    curMonth = 1;
                    ++curYear;
                } else {
                    ++curMonth;
                }
                initCurMonthData(curYear, curMonth);
                break;

        }
    }

    @Override
    public void onItemClick(int position, int type, BirthdayBean item) {
        // A tap on a leading cell moves to the previous month, like the previous-month arrow,
        // instead of choosing a day.
        if (item.isPre()) {
            if (curMonth == 1) {
                curMonth = 12;
                --curYear;
            } else {
                --curMonth;
            }
            initCurMonthData(curYear, curMonth);
        } else {
            // Clearing every cell first ensures at most one cell is selected.
            for (BirthdayBean bean : mList) {
                bean.setSelect(false);
            }
            mList.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
            // A single-digit month or day gets a leading zero; for example, month 3 and day 7 give
            // "-03-07" before "T00:00:00". The year is written as it stands.
            listener.onBirthSelect(curYear + "-" + (curMonth < 10 ? "0" + curMonth : curMonth) + "-" + (item.getDayIndexInMonth() < 10 ? "0" + item.getDayIndexInMonth() : item.getDayIndexInMonth()) + "T00:00:00");
            dismiss();
        }
    }

    /**
     * Receives the chosen date once per successful pick, just before the popup dismisses.
     */
    public interface OnBirthSelectListener {
        void onBirthSelect(String birthday);
    }
}
