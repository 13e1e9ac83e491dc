// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.map;
import static stubs.api.ApiServer.ok;

/**
 * API stand-in: version check, image captcha, SMS codes (printed to stdout as a gateway would send
 * them), register, log in with device binding and linked accounts, password reset and change,
 * default account, bind phone, log off, the user centre, uploads, feedback and VIP trial
 * applications (stored, never granted).
 */
final class AccountApi extends Api {

    static final String MOBILE = "1\\d{10}";

    AccountApi(Store store) {
        super(store);
    }

    @Override
    void register(ApiServer s) {
        s.route("/app/home/version", this::version);
        s.route("/app/captcha/image/", this::captchaImage);
        s.route("/app/captcha/checkimagecaptcha/", this::checkCaptcha);
        s.route("/app/captcha/sendsms/", this::sendSms);
        s.route("/app/register/checkaccount/", this::checkAccount);
        s.route("/app/register/", this::registerUser);
        s.route("/app/register/improvefilter/", r -> ok(map("companyType", seed.root.get("company_types"),
                "industry", seed.root.get("industries"))));
        s.route("/app/register/improveuserinfo/", this::improveUserInfo);
        s.route("/app/register/append/", this::appendSite);
        s.route("/app/register/logOff", this::logOff);
        s.route("/app/login/", this::login);
        s.route("/app/login/chooseuser/", this::chooseUser);
        s.route("/app/login/binddevice/", this::bindDevice);
        s.route("/app/captcha/findPwdSendSms/", this::findPwdSendSms);
        s.route("/app/captcha/findMainPwd/1/", this::findPwdVerify);
        s.route("/app/captcha/findMainPwd/2/", this::findPwdReset);
        s.route("/app/ucenter/getbindmobile/", r -> withUser(r, u -> ok(map("mobile", u.mobile))));
        s.route("/app/ucenter/bindmobile/", this::bindMobile);
        s.route("/app/ucenter/showDefaultAccount/", this::showDefaultAccount);
        s.route("/app/ucenter/setDefaultAccount/", this::setDefaultAccount);
        s.route("/app/ucenter/alterpassword/", this::alterPassword);
        s.route("/app/ucenter/getuserinfo/", r -> withUser(r, u -> ok(userInfo(u))));
        s.route("/app/ucenter/saveuserinfo/", this::saveUserInfo);
        s.route("/app/ucenter/applybefore/", r -> withUser(r, u -> ok(map("name", u.name, "telephone",
                u.telephone.isEmpty() ? u.mobile : u.telephone, "mobile", u.mobile, "company", u.company,
                "has_power_sites", new ArrayList<>(u.vipSites), "applied_sites", appliedSites(u)))));
        s.route("/app/ucenter/applytrial/", this::applyTrial);
        s.route("/app/ucenter/feedback/", this::feedback);
        s.route("/app/upload/avatar/", this::uploadAvatar);
        s.route("/app/upload/image/", this::uploadImage);
        s.prefix("/upload/", this::servedUpload);
    }

    interface UserAction {
        Object run(Store.User u) throws Exception;
    }

    /** Runs the action for the account behind the token; 3000 when there is none. */
    Object withUser(ApiServer.Req r, UserAction a) throws Exception {
        Store.User u = user(r);
        return u == null ? Store.loginNeeded(r) : a.run(u);
    }

    static boolean expired(Store.Code c) {
        return c == null || c.used || c.expires < System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- captchas and SMS

    /** "2" when the app's version is below the oldest one still served, "1" below the latest. */
    private Object version(ApiServer.Req r) {
        String current = r.header("app-version");
        synchronized (store) {
            String mustUpdate = older(current, store.minimumVersion) ? "2" : older(current, store.latestVersion) ? "1" : "0";
            return ok(map("must_update", mustUpdate, "url", store.downloadUrl, "version", store.latestVersion,
                    "content", ""));
        }
    }

    private static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = part(a, i), y = part(b, i);
            if (x != y) return x < y;
        }
        return false;
    }

    private static int part(String[] version, int i) {
        return i < version.length && version[i].matches("\\d+") ? Integer.parseInt(version[i]) : 0;
    }

    private Object captchaImage(ApiServer.Req r) {
        Store.Code c = new Store.Code();
        c.id = "c" + store.randomHex(8);
        c.code = store.captchaText();
        c.expires = System.currentTimeMillis() + Store.CODE_TTL_MS;
        store.captchas.put(c.id, c);
        return ok(map("image_captcha_id", c.id, "base64_image", Base64.getEncoder().encodeToString(Images.captcha(c.code))));
    }

    private Object checkCaptcha(ApiServer.Req r) {
        Store.Code c = store.captchas.get(r.p("image_captcha_id"));
        if (expired(c)) return err("1", "图形验证码已失效，请刷新");
        if (!c.code.equalsIgnoreCase(r.p("captcha_code"))) return err("1", "图形验证码错误");
        c.token = "t" + store.randomHex(12);
        return ok(map("image_captcha_token", c.token));
    }

    private Store.Code newSms(String mobile, String scene) {
        Store.Code c = new Store.Code();
        c.id = "s" + store.randomHex(8);
        c.code = store.digits(6);
        c.mobile = mobile;
        c.scene = scene;
        c.expires = System.currentTimeMillis() + Store.CODE_TTL_MS;
        store.sms.put(c.id, c);
        System.out.println("[SMS] to " + mobile + ": 您的验证码是 " + c.code + "，10分钟内有效 (" + scene + ")");
        return c;
    }

    /** An error message, or null when the code was sent to this mobile for this scene. */
    private String smsError(String id, String code, String mobile, String scene) {
        Store.Code c = store.sms.get(id);
        if (expired(c) || !c.scene.equals(scene)) return "短信验证码已失效，请重新获取";
        if (!c.mobile.equals(mobile)) return "手机号与验证码不匹配";
        if (!c.code.equals(code)) return "短信验证码错误";
        return null;
    }

    private Object sendSms(ApiServer.Req r) {
        String mobile = r.p("mobile"), scene = r.p("scene");
        if (!mobile.matches(MOBILE)) return err("1", "手机号格式不正确");
        if ("USER_REGISTER".equals(scene)) {
            Store.Code c = store.captchas.get(r.p("image_captcha_id"));
            if (expired(c) || c.token.isEmpty() || !c.token.equals(r.p("image_captcha_token"))) {
                return err("1", "请先完成图形验证码");
            }
            c.used = true;
            for (Store.User u : store.byMobile(mobile)) {
                if ("main".equals(u.accountType)) return err("1", "该手机号已注册");
            }
        } else if ("BIND_MOBILE".equals(scene)) {
            if (user(r) == null) return Store.loginNeeded(r);
        } else {
            return err("1", "不支持的短信场景");
        }
        return ok(map("sms_captcha_id", newSms(mobile, scene).id));
    }

    // ---------------------------------------------------------------- register

    private Object checkAccount(ApiServer.Req r) {
        String account = r.p("account");
        if (!account.matches("[A-Za-z0-9_]{4,20}")) return err("1", "账号需为4-20位字母、数字或下划线");
        if (store.byAccount(account) != null) return err("1", "该账号已被注册");
        return ok(map());
    }

    private Object registerUser(ApiServer.Req r) {
        Object bad = checkAccount(r);
        if (!"0".equals(((Map<?, ?>) bad).get("code"))) return bad;
        String mobile = r.p("mobile"), password = r.p("password");
        if (!mobile.matches(MOBILE)) return err("1", "手机号格式不正确");
        if (password.length() < 6 || password.length() > 20) return err("1", "密码需为6-20位");
        String smsErr = smsError(r.p("sms_captcha_id"), r.p("sms_captcha"), mobile, "USER_REGISTER");
        if (smsErr != null) return err("1", smsErr);
        for (Store.User u : store.byMobile(mobile)) {
            if ("main".equals(u.accountType)) return err("1", "该手机号已注册");
        }
        store.sms.get(r.p("sms_captcha_id")).used = true;
        Store.User u = store.newUser(r.p("account"), mobile, password);
        u.telephone = mobile;
        String site = r.p("interested_site");
        u.interestedSite = Store.SITES.contains(site) ? site : "1";
        String device = r.device();
        if (!device.isEmpty()) u.devices.add(device);
        return ok(map("token", store.issueToken(u), "user_id", u.id, "account", u.account));
    }

    private Object improveUserInfo(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            if (r.p("name").isEmpty()) return err("1", "请填写姓名");
            u.name = r.p("name");
            u.company = r.p("com_name");
            u.position = r.p("position");
            if (Store.SITES.contains(r.p("interested_site"))) u.interestedSite = r.p("interested_site");
            u.companyTypes.clear();
            u.industries.clear();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getKey().startsWith("com_type")) u.companyTypes.add(e.getValue());
                if (e.getKey().startsWith("industry")) u.industries.add(e.getValue());
            }
            u.industry = String.join(",", u.industries);
            return ok(map());
        });
    }

    private Object appendSite(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            if (!Store.SITES.contains(r.p("interested_site"))) return err("1", "请选择品类");
            u.appendedSites.add(r.p("interested_site"));
            return ok(map());
        });
    }

    private Object logOff(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            if (!u.id.equals(r.p("account_id"))) return err("1", "只能注销当前登录的账号");
            store.deleteUser(u);
            return ok(map());
        });
    }

    // ---------------------------------------------------------------- log in

    private Map<String, Object> loginData(Store.User u, String token) {
        List<String> names = new ArrayList<>();
        for (String s : u.vipSites) names.add("5".equals(s) ? "家纺" : seed.siteName(s));
        return map("token", token, "user_id", u.id, "user_type", u.userType(), "account", u.account,
                "child_id", "child".equals(u.accountType) ? u.id : "", "accountType", u.accountType,
                "has_power_site_names", String.join(",", names), "has_power_f_genders", u.vipFor("1") ? "1,2,5" : "");
    }

    private Object login(ApiServer.Req r) {
        String type = r.p("type"), id = r.p("id"), password = r.p("password");
        String name = "1".equals(type) ? r.p("account") : r.p("mobile");
        if (id.isEmpty() && name.isEmpty()) return err("1", "请输入账号");
        String failKey = id.isEmpty() ? type + ":" + name.toLowerCase() : "id:" + id;
        int fails = store.loginFails.getOrDefault(failKey, 0);
        if (fails >= 3) {
            String cid = r.p("image_captcha_id");
            if (cid.isEmpty()) return err("5012", "请输入图形验证码");
            Store.Code c = store.captchas.remove(cid);
            if (expired(c) || !c.code.equalsIgnoreCase(r.p("image_captcha_code"))) return err("1", "图形验证码错误");
        }
        List<Store.User> candidates = new ArrayList<>();
        if (!id.isEmpty()) {
            if (store.users.containsKey(id)) candidates.add(store.users.get(id));
        } else if ("1".equals(type)) {
            Store.User u = store.byAccount(name);
            if (u != null) candidates.add(u);
        } else {
            candidates.addAll(store.byMobile(name));
        }
        candidates.removeIf(u -> !u.password.equals(password));
        if (candidates.isEmpty()) {
            store.loginFails.put(failKey, ++fails);
            return fails >= 3 ? err("5012", "账号或密码错误，请输入图形验证码") : err("1", "账号或密码错误");
        }
        Store.User u = candidates.get(0);
        if (candidates.size() > 1) {
            u = store.users.get(store.defaultByPhone.getOrDefault(name, ""));
            if (u == null || !candidates.contains(u)) {
                Store.User main = candidates.stream().filter(x -> "main".equals(x.accountType)).findFirst().orElse(candidates.get(0));
                Store.User child = candidates.stream().filter(x -> x != main).findFirst().get();
                Store.Pending p = new Store.Pending();
                p.userId = main.id;
                for (Store.User c : candidates) p.candidates.add(c.id);
                p.expires = System.currentTimeMillis() + Store.CODE_TTL_MS;
                String t = "u" + store.randomHex(16);
                store.pending.put(t, p);
                return err("123456", "该手机号关联了多个账号，请选择", map("data", List.of(
                        map("id", main.id, "account", main.account, "accountType", main.accountType),
                        map("childId", child.id, "account", child.account, "accountType", child.accountType)),
                        "unofficial_token", t));
            }
        }
        store.loginFails.remove(failKey);
        String device = r.p("device_number").isEmpty() ? r.device() : r.p("device_number");
        Map<String, Object> dev = store.deviceCheck(u, device);
        if (dev != null) return dev;
        return ok(loginData(u, store.issueToken(u)));
    }

    private Object chooseUser(ApiServer.Req r) {
        Store.Pending p = store.pendingFor(r.p("unofficial_token"));
        if (p == null) return err("1", "登录信息已失效，请重新登录");
        Store.User u = store.users.get(r.p("loginId"));
        if (u == null || !p.candidates.contains(u.id)) return err("1", "账号不属于该手机号");
        if ("1".equals(r.p("default"))) store.defaultByPhone.put(u.mobile, u.id);
        return ok(map("data", map("id", u.id, "account", u.account, "accountType", u.accountType)));
    }

    private Object bindDevice(ApiServer.Req r) {
        String t = r.p("unofficial_token");
        Store.User u;
        if (!t.isEmpty()) {
            Store.Pending p = store.pendingFor(t);
            if (p == null) return err("1", "绑定信息已失效，请重新登录");
            u = store.users.get(p.userId);
        } else {
            u = user(r);
        }
        if (u == null) return Store.loginNeeded(r);
        String device = r.p("device_number").isEmpty() ? r.device() : r.p("device_number");
        if (device.isEmpty()) return err("1", "缺少设备号");
        if (!u.devices.contains(device)) {
            if (!u.bindAllowed) return err("5018", "当前账号没有绑定设备的权限", map());
            if (u.devices.size() >= Store.MAX_DEVICES) {
                return err("5003", "绑定设备数量已达上限", map("binded_count", String.valueOf(u.devices.size())));
            }
            u.devices.add(device);
        }
        store.pending.remove(t);
        return ok(map("user_id", u.id, "token", store.issueToken(u), "device_type", r.p("device_type"),
                "binded_count", String.valueOf(u.devices.size())));
    }

    // ---------------------------------------------------------------- password reset

    private Store.User resetTarget(ApiServer.Req r) {
        if (r.p("account").isEmpty()) {
            // a designer (child account) is found by the mobile alone; the app asks for no account name
            for (Store.User c : store.byMobile(r.p("mobile"))) if ("child".equals(c.accountType) && "child".equals(r.p("accountType"))) return c;
            return null;
        }
        Store.User u = store.byAccount(r.p("account"));
        if (u == null || !u.mobile.equals(r.p("mobile"))) return null;
        String type = r.p("accountType");
        return type.isEmpty() || type.equals(u.accountType) ? u : null;
    }

    private Object findPwdSendSms(ApiServer.Req r) {
        if (!r.p("mobile").matches(MOBILE)) return err("1", "手机号格式不正确");
        if (resetTarget(r) == null) return err("1", "账号与手机号不匹配");
        return ok(map("sms_captcha_id", newSms(r.p("mobile"), "FIND_PWD").id));
    }

    private Object findPwdVerify(ApiServer.Req r) {
        Store.User u = resetTarget(r);
        if (u == null) return err("1", "账号与手机号不匹配");
        String e = smsError(r.p("sms_captcha_id"), r.p("captcha"), u.mobile, "FIND_PWD");
        if (e != null) return err("1", e);
        store.resetTickets.put(u.id, store.sms.get(r.p("sms_captcha_id")));
        return ok(map("userId", u.id));
    }

    private Object findPwdReset(ApiServer.Req r) {
        Store.User u = store.users.get(r.p("userId"));
        Store.Code ticket = store.resetTickets.get(r.p("userId"));
        if (u == null || expired(ticket)) return err("1", "验证已失效，请重新获取验证码");
        String proof = r.p("sms_captcha_id");
        if (!proof.equals(ticket.id) && !proof.equals(ticket.code)) return err("1", "短信验证码错误");
        if (!(r.p("account").isEmpty() ? "child".equals(u.accountType) : u.account.equalsIgnoreCase(r.p("account"))) || !u.mobile.equals(r.p("mobile"))) {
            return err("1", "账号与手机号不匹配");
        }
        String pw = r.p("password");
        if (pw.length() < 6 || pw.length() > 20) return err("1", "密码需为6-20位");
        if (!pw.equals(r.p("password_confirmation"))) return err("1", "两次输入的密码不一致");
        u.password = pw;
        ticket.used = true;
        store.resetTickets.remove(u.id);
        store.revokeTokens(u);
        store.loginFails.keySet().removeIf(k -> k.endsWith(":" + u.account.toLowerCase()) || k.endsWith(":" + u.mobile) || k.equals("id:" + u.id));
        return ok(map());
    }

    // ---------------------------------------------------------------- user centre

    private Object bindMobile(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            String mobile = r.p("mobile");
            if (!mobile.matches(MOBILE)) return err("1", "手机号格式不正确");
            String e = smsError(r.p("sms_captcha_id"), r.p("sms_captcha").isEmpty() ? r.p("code") : r.p("sms_captcha"), mobile, "BIND_MOBILE");
            if (e != null) return err("1", e);
            for (Store.User o : store.byMobile(mobile)) {
                if (o != u && "main".equals(o.accountType) && "main".equals(u.accountType)) return err("1", "该手机号已绑定其他账号");
            }
            store.sms.get(r.p("sms_captcha_id")).used = true;
            u.mobile = mobile;
            return ok(map("mobile", mobile));
        });
    }

    private Object showDefaultAccount(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            List<Store.User> linked = store.byMobile(u.mobile);
            List<Object> data = new ArrayList<>();
            if (linked.size() > 1) {
                String def = store.defaultByPhone.getOrDefault(u.mobile, "");
                for (Store.User l : linked) {
                    data.add(map("accountType", l.accountType, "selected", l.id.equals(def), "user_id", l.id,
                            "login_phone", l.mobile, "account", l.account));
                }
            }
            return ok(data);
        });
    }

    private Object setDefaultAccount(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            Store.User target = store.users.get(r.p("user_id"));
            if (target == null || !target.mobile.equals(u.mobile) || !target.mobile.equals(r.p("login_phone"))) {
                return err("1", "该账号不属于当前手机号");
            }
            store.defaultByPhone.put(target.mobile, target.id);
            return ok(map("accountType", target.accountType, "token", store.issueToken(target), "user_id", target.id));
        });
    }

    private Object alterPassword(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            if (!u.password.equals(r.p("old_password"))) return err("1", "原密码错误");
            String pw = r.p("password");
            if (pw.length() < 6 || pw.length() > 20) return err("1", "密码需为6-20位");
            if (!pw.equals(r.p("password_confirm"))) return err("1", "两次输入的密码不一致");
            u.password = pw;
            store.revokeTokens(u);
            return ok(map());
        });
    }

    private Map<String, Object> userInfo(Store.User u) {
        return map("account", u.account, "name", u.name, "telephone", u.telephone, "mobile", u.mobile,
                "company", u.company, "industry", u.industry, "position", u.position,
                "interested_site", u.interestedSite, "interested_name", seed.siteName(u.interestedSite),
                "avatar", u.avatar, "user_type", u.userType(), "accountType", u.accountType);
    }

    private Object saveUserInfo(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            if (r.params.containsKey("telephone") && !r.p("telephone").isEmpty() && !r.p("telephone").matches("[0-9+\\- ]{5,20}")) {
                return err("1", "联系电话格式不正确");
            }
            if (r.params.containsKey("name")) u.name = r.p("name");
            if (r.params.containsKey("telephone")) u.telephone = r.p("telephone");
            if (r.params.containsKey("company")) u.company = r.p("company");
            if (r.params.containsKey("industry")) u.industry = r.p("industry");
            if (r.params.containsKey("position")) u.position = r.p("position");
            if (Store.SITES.contains(r.p("interested_site"))) u.interestedSite = r.p("interested_site");
            return ok(userInfo(u));
        });
    }

    private List<String> appliedSites(Store.User u) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> t : store.trials) {
            if (u.id.equals(t.get("user_id"))) out.add(String.valueOf(t.get("site")));
        }
        return out;
    }

    private Object applyTrial(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            List<String> sites = new ArrayList<>(Seed.ids(r.p("apply_trial_site")));
            if (sites.isEmpty() || !Store.SITES.containsAll(sites)) return err("1", "请选择申请试用的品类");
            if (r.p("name").isEmpty()) return err("1", "请填写姓名");
            if (!r.p("mobile").matches(MOBILE)) return err("1", "手机号格式不正确");
            if (r.p("company_name").isEmpty()) return err("1", "请填写公司名称");
            List<String> applied = appliedSites(u);
            sites.removeIf(applied::contains);
            if (sites.isEmpty()) return err("1", "您已提交过该品类的试用申请，请耐心等待审核");
            for (String site : sites) {
                Map<String, Object> t = new LinkedHashMap<>(map("id", store.newId(), "user_id", u.id, "site", site,
                        "name", r.p("name"), "mobile", r.p("mobile"), "company_name", r.p("company_name"),
                        "status", "pending", "time", System.currentTimeMillis()));
                store.trials.add(t);
                System.out.println("[trial] " + u.account + " applied for " + seed.siteName(site) + " VIP (pending review)");
            }
            return ok(map("status", "pending"));
        });
    }

    private Object feedback(ApiServer.Req r) {
        if (r.p("type").isEmpty() || r.p("user_name").isEmpty() || r.p("telphone").isEmpty()) {
            return err("1", "请填写问题类型、姓名和联系电话");
        }
        Store.User u = user(r);
        Map<String, Object> f = new LinkedHashMap<>(map("id", store.newId(), "user_id", u == null ? "" : u.id,
                "type", r.p("type"), "user_name", r.p("user_name"), "telphone", r.p("telphone"),
                "company", r.p("company"), "description", r.p("description"),
                "problem_images", new ArrayList<>(Seed.ids(r.p("problem_images"))), "time", System.currentTimeMillis()));
        store.feedback.add(f);
        return ok(map("id", f.get("id")));
    }

    // ---------------------------------------------------------------- uploads

    /** Stores the first file of a multipart upload; its URL is served back by GET /upload/. */
    String storeUpload(ApiServer.Req r) {
        ApiServer.Upload up = r.file();
        if (up == null || up.bytes.length == 0) return null;
        String type = Images.contentType(up.bytes);
        String id = "u" + store.newId() + (type.endsWith("jpeg") ? ".jpg" : type.endsWith("gif") ? ".gif" : ".png");
        store.uploads.put(id, up);
        return r.base + "/upload/" + id;
    }

    private Object uploadAvatar(ApiServer.Req r) throws Exception {
        return withUser(r, u -> {
            String url = storeUpload(r);
            if (url == null) return err("1", "请选择图片");
            u.avatar = url;
            return ok(map("image_url", url, "url", url));
        });
    }

    private Object uploadImage(ApiServer.Req r) {
        if (store.staleToken(r)) return Store.loginNeeded(r);
        String url = storeUpload(r);
        return url == null ? err("1", "请选择图片") : ok(map("image_url", url, "url", url));
    }

    private Object servedUpload(ApiServer.Req r) {
        ApiServer.Upload up = store.uploads.get(r.path.substring("/upload/".length()));
        if (up == null) return new ApiServer.Raw(404, "text/plain", "not found".getBytes());
        return new ApiServer.Raw(200, Images.contentType(up.bytes), up.bytes);
    }
}
