/*
 * Lists recharge options in a RecyclerView, one row per ChargeListBean, showing the amount paid
 * and the bonus given. Selection is drawn from each bean's select flag. A tap only reports the row
 * to the IOnItemClick listener; the adapter changes no flags itself, so the highlight moves only
 * after the caller updates the beans and refreshes the list.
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
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class ChargeAdapter extends RecyclerView.Adapter<ChargeAdapter.ViewHolder> {

    /**
     * Used only to inflate rows.
     */
    private AppCompatActivity mContext;
    private List<ChargeListBean> mList;
    /**
     * Raw IOnItemClick, so the bean it receives is untyped.
     */
    private IOnItemClick listener;

    public ChargeAdapter(AppCompatActivity context, List<ChargeListBean> list, IOnItemClick onItemClick) {
        mContext = context;
        mList = list;
        listener = onItemClick;
    }

    @NonNull
    @Override
    public ChargeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ChargeAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeAdapter.ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvEarn)
        TextView tvEarn;
        @BindView(R.id.ivChoose)
        ImageView ivChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Rebinds every view and replaces the click listener, so a reused holder shows only the
         * current bean.
         */
        public void setView(final int position, final ChargeListBean bean) {
            // The recharge amount is prefixed with "₱" and the bonus with "送₱"; each string is
            // passed to the size span helper with its own scale and position arguments.
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.47f, "₱" + bean.getRecharge(), 0, 1));
            tvEarn.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.34f, "送₱" + bean.getSend(), 2));
            // The select flag drives both the price view's selected state and the check mark,
            // which is GONE for unselected rows.
            tvPrice.setSelected(bean.isSelect());
            ivChoose.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always reports action code 0; the captured position and bean are those of
                    // this bind.
                    listener.onItemClick(position, 0, bean);
                }
            });

        }
    }
}
