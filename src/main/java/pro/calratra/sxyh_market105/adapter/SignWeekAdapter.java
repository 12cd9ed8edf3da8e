/*
 * Shows a seven-day sign-in strip. Each WeekSignBean gets a tile with the points for that day, a
 * signed marker, a date or fixed label, and a sign button on today's unsigned tile. Point values
 * depend on the user info held by MyApplication and on curDayIndex, which the caller sets with
 * setCurDayIndex before binding. Taps on the sign button go to the IOnItemClick listener with the
 * position and bean.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.WeekSignBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.DisplayUtil;

public class SignWeekAdapter extends RecyclerView.Adapter<SignWeekAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<WeekSignBean> mList;
    private IOnItemClick listener;
    /**
     * This is the one-based index of today's entry. setView reads mList.get(curDayIndex - 1), so
     * when user info exists it must lie between 1 and the list size; its default of 0 would throw
     * there.
     */
    private int curDayIndex;

    public SignWeekAdapter(AppCompatActivity mContext, List<WeekSignBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    public int getCurDayIndex() {
        return curDayIndex;
    }

    public void setCurDayIndex(int curDayIndex) {
        this.curDayIndex = curDayIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_week_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.ivHasSign)
        ImageView ivHasSign;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvSign)
        TextView tvSign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final int position, final WeekSignBean weekSignBean) {

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Width is the window width less 40dp, divided by seven with integer division, so
            // seven tiles fill one row.
            layoutParams.width = (DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40)) / 7;
            itemView.setLayoutParams(layoutParams);
            // With no user info, every tile shows +1.
            if (MyApplication.getInstances().getUserInfoBean() == null) {
                tvScore.setText("+" + 1);
            } else {
                // Positions before curDayIndex - 1 show +1. From today on, the value rises with
                // the streak and is capped at 7, adding one less when today is already signed.
                // With curDayIndex 3 and getContinuous 2, a signed today gives +2 at position 2
                // and +4 at position 4, while an unsigned today gives +3 and +5.
                if (position < curDayIndex - 1) {
                    tvScore.setText("+" + 1);
                } else {
                    if (mList.get(curDayIndex - 1).isHasSign()) {
                        tvScore.setText("+" + Math.min(7, MyApplication.getInstances().getUserInfoBean().getContinuous() + position - curDayIndex + 1));
                    } else {
                        tvScore.setText("+" + Math.min(7, MyApplication.getInstances().getUserInfoBean().getContinuous() + position - curDayIndex + 2));
                    }
                }
            }
            ivHasSign.setVisibility(weekSignBean.isHasSign() ? View.VISIBLE : View.GONE);
            // Today's and later tiles have their score marked selected; past tiles do not.
            tvScore.setSelected(weekSignBean.getDayIndex() >= weekSignBean.getToday());
            // The sign button appears only on today's tile while it is still unsigned, and only
            // that button carries the click listener below.
            tvSign.setVisibility(weekSignBean.getDayIndex() == weekSignBean.getToday() && !weekSignBean.isHasSign() ?
                    View.VISIBLE : View.GONE);
            // A signed today tile shows the fixed label. Every other tile reformats its yyyy/MM/dd
            // date to MM/dd.
            tvDate.setText(weekSignBean.getDayIndex() == weekSignBean.getToday() && weekSignBean.isHasSign() ?
                    "今天" : DateUtils.formatDateStr(weekSignBean.getDate(), "yyyy/MM/dd", "MM/dd"));
            tvDate.setSelected(weekSignBean.isHasSign());
            tvSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 0, weekSignBean);
                }
            });
        }
    }
}
