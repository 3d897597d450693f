/*
 * Builds the pages of an article pager as OpenArticleFragment instances, each given an argument
 * bundle holding the article, its link, its canonical URL and several context flags under the key
 * constants of this class. With a push article id set, the adapter has exactly one page, built
 * from that id or URL; otherwise it has one page per list article, or none for a null list. List
 * pages are also recorded by position in a shared registry that drops positions two places away,
 * and setPrimaryItem tracks the page now on screen. Saved pager state leaves out the fragments'
 * own states.
 */
package com.renvevik.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obradex.R;
import com.renvevik.fragments.OpenArticleFragment;
import com.renvevik.fragments.main.ArticlePagerFragment;
import com.renvevik.objects.Article;
import com.renvevik.util.OpenArticleFragmentReferenceUtil;
import com.renvevik.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ArticlePageAdapter extends FragmentStatePagerAdapter {
    /**
     * Argument keys that getItem writes into each page's bundle.
     */
    public static String FRAGMENT_BUNDLE_PARAM_ARTICLE = "article";
    public static String FRAGMENT_BUNDLE_PARAM_SWIPE_ANIM = "swipeAnim";
    public static String FRAGMENT_BUNDLE_PARAM_URL = "url";
    public static String FRAGMENT_BUNDLE_PARAM_FROM = "from";
    public static String FRAGMENT_BUNDLE_PARAM_IS_LOGGED_IN = "isLoggedIn";
    public static String FRAGMENT_BUNDLE_PARAM_TITLE = "title";
    public static String FRAGMENT_BUNDLE_PARAM_CANONICAL_URL = "canUrl";
    public static String FRAGMENT_BUNDLE_PARAM_PUSH = "push";
    public static String FRAGMENT_BUNDLE_PARAM_PUSH_FROM_REC = "pushFromRec";
    public static String FRAGMENT_BUNDLE_PARAM_DEEP_LINKING = "deepLinking";
    public static String FRAGMENT_BUNDLE_PARAM_FROM_TEASER_LINK = "isFromTeaserLink";
    public static String FRAGMENT_BUNDLE_PARAM_REFERRER_URL = "referrer";
    public static String FRAGMENT_BUNDLE_PARAM_BLOG_ITEMS = "blogItems";

    /**
     * Values for the swipe-animation argument, chosen in getItem from a page's place in the list.
     */
    public static final int SWIPE_ANIM_NONE = 0;
    public static final int SWIPE_ANIM_RIGHT = 1;
    public static final int SWIPE_ANIM_LEFT = 2;
    public static final int SWIPE_ANIM_BOTH = 3;

    /**
     * Passed to the constructor of every OpenArticleFragment that getItem creates.
     */
    ArticlePagerFragment fragment;
    private Context context;
    private FragmentManager mFragmentManager;
    private List<Article> articles;
    private String from;
    private boolean isLoggedIn;
    /**
     * When non-null, the adapter is in single-page push mode; getItem replaces a full URL held
     * here with the id extracted from it.
     */
    private String pushArticleId;
    private boolean isDeepLinking;
    private boolean isFromTeaserLink;
    private String referrerUrl;
    /**
     * Unboxed by putInt in both branches of getItem, so it must be non-null whenever a page is
     * built.
     */
    private Integer blogItems;
    /**
     * Decides the cost set on the push-mode article.
     */
    private boolean isOpen;
    /**
     * Last fragment the pager reported as primary through setPrimaryItem; null until the first
     * report.
     */
    private Fragment mCurrentFragment;

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public ArticlePageAdapter(FragmentManager fm, Context ctxt, ArticlePagerFragment frag, ArrayList<Article> v_articles, String v_from, boolean v_isLoggedIn, String v_pushArticleId, String v_color, boolean v_deepLinking, boolean v_fromTeaserLink, String refUrl, Integer v_blogItems, boolean v_isOpen) {
        super(fm);
        this.fragment = frag;
        this.context = ctxt;
        this.mFragmentManager = fm;
        this.articles = v_articles;
        this.from = v_from;
        this.isLoggedIn = v_isLoggedIn;
        this.pushArticleId = v_pushArticleId;
        this.isDeepLinking = v_deepLinking;
        this.isFromTeaserLink = v_fromTeaserLink;
        this.referrerUrl = refUrl;
        this.blogItems = v_blogItems;
        this.isOpen = v_isOpen;
    }

    @Override
    public Fragment getItem(int pos) {

        Bundle bundle = new Bundle();

        // Push mode: the single page is built from pushArticleId alone, and pos and the list are
        // ignored.
        if (this.pushArticleId != null) {
            String externalUrl, externalUrlTmob;
            Article article = new Article();

            // A full site or Brightspot URL is kept as the link; its canonical form drops
            // "/mobileApp" and the "_app=true" query flag, so ".../mobileApp/a-1?_app=true"
            // becomes ".../a-1".
            if (pushArticleId.contains(context.getString(R.string.base_domain)) || pushArticleId.contains(Utils.getBrightspotUrl(context.getResources(), false))) {
                externalUrl = pushArticleId;
                externalUrlTmob = externalUrl.replace("/mobileApp", "").replace("?_app=true", "").replace("&_app=true", "");
                pushArticleId = Utils.getIdFromUrl(pushArticleId);
            } else if (pushArticleId.contains(context.getResources().getString(R.string.base_domain) + "/") || pushArticleId.contains(Utils.getBrightspotUrl(context.getResources(), false))) {
                externalUrlTmob = externalUrl = pushArticleId;
                pushArticleId = Utils.getIdFromUrl(externalUrl);
            } else {
                // A bare id: the link is built on the Brightspot base and the canonical URL on
                // site_url.
                externalUrl = Utils.getBrightspotUrl(context.getResources(), false) + "/" + pushArticleId;
                externalUrlTmob = context.getResources().getString(R.string.site_url) + "/" + pushArticleId;
            }
            article.setId(pushArticleId);
            article.setLink(externalUrl);

            if (isDeepLinking)
                article.setCost("1");

            // The stored cost is "1" when isOpen is true and "2" otherwise.
            if (isOpen)
                article.setCost("1");
            else
                article.setCost("2");

            bundle.putSerializable(FRAGMENT_BUNDLE_PARAM_ARTICLE, article);
            bundle.putString(FRAGMENT_BUNDLE_PARAM_URL, externalUrl);
            bundle.putString(FRAGMENT_BUNDLE_PARAM_FROM, from);
            // Only an id or a URL is known here, so the title is left empty.
            bundle.putString(FRAGMENT_BUNDLE_PARAM_TITLE, "");
            bundle.putString(FRAGMENT_BUNDLE_PARAM_CANONICAL_URL, externalUrlTmob);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_IS_LOGGED_IN, isLoggedIn);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_PUSH, true);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_PUSH_FROM_REC, false);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_DEEP_LINKING, isDeepLinking);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_FROM_TEASER_LINK, isFromTeaserLink);
            bundle.putString(FRAGMENT_BUNDLE_PARAM_REFERRER_URL, referrerUrl);
            bundle.putInt(FRAGMENT_BUNDLE_PARAM_BLOG_ITEMS, this.blogItems);

            // Unlike list pages, the push page is not recorded in the shared fragment registry.
            OpenArticleFragment openArticleFragment = new OpenArticleFragment(this.fragment);
            openArticleFragment.setArguments(bundle);
            return openArticleFragment;
        } else if (this.articles != null) {
            // pos stays within 0..size-1 because getCount reports the list size.
            Article article = this.articles.get(pos);

            bundle.putSerializable(FRAGMENT_BUNDLE_PARAM_ARTICLE, article);
            bundle.putString(FRAGMENT_BUNDLE_PARAM_URL, article.getLink());
            bundle.putString(FRAGMENT_BUNDLE_PARAM_FROM, from);
            bundle.putString(FRAGMENT_BUNDLE_PARAM_TITLE, article.getTitle());
            bundle.putString(FRAGMENT_BUNDLE_PARAM_CANONICAL_URL, article.getCanonicalLink());
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_IS_LOGGED_IN, isLoggedIn);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_PUSH, false);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_PUSH_FROM_REC, false);
            bundle.putBoolean(FRAGMENT_BUNDLE_PARAM_DEEP_LINKING, false);
            bundle.putString(FRAGMENT_BUNDLE_PARAM_REFERRER_URL, referrerUrl);
            bundle.putInt(FRAGMENT_BUNDLE_PARAM_BLOG_ITEMS, this.blogItems);

            int swipe = SWIPE_ANIM_BOTH;

            // Example with 5 articles: pos 0 gets RIGHT, pos 4 gets LEFT and pos 1 to 3 get BOTH;
            // a single article gets RIGHT because pos 0 is tested first.
            if (pos == 0)
                swipe = SWIPE_ANIM_RIGHT;
            else if (pos == this.articles.size() - 1)
                swipe = SWIPE_ANIM_LEFT;

            bundle.putInt(FRAGMENT_BUNDLE_PARAM_SWIPE_ANIM, swipe);

            OpenArticleFragment openArticleFragment = new OpenArticleFragment(this.fragment);
            openArticleFragment.setArguments(bundle);
            // Registers this page under its position and removes the entries two places away;
            // building pos 5 removes 3 and 7, and at pos 0 or 1 the lower key is negative.
            OpenArticleFragmentReferenceUtil.getArray().put(pos, openArticleFragment);
            OpenArticleFragmentReferenceUtil.getArray().delete(pos + 2);
            OpenArticleFragmentReferenceUtil.getArray().delete(pos - 2);
            return openArticleFragment;
        }
        // Reached only outside push mode with a null list, where getCount is 0.
        return null;
    }

    @Override
    public int getCount() {
        // Push mode always reports exactly one page, whatever the list holds.
        if (this.pushArticleId != null)
            return 1;

        if (this.articles == null)
            return 0;
        else
            return this.articles.size();
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the fragment the pager reports as current, so that getCurrentFragment can return
        // it.
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        // FragmentStatePagerAdapter keeps each page's saved fragment state under "states"; nulling
        // that entry makes restored pages start again from their argument bundles alone.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            //clear the saved fragments state
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

}
