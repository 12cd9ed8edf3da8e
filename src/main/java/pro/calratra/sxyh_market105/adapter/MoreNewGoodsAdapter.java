/*
 * Shows goods as fixed-width cards, each with a cover image, name, price, stock badges and an add
 * button with a cart count. Taps are reported to an IOnItemClick. onBindViewHolder hands each
 * GoodsBean to ViewHolder.setView, which resizes the card and fills in text and image. It then
 * picks badge and button visibility from the bean's stocking time, total stock and cart count.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class MoreNewGoodsAdapter extends RecyclerView.Adapter<MoreNewGoodsAdapter.ViewHolder> {

    private AppCompatActivity mContext;
    private List<GoodsBean> mList;
    private IOnItemClick listener;


    public MoreNewGoodsAdapter(AppCompatActivity mContext, List<GoodsBean> list, IOnItemClick listener) {
        this.mContext = mContext;
        mList = list;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_more_new_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setView(position,mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(int position, GoodsBean bean) {
            // Card width is half the window width less 32dp, with integer division. If dip2px
            // gives 96 on a 1080-pixel window, each card is (1080-96)/2 = 492 pixels wide.
            // Inflating with the parent gives the item layout params that can be changed here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = (DisplayUtil.getWindowWidth(mContext)-DisplayUtil.dip2px(mContext,32f))/2;
            itemView.setLayoutParams(layoutParams);
            tvTitle.setText(bean.getName());
            // The bean's image path is appended to HttpConstants.BASE_IMAGE to form the URL.
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + bean.getImage(), 512, 512);
            // The price text starts with a one-character prefix at index 0, which is the range 0
            // to 1 passed with factor 0.67 to getSizeSpan.
            tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.67f, "\u20B1" + bean.getBasePrice(), 0, 1));
            int stockingTime = bean.getStockingTime();
            // For stocking time 1 or 2, the add button always shows and the sold-out group is
            // hidden. iv48Hour shows ic_torrmow only when total stock is 0 or less, and an empty
            // shape otherwise. The count shows once the cart count is positive.
            if (stockingTime == 1 || stockingTime == 2) {
                ivPreSale.setVisibility(View.GONE);
                iv48Hour.setVisibility(View.VISIBLE);
                iv48Hour.setImageResource(bean.getTotalStock() > 0 ? R.drawable.shape_tranparent : R.mipmap.ic_torrmow);
                groupSaleOut.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                tvCount.setVisibility(bean.getCartNum() > 0 ? View.VISIBLE : View.GONE);
            } else if (stockingTime == 30) {
                ivPreSale.setVisibility(View.GONE);
                iv48Hour.setVisibility(View.GONE);
                groupSaleOut.setVisibility(bean.getTotalStock() > 0 ? View.GONE : View.VISIBLE);

                ivAdd.setVisibility(bean.getTotalStock() > 0 ? View.VISIBLE : View.GONE);
                tvCount.setVisibility(bean.getTotalStock() > 0 && bean.getCartNum() > 0 ? View.VISIBLE : View.GONE);

            }
            // The count text is set for every bean, even when tvCount is hidden.
            tvCount.setText(""+bean.getCartNum());
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add button and the card both pass 0, so the listener gets identical
                    // arguments from either tap.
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
