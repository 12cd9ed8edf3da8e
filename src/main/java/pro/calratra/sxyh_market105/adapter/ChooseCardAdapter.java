/*
 * Fills item_choose_card rows from the host's voucher list, showing the reduction, the minimum
 * spend, the validity range and a best-value tag. Selection lives on the beans. setView copies
 * each bean's isSelect into the selected state of the tick and the price, and the click handler
 * reads it again at tap time to choose code 0 or 1. The list is held by reference, so changes show
 * once the host notifies.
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

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

/**
 * Vouchers to pick from on the order confirmation. Tapping the selected voucher reports 0 (use
 * none); tapping another reports 1 (use this one). The host sets the selection and notifies.
 */
public class ChooseCardAdapter extends RecyclerView.Adapter<ChooseCardAdapter.ViewHolder> {

    private AppCompatActivity mContext;
    private List<CardListBean> mList;
    private IOnItemClick<CardListBean> listener;

    public ChooseCardAdapter(AppCompatActivity context, List<CardListBean> list, IOnItemClick<CardListBean> listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_card, parent, false));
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
        TextView tvPrice;
        TextView tvAmount;
        TextView tvTimeZone;
        TextView tvMostValue;
        ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvTimeZone = itemView.findViewById(R.id.tvTimeZone);
            tvMostValue = itemView.findViewById(R.id.tvMostValue);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }

        public void setView(final int position, final CardListBean bean) {
            // The text is the ₱ sign followed by the reduce amount. getSizeSpan gets 0.5f and the
            // range 0 to 1, which covers only the first character, the sign.
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.5f, "₱" + bean.getReduceAmount(), 0, 1));
            // Example: a satisfy amount of 100 reads 满₱100可用, the minimum order for which the
            // voucher can be used.
            tvAmount.setText("满₱" + bean.getSatisfyAmount() + "可用");
            // Same validity text as the voucher list: two yyyy.MM.dd dates joined by a hyphen.
            tvTimeZone.setText(DateUtils.formatDateStr(bean.getIssueTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
                    + "-" + DateUtils.formatDateStr(bean.getValidTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
            // Both outcomes are set on every bind, so a recycled row never keeps another voucher's
            // best-value tag.
            tvMostValue.setVisibility(bean.isMostValue() ? View.VISIBLE : View.GONE);
            // The tick and the price get the same flag, so any selected-state styling on either
            // view follows the bean together.
            ivSelect.setSelected(bean.isSelect());
            tvPrice.setSelected(bean.isSelect());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isSelect is read when the row is tapped, not when it is bound, so the
                    // reported code matches the bean's current state even before a rebind.
                    listener.onItemClick(position, bean.isSelect() ? 0 : 1, bean);
                }
            });
        }
    }
}
