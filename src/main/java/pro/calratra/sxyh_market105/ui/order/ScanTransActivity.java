/*
 * Runs a fixed chain of calls: once the map is ready it asks for the shop location, the shop
 * answer places the shop marker and asks for the courier location, and every courier answer
 * redraws the courier marker and schedules the next query through mHandler. The first courier
 * answer that carries a receipt also marks the address and sends a Directions request from the
 * shop to it, which searchSucc turns into a polyline. mMap, shop and routeAsked are shared by
 * these callbacks, so the shop answer must arrive before any courier answer.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.LegsBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.ben.StepBean;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.view.OrderView;

/**
 * Follows the courier of an order (extra "id") on a map: the shop, the delivery address with the
 * route to it from Google Directions, and the courier. Each location answer asks again five
 * seconds later.
 */
public class ScanTransActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, OnMapReadyCallback {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    /**
     * Null until onMapReady; every callback that draws assumes it is set, which the call chain
     * ensures.
     */
    private GoogleMap mMap;
    /**
     * The courier marker, kept so the previous one can be removed before the next is added.
     */
    private Marker marker;
    /**
     * Set by the shop answer and read later as the route origin.
     */
    private LatLng shop;
    /**
     * Whether the route to the delivery address was asked for; it is drawn once.
     */
    private boolean routeAsked;

    /**
     * 每隔5秒 查询配送员位置信息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message carries nothing; any message repeats the courier query for the order id
            // in the starting intent.
            mPresenter.getDeliveryLocation(getIntent().getStringExtra("id"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_trans;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("查看配送");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The queries wait for the map, which every answer draws on: the shop first, then the
        // courier and the address.
        mMap = googleMap;
        mPresenter.getShopLocation();
    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {
        shop = new LatLng(bean.getLat(), bean.getLng());
        mMap.addMarker(new MarkerOptions().position(shop).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_app_logo))
                .draggable(false).title("商家"));
        // Zoom 15 centres the view on the shop until the first courier answer moves it.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shop, 15.0f));
        // The first courier query is sent only here, after shop is set, because the route request
        // reads it.
        mPresenter.getDeliveryLocation(getIntent().getStringExtra("id"));
    }

    @Override
    public void getLocationSucc(DeliveryLocationBean re) {
        if (re != null && re.getDelivery() != null) {
            // Removing the old marker first keeps a single courier marker on the map.
            if (marker != null) {
                marker.remove();
            }
            LatLng latLng = new LatLng(re.getDelivery().getLat(), re.getDelivery().getLng());
            marker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_rider))
                    .draggable(false).title("配送员").snippet("正在配送"));
            // The camera follows the courier on every answer, at the same zoom as the shop view.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        }
        if (re != null && re.getReceipt() != null && !routeAsked) {
            // Set before the request so later answers, which keep arriving every five seconds,
            // never ask for the route again.
            routeAsked = true;
            LatLng address = new LatLng(re.getReceipt().getLatitude(), re.getReceipt().getLongitude());
            mMap.addMarker(new MarkerOptions().position(address).draggable(false).title("收货地址")
                    .snippet(re.getReceipt().getAddress()));
            Map<String, String> map = new HashMap<>();
            // Coordinates are sent as latitude,longitude text; a shop at 1.5, 2.25 gives the
            // origin "1.5,2.25".
            map.put("origin", shop.latitude + "," + shop.longitude);
            map.put("destination", address.latitude + "," + address.longitude);
            map.put("key", getString(R.string.google_maps_key));
            mPresenter.searchRoute(map);
        }
        // Asks again even when the courier has not reported a position yet.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll message so no query is sent after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showLoading(int type, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        shortToast(msg);
    }

    /**
     * This screen sends only the shop, courier and route queries, so the other OrderView callbacks
     * are left empty.
     */
    @Override
    public void getOrderListSucc(List<OrderListBean> list) {
    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean bean) {
    }

    @Override
    public void confirmSucc() {
    }

    @Override
    public void cancelSucc() {
    }

    @Override
    public void changeDaeSucc() {
    }

    @Override
    public void reBuySucc() {
    }

    @Override
    public void receiveSucc() {
    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean bean) {
    }

    @Override
    public void cornPaySucc() {
    }

    @Override
    public void cornPayFail(String message) {
    }

    @Override
    public void testPaySucc(PayInfoBean bean) {
    }

    @Override
    public void payAfterSucc() {
    }

    /**
     * Draws the first route through the start of each step and the end of the last.
     */
    @Override
    public void searchSucc(SearchRoutesBean bean) {
        // No route found means nothing is drawn; the markers stay.
        if (bean.getRoutes() == null || bean.getRoutes().isEmpty()) {
            return;
        }
        PolylineOptions line = new PolylineOptions().color(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        StepBean last = null;
        // Only the first route is used. With steps A to B, B to C and C to D the points are A, B
        // and C, then D from the last step's end.
        for (LegsBean leg : bean.getRoutes().get(0).getLegs()) {
            for (StepBean step : leg.getSteps()) {
                line.add(new LatLng(step.getStartLocation().getLat(), step.getStartLocation().getLng()));
                last = step;
            }
        }
        // last stays null when the route has no steps, and then no polyline is added.
        if (last != null) {
            line.add(new LatLng(last.getEndLocation().getLat(), last.getEndLocation().getLng()));
            mMap.addPolyline(line);
        }
    }
}
