package com.renvevik.objects;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the menu or of the section swipe list, read from the main page JSON through Gson.
 * Sub items keep a link to their main item; that link is transient, so Gson caching and the
 * serialized navigation arguments do not walk back up the tree.
 */
public class NavigationItem implements Serializable {
    private String name;
    private String url;
    private String type;
    private String isCommercial = "";
    private int position;
    private boolean shown;
    private boolean sub;
    private ArrayList<NavigationItem> subItems;
    private transient NavigationItem parentItem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Kept as the text received ("true" for a commercial section), never null.
     */
    public String getIsCommercial() {
        return isCommercial == null ? "" : isCommercial;
    }

    public void setIsCommercial(String isCommercial) {
        this.isCommercial = isCommercial;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isSub() {
        return sub;
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }

    public ArrayList<NavigationItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(ArrayList<NavigationItem> subItems) {
        this.subItems = subItems;
    }

    public NavigationItem getParentItem() {
        return parentItem;
    }

    public void setParentItem(NavigationItem parentItem) {
        this.parentItem = parentItem;
    }
}
