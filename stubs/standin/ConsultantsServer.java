// Stands in for the consultants' (advisors') login service of the older version: the login with
// phone and voucher (consultants_login_url) and the SMS code that verifies a phone
// (consultants_sms_generate_url, consultants_sms_validate_url). A voucher is valid when a
// consultant listed under "consultants" in the data folder's users.json has it; a phone is valid
// when a listed consultant has it or it was verified here by SMS; a phone has a site user (ssoId)
// when a listed user has it as mobilePhone. The codes are kept in memory and "sent" to standard
// output only.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ConsultantsServer implements StandIn.Handler {
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();

    @Override
    public StandIn.Response answer(StandIn.Request request) throws Exception {
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (request.path.equals("/consultants-login")) {
            String phone = digits(body.get("phone").getAsString());
            boolean phoneListed = false;
            boolean voucherValid = false;
            for (JsonElement consultant : SignInServer.users(request.data).getAsJsonArray("consultants")) {
                phoneListed |= digits(consultant.getAsJsonObject().get("phone").getAsString()).equals(phone);
                voucherValid |= consultant.getAsJsonObject().get("voucher").getAsString().equals(body.get("voucher").getAsString().trim());
            }
            JsonObject info = new JsonObject();
            info.addProperty("msg", voucherValid ? "ok" : "Unknown voucher");
            info.addProperty("phoneValid", phoneListed || verified.contains(phone));
            info.addProperty("phoneVoucherValid", voucherValid);
            info.addProperty("ssoId", SignInServer.find(request.data, "mobilePhone", phone) != null);
            JsonObject answer = new JsonObject();
            answer.add("info", info);
            return StandIn.Response.json(answer.toString());
        }
        String phone = digits(body.get("typeId").getAsString());
        if (request.path.equals("/consultants-sms-generate")) {
            String code = String.format("%05d", new SecureRandom().nextInt(100000));
            codes.put(phone, code);
            System.out.println("stand-in SMS to " + phone + ": " + code);
            return StandIn.Response.json("{\"success\": true}");
        }
        if (request.path.equals("/consultants-sms-validate")) {
            // With a code it checks the code; without one (connecting the phone to a user) it asks whether the phone was verified
            boolean success = body.has("code") ? body.get("code").getAsString().equals(codes.get(phone)) : verified.contains(phone);
            if (success) verified.add(phone);
            return StandIn.Response.json("{\"success\": " + success + "}");
        }
        return null;
    }

    private static String digits(String phone) {
        return phone.replaceAll("\\D", "");
    }
}
