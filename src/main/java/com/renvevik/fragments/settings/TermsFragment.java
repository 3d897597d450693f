/*
 * Shows the terms page on a settings screen. onCreateView sets the header title, inflates the
 * terms layout and loads the terms URL into its WebView with a "platform: app" request header.
 */
package com.renvevik.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.obradex.R;

import java.util.HashMap;

public class TermsFragment extends BaseSettingsFragment
{
	public static Fragment newInstance()
	{
		Fragment fragment = new TermsFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The base call runs first. The inherited headerTitle and convertView are then set here,
		// and convertView is returned as the fragment's view.
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.terms_header);
		convertView = inflater.inflate(R.layout.fragment_terms, container, false);
		WebView wv = (WebView)convertView.findViewById(R.id.terms_webview);

		HashMap<String, String> extraHeaders = new HashMap<String, String>();
		extraHeaders.put("platform", "app");

		wv.loadUrl(getString(R.string.terms_url), extraHeaders);
		return convertView;
	}
}
