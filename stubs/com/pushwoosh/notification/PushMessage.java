// Stands in for the Pushwoosh SDK (com.pushwoosh:pushwoosh), which is not served: there is no push
// service here, so registering gets no token and no push arrives.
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
        return json;
    }
}
