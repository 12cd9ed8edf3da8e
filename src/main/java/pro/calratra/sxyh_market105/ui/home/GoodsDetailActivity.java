/*
 * Shows one product's detail page: it loads the product by the "id" extra through the presenter,
 * then fills the banner, name, price-with-unit line, parameter rows and an HTML description. The
 * buy, add-to-cart and spec buttons all open one spec popup; its spec map is fetched once from the
 * presenter, and flags record which button asked, so the async callback can open the matching
 * popup variant. A scroll listener fades between the transparent and white title bars and keeps
 * the two guide tabs in step with what is on screen. Sharing fetches a thumbnail on a worker
 * thread, then sends a webpage message through the WeChat open SDK from the main-thread handler.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.GoodsBannePagerAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsParaBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.presenter.GoodsDetailPresenter;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.GetImageUtil;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.GoodsDetailView;
import pro.calratra.sxyh_market105.widget.MyViewPager;
import pro.calratra.sxyh_market105.widget.ObservableScrollView;
import pro.calratra.sxyh_market105.widget.pop.ChooseSharePopupWindow;
import pro.calratra.sxyh_market105.widget.pop.GoodsSpicesPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.KefuPopupWindow;

/**
 * Detail screen that acts as the presenter's view callback, the spec popup's selection listener
 * and the share popup's listener.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter, BaseModel> implements GoodsDetailView, GoodsSpicesPopupWindow.OnSpicesSelectListener, ChooseSharePopupWindow.OnShareSelectListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.tvDetail2)
    TextView tvDetail2;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    TextView tvSuitPeople;
    @BindView(R.id.clWhiteTitle)
    ConstraintLayout clWhiteTitle;
    @BindView(R.id.tvSaleCount)
    TextView tvSaleCount;
    @BindView(R.id.tvDetailGuide)
    TextView tvDetailGuide;
    @BindView(R.id.tvGoodsGuide)
    TextView tvGoodsGuide;
    @BindView(R.id.vDetail)
    View vDetail;
    @BindView(R.id.vGoods)
    View vGoods;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    private GoodsBannePagerAdapter pagerAdapter;
    /**
     * Same list instance handed to pagerAdapter in addListener, so it is cleared and refilled in
     * place and the adapter is then notified rather than replaced.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Null until getDetailSucc runs; the click handlers for spec, cart and buy stop early while it
     * is null.
     */
    private GoodsDetailBean detailBean;
    /**
     * Created in getDetailSucc, so spec popups can only be shown after the detail has loaded.
     */
    private GoodsSpicesPopupWindow goodsSpicesPopupWindow;
    private List<GoodsSpecBean> goodsSpecBeans = new ArrayList<>();

    //存储每个规格对应的数据
    private Map<String, List<GoodsSpecBean>> allGoodsSpicesMap = new HashMap<>();
    /**
     * Set to true when the fetched spec list contains a "切块" or "宰杀" entry; those entries are kept
     * out of allGoodsSpicesMap and signalled to the popup through these flags instead.
     */
    private boolean showCut = false;
    private boolean showSluaght =false;
    private KefuPopupWindow kefuPopupWindow;
    /**
     * Together with isType, records which button started a spec fetch so getSpecListSucc can pick
     * show, show2 or show4 once the async result arrives.
     */
    private boolean addCar=false;
    private boolean isType =false;
    private ChooseSharePopupWindow sharePopupWindow;
    /**
     * Written by the share worker thread and read in shareDetailByWx; a null value makes the share
     * use the app logo as its thumbnail.
     */
    private Bitmap bitmap;

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
        scrollView.setScrollViewChangeListener(new ObservableScrollView.ScrollViewChangeListener() {
            @Override
            public void onScrolledChange(int l, int t, int oldl, int oldt) {
                // Fades over the first 100dp of scrolling: at half of 100dp in pixels the white
                // title alpha is 0.5 and the back and share icons are 0.5; Math.max keeps the icon
                // alpha from going below 0 further down the page.
                int scrollY = Math.abs(scrollView.getScrollY());
                Log.e("wt", scrollY + "---" + DisplayUtil.dip2px(mActivity, 100));
                clWhiteTitle.setAlpha(scrollY / (float) DisplayUtil.dip2px(mActivity, 100));
                ivBack.setAlpha(Math.max(0, 1 - (scrollY / (float) DisplayUtil.dip2px(mActivity, 100))));
                ivShare.setAlpha(Math.max(0, 1 - (scrollY / (float) DisplayUtil.dip2px(mActivity, 100))));
                // Bolds the detail tab while any part of the detail title or the web description
                // is on screen, and the goods tab otherwise.
                if (isVisible()) {
                    vDetail.setVisibility(View.VISIBLE);
                    vGoods.setVisibility(View.GONE);
                    tvDetailGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvGoodsGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    tvGoodsGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDetailGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    vDetail.setVisibility(View.GONE);
                    vGoods.setVisibility(View.VISIBLE);
                }
            }
        });
        //设置banner适配器
        pagerAdapter = new GoodsBannePagerAdapter(this, imageList);
        // Adapter is bound to the still-empty imageList; getDetailSucc fills that list later.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns true when any part of tvDetail2 or webView lies inside the window;
     * getLocalVisibleRect overwrites each full-window Rect with the visible part and returns
     * whether one exists.
     */
    public boolean isVisible() {
        Rect rect = new Rect(0, 0, DisplayUtil.getWindowWidth(this), DisplayUtil.getWindowHeight(this));
        int[] loc = new int[2];
        tvDetail2.getLocationInWindow(loc);
        Rect wvRect = new Rect(0, 0, DisplayUtil.getWindowWidth(this), DisplayUtil.getWindowHeight(this));
        int[] wvLoc = new int[2];
        webView.getLocationInWindow(wvLoc);
        return tvDetail2.getLocalVisibleRect(rect) || webView.getLocalVisibleRect(wvRect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initEveryOne() {
        // Applies the navigation-bar layout adjustment only on devices reported to have one.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        setDefaultBar();

        // Starts the async detail request; the result arrives in getDetailSucc, or in httpError on
        // failure.
        mPresenter.getGoodsDetail(getIntent().getStringExtra("id"));
        kefuPopupWindow = new KefuPopupWindow(this);
        sharePopupWindow=new ChooseSharePopupWindow(this,this);
    }

    /**
     * Visitors who tap share, spec, customer service, add-to-cart or buy are sent to LoginActivity
     * instead; back, the guide tabs and the black title icons work for everyone.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ivShareBlack, R.id.ivBackBlack, R.id.tvAddCar, R.id.tvBuy, R.id.tvDetailGuide, R.id.tvGoodsGuide, R.id.tvTypeGuide, R.id.tvKefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ivBackBlack:
                finish();
                break;
            case R.id.iv_share:
            case R.id.ivShareBlack:
                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    sharePopupWindow.show("");
                }
                break;
            case R.id.tvTypeGuide:
                if(MyApplication.getInstances().isVisitor()){
                    starActivity(LoginActivity.class);
                }else {
                    // Flag set before the null check, so a tap before the detail loads still
                    // changes the pending mode.
                    isType=true;
                    if (detailBean == null) {
                        break;
                    }
                    // An empty map means specs were not fetched yet, so the presenter is asked and
                    // getSpecListSucc opens the popup. A spec list made only of the two flag
                    // entries also leaves the map empty, so every tap fetches again.
                    if(allGoodsSpicesMap.size()==0) {
                        mPresenter.getSpecesBySpu(detailBean.getId());
                    }else {
                        goodsSpicesPopupWindow.show4(allGoodsSpicesMap,showCut,showSluaght);
                    }
                }
                break;
            case R.id.tvKefu:
                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                }

                break;
            case R.id.tvAddCar:
                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    // addCar=true with isType=false makes getSpecListSucc open the cart variant
                    // show2.
                    addCar=true;
                    isType=false;
                    if (detailBean == null) {
                        break;
                    }
                    if (allGoodsSpicesMap.size() == 0) {
                        mPresenter.getSpecesBySpu(detailBean.getId());
                    } else {
                        goodsSpicesPopupWindow.show2(allGoodsSpicesMap,showCut,showSluaght);
                    }
                }
                break;
            case R.id.tvBuy:
                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    // Both flags false choose the plain buy variant show in getSpecListSucc.
                    addCar=false;
                    isType=false;
                    if (detailBean == null) {
                        break;
                    }
                    if (allGoodsSpicesMap.size() == 0) {
                        mPresenter.getSpecesBySpu(detailBean.getId());
                    } else {
                        goodsSpicesPopupWindow.show(allGoodsSpicesMap,showCut,showSluaght);
                    }
                }
                break;
            case R.id.tvDetailGuide:
                vDetail.setVisibility(View.VISIBLE);
                vGoods.setVisibility(View.GONE);
                tvDetailGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvGoodsGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Scrolls to a fixed offset of 650 + 217 = 867dp, converted to pixels, where the
                // detail section is expected to begin.
                scrollView.smoothScrollTo(0, DisplayUtil.dip2px(this, 650 + 217));
                break;
            case R.id.tvGoodsGuide:
                vDetail.setVisibility(View.GONE);
                vGoods.setVisibility(View.VISIBLE);
                tvDetailGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvGoodsGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                scrollView.smoothScrollTo(0, DisplayUtil.dip2px(this, 0));
                break;
            default:
                break;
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
    public void httpError(String err) {
        shortToast(err);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getDetailSucc(GoodsDetailBean data) {
        detailBean = data;
        goodsSpicesPopupWindow = new GoodsSpicesPopupWindow(this, detailBean,this);
        goodsSpicesPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvName.setText(data.getName());
        tvDes.setText(data.getIntroduction());
        tvSaleCount.setText("");
        StringBuilder builder = new StringBuilder();
        // Builds the unit text from specMin. For example, one bean with content "1kg" and another
        // whose descs is "切块" give "1kg,切块", because the two special descs values are shown as
        // their descs rather than their content.
        if (data.getSpecMin() != null) {
            for (GoodsSpecBean bean : data.getSpecMin()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                if(bean.getDescs().equals("宰杀")||bean.getDescs().equals("切块")) {
                    builder.append(bean.getDescs());
                }else {
                    builder.append(bean.getContent());
                }
            }
        }
        // Price becomes "₱" + price + "/" + unit, for example "₱12/1kg,切块"; the "/1kg,切块" part is
        // passed separately so the span helper can style it apart from the price.
        tvPrice.setText(SpannerableTextUtil.getInstance().getGoodsPriceSpan("₱" + data.getPrice() + "/" + builder.toString(), "/" + builder.toString()));
        // Cleared first so loading the detail again does not duplicate the parameter rows.
        llDetail.removeAllViews();
        if (data.getParas() != null && data.getParas().size() > 0) {
            for (GoodsParaBean bean : data.getParas()) {
                // One inflated row per parameter, showing its name as the title and its options as
                // the value.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_goods_param, null, false);
                TextView tvTitle = inflate.findViewById(R.id.tvTitle);
                TextView tvValue = inflate.findViewById(R.id.tvValue);
                tvTitle.setText(bean.getName());
                tvValue.setText(bean.getOptions());
                llDetail.addView(inflate);
            }
        }
        imageList.clear();
        // Images arrive as one comma-separated string, so each piece becomes one banner page; an
        // empty string hides the banner.
        if (!TextUtils.isEmpty(data.getImages())) {
            viewPager.setVisibility(View.VISIBLE);
            String[] image = data.getImages().split(",");
            for (String s : image) {
                imageList.add(s);
            }
            pagerAdapter.notifyDataSetChanged();
        } else {
            viewPager.setVisibility(View.GONE);
        }

        // The description may come as a quoted, escaped string. One leading and one trailing quote
        // are stripped and each \" becomes ", so "\"<p class=\\\"a\\\">\"" turns into <p
        // class="a">.
        if (!TextUtils.isEmpty(data.getDescription())) {
            String str = data.getDescription();
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            Log.e("wt", str);
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
            Log.e("wt", str);
            String html = str.replace("\\\"", "\"");
            Log.e("wt999", html);
            // Wrapped by getHtmlData so images fit the screen width, and loaded as UTF-8 HTML with
            // a null base URL.
            webView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);
        }
        // Callers can pass addCar=true to open the add-to-cart flow as soon as the detail is
        // shown.
        if (getIntent().getBooleanExtra("addCar", false)) {
            onViewClicked(tvAddCar);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getSpecListSucc(List<GoodsSpecBean> data) {
        allGoodsSpicesMap.clear();
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getDescs().equals("切块")){
                showCut=true;
            }else if(data.get(i).getDescs().equals("宰杀")){
                showSluaght =true;
            }else {
                if (allGoodsSpicesMap.containsKey(data.get(i).getDescs())) {
                    allGoodsSpicesMap.get(data.get(i).getDescs()).add(data.get(i));
                } else {
                    List<GoodsSpecBean> list = new ArrayList<>();
                    list.add(data.get(i));
                    allGoodsSpicesMap.put(data.get(i).getDescs(), list);
                }
            }
        }
        // isType takes priority over addCar, so a spec-guide tap always opens show4.
        if(!isType) {
            if (addCar) {
                goodsSpicesPopupWindow.show2(allGoodsSpicesMap, showCut,showSluaght);
            } else {
                goodsSpicesPopupWindow.show(allGoodsSpicesMap, showCut,showSluaght);
            }
        }else {
            goodsSpicesPopupWindow.show4(allGoodsSpicesMap, showCut,showSluaght);
        }
    }

    @Override
    public void addCarSucc() {
        shortToast("添加成功");
        // Announces the cart change with the "ACTION_ADD_CAR" broadcast after the success toast.
        sendBroadcast(new Intent("ACTION_ADD_CAR"));
    }


    /**
     * 将html文本内容中包含img标签的图片，宽度变为屏幕宽度，高度根据宽度比例自适应
     **/
    private String getHtmlData(String bodyHTML) {
        // Besides scaling images, the style removes top and bottom margins from paragraphs, and
        // the body is given zero margin and padding so the content touches the WebView edges.
        String head = "<html><header><style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} " +
                "p{margin-top:0 !important;margin-bottom:0 !important;}</style></header>";
        return head + "<body style='margin:0;padding:0'>" + bodyHTML + "</body></html>";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the customer-service popup is open, back closes only that popup and the activity
        // stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && kefuPopupWindow.isShowing()) {
            kefuPopupWindow.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 规格选多个
     *
     * @param count  个数
     * @param specId 规格ID
     * @param toCart 是否加入购物车
     */
    @Override
    public void onSpicesSelect(int count, String specId,String specName, boolean toCart) {
        // The cart path sends quantity, the chosen spec id and the product id to the presenter,
        // and the result comes back through addCarSucc; otherwise it opens an order screen.
        if (toCart) {
            Map<String, String> map = new HashMap<>();
            map.put("quantity", count + "");
            map.put("specIds", specId);
            map.put("spuId", detailBean.getId());
            mPresenter.addCar(map);
        } else {
            //判断加入拼团
            if (TextUtils.isEmpty(MyApplication.getInstances().getSpellId())) {
                // A non-empty spell id kept in the application routes to JoinSpellOrderActivity;
                // both screens get the same bean, spec id, count and spec name extras.
                starActivity(OrderConfirmActivity.class, "bean", detailBean, "specId", specId, "goodsCount", count,"specStr",specName);
            } else {
                starActivity(JoinSpellOrderActivity.class, "bean", detailBean, "specId", specId, "goodsCount", count,"specStr",specName);
            }
        }
    }

    /**
     *分享
     * @param i  0微信好友
     */
    @Override
    public void onShareSelect(int i, String data) {
        //0微信好友
        if(i==0 && detailBean != null){
            // Only option 0 is handled, and only once the detail has loaded. The thumbnail is
            // downloaded off the main thread, then message 0 sends control back to mHandler.
            changeLoad("准备分享中...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmap = GetImageUtil.getInstance().getBitMBitmap(HttpConstants.BASE_IMAGE + detailBean.getImage());
                    Log.e("wt",""+ (bitmap==null)+"四则="+(bitmap==null?0:bitmap.getByteCount()));
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }

    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there.
     * Every message, whatever its what value, closes the loading dialog and sends the share.
     */
    private Handler   mHandler=new Handler(){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            shareDetailByWx();
        }
    };

    /**
     * 微信中分享商品详情
     */
    private void shareDetailByWx() {
        //创建WXWebpageObject对象， 用于封装所要分享的内容到Data段
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is SHARE_GOODS_DETAIL followed by the product id; the title is the
        // product name.
        webpage.webpageUrl = HttpConstants.SHARE_GOODS_DETAIL+detailBean.getId();
        //通过源文件的webpage对象来创建一个目标msg
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = detailBean.getName();
        msg.description = "我在菲鲜生发现一个宝贝";
        //缩略图，图片获取失败时使用应用图标
        msg.setThumbImage(bitmap==null?BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo):bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction tag attached to the request so the SDK's reply can be matched to it.
        req.transaction = "webpage";
        //封装给微信API的信息
        req.message = msg;
        //在微信“好友”处显示用“WXSceneSession”
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Sent through the IWXAPI instance held by the application.
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }
}
