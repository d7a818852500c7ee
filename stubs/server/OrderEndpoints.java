/*
 * Stand-in server endpoints of practice service orders and their categories: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register(). Tables: orderTypes (categories with their
 * matters in "sub"), orders (one record per order placed; "type" is the matter id, "imgs" comma-joined addresses).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.nextId;
import static server.StandInServer.none;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-order.json");
        s.route("order-api.example", "/order/typeList", OrderEndpoints::typeList);
        s.route("order-api.example", "/order/add", OrderEndpoints::add);
        s.sealed("token-api.example", "/api", t -> "YOUR_KEY_PREFIX" + t + "YOUR_KEY_SUFFIX");
        s.route("token-api.example", "/api#getUpToken", UploadEndpoints::token);
        s.route("civilizedapi.example", "/order/list", r -> list(r, "volId", r.param("volId")));
        s.route("civilizedapi.example", "/order/listByMass", r -> list(r, "creator", r.param("phone")));
    }

    /** GET order/typeList?siteId= : the categories, each with its matters. */
    static JsonObject typeList(StandInServer.Request r) {
        JsonArray types = r.table("orderTypes");
        return types.size() == 0 ? none() : ok(types.deepCopy());
    }

    /** POST order/add siteId, volId, region, address, detail, name, creator, type (matter id), imgs. */
    static JsonObject add(StandInServer.Request r) {
        if (matter(r, r.param("type")) == null) {
            return error(301, "点单事项不存在");
        }
        if (r.param("address").isEmpty() || r.param("detail").isEmpty() || r.param("name").isEmpty()) {
            return error(302, "请填写完整");
        }
        JsonArray orders = r.table("orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders));
        for (String f : new String[]{"siteId", "volId", "creator", "name", "type", "region", "address", "detail", "imgs"}) {
            order.addProperty(f, r.param(f));
        }
        order.addProperty("status", 0);
        order.addProperty("actId", 0);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(order);
        return ok(null);
    }

    /** GET order/list?volId=&page= and order/listByMass?phone=&page= : the orders of a volunteer / a phone, newest first. */
    static JsonObject list(StandInServer.Request r, String field, String value) {
        List<JsonObject> mine = new ArrayList<>(where(r.table("orders"), field, value));
        Collections.reverse(mine);
        JsonArray rows = page(mine, r.param("page"), 10);
        if (value.isEmpty() || rows.size() == 0) {
            return none();
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            out.add(cell(r, rows.get(i).getAsJsonObject()));
        }
        return ok(out);
    }

    /** An order as the app's PracticeOrderBean reads it. */
    private static JsonObject cell(StandInServer.Request r, JsonObject order) {
        JsonObject cell = pick(order, "id", "detail", "address", "status");
        JsonObject[] matter = matter(r, str(order, "type"));
        cell.addProperty("parentTypeName", matter == null ? "" : str(matter[0], "name"));
        cell.addProperty("typeName", matter == null ? "" : str(matter[1], "name"));
        JsonArray images = new JsonArray();
        for (String url : str(order, "imgs").split(",")) {
            if (!url.isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("url", url);
                images.add(image);
            }
        }
        cell.add("images", images);
        JsonObject act = find(r.table("activities"), "id", str(order, "actId"));
        cell.add("activity", act == null ? null : pick(act, "id", "name"));
        return cell;
    }

    /** The category and the matter of that matter id; null when unknown. */
    private static JsonObject[] matter(StandInServer.Request r, String id) {
        for (int i = 0; i < r.table("orderTypes").size(); i++) {
            JsonObject type = r.table("orderTypes").get(i).getAsJsonObject();
            JsonObject sub = type.has("sub") ? find(type.getAsJsonArray("sub"), "id", id) : null;
            if (sub != null) {
                return new JsonObject[]{type, sub};
            }
        }
        return null;
    }
}
