/*
 * Shows at most nine goods as cards, each with a cover image, a title, a peso price and stock
 * badges, and passes taps to a listener supplied by the caller. onCreateViewHolder inflates
 * item_top_goods. The holder's constructor binds its views through ButterKnife, and
 * onBindViewHolder hands the item at that position to setView. The list is stored by reference,
 * and its size and contents are read again on every count and bind.
 */
package pro.calratra.sxyh_market105.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {


    private Context mContext;
    private List<GoodsBean> mList;
    private IOnItemClick listener;

    public NewGoodsAdapter(Context mContext, List<GoodsBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the rows at nine. A list of 12 goods shows its first nine, a list of 4 shows all
        // four, and an empty list shows nothing.
        return Math.min(9, mList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        SimpleDraweeView ivCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.iv48Hour)
        ImageView iv48Hour;
        @BindView(R.id.ivPreSale)
        ImageView ivPreSale;
        @BindView(R.id.groupSaleOut)
        Group groupSaleOut;
        @BindView(R.id.tvRealPrice)
        TextView tvRealPrice;
        @BindView(R.id.tvPrePrice)
        TextView tvPrePrice;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Fills every bound view from one bean, then attaches the click handler and the card
         * shadow. The cover is requested at 512 by 512 from BASE_IMAGE joined with the bean's
         * image path.
         */
        public void setView(final int position, GoodsBean bean) {
            tvTitle.setText(bean.getName());
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + bean.getImage(), 512, 512);

            Log.e("wt", bean.getTotalStock() + "lll");
            // A stocking time of 1 or 2 hides the pre-sale icon and the sold-out group. It shows
            // the ic_torrmow icon only when total stock is 0 or less. A value of 30 does the same,
            // but the sold-out group also appears when stock is 0 or less: stock 0 shows both,
            // stock 5 hides both. Any other value changes none of these three views, so they keep
            // whatever state the holder already had.
            switch (bean.getStockingTime()) {
                case 1:
                case 2:
                    ivPreSale.setVisibility(View.GONE);
                    iv48Hour.setVisibility(bean.getTotalStock() > 0 ? View.GONE : View.VISIBLE);
                    iv48Hour.setImageResource(R.mipmap.ic_torrmow);
                    groupSaleOut.setVisibility(View.GONE);
                    break;
                case 30:
                    ivPreSale.setVisibility(View.GONE);
                    iv48Hour.setVisibility(bean.getTotalStock() > 0 ? View.GONE : View.VISIBLE);
                    iv48Hour.setImageResource(R.mipmap.ic_torrmow);

                    groupSaleOut.setVisibility(bean.getTotalStock() > 0 ? View.GONE : View.VISIBLE);
                    break;
            }

            // The index range 0 to 1 covers only the leading ₱ character, with 0.67f as the span
            // factor. The previous-price text is always cleared.
            tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.67f, "₱" + bean.getBasePrice(), 0, 1));
            tvPrePrice.setText("");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports action 0 with the position captured at bind time and the bound bean.
                    listener.onItemClick(position, 0, bean);

                }
            });
            // Sets the card background again on every bind: a white fill, a shadow color, two 8dp
            // values converted to pixels, and zero offsets.
            ShadowDrawable.setShadowDrawable(itemView, Color.parseColor("#ffffff"),
                    DisplayUtil.dip2px(mContext, 8),
                    Color.parseColor("#1a999999"),
                    DisplayUtil.dip2px(mContext, 8), 0, 0);

        }
    }
}
