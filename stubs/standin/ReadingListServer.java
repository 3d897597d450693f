// Stands in for the site's reading-list service: the list page (www.newsdesk.example/account/reading-list),
// the siteUser actions that add and remove an article and set or cancel its reminder
// (example.com/site/srv/siteUser and www.newsdesk.example/srv/siteUser, the action and its values in the
// query or a form body) and the ids of the list (siteUser?action=getArticleIds, also on www.biznews.example).
// Each user's list is kept in memory, the newest first; the user is the userId value, else the userId
// in the sso_token cookie (Base64 of JSON). The list's items are the data folder's articles, found by id
// in its feeds, with the section of their link as category.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

final class ReadingListServer implements StandIn.Handler {

    private static final String[] ITEM_KEYS = {"id", "title", "link", "canonicalLink", "image", "author", "type", "cost", "exclusive"};

    private final Map<String, Set<String>> lists = new HashMap<>();
    private final Map<String, Set<String>> alerts = new HashMap<>();

    @Override
    public synchronized StandIn.Response answer(StandIn.Request request) throws Exception {
        String user = value(request, "userId");
        if (user == null || user.isEmpty()) user = user(request);
        if (user == null) return new StandIn.Response(401, "application/json; charset=utf-8", "{\"status\":\"no user\"}".getBytes(StandardCharsets.UTF_8));
        Set<String> list = lists.computeIfAbsent(user, u -> new LinkedHashSet<>());
        Set<String> alerted = alerts.computeIfAbsent(user, u -> new HashSet<>());
        if (request.path.startsWith("/account/reading-list")) return StandIn.Response.json(page(request.data, list, alerted).toString());
        String action = value(request, "action");
        String articleId = value(request, "articleId");
        if ("getArticleIds".equals(action)) {
            JsonObject ids = new JsonObject();
            JsonArray values = new JsonArray();
            list.forEach(values::add);
            ids.add("readingListIds", values);
            ids.addProperty("status", "ok");
            return StandIn.Response.json(ids.toString());
        }
        if (action == null || articleId == null) return null;
        switch (action) {
            case "addArticle": list.add(articleId); break;
            case "removeArticle": list.remove(articleId); alerted.remove(articleId); break;
            case "createAlert": alerted.add(articleId); break;
            case "cancelAlert": case "removeAlert": alerted.remove(articleId); break;
            default: return null;
        }
        return StandIn.Response.json("{\"status\":\"ok\"}");
    }

    /** The user of the sso_token cookie (Base64 of JSON holding userId), or null. */
    static String user(StandIn.Request request) {
        String token = request.cookie("sso_token");
        if (token == null || token.isEmpty()) return null;
        JsonElement userId = JsonParser.parseString(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8)).getAsJsonObject().get("userId");
        return userId == null || userId.isJsonNull() ? null : userId.getAsString();
    }

    /** A value of the query, else of the form body. */
    private static String value(StandIn.Request request, String name) {
        String value = request.param(name);
        if (value != null) return value;
        for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
        }
        return null;
    }

    /** {"main": [{"title", "categories": [{label, value}], "items": [...]}]}, the newest first. */
    private static JsonObject page(File data, Set<String> list, Set<String> alerted) throws Exception {
        List<String> ids = new ArrayList<>(list);
        Collections.reverse(ids);
        Map<String, String> categories = new LinkedHashMap<>();
        JsonArray items = new JsonArray();
        for (String id : ids) {
            JsonObject article = article(data, id);
            if (article == null) continue;
            JsonObject item = new JsonObject();
            for (String key : ITEM_KEYS) {
                if (article.has(key)) item.add(key, article.get(key));
            }
            URI link = URI.create(article.get("link").getAsString());
            if (!item.has("canonicalLink")) item.addProperty("canonicalLink", link.toString());
            String section = link.getPath().split("/")[1];
            categories.putIfAbsent(section, label(data, link.getHost(), section));
            item.addProperty("category", section);
            item.addProperty("alert", alerted.contains(id));
            items.add(item);
        }
        JsonArray chips = new JsonArray();
        categories.forEach((value, label) -> {
            JsonObject chip = new JsonObject();
            chip.addProperty("label", label);
            chip.addProperty("value", value);
            chips.add(chip);
        });
        JsonObject main = new JsonObject();
        main.addProperty("title", "Reading list");
        main.add("categories", chips);
        main.add("items", items);
        JsonArray mains = new JsonArray();
        mains.add(main);
        JsonObject page = new JsonObject();
        page.add("main", mains);
        return page;
    }

    /** The first object with this id, a title and a link in the data folder's JSON files, or null. */
    private static JsonObject article(File data, String id) throws Exception {
        try (Stream<Path> files = Files.walk(data.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
                if (!text.startsWith("{") && !text.startsWith("[")) continue;
                JsonObject found = find(JsonParser.parseString(text), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject find(JsonElement json, String id) {
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                JsonObject found = find(element, id);
                if (found != null) return found;
            }
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("id") && object.get("id").isJsonPrimitive() && id.equals(object.get("id").getAsString()) && object.has("title") && object.has("link")) return object;
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonObject found = find(entry.getValue(), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The title of the section's feed (<host>/<section>/index.json, its first list), else the section's name. */
    private static String label(File data, String host, String section) throws Exception {
        File feed = StandIn.file(data, host, "/" + section + "/");
        if (feed == null) return section;
        JsonArray main = JsonParser.parseString(new String(Files.readAllBytes(feed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("main");
        return main != null && main.size() > 0 && main.get(0).getAsJsonObject().has("title") ? main.get(0).getAsJsonObject().get("title").getAsString() : section;
    }
}
