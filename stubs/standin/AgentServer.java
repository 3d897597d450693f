// Stands in for the agent services: the partner's broker verification (Sabres-AgentsServices
// Agent?brokerid=), which verifies a broker id listed under "brokers" in the data folder's
// users.json and no other, and the SSO's calls that follow it: the mail about an agent who was not
// verified (ms-sso/sendMailErrorForAgent), which is accepted and sent nowhere, and the SMS code
// (ms-otp/generate), which is answered with a new hash and sent nowhere.
package standin;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.UUID;

final class AgentServer implements StandIn.Handler {

    @Override
    public StandIn.Response answer(StandIn.Request request) throws Exception {
        if (request.path.endsWith("/api/v1/Agent")) {
            return StandIn.Response.json(listed(request.data, request.param("brokerid"))
                    ? "{\"StatusCode\": 200, \"Data\": {\"isVerify\": true}}"
                    : "{\"StatusCode\": 204, \"Data\": {\"isVerify\": false}}");
        }
        if (request.path.endsWith("/ms-sso/sendMailErrorForAgent")) {
            return StandIn.Response.json("{\"status\": \"ok\", \"success\": true}");
        }
        if (request.path.endsWith("/ms-otp/generate")) {
            return StandIn.Response.json("{\"success\": true, \"hash\": \"" + UUID.randomUUID() + "\"}");
        }
        return null;
    }

    private static boolean listed(File data, String brokerId) throws Exception {
        for (JsonElement broker : SignInServer.users(data).getAsJsonArray("brokers")) {
            if (broker.getAsString().equals(brokerId)) return true;
        }
        return false;
    }
}
