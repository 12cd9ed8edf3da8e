/*
 * Home screen fragment that shows a banner carousel, paged grids of spices with indicator dots, a
 * horizontal list of new goods and a vertical, pageable list of featured goods. Data loads in a
 * chain: getBanner leads to getBannerSucc, which requests spices, then the module list, then new
 * goods for module 0, then goods for module 1. Each presenter callback starts the next request.
 * The pull-to-refresh listener and the callbacks share pageNum and clean. The location label comes
 * from the user's default saved address, or else from the device's current place through the
 * Places API, and the coordinates are stored in MyApplication. A Handler moves the banner forward
 * one page every five seconds.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.BannePagerAdapter;
import pro.calratra.sxyh_market105.adapter.NewGoodsAdapter;
import pro.calratra.sxyh_market105.adapter.TopGoodsAdapter;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.BannerListBean;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.HomeModelBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.HomePresenter;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.ui.home.ChooseLocationActivity;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.HomeSearchActivity;
import pro.calratra.sxyh_market105.ui.home.NewGoodsActivity;
import pro.calratra.sxyh_market105.ui.home.PayForFriendActivity;
import pro.calratra.sxyh_market105.ui.home.TopGoodsActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.MyBannerTransformer;
import pro.calratra.sxyh_market105.view.HomeView;
import pro.calratra.sxyh_market105.widget.MyViewPager;
import pro.calratra.sxyh_market105.widget.ObservableScrollView;

/**
 * Implements HomeView so the presenter can deliver each step of the load chain. Of the Google API
 * connection callbacks, only the failure one does anything, which is to show a toast.
 */
public class HomeFragment extends BaseFragment<HomePresenter, BaseModel> implements HomeView, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.groupBanner)
    Group groupBanner;
    @BindView(R.id.viewPager)
    MyViewPager bannerViewPager;
    @BindView(R.id.tvSpell)
    TextView tvSpell;
    @BindView(R.id.tvCanelSpell)
    TextView tvCanelSpell;
    @BindView(R.id.viewPagerSpices)
    ViewPager spicesViewPager;
    @BindView(R.id.llIndicatorSpices)
    LinearLayout llIndicatorSpices;
    @BindView(R.id.recyclerviewNew)
    RecyclerView recyclerviewNew;
    @BindView(R.id.recyclerviewTop)
    RecyclerView recyclerviewTop;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.ivToTop)
    ImageView ivToTop;
    @BindView(R.id.vShadow)
    View vShadow;
    @BindView(R.id.llBannerIndex)
    LinearLayout llBannerIndex;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page of the module-1 goods list. It is reset to 1 on refresh and after new goods arrive, and
     * incremented on each load-more.
     */
    private int pageNum = 1;
    /**
     * When true, getGoodsListSucc replaces topGoods. When false, it appends to them. It is set
     * before each module-1 request.
     */
    private boolean clean = true;

    //广告栏
    private BannePagerAdapter pagerAdapter;
    /**
     * Raw pager position modulo the banner count, e.g. position 7 with 3 banners gives 1.
     */
    private int bannerIndex;
    //调料
    private FragmentPagerAdapter spicesAdapter;
    /**
     * Index of the highlighted spices indicator dot. It is reset to 0 whenever the pages are
     * rebuilt.
     */
    private int spicesIndex;
    //新品
    private NewGoodsAdapter newGoodsAdapter;
    //特色
    private TopGoodsAdapter topGoodsAdapter;


    /**
     * One fragment per page of up to eight spices. spicesAdapter reads this list directly, so
     * rebuilding it and notifying the adapter changes the pages.
     */
    private List<Fragment> spicesFragments = new ArrayList<>();
    private List<HomeSpicesBean> spicesList = new ArrayList<>();
    private List<BannerListBean> banners = new ArrayList<>();
    private List<GoodsBean> newGoods = new ArrayList<>();
    private List<GoodsBean> topGoods = new ArrayList<>();
    /**
     * Indicator dots in the same order and count as spicesFragments, which onPageSelected relies
     * on when indexing.
     */
    private List<ImageView> spicesIndexs = new ArrayList<>();
    /**
     * Index 0 gives the module id for new goods and its "more" button. Index 1 gives the id used
     * for paging the featured list and for its "more" button.
     */
    private List<HomeModelBean> modelBeanList = new ArrayList<>();
    private List<AddressBean> addressBeans = new ArrayList<>();

    /**
     * 定位
     */
    private GoogleApiClient mGoogleApiClient;
    private PlacesClient mPlacesClient;
    /**
     * Set true once fine location is granted. It is cleared at the start of every permission
     * result.
     */
    private boolean mLocationPermissionGranted;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        super.initEveryOne();

        // White immersive status bar. pullData applies it again.
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));

        // Adapters and listeners are set up before the first request, so each success callback can
        // notify an existing adapter.
        initBanner();
        initSpices();
        initNew();
        initTop();
        getBanner();
        // The spell label and its cancel button are shown only when a spell id is stored in the
        // application.
        tvSpell.setVisibility(TextUtils.isEmpty(MyApplication.getInstances().getSpellId()) ? View.GONE : View.VISIBLE);
        tvCanelSpell.setVisibility(TextUtils.isEmpty(MyApplication.getInstances().getSpellId()) ? View.GONE : View.VISIBLE);

        // Visitors skip the address request. Since initLocation is reached only from the address
        // callbacks, visitors get no location lookup either.
        if (!MyApplication.getInstances().isVisitor()) {
            mPresenter.getMyAddress();
        }
        // Refresh restarts the whole chain from the banners, with clean true and page 1, so the
        // featured list is replaced, not extended.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                clean = true;
                pageNum = 1;
                getBanner();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more needs a second module to page through. With one module or none, the
                // gesture sends no request.
                if (modelBeanList.size() > 1) {
                    clean = false;
                    pageNum++;
                    mPresenter.getModelGoodsList(modelBeanList.get(1).getId(), clean, pageNum, smartRefreshLayout);
                }
            }
        });

        // A pending pay-for-friend order id takes precedence over a pending goods id; only one
        // detail screen is opened.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getPayFriendOrderId())) {
            starNexActivty(PayForFriendActivity.class, "id", MyApplication.getInstances().getPayFriendOrderId());
        } else if (!TextUtils.isEmpty(MyApplication.getInstances().getGoodsId())) {
            starNexActivty(GoodsDetailActivity.class, "id", MyApplication.getInstances().getGoodsId());
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The Places client must exist before getLocationPermission, because that call may run
        // fetchRound at once when permission is already held.
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mPlacesClient = Places.createClient(mActivity);
        getLocationPermission();
    }

    /**
     * Prompts the user for permission to use the device location.
     */
    private void getLocationPermission() {
        // If fine location is already granted, the place lookup runs now. Otherwise the system
        // dialog is shown with request code 100.
        if (ContextCompat.checkSelfPermission(mActivity.getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            fetchRound();
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared first, so a denied or cancelled request leaves the flag false.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            // 100 matches the request code passed in getLocationPermission. Other codes leave the
            // flag false and do nothing more.
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    fetchRound();
                }
            }
        }
    }

    /**
     * Asks the Places API for the device's current place with id, name and coordinates. Permission
     * is checked again here because findCurrentPlace needs fine location at call time.
     */
    private void fetchRound() {
        List<Place.Field> placeFields = new ArrayList<>();
        placeFields.add(Place.Field.ID);
        placeFields.add(Place.Field.NAME);
        placeFields.add(Place.Field.LAT_LNG);


        // Create a FindCurrentPlaceRequest for the fields above.
        FindCurrentPlaceRequest request =
                FindCurrentPlaceRequest.newInstance(placeFields);
        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Task<FindCurrentPlaceResponse> placeResponse = mPlacesClient.findCurrentPlace(request);
            placeResponse.addOnCompleteListener(new OnCompleteListener<FindCurrentPlaceResponse>() {
                @Override
                public void onComplete(@NonNull Task<FindCurrentPlaceResponse> task) {
                    if (task.isSuccessful()) {
                        FindCurrentPlaceResponse response = task.getResult();
                        // Every candidate is logged, but the label and stored coordinates are read
                        // from entry 0 on each pass, so they end up as the most likely place. An
                        // empty result changes nothing.
                        for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {
                            tvLocation.setText(response.getPlaceLikelihoods().get(0).getPlace().getName());
                            Log.e("wt-place", String.format("Place '%s' %s has likelihood: %f",
                                    placeLikelihood.getPlace().getName(),
                                    placeLikelihood.getPlace().getId(),
                                    placeLikelihood.getLikelihood()));
                            Log.e("wt-place", "" + response.getPlaceLikelihoods().get(0).getPlace().getLatLng().latitude);
                            Log.e("wt-place", "" + response.getPlaceLikelihoods().get(0).getPlace().getLatLng().longitude);
                            MyApplication.getInstances().setLatitude(response.getPlaceLikelihoods().get(0).getPlace().getLatLng().latitude);
                            MyApplication.getInstances().setLongtitude(response.getPlaceLikelihoods().get(0).getPlace().getLatLng().longitude);
                            Log.e("wt-place", placeLikelihood.getPlace().getId());
                        }
                    } else {
                        // On failure only logs are written, and the status code as well when the
                        // error is an ApiException. The location label keeps its previous text.
                        Exception exception = task.getException();
                        Log.e("wt-place", "" + exception.getMessage());

                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                            Log.e("wt-place", "Place not found: " + apiException.getStatusCode());
                        }
                    }
                }
            });
        } else {
            // Reached when permission was revoked between the grant and this call.
            shortToast("请同意权限！");
        }
    }

    /**
     * Requests one page, index 0, of up to 100 banners. The answer arrives in getBannerSucc, which
     * continues the chain.
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "0");
        map.put("pageSize", "100");
        map.put("up", "1");
        mPresenter.getBanner(map);
    }

    /**
     * Vertical featured list. Action 0 opens the goods detail. Any other action opens it with
     * addCar set to true.
     */
    private void initTop() {
        recyclerviewTop.setLayoutManager(new LinearLayoutManager(mActivity));
        topGoodsAdapter = new TopGoodsAdapter(mActivity, topGoods, new IOnItemClick<GoodsBean>() {
            @Override
            public void onItemClick(int position, int action, GoodsBean data) {
                if (action == 0) {
                    starNexActivty(GoodsDetailActivity.class, "id", data.getId());
                } else {
                    starNexActivty(GoodsDetailActivity.class, "id", data.getId(), "addCar", true);
                }
            }
        });
        recyclerviewTop.setAdapter(topGoodsAdapter);
    }

    /**
     * Horizontal new-goods list. Every click opens the goods detail, whatever the action.
     */
    private void initNew() {
        recyclerviewNew.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        newGoodsAdapter = new NewGoodsAdapter(mActivity, newGoods, new IOnItemClick<GoodsBean>() {
            @Override
            public void onItemClick(int position, int action, GoodsBean data) {
                starNexActivty(GoodsDetailActivity.class, "id", data.getId());
            }
        });
        recyclerviewNew.setAdapter(newGoodsAdapter);
    }

    /**
     * The adapter's items and count come from spicesFragments, so getSpicesSucc can replace the
     * pages and then call notifyDataSetChanged.
     */
    private void initSpices() {
        spicesAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return spicesFragments.get(position);
            }

            @Override
            public int getCount() {
                return spicesFragments.size();
            }
        };
        spicesViewPager.setAdapter(spicesAdapter);

        spicesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous dot returns to 16dp and is deselected, and the new dot becomes 14dp
                // and selected. These widths match those set in getSpicesSucc: 14dp for the first
                // dot, 16dp for the others.
                ViewGroup.LayoutParams lp = spicesIndexs.get(spicesIndex).getLayoutParams();

                lp.width = DisplayUtil.dip2px(mActivity, 16);
                spicesIndexs.get(spicesIndex).setLayoutParams(lp);
                spicesIndexs.get(spicesIndex).setSelected(false);


                spicesIndex = position;
                ViewGroup.LayoutParams lp1 = spicesIndexs.get(spicesIndex).getLayoutParams();
                lp1.width = DisplayUtil.dip2px(mActivity, 14);
                spicesIndexs.get(spicesIndex).setLayoutParams(lp1);
                spicesIndexs.get(spicesIndex).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initBanner() {
        // Side padding of 15dp and a 6dp gap between pages, converted to pixels for the current
        // display.
        bannerViewPager.setPadding(DisplayUtil.dip2px(mActivity, 15), DisplayUtil.dip2px(mActivity, 0),
                DisplayUtil.dip2px(mActivity, 15), DisplayUtil.dip2px(mActivity, 0));
        bannerViewPager.setPageMargin(DisplayUtil.dip2px(mActivity, 6));
        bannerViewPager.setPageTransformer(true, new MyBannerTransformer(false));
        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bannerIndex = position % banners.size();
            }

            // Any scroll state change cancels the pending auto-advance and schedules a new one
            // 5000 ms later. Touching the carousel therefore delays the next automatic move.
            @Override
            public void onPageScrollStateChanged(int state) {
                //当有页面状态发生改变时调用(一般作用于手指触摸viewPager时)
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        });
        pagerAdapter = new BannePagerAdapter(mActivity, banners, R.layout.item_banner_home);
        bannerViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Each message moves the banner one page and queues the next message five seconds later, so
     * one message keeps the loop alive. Callers clear the queue before sending, so at most one
     * message is pending. With no banners, the loop stops because nothing is rescheduled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (banners.size() > 0) {
                int currentItem = bannerViewPager.getCurrentItem();
                bannerViewPager.setCurrentItem(++currentItem);
                sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    /**
     * Search and location send visitors to login. Location passes the current label and request
     * code 2000, whose result onActivityResult handles.
     */
    @OnClick({R.id.ivToTop, R.id.tvSearch, R.id.tvLocation, R.id.tvNewMore, R.id.tvTopMore, R.id.tvCanelSpell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                if (MyApplication.getInstances().isVisitor()) {
                    starNexActivty(LoginActivity.class);
                } else {
                    starNexActivty(HomeSearchActivity.class);
                }
                break;
            case R.id.tvLocation:
                if (MyApplication.getInstances().isVisitor()) {
                    starNexActivty(LoginActivity.class);
                } else {
                    starNexActivty(ChooseLocationActivity.class, "location", tvLocation.getText().toString(), 2000);
                }
                break;
            case R.id.ivToTop:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.tvNewMore:
                // The "more" buttons depend on the module list: index 0 for new goods and index 1
                // for featured goods. Otherwise a failure toast is shown.
                if (modelBeanList.size() > 0) {
                    starNexActivty(NewGoodsActivity.class, "id", modelBeanList.get(0).getId());
                } else {
                    shortToast("模块获取失败");
                }
                break;
            case R.id.tvTopMore:
                if (modelBeanList.size() > 1) {
                    starNexActivty(TopGoodsActivity.class, "id", modelBeanList.get(1).getId());
                } else {
                    shortToast("模块获取失败");
                }
                break;
            // The spell id and name are stored as empty strings, which initEveryOne's isEmpty
            // check reads as no spell.
            case R.id.tvCanelSpell:
                tvSpell.setVisibility(View.GONE);
                tvCanelSpell.setVisibility(View.GONE);
                MyApplication.getInstances().setSpellId("");
                MyApplication.getInstances().setSpellName("");
                break;
        }
    }

    @Override
    protected void pullData() {
        super.pullData();
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));
    }

    /**
     * The banner list is replaced and the banner group hidden when it is empty. The five-second
     * timer restarts only for a non-empty list. Spices are requested next in every case.
     */
    @Override
    public void getBannerSucc(List<BannerListBean> list) {
        banners.clear();
        banners.addAll(list);
        groupBanner.setVisibility(banners.size() == 0 ? View.GONE : View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        if (banners.size() > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
        mPresenter.getSpices();
    }

    @Override
    public void getSpicesSucc(List<HomeSpicesBean> list) {
        spicesList.clear();
        spicesList.addAll(list);
        // Pads with placeholder entries so pages fill up. A count of four or fewer is padded to 4:
        // 3 gets one placeholder and 0 gets four. A larger count is padded to a multiple of 8: 10
        // gets six, making 16.
        if (spicesList.size() <= 4) {
            int lastNum = spicesList.size() == 4 ? 0 : 4 - spicesList.size() % 4;
            for (int i = 0; i < lastNum; i++) {
                spicesList.add(new HomeSpicesBean("", true));
            }
        } else {
            if (spicesList.size() % 8 != 0) {
                int lastNum = 8 - spicesList.size() % 8;
                for (int i = 0; i < lastNum; i++) {
                    spicesList.add(new HomeSpicesBean("", true));
                }
            }
        }
        ViewGroup.LayoutParams lp = spicesViewPager.getLayoutParams();
        // The spices pager height is fixed at 218dp.
        lp.height = DisplayUtil.dip2px(mActivity, 218);
        spicesViewPager.setLayoutParams(lp);

        // The old pages, dots and selection are discarded before rebuilding, so repeated loads do
        // not add duplicates.
        spicesFragments.clear();
        spicesIndexs.clear();
        spicesIndex = 0;
        llIndicatorSpices.removeAllViews();

        // Number of pages is the size divided by 8, rounded up: 16 gives 2 pages, and 4 gives 1
        // because 4 % 8 is 4, so 0 + 1.
        for (int i = 0; i < (spicesList.size() % 8 == 0 ? spicesList.size() / 8 : spicesList.size() / 8 + 1); i++) {
            // Each page receives the whole padded list and its 1-based page number. Only the first
            // dot starts selected.
            spicesFragments.add(HomeSpicesFragment.newInstance(spicesList, i + 1));
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_spices_index, null, false);
            ImageView ivPoint = view.findViewById(R.id.view);
            ivPoint.setSelected(i == 0);
            spicesIndexs.add(ivPoint);
            llIndicatorSpices.addView(view);
        }
        spicesAdapter.notifyDataSetChanged();
        // Widths are set after the dots are added to the layout, so each has layout params to
        // change: 14dp for the selected first dot, 16dp for the rest.
        for (int i = 0; i < spicesIndexs.size(); i++) {
            ViewGroup.LayoutParams lp1 = spicesIndexs.get(i).getLayoutParams();
            lp1.width = DisplayUtil.dip2px(mActivity, i == 0 ? 14 : 16);
            spicesIndexs.get(i).setLayoutParams(lp1);
        }
        // The module list is requested next.
        mPresenter.getHomeModel();
    }

    @Override
    public void getHomeModelSucc(List<HomeModelBean> list) {
        modelBeanList.clear();
        modelBeanList.addAll(list);
        if (modelBeanList.size() > 0) {
            mPresenter.getNewGoodsList(modelBeanList.get(0).getId());
        }
    }

    @Override
    public void getGoodsListSucc(List<GoodsBean> list) {
        if (list != null) {
            if (clean) {
                topGoods.clear();
            }
            topGoods.addAll(list);
            topGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAddressSucc(List<AddressBean> list) {
        if (list != null) {
            for (AddressBean bean : list) {
                if (bean.getIsDefault().equals("ENABLE")) {
                    tvLocation.setText(bean.getAddress());
                    MyApplication.getInstances().setLatitude(bean.getLatitude());
                    MyApplication.getInstances().setLongtitude(bean.getLongitude());
                }
            }
        } else {
            tvLocation.setText("定位中...");
            initLocation();
        }
    }

    @Override
    public void getAddressFail(String msg) {
        shortToast(msg);
        initLocation();
    }

    @Override
    public void getNewGoodsSucc(List<GoodsBean> list) {
        newGoods.clear();
        newGoods.addAll(list);
        newGoodsAdapter.notifyDataSetChanged();
        if (modelBeanList.size() > 1) {
            clean = true;
            pageNum = 1;
            mPresenter.getModelGoodsList(modelBeanList.get(1).getId(), clean, pageNum, smartRefreshLayout);
        } else {
            dismissload();
        }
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
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        shortToast(connectionResult.getResolution() + "");
    }

    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_ADD_CAR", "ACTION_MAKE_ORDER_FROM_CAR", "ACTION_JOIN_SPELL", "ACTION_CANCEL_SPELL"};
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_ADD_CAR".equals(intent.getAction())||"ACTION_MAKE_ORDER_FROM_CAR".equals(intent.getAction())) {
            mPresenter.getHomeModel();
        } else if ("ACTION_JOIN_SPELL".equals(intent.getAction())) {
            tvCanelSpell.setVisibility(View.GONE);
            tvSpell.setVisibility(View.GONE);
        } else if ("ACTION_CANCEL_SPELL".equals(intent.getAction())) {
            tvCanelSpell.setVisibility(View.GONE);
            tvSpell.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pending auto-advance messages are removed, so the handler stops moving the carousel once
        // the fragment is destroyed.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2000&&data.hasExtra("location")) {
            tvLocation.setText(data.getStringExtra("location"));
            mActivity.sendBroadcast(new Intent("ACTION_CHANGE_ADDRESS"));
        }
    }
}
