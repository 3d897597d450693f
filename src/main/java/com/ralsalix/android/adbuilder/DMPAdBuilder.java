package com.ralsalix.android.adbuilder;

import android.content.Context;

import com.ralsalix.android.DataManagerProvider;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.List;

import static java.util.stream.Collectors.toList;

public class DMPAdBuilder extends DataManagerProvider {

    public DMPAdBuilder(Context context, String providerId, String label) {
        super(context, providerId, label);
    }

    /**
     * Adds the audiences the user matched at the last event to the ad request's targeting; with
     * none matched the builder is returned unchanged.
     */
    public AdManagerAdRequest.Builder addIDXAudiences(AdManagerAdRequest.Builder builder) {
        // Empty ids are dropped, so a list holding only empty strings leaves the request without
        // an "idx" key.
        List<String> audiences = getDefinitionIds().stream().filter(id -> !id.isEmpty()).collect(toList());
        if (!audiences.isEmpty()) {
            builder.addCustomTargeting("idx", audiences);
        }
        return builder;
    }
}
