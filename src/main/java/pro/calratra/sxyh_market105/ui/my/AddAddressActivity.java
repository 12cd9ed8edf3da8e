/*
 * Collects a new delivery address (contact person, phone with dialing code, a place picked on
 * another screen, house detail, an optional photo and a default flag) and submits it through
 * MyAddressPresenter. Submitting is a chain of callbacks. The commit click validates the form and
 * asks the presenter to verify the SMS code. On vetifySucc, with no photo the centre popup is
 * shown and its dismissal calls applyAddAddress; with a photo the image is uploaded first and
 * uploadSucc calls applyAddAddress with the returned URL. Picker results arrive in
 * onActivityResult under request codes 1000, 100 and 111 and fill the shared fields the submission
 * reads.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.GooglePlaceListBean;
import pro.calratra.sxyh_market105.ben.VerifyCodeBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.presenter.MyAddressPresenter;
import pro.calratra.sxyh_market105.util.AndroidQImageUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.MyImageEngine;
import pro.calratra.sxyh_market105.view.MyAddressView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;

/**
 * Implements PopupWindow.OnDismissListener so that closing the centre popup continues the no-photo
 * submission path.
 */
public class AddAddressActivity extends BaseActivity<MyAddressPresenter, BaseModel> implements MyAddressView, PopupWindow.OnDismissListener {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.etPerson)
    EditText etPerson;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAddress2)
    TextView tvAddress2;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    @BindView(R.id.ivCover)
    SimpleDraweeView ivCover;
    @BindView(R.id.switchDefault)
    Switch switchDefault;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etCode)
    TextView etCode;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivPhotoDelete)
    ImageView ivPhotoDelete;
    /**
     * Seconds left on the resend countdown; getCodeSucc resets it to 60 and each handler tick
     * decrements it after displaying it.
     */
    private int leftTime = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_address;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
        // centerPopupWindowWindow is only assigned in initEveryOne, so this needs that method to
        // have run first, or the call throws NullPointerException.
        centerPopupWindowWindow.setOnDismissListener(this);
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("新增收货地址");
        // The popup's dismissal is the only route to applyAddAddress when no photo was picked.
        centerPopupWindowWindow=new CenterPopupWindowWindow(this);
        // The delete icon stays hidden until an image comes back from the picker.
        ivPhotoDelete.setVisibility(View.GONE);
    }

    /**
     * One handler for every bound click; it branches on the clicked view's id.
     */
    @OnClick({R.id.left_but_view, R.id.tvAddress2, R.id.tvDefault, R.id.tvCommit, R.id.tvGetCode, R.id.tvAddress, R.id.tvPhone, R.id.ivPhotoDelete, R.id.ivCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCover:
                permissionCheck();
                break;
            case R.id.ivPhotoDelete:
                // Resets the cover and clears both imagePath and imageUrl, so vetifySucc takes the
                // popup path and applyAddAddress leaves takeImg unset.
                ivCover.setActualImageResource(R.mipmap.ic_add_image);
                imagePath = null;
                imageUrl = "";
                ivPhotoDelete.setVisibility(View.GONE);
                break;
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvPhone:
                // Request code 111 is the branch in onActivityResult that reads the chosen
                // country.
                startActivityForResult(new Intent(mActivity, PickActivity.class),111);
                break;
            case R.id.tvCommit:
                // The checks run in order and the first failure shows a toast and returns, so
                // nothing is sent until every one passes.
                if (TextUtils.isEmpty(etPerson.getText().toString())) {
                    shortToast("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    shortToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
                    shortToast("请输入详细地址");
                    return;
                }
                // placeListBean is set only by the place picker result; applyAddAddress
                // dereferences it, so this check must stay ahead of submission.
                if (placeListBean == null) {
                    shortToast("请选择地址");
                    return;
                }

                if (TextUtils.isEmpty(areaCode)) {
                    shortToast("请选择区号");
                    return;
                }

                // captchaId stays empty until getCodeSucc stores the id of a sent code, which
                // forces the user to request a code first.
                if (TextUtils.isEmpty(captchaId)) {
                    shortToast("请获取验证码");
                    return;
                }
                // Pairs the typed code with the stored captcha id; a successful check continues in
                // vetifySucc.
                VerifyCodeBean verifyCodeBean = new VerifyCodeBean();
                verifyCodeBean.setInputCode(etCode.getText().toString());
                verifyCodeBean.setId(captchaId);
                mPresenter.vertifyCode2(verifyCodeBean);

                break;
            case R.id.tvDefault:
                // Tapping the label flips the switch, giving the row a larger hit area.
                switchDefault.setChecked(!switchDefault.isChecked());
                break;
            case R.id.tvAddress:
            case R.id.tvAddress2:
                // The 1000 matches the branch in onActivityResult that reads the "place" extra.
                starActivity(ChooseAddressActivity.class, 1000);
                break;
            case R.id.tvGetCode:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    shortToast("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(areaCode)) {
                    shortToast("请选择区号");
                    return;
                }

                // Until a country is picked this sends the defaults "63" and "PH".
                mPresenter.getCode(etPhone.getText().toString(),areaCode,countryCode);

                break;
        }
    }

    /**
     * Null until a place comes back from the picker; it supplies the address name and coordinates
     * in applyAddAddress.
     */
    private GooglePlaceListBean placeListBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is dereferenced whenever the result is OK. If the "place" extra is absent,
        // placeListBean becomes null and the label keeps its old text, so commit asks for a place
        // again.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            GooglePlaceListBean google = (GooglePlaceListBean) data.getSerializableExtra("place");
            this.placeListBean = google;
            if (google != null) {
                tvAddress2.setText(google.getName());
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                List<Uri> tempList = Matisse.obtainResult(data);
                if (tempList.size() == 1) {
                    ivPhotoDelete.setVisibility(View.VISIBLE);
                    ImagePipelineConfigUtils.setImg(ivCover,tempList.get(0),512,512);
                    imagePath = tempList.get(0);
                }
            }
        }else if(requestCode == 111 && resultCode == RESULT_OK){
            // country.code is numeric and is turned into text. For example, code 63 gives areaCode
            // "63" and the label "+63".
            Country country = Country.fromJson(data.getStringExtra("country"));
            areaCode = country.code + "";
            countryCode = country.locale;
            tvPhone.setText("+"+country.code);
        }
    }


    /**
     * Local URI of the picked image, or null when none is picked. vetifySucc uses it to choose
     * between uploading and showing the popup.
     */
    private Uri imagePath;
    /**
     * Server path returned by the upload; it starts null and is cleared to "" on delete, and both
     * count as empty in applyAddAddress.
     */
    private String imageUrl;

    /**
     * On API 23 and above both record-audio and camera permissions are checked. If either is
     * missing, both are requested under code 100; otherwise the picker opens at once. Below 23 the
     * picker always opens directly.
     */
    private void permissionCheck() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] params = {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA};
            boolean isPer = true;
            for (String temp : params) {
                int result = ContextCompat.checkSelfPermission(mActivity, temp);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isPer = false;
                }
            }
            if (!isPer) {
                // When isRunning() is false the tap does nothing: no request is made and no picker
                // opens.
                if (isRunning()) {
                    ActivityCompat.requestPermissions(mActivity, params, 100);

                }
            } else {
                chooseImage();
            }
        } else {
            chooseImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request in permissionCheck. A single denial shows a toast and skips
        // the picker; the user has to tap the cover again.
        if (requestCode == 100) {
            boolean isAllGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("权限错误》》》》", i + permissions[i]);
                    //只要有一个权限不允许，则不允许。
                    isAllGranted = false;
                }
            }

            //是否所有权限都已经允许
            if (isAllGranted == false) {
                shortToast("请同意权限！");
                return;
            }


            //权限都已允许，打开图片选择
            chooseImage();
        }
    }


    /**
     * Opens the image picker for one image only, with camera capture through the app's file
     * provider authority; the selection returns under request code 100.
     */
    private void chooseImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "pro.calratra.sxyh_market105.fileprovider"))
                .imageEngine(new MyImageEngine())
                .forResult(100);
    }

    @Override
    public void addAddressSucc() {
        shortToast("添加成功");
        Intent intent=new Intent("ACTION_ADD_ADDRESS");
        sendBroadcast(intent);
        finish();
    }



    @Override
    public void getAddressSucc(List<AddressBean> data) {

    }


    @Override
    public void uploadSucc(String path) {
        imageUrl = path;
        applyAddAddress();
    }

    @Override
    public void deleteSucc() {

    }

    @Override
    public void vetifySucc(String result) {
        if(imagePath==null){
            centerPopupWindowWindow.show();
        }else{
            mPresenter.uploadImage(AndroidQImageUtil.getImageGalleryFile(mActivity, AndroidQImageUtil.getBitmapFromUri(mActivity, AndroidQImageUtil.getImageContentUri(mActivity, AndroidQImageUtil.getRealPathFromUriAboveApi19(mActivity, imagePath)))));
        }

    }
    /**
     * Empty until a code is sent; commit refuses to verify while it is empty.
     */
    private String captchaId = "";
    /**
     * Dialing code and country locale used until the country picker returns, and sent both to
     * getCode and with the address.
     */
    private String areaCode = "63";
    private String countryCode = "PH";

    @Override
    public void getCodeSucc(VertifyCodeBean vertifyCodeBean) {
        captchaId = vertifyCodeBean.getId();
        tvGetCode.setEnabled(false);
        leftTime = 60;
        tvGetCode.setText(leftTime-- + "s");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showLoading(int code, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String code) {
        shortToast(code);
    }

    /**
     * Each tick shows leftTime and then decrements it. Trace: the tick that shows "1s" leaves 0,
     * so it stops, restores the label and re-enables the button instead of scheduling another
     * tick.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvGetCode.setText(leftTime-- + "s");
            if (leftTime <= 0) {
                removeCallbacksAndMessages(null);
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                return;
            }
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops queued ticks so none reaches tvGetCode after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private CenterPopupWindowWindow centerPopupWindowWindow;

    @Override
    public void onDismiss() {
        applyAddAddress();
    }

    /**
     * Builds the request from the current form. It needs placeListBean and its geometry to be
     * non-null. The switch maps to "ENABLE" or "DISABLE", and takeImg is set only when an upload
     * path exists.
     */
    private void applyAddAddress(){
        AddressBean addressBean = new AddressBean();
        addressBean.setHouseNumber(etAddressDetail.getText().toString());
        addressBean.setPhone(etPhone.getText().toString());
        addressBean.setAddress(placeListBean.getName());
        addressBean.setLatitude(placeListBean.getGeometry().getLocation().getLat());
        addressBean.setLongitude(placeListBean.getGeometry().getLocation().getLng());
        addressBean.setCountryCode(countryCode);
        addressBean.setAreaCode(areaCode);

        addressBean.setContactPerson(etPerson.getText().toString());
        addressBean.setIsDefault(switchDefault.isChecked()?"ENABLE":"DISABLE");
        if(!TextUtils.isEmpty(imageUrl)){
            addressBean.setTakeImg(imageUrl);
        }
        mPresenter.addAddress(addressBean);

    }
}
