/*
 * Feeds a list of GoodsBean items into a RecyclerView, inflating item_new_goods for each row and
 * filling it from the bean at that position. Each holder's view fields are bound by ButterKnife in
 * its constructor, so setView can use them on every bind. Taps on the whole row and on the add
 * icon both go to one shared IOnItemClick, told apart by action codes 0 and 1. The adapter keeps
 * the caller's list reference, so changes the caller makes to that list show once the adapter is
 * notified.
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

public class TopGoodsAdapter extends RecyclerView.Adapter<TopGoodsAdapter.ViewHolder> {
    /**
     * Used for inflation and for converting dp sizes to pixels in the shadow setup.
     */
    private Context mContext;
    private List<GoodsBean> mList;
    private IOnItemClick listener;
    public TopGoodsAdapter(Context context, List<GoodsBean> list, IOnItemClick listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed along so the click handlers set in setView can report it.
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner, not static, so it can read mContext and listener from the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        SimpleDraweeView ivCover;
        @BindView(R.id.iv48Hour)
        ImageView iv48Hour;
        @BindView(R.id.ivPreSale)
        ImageView ivPreSale;
        @BindView(R.id.ivWhiteShadow)
        View ivWhiteShadow;
        @BindView(R.id.ivSaleOut)
        ImageView ivSaleOut;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.groupSaleOut)
        Group groupSaleOut;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvRealPrice)
        TextView tvRealPrice;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.tvCount)
        TextView tvCount;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void setView(int position, GoodsBean bean) {
            // The peso sign is the first character of the price text, and the 0 and 1 passed with
            // 0.67f mark that character.
            tvRealPrice.setText(SpannerableTextUtil.getInstance().
                    getSizeSpan(0.67f, "₱"+bean.getBasePrice(),0,1));
            ivCover.setActualImageResource(R.mipmap.ic_goods);
            tvTitle.setText(bean.getName());
            tvDes.setText(bean.getIntroduction());
            // The image address is BASE_IMAGE followed by the bean's image path, requested at 512
            // by 512, after a bundled image has already been set on the cover.
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE +bean.getImage(), 512, 512);
            // Stocking times 1 and 2 share one branch and 30 has its own. Any other value changes
            // no visibility, so a reused holder keeps whatever the previous bind left.
            switch (bean.getStockingTime()){
                case 1:
                case 2:
                    //48H Torrmow
                    ivPreSale.setVisibility(View.GONE);
                    iv48Hour.setVisibility(View.VISIBLE);
                    // When in stock, the icon stays visible but shows a transparent shape;
                    // otherwise it shows the tomorrow icon.
                    iv48Hour.setImageResource(bean.isHaveStock()?R.drawable.shape_tranparent:R.mipmap.ic_torrmow);
                    groupSaleOut.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);
                    // The count badge is hidden when the cart count is 0 or less, for example 0
                    // gives GONE and 2 gives VISIBLE.
                    tvCount.setVisibility(bean.getCartNum()<=0?View.GONE:View.VISIBLE);
                    break;
                    case 30:
                    //库存
                    ivPreSale.setVisibility(View.GONE);
                    iv48Hour.setVisibility(View.GONE);
                    // With no stock, the sold-out group shows and the add icon hides. With stock,
                    // the reverse.
                    groupSaleOut.setVisibility(bean.isHaveStock()?View.GONE:View.VISIBLE);
                    ivAdd.setVisibility(bean.isHaveStock()?View.VISIBLE:View.GONE);
                    tvCount.setVisibility(bean.getCartNum()<=0?View.GONE:View.VISIBLE);
                    break;
                    default :break;
            }
            Log.e("wt",bean.getName()+"---"+bean.getCartNum());
            // The count text is set even when the badge is hidden; adding an empty string turns
            // the int into text.
            tvCount.setText(bean.getCartNum()+"");
            // A new listener replaces the previous one on each bind, so the captured position and
            // bean always belong to the current row.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action code 1 marks a tap on the add icon.
                    listener.onItemClick(position, 1, bean);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Action code 0 marks a tap anywhere else on the row.
                  listener.onItemClick(position, 0, bean);
                }
            });
            // The background and shadow are applied again on every bind, using 8dp values
            // converted to pixels, a mostly transparent grey shadow colour and zero offsets.
            ShadowDrawable.setShadowDrawable(itemView, Color.parseColor("#ffffff"),
                    DisplayUtil.dip2px(mContext, 8), Color.parseColor("#1a999999"),
                    DisplayUtil.dip2px(mContext, 8), 0, 0);
        }
    }
}
