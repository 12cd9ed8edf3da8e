/*
 * Receives WeChat SDK callbacks for login and sharing: each launch or new intent is passed to the
 * SDK, which calls back onResp. Share results become a broadcast plus a toast, while login results
 * go to a static Back listener that a caller registers beforehand. The activity finishes after
 * every response, and destroying it clears the listener, so a listener must be registered again
 * before each login.
 */
package pro.calratra.sxyh_market105.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *  微信登录，分享
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Static so the calling screen can set it before WeChat starts this activity; while it is
     * null, login results are only logged and then dropped.
     */
    public static Back authBack;

    public static void registAuthBack(Back authBack) {
        WXEntryActivity.authBack = authBack;
    }

    public static void unregistAuthBack() {
        authBack = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The client is rebuilt here as well, so handling a new intent does not depend on the one
        // created in onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 2 is handled as a share result and type 1 as a login result, whose response is cast
        // to SendAuth.Resp; any other type only closes the activity.
        switch (resp.getType()) {
            case 2:
                Log.e("wt", "" + resp.errCode);
                switch (resp.errCode) {
                    // Cancellation and every other failure code send the same ACTION_SHARE_FAIL
                    // broadcast and differ only in the toast text.
                    case BaseResp.ErrCode.ERR_OK://分享成功
                        sendBroadcast(new Intent("ACTION_SHARE_SUCC"));
                        Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://分享取消
                        sendBroadcast(new Intent("ACTION_SHARE_FAIL"));
                        Toast.makeText(WXEntryActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        sendBroadcast(new Intent("ACTION_SHARE_FAIL"));
                        Toast.makeText(WXEntryActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Log.e("-----1", "onAuthFinish,errCode=" + resp.errCode);
                if (authBack != null) {
                    SendAuth.Resp mresp = (SendAuth.Resp) resp;
                    // Error code 0 hands the authorization code and the echoed state to the
                    // listener; any other code is passed to onFiled.
                    if (mresp.errCode == 0) {
                        authBack.onSuccess(mresp.code, mresp.state);
                    } else {
                        authBack.onFiled(resp.errCode);
                    }
                }
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregistAuthBack();
    }

    public interface Back {
        void onSuccess(String code, String state);

        void onFiled(int errcode);
    }
}
