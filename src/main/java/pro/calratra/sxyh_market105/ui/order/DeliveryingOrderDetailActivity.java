/*
 * Shows an order that is out for delivery and tracks its courier on a Google map. initEveryOne
 * asks the presenter for the order by the intent's "id" extra and requests the map asynchronously.
 * getOrderDetailSucc then fills the views, builds the goods list and sends the first courier
 * location query. Each getLocationSucc moves the courier marker and uses mHandler to send the next
 * query five seconds later. orderDetailBean is the shared state; only getOrderDetailSucc sets it,
 * and most click cases do nothing until it exists. Confirming receipt sends
 * "ACTION_RECEIVE_ORDER", which this activity also listens for and finishes on.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.ImageAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderGoodsListBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.OrderView;

/**
 * Presenter results arrive through the OrderView methods, and many of them are empty here. Map
 * readiness arrives through onMapReady. The three API client connection callbacks are empty.
 */
public class DeliveryingOrderDetailActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Null until getOrderDetailSucc stores the presenter's result. The click cases that read it
     * check for null first.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Used only to read the device's last known location once, so the camera can be centred before
     * courier data arrives.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Null until onMapReady. getLocationSucc and updateLocationUI check it before drawing.
     */
    private GoogleMap mMap;
    /**
     * Becomes true only after a fine-location check or grant. While it is false, getDeviceLocation
     * does nothing and updateLocationUI turns the my-location layer off.
     */
    private boolean mLocationPermissionGranted;

    private GoogleApiClient mGoogleApiClient;

    /**
     * The one courier marker on the map. Each location update removes it and adds a new one, so
     * markers never pile up.
     */
    private Marker marker;

    @Override
    protected void addListener() {

    }


    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound at the bottom of the class, and also the
        // SupportMapFragment with id R.id.map.
        return R.layout.activity_order_detail_deliverying;
    }

    /**
     * The order detail request goes out before the map is requested, so the detail reply may come
     * back before the map exists. getLocationSucc covers that case by re-polling while mMap is
     * null.
     */
    @Override
    protected void initEveryOne() {

        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // The same "id" is kept in orderDetailBean and later drives every location query and the
        // receive request.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));

        // The client is built with this activity as its callbacks. The listeners are empty, so
        // connection events change nothing here.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // 1. Instantiate a Fused Location Provider Client.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // 2. Get a handle to the GoogleMap object and display marker.
        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);

        // A horizontal strip of third-party delivery photos. getOrderDetailSucc fills it from
        // imageList.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter holds the imageList field. URLs added to that list later appear once
        // notifyDataSetChanged is called.
        adapter = new ImageAdapter(this, imageList, new IOnItemClick<String>() {
            @Override
            public void onItemClick(int position, int tag, String data) {

                // Opens the preview at the tapped position over all strip photos. The cast works
                // because imageList is created as an ArrayList.
                PictureConfig pictureConfig = new PictureConfig.Builder().setListData((ArrayList<String>) imageList)
                        .setPosition(position)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(false)
                        .setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                //跳转
                pictureConfig.gotoActivity(DeliveryingOrderDetailActivity.this, pictureConfig);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    /**
     * Moves the camera once to the device's last known location at zoom 15. The lookup is
     * asynchronous. When the result is null or the task fails, the camera stays where it is. A
     * later courier update moves the camera again.
     */
    private void getDeviceLocation() {
        try {
            if (mLocationPermissionGranted) {
                // This listener overload is tied to the activity, so the callback is dropped once
                // the activity stops.
                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // 将相机移动到设备上一次已知的位置
                        Location location = task.getResult();
                        if (location != null) {
                            Log.e("wt", location.getLatitude() + "--" + location.getLongitude());
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            // checkSelfPermission and getLastLocation can disagree if the permission is revoked in
            // between. The SecurityException is only logged, and the camera is left unchanged.
            Log.e("Exception: %s", e.getMessage());
        }
    }


    /**
     * Every case that reads orderDetailBean, except tvSeeMore, first returns early while the
     * detail has not loaded.
     */
    @OnClick({R.id.ivReceivePhoto, R.id.title_name_view, R.id.right_but_view, R.id.left_but_view, R.id.tvReceive, R.id.left_img_view, R.id.tvDeliveryPhone, R.id.tvSeeMore, R.id.tvMap, R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
            case R.id.left_img_view:
                this.finish();
                break;
            case R.id.right_but_view:
                // Opens the chat screen built by IMIntentUtil.
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;

            case R.id.tvReceive://已送达
                if (orderDetailBean == null) {
                    break;
                }
                //如果订单属于拼单，且不是自己的单子，不能确认已送达
                if (orderDetailBean.getIsSpell().equals("ENABLE") && !orderDetailBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())) {
                    return;
                }
                // On success the presenter calls receiveSucc, which broadcasts and leads to this
                // screen closing.
                mPresenter.receiveOrder(orderDetailBean.getId());
                break;
            case R.id.tvDeliveryPhone://联系配送员
                if (orderDetailBean == null) {
                    break;
                }
                // With the permission already granted, the dialer opens at once. Otherwise
                // onRequestPermissionsResult calls callPhone after the grant.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                }
                break;
            // A selected tvSeeMore means the list is expanded.
            case R.id.tvSeeMore:
                //如果当前是隐藏 就点击 显示两件商品     如果当前显示了两件商品就点击 显示全部
                initGoodsList(tvSeeMore.isSelected() ? 2 : orderDetailBean.getOrderItemVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品" + " " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                break;
            case R.id.tvMap://跳转到地图界面
                if (orderDetailBean == null) {
                    break;
                }
                // Opens ScanTransActivity through the base starActivity helper, passing the order
                // id as "id".
                starActivity(ScanTransActivity.class, "id", orderDetailBean.getId());
                break;
            case R.id.tvCopy://复制订单编号
                if (orderDetailBean == null) {
                    break;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Only the order number is copied, under the label "orderSn".
                ClipData clip = ClipData.newPlainText("orderSn", orderDetailBean.getOrderSn());
                clipboard.setPrimaryClip(clip);

                shortToast("已经成功复制到剪贴板!");
                break;
            // The preview shows orderDetailBean.getImg(). That field is separate from the last
            // message's aims image that getOrderDetailSucc loads into this view.
            case R.id.ivReceivePhoto:
                if (orderDetailBean == null) {
                    break;
                }
                // This local list hides the imageList field. It holds exactly one URL, so the
                // preview opens at position 0.
                List<String> imageList = new ArrayList<>();
                imageList.add(HttpConstants.BASE_IMAGE + orderDetailBean.getImg());
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) imageList)
                        .setPosition(0)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(false)
                        .setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                //跳转
                pictureConfig.gotoActivity(this, pictureConfig);
                break;
        }
    }


    /**
     * This is the only place that starts the location polling loop, through the request at the
     * end. A second call would refill all views and append the third-party photos to imageList
     * again.
     */
    @Override
    public void getOrderDetailSucc(OrderDetailBean re) {
        this.orderDetailBean = re;
        //如果订单属于拼单，且不是自己的单子，不能确认已送达
        if (orderDetailBean.getIsSpell().equals("ENABLE") && !orderDetailBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())) {
            // INVISIBLE keeps the button's space in the layout, so the views around it do not
            // shift.
            tvReceive.setVisibility(View.INVISIBLE);
        } else {
            tvReceive.setVisibility(View.VISIBLE);
        }
        //收货人信息
        tvName.setText("收货人: " + " " + re.getReceiverContact());
        tvPhone.setText(re.getReceiverMobile());
        tvAddress.setText(re.getReceiverAddress());
        // The server time has a "T" between date and time. The "T" is replaced with a space before
        // DateUtils formats it.
        tvSendDate.setText(DateUtils.getOneHourDateStr(re.getDeliveryTime().replace("T", " ")));

        List<OrderMessageDetailBean> orderMessagePOs = re.getOrderMessagePOs();
        String aimsImg = "";
        // A null or empty message list falls back to the default image. Otherwise the aims image
        // of the last message in the list is used.
        if (orderMessagePOs == null || orderMessagePOs.isEmpty()) {
            aimsImg = HttpConstants.DEFAULT_AIMS_IMG_URL;
        } else {
            aimsImg = HttpConstants.BASE_IMAGE + orderMessagePOs.get(orderMessagePOs.size() - 1).getAimsImg();
        }

        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, aimsImg, 512, 512);

        // The list starts collapsed to at most two goods.
        initGoodsList(2);

        tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品" + " " + "查看");
        // The toggle shows only when there are more than two goods. With two or fewer, the first
        // render already shows everything.
        tvSeeMore.setVisibility(orderDetailBean.getOrderItemVos().size() > 2 ? View.VISIBLE : View.GONE);
        // For example, 12.5 formats as "12.50" and 3 as "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        tvDeliveryWay.setText(re.getDeliveryWay());
        // The delivery way decides where the courier details come from. For "平台配送" they come from
        // getDeliveryVo. For any other way they come from getOrderDeliveryPO's third-party fields.
        // The number passed equals the character count of each label: 6, 5 and 4 below.
        tvDeliveryName.setText(SpannerableTextUtil
                .getInstance().getStyleSpan("配送员姓名：" + (re.getDeliveryWay().equals("平台配送") ? re.getDeliveryVo().getDeliveryName() : re.getOrderDeliveryPO().getThirdName()), 6));
        tvDeliveryPhone.setText(SpannerableTextUtil
                .getInstance().getStyleSpan("联系电话：" + (re.getDeliveryWay().equals("平台配送") ? re.getDeliveryVo().getPhone() : re.getOrderDeliveryPO().getThirdPhone()), 5));

        // Only non-platform deliveries show a plate. For platform delivery the text is spaces and
        // the view is invisible.
        tvDeliveryCode.setVisibility(re.getDeliveryWay().equals("平台配送") ? View.INVISIBLE : View.VISIBLE);

        tvDeliveryCode.setText(SpannerableTextUtil
                .getInstance().getStyleSpan("车牌号：" + (re.getDeliveryWay().equals("平台配送") ? "      " : re.getOrderDeliveryPO().getThirdPlate()), 4));

        // getThirdImgs is a comma-separated list of image paths. For example, "a.jpg,b.jpg" adds
        // two URLs, each prefixed with BASE_IMAGE. A value without a comma adds one URL. An empty
        // or missing value leaves the strip unchanged.
        if (re.getOrderDeliveryPO() != null && !TextUtils.isEmpty(re.getOrderDeliveryPO().getThirdImgs())) {
            if (re.getOrderDeliveryPO().getThirdImgs().contains(",")) {
                String[] split = re.getOrderDeliveryPO().getThirdImgs().split(",");
                for (int i = 0; i < split.length; i++) {
                    imageList.add(HttpConstants.BASE_IMAGE + split[i]);
                }
            } else {
                imageList.add(HttpConstants.BASE_IMAGE + re.getOrderDeliveryPO().getThirdImgs());

            }
            adapter.notifyDataSetChanged();

        }


        /****************************************支付信息*******************************************/
        //商品总额
        tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(re.getTotalMoney()), 1));
        //运费
        tvTransGuide.setText("运费 " + (re.getFreightManagePo() == null ? "(包邮)" : ""));
        tvTransPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(re.getFreightFee()), 1));
        //卡券
        tvCardPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(re.getVoucherMoney()), 1));
        //积分抵扣
        tvPointPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(re.getPreMoney()), 1));
        //实付
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(re.getPayMoney()), 1));
        //订单编号
        tvOrderSn.setText("订单编号: " + " " + re.getOrderSn());
        //创建时间
        tvCreateDate.setText("创建时间: " + " " + re.getCreateTime().replace("T", "  "));
        //支付方式
        switch (re.getPayType()) {
            case "WXPAY":
                tvPayType.setText("支付方式: " + " " + "微信");
                break;
            case "WXFRIENDPAY":
                tvPayType.setText("支付方式: " + " " + "微信代付");
                break;
            case "ALIPAY":
                tvPayType.setText("支付方式: " + " " + "支付宝");
                break;
            case "ALIFRIENDPAY ":
                tvPayType.setText("支付方式: " + " " + "支付宝代付");
                break;
            case "GCASH":
                tvPayType.setText("支付方式: " + " " + "GCASH");
                break;
            case "OVERAGEPAY":
                tvPayType.setText("支付方式: " + " " + "余额");
                break;
            case "REACHCASH":
                tvPayType.setText("支付方式: " + " " + "货到付款");
                break;
        }
        //支付时间
        tvPayDate.setText("支付时间: " + " " + re.getPayTime().replace("T", " "));
        //发货时间
        tvDeliveryDate.setText("发货时间: " + " " + re.getConsignTime().replace("T", " "));

        // This is the first location query. Each reply schedules the next one through
        // getLocationSucc.
        mPresenter.getDeliveryLocation(orderDetailBean.getId());
    }

    @Override
    public void getOrderListSucc(List<OrderListBean> re) {

    }

    @Override
    public void getShopLocationSucc(LocationBean re) {

    }

    /**
     * When the reply or its delivery part is null, no new message is scheduled and polling stops.
     */
    @Override
    public void getLocationSucc(DeliveryLocationBean re) {
        if (re != null && re.getDelivery() != null) {
            if (mMap == null) {
                // Until the map has loaded, the place is not shown, and polling goes on.
                mHandler.sendEmptyMessageDelayed(0, 5000);
                return;
            }
            if (marker != null) {
                // Removing the old marker first keeps a single courier marker on the map.
                marker.remove();
            }
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(re.getDelivery().getLat(), re.getDelivery().getLng())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_rider))
                    .draggable(false).title("配送员").snippet("正在配送"));
            // The camera follows the courier at zoom 15. This overrides the move that
            // getDeviceLocation made to the device location.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(re.getDelivery().getLat(), re.getDelivery().getLng()), 15.0f));

            // The next query goes out five seconds after this reply, so queries never overlap.
            mHandler.sendEmptyMessageDelayed(0, 5000);


        }
    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean result) {

    }

    /**
     * 每隔5秒 查询配送员位置信息
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are only posted from getLocationSucc. That reply follows the first query in
            // getOrderDetailSucc, so orderDetailBean is set by then.
            mPresenter.getDeliveryLocation(orderDetailBean.getId());
        }
    };


    @Override
    public void receiveSucc() {
        // onReceive below finishes this activity on this action. Any other receiver registered for
        // the same action also gets it.
        sendBroadcast(new Intent("ACTION_RECEIVE_ORDER"));
    }

    @Override
    public void confirmSucc() {
    }

    @Override
    public void cancelSucc() {
    }

    @Override
    public void payAfterSucc() {

    }

    @Override
    public void reBuySucc() {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void testPaySucc(PayInfoBean payInfoBean) {

    }

    @Override
    public void cornPaySucc() {
    }

    @Override
    public void cornPayFail(String re) {

    }

    @Override
    public void searchSucc(SearchRoutesBean re) {

    }

    @Override
    public String[] filterActions() {
        // onReceive below handles the actions returned here.
        return new String[]{"ACTION_RECEIVE_ORDER"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The activity closes once the order is marked received.
        if ("ACTION_RECEIVE_ORDER".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * Works in two phases. First it stores on each item bean a count, a total and a show-title
     * flag for each run of consecutive items with the same userId. Then it rebuilds llGoods with
     * at most showCount rows. The beans are changed in place, so each tvSeeMore toggle recomputes
     * the same values before redrawing.
     */
    private void initGoodsList(int showCount) {

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // A single item is its own group. With num 3 and price 10 it gets count 3 and total 30.
        if (orderDetailBean.getOrderItemVos().size() == 1) {
            orderDetailBean.getOrderItemVos().get(0).setShowTitle(true);
            orderDetailBean.getOrderItemVos().get(0).setTotalPrice(orderDetailBean.getOrderItemVos().get(0).getPrice() * orderDetailBean.getOrderItemVos().get(0).getNum());
            orderDetailBean.getOrderItemVos().get(0).setCount(orderDetailBean.getOrderItemVos().get(0).getNum());
        } else {
            //前一件商品和后一件  相同的 userId  显示相同标题
            int tempNum = 0;
            float tempPrice = 0;
            // The walk goes backwards so that totals gather from the end of a run and land on its
            // lowest index. Example: userIds A, A, B with nums 1, 2, 3 and prices 10, 20, 30. Item
            // 2 gets count 3 and total 90. Item 0 gets count 3 and total 50, and item 1 is left
            // unmarked.
            for (int i = orderDetailBean.getOrderItemVos().size() - 1; i >= 0; i--) {
                // For i > 0, a differing previous userId means i is the first item of its run. The
                // run's sums are written there and reset.
                if (i > 0) {
                    if (orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i - 1).getUserId())) {//如果当前与前面相同
                        tempNum += orderDetailBean.getOrderItemVos().get(i).getNum();
                        // Each item's getPrice() is multiplied by its num.
                        tempPrice += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                    } else {
                        tempNum += orderDetailBean.getOrderItemVos().get(i).getNum();
                        tempPrice += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(tempNum);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(tempPrice);
                        tempNum = 0;
                        tempPrice = 0;
                    }

                } else {
                    //如果跟后面相同
                    if (orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i + 1).getUserId())) {
                        tempNum += orderDetailBean.getOrderItemVos().get(i).getNum();
                        tempPrice += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();

                        orderDetailBean.getOrderItemVos().get(i).setCount(tempNum);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(tempPrice);
                        tempNum = 0;
                        tempPrice = 0;
                    } else {
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum());
                        orderDetailBean.getOrderItemVos().get(i).setCount(orderDetailBean.getOrderItemVos().get(i).getNum());
                    }


                }

            }

        }


        // Rows are cleared before drawing, so toggling between 2 and all items does not duplicate
        // them.
        llGoods.removeAllViews();
        // Shared (spell) orders use a layout with a per-user header that shows the run count and
        // total from the first phase.
        if (orderDetailBean.getIsSpell().equals("ENABLE")) {//当前是一个拼单的订单
            // With 5 items and showCount 2, only items 0 and 1 are drawn.
            for (int i = 0; i < Math.min(orderDetailBean.getOrderItemVos().size(), showCount); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
                SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
                SimpleDraweeView ivHead = view.findViewById(R.id.ivHead);
                View viewMargin = view.findViewById(R.id.view);
                TextView tvNick = view.findViewById(R.id.tvNick);//用户昵称
                TextView tvIden = view.findViewById(R.id.tvIden);//状态 发起  还是跟单
                TextView tvTotalCount = view.findViewById(R.id.tvTotalCount);//商品共计购买
                TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);//实付

                ConstraintLayout clUser = view.findViewById(R.id.clUser);//用户信息

                ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getHeadImg(), 512, 512);
                tvNick.setText(orderDetailBean.getOrderItemVos().get(i).getUserName());
                // The item's userId is compared with the order's userId. A match shows "发起",
                // anything else shows "跟单", and the selected state follows the same test.
                tvIden.setText(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()) ? "发起" : "跟单");
                tvIden.setSelected(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()));
                //用户id  如果是不同的 就显示相应的布局隐藏分割线
                viewMargin.setVisibility(i == 0 || !orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.GONE : View.VISIBLE);

                // Only the first row of a run has isShowTitle set, and that row carries the run's
                // count and total.
                clUser.setVisibility(orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);

                tvTotalCount.setText("共" + orderDetailBean.getOrderItemVos().get(i).getCount() + "件" + "," + "实付金额");


                tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(orderDetailBean.getOrderItemVos().get(i).getTotalPrice()), 1));
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);

                ((TextView) view.findViewById(R.id.tvName)).setText(orderDetailBean.getOrderItemVos().get(i).getName());

                TextView tvSpices = view.findViewById(R.id.tvSpices);
                StringBuilder stringBuilder = new StringBuilder();
                for (GoodsSpecBean spec : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" | ");
                    }
                    // Specs whose descs is "宰杀" or "切块" show the descs text. All other specs show
                    // their content. The parts are joined with " | ", so "500g" followed by "切块"
                    // reads "500g | 切块".
                    if (spec.getDescs().equals("宰杀") || spec.getDescs().equals("切块")) {
                        stringBuilder.append(spec.getDescs());
                    } else {
                        stringBuilder.append(spec.getContent());
                    }
                }
                tvSpices.setText(stringBuilder.toString());

                ((TextView) view.findViewById(R.id.tvCount)).setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                ((TextView) view.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));

                llGoods.addView(view);
            }
        } else {
            // Non-shared orders use the plain goods row, without a user header or group totals.
            for (int i = 0; i < Math.min(orderDetailBean.getOrderItemVos().size(), showCount); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
                ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) view.findViewById(R.id.ivCover), HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);

                ((TextView) view.findViewById(R.id.tvName)).setText(orderDetailBean.getOrderItemVos().get(i).getName());

                TextView tvSpices = view.findViewById(R.id.tvSpices);
                StringBuilder stringBuilder = new StringBuilder();
                for (GoodsSpecBean spec : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" | ");
                    }
                    if (spec.getDescs().equals("宰杀") || spec.getDescs().equals("切块")) {
                        stringBuilder.append(spec.getDescs());
                    } else {
                        stringBuilder.append(spec.getContent());
                    }
                }
                tvSpices.setText(stringBuilder.toString());

                ((TextView) view.findViewById(R.id.tvCount)).setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                ((TextView) view.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));

                llGoods.addView(view);
            }
        }
    }


    @Override
    public void showLoading(int code, String msg) {
        // The presenter's loading message is passed to the base activity's loading view.
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String error) {
        // Network errors are only shown as a toast. No retry is scheduled.
        shortToast(error);
    }

    @Override
    protected void onDestroy() {
        // Polling ends with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Manipulates the map when it's available.
     * Configures the map UI and then asks for the location permission.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setBuildingsEnabled(true);
        mMap.setTrafficEnabled(true);
        mMap.setIndoorEnabled(true);
        getLocationPermission();
    }

    /**
     * Prompts the user for permission to use the device location.
     */
    private void getLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            updateLocationUI();
            getDeviceLocation();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        }
    }

    /**
     * Each returned permission is handled on its own. If the request is interrupted, the arrays
     * are empty and nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    updateLocationUI();
                    getDeviceLocation();
                } else {
                    shortToast("请同意权限");
                }
            }

            if (permissions[i].equals(Manifest.permission.CALL_PHONE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    shortToast("请同意权限");
                }
            }
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * number is chosen by delivery way, the same way as the tvDeliveryPhone text.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + (orderDetailBean.getDeliveryWay().equals("平台配送") ? orderDetailBean.getDeliveryVo().getPhone() : orderDetailBean.getOrderDeliveryPO().getThirdPhone())));//去拨号
        startActivity(intent);
    }

    /**
     * Turns the map's blue my-location dot on or off to match mLocationPermissionGranted. It is a
     * no-op until onMapReady has set mMap.
     */
    private void updateLocationUI() {

        if (mMap == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        } catch (SecurityException e) {
            // Enabling the my-location layer without the permission throws SecurityException. The
            // exception is only logged.
            Log.e("Exception: %s", e.getMessage());
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * ButterKnife fills these fields from the inflated layout. Every required id must exist there,
     * or binding fails.
     */
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvRealGuide)
    TextView tvRealGuide;
    @BindView(R.id.tvPointPrice)
    TextView tvPointPrice;
    @BindView(R.id.tvPointGuide)
    TextView tvPointGuide;
    @BindView(R.id.tvCardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tvCardGuide)
    TextView tvCardGuide;
    @BindView(R.id.tvTransPrice)
    TextView tvTransPrice;
    @BindView(R.id.tvTransGuide)
    TextView tvTransGuide;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTotalGuide)
    TextView tvTotalGuide;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSendDate)
    TextView tvSendDate;

    @BindView(R.id.tvDeliveryWay)
    TextView tvDeliveryWay;
    @BindView(R.id.tvDeliveryName)
    TextView tvDeliveryName;
    /**
     * This view is also a click target in onViewClicked, where it starts the call to the courier.
     */
    @BindView(R.id.tvDeliveryPhone)
    TextView tvDeliveryPhone;
    @BindView(R.id.tvDeliveryCode)
    TextView tvDeliveryCode;
    @BindView(R.id.ivReceivePhoto)
    SimpleDraweeView ivReceivePhoto;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    /**
     * getOrderDetailSucc sets its visibility by the shared-order rule, and onViewClicked checks
     * the same rule again.
     */
    @BindView(R.id.tvReceive)
    TextView tvReceive;
    @BindView(R.id.tvDeliveryDate)
    TextView tvDeliveryDate;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    /**
     * Its selected state records whether the goods list is expanded.
     */
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    /**
     * Holds the third-party delivery photo strip set up in initEveryOne.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * This must stay the same ArrayList instance. The adapter was built with it, and the click
     * handler casts it to ArrayList.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Created in initEveryOne. getOrderDetailSucc calls notifyDataSetChanged on it after adding
     * photos.
     */
    private ImageAdapter adapter;
}
