// Stands in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served: it accepts its
// configuration and sends nothing.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    /**
     * Does nothing here, whereas the real SDK starts tracking with this configuration.
     */
    public static void initSdk(AdjustConfig config) {
    }
}
