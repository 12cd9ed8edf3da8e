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

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.view.OrderView;

/**
 * Follows the courier of an order (extra "id") on a map. Each location answer asks again five
 * seconds later.
 */
public class ScanTransActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, OnMapReadyCallback {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    private GoogleMap mMap;
    private Marker marker;

    /**
     * 每隔5秒 查询配送员位置信息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
        // The first query waits for the map, which every answer draws on.
        mMap = googleMap;
        mPresenter.getDeliveryLocation(getIntent().getStringExtra("id"));
    }

    @Override
    public void getLocationSucc(DeliveryLocationBean re) {
        if (re != null && re.getDelivery() != null) {
            if (marker != null) {
                marker.remove();
            }
            LatLng latLng = new LatLng(re.getDelivery().getLat(), re.getDelivery().getLng());
            marker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_rider))
                    .draggable(false).title("配送员").snippet("正在配送"));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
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

    @Override
    public void getOrderListSucc(List<OrderListBean> list) {
    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {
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

    @Override
    public void searchSucc(SearchRoutesBean bean) {
    }
}
