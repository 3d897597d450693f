// Stands in for the sign-in services (SSO) of both versions: the e-mail check before login
// (user-info/graphql?getUserByMail), the password login (ms-sso/extendedLogin), the user info at
// start and resume (ms-sso/getUserInfo, ms-sso/getTicket) and the purchase service's subscription
// call (ms-purchase/appSubscription), the register (ms-sso/register) and the SMS login (ms-otp/
// generateByMail, ms-sso/loginWMobile). Not a rebuild: a user listed in the data folder's users.json
// or registered here with the right password, or with the SMS code given for the hash, is logged in,
// anyone else is refused; an e-mail that has a user is not registered again; the registered users,
// codes and tickets are kept in memory, the codes "sent" to standard output only; nobody has paid
// (no products, no subscription).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SignInServer implements StandIn.Handler {
    /** The ticket given to each user id. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** The users registered here, as users.json lists its own. */
    private final JsonArray registered = new JsonArray();
    /** The e-mail and SMS code of each hash given. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    @Override
    public StandIn.Response answer(StandIn.Request request) throws Exception {
        String path = request.path;
        if (!request.method.equals("POST") || !path.matches(".*/(user-info/graphql|ms-sso/(extendedLogin|getUserInfo|getTicket|register|loginWMobile)/?|ms-otp/generateByMail|ms-purchase/appSubscription)")) return null;
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (path.endsWith("/user-info/graphql")) {
            JsonObject user = user(request.data, "userMail", body.getAsJsonObject("variables").get("email").getAsString());
            JsonObject data = new JsonObject();
            data.add("user", user == null ? null : preLogin(user));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return StandIn.Response.json(answer.toString());
        }
        if (path.matches(".*/ms-sso/extendedLogin/?")) {
            JsonObject user = user(request.data, "userMail", body.get("userName").getAsString());
            if (user == null || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
                return StandIn.Response.json("{\"login-status\": false, \"success\": false, \"message\": [\"Wrong email or password\"], \"user\": {\"abuse\": {\"code\": 5, \"status\": false}}}");
            }
            return StandIn.Response.json(login(user, ticket(user)).toString());
        }
        if (path.matches(".*/ms-sso/register/?")) {
            if (user(request.data, "userMail", body.get("userName").getAsString()) != null) {
                return StandIn.Response.json("{\"register-status\": false, \"success\": false, \"message\": \"This e-mail is already registered\"}");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", 2001 + registered.size());
            user.add("userMail", body.get("userName"));
            user.add("password", body.get("password"));
            user.add("firstName", body.get("firstName"));
            user.add("lastName", body.get("lastName"));
            user.addProperty("mobilePhone", body.get("mobilePrefix").getAsString() + body.get("mobileNumber").getAsString());
            user.addProperty("userType", "registered");
            registered.add(user);
            JsonObject answer = login(user, ticket(user));
            answer.addProperty("register-status", true);
            return StandIn.Response.json(answer.toString());
        }
        if (path.endsWith("/ms-otp/generateByMail")) {
            String mail = body.get("typeId").getAsString();
            JsonObject user = user(request.data, "userMail", mail);
            if (user == null || !user.has("mobilePhone")) return StandIn.Response.json("{\"success\": false, \"msg\": \"No phone for this e-mail\"}");
            String hash = UUID.randomUUID().toString();
            String code = String.format("%05d", new SecureRandom().nextInt(100000));
            codes.put(hash, mail + " " + code);
            System.out.println("stand-in SMS to " + user.get("mobilePhone").getAsString() + " for " + mail + ": " + code);
            return StandIn.Response.json("{\"success\": true, \"hash\": \"" + hash + "\"}");
        }
        if (path.matches(".*/ms-sso/loginWMobile/?")) {
            // A code is good once, for the hash and e-mail it was given with
            JsonObject user = user(request.data, "userMail", body.get("email").getAsString());
            if (user == null || !codes.remove(body.get("id").getAsString(), body.get("email").getAsString() + " " + body.get("otp").getAsString())) {
                return StandIn.Response.json("{\"login-status\": false, \"success\": false, \"message\": [\"Wrong SMS code\"], \"user\": {\"abuse\": {\"code\": 5, \"status\": false}}}");
            }
            return StandIn.Response.json(login(user, ticket(user)).toString());
        }
        if (path.matches(".*/ms-sso/getUserInfo/?")) {
            JsonObject user = user(request.data, "userId", body.get("userId").getAsString());
            if (user == null) return StandIn.Response.json("{\"login-status\": false, \"message\": \"No such user\"}");
            // A ticket that this server did not give is not sent back, so the app asks for one
            String ticket = ticket(user);
            return StandIn.Response.json(login(user, body.has("ticket") && ticket.equals(body.get("ticket").getAsString()) ? ticket : "").toString());
        }
        if (path.matches(".*/ms-sso/getTicket/?")) {
            JsonObject user = user(request.data, "userId", body.get("userId").getAsString());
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

    /** The user of users.json, else the one registered here, whose field has this value; or null. */
    private JsonObject user(File data, String field, String value) throws Exception {
        JsonObject user = find(data, field, value);
        for (JsonElement own : registered) {
            if (user == null && own.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) user = own.getAsJsonObject();
        }
        return user;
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
    private static JsonObject login(JsonObject listed, String ticket) {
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
        return answer;
    }
}
