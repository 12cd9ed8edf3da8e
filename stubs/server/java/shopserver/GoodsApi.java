package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import shopserver.Store.Category;
import shopserver.Store.Goods;
import shopserver.Store.History;
import shopserver.Store.Module;
import shopserver.Store.Quote;
import shopserver.Store.User;

/**
 * Stand-in for the app's own server: the shop's catalogue and settings (version, banners,
 * categories, home modules, goods, specs, search, hot words, history, shop place and hours,
 * exchange rate, contact, questions). Open to visitors unless noted.
 */
class GoodsApi {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("GET", "system/version/get", r -> st.versions);

        s.route("GET", "system/adManage/page", r -> {
            String up = r.param("up");
            List<Store.Banner> list = st.banners.stream().filter(b -> up == null || String.valueOf(b.up).equals(up))
                    .collect(Collectors.toList());
            return Store.map("list", Store.page(list, r.param("pageIndex"), r.param("pageSize")), "total", list.size(),
                    "pageIndex", Req.num(r.param("pageIndex"), 0), "pageSize", Req.num(r.param("pageSize"), 0));
        });

        s.route("GET", "system/category/getAllList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Category p : st.categories) {
                if (p.level == 0) {
                    out.add(categoryMap(p));
                    st.categories.stream().filter(c -> p.id.equals(c.parentId)).forEach(c -> out.add(categoryMap(c)));
                }
            }
            return out;
        });

        s.route("GET", "system/category/getListOne", r -> st.categories.stream().filter(c -> c.level == 0)
                .map(GoodsApi::categoryMap).collect(Collectors.toList()));

        s.route("GET", "system/category/getAllItem", r -> {
            User u = r.userOrNull();
            Category c = st.category(r.need("id", "请选择分类"));
            if (c == null) {
                throw new Req.Fail(404, "分类不存在");
            }
            List<Map<String, Object>> goods = st.goods.stream().filter(g -> "PUT".equals(g.status) && st.inCategory(g, c.id))
                    .map(g -> st.goodsDetailMap(g, u)).collect(Collectors.toList());
            Map<String, Object> m = categoryMap(c);
            m.put("spuVos", Store.page(goods, r.param("pageIndex"), r.param("pageSize")));
            return m;
        });

        s.route("GET", "system/module/getList", r -> st.modules.stream().map(m -> Store.map("id", m.id, "name", m.name))
                .collect(Collectors.toList()));

        s.route("GET", "system/module/getItemAndCartNum", r -> {
            User u = r.userOrNull();
            Module m = Store.first(st.modules, x -> x.id.equals(r.param("id")));
            if (m == null) {
                throw new Req.Fail(404, "模块不存在");
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : m.spuIds) {
                Goods g = st.goods(id);
                if (g != null && "PUT".equals(g.status)) {
                    goods.add(st.goodsMap(g, u));
                }
            }
            return Store.map("vos", Store.page(goods, r.param("pageIndex"), r.param("pageSize")));
        });

        s.route("GET", "system/goods/getById", r -> st.goodsDetailMap(goods(st, r.param("id")), r.userOrNull()));

        s.route("GET", "system/spec/getBySPu", r -> goods(st, r.param("spuId")).specs.stream().map(Store::specMap)
                .collect(Collectors.toList()));

        s.route("GET", "system/goods/getSkuId", r -> {
            Quote q = st.resolve(goods(st, r.param("spuId")), r.param("specIds"));
            Req.check(q != null, "未找到对应规格");
            return q.id;
        });

        // keyWord, min, max, id (category), sale="0" (by sales) or price="1"/"0" (up/down)
        s.route("GET", "system/goods/getListByWrapper", r -> {
            User u = r.userOrNull();
            String key = r.param("keyWord") == null ? "" : r.param("keyWord");
            Double min = Req.dbl(r.param("min")), max = Req.dbl(r.param("max"));
            String category = r.param("id");
            List<Goods> list = st.goods.stream().filter(g -> "PUT".equals(g.status)
                    && (g.name.contains(key) || (g.introduction != null && g.introduction.contains(key)))
                    && (category == null || category.isEmpty() || st.inCategory(g, category))
                    && (min == null || st.minPrice(g) >= min) && (max == null || st.minPrice(g) <= max))
                    .collect(Collectors.toList());
            if (r.param("sale") != null) {
                list.sort(Comparator.comparingInt((Goods g) -> g.sale).reversed());
            } else if ("1".equals(r.param("price"))) {
                list.sort(Comparator.comparingDouble(st::minPrice));
            } else if ("0".equals(r.param("price"))) {
                list.sort(Comparator.comparingDouble(st::minPrice).reversed());
            }
            if (!key.isEmpty()) {
                st.searchCounts.merge(key, 1, Integer::sum);
            }
            return list.stream().map(g -> st.goodsMap(g, u)).collect(Collectors.toList());
        });

        // the shop's hot words, then the most searched words
        s.route("GET", "system/user/getSearch", r -> {
            List<String> words = new ArrayList<>(st.hotWords);
            st.searchCounts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(Map.Entry::getKey)
                    .filter(w -> !words.contains(w)).limit(Math.max(0, 10 - words.size())).forEach(words::add);
            return Store.map("recommend", words.stream().map(w -> Store.map("name", w)).collect(Collectors.toList()));
        });

        s.route("GET", "system/searchHistory/getList", r -> {
            User u = r.user();
            return Store.newestFirst(st.history, h -> h.userId.equals(u.id)).stream()
                    .map(h -> Store.map("id", h.id, "searchDesc", h.searchDesc)).collect(Collectors.toList());
        });

        s.route("POST", "system/searchHistory/add", r -> {
            User u = r.user();
            String word = r.need("search", "请输入搜索内容");
            st.history.removeIf(h -> h.userId.equals(u.id) && h.searchDesc.equals(word));
            History h = new History();
            h.id = st.id("SH");
            h.userId = u.id;
            h.searchDesc = word;
            st.history.add(h);
            List<History> mine = st.history.stream().filter(x -> x.userId.equals(u.id)).collect(Collectors.toList());
            if (mine.size() > 20) {
                st.history.remove(mine.get(0));
            }
            return "ok";
        });

        s.route("DELETE", "system/searchHistory/deleteList", r -> {
            User u = r.user();
            List<String> ids = Store.ids(r.need("ids", "没有搜索历史"));
            st.history.removeIf(h -> h.userId.equals(u.id) && ids.contains(h.id));
            return "删除成功";
        });

        s.route("GET", "system/index/getShop", r -> Store.map("lat", st.settings.lat, "lng", st.settings.lng,
                "name", st.settings.shopName, "address", st.settings.address));

        s.route("GET", "system/business-set/get", r -> Store.map("startTime", st.settings.startTime, "endTime", st.settings.endTime));

        s.route("GET", "system/user/getExchange", r -> st.settings.exchange);

        s.route("GET", "system/index/getHotAndMail", r -> Store.map("hot", st.settings.hot, "mail", st.settings.mail));

        s.route("GET", "system/common-problem/getList", r -> st.questions);
    }

    static Map<String, Object> categoryMap(Category c) {
        return Store.map("id", c.id, "name", c.name, "img", c.img, "level", c.level, "parentId", c.parentId,
                "childSpices", new ArrayList<>(), "select", false);
    }

    static Goods goods(Store st, String id) {
        Goods g = id == null ? null : st.goods(id);
        if (g == null) {
            throw new Req.Fail(404, "商品不存在");
        }
        return g;
    }
}
