package com.tm.objects;

import java.io.Serializable;

/**
 * A push alert topic from the configuration: the tag sent to the push service, the name shown in
 * the alerts settings and whether the user has it on.
 */
public class PushTag implements Serializable {
    private String tag;
    private String name;
    private boolean enable;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Whether this is the given tag; tags compare case-insensitively, and a null never matches.
     */
    public boolean isTag(String tag) {
        return this.tag != null && this.tag.equalsIgnoreCase(tag);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
