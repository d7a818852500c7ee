/*
 * Stand-in server endpoints of practice score centre, ranking and points shop: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register(). Tables: volunteers (totalScore is the
 * points a volunteer can spend), signups, activities, scoreBills, shopItems, exchanges (seed.json, seed-score.json).
 * Rankings are worked out from the approved volunteers' totalScore; an exchange spends points, takes one
 * from the stock and writes the exchange and its score bill.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.nextId;
import static server.StandInServer.none;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class ScoreEndpoints {

    private static final int PAGE = 10;

    private ScoreEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-score.json");
        s.route("civilizedapi.example", "/act/listByVol", r -> acts(r, "volId", r.param("volId")));
        s.route("civilizedapi.example", "/act/listByMass", r -> acts(r, "phone", r.param("phone")));
        s.route("practice-api.example", "/vol/scoreList", ScoreEndpoints::scoreList);
        s.route("practice-api.example", "/vol/volRank", ScoreEndpoints::volRank);
        s.route("practice-api.example", "/vol/listByScore", r -> rankList(r, byScore(r, null), "ranking"));
        s.route("api.example", "/vol/orgRank", ScoreEndpoints::orgRank);
        s.route("shop-api.example", "/shop/list", ScoreEndpoints::shopList);
        s.route("api.example", "/shop/details", ScoreEndpoints::shopDetails);
        s.route("api.example", "/shop/exchange", ScoreEndpoints::exchange);
        s.route("api.example", "/shop/excList", ScoreEndpoints::excList);
    }

    /** act/listByVol?volId=&page= , act/listByMass?phone=&page= : the activities signed up for. */
    static JsonObject acts(StandInServer.Request r, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sign : value.isEmpty() ? new ArrayList<JsonObject>() : where(r.table("signups"), field, value)) {
            JsonObject act = find(r.table("activities"), "id", str(sign, "actId"));
            if (act != null) {
                rows.add(PracticeEndpoints.activityCell(r, act));
            }
        }
        return rows.isEmpty() ? none() : ok(page(rows, r.param("page"), PAGE));
    }

    /** vol/scoreList?volId=&year=&month= : that month's bills, the volunteer's own and transfers received. */
    static JsonObject scoreList(StandInServer.Request r) {
        String volId = r.param("volId");
        String month;
        try {
            month = String.format("%s-%02d", r.param("year"), Integer.parseInt(r.param("month")));
        } catch (NumberFormatException e) {
            return error(400, "月份有误");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : r.table("scoreBills")) {
            JsonObject b = e.getAsJsonObject();
            boolean mine = str(b, "volId").equals(volId)
                    || str(b, "type").equals("transfer") && str(b, "reciverVolid").equals(volId);
            if (!mine || !str(b, "time").startsWith(month)) {
                continue;
            }
            JsonObject row = pick(b, "time", "type");
            row.add(str(b, "type"), pick(b, "detail", "score", "sender", "receiver", "reciverVolid"));
            out.add(row);
        }
        return out.size() == 0 ? none() : ok(out);
    }

    /** vol/volRank?siteId=&volId= : the volunteer and their places in the whole area and in their team. */
    static JsonObject volRank(StandInServer.Request r) {
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        if (vol == null) {
            return error(301, "志愿者不存在");
        }
        JsonObject data = new JsonObject();
        data.add("vol", pick(vol, "id", "name", "logo", "totalScore"));
        data.addProperty("ranking", ranking(r, vol));
        data.addProperty("orgRanking", byScore(r, str(vol, "orgId")).indexOf(vol) + 1);
        return ok(data);
    }

    /** The volunteer's place in the area's ranking (0 when not approved), as the score centre shows it. */
    static int ranking(StandInServer.Request r, JsonObject vol) {
        return byScore(r, null).indexOf(vol) + 1;
    }

    /** vol/orgRank?volId=&page= : the members of the volunteer's team by score. */
    static JsonObject orgRank(StandInServer.Request r) {
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        if (vol == null || num(vol, "orgId") == 0) {
            return none();
        }
        return rankList(r, byScore(r, str(vol, "orgId")), "orgRanking");
    }

    private static JsonObject rankList(StandInServer.Request r, List<JsonObject> ranked, String rankField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : ranked) {
            JsonObject row = pick(v, "id", "name", "logo", "totalScore");
            row.addProperty(rankField, rows.size() + 1);
            rows.add(row);
        }
        JsonArray data = page(rows, r.param("page"), PAGE);
        return data.size() == 0 ? none() : ok(data);
    }

    /** Approved volunteers (of one team when orgId is given), highest totalScore first. */
    private static List<JsonObject> byScore(StandInServer.Request r, String orgId) {
        List<JsonObject> vols = orgId == null ? where(r.table("volunteers"), "status", "PASS")
                : PracticeEndpoints.approved(where(r.table("volunteers"), "orgId", orgId));
        vols.sort(Comparator.comparingInt((JsonObject v) -> -num(v, "totalScore")).thenComparingInt(v -> num(v, "id")));
        return vols;
    }

    /** shop/list?siteId=&page= : the goods, each with how many times it was exchanged. */
    static JsonObject shopList(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.table("shopItems")) {
            rows.add(item(r, e.getAsJsonObject(), "id", "itemPic", "itemName", "point"));
        }
        JsonArray data = page(rows, r.param("page"), PAGE);
        return data.size() == 0 ? none() : ok(data);
    }

    /** shop/details?itemId= */
    static JsonObject shopDetails(StandInServer.Request r) {
        JsonObject it = find(r.table("shopItems"), "id", r.param("itemId"));
        return it == null ? none() : ok(item(r, it, "id", "itemPic", "itemName", "itemDesc", "point", "stock", "total", "shop", "imgs"));
    }

    private static JsonObject item(StandInServer.Request r, JsonObject it, String... fields) {
        JsonObject o = pick(it, fields);
        o.addProperty("receipt", where(r.table("exchanges"), "itemId", str(it, "id")).size());
        return o;
    }

    /**
     * POST shop/exchange siteId, itemId, volId, phone: 301 no such goods, 302 not an approved volunteer,
     * 303 too few points, 304 out of stock; else the points are spent and the exchange is written.
     */
    static JsonObject exchange(StandInServer.Request r) {
        JsonObject it = find(r.table("shopItems"), "id", r.param("itemId"));
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        if (it == null) {
            return error(301, "商品不存在");
        }
        if (vol == null || !str(vol, "status").equals("PASS")) {
            return error(302, "不是志愿者");
        }
        int point = num(it, "point");
        if (num(vol, "totalScore") < point) {
            return error(303, "积分不足");
        }
        if (num(it, "stock") < 1 || num(it, "total") < 1) {
            return error(304, "库存不足");
        }
        vol.addProperty("totalScore", num(vol, "totalScore") - point);
        it.addProperty("stock", num(it, "stock") - 1);
        it.addProperty("total", num(it, "total") - 1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        JsonArray exchanges = r.table("exchanges");
        JsonObject ex = new JsonObject();
        ex.addProperty("id", nextId(exchanges));
        ex.addProperty("itemId", num(it, "id"));
        ex.addProperty("volId", num(vol, "id"));
        ex.addProperty("phone", r.param("phone"));
        ex.addProperty("point", point);
        ex.addProperty("code", String.format("EX%08d", nextId(exchanges)));
        ex.addProperty("useState", false);
        ex.addProperty("createTime", f.format(now));
        ex.addProperty("exchangeTime", f.format(new Date(now.getTime() + 30L * 24 * 3600 * 1000)));
        exchanges.add(ex);
        JsonArray bills = r.table("scoreBills");
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId(bills));
        bill.addProperty("volId", num(vol, "id"));
        bill.addProperty("time", f.format(now));
        bill.addProperty("type", "exchange");
        bill.addProperty("detail", str(it, "itemName"));
        bill.addProperty("score", point);
        bills.add(bill);
        return ok(null);
    }

    /** shop/excList?volId=&page= : the volunteer's exchanges, newest first, with their goods. */
    static JsonObject excList(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ex : where(r.table("exchanges"), "volId", r.param("volId"))) {
            JsonObject it = find(r.table("shopItems"), "id", str(ex, "itemId"));
            JsonObject row = pick(ex, "useState", "point", "createTime", "code");
            JsonObject item = it == null ? new JsonObject() : pick(it, "itemPic", "itemName");
            item.addProperty("exchangeTime", str(ex, "exchangeTime"));
            row.add("item", item);
            rows.add(0, row);
        }
        JsonArray data = page(rows, r.param("page"), PAGE);
        return data.size() == 0 ? none() : ok(data);
    }
}
