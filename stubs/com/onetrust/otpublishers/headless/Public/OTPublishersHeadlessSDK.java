// Stands in for the OneTrust consent SDK (com.onetrust.cmp:native-sdk), which is not served: there
// is no consent server here, so starting the SDK reports a failure to its callback.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    public OTPublishersHeadlessSDK(Context context) {
    }

    /** The params argument stands for the SDK's OTSdkParams, which no caller sets. */
    public void startSDK(String domainUrl, String domainId, String languageCode, Object params,
            boolean loadOffline, final OTCallback callback) {
        final OTResponse response = new OTResponse("OTError", 1, "Consent data could not be downloaded from " + domainUrl, "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(response));
    }
}
