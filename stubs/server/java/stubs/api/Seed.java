// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * API stand-in: the content seed (stubs/server/resources/stubs/api/seed.json) loaded into items,
 * and the one list helper (filters, keyword, paging) that every list endpoint uses.
 */
final class Seed {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One piece of content: a style, lookbook, magazine or report. */
    static final class Item {
        String kind;
        String popId;
        String site;
        String title;
        String brand = "";
        int views;
        boolean vip;
        int pics;
        LocalDateTime time;
        final Map<String, String> attrs = new LinkedHashMap<>();
        JsonObject raw;
        String text;

        String attr(String k) {
            String v = attrs.get(k);
            return v == null ? "" : v;
        }

        /** Base name of picture n (1-based); the image route adds the size suffix. */
        String pic(int n) {
            return kind.charAt(0) + popId + "-" + n;
        }

        String imageId(int n) {
            return popId + String.format("%02d", n);
        }
    }

    static final class Brand {
        String id, name, alias, site;
    }

    static final class News {
        String id, label, title, content;
        int pics;
        long pubTime;
    }

    final JsonObject root;
    final Map<String, String> siteNames = new LinkedHashMap<>();
    final Map<String, Brand> brands = new LinkedHashMap<>();
    final List<Item> styles = new ArrayList<>();
    final List<Item> lookbooks = new ArrayList<>();
    final List<Item> magazines = new ArrayList<>();
    final List<Item> reports = new ArrayList<>();
    final Map<String, Item> byId = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    final List<String> newsLabels = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    /** value id -> name, per dimension owner ("style:1", "lookbook", "magazine", "report"). */
    final Map<String, Map<String, String>> names = new LinkedHashMap<>();
    final LocalDate today = LocalDate.now();

    private Seed(JsonObject root) {
        this.root = root;
        for (JsonElement e : root.getAsJsonArray("sites")) {
            JsonObject o = e.getAsJsonObject();
            siteNames.put(str(o, "site"), str(o, "site_name"));
        }
        for (JsonElement e : root.getAsJsonArray("brands")) {
            JsonObject o = e.getAsJsonObject();
            Brand b = new Brand();
            b.id = str(o, "id");
            b.name = str(o, "name");
            b.alias = str(o, "alias");
            b.site = str(o, "site");
            brands.put(b.id, b);
        }
        JsonObject styleDims = root.getAsJsonObject("style_dims");
        for (String site : styleDims.keySet()) {
            indexDims("style:" + site, styleDims.getAsJsonObject(site));
        }
        for (String extra : new String[]{"sub_gender", "sub_column4", "sub_column5"}) {
            JsonObject o = root.getAsJsonObject(extra);
            for (String k : o.keySet()) {
                indexValues("sub", o.getAsJsonObject(k).getAsJsonArray("values"));
            }
        }
        indexValues("col", root.getAsJsonArray("col5"));
        indexValues("col", root.getAsJsonArray("interior_cols"));
        indexDims("lookbook", root.getAsJsonObject("lookbook_dims"));
        indexDims("magazine", root.getAsJsonObject("magazine_dims"));
        indexDims("report", root.getAsJsonObject("report_dims"));

        load("styles", "style", styles);
        load("lookbooks", "lookbook", lookbooks);
        load("magazines", "magazine", magazines);
        load("reports", "report", reports);

        for (JsonElement e : root.getAsJsonArray("news_labels")) newsLabels.add(e.getAsString());
        for (JsonElement e : root.getAsJsonArray("hot_words")) hotWords.add(e.getAsString());
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : root.getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            News n = new News();
            n.id = str(o, "id");
            n.label = str(o, "label");
            n.title = str(o, "news_title");
            n.content = str(o, "content");
            n.pics = o.get("pics").getAsInt();
            n.pubTime = now - o.get("hours_ago").getAsLong() * 3600;
            news.add(n);
        }
        news.sort(Comparator.comparingLong((News n) -> -n.pubTime));
    }

    static Seed load() {
        try {
            InputStream in = Seed.class.getResourceAsStream("seed.json");
            if (in == null) {
                Path p = Path.of("stubs/server/resources/stubs/api/seed.json");
                in = Files.newInputStream(p);
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Seed(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("API stand-in: cannot read seed.json", e);
        }
    }

    private void indexDims(String owner, JsonObject dims) {
        for (String key : dims.keySet()) {
            indexValues(owner, dims.getAsJsonObject(key).getAsJsonArray("values"));
        }
    }

    private void indexValues(String owner, JsonArray values) {
        Map<String, String> m = names.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        for (JsonElement v : values) {
            JsonObject o = v.getAsJsonObject();
            m.put(str(o, "id"), str(o, "name"));
        }
    }

    private void load(String array, String kind, List<Item> into) {
        for (JsonElement e : root.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.kind = kind;
            it.raw = o;
            it.popId = str(o, "pop_id");
            it.site = str(o, "site");
            it.title = str(o, "title");
            it.brand = o.has("brand") ? str(o, "brand") : "";
            it.views = o.has("views") ? o.get("views").getAsInt() : 0;
            it.vip = o.has("vip") && o.get("vip").getAsBoolean();
            it.pics = o.has("pics") ? o.get("pics").getAsInt() : 0;
            int days = o.get("days_ago").getAsInt();
            // Items of one day keep a stable order by their id.
            int minute = Integer.parseInt(it.popId.substring(it.popId.length() - 3)) % 600;
            it.time = today.minusDays(days).atTime(9, 0).plusMinutes(minute);
            JsonObject attrs = o.getAsJsonObject("attrs");
            for (String k : attrs.keySet()) it.attrs.put(k, attrs.get(k).getAsString());
            it.attrs.put("site", it.site);
            // Space scenes (10039) and whole houses (10038) belong to interior design (10037).
            if ("10039".equals(it.attr("column")) || "10038".equals(it.attr("column"))) it.attrs.put("col", "10037");
            if (it.brand.isEmpty()) {
                String b = it.attrs.containsKey("brand") ? it.attrs.get("brand") : it.attr("bra");
                it.brand = b;
            }
            StringBuilder text = new StringBuilder(it.title).append(' ').append(siteName(it.site));
            for (Map.Entry<String, String> a : it.attrs.entrySet()) {
                text.append(' ').append(valueName(it, a.getKey(), a.getValue()));
            }
            Brand b = brands.get(it.brand);
            if (b != null) text.append(' ').append(b.name);
            it.text = text.toString().toLowerCase(Locale.ROOT);
            into.add(it);
            byId.put(it.popId, it);
        }
        into.sort(NEWEST);
    }

    static final Comparator<Item> NEWEST = Comparator.comparing((Item i) -> i.time).reversed()
            .thenComparing(i -> i.popId);

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String siteName(String site) {
        String n = siteNames.get(site);
        return n == null ? "" : n;
    }

    /** Display name of an attribute value of an item, "" when unknown. */
    String valueName(Item it, String key, String id) {
        if ("site".equals(key)) return siteName(id);
        if ("brand".equals(key) || "bra".equals(key)) {
            Brand b = brands.get(id);
            return b == null ? "" : b.name;
        }
        String owner = "style".equals(it.kind) ? "style:" + it.site : it.kind;
        for (String o : new String[]{owner, "sub", "col"}) {
            Map<String, String> m = names.get(o);
            if (m != null && m.containsKey(id)) return m.get(id);
        }
        return "";
    }

    String brandName(String id) {
        Brand b = brands.get(id);
        return b == null ? "" : b.name;
    }

    JsonObject styleDims(String site) {
        JsonObject o = root.getAsJsonObject("style_dims").getAsJsonObject(site);
        return o == null ? new JsonObject() : o;
    }

    JsonObject dims(String name) {
        return root.getAsJsonObject(name);
    }

    // ---------------------------------------------------------------- the list helper

    /** One page of a filtered list. */
    static final class Page {
        final List<Item> items;
        final int total, page, size;

        Page(List<Item> items, int total, int page, int size) {
            this.items = items;
            this.total = total;
            this.page = page;
            this.size = size;
        }
    }

    /** Comma-separated ids as a set; empty pieces (the app leaves a trailing comma) dropped. */
    static Set<String> ids(String value) {
        Set<String> s = new LinkedHashSet<>();
        if (value == null) return s;
        for (String p : value.split(",")) {
            if (!p.trim().isEmpty()) s.add(p.trim());
        }
        return s;
    }

    /**
     * Items of the pool whose attribute for every given key is one of the ids the request names
     * for that key (keys the request leaves empty do not filter), and whose text holds every word
     * of the keyword.
     */
    static List<Item> filter(Collection<Item> pool, Map<String, String> params, Collection<String> keys, String keyword) {
        List<String> words = words(keyword);
        List<Item> out = new ArrayList<>();
        outer:
        for (Item it : pool) {
            for (String k : keys) {
                Set<String> wanted = ids(params.get(k));
                if (!wanted.isEmpty() && !wanted.contains(it.attr(k))) continue outer;
            }
            for (String w : words) {
                if (!it.text.contains(w)) continue outer;
            }
            out.add(it);
        }
        return out;
    }

    static List<String> words(String keyword) {
        List<String> out = new ArrayList<>();
        if (keyword == null) return out;
        for (String w : keyword.toLowerCase(Locale.ROOT).split("[\\s,，]+")) {
            if (!w.isEmpty()) out.add(w);
        }
        return out;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    static Page page(List<Item> matched, int page, int size) {
        return new Page(slice(matched, page, size), matched.size(), page, size);
    }

    static final List<String> LIST_KEYS_SITE1 = Arrays.asList("site", "sex", "ind", "column", "sea", "cate", "style",
            "region", "shap", "spe", "tech", "pat", "fab", "acc", "brand");
}
