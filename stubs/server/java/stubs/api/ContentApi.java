// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.map;
import static stubs.api.ApiServer.ok;

/**
 * API stand-in: the content of the seed — sites and columns, filters, the style / lookbook /
 * magazine / report lists (filters, keyword, paging), their details, related items, brands, hot
 * words and suggestions, news, and the pictures and pages it names.
 */
final class ContentApi extends Api {

    static final List<String> BLIST = Arrays.asList("site", "bra", "gen", "way", "sty", "column", "sea", "reg", "shap", "source", "specs");
    static final List<String> SLIST = Arrays.asList("site", "gen", "mar", "column", "sea", "cat", "sty", "reg", "type", "bra");
    static final List<String> DLIST = Arrays.asList("site", "brand", "cat", "sex", "region", "sea", "ele", "gem", "cra", "material");
    static final List<String> HLIST = Arrays.asList("site", "col", "column", "reg", "sea", "typ", "cra", "ele", "bra");
    static final List<String> INTERIOR = Arrays.asList("site", "column", "sty", "space", "bra");
    static final List<String> LOOKBOOK = Arrays.asList("site", "style", "season", "region", "gender", "brand", "material", "category");
    static final List<String> MAGAZINE = Arrays.asList("site", "style", "season", "gender", "bra", "reg");
    static final List<String> REPORT = Arrays.asList("site", "column", "gender", "season", "item");
    /** The clothing genders as the app sends them to the report lists (男 6, 女 7, 童 8) -> the seed's ids. */
    static final Map<String, String> APP_GENDERS = Map.of("6", "1250", "7", "1249", "8", "1251");

    /** The filter groups of the style lists per site, in panel order (keys are the list's parameters). */
    static final Map<String, List<String>> STYLE_GROUPS = map5(
            Arrays.asList("sex", "ind", "column", "sea", "cate", "style", "region", "shap", "spe", "tech", "pat", "fab", "acc"),
            Arrays.asList("bra", "gen", "way", "sty", "column", "sea", "reg", "shap", "source", "specs"),
            Arrays.asList("gen", "mar", "column", "sea", "cat", "sty", "reg", "type", "bra"),
            Arrays.asList("cat", "brand", "sex", "region", "sea", "ele", "gem", "cra", "material"),
            Arrays.asList("reg", "sea", "typ", "cra", "ele", "sty", "space"));

    private Set<String> vocabulary;

    ContentApi(Store store) {
        super(store);
    }

    static Map<String, List<String>> map5(List<String> a, List<String> b, List<String> c, List<String> d, List<String> e) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        m.put("1", a);
        m.put("2", b);
        m.put("3", c);
        m.put("4", d);
        m.put("5", e);
        return m;
    }

    /** Content answers: a token that is no longer known gets 3000, a missing one is a guest. */
    ApiServer.Handler guard(ApiServer.Handler h) {
        return r -> store.staleToken(r) ? Store.loginNeeded(r) : h.handle(r);
    }

    @Override
    void register(ApiServer s) {
        s.route("/app/home/site_sort/", guard(this::siteSort));
        s.route("/app/style/get_site_sort/", guard(this::siteSort));
        s.route("/app/home/get_fashion_column/", guard(this::fashionColumns));
        s.route("/app/style/hotThinkSearch/", guard(this::hotWords));
        s.route("/app/style/getStyleLabels/", guard(this::styleLabels));
        s.route("/app/lookbook/filter/", guard(r -> ok(bookFilters(r.p("site"), "lookbook_dims", LOOKBOOK, "brand"))));
        s.route("/app/magazine/filter/", guard(r -> ok(bookFilters(r.p("site"), "magazine_dims", MAGAZINE, "bra"))));
        s.route("/app/report/filter/", guard(this::reportFilters));

        s.route("/app/style/lists/", guard(r -> styleList(r, it -> true, Seed.LIST_KEYS_SITE1, 30)));
        s.route("/app/style/blists/", guard(r -> styleList(r, it -> true, BLIST, 30)));
        s.route("/app/style/slists/", guard(r -> styleList(r, it -> true, SLIST, 30)));
        s.route("/app/style/dlists/", guard(r -> styleList(r, it -> true, DLIST, 30)));
        s.route("/app/style/hlists/", guard(r -> styleList(r, it -> !it.attr("col").isEmpty() && subColumn(it).isEmpty(), HLIST, 20)));
        s.route("/app/style/homeInteriorList/", guard(r -> styleList(r, it -> !subColumn(it).isEmpty(), INTERIOR, 20)));
        s.route("/app/lookbook/plist/", guard(r -> bookList(r, seed.lookbooks, LOOKBOOK)));
        s.route("/app/magazine/plist/", guard(r -> bookList(r, seed.magazines, MAGAZINE)));
        s.route("/app/report/", guard(this::reportList));

        s.route("/app/style/details/", guard(r -> styleDetail(r, false)));
        s.route("/app/style/homeinteriordetails/", guard(r -> styleDetail(r, "10038".equals(r.p("column")))));
        s.route("/app/style/getLikeRelateData/", guard(this::relatedStyles));
        s.route("/app/home/get_like_relate_data/", guard(this::relatedStyles));
        s.route("/app/lookbook/", guard(this::lookbookHome));
        s.route("/app/magazine/", guard(this::magazineHome));
        s.route("/app/lookbook/detail/", guard(r -> bookDetail(r, "lookbook")));
        s.route("/app/magazine/detail/", guard(r -> bookDetail(r, "magazine")));
        s.route("/app/report/detail/", guard(this::reportDetail));
        s.route("/app/report/recommend", guard(this::reportRecommend));

        s.route("/app/brand/hot_brand/", guard(this::hotBrands));
        s.route("/app/brand/brand_list/", guard(this::brandList));
        s.route("/app/brand/search", guard(this::brandSearch));
        s.route("/app/brand/follow_brand/", guard(this::followedBrands));
        s.route("/app/brand/cancle_add_brand/", guard(this::followBrand));
        s.route("/app/style/get_cat_material/", guard(r -> ok(map("category", labelCards(r, "4", "cat"),
                "material", labelCards(r, "4", "material")))));
        s.route("/app/style/get_shoe_push_labels/", guard(r -> ok(map("category", labelCards(r, "3", "cat")))));

        s.route("/HttpService/app_labels", this::newsLabels);
        s.route("/HttpService/rec2", this::newsFeed);
        s.route("/HttpService/news_detail", this::newsDetail);
        s.route("/internal/datagrand.php", this::behaviour);
        s.prefix("/img/", r -> new ApiServer.Raw(200, "image/png",
                Images.png(r.path.substring(5).replaceAll("\\.(png|jpg|jpeg)$", ""))));
        s.prefix("/share/", this::sharePage);
        s.prefix("/news/", this::newsPage);
    }

    // ---------------------------------------------------------------- sites, columns, filters

    private Object siteSort(ApiServer.Req r) {
        Store.User u = user(r);
        List<String> order = new ArrayList<>();
        if (u != null) order.add(u.interestedSite);
        for (String s : seed.siteNames.keySet()) if (!order.contains(s)) order.add(s);
        List<Object> data = new ArrayList<>();
        for (JsonElement e : seed.root.getAsJsonArray("sites")) {
            JsonObject o = e.getAsJsonObject();
            List<Object> sub = new ArrayList<>();
            for (JsonElement g : o.getAsJsonArray("sub")) sub.add(g);
            if (sub.isEmpty()) sub.add(map("gender_id", "0", "name", o.get("site_name").getAsString()));
            data.add(map("site", o.get("site").getAsString(), "site_name", o.get("site_name").getAsString(),
                    "status", "1", "check", false, "sub", sub));
        }
        data.sort(Comparator.comparingInt(d -> order.indexOf(((Map<?, ?>) d).get("site"))));
        return ok(data);
    }

    private Object fashionColumns(ApiServer.Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonElement e : seed.styleDims("1").getAsJsonObject("column").getAsJsonArray("values")) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("id").getAsString(), name = o.get("name").getAsString();
            data.add(map("iColumnId", id, "IColumnId", id, "sName", name, "SName", name, "id", id, "name", name, "check", false));
        }
        return ok(data);
    }

    static Map<String, Object> group(String name, String key, JsonArray values) {
        List<Object> items = new ArrayList<>();
        for (JsonElement e : values) {
            JsonObject o = e.getAsJsonObject();
            String n = o.get("name").getAsString();
            items.add(map("id", o.get("id").getAsString(), "name", n, "s_name", n, "key", key, "type", key));
        }
        return map("name", name, "check", false, "items", items);
    }

    List<Object> styleGroups(String site, String column) {
        JsonObject dims = seed.styleDims(site);
        List<Object> out = new ArrayList<>();
        List<String> keys = STYLE_GROUPS.getOrDefault(site, List.of());
        if ("5".equals(site) && !column.isEmpty()) {
            JsonObject subs = seed.root.getAsJsonObject("sub_column5");
            if (subs.has(column)) {
                out.add(group("品类", "column", subs.getAsJsonObject(column).getAsJsonArray("values")));
                keys = Arrays.asList("reg", "sea", "typ", "cra", "ele");
            } else {
                keys = Arrays.asList("sty", "space");
            }
        }
        for (String k : keys) {
            if (dims.has(k)) out.add(group(dims.getAsJsonObject(k).get("name").getAsString(), k, dims.getAsJsonObject(k).getAsJsonArray("values")));
        }
        return out;
    }

    private Object styleLabels(ApiServer.Req r) {
        String site = r.p("site").isEmpty() ? "1" : r.p("site");
        if (!Store.SITES.contains(site)) return err("1", "站点不存在");
        return ok(map("filters", styleGroups(site, r.p("column"))));
    }

    List<Object> bookFilters(String site, String dimsName, List<String> keys, String brandKey) {
        JsonObject dims = seed.dims(dimsName);
        List<Object> out = new ArrayList<>();
        for (String k : keys) {
            if (dims.has(k)) out.add(group(dims.getAsJsonObject(k).get("name").getAsString(), k, dims.getAsJsonObject(k).getAsJsonArray("values")));
        }
        JsonArray brands = new JsonArray();
        for (Seed.Brand b : seed.brands.values()) {
            if (b.site.equals(site) || site.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("name", b.name);
                brands.add(o);
            }
        }
        out.add(group("品牌", brandKey, brands));
        return out;
    }

    private Object reportFilters(ApiServer.Req r) {
        List<Object> groups = new ArrayList<>();
        JsonArray sites = new JsonArray();
        for (Map.Entry<String, String> s : seed.siteNames.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.getKey());
            o.addProperty("name", s.getValue());
            sites.add(o);
        }
        groups.add(group("站点", "site", sites));
        JsonObject dims = seed.dims("report_dims");
        for (String k : dims.keySet()) {
            groups.add(group(dims.getAsJsonObject(k).get("name").getAsString(), k, dims.getAsJsonObject(k).getAsJsonArray("values")));
        }
        Store.User u = user(r);
        return ok(groups, map("has_power_sites", u == null ? List.of() : new ArrayList<>(u.vipSites),
                "action", r.p("action")));
    }

    // ---------------------------------------------------------------- lists

    private void countSearch(String key, int matched) {
        if (!key.isEmpty() && matched > 0) store.searches.merge(key, 1, Integer::sum);
    }

    private Set<String> sitesOf(ApiServer.Req r, List<Seed.Item> matched) {
        Set<String> sites = Seed.ids(r.p("site"));
        if (sites.isEmpty()) for (Seed.Item it : matched) sites.add(it.site);
        return sites;
    }

    private Object styleList(ApiServer.Req r, Predicate<Seed.Item> pool, List<String> keys, int size) {
        List<Seed.Item> base = new ArrayList<>();
        for (Seed.Item it : seed.styles) if (pool.test(it)) base.add(it);
        return pagedList(r, Seed.filter(base, r.params, keys, r.p("key")), size, it -> styleItem(r, it));
    }

    private Object bookList(ApiServer.Req r, List<Seed.Item> pool, List<String> keys) {
        return pagedList(r, Seed.filter(pool, r.params, keys, r.p("key")), 10, it -> bookItem(r, it));
    }

    private Object pagedList(ApiServer.Req r, List<Seed.Item> matched, int size, java.util.function.Function<Seed.Item, Object> shape) {
        int page = page(r);
        Map<String, Object> gate = pageGate(r, page, sitesOf(r, matched));
        if (gate != null) return gate;
        countSearch(r.p("key"), matched.size());
        return ok(listData(Seed.page(matched, page, pageSize(r, size)), shape));
    }

    private Object reportList(ApiServer.Req r) {
        String action = r.p("action");
        Store.User u = user(r);
        if ("collect".equals(action)) {
            if (u == null) return Store.loginNeeded(r);
            return ok(UserApi.collectedPage(this, r, u, "1", 10));
        }
        r.params.put("gender", APP_GENDERS.getOrDefault(r.p("gender"), r.p("gender")));
        List<Seed.Item> pool = new ArrayList<>();
        for (Seed.Item it : seed.reports) {
            if ("free".equals(action) ? "1".equals(it.raw.get("is_free").getAsString())
                    : action.isEmpty() || action.equals(it.raw.get("action").getAsString())) {
                pool.add(it);
            }
        }
        return pagedList(r, Seed.filter(pool, r.params, REPORT, r.p("key")), 10, it -> reportItem(r, it, u));
    }

    // ---------------------------------------------------------------- details

    private Seed.Item item(ApiServer.Req r, String kind) {
        Seed.Item it = seed.byId.get(r.p("pop_id"));
        return it != null && it.kind.equals(kind) ? it : null;
    }

    private Object styleDetail(ApiServer.Req r, boolean wholeHouse) {
        Seed.Item it = item(r, "style");
        if (it == null) return err("1", "该款式不存在或已下架");
        Map<String, Object> gate = access(r, it);
        if (gate != null) return gate;
        it.views++;
        Store.User u = user(r);
        String sub = subColumn(it);
        boolean collected = store.collected(u, sub.isEmpty() ? "7" : "8", it.popId);
        List<Object> pics = new ArrayList<>();
        for (int n = 1; n <= it.pics; n++) {
            pics.add(map("big_path", r.img(it.pic(n) + "_b"), "small_path", r.img(it.pic(n) + "_s"), "image_id", it.imageId(n)));
        }
        if (wholeHouse) {
            return ok(map("pop_id", it.popId, "title", it.title, "sIntro", it.title + "，共" + it.pics + "个空间，"
                            + seed.brandName(it.brand) + "出品。", "is_collect", collected ? 1 : 0, "child_list", pics),
                    info(u, it));
        }
        return ok(map("id", it.popId, "pop_id", it.popId, "t", "style",
                "scene_type", r.p("scene_type").isEmpty() ? "android_non_daguan_picture_app" : r.p("scene_type"),
                "request_id", "rq" + it.popId + "-" + it.views, "title", it.title, "update_time", it.time.format(Seed.DAY),
                "brand", seed.brandName(it.brand), "brand_id", it.brand, "site", it.site, "site_name", seed.siteName(it.site),
                "iSubColumnId", sub, "is_collect", collected ? "1" : "0", "detail_imgs", pics), info(u, it));
    }

    private Object relatedStyles(ApiServer.Req r) {
        Seed.Item it = item(r, "style");
        if (it == null) return err("1", "该款式不存在或已下架");
        List<Object> data = new ArrayList<>();
        for (Seed.Item o : related(seed.styles, it, 10)) data.add(likeItem(r, o));
        return ok(data);
    }

    private Object bookDetail(ApiServer.Req r, String kind) {
        Seed.Item it = item(r, kind);
        if (it == null) return err("1", "内容不存在或已下架");
        Map<String, Object> gate = access(r, it);
        if (gate != null) return gate;
        it.views++;
        Store.User u = user(r);
        boolean magazine = "magazine".equals(kind);
        String picType = magazine ? "4" : "6";
        List<Object> list = new ArrayList<>();
        for (int n = 1; n <= it.pics; n++) {
            list.add(map("image_id", it.imageId(n), "big", r.img(it.pic(n) + "_b"), "small", r.img(it.pic(n) + "_s"),
                    "is_collect", store.collected(u, picType, it.imageId(n)) ? "1" : "0", "checked", false));
        }
        if (magazine) {
            u.magazineHistory.remove(it.popId);
            u.magazineHistory.add(0, it.popId);
            if (u.magazineHistory.size() > 20) u.magazineHistory.remove(20);
        }
        return ok(map("pop_id", it.popId, "title", it.title, "create_date", it.time.format(Seed.DAY),
                "site_name", seed.siteName(it.site), "is_collect", store.collected(u, magazine ? "3" : "5", it.popId) ? "1" : "0",
                "list", list), info(u, it));
    }

    private Object reportDetail(ApiServer.Req r) {
        Seed.Item it = item(r, "report");
        if (it == null) return err("1", "报告不存在或已下架");
        Map<String, Object> gate = access(r, it);
        if (gate != null) return gate;
        it.views++;
        Store.User u = user(r);
        List<Seed.Brand> brands = new ArrayList<>();
        for (Seed.Brand b : seed.brands.values()) if (b.site.equals(it.site)) brands.add(b);
        List<Object> child = new ArrayList<>();
        JsonArray sections = it.raw.getAsJsonArray("sections");
        int k = 0;
        for (int s = 0; s < sections.size(); s++) {
            JsonObject sec = sections.get(s).getAsJsonObject();
            List<Object> images = new ArrayList<>();
            for (int n = 1; n <= sec.get("pics").getAsInt(); n++) {
                String name = "r" + it.popId + "-" + (s + 1) + "-" + n;
                images.add(map("url", r.base + "/img/" + name, "big_suffix", "_b.png", "small_suffix", "_s.png",
                        "detail_suffix", "_d.png", "brand", brands.isEmpty() ? "" : brands.get(k++ % brands.size()).name,
                        "is_collect", store.collected(u, "2", name) ? "1" : "0"));
            }
            child.add(map("title", sec.get("title").getAsString(), "intro", sec.get("intro").getAsString(), "images", images));
        }
        Map<String, Object> data = reportItem(r, it, u);
        data.putAll(map("author", it.raw.get("author").getAsString(), "big_cover_pic", r.img("r" + it.popId + "-cover_b"),
                "share_url", r.base + "/share/report/" + it.popId, "child", child));
        return ok(data, info(u, it));
    }

    private Object reportRecommend(ApiServer.Req r) {
        Seed.Item it = item(r, "report");
        if (it == null) return err("1", "报告不存在或已下架");
        Store.User u = user(r);
        List<Object> data = new ArrayList<>();
        for (Seed.Item o : related(seed.reports, it, 6)) {
            Map<String, Object> m = reportItem(r, o, u);
            m.put("cover", m.get("cover_pic"));
            data.add(m);
        }
        return ok(data);
    }

    // ---------------------------------------------------------------- home pages

    private Object lookbookHome(ApiServer.Req r) {
        Store.User u = user(r);
        String site = r.p("site");
        List<Object> lookbook = new ArrayList<>(), top = new ArrayList<>(), other = new ArrayList<>();
        String def = u == null ? "1" : u.interestedSite;
        for (String s : seed.siteNames.keySet()) {
            if (site.isEmpty() || site.equals(s)) {
                List<Object> list = new ArrayList<>();
                for (Seed.Item it : seed.lookbooks) {
                    if (it.site.equals(s) && list.size() < 6) list.add(bookItem(r, it));
                }
                lookbook.add(map("site", s, "site_name", seed.siteName(s), "list", list));
            }
            boolean hasLists = false;
            if (u != null) for (Store.HotList h : store.hotLists.values()) hasLists |= h.userId.equals(u.id) && h.site.equals(s);
            if (hasLists) top.add(map("site", s, "site_name", seed.siteName(s)));
            if (!s.equals(def)) other.add(map("site", s, "site_name", seed.siteName(s)));
        }
        return ok(map("lookbook", lookbook, "top", top, "other_site", other,
                "default_site", map("site", def, "site_name", seed.siteName(def))), map("user_type", u == null ? "GUEST" : u.userType()));
    }

    private Object magazineHome(ApiServer.Req r) {
        List<Object> data = new ArrayList<>();
        for (String s : seed.siteNames.keySet()) {
            List<Object> list = new ArrayList<>();
            for (Seed.Item it : seed.magazines) if (it.site.equals(s) && list.size() < 6) list.add(bookItem(r, it));
            data.add(map("site", s, "site_name", seed.siteName(s), "list", list));
        }
        return ok(data);
    }

    // ---------------------------------------------------------------- brands

    private Object hotBrands(ApiServer.Req r) {
        String site = r.p("site").isEmpty() ? "1" : r.p("site");
        Store.User u = user(r);
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Seed.Item it : seed.styles) {
            if (!it.site.equals(site)) continue;
            if ("1".equals(site) && !r.p("sex").isEmpty() && !r.p("sex").equals(it.attr("sex"))) continue;
            if ("5".equals(site) && !r.p("column").isEmpty() && !r.p("column").equals(it.attr("col"))
                    && !r.p("column").equals(it.attr("column"))) continue;
            if (seed.brands.containsKey(it.brand)) count.merge(it.brand, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(count.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked) {
            Seed.Brand b = seed.brands.get(e.getKey());
            List<Object> covers = new ArrayList<>();
            for (Seed.Item it : seed.styles) {
                if (it.brand.equals(b.id) && covers.size() < 5) covers.add(map("id", it.popId, "cover", cover(r, it)));
            }
            data.add(map("id", b.id, "name", b.name, "num", String.valueOf(e.getValue()), "follow", follows(u, b),
                    "site", b.site, "alias", b.alias, "cover_list", covers));
            if (data.size() == 20) break;
        }
        return ok(data);
    }

    static boolean follows(Store.User u, Seed.Brand b) {
        return u != null && u.follows.getOrDefault(b.site, new LinkedHashSet<>()).contains(b.id);
    }

    private Object brandList(ApiServer.Req r) {
        Store.User u = user(r);
        String site = r.p("site").isEmpty() ? "1" : r.p("site");
        Map<String, List<Object>> groups = new TreeMap<>();
        List<Seed.Brand> sorted = new ArrayList<>(seed.brands.values());
        sorted.sort(Comparator.comparing(b -> b.name.toLowerCase(Locale.ROOT)));
        for (Seed.Brand b : sorted) {
            if (!b.site.equals(site)) continue;
            groups.computeIfAbsent(b.alias, k -> new ArrayList<>()).add(map("id", b.id, "name", b.name, "alias", b.alias,
                    "follow", follows(u, b) ? 1 : 0));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) data.add(map("type", g.getKey(), "value", g.getValue()));
        return ok(data);
    }

    private Object brandSearch(ApiServer.Req r) {
        String key = r.p("key").toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return err("1", "请输入品牌名称");
        Store.User u = user(r);
        List<Object> data = new ArrayList<>();
        for (Seed.Brand b : seed.brands.values()) {
            if ((r.p("site").isEmpty() || b.site.equals(r.p("site"))) && b.name.toLowerCase(Locale.ROOT).contains(key)) {
                data.add(map("id", b.id, "name", b.name, "alias", b.alias, "follow", follows(u, b) ? 1 : 0));
            }
        }
        return ok(data);
    }

    private Object followBrand(ApiServer.Req r) {
        Store.User u = user(r);
        if (u == null) return Store.loginNeeded(r);
        Seed.Brand b = seed.brands.get(r.p("brand_id"));
        if (b == null) return err("1", "品牌不存在");
        LinkedHashSet<String> set = u.follows.computeIfAbsent(b.site, k -> new LinkedHashSet<>());
        if ("add".equals(r.p("act"))) {
            set.remove(b.id);
            set.add(b.id);
        } else if ("cancle".equals(r.p("act")) || "cancel".equals(r.p("act"))) {
            set.remove(b.id);
        } else {
            return err("1", "未知操作");
        }
        return ok(map("follow", set.contains(b.id), "brand_id", b.id));
    }

    private Object followedBrands(ApiServer.Req r) {
        Store.User u = user(r);
        if (u == null) return Store.loginNeeded(r);
        String site = r.p("site").isEmpty() ? u.interestedSite : r.p("site");
        List<String> ids = new ArrayList<>(u.follows.getOrDefault(site, new LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        if (ids.isEmpty()) return err("10002", "暂无关注的品牌");
        int size = "1".equals(r.p("is_home_page")) ? 6 : 10;
        List<Object> data = new ArrayList<>();
        for (String id : Seed.slice(ids, page(r), size)) {
            Seed.Brand b = seed.brands.get(id);
            List<Object> covers = new ArrayList<>();
            for (Seed.Item it : seed.styles) {
                if (it.brand.equals(id) && covers.size() < 3) covers.add(map("id", it.popId, "cover", cover(r, it)));
            }
            data.add(map("id", b.id, "name", b.name, "follow", true, "site", b.site, "alias", b.alias, "cover_list", covers));
        }
        return ok(data, map("total", ids.size()));
    }

    private List<Object> labelCards(ApiServer.Req r, String site, String key) {
        List<Object> out = new ArrayList<>();
        JsonObject dims = seed.styleDims(site);
        for (JsonElement e : dims.getAsJsonObject(key).getAsJsonArray("values")) {
            JsonObject o = e.getAsJsonObject();
            out.add(map("id", o.get("id").getAsString(), "name", o.get("name").getAsString(), "type", key,
                    "image_path", r.img("label" + o.get("id").getAsString() + "_s")));
        }
        return out;
    }

    // ---------------------------------------------------------------- hot words and suggestions

    private Object hotWords(ApiServer.Req r) {
        String keyword = r.p("keyword").toLowerCase(Locale.ROOT);
        List<Object> data = new ArrayList<>();
        if (keyword.isEmpty()) {
            List<String> words = new ArrayList<>(seed.hotWords);
            for (String w : store.searches.keySet()) if (!words.contains(w)) words.add(w);
            List<String> ranked = new ArrayList<>(words);
            ranked.sort(Comparator.comparingInt((String w) -> -store.searches.getOrDefault(w, 0)).thenComparingInt(words::indexOf));
            for (String w : Seed.slice(ranked, 1, 10)) data.add(map("keyword", w));
            return ok(data);
        }
        List<String> starts = new ArrayList<>(), contains = new ArrayList<>();
        for (String w : vocabulary()) {
            String l = w.toLowerCase(Locale.ROOT);
            if (l.startsWith(keyword)) starts.add(w);
            else if (l.contains(keyword)) contains.add(w);
        }
        starts.addAll(contains);
        for (String w : Seed.slice(starts, 1, 10)) data.add(map("keyword", w));
        return ok(data);
    }

    private Set<String> vocabulary() {
        if (vocabulary == null) {
            vocabulary = new LinkedHashSet<>(seed.hotWords);
            for (Map<String, String> m : seed.names.values()) vocabulary.addAll(m.values());
            for (Seed.Brand b : seed.brands.values()) vocabulary.add(b.name);
            for (Seed.Item it : seed.styles) vocabulary.add(it.title);
            for (Seed.Item it : seed.lookbooks) vocabulary.add(it.title);
        }
        return vocabulary;
    }

    // ---------------------------------------------------------------- news and pages

    private Object newsLabels(ApiServer.Req r) {
        List<Object> data = new ArrayList<>();
        for (String l : seed.newsLabels) data.add(map("name", l, "checked", false));
        return ok(data);
    }

    private Object newsFeed(ApiServer.Req r) {
        String name = r.p("name");
        int size = r.num("size", 10);
        List<Seed.News> pool = new ArrayList<>();
        for (Seed.News n : seed.news) {
            if (name.isEmpty() || "推荐".equals(name) || n.label.equals(name)) pool.add(n);
        }
        String cursorKey = r.p("imei") + "|" + name;
        // The feed goes on where this device left it; past its end it answers once with nothing
        // (no more news) and starts over.
        int from = store.newsCursor.getOrDefault(cursorKey, 0);
        List<Seed.News> batch = pool.subList(Math.min(from, pool.size()), Math.min(from + Math.max(1, size), pool.size()));
        store.newsCursor.put(cursorKey, batch.isEmpty() ? 0 : from + batch.size());
        List<Object> list = new ArrayList<>();
        for (Seed.News n : batch) {
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= n.pics; i++) images.add(r.img("n" + n.id + "-" + i + "_s"));
            list.add(map("id", n.id, "news_title", n.title, "pub_time", n.pubTime, "list_images", images,
                    "label", n.label, "url", r.base + "/news/" + n.id));
        }
        return ok(map("data", list, "total", pool.size()));
    }

    private Seed.News news(String id) {
        for (Seed.News n : seed.news) if (n.id.equals(id)) return n;
        return null;
    }

    private String newsHtml(ApiServer.Req r, Seed.News n) {
        StringBuilder body = new StringBuilder("<p>").append(ApiServer.esc(n.content)).append("</p>");
        for (int i = 1; i <= n.pics; i++) body.append("<img style=\"width:100%\" src=\"").append(r.img("n" + n.id + "-" + i + "_b")).append("\">");
        return body.toString();
    }

    private Object newsDetail(ApiServer.Req r) {
        Seed.News n = news(r.p("id"));
        if (n == null) return err("1", "资讯不存在");
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= n.pics; i++) images.add(r.img("n" + n.id + "-" + i + "_b"));
        return ok(map("id", n.id, "news_title", n.title, "pub_time", n.pubTime, "label", n.label,
                "content", newsHtml(r, n), "list_images", images, "url", r.base + "/news/" + n.id));
    }

    private Object newsPage(ApiServer.Req r) {
        Seed.News n = news(r.path.substring("/news/".length()));
        return n == null ? new ApiServer.Raw(404, "text/plain", "not found".getBytes()) : ApiServer.html(n.title, newsHtml(r, n));
    }

    private Object sharePage(ApiServer.Req r) {
        String[] parts = r.path.split("/");
        if (parts.length >= 4 && "report".equals(parts[2])) {
            Seed.Item it = seed.byId.get(parts[3]);
            if (it != null && "report".equals(it.kind)) {
                return ApiServer.html(it.title, "<p>" + ApiServer.esc(it.raw.get("intro").getAsString()) + "</p><img style=\"width:100%\" src=\""
                        + r.img("r" + it.popId + "-cover_b") + "\">");
            }
        }
        if (parts.length >= 4 && "top".equals(parts[2])) {
            Store.HotList h = store.hotLists.get(parts[3]);
            if (h != null) {
                StringBuilder body = new StringBuilder();
                for (String id : h.popIds) {
                    Seed.Item it = seed.byId.get(id);
                    body.append("<img style=\"width:30%;margin:1%\" src=\"").append(cover(r, it)).append("\">");
                }
                return ApiServer.html(h.title, body.toString());
            }
        }
        return new ApiServer.Raw(404, "text/plain", "not found".getBytes());
    }

    /** The behaviour beacon (view, click, collect, download) is recorded; views count as heat. */
    private Object behaviour(ApiServer.Req r) {
        store.events.add(new LinkedHashMap<>(r.params));
        Seed.Item it = seed.byId.get(r.p("id"));
        if (it != null && "view".equals(r.p("action_type"))) it.views++;
        return map("code", "0", "msg", "success");
    }
}
