// Stands in for the site's gift-article service. generate-token
// (www.news-site.example/api-gateway/v1/personalization/gifts/generate-token, older
// services.news-site.example/personalization/gifts/generate-token) gives the user of the sso_token
// cookie one token an article: "ok" with a new token, "exist" with the same token for an article the
// user gifted before, "exceeded" once the user has gifted LIMIT articles. example.com/check-gift-token
// (p1 the token, p2 the article id) answers "valid" for a token it gave for that article, else "invalid".
// Kept in memory.
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class GiftServer implements StandIn.Handler {

    /** Articles a user may gift. */
    static final int LIMIT = 3;

    /** Each user's tokens by article id. */
    private final Map<String, Map<String, String>> tokens = new HashMap<>();

    @Override
    public synchronized StandIn.Response answer(StandIn.Request request) {
        JsonObject answer = new JsonObject();
        if (request.path.equals("/check-gift-token")) {
            String token = request.param("p1");
            boolean valid = token != null && tokens.values().stream().anyMatch(gifts -> token.equals(gifts.get(request.param("p2"))));
            answer.addProperty("status", valid ? "valid" : "invalid");
            return StandIn.Response.json(answer.toString());
        }
        String user = ReadingListServer.user(request);
        String articleId = request.param("articleId");
        if (user == null || articleId == null) return new StandIn.Response(401, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
        Map<String, String> gifts = tokens.computeIfAbsent(user, u -> new HashMap<>());
        if (gifts.containsKey(articleId)) {
            answer.addProperty("status", "exist");
        } else if (gifts.size() >= LIMIT) {
            answer.addProperty("status", "exceeded");
            return StandIn.Response.json(answer.toString());
        } else {
            gifts.put(articleId, UUID.randomUUID().toString());
            answer.addProperty("status", "ok");
        }
        answer.addProperty("token", gifts.get(articleId));
        return StandIn.Response.json(answer.toString());
    }
}
