package com.ralsalix.android.api;

import android.net.Uri;

import com.google.gson.JsonElement;

import java.io.IOException;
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
        this.url = this.url.replace(":" + name, Uri.encode(value));
        return this;
    }

    public RequestBuilder addQuery(String name, String value) {
        this.query.put(name, value);
        return this;
    }

    public RequestBuilder addBody(JsonElement body) {
        this.body = body;
        return this;
    }

    public JsonElement run() throws IOException {
        Uri.Builder uri = Uri.parse(this.url).buildUpon();
        this.query.forEach(uri::appendQueryParameter);
        return DMPServerStandIn.answer(this.method, uri.build(), this.body);
    }
}
