// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.map;

/**
 * API stand-in: the state it keeps in memory (accounts, tokens, captchas, SMS codes, device
 * bindings, collections, follows, hot lists, uploads, feedback, trial applications, history).
 * The server never grants VIP; only test code may, through {@link #makeVip}.
 */
public final class Store {

    static final int MAX_DEVICES = 3;
    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final List<String> SITES = Arrays.asList("1", "2", "3", "4", "5");

    /** One account. */
    public static final class User {
        final String id;
        String account, mobile, password, accountType, parentId = "";
        String name = "", telephone = "", company = "", industry = "", position = "", avatar = "";
        String interestedSite = "1";
        final List<String> companyTypes = new ArrayList<>(), industries = new ArrayList<>();
        final Set<String> appendedSites = new LinkedHashSet<>();
        final Set<String> devices = new LinkedHashSet<>();
        final Set<String> vipSites = new TreeSet<>();
        boolean bindAllowed = true;
        /** collect_type -> key (pop_id, image id or picture name) -> entry, newest last. */
        final Map<String, LinkedHashMap<String, Collect>> collects = new LinkedHashMap<>();
        /** site -> followed brand ids, newest last. */
        final Map<String, LinkedHashSet<String>> follows = new LinkedHashMap<>();
        /** site -> interest label ids. */
        final Map<String, List<String>> labels = new LinkedHashMap<>();
        final List<String> magazineHistory = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompany() {
            return company;
        }

        public Set<String> getDevices() {
            return devices;
        }

        public Set<String> getAppendedSites() {
            return appendedSites;
        }

        /** The brand ids followed on a site. */
        public Set<String> getFollows(String site) {
            return follows.getOrDefault(site, new LinkedHashSet<>());
        }

        /** The interest label ids chosen for a site (null until the user saves some). */
        public List<String> getLabels(String site) {
            return labels.get(site);
        }

        /** The keys (pop_id, image id or picture name) collected under a collect_type, oldest first. */
        public Set<String> getCollected(String type) {
            return collects.containsKey(type) ? collects.get(type).keySet() : new LinkedHashSet<>();
        }

        boolean vipFor(String site) {
            return vipSites.contains(site);
        }

        String userType() {
            return vipSites.isEmpty() ? "NORMAL" : "VIP";
        }

        String userType(String site) {
            return vipFor(site) ? "VIP" : "NORMAL";
        }
    }

    static final class Collect {
        String type, popId, key, column = "";
        long time;
    }

    static final class Code {
        String id, code, mobile = "", scene = "", token = "";
        long expires;
        boolean used;
    }

    static final class Pending {
        String userId;
        List<String> candidates = new ArrayList<>();
        long expires;
    }

    /** One generated style hot list. */
    public static final class HotList {
        String id, userId, site, title, timeRange;
        Map<String, String> params = new LinkedHashMap<>();
        List<String> popIds = new ArrayList<>();
        long created;

        public String getId() {
            return id;
        }

        public String getSite() {
            return site;
        }

        public String getTimeRange() {
            return timeRange;
        }

        /** The chosen labels (gender, season, ...) without the time range. */
        public Map<String, String> getParams() {
            return params;
        }
    }

    final Seed seed;
    /** The app release the stand-in offers, and the oldest one it still serves. */
    String latestVersion = "1.0", minimumVersion = "1.0", downloadUrl = "";
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, Code> captchas = new LinkedHashMap<>();
    final Map<String, Code> sms = new LinkedHashMap<>();
    final Map<String, Pending> pending = new LinkedHashMap<>();
    final Map<String, Code> resetTickets = new LinkedHashMap<>();
    final Map<String, Integer> loginFails = new LinkedHashMap<>();
    final Map<String, String> defaultByPhone = new LinkedHashMap<>();
    final Map<String, ApiServer.Upload> uploads = new LinkedHashMap<>();
    final Map<String, HotList> hotLists = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> trials = new ArrayList<>();
    final List<Map<String, Object>> events = new ArrayList<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, Integer> newsCursor = new LinkedHashMap<>();
    final Map<String, Integer> likeCursor = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 10000, nextId = 1000;

    Store(Seed seed) {
        this.seed = seed;
        Map<String, String> idByAccount = new LinkedHashMap<>();
        for (JsonElement e : seed.root.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("account").getAsString(), o.get("mobile").getAsString(), o.get("password").getAsString());
            u.accountType = o.get("accountType").getAsString();
            u.name = o.has("name") ? o.get("name").getAsString() : "";
            u.company = o.has("company") ? o.get("company").getAsString() : "";
            u.telephone = u.mobile;
            u.interestedSite = o.has("interested_site") ? o.get("interested_site").getAsString() : "1";
            if (o.has("parent")) u.parentId = idByAccount.getOrDefault(o.get("parent").getAsString(), "");
            idByAccount.put(u.account, u.id);
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** Test code only: makes an account VIP for the given sites (all five when none is given). */
    public void makeVip(String account, String... sites) {
        synchronized (this) {
            User u = byAccount(account);
            if (u == null) throw new IllegalArgumentException("no account " + account);
            u.vipSites.addAll(sites.length == 0 ? SITES : Arrays.asList(sites));
        }
    }

    /** Test code only: forbids or allows binding new devices for an account (5018). */
    public void setBindAllowed(String account, boolean allowed) {
        synchronized (this) {
            User u = byAccount(account);
            if (u != null) u.bindAllowed = allowed;
        }
    }

    /** Test code only: publishes a newer release of the app. */
    public void publishVersion(String latest, String minimum, String url) {
        synchronized (this) {
            latestVersion = latest;
            minimumVersion = minimum;
            downloadUrl = url;
        }
    }

    /** Test code only: records a device as bound to an account, as an earlier binding would. */
    public void bindDevice(String account, String device) {
        synchronized (this) {
            byAccount(account).devices.add(device);
        }
    }

    /** The code drawn in an image captcha, as a reader of the picture would see it. */
    public String captchaCode(String captchaId) {
        synchronized (this) {
            Code c = captchas.get(captchaId);
            return c == null ? null : c.code;
        }
    }

    /** The code drawn in the image captcha handed out last, as the user reads it off the screen. */
    public String latestCaptchaCode() {
        synchronized (this) {
            String code = null;
            for (Code c : captchas.values()) code = c.code;
            return code;
        }
    }

    /** The last SMS code sent to a mobile (it is also printed to stdout, as a gateway sends it). */
    public String lastSmsCode(String mobile) {
        synchronized (this) {
            String code = null;
            for (Code c : sms.values()) if (c.mobile.equals(mobile)) code = c.code;
            return code;
        }
    }

    public User findAccount(String account) {
        synchronized (this) {
            return byAccount(account);
        }
    }

    /** The hot lists an account has generated, oldest first. */
    public List<HotList> hotListsOf(String account) {
        synchronized (this) {
            User u = byAccount(account);
            List<HotList> out = new ArrayList<>();
            for (HotList h : hotLists.values()) if (u != null && h.userId.equals(u.id)) out.add(h);
            return out;
        }
    }

    public int feedbackCount() {
        synchronized (this) {
            return feedback.size();
        }
    }

    /** The last feedback received (its form fields, problem_images as a list), or null. */
    public Map<String, Object> lastFeedback() {
        synchronized (this) {
            return feedback.isEmpty() ? null : new LinkedHashMap<>(feedback.get(feedback.size() - 1));
        }
    }

    public int trialApplicationCount() {
        synchronized (this) {
            return trials.size();
        }
    }

    // ---------------------------------------------------------------- accounts

    User newUser(String account, String mobile, String password) {
        User u = new User(String.valueOf(++nextUser));
        u.account = account;
        u.mobile = mobile;
        u.password = password;
        u.accountType = "main";
        users.put(u.id, u);
        return u;
    }

    User byAccount(String account) {
        for (User u : users.values()) if (u.account.equalsIgnoreCase(account)) return u;
        return null;
    }

    List<User> byMobile(String mobile) {
        List<User> out = new ArrayList<>();
        if (mobile.isEmpty()) return out;
        for (User u : users.values()) if (u.mobile.equals(mobile)) out.add(u);
        return out;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    String captchaText() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) s.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return s.toString();
    }

    String issueToken(User u) {
        String t = randomHex(20);
        tokens.put(t, u.id);
        return t;
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(id -> id.equals(u.id));
    }

    void deleteUser(User u) {
        revokeTokens(u);
        users.remove(u.id);
        hotLists.values().removeIf(h -> h.userId.equals(u.id));
        defaultByPhone.values().removeIf(id -> id.equals(u.id));
    }

    /** The account behind the access-token header, or null for none or an unknown one. */
    User user(ApiServer.Req r) {
        String id = tokens.get(r.token());
        return id == null ? null : users.get(id);
    }

    /** A token was sent but is not (or no longer) known. */
    boolean staleToken(ApiServer.Req r) {
        return !r.token().isEmpty() && !tokens.containsKey(r.token());
    }

    /** 3000 (the app then clears its session) for a token it no longer knows; a guest is asked to log in. */
    static Map<String, Object> loginNeeded(ApiServer.Req r) {
        return r.token().isEmpty() ? err("1", "请先登录") : err("3000", "登录已失效，请重新登录");
    }

    /**
     * The device check: null when the device is bound to the account; else 5018 (binding not
     * allowed), 5003 (all device places taken) or 5002 with a token that allows binding it.
     */
    Map<String, Object> deviceCheck(User u, String device) {
        if (u.devices.contains(device)) return null;
        if (!u.bindAllowed) return err("5018", "当前账号没有绑定设备的权限", map());
        if (u.devices.size() >= MAX_DEVICES) {
            return err("5003", "绑定设备数量已达上限", map("binded_count", String.valueOf(u.devices.size())));
        }
        Pending p = new Pending();
        p.userId = u.id;
        p.expires = System.currentTimeMillis() + CODE_TTL_MS;
        String t = "u" + randomHex(16);
        pending.put(t, p);
        return err("5002", "请先绑定设备", map("left_bind_count", String.valueOf(MAX_DEVICES - u.devices.size()),
                "unofficial_token", t));
    }

    Pending pendingFor(String token) {
        Pending p = pending.get(token);
        return p == null || p.expires < System.currentTimeMillis() ? null : p;
    }

    // ---------------------------------------------------------------- collections

    boolean collected(User u, String type, String key) {
        if (u == null) return false;
        Map<String, Collect> m = u.collects.get(type);
        return m != null && m.containsKey(key);
    }

    void setCollected(User u, String type, String key, String popId, String column, boolean on) {
        LinkedHashMap<String, Collect> m = u.collects.computeIfAbsent(type, k -> new LinkedHashMap<>());
        m.remove(key);
        if (on) {
            Collect c = new Collect();
            c.type = type;
            c.key = key;
            c.popId = popId;
            c.column = column;
            c.time = System.currentTimeMillis();
            m.put(key, c);
        }
    }

    List<Collect> collectedList(User u, String type, String column) {
        List<Collect> out = new ArrayList<>();
        Map<String, Collect> m = u.collects.get(type);
        if (m == null) return out;
        for (Collect c : m.values()) {
            if (column.isEmpty() || column.equals(c.column)) out.add(0, c);
        }
        return out;
    }
}
