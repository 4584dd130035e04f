/*
 * Part of the server stand-in (see StubServer): login by phone number, registration and logout.
 */
package stub;

import com.google.gson.JsonObject;

class LoginRoutes {
    /** A mobile number: 09 and nine more digits. */
    static boolean isPhone(String mobile) {
        return mobile != null && mobile.matches("09\\d{9}");
    }

    static void register(StubServer server) {
        // The phone is accepted when well formed; the user goes on to registration.
        server.route("POST", "store_number", request -> {
            if (!isPhone(request.param("mobile"))) {
                return StubServer.Reply.status(406, "شماره موبایل صحیح نیست");
            }
            return StubServer.Reply.status(201, "شماره موبایل ثبت شد");
        });

        // Creates or updates the user of that phone and opens a new session for them.
        server.route("POST", "update", request -> {
            String mobile = request.param("mobile");
            if (!isPhone(mobile)) {
                return StubServer.Reply.status(406, "شماره موبایل صحیح نیست");
            }
            // A referral names another user by their phone number.
            String referral = request.param("referral");
            if (referral != null && !referral.isEmpty()
                    && (referral.equals(mobile) || !server.users.containsKey(referral))) {
                return StubServer.Reply.status(203, "کد معرف معتبر نیست");
            }
            StubServer.User user = server.login(mobile);
            user.first_name = request.params.getOrDefault("first_name", "");
            user.last_name = request.params.getOrDefault("last_name", "");
            user.email = request.params.getOrDefault("email", "");
            user.city_id = request.intParam("city_id", 0);
            user.gender_id = request.intParam("gender_id", 0);
            JsonObject o = new JsonObject();
            o.add("data", user.toJson());
            o.addProperty("message", "ثبت نام انجام شد");
            return StubServer.Reply.json(200, o);
        });

        // Ends the session of the token's user.
        server.route("POST", "logout", request -> {
            // A session that is already gone is logged out too.
            StubServer.User user = server.userOf(request);
            if (user != null) user.api_token = null;
            return StubServer.Reply.status(201, "از حساب کاربری خارج شدید");
        });
    }
}
