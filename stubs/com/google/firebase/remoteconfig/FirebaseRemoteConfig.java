// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served:
// there is no server to fetch from, so a fetch fails and the values are the defaults set here
// ("" for a key with none, as the SDK gives).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new FirebaseRemoteConfigException("No remote config server to fetch from."));
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException("No remote config server to fetch from."));
    }

    /** Nothing was fetched, so nothing new becomes active. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
