// Stands in for Google Analytics for Android (com.google.android.gms:play-services-analytics), which
// is not served: trackers accept hits and send nothing.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        fields.put("&ti", transactionId);
        return this;
    }

    public Map<String, String> fields() {
        return fields;
    }
}
