/*
 * Shows calendar days in a RecyclerView, binding each BirthdayBean into an item_birth cell through
 * the inner ViewHolder. Each cell is sized to a seventh of the window width minus 12 dp, so seven
 * cells fill a row, and its text colour depends on the bean's pre and select flags. Tapping a cell
 * passes its position, 0 and the bean to the IOnItemClick listener.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.BirthdayBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;

public class BirthDayAdapter extends RecyclerView.Adapter<BirthDayAdapter.ViewHolder> {

    private List<BirthdayBean> mList;
    private AppCompatActivity mContext;
    private IOnItemClick listener;

    public BirthDayAdapter(AppCompatActivity context, List<BirthdayBean> list, IOnItemClick listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_birth, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // All binding is delegated to the holder, which also resets the click listener so it
        // captures the current position and bean.
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvDay)
        TextView tvDay;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(final int position, final BirthdayBean bean) {

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Example: if the window is 1080 px wide and dip2px turns 12 dp into 36 px, each cell
            // is (1080 - 36) / 7 = 149 px, truncated by integer division.
            layoutParams.width = (DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 1f * 12)) / 7;
            itemView.setLayoutParams(layoutParams);

            tvDay.setSelected(bean.isSelect());
            // Prefixing an empty string turns the int into text, so setText(CharSequence) runs
            // instead of the resource-id overload.
            tvDay.setText("" + bean.getDayIndexInMonth());
            // The pre flag takes priority and gives color_c even for a selected day; otherwise
            // selected days are white and the rest color_3.
            tvDay.setTextColor(bean.isPre() ? ColorUtil.getInstance().getColor(R.color.color_c) : bean.isSelect() ? ColorUtil.getInstance().getColor(R.color.white) : ColorUtil.getInstance().getColor(R.color.color_3));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
