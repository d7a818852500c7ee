/*
 * Stand-in server endpoints of practice positions (sub-streets) and their details: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 * A position is a record of the "streets" table, owned by the institution of its instId, of type 1 or 2.
 * An institution's sub-streets are the institutions whose parentId is its id (seed-street.json adds some).
 * A position's current activity is its latest one in "activities" (by streetId); its volunteers are the
 * approved members of its teams.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static server.StandInServer.find;
import static server.StandInServer.none;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class StreetEndpoints {

    private StreetEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-street.json");
        s.route("api.example", "/street/simpleList", StreetEndpoints::simpleList);
        s.route("api.webtv-host.example", "/street/list", StreetEndpoints::list);
        s.route("api.example", "/street/detail", StreetEndpoints::detail);
        s.route("api.example", "/act/list", r -> PracticeEndpoints.projects(r, "streetId", r.param("instId")));
    }

    /** GET street/simpleList?instId= : the institution's sub-streets, id and name. */
    static JsonObject simpleList(StandInServer.Request r) {
        JsonArray out = StandInServer.rows(where(r.table("institutions"), "parentId", r.param("instId")), "id", "name");
        return out.size() == 0 ? none() : ok(out);
    }

    /** GET street/list?instId=&type=&page= : the institution's positions of that type, 10 a page. */
    static JsonObject list(StandInServer.Request r) {
        List<JsonObject> rows = where(r.table("streets"), "instId", r.param("instId"));
        rows.removeIf(st -> !str(st, "type").equals(r.param("type")));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(rows, r.param("page"), 10)) {
            JsonObject st = e.getAsJsonObject();
            JsonObject cell = pick(st, "id", "name", "logo", "score", "address", "telephoneNum");
            List<JsonObject> acts = where(r.table("activities"), "streetId", str(st, "id"));
            cell.addProperty("actTotal", acts.size());
            if (!acts.isEmpty()) {
                cell.add("act", pick(acts.get(acts.size() - 1), "status", "name"));
            }
            int vols = 0;
            for (JsonObject team : where(r.table("teams"), "streetId", str(st, "id"))) {
                for (JsonObject v : where(r.table("volunteers"), "orgId", str(team, "id"))) {
                    vols += str(v, "status").equals("PASS") ? 1 : 0;
                }
            }
            cell.addProperty("volTotal", vols);
            out.add(cell);
        }
        return out.size() == 0 ? none() : ok(out);
    }

    /** GET street/detail?instId= (the position's id) : albums, introduction, score and news catalogs. */
    static JsonObject detail(StandInServer.Request r) {
        JsonObject st = find(r.table("streets"), "id", r.param("instId"));
        return st == null ? none() : ok(pick(st, "id", "name", "logo", "score", "information", "albums", "catalogs"));
    }
}
