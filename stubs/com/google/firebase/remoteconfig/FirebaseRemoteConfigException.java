// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served;
// see FirebaseRemoteConfig: a fetch reads the values from the local stand-in for the app's servers.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
