// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.map;

/**
 * API stand-in: what the endpoint groups share — who is asking, the VIP and device gates, and
 * the JSON shapes of the seed items as the app's beans read them.
 */
abstract class Api {

    final Store store;
    final Seed seed;

    Api(Store store) {
        this.store = store;
        this.seed = store.seed;
    }

    abstract void register(ApiServer server);

    Store.User user(ApiServer.Req r) {
        return store.user(r);
    }

    static boolean vip(Store.User u, String site) {
        return u != null && u.vipFor(site);
    }

    static String userType(Store.User u, String site) {
        return u == null ? "GUEST" : u.userType(site);
    }

    /** The info block of a detail answer. */
    Map<String, Object> info(Store.User u, Seed.Item it) {
        return map("user_type", u == null ? "GUEST" : u.userType(), "current_user_type", userType(u, it.site),
                "site_name", seed.siteName(it.site), "has_down_power", vip(u, it.site) ? "1" : "0");
    }

    /**
     * The gate of a detail: guests get 3002 (log in), an unbound device 5002/5003/5018, VIP-only
     * content 3002 for a normal user and 3004 for a VIP of other sites; null lets it through.
     */
    Map<String, Object> access(ApiServer.Req r, Seed.Item it) {
        Store.User u = user(r);
        if (u == null) {
            if (store.staleToken(r)) return Store.loginNeeded(r);
            return withInfo(err("3002", "请先登录", map()), u, it);
        }
        Map<String, Object> dev = store.deviceCheck(u, r.device());
        if (dev != null) return withInfo(dev, u, it);
        if (it.vip && !u.vipFor(it.site)) {
            if (u.vipSites.isEmpty()) {
                return withInfo(err("3002", "该内容需要" + seed.siteName(it.site) + "VIP权限", map()), u, it);
            }
            List<String> has = new ArrayList<>();
            for (String s : u.vipSites) has.add(seed.siteName(s));
            return withInfo(err("3004", "没有该站点的VIP权限", map("has_power_site", has,
                    "not_has_power_site", List.of(seed.siteName(it.site)))), u, it);
        }
        return null;
    }

    private Map<String, Object> withInfo(Map<String, Object> m, Store.User u, Seed.Item it) {
        m.put("info", info(u, it));
        return m;
    }

    /**
     * Paid lists: the first page is open to everyone, further pages only to VIPs of every site
     * asked for (3006 otherwise, which the lists show as "upgrade to VIP").
     */
    Map<String, Object> pageGate(ApiServer.Req r, int page, Set<String> sites) {
        if (page <= 1) return null;
        Store.User u = user(r);
        boolean ok = u != null && !u.vipSites.isEmpty();
        if (ok) for (String s : sites) ok &= u.vipFor(s);
        return ok ? null : err("3006", "开通VIP后可查看更多", map("list", List.of(), "total", 0));
    }

    static int page(ApiServer.Req r) {
        return Math.max(1, r.num("page", 1));
    }

    static int pageSize(ApiServer.Req r, int def) {
        int s = r.num("page_size", def);
        return s <= 0 ? def : Math.min(s, 100);
    }

    /** {list, total, last_solr_version} as MagazineListAllBean / ReportListAllBean read it. */
    static Map<String, Object> listData(Seed.Page p, Function<Seed.Item, Object> shape) {
        List<Object> list = new ArrayList<>();
        for (Seed.Item it : p.items) list.add(shape.apply(it));
        return map("list", list, "total", p.total, "page", p.page, "page_size", p.size,
                "last_solr_version", String.valueOf(p.total));
    }

    // ---------------------------------------------------------------- item shapes

    static String cover(ApiServer.Req r, Seed.Item it) {
        return r.img(it.pic(1) + "_s");
    }

    String column(Seed.Item it) {
        return "5".equals(it.site) && !it.attr("col").isEmpty() ? it.attr("col") : it.attr("column");
    }

    /** Interior pictures (space scenes 10039, whole house 10038) are collected under type 8. */
    static String subColumn(Seed.Item it) {
        String c = it.attr("column");
        return "10039".equals(c) || "10038".equals(c) ? c : "";
    }

    Map<String, Object> styleItem(ApiServer.Req r, Seed.Item it) {
        String cover = cover(r, it);
        return map("pop_id", it.popId, "id", it.popId, "title", it.title, "cover", cover, "small_path", cover,
                "create_date", it.time.format(Seed.DAY), "site", it.site, "site_name", seed.siteName(it.site),
                "brand", seed.brandName(it.brand), "iColumnId", column(it), "iSubColumnId", subColumn(it),
                "t", it.kind, "col", column(it), "scene_type", "android_" + it.kind + "_list", "request_id", "rq" + it.popId);
    }

    Map<String, Object> bookItem(ApiServer.Req r, Seed.Item it) {
        return map("pop_id", it.popId, "id", it.popId, "title", it.title, "cover", cover(r, it),
                "small_path", cover(r, it), "create_date", it.time.format(Seed.DAY), "site", it.site,
                "site_name", seed.siteName(it.site));
    }

    Map<String, Object> reportItem(ApiServer.Req r, Seed.Item it, Store.User u) {
        return map("pop_id", it.popId, "id", it.popId, "title", it.title, "intro", it.raw.get("intro").getAsString(),
                "column", seed.valueName(it, "column", it.attr("column")),
                "season", seed.valueName(it, "season", it.attr("season")),
                "view", String.valueOf(it.views), "is_free", it.raw.get("is_free").getAsString(),
                "is_collect", store.collected(u, "1", it.popId) ? "1" : "0", "cover_pic", r.img("r" + it.popId + "-cover"),
                "release_time", it.time.format(Seed.TIME), "site", it.site, "site_name", seed.siteName(it.site));
    }

    /** The shape of ReportDetailLikeBean ("guess you like" and related lists). */
    Map<String, Object> likeItem(ApiServer.Req r, Seed.Item it) {
        Map<String, Object> m = styleItem(r, it);
        m.put("scene_type", "android_guess_like");
        return m;
    }

    /** Items of the pool ranked by how many attributes they share with the given one. */
    static List<Seed.Item> related(List<Seed.Item> pool, Seed.Item it, int max) {
        List<Seed.Item> same = new ArrayList<>();
        for (Seed.Item o : pool) if (o != it && o.site.equals(it.site)) same.add(o);
        same.sort((a, b) -> {
            int d = shared(b, it) - shared(a, it);
            return d != 0 ? d : Seed.NEWEST.compare(a, b);
        });
        return Seed.slice(same, 1, max);
    }

    static int shared(Seed.Item a, Seed.Item b) {
        int n = 0;
        for (Map.Entry<String, String> e : a.attrs.entrySet()) {
            if (!"site".equals(e.getKey()) && e.getValue().equals(b.attrs.get(e.getKey()))) n++;
        }
        return n;
    }

    /** Base name of the picture an image id stands for ("10000102" -> "s100001-2"), null if none. */
    String pictureName(String imageId) {
        if (imageId.length() < 8) return null;
        Seed.Item it = seed.byId.get(imageId.substring(0, imageId.length() - 2));
        int n = Integer.parseInt(imageId.substring(imageId.length() - 2));
        return it == null || n < 1 || n > it.pics ? null : it.pic(n);
    }
}
