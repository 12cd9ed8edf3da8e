package shopserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's own server: the in-memory state, seeded from shop.json, with the lookups,
 * reply shapes (keys = the app's bean field names) and the moves several areas share.
 */
class Store {

    // ---- seeded records (field names = keys in shop.json) ----
    static class Settings {
        String shopName, address, startTime, endTime, hot, mail, wxAppId;
        double lat, lng, exchange;
        int payMinutes, leadHours, spellHours, signMax, cancelHours;
    }
    static class Version { String versionNum, url, obliged, modifyNote; }
    static class Category { String id, name, img, parentId; int level; }
    static class Spec { String id, descs, content; }
    static class Quote { String id, specIds, image; double price; int repertory; }
    static class Para { String name, options; }
    static class Goods {
        String id, name, categoryId, image, images, introduction, description, status;
        double basePrice;
        int stockingTime, sale;
        List<Para> paras = new ArrayList<>();
        List<Spec> specs = new ArrayList<>();
        List<Quote> quotes = new ArrayList<>();
    }
    static class Module { String id, name; List<String> spuIds = new ArrayList<>(); }
    static class Banner { String id, img, type, moduleId, categorys, linkSrc; int up; }
    static class User {
        String id, name, headImg, phone, areaCode, countryCode, isSex, birthday, password, openId, lastSign;
        double overage;
        int lastScore, score, usedScore, continuous;
    }
    static class Voucher { String id, userId, issueTime, validTime, orderId; double reduceAmount, satisfyAmount; int validDays; }
    static class Freight { String id, kind; double freight, consum, maxKm; }
    static class Question { String problem, answer; }
    static class Charge { String id; double recharge, send; }
    static class Place { String id, name, address, type; double lat, lng; }
    static class Address {
        String id, userId, contactPerson, phone, areaCode, countryCode, address, houseNumber, isDefault, takeImg;
        double latitude, longitude;
    }
    static class SysMessage {
        String id, userId, title, content, pushTime;
        Set<String> readBy = new HashSet<>(), deletedBy = new HashSet<>();
    }
    // ---- records made at run time ----
    static class Captcha { String id, phone, areaCode, code; long expires, verifiedAt; boolean used; }
    static class CartLine { String id, userId, spuId, skuId, specIds, spellId; int quantity; }
    static class History { String id, userId, searchDesc; }
    static class Item { String skuId, spuId, name, image, specIds, userId; int num; double price; }
    static class Order {
        String id, orderSn, userId, isSpell = "DISABLE", spellId, orderStatus = "NOPAY", payStatus = "NOPAY", payType,
                createTime, payTime = "", consignTime = "", deliveryTime, outTime, receiptId, receiverContact,
                receiverMobile, receiverAddress, freightId, voucherId, note, deliveryWay, payerId, img = "";
        double totalMoney, freightFee, voucherMoney, preMoney, payMoney, receiverLat, receiverLng;
        int point;
        List<Item> items = new ArrayList<>();
        String courierName, courierPhone, courierPlate, courierImgs;
        boolean thirdParty;
        Double courierLat, courierLng;
    }
    static class Resend { String sn, orderId, receiptId, freightId, time, note, payType; double fee; boolean paid; }
    static class Spell {
        String id, userId1, status = "DISABLE", receiptId, freightId, orderId, createTime;
        long deadline;
        boolean retired;
    }
    static class OrderMessage { String id, userId, title, content, aimsImg, orderId, spellId, readIs = "DISABLE", createTime; }
    static class Mark { String userId, createTime, sourcePoint; int pointNum; }
    static class Recharge {
        String id, sn, userId, rechargeId, payType, payStatus = "NOPAY", img, createTime, payTime;
        double rechargeMoney, send;
    }

    static final String[] PAY_TYPES = {"ALIPAY", "WXPAY", "GCASH", "WXFRIENDPAY", "ALIFRIENDPAY ", "OVERAGEPAY", "REACHCASH"};
    static final DateTimeFormatter T = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    // seeded from shop.json
    Settings settings;
    List<Version> versions;
    List<Category> categories;
    List<Goods> goods;
    List<Module> modules;
    List<Banner> banners;
    List<String> hotWords;
    List<User> users;
    List<Voucher> vouchers;
    List<Freight> freights;
    List<Question> questions;
    List<Charge> charges;
    List<Place> places;
    List<Address> addresses;
    List<SysMessage> systemMessages;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> wxTokens = new HashMap<>();
    final List<Captcha> captchas = new ArrayList<>();
    final Map<String, Captcha> lastSms = new HashMap<>();
    final List<CartLine> cart = new ArrayList<>();
    final List<History> history = new ArrayList<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Resend> resends = new ArrayList<>();
    final List<Spell> spells = new ArrayList<>();
    final List<OrderMessage> orderMessages = new ArrayList<>();
    final List<Mark> signs = new ArrayList<>();
    final List<Mark> points = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    private int seq = 1000;

    /** Reads shop.json from the class path (stubs/server/resources/shopserver/): the seeded fields above. */
    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/shopserver/shop.json"), StandardCharsets.UTF_8)) {
            Store s = ShopServer.GSON.fromJson(in, Store.class);
            for (User u : s.users) {
                u.password = u.password == null ? null : hash(u.password);
            }
            for (Voucher v : s.vouchers) {
                v.issueTime = at(now().minusDays(1));
                v.validTime = at(now().plusDays(v.validDays));
            }
            for (SysMessage m : s.systemMessages) {
                m.pushTime = at(now().minusHours(1));
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("shop.json could not be read", e);
        }
    }

    // ---- ids, times, money ----
    String id(String prefix) {
        return prefix + String.format("%06d", ++seq);
    }

    String sn() {
        return "SN" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static String at(LocalDateTime t) {
        return t.format(T);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s, T);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty() && !out.contains(s.trim())) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    static <T> T first(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    static <T> List<T> newestFirst(List<T> list, Predicate<T> p) {
        List<T> out = list.stream().filter(p).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    static <T> List<T> page(List<T> list, String pageIndex, String pageSize) {
        int index = Math.max(1, Req.num(pageIndex, 1));
        int size = Req.num(pageSize, 0);
        if (size <= 0) {
            return list;
        }
        int from = (index - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    // ---- lookups ----
    User user(String id) {
        return first(users, u -> u.id.equals(id));
    }

    Goods goods(String id) {
        return first(goods, g -> g.id.equals(id));
    }

    Quote quote(String skuId) {
        for (Goods g : goods) {
            Quote q = first(g.quotes, x -> x.id.equals(skuId));
            if (q != null) {
                return q;
            }
        }
        return null;
    }

    Goods goodsOfQuote(String skuId) {
        return first(goods, g -> first(g.quotes, q -> q.id.equals(skuId)) != null);
    }

    Order order(String id) {
        return first(orders, o -> o.id.equals(id) || o.orderSn.equals(id));
    }

    Spell spell(String id) {
        return first(spells, s -> s.id.equals(id));
    }

    Address address(String id) {
        return first(addresses, a -> a.id.equals(id));
    }

    Freight freight(String id) {
        return first(freights, f -> f.id.equals(id));
    }

    Category category(String id) {
        return first(categories, c -> c.id.equals(id));
    }

    /** Optional services (cut, slaughter) never decide the sku; the quotes list them anyway. */
    static boolean service(Spec s) {
        return "切块".equals(s.descs) || "宰杀".equals(s.descs);
    }

    /** The quote whose specIds hold every ordinary spec id given (backend.md E16). */
    Quote resolve(Goods g, String specIds) {
        List<String> wanted = new ArrayList<>();
        for (String id : ids(specIds)) {
            Spec s = first(g.specs, x -> x.id.equals(id));
            if (s == null) {
                return null;
            }
            if (!service(s)) {
                wanted.add(id);
            }
        }
        long groups = g.specs.stream().filter(s -> !service(s)).map(s -> s.descs).distinct().count();
        if (wanted.size() < groups) {
            return null;
        }
        return first(g.quotes, q -> ids(q.specIds).containsAll(wanted));
    }

    int stock(Goods g) {
        return g.quotes.stream().mapToInt(q -> Math.max(0, q.repertory)).sum();
    }

    double minPrice(Goods g) {
        return g.quotes.stream().mapToDouble(q -> q.price).min().orElse(0);
    }

    int cartNum(User u, String spuId) {
        if (u == null) {
            return 0;
        }
        return cart.stream().filter(c -> c.userId.equals(u.id) && c.spellId == null && c.spuId.equals(spuId))
                .mapToInt(c -> c.quantity).sum();
    }

    /** Goods of a category and of its children. */
    boolean inCategory(Goods g, String categoryId) {
        Category c = category(g.categoryId);
        return g.categoryId.equals(categoryId) || (c != null && categoryId.equals(c.parentId));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Freight rules that reach an address, nearest band first. */
    List<Freight> freightsFor(Address a, String kind) {
        double d = km(settings.lat, settings.lng, a.latitude, a.longitude);
        return freights.stream().filter(f -> f.kind.equals(kind) && f.maxKm >= d)
                .sorted((x, y) -> Double.compare(x.maxKm, y.maxKm)).collect(Collectors.toList());
    }

    int startHour() {
        return Integer.parseInt(settings.startTime.split(":")[0]);
    }

    int endHour() {
        return Integer.parseInt(settings.endTime.split(":")[0]);
    }

    /** Days from today until a sku can be delivered: stock covers it, or its stocking time (99 = not within 3 days). */
    static int earliestDay(Goods g, Quote q, int count) {
        if (q.repertory >= Math.max(1, count)) {
            return 0;
        }
        switch (g.stockingTime) {
            case 1: return 1;
            case 2: return 2;
            case 30: return 99;
            default: return 0;
        }
    }

    /** The 2-hour slots of one day between the shop hours; today only those starting after the lead time. */
    List<String> slots(LocalDate day) {
        List<String> out = new ArrayList<>();
        LocalDateTime earliest = now().plusHours(settings.leadHours);
        for (int h = startHour(); h < endHour(); h += 2) {
            if (!day.atTime(h, 0).isBefore(earliest)) {
                out.add(String.format("%02d:00-%02d:00", h, Math.min(h + 2, endHour())));
            }
        }
        return out;
    }

    int unreadSys(User u) {
        return (int) systemMessages.stream().filter(m -> visible(m, u) && !m.readBy.contains(u.id)).count();
    }

    static boolean visible(SysMessage m, User u) {
        return (m.userId == null || m.userId.equals(u.id)) && !m.deletedBy.contains(u.id);
    }

    // ---- shared moves ----
    OrderMessage message(String userId, String title, String content, String orderId, String spellId, String img) {
        OrderMessage m = new OrderMessage();
        m.id = id("OM");
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.orderId = orderId;
        m.spellId = spellId;
        m.aimsImg = img;
        m.createTime = at(now());
        orderMessages.add(m);
        return m;
    }

    void mark(List<Mark> list, String userId, int pointNum, String source) {
        Mark m = new Mark();
        m.userId = userId;
        m.createTime = at(now());
        m.pointNum = pointNum;
        m.sourcePoint = source;
        list.add(m);
    }

    /** Adds to the user's cart, merging with a line of the same goods and specs. */
    CartLine addToCart(User u, Goods g, String specIds, int quantity) {
        Req.check(quantity >= 1, "数量不能低于1");
        Req.check("PUT".equals(g.status), "商品已下架");
        Quote q = resolve(g, specIds);
        Req.check(q != null, "请选择规格");
        Set<String> key = new HashSet<>(ids(specIds));
        CartLine line = first(cart, c -> c.userId.equals(u.id) && c.spellId == null && c.spuId.equals(g.id)
                && new HashSet<>(ids(c.specIds)).equals(key));
        int total = quantity + (line == null ? 0 : line.quantity);
        Req.check(g.stockingTime != 30 || total <= q.repertory, "超过库存");
        if (line == null) {
            line = new CartLine();
            line.id = id("CT");
            line.userId = u.id;
            line.spuId = g.id;
            line.skuId = q.id;
            line.specIds = String.join(",", ids(specIds));
            cart.add(line);
        }
        line.quantity = total;
        return line;
    }

    /** The deadline for cancelling or changing a paid order: 3 hours before delivery, not before now. */
    String cancelDeadline(Order o) {
        LocalDateTime t = time(o.deliveryTime).minusHours(settings.cancelHours);
        return at(t.isBefore(now()) ? now() : t);
    }

    /** An order is paid (from the balance; in the tests also by a provider). */
    void paid(Order o, String payType, String payerId) {
        o.payStatus = "PAY";
        o.payTime = at(now());
        o.payType = payType;
        o.payerId = payerId;
        if ("NOPAY".equals(o.orderStatus)) {
            o.orderStatus = "NOACCEPT";
            o.outTime = cancelDeadline(o);
        }
        message(o.userId, "支付成功", "您的订单" + o.orderSn + "已支付,商家将尽快接单", o.id, o.spellId, null);
    }

    void resendApplied(Resend r, String payType) {
        Order o = order(r.orderId);
        Address a = address(r.receiptId);
        r.paid = true;
        r.payType = payType;
        receiver(o, a);
        o.deliveryTime = r.time;
        o.orderStatus = "NOSHIP";
        o.outTime = cancelDeadline(o);
        o.courierLat = null;
        o.courierLng = null;
        message(o.userId, "重新配送", "您的订单" + o.orderSn + "将于" + r.time.replace("T", " ") + "重新配送", o.id, o.spellId, null);
    }

    static void receiver(Order o, Address a) {
        o.receiptId = a.id;
        o.receiverContact = a.contactPerson;
        o.receiverMobile = a.phone;
        o.receiverAddress = a.address + " " + (a.houseNumber == null ? "" : a.houseNumber);
        o.receiverLat = a.latitude;
        o.receiverLng = a.longitude;
    }

    /** Cancels an order: stock, voucher and points go back; a paid order is refunded to the payer's balance. */
    void cancel(Order o, String why) {
        o.orderStatus = "CANCLE";
        for (Item i : o.items) {
            Quote q = quote(i.skuId);
            if (q != null) {
                q.repertory += i.num;
            }
            Goods g = goods(i.spuId);
            if (g != null) {
                g.sale = Math.max(0, g.sale - i.num);
            }
        }
        Voucher v = first(vouchers, x -> o.id.equals(x.orderId));
        if (v != null) {
            v.orderId = null;
        }
        User u = user(o.userId);
        if (o.point > 0) {
            u.lastScore += o.point;
            u.usedScore -= o.point;
            mark(points, u.id, o.point, "订单取消退回");
        }
        if ("PAY".equals(o.payStatus)) {
            User payer = o.payerId == null ? u : user(o.payerId);
            payer.overage = money(payer.overage + o.payMoney);
        }
        message(o.userId, "订单已取消", "您的订单" + o.orderSn + why, o.id, o.spellId, null);
    }

    /** Timers: unpaid orders past their deadline are cancelled, open group-buys past theirs fail. */
    void tick() {
        String now = at(now());
        for (Order o : orders) {
            if ("NOPAY".equals(o.orderStatus) && o.outTime.compareTo(now) < 0) {
                cancel(o, "超时未支付,已自动取消");
            }
        }
        for (Spell s : spells) {
            if ("DISABLE".equals(s.status) && s.deadline > 0 && s.deadline < System.currentTimeMillis()) {
                spellEnded(s, false);
            }
        }
    }

    void spellEnded(Spell s, boolean success) {
        s.status = success ? "ENABLE" : "DELETE";
        for (String userId : spellUsers(s)) {
            message(userId, success ? "拼单成功" : "拼单失败",
                    success ? "拼单已成功,请发起人尽快下单支付" : "拼单未能在时限内成团", null, s.id, null);
        }
    }

    List<CartLine> spellLines(Spell s) {
        List<CartLine> out = cart.stream().filter(c -> s.id.equals(c.spellId)).collect(Collectors.toList());
        // grouped by user, initiator first (the app groups adjacent rows)
        List<String> order = new ArrayList<>(spellUsers(s));
        out.sort((a, b) -> order.indexOf(a.userId) - order.indexOf(b.userId));
        return out;
    }

    Set<String> spellUsers(Spell s) {
        Set<String> out = new LinkedHashSet<>();
        out.add(s.userId1);
        cart.stream().filter(c -> s.id.equals(c.spellId)).forEach(c -> out.add(c.userId));
        return out;
    }

    double lineTotal(CartLine c) {
        return money(quote(c.skuId).price * c.quantity);
    }

    // ---- reply shapes ----
    Map<String, Object> userMap(User u) {
        LocalDate last = u.lastSign == null ? null : LocalDate.parse(u.lastSign);
        boolean streak = last != null && !last.isBefore(LocalDate.now().minusDays(1));
        return map("id", u.id, "name", u.name, "headImg", u.headImg, "phone", u.phone == null ? "" : u.phone,
                "areaCode", u.areaCode, "countryCode", u.countryCode, "isSex", u.isSex, "birthday", u.birthday,
                "lastScore", u.lastScore, "continuous", streak ? u.continuous : 0,
                "noReadOrder", (int) orderMessages.stream().filter(m -> m.userId.equals(u.id) && "DISABLE".equals(m.readIs)).count(),
                "noReadSys", unreadSys(u), "overage", money(u.overage));
    }

    static Map<String, Object> specMap(Spec s) {
        return map("id", s.id, "descs", s.descs, "content", s.content);
    }

    static Map<String, Object> quoteMap(Quote q) {
        return map("id", q.id, "specIds", q.specIds, "price", q.price, "repertory", q.repertory, "image", q.image);
    }

    static List<Map<String, Object>> specsOf(Goods g, String specIds) {
        List<String> wanted = ids(specIds);
        return g.specs.stream().filter(s -> wanted.contains(s.id)).map(Store::specMap).collect(Collectors.toList());
    }

    Map<String, Object> goodsMap(Goods g, User u) {
        int stock = stock(g);
        return map("id", g.id, "name", g.name, "image", g.image, "images", g.images, "introduction", g.introduction,
                "categoryId", g.categoryId, "price", minPrice(g), "basePrice", g.basePrice, "totalStock", stock,
                "haveStock", stock > 0, "stockingTime", g.stockingTime, "cartNum", cartNum(u, g.id), "status", g.status,
                "sale", g.sale);
    }

    Map<String, Object> goodsDetailMap(Goods g, User u) {
        Map<String, Object> m = goodsMap(g, u);
        Quote cheapest = g.quotes.stream().min((a, b) -> Double.compare(a.price, b.price)).orElse(null);
        List<String> minIds = cheapest == null ? new ArrayList<>() : ids(cheapest.specIds);
        m.put("description", g.description);
        m.put("paras", g.paras);
        m.put("specs", g.specs.stream().map(Store::specMap).collect(Collectors.toList()));
        m.put("specMin", g.specs.stream().filter(s -> !service(s) && minIds.contains(s.id)).map(Store::specMap).collect(Collectors.toList()));
        m.put("quotes", g.quotes.stream().map(Store::quoteMap).collect(Collectors.toList()));
        return m;
    }

    Map<String, Object> cartLineMap(CartLine c) {
        Goods g = goods(c.spuId);
        Quote q = quote(c.skuId);
        User owner = user(c.userId);
        List<Map<String, Object>> specs = specsOf(g, c.specIds);
        return map("id", c.id, "spuId", c.spuId, "skuId", c.skuId, "specIds", c.specIds, "quantity", c.quantity,
                "price", lineTotal(c), "repertory", q.repertory, "specs", specs, "spu", goodsMap(g, null),
                "sku", map("id", q.id, "spuId", g.id, "specIds", q.specIds, "quoteId", q.id, "quote", quoteMap(q), "specs", specs),
                "userId", owner.id, "userName", owner.name, "headImg", owner.headImg);
    }

    static Map<String, Object> addressMap(Address a) {
        return map("id", a.id, "contactPerson", a.contactPerson, "phone", a.phone, "areaCode", a.areaCode,
                "countryCode", a.countryCode, "address", a.address, "houseNumber", a.houseNumber,
                "latitude", a.latitude, "longitude", a.longitude, "isDefault", a.isDefault == null ? "DISABLE" : a.isDefault,
                "takeImg", a.takeImg);
    }

    static Map<String, Object> freightMap(Freight f) {
        return f == null ? null : map("id", f.id, "freight", f.freight, "consum", f.consum);
    }

    Map<String, Object> voucherMap(Voucher v) {
        return map("id", v.id, "reduceAmount", v.reduceAmount, "satisfyAmount", v.satisfyAmount,
                "issueTime", v.issueTime, "validTime", v.validTime, "used", used(v));
    }

    static String used(Voucher v) {
        if (v.orderId != null) {
            return "已使用";
        }
        return v.validTime.compareTo(at(now())) < 0 ? "已失效" : "未使用";
    }

    List<Map<String, Object>> itemMaps(Order o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item i : o.items) {
            User u = user(i.userId);
            Goods g = goods(i.spuId);
            out.add(map("skuId", i.skuId, "spuId", i.spuId, "name", i.name, "image", i.image,
                    "specs", specsOf(g, i.specIds), "num", i.num, "count", i.num, "price", i.price,
                    "userId", u.id, "userName", u.name, "headImg", u.headImg));
        }
        return out;
    }

    Map<String, Object> orderListMap(Order o) {
        Voucher v = first(vouchers, x -> o.id.equals(x.orderId));
        return map("id", o.id, "orderSn", o.orderSn, "orderStatus", o.orderStatus, "payStatus", o.payStatus,
                "payType", o.payType, "isSpell", o.isSpell, "payMoney", o.payMoney,
                "totalNum", o.items.stream().mapToInt(i -> i.num).sum(), "createTime", o.createTime,
                "deliveryTime", o.deliveryTime, "outTime", o.outTime,
                "voucherPos", v == null ? new ArrayList<>() : Arrays.asList(map("id", v.id)), "orderItemVos", itemMaps(o));
    }

    Map<String, Object> orderDetailMap(Order o) {
        Voucher v = first(vouchers, x -> o.id.equals(x.orderId));
        List<Map<String, Object>> photos = new ArrayList<>();
        for (OrderMessage m : orderMessages) {
            if (o.id.equals(m.orderId) && m.aimsImg != null && !m.aimsImg.isEmpty() && m.userId.equals(o.userId)) {
                photos.add(map("title", m.title, "content", m.content, "aimsImg", m.aimsImg, "orderId", o.id));
            }
        }
        Map<String, Object> m = orderListMap(o);
        m.putAll(map("userId", o.userId, "totalMoney", o.totalMoney, "freightFee", o.freightFee,
                "voucherMoney", o.voucherMoney, "preMoney", o.preMoney, "payTime", o.payTime, "consignTime", o.consignTime,
                "receiptId", o.receiptId, "receiverContact", o.receiverContact, "receiverMobile", o.receiverMobile,
                "receiverAddress", o.receiverAddress, "img", o.img, "note", o.note,
                "freightManagePo", o.freightFee > 0 ? freightMap(freight(o.freightId)) : null,
                "voucherPos", v == null ? null : map("id", v.id, "reduceAmount", v.reduceAmount),
                "orderMessagePOs", photos, "deliveryWay", o.deliveryWay,
                "deliveryVo", o.courierName == null || o.thirdParty ? null : map("deliveryName", o.courierName, "phone", o.courierPhone),
                "orderDeliveryPO", o.courierName == null || !o.thirdParty ? null : map("thirdName", o.courierName,
                        "thirdPhone", o.courierPhone, "thirdPlate", o.courierPlate, "thirdImgs", o.courierImgs)));
        return m;
    }

    Map<String, Object> spellMap(Spell s) {
        List<CartLine> lines = spellLines(s);
        double total = money(lines.stream().mapToDouble(this::lineTotal).sum());
        Freight f = freight(s.freightId);
        Address a = address(s.receiptId);
        User u1 = user(s.userId1);
        Order o = s.orderId == null ? null : order(s.orderId);
        return map("id", s.id, "userId1", s.userId1, "status", s.status,
                "lastTime", "DISABLE".equals(s.status) && s.deadline > 0 ? Math.max(0, s.deadline - System.currentTimeMillis()) : 0L,
                "totalMoney", total, "totalNum", lines.stream().mapToInt(c -> c.quantity).sum(),
                "restPrice", f == null ? 0 : money(Math.max(0, f.consum - total)), "createTime", s.createTime,
                "freightId", s.freightId, "freightManage", freightMap(f), "receipt", a == null ? null : addressMap(a),
                "userVo1", map("id", u1.id, "name", u1.name, "headImg", u1.headImg),
                "order", o == null ? null : orderListMap(o), "orderId", s.orderId,
                "carIds", lines.stream().map(c -> c.id).collect(Collectors.joining(",")),
                "cartVos", lines.stream().map(this::cartLineMap).collect(Collectors.toList()), "userVos", new ArrayList<>());
    }

    Map<String, Object> rechargeMap(Recharge r) {
        Map<String, Object> m = map("id", r.id, "sn", r.sn, "createTime", r.createTime, "rechargeMoney", r.rechargeMoney,
                "send", r.send, "payStatus", r.payStatus, "payType", r.payType, "img", r.img, "rechargeId", r.id,
                "settingId", r.rechargeId);
        m.put("rechargeOrder", new LinkedHashMap<>(m));
        return m;
    }
}
