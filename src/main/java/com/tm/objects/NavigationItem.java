package com.tm.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of the navigation menu or of the swipe pages: a section with its url, or a "more" row
 * that opens the hidden sub-pages of its parent. Filled by JSONParserUtil or by Gson from the
 * main page JSON.
 */
public class NavigationItem implements Serializable
{
	private String name;
	private String url;
	private String type;
	/**
	 * In the feed, "sub" may be an object (the section the item opens); the parser sets it to
	 * a boolean that marks a sub-page.
	 */
	private Object sub;
	private boolean shown = true;
	private int position;
	private String isCommercial = "";
	private String commercialID;
	@SerializedName("pages")
	private ArrayList<NavigationItem> subItems;
	/**
	 * Not written by Gson or kept in a Bundle: the parent holds this item in its sub-items.
	 */
	private transient NavigationItem parentItem;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public boolean isSub()
	{
		// Boolean.TRUE.equals is false both for null and for an object sub, so only a true set by
		// the parser marks a sub-page.
		return Boolean.TRUE.equals(sub);
	}

	public void setSub(boolean sub)
	{
		this.sub = sub;
	}

	/**
	 * The feed's "sub" object as an item; this item itself when there is none.
	 */
	public NavigationItem subAsObj()
	{
		// A Boolean sub is the parser's sub-page mark and holds no item to convert.
		if (sub == null || sub instanceof Boolean)
			return this;
		Gson gson = new Gson();
		// Gson keeps an Object field as a map, not a NavigationItem, so it is turned back into
		// JSON and read again. Each call builds a new item, and changes to it do not reach sub.
		NavigationItem item = gson.fromJson(gson.toJson(sub), NavigationItem.class);
		return item != null ? item : this;
	}

	public boolean isShown()
	{
		return shown;
	}

	public void setShown(boolean shown)
	{
		this.shown = shown;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public String getIsCommercial()
	{
		// Never returns null, so callers can compare the value without a check.
		return isCommercial != null ? isCommercial : "";
	}

	public String getCommercialID()
	{
		return commercialID;
	}

	public ArrayList<NavigationItem> getSubItems()
	{
		return subItems;
	}

	public void setSubItems(ArrayList<NavigationItem> subItems)
	{
		this.subItems = subItems;
	}

	public NavigationItem getParentItem()
	{
		return parentItem;
	}

	public void setParentItem(NavigationItem parentItem)
	{
		this.parentItem = parentItem;
	}
}
