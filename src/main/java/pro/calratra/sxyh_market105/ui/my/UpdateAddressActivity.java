/*
 * Edits one saved delivery address that arrives as the "bean" intent extra: initEveryOne fills the
 * form from it, and the address picker, country-code picker and image picker report back through
 * onActivityResult. Commit validates the form and then, if the phone number changed, verifies the
 * SMS code (vetifySucc). Next comes any image upload (uploadSucc), and last applyAddAddress, which
 * copies the form into addressBean and asks the presenter to update it. addressBean, the isChange
 * flags, captchaId and areaCode/countryCode are shared between these steps. addListener uses the
 * popup and addressBean set in initEveryOne, so it must run after it.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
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
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.presenter.MyAddressPresenter;
import pro.calratra.sxyh_market105.util.AndroidQImageUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.MyImageEngine;
import pro.calratra.sxyh_market105.view.MyAddressView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;

public class UpdateAddressActivity extends BaseActivity<MyAddressPresenter, BaseModel> implements MyAddressView, PopupWindow.OnDismissListener {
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
    @BindView(R.id.groupCode)
    Group groupCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Content Uri of the picked image, set only when the picker returns exactly one item;
     * uploadPickedImage reads it.
     */
    private Uri imagePath;
    /**
     * Set only in onActivityResult; applyAddAddress checks them to decide whether to overwrite the
     * address, coordinates and image.
     */
    private boolean isChangeImage = false, isChangePlace = false;
    /**
     * Non-null whenever isChangePlace is true, because the flag is set only after a null check on
     * this value.
     */
    private GooglePlaceListBean placeListBean;
    private AddressBean addressBean;
    private CenterPopupWindowWindow centerPopupWindowWindow;
    private String imageUrl;
    /**
     * Seconds left before another code can be requested; getCodeSucc resets it and mHandler counts
     * it down once a second.
     */
    private int leftTime = 60;
    /**
     * Stays empty until getCodeSucc stores the server's id, and commit with a changed phone
     * refuses to verify while it is empty.
     */
    private String captchaId = "";
    /**
     * Defaults that initEveryOne replaces with the bean's values and the country picker replaces
     * again.
     */
    private String areaCode = "63";
    private String countryCode = "PH";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
        // Any dismissal of the popup leads to onDismiss, which saves the address.
        centerPopupWindowWindow.setOnDismissListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code-entry group shows only while the typed number differs from the saved
                // one, so typing the original number back hides it again; the saved phone must be
                // non-null.
                if (!addressBean.getPhone().equals(etPhone.getText().toString())) {
                    groupCode.setVisibility(View.VISIBLE);
                } else {
                    groupCode.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initEveryOne() {
        // Everything else in the activity dereferences addressBean, so the extra must be present.
        addressBean = (AddressBean) getIntent().getSerializableExtra("bean");
        setDefaultBar();
        titleNameView.setText("编辑收货地址");
        etPerson.setText(addressBean.getContactPerson());
        etPhone.setText(addressBean.getPhone());
        tvAddress2.setText(addressBean.getAddress());
        areaCode = addressBean.getAreaCode();
        countryCode = addressBean.getCountryCode();
        // The prefix is shown as "+" plus the area code, e.g. area code "63" displays "+63".
        tvPhone.setText("+" + areaCode);
        etAddressDetail.setText(addressBean.getHouseNumber());
        // The stored image path is appended to the image base URL and loaded at 512 by 512.
        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + addressBean.getTakeImg(), 512, 512);
        // Only the exact string "ENABLE" checks the switch; applyAddAddress writes "ENABLE" or
        // "DISABLE" back.
        switchDefault.setChecked(addressBean.getIsDefault().equals("ENABLE") ? true : false);
        // Created here rather than in addListener, which already expects it to exist.
        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
    }

    @OnClick({R.id.left_but_view, R.id.tvAddress2, R.id.ivCover, R.id.tvDelete, R.id.tvDefault, R.id.tvCommit, R.id.tvAddress, R.id.tvGetCode, R.id.tvPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                this.finish();
                break;
            case R.id.tvAddress:
            case R.id.tvAddress2:
                // Request code 1000 is the one onActivityResult reads as a picked place.
                starActivity(ChooseAddressActivity.class, 1000);
                break;
            case R.id.ivCover:
                permissionCheck();
                break;
            case R.id.tvDelete:
                mPresenter.deleteAddress(addressBean.getId());
                break;
            case R.id.tvDefault:
                // Tapping the label toggles the same switch the user can flip directly.
                switchDefault.setChecked(!switchDefault.isChecked());
                break;
            case R.id.tvCommit:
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
                // A new phone number goes through verification. vetifySucc then uploads a newly
                // picked image, if any, before saving, so this branch returns here.
                if (!etPhone.getText().toString().equals(addressBean.getPhone())) {
                    if (TextUtils.isEmpty(captchaId)) {
                        shortToast("请获取验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        shortToast("请输入验证码");
                        return;
                    }
                    VerifyCodeBean verifyCodeBean = new VerifyCodeBean();
                    verifyCodeBean.setInputCode(etCode.getText().toString());
                    verifyCodeBean.setId(captchaId);
                    mPresenter.vertifyCode2(verifyCodeBean);
                    return;
                }
                // Unchanged phone: a newly picked image is uploaded first; with no new image and
                // no stored image the popup is shown, and its dismissal saves; otherwise the
                // address is saved at once.
                if (isChangeImage) {
                    uploadPickedImage();
                } else {
                    if (TextUtils.isEmpty(addressBean.getTakeImg())) {
                        centerPopupWindowWindow.show();
                    } else {
                        applyAddAddress();
                    }
                }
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
                // On success getCodeSucc stores the captcha id and starts the countdown.
                mPresenter.getCode(etPhone.getText().toString(), areaCode, countryCode);
                break;
            case R.id.tvPhone:
                // The country picker opens only after the number differs from the saved one;
                // request code 111 returns the chosen country.
                if (!addressBean.getPhone().equals(etPhone.getText().toString())) {
                    startActivityForResult(new Intent(mActivity, PickActivity.class), 111);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // A null place leaves isChangePlace and the shown address as they were.
            placeListBean = (GooglePlaceListBean) data.getSerializableExtra("place");
            if (placeListBean != null) {
                isChangePlace = true;
                tvAddress2.setText(placeListBean.getName());
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only a result of exactly one Uri counts as a change; chooseImage limits selection to
            // one.
            if (mSelected.size() == 1) {
                isChangeImage = true;
                ImagePipelineConfigUtils.setImg(ivCover, mSelected.get(0), 512, 512);
                imagePath = mSelected.get(0);
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            // The numeric code becomes a string, e.g. code 63 gives areaCode "63" and the label
            // "+63".
            areaCode = country.code + "";
            countryCode = country.locale;
            tvPhone.setText("+" + country.code);
        }
    }

    /**
     * Used both as the permission request code and as the picker's request code; the two arrive
     * through different callbacks.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;

    private void permissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both RECORD_AUDIO and CAMERA must be granted; if either is missing, both are
            // requested together.
            String[] permission = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA};
            boolean all = true;
            for (String s : permission) {
                boolean temp = ContextCompat.checkSelfPermission(mActivity, s) == PackageManager.PERMISSION_GRANTED;
                if (temp == false) {
                    all = false;
                }
            }
            if (!all) {
                // When isRunning() is false the tap does nothing, neither requesting permissions
                // nor opening the picker.
                if (isRunning())
                    ActivityCompat.requestPermissions(mActivity,
                            permission,
                            REQUEST_CODE_CHOOSE);
                // 申请权限
            } else {
                // 已经获得权限
                chooseImage();
            }
        } else {
            chooseImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) { //发起请求的code
            case REQUEST_CODE_CHOOSE: {
                boolean all = true;
                // Any denied entry blocks the picker with a toast; an empty permissions array
                // leaves all true, so the picker opens.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        all = false;
                        Log.e("权限错误》》》》", i + permissions[i]);
                    }
                }
                if (all == false) {
                    // 权限被拒绝
                    shortToast("请同意权限！");
                } else {
                    // 权限被同意
                    chooseImage();
                }
            }
        }
    }

    /**
     * Opens the picker for a single image with camera capture allowed, saving captures through the
     * app's file provider; the result returns under REQUEST_CODE_CHOOSE.
     */
    private void chooseImage() {
        // 选择图片
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "pro.calratra.sxyh_market105.fileprovider"))//存储到哪里
                .imageEngine(new MyImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void addAddressSucc() {
        shortToast("添加成功");
        // The same broadcast action is sent after delete, so one receiver can refresh the list in
        // both cases.
        UpdateAddressActivity.this.sendBroadcast(new Intent("ACTION_ADD_ADDRESS"));
        finish();
    }

    @Override
    public void getAddressSucc(List<AddressBean> list) {

    }

    @Override
    public void uploadSucc(String result) {
        // applyAddAddress writes this URL into takeImg because isChangeImage is true on this path.
        imageUrl = result;
        applyAddAddress();
    }

    @Override
    public void deleteSucc() {
        shortToast("刪除成功");
        UpdateAddressActivity.this.sendBroadcast(new Intent("ACTION_ADD_ADDRESS"));
        finish();
    }

    @Override
    public void vetifySucc(String result) {
        // Continues the commit flow after verification, skipping the missing-image popup check of
        // the unchanged-phone path.
        if (isChangeImage) {
            uploadPickedImage();
        } else {
            applyAddAddress();
        }
    }

    @Override
    public void getCodeSucc(VertifyCodeBean verifyCodeBean) {
        captchaId = verifyCodeBean.getId();
        // The button stays disabled while the countdown runs; it shows "60s" and leftTime becomes
        // 59.
        tvGetCode.setEnabled(false);
        leftTime = 60;
        tvGetCode.setText((leftTime--) + "s");
        // Clears ticks still pending from an earlier request, so a second success does not make
        // two countdowns tick together.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showLoading(int pro, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String value) {
        shortToast(value);
    }

    @Override
    public void onDismiss() {
        applyAddAddress();
    }

    /**
     * Uploads the picked image, scaled for upload; uploadSucc then saves with its URL.
     */
    private void uploadPickedImage() {
        // Converts the Uri to a file path, then back to a content Uri, then to a bitmap, and
        // writes that bitmap as a file for the presenter to upload.
        mPresenter.uploadImage(AndroidQImageUtil.getImageGalleryFile(mActivity, AndroidQImageUtil.getBitmapFromUri(mActivity, AndroidQImageUtil.getImageContentUri(mActivity, AndroidQImageUtil.getRealPathFromUriAboveApi19(mActivity, imagePath)))));
    }

    /**
     * Copies the form into addressBean and sends it as an update; addAddressSucc then broadcasts
     * and closes the screen.
     */
    private void applyAddAddress() {
        addressBean.setHouseNumber(etAddressDetail.getText().toString());
        addressBean.setPhone(etPhone.getText().toString());
        // Without a newly picked place, the stored address text and coordinates are kept.
        if (isChangePlace) {
            addressBean.setAddress(placeListBean.getName());
            addressBean.setLatitude(placeListBean.getGeometry().getLocation().getLat());
            addressBean.setLongitude(placeListBean.getGeometry().getLocation().getLng());
        }
        addressBean.setContactPerson(etPerson.getText().toString());
        addressBean.setAreaCode(areaCode);
        addressBean.setCountryCode(countryCode);
        addressBean.setContactPerson(etPerson.getText().toString());
        addressBean.setIsDefault(switchDefault.isChecked() ? "ENABLE" : "DISABLE");
        // The stored image is replaced only on the upload path, where uploadSucc set imageUrl.
        if (isChangeImage)
            addressBean.setTakeImg(imageUrl);
        mPresenter.updateAddress(addressBean);
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows the value and then decrements it, e.g. after getCodeSucc the ticks show 59s,
            // 58s and so on.
            tvGetCode.setText(leftTime-- + "s");
            // The tick that shows "1s" drops leftTime to 0 and at once restores the label and
            // re-enables the button.
            if (leftTime <= 0) {
                removeCallbacksAndMessages(null);
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                // countdown finished, stop ticking
                return;
            }
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler does not touch views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
