package com.tm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.evmevex.databinding.ActivityOpenArticleBinding;
import com.tm.adapters.ArticlePageAdapter;
import com.tm.custom.ArticlePayWallDelegate;
import com.tm.custom.NonLeakingWebView;
import com.tm.fragments.main.ArticlePagerFragment;
import com.tm.objects.Article;
import com.tm.util.Utils;

import java.util.HashMap;

/**
 * One page of the article pager: the article's web page, and over it the closed-article paywall
 * when the article is locked (cost "2"), the reader has no product and no valid gift token.
 */
public class OpenArticleFragment extends Fragment {

	private ArticlePagerFragment pagerFragment;
	private ActivityOpenArticleBinding binding;
	private View payWall;
	private boolean isValidGift = false;

	/**
	 * After re-creation through this constructor pagerFragment stays null, so getPagerFragment
	 * returns null.
	 */
	public OpenArticleFragment() {
	}

	public OpenArticleFragment(ArticlePagerFragment frag) {
		pagerFragment = frag;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ActivityOpenArticleBinding.inflate(inflater, container, false);
		// Missing arguments count as empty. That means no URL to load and no article, hence no
		// paywall.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		Article article = (Article) args.getSerializable(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE);
		String url = args.getString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_URL);

		// The web view is built in code and fills webContainer.
		NonLeakingWebView webView = new NonLeakingWebView(requireContext());
		webView.getSettings().setJavaScriptEnabled(true);
		binding.webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (url != null) {
			HashMap<String, String> headers = new HashMap<>();
			// Every request for the article page carries the header platform=app.
			headers.put("platform", "app");
			// A URL that does not start with "http" is treated as relative to site_url. "https"
			// URLs pass through unchanged.
			webView.loadUrl(url.startsWith("http") ? url : getString(R.string.site_url) + url, headers);
		}

		// A gift set before the view is made stops the paywall from being added. One set later
		// hides it through setValidGift.
		if (article != null && "2".equals(article.getCost()) && !Utils.hasProduct() && !isValidGift) {
			payWall = inflater.inflate(ArticlePayWallDelegate.INSTANCE.getLayoutResId(), binding.articlePageLayout, false);
			binding.articlePageLayout.addView(payWall);
			ArticlePayWallDelegate.INSTANCE.initializeView(requireActivity(), payWall, article.getId());
		}
		return binding.getRoot();
	}

	/**
	 * A gift token accepted for this article opens it: the paywall goes away.
	 */
	public void setValidGift(boolean validGift) {
		// Passing false only records the flag. It does not bring back a hidden paywall.
		this.isValidGift = validGift;
		if (validGift && payWall != null) {
			payWall.setVisibility(View.GONE);
		}
	}

	public ArticlePagerFragment getPagerFragment() {
		return pagerFragment;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
		// Clearing this means setValidGift after the view is gone touches no stale view.
		payWall = null;
	}
}
