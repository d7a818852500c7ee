/*
 * Stand-in server endpoints of news columns and news details: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register(). Tables (seed-news.json): newsSections
 * (sub-columns: id, parent, name, logo), news (column news, NewsBean fields, ID as text), recNews (recommended
 * news), recNewsComments, newsComments, newsCollects. Reading a news earns the day's "readNews" reward
 * (mps.newsapp.example, DESede-sealed JSON, key "MP" + timestamp + "S0064"): WalletEndpoints.reward.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.none;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class NewsEndpoints {
    private static final String CONF = "conf.newsapp.example";
    private static final String REC = "recnews.newsapp.example";
    private static final int PAGE = 5;

    private NewsEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-news.json");
        s.route(CONF, "/App_Config/news/subSection", NewsEndpoints::subSection);
        s.route(CONF, "/App_Config/news/newsList", NewsEndpoints::newsList);
        s.route(CONF, "/App_Config/news/commonNews", NewsEndpoints::commonNews);
        s.route(CONF, "/App_Config/news/NewsCount", r -> count(r, "news", "ID", "newsId", "hitCount"));
        s.route(CONF, "/Live_Interactive/interface", NewsEndpoints::httpCode);
        s.route(CONF, "/App_Config/news/recNewsDetail", NewsEndpoints::recNewsDetail);
        s.route(REC, "/NewsControl/comment/list", NewsEndpoints::commentList);
        s.route(REC, "/NewsControl/comment/addCom", NewsEndpoints::addCom);
        s.route(REC, "/NewsControl/recommendNews/onClick", r -> count(r, "recNews", "id", "newsId", "clickCount"));
        s.sealed("mps.newsapp.example", "/api", t -> "MP" + t + "S0064");
        s.route("mps.newsapp.example", "/api#readNews", r -> WalletEndpoints.reward(r, "readNews", "news"));
    }

    /** GET subSection?setions=&type= : the sub-columns of a section (the app sends the section as "setions"). */
    static JsonObject subSection(StandInServer.Request r) {
        JsonArray out = StandInServer.rows(where(r.table("newsSections"), "parent", r.param("setions")), "id", "name", "logo");
        return out.size() == 0 ? none() : ok(out);
    }

    /**
     * GET newsList?sectionId=&page= : a column's news, newest first. Columns with id >= 1000000 are paged by
     * page number; the others by cursor: page is the ID of the last news already shown ("0" = from the top).
     */
    static JsonObject newsList(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>(where(r.table("news"), "catalogID", r.param("sectionId")));
        rows.sort((a, b) -> num(b, "ID") - num(a, "ID"));
        String page = r.param("page");
        JsonArray out;
        if (Long.parseLong(r.param("sectionId")) >= 1000000) {
            out = StandInServer.page(rows, page, PAGE);
        } else {
            int cursor = Integer.parseInt(page);
            List<JsonObject> after = new ArrayList<>();
            for (JsonObject n : rows) {
                if (cursor == 0 || (cursor > 0 && num(n, "ID") < cursor)) {
                    after.add(n);
                }
            }
            out = StandInServer.page(after, "1", PAGE);
        }
        return out.size() == 0 ? none() : ok(out);
    }

    /** GET commonNews?newsId=&userName= : one news, with isCollect 1 when that user collected it. */
    static JsonObject commonNews(StandInServer.Request r) {
        JsonObject n = find(r.table("news"), "ID", r.param("newsId"));
        if (n == null) {
            return none();
        }
        JsonObject data = n.deepCopy();
        data.addProperty("isCollect", collect(r, r.param("newsId")) == null ? 0 : 1);
        return ok(data);
    }

    private static JsonObject collect(StandInServer.Request r, String articleId) {
        for (JsonObject c : where(r.table("newsCollects"), "userName", r.param("userName"))) {
            if (str(c, "articleID").equals(articleId)) {
                return c;
            }
        }
        return null;
    }

    /** HttpCodeUrl?method= : collectArticle / deleteCollectArticle / addComment; success replies carry "SUCCESS". */
    static JsonObject httpCode(StandInServer.Request r) {
        String user = r.param("userName");
        switch (r.param("method")) {
            case "collectArticle":
                if (user.isEmpty() || find(r.table("news"), "ID", r.param("articleID")) == null) {
                    return error(400, "FAIL");
                }
                if (collect(r, r.param("articleID")) == null) {
                    JsonObject c = new JsonObject();
                    c.addProperty("userName", user);
                    c.addProperty("articleID", r.param("articleID"));
                    r.table("newsCollects").add(c);
                }
                return ok(new JsonPrimitive("SUCCESS"));
            case "deleteCollectArticle":
                JsonObject c = collect(r, r.param("articleID"));
                if (c == null) {
                    return error(400, "FAIL");
                }
                r.table("newsCollects").remove(c);
                return ok(new JsonPrimitive("SUCCESS"));
            case "addComment":
                if (r.param("commentUser").isEmpty() || r.param("content").isEmpty()
                        || find(r.table("news"), "ID", r.param("articleId")) == null) {
                    return error(400, "FAIL");
                }
                JsonObject m = new JsonObject();
                for (String f : new String[]{"articleId", "catalogId", "catalogType", "Title", "commentUser", "content", "logo"}) {
                    m.addProperty(f, r.param(f));
                }
                m.addProperty("id", StandInServer.nextId(r.table("newsComments")));
                r.table("newsComments").add(m);
                return ok(new JsonPrimitive("SUCCESS"));
            default:
                return error(404, "unknown method " + r.param("method"));
        }
    }

    /** Adds one to a record's counter (field) and answers the new count. */
    private static JsonObject count(StandInServer.Request r, String table, String key, String param, String field) {
        JsonObject n = find(r.table(table), key, r.param(param));
        if (n == null) {
            return none();
        }
        n.addProperty(field, num(n, field) + 1);
        return ok(n.get(field));
    }

    /** GET recNewsDetail?newsId= : one recommended news. */
    static JsonObject recNewsDetail(StandInServer.Request r) {
        JsonObject n = find(r.table("recNews"), "id", r.param("newsId"));
        return n == null ? none() : ok(n);
    }

    /** GET comment/list?newsId=&page=&number= : a recommended news' comments, newest first. */
    static JsonObject commentList(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>(where(r.table("recNewsComments"), "newsId", r.param("newsId")));
        rows.sort((a, b) -> num(b, "id") - num(a, "id"));
        JsonArray out = StandInServer.page(rows, r.param("page"), Integer.parseInt(r.param("number")));
        return out.size() == 0 ? none() : ok(out);
    }

    /** POST comment/addCom newId=&content=&userName=&nickName=&userAvatar= (the news id comes as "newId"). */
    static JsonObject addCom(StandInServer.Request r) {
        if (r.param("userName").isEmpty() || r.param("content").isEmpty()
                || find(r.table("recNews"), "id", r.param("newId")) == null) {
            return error(400, "评论失败");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", StandInServer.nextId(r.table("recNewsComments")));
        c.addProperty("newsId", r.param("newId"));
        c.addProperty("content", r.param("content"));
        c.addProperty("userName", r.param("userName"));
        c.addProperty("nickName", r.param("nickName"));
        c.addProperty("userAvatar", r.param("userAvatar"));
        c.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.table("recNewsComments").add(c);
        return ok(new JsonPrimitive("评论成功"));
    }
}
