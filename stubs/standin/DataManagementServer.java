// Stands in for the server of the data-management SDK (com/ralsalix, the addresses of its Config),
// an ad audience service: it answers the state, event, config and report requests in the form the
// SDK reads, with no audiences (no events, no definitions), and keeps nothing.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class DataManagementServer implements StandIn.Handler {

    @Override
    public StandIn.Response answer(StandIn.Request request) {
        String path = request.path;
        if (path.equals("/rest/api/v1/state") || request.method.equals("POST") && path.equals("/rest/api/v1/events")) {
            String userId = request.param("dmpid");
            JsonObject state = new JsonObject();
            state.addProperty("userId", userId != null ? userId : UUID.randomUUID().toString());
            state.addProperty("lastModifiedTimestamp", System.currentTimeMillis());
            state.addProperty("action", "MERGE");
            state.add("events", new JsonArray());
            state.add("definitions", new JsonArray());
            state.add("deletedDefinitionIds", new JsonArray());
            return StandIn.Response.json(state.toString());
        }
        if (request.method.equals("GET") && path.matches("/tags/[^/]+/config")) {
            JsonObject monitoring = new JsonObject();
            monitoring.addProperty("enabled", false);
            monitoring.addProperty("verboseMode", "ERRORS");
            JsonObject config = new JsonObject();
            config.add("providerMonitoring", monitoring);
            config.add("providerExclusions", new JsonArray());
            return StandIn.Response.json(config.toString());
        }
        if (request.method.equals("POST") && path.equals("/rest/api/v1/report-error")) {
            return StandIn.Response.json("{}");
        }
        return null;
    }
}
