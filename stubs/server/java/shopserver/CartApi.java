package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import shopserver.Store.Address;
import shopserver.Store.CartLine;
import shopserver.Store.Goods;
import shopserver.Store.Quote;
import shopserver.Store.User;

/**
 * Stand-in for the app's own server: cart, delivery addresses, freight by address and the delivery
 * days and hours offered from stock and the shop's opening hours.
 */
class CartApi {

    static void register(ShopServer s) {
        Store st = s.store;

        // lat/lng of the user's current place are accepted; every line of the cart is listed
        s.route("GET", "system/cart/get", r -> {
            User u = r.user();
            return Store.map("vos", st.cart.stream().filter(c -> c.userId.equals(u.id) && c.spellId == null)
                    .map(st::cartLineMap).collect(Collectors.toList()));
        });

        s.route("POST", "system/cart/add", r -> {
            User u = r.user();
            Goods g = GoodsApi.goods(st, r.param("spuId"));
            st.addToCart(u, g, r.param("specIds"), Req.num(r.param("quantity"), 0));
            return "添加成功";
        });

        // quantity and/or specs of one line; the price sent by the app is ignored
        s.route("PUT", "system/cart/update", r -> {
            User u = r.user();
            CartLine c = line(st, u, r.param("cartId"));
            Goods g = st.goods(c.spuId);
            int quantity = Req.num(r.param("quantity"), c.quantity);
            Req.check(quantity >= 1, "数量不能低于1");
            String specIds = r.param("specIds") == null || r.param("specIds").isEmpty() ? c.specIds : r.param("specIds");
            Quote q = st.resolve(g, specIds);
            Req.check(q != null, "请选择规格");
            Req.check(g.stockingTime != 30 || quantity <= q.repertory, "不能超过库存");
            c.quantity = quantity;
            c.skuId = q.id;
            c.specIds = String.join(",", Store.ids(specIds));
            return "修改成功";
        });

        s.route("DELETE", "system/cart/deleteOne", r -> {
            User u = r.user();
            List<String> ids = Store.ids(r.need("cartIds", "没有选中的商品"));
            for (String id : ids) {
                line(st, u, id);
            }
            st.cart.removeIf(c -> ids.contains(c.id));
            return "删除成功";
        });

        // ---- addresses ----
        s.route("GET", "system/receipt/getList", r -> {
            User u = r.user();
            List<Address> mine = st.addresses.stream().filter(a -> a.userId.equals(u.id)).collect(Collectors.toList());
            mine.sort((a, b) -> Boolean.compare("ENABLE".equals(b.isDefault), "ENABLE".equals(a.isDefault)));
            return mine.stream().map(Store::addressMap).collect(Collectors.toList());
        });

        s.route("POST", "system/receipt/add", r -> {
            User u = r.user();
            Address a = new Address();
            a.id = st.id("AD");
            a.userId = u.id;
            fill(st, a, r.json(), true);
            st.addresses.add(a);
            return "添加成功";
        });

        s.route("PUT", "system/receipt/update", r -> {
            User u = r.user();
            JsonObject b = r.json();
            Address a = address(st, u, Req.str(b, "id"));
            fill(st, a, b, !a.phone.equals(Req.str(b, "phone")));
            return "修改成功";
        });

        s.route("DELETE", "system/receipt/delete", r -> {
            User u = r.user();
            Address a = address(st, u, r.param("id"));
            st.addresses.remove(a);
            Address next = Store.first(st.addresses, x -> x.userId.equals(u.id));
            if ("ENABLE".equals(a.isDefault) && next != null) {
                next.isDefault = "ENABLE";
            }
            return "删除成功";
        });

        s.route("PUT", "system/freightManage/getFreightByReceiptId", r -> {
            Address a = address(st, r.user(), r.param("receiptId"));
            return Store.map("platform", st.freightsFor(a, "platform").stream().map(Store::freightMap).collect(Collectors.toList()),
                    "third", st.freightsFor(a, "third").stream().map(Store::freightMap).collect(Collectors.toList()));
        });

        // body [{skuId, count}]; the earliest day is the latest any sku allows
        s.route("POST", "system/goods/getDeliveryTime", r -> {
            r.user();
            JsonElement body = r.jsonAny();
            Req.check(body.isJsonArray() && body.getAsJsonArray().size() > 0, "请选择商品");
            int first = 0;
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Quote q = st.quote(Req.str(o, "skuId"));
                Req.check(q != null, "商品规格不存在");
                String count = Req.str(o, "count") != null ? Req.str(o, "count") : Req.str(o, "quantity");
                first = Math.max(first, Store.earliestDay(st.goodsOfQuote(q.id), q, Req.num(count, 1)));
            }
            Map<String, Object> m = Store.map();
            String[] keys = {"today", "tomorrow", "dayAfterTomorrow"};
            for (int d = 0; d < 3; d++) {
                LocalDate day = LocalDate.now().plusDays(d);
                List<String> slots = d < first ? new ArrayList<>() : st.slots(day);
                m.put(keys[d], slots.isEmpty() ? null : Store.map("date", day.toString(), "time", slots));
            }
            return m;
        });

        // the earliest delivery start ("yyyy-MM-dd HH:mm") for a group-buy's goods
        s.route("GET", "system/goods/getHaveTimeByIds", r -> {
            User u = r.user();
            Store.Spell sp = r.param("spellId") == null ? null : st.spell(r.param("spellId"));
            if (sp == null) {
                sp = Store.newestFirst(st.spells, x -> x.userId1.equals(u.id) && "ENABLE".equals(x.status) && x.orderId == null)
                        .stream().findFirst().orElse(null);
            }
            int first = 0;
            for (CartLine c : sp == null ? new ArrayList<CartLine>() : st.spellLines(sp)) {
                first = Math.max(first, Store.earliestDay(st.goods(c.spuId), st.quote(c.skuId), c.quantity));
            }
            LocalDateTime t = LocalDate.now().plusDays(first).atTime(st.startHour(), 0);
            LocalDateTime lead = Store.now().plusHours(st.settings.leadHours).withMinute(0).withSecond(0).plusHours(1);
            if (t.isBefore(lead)) {
                t = lead.getHour() < st.startHour() ? lead.toLocalDate().atTime(st.startHour(), 0) : lead;
            }
            if (t.getHour() >= st.endHour()) {
                t = t.toLocalDate().plusDays(1).atTime(st.startHour(), 0);
            }
            return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        });
    }

    static CartLine line(Store st, User u, String id) {
        CartLine c = Store.first(st.cart, x -> x.id.equals(id) && x.userId.equals(u.id) && x.spellId == null);
        if (c == null) {
            throw new Req.Fail(404, "购物车商品不存在");
        }
        return c;
    }

    static Address address(Store st, User u, String id) {
        Address a = Store.first(st.addresses, x -> x.id.equals(id) && x.userId.equals(u.id));
        if (a == null) {
            throw new Req.Fail(404, "收货地址不存在");
        }
        return a;
    }

    /** Fills an address from the app's AddressBean; a new phone needs a code verified in the last 30 minutes. */
    private static void fill(Store st, Address a, JsonObject b, boolean phoneChanged) {
        String contact = Req.str(b, "contactPerson"), phone = Req.str(b, "phone"), place = Req.str(b, "address");
        Req.check(contact != null && !contact.isEmpty(), "请输入收货人");
        Req.check(phone != null && !phone.isEmpty(), "请输入手机号码");
        Req.check(place != null && !place.isEmpty(), "请选择地址");
        Req.check(Req.str(b, "houseNumber") != null && !Req.str(b, "houseNumber").isEmpty(), "请输入详细地址");
        Req.check(!phoneChanged || Store.first(st.captchas, c -> c.phone.equals(phone) && c.verifiedAt > System.currentTimeMillis() - 30 * 60 * 1000) != null,
                "请先验证手机号");
        Double lat = Req.dbl(Req.str(b, "latitude")), lng = Req.dbl(Req.str(b, "longitude"));
        a.contactPerson = contact;
        a.phone = phone;
        a.address = place;
        a.houseNumber = Req.str(b, "houseNumber");
        a.areaCode = AccountApi.area(Req.str(b, "areaCode"));
        a.countryCode = Req.str(b, "countryCode");
        a.latitude = lat == null ? 0 : lat;
        a.longitude = lng == null ? 0 : lng;
        a.takeImg = Req.str(b, "takeImg");
        a.isDefault = "ENABLE".equals(Req.str(b, "isDefault")) ? "ENABLE" : "DISABLE";
        if ("ENABLE".equals(a.isDefault)) {
            st.addresses.stream().filter(x -> x.userId.equals(a.userId) && x != a).forEach(x -> x.isDefault = "DISABLE");
        } else if (st.addresses.stream().noneMatch(x -> x.userId.equals(a.userId) && x != a && "ENABLE".equals(x.isDefault))) {
            a.isDefault = "ENABLE";
        }
    }
}
