// Stands in for the Pushwoosh SDK (com.pushwoosh:pushwoosh), which is not served: there is no push
// service here, so registering gets no token and no push arrives.
package com.pushwoosh.notification;

public class PushwooshNotificationSettings {
    private PushwooshNotificationSettings() {
    }

    /** Whether each push gets a notification of its own; no push arrives here to show. */
    public static void setMultiNotificationMode(boolean on) {
    }
}
