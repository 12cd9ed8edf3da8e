/*
 * Lists the user's recharge history and lets a row either show its uploaded image or resume
 * payment for that order. Pull-to-refresh, started once by autoRefresh, asks ChargePresenter for
 * the history. The history arrives in getCorHistorySucc and replaces mList. Resuming stores the
 * tapped row in cornHistoryBean and requests pay info; getChargeOrderPayInfoSucc then picks Alipay
 * or WeChat by that row's pay type. Alipay runs on a worker thread and reports back through
 * mHandler, which broadcasts success or failure.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.ChargeHistoryAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.ben.EmailBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.ChargePresenter;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.ChargeView;

public class ChargeHistoryActivity extends BaseActivity<ChargePresenter, BaseModel>
    implements IOnItemClick<CornHistoryBean>, ChargeView{

  @BindView(R.id.title_name_view)
  TextView titleNameView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.clNoData)
  ConstraintLayout clNoData;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  private ChargeHistoryAdapter chargeAdapter;
  /**
   * The row from the last onItemClick. getChargeOrderPayInfoSucc reads its pay type, so it must be
   * set before pay info is requested.
   */
  private CornHistoryBean cornHistoryBean;
  private List<CornHistoryBean> mList=new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_charge_history;
  }

  @Override
  protected void bindViewAndModel() {
    mPresenter.bindModeAndView(mModel,this);
  }

  @Override
  protected void initEveryOne() {
    setDefaultBar();
    titleNameView.setText("账单记录");
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCornHistoryList();
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {

      }
    });
    // Only pull-to-refresh is used; the load-more callback is left empty.
    smartRefreshLayout.setEnableLoadMore(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    chargeAdapter = new ChargeHistoryAdapter(this, mList, this);
    recyclerView.setAdapter(chargeAdapter);
    smartRefreshLayout.autoRefresh();
  }

  @Override
  protected void addListener() {

  }

  /**
   * Created with the activity on the main thread, so handleMessage runs there and may touch views
   * and show toasts.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Clears the loading state, including the refresh spinner, before each message is handled.
      dismissLoading();
      switch (msg.what) {
        case SDK_PAY_FLAG://支付宝
          // msg.obj is the result map that payForAli posts; PayResult reads the status and result
          // fields from it.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();

          // ACTION_CHARGE_SUCC is broadcast only for status "9000". Any other status, including
          // null, sends ACTION_CHARGE_FAIL.
          if (TextUtils.equals(resultStatus, "9000")) {
            sendBroadcast(new Intent("ACTION_CHARGE_SUCC"));
            // 判断resultStatus 为9000则代表支付成功
            shortToast("支付成功");
          } else {
            sendBroadcast(new Intent("ACTION_CHARGE_FAIL"));
            shortToast("支付失败...");
            // 判断resultStatus 为非9000则代表可能支付失败

          }
          break;
        // A message with what 1 asks the presenter to reload the user info.
        case 1:
          mPresenter.getUserInfo();
          break;
        default:
          break;

      }
    }
  };

  @OnClick(R.id.left_but_view)
  public void onClick() {
    finish();
  }

  @Override
  public void onItemClick(int position, int action, CornHistoryBean cornHistoryBean) {//0 显示配送员  1 继续支付
    // The row is stored for every action, including ones the switch ignores, so a later pay-info
    // reply always refers to the last tapped row.
    this.cornHistoryBean=cornHistoryBean;
    switch (action){
      case 0:
        // An empty or null image path stops here with a toast, before any preview address is
        // built.
        if (TextUtils.isEmpty(cornHistoryBean.getRechargeOrder().getImg())) {
          shortToast("未上传配送员图片");
          return;
        }
        List<String> list = new ArrayList<>();
        // The address is HttpConstants.BASE_IMAGE followed by the stored path, and the preview
        // opens at index 0 of this one-item list.
        list.add(HttpConstants.BASE_IMAGE + cornHistoryBean.getRechargeOrder().getImg());
        PictureConfig pictureConfig = new PictureConfig.Builder()
            .setListData((ArrayList<String>) list)
            .setPosition(0)
            .setDownloadPath("sxmarket")
            .setIsShowNumber(false)
            .setIsFromFile(true)
            .needDownload(true)
            .setPlaceHolder(R.mipmap.ic_default_375)
            .build();
        pictureConfig.gotoActivity(this, pictureConfig);
        break;
      case 1:
        // Sends the row's own pay type and recharge id; getChargeOrderPayInfoSucc later switches
        // on that same pay type.
        Map<String, String> map=new HashMap<>();
        map.put("payType", cornHistoryBean.getRechargeOrder().getPayType());
        map.put("rechargeOrderId",cornHistoryBean.getRechargeId());
        mPresenter.getChargeOrderInfo(map);
        break;
    }
  }

  @Override
  public void getChargeOrderPayInfoSucc(PayInfoBean payInfoBean) {
    // A null payInfoBean does nothing in either branch, and any other pay type is ignored.
    switch (cornHistoryBean.getRechargeOrder().getPayType()) {
      case "ALIPAY":
        if (payInfoBean != null) {
          dismissload();
          // The JSON string is handed unchanged to PayTask.payV2 on the worker thread.
          final String orderInfo = payInfoBean.getJsonString();
          payForAli(orderInfo);
        }
        return;
      case "WXPAY":
        if (payInfoBean != null) {
          dismissload();
          // The request is built only if the WeChat app is installed.
          boolean isPaySupported = MyApplication.getInstances().getIwxapi().isWXAppInstalled();
          if (isPaySupported) {
            PayReq request = new PayReq();
            request.appId = payInfoBean.getWxOrderPayBean().getAppid();
            request.partnerId = payInfoBean.getWxOrderPayBean().getPartnerid();
            request.prepayId = payInfoBean.getWxOrderPayBean().getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payInfoBean.getWxOrderPayBean().getNoncestr();
            request.timeStamp = "" + payInfoBean.getWxOrderPayBean().getTimestamp();
            request.sign = payInfoBean.getWxOrderPayBean().getSign();
            // Sets the pay type on WXPayResultUti before sendReq hands the request to WeChat.
            WXPayResultUti.getInstance().setPayType(1);
            MyApplication.getInstances().getIwxapi().sendReq(request);
          } else {
            Toast.makeText(this, "未安装微信", Toast.LENGTH_LONG).show();
          }
        }
        return;
      default:
        return;
    }
  }
  /**
   * Differs from the what value 1 used for user info, so handleMessage can tell Alipay results
   * apart.
   */
  private static final int SDK_PAY_FLAG = 2;
  /**
   * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map returns to
   * the main thread through mHandler, which dismisses the loading shown here.
   */
  private void payForAli(final String params) {
    changeLoad("支付中...");
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(mActivity);
        Map<String, String> result = alipay.payV2(params, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public void getUnPayOrderInfoSucc(PayInfoBean payInfoBean) {

  }

  @Override
  public void getChargeListSucc(List<ChargeListBean> list) {

  }

  @Override
  public void getChargeIdSucc(String id) {

  }

  @Override
  public void getCorHistorySucc(List<CornHistoryBean> list) {
    smartRefreshLayout.finishRefresh();
    // A null list keeps the current rows, while an empty list clears them.
    if (list!=null){
      mList.clear();
      mList.addAll(list);
      chargeAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void getUnPayOrderListSucc(List<CornHistoryBean> list) {

  }

  @Override
  public void getUserInfoSucc(UserInfoBean data) {

  }

  @Override
  public void getEmailSucc(EmailBean emailBean) {

  }

  @Override
  public void getExchangeSucc(Double exchangeRate) {

  }

  @Override
  public void showLoading(int code, String msg) {
    changeLoad(msg);
  }

  /**
   * Also stops the refresh spinner, so the spinner ends whenever dismissLoading is called,
   * including from mHandler.
   */
  @Override
  public void dismissLoading() {
    dismissload();
    smartRefreshLayout.finishRefresh();
  }

  @Override
  public void httpError(String msg) {
    shortToast(msg);
  }
}
