// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.map;
import static stubs.api.ApiServer.ok;

/**
 * API stand-in: what belongs to a user — the user centre, collections (collect_type 1-8),
 * magazine history, interest labels and the feeds ranked by them, style hot lists generated from
 * chosen labels, and the photo search over the seed pictures.
 */
final class UserApi extends Api {

    /** Hot-list label -> style attribute, per site (what /app/filter/generate/ matches on). */
    static final Map<String, Map<String, String>> HOT_LABELS = new LinkedHashMap<>();
    /** Interest label groups per site (dimension keys of that site's styles). */
    static final Map<String, List<String>> LABEL_GROUPS = new LinkedHashMap<>();

    static {
        HOT_LABELS.put("1", map2("gender", "sex", "sub_gender", "sub_gender", "category", "cate", "season", "sea", "industry", "ind"));
        HOT_LABELS.put("2", map2("gender", "gen", "way", "way"));
        HOT_LABELS.put("3", map2("gender", "gen", "style", "sty"));
        HOT_LABELS.put("4", map2("column", "column", "sub_column", "sub_column", "material", "material", "category", "cat"));
        HOT_LABELS.put("5", map2("column", "col", "sub_column", "column", "craft_function", "cra", "season", "sea"));
        LABEL_GROUPS.put("1", Arrays.asList("style", "cate", "pat", "fab", "shap"));
        LABEL_GROUPS.put("3", Arrays.asList("cat", "sty", "mar"));
        LABEL_GROUPS.put("4", Arrays.asList("cat", "material", "gem", "ele"));
    }

    static Map<String, String> map2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    UserApi(Store store) {
        super(store);
    }

    ApiServer.Handler guard(ApiServer.Handler h) {
        return r -> store.staleToken(r) ? Store.loginNeeded(r) : h.handle(r);
    }

    interface UserAction {
        Object run(Store.User u) throws Exception;
    }

    Object withUser(ApiServer.Req r, UserAction a) throws Exception {
        Store.User u = user(r);
        return u == null ? Store.loginNeeded(r) : a.run(u);
    }

    @Override
    void register(ApiServer s) {
        s.route("/app/ucenter/", r -> withUser(r, u -> ok(userCentre(r, u))));
        s.route("/app/collect/", r -> withUser(r, u -> {
            Map<String, Object> dev = store.deviceCheck(u, r.device());
            String type = r.p("collect_type");
            if (dev != null) return dev;
            if (!Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8").contains(type)) return err("1", "收藏类型不正确");
            return ok(collectedPage(this, r, u, type, "4".equals(type) || "6".equals(type) ? 12 : 10));
        }));
        s.route("/app/report/images/", r -> withUser(r, u -> ok(collectedPage(this, r, u, "2", 10))));
        s.route("/app/collect/collectOrCancel/", r -> withUser(r, u -> collect(r, u)));
        s.route("/app/report/collect/", r -> withUser(r, u -> collect(r, u)));
        s.route("/app/magazine/history/", r -> withUser(r, u -> {
            List<Object> data = new ArrayList<>();
            for (String id : u.magazineHistory) {
                if (data.size() < 10) data.add(bookItem(r, seed.byId.get(id)));
            }
            return ok(data);
        }));

        s.route("/app/style/likeLabel/", guard(r -> labels(r, "1")));
        s.route("/app/style/shoelikeLabel/", guard(r -> labels(r, "3")));
        s.route("/app/style/jewelrylikeLabel/", guard(r -> labels(r, "4")));
        s.route("/app/style/getLikeDataGrandData/", guard(this::guessYouLike));
        s.route("/app/home/get_like_datagrand_data/", guard(this::likeFeed));

        s.route("/app/filter/items/", r -> withUser(r, u -> hotListLabels(r, u)));
        s.route("/app/filter/generate/", r -> withUser(r, u -> generate(r, u)));
        s.route("/app/filter/power/", r -> withUser(r, u -> power(r, u)));
        s.route("/app/filter/", r -> withUser(r, u -> hotLists(r, u)));
        s.route("/app/filter/delete/", r -> withUser(r, u -> {
            int n = 0;
            for (String id : Seed.ids(r.p("filter_id"))) {
                Store.HotList h = store.hotLists.get(id);
                if (h != null && h.userId.equals(u.id)) {
                    store.hotLists.remove(id);
                    n++;
                }
            }
            return n == 0 ? err("1", "请选择要删除的热榜") : ok(map("deleted", n));
        }));
        s.route("/app/top", r -> withUser(r, u -> hotListDetail(r, u)));
        s.route("/app/top/detail", r -> withUser(r, u -> hotListPicture(r, u)));

        s.route("/app/picmatch/new_upload_pic/", guard(this::uploadForSearch));
        s.route("/app/picmatch/similarpic/", guard(this::similarPictures));
    }

    // ---------------------------------------------------------------- user centre

    private Map<String, Object> userCentre(ApiServer.Req r, Store.User u) {
        List<Object> images = new ArrayList<>(), theme = new ArrayList<>();
        for (String type : new String[]{"1", "2", "3", "4", "5", "6", "7", "8"}) {
            List<Store.Collect> list = store.collectedList(u, type, "");
            String path = list.isEmpty() ? "" : picture(r, list.get(0));
            Map<String, Object> m = map("type", Integer.parseInt(type), "number", list.size(), "image_path", path);
            ("2".equals(type) || "4".equals(type) || "6".equals(type) ? images : theme).add(m);
        }
        List<Integer> sites = new ArrayList<>(), subNoPower = new ArrayList<>();
        for (String s : u.vipSites) sites.add(Integer.parseInt(s));
        // A child account's sites where its main account is VIP and it is not.
        Store.User main = store.users.get(u.parentId);
        if (main != null) for (String s : main.vipSites) if (!u.vipFor(s)) subNoPower.add(Integer.parseInt(s));
        return map("account", u.account, "name", u.name, "avatar", u.avatar, "mobile", u.mobile,
                "user_type", u.userType(), "accountType", u.accountType, "has_power_sites", sites,
                "sub_sites_no_power", subNoPower, "interested_site", u.interestedSite,
                "collect", map("images", images, "theme", theme));
    }

    // ---------------------------------------------------------------- collections

    /** The picture (small URL) that stands for a collected entry. */
    String picture(ApiServer.Req r, Store.Collect c) {
        if ("2".equals(c.type)) return r.img(c.key + "_s");
        if ("4".equals(c.type) || "6".equals(c.type)) return r.img(pictureName(c.key) + "_s");
        Seed.Item it = seed.byId.get(c.popId);
        return it == null ? "" : "report".equals(it.kind) ? r.img("r" + it.popId + "-cover") : cover(r, it);
    }

    static Map<String, Object> collectedPage(Api api, ApiServer.Req r, Store.User u, String type, int defSize) {
        List<Store.Collect> all = api.store.collectedList(u, type, "8".equals(type) ? r.p("column") : "");
        List<Object> list = new ArrayList<>();
        int page = page(r), size = pageSize(r, defSize);
        for (Store.Collect c : Seed.slice(all, page, size)) {
            Seed.Item it = api.seed.byId.get(c.popId);
            if (it == null) continue;
            switch (type) {
                case "1":
                    list.add(api.reportItem(r, it, u));
                    break;
                case "2":
                case "4":
                case "6":
                    String base = "2".equals(type) ? c.key : api.pictureName(c.key);
                    String url = r.base + "/img/" + base;
                    list.add(map("pop_id", c.popId, "collect_type", type, "image_id", c.key, "title", it.title,
                            "has_power", vip(u, it.site) ? "1" : "0", "site_name", api.seed.siteName(it.site),
                            "image", map("url", url, "small_suffix", "_s.png", "detail_suffix", "_d.png", "big_suffix", "_b.png",
                                    "small", url + "_s.png", "big", url + "_b.png")));
                    break;
                default:
                    list.add("style".equals(it.kind) ? api.styleItem(r, it) : api.bookItem(r, it));
            }
        }
        return map("list", list, "total", all.size(), "page", page, "page_size", size);
    }

    /**
     * /app/collect/collectOrCancel/ and /app/report/collect/: status "1" collects, "0" cancels,
     * no status toggles. Report pictures are keyed by their path, other pictures by image id.
     */
    private Object collect(ApiServer.Req r, Store.User u) {
        String type = r.p("collect_type").isEmpty() ? "1" : r.p("collect_type");
        Seed.Item it = seed.byId.get(r.p("pop_id"));
        String kind = map2("1", "report", "2", "report", "3", "magazine", "4", "magazine", "5", "lookbook",
                "6", "", "7", "style", "8", "style").get(type);
        if (kind == null) return err("1", "收藏类型不正确");
        if (it == null || (!kind.isEmpty() && !kind.equals(it.kind))) return err("1", "内容不存在或已下架");
        String key = it.popId, column = "";
        if ("2".equals(type)) {
            String path = r.p("image_path");
            key = path.substring(path.lastIndexOf('/') + 1).replaceAll("(_[sbd])?\\.(png|jpg)$", "");
            if (!key.startsWith("r" + it.popId + "-")) return err("1", "图片不属于该报告");
        } else if ("4".equals(type) || "6".equals(type)) {
            key = r.p("image_id");
            if (!key.startsWith(it.popId) || pictureName(key) == null) return err("1", "图片不存在");
        } else if ("8".equals(type)) {
            column = r.p("column").isEmpty() ? subColumn(it) : r.p("column");
        }
        boolean on = r.p("status").isEmpty() ? !store.collected(u, type, key) : "1".equals(r.p("status"));
        store.setCollected(u, type, key, it.popId, column, on);
        return ok(map("status", on ? "1" : "0", "is_collect", on ? "1" : "0"));
    }

    // ---------------------------------------------------------------- interest labels and feeds

    private List<Object> labelGroups(String site, List<String> chosen) {
        List<Object> out = new ArrayList<>();
        JsonObject dims = seed.styleDims(site);
        for (String k : LABEL_GROUPS.getOrDefault(site, List.of())) {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : dims.getAsJsonObject(k).getAsJsonArray("values")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                items.add(map("id", id, "name", e.getAsJsonObject().get("name").getAsString(), "type", k, "key", k,
                        "checked", chosen.contains(id), "check", chosen.contains(id), "open", false));
            }
            out.add(map("id", k, "name", dims.getAsJsonObject(k).get("name").getAsString(), "type", k, "items", items));
        }
        return out;
    }

    /** The label (key, id) pairs of a user for a site; the first value of each group by default. */
    private List<String[]> chosenLabels(Store.User u, String site) {
        List<String> ids = u == null ? null : u.labels.get(site);
        List<String[]> out = new ArrayList<>();
        JsonObject dims = seed.styleDims(site);
        for (String k : LABEL_GROUPS.getOrDefault(site, List.of())) {
            JsonArray values = dims.getAsJsonObject(k).getAsJsonArray("values");
            for (int i = 0; i < values.size(); i++) {
                String id = values.get(i).getAsJsonObject().get("id").getAsString();
                if (ids == null ? i == 0 && out.size() < 4 : ids.contains(id)) {
                    out.add(new String[]{k, id, values.get(i).getAsJsonObject().get("name").getAsString()});
                }
            }
        }
        return out;
    }

    private Object labels(ApiServer.Req r, String site) {
        Store.User u = user(r);
        if ("mod".equals(r.p("act"))) {
            if (u == null) return Store.loginNeeded(r);
            Set<String> ids = Seed.ids(r.p("label_str"));
            Set<String> known = new java.util.HashSet<>();
            for (String[] l : chosenLabelsAll(site)) known.add(l[1]);
            if (ids.isEmpty() || ids.size() > 12) return err("1", "请选择1-12个标签");
            if (!known.containsAll(ids)) return err("1", "标签不存在");
            u.labels.put(site, new ArrayList<>(ids));
            return ok(map("label_str", String.join(",", ids)));
        }
        List<Object> mine = new ArrayList<>();
        List<String> chosenIds = new ArrayList<>();
        for (String[] l : chosenLabels(u, site)) {
            mine.add(map("id", l[1], "name", l[2], "type", l[0], "key", l[0], "checked", true, "check", false));
            chosenIds.add(l[1]);
        }
        return ok(map("interest_labels", mine, "recommend_labels", labelGroups(site, chosenIds)));
    }

    private List<String[]> chosenLabelsAll(String site) {
        List<String[]> out = new ArrayList<>();
        JsonObject dims = seed.styleDims(site);
        for (String k : LABEL_GROUPS.getOrDefault(site, List.of())) {
            for (JsonElement e : dims.getAsJsonObject(k).getAsJsonArray("values")) {
                out.add(new String[]{k, e.getAsJsonObject().get("id").getAsString()});
            }
        }
        return out;
    }

    /** Styles ranked by how many of the user's interest labels they carry, then by heat. */
    private List<Seed.Item> ranked(List<Seed.Item> pool, Store.User u, String site) {
        List<String[]> labels = chosenLabels(u, site);
        List<Seed.Item> out = new ArrayList<>(pool);
        out.sort((a, b) -> {
            int d = score(b, labels) - score(a, labels);
            return d != 0 ? d : b.views - a.views;
        });
        return out;
    }

    private static int score(Seed.Item it, List<String[]> labels) {
        int n = 0;
        for (String[] l : labels) if (l[1].equals(it.attr(l[0]))) n++;
        return n;
    }

    /**
     * The clothing home's recommendations, asked for without a page: each call goes on where the
     * same user (or device) left the ranked list, 12 at a time, and starts over past its end.
     */
    private Object guessYouLike(ApiServer.Req r) {
        Store.User u = user(r);
        List<Seed.Item> pool = new ArrayList<>();
        for (Seed.Item it : seed.styles) if ("1".equals(it.site)) pool.add(it);
        List<Seed.Item> ranked = ranked(pool, u, "1");
        String key = u == null ? "device|" + r.device() : u.id;
        int from = store.likeCursor.getOrDefault(key, 0);
        if (from >= ranked.size()) from = 0;
        List<Seed.Item> batch = ranked.subList(from, Math.min(from + 12, ranked.size()));
        store.likeCursor.put(key, from + batch.size());
        List<Object> data = new ArrayList<>();
        for (Seed.Item it : batch) data.add(likeItem(r, it));
        return ok(data);
    }

    private Object likeFeed(ApiServer.Req r) {
        String site = r.p("site").isEmpty() ? "1" : r.p("site");
        String column = r.p("column"), gender = r.p("gender");
        List<Seed.Item> pool = new ArrayList<>();
        for (Seed.Item it : seed.styles) {
            if (!it.site.equals(site)) continue;
            // 室内设计 (10037) holds the space scenes (10039) and whole houses (10038).
            if ("10037".equals(column) ? subColumn(it).isEmpty()
                    : !column.isEmpty() && !column.equals(it.attr("column")) && !column.equals(it.attr("col"))) continue;
            if (!gender.isEmpty() && "1".equals(site) && !gender.equals(it.attr("sex"))) continue;
            pool.add(it);
        }
        int page = page(r);
        Map<String, Object> gate = pageGate(r, page, Set.of(site));
        if (gate != null) return err("3006", String.valueOf(gate.get("msg")), List.of());
        List<Object> data = new ArrayList<>();
        // 11 a page: the clothing feed takes page 1's first item for its header and asks for the
        // next page only once it shows 10.
        for (Seed.Item it : Seed.slice(ranked(pool, user(r), site), page, pageSize(r, 11))) data.add(likeItem(r, it));
        return ok(data, map("total", pool.size()));
    }

    // ---------------------------------------------------------------- hot lists

    private JsonArray values(String site, String key) {
        JsonObject dims = seed.styleDims(site);
        return dims.has(key) ? dims.getAsJsonObject(key).getAsJsonArray("values") : new JsonArray();
    }

    @SuppressWarnings("unchecked")
    private List<Object> labelItems(JsonArray values, String selected, Map<String, JsonArray> children, String childSelected,
                                    JsonArray grandChildren, String grandSelected) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : values) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("id").getAsString();
            List<Object> child = new ArrayList<>();
            if (children != null && children.containsKey(id)) {
                child = labelItems(children.get(id), childSelected, null, "", null, "");
                if (grandChildren != null) {
                    for (Object c : child) {
                        ((Map<String, Object>) c).put("child", labelItems(grandChildren, grandSelected, null, "", null, ""));
                    }
                }
            }
            out.add(map("id", id, "name", o.get("name").getAsString(), "selected", id.equals(selected) ? "1" : "", "child", child));
        }
        return out;
    }

    private Map<String, JsonArray> children(String name) {
        Map<String, JsonArray> m = new LinkedHashMap<>();
        JsonObject o = seed.root.getAsJsonObject(name);
        for (String k : o.keySet()) m.put(k, o.getAsJsonObject(k).getAsJsonArray("values"));
        return m;
    }

    private Object hotListLabels(ApiServer.Req r, Store.User u) {
        String site = r.p("site");
        if (!HOT_LABELS.containsKey(site)) return err("1", "站点不存在");
        Map<String, String> sel = new LinkedHashMap<>();
        if (!r.p("filter_id").isEmpty()) {
            Store.HotList h = store.hotLists.get(r.p("filter_id"));
            if (h == null || !h.userId.equals(u.id)) return err("1", "热榜不存在");
            sel.putAll(h.params);
            sel.put("time_range", h.timeRange);
        }
        JsonArray times = new JsonArray();
        for (JsonElement t : seed.root.getAsJsonArray("time_ranges")) times.add(t);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"time_range", "column", "gender", "season", "category", "industry", "way", "style",
                "craft_function", "style_element", "material"}) {
            data.put(k, List.of());
        }
        data.put("time_range", labelItems(times, sel.get("time_range"), null, "", null, ""));
        String g = sel.getOrDefault("gender", ""), sub = sel.getOrDefault("sub_gender", "");
        switch (site) {
            case "1":
                data.put("gender", labelItems(values("1", "sex"), g, children("sub_gender"), sub, null, ""));
                data.put("category", labelItems(values("1", "cate"), sel.get("category"), null, "", null, ""));
                data.put("season", labelItems(values("1", "sea"), sel.get("season"), null, "", null, ""));
                data.put("industry", labelItems(values("1", "ind"), sel.get("industry"), null, "", null, ""));
                break;
            case "2":
                data.put("gender", labelItems(values("2", "gen"), g, null, "", null, ""));
                data.put("way", labelItems(values("2", "way"), sel.get("way"), null, "", null, ""));
                break;
            case "3":
                data.put("gender", labelItems(values("3", "gen"), g, null, "", null, ""));
                data.put("style", labelItems(values("3", "sty"), sel.get("style"), null, "", null, ""));
                break;
            case "4":
                data.put("column", labelItems(values("4", "column"), sel.get("column"), children("sub_column4"),
                        sel.getOrDefault("sub_column", ""), null, ""));
                data.put("material", labelItems(values("4", "material"), sel.get("material"), null, "", null, ""));
                data.put("category", labelItems(values("4", "cat"), sel.get("category"), null, "", null, ""));
                break;
            default:
                data.put("column", labelItems(seed.root.getAsJsonArray("col5"), sel.get("column"), children("sub_column5"),
                        sel.getOrDefault("sub_column", ""), values("5", "cra"), sel.getOrDefault("craft_function", "")));
                data.put("season", labelItems(values("5", "sea"), sel.get("season"), null, "", null, ""));
        }
        return ok(data);
    }

    static int canGenerate(Store.User u, String site) {
        return u.vipFor(site) ? 10 : 1;
    }

    private int generated(Store.User u, String site) {
        int n = 0;
        for (Store.HotList h : store.hotLists.values()) if (h.userId.equals(u.id) && h.site.equals(site)) n++;
        return n;
    }

    private Object power(ApiServer.Req r, Store.User u) {
        Map<String, Object> dev = store.deviceCheck(u, r.device());
        if (dev != null) return dev;
        String site = r.p("site");
        if (!Store.SITES.contains(site)) return err("1", "站点不存在");
        List<String> has = new ArrayList<>();
        for (String s : u.vipSites) has.add(seed.siteName(s));
        return ok(map("had_generate_total", generated(u, site), "can_generate_total", canGenerate(u, site),
                "user_type", u.userType(), "current_user_type", u.userType(site), "need_power_site", seed.siteName(site),
                "has_power_site", String.join("、", has)));
    }

    private JsonObject timeRange(String id) {
        for (JsonElement t : seed.root.getAsJsonArray("time_ranges")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        }
        return null;
    }

    private Object generate(ApiServer.Req r, Store.User u) {
        Map<String, Object> dev = store.deviceCheck(u, r.device());
        if (dev != null) return dev;
        String site = r.p("site");
        Map<String, String> labels = HOT_LABELS.get(site);
        if (labels == null) return err("1", "站点不存在");
        JsonObject range = timeRange(r.p("time_range"));
        if (range == null) return err("1", "请选择时间");
        Store.HotList edit = null;
        if (!r.p("filter_id").isEmpty()) {
            edit = store.hotLists.get(r.p("filter_id"));
            if (edit == null || !edit.userId.equals(u.id)) return err("1", "热榜不存在");
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String k : labels.keySet()) if (!r.p(k).isEmpty()) params.put(k, r.p(k));
        for (Store.HotList h : store.hotLists.values()) {
            if (h != edit && h.userId.equals(u.id) && h.site.equals(site) && h.params.equals(params)
                    && h.timeRange.equals(r.p("time_range"))) {
                return err("7001", "相同条件的热榜已存在", map("filter_id", h.id));
            }
        }
        if (edit == null && generated(u, site) >= canGenerate(u, site)) return err("7002", "热榜数量已达上限");
        java.time.LocalDateTime since = seed.today.minusDays(range.get("days").getAsInt()).atStartOfDay();
        List<Seed.Item> matched = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Seed.Item it : seed.styles) {
            if (!it.site.equals(site) || it.time.isBefore(since)) continue;
            boolean ok = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                ok &= Seed.ids(p.getValue()).contains(it.attr(labels.get(p.getKey())));
            }
            if (ok) matched.add(it);
        }
        if (matched.size() < 3) return err("7003", "符合条件的款式太少，请调整标签后再试");
        matched.sort((a, b) -> b.views - a.views);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String n = seed.valueName(matched.get(0), labels.get(p.getKey()), p.getValue());
            if (!n.isEmpty()) names.add(n);
        }
        Store.HotList h = edit != null ? edit : new Store.HotList();
        if (edit == null) {
            h.id = store.newId();
            h.userId = u.id;
            h.site = site;
            h.created = System.currentTimeMillis();
            store.hotLists.put(h.id, h);
        }
        h.params = params;
        h.timeRange = r.p("time_range");
        // The chosen labels name the list ("女装 连衣裙"); without any the app shows "<site>热门全款".
        h.title = String.join(" ", names);
        h.popIds.clear();
        for (Seed.Item it : Seed.slice(matched, 1, 30)) h.popIds.add(it.popId);
        return ok(map("filter_id", h.id, "total", h.popIds.size()));
    }

    private Map<String, Object> hotListItem(ApiServer.Req r, Store.HotList h) {
        JsonObject range = timeRange(h.timeRange);
        return map("filter_id", h.id, "title", h.title, "cover", cover(r, seed.byId.get(h.popIds.get(0))),
                "time_range", h.timeRange, "time_range_name", range == null ? "" : range.get("name").getAsString(),
                "can_view", "1", "site", h.site, "total", h.popIds.size());
    }

    private Object hotLists(ApiServer.Req r, Store.User u) {
        String site = r.p("site");
        List<Store.HotList> mine = new ArrayList<>();
        for (Store.HotList h : store.hotLists.values()) if (h.userId.equals(u.id) && h.site.equals(site)) mine.add(0, h);
        List<Object> list = new ArrayList<>();
        for (Store.HotList h : Seed.slice(mine, page(r), pageSize(r, 5))) list.add(hotListItem(r, h));
        return ok(map("list", list, "total", mine.size(), "can_generate_total", canGenerate(u, site)),
                map("current_user_type", u.userType(site), "user_type", u.userType(), "site_name", seed.siteName(site)));
    }

    private Object hotListDetail(ApiServer.Req r, Store.User u) {
        Store.HotList h = store.hotLists.get(r.p("filter_id"));
        if (h == null || !h.userId.equals(u.id)) return err("1", "热榜不存在");
        List<Object> list = new ArrayList<>();
        for (String id : Seed.slice(h.popIds, page(r), pageSize(r, 12))) {
            list.add(map("pop_id", id, "cover", cover(r, seed.byId.get(id))));
        }
        Map<String, Object> data = hotListItem(r, h);
        // The header shows the span the list counts, e.g. "2025.01.01-2025.01.31".
        java.time.format.DateTimeFormatter dots = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd");
        JsonObject range = timeRange(h.timeRange);
        int days = range == null ? 0 : range.get("days").getAsInt();
        data.put("time_range", seed.today.minusDays(days).format(dots) + "-" + seed.today.format(dots));
        data.putAll(map("share_image", data.get("cover"), "share_url", r.base + "/share/top/" + h.id,
                "site_name", seed.siteName(h.site), "can_edit", "1", "list", list));
        return ok(data, map("current_user_type", u.userType(h.site), "user_type", u.userType()));
    }

    private Object hotListPicture(ApiServer.Req r, Store.User u) {
        Seed.Item it = seed.byId.get(r.p("pop_id"));
        if (it == null || !"style".equals(it.kind)) return err("1", "该款式不存在或已下架");
        Map<String, Object> dev = store.deviceCheck(u, r.device());
        if (dev != null) return dev;
        if (!u.vipFor(it.site)) return err("7007", "开通" + seed.siteName(it.site) + "VIP后可查看热榜大图");
        List<Object> images = new ArrayList<>();
        for (int n = 1; n <= it.pics; n++) {
            String big = r.img(it.pic(n) + "_b");
            images.add("2".equals(it.site) ? map("big", big, "small", r.img(it.pic(n) + "_s")) : big);
        }
        return ok(map("pop_id", it.popId, "title", it.title, "images", images), info(u, it));
    }

    // ---------------------------------------------------------------- photo search

    private Object uploadForSearch(ApiServer.Req r) {
        ApiServer.Upload up = r.file();
        if (up == null || up.bytes.length == 0) return err("1", "请选择图片");
        if (Images.meanColour(up.bytes) == null) return err("1", "无法识别该图片");
        String id = "u" + store.newId() + ".png";
        store.uploads.put(id, up);
        String url = r.base + "/upload/" + id;
        return ok(map("imgPath", url, "image_url", url));
    }

    private Object similarPictures(ApiServer.Req r) {
        Store.User u = user(r);
        Map<String, Object> gate = pageGate(r, page(r), Set.of("1"));
        if (gate != null) return err("3006", (String) gate.get("msg"), List.of());
        String cut = r.p("cut_pic");
        ApiServer.Upload up = store.uploads.get(cut.substring(cut.lastIndexOf('/') + 1));
        if (up == null) return err("1", "图片已失效，请重新上传");
        int[] mean = Images.meanColour(up.bytes);
        if (mean == null) return err("1", "无法识别该图片");
        List<Object[]> scored = new ArrayList<>();
        for (Seed.Item it : "71".equals(r.p("tag")) ? seed.lookbooks : seed.styles) {
            if (!"1".equals(it.site)) continue;
            for (int n = 1; n <= it.pics; n++) scored.add(new Object[]{it, n, Images.distance(mean, it.pic(n))});
        }
        scored.sort((a, b) -> Double.compare((Double) a[2], (Double) b[2]));
        List<Object> data = new ArrayList<>();
        for (Object[] s : Seed.slice(scored, page(r), pageSize(r, 30))) {
            Seed.Item it = (Seed.Item) s[0];
            int n = (Integer) s[1];
            data.add(map("pop_id", it.popId, "image_id", it.imageId(n), "big", r.img(it.pic(n) + "_b"),
                    "small", r.img(it.pic(n) + "_s"), "title", it.title, "site", it.site, "site_name", seed.siteName(it.site),
                    "is_collect", store.collected(u, "6", it.imageId(n)), "has_power", vip(u, it.site) ? 1 : 0,
                    "distance", Math.round((Double) s[2])));
        }
        return ok(data, map("total_num", scored.size()));
    }
}
