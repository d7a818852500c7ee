/*
 * Stand-in server endpoints of campaigns and registration: part of the stand-in for the
 * app's servers (see StandInServer). Each route is one line in register(). Tables (seed-campaign.json):
 * offlineCampaigns, campaignComments, campaignAlbums (the offline campaign, on the HttpCodeUrl
 * interface, one operation per "method"), campaigns, campaignCollections (activity lists),
 * campaignForms, players (sign-up forms, sign-ups and the player lists).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.nextId;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.rows;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class CampaignEndpoints {

    private static final String CONF = "conf.newsapp.example";
    private static final String INTERFACE = "/Live_Interactive/interface#";

    private CampaignEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-campaign.json");
        s.route(CONF, INTERFACE + "getActivityDetails", CampaignEndpoints::offlineDetail);
        s.route(CONF, INTERFACE + "getCommentList", CampaignEndpoints::offlineComments);
        s.route(CONF, INTERFACE + "getActivityAlbums", r -> rows(where(r.table("campaignAlbums"), "activityId", r.param("ActivityID")), "url"));
        s.route(CONF, INTERFACE + "saveActivityComment", CampaignEndpoints::offlineComment);
        s.route(CONF, INTERFACE + "getActivityCatalog", CampaignEndpoints::offlineView);
        s.route("actapi.campaign.example", "/act/listBySite", r -> ok(cells(where(r.table("campaigns"), "categoryId", r.param("actId")))));
        s.route("actapi.campaign.example", "/act/collectionList", CampaignEndpoints::collected);
        s.route("actapi.campaign.example", "/act/userList", CampaignEndpoints::signedUp);
        s.route("activity-api.example", "/act/playerView", r -> ok(rows(where(r.table("campaignForms"), "actId", r.param("actId")), "id", "viewText", "type", "options")));
        s.route("activity-api.example", "/media/token", UploadEndpoints::token);
        s.sealed("activity-api.example", "/player/joinActEncrypt", t -> "<KEY_PREFIX>" + t + "<KEY_SUFFIX>");
        s.route("activity-api.example", "/player/joinActEncrypt", CampaignEndpoints::join);
        s.route("activity-api.example", "/player/isSign", r -> signed(r) == null ? ok(JsonNull.INSTANCE) : error(201, "您已报名该活动"));
        s.route("actapi.newsapp.example", "/player/list", r -> players(r, false, ""));
        s.route("actapi.newsapp.example", "/player/listByVote", r -> players(r, true, ""));
        s.route("actapi.newsapp.example", "/player/search", r -> players(r, false, r.param("name")));
    }

    // ---------------------------------------------------------------- offline campaign (bare replies)

    /** method=getActivityDetails&ActivityID= : the campaign itself, null when there is none. */
    static JsonElement offlineDetail(StandInServer.Request r) {
        JsonObject c = find(r.table("offlineCampaigns"), "id", r.param("ActivityID"));
        return c == null ? JsonNull.INSTANCE : pick(c, "name", "logo", "address", "startTime", "content");
    }

    /** method=getCommentList&activityID=&page=&type= : newest first, 10 a page. */
    static JsonElement offlineComments(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : where(r.table("campaignComments"), "activityId", r.param("activityID"))) {
            if (str(c, "type").equals(r.param("type"))) {
                rows.add(0, c);
            }
        }
        return page(picked(rows, "userName", "comment"), r.param("page"), 10);
    }

    /** POST method=saveActivityComment userName, comment, activityID, type: answers SUCCESS. */
    static JsonElement offlineComment(StandInServer.Request r) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(r.table("campaignComments")));
        c.addProperty("activityId", r.param("activityID"));
        c.addProperty("type", r.param("type"));
        JsonObject user = find(r.table("users"), "phone", r.param("userName"));
        c.addProperty("userName", user == null ? r.param("userName") : str(user, "nickName"));
        c.addProperty("comment", r.param("comment"));
        r.table("campaignComments").add(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "SUCCESS");
        return reply;
    }

    /** method=getActivityCatalog&ActivityID= : counts a view. */
    static JsonElement offlineView(StandInServer.Request r) {
        JsonObject c = find(r.table("offlineCampaigns"), "id", r.param("ActivityID"));
        if (c != null) {
            c.addProperty("hitCount", num(c, "hitCount") + 1);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "SUCCESS");
        return reply;
    }

    // ---------------------------------------------------------------- activity lists

    static JsonObject collected(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where(r.table("campaignCollections"), "phone", r.param("phone"))) {
            JsonObject act = find(r.table("campaigns"), "id", str(c, "actId"));
            if (act != null && str(act, "categoryId").equals(r.param("actId"))) {
                out.add(act);
            }
        }
        return ok(cells(out));
    }

    static JsonObject signedUp(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject act : where(r.table("campaigns"), "categoryId", r.param("actId"))) {
            for (JsonObject p : where(r.table("players"), "actId", str(act, "id"))) {
                if (str(p, "userName").equals(r.param("phone"))) {
                    out.add(act);
                    break;
                }
            }
        }
        return ok(cells(out));
    }

    static JsonArray cells(List<JsonObject> acts) {
        return rows(acts, "id", "name", "logo", "startTime");
    }

    // ---------------------------------------------------------------- sign-up

    /** The player record of this user in this activity, null if not signed up. */
    static JsonObject signed(StandInServer.Request r) {
        for (JsonObject p : where(r.table("players"), "actId", r.param("actId"))) {
            if (str(p, "userName").equals(r.param("userName"))) {
                return p;
            }
        }
        return null;
    }

    /** Encrypted a=b&... sign-up entry: a new player, refused when this user has signed up already. */
    static JsonObject join(StandInServer.Request r) {
        if (r.param("userName").isEmpty() || r.param("actId").isEmpty()) {
            return error(400, "报名信息不完整");
        }
        if (signed(r) != null) {
            return error(201, "您已报名该活动");
        }
        JsonArray players = r.table("players");
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId(players));
        p.addProperty("actId", r.param("actId"));
        p.addProperty("userName", r.param("userName"));
        p.addProperty("phone", r.param("phone"));
        p.addProperty("name", r.param("workName").isEmpty() ? r.param("phone") : r.param("workName"));
        p.addProperty("number", String.format("%03d", where(players, "actId", r.param("actId")).size() + 1));
        p.addProperty("votes", 0);
        p.addProperty("applyUrl", r.param("applyUrl"));
        p.addProperty("playerViewString", r.param("playerViewString"));
        players.add(p);
        return ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- player lists

    /** actId, page: counts of the activity and a page of its players, newest or most voted first. */
    static JsonObject players(StandInServer.Request r, boolean byVote, String keyword) {
        List<JsonObject> all = where(r.table("players"), "actId", r.param("actId"));
        List<JsonObject> rows = new ArrayList<>();
        int votes = 0;
        for (JsonObject p : all) {
            votes += num(p, "votes");
            if (str(p, "name").contains(keyword)) {
                rows.add(p);
            }
        }
        if (byVote) {
            rows.sort((a, b) -> num(b, "votes") - num(a, "votes"));
        } else {
            Collections.reverse(rows);
        }
        JsonObject act = find(r.table("campaigns"), "id", r.param("actId"));
        JsonObject data = new JsonObject();
        data.addProperty("playerNum", all.size());
        data.addProperty("voteNum", votes);
        data.addProperty("visitNum", act == null ? 0 : num(act, "hitCount"));
        data.add("list", page(picked(rows, "id", "name", "number", "votes"), r.param("page"), 10));
        return ok(data);
    }

    static List<JsonObject> picked(List<JsonObject> records, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : records) {
            out.add(pick(rec, fields));
        }
        return out;
    }
}
