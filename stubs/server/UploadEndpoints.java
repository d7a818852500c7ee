/*
 * Stand-in server endpoints of the file upload service (part of the stand-in for the app's servers,
 * see StandInServer): upload tokens, issued by each area's token endpoint through token(), and
 * the form upload the app's QiniuUpload posts (multipart fields token, key, file). An upload with a
 * token the server issued is kept in the "uploads" table (key, token, size) and answered {"key": key};
 * others are refused with HTTP 200 and {"error": ...} (the app then reports a failed upload).
 * Files are then served at the prefix the token endpoint gave, as any image path is.
 */
package server;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StandInServer.find;

final class UploadEndpoints {

    /** Address prefix of uploaded files: key "app/x.jpg" is served at PREFIX + "app/x.jpg". */
    static final String PREFIX = "http://files.qiniu.example/";

    private static final Pattern PART = Pattern.compile(
            "name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    private UploadEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("upload.qiniu.example", "/", UploadEndpoints::upload);
    }

    /**
     * A new upload token (remembered, so that uploads can be checked against it) and the address
     * prefix of uploaded files: the reply of every area's upload-token endpoint.
     */
    static JsonObject token(StandInServer.Request r) {
        String token = UUID.randomUUID().toString();
        JsonObject rec = new JsonObject();
        rec.addProperty("token", token);
        r.table("upTokens").add(rec);
        JsonObject data = new JsonObject();
        data.addProperty("uptoken", token);
        data.addProperty("prefix", PREFIX);
        return StandInServer.ok(data);
    }

    /** POST multipart token, key, file. */
    static JsonObject upload(StandInServer.Request r) {
        String token = "";
        String key = "";
        int size = 0;
        Matcher m = PART.matcher(r.body);
        while (m.find()) {
            switch (m.group(1)) {
                case "token":
                    token = m.group(2);
                    break;
                case "key":
                    key = m.group(2);
                    break;
                case "file":
                    size = m.group(2).length();
                    break;
                default:
                    break;
            }
        }
        JsonObject reply = new JsonObject();
        if (token.isEmpty() || find(r.table("upTokens"), "token", token) == null || key.isEmpty() || size == 0) {
            reply.addProperty("error", "bad token, key or file");
            return reply;
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("key", key);
        rec.addProperty("token", token);
        rec.addProperty("size", size);
        r.table("uploads").add(rec);
        reply.addProperty("key", key);
        return reply;
    }
}
