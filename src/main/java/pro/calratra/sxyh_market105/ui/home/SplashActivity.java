/*
 * Runs the app's start-up screen. It stores deep-link parameters from the launching intent on the
 * application object, waits for a stored privacy-consent flag, and then checks storage
 * permissions. Once consent and permissions are in place, a three-second delayed message on
 * mHandler asks the presenter for the latest version, and results come back through the LoginView
 * callbacks. A differing version opens the update popup: onSure downloads and installs the APK,
 * and onCancel continues to login. Login fetches user info when a token is stored, or otherwise
 * enters MainActivity as a visitor.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.text.DecimalFormat;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.presenter.LoginPresenter;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.ui.my.AppointDetailActivity;
import pro.calratra.sxyh_market105.ui.my.UserAppointmentActivity;
import pro.calratra.sxyh_market105.util.FileUtil;
import pro.calratra.sxyh_market105.util.PreferenceUtil;
import pro.calratra.sxyh_market105.util.ViewUtil;
import pro.calratra.sxyh_market105.view.LoginView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow2;

public class SplashActivity extends BaseActivity<LoginPresenter, BaseModel> implements LoginView, CenterPopupWindowWindow2.OnVersionSureListener {

    /**
     * Popup that shows the new version and reports the user's choice to onSure or onCancel; it is
     * created in initEveryOne, before any version result can arrive.
     */
    private CenterPopupWindowWindow2 centerPopupWindowWindow2;

    /**
     * Formats download progress with two decimals, so 25.0 becomes 25.00.
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Set in getNewVersionSucc so onSure knows which URL and version number to download; it stays
     * null until a differing version arrives.
     */
    private NewVersionBean versionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        Uri uri = getIntent().getData();
        // The scheme is checked for null and empty before the switch because switching on a null
        // String throws; an unrecognized scheme matches no case and is ignored.
        if (uri != null && uri.getScheme() != null && !TextUtils.isEmpty(uri.getScheme())) {
            String scheme = uri.getScheme();
            switch (scheme) {
                case "openspellorder":
                    // getQueryParameter yields null when the key is absent, so a link without an
                    // id stores null on the application object.
                    MyApplication.getInstances().setSpellId(uri.getQueryParameter("id"));
                    MyApplication.getInstances().setSpellName(uri.getQueryParameter("nickName"));
                    break;
                case "goodsdetail":
                    MyApplication.getInstances().setGoodsId(uri.getQueryParameter("id"));
                    break;
                case "payfriend":
                    MyApplication.getInstances().setPayFriendOrderId(uri.getQueryParameter("id"));
                    break;
            }
        }
        // Created before the consent branch so it exists on whichever path later reaches
        // getNewVersionSucc.
        centerPopupWindowWindow2 = new CenterPopupWindowWindow2(this, this);
        // The readService flag is saved only when the user accepts the privacy dialog, so a first
        // launch shows that dialog and later launches go straight to initialization and the
        // permission check.
        if (PreferenceUtil.getBoolean("readService", false)) {
            //初始化友盟
            MyApplication.getInstances().initUmengAfter();
            permissionCheck();
        } else {
            privacyPolicyDialog();
        }
    }


    /**
     * 隐私协议弹框
     */

    private void privacyPolicyDialog() {
        Dialog dialog = new Dialog(this);
        ViewUtil.showCustomDialog(dialog, R.layout.dialog_privacy_policy, false);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tv_user_agreement = dialog.findViewById(R.id.tv_user_agreement);
        TextView tv_privacy_policy = dialog.findViewById(R.id.tv_privacy_policy);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvContent.setText(getString(R.string.stu_up_st_8));
        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, UserAppointmentActivity.class);
                startActivity(intent);
            }
        });
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, AppointDetailActivity.class);
                startActivity(intent);
            }
        });
        // Accepting saves consent before initializing, so the dialog is not shown on the next
        // launch, and then continues on the same path as an already-consented start.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceUtil.saveBoolean("readService", true);
                MyApplication.getInstances().initUmengAfter();
                permissionCheck();
            }
        });
        // Declining closes the splash screen without saving anything, so the dialog appears again
        // on the next launch.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    //权限检测
    private void permissionCheck() {
        // Runtime permissions exist from API 23; older devices go straight to the delayed version
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            boolean hasAllPass = true; // 检查权限
            for (String permission : needPermissions) {
                // Every permission is checked instead of stopping at the first miss; a single
                // missing one is enough to request the whole array.
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasAllPass = false;
                }
            }
            if (!hasAllPass) { // 申请权限
                // Request code 100 must match the check in onRequestPermissionsResult.
                if (isRunning())
                    ActivityCompat.requestPermissions(mActivity, needPermissions, 100);
            } else {
                // The 3000 ms delay keeps the splash visible before mHandler starts the version
                // request.
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * 权限赋予状态回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 状态
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // One denied entry is enough to finish the screen; only when all are granted does the
            // same delayed version check start as in permissionCheck.
            boolean hasAllGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    Log.e("权限错误》》》》", i + permissions[i]);
                }
            }
            if (!hasAllGranted) {
                finish();
                shortToast("请同意权限！");
            } else {
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    /**
     * Every message, whatever its what value, starts the version request; the 0 that callers send
     * is never inspected.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.getVersion();
        }
    };

    /**
     * Chooses the login path from the token on the application object. A non-empty token marks the
     * user as a member and waits for getUserInfoSucc; an empty or null token enters MainActivity
     * as a visitor and closes the splash.
     */
    private void initLogin() {
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            MyApplication.getInstances().setVisitor(false);
            mPresenter.getUserInfo();
        } else {
            MyApplication.getInstances().setVisitor(true);
            starActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showLoading(int requestCode, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        // Handles every presenter error on this screen, including the version and user-info
        // requests, so any failure lands on LoginActivity.
        starActivity(LoginActivity.class);
        finish();
        shortToast(msg);
    }

    @Override
    public void loginSucc(String token) {

    }

    @Override
    public void wxLoginSucc(String token) {

    }

    @Override
    public void getCodeSucc(VertifyCodeBean vertifyCodeBean) {

    }

    @Override
    public void vetifySucc(String code) {

    }

    @Override
    public void getWXInfoSucc(WXInfoBean wxInfoBean) {

    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfoBean) {
        // Stores the profile before launching, then clears the task so MainActivity becomes the
        // root and this screen leaves the back stack without an explicit finish.
        MyApplication.getInstances().setUserInfoBean(userInfoBean);
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void getNewVersionSucc(NewVersionBean versionBean) {
        if (versionBean != null) {
            // A version string other than "1.1.4", including null, opens the update popup, while
            // an equal one continues to login; a null bean takes neither path.
            if (!"1.1.4".equals(versionBean.getVersionNum())) {
                this.versionBean = versionBean;
                centerPopupWindowWindow2.show(versionBean);
            } else {
                initLogin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so a version request cannot fire after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCancel() {
        // Dismissing the update continues with the normal login path.
        initLogin();
    }

    @Override
    public void onSure() {
        //下载新版本
        if (versionBean != null) {
            changeLoad("下载中...", true);
            // Downloads BASE_URL plus the bean's relative url into DOWNLOADFILE, naming the file
            // with the package name followed by the version number and .apk; the listener
            // callbacks update the loading text and start the install.
            FileDownloader.getImpl()
                    .create(HttpConstants.BASE_URL + versionBean.getUrl())
                    .setPath(FileUtil.DOWNLOADFILE + "/" + getPackageName() + versionBean.getVersionNum() + ".apk")
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            //待下载进度回调
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            //更新进度回调
                            float result = (float) soFarBytes / totalBytes * 100;
                            Log.e("wt", soFarBytes + "  " + totalBytes + "  " + result);
                            // Shows the percentage computed above: 512 of 2048 bytes gives 0.25 *
                            // 100 = 25.0, displayed as 已下载: 25.00%.
                            changeLoad("已下载: " + format.format(result) + "%", true);
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            //完成下载
                            dismissLoading();
                            shortToast("下载成功" + task.getPath());
                            // Installs from the path the task reports, which is where setPath
                            // placed the file.
                            startInstall(task.getPath());
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            //下载失败回调
                            shortToast("下载失败");
                            // A failed download falls back to the login path, so the app stays
                            // usable on the installed version.
                            initLogin();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        }
    }

    /**
     * Opens the system package installer for the downloaded file; the splash finishes if the file
     * is usable, and otherwise the login path continues.
     */
    private void startInstall(String absPath) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start in its own task.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file2 = new File(absPath);
        // An empty or missing file is treated like a failed download and skips installation.
        if (file2.length() > 0 && file2.exists() && file2.isFile()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, "pro.calratra.sxyh_market105.fileprovider", file2);
                // 给目标应用一个临时授权
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.setDataAndType(uri, "application/vnd.android.package-archive");

            } else {
                uri = Uri.fromFile(file2);
                mIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            startActivity(mIntent);
            finish();
        } else {
            initLogin();
        }
    }

}
