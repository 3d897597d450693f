// Stands in for the Pushwoosh SDK (com.pushwoosh:pushwoosh), which is not served: there is no push
// service here, so registering gets no token and no push arrives.
package com.pushwoosh;

import com.pushwoosh.tags.TagsBundle;

import java.util.UUID;

public class Pushwoosh {
    private static Pushwoosh instance;

    /**
     * Changes every process start; the SDK's hwid stays per install.
     */
    private final String hwid = UUID.randomUUID().toString();

    private Pushwoosh() {
    }

    public static synchronized Pushwoosh getInstance() {
        if (instance == null) instance = new Pushwoosh();
        return instance;
    }

    /** This install's id as the push service would know it. */
    public String getHwid() {
        return hwid;
    }

    /** Null: no push service gave this device a token. */
    public String getPushToken() {
        return null;
    }

    /** Tags go to the push service with the registration; there is none here. */
    public void setTags(TagsBundle tags) {
    }

    public void registerForPushNotifications() {
    }

    public void unregisterForPushNotifications() {
    }
}
