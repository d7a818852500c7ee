/*
 * Stand-in server endpoints of the volunteer / civilisation-practice screens (part of the stand-in
 * for the app's servers, see StandInServer). Each route is one line in register(); handlers work on
 * the store's tables: institutions, streets, teams, volunteers, activities, signups, comments,
 * likes, users, orderTypes, orders, shopItems, exchanges, scoreBills (seed.json).
 * Service time (volunteers.serviceTimes, serTime, actTimes) is in minutes, as the app's
 * DateUtils.PracticeServiceTimeFormat turns it into the hours it shows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.find;
import static server.StandInServer.none;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class PracticeEndpoints {

    private PracticeEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("api.practice.example", "/ins/homeTemp", PracticeEndpoints::homeTemp);
        s.route("api.practice.example", "/vol/isVol", PracticeEndpoints::isVol);
        s.route("api.practice.example", "/vol/details", PracticeEndpoints::volDetails);
    }

    // ---------------------------------------------------------------- endpoints

    /** GET ins/homeTemp?insId=&phone=&siteId= : the institution's home page. */
    static JsonObject homeTemp(StandInServer.Request r) {
        String insId = r.param("insId");
        JsonObject inst = find(r.table("institutions"), "id", insId);
        if (inst == null) {
            return none();
        }
        List<JsonObject> acts = where(r.table("activities"), "instId", insId);
        List<JsonObject> teams = where(r.table("teams"), "instId", insId);
        List<JsonObject> vols = approved(where(r.table("volunteers"), "instId", insId));

        JsonArray recAct = new JsonArray();
        for (JsonObject a : acts) {
            if (str(a, "recommend").equals("true")) {
                recAct.add(activityCell(r, a));
            }
        }
        JsonArray org = new JsonArray();
        for (JsonObject t : teams) {
            org.add(teamCell(r, t));
        }
        JsonObject data = new JsonObject();
        data.addProperty("cover", str(inst, "cover"));
        data.add("recAct", recAct);
        data.add("org", org);
        data.addProperty("orgCount", teams.size());
        data.addProperty("actCount", acts.size());
        data.addProperty("volCount", vols.size());
        data.addProperty("serTime", sum(vols, "serviceTimes"));
        return ok(data);
    }

    /** POST vol/isVol phone= : the volunteer record of that phone, volId 0 when none. */
    static JsonObject isVol(StandInServer.Request r) {
        String phone = r.param("phone");
        JsonObject vol = phone.isEmpty() ? null : find(r.table("volunteers"), "phone", phone);
        JsonObject data = new JsonObject();
        if (vol == null) {
            data.addProperty("volId", 0);
        } else {
            data.addProperty("volId", num(vol, "id"));
            data.addProperty("status", str(vol, "status"));
        }
        return ok(data);
    }

    /** GET vol/details?volId= : name, avatar, the code string shown as QR code, scores, rank, role and team. */
    static JsonObject volDetails(StandInServer.Request r) {
        JsonObject vol = find(r.table("volunteers"), "id", r.param("volId"));
        if (vol == null) {
            return none();
        }
        JsonObject data = pick(vol, "name", "logo", "qrcode", "totalScore", "annualScore", "role");
        data.addProperty("ranking", String.valueOf(ScoreEndpoints.ranking(r, vol)));
        JsonObject team = find(r.table("teams"), "id", str(vol, "orgId"));
        data.add("org", team == null ? null : pick(team, "id", "name"));
        return ok(data);
    }

    // ---------------------------------------------------------------- shared shapes and counts

    /** Volunteers whose application was approved. */
    static List<JsonObject> approved(List<JsonObject> vols) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vols) {
            if (str(v, "status").equals("PASS")) {
                out.add(v);
            }
        }
        return out;
    }

    static int sum(List<JsonObject> rows, String field) {
        int total = 0;
        for (JsonObject row : rows) {
            total += num(row, field);
        }
        return total;
    }

    /** An activity as list rows and cells show it, with counts computed from the store. */
    static JsonObject activityCell(StandInServer.Request r, JsonObject a) {
        String id = str(a, "id");
        JsonObject cell = pick(a, "id", "name", "logo", "types", "address", "endTime", "registrationStart",
                "registrationDeadline", "score", "quantityDemanded", "status", "hitCount");
        cell.addProperty("volunteerNum", where(r.table("signups"), "actId", id).size());
        cell.addProperty("commentCount", where(r.table("comments"), "actId", id).size());
        cell.addProperty("fabulous", where(r.table("likes"), "actId", id).size());
        return cell;
    }

    /**
     * GET act/list?instId=<streetId> and act/listByOrg?orgId= : the projects whose field holds that
     * value (a position's, a team's), as list rows, 10 a page.
     */
    static JsonObject projects(StandInServer.Request r, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : where(r.table("activities"), field, value)) {
            rows.add(activityCell(r, a));
        }
        JsonArray data = StandInServer.page(rows, r.param("page"), 10);
        return data.size() == 0 ? none() : ok(data);
    }

    /** A team (service organisation) with member / project / hours / score counts from the store. */
    static JsonObject teamCell(StandInServer.Request r, JsonObject t) {
        String id = str(t, "id");
        List<JsonObject> members = approved(where(r.table("volunteers"), "orgId", id));
        JsonObject street = find(r.table("streets"), "id", str(t, "streetId"));
        JsonObject cell = pick(t, "id", "name", "typeName", "contactName", "contactPhone");
        cell.addProperty("streetName", street == null ? "" : str(street, "name"));
        cell.addProperty("volNums", members.size());
        cell.addProperty("actNums", where(r.table("activities"), "orgId", id).size());
        cell.addProperty("actTimes", sum(members, "serviceTimes"));
        cell.addProperty("totalScore", sum(members, "totalScore"));
        return cell;
    }
}
