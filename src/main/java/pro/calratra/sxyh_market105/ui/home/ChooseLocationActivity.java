/*
 * Lets the user pick a delivery location, either from saved addresses loaded through
 * MyAddressPresenter or from places the Google Places SDK reports the device is likely at.
 * Start-up builds both list adapters, creates the Places client, and then asks the presenter for
 * addresses. The address callback starts the nearby-place search, so every address reload also
 * refreshes the nearby places. Any pick writes its latitude and longitude into the MyApplication
 * singleton and finishes with RESULT_OK and a "location" string extra. A place chosen in
 * SearchNearActivity updates the shown location and coordinates, then reloads the addresses.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.LocationAddressAdapter;
import pro.calratra.sxyh_market105.adapter.LocationNearAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.GooglePlaceListBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.MyAddressPresenter;
import pro.calratra.sxyh_market105.ui.my.AddAddressActivity;
import pro.calratra.sxyh_market105.view.MyAddressView;

public class ChooseLocationActivity extends BaseActivity<MyAddressPresenter,BaseModel> implements
        MyAddressView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.llAddress)
    RecyclerView llAddress;
    @BindView(R.id.llNear)
    RecyclerView llNear;
    @BindView(R.id.tvCurLocation)
    TextView tvCurLocation;
    private LocationAddressAdapter addressAdapter;
    private LocationNearAdapter locationAddressAdapter;
    /**
     * Both lists are handed to their adapters once, in initEveryOne. They are cleared and refilled
     * in place, never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    private List<AddressBean> mList=new ArrayList<>();
    private List<PlaceLikelihood> nearList=new ArrayList<>();
    private GoogleApiClient mGoogleApiClient;
    private PlacesClient mPlacesClient;
    @Override
    protected void bindViewAndModel() {
        // Registers this activity as the presenter's view, so getAddressSucc and the loading and
        // error callbacks below receive its results.
        mPresenter.bindModeAndView(mModel,this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        // The order of steps matters. Both adapters and mPlacesClient must exist before
        // getMyAddress, because the address callback calls fetchRound, which uses that client and
        // notifies the nearby adapter.
        setDefaultBar();
        titleNameView.setText("选择收货地址");
        // Starts from the location string the caller passed as the "location" extra. This text is
        // what the back button returns and what saved addresses are matched against.
        tvCurLocation.setText(getIntent().getStringExtra("location"));
        llAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter=new LocationAddressAdapter(this,mList, new IOnItemClick<AddressBean>() {
            @Override
            public void onItemClick(int position, int type, AddressBean bean) {
                // When a saved address is picked, its coordinates become the app-wide position and
                // its address text is returned to the caller.
                MyApplication.getInstances().setLatitude(bean.getLatitude());
                MyApplication.getInstances().setLongtitude(bean.getLongitude());
                Intent intent=new Intent();
                intent.putExtra("location",bean.getAddress());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        llAddress.setAdapter(addressAdapter);
        llNear.setLayoutManager(new LinearLayoutManager(this));
        locationAddressAdapter=new LocationNearAdapter(this, nearList, new IOnItemClick<PlaceLikelihood>() {
            @Override
            public void onItemClick(int position, int type, PlaceLikelihood bean) {
                // Items of type 1 from LocationNearAdapter rerun the nearby search instead of
                // selecting. Any other type is treated as a place and returned by its name, with
                // its LatLng stored in MyApplication.
                if(type==1){
                    //定位重新搜索
                    fetchRound();

                }else{
                    MyApplication.getInstances().setLatitude(bean.getPlace().getLatLng().latitude);
                    MyApplication.getInstances().setLongtitude(bean.getPlace().getLatLng().longitude);
                    Intent intent=new Intent();
                    intent.putExtra("location",bean.getPlace().getName());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        llNear.setAdapter(locationAddressAdapter);
        initLocation();
        mPresenter.getMyAddress();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @OnClick({R.id.left_but_view,R.id.right_but_view,R.id.tvSearch,R.id.tvMoreAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                // Going back still reports RESULT_OK and returns the text currently shown, which a
                // search result in onActivityResult may have changed.
                Intent intent=new Intent();
                intent.putExtra("location",tvCurLocation.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tvSearch:
            case R.id.tvMoreAddress:
                // Request code 2000 is the one onActivityResult checks for a place picked in
                // SearchNearActivity.
                starActivity(SearchNearActivity.class,2000);
                break;
            case R.id.right_but_view:
                starActivity(AddAddressActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 2000 with a non-null "place" extra changes anything; every
        // other result is ignored.
        if(resultCode==RESULT_OK){
            if(requestCode==2000){
                GooglePlaceListBean bean = (GooglePlaceListBean) data.getSerializableExtra("place");
                if(bean!=null){
                    tvCurLocation.setText(bean.getName());
                    MyApplication.getInstances().setLongtitude(bean.getGeometry().getLocation().getLng());
                    MyApplication.getInstances().setLatitude(bean.getGeometry().getLocation().getLat());
                    // Reloading the addresses recomputes which saved address matches the new name
                    // and, through getAddressSucc, reruns the nearby search.
                    mPresenter.getMyAddress();
                }

            }
        }
    }

    @Override
    public void getCodeSucc(VertifyCodeBean list) {

    }

    @Override
    public void addAddressSucc() {

    }

    @Override
    public void vetifySucc(String list) {

    }

    @Override
    public void getAddressSucc(List<AddressBean> list) {
        mList.clear();
        mList.addAll(list);
        // Marks as selected each address whose text equals the shown location. For example, with
        // tvCurLocation showing "A" and saved addresses "A" and "B", only "A" is selected.
        // Duplicates of "A" would all be selected.
        for(AddressBean bean:mList){
            bean.setSelect(bean.getAddress().equals(tvCurLocation.getText().toString()));
        }
        //加载附近地址
        fetchRound();
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSucc() {

    }

    @Override
    public void uploadSucc(String list) {

    }

    @Override
    public void showLoading(int code, String hit) {
        changeLoad(hit);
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
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    private void initLocation() {
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // 初始化Places客户端
        mPlacesClient = Places.createClient(mActivity);
    }
    /**
     * Shows a loading dialog, then asks Places for the current place likelihoods with only ID,
     * NAME and LAT_LNG, the fields the selection handler reads. If ACCESS_FINE_LOCATION is not
     * already granted, it dismisses the dialog and shows a toast; it never requests the permission
     * itself.
     */
    private void fetchRound(){
        changeLoad("加载中...");
        // 需要返回的地点字段
        List<Place.Field> placeFields = new ArrayList<>();
        placeFields.add(Place.Field.ID);
        placeFields.add(Place.Field.NAME);
        placeFields.add(Place.Field.LAT_LNG);
        // 请求将返回给用户可能的位置Find the places the device is likely at
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(placeFields);
        // 获取设备位置的可能性结果
        if (ActivityCompat.checkSelfPermission( mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Task<FindCurrentPlaceResponse> placeResponse = mPlacesClient.findCurrentPlace(request);
            placeResponse.addOnCompleteListener(new OnCompleteListener<FindCurrentPlaceResponse>() {
                @Override
                public void onComplete(Task<FindCurrentPlaceResponse> task) {
                    // The dialog is dismissed on both success and failure, because once the
                    // request is sent this listener is the only way it completes.
                    dismissLoading();
                    if (task.isSuccessful()) {
                        // nearList is cleared only on success, so a failed search leaves the
                        // previous nearby results on screen.
                        nearList.clear();
                        FindCurrentPlaceResponse response = task.getResult();
                        nearList.addAll(response. getPlaceLikelihoods());

                        // An empty but successful response still refreshes the now-empty list and
                        // also shows the failure toast.
                        if(nearList.size()==0){
                            shortToast("附近地址搜索失败");
                        }
                        locationAddressAdapter.notifyDataSetChanged();

                    } else {
                        shortToast("附近地址搜索失败");
                        Exception exception = task.getException();
                        Log.e("wt-place",exception.getMessage()+"");
                        // An ApiException carries a status code, which is logged on its own after
                        // the message.
                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                            Log.e("wt-place", "Place not found: " + apiException.getStatusCode());

                        }

                    }
                }
            });
        } else {
            dismissLoading();
            shortToast("请同意权限！");
        }
    }
}
