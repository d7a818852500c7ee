/*
 * Stand-in server endpoints of the main screen: home tab, old practice home, street ranking, user centre tab: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register(). Tables (seed-home.json): homeConfig,
 * homeAdvs, gatherNews, pushMessages (the items pushed to a user; the message history is UserEndpoints' messages), practiceNews; a submitted invite code is kept as the user's inviter (UserEndpoints' users).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.none;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-home.json");
        s.route("conf.portal.example", "/App_Config/app/home", HomeEndpoints::home);
        s.route("conf.portal.example", "/App_Config/adv/getHomeAdv", HomeEndpoints::homeAdv);
        s.route("conf.portal.example", "/App_Config/app/polNews", HomeEndpoints::gather);
        s.route("conf.newsapp.example", "/App_Config/message/list", HomeEndpoints::messages);
        s.route("conf.newsapp.example", "/App_Config/user/submitInviteCode", HomeEndpoints::submitInviteCode);
        s.route("api.example", "/ins/detail", HomeEndpoints::insDetail);
        s.route("api.example", "/vol/statistical", HomeEndpoints::statistical);
        s.route("api.example", "/vol/isVol", PracticeEndpoints::isVol);
        s.route("api.example", "/street/list", HomeEndpoints::streetList);
    }

    /** GET app/home?tagName=&siteId= : the site's home config (gathered-news section and type, column-list section). */
    static JsonObject home(StandInServer.Request r) {
        for (JsonObject c : where(r.table("homeConfig"), "siteId", r.param("siteId"))) {
            if (str(c, "tagName").equals(r.param("tagName"))) {
                return ok(pick(c, "sectionId", "type", "unionId"));
            }
        }
        return none();
    }

    /** GET adv/getHomeAdv?siteId= : the site's home adverts (empty list when none). */
    static JsonObject homeAdv(StandInServer.Request r) {
        return ok(StandInServer.rows(where(r.table("homeAdvs"), "siteId", r.param("siteId")), "title", "image"));
    }

    /** GET app/polNews?sectionId=&page= : the section's gathered news, 10 a page; 202 past the end. */
    static JsonObject gather(StandInServer.Request r) {
        JsonArray rows = page(where(r.table("gatherNews"), "sectionId", r.param("sectionId")), r.param("page"), 10);
        return rows.size() == 0 ? none() : ok(rows);
    }

    /** GET message/list?username= : the items pushed to that user; 202 when none. */
    static JsonObject messages(StandInServer.Request r) {
        List<JsonObject> rows = r.param("username").isEmpty() ? new ArrayList<>() : where(r.table("pushMessages"), "username", r.param("username"));
        return rows.isEmpty() ? none() : ok(StandInServer.rows(rows, "image", "contentType", "contentId", "title", "link"));
    }

    /** POST user/submitInviteCode username= inviteCode= : another user's invite code becomes the user's inviter, once per user. */
    static JsonObject submitInviteCode(StandInServer.Request r) {
        JsonObject user = find(r.table("users"), "phone", r.param("username"));
        JsonObject owner = find(r.table("users"), "inviteCode", r.param("inviteCode"));
        if (user == null) {
            return error(203, "请先登录！");
        } else if (owner == null || owner == user || r.param("inviteCode").isEmpty()) {
            return error(201, "邀请码无效！");
        } else if (!str(user, "inviter").isEmpty()) {
            return error(205, "您已填写过邀请码！");
        }
        user.addProperty("inviter", r.param("inviteCode"));
        return ok(null);
    }

    /** GET ins/detail?instId=&phone= : institution name and logo, its positions ranked by score, its news. */
    static JsonObject insDetail(StandInServer.Request r) {
        JsonObject inst = find(r.table("institutions"), "id", r.param("instId"));
        if (inst == null) {
            return none();
        }
        JsonArray streets = new JsonArray();
        for (JsonObject s : ranked(r, where(r.table("streets"), "parentId", "0"))) {
            streets.add(s);
        }
        JsonArray news = new JsonArray();
        for (JsonObject n : where(r.table("practiceNews"), "instId", r.param("instId"))) {
            news.add(pick(n, "ID", "title", "source", "type", "hitCount", "commentCount", "logo"));
        }
        JsonObject data = pick(inst, "name", "logo");
        data.add("streetList", streets);
        data.add("newsList", news);
        return ok(data);
    }

    /** GET vol/statistical?siteId= : teams, projects, approved volunteers and their service minutes of the site. */
    static JsonObject statistical(StandInServer.Request r) {
        int org = 0, act = 0, vol = 0, time = 0;
        for (JsonObject inst : where(r.table("institutions"), "siteId", r.param("siteId"))) {
            String id = str(inst, "id");
            List<JsonObject> vols = PracticeEndpoints.approved(where(r.table("volunteers"), "instId", id));
            org += where(r.table("teams"), "instId", id).size();
            act += where(r.table("activities"), "instId", id).size();
            vol += vols.size();
            time += PracticeEndpoints.sum(vols, "serviceTimes");
        }
        if (org + act + vol == 0) {
            return none();
        }
        JsonObject data = new JsonObject();
        data.addProperty("orgCount", org);
        data.addProperty("actCount", act);
        data.addProperty("volCount", vol);
        data.addProperty("serTime", time);
        return ok(data);
    }

    /** GET street/list?instId=&type=1 : every position of the institution ranked by score. */
    static JsonObject streetList(StandInServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : ranked(r, new ArrayList<>(where(r.table("streets"), "instId", r.param("instId"))))) {
            out.add(s);
        }
        return out.size() == 0 ? none() : ok(out);
    }

    /** Positions of the request's institution, highest score first, with their project counts. */
    private static List<JsonObject> ranked(StandInServer.Request r, List<JsonObject> streets) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : streets) {
            if (str(s, "instId").equals(r.param("instId"))) {
                JsonObject cell = pick(s, "id", "name", "logo", "score");
                cell.addProperty("actTotal", where(r.table("activities"), "streetId", str(s, "id")).size());
                out.add(cell);
            }
        }
        out.sort((a, b) -> num(b, "score") - num(a, "score"));
        return out;
    }
}
