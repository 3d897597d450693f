/*
 * Stand-in for the data-management server (an ad audience service that is not reachable here).
 * It answers each request locally, in the form the SDK reads, with no audiences: no events, no
 * definitions. Nothing is sent over the network.
 */
package com.ralsalix.android.api;

import android.net.Uri;

import com.ralsalix.android.Config;
import com.ralsalix.android.storage.database.EDatabaseAction;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;
import java.util.regex.Pattern;

final class DMPServerStandIn {

    static JsonElement answer(String method, Uri uri, JsonElement body) throws IOException {
        String path = uri.buildUpon().clearQuery().build().toString();
        String[] config = Config.configRequestUrl.split(":providerId");
        if (path.equals(Config.stateRequestUrl) || (method.equals("POST") && path.equals(Config.eventRequestUrl))) {
            String userId = uri.getQueryParameter("dmpid");
            JsonObject state = new JsonObject();
            state.addProperty("userId", userId != null ? userId : UUID.randomUUID().toString());
            state.addProperty("lastModifiedTimestamp", System.currentTimeMillis());
            state.addProperty("action", EDatabaseAction.MERGE.name());
            state.add("events", new JsonArray());
            state.add("definitions", new JsonArray());
            state.add("deletedDefinitionIds", new JsonArray());
            return state;
        }
        if (method.equals("GET") && path.matches(Pattern.quote(config[0]) + "[^/]+" + Pattern.quote(config[1]))) {
            JsonObject monitoring = new JsonObject();
            monitoring.addProperty("enabled", false);
            monitoring.addProperty("verboseMode", "ERRORS");
            JsonObject response = new JsonObject();
            response.add("providerMonitoring", monitoring);
            response.add("providerExclusions", new JsonArray());
            return response;
        }
        if (method.equals("POST") && path.equals(Config.monitoringRequestUrl)) {
            return new JsonObject();
        }
        throw new IOException("404 Not Found: " + method + " " + path);
    }
}
