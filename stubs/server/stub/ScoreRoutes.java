/*
 * Part of the server stand-in (see StubServer): each user's points, the ways to earn them, the
 * paged history and the conversion of points into wallet credit.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class ScoreRoutes {
    /** One user's points: what is left, what was earned in all, and the history, newest first. */
    static class Account {
        int balance;
        int total_earned;
        JsonArray history;
    }

    static void register(StubServer server) {
        // A user's account starts from the data file's figures on their first request.
        Map<StubServer.User, Account> accounts = new HashMap<>();

        server.route("GET", "scores", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            Account account = accountOf(server, accounts, user);
            JsonObject scores = server.data.getAsJsonObject("scores");
            JsonObject points = new JsonObject();
            points.addProperty("balance", account.balance);
            points.addProperty("total_earned", account.total_earned);
            points.add("exchange", scores.get("exchange"));
            JsonObject o = new JsonObject();
            o.add("points", points);
            o.add("rules", scores.get("rules"));
            o.add("history", StubServer.page(account.history, 1, perPage(server)));
            return StubServer.Reply.json(200, o);
        });

        server.route("GET", "scores/history", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            Account account = accountOf(server, accounts, user);
            return StubServer.Reply.json(200, StubServer.page(account.history, request.intParam("page", 1), perPage(server)));
        });

        // coin names the exchange choice: its amount of points is taken from the balance and its
        // value is added to the wallet.
        server.route("POST", "scores/convert", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            Account account = accountOf(server, accounts, user);
            JsonObject choice = null;
            for (JsonElement e : server.data.getAsJsonObject("scores").getAsJsonArray("exchange")) {
                if (e.getAsJsonObject().get("id").getAsInt() == request.intParam("coin", 0)) {
                    choice = e.getAsJsonObject();
                }
            }
            if (choice == null) {
                return failure(422, "این تبدیل وجود ندارد");
            }
            int amount = choice.get("amount").getAsInt();
            if (account.balance < amount) {
                return failure(422, "امتیاز شما برای این تبدیل کافی نیست");
            }
            account.balance -= amount;
            user.wallet += choice.get("value").getAsLong();
            JsonObject entry = new JsonObject();
            entry.addProperty("id", nextId(account.history));
            entry.addProperty("amount", -amount);
            entry.addProperty("title", "تبدیل امتیاز به " + choice.get("title").getAsString());
            entry.addProperty("description", "");
            entry.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JsonArray history = new JsonArray();
            history.add(entry);
            history.addAll(account.history);
            account.history = history;
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("wallet", String.valueOf(user.wallet));
            o.addProperty("message", "تبدیل امتیاز انجام شد");
            return StubServer.Reply.json(200, o);
        });
    }

    private static Account accountOf(StubServer server, Map<StubServer.User, Account> accounts, StubServer.User user) {
        return accounts.computeIfAbsent(user, u -> {
            JsonObject scores = server.data.getAsJsonObject("scores");
            Account account = new Account();
            account.balance = scores.get("balance").getAsInt();
            account.total_earned = scores.get("total_earned").getAsInt();
            account.history = scores.getAsJsonArray("history").deepCopy();
            return account;
        });
    }

    private static int perPage(StubServer server) {
        return server.data.getAsJsonObject("scores").get("per_page").getAsInt();
    }

    private static int nextId(JsonArray history) {
        int id = 0;
        for (JsonElement e : history) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    /** A refused conversion: its status is false and its message says why. */
    private static StubServer.Reply failure(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return StubServer.Reply.json(code, o);
    }
}
