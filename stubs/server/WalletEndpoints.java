/*
 * Stand-in server endpoints of the user's wallet, withdrawals and task centre: part of
 * the stand-in for the app's servers (see StandInServer). The app posts DESede-sealed JSON (key
 * "MP" + timestamp + "S0064") whose "name" picks the operation. Tables (seed-wallet.json):
 * walletConfig (withdrawal amounts, the 7-day sign-in rewards, daily task limits), wallets (coins,
 * money in yuan, the bound WeChat), walletLogs (coins exchanged into money), cashes (withdrawals;
 * process 1 = waiting for review), signIns (one record per user and day), coinGains (task rewards
 * earned: one record per user, type and day).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.pick;
import static server.StandInServer.str;
import static server.StandInServer.where;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
        s.seed("seed-wallet.json");
        for (String host : new String[]{"mps.example", "mps.service.example", "api.example"}) {
            s.sealed(host, "/api", t -> "MP" + t + "S0064");
        }
        s.route("mps.example", "/api#cashLimit", r -> ok(pick(config(r), "limits")));
        s.route("mps.example", "/api#userInfo", WalletEndpoints::userInfo);
        s.route("mps.example", "/api#applyCash", WalletEndpoints::applyCash);
        s.route("mps.example", "/api#bindWeChat", WalletEndpoints::bindWeChat);
        s.route("mps.example", "/api#taskCenter", WalletEndpoints::taskCenter);
        s.route("mps.example", "/api#signIn", WalletEndpoints::signIn);
        s.route("mps.service.example", "/api#myWallet", r -> ok(newestFirst(r, "walletLogs", "date")));
        s.route("api.example", "/api#cashHistory", r -> ok(newestFirst(r, "cashes", "gmtCreate")));
    }

    static JsonObject config(StandInServer.Request r) {
        return r.table("walletConfig").get(0).getAsJsonObject();
    }

    /** The user's wallet; a user the server knows gets an empty one on its first use, an unknown user none. */
    static JsonObject wallet(StandInServer.Request r) {
        JsonObject wallet = find(r.table("wallets"), "username", r.param("username"));
        if (wallet == null && find(r.table("users"), "phone", r.param("username")) != null) {
            wallet = new JsonObject();
            wallet.addProperty("username", r.param("username"));
            wallet.addProperty("coin", 0);
            wallet.addProperty("money", 0);
            wallet.addProperty("openid", "");
            wallet.addProperty("realname", "");
            r.table("wallets").add(wallet);
        }
        return wallet;
    }

    static JsonObject userInfo(StandInServer.Request r) {
        JsonObject wallet = wallet(r);
        return wallet == null ? error(203, "用户不存在") : ok(pick(wallet, "coin", "money", "realname"));
    }

    /** money (yuan, whole), platform: refused when not bound or more than the balance; else spent and recorded. */
    static JsonObject applyCash(StandInServer.Request r) {
        JsonObject wallet = wallet(r);
        if (wallet == null) {
            return error(203, "用户不存在");
        }
        int money;
        try {
            money = Integer.parseInt(r.param("money"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0 || str(wallet, "realname").isEmpty()) {
            return error(201, "参数错误");
        }
        double balance = wallet.get("money").getAsDouble();
        if (money > balance) {
            return error(204, "余额不足");
        }
        wallet.addProperty("money", balance - money);
        JsonObject cash = new JsonObject();
        cash.addProperty("username", r.param("username"));
        cash.addProperty("money", String.valueOf(money));
        cash.addProperty("platform", r.param("platform"));
        cash.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        cash.addProperty("process", 1);
        r.table("cashes").add(cash);
        return ok(pick(wallet, "money"));
    }

    static JsonObject bindWeChat(StandInServer.Request r) {
        JsonObject wallet = wallet(r);
        if (wallet == null) {
            return error(203, "用户不存在");
        }
        wallet.addProperty("openid", r.param("openid"));
        wallet.addProperty("realname", r.param("realname"));
        return ok(new JsonPrimitive("绑定成功"));
    }

    /** The user's records, newest first, 10 at a time before the lastDate cursor ("" = from the newest). */
    static JsonArray newestFirst(StandInServer.Request r, String table, String dateField) {
        String before = r.param("lastDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : where(r.table(table), "username", r.param("username"))) {
            if (before.isEmpty() || str(rec, dateField).compareTo(before) < 0) {
                rows.add(rec);
            }
        }
        rows.sort((a, b) -> str(b, dateField).compareTo(str(a, dateField)));
        return page(rows, "1", 10);
    }

    // ---------------------------------------------------------------- task centre

    static boolean signedOn(StandInServer.Request r, LocalDate day) {
        for (JsonObject s : where(r.table("signIns"), "username", r.param("username"))) {
            if (str(s, "date").equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** Consecutive days signed, ending today (or yesterday when not signed today). */
    static int signDays(StandInServer.Request r) {
        LocalDate day = LocalDate.now();
        if (!signedOn(r, day)) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (signedOn(r, day)) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    static JsonObject taskCenter(StandInServer.Request r) {
        JsonObject config = config(r);
        JsonArray coins = config.getAsJsonArray("coinList");
        int days = signDays(r);
        JsonObject data = new JsonObject();
        data.addProperty("signDays", String.valueOf(days));
        data.addProperty("signIn", signedOn(r, LocalDate.now()));
        data.add("coinList", coins);
        data.add("tomorrow", coins.get(days % coins.size()));
        data.add("coinLimit", config.get("coinLimit"));
        return ok(data);
    }

    /** A daily task's reward (the circle's post, reading news): the task's coinLimit, once a day per user and type. */
    static JsonObject reward(StandInServer.Request r, String type, String limit) {
        JsonObject wallet = wallet(r);
        if (wallet == null) {
            return error(203, "用户不存在");
        }
        String day = LocalDate.now().toString();
        for (JsonObject g : where(r.table("coinGains"), "username", r.param("username"))) {
            if (str(g, "type").equals(type) && str(g, "date").equals(day)) {
                return error(205, "今日已达上限");
            }
        }
        JsonObject gain = new JsonObject();
        gain.addProperty("username", r.param("username"));
        gain.addProperty("type", type);
        gain.addProperty("date", day);
        gain.add("coin", config(r).getAsJsonObject("coinLimit").get(limit));
        r.table("coinGains").add(gain);
        wallet.addProperty("coin", num(wallet, "coin") + num(gain, "coin"));
        return ok(pick(gain, "coin"));
    }

    /** Signs in for today: refused twice a day; earns the strip's coins for the day reached. */
    static JsonObject signIn(StandInServer.Request r) {
        JsonObject wallet = wallet(r);
        if (wallet == null) {
            return error(203, "用户不存在");
        }
        if (signedOn(r, LocalDate.now())) {
            return error(205, "今日已签到");
        }
        JsonArray coins = config(r).getAsJsonArray("coinList");
        int coin = coins.get(signDays(r) % coins.size()).getAsInt();
        JsonObject sign = new JsonObject();
        sign.addProperty("username", r.param("username"));
        sign.addProperty("date", LocalDate.now().toString());
        r.table("signIns").add(sign);
        wallet.addProperty("coin", num(wallet, "coin") + coin);
        JsonObject data = new JsonObject();
        data.addProperty("coin", coin);
        return ok(data);
    }
}
