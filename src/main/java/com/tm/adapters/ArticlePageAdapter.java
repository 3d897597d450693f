/*
 * Supplies the article pager with one OpenArticleFragment per page, built from arguments packed
 * into a Bundle. It runs in one of two modes, chosen by the fields pushArticleId and extUrl. When
 * both are null, it pages through the article list and gives each page that article's link, title
 * and canonical link. Otherwise it shows a single page for one article and derives that page's
 * URLs from the push value or the external URL. setPrimaryItem records the page currently in
 * front, and saveState keeps the per-page fragment states out of the saved bundle.
 */
package com.tm.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmevex.R;
import com.tm.fragments.OpenArticleFragment;
import com.tm.fragments.main.ArticlePagerFragment;
import com.tm.objects.Article;
import com.tm.util.OpenArticleFragmentReferenceUtil;
import com.tm.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ArticlePageAdapter extends FragmentStatePagerAdapter {

	/**
	 * Keys under which getItem stores each page's arguments in its Bundle.
	 */
	public static String FRAGMENT_BUNDLE_PARAM_URL = "url";
	public static String FRAGMENT_BUNDLE_PARAM_ARTICLE = "article";
	public static String FRAGMENT_BUNDLE_PARAM_FROM = "from";
	public static String FRAGMENT_BUNDLE_PARAM_TITLE = "title";
	public static String FRAGMENT_BUNDLE_PARAM_CANONICAL_URL = "canUrl";
	public static String FRAGMENT_BUNDLE_PARAM_IS_LOGGED_IN = "isLoggedIn";
	public static String FRAGMENT_BUNDLE_PARAM_PUSH = "push";
	public static String FRAGMENT_BUNDLE_PARAM_PUSH_FROM_REC = "pushFromRec";
	public static String FRAGMENT_BUNDLE_PARAM_DEEP_LINKING = "deepLinking";
	public static String FRAGMENT_BUNDLE_PARAM_REFERRER_URL = "referrer";
	private FragmentManager mFragmentManager;
	private Fragment mCurrentFragment;
	private Context context;
	/**
	 * A null list gives zero pages in list mode.
	 */
	private List<Article> articles;
	private String from;
	private boolean isLoggedIn;
	/**
	 * If this or extUrl is non-null, the adapter is in single-page mode. getItem may replace this
	 * value with the id taken from a URL.
	 */
	private String pushArticleId;
    private boolean isDeepLinking;
    private String extUrl;
    private String referrerUrl;

	ArticlePagerFragment fragment;

	public ArticlePageAdapter(FragmentManager fm, Context context, ArticlePagerFragment pagerFragment, ArrayList<Article> articleList, String fromName,
							  boolean isLogged, String pushId, String ext, String color,boolean isDeepLinking, String refUrl) {
		super(fm);
		this.fragment = pagerFragment;
		this.context = context;
		mFragmentManager = fm;
		this.articles = articleList;
		this.from = fromName;
		isLoggedIn = isLogged;
		pushArticleId = pushId;
		this.isDeepLinking = isDeepLinking;
		extUrl =ext;
		referrerUrl = refUrl;
	}

	@Override
	public Fragment getItem(int pos) {
		Bundle args = new Bundle();
        Article voArticle;
        String mUrl = null;
        String canUrl = null;
        // Both mode checks must stay the same as in getCount, or getItem would be asked for
        // positions that its branch does not handle.
        if(pushArticleId == null && extUrl==null) {
			if (articles != null) {
                 voArticle = articles.get(pos);
				args.putSerializable(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE, voArticle);
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_URL, voArticle.getLink());
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_FROM, from);
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_TITLE, voArticle.getTitle());
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_CANONICAL_URL, voArticle.getCanonicalLink());
				args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_IS_LOGGED_IN, isLoggedIn);

				args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_PUSH, false);
				args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_PUSH_FROM_REC, false);
				args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_DEEP_LINKING, false);

				OpenArticleFragment mFragment = new OpenArticleFragment(fragment);
				mFragment.setArguments(args);
				// The reference array keeps the fragment at pos and drops the entries two pages
				// away. For example, building page 5 stores 5 and removes 7 and 3.
				OpenArticleFragmentReferenceUtil.getArray().put(pos, mFragment);
				OpenArticleFragmentReferenceUtil.getArray().delete(pos + 2);
				OpenArticleFragmentReferenceUtil.getArray().delete(pos - 2);
                return mFragment;
            } else {
                return null;
            }
        }
        else {
			// In single-page mode pos is ignored, because getCount reports exactly one page. The
			// article is a placeholder that carries only an id and, for deep links, a cost.
			voArticle = new Article();

			if(pushArticleId != null) {
				// A full URL on the base domain has its app markers removed to make the canonical
				// URL. For example, a path ending "/mobileApp/story?_app=true" becomes "/story".
				// The field is then replaced by the id that Utils.getIdFromUrl takes from it.
				if (pushArticleId.contains(context.getString(R.string.base_domain)) || (Utils.isBrightspot() && pushArticleId.contains(Utils.getBrightspotUrl(context.getResources(), false)))) {
					mUrl = pushArticleId;
					canUrl = pushArticleId.replace("/mobileApp", "").replace("?_app=true", "").replace("&_app=true", "");
					pushArticleId = Utils.getIdFromUrl(pushArticleId);
				} else if (pushArticleId.contains(context.getResources().getString(R.string.site_url) + "/") || (Utils.isBrightspot() && pushArticleId.contains(Utils.getBrightspotUrl(context.getResources(), false)))) {
					mUrl = pushArticleId;
					canUrl = pushArticleId;
					pushArticleId = Utils.getIdFromUrl(canUrl);
				} else {
					// A bare id is joined to a base with "/". When Utils.isBrightspot() is true,
					// only the load URL uses the other base. The canonical URL always uses
					// site_url.
					if(Utils.isBrightspot()){
						mUrl = Utils.getBrightspotUrl(context.getResources(), false) + "/" + pushArticleId;
						canUrl = context.getResources().getString(R.string.site_url) + "/" + pushArticleId;
					} else {
						mUrl = context.getResources().getString(R.string.site_url) + "/" + pushArticleId;
						canUrl = context.getResources().getString(R.string.site_url) + "/" + pushArticleId;
					}
				}
				voArticle.setId(pushArticleId);
			}
			if(isDeepLinking){
				voArticle.setCost("1");
			}
			args.putSerializable(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE, voArticle);
			// Reaching this point with pushArticleId null means only extUrl was set, so it serves
			// as both URLs.
			if(pushArticleId != null) {
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_URL, mUrl);
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_CANONICAL_URL, canUrl);
			}else{
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_URL, extUrl);
				args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_CANONICAL_URL, extUrl);
			}
			args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_FROM, from);
			// The placeholder has no title yet, so an empty title is sent.
			args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_TITLE, "");
			args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_IS_LOGGED_IN, isLoggedIn);
			args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_PUSH, true);
			args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_PUSH_FROM_REC, false);
			args.putBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_DEEP_LINKING, isDeepLinking);

			args.putString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_REFERRER_URL, referrerUrl);

			OpenArticleFragment mFragment = new OpenArticleFragment(fragment);
			mFragment.setArguments(args);
			return mFragment;
		}
	}

	@Override
	public int getCount() {
		if (pushArticleId == null && extUrl==null) {
			if (articles == null) {
				return 0;
			} else {
				return articles.size();
			}
		}else {
			return 1;
		}
	}

	/**
	 * Returns null until the pager first calls setPrimaryItem.
	 */
	public Fragment getCurrentFragment() {
		return mCurrentFragment;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The reference is updated only when the primary page changes. The superclass call still
		// runs on every call.
		if (getCurrentFragment() != object) {
			mCurrentFragment = ((Fragment) object);
		}
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public Parcelable saveState() {
		Bundle bundle = (Bundle)super.saveState();
		if( bundle!=null ) {
			// A null "states" entry means restoreState finds no saved fragment states, so restored
			// pages are rebuilt from getItem's arguments.
			bundle.putParcelableArray("states", null);
		}


		return (Parcelable) bundle;
	}
}
