/*
 * Lists goods specifications as selectable text chips. Each row from item_spices_select_child
 * shows one GoodsSpecBean's content, styled by whether the spec can be selected and whether it is
 * selected. Taps reach IOnItemClick only for selectable specs, with a code that depends on the
 * current selection. The adapter never changes a bean itself.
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
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ColorUtil;

public class SpicesSelectAdapter extends RecyclerView.Adapter<SpicesSelectAdapter.ViewHolder> {

    private List<GoodsSpecBean> mList;
    private IOnItemClick listener;
    private AppCompatActivity mContext;

    public SpicesSelectAdapter(AppCompatActivity context, List<GoodsSpecBean> list, IOnItemClick listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spices_select_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row data comes from mList at the bound position. The list is the caller's own reference,
        // so the caller must notify the adapter after changing it.
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSpices)
        TextView tvSpices;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final int position, final GoodsSpecBean bean) {

            // There are three looks, each with its own background drawable and text color:
            // selectable and selected, selectable but unselected, and not selectable. Every branch
            // sets all three properties, so a reused row never keeps the previous spec's style.
            if (bean.isCanSelect()) {
                tvSpices.setText(bean.getContent());
                tvSpices.setBackgroundResource(bean.isSelect() ? R.drawable.shape_so_1a00b05a_str_00b05a_cor_4 : R.drawable.shape_so_f2f2f2_cor_4);
                tvSpices.setTextColor(bean.isSelect() ? ColorUtil.getInstance().getColor(R.color.color_00b05a) : ColorUtil.getInstance().getColor(R.color.black));
            } else {
                tvSpices.setText(bean.getContent());
                tvSpices.setBackgroundResource(R.drawable.shape_so_ffffff_str_cacacc_dot_cor_4);
                tvSpices.setTextColor(ColorUtil.getInstance().getColor(R.color.color_cacaca));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.isCanSelect()) {
                        // Code 1 is sent when the spec is currently unselected and 0 when it is
                        // selected; for example, isSelect false sends 1. The bean is not flipped
                        // here, so the receiver must update it and rebind the row.
                        listener.onItemClick(position,!bean.isSelect()? 1:0,bean);
                    }
                }
            });
        }
    }
}
