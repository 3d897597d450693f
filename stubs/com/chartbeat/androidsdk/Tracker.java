// Stands in for the Chartbeat SDK (com.chartbeat:chartbeat-android-sdk), which is not served: it
// accepts the tracker's set-up, views and interactions, and sends nothing.
package com.chartbeat.androidsdk;

import android.content.Context;

public final class Tracker {
    private Tracker() {
    }

    /**
     * Every call here records nothing, whereas the real tracker sends data.
     */
    public static void setupTracker(String accountId, String domain, Context context) {
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
    }

    public static void userInteracted() {
    }

    public static void stopTracker() {
    }
}
