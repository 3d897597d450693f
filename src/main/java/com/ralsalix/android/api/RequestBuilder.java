package com.ralsalix.android.api;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    private final String method;
    private String url;
    private final Map<String, String> query = new LinkedHashMap<>();
    private JsonElement body;

    public RequestBuilder(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Fills the ":name" placeholder in the url's path.
     */
    public RequestBuilder addParameter(String name, String value) {
        // Replaces every occurrence. Uri.encode escapes '/', '?' and '#', so the value stays
        // inside one path segment.
        this.url = this.url.replace(":" + name, Uri.encode(value));
        return this;
    }

    public RequestBuilder addQuery(String name, String value) {
        // Insertion order is kept in the url. Adding the same name again keeps only the last
        // value.
        this.query.put(name, value);
        return this;
    }

    public RequestBuilder addBody(JsonElement body) {
        this.body = body;
        return this;
    }

    /**
     * Sends the request (the body as JSON) and parses the JSON answer; an answer other than 2xx
     * throws.
     */
    public JsonElement run() throws IOException {
        Uri.Builder uri = Uri.parse(this.url).buildUpon();
        this.query.forEach(uri::appendQueryParameter);
        String address = uri.build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod(this.method);
            connection.setRequestProperty("Accept", "application/json");
            if (this.body != null) {
                // doOutput and the headers must be set before getOutputStream opens the
                // connection.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(this.body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Integer division keeps only the hundreds: 204 gives 2 and passes, while 304 and 404
            // throw.
            if (status / 100 != 2) {
                throw new IOException(status + " " + connection.getResponseMessage() + ": " + this.method + " " + address);
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in);
            }
        } finally {
            // Runs on every exit, including the status exception and parse failures.
            connection.disconnect();
        }
    }
}
