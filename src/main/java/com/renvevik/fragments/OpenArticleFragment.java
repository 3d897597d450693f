/*
 * Shows one news article in a WebView inside a swipeable pager and runs what surrounds it: hiding
 * the header on scroll, paywall and onboarding checks, ads, the reading list, author alerts and
 * analytics. onCreateView finds the owning pager fragment and rewrites the start URL, then
 * setWebViewClient, setWebView and setListenerForScrolling build and load the page. Link taps go
 * through shouldOverrideUrlLoading, which sends them to native screens or, once the first page has
 * finished, loads them in place as "second degree" pages tracked by urlsArray and urlArrIndex.
 * Page scripts call back through the HtmlViewer interface, which fills shareValuesMap for
 * currentUrl. onLoadFinished and setUserVisibleHint rerun header, ad and paywall logic, and most
 * of it is gated by isVisible.
 */
package com.renvevik.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.ralsalix.android.requests.event.EventRequestProperties;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.reflect.TypeToken;
import com.obradex.R;
import com.obradex.databinding.ActivityOpenArticleBinding;
import com.renvevik.activities.GalleryActivity;
import com.renvevik.activities.GlobalActivity;
import com.renvevik.activities.ImageActivity;
import com.renvevik.activities.NewMainActivity;
import com.renvevik.activities.OnboardingScreenActivity;
import com.renvevik.activities.SubPurchaseActivity;
import com.renvevik.adapters.ArticlePageAdapter;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.MainController;
import com.renvevik.controller.Preferences;
import com.renvevik.controller.SplashManager;
import com.renvevik.custom.FirebaseAnalyticsCustomParams;
import com.renvevik.fragments.main.ArticlePagerFragment;
import com.renvevik.objects.Article;
import com.renvevik.objects.LiveBlogBlockCounter;
import com.renvevik.objects.LiveBlogBlockSettings;
import com.renvevik.objects.Popup;
import com.renvevik.ui.NewMenuKt;
import com.renvevik.util.JSONParserUtil;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.Utils;
import com.renvevik.util.bubblelib.BubbleView;
import com.renvevik.viewmodel.NotificationViewModel;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushwooshNotificationSettings;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

/**
 * One instance exists per pager page, so neighbouring pages are built and loaded too; the
 * isVisible flag decides which instance may show dialogs, ads, onboarding screens and analytics.
 */
public class OpenArticleFragment extends Fragment {

	/**
	 * Top banner created by showTopAdDfp; the close icon slides it up out of view with slideToTop.
	 */
	private AdManagerAdView mAdView;
	private ImageView adCloseImg;

	/**
	 * Set by callLoadElement after the page's loadElement script has been injected. It is cleared
	 * on each page start while visible and before every in-place navigation, so the script is
	 * injected once per page.
	 */
	private boolean outbrainLoaded = false;

	/**
	 * True only while this page is the one the pager shows, set through setVisible or
	 * setUserVisibleHint. Header changes, ads, paywall screens and analytics are skipped while it
	 * is false, so off-screen neighbour pages stay passive.
	 */
	private boolean isVisible;
	
	/**
	 * Built once by setWebViewClient and attached to every WebView that initWebView creates, so
	 * all pages opened in place share the same link routing.
	 */
	private WebViewClient webViewClient;
	
	private Context context;
	/**
	 * History of pages opened inside this fragment: index 0 is origin_url and urlArrIndex points
	 * at the page shown. Going back removes the entry at urlArrIndex and reloads the one before
	 * it.
	 */
	public ArrayList<String> urlsArray;
	
	private boolean isTopAdShown = false;

	private ProgressDialog progressDialog;
	private View statusBarSpacerView;
	
	private Article article;
	private String origin_url;
	private WebView webView;
	/**
	 * Becomes true once the user has moved from the original article to another page in the same
	 * container, and is reset in onLoadFinished when the finished URL equals origin_url. It
	 * decides whether share, reading-list and paywall logic use the article or the values in
	 * shareValuesMap.
	 */
	private boolean secondDegree = false;
	private String referrerUrl;
	/**
	 * Set from outside when a login was started from the reading-list button; onResume then
	 * repeats onClickReadingList once and clears the flag.
	 */
	public boolean loggedInFromRlist=false;
	private LinearLayout dfpLayout;
	private View backView;
	public boolean isInReadingList = false;
	/**
	 * Either "add" or "subtract"; showReadlingListActionMessage picks its text from it and treats
	 * any value other than "add" as a removal.
	 */
	private String readingListAction = "";
	/**
	 * Meta values per in-place page URL: title, canUrl, cost, id, author, authorId, keywords and
	 * isLockedPush. An empty map is put for a URL before or when it loads, and getHtmlVals later
	 * fills the entry stored under currentUrl, so that entry has to exist first.
	 */
	private Map<String,Map<String, String>> shareValuesMap;
	/**
	 * Canonical URL of the page on screen; firstDegreeActions resets it to orgCanonicalUrl, and
	 * setSecondDegreeShareVals sets it from the canUrl meta value.
	 */
	private String curCanUrl;
	private boolean isOnPageStartedInvoked = false;

	/**
	 * Answers the retry dialog from onError: the positive button rebuilds and reloads the page
	 * through setWebView, and the negative button pops this screen off the navigation back stack.
	 */
	private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
			case DialogInterface.BUTTON_POSITIVE:
				setWebView();
				break;
	
			case DialogInterface.BUTTON_NEGATIVE:
				Navigation.findNavController(rootView).popBackStack();
				break;
			}
		}
	};
	/**
	 * Frame holding the current WebView; createNewWebViewNewUrl clears it and adds a fresh WebView
	 * for each page loaded in place.
	 */
	private FrameLayout mWebContainer;

	/**
	 * Position in urlsArray of the page shown. It grows on each appended in-place page and shrinks
	 * on each back step, and a page whose URL rewrites the current entry leaves it unchanged.
	 */
	public int urlArrIndex = 0;
	private Activity activity;

	/**
	 * Canonical URL and share title of the article as passed in by the pager; they are restored
	 * whenever the view returns to the first-degree page.
	 */
	private String orgCanonicalUrl;
	private String orgShareTitle;
	private String curShareTitle;
	private Integer blogItems;
	/**
	 * Read from the arguments; selects which swipe hint setSwipeAnimations plays. Any value other
	 * than 1, 2 or 3 plays nothing but still marks the hint as shown for the session.
	 */
	private int swipeAnimParam;

	/**
	 * True while the paywall treatment is active for this page. checkLimitOffer sets it and
	 * checkClosedArticle clears it when access is granted; while true, ads are skipped and
	 * analytics label the page "Closed premium".
	 */
	private boolean closedArticleMode = false;
	/**
	 * Inflated only when inactiveStatus is 1 or the stored closedArticleState contains "http";
	 * otherwise it stays null and nothing is added to the root view.
	 */
	private RelativeLayout closedArticleLayout;
	private ViewGroup rootView;
	private RelativeLayout mainLayout;
	private String keywords = "";
	private boolean isAddedToReadArticles = false;
	/**
	 * Filled from the "author" and "authorId" meta tags by getHtmlVals and getAuthor; together
	 * they form the "id##name" entries of the pushAuthors preference.
	 */
	private String authorName = "";
	private String authorId = "";
	private String curArticleId;
	/**
	 * Start and finish times of the side-article delay test; the difference is reported only when
	 * the test flag is on, the page is visible and a start time was recorded.
	 */
	private long millisecondsStart = 0;
	private long millisecondsFinish = 0;
	private boolean fromPush;
	private boolean closeArticleVertical = false;
	/**
	 * Header height in pixels, 0 until the header has been laid out; the scroll listener measures
	 * it again while it is still 0. slideHeaderToTop and slideHeaderFromTop animate by this
	 * distance.
	 */
	private int headerHeight;
	/**
	 * Guards the header animations: it is set before a slide starts and cleared in the animation's
	 * end callback, so scroll events during a slide cannot start another one.
	 */
	private boolean isSliding = false;
	private View.OnClickListener firstDegreeListener;
	private View.OnClickListener secondDegreeListener;
	/**
	 * Scroll positions at which the header was last hidden or shown; 0 means no such slide since
	 * the opposite one. The scroll listener only slides again after the page has moved at least
	 * one header height from that point.
	 */
	private int headerSlidedUpY;
	private int headerSlidedDownY;
	private boolean rateAlreadyChecked = false;
	/**
	 * Makes the onboarding branch of checkClosedArticle run at most once per fragment instance.
	 */
	private boolean onboardingAlreadyChecked = false;
	/**
	 * Makes sure the weekly push-opened counter is raised at most once per fragment, however often
	 * checkClosedArticle runs.
	 */
	private boolean pushCounterAdded = false;
	/**
	 * Keeps activateOnboardingStartLayout from scheduling the onboarding screen more than once per
	 * fragment.
	 */
	private boolean onBoardingActivated;
	private RelativeLayout pushCloseLayout;
	/**
	 * Cleared when the purchasePageValues preference has articleFullScreenPurchaseElement equal to
	 * "false" (any case); checkLimitOffer then stops opening the purchase screen for locked pages.
	 */
	private boolean openPurchasePageOnLockedArticle = true;
	private boolean isFromTeaserLink;
	private String userId;
	/**
	 * Last URL handled by onLoadFinished; a second finish event for the same URL is skipped.
	 * onResume sets it to null so the next finish is processed again.
	 */
	private String urlFinished = null;
	/**
	 * The pager that hosts this page; it supplies the header, back button, reading-list icon and
	 * paging switch. It can be null, so calls into it are checked or wrapped in try blocks.
	 */
	private ArticlePagerFragment fragment;
	/**
	 * og:title of the visible page captured by getTypeAndSendBi; getShareTitle prefers it over
	 * curShareTitle.
	 */
	private String ogTitle = null;
	private NotificationViewModel viewModel;
	private boolean isDeepLinking;
	/**
	 * Whether the page on screen is free: article.isOpen() on the first-degree page, or a cost
	 * meta value of exactly "1" on in-place pages.
	 */
	private boolean isCurOpen;
	/**
	 * True when the in-place page's isLockedPush meta value is "true"; such pages never get the
	 * free push-opened access in checkClosedArticle.
	 */
	private boolean isCurPushLocked;
	private String defaultPoduct;
	/**
	 * True when currentUrl contains one of the configured transparent-header entries; setHeader
	 * then uses the transparent full-screen header.
	 */
	private boolean isSpecialHeader = false;
	private View headerView;
	/**
	 * Makes showNetworkErrorBottomSheet show the offline sheet at most once per fragment.
	 */
	private boolean isNetworkErrorShown = false;
	/**
	 * Set through setValidGift; while true, setSecondDegreeShareVals skips the closed-article
	 * check for in-place pages.
	 */
	private boolean isValidGift = false;
	private DialogInterface.OnClickListener dialogClickListener_notLoading = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
				case DialogInterface.BUTTON_POSITIVE:
					setWebView();
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					try {
						NavHostFragment navHostFragment = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
						NavController navController = navHostFragment.getNavController();
						navController.popBackStack();
					}
					catch (Exception ex){}
					break;
			}
		}
	};

	/**
	 * Read in onCreateView; callLoadElement passes it to the page as show or hide for the audio
	 * reader.
	 */
	private boolean isAudioReaderEnabled = false;

	/**
	 * Empty constructor used when the framework recreates the fragment; fragment stays null, and
	 * onCreateView then looks the pager up.
	 */
	public OpenArticleFragment(){
	}

	/**
	 * Keeps the hosting pager so the page can use its header, back button and paging control
	 * without searching for it.
	 */
	public OpenArticleFragment(ArticlePagerFragment frag) {
		this.fragment = frag;
	}

	/**
	 * Lets the pager mark the initial page visible before onCreateView runs, so that page loads at
	 * once and sets up header, podcast and ads.
	 */
	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	/**
	 * False until the first page finishes. While false, shouldOverrideUrlLoading returns false for
	 * links no earlier branch caught, so the WebView follows redirects of the initial load itself.
	 */
	private boolean loadingFinished;

	private ActivityOpenArticleBinding binding;

	/**
	 * Builds the page: it finds the pager, restores arguments, rewrites the start URL, inflates
	 * the layouts, creates and loads the WebView and, when visible, sets the header, the podcast
	 * and the paywall and ad state. The return value is the root of the inflated binding.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The empty constructor leaves the pager unknown; it is then taken as the first child of
		// the primary navigation fragment when that child is an ArticlePagerFragment, and each
		// outcome is sent as a log request.
		if (fragment == null){
			try {NewSsoUtil.sendKibanaLogRequest(requireContext(),"INFO","OpenArticleFragment : fragment = null");}catch (Exception ex){}

			try {
				if (requireActivity().getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()!=null
						&& requireActivity().getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().size()>0){
					Fragment it = requireActivity().getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
					if (it instanceof ArticlePagerFragment){
						try {NewSsoUtil.sendKibanaLogRequest(requireContext(),"INFO","OpenArticleFragment : fragment is ArticlePagerFragment");}catch (Exception ex){}
						fragment = (ArticlePagerFragment) it;
					}
					else {
						try {NewSsoUtil.sendKibanaLogRequest(requireContext(),"INFO","OpenArticleFragment : fragment is "+it.getClass().getName());}catch (Exception ex){}
					}
				}
				else {
					try {NewSsoUtil.sendKibanaLogRequest(requireContext(),"INFO","OpenArticleFragment : no fragment found");}catch (Exception ex){}
				}
			}catch (Exception ex){}
		}
		// Saved state wins over the arguments. Both paths set context and the article fields and
		// swallow any exception, which leaves the missing fields null.
		if (savedInstanceState != null)
			initFragmentFromSavedInstance(savedInstanceState);
		else{
			initFragmentFromBundle();
		}

		// All URL rewriting shares one try block, so any exception, such as a null origin_url,
		// skips the remaining steps, including the copies of the canonical URL and share title at
		// the end.
		try{
			// /misc/ pages are moved under /mobileApp/misc/ unless the URL already contains
			// mobileApp; for example base/misc/x becomes base/mobileApp/misc/x.
			if (this.origin_url.contains(this.context.getString(R.string.base_domain)+"/misc/") && !this.origin_url.contains("mobileApp"))
				this.origin_url = this.origin_url.replace(this.context.getString(R.string.base_domain)+"/misc/", context.getString(R.string.base_domain)+"/mobileApp/misc/");
			
			// The fragment is cut off here and put back after all added parameters so that they
			// land in the query; for example a/b?x=1#c becomes a/b?x=1&p=1#c.
			String hash = null;
			if (this.origin_url!=null && this.origin_url.contains("#")){
				hash = this.origin_url.substring(this.origin_url.indexOf("#"));
				this.origin_url = this.origin_url.substring(0, this.origin_url.indexOf("#"));	
			}
		
			// Users without a product get the "fromapp" marker stripped wherever it appears in the
			// URL.
			if(!Preferences.getInstance().hasProduct()){
				if (this.origin_url.contains("fromapp"))
					this.origin_url = this.origin_url.replace("fromapp", "");
			}
		
			// Each added parameter is joined with "?" when the URL has no query yet and with "&"
			// otherwise.
			if (Utils.needToActivateDarkMode(context)){
				origin_url += origin_url.contains("?") ? "&" : "?";
				this.origin_url+=context.getResources().getString(R.string.open_article_darkmode_param);
			}

			String webviewParams = Preferences.getInstance().getStringPreference("webviewParam", null);
			// The stored webviewParam string is appended only when it is non-empty and not already
			// part of the URL.
			if (webviewParams!=null && !webviewParams.equals("") && !origin_url.contains(webviewParams)){
					origin_url += origin_url.contains("?") ? "&" : "?";
					this.origin_url+=webviewParams;
			}

			// The push postfix is added only for articles opened straight from a push, not for
			// deep links or teaser links.
			if (this.origin_url != null && fromPush && !isDeepLinking && !isFromTeaserLink){
				this.origin_url += !this.origin_url.contains("?") ? "?" : "&";
				this.origin_url+=context.getResources().getString(R.string.push_article_postfix);
			}
			
			if (hash!=null)
				this.origin_url+=hash;

			// For deep links carrying a gift token, the token is checked against the article id;
			// its result comes back through setValidGift.
			if (isDeepLinking && this.origin_url.contains("gift=")){
				Bundle bundle = Utils.parseUrlQueryString(Uri.parse(this.origin_url).getQuery());
				if (bundle.containsKey("gift"))
					Utils.checkGiftArticleToken(this,bundle.getString("gift"),this.article.getId());
			}
			
			curShareTitle = orgShareTitle;
			curCanUrl = orgCanonicalUrl;
		}catch (Exception ex){};


		// The activity of the pager is used when there is one, so dialogs and intents use the
		// activity hosting the pager.
		this.activity = (fragment == null) ? getActivity() : fragment.getActivity();

		viewModel = new ViewModelProvider(requireActivity()).get(NotificationViewModel.class);

		// The stored purchasePageValues JSON can turn off opening the full-screen purchase page
		// for locked articles.
		String purchasePageParams = Preferences.getInstance().getStringPreference("purchasePageValues");
		HashMap<String, String> purchasePageValuesMap = JSONParserUtil.getMapFromJson(purchasePageParams);
		if (purchasePageValuesMap != null && purchasePageValuesMap.containsKey("articleFullScreenPurchaseElement") && purchasePageValuesMap.get("articleFullScreenPurchaseElement")!=null){
			if (purchasePageValuesMap.get("articleFullScreenPurchaseElement").equalsIgnoreCase("false")){
				openPurchasePageOnLockedArticle = false;
			}
		}
		
		binding = ActivityOpenArticleBinding.inflate(inflater, container, false);
		rootView = binding.getRoot();
		mainLayout = binding.articlePageLayout;

		// An inactiveStatus of 1 selects the inactive-subscription layout before any stored
		// closed-article HTML layout is considered.
		int productId = Preferences.getInstance().getIntPreference("inactiveStatus", 0);
		String closedArticleState = Preferences.getInstance().getStringPreference("closedArticleState");
		if (productId == 1){
			closedArticleLayout = (RelativeLayout) View.inflate(activity, R.layout.close_article_layout_inactive, null);
		}
		else if (closedArticleState!=null && closedArticleState.contains("http")) {
			closedArticleLayout = (RelativeLayout) View.inflate(activity, R.layout.close_article_layout_html, null);
		}
		if (closedArticleLayout != null)
			rootView.addView(closedArticleLayout);

		// The push close layout is added for every page, whatever the closed-article state.
		pushCloseLayout = (RelativeLayout) View.inflate(activity,R.layout.close_article_layout_push, null);
		rootView.addView(pushCloseLayout);


		shareValuesMap = new HashMap<>();

		// The header view, status-bar spacer and header height come from the pager and stay null
		// or 0 without it; the scroll listener measures the height again later.
		headerView = (fragment == null) ? null : fragment.getHeaderView();

		statusBarSpacerView = (fragment == null) ? null : fragment.getStatusBarSpacerView();

		headerHeight = (headerView == null) ? 0 : headerView.getHeight();

		urlsArray = new ArrayList<>();

		// The back listeners and the WebView client must exist before setWebView, because
		// initWebView attaches webViewClient to the new WebView and
		// setBackListenerAndTextForFirstDegree installs firstDegreeListener.
		setBackListeners();
		setWebViewClient();
		setWebView();

		// Registered after setWebView because the listener is added to the WebView's view tree
		// observer.
		setListenerForScrolling();

		isAudioReaderEnabled = Preferences.getInstance().getBooleanPreference("toggleAudioReader", false);

		if(activity instanceof NewMainActivity) {
			((NewMainActivity) activity).isIndicatorEnabledState().setValue(false);
		}

		// currentUrl starts as the rewritten origin_url, which isInSpecialHeaderList reads
		// straight away.
		currentUrl = this.origin_url;

		if (this.article!=null && Utils.isArticleOnReadArticles(article.getId()))
			isAddedToReadArticles = true;

		isSpecialHeader = isInSpecialHeaderList();
		setBackListenerAndTextForFirstDegree();

		if (isVisible) {


			setHeader();

			// For articles of type "18" the audio details are saved as player preferences, so the
			// player and the later new-payer replay read the same values.
			if (article!=null && article.getType()!=null && article.getType().equals("18")){
				Preferences.getInstance().setStringPreference("playerAudioUrl",article.getAudio());
				Preferences.getInstance().setStringPreference("playerTitle",article.getTitle());
				Preferences.getInstance().setStringPreference("playerImage",article.getPodcastImage());
				Preferences.getInstance().setStringPreference("playerShareUrl",article.getCanonicalLink());
				Preferences.getInstance().setStringPreference("playerExlusive",article.getExclusive());
				Preferences.getInstance().setStringPreference("playerNativeLink",article.getPodcastRegister());
				// Non-payers blocked by the flag do not get the player; playPodcastForNewPayers
				// marks the episode so playPodcastForNewPayersType18 can start it in a later
				// onResume once the user is a payer.
				if (!Preferences.getInstance().isPayer() && Preferences.getInstance().getBooleanPreference("firebaseBlockPodcastPlayer")){
					Preferences.getInstance().setBooleanPreference("playPodcastForNewPayers",true);
				}
				else {
					// The player is opened 300 ms later on a handler, and only when the host is
					// NewMainActivity.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if(activity instanceof NewMainActivity) {
									((NewMainActivity) activity).getCurrentPodcast().setValue(article);
									((NewMainActivity) activity).updateControlsFromController();
									((NewMainActivity) activity).getPodcastDialogState().setValue(true);
									((NewMainActivity) activity).togglePlayPause(false);
								}
							}catch (Exception ex){}
						}
					}, 300);

				}
			}
			// checkClosedArticle runs before the ad decision because it can turn on
			// closedArticleMode, which hides the bottom ad.
			checkClosedArticle();
			if (getActivity()!=null){
				// The bottom ad is hidden for closed pages and for buyers, trial, grace or
				// web-purchase users; everyone else gets it through loadBottomDfp.
				if (closedArticleMode
						|| Preferences.getInstance().isGoogleBuyer()
						|| Utils.isOnTrial()
						|| Utils.isOn24HoursGrace()
						|| Utils.isInOnWebPurchasedTime()
						|| (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())
						|| isTopAdShown
				)
				{
					if(activity instanceof NewMainActivity) {
						((NewMainActivity) activity).getShowBottomAd().setValue(false);
					}
				}
				else{
					loadBottomDfp();
				}
			}
		}
		return rootView;
	}

	/**
	 * Plays the swipe hint once per app session, using the flag on MainController. Both animations
	 * sit 10% of the screen height above the bottom, so a 2000 px screen gives a 200 px margin;
	 * the scroll listener calls this once the reader is past half the content.
	 */
	private void setSwipeAnimations() {
		if (!MainController.getInstance().swipeAnimShown) {

			int animBottom = Math.round(Utils.getScreenHeight(context)*0.1f);

			RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) binding.leftSwipeAnim.getLayoutParams();
			RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) binding.rightSwipeAnim.getLayoutParams();

			paramsLeft.bottomMargin = animBottom;
			paramsRight.bottomMargin = animBottom;

			binding.leftSwipeAnim.setLayoutParams(paramsLeft);
			binding.rightSwipeAnim.setLayoutParams(paramsRight);

			binding.rightSwipeAnim.setAnimation("swipe_right.json");
			binding.leftSwipeAnim.setAnimation("swipe_left.json");

			// 1 = right only, 2 = left only, 3 = right and then left
			switch (swipeAnimParam) {
				case 1:
					binding.rightSwipeAnim.setVisibility(View.VISIBLE);
					binding.rightSwipeAnim.playAnimation();
					break;
				case 2:
					binding.leftSwipeAnim.setVisibility(View.VISIBLE);
					binding.leftSwipeAnim.playAnimation();
					break;
				case 3:
					binding.rightSwipeAnim.setVisibility(View.VISIBLE);
					binding.rightSwipeAnim.playAnimation();
					// In mode 3 the left hint starts 2000 ms after the right one; the try block
					// covers a view destroyed in the meantime.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								binding.leftSwipeAnim.setVisibility(View.VISIBLE);
								binding.leftSwipeAnim.playAnimation();
							} catch (Exception ex) {
							}
						}
					}, 2000);
					break;
			}
			MainController.getInstance().swipeAnimShown = true;
		}
	}

	/**
	 * Header height in pixels as reported by the pager, or 0 without it; the scroll thresholds use
	 * this rather than the headerHeight field.
	 */
	private int getHeaderHeight(){
		return fragment==null ? 0 : fragment.getHeaderPxHeight();
	}

	/**
	 * Reads the pager's arguments; int extras missing from the bundle come back as 0, and any
	 * exception leaves the remaining fields unset.
	 */
	private void initFragmentFromBundle() {
		try {
			this.context = getActivity();
			this.article = (Article)getArguments().getSerializable(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE);
			this.origin_url = getArguments().getString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_URL);
			this.referrerUrl = getArguments().getString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_REFERRER_URL);
			this.blogItems = getArguments().getInt(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_BLOG_ITEMS);
			this.swipeAnimParam = getArguments().getInt(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_SWIPE_ANIM, 0);
			this.orgCanonicalUrl = getArguments().getString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_CANONICAL_URL);
			this.orgShareTitle = getArguments().getString(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_TITLE);
			this.fromPush = getArguments().getBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_PUSH);
			this.isFromTeaserLink = getArguments().getBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_FROM_TEASER_LINK);
			this.isDeepLinking = getArguments().getBoolean(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_DEEP_LINKING);
		}
		catch (Exception ex){}
	}

	/**
	 * Reads the same fields under the keys written by onSaveInstanceState, so the two methods must
	 * keep the same key names.
	 */
	private void initFragmentFromSavedInstance(Bundle savedInstanceState) {
		try {
			this.context = getActivity();
			this.article = (Article)savedInstanceState.getSerializable("article");
			this.origin_url = savedInstanceState.getString("originUrl");
			this.referrerUrl = savedInstanceState.getString("referrerUrl");
			this.blogItems = savedInstanceState.getInt("blogItems");
			this.swipeAnimParam = savedInstanceState.getInt("swipeAnimParam");
			this.orgCanonicalUrl = savedInstanceState.getString("orgCanonicalUrl");
			this.orgShareTitle = savedInstanceState.getString("orgShareTitle");
			this.fromPush = savedInstanceState.getBoolean("fromPush");
			this.isFromTeaserLink = savedInstanceState.getBoolean("isFromTeaserLink");
			this.isDeepLinking = savedInstanceState.getBoolean("isDeepLinking");
		}
		catch (Exception ex){}
	}
	
	/**
	 * Runs only for logged-in users. It recomputes isInReadingList from the shared id list and
	 * posts the matching icon to the UI thread, because some callers run on a JavaScript interface
	 * thread; a null id counts as not in the list.
	 */
	private void checkIfArticleInReadingList(String articleId) {
		try {
			if (Preferences.getInstance().isLoggedIn()) {
				isInReadingList = false;
				TypedValue typedValue = new TypedValue();
				ArrayList<String> readingListIdsArray = MainController.getInstance().getReadingListIds();
				if (articleId != null && readingListIdsArray.contains(articleId)) {
					isInReadingList = true;
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								context.getTheme().resolveAttribute(R.attr.articlReadingListActiveDrawable, typedValue, true);
								int drawableId = typedValue.resourceId;
								if (fragment != null)
									fragment.getRlistImageView().setImageDrawable(context.getResources().getDrawable(drawableId));
							}
							catch (Exception ex){}
						}
					});
				} else {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								context.getTheme().resolveAttribute(R.attr.articlReadingListDeactiveDrawable, typedValue, true);
								int drawableId = typedValue.resourceId;
								if (fragment != null)
									fragment.getRlistImageView().setImageDrawable(context.getResources().getDrawable(drawableId));
							}
							catch (Exception ex){}
						}
					});
				}
			}
		}
		catch (Exception ex){}
	}
	
	/**
	 * Changes the shared in-memory id list first, then sends the "subtract" request, deletes the
	 * unread notification and logs the event; an id that is absent changes nothing.
	 */
	private void removeArticleFromReadingList(String articleId) {
		try {
			ArrayList<String> readingListIdsArray = MainController.getInstance().getReadingListIds();
			if (articleId != null && readingListIdsArray.contains(articleId)) {
				readingListIdsArray.remove(articleId);
				NewSsoUtil.sendReadingListActionRequest(context, userId, articleId, "subtract", null);
				viewModel.deleteUnreadNotification(articleId);
				Utils.firebaseAnalytics(context,"ReadingList_Remove",null);
			}
		}
		catch (Exception ex){}
	}
	
	/**
	 * Mirror of the removal: an id already in the list is not added or sent again.
	 */
	private void addArticleToReadingList(String articleId) {
		try {
			ArrayList<String> readingListIdsArray = MainController.getInstance().getReadingListIds();
			if (articleId != null && !readingListIdsArray.contains(articleId)) {
				readingListIdsArray.add(articleId);
				NewSsoUtil.sendReadingListActionRequest(context, userId, articleId, "add", null);
				viewModel.addUnreadNotification(articleId);
				Utils.firebaseAnalytics(context,"ReadingList_Add",null);
			}
		}
		catch (Exception ex){}
	}
	
	/**
	 * Shows a centered custom toast; readingListAction has to be set before the call because it
	 * picks the message.
	 */
	private void showReadlingListActionMessage() {
		try {
			String msg = (readingListAction.equalsIgnoreCase("add")) ? context.getString(R.string.reading_list_add_text) : context.getString(R.string.reading_list_remove_text);

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));

			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setText(msg);

			Toast toast = new Toast(context.getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}
		catch (Exception ex){}
	}
	
	
	/**
	 * Builds both back-button listeners once; setBackListenerAndTextForFirstDegree and
	 * setBackListenerAndTextForSecondDegree swap them on the pager's back view.
	 */
	private void setBackListeners() {
		try {
			this.backView = (fragment == null) ? null : fragment.getBackBotton();
			this.secondDegreeListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// backPressed is also read by shouldOverrideUrlLoading, which treats the
						// next link from a recommendation traffic page as a back step.
						backPressed=true;
						// For example, with urlsArray [A, B, C] and index 2, C is removed, the
						// index drops to 1 and B is reloaded without being added again; at index 0
						// nothing happens.
						if (urlArrIndex > 0) {
							urlsArray.remove(urlArrIndex);
							urlArrIndex--;
							createNewWebViewNewUrl(urlsArray.get(urlArrIndex), false);

							SplashManager.checkMaavaronAd(OpenArticleFragment.this.getActivity(), curCanUrl, webView);
						}
					}
					catch(Exception ex){}
				}
			};
			// On the first-degree page, back leaves the article screen through the navigation
			// controller.
			this.firstDegreeListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Navigation.findNavController(v).popBackStack();
				}
			};
		}
		catch (Exception ex){}
	}
		
	public boolean isSecondDegree() {
		return secondDegree;
	}
	
	/**
	 * Restores the back action, share title, canonical URL and open state of the original article.
	 */
	public void firstDegreeActions() {
		setBackListenerAndTextForFirstDegree();
		curShareTitle = orgShareTitle;
		curCanUrl = orgCanonicalUrl;
		if (article!=null)
			isCurOpen = article.isOpen();
	}
	
	/**
	 * Sets the back action to step through urlsArray and loads the share values stored for
	 * currentUrl.
	 */
	public void secondDegreeActions() {
		setBackListenerAndTextForSecondDegree();
		try {
			setSecondDegreeShareVals();
		}
		catch (Exception ex){}
	}
	
	/**
	 * Copies the meta values stored for currentUrl into the share fields; a cost of exactly "1"
	 * after trimming marks the page open, and an isLockedPush of "true" marks it push-locked.
	 * Without an entry the earlier values stay. A closed page without a valid gift reruns
	 * checkClosedArticle on the UI thread.
	 */
	private void setSecondDegreeShareVals() {
		try {
			if (shareValuesMap.get(currentUrl)!=null) {
				curShareTitle = shareValuesMap.get(currentUrl).get("title");
				curCanUrl = shareValuesMap.get(currentUrl).get("canUrl");
				curArticleId = shareValuesMap.get(currentUrl).get("id");
				isCurOpen = ((shareValuesMap.get(currentUrl).get("cost")!=null) && (shareValuesMap.get(currentUrl).get("cost").trim().equals("1")));
				isCurPushLocked = ((shareValuesMap.get(currentUrl).get("isLockedPush")!=null) && (shareValuesMap.get(currentUrl).get("isLockedPush").trim().equals("true")));
			}
			if(!isCurOpen && !isValidGift){
				// For deep links the article's cost is set to "2" before the closed-article check.
				if (isDeepLinking)
					article.setCost("2");
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						checkClosedArticle();
					}
				});
			}
			checkIfArticleInReadingList(curArticleId);
		}
		catch (Exception ex){}
	}	
	
	/**
	 * Wrapped in a try block because the method is also reached from JavaScript interface calls.
	 */
	private void setBackListenerAndTextForSecondDegree() {
		try{
			if (backView!=null){
				backView.setOnClickListener(secondDegreeListener);
			}
		}
		catch (Exception ex){}
	}
	
	private void setBackListenerAndTextForFirstDegree() {
		if (backView!=null){
			backView.setOnClickListener(firstDegreeListener);
		}
	}
	
	/**
	 * Set by the second-degree back listener; shouldOverrideUrlLoading resets it after handling a
	 * back step from a recommendation traffic page.
	 */
	public boolean backPressed=false;
	/**
	 * URL of the page now shown and the key used for shareValuesMap; onLoadFinished moves it
	 * forward and keeps the previous value in fromArticleUrl.
	 */
	private String currentUrl;
	private String fromArticleUrl;
	
	/**
	 * The branches below are tested in order and the first match wins; for example a URL
	 * containing both "spotify" and "tags" takes the Spotify branch. Returning true keeps the
	 * WebView from loading the URL itself.
	 */
	private void setWebViewClient() {
        		
        this.webViewClient = new WebViewClient() {        	
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {	            
	            String url = request.getUrl().toString();
				// loadedUrl records every requested URL, including ones handed to other screens.
				loadedUrl = url;
				// Terms-of-use links open in the app's generic web view screen with a localized
				// title instead of the article WebView.
				if (url.contains("misc/terms-of-use")) {
					try{
						Bundle bundle = new Bundle();
						bundle.putString("url", url);
						bundle.putString("title", activity.getString(R.string.terms_header));
						NavHostFragment navHostFragment = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
						NavController navController = navHostFragment.getNavController();
						navController.navigate(R.id.action_global_webviewFragment, bundle);
					}
					catch (Exception ex){}
					return true;
				}
                else if (url.startsWith("#")) {
                    String function = "document.getElementById(\"" + url.substring(1) +"\").scrollIntoView()";
                    webViewLoadUrlJavascript(function);
                    return true;
                }
				else if (url.startsWith("tel:") || url.startsWith("whatsapp:") || url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    }
                    catch (Exception ex){}
                    return true;
                }
				else if (url.contains("biAction")){
					try {   
						Uri returnUrl = Uri.parse(url);
						Bundle biActionParams = Utils.parseUrlQueryString(returnUrl.getQuery());
						int biActionId = 0;
						try{
							biActionId = Integer.parseInt(biActionParams.getString("actionId"));
						}
						catch (Exception ex){}
						
						String biActionFeature = biActionParams.getString("feature");
						String biActionFeatureType = biActionParams.getString("featureType");
						String biCampaignName = biActionParams.getString("campaignName");
						String biCampaignDetails = biActionParams.getString("campaignDetails");

						AnalyticsHub.getInstance().action(null,null,biActionId, null, curArticleId,null,null,null, biCampaignDetails,
								biCampaignName,biActionFeature,biActionFeatureType,null,null, null,null,
								null,"Article",null, curCanUrl,null,null,null, article.getTeaserId(), null,null);

					}
					catch (Exception ex){}
					return true;
				}
				else if (url.contains("spotify")){
					try {
						Intent spotifyIntent = new Intent(Intent.ACTION_VIEW);
						spotifyIntent.setData(Uri.parse(url));
						spotifyIntent.putExtra(Intent.EXTRA_REFERRER,
								Uri.parse("android-app://" + context.getPackageName()));
						startActivity(spotifyIntent);
						return true;
					}
					catch (Exception ex){
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							intent.setPackage("com.android.chrome");
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
							return true;
						}
						catch (Exception ex2){
							Utils.openInnerBrowser(context, url);
							return true;
						}
					}
				}
				else if (url.contains("promotions.dailypaper.example")) {
					Intent purchaseIntent = new Intent(context, SubPurchaseActivity.class);
					purchaseIntent.putExtra("pageType","article");
					activity.startActivity(purchaseIntent);
					activity.overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
					return true;
				}
	            else if (url.contains("type=External") || url.contains("EXT") || url.contains("STATIC") || url.toLowerCase().contains("tags")
						|| url.contains("ty-article-ext/") || url.contains("labels") || url.contains("/static/")
						|| url.toLowerCase().contains("interactive") || url.toLowerCase().contains("/embeds/pdf_upload")) {
	            	try {
	            		Intent intent = new Intent(Intent.ACTION_VIEW);
	            		intent.setData(Uri.parse(url));
	            		intent.setPackage("com.android.chrome");
	            		startActivity(intent);
	            		getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	            		return true;
	            	}
	            	catch (Exception ex){
						Utils.openInnerBrowser(context, url);
						return true;
	            	}
	            }
				else if (url.contains("www.youtube.com/")){
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						intent.setPackage("com.google.android.youtube");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
					catch (ActivityNotFoundException ex2){
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.putExtra("force_fullscreen", true);
						startActivity(intent);
					}
					return true;
				}
				else if (url.contains("?img") || url.contains("/ty-image")) {
					try {
						Utils.firebaseAnalytics(context,"OpenGallery_Image_Article",null);
					}
					catch (Exception ex){}
					Intent intent = new Intent(getActivity(), ImageActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("canonicalLink", article.getLink());
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
					return true;
				}
				else if (url.contains("?gallery")) {
					Intent intent = new Intent(getActivity(), GalleryActivity.class);
					intent.putExtra("url", url);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
					return true;	            			
				}
				else if (url.contains("?author")) {
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					bundle.putString("fromArticleId", getCurArticleId());
					bundle.putString("fromArticleUrl", getShareUrl());
					NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
					NavController navController = navHostFragment.getNavController();
					navController.navigate(R.id.action_global_authorFragment, bundle);
					return true;
				}
				else if (url.contains("paid.outbrain")|| url.contains("www.outbrain.com") || url.contains("traffic.outbrain.com")) {
					try { 
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						intent.setPackage("com.android.chrome");
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);	            				
						return true;
					}
					catch (Exception ex){
						Utils.openInnerBrowser(context, url);
						return true;
					}
				}
				else if (url.contains("author.alerts")){
					Preferences.getInstance().setLongPreference("lastWriterAlertClickedDate",(new Date()).getTime());
					if (url.contains(".off"))
						registerAuthorAlert(false);
					else
						registerAuthorAlert(true);
					return true;
				}
				else if (url.contains(".mp3")){

					Uri uri = Uri.parse(url);
					Bundle bundle = Utils.parseUrlQueryString(uri.getQuery());
					String title = bundle.getString("title");
					String img = bundle.getString("img");
					String exclusive = bundle.getString("exclusive");
					String registerAndroid = bundle.getString("register_android");

					if (Preferences.getInstance().getStringPreference("playerUrl")==null
							|| !Preferences.getInstance().getStringPreference("playerUrl").equals(uri.getPath())){


						Preferences.getInstance().setStringPreference("playerAudioUrl",url);
						Preferences.getInstance().setStringPreference("playerUrl",uri.getPath());
						Preferences.getInstance().setStringPreference("playerTitle",title);
						Preferences.getInstance().setStringPreference("playerImage",img);
						Preferences.getInstance().setStringPreference("playerShareUrl",curCanUrl);
						Preferences.getInstance().setStringPreference("playerExlusive",exclusive);
						Preferences.getInstance().setStringPreference("playerNativeLink",registerAndroid);
					}

					if(activity instanceof NewMainActivity) {
						Article podcastArticle = new Article();
						podcastArticle.setExclusive(exclusive);
						podcastArticle.setTitle(title);
						podcastArticle.setPodcastImage(img);
						podcastArticle.setAudio(url);
						podcastArticle.setPodcastRegister(registerAndroid);
						((NewMainActivity) activity).getCurrentPodcast().setValue(podcastArticle);
						((NewMainActivity) activity).updateControlsFromController();
						((NewMainActivity) activity).getPodcastDialogState().setValue(true);
						((NewMainActivity) activity).togglePlayPause(false);
					}
					return true;
				}
				else if (url.contains("interactive.")){
					try {
						Uri returnUrl = Uri.parse(url);
						Bundle biActionParams = Utils.parseUrlQueryString(returnUrl.getQuery());
						String title = biActionParams.getString("title");
						String link = biActionParams.getString("link");
						if (url.contains("facebook")){
							Utils.facebookShare(getActivity(), link);
						}
						else if (url.contains("twitter")){
							Utils.twiiterShare(getActivity(), title, link);
						}
						else if (url.contains("mail")){
							Utils.emailShare(getActivity(), title, link);
						}
						else if (url.contains("whatsapp")){
							Utils.whatsappShare(getActivity(), title, link);
						}
						return true;
					}
					catch (Exception ex){
						Utils.openInnerBrowser(context, url);
						return true;
					}
				}
				else if (url.toLowerCase().contains("sharearticle/")){
					try {
						Uri returnUrl = Uri.parse(url);
						Bundle params = Utils.parseUrlQueryString(returnUrl.getQuery());
						String shareText = params.getString("text");
						String shareUrl = params.getString("url");
						String liveBlogItemId = params.getString("liveBlogItemId");
						Utils.urlShare(getActivity(), shareText, shareUrl, liveBlogItemId);
						return true;
					}
					catch (Exception ex){
						Utils.openInnerBrowser(context, url);
						return true;
					}
				}
				else if (url.toLowerCase().contains(".pdf") ||
						url.toLowerCase().contains(".doc") ||
						url.toLowerCase().contains(".rtf") ||
						url.toLowerCase().contains(".ppt") ||
						url.toLowerCase().contains(".xls")){
					downloadFile(url);
					return true;
				}
				else if (loadingFinished) {
					// Links on the base domain but not on the finance domain are routed here;
					// every other URL falls through to the in-app browser.
					if (url.contains(context.getString(R.string.base_domain)+"/") && !url.contains(context.getString(R.string.finance_domain))) {
						// URLs with neither "1." nor "ty-article" go to gotoSection with _app=true
						// added, so base/news becomes base/news?_app=true; the home page with that
						// flag is consumed without navigation.
						if (!url.contains("1.") && !url.contains("ty-article")) {
							// Non-article pages of the site open as a section
							if (url.contains(context.getString(R.string.base_domain)+"/") && !url.contains("_app=true")) {
								url += url.contains("?") ? "&" : "?";
								url += "_app=true";
							}
							if (!url.contains(context.getString(R.string.base_domain)+"/?_app=true")) {
								NewMenuKt.gotoSection((NewMainActivity) context, "", url, curCanUrl);
							}
							return true;
						}
						else if (!url.contains("STORY")
								&& !url.contains(context.getString(R.string.twenty_questions_article_prefix))
								&& !url.contains("/chatbot/")
								&& !url.contains("dailypaper-wordle")
								&& !url.contains("5-letters")
								&& !url.contains("/riddles/sudoku")
								&& !url.contains("ty-article-riddle-science")) {

							// A back press made from a recommendation traffic page steps back in
							// urlsArray instead of loading the tapped URL, then clears
							// backPressed.
							if (backPressed && view!=null && view.getUrl()!=null && view.getUrl().contains("traffic.outbrain.com")){
								try {
									if(urlArrIndex > 0){
										urlsArray.remove(urlArrIndex);
										urlArrIndex--;
										createNewWebViewNewUrl(urlsArray.get(urlArrIndex), false);
									}
									backPressed=false;

								}
								catch (Exception ex){}
							}
							else {
								// In-place load: the URL gets the same fragment, dark-mode and
								// webviewParam handling as origin_url in onCreateView and an empty
								// share entry, then a fresh WebView loads it, and
								// secondDegreeActions switches the back button to history mode.
								if (webView != null) {
									outbrainLoaded = false;
									secondDegree = true;
									if (url.contains(context.getString(R.string.base_domain) + "/")) {
										String hash = null;
										if (url.contains("#")) {
											hash = url.substring(url.indexOf("#"));
											url = url.substring(0, url.indexOf("#"));
										}

										if (Utils.needToActivateDarkMode(context)) {
											url += url.contains("?") ? "&" : "?";
											url += context.getResources().getString(R.string.open_article_darkmode_param);
										}

										String webviewParams = Preferences.getInstance().getStringPreference("webviewParam", null);
										if (webviewParams != null && !webviewParams.equals("") && !url.contains(webviewParams)) {
											url += url.contains("?") ? "&" : "?";
											url += webviewParams;
										}

										if (hash != null) {
											url += hash;
										}

										SplashManager.checkMaavaronAd(getActivity(), curCanUrl, webView);

										shareValuesMap.put(url, new HashMap<String,String>());
									}
									createNewWebViewNewUrl(url, true);
									secondDegreeActions();
								}
							}
							// The reported label is the URL up to the character before
							// "Recommended=true", so a/b?Recommended=true is reported as "a/b".
							if (url.contains("Recommended=true")){
								try {           				
									Utils.sendAnalyticsEvent(context,"Recommended","Polopoly",url.substring(0, url.indexOf("Recommended=true")-1),closedArticleMode ? "Closed premium" : "Opened premium", article.getId());
									Utils.sendFirebaseAnalyticsEvent(context,"recommended_event","Recommended","Polopoly", 
																		 url.substring(0, url.indexOf("Recommended=true")-1));
								}
								catch (Exception ex){}
							}
							return true;
						}
						else {
							Bundle bundle = new Bundle();
							bundle.putSerializable("url", url);
							bundle.putSerializable("referrerUrl", curCanUrl);
							NavHostFragment navHostFragment = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
							NavController navController = navHostFragment.getNavController();
							navController.navigate(R.id.action_global_storyArticleFragment, bundle);
							return true;
						}
					}
					// Links to other hosts, or to the finance domain, open in the in-app browser.
					Utils.openInnerBrowser(context, url);
					return true;
				}
				else{
					return false;
				}
	        }	
	        
	        @Override
	        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	            // Any certificate error cancels the load, so the page fails instead of showing.
	            handler.cancel();
	        }
	        
	        @Override
	        public void onPageFinished(WebView view, final String url) {					
				// Both the WebView finish event and onDOMReady lead to onLoadFinished, which skips
				// a URL it has just handled.
				onLoadFinished(url);
            }             

	        @Override
	        public void onPageStarted(WebView view, String url, Bitmap favicon) {

	        	try {
					if (isVisible && webView!=null){
						// The visible page gets the article's list origin, id and A/B test fields
						// in sessionStorage; each value is placed inside single quotes in the
						// script.
						webView.evaluateJavascript("window.sessionStorage.setItem('listOrigin','" + article.getOrigin() + "');", null);
						webView.evaluateJavascript("window.sessionStorage.setItem('articleId','" + article.getId() + "');", null);
						webView.evaluateJavascript("window.sessionStorage.setItem('ab_test_name','" + article.getAbTestName() + "');", null);
						webView.evaluateJavascript("window.sessionStorage.setItem('ab_test_group','" + article.getAbTestGroup() + "');", null);
						webView.evaluateJavascript("window.sessionStorage.setItem('ab_test_group_label','" + article.getAbTestGroupLabel() + "');", null);
					}
				}
	        	catch (Exception ex){}

				try {		
	        		// The start time is recorded only under the side-article delay test, and
	        		// onLoadFinished measures the load against it.
	        		if (Preferences.getInstance().getStringPreference("LoadSidesArticlesDelayTest","false").equals("true") & isVisible) {
	        			Date date = new Date();        			
	        			millisecondsStart = date.getTime();
	        		}
	        	} catch (Exception ex){}
	        	try {
					isOnPageStartedInvoked = true;
					if (isVisible){
						outbrainLoaded = false;
					}
				}
	        	catch (Exception ex){}
	        	// WebViews are added invisible by setWebView and createNewWebViewNewUrl and become
	        	// visible here; in dark mode the reveal waits 500 ms.
	        	if (Utils.needToActivateDarkMode(context)) {
		        	new Handler().postDelayed(new Runnable() {    
		       		    public void run() {
		       		    	if (view != null)
								view.setVisibility(View.VISIBLE);
		       		    } 
		       		}, 500);
	        	}
	       		else {
	       			if (view != null)
						view.setVisibility(View.VISIBLE);
	       		}
	        }
	    };    
	}
	
	/**
	 * Needs both authorId and authorName from the meta tags, otherwise nothing happens. It logs
	 * the follow or unfollow, updates the pushAuthors set with an "id##name" entry such as
	 * "42##A", switches the page button by script, shows a toast and sends the push registration
	 * again.
	 */
	private void registerAuthorAlert(boolean isAdd) {
		try {
			if (authorId!=null && authorId.length()>0 && authorName!=null && authorName.length()>0){
				String context3 = (isAdd) ? getString(R.string.bi_action_writer_alert_follow) : getString(R.string.bi_action_writer_alert_unfollow);
				String context4 = (isAdd) ? "follow writer" : "unfollow writer";
				Integer biActionId = (isAdd) ? Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_FOLLOW : Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW;
				try {
					AnalyticsHub.getInstance().action(null,null,biActionId, null, getCurArticleId(), null, authorId, authorName,
							context3, context4, "writer push", "content", null, null, null, null, null,
							"Article", null, getShareUrl(), null, null, null, article!=null ? article.getTeaserId() : null,
							Preferences.getInstance().getEmail(),null);
				}
				catch (Exception ex){}
				Set<String> set = Preferences.getInstance().getStringSetPreference("pushAuthors");		        			            
				if (set == null) {
					set = new HashSet<>();
				}
				String authorNameNewVal = authorId+"##"+authorName;

				String toastTitle;
				String toastContent;
				if (isAdd){
					set.add(authorNameNewVal);					
					webViewLoadUrlJavascript(getString(R.string.javascript_prefix)+".setUnfollow();");
					toastTitle = getString(R.string.author_alerts_register_toast_title);
					toastContent = getString(R.string.author_alerts_register_toast_text)+" "+authorName;
				}
				else{
					set.remove(authorNameNewVal);										
					webViewLoadUrlJavascript(getString(R.string.javascript_prefix)+".setFollow();");
					toastTitle = getString(R.string.author_alerts_remove_toast_title);
					toastContent = getString(R.string.author_alerts_remove_toast_text)+" "+authorName;
				}
								
				Utils.showAuthorToast(getActivity(), toastTitle, toastContent);

				Preferences.getInstance().removeVal("pushAuthors");				
				Preferences.getInstance().setStringSetPreference("pushAuthors", set);
				sendPushRegistration();
			}
		}
		catch (Exception ex){}
	}
	
	/**
	 * Runs only when the pushAlerts preference is on; the stored tag maps and the author set are
	 * sent together so the author alerts match the saved set.
	 */
	private void sendPushRegistration() {
		try {
			if (Preferences.getInstance().getBooleanPreference("pushAlerts", false)){
				Pushwoosh pw = Pushwoosh.getInstance();
				PushwooshNotificationSettings.setMultiNotificationMode(true);
                Set<String> tags = new HashSet<String>();
                Set<Map<String,String>> tagMapSet = (Set<Map<String,String>>) Preferences.getInstance().getObjectPreference("pushTags", new TypeToken<HashSet<Map<String,String>>>(){}.getType());
				Set<String> authorsSet = Preferences.getInstance().getStringSetPreference("pushAuthors");
				Utils.pushwooshRegister(pw, getActivity().getApplicationContext(), tagMapSet, authorsSet);
			}
		}
		catch (Exception ex){}
	}
	
	/**
	 * Each in-place page gets a new WebView rather than navigating the old one. When the new URL
	 * and the current history entry share a "1.<digits>" token the entry is replaced, so .../1.123
	 * followed by .../1.123?x keeps the same index; otherwise the URL is appended when
	 * addUrlToArray is true, and back steps pass false.
	 */
	public void createNewWebViewNewUrl(String url, boolean addUrlToArray){
		initWebView();
		boolean urlRewriten = false;
		try {
			String currentUrl = urlsArray.get(urlArrIndex);
			Pattern pattern = Pattern.compile("1\\.\\d+", Pattern.CASE_INSENSITIVE);
	        Matcher matcher = pattern.matcher(url);
			if(matcher.find()) {
				if (currentUrl.contains(matcher.group(0))) {
					urlsArray.set(urlArrIndex, url);
					urlRewriten = true;
				}
			}
		}
		catch (Exception ex){}
		if (addUrlToArray && !urlRewriten){
			urlsArray.add(url);
			urlArrIndex++;	
		}
		// The history entry keeps the URL without the dark-mode parameter; it is added, if
		// missing, only to the URL actually loaded.
		HashMap<String, String> headersHashMap = getHeaders();
		if (Utils.needToActivateDarkMode(context) && !url.contains(context.getResources().getString(R.string.open_article_darkmode_param))){
			url += url.contains("?") ? "&" : "?";
			url+=context.getResources().getString(R.string.open_article_darkmode_param);
		}
        webView.loadUrl(url, headersHashMap);
        // The container holds only the new view, which stays invisible until onPageStarted shows
        // it.
        mWebContainer.removeAllViews();
		webView.setVisibility(View.INVISIBLE);
        mWebContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public String loadedUrl = "";
	/**
	 * Creates the first WebView and loads origin_url. When offline it calls onError and loads
	 * nothing; the visible page loads at once, while neighbour pages wait 1000 ms when
	 * sideArticlesDelayed is "true".
	 */
	private void setWebView() {

		if (activity!=null && !Utils.isOnline(activity.getBaseContext())) {
			onError();
			return;
		}
        setProgressDialog();
		loadingFinished = false;
		mWebContainer = binding.webContainer;
		initWebView();
		if (webView!=null && mWebContainer!=null){
			webView.setVisibility(View.INVISIBLE);
			mWebContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}

		// origin_url becomes history entry 0, which the back listener and onLoadFinished compare
		// against.
		urlsArray.add(origin_url);
		urlArrIndex = 0;

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalyticsCustomParams.Param.article_url, origin_url == null ? "null" : origin_url.replaceAll("https:", ""));
		Utils.firebaseAnalytics(this.context, "article_load", bundle);

		HashMap<String, String> headers = getHeaders();

		// The visible page loads at once and returns here, so the delay setting below only affects
		// neighbour pages.
		if (isVisible && webView!=null) {
			webView.loadUrl(origin_url, headers);
			return;
		}
		String sideArticlesDelayed = Preferences.getInstance().getStringPreference("sideArticlesDelayed", "false");
		if (sideArticlesDelayed!=null && sideArticlesDelayed.trim().equals("true")) {		
			new Handler().postDelayed(new Runnable() {    
		       		public void run() {
		       			try {
		       				webView.loadUrl(origin_url, headers);
		       			}
		       			catch (Exception ex){}
		       		} 
		       	}, 1000);							
		}
		else {
			webView.loadUrl(origin_url, headers);
		}
	}

	/**
	 * Configures a new WebView and replaces the webView field; any exception leaves it partly
	 * configured. The settings include JavaScript, DOM storage, no cache and overview layout; the
	 * text zoom comes from the stored font size, default "18".
	 */
	private void initWebView() {

		try {
			webView = new WebView(getActivity());
			webView.setClickable(true);
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setHorizontalScrollBarEnabled(false);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);	
			webView.getSettings().setSupportMultipleWindows(false);
			webView.getSettings().setSupportZoom(false);

			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setLoadsImagesAutomatically(true);		
			// Page scripts reach the Java side as window.HtmlViewer, the name used in every script
			// this class injects.
			webView.addJavascriptInterface(new MyJavaScriptInterface(getActivity()), "HtmlViewer");
			webView.getSettings().setMinimumFontSize(1);
			webView.getSettings().setMinimumLogicalFontSize(1);
			webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

			// A themed scrollbar thumb can only be set from API 29.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				if (Utils.needToActivateDarkMode(context))
					webView.setVerticalScrollbarThumbDrawable(ContextCompat.getDrawable(context,R.drawable.webview_scrollbar_dark)); // For API level 29 and above only
				else
					webView.setVerticalScrollbarThumbDrawable(ContextCompat.getDrawable(context,R.drawable.webview_scrollbar)); // For API level 29 and above only
			}

			String selectedValue = Preferences.getInstance().getStringPreference(Preferences.fontsizeValue,"18");
			int textZoom = Utils.getTextZoomPercent(selectedValue);
			webView.getSettings().setTextZoom(textZoom);

			webView.setWebChromeClient(new MyChrome());
			
			String UA = webView.getSettings().getUserAgentString();	
			// The user agent gets the app suffix and version; webViewLoadUrlJavascript builds the
			// same string for its error reports.
			webView.getSettings().setUserAgentString(UA+getString(R.string.useragent_prefix)+Utils.getAppVersionName(getActivity()));

			// Lifting a finger turns pager swiping back on after a page script called
			// disablePaging; returning false lets the WebView handle the touch as usual.
			webView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					try {
						switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
							case MotionEvent.ACTION_UP:
								enablePaging();
								view.performClick();
								break;
							}
						}
					catch (Exception ex){}
					return false;

				}
			});
						
			webView.setWebViewClient(webViewClient);
		}
		catch (Exception ex){}
	}
			   	
	/**
	 * Methods the page calls through window.HtmlViewer. They run on a WebView background thread,
	 * so methods that touch views post to the main thread first.
	 */
	public class MyJavaScriptInterface {
        private Context ctx;

        MyJavaScriptInterface(Context c) {
            ctx = c;
        } 
        
        /**
         * Scans every meta tag, and the last tag with a given name wins. The values are stored in
         * the share entry for currentUrl, then setSecondDegreeShareVals applies them and the page
         * is registered with analytics and as an audience event with comma-split keywords, so
         * "a,b" becomes ["a", "b"].
         */
        @JavascriptInterface
        public void getHtmlVals(String html) {        	    
        	int i;
        	Source html_source = new Source(html);
        	List<Element> meta_list = html_source.getAllElements("meta");
        	if (meta_list!=null && meta_list.size()>0){
        		String title = "";
        		String canonicalPath = "";
        		String cost = "";
        		String id = "";
        		String author = "";
        		String keywords = "";
        		String isLockedPush = "";
        		String sectionName = "";
        		String articleDescription = "";
        		for (i=0;i<meta_list.size();i++){
        			Element meta = meta_list.get(i);        			
        			String meta_name = meta.getAttributeValue("name");        			
        			if (meta_name!=null && meta_name.equals("title"))
        				title = meta.getAttributeValue("content").toString();
        			
        			if (meta_name!=null && meta_name.equals("canonicalPath"))
        				canonicalPath = meta.getAttributeValue("content").toString();
        			
        			if (meta_name!=null && meta_name.equals("cost"))
        				cost = meta.getAttributeValue("content").toString();
        			
        			if (meta_name!=null && meta_name.equals("id"))
        				id = meta.getAttributeValue("content").toString();
        			
        			if (meta_name!=null && meta_name.equals("author"))
        				author = meta.getAttributeValue("content").toString();

        			// The author meta tag also fills the authorName field, which
        			// registerAuthorAlert and checkAuthorAlert read.
        			if (meta_name!=null && meta_name.equals("author"))
        				authorName = meta.getAttributeValue("content").toString();

        			if (meta_name!=null && meta_name.equals("authorId"))
        				authorId = meta.getAttributeValue("content").toString();

					keywords = (meta_name!=null && meta_name.equals("keywords")) ? meta.getAttributeValue("content").toString() : keywords;
	        		isLockedPush = (meta_name!=null && meta_name.equals("isLockedPush")) ? meta.getAttributeValue("content").toString() : isLockedPush;
					sectionName = (meta_name!=null && meta_name.equals("app-section-name")) ? meta.getAttributeValue("content").toString() : sectionName;
					articleDescription = (meta_name!=null && meta_name.equals("description")) ? meta.getAttributeValue("content").toString() : articleDescription;
        		}

        		shareValuesMap.get(currentUrl).put("title", title);
        		shareValuesMap.get(currentUrl).put("canUrl", canonicalPath);
        		shareValuesMap.get(currentUrl).put("cost", cost);
        		shareValuesMap.get(currentUrl).put("id", id);
        		shareValuesMap.get(currentUrl).put("author", author);
        		shareValuesMap.get(currentUrl).put("authorId", authorId);
        		shareValuesMap.get(currentUrl).put("keywords", keywords);
        		shareValuesMap.get(currentUrl).put("isLockedPush", isLockedPush);
        		setSecondDegreeShareVals();
				try {
                    Utils.analyticsRegistration(getActivity().getApplicationContext(), canonicalPath,closedArticleMode ? "Closed premium" : "Opened premium", id);
                    Utils.chartBeatRegistration(getActivity(),id,title);

					EventRequestProperties eventRequestProperties = new EventRequestProperties();
					eventRequestProperties.setUrl(canonicalPath);
					eventRequestProperties.setTitle(title);
					eventRequestProperties.setDomain(context.getString(R.string.base_domain));
					eventRequestProperties.setAuthor(author);
					eventRequestProperties.setCategory(sectionName);
					eventRequestProperties.setDescription(articleDescription);
					try {
						if (keywords!=null && !keywords.trim().equals("")){
							eventRequestProperties.setTags(Arrays.asList(keywords.split(",")));
						}
					}
					catch (Exception ex){}
					MainController.getInstance().getDMPAdBuilder().sendEventRequest(eventRequestProperties);
				}
        		catch (Exception ex){}
        	}
        } 
        
        /**
         * Refreshes authorName and authorId from the meta tags; a non-blank id then restores the
         * follow button state and may show the writer tooltip.
         */
        @JavascriptInterface
        public void getAuthor(String html) {        	    
        	int i;
        	Source html_source = new Source(html);
        	List<Element> meta_list = html_source.getAllElements("meta");
        	if (meta_list!=null && meta_list.size()>0){        			        		
        		for (i=0;i<meta_list.size();i++){
        			Element meta = meta_list.get(i);
        			String meta_name = meta.getAttributeValue("name");  
        			String meta_property = meta.getAttributeValue("property");
					if (meta_name!=null && meta_name.equals("author"))
						authorName = meta.getAttributeValue("content").toString();

					if (meta_name!=null && meta_name.equals("authorId"))
						authorId = meta.getAttributeValue("content").toString();

				}
        	}
        	if (authorId!=null && !authorId.trim().equals("")){
				checkAuthorAlert();
        		checkAuthorTooltip();
        	}
        } 

		/**
		 * Receives the result of the page's authorTooltip(); "true" marks the tooltip as shown on
		 * the pager, and checkAuthorTooltip then stops offering it on other pages.
		 */
		@JavascriptInterface
		public void getAuthorTooltipResponse(String isShownString) {

			try{
				if (isShownString!=null && isShownString.equals("true")){
					if (fragment!=null)
						fragment.setAuthorTooltipShown(true);
				}
			}
			catch (Exception ex){}
		}

        /**
         * Acts only for the visible page: it keeps og:title for sharing and reports a screen view
         * with the title and canonicalPath meta values.
         */
        @JavascriptInterface
        public void getTypeAndSendBi(String html) {
			try {
				if (isVisible){
					Source html_source = new Source(html);
					List<Element> meta_list = html_source.getAllElements("meta");
					if (meta_list!=null && meta_list.size()>0){
						int i;
						String title = "";
						String canonicalPath = "";
						for (i=0;i<meta_list.size();i++){
							Element meta = meta_list.get(i);
							String property_name = meta.getAttributeValue("property");
							if (property_name!=null && property_name.equals("og:title"))
								ogTitle = meta.getAttributeValue("content").toString();
							String meta_name = meta.getAttributeValue("name");
							if (meta_name!=null && meta_name.equals("title"))
								title = meta.getAttributeValue("content").toString();
							if (meta_name!=null && meta_name.equals("canonicalPath"))
								canonicalPath = meta.getAttributeValue("content").toString();
						}
						Utils.firebaseAnalyticsScreen(getActivity(), title, canonicalPath);
					}
				}
			}
			catch (Exception ex){}

		}

		/**
		 * Lets the page stop pager swiping, for example during horizontal gestures inside the
		 * article; a touch-up or enablePaging turns it back on.
		 */
		@JavascriptInterface
        public void disablePaging() {
        	if (fragment!=null)
				fragment.getPager().setPagingEnabled(false);
        }
            
        /**
         * Posts to the main thread because interface calls arrive on a background thread. A
         * visible page reporting a URL other than currentUrl is handled as an in-place page:
         * second degree, an empty share entry, history replaced or appended by the same
         * "1.<digits>" rule as createNewWebViewNewUrl, then onLoadFinished.
         */
        @JavascriptInterface
        public void onDOMReady(final String urlFinished) {
        	new Handler(Looper.getMainLooper()).post(new Runnable() {
        	@Override
        	public void run() {
        	if (isVisible) {
	        	if (!urlFinished.equals(currentUrl)) {
	        		secondDegree = true;	        	
	        		SplashManager.checkMaavaronAd(getActivity(), curCanUrl, webView);
	        		shareValuesMap.put(urlFinished, new HashMap<String,String>());
	        		
					boolean urlRewriten = false;
	                try {	        			        		                       	        		
	                    String currentUrl = urlsArray.get(urlArrIndex);
	                    Pattern pattern = Pattern.compile("1\\.\\d+", Pattern.CASE_INSENSITIVE);
	                    Matcher matcher = pattern.matcher(urlFinished);
	        			
	                    if(matcher.find() && currentUrl.contains(matcher.group(0))) {
							urlsArray.set(urlArrIndex, urlFinished);
							urlRewriten = true;
						}
	        		}        		
	        		catch (Exception ex){}
					if (!urlRewriten) {
						urlsArray.add(urlFinished);
						urlArrIndex++;
					}
					
	        		secondDegreeActions();
					onLoadFinished(urlFinished);
	        	}
        	}
        	}
        	});
        }
			        
        /**
         * Lets the page stop the header hide-and-show logic; enableScrollListener adds the same
         * listener object back.
         */
        @JavascriptInterface
        public void disableScrollListener() {
            try {
            	webView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangeListener);
            }
            catch (Exception ex){}
        }

		/**
		 * Sets zoom to 100% on the WebView's thread; the stored font size applies again at the
		 * next onResume or new WebView.
		 */
		@JavascriptInterface
		public void disableTextZoom() {
			try {
				webView.post(new Runnable() {
					@Override
					public void run() {
						try{
							webView.getSettings().setTextZoom(100);
						}
						catch (Exception ex){}
					}
				});
			}
			catch (Exception ex){}
		}
        
        @JavascriptInterface
        public void enableScrollListener() {
        	try {
				setListenerForScrolling();
			}
        	catch (Exception ex){}
        }

        /**
         * Stores the keywords meta value in the fragment field; the last matching tag wins.
         */
        @JavascriptInterface
        public void getKeywords(String html) {		    	        	        	
            int i;
            Source html_source = new Source(html);
            List<Element> meta_list = html_source.getAllElements("meta");
            if (meta_list!=null && meta_list.size()>0){                
                for (i=0;i<meta_list.size();i++){
                    Element meta = meta_list.get(i);        			
                    String meta_name = meta.getAttributeValue("name");                   
                    if (meta_name!=null && meta_name.equals("keywords"))
                        keywords = meta.getAttributeValue("content").toString();
                    
                }                
           }                          
        }

        /**
         * Reports an action from the page with the current article id and canonical URL.
         */
        @JavascriptInterface
        public void sendBiAction(int biActionIdValue, String biActionFeature, String biActionFeatureType, String biCampaignName, String biCampaignDetails) {
            try {        			     
            	AnalyticsHub.getInstance().action(null,null,biActionIdValue, null, curArticleId,null,null,null, biCampaignDetails, 
            			  biCampaignName,biActionFeature,biActionFeatureType,null,null, null,null, 
            			  null,"Article",null, curCanUrl,null,null,null,null,null,null);
            }
            catch (Exception ex){}        	
       }

		@JavascriptInterface
		public void enablePaging() {
			OpenArticleFragment.this.enablePaging();
		}

        /**
         * Sends the event to both analytics paths with the closed or open premium label of this
         * page.
         */
        @JavascriptInterface
        public void sendAnalyticsEvent(String category, String action, String label) {
            try {

                Utils.sendAnalyticsEvent(ctx,category,action,label,closedArticleMode ? "Closed premium" : "Opened premium", article.getId());
                Utils.sendFirebaseAnalyticsEvent(ctx,"custom_event",category,action,label);
            }
            catch (Exception ex){}
        }
        @JavascriptInterface
        public void sendAnalyticsEventNoParams() {
            Utils.sendAnalyticsEvent(ctx, "test", "test", "test", null, null);
        }

		@JavascriptInterface
		public void loadMoreLiveBlogItems() {
		}

        
        /**
         * Returns the scroll position of the outer layout, not of the WebView.
         */
        @JavascriptInterface
        public int getScrollY() {        	
        	return mainLayout.getScrollY();
        } 

        /**
         * Only the "commentsPopup" type opens a dialog and returns true; any other type returns
         * false. The dialog shows the texts passed in and pre-fills the email for logged-in users;
         * a valid email runs the page callback with the escaped email and user type, and the
         * dialog closes after that post.
         */
        @SuppressLint("NewApi")
        @JavascriptInterface
        public Boolean openPopup(String type, final String callback, String name, String email, String reviewText, String district) {

        	if (type.equals("commentsPopup")){
	        	final Dialog dialog = new Dialog(activity);
	    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		dialog.setContentView(R.layout.article_comment_popup);    		
				
	    		TextView popupName = (TextView) dialog.findViewById(R.id.title);
		        popupName.setText(name);
	    		
		        TextView popupReviewText = (TextView) dialog.findViewById(R.id.text1);
		        popupReviewText.setText(email);
		        
		        TextView reviewTextView = (TextView) dialog.findViewById(R.id.text2);
		        reviewTextView.setText(reviewText);

		        TextView districtTextView = (TextView) dialog.findViewById(R.id.disclaimer);
		        districtTextView.setText(district);

				final EditText mail = (EditText) dialog.findViewById(R.id.email);
				if (Preferences.getInstance().isLoggedIn())
					mail.setText(Preferences.getInstance().getEmail());

				Button dialogButton = (Button) dialog.findViewById(R.id.inform_button);
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!Utils.isValidEmail(mail.getText().toString())) {
							dialog.findViewById(R.id.validator).setVisibility(View.VISIBLE);
							mail.setBackground(ContextCompat.getDrawable(activity,R.drawable.comment_email_edittext_error));
						} else {
							webView.post(new Runnable(){
								@Override
								public void run() {
									// The callback is run only when it is a plain name or dotted
									// path, and both values are escaped for a single-quoted
									// string.
									if (callback != null && JS_CALLBACK_NAME.matcher(callback).matches()) {
										String function = callback+"('"+escapeJsString(mail.getText().toString())+"', '"+ escapeJsString(String.valueOf(MainController.getInstance().getUserType()))+"')";
										webViewLoadUrlJavascript(function);
									}
									dialog.dismiss();
								}
							});
						}
					}
				});

				Button closeButton = (Button) dialog.findViewById(R.id.no_button);
				closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							dialog.dismiss();
					}
				});
		        dialog.show();

	        	return true;
        	}
        	return false;
        }

		/**
		 * Sets the WebView to the full display width and wrap-content height on the UI thread.
		 */
		@JavascriptInterface
		public void resize(final float height) {
			OpenArticleFragment.this.getActivity().runOnUiThread(new Runnable() {
				public void run() {
					webView.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT));
				}
			});
		}
    }
	
	/**
	 * Runs once per distinct finished URL. It pads the page bottom by 20 dp, reports the delay
	 * test, closes the loader, shows ads, enables link routing and then sets up first- or
	 * second-degree state for the visible page.
	 */
	private void onLoadFinished(final String urlFinished) {
		if (this.urlFinished==null || !this.urlFinished.equals(urlFinished)){
			int paddingBottom = Math.round(Utils.convertDpToPixel(20, activity));
			webViewLoadUrlJavascript("(function(){ document.body.style.paddingBottom = '" + paddingBottom + "px'})();");

			try {
				if (Preferences.getInstance().getStringPreference("LoadSidesArticlesDelayTest","false").equals("true") & isVisible && millisecondsStart>0) {
					Date date = new Date();
					millisecondsFinish = date.getTime();
					long diff = millisecondsFinish - millisecondsStart;
					// Only loads shorter than MAX_DELEAYED_TEST_SECONDS are reported; with a start
					// at 1000 ms and a finish at 4000 ms, 3000 is sent.
					if (diff<=(MAX_DELEAYED_TEST_SECONDS*1000)) {
						Utils.sendNumericAnalyticsEvent(context,"Delayed Test", Preferences.getInstance().getStringPreference("sideArticlesDelayed","false"),article.getCanonicalLink(),diff);
					}
				}
			} catch (Exception ex){}
			if (progressDialog!=null && progressDialog.isShowing()){
				try{
					progressDialog.cancel();
				}
				catch (Exception ex){}
			}
			// The top ad appears only on a visible, normal-header, open page for users without a
			// product, and only while MainController's topAdShown count is below 3.
			if (isVisible && !isSpecialHeader && !closedArticleMode && !Preferences.getInstance().isGoogleBuyer()
					&& (!Preferences.getInstance().isLoggedIn() || !Preferences.getInstance().hasProduct())
					&& MainController.getInstance().topAdShown < 3) {
				showTopAdDfp();
			}

			if (isVisible && !isBottomDfpShown && !closedArticleMode ){
				showBottomAdDfp();
			}

			// From here on shouldOverrideUrlLoading routes ordinary links instead of returning
			// false.
			loadingFinished = true;
        	
            // The match must be exact, so going back to history entry 0 ends second-degree mode.
            if (this.secondDegree && urlFinished.equals(origin_url)) 
            	this.secondDegree = false;
				
			if (isVisible) {
	            if (this.secondDegree || this.fromPush){	        		
	            	// The first page of a push open gets a share entry as well, because
	            	// getHtmlVals writes into the entry for currentUrl.
	            	if (this.fromPush && !this.secondDegree) {	        		
	            		shareValuesMap.put(urlFinished, new HashMap<String,String>());
	            		setBackListenerAndTextForFirstDegree();
	            	}

	            	// Only base-domain pages move currentUrl; the meta values are requested 100 ms
	            	// later, after the header has been set.
	            	if (urlFinished.contains(context.getString(R.string.base_domain)+"/")) {
	        			fromArticleUrl = currentUrl;
	            		currentUrl = urlFinished;
						isSpecialHeader = isInSpecialHeaderList();
						try {
							webView.postDelayed(new Runnable() {
								@Override
								public void run() {
									setHeader();
									webViewLoadUrlJavascript("window.HtmlViewer.getHtmlVals(document.documentElement.outerHTML);");
								}
							}, 100);
						}
						catch (Exception ex){}
			        }
	            }            
	            else {
					// First-degree page: it sets currentUrl and the header, reads keywords and
					// author from the DOM, restores the article's share values and refreshes the
					// reading-list icon.
					currentUrl = urlFinished;
					isSpecialHeader = isInSpecialHeaderList();
					setHeader();
	            	if (article!=null)
	            		curArticleId = article.getId(); 

					webViewLoadUrlJavascript("window.HtmlViewer.getKeywords('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
	            	firstDegreeActions();            	
	            	webViewLoadUrlJavascript("window.HtmlViewer.getAuthor('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");

	            	if (article!=null)
	            		checkIfArticleInReadingList(article.getId());
	            }           

	            // loadElement is injected once per page; onPageStarted and in-place navigation
	            // reset outbrainLoaded.
	            if (webView!=null && !outbrainLoaded)
					callLoadElement();
				webViewLoadUrlJavascript("window.HtmlViewer.getTypeAndSendBi('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
			}
			this.urlFinished = urlFinished;
		}
	}

	/**
	 * When the stored pushAuthors set holds "id##name" for the current author, the page's button
	 * is switched to unfollow after 500 ms.
	 */
	private void checkAuthorAlert() {
    	Set<String> set = Preferences.getInstance().getStringSetPreference("pushAuthors");    	
    	String authorString = authorId+"##"+authorName;
    	if (set!=null && set.contains(authorString)){
    		try {
				webView.postDelayed(new Runnable() {
					@Override
					public void run() {
						String function = getString(R.string.javascript_prefix)+".setUnfollow();";					
						webViewLoadUrlJavascript(function);
					}
				}, 500);
    		}
    		catch (Exception ex){}
    	}    	
	}
	
	private void enablePaging(){
		if (fragment!=null)
			fragment.getPager().setPagingEnabled(true);
	}
	
	/**
	 * Does nothing without a user id. It toggles the article in the reading list, using the
	 * article's id on the first-degree page and curArticleId on in-place pages, updates the
	 * pager's icon from the theme and logs the action; only removal shows the toast here.
	 */
	public void onClickReadingList(){				
		userId = Preferences.getInstance().getUserId();
		if(userId ==null){
			return;
		}
				
		TypedValue typedValue = new TypedValue();		
		String articleId;
		if (isInReadingList) {			
			readingListAction="subtract";			
			if (!secondDegree) {
				if (article!=null)
					removeArticleFromReadingList(article.getId());
			}
			else
				removeArticleFromReadingList(curArticleId);

			isInReadingList=false;
			try {
				AnalyticsHub.getInstance().action(null,null,Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE, null, getCurArticleId(),null,null,null,null,
						"remove from reading list","Article\u00a0 Page - Reading List Button","Content",null,null,null,null,
						null,"Article",null, getShareUrl(),null,null,null, article!=null ? article.getTeaserId() : null,null,null);
			}
			catch (Exception ex){}
			context.getTheme().resolveAttribute(R.attr.articlReadingListDeactiveDrawable, typedValue, true);
			int drawableId = typedValue.resourceId;
			if (fragment!=null)
				fragment.getRlistImageView().setImageDrawable(context.getResources().getDrawable(drawableId));
			showReadlingListActionMessage();
		}
		else{
			try {
				AnalyticsHub.getInstance().action(null,null,Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST, null, getCurArticleId(),null,null,null,null,
						"add to reading list","Article\u00a0 Page - Reading List Button","Content",null,null,null,null, null,
						"Article",null, getShareUrl(),null,null,null, article!=null ? article.getTeaserId(): null,null,null);
			}
			catch (Exception ex){}
			readingListAction="add";			
			if (!secondDegree)
				articleId = (article!=null) ? article.getId() : null;
			else
				articleId = curArticleId;
			
			if (articleId!=null)
				addArticleToReadingList(articleId);
			isInReadingList=true;
			context.getTheme().resolveAttribute(R.attr.articlReadingListActiveDrawable, typedValue, true);
			int drawableId = typedValue.resourceId;	
			if (fragment!=null){
				fragment.getRlistImageView().setImageDrawable(context.getResources().getDrawable(drawableId));
				// Adding also hands the article to the activity for reading-list alerts, but only
				// when the pager exists.
				if(activity instanceof NewMainActivity) {
					((NewMainActivity) activity).getReadingListAlertsArticle().setValue(article);
				}
			}
		}
	}
	
	/**
	 * Upper limit, in seconds, on loads reported by the side-article delay test in onLoadFinished.
	 */
	private static int MAX_DELEAYED_TEST_SECONDS=15;

	/**
	 * Handles full-screen video: onShowCustomView lays the video view over the window and saves
	 * the orientation and system UI flags, and onHideCustomView removes it, restores both and
	 * tells the WebView it is hidden.
	 */
	private class MyChrome extends WebChromeClient {

		private View mCustomView;
		private WebChromeClient.CustomViewCallback mCustomViewCallback;
		protected FrameLayout mFullscreenContainer;
		private int mOriginalOrientation;
		private int mOriginalSystemUiVisibility;

		MyChrome() {}

		@Override
		public void onHideCustomView()
		{
			((FrameLayout)activity.getWindow().getDecorView()).removeView(this.mCustomView);
			this.mCustomView = null;
			activity.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
			activity.setRequestedOrientation(this.mOriginalOrientation);
			this.mCustomViewCallback.onCustomViewHidden();
			this.mCustomViewCallback = null;
		}

		@Override
		public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
		{
			// A show request while a custom view is already up hides that view instead of stacking
			// a second one.
			if (this.mCustomView != null)
			{
				onHideCustomView();
				return;
			}
			this.mCustomView = paramView;
			this.mOriginalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
			this.mOriginalOrientation = activity.getRequestedOrientation();
			this.mCustomViewCallback = paramCustomViewCallback;
			((FrameLayout)activity.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
			activity.getWindow().getDecorView().setSystemUiVisibility(3846);
		}

		@Override
		public Bitmap getDefaultVideoPoster()
		{
			if (this.mCustomView == null) {
				return null;
			}
			return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), com.evmevex.R.animator.ot_focus_in);
		}
	}
	
	/**
	 * Creates a non-cancelable spinner; onLoadFinished cancels it when it is showing.
	 */
	private void setProgressDialog() {
        if (context!=null) {
        	progressDialog = new ProgressDialog(context);		        
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle(context.getResources().getString(R.string.open_article_page_loader_title));
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.setMax(100);
			progressDialog.setProgress(0);
        }
	}	
	
	/**
	 * Decides whether the page is readable. Access is granted for push-counter opens, a missing
	 * article, paywall off, buyers, product holders, onboarding period, web purchase or agent
	 * access, unless inactiveStatus is 1; access reopens a closed page. Otherwise a closed page
	 * goes to closeArticle and an open live blog counts toward its daily limit.
	 */
	private void checkClosedArticle() {		
		try {
			boolean promotionOn = Preferences.getInstance().getBooleanPreference("pushPaywall", false);
			int onboardingLevel = Utils.getOnboardingLevel();
			boolean isInPushOpenedArticlesCounter = isInPushOpenedArticlesCounter();
			// True when an onboarding period is set and the user never subscribed, or when a
			// minimum registration period is set.
			boolean topLayoutNotExist = ((Preferences.getInstance().getLongPreference("onboardingPeriodTimeMs",0)>0) && !Preferences.getInstance().getBooleanPreference("wasAlreadySubscribed",false) ) || (Preferences.getInstance().getLongPreference("minRegistrationPeriodTimeMinutes",0)>0);
						
			boolean topLayoutExist = false;
			// The onboarding period grants access only when no forced login came from an article
			// and the onboarding level is below TRIAL_AFTER_ENDED.
			if (topLayoutNotExist && !Preferences.getInstance().getBooleanPreference("forceLoginActivatedFromArticle", false) && onboardingLevel < Utils.ONBOARDING_LEVEL_TRIAL_AFTER_ENDED){
				topLayoutExist = true;
			}
			if (((fromPush && !isFromTeaserLink && !isCurPushLocked && isInPushOpenedArticlesCounter && !promotionOn && !isDeepLinking)
					|| article == null
					|| !Preferences.getInstance().isPaywallOn()
					|| Preferences.getInstance().isGoogleBuyer()
					|| (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())
					|| topLayoutExist
					|| Utils.isInOnWebPurchasedTime()
					|| Preferences.getInstance().getBooleanPreference("agentsAccess"))
					&& Preferences.getInstance().getIntPreference("inactiveStatus", 0)!=1)
			{
				// The push counter goes up once per fragment, and only for the visible page.
				if (isInPushOpenedArticlesCounter && isVisible && !pushCounterAdded){
					int pushOpenedArticles = Preferences.getInstance().getIntPreference("pushOpenedArticlesCounter", 0);
					pushOpenedArticles++;
					Preferences.getInstance().setIntPreference("pushOpenedArticlesCounter", pushOpenedArticles);
					pushCounterAdded = true;
				}
				if (topLayoutExist && isVisible && activity!=null && !onboardingAlreadyChecked){
					onboardingAlreadyChecked = true;
					// A started trial is shown as the on-trial ad level while
					// shouldShowOnboardingAdd allows it.
					if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_STARTED && shouldShowOnboardingAdd()){
						onboardingLevel = Utils.ONBOARDING_LEVEL_ON_TRIAL_AD;
					}
					if (onboardingLevel==Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED
							|| onboardingLevel==Utils.ONBOARDING_LEVEL_ON_TRIAL_AD
							|| onboardingLevel==Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED
							|| (onboardingLevel==Utils.ONBOARDING_LEVEL_TRIAL_ENDED && !MainController.getInstance().afterOnboardingAdShown)) {
						activateOnboardingStartLayout(onboardingLevel);
					}
					else if (onboardingLevel==Utils.ONBOARDING_LEVEL_TRIAL_ENDED) {
						// After the trial has ended and its ad has already been shown, the page is
						// locked.
						closeArticle(null);
					}
				}
				if (closedArticleMode){
					closedArticleMode = false;
					closedArticleLayout.setVisibility(View.GONE);
					unlockScreen();
				}
			}
			else{
				// The open test uses the article on the first-degree page and isCurOpen on
				// in-place pages.
				if (((!isSecondDegree() && !article.isOpen()) || (isSecondDegree() && !isCurOpen))) {
					closeArticle(null);
				}
				else if ((isVisible && !isSecondDegree() && article.isLiveBlogArticle())
						|| (isSecondDegree() && curCanUrl.contains("ty-article-live"))){
					Type type = new TypeToken<LiveBlogBlockSettings>() {}.getType();
					LiveBlogBlockSettings liveBlogBlockSettings = (LiveBlogBlockSettings) Preferences.getInstance().getObjectPreference("liveBlogBlockSettings", type);
					if (liveBlogBlockSettings!=null && liveBlogBlockSettings.getLiveBlogBlockOn()!=null && liveBlogBlockSettings.getLiveBlogBlockOn().trim().equalsIgnoreCase("true")){
						type = new TypeToken<LiveBlogBlockCounter>() {}.getType();
						LiveBlogBlockCounter liveBlogBlockCounter = (LiveBlogBlockCounter) Preferences.getInstance().getObjectPreference("liveBlogBlockCounter", type);
						SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
						String currentDate = formatter.format(new Date());
						if (liveBlogBlockCounter!=null){
							if (liveBlogBlockCounter.getDate()!=null && liveBlogBlockCounter.getDate().equals(currentDate)){
								// With blockFromEntrence "3", the first two entries of a day store
								// counts 1 and 2 and the third, finding 2 >= 2, is locked; a new
								// date starts again at 1.
								if (liveBlogBlockCounter.getCount()>=(Integer.parseInt(liveBlogBlockSettings.getBlockFromEntrence())-1)) {
									closeArticle(liveBlogBlockSettings.getBiData().getBidataJson());
									return;
								}
								else
									liveBlogBlockCounter.setCount(liveBlogBlockCounter.getCount() + 1);
							}
							else {
								liveBlogBlockCounter.setDate(currentDate);
								liveBlogBlockCounter.setCount(1);
							}
							Preferences.getInstance().removeVal("liveBlogBlockCounter");
							Preferences.getInstance().setObjectPreference("liveBlogBlockCounter", liveBlogBlockCounter, type);						
						}
						else {
							liveBlogBlockCounter = new LiveBlogBlockCounter();
							liveBlogBlockCounter.setDate(currentDate);
							liveBlogBlockCounter.setCount(1);
							Preferences.getInstance().setObjectPreference("liveBlogBlockCounter", liveBlogBlockCounter, type);
						}
					}
				}
			}
		}
		catch (Exception ex){}
	}
	
	/**
	 * Locking only happens for the visible page and only once, because checkLimitOffer sets
	 * closedArticleMode.
	 */
	private void closeArticle(String biDataJson) {
		if (!closedArticleMode && isVisible){
			checkLimitOffer(biDataJson);
		}
	}
	
	/**
	 * Shows the limited offer on every interval-th lock: with interval 3 the counter values 3, 6,
	 * 9 show it, and the counter is then raised. Otherwise the purchase screen opens 1300 ms later
	 * when allowed. closedArticleMode is set either way, but a missing or non-numeric interval
	 * throws into the catch and leaves it unset.
	 */
	private void checkLimitOffer(String biDataJson) {
		try {
			boolean limitedOfferOn = Preferences.getInstance().getStringPreference("limitedOfferInArticleOn", "false").trim().equalsIgnoreCase("true");
			boolean limitedOfferRegistered = Preferences.getInstance().getBooleanPreference("limitedOfferAlreadyReg", false);
			String limitedOfferParams = Preferences.getInstance().getStringPreference("limitedOfferInArticle", "{}");
			HashMap<String, String> limitedOfferInArticleMap = JSONParserUtil.getMapFromJson(limitedOfferParams);

			boolean displayOffer = false;

			if (limitedOfferInArticleMap!=null) {
				displayOffer=Utils.displayAdvertToLoggedInUser(limitedOfferInArticleMap.get(getString(R.string.firebase_purchase_click_product_type)));
			}

			boolean openPurchasePage = true;
			if (limitedOfferOn && !limitedOfferRegistered && displayOffer) {
				int intervals = Integer.parseInt(Preferences.getInstance().getStringPreference("limitedOfferInArticleInterval"));				
				int counter = Preferences.getInstance().getIntPreference("limitedOfferInArticleCounter",0);
				if (counter>0 && (counter%intervals)==0){
					Utils.showSpecialOffer(activity,true,openPurchasePageOnLockedArticle,"article");
					openPurchasePage = false;
				}
				counter++;
				Preferences.getInstance().setIntPreference("limitedOfferInArticleCounter", counter);
			}

			if (openPurchasePageOnLockedArticle && openPurchasePage) {
				final Activity finalActivity = activity;
				new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent purchaseIntent = new Intent(finalActivity, SubPurchaseActivity.class);
                        purchaseIntent.putExtra("pageType","article");
                        purchaseIntent.putExtra("articleId",curArticleId);
                        purchaseIntent.putExtra("articleUrl",currentUrl);
                        purchaseIntent.putExtra("bidataJson",biDataJson);
                        purchaseIntent.putExtra("fromCloseArticle",true);
                        finalActivity.startActivity(purchaseIntent);
                        finalActivity.overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
                    }
                }, 1300);
			}
			closedArticleMode = true;
		}
		catch (Exception ex){}
	}
	
	/**
	 * True only for push opens by users without access while the weekly counter is within the
	 * limit. With limit 3 the counts 0 to 3 pass, so four articles open, and at count 4 the check
	 * fails; a limit of 0 or one that fails to parse returns false.
	 */
	private boolean isInPushOpenedArticlesCounter() {	
		try {
			if (!fromPush) return false;
			if (Preferences.getInstance().isGoogleBuyer()
					|| (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())
					|| Utils.isOnTrial()
					|| Utils.isOn24HoursGrace()
					) {
				return false;
			}
			
			long counterResetLastDate = Preferences.getInstance().getLongPreference("pushOpenedArticlesCounterLastReset", 0);
			Date resetDate = null;
			// The counter is reset once a week
			if (counterResetLastDate!=0)
				resetDate = new Date(counterResetLastDate+604800000L);
			
			Date currentDate = new Date();
	        // A first call, with no stored reset time, resets the counter at once and starts the
	        // week from now.
	        if (resetDate==null || currentDate.after(resetDate)){
	        	Preferences.getInstance().setIntPreference("pushOpenedArticlesCounter", 0);
	        	Preferences.getInstance().setLongPreference("pushOpenedArticlesCounterLastReset", currentDate.getTime());
	        }
	        
	        String pushOpenedArticlesLimitStr = Preferences.getInstance().getStringPreference("pushOpenedArticlesLimit", "0");
			int limit =  Integer.parseInt(pushOpenedArticlesLimitStr);
	        int counter = Preferences.getInstance().getIntPreference("pushOpenedArticlesCounter",0);
			if (limit==0){
				return false;
			}
			else if (limit>=counter){
				return true;
			}
	        
		}
		catch (Exception ex){}
		
		return false;
	}

	private void loadBottomDfp() {
		if(activity instanceof NewMainActivity) {
			((NewMainActivity) activity).getShowBottomAd().setValue(true);
		}
	}
	
	/**
	 * Pager visibility change. Becoming visible reruns header, paywall and ad logic, resumes the
	 * WebView, restores share state, requests author and keywords and registers analytics unless
	 * the app has just come back from the background. Becoming hidden pauses page media and the
	 * WebView.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			isVisible = true;

			setHeader();
			if (headerView!=null && headerView.getVisibility()==View.GONE){
				// A header hidden by scrolling on another page slides back in for this one.
				slideHeaderFromTop(250);
			}

			checkClosedArticle();
			if (getActivity()!=null){
				if (closedArticleMode
						|| Preferences.getInstance().isGoogleBuyer()
						|| Utils.isOnTrial()
						|| Utils.isOn24HoursGrace()
						|| Utils.isInOnWebPurchasedTime()
						|| (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())
						|| isTopAdShown
				)                {
					if(activity instanceof NewMainActivity) {
						((NewMainActivity) activity).getShowBottomAd().setValue(false);
					}
				}
				else{
					loadBottomDfp();
				}
			}
			if (!closedArticleMode) {
				if (loadingFinished && !isBottomDfpShown){
					showBottomAdDfp();
				}
				if (webView!=null)
					webView.onResume();
				if (this.secondDegree)
					secondDegreeActions();
				else
					firstDegreeActions();

				webViewLoadUrlJavascript("window.HtmlViewer.getAuthor('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
				webViewLoadUrlJavascript("window.HtmlViewer.getKeywords('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");

				if (article!=null) {
					checkIfArticleInReadingList(article.getId());
					if (!fromPush) {
						try {
							// The background-return flag is used once: the first visible page
							// after it skips registration and clears it.
							if (MainController.getInstance().backFromBackGround){
								MainController.getInstance().backFromBackGround = false;
							}
							else {
								sdkRegister();
							}
						}
						catch (Exception ex){}
					}
				}
			}
			
			if (loadingFinished && !outbrainLoaded)
				callLoadElement();
			webViewLoadUrlJavascript("window.HtmlViewer.getTypeAndSendBi('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
		}
		else {
			isVisible = false;
			if (webView!=null){
				// Asks the page's player API to pause all media before the WebView itself is
				// paused.
				webViewLoadUrlJavascript("window.TRINITY_PLAYER.api.pauseAll()");
				webView.onPause();
			}
			// Lets showBottomAdDfp run again the next time this page becomes visible.
			isBottomDfpShown = false;
		}
	}

	/**
	 * Injects the page's loadElement with the advertising id (empty when none), "Android-" plus
	 * the app version, and the device id twice, then marks it done; one second later it shows or
	 * hides the audio reader as the toggle preference says.
	 */
	private void callLoadElement(){
		try {
			String advertisingId = Preferences.getInstance().getStringPreference("advertisingId");
			if (advertisingId==null) advertisingId="";
			String androidId = Preferences.getInstance().getDeviceAndroidId();
			webViewLoadUrlJavascript(getString(R.string.javascript_prefix) + ".loadElement(\"" + advertisingId + "\", \"Android-" + Utils.getAppVersionName(getActivity()) + "\", \"" + androidId + "\", \"" + androidId + "\");");
			outbrainLoaded = true;
			webView.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						String js;
						if (isAudioReaderEnabled)
							js = getString(R.string.javascript_prefix) + ".toggleAudioReader(\"show\")";
						else
							js = getString(R.string.javascript_prefix) + ".toggleAudioReader(\"hide\")";
						webViewLoadUrlJavascript(js);
					}
					catch (Exception ex){}
				}
			},1000);
		}
		catch (Exception ex){}
	}

	/**
	 * Offers the writer tooltip only when the pager has not shown it, on a visible open page. The
	 * first article popup named writerAlert decides the schedule: with displayFirst 3 and
	 * frequency 4, display counts 2, 6, 12 and 18 match. The loop stops at that popup whether or
	 * not it shows.
	 */
	private void checkAuthorTooltip(){
		try {
			if (fragment==null || !fragment.getIfAuthorTooltipShown()) {
				if (isVisible && !closedArticleMode) {
					int displayTimes = Preferences.getInstance().getIntPreference("runningTimesArticlePage", 0) - 1;
					Type type = new TypeToken<ArrayList<Popup>>() {}.getType();
					ArrayList<Popup> array = (ArrayList<Popup>) Preferences.getInstance().getObjectPreference("popupObjectsArray", type);
					if (array != null) {
						for (Popup popup : array) {
							if (popup.getDisplayType() != null && popup.getDisplayType().trim().equalsIgnoreCase("article") &&
									popup.getName() != null && popup.getName().trim().equalsIgnoreCase("writerAlert")){
								int firstDisplayCount = popup.getDisplayFirst() - 1;
								if (displayTimes == firstDisplayCount || (displayTimes > firstDisplayCount && popup.getFrequency() > 0 && ((displayTimes % (firstDisplayCount + popup.getFrequency())) == 0))) { // show popup
									String userType = popup.getUserType();
									if (Utils.showPopupUserType(userType)) {
										webView.post(new Runnable() {
											@Override
											public void run() {
												try {
													if (isVisible) {
														String function = "window.HtmlViewer.getAuthorTooltipResponse(" + getString(R.string.javascript_prefix) + ".authorTooltip());";
														webViewLoadUrlJavascript(function);
													}
												} catch (Exception ex) {
												}
											}
										});
									}
								}
								break;
							}
						}
					}
				}
			}
		} catch (Exception ex) {Log.e("onerror", "onerror");}
	}
	
	/**
	 * The pre-trial level also needs the firebaseDbOnBRead flag. The onboarding screen is
	 * scheduled once per fragment and opens 1500 ms later only if the page is still visible.
	 */
	private void activateOnboardingStartLayout(final int level){
		try {
			if (level == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED && !Preferences.getInstance().getBooleanPreference("firebaseDbOnBRead", false))
				return;

			if (!onBoardingActivated && activity != null && isVisible) {
				onBoardingActivated = true;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						try {
							if (isVisible) {
								Intent onBoardingIntent = new Intent(context, OnboardingScreenActivity.class);
								onBoardingIntent.putExtra("level", level);
								onBoardingIntent.putExtra("articleUrl", article.getCanonicalLink());
								onBoardingIntent.putExtra("articleId", article.getId());
								activity.startActivity(onBoardingIntent);
								activity.overridePendingTransition(R.anim.slide_bottom_in, 0);
							}
						}
						catch (Exception ex){}
					}
				}, 1500);
			}
		}
		catch (Exception ex){Log.e("onerror", "onerror");}
	}
	
	private void lockScreen(boolean showGrayLayout) {
		if (showGrayLayout)
			binding.closeArticleGrayLayout.setVisibility(View.VISIBLE);
		if (webView!=null) {
			webView.setScrollContainer(false);
			webView.setClickable(false);
			webView.setOnTouchListener(new View.OnTouchListener() {	
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					return true;
				}
			});				
		}
        mainLayout.setEnabled(false);
        mainLayout.setClickable(false);    
        mainLayout.setScrollContainer(false);
	}
	
	/**
	 * Hides the gray overlay and gives the WebView and the main layout back their scroll and click
	 * handling; the new touch listener passes every touch through.
	 */
	private void unlockScreen() {
		binding.closeArticleGrayLayout.setVisibility(View.GONE);
		if (webView!=null){
			webView.setScrollContainer(true);
			webView.setClickable(true);	
		}
		webView.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return false;
			}
		});
        mainLayout.setEnabled(true);
        mainLayout.setClickable(true);    
        mainLayout.setScrollContainer(true);        
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setCloseArtcleLayoutHtml(String url){
		WebView webView = (WebView) closedArticleLayout.findViewById(R.id.webview);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);		
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);	
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setMinimumFontSize(1);
		webView.getSettings().setMinimumLogicalFontSize(1);
		webView.setWebViewClient(new WebViewClient(){
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {	  
	            if (url.contains("productname")){
	            	try {
		            	String productName = url.substring(url.indexOf("productname=")+12, url.indexOf("/serial"));
		            	if (fragment!=null)
							fragment.activateBilling(productName, null);
	            	}
	            	catch (Exception ex){} 	            	
	            }
	            return true;
	        }
	    });
		webView.loadUrl(url);		
	}
	
	/**
	 * Clears urlFinished so the next page finish is processed, and leaves the screen when a
	 * purchase redirect ended without a product. It reapplies the font zoom, repeats a pending
	 * reading-list action after login, logs the visible article and starts a podcast waiting for
	 * new payers.
	 */
	@Override
	public void onResume() {
		super.onResume();
		urlFinished = null;
		try{
			boolean toClosedPage = Preferences.getInstance().getBooleanPreference("purchasePageRedirected", false);
			if (isVisible && toClosedPage && !Preferences.getInstance().hasProduct() && !Preferences.getInstance().isGoogleBuyer())
				Navigation.findNavController(rootView).popBackStack();
		}
		catch (Exception ex){}
		if (closedArticleLayout!=null){
			closedArticleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {			
				@Override
				public void onGlobalLayout() {
					if (closedArticleLayout!=null) {
						closedArticleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});
		}
		
		if (webView!=null){
			webView.onResume();
			String selectedValue = Preferences.getInstance().getStringPreference(Preferences.fontsizeValue,"18");
			webView.getSettings().setTextZoom(Utils.getTextZoomPercent(selectedValue));

		}

		if (loggedInFromRlist && isVisible){
			if (article!=null)
				checkIfArticleInReadingList(article.getId());	
			onClickReadingList();
			loggedInFromRlist=false;
		}

		if (isVisible){
			if (!fromPush)
				Utils.addArticleToLastReadArticles(article);

			sdkRegister();
			try{
				Utils.sendAnalyticsEvent(context,article.getWrapperName(),article.getPagePosition(),article.getTitle(), closedArticleMode ? "Closed premium" : "Opened premium", article.getId());
				Utils.sendFirebaseAnalyticsEvent(context,"article_event", article.getWrapperName(),article.getPagePosition(),article.getTitle());
			}
			catch (Exception ex){}
		}

		playPodcastForNewPayersType18();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	}

	/**
	 * The first call after the maavaronClosed flag is set only clears it. Other calls register the
	 * article with analytics and send the audience event on a new thread with the article's
	 * comma-split tags.
	 */
	private void sdkRegister(){
		try {
			if (MainController.getInstance().maavaronClosed) {
				MainController.getInstance().maavaronClosed = false;
			} else {				
                if (article!=null) {
                    Utils.analyticsRegistration(getActivity().getApplicationContext(),article.getCanonicalLink(),closedArticleMode ? "Closed premium" : "Opened premium", article.getId());
                    Utils.chartBeatRegistration(getActivity(),article.getId(),article.getTitle());

					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								EventRequestProperties eventRequestProperties = new EventRequestProperties();
								eventRequestProperties.setUrl(article.getCanonicalLink());
								eventRequestProperties.setTitle(article.getTitle());
								eventRequestProperties.setDomain(context.getString(R.string.base_domain));
								eventRequestProperties.setAuthor(article.getAuthor());
								eventRequestProperties.setCategory(article.getSection());
								eventRequestProperties.setDescription(article.getSubTitle());
								try {
									if (article.getTags()!=null && !article.getTags().trim().equals("")){
										eventRequestProperties.setTags(Arrays.asList(article.getTags().split(",")));
									}
								}
								catch (Exception ex){}
								MainController.getInstance().getDMPAdBuilder().sendEventRequest(eventRequestProperties);
							}
							catch (Exception ex){}
						}
					}).start();
                }                
			}
		}
		catch (Exception ex){}
	}
	
	private static int ARTICLES_NUM_RATING_POPUP = 2;	
	private static int RUNNING_APP_NUM_RATING_POPUP=5;
	private static int REJECTED_NUM_RATING_POPUP=3;
	private static int ARTICLE_PAGE_TALAMOOS_ARTICLES_NUM=5; 	

	/**
	 * Scroll position seen by the previous scroll event; comparing it with the current one gives
	 * the direction.
	 */
	private int prevY;
	private ViewTreeObserver.OnScrollChangedListener scrollChangeListener;
	
	/**
	 * Creates one scroll listener and registers it on the current WebView. The header hides when
	 * scrolling down past 2.5 header heights and before 85% of the content, and shows when
	 * scrolling up, each only after a full header height of movement. With a 100 px header and
	 * 5000 px of content, hiding happens between 251 and 4250. The page is marked read at 10% and
	 * the swipe hint plays past 50%.
	 */
	private void setListenerForScrolling() {
		try {
			if (scrollChangeListener == null) {
				TypedValue typedValue = new TypedValue();
				context.getTheme().resolveAttribute(R.attr.menuBgColor, typedValue, true);
				final int drawableId = typedValue.resourceId;
				scrollChangeListener = new ViewTreeObserver.OnScrollChangedListener() {
					@Override
					public void onScrollChanged() {
						try {
							// getContentHeight is in CSS pixels, so it is converted to device
							// pixels before it is compared with scrollY.
							float originalContentHeight = Utils.convertDpToPixel(webView.getContentHeight(), context);
							if (headerHeight == 0 && headerView != null)
								headerHeight = headerView.getHeight();
							if (isVisible && webView != null && headerView!=null) {
								try {
									BubbleView bubbleView = null;
									if (fragment != null) {
										bubbleView = fragment.getBubbleView();
									}
									if (webView.getScrollY() > prevY && webView.getScrollY() > getHeaderHeight()*2.5 && webView.getScrollY() < (originalContentHeight * 0.85) && !isSliding && (bubbleView == null || bubbleView != null && !bubbleView.isShowing())) {
										if (headerView.getVisibility() == View.VISIBLE && (headerSlidedDownY == 0 || headerSlidedDownY - webView.getScrollY() >= getHeaderHeight() || webView.getScrollY() - headerSlidedDownY >= getHeaderHeight()) ) {
											try {
												// A transparent status bar takes the menu color as
												// the header leaves; from API 35 the spacer view is
												// colored instead of the bar.
												if (activity.getWindow().getStatusBarColor() == getResources().getColor(R.color.transparent)){
													if (Build.VERSION.SDK_INT >= 35) {
														statusBarSpacerView.setBackgroundColor(Utils.getColor(requireContext(),drawableId));
													}
													else {
														((GlobalActivity)activity).setStatusBarColor(Utils.getColor(context,drawableId));
													}
												}
											}
											catch (Exception ex){}
											if (!isSpecialHeader && fragment!=null)
												fragment.animatePagerTopPadding(true);
											isSliding = true;
											slideHeaderToTop(250);
											headerSlidedUpY = webView.getScrollY();
											headerSlidedDownY = 0;
										}
									} else if (webView.getScrollY() < prevY && webView.getScrollY() < (originalContentHeight * 0.85) && !isSliding && (headerView.getVisibility() == View.GONE && (headerSlidedUpY == 0 || ( (webView.getScrollY() - headerSlidedUpY) >= getHeaderHeight()) || ((headerSlidedUpY - webView.getScrollY()) >= getHeaderHeight())) )) {
										isSliding = true;
										if (fragment!=null) {
											if (isSpecialHeader)
												setHeaderNormal(false);
											else
												fragment.animatePagerTopPadding(false);
										}
										slideHeaderFromTop(250);
										headerSlidedDownY = webView.getScrollY();
										headerSlidedUpY = 0;
									}

									// A special header stays transparent while the page is within
									// 1.5 header heights of the top.
									if (isSpecialHeader && headerView.getVisibility() == View.VISIBLE && webView.getScrollY() <= getHeaderHeight() * 1.5){
										setHeaderTransparent();
									}
								}
								catch (Exception ex){}
								try {
									if (!isAddedToReadArticles && webView.getScrollY() > (originalContentHeight * 0.1)) {
										Utils.addArticleToReadArticles(article.getId());
										isAddedToReadArticles = true;
									}
								} catch (Exception ex) {}
								try {
									if (webView.getScrollY() > (originalContentHeight * 0.5)) {
										setSwipeAnimations();
									}
								} catch (Exception ex) {}
								prevY = webView.getScrollY();
							}
						} catch (Exception ex) {}
					}
				};
			}
			webView.getViewTreeObserver().addOnScrollChangedListener(scrollChangeListener);
		} catch (Exception ex) {}
	}
	
	/**
	 * The onboarding ad is offered once, and only while the "Onboarding_ad" range check allows it.
	 */
	private boolean shouldShowOnboardingAdd(){
		boolean onboardingAdShown = Preferences.getInstance().getBooleanPreference("onboardingAdShown", false);
		if (onboardingAdShown) return false;
		return Utils.isOnBoardingInRange("Onboarding_ad");
	}
	
	/**
	 * No dialog is shown when the activity is finishing or destroyed. When online, a retry-or-exit
	 * dialog appears; when offline, the network sheet appears once.
	 */
	private void onError() {
		if (activity!=null) {
			if (activity.isDestroyed()) {
				// You can not show alerts now
				return;
			}
			if (activity.isFinishing()) {
				// You can not show alerts now
				return;
			}
			try {
				if (Utils.isOnline(activity.getBaseContext())){
					new AlertDialog.Builder(activity)
						.setMessage(getString(R.string.general_error_1))
						.setPositiveButton(getString(R.string.try_again), dialogClickListener)
						.setNegativeButton(getString(R.string.exit), dialogClickListener).show();
				}
				else {
					showNetworkErrorBottomSheet();
				}
			}
			catch (Exception ex){}
		}
	}

	private void showNetworkErrorBottomSheet() {
		if (isVisible && !isNetworkErrorShown){
			isNetworkErrorShown = true;
			final NetworkAlertBottomSheet bottomSheet = new NetworkAlertBottomSheet();
			bottomSheet.show(getChildFragmentManager(), NetworkAlertBottomSheet.Companion.getTAG());
		}
	}
	
	/**
	 * The og:title from the page takes precedence over the meta or original share title.
	 */
	public String getShareTitle() {
		return (ogTitle!=null) ? ogTitle : curShareTitle;
	}
	
	public String getCurArticleId() {
		return curArticleId;
	}
	
	/**
	 * Falls back to the original canonical URL until a current one has been set.
	 */
	public String getShareUrl() {
		return (curCanUrl==null) ? orgCanonicalUrl : curCanUrl;
	}

	private static String getYoutubeVideoId(String youtubeUrl){
        String videoId = "";
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

            String expression = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
            Pattern compiledPattern = Pattern.compile(expression);
            Matcher matcher = compiledPattern.matcher(youtubeUrl);
            if (matcher.find()) {
                videoId = matcher.group();
            }
        }
        return videoId;
    } 

    /**
     * The bottom ad is turned back on when this screen stops, so the next screen starts with it
     * shown.
     */
    @Override
	public void onStop() {
		super.onStop();
		if(activity instanceof NewMainActivity) {
			((NewMainActivity) activity).getShowBottomAd().setValue(true);
		}
	}

	/**
	 * The WebView is taken out of its container before being destroyed; failures are ignored so
	 * that the binding is still released.
	 */
	@Override
	public void onDestroyView() {
		try {
			mWebContainer.removeAllViews();
			this.webView.destroy();
			this.webView = null;
		}
		catch (Exception ex){}
		binding = null;
		super.onDestroyView();
	}

	/**
	 * Creates the top banner only when MainController has a positive size and width and the ad is
	 * not yet shown; a second size is added when both its values are positive. The request is
	 * targeted with the current canonical URL.
	 */
	private void showTopAdDfp() {

		try {
			if(MainController.getInstance().topAdSize>0 && MainController.getInstance().topAdWidth>0 && !isTopAdShown) {
				dfpLayout = binding.dfpArticleTopLayout;
				adCloseImg = binding.adCloseIcon;
				mAdView = new AdManagerAdView(getActivity());
				AdSize topAdSize = new AdSize(MainController.getInstance().topAdWidth, MainController.getInstance().topAdSize);
				AdSize topAdSize1 =  null;
				if (MainController.getInstance().topAdSize1>0 && MainController.getInstance().topAdWidth1>0) {
					topAdSize1 = new AdSize(MainController.getInstance().topAdWidth1, MainController.getInstance().topAdSize1);
				}

				if (topAdSize1!=null) {
					mAdView.setAdSizes(topAdSize,topAdSize1);
				}
				else {
					mAdView.setAdSizes(topAdSize);
				}

				mAdView.setAdUnitId(getActivity().getString(R.string.dfp_article_top));
				mAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
					} 
	
					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
					}
				});
	
				adCloseImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						slideToTop(dfpLayout, mAdView, 250);
					}
				});

				AdManagerAdRequest adRequest = Utils.getPublisherAdRequest(context, curCanUrl);
				mAdView.loadAd(adRequest);
			}
		}
		catch (Exception ex){}
	}

	private void showBottomAdDfp() {
		if(activity instanceof NewMainActivity) {
			((NewMainActivity) activity).getShowBottomAd().setValue(true);
		}
	}
	
	private void slideFromTop(final View layout, final View view, long duration, boolean isAd) {
	    TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, -view.getHeight(), 0.0f);
	    anim.setDuration(duration);
	    anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				layout.clearAnimation();	 				
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}   		
    	});
        layout.startAnimation(anim);
        layout.setVisibility(View.VISIBLE);
        if (isAd)
        	adCloseImg.setVisibility(View.VISIBLE);        
	}
	
	
	/**
	 * Moves the layout up by the view's height and keeps it there, then hides the view when the
	 * animation ends.
	 */
	private void slideToTop(final View layout, final View view, long duration) {
		int height = view.getHeight();
		TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -height);
	    anim.setDuration(duration);
	    anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {	
				if (view!=null)
					view.setVisibility(View.GONE);													 				
				layout.clearAnimation();
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}   		
    	});
        layout.startAnimation(anim);
	}

	private boolean isBottomDfpShown = false;
	/**
	 * Does nothing while a pager bubble is showing. Otherwise it slides the header up by
	 * headerHeight and, at the end, hides it and clears isSliding.
	 */
	private void slideHeaderToTop(long duration){
		BubbleView bubbleView = null;
		if (fragment!=null)
			bubbleView = fragment.getBubbleView();
		if (headerView!=null && (bubbleView==null || (bubbleView!=null && !bubbleView.isShowing()))){
			TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -headerHeight);
			anim.setDuration(duration);
			anim.setFillAfter(true);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					if (headerView!=null)
						headerView.setVisibility(View.GONE);
					headerView.clearAnimation();
					isSliding = false;
				}
				@Override public void onAnimationRepeat(Animation animation) {}
				@Override public void onAnimationStart(Animation animation) {}
			});
			headerView.startAnimation(anim);
		}
	}

	/**
	 * Starts the header one height above its place and sets it visible at once, so it slides down
	 * into view; isSliding clears when the animation ends.
	 */
	private void slideHeaderFromTop(long duration){
		if (headerView!=null)
		{
			TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, -headerHeight, 0.0f);
			anim.setDuration(duration);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					headerView.clearAnimation();
					isSliding = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}

				@Override
				public void onAnimationStart(Animation animation) {}
			});

			headerView.startAnimation(anim);
			headerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Writes the keys that initFragmentFromSavedInstance reads back, so the two methods must keep
	 * the same key names.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		try {
			super.onSaveInstanceState(outState);
			outState.putSerializable("article", this.article);
			outState.putString("originUrl", this.origin_url);
			outState.putString("referrerUrl", this.referrerUrl);
			outState.putInt("blogItems", this.blogItems);
			outState.putInt("swipeAnimParam", this.swipeAnimParam);
			outState.putString("orgCanonicalUrl", this.orgCanonicalUrl);
			outState.putString("orgShareTitle", this.orgShareTitle);
			outState.putBoolean("fromPush", this.fromPush);
			outState.putBoolean("isFromTeaserLink", this.isFromTeaserLink);
			outState.putBoolean("isDeepLinking", this.isDeepLinking);
		}
		catch (Exception ex){}
	}

	public void setValidGift(boolean validGift){
		this.isValidGift = validGift;
	}

	private void restartActivity(){
		try {
			NewSsoUtil.sendKibanaLogRequest(requireContext(),"INFO","OpenArticleFragment : RestartActivity");
		}catch (Exception ex){}
		try {
			Intent intent = getActivity().getIntent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			getActivity().overridePendingTransition(0, 0);
			getActivity().finish();
			getActivity().overridePendingTransition(0, 0);
			startActivity(intent);
		}
		catch (Exception ex){}
	}

	/**
	 * Queues the file with DownloadManager under its default destination and a notification that
	 * stays after completion; failures are ignored.
	 */
	private void downloadFile(String url){
		try {
			Toast.makeText(activity, "Downloading file...", Toast.LENGTH_SHORT).show();
			DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
			Uri uri = Uri.parse(url);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDescription("Downloading...");
			downloadManager.enqueue(request);
		}
		catch (Exception ex){}
	}

	/**
	 * Matches currentUrl against the comma-separated transparentHeaderInArticles list and skips
	 * blank entries; for "live,longread" any URL containing "live" matches.
	 */
	private boolean isInSpecialHeaderList(){
		try {
			String mainHeaderStr = MainController.getInstance().transparentHeaderInArticles;
			List<String> list = Arrays.asList(mainHeaderStr.split(","));
			for (String urlStr : list) {
				if (!urlStr.trim().equals("") && currentUrl.contains(urlStr)) {
					return true;
				}
			}
		}
		catch (Exception ex){}
		return false;
	}

	/**
	 * Clears the status bar color, or the spacer color from API 35, makes the header transparent
	 * and removes the pager's top padding so content runs under the header.
	 */
	private void setHeaderTransparent(){
		try {
			if (Build.VERSION.SDK_INT >= 35) {
				statusBarSpacerView.setBackgroundColor(Utils.getColor(requireContext(),R.color.transparent));
			}
			else {
				((GlobalActivity)fragment.getActivity()).setStatusBarColor(Utils.getColor(requireContext(),R.color.transparent));
			}
			headerView.setBackgroundColor(ContextCompat.getColor(activity,R.color.transparent));
			fragment.setPagerTopPadding(0);
		}
		catch (Exception ex){}
	}

	/**
	 * Restores the themed header background; passing true also restores the pager's top padding to
	 * the header height.
	 */
	private void setHeaderNormal(Boolean setPaddingAndStatusBarColor){
		try {
			TypedValue typedValue = new TypedValue();
			context.getTheme().resolveAttribute(R.attr.sectionHeaderBgColor, typedValue, true);
			int headerResourceId = typedValue.resourceId;

			headerView.setBackgroundColor(Utils.getColor(context,headerResourceId));
			if (setPaddingAndStatusBarColor)
				fragment.setPagerTopPadding(getHeaderHeight());
		}
		catch (Exception ex){}
	}

	/**
	 * Chooses the full-screen transparent header or the normal one and makes the header visible;
	 * without a pager only the visibility changes.
	 */
	private void setHeader(){
		try {
			if (fragment != null) {
				if (isSpecialHeader && headerView!=null) {
					fragment.setFullScreen();
					setHeaderTransparent();
				} else {
					fragment.clearFullScreen();
					setHeaderNormal(true);
				}
			}
			headerView.setVisibility(View.VISIBLE);
		}
		catch (Exception ex){}
	}

	/**
	 * Accepts a JavaScript identifier or a dotted path such as "app.cb"; anything with calls,
	 * quotes or spaces, like "a(b)", does not match.
	 */
	private static final Pattern JS_CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

	/**
	 * Escapes text for use inside a JavaScript string literal, so O'Neil becomes O\'Neil and "<"
	 * becomes \x3c; null gives an empty string.
	 */
	private static String escapeJsString(String value) {
		if (value == null) return "";
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\x3c"); break;
				case '>': sb.append("\\x3e"); break;
				case '%': sb.append("\\x25"); break;
				case '`': sb.append("\\x60"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Runs a script in the current page through a javascript: URL. The script sits after a return
	 * inside an arrow function, so it must be a single expression. On a script error the message,
	 * the URL-encoded script and page location are posted as JSON to the log endpoint from
	 * resources, together with user, device and version fields.
	 */
	private void webViewLoadUrlJavascript(final String javascriptString){
		try {
			String prodUrl = getString(R.string.kibana_log_url);
			String prodToken = getString(R.string.kibana_log_token);

			String userAgent = webView.getSettings().getUserAgentString();
			userAgent += getString(R.string.useragent_prefix)+ Utils.getAppVersionName(getActivity());
			// From API 33 the charset overload of URLEncoder is used; older versions use the
			// default-charset form.
			String urlEncodedJavascriptString = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
					URLEncoder.encode(javascriptString, StandardCharsets.UTF_8) :
					URLEncoder.encode(javascriptString);

			String androidId = Preferences.getInstance().getDeviceAndroidId();

			// Runs the script and reports any script error to the log endpoint
			String wrappedJavascript = "javascript:(()=>{try {\nreturn " + javascriptString + "\n} catch (error) {\nconst message = `message: ${error.message}, code: " +
					urlEncodedJavascriptString + ", href: ${window.location.href}`;" +
					"fetch('"+prodUrl+"',{ method:'POST', headers:{'Content-Type':'application/json', token:'"+prodToken+"', 'user-agent':'"+userAgent+"'}, body: JSON.stringify({app:'HTZ',platform:'ANDROID',ssoId:'"+Preferences.getInstance().getUserId()+"',osID:'"+androidId+"',releaseNumber:'"+Utils.getAppVersionName(context)+"',osVersion:'"+Build.VERSION.RELEASE+"',hasGrace24Hours:"+Utils.isOn24HoursGrace()+",products:"+Preferences.getInstance().getIntArrayProducts()+",messageType:'ERROR',message,})});  console.error(message);\n}})()";

			webView.loadUrl(wrappedJavascript);
		}
		catch (Exception ex){}
	}

	/**
	 * Headers sent with every page load: app and rendering markers, a fixed header and the device
	 * id as anonymousId.
	 */
	private HashMap<String,String> getHeaders(){
		HashMap<String,String> headers = new HashMap<>();
		headers.put("ismobileapp","true");
		headers.put("x17f58d318af","<HEADER_SECRET>");
		headers.put("platform","app");
		headers.put("renderingkind","opened");
		headers.put("anonymousId",Preferences.getInstance().getDeviceAndroidId());
		return headers;
	}

	/**
	 * Only active when the podcast-block flag is on. A podcast put aside for a non-payer starts
	 * once the user is a payer and a stored audio URL exists; the flag is cleared first so it
	 * plays once, and after 300 ms the player opens and the stored URL is emptied. An exception
	 * also clears the flag.
	 */
	private void playPodcastForNewPayersType18(){
		if (Preferences.getInstance().getBooleanPreference("firebaseBlockPodcastPlayer")){
			try {
				if (Preferences.getInstance().getBooleanPreference("playPodcastForNewPayers", false) && Preferences.getInstance().isPayer() && !Preferences.getInstance().getStringPreference("playerAudioUrl").isEmpty()) {
					Preferences.getInstance().setBooleanPreference("playPodcastForNewPayers",false);
					if(activity instanceof NewMainActivity) {
						String playerAudioUrl = Preferences.getInstance().getStringPreference("playerAudioUrl");
						String playerTitle = Preferences.getInstance().getStringPreference("playerTitle");
						String playerImage = Preferences.getInstance().getStringPreference("playerImage");
						String playerExclusive = Preferences.getInstance().getStringPreference("playerExlusive");
						String playerNativeLink = Preferences.getInstance().getStringPreference("playerNativeLink");
						final Article podcastArticle = new Article();
						podcastArticle.setExclusive(playerExclusive);
						podcastArticle.setTitle(playerTitle);
						podcastArticle.setPodcastImage(playerImage);
						podcastArticle.setAudio(playerAudioUrl);
						podcastArticle.setPodcastRegister(playerNativeLink);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									if(activity instanceof NewMainActivity) {
										((NewMainActivity) activity).getCurrentPodcast().setValue(podcastArticle);
										((NewMainActivity) activity).updateControlsFromController();
										((NewMainActivity) activity).getPodcastDialogState().setValue(true);
										((NewMainActivity) activity).togglePlayPause(false);
										Preferences.getInstance().setStringPreference("playerAudioUrl","");
									}
								}catch (Exception ex){}
							}
						}, 300);
					}
				}
			}catch (Exception ex){
				Preferences.getInstance().setBooleanPreference("playPodcastForNewPayers",false);
			}
		}
	}
}
