// Stands in for the sign-in services (SSO) of both versions: the e-mail check before login
// (user-info/graphql?getUserByMail), the password login (ms-sso/extendedLogin), the user info at
// start and resume (ms-sso/getUserInfo, ms-sso/getTicket) and the purchase service's subscription
// call (ms-purchase/appSubscription). Not a rebuild: a user listed in the data folder's users.json
// with the right password is logged in, anyone else is refused; the tickets it gives are kept in
// memory; nobody has paid (no products, no subscription).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SignInServer implements StandIn.Handler {
    /** The ticket given to each user id. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();

    @Override
    public StandIn.Response answer(StandIn.Request request) throws Exception {
        String path = request.path;
        if (!request.method.equals("POST") || !path.matches(".*/(user-info/graphql|ms-sso/(extendedLogin|getUserInfo|getTicket)/?|ms-purchase/appSubscription)")) return null;
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (path.endsWith("/user-info/graphql")) {
            JsonObject user = find(request.data, "userMail", body.getAsJsonObject("variables").get("email").getAsString());
            JsonObject data = new JsonObject();
            data.add("user", user == null ? null : preLogin(user));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return StandIn.Response.json(answer.toString());
        }
        if (path.matches(".*/ms-sso/extendedLogin/?")) {
            JsonObject user = find(request.data, "userMail", body.get("userName").getAsString());
            if (user == null || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
                return StandIn.Response.json("{\"login-status\": false, \"success\": false, \"message\": [\"Wrong email or password\"], \"user\": {\"abuse\": {\"code\": 5, \"status\": false}}}");
            }
            return login(user, ticket(user));
        }
        if (path.matches(".*/ms-sso/getUserInfo/?")) {
            JsonObject user = find(request.data, "userId", body.get("userId").getAsString());
            if (user == null) return StandIn.Response.json("{\"login-status\": false, \"message\": \"No such user\"}");
            // A ticket that this server did not give is not sent back, so the app asks for one
            String ticket = ticket(user);
            return login(user, body.has("ticket") && ticket.equals(body.get("ticket").getAsString()) ? ticket : "");
        }
        if (path.matches(".*/ms-sso/getTicket/?")) {
            JsonObject user = find(request.data, "userId", body.get("userId").getAsString());
            if (user == null || !user.get("userMail").getAsString().equalsIgnoreCase(body.get("mail").getAsString())) {
                return StandIn.Response.json("{\"success\": \"false\", \"msg\": \"No such user\"}");
            }
            return StandIn.Response.json("{\"success\": \"true\", \"ticket\": \"" + ticket(user) + "\"}");
        }
        // ms-purchase/appSubscription
        return StandIn.Response.json("{\"success\": false, \"msg\": \"No subscription\", \"responseMessageDetails\": null}");
    }

    /** The data folder's users.json: its users, and the brokers and consultants that AgentServer and ConsultantsServer read. */
    static JsonObject users(File data) throws Exception {
        File file = new File(data, "users.json");
        return JsonParser.parseString(file.isFile() ? Files.readString(file.toPath()) : "{\"users\": [], \"brokers\": [], \"consultants\": []}").getAsJsonObject();
    }

    /** The user of users.json whose field has this value (e-mail addresses in any case), or null. */
    static JsonObject find(File data, String field, String value) throws Exception {
        for (JsonElement user : users(data).getAsJsonArray("users")) {
            JsonElement own = user.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equalsIgnoreCase(value)) return user.getAsJsonObject();
        }
        return null;
    }

    private String ticket(JsonObject user) {
        return tickets.computeIfAbsent(user.get("userId").getAsString(), id -> UUID.randomUUID().toString());
    }

    /** What the e-mail check tells of a user: the phone is connected when the user has one. */
    private static JsonObject preLogin(JsonObject user) {
        String phone = user.has("mobilePhone") ? user.get("mobilePhone").getAsString() : "";
        JsonObject status = new JsonObject();
        status.addProperty("isMailValidated", true);
        status.addProperty("isMobileValidated", !phone.isEmpty());
        status.addProperty("isPhoneEmailConn", !phone.isEmpty());
        status.addProperty("miniRegStatus", false);
        JsonObject info = new JsonObject();
        info.addProperty("ssoId", user.get("userId").getAsString());
        info.addProperty("mobilePhone", phone);
        info.addProperty("isPaying", false);
        info.addProperty("termsCheck", true);
        info.add("userStatus", status);
        return info;
    }

    /** A login answer with the user's fields (less the password), the ticket, and no products. */
    private static StandIn.Response login(JsonObject listed, String ticket) {
        JsonObject user = listed.deepCopy();
        user.remove("password");
        user.addProperty("ticket", ticket);
        user.addProperty("antiAbuseToken", "aat-" + user.get("userId").getAsString());
        user.add("products", new JsonArray());
        JsonObject abuse = new JsonObject();
        abuse.addProperty("code", 0);
        abuse.addProperty("status", false);
        user.add("abuse", abuse);
        JsonObject answer = new JsonObject();
        answer.addProperty("login-status", true);
        answer.addProperty("success", true);
        answer.add("user", user);
        return StandIn.Response.json(answer.toString());
    }
}
