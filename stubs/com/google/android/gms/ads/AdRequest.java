// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// no ad is ever loaded; every load reports "no fill" to its listener on the main thread.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.List;

/** A request with the key-value targeting that the app sets on it. */
public class AdRequest {
    protected final Bundle customTargeting;

    protected AdRequest(Bundle customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        protected final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.putString(key, String.join(",", values));
            return this;
        }

        public AdRequest build() {
            return new AdRequest(customTargeting);
        }
    }
}
