// Stands in for the site search: the search service that both versions ask (heyday.io, POST
// /search/s/ for the results and /search/c/ for the suggestions, the query as the body's "q") and
// the older version's search page (example.com/search?text=<query>, answered as a section feed whose
// list key is "main"). The articles are the objects with an id, a title and a link in the data
// folder's JSON files (feeds, author pages); a hit is one whose title or page text (the folder's
// file of its link) holds the query, in any case. Suggestions are the hits' titles that hold it and
// the authors (JSON files with a name and "authorArticles", e.g. www.news-portal.example/ty-writer/<id>)
// whose name holds it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

final class SearchServer implements StandIn.Handler {

    @Override
    public StandIn.Response answer(StandIn.Request request) throws IOException {
        boolean older = request.host.equals("example.com");
        if (older ? !request.path.equals("/search") : !request.method.equals("POST")) return null;
        String query = older ? request.param("text")
                : JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject().get("q").getAsString();
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);

        Map<String, JsonElement> documents = documents(request.data);
        Map<String, JsonObject> articles = new LinkedHashMap<>();
        documents.values().forEach(document -> collectArticles(document, articles));
        JsonArray hits = new JsonArray();
        for (JsonObject article : articles.values()) {
            if (text(article, "title").contains(needle) || pageText(request.data, article.get("link").getAsString()).contains(needle)) hits.add(article);
        }

        JsonObject answer = new JsonObject();
        if (older) {
            JsonArray lists = new JsonArray();
            if (hits.size() > 0) {
                JsonObject list = new JsonObject();
                list.addProperty("title", query);
                list.add("items", hits);
                lists.add(list);
            }
            answer.add("main", lists);
        } else if (request.path.endsWith("/s/")) {
            JsonArray results = new JsonArray();
            for (JsonElement hit : hits) {
                JsonObject article = hit.getAsJsonObject();
                JsonObject result = new JsonObject();
                result.add("url", article.get("link"));
                result.add("title", article.get("title"));
                result.add("description", article.get("subtitle"));
                result.add("publicUrl", article.get("link"));
                result.add("img", article.get("image"));
                result.add("author", article.get("author"));
                results.add(wrapped(result));
            }
            answer.add("r", results);
        } else {
            JsonArray terms = new JsonArray();
            for (JsonElement hit : hits) {
                if (text(hit.getAsJsonObject(), "title").contains(needle)) terms.add(hit.getAsJsonObject().get("title"));
            }
            JsonArray authors = new JsonArray();
            for (Map.Entry<String, JsonElement> document : documents.entrySet()) {
                JsonElement author = document.getValue();
                if (author.isJsonObject() && author.getAsJsonObject().has("authorArticles") && text(author.getAsJsonObject(), "name").contains(needle)) {
                    JsonObject result = new JsonObject();
                    result.addProperty("url", document.getKey().substring(document.getKey().indexOf('/')));
                    result.add("title", author.getAsJsonObject().get("name"));
                    result.addProperty("publicUrl", "https://" + document.getKey());
                    result.add("img", author.getAsJsonObject().get("imagePath"));
                    authors.add(wrapped(result));
                }
            }
            answer.add("r", terms);
            answer.add("n", authors);
        }
        return StandIn.Response.json(answer.toString());
    }

    /** The folder's JSON files, by their path under it ("host/path"), in the order of their paths. */
    private static Map<String, JsonElement> documents(File data) throws IOException {
        Map<String, JsonElement> documents = new TreeMap<>();
        try (Stream<Path> files = Files.walk(data.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
                if (!text.startsWith("{") && !text.startsWith("[")) continue;
                try {
                    documents.put(data.toPath().relativize(file).toString().replace(File.separatorChar, '/'), JsonParser.parseString(text));
                } catch (JsonParseException notJson) {
                }
            }
        }
        return documents;
    }

    /** Adds the articles in a JSON value, the first of each id, to articles. */
    private static void collectArticles(JsonElement value, Map<String, JsonObject> articles) {
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(element -> collectArticles(element, articles));
        } else if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (object.has("id") && object.has("title") && object.has("link")) articles.putIfAbsent(object.get("id").getAsString(), object);
            object.entrySet().forEach(entry -> collectArticles(entry.getValue(), articles));
        }
    }

    /** The text of an article's page in the folder, without its tags, in lower case; "" when the folder has none. */
    private static String pageText(File data, String link) throws IOException {
        URI uri = URI.create(link);
        File page = uri.getHost() == null ? null : StandIn.file(data, uri.getHost(), uri.getPath());
        return page == null ? "" : new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().toLowerCase(Locale.ROOT);
    }

    private static JsonObject wrapped(JsonObject result) {
        JsonObject hit = new JsonObject();
        hit.add("pd", result);
        return hit;
    }
}
