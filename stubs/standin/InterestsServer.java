// Stands in for the site's For Me interests: www.news-site.example/srv/siteUser with action
// getInterests, checkInterest, addInterest or removeInterest and the interest's id as interestId
// (an author's as authorId). The interests on offer are the data folder's
// www.news-site.example/srv/interests.json ({"generalInterests": [...], "authorInterests": [...]},
// each {name, type, image, contentId}); what each user follows, by the Cookie's sso_token or else
// its anonymousId, is kept in memory. Every answer holds the offer with each interest's "follow",
// the user's own as "userInterests", and "exist": whether the user follows the id asked about.
// Other actions are left to the folder's files.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class InterestsServer implements StandIn.Handler {

    private final Map<String, Set<String>> followed = new ConcurrentHashMap<>();

    @Override
    public StandIn.Response answer(StandIn.Request request) throws IOException {
        String action = request.param("action");
        if (action == null || !action.equals("getInterests") && !action.endsWith("Interest")) return null;
        Set<String> follows = followed.computeIfAbsent(user(request), user -> ConcurrentHashMap.newKeySet());
        String id = request.param("interestId") != null ? request.param("interestId") : request.param("authorId");
        if (action.equals("addInterest")) follows.add(id);
        if (action.equals("removeInterest")) follows.remove(id);

        File offered = StandIn.file(request.data, request.host, "/srv/interests.json");
        JsonObject answer = offered == null ? new JsonObject()
                : JsonParser.parseString(new String(Files.readAllBytes(offered.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray own = new JsonArray();
        for (String list : new String[] {"generalInterests", "authorInterests"}) {
            if (!answer.has(list)) continue;
            for (JsonElement interest : answer.getAsJsonArray(list)) {
                boolean follow = follows.contains(interest.getAsJsonObject().get("contentId").getAsString());
                interest.getAsJsonObject().addProperty("follow", follow);
                if (follow) own.add(interest);
            }
        }
        answer.add("userInterests", own);
        answer.addProperty("status", "ok");
        answer.addProperty("exist", id != null && follows.contains(id));
        return StandIn.Response.json(answer.toString());
    }

    /** The user of a request: the Cookie's sso_token, else its anonymousId. */
    private static String user(StandIn.Request request) {
        String cookie = request.headers.getOrDefault("cookie", "");
        Matcher token = Pattern.compile("sso_token=([^;]+)").matcher(cookie);
        Matcher anonymous = Pattern.compile("anonymousId=([^;]+)").matcher(cookie);
        return token.find() ? token.group(1) : anonymous.find() ? anonymous.group(1) : "";
    }
}
