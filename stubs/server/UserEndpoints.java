/*
 * Stand-in server endpoints of the user's account: messages, password, login and binding, invites, scoop: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register(). Tables (seed-user.json): users (phone = username,
 * password, openid, inviteCode, inviter), messages (username, title, date, read), captchas (telphone, type, code: made
 * here, kept, checked once), plates and brokes (scoop topics and scoops).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.none;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class UserEndpoints {

    private static final String MPS = "mps.service.example";
    private static final String PORTAL = "conf.portal.example";
    private static final String CONF = "conf.service.example";
    private static final String USER = "/App_Config/user/";

    private UserEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-user.json");
        s.sealed(MPS, "/api", t -> "MP" + t + "S0064");
        s.route(MPS, "/api#msgHistory", UserEndpoints::messages);
        s.route(MPS, "/api#flagMsg", UserEndpoints::markRead);
        for (String path : new String[]{"newGetCaptcha", "newChangePassword"}) {
            s.sealed(CONF, USER + path, t -> "ixnevexYunShangCodeKey24");
        }
        s.route(CONF, USER + "newGetCaptcha", UserEndpoints::captcha);
        s.route(CONF, USER + "newChangePassword", UserEndpoints::changePassword);
        for (String path : new String[]{"newGetCaptcha", "weChatInfo", "wechatAuthorize"}) {
            s.sealed(PORTAL, USER + path, t -> "MP" + t + "S0064");
        }
        s.route(PORTAL, USER + "newGetCaptcha", UserEndpoints::captcha);
        s.route(PORTAL, USER + "weChatInfo", r -> byOpenid(r) == null ? error(211, "该微信尚未绑定手机号") : ok(pick(byOpenid(r), "openid")));
        s.route(PORTAL, USER + "wechatAuthorize", UserEndpoints::authorize);
        s.route(PORTAL, USER + "getUserInfo", r -> {
            JsonObject u = find(r.table("users"), "phone", r.param("username"));
            return u == null ? error(202, "用户不存在") : ok(userInfo(u));
        });
        s.route("api.example", USER + "invitedUserList", UserEndpoints::invited);
        s.route("livenewsapi.example", "/plate/list", r -> ok(r.table("plates")));
        s.route("livenewsapi.example", "/broke/list", UserEndpoints::scoops);
    }

    /** msgHistory username, lastDate: the user's messages, read or not, older than lastDate (all when empty), newest first, 10 a time. */
    static JsonElement messages(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : where(r.table("messages"), "username", r.param("username"))) {
            if (r.param("lastDate").isEmpty() || str(m, "date").compareTo(r.param("lastDate")) < 0) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        return ok(page(rows, "1", 10));
    }

    /** flagMsg username: every message of the user is read. */
    static JsonElement markRead(StandInServer.Request r) {
        for (JsonObject m : where(r.table("messages"), "username", r.param("username"))) {
            m.addProperty("read", true);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** newGetCaptcha siteId, type, telphone: makes a six-digit code and keeps it for that phone and use. */
    static JsonElement captcha(StandInServer.Request r) {
        if (!r.param("telphone").matches("1\\d{10}")) {
            return error(201, "参数错误");
        }
        JsonObject c = new JsonObject();
        c.addProperty("telphone", r.param("telphone"));
        c.addProperty("type", r.param("type"));
        c.addProperty("code", String.valueOf(100000 + new Random().nextInt(900000)));
        r.table("captchas").add(c);
        System.out.println("SMS to " + r.param("telphone") + ": 验证码 " + str(c, "code"));
        return ok(JsonNull.INSTANCE);
    }

    /** True when the code is the last one made for that phone and use; it is spent then. */
    static boolean spend(StandInServer.Request r, String phone, String type, String code) {
        JsonObject last = null;
        for (JsonObject c : where(r.table("captchas"), "telphone", phone)) {
            if (str(c, "type").equals(type)) {
                last = c;
            }
        }
        if (last == null || !str(last, "code").equals(code)) {
            return false;
        }
        r.table("captchas").remove(last);
        return true;
    }

    /** newChangePassword username, password (not empty), captcha (type 2). */
    static JsonElement changePassword(StandInServer.Request r) {
        JsonObject u = find(r.table("users"), "phone", r.param("username"));
        if (u == null) {
            return error(202, "用户不存在");
        }
        if (r.param("password").isEmpty()) {
            return error(201, "参数错误");
        }
        if (!spend(r, r.param("username"), "2", r.param("captcha"))) {
            return error(204, "验证码错误");
        }
        u.addProperty("password", r.param("password"));
        return ok(token(u));
    }

    /** wechatAuthorize openid (login), or openid + telphone, captcha (type 4), nickname, sex, logo, inviteCode (binding). */
    static JsonElement authorize(StandInServer.Request r) {
        JsonArray users = r.table("users");
        if (r.param("telphone").isEmpty()) {
            JsonObject u = byOpenid(r);
            return u == null ? error(211, "该微信尚未绑定手机号") : ok(token(u));
        }
        if (!spend(r, r.param("telphone"), "4", r.param("captcha"))) {
            return error(204, "验证码错误");
        }
        JsonObject u = find(users, "phone", r.param("telphone"));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", r.param("telphone"));
            u.addProperty("inviteCode", "YQ" + r.param("telphone").substring(7));
            users.add(u);
        }
        u.addProperty("openid", r.param("openid"));
        u.addProperty("nickName", r.param("nickname"));
        u.addProperty("sex", r.param("sex"));
        u.addProperty("headicon", r.param("logo"));
        u.addProperty("inviter", r.param("inviteCode"));
        u.addProperty("gmtModified", "2024-05-01 10:00:00");
        return ok(token(u));
    }

    static JsonObject byOpenid(StandInServer.Request r) {
        return r.param("openid").isEmpty() ? null : find(r.table("users"), "openid", r.param("openid"));
    }

    static JsonObject token(JsonObject u) {
        JsonObject t = new JsonObject();
        t.addProperty("token", "token-" + str(u, "phone"));
        t.addProperty("username", str(u, "phone"));
        return t;
    }

    static JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("username", str(u, "phone"));
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("logo", str(u, "headicon"));
        o.addProperty("gmtModified", str(u, "gmtModified"));
        o.addProperty("inviteCode", str(u, "inviteCode"));
        return o;
    }

    /** invitedUserList inviteCode, page: the users who gave that code (none for no code), 10 a page, and their count. */
    static JsonElement invited(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : where(r.table("users"), "inviter", r.param("inviteCode"))) {
            if (!r.param("inviteCode").isEmpty()) {
                rows.add(userInfo(u));
            }
        }
        JsonObject o = new JsonObject();
        o.add("userList", page(rows, r.param("page"), 10));
        o.addProperty("count", rows.size());
        return ok(o);
    }

    /** broke/list plateId (absent = all), brokeId (0 = first page, else the last id shown): newest first, 10 a time. */
    static JsonElement scoops(StandInServer.Request r) {
        int before = r.param("brokeId").isEmpty() ? 0 : Integer.parseInt(r.param("brokeId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.table("brokes")) {
            JsonObject b = e.getAsJsonObject();
            if ((r.param("plateId").isEmpty() || str(b, "plateId").equals(r.param("plateId"))) && (before == 0 || num(b, "id") < before)) {
                rows.add(b);
            }
        }
        rows.sort((a, b) -> num(b, "id") - num(a, "id"));
        return rows.isEmpty() ? none() : ok(page(rows, "1", 10));
    }
}
