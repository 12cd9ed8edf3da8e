/*
 * Receives WeChat payment results from the SDK, shows a toast, sends a success or failure notice
 * through WXPayResultUti, and records the outcome in the static result string before finishing.
 * onCreate must run first, because onNewIntent reuses the client it creates.
 */
package pro.calratra.sxyh_market105.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pro.calratra.sxyh_market105.util.WXPayResultUti;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	/**
	 * Holds "1" after a successful payment and "0" after a failed one or a new intent; it stays
	 * empty until either happens.
	 */
	public static String result="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Reset to failure first, so an intent that carries no payment response leaves "0" rather
		// than a stale "1".
		result = "0";
		api.handleIntent(intent, this);
	}

	@Override 
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			Log.e("微信回调","onPayFinish,errCode=" + resp.errCode );
			Log.e("微信回调",""+resp.errStr );

			if(resp.errCode == 0){
				result="1";
				Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				//发送微信支付成功广播
				WXPayResultUti.getInstance().sendPayResultSuccAction();
			}else{
				//发送微信支付失败广播
				WXPayResultUti.getInstance().sendPayResultFailAction();
				Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
				result="0";
			}
		}

		// Responses of other types change nothing but still close the activity.
		finish();
	}
}
