/*
 * Lists payment methods as an icon and a title, and marks the chosen one through the title's
 * selected state. Selection comes from each bean's isSelect flag. This adapter never changes that
 * flag, so a new choice shows only after the beans change and the rows are bound again. Every tap
 * reports action 0 with the row's position and bean.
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

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.PayTypeBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

/**
 * 支付方式
 */
public class PayTypeeAdapter extends RecyclerView.Adapter<PayTypeeAdapter.ViewHolder> {


    private AppCompatActivity mContext;
    private List<PayTypeBean> mList;
    private IOnItemClick listener;

    public PayTypeeAdapter(AppCompatActivity mContext, List<PayTypeBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, parent, false));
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
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setView(final int position, PayTypeBean bean) {

            // Only the row at position 2 gets its title through getColorSizeSpan, with color_9,
            // factor 0.86f and argument 2. Every other row shows the plain title.
            tvTitle.setText(position == 2 ?SpannerableTextUtil.getInstance().getColorSizeSpan
                    (R.color.color_9,0.86f,bean.getTitle(),2):bean.getTitle());

            ivIcon.setImageResource(bean.getIconRes());
            tvTitle.setSelected(bean.isSelect());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; no selection change happens here.
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
