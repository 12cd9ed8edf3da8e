/*
 * Shows each SendHourBean2 as a time-slot row with a selection tick and forwards row taps to the
 * IOnItemClick listener. onCreateViewHolder inflates item_send_hour, and onBindViewHolder hands
 * the position and bean to ViewHolder.setView, which formats the label, applies the selection
 * state and attaches the click handler. The list is kept by reference, so callers that change it
 * must notify the adapter themselves.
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

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.SendHourBean2;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class SendHourAdapter2 extends RecyclerView.Adapter<SendHourAdapter2.ViewHolder> {

    private AppCompatActivity mContext;
    private List<SendHourBean2> mList;
    private IOnItemClick listener;
    public SendHourAdapter2(AppCompatActivity mContext, List<SendHourBean2> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_send_hour,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setView(position,mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHour)
        TextView tvHour;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setView(final int position, final SendHourBean2 bean) {
            // The label spans two hours from getStartHour, with the end capped at the
            // application's getEndHour and hours below 10 zero-padded. For example, start 8 with
            // end hour 22 gives 08:00-10:00, and start 20 with end hour 21 gives 20:00-21:00.
            tvHour.setText((bean.getStartHour() < 10 ? "0" + bean.getStartHour() : bean.getStartHour()) +":00-"+
                    (bean.getStartHour() + 2 < 10 ? "0" + Math.min(bean.getStartHour() + 2, MyApplication.getInstances().getEndHour()) :
                            Math.min(bean.getStartHour() + 2, MyApplication.getInstances().getEndHour()))+":00");
            tvHour.setSelected(bean.isSelect());
            // Passing null when the bean is not selected clears a tick left by an earlier bind of
            // this recycled holder.
            tvHour.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,bean.isSelect() ? ContextCompat.getDrawable(
                    mContext,R.mipmap.ic_selected):null,null);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position, with 0 as the second argument, along with the
                    // bean itself.
                    listener.onItemClick(position,0,bean);
                }
            });
        }
    }
}
