package pro.calratra.sxyh_market105.constants;

import pro.calratra.sxyh_market105.R;

/**
 * Fixed codes shared with the server: pay types, order-status filters and the WeChat app keys.
 */
public class AllCode {
    /**
     * Pay types sent with an order; the index is the pay popup's code (ChoosePayPopupWindow).
     * "ALIFRIENDPAY " keeps the trailing space the order screens compare it with.
     */
    public static final String[] PAY_TYPE = {"ALIPAY", "WXPAY", "GCASH", "WXFRIENDPAY", "ALIFRIENDPAY ", "OVERAGEPAY", "REACHCASH"};
    /**
     * Wallet top-up pay types: 0 Alipay, 1 WeChat, 2 cash collected by a courier, 3 G-Cash.
     */
    public static final String[] CHARGE_PAY_TYPE = {"ALIPAY", "WXPAY", "CASHPAY", "GCASH"};
    /**
     * Labels and icons of the top-up pay types, in the same order.
     */
    public static final String[] PAY_TYPE_STR = {"支付宝", "微信", "现金支付", "GCASH"};
    public static final int[] PAY_TYPE_ICON = {R.mipmap.ic_pay_alipay, R.mipmap.ic_pay_wechat, R.mipmap.ic_pay_cash, R.mipmap.ic_pay_gcash};
    /**
     * Order-list filters; the index is the order tab (0 all, 1 unpaid, 2 waiting for delivery,
     * 3 delivering, 4 complete, 5 cancelled, 6 not reached) and 7 the spell-order default (all).
     */
    public static final String[] ORDER_STATUS = {"", "NOPAY", "NODELIVERY", "DELIVERYING", "COMPLETE", "CANCLE", "NOREACH", ""};
}
