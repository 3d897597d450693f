// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served:
// there is no server to fetch from, so a fetch fails and the values are the defaults set here
// ("" for a key with none, as the SDK gives).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
