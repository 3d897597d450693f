// Stands in for the server of the data-management SDK (com/ralsalix, the addresses of its Config),
// an ad audience service: it answers the state, event, config and report requests in the form the
// SDK reads, and keeps nothing. The state and event answers carry the audiences (definitions) and the
// user's events that the data folder's state, event.analytics.example/rest/api/v1/state, holds (as
// the SDK reads them: {"definitions": [...], "events": [...]}); none when it holds none.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

final class DataManagementServer implements StandIn.Handler {

    @Override
    public StandIn.Response answer(StandIn.Request request) throws Exception {
        String path = request.path;
        if (path.equals("/rest/api/v1/state") || request.method.equals("POST") && path.equals("/rest/api/v1/events")) {
            String userId = request.param("dmpid");
            File held = StandIn.file(request.data, request.host, "/rest/api/v1/state");
            JsonObject state = held == null ? new JsonObject()
                    : JsonParser.parseString(new String(Files.readAllBytes(held.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            state.addProperty("userId", userId != null ? userId : UUID.randomUUID().toString());
            state.addProperty("lastModifiedTimestamp", System.currentTimeMillis());
            state.addProperty("action", "MERGE");
            for (String list : new String[] {"events", "definitions", "deletedDefinitionIds"}) {
                if (!state.has(list)) state.add(list, new JsonArray());
            }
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
