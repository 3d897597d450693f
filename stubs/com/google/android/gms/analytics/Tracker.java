// Stands in for Google Analytics for Android (com.google.android.gms:play-services-analytics), which
// is not served: trackers accept hits and send nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
