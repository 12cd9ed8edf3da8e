package shopserver;

import java.util.List;

import shopserver.Store.Order;
import shopserver.Store.Spell;
import shopserver.Store.SysMessage;

/**
 * Stand-in for the app's own server: the shop's side, which the app never does itself. These are
 * plain back-office calls (GET or POST /backoffice/...) that tests and the start use to play the
 * shop and its couriers; ShopServer offers the same as Java methods.
 * <pre>
 * backoffice/order/accept?orderId=                        NOACCEPT -> NOSHIP
 * backoffice/order/dispatch?orderId=&amp;name=&amp;phone=&amp;lat=&amp;lng=[&amp;plate=&amp;third=1]
 *                                                         -> DELIVERYING (again: new courier position)
 * backoffice/order/deliver?orderId=[&amp;img=]                 DELIVERYING -> DELIVERYED (+ photo message)
 * backoffice/order/noreach?orderId=[&amp;reason=]              -> NOREACH
 * backoffice/spell/end?spellId=&amp;success=true|false         open group-buy -> ENABLE / DELETE
 * backoffice/message/system?title=&amp;content=[&amp;userId=]      system message (all users without userId)
 * backoffice/message/order?orderId=&amp;title=&amp;content=[&amp;img=] order message to the order's owner
 * backoffice/sms/last?phone=                              the last SMS code sent to that phone
 * </pre>
 */
class BackOffice {

    private final Store st;

    BackOffice(Store st) {
        this.st = st;
    }

    void register(ShopServer s) {
        for (String verb : new String[]{"GET", "POST"}) {
            s.route(verb, "backoffice/order/accept", r -> {
                accept(r.need("orderId", "orderId?"));
                return "ok";
            });
            s.route(verb, "backoffice/order/dispatch", r -> {
                Double lat = Req.dbl(r.param("lat")), lng = Req.dbl(r.param("lng"));
                dispatch(r.need("orderId", "orderId?"), r.param("name"), r.param("phone"), r.param("plate"),
                        "1".equals(r.param("third")) || "true".equals(r.param("third")),
                        lat == null ? st.settings.lat : lat, lng == null ? st.settings.lng : lng);
                return "ok";
            });
            s.route(verb, "backoffice/order/deliver", r -> {
                deliver(r.need("orderId", "orderId?"), r.param("img"));
                return "ok";
            });
            s.route(verb, "backoffice/order/noreach", r -> {
                noReach(r.need("orderId", "orderId?"), r.param("reason"));
                return "ok";
            });
            s.route(verb, "backoffice/spell/end", r -> {
                endSpell(r.need("spellId", "spellId?"), !"false".equals(r.param("success")));
                return "ok";
            });
            s.route(verb, "backoffice/message/system", r ->
                    systemMessage(r.param("userId"), r.need("title", "title?"), r.need("content", "content?")));
            s.route(verb, "backoffice/message/order", r ->
                    orderMessage(r.need("orderId", "orderId?"), r.need("title", "title?"), r.need("content", "content?"), r.param("img")));
            s.route(verb, "backoffice/sms/last", r -> {
                Store.Captcha c = st.lastSms.get(r.need("phone", "phone?"));
                if (c == null) {
                    throw new Req.Fail(404, "没有发给该手机号的验证码");
                }
                return Store.map("phone", c.phone, "areaCode", c.areaCode, "captchaId", c.id, "code", c.code);
            });
        }
    }

    private Order order(String id, List<String> states, String message) {
        Order o = st.order(id);
        if (o == null) {
            throw new Req.Fail(404, "订单不存在");
        }
        if (!states.contains(o.orderStatus)) {
            throw new Req.Fail(409, message + " (" + o.orderStatus + ")");
        }
        return o;
    }

    void accept(String orderId) {
        Order o = order(orderId, List.of("NOACCEPT"), "订单不在待接单状态");
        o.orderStatus = "NOSHIP";
        st.message(o.userId, "商家已接单", "您的订单" + o.orderSn + "商家已接单,正在备货", o.id, o.spellId, null);
    }

    void dispatch(String orderId, String name, String phone, String plate, boolean third, double lat, double lng) {
        Order o = order(orderId, List.of("NOSHIP", "NODELIVERY", "DELIVERYING"), "订单未接单或不能配送");
        if (!"DELIVERYING".equals(o.orderStatus)) {
            o.orderStatus = "DELIVERYING";
            o.consignTime = Store.at(Store.now());
            o.thirdParty = third;
            o.deliveryWay = third ? "第三方配送" : "平台配送";
            o.courierName = name == null ? "配送员" : name;
            o.courierPhone = phone == null ? "" : phone;
            o.courierPlate = plate;
            st.message(o.userId, "订单配送中", "您的订单" + o.orderSn + "已由" + o.courierName + "开始配送", o.id, o.spellId, null);
        }
        o.courierLat = lat;
        o.courierLng = lng;
    }

    void deliver(String orderId, String img) {
        Order o = order(orderId, List.of("DELIVERYING"), "订单不在配送中");
        o.orderStatus = "DELIVERYED";
        o.courierLat = null;
        o.courierLng = null;
        if (img != null) {
            o.img = img;
            o.courierImgs = img;
        }
        st.message(o.userId, "订单已送达", "您的订单" + o.orderSn + "已送达,请确认收货", o.id, o.spellId, img);
    }

    void noReach(String orderId, String reason) {
        Order o = order(orderId, List.of("NOSHIP", "NODELIVERY", "DELIVERYING"), "订单不能标为未送达");
        o.orderStatus = "NOREACH";
        o.courierLat = null;
        o.courierLng = null;
        st.message(o.userId, "订单未送达", "您的订单" + o.orderSn + "未能送达" + (reason == null ? "" : ": " + reason)
                + ",请选择重新配送", o.id, o.spellId, null);
    }

    void endSpell(String spellId, boolean success) {
        Spell sp = st.spell(spellId);
        if (sp == null) {
            throw new Req.Fail(404, "拼单不存在");
        }
        if (!"DISABLE".equals(sp.status)) {
            throw new Req.Fail(409, "拼单已结束");
        }
        st.spellEnded(sp, success);
    }

    String systemMessage(String userId, String title, String content) {
        if (userId != null && st.user(userId) == null) {
            throw new Req.Fail(404, "用户不存在");
        }
        SysMessage m = new SysMessage();
        m.id = st.id("SM");
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.pushTime = Store.at(Store.now());
        st.systemMessages.add(m);
        return m.id;
    }

    String orderMessage(String orderId, String title, String content, String img) {
        Order o = st.order(orderId);
        if (o == null) {
            throw new Req.Fail(404, "订单不存在");
        }
        return st.message(o.userId, title, content, o.id, o.spellId, img).id;
    }
}
