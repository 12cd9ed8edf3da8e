package pro.calratra.sxyh_market105.util;

import android.content.Intent;

import pro.calratra.sxyh_market105.MyApplication;

/**
 * Remembers what the pending WeChat payment was for and turns WXPayEntryActivity's answer into
 * the same broadcasts the Alipay paths send: type 0 (an order) gives ACTION_PAY_SUCC /
 * ACTION_PAY_FAIL, type 1 (a wallet charge) gives ACTION_CHARGE_SUCC / ACTION_CHARGE_FAIL.
 */
public class WXPayResultUti {

    private static final WXPayResultUti instance = new WXPayResultUti();

    private int payType;

    public static WXPayResultUti getInstance() {
        return instance;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void sendPayResultSuccAction() {
        MyApplication.getInstances().sendBroadcast(new Intent(payType == 1 ? "ACTION_CHARGE_SUCC" : "ACTION_PAY_SUCC"));
    }

    public void sendPayResultFailAction() {
        MyApplication.getInstances().sendBroadcast(new Intent(payType == 1 ? "ACTION_CHARGE_FAIL" : "ACTION_PAY_FAIL"));
    }
}
