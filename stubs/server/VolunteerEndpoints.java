/*
 * Stand-in server endpoints of practice volunteers, sign-up, organisation picker and teams: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register(). Tables: volunteers, teams,
 * institutions, streets, activities (seed.json), volTags, orgTags (seed-volunteer.json), and what
 * the screens add: public sign-ups (in ProjectEndpoints' signups, volId 0), orgApplies (team applications), orgJoins
 * (requests to join a team, waiting for review).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

final class VolunteerEndpoints {

    private static final int PAGE = 10;

    private VolunteerEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-volunteer.json");
        s.route("api.practice.example", "/vol/listBySite", r -> volunteers(r, siteVolunteers(r), ""));
        s.route("api.practice.example", "/vol/volByOrg", r -> volunteers(r,
                PracticeEndpoints.approved(where(r.table("volunteers"), "orgId", r.param("orgId"))), ""));
        s.route("api.practice.example", "/vol/search", r -> volunteers(r, siteVolunteers(r), r.param("key")));
        s.route("volunteer-api.example", "/vol/option", VolunteerEndpoints::option);
        s.route("volunteer-api.example", "/org/tags", r -> ok(r.table("orgTags").deepCopy()));
        s.route("volunteer-api.example", "/street/simpleList", VolunteerEndpoints::simpleList);
        s.route("volunteer-api.example", "/vol/mass", VolunteerEndpoints::mass);
        s.route("volunteer-api.example", "/vol/join", VolunteerEndpoints::join);
        s.sealed("upload-api.example", "/api", t -> "<KEY_PREFIX>" + t + "<KEY_SUFFIX>");
        s.route("upload-api.example", "/api#getUpToken", UploadEndpoints::token);
        s.route("api.example", "/org/listBySite", r -> ok(page(teamCells(r), r.param("page"), PAGE)));
        s.route("api.example", "/org/details", VolunteerEndpoints::orgDetails);
        s.route("api.example", "/act/listByOrg", r -> PracticeEndpoints.projects(r, "orgId", r.param("orgId")));
        s.route("api.example", "/vol/joinOrg", VolunteerEndpoints::joinOrg);
        s.route("api.example", "/vol/exitOrg", VolunteerEndpoints::exitOrg);
    }

    /** Ids (as text) of the institutions of the request's siteId. */
    private static List<String> siteInstIds(StandInServer.Request r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject inst : where(r.table("institutions"), "siteId", r.param("siteId"))) {
            ids.add(str(inst, "id"));
        }
        return ids;
    }

    /** Approved volunteers of the site, narrowed to a team when orgId is given. */
    private static List<JsonObject> siteVolunteers(StandInServer.Request r) {
        List<String> insts = siteInstIds(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : PracticeEndpoints.approved(allOf(r.table("volunteers")))) {
            if (insts.contains(str(v, "instId")) && (r.param("orgId").isEmpty() || str(v, "orgId").equals(r.param("orgId")))) {
                out.add(v);
            }
        }
        return out;
    }

    private static List<JsonObject> allOf(JsonArray table) {
        List<JsonObject> out = new ArrayList<>();
        table.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A page of volunteer rows whose name contains key, each with its team's name. */
    private static JsonObject volunteers(StandInServer.Request r, List<JsonObject> vols, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : vols) {
            if (str(v, "name").contains(key)) {
                JsonObject row = pick(v, "id", "name", "logo", "serviceNums", "totalScore", "serviceTimes");
                JsonObject team = find(r.table("teams"), "id", str(v, "orgId"));
                JsonObject org = new JsonObject();
                org.addProperty("name", team == null ? "" : str(team, "name"));
                row.add("org", org);
                rows.add(row);
            }
        }
        return ok(page(rows, r.param("page"), PAGE));
    }

    /** GET vol/option siteId= : service types and the site's teams grouped by institution. */
    static JsonObject option(StandInServer.Request r) {
        JsonArray orgs = new JsonArray();
        for (String instId : siteInstIds(r)) {
            JsonObject group = new JsonObject();
            group.addProperty("insName", str(find(r.table("institutions"), "id", instId), "name"));
            JsonArray list = new JsonArray();
            for (JsonObject t : where(r.table("teams"), "instId", instId)) {
                list.add(pick(t, "id", "name"));
            }
            group.add("orgList", list);
            orgs.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("tags", r.table("volTags").deepCopy());
        data.add("orgs", orgs);
        return ok(data);
    }

    /** GET street/simpleList instId= : the institution's positions (id, name). */
    static JsonObject simpleList(StandInServer.Request r) {
        return ok(StandInServer.rows(where(r.table("streets"), "instId", r.param("instId")), "id", "name"));
    }

    /** POST vol/mass name, phone, sex, actId, siteId : a member of the public signs up for an activity. */
    static JsonObject mass(StandInServer.Request r) {
        if (r.param("name").isEmpty() || r.param("phone").isEmpty() || find(r.table("activities"), "id", r.param("actId")) == null) {
            return error(201, "参数错误");
        }
        for (JsonObject m : where(r.table("signups"), "actId", r.param("actId"))) {
            if (str(m, "phone").equals(r.param("phone"))) {
                return error(203, "已报名");
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("actId", num(find(r.table("activities"), "id", r.param("actId")), "id"));
        rec.addProperty("volId", 0);
        for (String f : new String[]{"name", "phone", "sex"}) {
            rec.addProperty(f, r.param(f));
        }
        rec.addProperty("isCheck", 0);
        rec.addProperty("createTime", ProjectEndpoints.now());
        r.table("signups").add(rec);
        return ok(null);
    }

    /**
     * POST vol/join : a volunteer application (waits for review); orgType "2" also applies for a
     * new team. 305 with the contacts (a JSON text) that already serve in a team.
     */
    static JsonObject join(StandInServer.Request r) {
        JsonArray vols = r.table("volunteers");
        JsonObject old = find(vols, "phone", r.param("phone"));
        if (r.param("name").isEmpty() || r.param("phone").isEmpty()
                || old != null && !str(old, "status").equals("NOT_PASS") && !str(old, "status").equals("DEL")) {
            return error(201, "参数错误或已申请");
        }
        if (r.param("orgType").equals("2")) {
            JsonArray busy = new JsonArray();
            JsonArray contacts = r.param("orgCon").isEmpty() ? new JsonArray() : new JsonParser().parse(r.param("orgCon")).getAsJsonArray();
            contacts.forEach(c -> {
                JsonObject v = find(vols, "phone", str(c.getAsJsonObject(), "contactPhone"));
                if (v != null && num(v, "orgId") != 0) {
                    busy.add(c);
                }
            });
            if (busy.size() > 0) {
                JsonObject reply = error(305, "以下联系人已加入其他服务队！");
                reply.addProperty("data", busy.toString());
                reply.addProperty("message", "以下联系人已加入其他服务队！");
                return reply;
            }
            JsonObject team = new JsonObject();
            for (String f : new String[]{"orgName", "orgDes", "orgInsId", "logo", "tagIds", "orgCon", "phone"}) {
                team.addProperty(f, r.param(f));
            }
            team.addProperty("status", "NOT_VERIFY");
            r.table("orgApplies").add(team);
        }
        if (old != null) {
            vols.remove(old);
        }
        JsonObject vol = new JsonObject();
        vol.addProperty("id", StandInServer.nextId(vols));
        String instId = "";
        JsonObject team = find(r.table("teams"), "id", r.param("orgIds"));
        if (team != null) {
            instId = str(team, "instId");
        }
        vol.addProperty("instId", instId);
        vol.addProperty("orgId", team == null ? 0 : num(team, "id"));
        for (String f : new String[]{"phone", "name", "sex", "permanentAddress", "politicalFace", "workAddress", "tagIds", "logo"}) {
            vol.addProperty(f, r.param(f));
        }
        vol.addProperty("status", "NOT_VERIFY");
        vols.add(vol);
        return ok(null);
    }

    private static List<JsonObject> teamCells(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String instId : siteInstIds(r)) {
            for (JsonObject t : where(r.table("teams"), "instId", instId)) {
                rows.add(PracticeEndpoints.teamCell(r, t));
            }
        }
        return rows;
    }

    /** GET org/details orgId, volId : the team with its counts and the volunteer's membership. */
    static JsonObject orgDetails(StandInServer.Request r) {
        JsonObject t = find(r.table("teams"), "id", r.param("orgId"));
        if (t == null) {
            return none();
        }
        JsonObject data = PracticeEndpoints.teamCell(r, t);
        data.add("desc", pick(t, "desc").get("desc"));
        data.add("catalogName", pick(t, "catalogName").get("catalogName"));
        data.add("catalogId", pick(t, "catalogId").get("catalogId"));
        List<String> names = new ArrayList<>();
        for (JsonObject v : PracticeEndpoints.approved(where(r.table("volunteers"), "orgId", r.param("orgId")))) {
            names.add(str(v, "name"));
        }
        data.addProperty("volListName", String.join("、", names));
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        data.addProperty("userOrgId", vol == null ? 0 : num(vol, "orgId"));
        data.addProperty("isReview", where(r.table("orgJoins"), "volId", r.param("volId")).isEmpty() ? 0 : 1);
        return ok(data);
    }

    /** POST vol/joinOrg orgId, volId : asks to join a team; the request waits for review. */
    static JsonObject joinOrg(StandInServer.Request r) {
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        if (vol == null || num(vol, "orgId") != 0 || find(r.table("teams"), "id", r.param("orgId")) == null
                || !where(r.table("orgJoins"), "volId", r.param("volId")).isEmpty()) {
            return error(201, "不能加入");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("orgId", r.param("orgId"));
        rec.addProperty("volId", r.param("volId"));
        r.table("orgJoins").add(rec);
        return ok(null);
    }

    /** POST vol/exitOrg orgId (sent empty), volId : the volunteer leaves their team. */
    static JsonObject exitOrg(StandInServer.Request r) {
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        if (vol == null || num(vol, "orgId") == 0) {
            return error(201, "未加入服务队");
        }
        vol.addProperty("orgId", 0);
        return ok(null);
    }
}
