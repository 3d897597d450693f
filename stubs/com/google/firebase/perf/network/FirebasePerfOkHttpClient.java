// Stands in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not
// served: the network calls are made as they are, with no trace recorded.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
