/*
 * Part of the server stand-in (see StubServer): contact us (the about-us answer), the rules page
 * and the app file the update prompt downloads.
 */
package stub;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ContactRoutes {
    private static final String BASE = "{base}";

    static void register(StubServer server) {
        // Social networks (with their extra accounts) and the ways to reach the company, from the
        // data file.
        server.route("GET", "about-us", request -> {
            JsonObject o = new JsonObject();
            o.add("about_us", server.data.get("about_us"));
            return StubServer.Reply.json(200, o);
        });

        // The rules page the drawer opens (the API URL + "rules"): the rules' text from the data file.
        server.route("GET", "rules", request -> new StubServer.Reply(200, "text/html; charset=utf-8",
                ("<html><body dir=\"rtl\">" + server.data.get("rules").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8)));

        // The app file at the settings' new_app_url: an app archive (a zip) holding the settings'
        // version. It is not signed, so the app's signature check turns it down.
        String appUrl = server.data.getAsJsonObject("settings").getAsJsonObject("settings")
                .getAsJsonObject("general").get("new_app_url").getAsString();
        if (appUrl.startsWith(BASE))
            server.route("GET", appUrl.substring(BASE.length()), request ->
                    new StubServer.Reply(200, "application/vnd.android.package-archive", appFile(server)));
    }

    private static byte[] appFile(StubServer server) throws IOException {
        String version = server.data.getAsJsonObject("settings").getAsJsonObject("settings")
                .getAsJsonObject("general").get("version_android").getAsString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
