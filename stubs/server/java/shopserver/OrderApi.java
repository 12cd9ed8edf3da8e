package shopserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import shopserver.Store.Address;
import shopserver.Store.CartLine;
import shopserver.Store.Freight;
import shopserver.Store.Goods;
import shopserver.Store.Item;
import shopserver.Store.Order;
import shopserver.Store.Quote;
import shopserver.Store.Recharge;
import shopserver.Store.Resend;
import shopserver.Store.User;
import shopserver.Store.Voucher;

/**
 * Stand-in for the app's own server: orders (from goods and cart), their lists, counts, details and
 * the user's moves on them (pay, cash on delivery, cancel, confirm, change time, re-send, re-buy),
 * pay info for Alipay/WeChat (made from the order; nothing here completes such a payment:
 * a provider's "paid" comes from the tests alone), balance payments, vouchers and wallet recharges.
 */
class OrderApi {

    static final List<String> TO_DELIVER = Arrays.asList("NOACCEPT", "NOSHIP", "NODELIVERY");
    static final List<String> DELIVERING = Arrays.asList("DELIVERYING", "DELIVERYED");
    static final List<String> STATUSES = Arrays.asList("NOPAY", "NOACCEPT", "NOSHIP", "NODELIVERY", "DELIVERYING",
            "DELIVERYED", "COMPLETE", "CANCLE", "NOREACH");
    static final List<String> CHARGE_TYPES = Arrays.asList("ALIPAY", "WXPAY", "CASHPAY", "GCASH");

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("PUT", "system/order/generateCartOrder", r -> {
            User u = r.user();
            List<String> ids = Store.ids(r.need("cartIds", "没有选中的商品"));
            List<Item> items = new ArrayList<>();
            for (String id : ids) {
                items.add(item(st, CartApi.line(st, u, id)));
            }
            Order o = create(st, u, items, r, null);
            st.cart.removeIf(c -> ids.contains(c.id));
            return Store.map("orderId", o.id, "sn", o.orderSn);
        });

        s.route("PUT", "system/order/onceGenerateOrder", r -> {
            User u = r.user();
            Goods g = GoodsApi.goods(st, r.param("spuId"));
            Quote q = st.resolve(g, r.param("specIds"));
            Req.check(q != null, "请选择规格");
            int quantity = Req.num(r.param("quantity"), 0);
            Req.check(quantity >= 1, "请选择购买数量");
            Item i = item(g, q, r.param("specIds"), quantity, u.id);
            Order o = create(st, u, new ArrayList<>(Arrays.asList(i)), r, null);
            return Store.map("orderId", o.id, "sn", o.orderSn);
        });

        // orderStatus: "" / ALL = all; a to-deliver or delivering status stands for its group; comma lists too
        s.route("GET", "system/user/ItemByOrderStatus", r -> {
            User u = r.user();
            Set<String> filter = filter(r.param("orderStatus"));
            List<Order> mine = Store.newestFirst(st.orders, o -> o.userId.equals(u.id));
            Map<String, Object> m = counts(mine, false);
            m.put("orders", Store.page(mine.stream().filter(o -> filter == null || filter.contains(o.orderStatus))
                    .collect(Collectors.toList()), r.param("pageIndex"), r.param("pageSize"))
                    .stream().map(st::orderListMap).collect(Collectors.toList()));
            return m;
        });

        s.route("GET", "system/user/getOrderNum", r -> {
            User u = r.user();
            return counts(st.orders.stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList()), true);
        });

        s.route("GET", "system/order/getOrderItem", r -> st.orderDetailMap(visible(st, r.user(), r.param("id"))));

        s.route("GET", "system/delivery/setLngLat", r -> {
            Order o = visible(st, r.user(), r.param("id"));
            Address a = st.address(o.receiptId);
            Map<String, Object> receipt = a != null ? Store.addressMap(a) : Store.map("contactPerson", o.receiverContact,
                    "phone", o.receiverMobile, "address", o.receiverAddress, "latitude", o.receiverLat, "longitude", o.receiverLng,
                    "isDefault", "DISABLE");
            boolean moving = "DELIVERYING".equals(o.orderStatus) && o.courierLat != null;
            return Store.map("receipt", receipt, "delivery", moving ? Store.map("lat", o.courierLat, "lng", o.courierLng) : null);
        });

        s.route("PUT", "system/order/confirmArrive", r -> {
            Order o = own(st, r.user(), r.param("id"));
            Req.check(DELIVERING.contains(o.orderStatus), "当前订单状态不可确认收货");
            o.orderStatus = "COMPLETE";
            if ("REACHCASH".equals(o.payType) && !"PAY".equals(o.payStatus)) {
                o.payStatus = "PAY";
                o.payTime = Store.at(Store.now());
            }
            st.message(o.userId, "订单已完成", "您的订单" + o.orderSn + "已确认收货,感谢您的惠顾", o.id, o.spellId, null);
            return "确认收货成功";
        });

        s.route("PUT", "system/order/cancelOrder", r -> {
            Order o = own(st, r.user(), r.param("orderId"));
            if (TO_DELIVER.contains(o.orderStatus)) {
                Req.check(o.outTime.compareTo(Store.at(Store.now())) > 0, "超时不可取消订单,即将进行配送");
            } else {
                Req.check("NOPAY".equals(o.orderStatus), "当前订单状态不可取消");
            }
            st.cancel(o, "已取消");
            return "取消成功";
        });

        s.route("PUT", "system/order/repurchase", r -> {
            User u = r.user();
            Order o = visible(st, u, r.param("id"));
            int added = 0;
            for (Item i : o.items) {
                Goods g = st.goods(i.spuId);
                try {
                    st.addToCart(u, g, i.specIds, i.num);
                    added++;
                } catch (Req.Fail f) {
                    // off the shelf or sold out: left out
                }
            }
            Req.check(added > 0, "商品已下架或库存不足");
            return "重新购买成功,已加入购物车";
        });

        s.route("PUT", "system/order/updateDeliveryTime", r -> {
            Order o = own(st, r.user(), r.param("id"));
            Req.check("NOPAY".equals(o.orderStatus) || TO_DELIVER.contains(o.orderStatus), "当前订单状态不可修改配送时间");
            Req.check("NOPAY".equals(o.orderStatus) || o.outTime.compareTo(Store.at(Store.now())) > 0, "超时不可修改配送时间,即将进行配送");
            o.deliveryTime = deliveryTime(st, r.param("time"));
            if (!"NOPAY".equals(o.orderStatus)) {
                o.outTime = st.cancelDeadline(o);
            }
            st.message(o.userId, "配送时间已修改", "您的订单" + o.orderSn + "将于" + o.deliveryTime.replace("T", " ") + "配送", o.id, o.spellId, null);
            return "修改成功";
        });

        // a new address and time for an undelivered order; applied once its freight is paid
        s.route("PUT", "system/order/selectDeliveryTime", r -> {
            User u = r.user();
            Order o = own(st, u, r.param("orderId"));
            Req.check("NOREACH".equals(o.orderStatus), "只有未送达的订单可以重新配送");
            Address a = CartApi.address(st, u, r.param("receiptId"));
            Freight f = freight(st, a, r.param("freightId"));
            Resend rs = new Resend();
            rs.sn = st.sn();
            rs.orderId = o.id;
            rs.receiptId = a.id;
            rs.freightId = f.id;
            rs.time = deliveryTime(st, r.param("time"));
            rs.note = r.param("note");
            rs.fee = f.freight;
            st.resends.add(rs);
            return Store.map("orderId", o.id, "sn", rs.sn);
        });

        // ---- paying ----
        s.route("PUT", "system/pay/createOrderAli", r -> {
            User u = r.user();
            String sn = r.need("sn", "订单不存在");
            r.need("payType", "请选择支付方式");
            String payType = r.params.get("payType");   // as sent: "ALIFRIENDPAY " keeps its space
            Req.check(Arrays.asList(Store.PAY_TYPES).contains(payType), "支付方式不正确");
            Resend rs = Store.first(st.resends, x -> x.sn.equals(sn));
            if (rs != null) {
                Req.check(!rs.paid, "该订单已支付");
                Req.check("NOREACH".equals(st.order(rs.orderId).orderStatus), "订单状态已变化");
                rs.payType = payType;
                if (rs.fee == 0) {
                    st.resendApplied(rs, payType);
                }
                return payInfo(st, sn, rs.fee, "重新配送运费");
            }
            Order o = payable(st, sn);
            boolean friend = !o.userId.equals(u.id);
            o.payType = friend && "WXPAY".equals(payType) ? "WXFRIENDPAY" : friend && "ALIPAY".equals(payType) ? "ALIFRIENDPAY " : payType;
            o.payerId = u.id;
            return payInfo(st, o.orderSn, o.payMoney, "订单" + o.orderSn);
        });

        // the app's test hook; here it only reports whether the provider's notification came
        s.route("PUT", "system/pay/testCallBack", r -> {
            String sn = r.need("sn", "订单不存在");
            Resend rs = Store.first(st.resends, x -> x.sn.equals(sn));
            Order o = Store.first(st.orders, x -> x.orderSn.equals(sn));
            Recharge rc = Store.first(st.recharges, x -> x.sn.equals(sn) || x.id.equals(sn));
            if (rs == null && o == null && rc == null) {
                throw new Req.Fail(404, "订单不存在");
            }
            return rs != null ? (rs.paid ? "PAY" : "NOPAY") : o != null ? o.payStatus : rc.payStatus;
        });

        s.route("PUT", "system/pay/overagePay", r -> {
            User u = r.user();
            String sn = r.need("sn", "订单不存在");
            Resend rs = Store.first(st.resends, x -> x.sn.equals(sn));
            Order o = rs == null ? payable(st, sn) : null;
            if (rs != null) {
                Req.check(!rs.paid, "该订单已支付");
                Req.check("NOREACH".equals(st.order(rs.orderId).orderStatus), "订单状态已变化");
            }
            double amount = rs != null ? rs.fee : o.payMoney;
            Req.check(u.overage >= amount, "余额不足");
            u.overage = Store.money(u.overage - amount);
            if (rs != null) {
                st.resendApplied(rs, "OVERAGEPAY");
            } else {
                st.paid(o, "OVERAGEPAY", u.id);
            }
            return "支付成功";
        });

        s.route("PUT", "system/pay/reachCash", r -> {
            Order o = own(st, r.user(), r.param("orderId"));
            Req.check("NOPAY".equals(o.orderStatus), "当前订单状态不可货到付款");
            o.payType = "REACHCASH";
            o.orderStatus = "NOACCEPT";
            o.outTime = st.cancelDeadline(o);
            st.message(o.userId, "订单已提交", "您的订单" + o.orderSn + "为货到付款,请在收货时付款", o.id, o.spellId, null);
            return "提交成功";
        });

        // status: none = all, 0 usable, 1 used, 2 expired
        s.route("GET", "system/getByUser", r -> {
            User u = r.user();
            String status = r.param("status");
            String want = "0".equals(status) ? "未使用" : "1".equals(status) ? "已使用" : "2".equals(status) ? "已失效" : null;
            return st.vouchers.stream().filter(v -> v.userId.equals(u.id) && (want == null || want.equals(Store.used(v))))
                    .map(st::voucherMap).collect(Collectors.toList());
        });

        // ---- wallet ----
        s.route("GET", "system/recharge-setting/list", r -> st.charges);

        s.route("PUT", "system/recharge-order/createRecharge", r -> {
            User u = r.user();
            String payType = r.param("payType");
            Req.check(CHARGE_TYPES.contains(payType), "请选择支付方式");
            Store.Charge c = Store.first(st.charges, x -> x.id.equals(r.param("rechargeId")));
            Req.check(c != null, "请选择充值金额");
            Recharge rc = new Recharge();
            rc.id = st.id("RC");
            rc.sn = st.sn();
            rc.userId = u.id;
            rc.rechargeId = c.id;
            rc.rechargeMoney = c.recharge;
            rc.send = c.send;
            rc.payType = payType;
            rc.createTime = Store.at(Store.now());
            st.recharges.add(rc);
            return rc.id;
        });

        s.route("PUT", "system/pay/createRecharge", r -> {
            User u = r.user();
            Recharge rc = Store.first(st.recharges, x -> x.id.equals(r.param("rechargeOrderId")) && x.userId.equals(u.id));
            if (rc == null) {
                throw new Req.Fail(404, "充值订单不存在");
            }
            Req.check("NOPAY".equals(rc.payStatus), "该充值订单已支付");
            String payType = r.param("payType") == null ? rc.payType : r.param("payType");
            Req.check(CHARGE_TYPES.contains(payType), "请选择支付方式");
            rc.payType = payType;
            return "ALIPAY".equals(payType) || "WXPAY".equals(payType) ? payInfo(st, rc.sn, rc.rechargeMoney, "余额充值") : Store.map();
        });

        s.route("GET", "system/bill-records/page", r -> {
            User u = r.user();
            return Store.newestFirst(st.recharges, x -> x.userId.equals(u.id)).stream().map(st::rechargeMap).collect(Collectors.toList());
        });

        s.route("GET", "system/recharge-order/getNoPayRecharge", r -> {
            User u = r.user();
            return Store.newestFirst(st.recharges, x -> x.userId.equals(u.id) && "NOPAY".equals(x.payStatus)).stream()
                    .map(st::rechargeMap).collect(Collectors.toList());
        });
    }

    static Item item(Store st, CartLine c) {
        return item(st.goods(c.spuId), st.quote(c.skuId), c.specIds, c.quantity, c.userId);
    }

    static Item item(Goods g, Quote q, String specIds, int num, String userId) {
        Item i = new Item();
        i.skuId = q.id;
        i.spuId = g.id;
        i.name = g.name;
        i.image = g.image;
        i.specIds = String.join(",", Store.ids(specIds));
        i.userId = userId;
        i.num = num;
        i.price = q.price;
        return i;
    }

    /**
     * A new unpaid order: totals by the app's price rule (goods + freight under the free-shipping
     * line - voucher - whole pesos of points, at least 0.01); stock, voucher and points are taken.
     */
    static Order create(Store st, User u, List<Item> items, Req r, Store.Spell spell) {
        Req.check(!items.isEmpty(), "没有选中的商品");
        Req.check(r.param("receiptId") != null && !r.param("receiptId").isEmpty(), "请先选择收货地址");
        Address a = CartApi.address(st, u, r.param("receiptId"));
        Freight f = freight(st, a, r.param("freightId"));
        String payType = r.params.get("payType");   // as sent: "ALIFRIENDPAY " keeps its space
        Req.check(Arrays.asList(Store.PAY_TYPES).contains(payType), "请选择支付方式");
        String time = deliveryTime(st, r.param("time"));
        double goodsTotal = 0;
        for (Item i : items) {
            Goods g = st.goods(i.spuId);
            Req.check("PUT".equals(g.status), g.name + "已下架");
            Req.check(g.stockingTime != 30 || i.num <= st.quote(i.skuId).repertory, g.name + "库存不足");
            goodsTotal += i.price * i.num;
        }
        goodsTotal = Store.money(goodsTotal);
        Voucher v = null;
        String voucherId = r.param("voucherId");
        if (voucherId != null && !voucherId.isEmpty()) {
            v = Store.first(st.vouchers, x -> x.id.equals(voucherId) && x.userId.equals(u.id));
            Req.check(v != null && "未使用".equals(Store.used(v)), "代金券不可用");
            Req.check(v.satisfyAmount <= goodsTotal, "未满足代金券使用条件");
        }
        double freightFee = goodsTotal < f.consum ? f.freight : 0;
        double payable = goodsTotal + freightFee - (v == null ? 0 : v.reduceAmount);
        int point = Req.num(r.param("point"), 0);
        if (point > 0) {
            Req.check(point >= 100, "满100积分才可使用");
            Req.check(point <= u.lastScore, "积分不足");
            Req.check(goodsTotal >= 1 && point / 100 <= Math.floor(payable), "积分超出可抵扣金额");
            point = point / 100 * 100;
        } else {
            point = 0;
        }
        Order o = new Order();
        o.id = st.id("OR");
        o.orderSn = st.sn();
        o.userId = u.id;
        o.payType = payType;
        o.createTime = Store.at(Store.now());
        o.outTime = Store.at(Store.now().plusMinutes(st.settings.payMinutes));
        o.deliveryTime = time;
        Store.receiver(o, a);
        o.freightId = f.id;
        o.deliveryWay = "platform".equals(f.kind) ? "平台配送" : "第三方配送";
        o.note = r.param("note");
        o.items = items;
        o.totalMoney = goodsTotal;
        o.freightFee = freightFee;
        o.voucherMoney = v == null ? 0 : v.reduceAmount;
        o.point = point;
        o.preMoney = point / 100;
        o.payMoney = Store.money(Math.max(0.01, payable - point / 100));
        if (spell != null) {
            o.isSpell = "ENABLE";
            o.spellId = spell.id;
        }
        for (Item i : items) {
            st.quote(i.skuId).repertory -= i.num;
            st.goods(i.spuId).sale += i.num;
        }
        if (v != null) {
            v.orderId = o.id;
            o.voucherId = v.id;
        }
        if (point > 0) {
            u.lastScore -= point;
            u.usedScore += point;
            st.mark(st.points, u.id, -point, "订单抵扣");
        }
        st.orders.add(o);
        st.message(u.id, "订单已提交", "您的订单" + o.orderSn + "已提交,请在" + st.settings.payMinutes + "分钟内完成支付",
                o.id, o.spellId, null);
        return o;
    }

    /** The freight rule chosen must be one that reaches the address. */
    static Freight freight(Store st, Address a, String freightId) {
        Freight f = st.freight(freightId == null ? "" : freightId);
        Req.check(f != null && (st.freightsFor(a, "platform").contains(f) || st.freightsFor(a, "third").contains(f)),
                "该收货地址暂不支持配送");
        return f;
    }

    /** "yyyy-MM-dd HH:mm" from the app: in the future and within the shop's hours. */
    static String deliveryTime(Store st, String time) {
        Req.check(time != null && !time.trim().isEmpty(), "请选择配送时间");
        LocalDateTime t;
        try {
            String v = time.trim().replace(" ", "T");
            t = LocalDateTime.parse(v.length() == 16 ? v + ":00" : v, Store.T);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Req.Fail(400, "配送时间格式不正确");
        }
        Req.check(t.isAfter(Store.now()), "配送时间已过,请重新选择");
        Req.check(t.getHour() >= st.startHour() && t.getHour() < st.endHour(), "不在配送时间内,请重新选择");
        return Store.at(t);
    }

    static Set<String> filter(String status) {
        Set<String> out = new HashSet<>();
        for (String s : Store.ids(status)) {
            if (TO_DELIVER.contains(s)) {
                out.addAll(TO_DELIVER);
            } else if (DELIVERING.contains(s)) {
                out.addAll(DELIVERING);
            } else if (STATUSES.contains(s)) {
                out.add(s);
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** The six counters; OrdetCountBean's fields (and so its keys) start with a capital. */
    static Map<String, Object> counts(List<Order> list, boolean capital) {
        String[] keys = {"allNum", "noPayNum", "noDeliveryNum", "deliveryingNum", "completeNum", "cancleNum"};
        long[] n = {list.size(), list.stream().filter(o -> "NOPAY".equals(o.orderStatus)).count(),
                list.stream().filter(o -> TO_DELIVER.contains(o.orderStatus)).count(),
                list.stream().filter(o -> DELIVERING.contains(o.orderStatus)).count(),
                list.stream().filter(o -> "COMPLETE".equals(o.orderStatus)).count(),
                list.stream().filter(o -> "CANCLE".equals(o.orderStatus)).count()};
        Map<String, Object> m = Store.map();
        for (int i = 0; i < keys.length; i++) {
            m.put(capital ? Character.toUpperCase(keys[i].charAt(0)) + keys[i].substring(1) : keys[i], (int) n[i]);
        }
        return m;
    }

    static Order own(Store st, User u, String id) {
        Order o = id == null ? null : st.order(id);
        if (o == null || !o.userId.equals(u.id)) {
            throw new Req.Fail(404, "订单不存在");
        }
        return o;
    }

    /** Owner, a group-buy participant, or anyone for an unpaid order (paying for a friend). */
    static Order visible(Store st, User u, String id) {
        Order o = id == null ? null : st.order(id);
        if (o == null) {
            throw new Req.Fail(404, "订单不存在");
        }
        boolean mine = o.userId.equals(u.id) || o.items.stream().anyMatch(i -> i.userId.equals(u.id));
        Req.check(mine || "NOPAY".equals(o.orderStatus), "无权查看该订单");
        return o;
    }

    static Order payable(Store st, String sn) {
        Order o = Store.first(st.orders, x -> x.orderSn.equals(sn) || x.id.equals(sn));
        if (o == null) {
            throw new Req.Fail(404, "订单不存在");
        }
        Req.check(!"PAY".equals(o.payStatus), "该订单已支付");
        Req.check("NOPAY".equals(o.orderStatus), "CANCLE".equals(o.orderStatus) ? "订单已取消" : "该订单无需支付");
        return o;
    }

    /** Parameters for the Alipay SDK (an order string) and a WeChat PayReq; not signed by any provider. */
    static Map<String, Object> payInfo(Store st, String sn, double amount, String subject) {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String biz = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + String.format("%.2f", amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String order = "app_id=" + st.settings.wxAppId + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + stamp + "&version=1.0";
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Map<String, Object> wx = Store.map("appid", st.settings.wxAppId, "partnerid", "shop", "prepayid", "wx" + sn,
                "noncestr", nonce, "timestamp", stamp);
        wx.put("sign", Store.hash(wx.toString()).substring(0, 32).toUpperCase());
        return Store.map("jsonString", order + "&sign=" + Store.hash(order), "wxOrderPayBean", wx);
    }
}
