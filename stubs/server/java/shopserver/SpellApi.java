package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import shopserver.Store.Address;
import shopserver.Store.CartLine;
import shopserver.Store.Freight;
import shopserver.Store.Goods;
import shopserver.Store.Item;
import shopserver.Store.Order;
import shopserver.Store.Spell;
import shopserver.Store.User;

/**
 * Stand-in for the app's own server: group-buys ("spell" orders). A spell is open (DISABLE) until
 * its goods reach the free-shipping line (ENABLE, success) or its deadline passes (DELETE, failed);
 * the initiator then orders and pays for all of it.
 */
class SpellApi {

    static void register(ShopServer s) {
        Store st = s.store;

        // from cart lines (the caller's, or lines of the caller's own earlier spell)
        s.route("PUT", "system/order/initiateSpellOrderCart", r -> {
            User u = r.user();
            List<CartLine> lines = new ArrayList<>();
            for (String id : Store.ids(r.need("cartIds", "没有选中的商品"))) {
                CartLine c = Store.first(st.cart, x -> x.id.equals(id) && (x.spellId == null ? x.userId.equals(u.id)
                        : st.spell(x.spellId).userId1.equals(u.id)));
                if (c == null) {
                    throw new Req.Fail(404, "购物车商品不存在");
                }
                lines.add(c);
            }
            Spell sp = newSpell(st, u);
            for (CartLine c : lines) {
                Spell old = c.spellId == null ? null : st.spell(c.spellId);
                c.spellId = sp.id;
                if (old != null && st.spellLines(old).isEmpty()) {
                    old.retired = true;
                }
            }
            return all(st, sp);
        });

        // from "buy now": {receipt, freight, carts:[{quantity, specIds, spuId}]}
        s.route("PUT", "system/order/initiateSpellOrderPay", r -> {
            User u = r.user();
            JsonObject b = r.json();
            Address a = CartApi.address(st, u, Req.str(b.has("receipt") && b.get("receipt").isJsonObject() ? b.getAsJsonObject("receipt") : null, "id"));
            Freight f = OrderApi.freight(st, a, Req.str(b.has("freight") && b.get("freight").isJsonObject() ? b.getAsJsonObject("freight") : null, "id"));
            Req.check(b.has("carts") && b.get("carts").isJsonArray() && b.getAsJsonArray("carts").size() > 0, "请选择商品");
            List<CartLine> lines = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("carts")) {
                lines.add(line(st, u, e.getAsJsonObject()));
            }
            Spell sp = newSpell(st, u);
            start(st, sp, a, f);
            for (CartLine c : lines) {
                c.spellId = sp.id;
                st.cart.add(c);
            }
            return all(st, sp);
        });

        // address and freight of a spell started from the cart; its deadline starts now
        s.route("PUT", "system/order/spellOrderCart", r -> {
            User u = r.user();
            Spell sp = spell(st, r.param("spellId"));
            Req.check(sp.userId1.equals(u.id), "只有订单发起人可操作该订单");
            Req.check("DISABLE".equals(sp.status), "该拼单已结束");
            Address a = CartApi.address(st, u, r.param("receiptId"));
            start(st, sp, a, OrderApi.freight(st, a, r.param("freightId")));
            return st.spellMap(sp);
        });

        // join: spellId plus cartIds (from the cart) or spuId/specIds/quantity (buy now)
        s.route("PUT", "system/order/clickSpellOrder", r -> {
            User u = r.user();
            Spell sp = spell(st, r.param("spellId") != null ? r.param("spellId") : r.param("id"));
            Req.check("DISABLE".equals(sp.status) && sp.deadline > 0, "该拼单已结束");
            Req.check(!sp.userId1.equals(u.id), "不能加入自己发起的拼单");
            if (r.param("cartIds") != null && !r.param("cartIds").isEmpty()) {
                for (String id : Store.ids(r.param("cartIds"))) {
                    CartApi.line(st, u, id).spellId = sp.id;
                }
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("spuId", r.param("spuId"));
                o.addProperty("specIds", r.param("specIds"));
                o.addProperty("quantity", r.param("quantity"));
                CartLine c = line(st, u, o);
                c.spellId = sp.id;
                st.cart.add(c);
            }
            st.message(u.id, "已加入拼单", "您已加入" + name(st.user(sp.userId1)) + "发起的拼单", null, sp.id, null);
            double total = st.spellLines(sp).stream().mapToDouble(st::lineTotal).sum();
            if (total >= st.freight(sp.freightId).consum) {
                st.spellEnded(sp, true);
            } else {
                st.message(sp.userId1, "有人加入拼单", name(u) + "加入了您的拼单", null, sp.id, null);
            }
            return "加入拼单成功";
        });

        s.route("GET", "system/user/spellItemByOrderStatus", r -> {
            User u = r.user();
            Set<String> filter = OrderApi.filter(r.param("orderStatus"));
            String spellStatus = r.param("orderStatus");
            List<Spell> mine = Store.newestFirst(st.spells, x -> !x.retired && st.spellUsers(x).contains(u.id)).stream()
                    .filter(x -> spellStatus == null || !spellStatus.matches("DISABLE|ENABLE|DELETE") || spellStatus.equals(x.status))
                    .filter(x -> filter == null || (x.orderId != null && filter.contains(st.order(x.orderId).orderStatus)))
                    .collect(Collectors.toList());
            return Store.page(mine, r.param("pageIndex"), r.param("pageSize")).stream().map(st::spellMap).collect(Collectors.toList());
        });

        // read-only, so a cancelled spell can still be opened from its messages
        s.route("GET", "system/spellOrder/getById", r -> {
            r.user();
            Spell sp = r.param("id") == null ? null : st.spell(r.param("id"));
            if (sp == null) {
                throw new Req.Fail(404, "拼单不存在");
            }
            return st.spellMap(sp);
        });

        s.route("PUT", "system/order/spellOrderGenerate", r -> {
            User u = r.user();
            Spell sp = spell(st, r.param("spellId"));
            Req.check(sp.userId1.equals(u.id), "只有订单发起人可操作该订单");
            Req.check("ENABLE".equals(sp.status), "拼单未成功,暂不能下单");
            Req.check(sp.orderId == null, "该拼单已下单");
            List<Item> items = st.spellLines(sp).stream().map(c -> OrderApi.item(st, c)).collect(Collectors.toList());
            Order o = OrderApi.create(st, u, items, r, sp);
            sp.orderId = o.id;
            return Store.map("orderId", o.id, "sn", o.orderSn);
        });

        s.route("PUT", "system/order/cancleSpellOrderCart", r -> {
            User u = r.user();
            Spell sp = spell(st, r.param("spellId"));
            Req.check(sp.userId1.equals(u.id), "只有订单发起人可操作该订单");
            Order o = sp.orderId == null ? null : st.order(sp.orderId);
            boolean cancellable = "DISABLE".equals(sp.status) || ("ENABLE".equals(sp.status)
                    && (o == null || "NOPAY".equals(o.orderStatus) || "CANCLE".equals(o.orderStatus)
                    || (OrderApi.TO_DELIVER.contains(o.orderStatus) && o.outTime.compareTo(Store.at(Store.now())) > 0)));
            Req.check(cancellable, "当前拼单不可取消");
            if (o != null && !"CANCLE".equals(o.orderStatus)) {
                st.cancel(o, "已随拼单取消");
            }
            Set<String> users = st.spellUsers(sp);
            st.cart.stream().filter(c -> sp.id.equals(c.spellId)).forEach(c -> c.spellId = null);
            sp.status = "DELETE";
            sp.retired = true;
            for (String id : users) {
                st.message(id, "拼单已取消", "发起人已取消拼单,商品已退回购物车", null, sp.id, null);
            }
            return "取消订单成功";
        });

        // a failed spell: its goods go back to each owner's cart
        s.route("PUT", "system/order/SpellOrderAgain", r -> {
            User u = r.user();
            Spell sp = spell(st, r.param("spellId"));
            Req.check(sp.userId1.equals(u.id), "只有订单发起人可操作该订单");
            Req.check("DELETE".equals(sp.status), "只有失败的拼单可以重新发起");
            st.cart.stream().filter(c -> sp.id.equals(c.spellId)).forEach(c -> c.spellId = null);
            sp.retired = true;
            return "重新发起成功,请到购物车中重新下单";
        });
    }

    static Spell spell(Store st, String id) {
        Spell sp = id == null ? null : st.spell(id);
        if (sp == null || sp.retired) {
            throw new Req.Fail(404, "拼单不存在");
        }
        return sp;
    }

    private static Spell newSpell(Store st, User u) {
        Spell sp = new Spell();
        sp.id = st.id("SO");
        sp.userId1 = u.id;
        sp.createTime = Store.at(Store.now());
        st.spells.add(sp);
        return sp;
    }

    private static void start(Store st, Spell sp, Address a, Freight f) {
        sp.receiptId = a.id;
        sp.freightId = f.id;
        sp.deadline = System.currentTimeMillis() + st.settings.spellHours * 3600_000L;
    }

    /** A line kept inside a spell (never shown in the cart). */
    private static CartLine line(Store st, User u, JsonObject o) {
        Goods g = GoodsApi.goods(st, Req.str(o, "spuId"));
        Req.check("PUT".equals(g.status), "商品已下架");
        Store.Quote q = st.resolve(g, Req.str(o, "specIds"));
        Req.check(q != null, "请选择规格");
        int quantity = Req.num(Req.str(o, "quantity"), 0);
        Req.check(quantity >= 1, "请选择购买数量");
        Req.check(g.stockingTime != 30 || quantity <= q.repertory, "超过库存");
        CartLine c = new CartLine();
        c.id = st.id("CT");
        c.userId = u.id;
        c.spuId = g.id;
        c.skuId = q.id;
        c.specIds = String.join(",", Store.ids(Req.str(o, "specIds")));
        c.quantity = quantity;
        return c;
    }

    private static Map<String, Object> all(Store st, Spell sp) {
        return Store.map("spellOrder", st.spellMap(sp),
                "priceAll", Store.money(st.spellLines(sp).stream().mapToDouble(st::lineTotal).sum()));
    }

    private static String name(User u) {
        return u.name == null || u.name.isEmpty() ? "好友" : u.name;
    }
}
