/*
 * Shows a full-screen popup from the bottom where the user picks a delivery day from up to three
 * tabs and a time slot from a list, then reports the pick to an OnDateSelectListener. show()
 * stores the days and loads the first non-null day's slots into mList, which the adapter draws.
 * Tab clicks swap mList's contents, slot taps mark a single slot, and the confirm button reads the
 * active day's slots and calls the listener. The constructor binds the views and attaches the
 * adapter, so it has run before any show() call.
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
import pro.calratra.sxyh_market105.adapter.SendHourAdapter;
import pro.calratra.sxyh_market105.ben.SendDateDayBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;

/**
 * Receives slot taps from SendHourAdapter through IOnItemClick, which keeps all slot selection
 * logic in this class.
 */
public class ChooseSendDatePopupWindow extends PopupWindow implements IOnItemClick<SendHourBean> {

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
     * Days from the last show() call; a null entry hides its tab, and the tab and confirm handlers
     * read these fields later.
     */
    private SendDateDayBean firstDay;
    private SendDateDayBean secondDay;
    private SendDateDayBean thirdDay;
    /**
     * Shared with mSendHourAdapter and refilled in place rather than replaced, so the adapter
     * always sees the current day's slots.
     */
    private List<SendHourBean> mList = new ArrayList<>();
    private AppCompatActivity mActivity;
    private SendHourAdapter mSendHourAdapter;
    private OnDateSelectListener listener;
    private View contentView;

    public ChooseSendDatePopupWindow(AppCompatActivity activity, OnDateSelectListener listener) {
        this.mActivity = activity;
        this.listener = listener;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_send_date_choose, null, false);
        // Fills the @BindView fields and click handlers from the inflated layout; every view field
        // is null until this runs, so it must come before the RecyclerView setup.
        ButterKnife.bind(this, contentView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passing this popup as the callback routes each slot tap into onItemClick.
        mSendHourAdapter = new SendHourAdapter(mActivity, mList, this);
        mRecyclerView.setAdapter(mSendHourAdapter);
        setTouchable(true);
        // A focusable popup takes key events, so the back key can dismiss it.
        setFocusable(true);
        setClippingEnabled(true);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * Stores the days, picks the first non-null one as the initial tab, then sets tab labels and
     * shows the window. Slot select flags are not cleared here, so flags already set on the beans
     * stay set. Example: show(null, b, c) hides tab one, selects tab two and lists b's slots.
     */
    public void show(SendDateDayBean firstDay, SendDateDayBean secondDay, SendDateDayBean thirdDay) {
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
        // Anchored to the bottom of the decor view; the y offset is the navigation bar height when
        // the device has one and 0 otherwise, lifting the popup above the bar.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,
                0,
                AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    @Override
    public void onItemClick(int position, int operate, SendHourBean s) {
        for (SendHourBean bean : mList) {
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
                // Clicking the tab that is already selected does nothing, so its slot choice
                // survives; switching tabs clears the new day's flags so no earlier pick shows as
                // selected.
                if (!mTvDayOne.isSelected()) {
                    mTvDayOne.setSelected(true);
                    mTvDayTwo.setSelected(false);
                    mTvDayThree.setSelected(false);
                    mList.clear();
                    mList.addAll(firstDay.getHourList());
                    for (SendHourBean bean : firstDay.getHourList()) {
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
                    for (SendHourBean bean : secondDay.getHourList()) {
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
                    for (SendHourBean bean : thirdDay.getHourList()) {
                        bean.setSelect(false);
                    }
                    mSendHourAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvSure:
                String hour = "";
                String selectHour = "";
                SendDateDayBean selectDay = null;
                // show() and the tab handlers leave exactly one tab selected, so this chain yields
                // the active day.
                if (mTvDayOne.isSelected()) {
                    selectDay = firstDay;
                } else if (mTvDayTwo.isSelected()) {
                    selectDay = secondDay;
                } else {
                    selectDay = thirdDay;
                }
                // The start time is the part of the slot before "-"
                for (SendHourBean bean : selectDay.getHourList()) {
                    if (bean.isSelect()) {
                        // The first selected slot wins. Example: for "9:00-11:00" the dash is at
                        // index 4, so hour becomes "9:00" and selectHour keeps the whole string.
                        int index = bean.getSelectHour().indexOf("-");
                        hour = bean.getSelectHour().substring(0, index);
                        selectHour = bean.getSelectHour();
                        break;
                    }
                }
                // hour stays empty when no slot is selected; a toast is shown and the popup stays
                // open.
                if (hour.isEmpty()) {
                    Toast.makeText(mActivity, "请选择配送时间段", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                // For a day whose getDate() is "D" and slot "9:00-11:00", the listener receives "D
                // 9:00" and "9:00-11:00".
                listener.onDateSelect(selectDay.getDate() + " " + hour, selectHour);
                break;
        }
    }

    /**
     * selectDate is the day's date and the slot's start joined by a space; selectHour is the full
     * slot text.
     */
    public interface OnDateSelectListener {
        void onDateSelect(String selectDate, String selectHour);
    }
}
