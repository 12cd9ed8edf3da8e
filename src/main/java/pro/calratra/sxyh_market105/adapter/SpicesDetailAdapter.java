/*
 * Shows HomeSpicesBean parent entries, each with an inline list of child entries rebuilt on every
 * bind, and reports parent and child taps to a single IOnItemClick listener. setView styles the
 * parent by its select flag, rebuilds llChild from getChildSpices, and shows vSelect only for a
 * selected parent with no selected child. Parent taps send -1 as the second argument and child
 * taps send the child's index, so the listener can tell them apart.
 */
package pro.calratra.sxyh_market105.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class SpicesDetailAdapter extends RecyclerView.Adapter<SpicesDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeSpicesBean> mList;
    private IOnItemClick listener;

    public SpicesDetailAdapter(Context mContext, List<HomeSpicesBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spices_detail, parent, false));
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
        @BindView(R.id.tvParent)
        TextView tvParent;
        @BindView(R.id.llChild)
        LinearLayout llChild;
        @BindView(R.id.clRoot)
        ConstraintLayout clRoot;
        @BindView(R.id.vSelect)
        View vSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final int position, final HomeSpicesBean bean) {
            // A bold face marks the selected parent. The normal face is set explicitly so a
            // recycled holder loses any earlier bold.
            tvParent.setTypeface(bean.isSelect() ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            tvParent.setText(bean.getName());
            clRoot.setSelected(bean.isSelect());
            // Holders are recycled, so child rows from the previous bind are cleared first;
            // without this step they would pile up.
            llChild.removeAllViews();
            Log.e("wt", bean.getChildSpices().size() + "");
            for (int i = 0; i < bean.getChildSpices().size(); i++) {
                // Inflating with a null root drops the child layout's own layout_ attributes, and
                // llChild supplies default parameters when the view is added.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_spices_child, null, false);
                TextView tvChild = view.findViewById(R.id.tvChild);
                View vChild = view.findViewById(R.id.vChild);
                tvChild.setText(bean.getChildSpices().get(i).getName());
                tvChild.setSelected(bean.getChildSpices().get(i).isSelect());
                vChild.setVisibility(bean.getChildSpices().get(i).isSelect() ? View.VISIBLE : View.GONE);
                // The index is copied into a final local because the anonymous listener cannot
                // capture the changing loop variable i, and each child needs its own index.
                final int finalI = i;
                tvChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position, finalI, bean);
                    }
                });
                llChild.addView(view);
            }
            // vSelect starts visible and is hidden at the first selected child. Children [false,
            // true] hide it, while [false, false] or an empty child list leave it visible.
            if (bean.isSelect()) {
                vSelect.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getChildSpices().size(); i++) {
                    if (bean.getChildSpices().get(i).isSelect()) {
                        vSelect.setVisibility(View.GONE);
                        break;
                    } else {
                        vSelect.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                vSelect.setVisibility(View.GONE);
            }
            tvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 marks a parent tap; child taps pass an index of 0 or more.
                    listener.onItemClick(position, -1, bean);
                }
            });
        }
    }
}
