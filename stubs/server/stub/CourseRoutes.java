/*
 * Part of the server stand-in (see StubServer): the course categories and the courses of one
 * category, page by page (meta.per_page), from the data file's course_categories and courses.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CourseRoutes {
    static final int CATEGORIES_PER_PAGE = 10;
    static final int COURSES_PER_PAGE = 10;

    static void register(StubServer server) {
        server.route("GET", "courses/categories", request ->
                StubServer.Reply.json(200, StubServer.page(server.data.getAsJsonArray("course_categories"),
                        request.intParam("page", 1), CATEGORIES_PER_PAGE)));

        // Guests may list courses; a session token that belongs to no user is stale (401).
        server.route("GET", "courses", request -> {
            String token = request.token();
            if (token != null && !token.isEmpty() && server.userOf(request) == null) {
                return StubServer.Reply.unauthorized();
            }
            String category = request.param("category_uuid");
            boolean known = false;
            for (JsonElement c : server.data.getAsJsonArray("course_categories")) {
                if (c.getAsJsonObject().get("uuid").getAsString().equals(category)) known = true;
            }
            if (!known) return StubServer.Reply.status(404, "دسته‌بندی یافت نشد");
            JsonArray courses = new JsonArray();
            for (JsonElement c : server.data.getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("category_uuid").getAsString().equals(category)) courses.add(c);
            }
            JsonObject page = StubServer.page(courses, request.intParam("page", 1), COURSES_PER_PAGE);
            JsonObject data = new JsonObject();
            data.add("list", page.get("data"));
            data.add("meta", page.get("meta"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return StubServer.Reply.json(200, o);
        });
    }
}
