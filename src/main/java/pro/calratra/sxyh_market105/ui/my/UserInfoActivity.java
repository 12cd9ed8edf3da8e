/*
 * Shows and edits the signed-in user's profile (avatar, nickname, sex, birthday, phone), filling
 * the views from the cached user bean held by MyApplication. Each edit arrives from another
 * screen, a popup callback or a broadcast. It is then sent through the presenter's updateUseInfo
 * with an index from 0 to 4 naming the field. updateSucc copies the accepted value into the cached
 * bean and sends ACTION_UPDATE_HEAD, while httpError redraws every view from the cached bean,
 * undoing values shown before the server confirmed them. An avatar change runs in order:
 * permission check, Matisse picker, upload, then update, with the fields below carrying values
 * between those steps.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.Manifest;
import android.content.Context;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.UpdateUserInfoRequestBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.presenter.UserInfoPresenter;
import pro.calratra.sxyh_market105.ui.account.BindPhoneActivity;
import pro.calratra.sxyh_market105.ui.account.ForgetPasswordActivity;
import pro.calratra.sxyh_market105.util.AndroidQImageUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.MyImageEngine;
import pro.calratra.sxyh_market105.util.PreferenceUtil;
import pro.calratra.sxyh_market105.view.UserInfoView;
import pro.calratra.sxyh_market105.widget.pop.ChooseBirthPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.GoodsSexPopupWindow;

/**
 * Acts as the presenter's view and as the listener for both popups, so popup choices arrive in
 * onSexSelect and onBirthSelect.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, BaseModel> implements UserInfoView, GoodsSexPopupWindow.OnSexSelectListener, ChooseBirthPopupWindow.OnBirthSelectListener {


    @BindView(R.id.title_name_view)
    TextView titleNameView;

    @BindView(R.id.ivHead)
    SimpleDraweeView ivHead;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    private GoodsSexPopupWindow goodsSexPopupWindow;
    private ChooseBirthPopupWindow chooseBirthPopupWindow;
    /**
     * Picked image URI, kept from onActivityResult for the conversion chain that feeds the upload.
     */
    private Uri imagePath;
    /**
     * Server path from uploadSucc; it is written into the cached bean only when updateSucc gets
     * index 0.
     */
    private String imageUrl;
    /**
     * Last popup choice: 0 maps to ENABLE, any other value to DELETE; read again in updateSucc
     * index 2.
     */
    private int sex;
    /**
     * Birthday string from the popup, stored in the bean and formatted for the label only after
     * updateSucc index 3.
     */
    private String birthDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("个人资料");

        // The avatar URL is BASE_IMAGE joined with the stored headImg, loaded at 512 by 512.
        ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + MyApplication.getInstances().getUserInfoBean().getHeadImg(), 512, 512);
        tvNick.setText(MyApplication.getInstances().getUserInfoBean().getName());
        if (!TextUtils.isEmpty(MyApplication.getInstances().getUserInfoBean().getBirthday())) {
            // The stored birthday has a T between date and time; replacing it with a space lets it
            // parse as yyyy-MM-dd HH:mm:ss, and only the yyyy-MM-dd part is shown, so the time and
            // seconds are dropped.
            tvBirth.setText(DateUtils.formatDateStr((MyApplication.getInstances().getUserInfoBean().getBirthday()).replace("T", " "), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
        tvPhone.setText(MyApplication.getInstances().getUserInfoBean().getPhone());
        // Stored sex codes map to labels: ENABLE shows 男, DISABLE shows 保密, DELETE shows 女; any
        // other code leaves the label as laid out.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getUserInfoBean().getIsSex())) {
            switch (MyApplication.getInstances().getUserInfoBean().getIsSex()) {
                case "ENABLE":
                    tvSex.setText("男");
                    break;
                case "DISABLE":
                    tvSex.setText("保密");
                    break;
                case "DELETE":
                    tvSex.setText("女");
                    break;
            }
        }
        // Both popups are built once with this activity as listener and reused on each tap.
        goodsSexPopupWindow = new GoodsSexPopupWindow(this, this);
        chooseBirthPopupWindow = new ChooseBirthPopupWindow(this, this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void bindViewAndModel() {
        // Hands the model and this view to the presenter, so its results can reach the
        // UserInfoView methods below.
        mPresenter.bindModeAndView(mModel, this);
    }


    /**
     * Handles all eight bound clicks; the binding class routes each one through a debouncing
     * listener.
     */
    @OnClick({R.id.left_but_view, R.id.tvQuit, R.id.tvHead, R.id.tvNickGuide, R.id.tvSexGuide, R.id.tvBirthGuide, R.id.tvPasswordGuide, R.id.tvBindPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvQuit:
                // Logging out clears both the saved token and the in-memory one, and marks the app
                // as visitor.
                PreferenceUtil.saveString("token", "");
                MyApplication.getInstances().setToken("");
                MyApplication.getInstances().setVisitor(true);
                break;
            case R.id.tvHead:
                permissionCheck();
                break;
            case R.id.tvNickGuide:
                // Request code 1001 ties the nickname result back to onActivityResult.
                starActivity(SetNickActivity.class, 1001);
                break;
            case R.id.tvSexGuide:
                // The stored sex code is passed to the popup; the choice comes back through
                // onSexSelect.
                goodsSexPopupWindow.show(MyApplication.getInstances().getUserInfoBean().getIsSex());
                break;
            case R.id.tvBirthGuide:
                chooseBirthPopupWindow.show();
                break;
            case R.id.tvPasswordGuide:
                // Opens the password screen with the stored phone and type 1 as extras.
                starActivity(ForgetPasswordActivity.class, "phone", MyApplication.getInstances().getUserInfoBean().getPhone(), "type", 1);
                break;
            case R.id.tvBindPhone:
                starActivity(BindPhoneActivity.class);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the Matisse picker result; with maxSelectable(1), any list size
        // other than one is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<Uri> imagePaths = Matisse.obtainResult(data);
            if (imagePaths.size() == 1) {
                // The local image is shown at once, before upload; httpError puts the stored
                // avatar back if the upload or update fails.
                ImagePipelineConfigUtils.setImg(ivHead, imagePaths.get(0), 512, 512);
                imagePath = imagePaths.get(0);
                // Nested calls run innermost first: picked URI, then real path, content URI,
                // bitmap and gallery file. That file goes to uploadImage, and success lands in
                // uploadSucc.
                mPresenter.uploadImage(AndroidQImageUtil.getImageGalleryFile(mActivity, AndroidQImageUtil.getBitmapFromUri(mActivity, AndroidQImageUtil.getImageContentUri(mActivity, AndroidQImageUtil.getRealPathFromUriAboveApi19(mActivity, imagePath)))));
            }
        } else if (requestCode == 1001 && resultCode == -1) {
            tvNick.setText(data.getStringExtra("nick"));
            UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
            updateUserInfoRequestBean.setName(data.getStringExtra("nick"));
            updateUserInfoRequestBean.setUserId(MyApplication.getInstances().getUserInfoBean().getId());
            mPresenter.updateUseInfo(updateUserInfoRequestBean, 1);
        }
    }

    private void permissionCheck() {
        // Runtime permission checks exist only from API 23; below that the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };

            // Storage read and camera must both be granted, since the picker can also take a
            // photo.
            boolean isAllGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }

            if (!isAllGranted) {
                // When isRunning() is false, no request is made and this tap does nothing.
                if (isRunning()) {
                    ActivityCompat.requestPermissions(mActivity, permissions, 100);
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
        // Code 100 matches the request in permissionCheck; the picker also uses 100, but its
        // result arrives through onActivityResult instead.
        if (requestCode == 100) {
            boolean isAllGranted = true;
            // Any single denial blocks the picker; each denied permission is logged with its index
            // prefixed to its name.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("权限错误》》》》", i + permissions[i]);
                    isAllGranted = false;
                }
            }

            if (!isAllGranted) {
                shortToast("请同意权限！");
            } else {

                chooseImage();
            }
        }
    }

    private void chooseImage() {
        // Images only, one at most, camera capture allowed; the result returns to onActivityResult
        // with code 100.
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
    public void uploadSucc(String uri) {
        imageUrl = uri;
        UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
        updateUserInfoRequestBean.setHeadImg(uri);
        updateUserInfoRequestBean.setUserId(MyApplication.getInstances().getUserInfoBean().getId());
        mPresenter.updateUseInfo(updateUserInfoRequestBean, 0);
    }

    @Override
    public void updateSucc(int index) {
        shortToast("修改成功");
        switch (index) {
            case 0:
                MyApplication.getInstances().getUserInfoBean().setHeadImg(imageUrl);
                break;
            case 1:
                // The nick is read back from the label, which onActivityResult set before the
                // request.
                MyApplication.getInstances().getUserInfoBean().setName(tvNick.getText().toString());
                break;
            case 2:
                // sex 0 becomes ENABLE and shows 男; any other value becomes DELETE and shows 女, so
                // this path never writes DISABLE.
                MyApplication.getInstances().getUserInfoBean().setIsSex(sex == 0 ? "ENABLE" : "DELETE");
                tvSex.setText(MyApplication.getInstances().getUserInfoBean().getIsSex().equals("ENABLE") ? "男" : "女");
                break;
            case 3:
                MyApplication.getInstances().getUserInfoBean().setBirthday(birthDay);
                tvBirth.setText(DateUtils.formatDateStr(birthDay.replace("T", " "), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                break;
            case 4:
                // The phone is saved to preferences under the key phone as well as in the bean.
                PreferenceUtil.saveString("phone", tvPhone.getText().toString());
                MyApplication.getInstances().getUserInfoBean().setPhone(tvPhone.getText().toString());
                break;
        }
        // Sent after every successful update, whatever the index.
        sendBroadcast(new Intent("ACTION_UPDATE_HEAD"));
    }

    @Override
    public void showLoading(int code, String msg) {
        // code is not used; only msg reaches the loading indicator.
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String errMsg) {
        // On failure every view is redrawn from the cached bean, dropping an avatar, nick or phone
        // that was shown before the update succeeded.
        shortToast(errMsg);
        ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + MyApplication.getInstances().getUserInfoBean().getHeadImg(), 512, 512);
        tvNick.setText(MyApplication.getInstances().getUserInfoBean().getName());
        if (!TextUtils.isEmpty(MyApplication.getInstances().getUserInfoBean().getBirthday())) {
            tvBirth.setText(DateUtils.formatDateStr((MyApplication.getInstances().getUserInfoBean().getBirthday()).replace("T", " "), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
        tvPhone.setText(MyApplication.getInstances().getUserInfoBean().getPhone());
        if (!TextUtils.isEmpty(MyApplication.getInstances().getUserInfoBean().getIsSex())) {
            switch (MyApplication.getInstances().getUserInfoBean().getIsSex()) {
                case "ENABLE":
                    tvSex.setText("男");
                    break;
                case "DISABLE":
                    tvSex.setText("保密");
                    break;
                case "DELETE":
                    tvSex.setText("女");
                    break;
            }
        }
    }

    @Override
    public String[] filterActions() {
        // Actions this screen wants delivered to onReceive.
        return new String[]{"ACTION_CHANGE_PHONE"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A phone change from elsewhere is shown at once and sent as update index 4; updateSucc
        // then stores it from the label.
        if ("ACTION_CHANGE_PHONE".equals(intent.getAction())) {
            tvPhone.setText(intent.getStringExtra("phone"));
            UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
            updateUserInfoRequestBean.setPhone(intent.getStringExtra("phone"));
            updateUserInfoRequestBean.setUserId(MyApplication.getInstances().getUserInfoBean().getId());
            mPresenter.updateUseInfo(updateUserInfoRequestBean, 4);
        }
    }

    @Override
    public void onSexSelect(int sex) {
        // Kept for updateSucc, which maps it again once the server accepts.
        this.sex = sex;
        UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
        updateUserInfoRequestBean.setIsSex(sex == 0 ? "ENABLE" : "DELETE");
        updateUserInfoRequestBean.setUserId(MyApplication.getInstances().getUserInfoBean().getId());
        mPresenter.updateUseInfo(updateUserInfoRequestBean, 2);
    }

    @Override
    public void onBirthSelect(String birthDay) {
        // Kept so updateSucc can store it in the bean and format it for the label.
        this.birthDay = birthDay;
        UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
        updateUserInfoRequestBean.setBirthday(birthDay);
        updateUserInfoRequestBean.setUserId(MyApplication.getInstances().getUserInfoBean().getId());
        mPresenter.updateUseInfo(updateUserInfoRequestBean, 3);
    }
}
