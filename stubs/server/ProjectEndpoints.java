/*
 * Stand-in server endpoints of practice service projects: list, detail, apply, comments, search: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 * Tables: activities, signups (volId 0 = signed up as the public), likes, comments, users, volunteers,
 * streets, institutions (seed.json, seed-project.json); score applications go to scoreApplies.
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
import static server.StandInServer.nextId;
import static server.StandInServer.none;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class ProjectEndpoints {

    private static final int PAGE = 10;

    private ProjectEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-project.json");
        s.route("api.example", "/act/listBySite", ProjectEndpoints::listBySite);
        s.route("api.example", "/act/detail", ProjectEndpoints::detail);
        s.route("api.example", "/act/like", ProjectEndpoints::like);
        s.route("api.example", "/vol/isVol", PracticeEndpoints::isVol);
        s.route("api.example", "/vol/joinAct", ProjectEndpoints::joinAct);
        s.route("api.example", "/comment/list", ProjectEndpoints::comments);
        s.route("api.example", "/comment/add", ProjectEndpoints::addComment);
        s.route("volunteer-api.example", "/act/notCheckList", ProjectEndpoints::notCheckList);
        s.route("volunteer-api.example", "/vol/checkScore", ProjectEndpoints::checkScore);
        s.sealed("society-api.example", "/api", t -> "KEY_PREFIX" + t + "KEY_SUFFIX");
        s.route("society-api.example", "/api#getUpToken", UploadEndpoints::token);
        s.route("practice-api.example", "/street/search", ProjectEndpoints::search);
    }

    /** GET act/listBySite?siteId=&page= : the projects of the site's institutions, a page of rows. */
    static JsonObject listBySite(StandInServer.Request r) {
        List<String> insts = siteInstitutions(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : all(r.table("activities"))) {
            if (insts.contains(str(a, "instId"))) {
                rows.add(PracticeEndpoints.activityCell(r, a));
            }
        }
        JsonArray data = page(rows, r.param("page"), PAGE);
        return data.size() == 0 ? none() : ok(data);
    }

    /** GET act/detail?actId=&phone= : the project with the user's sign-up, upload and like state. */
    static JsonObject detail(StandInServer.Request r) {
        JsonObject a = find(r.table("activities"), "id", r.param("actId"));
        if (a == null) {
            return none();
        }
        JsonObject data = PracticeEndpoints.activityCell(r, a);
        data.addProperty("content", str(a, "content"));
        JsonObject sign = signup(r, r.param("actId"), "phone", r.param("phone"));
        data.addProperty("isSign", sign == null ? 0 : num(sign, "volId") == 0 ? 2 : 1);
        data.addProperty("isCheck", sign == null ? 0 : num(sign, "isCheck"));
        data.addProperty("isLike", liked(r) == null ? 0 : 1);
        return ok(data);
    }

    /** GET act/like?actId=&phone= : one like per user; answers the project's like count. */
    static JsonObject like(StandInServer.Request r) {
        if (r.param("phone").isEmpty() || find(r.table("activities"), "id", r.param("actId")) == null) {
            return error(201, "参数错误");
        }
        if (liked(r) != null) {
            return error(205, "已点赞");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("actId", num(find(r.table("activities"), "id", r.param("actId")), "id"));
        rec.addProperty("phone", r.param("phone"));
        r.table("likes").add(rec);
        return ok(new JsonPrimitive(where(r.table("likes"), "actId", r.param("actId")).size()));
    }

    /** POST vol/joinAct volId, actId : signs an approved volunteer up while places are left. */
    static JsonObject joinAct(StandInServer.Request r) {
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        JsonObject act = find(r.table("activities"), "id", r.param("actId"));
        if (vol == null || act == null || !str(vol, "status").equals("PASS")) {
            return error(201, "参数错误");
        }
        if (signup(r, r.param("actId"), "volId", r.param("volId")) != null) {
            return error(203, "已报名");
        }
        if (where(r.table("signups"), "actId", r.param("actId")).size() >= num(act, "quantityDemanded")) {
            return error(204, "报名已满");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("actId", num(act, "id"));
        rec.addProperty("volId", num(vol, "id"));
        rec.addProperty("phone", str(vol, "phone"));
        rec.addProperty("name", str(vol, "name"));
        rec.addProperty("isCheck", 0);
        rec.addProperty("createTime", now());
        r.table("signups").add(rec);
        return ok(null);
    }

    /** GET comment/list?actId=&page= : the project's comments, newest first. */
    static JsonObject comments(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : where(r.table("comments"), "actId", r.param("actId"))) {
            rows.add(0, pick(c, "nickName", "content", "createDate", "logo"));
        }
        JsonArray data = page(rows, r.param("page"), PAGE);
        return data.size() == 0 ? none() : ok(data);
    }

    /** POST comment/add actId, phone, content : stores the comment under the user's name and avatar. */
    static JsonObject addComment(StandInServer.Request r) {
        if (r.param("phone").isEmpty() || r.param("content").isEmpty()
                || find(r.table("activities"), "id", r.param("actId")) == null) {
            return error(201, "参数错误");
        }
        JsonObject user = find(r.table("users"), "phone", r.param("phone"));
        JsonObject rec = new JsonObject();
        rec.addProperty("id", nextId(r.table("comments")));
        rec.addProperty("actId", num(find(r.table("activities"), "id", r.param("actId")), "id"));
        rec.addProperty("phone", r.param("phone"));
        rec.addProperty("nickName", user == null ? r.param("phone") : str(user, "nickName"));
        rec.addProperty("logo", user == null ? "" : str(user, "headicon"));
        rec.addProperty("content", r.param("content"));
        rec.addProperty("createDate", now());
        r.table("comments").add(rec);
        return ok(null);
    }

    /** GET act/notCheckList?volId= : projects the volunteer signed up for and sent no pictures of yet. */
    static JsonObject notCheckList(StandInServer.Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject sign : where(r.table("signups"), "volId", r.param("volId"))) {
            JsonObject act = find(r.table("activities"), "id", str(sign, "actId"));
            if (num(sign, "isCheck") == 0 && act != null && !r.param("volId").equals("0")) {
                data.add(pick(act, "id", "name"));
            }
        }
        return data.size() == 0 ? none() : ok(data);
    }

    /** POST vol/checkScore siteId, volId, title, desc, actId, creator, imgs : a score application for review. */
    static JsonObject checkScore(StandInServer.Request r) {
        JsonObject sign = signup(r, r.param("actId"), "volId", r.param("volId"));
        if (sign == null || r.param("volId").equals("0") || r.param("desc").isEmpty()) {
            return error(201, "参数错误");
        }
        if (num(sign, "isCheck") != 0) {
            return error(203, "已提交");
        }
        sign.addProperty("isCheck", 1);
        JsonObject rec = pick(sign, "actId", "volId");
        rec.addProperty("id", nextId(r.table("scoreApplies")));
        for (String f : new String[]{"siteId", "title", "desc", "creator", "imgs"}) {
            rec.addProperty(f, r.param(f));
        }
        rec.addProperty("status", "CHECKING");
        rec.addProperty("createTime", now());
        r.table("scoreApplies").add(rec);
        return ok(null);
    }

    /** GET street/search?siteId=&key= : streets and projects of the site whose names hold the key. */
    static JsonObject search(StandInServer.Request r) {
        String key = r.param("key");
        List<String> insts = siteInstitutions(r);
        JsonArray inst = new JsonArray();
        JsonArray act = new JsonArray();
        for (JsonObject st : all(r.table("streets"))) {
            if (!key.isEmpty() && insts.contains(str(st, "instId")) && str(st, "name").contains(key)) {
                inst.add(pick(st, "id", "name"));
            }
        }
        for (JsonObject a : all(r.table("activities"))) {
            if (!key.isEmpty() && insts.contains(str(a, "instId")) && str(a, "name").contains(key)) {
                act.add(pick(a, "id", "name"));
            }
        }
        if (inst.size() == 0 && act.size() == 0) {
            return none();
        }
        JsonObject data = new JsonObject();
        data.add("inst", inst);
        data.add("act", act);
        return ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> all(JsonArray table) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            out.add(table.get(i).getAsJsonObject());
        }
        return out;
    }

    private static List<String> siteInstitutions(StandInServer.Request r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject inst : where(r.table("institutions"), "siteId", r.param("siteId"))) {
            ids.add(str(inst, "id"));
        }
        return ids;
    }

    /** The sign-up of that project whose field (phone or volId) has that value; null if none. */
    private static JsonObject signup(StandInServer.Request r, String actId, String field, String value) {
        return first(where(r.table("signups"), "actId", actId), field, value);
    }

    /** The user's like of the project; null if none. */
    private static JsonObject liked(StandInServer.Request r) {
        return first(where(r.table("likes"), "actId", r.param("actId")), "phone", r.param("phone"));
    }

    private static JsonObject first(List<JsonObject> rows, String field, String value) {
        for (JsonObject row : rows) {
            if (!value.isEmpty() && str(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
