/*
 * Part of the server stand-in (see StubServer): the home tab's requests (first page, sliders,
 * banners, special offers, ads, stories, the newest courses, teachers, hashtags, blogs, shop
 * products, free files) and the push token, from the data file's "home" key and the catalog.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class HomeRoutes {
    static void register(StubServer server) {
        // Push tokens by user uuid.
        Map<String, String> pushTokens = new ConcurrentHashMap<>();

        // The first page: the user's wallet and counts, the server time, the general settings and
        // the useful content. A guest gets no wallet and no messages; a stale token gets 401.
        server.route("POST", "first-page", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null && hasToken(request)) return StubServer.Reply.unauthorized();
            JsonObject home = home(server).getAsJsonObject("first_page");
            JsonObject o = new JsonObject();
            o.addProperty("current_time", System.currentTimeMillis());
            o.addProperty("wallet", user == null ? "0" : String.valueOf(user.wallet));
            o.add("channel_count", home.get("channel_count"));
            o.add("forum_count", home.get("forum_count"));
            o.addProperty("message_count", user == null ? 0 : home.get("message_count").getAsInt());
            o.add("useful_content_files", home.get("useful_content"));
            o.add("settings", server.data.getAsJsonObject("settings").get("settings"));
            return StubServer.Reply.json(200, o);
        });

        list(server, "sliders", "sliders");
        list(server, "banners", "banners");
        list(server, "special-offers", "special_offers");
        list(server, "ads", "ads");
        list(server, "stories", "stories");
        list(server, "teachers", "teachers");
        list(server, "hashtags", "hashtags");
        list(server, "blogs", "blogs");
        list(server, "shop-products", "shop_products");
        list(server, "free-files", "free_files");

        // The newest courses: the first trainings_count courses of the catalog.
        server.route("GET", "trainings", request -> {
            JsonArray courses = server.data.getAsJsonArray("courses");
            int count = home(server).get("trainings_count").getAsInt();
            JsonArray items = new JsonArray();
            for (int i = 0; i < Math.min(count, courses.size()); i++) items.add(courses.get(i));
            return StubServer.Reply.json(200, wrap(items));
        });

        // The device's push token, kept for the logged-in user.
        server.route("POST", "push-token", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            String token = request.param("push_token");
            if (token == null || token.isEmpty()) return StubServer.Reply.status(422, "توکن ارسال نشده است");
            pushTokens.put(user.uuid, token);
            return StubServer.Reply.status(200, "ثبت شد");
        });
    }

    private static boolean hasToken(StubServer.Request request) {
        String token = request.token();
        return token != null && !token.isEmpty();
    }

    private static JsonObject home(StubServer server) {
        return server.data.getAsJsonObject("home");
    }

    /** A GET path that answers {"data": [...]} with the list under the "home" key. */
    private static void list(StubServer server, String path, String key) {
        server.route("GET", path, request -> StubServer.Reply.json(200, wrap(home(server).getAsJsonArray(key))));
    }

    private static JsonObject wrap(JsonElement items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        return o;
    }
}
