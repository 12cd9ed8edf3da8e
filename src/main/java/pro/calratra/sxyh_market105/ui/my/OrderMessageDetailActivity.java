/*
 * Shows one order message and leads the user on to the matching order screen. On start, the
 * presenter is asked for the message by the "id" extra. readMessage then fills in the title,
 * content and optional cover, and keeps the bean. Tapping the content either opens an order screen
 * chosen from the message's order status, or asks the presenter for the group order detail. That
 * answer comes back to getOrderDetailSucc, which picks the next screen. The list and delete
 * callbacks of the shared view interface do nothing here.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderMessageListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.presenter.OrderMessagePresenter;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmFromSpellActivity;
import pro.calratra.sxyh_market105.ui.order.CancelOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.CompleteOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.DeliveryingOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoDeliveryDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoPayOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoReachOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderFailDetailActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderingDetailActivity;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.view.OrderMessageView;

public class OrderMessageDetailActivity extends BaseActivity<OrderMessagePresenter, BaseModel> implements OrderMessageView {
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivCover)
    SimpleDraweeView ivCover;
    @BindView(R.id.group)
    Group group;
    /**
     * Null until readMessage runs; the content tap checks for this, but the cover tap reads it
     * without a check.
     */
    private OrderMessageDetailBean orderMessageListBean;

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("消息详情");
        // The message arrives asynchronously in readMessage; a missing extra passes null to the
        // presenter.
        mPresenter.getMessageDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getMessageListSucc(List<OrderMessageListBean> mList) {

    }

    @Override
    public void getOrderDetailSucc(SpellOrderDetailBean bean) {
        // The group status is checked before the order, so a DISABLE or DELETE group order always
        // goes to its own screen even when an order is attached. With no order yet, only the user
        // whose id equals getUserId1 goes on to confirm it; anyone else gets a toast.
        if ("DISABLE".equals(bean.getStatus())) {
            starActivity(SpellOrderingDetailActivity.class, "id", bean.getId());//拼单中详情
        } else if ("DELETE".equals(bean.getStatus())) {
            starActivity(SpellOrderFailDetailActivity.class, "id", bean.getId());//拼单失败详情
        } else if (bean.getOrder() == null) {
            // equals is called on getUserId1, so that id must be non-null here; it is compared
            // with the logged-in user's id.
            if(bean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId())){
                starActivity(OrderConfirmFromSpellActivity.class,"bean",bean);
            }else {
                shortToast("请联系发起人支付该订单");
            }
        } else {
            // Only reached when an order exists, so its status and id pick the screen through
            // gotoDetail.
            gotoDetail(bean.getOrder().getOrderStatus(), bean.getOrder().getId());
        }
    }

    /**
     * Maps an order status to its detail screen; NOPAY and any status not listed start nothing.
     * orderStatus must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void gotoDetail(String orderStatus, String id) {
        switch (orderStatus) {
            case "NOPAY":
                break;
            case "NOSHIP":
            case "NODELIVERY":
            case "NOACCEPT"://待发货
                starActivity(NoDeliveryDetailActivity.class, "id", id);
                break;
            case "DELIVERYING"://配送中详情
                starActivity(DeliveryingOrderDetailActivity.class, "id", id);
                break;
            case "COMPLETE"://已完成详情
                starActivity(CompleteOrderDetailActivity.class, "id", id);
                break;
            case "CANCLE"://已取消详情
                starActivity(CancelOrderDetailActivity.class, "id", id);
                break;
            case "NOREACH":
                starActivity(NoReachOrderDetailActivity.class, "id", id);
                break;
        }
    }

    @Override
    public void deleteSucc() {

    }

    @Override
    public void readMessage(OrderMessageDetailBean bean) {
        // The bean is kept for the later cover and content taps.
        orderMessageListBean = bean;
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        // The Group hides the cover when aimsImg is null or empty; the image load below still runs
        // either way and asks for 512 by 512.
        group.setVisibility(TextUtils.isEmpty(bean.getAimsImg()) ? View.GONE : View.VISIBLE);
        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + bean.getAimsImg(), 512, 512);
    }

    @Override
    public void showLoading(int type, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String eMsg) {
        shortToast(eMsg);
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_message_detail;
    }

    @Override
    protected void addListener() {

    }

    /**
     * One handler serves the back button, the content text and the cover image, telling them apart
     * by view id.
     */
    @OnClick({R.id.left_but_view, R.id.tvContent, R.id.ivCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.ivCover:
                // The preview gets a one-entry list opened at position 0, with no page counter and
                // with download enabled.
                List<String> list = new ArrayList<>();
                list.add(HttpConstants.BASE_IMAGE + orderMessageListBean.getAimsImg());

                // The cast holds because list was created as an ArrayList.
                PictureConfig pictureConfig = new PictureConfig.Builder().setListData((ArrayList<String>) list)
                        .setPosition(0)
                        .setDownloadPath("sxmarket").setIsShowNumber(false).setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375).build();
                pictureConfig.gotoActivity(OrderMessageDetailActivity.this, pictureConfig);

                break;
            case R.id.tvContent://跳转至订单详情
                // A tap before the message has loaded does nothing.
                if (orderMessageListBean == null) {
                    break;
                }
                // An empty spell status means a plain order, which is routed directly by the
                // message's own order status. Otherwise the group order detail is fetched and
                // getOrderDetailSucc decides where to go. Unlike gotoDetail, this path also opens
                // a screen for NOPAY.
                if (TextUtils.isEmpty(orderMessageListBean.getSpellStatus())) {
                    // getOrderStatus must be non-null here, since switching on a null String
                    // throws; unknown statuses start nothing.
                    switch (orderMessageListBean.getOrderStatus()) {
                        case "NOACCEPT"://待发货
                        case "NOSHIP":
                        case "NODELIVERY":
                            starActivity(NoDeliveryDetailActivity.class, "id", orderMessageListBean.getOrderId());//未配送详情
                            break;
                        case "COMPLETE"://完成
                            starActivity(CompleteOrderDetailActivity.class, "id", orderMessageListBean.getOrderId());//已完成详情
                            break;
                        case "NOREACH":
                            starActivity(NoReachOrderDetailActivity.class, "id", orderMessageListBean.getOrderId());//未到达详情
                            break;
                        case "NOPAY":
                            starActivity(NoPayOrderDetailActivity.class, "id", orderMessageListBean.getOrderId());//未支付
                            break;
                        case "DELIVERYING":
                            starActivity(DeliveryingOrderDetailActivity.class, "id", orderMessageListBean.getOrderId());//配送中详情
                            break;
                        case "CANCLE":
                            starActivity(CancelOrderDetailActivity.class, "id", orderMessageListBean.getOrderId());//已取消详情
                    }
                } else {
                    // The answer arrives asynchronously in getOrderDetailSucc.
                    mPresenter.getSpellOrderDetail(orderMessageListBean.getSpellId());
                }
                break;
        }
    }
}
