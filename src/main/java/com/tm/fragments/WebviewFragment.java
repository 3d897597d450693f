package com.tm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.evmevex.databinding.FragmentWebviewBinding;

import java.util.HashMap;

/**
 * A page of the site (argument "url", optional "title") inside the app, e.g. the advisors section.
 */
public class WebviewFragment extends Fragment {

    private FragmentWebviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // A missing title shows as an empty string.
        binding.title.setText(args.getString("title", ""));
        binding.back.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        String url = args.getString("url");
        if (url != null) {
            HashMap<String, String> headers = new HashMap<>();
            // Every request carries the header platform=app.
            headers.put("platform", "app");
            // The url is loaded as given, with no site prefix added.
            binding.webview.loadUrl(url, headers);
        }
        return binding.getRoot();
    }

    /**
     * The page's web view, or null before the view is made; the host goes back in its history.
     */
    public WebView getWebView() {
        return binding != null ? binding.webview : null;
    }
}
