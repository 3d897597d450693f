// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served.
// A fetch reads the values from FETCH_URL, which the local stand-in for the app's servers
// (stubs/standin) answers from its data folder's firebaseremoteconfig.example/remoteconfig.json,
// {"entries": {"key": value}} (a value that is an object or array is read as its JSON text); with
// nothing answering, the fetch fails. activate makes the fetched values the active ones; a key
// with neither an active nor a default value reads "" (as the SDK gives).
package com.google.firebase.remoteconfig;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    static final String FETCH_URL = "https://firebaseremoteconfig.example/remoteconfig.json";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The settings are ignored, unlike the SDK, which applies their minimum fetch interval to
     * later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /** Fetches on a background thread, whatever the interval: every call reads the server again. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, () -> {
            Map<String, String> values;
            try {
                values = read();
            } catch (Exception e) {
                throw new FirebaseRemoteConfigException("Fetch failed: " + e);
            }
            synchronized (this) {
                fetched = values;
            }
            return null;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(0).onSuccessTask(ignored -> activate());
    }

    /** True when fetched values became active, false when nothing new was fetched. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : "";
    }

    private static Map<String, String> read() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(FETCH_URL).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage() + ": " + FETCH_URL);
            }
            JSONObject entries;
            try (InputStream in = connection.getInputStream()) {
                entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
            }
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
