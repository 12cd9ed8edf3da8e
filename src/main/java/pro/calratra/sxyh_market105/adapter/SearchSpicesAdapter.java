/*
 * Shows hot search tags as text chips that toggle on each tap. A tap flips the bean's isSelect in
 * place and updates the chip's selected state directly, without a rebind. It then reports action
 * 0, so the listener already sees the new value. Because the flag lives in the bean list, the
 * choice survives scrolling and rebinding.
 */
package pro.calratra.sxyh_market105.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

/**
 * 热门搜素
 */
public class SearchSpicesAdapter extends RecyclerView.Adapter<SearchSpicesAdapter.ViewHolder> {


    private Context mContext;
    private List<HomeSpicesBean> mList;
    private IOnItemClick listener;

    public SearchSpicesAdapter(Context mContext, List<HomeSpicesBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_spices, parent, false));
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
        @BindView(R.id.tvTip)
        TextView tvTip;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setView(final int position, HomeSpicesBean bean) {
            tvTip.setText(bean.getName());
            // Set on every bind so a recycled chip shows this bean's state rather than the
            // previous bean's.
            tvTip.setSelected(bean.isSelect());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An unselected tag becomes selected on the first tap and unselected on the
                    // second, and the listener is called both times.
                    bean.setSelect(!bean.isSelect());
                    tvTip.setSelected(bean.isSelect());

                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
