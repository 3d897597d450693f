package com.ralsalix.android.requests.event;

import java.util.List;

/**
 * Only url and category can be read back; the other fields are set only.
 */
public class EventRequestProperties {
    private String url;
    private String title;
    private String domain;
    private String author;
    private String category;
    private String description;
    private List<String> tags;

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Keeps the given list itself, so later changes to it show here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
