/*
 * Holds the fixed endpoints: three under the event API base address, plus a config address on the
 * back-office host with a :providerId placeholder that callers fill through a providerId
 * parameter.
 */
package com.ralsalix.android;

public class Config {
    private static final String baseUrl = "https://event.analytics.example/rest/api/v1";
    private static final String backofficeUrl = "https://mngr.analytics.example";

    public static final String eventRequestUrl = baseUrl + "/events";
    public static final String stateRequestUrl = baseUrl + "/state";
    public static final String monitoringRequestUrl = baseUrl + "/report-error";
    public static final String configRequestUrl = backofficeUrl + "/tags/:providerId/config";
}
