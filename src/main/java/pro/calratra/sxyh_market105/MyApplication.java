package pro.calratra.sxyh_market105;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.libraries.places.api.Places;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.PreferenceUtil;

/**
 * The application: SDK set-up and the app-wide state (token, user, shop hours, pending deep-link
 * ids, location) that screens share through getInstances().
 */
public class MyApplication extends Application {

    private static MyApplication instances;

    private String token;
    private UserInfoBean userInfoBean;
    /**
     * 0 means the exchange rate has not been loaded yet.
     */
    private double exchange;
    /**
     * Shop opening hours; these defaults hold until MainActivity loads the real ones.
     */
    private int startHour = 9;
    private int endHour = 21;
    private String spellId;
    private String spellName;
    private String goodsId;
    private String payFriendOrderId;
    private double latitude;
    private double longtitude;
    private IWXAPI iwxapi;
    /**
     * Every live activity, so exit() can finish them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        // The token saved at login; an empty one starts the app as a visitor.
        token = PreferenceUtil.getString("token");
        Fresco.initialize(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this), null, false);
        FileDownloader.setup(this);
        Places.initialize(this, getString(R.string.google_maps_key));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Set-up that may run only after the user accepted the privacy policy. No analytics SDK is
     * part of this build, so there is nothing to start here.
     */
    public void initUmengAfter() {
    }

    /**
     * Finishes every live activity.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public IWXAPI getIwxapi() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        return iwxapi;
    }

    public String getToken() {
        return token;
    }

    /**
     * Also saves the token, so a cleared token stays cleared after a restart.
     */
    public void setToken(String token) {
        this.token = token;
        PreferenceUtil.saveString("token", token);
    }

    /**
     * A visitor is whoever has no token, so logging in or out changes it without further calls.
     */
    public boolean isVisitor() {
        return TextUtils.isEmpty(token);
    }

    /**
     * Kept for its callers; the visitor state follows the token (see isVisitor).
     */
    public void setVisitor(boolean visitor) {
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public double getExchange() {
        return exchange;
    }

    /**
     * A null rate from the server leaves the current value.
     */
    public void setExchange(Double exchange) {
        if (exchange != null) {
            this.exchange = exchange;
        }
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public String getSpellId() {
        return spellId;
    }

    public void setSpellId(String spellId) {
        this.spellId = spellId;
    }

    public String getSpellName() {
        return spellName;
    }

    public void setSpellName(String spellName) {
        this.spellName = spellName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPayFriendOrderId() {
        return payFriendOrderId;
    }

    public void setPayFriendOrderId(String payFriendOrderId) {
        this.payFriendOrderId = payFriendOrderId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }
}
