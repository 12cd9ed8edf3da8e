/*
 * Shows a full-screen popup from the bottom for choosing a delivery day from up to three tabs and
 * a time slot from a list, reporting the pick as a formatted date string plus an integer start
 * hour. show() stores the days and loads the first non-null day's slots into mList, which the
 * adapter draws. Tab clicks swap mList's contents, slot taps mark a single slot, and the confirm
 * button reads the active day's slots and calls the listener. The constructor binds the views and
 * attaches the adapter before any show() call.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SendHourAdapter2;
import pro.calratra.sxyh_market105.ben.SendDateDayBean2;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.ben.SendHourBean2;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;

/**
 * Receives slot taps from SendHourAdapter2 through IOnItemClick.
 */
public class ChooseSendDatePopupWindow2 extends PopupWindow implements IOnItemClick<SendHourBean2> {

    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvDayOne)
    TextView mTvDayOne;
    @BindView(R.id.tvDayTwo)
    TextView mTvDayTwo;
    @BindView(R.id.tvDayThree)
    TextView mTvDayThree;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Days from the last show() call; null hides a tab, and the tab and confirm handlers read
     * these fields later.
     */
    private SendDateDayBean2 firstDay;
    private SendDateDayBean2 secondDay;
    private SendDateDayBean2 thirdDay;
    /**
     * Shared with mSendHourAdapter and refilled in place, so the adapter always draws the current
     * day's slots.
     */
    private List<SendHourBean2> mList = new ArrayList<>();
    private AppCompatActivity mActivity;
    private SendHourAdapter2 mSendHourAdapter;
    private OnDateSelectListener listener;
    private View contentView;

    public ChooseSendDatePopupWindow2(AppCompatActivity activity, OnDateSelectListener listener) {
        this.mActivity = activity;
        this.listener = listener;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_send_date_choose, null, false);
        // Fills the @BindView fields and click handlers; the view fields are null until this runs,
        // so it precedes the RecyclerView setup.
        ButterKnife.bind(this, contentView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passing this popup as the callback routes each slot tap into onItemClick.
        mSendHourAdapter = new SendHourAdapter2(mActivity, mList, this);
        mRecyclerView.setAdapter(mSendHourAdapter);
        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(true);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * Stores the days, selects the first non-null one, sets tab labels and shows the window. Slot
     * flags are not cleared here. Example: show(a, null, c) hides tab two, selects tab one and
     * lists a's slots.
     */
    public void show(SendDateDayBean2 firstDay, SendDateDayBean2 secondDay, SendDateDayBean2 thirdDay) {
        this.firstDay = firstDay;
        this.secondDay = secondDay;
        this.thirdDay = thirdDay;
        mTvDayOne.setVisibility(firstDay != null ? View.VISIBLE : View.GONE);
        mTvDayTwo.setVisibility(secondDay != null ? View.VISIBLE : View.GONE);
        mTvDayThree.setVisibility(thirdDay != null ? View.VISIBLE : View.GONE);
        if (firstDay != null) {
            mTvDayOne.setSelected(true);
            mTvDayTwo.setSelected(false);
            mTvDayThree.setSelected(false);
            mList.clear();
            mList.addAll(firstDay.getHourList());
            mSendHourAdapter.notifyDataSetChanged();

        } else if (secondDay != null) {
            mTvDayOne.setSelected(false);
            mTvDayTwo.setSelected(true);
            mTvDayThree.setSelected(false);
            mList.clear();
            mList.addAll(secondDay.getHourList());
            mSendHourAdapter.notifyDataSetChanged();
        } else {
            mTvDayOne.setSelected(false);
            mTvDayTwo.setSelected(false);
            mTvDayThree.setSelected(true);
            mList.clear();
            mTvDayThree.setText(thirdDay.getDate());
            mList.addAll(thirdDay.getHourList());
            mSendHourAdapter.notifyDataSetChanged();
        }

        if (firstDay != null) {
            mTvDayOne.setText(firstDay.getDate());
        }
        if (secondDay != null)
            mTvDayTwo.setText(secondDay.getDate());
        if (thirdDay != null)
            mTvDayThree.setText(thirdDay.getDate());
        // The y offset lifts the bottom-anchored popup by the navigation bar height when the
        // device has one, else by 0.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,
                0,
                AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    @Override
    public void onItemClick(int position, int operate, SendHourBean2 s) {
        for (SendHourBean2 bean : mList) {
            bean.setSelect(false);
        }
        mList.get(position).setSelect(true);
        mSendHourAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivClose, R.id.tvDayOne, R.id.tvDayTwo, R.id.tvDayThree, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvDayOne:
                // A click on the already selected tab does nothing, keeping its pick; switching
                // tabs clears the new day's flags.
                if (!mTvDayOne.isSelected()) {
                    mTvDayOne.setSelected(true);
                    mTvDayTwo.setSelected(false);
                    mTvDayThree.setSelected(false);
                    mList.clear();
                    mList.addAll(firstDay.getHourList());
                    for (SendHourBean2 bean : firstDay.getHourList()) {
                        bean.setSelect(false);
                    }
                    mSendHourAdapter.notifyDataSetChanged();

                }
                break;

            case R.id.tvDayTwo:
                if (!mTvDayTwo.isSelected()) {
                    mTvDayOne.setSelected(false);
                    mTvDayTwo.setSelected(true);
                    mTvDayThree.setSelected(false);
                    mList.clear();
                    mList.addAll(secondDay.getHourList());
                    for (SendHourBean2 bean : secondDay.getHourList()) {
                        bean.setSelect(false);
                    }
                    mSendHourAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDayThree:
                if (!mTvDayThree.isSelected()) {
                    mTvDayOne.setSelected(false);
                    mTvDayTwo.setSelected(false);
                    mTvDayThree.setSelected(true);
                    mList.clear();
                    mList.addAll(thirdDay.getHourList());
                    for (SendHourBean2 bean : thirdDay.getHourList()) {
                        bean.setSelect(false);
                    }
                    mSendHourAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvSure:
                int hour = 0;
                SendDateDayBean2 selectDay = null;
                // Exactly one tab is selected after show() or any tab click, so this chain yields
                // the active day.
                if (mTvDayOne.isSelected()) {
                    selectDay = firstDay;
                } else if (mTvDayTwo.isSelected()) {
                    selectDay = secondDay;
                } else {
                    selectDay = thirdDay;
                }
                // The loop does not stop at a match, so if several slots were flagged the last
                // one's start hour is used.
                for (SendHourBean2 bean : selectDay.getHourList()) {
                    if (bean.isSelect()) {
                        hour = bean.getStartHour();
                    }
                }
                // A value of 0 is taken as no slot chosen: a toast is shown and the popup stays
                // open.
                if (hour == 0) {
                    Toast.makeText(mActivity, "请选择配送时间段", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                // Date followed by the start hour as "HH:00"
                listener.onDateSelect(selectDay.getDate() + " " + (hour < 10 ? "0" + hour : hour + "") + ":00", hour);
                break;
        }
    }

    /**
     * selectDate is "date HH:00"; selectHour is the integer start hour used to build it.
     */
    public interface OnDateSelectListener {
        void onDateSelect(String selectDate, int selectHour);
    }
}
