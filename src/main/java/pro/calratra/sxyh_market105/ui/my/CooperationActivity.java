/*
 * Shows a customer-service phone number and mail address, and lets the user dial that number. On
 * init the presenter is asked for the contacts, and its reply arrives in getEmailSucc, which fills
 * the two text views; the other ChargeView callbacks are left empty here. On API 23 and above,
 * tapping the call view first runs a CALL_PHONE runtime check. The dialer then opens either right
 * away or once onRequestPermissionsResult sees the grant for request code 100. The number dialed
 * is always read back from tvKefuNumber, and the call tap does nothing while that view's text is
 * empty.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.ben.EmailBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.presenter.ChargePresenter;
import pro.calratra.sxyh_market105.view.ChargeView;

/*
    说明:合作洽谈
*/
public class CooperationActivity extends BaseActivity<ChargePresenter, BaseModel>
        implements ChargeView {


    @BindView(R.id.tvKefuNumber)
    TextView tvKefuNumber;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.title_name_view)
    TextView titleNameView;


    @Override
    protected void bindViewAndModel() {
        // Hands the presenter the model and this view, so presenter results come back through the
        // ChargeView methods below.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("合作洽谈");
        // The reply lands in getEmailSucc; until then tvKefuNumber keeps its layout text.
        mPresenter.getEmialAndPhone();
    }

    @Override
    public void getChargeIdSucc(String data) {

    }

    @Override
    public void getChargeOrderPayInfoSucc(PayInfoBean bean) {

    }

    @Override
    public void getChargeListSucc(List<ChargeListBean> list) {

    }

    @Override
    public void getExchangeSucc(Double num) {

    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {

    }

    @Override
    public void getUnPayOrderListSucc(List<CornHistoryBean> list) {

    }

    @Override
    public void getUnPayOrderInfoSucc(PayInfoBean bean) {

    }

    @Override
    public void getCorHistorySucc(List<CornHistoryBean> list) {

    }

    @Override
    public void getEmailSucc(EmailBean bean) {
        // A null reply leaves both views unchanged, so an empty number keeps the call tap inert.
        if (bean != null) {
            tvKefuNumber.setText(bean.getHot());
            tvMail.setText(bean.getMail());
        }
    }

    @OnClick({R.id.left_but_view, R.id.tvCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvCall:
                // Blocks dialing before the number has arrived; without it the dialer would get a
                // bare "tel:" URI.
                if (!TextUtils.isEmpty(tvKefuNumber.getText().toString())) {
                    permissionCheck();
                }
                break;
        }
    }

    /***
     * 权限检查
     */
    private void permissionCheck() {
        // Below API 23 the permission is granted at install time, so the dialer opens straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isGranded = true;
            String[] per = {Manifest.permission.CALL_PHONE};
            for (int i = 0; i < per.length; i++) {
                if (ContextCompat.checkSelfPermission(mActivity, per[i]) != PackageManager.PERMISSION_GRANTED) {
                    isGranded = false;
                }
            }
            if (!isGranded) {
                // When isRunning() reports false, the tap is dropped without a prompt.
                if (isRunning()) {
                    // The 100 must match the requestCode checked in onRequestPermissionsResult, or
                    // a grant would never lead to dialing.
                    ActivityCompat.requestPermissions(mActivity, per, 100);
                }
            } else {
                chooseImage();
            }
        } else {
            chooseImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] per,
                                           int[] result) {
        super.onRequestPermissionsResult(requestCode, per, result);
        // Other request codes only reach the super call.
        if (requestCode == 100) {
            boolean isGranded = true;
            // per and result are parallel arrays, and any non-granted entry blocks dialing. The
            // log joins index and name, so a denial logs "0android.permission.CALL_PHONE". If the
            // request is cancelled, both arrays are empty, the flag stays true and the dialer
            // opens.
            for (int i = 0; i < per.length; i++) {
                if (result[i] != PackageManager.PERMISSION_GRANTED) {
                    isGranded = false;
                    Log.e("权限错误》》》》", i + per[i]);
                }
            }
            if (!isGranded) {
                shortToast("请同意权限！");
            } else {
                chooseImage();
            }
        }
    }

    private void chooseImage() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. For example, text "12345" becomes "tel:12345".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tvKefuNumber.getText().toString());
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The presenter's loading and error hooks map to BaseActivity's dialog and toast helpers; the
     * number argument is not used.
     */
    @Override
    public void showLoading(int number, String msg) {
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
}
