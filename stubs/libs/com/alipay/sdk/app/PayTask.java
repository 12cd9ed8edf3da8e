package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing: Alipay can't be reached from here). Every payment
 * ends unpaid, as when the user cancels in Alipay: resultStatus "6001" with a memo saying why.
 * Nothing here makes a payment succeed.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝在此环境不可用，支付未完成");
        return result;
    }
}
