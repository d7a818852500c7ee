/*
 * Stand-in server endpoints of circle moments, posts, comments, follows and blocks: part of the stand-in for the app's
 * servers (see StandInServer). Each route is one line in register().
 * The circle's files post DESede-sealed a=b&c=d bodies with a "method" field to one address per host, each file with its own
 * key strings (kept as the files write them); one handler answers them all by method.
 * Its users are the app's users (UserEndpoints' users table, phone = username).
 * The post composer's coin reward (coin-api.example, JSON name "gainCoin", type 6 = a post) is WalletEndpoints.reward.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class CircleEndpoints {

    private static final int PAGE = 3;

    private CircleEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-circle.json");
        s.sealed("circle-api.example", "/api", t -> "<KEY_PREFIX>" + t + "<KEY_SUFFIX>");
        s.sealed("social-api.example", "/api", t -> "KEY_PREFIX" + t + "KEY_SUFFIX");
        s.sealed("societyapi.example", "/api", t -> "Z5" + t + "I2863");
        s.sealed("societyapi.example", "/api", t -> "XX" + t + "XXXXX");
        s.sealed("societyapi.example", "/api", t -> "KEY_PREFIX_PLACEHOLDER" + t + "KEY_SUFFIX_PLACEHOLDER");
        s.route("circle-api.example", "/api", CircleEndpoints::api);
        s.route("social-api.example", "/api", CircleEndpoints::api);
        s.route("societyapi.example", "/api", CircleEndpoints::api);
        s.sealed("coin-api.example", "/api", t -> "MP" + t + "S0064");
        s.route("coin-api.example", "/api#gainCoin", r -> WalletEndpoints.reward(r, r.param("type"), "society"));
    }

    static JsonObject api(StandInServer.Request r) {
        String self = r.param("username");
        String dst = r.param("dstUsername");
        JsonArray topics = r.table("circleTopics");
        JsonArray posts = r.table("circlePosts");
        switch (r.param("method")) {
            case "homePage":
                return ok(topicPage(r, self, topics, r.param("lastTopicId"), null));
            case "friendTends":
                return ok(topicPage(r, self, topics, r.param("lastTopicId"), following(r, self)));
            case "moreUserTopic":
                return ok(topicPage(r, self, topics, r.param("lastTopicId"), list(r.param("dstUserName"))));
            case "ucenter": {
                JsonObject user = user(r, r.param("dstUserName"));
                if (user == null) {
                    return error(203, "用户不存在");
                }
                user.addProperty("isFollow", has(r, "circleFollows", self, user.get("username").getAsString()));
                user.addProperty("isBlock", has(r, "circleBlocks", self, user.get("username").getAsString()));
                user.add("topics", topicPage(r, self, topics, "0", list(r.param("dstUserName"))));
                return ok(user);
            }
            case "newFriends": {
                JsonArray out = new JsonArray();
                for (JsonElement u : r.table("users")) {
                    String name = str(u.getAsJsonObject(), "phone");
                    if (!name.equals(self) && !following(r, self).contains(name)) {
                        out.add(UserEndpoints.userInfo(u.getAsJsonObject()));
                    }
                }
                return ok(out);
            }
            case "follow":
            case "block":
                return link(r, r.param("method").equals("follow") ? "circleFollows" : "circleBlocks", self, dst, true);
            case "unfollow":
            case "unblock":
                return link(r, r.param("method").equals("unfollow") ? "circleFollows" : "circleBlocks", self, dst, false);
            case "defriendList": {
                JsonArray out = new JsonArray();
                for (JsonElement b : r.table("circleBlocks")) {
                    if (str(b.getAsJsonObject(), "username").equals(self)) {
                        out.add(user(r, str(b.getAsJsonObject(), "dstUsername")));
                    }
                }
                return ok(out);
            }
            case "topicInfo": {
                JsonObject t = find(topics, "topicId", r.param("topicId"));
                return t == null ? error(204, "内容不存在") : ok(topic(r, self, t));
            }
            case "getPostInfo": {
                JsonArray out = new JsonArray();
                int last = number(r.param("lastPostId"));
                for (int i = posts.size() - 1; i >= 0 && out.size() < PAGE; i--) {
                    JsonObject p = posts.get(i).getAsJsonObject();
                    if (str(p, "topicId").equals(r.param("topicId")) && (last == 0 || num(p, "postId") < last)) {
                        JsonObject o = p.deepCopy();
                        o.addProperty("nickName", str(user(r, str(p, "username")), "nickName"));
                        JsonObject to = user(r, str(p, "reply"));
                        o.addProperty("replyNickName", to == null ? "" : str(to, "nickName"));
                        out.add(o);
                    }
                }
                return ok(out);
            }
            case "createPost": {
                if (find(topics, "topicId", r.param("topicId")) == null) {
                    return error(204, "内容不存在");
                }
                JsonObject p = new JsonObject();
                p.addProperty("postId", next(posts, "postId"));
                p.addProperty("topicId", number(r.param("topicId")));
                p.addProperty("username", self);
                p.addProperty("content", r.param("content"));
                p.addProperty("reply", r.param("reply").equals("null") ? "" : r.param("reply"));
                posts.add(p);
                JsonObject data = new JsonObject();
                data.add("postId", p.get("postId"));
                return ok(data);
            }
            case "deletePost":
            case "deleteTopic": {
                boolean post = r.param("method").equals("deletePost");
                JsonArray table = post ? posts : topics;
                JsonObject rec = find(table, post ? "postId" : "topicId", r.param(post ? "postId" : "topicId"));
                if (rec == null || !str(rec, "username").equals(self)) {
                    return error(204, "内容不存在");
                }
                table.remove(rec);
                return ok(null);
            }
            case "loveTopic":
                return link(r, "circleLoves", self, r.param("topicId"), true);
            case "cancleLove":
                return link(r, "circleLoves", self, r.param("topicId"), false);
            case "report": {
                if (r.param("type").isEmpty() || r.param("type").equals("null")) {
                    return error(201, "参数错误");
                }
                JsonObject rep = new JsonObject();
                for (String f : new String[]{"username", "objectId", "type", "content", "dstUsername"}) {
                    rep.addProperty(f, r.param(f));
                }
                r.table("circleReports").add(rep);
                return ok(null);
            }
            case "siteInfo":
                return ok(pick(find(r.table("circleSite"), "siteId", r.param("siteId")), "mode"));
            case "tagList":
                return ok(r.table("circleTags").deepCopy());
            case "getUpToken":
                return UploadEndpoints.token(r);
            case "createTopic": {
                JsonObject t = new JsonObject();
                t.addProperty("topicId", next(topics, "topicId"));
                for (String f : new String[]{"username", "content", "type", "urls", "videoThumb", "tags", "position"}) {
                    t.addProperty(f, r.param(f));
                }
                topics.add(t);
                JsonObject data = new JsonObject();
                data.add("topicId", t.get("topicId"));
                return ok(data);
            }
            default:
                return error(201, "参数错误");
        }
    }

    /** Newest first, below the lastTopicId cursor ("0" = first page), of the given authors (null = all). */
    private static JsonArray topicPage(StandInServer.Request r, String self, JsonArray topics, String lastTopicId, List<String> authors) {
        JsonArray out = new JsonArray();
        int last = number(lastTopicId);
        for (int i = topics.size() - 1; i >= 0 && out.size() < PAGE; i--) {
            JsonObject t = topics.get(i).getAsJsonObject();
            if ((last == 0 || num(t, "topicId") < last) && (authors == null || authors.contains(str(t, "username")))) {
                out.add(topic(r, self, t));
            }
        }
        return out;
    }

    private static JsonObject topic(StandInServer.Request r, String self, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject user = user(r, str(t, "username"));
        o.addProperty("nickName", user == null ? "" : str(user, "nickName"));
        o.addProperty("logo", user == null ? "" : str(user, "logo"));
        o.addProperty("loveCount", StandInServer.where(r.table("circleLoves"), "dstUsername", str(t, "topicId")).size());
        o.addProperty("isLove", has(r, "circleLoves", self, str(t, "topicId")));
        o.addProperty("isFollow", has(r, "circleFollows", self, str(t, "username")));
        o.addProperty("postCount", StandInServer.where(r.table("circlePosts"), "topicId", str(t, "topicId")).size());
        return o;
    }

    /** The app's user (UserEndpoints' users) as the circle shows one: username, nickName, logo; null if none. */
    private static JsonObject user(StandInServer.Request r, String username) {
        JsonObject u = find(r.table("users"), "phone", username);
        return u == null ? null : UserEndpoints.userInfo(u);
    }

    private static List<String> following(StandInServer.Request r, String self) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : StandInServer.where(r.table("circleFollows"), "username", self)) {
            out.add(str(f, "dstUsername"));
        }
        return out;
    }

    private static boolean has(StandInServer.Request r, String table, String self, String dst) {
        return linkOf(r.table(table), self, dst) != null;
    }

    private static JsonObject linkOf(JsonArray table, String self, String dst) {
        for (JsonObject l : StandInServer.where(table, "username", self)) {
            if (str(l, "dstUsername").equals(dst)) {
                return l;
            }
        }
        return null;
    }

    /** Adds or removes the pair (self, dst) in a table of links (follows, blocks, loves). */
    private static JsonObject link(StandInServer.Request r, String table, String self, String dst, boolean on) {
        if (self.isEmpty() || dst.isEmpty() || user(r, self) == null) {
            return error(203, "用户不存在");
        }
        JsonObject l = linkOf(r.table(table), self, dst);
        if (on && l == null) {
            l = new JsonObject();
            l.addProperty("username", self);
            l.addProperty("dstUsername", dst);
            r.table(table).add(l);
        } else if (!on && l != null) {
            r.table(table).remove(l);
        }
        return ok(null);
    }

    private static List<String> list(String one) {
        List<String> out = new ArrayList<>();
        out.add(one);
        return out;
    }

    private static int next(JsonArray table, String field) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, num(e.getAsJsonObject(), field));
        }
        return max + 1;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
