/*
 * Part of the server stand-in (see StubServer): the settings the app asks for at its start.
 */
package stub;

class CoreRoutes {
    static void register(StubServer server) {
        // Section order, feature switches and general settings, from the data file.
        server.route("GET", "settings", request -> StubServer.Reply.json(200, server.data.get("settings")));
    }
}
