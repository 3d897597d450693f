package com.tm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.evmevex.databinding.FragmentTermsBinding;

import java.util.HashMap;

/**
 * The terms of use page, in a web view under the settings header.
 */
public class TermsFragment extends BaseSettingsFragment
{
	/**
	 * Takes no arguments, since the page url comes from resources.
	 */
	public static Fragment newInstance()
	{
		return new TermsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view the base class returns is not used; this fragment returns its own binding root,
		// which it also keeps in convertView.
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.terms_header);
		FragmentTermsBinding binding = FragmentTermsBinding.inflate(inflater, container, false);

		HashMap<String, String> extraHeaders = new HashMap<String, String>();
		// Every request for the terms page carries the header platform=app.
		extraHeaders.put("platform", "app");
		binding.termsWebview.loadUrl(getString(R.string.terms_url), extraHeaders);
		convertView = binding.getRoot();
		return convertView;
	}
}
