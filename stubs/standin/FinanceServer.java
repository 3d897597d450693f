// Stands in for the finance data service, a GraphQL server that the app posts its queries to (the
// finance tables at example.com/finance-main, their graphs at example.com/finance-graph-main, the
// stock quotes at graphql-server.example). It is no GraphQL engine: it reads only the variables
// that the app sends (a<i>_count, a<i>_filters, a<i>_assetsId; assetIds; assetId) and answers each
// alias from the data folder's one finance table, graphql-server.example/assets.json:
// {"assets": [{"id", "name", "type", "value", "changePercentage", ..., "sections": [the table
// sections it is listed in], "graphs": {range: SVG text}}]}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FinanceServer implements StandIn.Handler {

    private static final Pattern ALIAS = Pattern.compile("(a\\d+)_(filters|assetsId)");

    @Override
    public StandIn.Response answer(StandIn.Request request) throws Exception {
        File file = StandIn.file(request.data, "graphql-server.example", "/assets.json");
        if (!request.method.equals("POST") || file == null) return null;
        JsonArray assets = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().getAsJsonArray("assets");
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = new JsonObject();
        if (body.has("assetId")) {
            // A graph request: the asset's graphs by range
            for (JsonElement asset : assets) {
                JsonObject fields = asset.getAsJsonObject();
                if (fields.get("id").getAsString().equals(body.get("assetId").getAsString()) && fields.has("graphs")) data = fields.getAsJsonObject("graphs");
            }
        } else if (body.getAsJsonObject("variables").has("assetIds")) {
            // StockAssetsServerQuery
            data.add("assets", byIds(assets, body.getAsJsonObject("variables").get("assetIds")));
        } else {
            // GraphTable: a list of a section's assets for a<i>_filters, the assets themselves for a<i>_assetsId
            JsonObject variables = body.getAsJsonObject("variables");
            for (Map.Entry<String, JsonElement> variable : variables.entrySet()) {
                Matcher alias = ALIAS.matcher(variable.getKey());
                if (!alias.matches()) continue;
                if (alias.group(2).equals("assetsId")) {
                    data.add(alias.group(1), byIds(assets, variable.getValue()));
                    continue;
                }
                String section = variable.getValue().getAsJsonArray().get(0).getAsJsonObject().get("section").getAsString();
                int count = variables.has(alias.group(1) + "_count") ? variables.get(alias.group(1) + "_count").getAsInt() : Integer.MAX_VALUE;
                JsonArray list = new JsonArray();
                for (JsonElement asset : assets) {
                    JsonArray sections = asset.getAsJsonObject().getAsJsonArray("sections");
                    if (list.size() < count && sections != null && sections.contains(new JsonPrimitive(section))) list.add(plain(asset));
                }
                JsonObject assetsList = new JsonObject();
                assetsList.add("assets", list);
                data.add(alias.group(1), assetsList);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return StandIn.Response.json(answer.toString());
    }

    /** The table's assets whose id is ids, or one of ids (a string, a number or an array of them), as the service answers them. */
    private static JsonArray byIds(JsonArray assets, JsonElement ids) {
        JsonArray wanted = ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
        if (!ids.isJsonArray()) wanted.add(ids);
        JsonArray found = new JsonArray();
        for (JsonElement asset : assets) {
            for (JsonElement id : wanted) {
                if (asset.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) found.add(plain(asset));
            }
        }
        return found;
    }

    /** An asset as the service answers it: without the table's "sections" and "graphs". */
    private static JsonObject plain(JsonElement asset) {
        // Every field of the asset but these two is returned, whatever the query selects, where a
        // GraphQL server answers only the fields the query selects.
        JsonObject copy = asset.getAsJsonObject().deepCopy();
        copy.remove("sections");
        copy.remove("graphs");
        return copy;
    }
}
