// Stands in for the OneTrust consent SDK (com.onetrust.cmp:native-sdk), which is not served: there
// is no consent server here, so starting the SDK reports a failure to its callback.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
