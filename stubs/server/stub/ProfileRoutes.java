/*
 * Part of the server stand-in (see StubServer): the profile page's requests. Each user's payments
 * and discussions, their details (shown and edited) and their photo, all found by the session
 * token.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class ProfileRoutes {
    /** One part of a multipart body: the file name it was sent under and its bytes. */
    static class Part {
        String filename;
        byte[] bytes;
    }

    static void register(StubServer server) {
        // A user's payments and discussions start from the data file's records on their first
        // request.
        Map<StubServer.User, JsonArray> payments = new HashMap<>();
        Map<StubServer.User, JsonArray> discussions = new HashMap<>();

        server.route("GET", "payments", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            JsonObject o = new JsonObject();
            o.add("data", payments.computeIfAbsent(user, u -> profile(server).getAsJsonArray("payments").deepCopy()));
            return StubServer.Reply.json(200, o);
        });

        server.route("GET", "discussions", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            JsonObject o = new JsonObject();
            o.add("data", discussions.computeIfAbsent(user, u -> profile(server).getAsJsonArray("discussions").deepCopy()));
            return StubServer.Reply.json(200, o);
        });

        // The user with the largest photo (in units of 1000 bytes) the server takes.
        server.route("GET", "user", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            JsonObject o = new JsonObject();
            o.add("data", user.toJson());
            o.addProperty("max_upload_size", maxUploadSize(server));
            return StubServer.Reply.json(200, o);
        });

        // Names are required and an email, when given, must look like one; otherwise 203.
        server.route("POST", "edit", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            String first_name = request.params.getOrDefault("first_name", "").trim();
            String last_name = request.params.getOrDefault("last_name", "").trim();
            String email = request.params.getOrDefault("email", "").trim();
            if (first_name.isEmpty() || last_name.isEmpty()) {
                return StubServer.Reply.status(203, "نام و نام خانوادگی را وارد کنید");
            }
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return StubServer.Reply.status(203, "ایمیل وارد شده صحیح نیست");
            }
            user.first_name = first_name;
            user.last_name = last_name;
            user.email = email;
            user.city_id = request.intParam("city_id", user.city_id);
            user.gender_id = request.intParam("gender_id", user.gender_id);
            return userReply(user, "اطلاعات شما ذخیره شد");
        });

        // The photo part is kept and served under files/, where the settings' file_url points;
        // the user's photo becomes its name. A photo at or above the size limit is refused.
        server.route("POST", "photo", request -> {
            StubServer.User user = server.userOf(request);
            if (user == null) return StubServer.Reply.unauthorized();
            Part photo = part(request, "photo");
            if (photo == null || photo.bytes.length == 0) {
                return StubServer.Reply.status(422, "تصویری فرستاده نشده است");
            }
            if (photo.bytes.length / 1000 >= maxUploadSize(server)) {
                return StubServer.Reply.status(413, "حجم تصویر بیش از حد مجاز است");
            }
            String filename = photo.filename == null ? "" : photo.filename;
            int dot = filename.lastIndexOf('.');
            String name = "photo_" + user.uuid + "_" + System.nanoTime() + (dot < 0 ? ".jpg" : filename.substring(dot));
            byte[] bytes = photo.bytes;
            String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
            server.route("GET", "files/" + name, r -> new StubServer.Reply(200, type, bytes));
            user.photo = name;
            return userReply(user, "تصویر پروفایل ذخیره شد");
        });
    }

    private static JsonObject profile(StubServer server) {
        return server.data.getAsJsonObject("profile");
    }

    private static int maxUploadSize(StubServer server) {
        return profile(server).get("max_upload_size").getAsInt();
    }

    private static StubServer.Reply userReply(StubServer.User user, String message) {
        JsonObject o = new JsonObject();
        o.add("data", user.toJson());
        o.addProperty("message", message);
        return StubServer.Reply.json(200, o);
    }

    /** The named part of a multipart/form-data body, or null. */
    static Part part(StubServer.Request request, String name) {
        String type = request.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headersStart = pos + delimiter.length + 2;
            int headersEnd = indexOf(body, blank, headersStart);
            if (headersEnd < 0) return null;
            int next = indexOf(body, delimiter, headersEnd + blank.length);
            if (next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + name + "\"")) {
                Part part = new Part();
                int f = headers.indexOf("filename=\"");
                if (f >= 0) part.filename = headers.substring(f + 10, headers.indexOf('"', f + 10));
                // The part's content ends with the line break before the next delimiter.
                part.bytes = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
                return part;
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
