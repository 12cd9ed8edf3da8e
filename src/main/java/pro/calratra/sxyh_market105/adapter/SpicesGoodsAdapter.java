/*
 * Shows a list of goods in a RecyclerView. Each row is inflated from item_spices_goods, its views
 * are bound by ButterKnife in the ViewHolder, and setView fills them from one GoodsDetailBean. The
 * adapter keeps the caller's list by reference, so whoever changes that list must also notify the
 * adapter. A tap on the add icon and a tap on the whole row both go to the shared IOnItemClick,
 * with the row position, action code 0 and the bean.
 */
package pro.calratra.sxyh_market105.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class SpicesGoodsAdapter extends RecyclerView.Adapter<SpicesGoodsAdapter.ViewHolder> {

    private List<GoodsDetailBean> mList;
    private IOnItemClick listener;
    private AppCompatActivity mContext;

    public SpicesGoodsAdapter(AppCompatActivity context, List<GoodsDetailBean> list, IOnItemClick listener){
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spices_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row data is read straight from mList at the bound position, so position must be below
        // getItemCount.
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCover)
        SimpleDraweeView ivCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.iv48Hour)
        ImageView iv48Hour;
        @BindView(R.id.ivPreSale)
        ImageView ivPreSale;
        @BindView(R.id.groupSaleOut)
        Group groupSaleOut;
        @BindView(R.id.tvRealPrice)
        TextView tvRealPrice;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.groupCount)
        Group groupCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills every row view from bean. The cover image is requested from
         * HttpConstants.BASE_IMAGE plus the bean's image path, at 512 by 512.
         */
        public void setView(final int position, final GoodsDetailBean bean) {

            tvTitle.setText(bean.getName());
            tvDes.setText(bean.getIntroduction());
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + bean.getImage(), 512, 512);
            tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.67f, "₱" + bean.getBasePrice(), 0, 1));

            // Stocking times 1 and 2 share one branch, in which the timing badge and the add icon
            // are shown whatever the stock. Only the badge image depends on totalStock.
            switch (bean.getStockingTime()) {
                case 1:
                case 2:
                    ivPreSale.setVisibility(View.GONE);
                    iv48Hour.setVisibility(View.VISIBLE);
                    // Out of stock shows the restock badge instead of an empty image
                    iv48Hour.setImageResource(bean.getTotalStock() > 0 ? R.drawable.shape_tranparent : R.mipmap.ic_torrmow);
                    groupSaleOut.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(bean.getCartNum() > 0 ? View.VISIBLE : View.GONE);

                    break;
                // For stocking time 30, stock decides everything. For example, totalStock 5 with
                // cartNum 2 shows the add icon and the count. totalStock 0 with cartNum 2 shows
                // the sold-out group and hides both the add icon and the count.
                case 30:
                    ivPreSale.setVisibility(View.GONE);
                    iv48Hour.setVisibility(View.GONE);
                    groupSaleOut.setVisibility(bean.getTotalStock() <= 0 ? View.VISIBLE : View.GONE);
                    ivAdd.setVisibility(bean.getTotalStock() <= 0 ? View.GONE : View.VISIBLE);
                    tvCount.setVisibility(bean.getTotalStock() > 0 && bean.getCartNum() > 0 ? View.VISIBLE : View.GONE);
                    break;
            }

            Log.e("wt",bean.getName()+"---"+bean.getCartNum());
            // The count text is written whatever tvCount's visibility is, so cartNum 0 still sets
            // the text "0".
            tvCount.setText("" + bean.getCartNum());

            // position and bean are captured when the row is bound. Both listeners send code 0, so
            // the receiver cannot tell an add-icon tap from a row tap by its code.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position,0,bean);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position,0,bean);
                }
            });
        }
    }
}
