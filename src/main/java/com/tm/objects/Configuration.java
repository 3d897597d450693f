package com.tm.objects;

/**
 * The current version's configuration with the two values only the older version reads.
 * Serializable so it can be cached with FileUtil; both values stay Strings as received and may be
 * null if the source omitted them.
 */
public class Configuration extends com.renvevik.objects.Configuration
{
	/**
	 * Neither value is parsed here, so callers turn the text into a flag or a list themselves and
	 * must handle null.
	 */
	private String transparentHeaderInArticles;
	private String androidDeeplinkExclusions;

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
