package com.tm.objects;

import java.io.Serializable;
import java.util.ArrayList;

import com.renvevik.objects.PushTag;

/**
 * Serializable so it can be cached with FileUtil. Every field stays a String as received, so
 * callers parse numbers and versions themselves, and any field may be null if the source omitted
 * it.
 */
public class Configuration implements Serializable
{
	private String minVersion;
	private String minVersionMessage;
	private String googlePlayURL;
	private String errorPage;
	private String maavaron;
	private String commercialSection;
	private String commercialSectionLink;
	private String paywall;
	private String closedArticleState;
	private String topAdSize;
	private String topAdWidth;
	private String osMinVersion;
	private String topAdSize1;
	private String topAdWidth1;
	private String productsString;
	private String transparentHeaderInArticles;
	private String androidDeeplinkExclusions;
	/**
	 * The list must hold PushTag objects that are themselves serializable, or writing this object
	 * fails.
	 */
	private ArrayList<PushTag> pushTags;

	public String getMinVersion()
	{
		return minVersion;
	}

	public void setMinVersion(String minVersion)
	{
		this.minVersion = minVersion;
	}

	public String getGooglePlayURL()
	{
		return googlePlayURL;
	}

	public void setGooglePlayURL(String googlePlayURL)
	{
		this.googlePlayURL = googlePlayURL;
	}

	public String getMinVersionMessage()
	{
		return minVersionMessage;
	}

	public void setMinVersionMessage(String minVersionMessage)
	{
		this.minVersionMessage = minVersionMessage;
	}

	public String getErrorPage()
	{
		return errorPage;
	}

	public void setErrorPage(String errorPage)
	{
		this.errorPage = errorPage;
	}

	public String getMaavaron()
	{
		return maavaron;
	}

	public void setMaavaron(String maavaron)
	{
		this.maavaron = maavaron;
	}

	public String getClosedArticleState()
	{
		return closedArticleState;
	}

	public void setClosedArticleState(String closedArticleState)
	{
		this.closedArticleState = closedArticleState;
	}

	public String getTopAdSize()
	{
		return topAdSize;
	}

	public void setTopAdSize(String topAdSize)
	{
		this.topAdSize = topAdSize;
	}

	public String getCommercialSectionLink()
	{
		return commercialSectionLink;
	}

	public void setCommercialSectionLink(String commercialSectionLink)
	{
		this.commercialSectionLink = commercialSectionLink;
	}

	public String getCommercialSection()
	{
		return commercialSection;
	}

	public void setCommercialSection(String commercialSection)
	{
		this.commercialSection = commercialSection;
	}

	public ArrayList<PushTag> getPushTags()
	{
		return pushTags;
	}

	public void setPushTags(ArrayList<PushTag> pushTags)
	{
		this.pushTags = pushTags;
	}

	public String getOsMinVersion()
	{
		return osMinVersion;
	}

	public void setOsMinVersion(String osMinVersion)
	{
		this.osMinVersion = osMinVersion;
	}

	public String getPaywall()
	{
		return paywall;
	}

	public void setPaywall(String paywall)
	{
		this.paywall = paywall;
	}

	public String getTopAdWidth()
	{
		return topAdWidth;
	}

	public void setTopAdWidth(String topAdWidth)
	{
		this.topAdWidth = topAdWidth;
	}

	public String getTopAdSize1()
	{
		return topAdSize1;
	}

	public void setTopAdSize1(String topAdSize1)
	{
		this.topAdSize1 = topAdSize1;
	}

	public String getTopAdWidth1()
	{
		return topAdWidth1;
	}

	public void setTopAdWidth1(String topAdWidth1)
	{
		this.topAdWidth1 = topAdWidth1;
	}

	public String getProductsString()
	{
		return productsString;
	}

	public void setProductsString(String productsString)
	{
		this.productsString = productsString;
	}

	public String getTransparentHeaderInArticles()
	{
		return transparentHeaderInArticles;
	}

	public void setTransparentHeaderInArticles(String transparentHeaderInArticles)
	{
		this.transparentHeaderInArticles = transparentHeaderInArticles;
	}

	public String getAndroidDeeplinkExclusions()
	{
		return androidDeeplinkExclusions;
	}

	public void setAndroidDeeplinkExclusions(String androidDeeplinkExclusions)
	{
		this.androidDeeplinkExclusions = androidDeeplinkExclusions;
	}
}
