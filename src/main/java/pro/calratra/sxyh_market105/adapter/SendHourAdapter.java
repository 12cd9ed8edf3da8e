/*
 * Lists delivery time slots, showing each slot's text and marking the selected one with a selected
 * state and an ic_selected icon. The mark comes only from each bean's isSelect flag. The adapter
 * does not change selection, so the mark moves only after the beans are updated and the rows are
 * bound again. Taps report action 0 with the position and bean.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

/**
 * 送货时间
 */
public class SendHourAdapter extends RecyclerView.Adapter<SendHourAdapter.ViewHolder> {


    private AppCompatActivity mContext;
    private List<SendHourBean> mList;
    private IOnItemClick listener;

    public SendHourAdapter(AppCompatActivity mContext, List<SendHourBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_send_hour, parent, false));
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
        @BindView(R.id.tvHour)
        TextView tvHour;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setView(final int position, SendHourBean bean) {

            tvHour.setText(bean.getSelectHour());
            // The selected state and the end icon both follow isSelect, so the two always agree
            // after a bind.
            tvHour.setSelected(bean.isSelect());
            // The end slot holds ic_selected only for the selected slot. Passing null otherwise
            // clears an icon left on a recycled view. Because the placement is relative, the icon
            // sits on the left in right-to-left layouts.
            tvHour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    bean.isSelect() ? ContextCompat.getDrawable(mContext, R.mipmap.ic_selected) : null, null);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; selection is left for the listener
                    // to change.
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
