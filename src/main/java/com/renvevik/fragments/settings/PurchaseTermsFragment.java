/*
 * Shows the special purchase terms by loading a URL, taken from a string resource, into a WebView,
 * and takes its header title from resources too.
 */
package com.renvevik.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.obradex.R;

public class PurchaseTermsFragment extends BaseSettingsFragment {
	
	/**
	 * Takes no arguments; everything the screen shows comes from resources in onCreateView.
	 */
	public static Fragment newInstance() {
		PurchaseTermsFragment f = new PurchaseTermsFragment();
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.purchase_special_terms_title);
		convertView = inflater.inflate(R.layout.fragment_terms, container, false);
		WebView myWebView = (WebView) convertView.findViewById(R.id.terms_webview);
		myWebView.loadUrl(getString(R.string.purchase_special_terms_url));
		return convertView;
	}
	
}
