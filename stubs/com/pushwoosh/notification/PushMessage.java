// Stands in for the Pushwoosh SDK (com.pushwoosh:pushwoosh), which is not served: a push's payload as
// the push service sends it, and as JSON with its custom data ("u") under "userdata".
package com.pushwoosh.notification;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** A push's payload, read under the keys the push service sends them. */
public class PushMessage {
    private final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data;
    }

    public String getMessage() {
        return data.getString("title");
    }

    public String getHeader() {
        return data.getString("header");
    }

    public String getTicker() {
        return getMessage();
    }

    public String getCustomData() {
        return data.getString("u");
    }

    public String getLargeIconUrl() {
        return data.getString("ci");
    }

    public String getSound() {
        return data.getString("s");
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (String key : data.keySet()) {
            try {
                json.put(key, data.get(key));
            } catch (JSONException ignored) {
            }
        }
        try {
            if (getCustomData() != null) json.put("userdata", new JSONObject(getCustomData()));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
