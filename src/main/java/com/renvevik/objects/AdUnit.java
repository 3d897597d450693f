/*
 * Wraps a Google native custom-format ad together with a Context. The constructor reads the ad's
 * field names from string resources once, and every getter uses them to read the ad. The text
 * getters give an empty string for a missing field, and the image getter falls back to a bundled
 * drawable. getAdType builds one label from the type and sponsor fields.
 */
package com.renvevik.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.obradex.R;

public class AdUnit
{
	NativeCustomFormatAd ad;
	Context context;

	String titleFieldName;
	String adTypeFieldName;
	String imageFieldName;
	String adTypeSponsoredBy;

	public NativeCustomFormatAd getAd()
	{
		return ad;
	}

	public void setAd(NativeCustomFormatAd ad)
	{
		this.ad = ad;
	}

	public Context getContext()
	{
		return context;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	public CharSequence getTitle()
	{
		if(ad.getText(titleFieldName) != null)
			return ad.getText(titleFieldName);
		else return "";
	}

	public CharSequence getSponsoredBy()
	{
		if(ad.getText(adTypeSponsoredBy) != null)
			return ad.getText(adTypeSponsoredBy);
		else return "";
	}

	/**
	 * Starts from the marketing-content label and uses the ad's type field instead when that field
	 * is set. Any exception raised while doing this, for example from a null ad or context,
	 * returns an empty string instead.
	 */
	public CharSequence getAdType()
	{
		try
		{
			CharSequence adType = context.getText(R.string.marketing_content);

			Log.i("getAdType", ad.getText(titleFieldName) + " adTypeSponsoredBy: "
				+ ad.getText(adTypeSponsoredBy) + " adTypeFieldName: " + ad.getText(adTypeFieldName));

			if(ad.getText(adTypeFieldName) != null)
				adType = ad.getText(adTypeFieldName);

			// A sponsor overrides the ad type. A missing or empty sponsor keeps the label.
			if(ad.getText(adTypeSponsoredBy) != null && !ad.getText(adTypeSponsoredBy).equals(""))
				adType = context.getString(R.string.in_collaboration) + " " + ad.getText(adTypeSponsoredBy);

			return adType;
		}
		catch(Exception e)
		{
			return "";
		}
	}

	/**
	 * When the ad has no image under the configured field name, a bundled default drawable is
	 * returned.
	 */
	public Drawable getImageDrawable()
	{
		if(ad.getImage(imageFieldName) != null)
			return ad.getImage(imageFieldName).getDrawable();
		else return ContextCompat.getDrawable(context, R.drawable.default_type_12);
	}

	/**
	 * The four field names are read here through the given context, so the getters depend on this
	 * context's resources.
	 */
	public AdUnit(NativeCustomFormatAd ad, Context context)
	{
		setAd(ad);
		setContext(context);

		this.titleFieldName = context.getString(R.string.nativeAdTitleFieldName);
		this.adTypeFieldName = context.getString(R.string.nativeAdAdTypeFieldName);

		this.adTypeSponsoredBy = context.getString(R.string.nativeAdAdTypeSponsoredBy);
		this.imageFieldName = context.getString(R.string.nativeAdImageFieldName);
	}
}
