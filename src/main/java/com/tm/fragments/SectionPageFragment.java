/*
 * Shows one section or the home page as a scrolling list of article teasers, with pull-to-refresh,
 * an optional purchase banner image and an optional "limited offer" banner. onCreateView reads the
 * arguments, builds the views and calls loadContent, which downloads through DataUtil with this
 * fragment as the DataGetterListener. onSuccess or onFail then call back, and setviews builds the
 * adapter from articlesListsList. Lists of type TYPE_PERSONAL_LIST are then fetched again through
 * GetArticlesViewModel and spliced in. The lifecycle callbacks and setUserVisibleHint share the
 * isVisible, isCreated and dataLoadingTimestamp flags, which decide when to reload, when to report
 * analytics and when to show error UI.
 */
package com.tm.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evmevex.R;
import com.renvevik.fragments.NetworkAlertBottomSheet;
import com.tm.activities.BottomMenuLayoutActivity;
import com.tm.activities.GlobalActivity;
import com.tm.activities.MainActivity;
import com.tm.activities.SectionActivity;
import com.tm.activities.SubPurchaseActivity;
import com.tm.adapters.SectionPagetAdapter;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.custom.CustomSwipeRefreshLayout;
import com.tm.custom.FirebaseAnalyticsCustomParams;
import com.tm.data.model.GetArticlesViewModel;
import com.tm.interfaces.DataGetterListener;
import com.renvevik.interfaces.INetworkListener;
import com.tm.objects.Article;
import com.tm.objects.ArticlesList;
import com.tm.objects.BiData;
import com.tm.objects.SectionListItem;
import com.tm.util.ArticleListUtil;
import com.tm.util.DataUtil;
import com.tm.util.PurchaseUtil;
import com.tm.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SectionPageFragment extends Fragment implements INetworkListener, DataGetterListener {

    private final String TAG = SectionPageFragment.class.getName();
    /**
     * First visible list position at which the scroll listener switches the menu icon one way, and
     * below which it switches back.
     */
    private static int TEASER_NUM_SWITCH_ICON = 2;
    private ViewTreeObserver.OnGlobalLayoutListener glbListener;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    /**
     * Section path as passed in the "url" argument; url below holds the full address built from it
     * by loadContent.
     */
    private String secUrl;
    private String url;
    /**
     * Minimum age in milliseconds that loaded data must reach before loadContent fetches again,
     * unless the call is a forced refresh.
     */
    private long refreshMinuteMilis;
    /**
     * Set at the end of onCreateView; setUserVisibleHint only touches the section header after
     * this is true, because the views exist only then.
     */
    private boolean isCreated;
    private String name;
    private Context context;
    private MainController mainController = MainController.getInstance();
    private String fileName;
    private boolean isHomePage;
    private boolean isSeperatedSection = false;
    private String bannerImg = null;
    private RelativeLayout bannerLayout = null;
    private ImageView bannerView = null;
    private int bannerHeight = 0;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local one
     * could be collected before the bitmap arrives.
     */
    private Target target = null;
    private String mProductId = "";
    private View backBotton;
    /**
     * Passed to the adapter; set when a personal list is present and cleared once the personal
     * fetch has answered.
     */
    private boolean showLoader = false;
    private boolean showPersonalTitle = false;
    /**
     * Flat list of every article across all lists, minus the filtered types, built by
     * setFullSectionArticlesList and handed to the adapter.
     */
    private ArrayList<Article> allArticlesList;

    private ViewGroup rootView;
    private ListView listView;
    private RelativeLayout mainSectionLayout;
    private CustomSwipeRefreshLayout mSwipeRefreshLayout;
    private SectionPagetAdapter adapter;
    private boolean isVisible;
    /**
     * Time of the last request started by loadContent; 0 means nothing has been requested yet, so
     * the first loadContent call always fetches.
     */
    private long dataLoadingTimestamp;
    private ArrayList<ArticlesList> articlesListsList;
    private ProgressDialog progressDialog;
    private LayoutInflater inflater;
    private RelativeLayout headerLayout;
    /**
     * Last first-visible position seen by the scroll listener, compared against the next one to
     * tell scroll direction.
     */
    private int prevY;
    private LinearLayout layoutDynamicBanner;
    private MainActivity mainActivity;
    /**
     * Bottom padding of the swipe layout as inflated, captured before any padding change so the
     * home page can restore it.
     */
    private int pagerPaddingBottom;
    /**
     * False until the first onResume finishes, so code that should run only on later resumes can
     * tell them apart.
     */
    private boolean isResumedOnce;
    /**
     * List type whose articles are personal; such lists trigger a second fetch through
     * fetchHomePagePersonalArticles.
     */
    public static String TYPE_PERSONAL_LIST = "htzPersonalList";
    private Activity activity;
    private GetArticlesViewModel getArticlesViewModel;
    /**
     * Rows shown by the adapter, possibly with a blank placeholder row first; also read by the
     * scroll listener for reading history.
     */
    private ArrayList<SectionListItem> items = new ArrayList<>();
    /**
     * Stays true once set, so the network bottom sheet appears at most once per fragment instance.
     */
    private boolean isNetworkErrorShown = false;

    /**
     * Copies the arguments into fields and finds the header and its back button in the host
     * activity. Any exception, such as missing arguments, is swallowed and leaves the fields as
     * they were. headerLayout stays null when the host is neither MainActivity nor
     * SectionActivity.
     */
    private void initFragmentFromBundle() {
        try {
            context = getActivity();

            secUrl = getArguments().getString("url");
            name = getArguments().getString("name");
            isHomePage = getArguments().getBoolean("isHp");

            isSeperatedSection = getArguments().getBoolean("seperated");

            if (getActivity() instanceof MainActivity) {
                mainActivity = (MainActivity) getActivity();
                headerLayout = mainActivity.getHeaderLayout();
            } else if (getActivity() instanceof SectionActivity) {
                headerLayout = ((SectionActivity) getActivity()).getHeaderLayout();
            }

            if (headerLayout != null) {
                backBotton = headerLayout.findViewById(R.id.back);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds the view tree and starts the first load. The home page reuses cached data from
     * MainController when loadHpFromServer is false and a cached list exists. Each section instead
     * derives its cache file name from secUrl and always calls loadContent. The scroll,
     * outer-sharing and back listeners are wired last, after the list view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            // Restores the visibility saved by onSaveInstanceState, so a recreated fragment
            // decides correctly whether to show a progress dialog and header changes.
            if (savedInstanceState != null) {
                isVisible = savedInstanceState.getBoolean("isVisible");
            }
            getArticlesViewModel = new ViewModelProvider(this).get(GetArticlesViewModel.class);
        } catch (Exception e) {
        }
        // Runs after the ViewModel is created, because every later step needs context, secUrl and
        // isHomePage.
        initFragmentFromBundle();

        this.inflater = inflater;

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_section_page, container, false);

        listView = (ListView) rootView.findViewById(R.id.results_view);
        mainSectionLayout = (RelativeLayout) rootView.findViewById(R.id.section_page_layout);

        layoutDynamicBanner = rootView.findViewById(R.id.purchase_banner_dynamic_layout);

        activity = this.getActivity();
        setSwipeRefresh();

        // Must be read before the home or section branch changes the padding.
        pagerPaddingBottom = mSwipeRefreshLayout.getPaddingBottom();
        dataLoadingTimestamp = 0L;
        allArticlesList = new ArrayList<>();
        
        mProductId = Preferences.getInstance().getStringPreference("purchaseElementType");
        if (null != context) {
            initProgressDialog();

            // Adds one minute to the configured value before converting. A resource of "5" gives
            // (5 + 1) * 60 * 1000 = 360000 ms. A non-numeric resource throws NumberFormatException
            // here.
            refreshMinuteMilis = (Integer.parseInt(context.getString(R.string.file_refresh_minutes)) + 1) * 60 * 1000;

            if (isHomePage) {
                fileName = getString(R.string.hp_data_filename);
                mSwipeRefreshLayout.setPadding(0, 0, 0, pagerPaddingBottom);

                // The cached list is used once: the flag is set to true below, so the next home
                // page creation fetches from the server.
                if (MainController.getInstance().loadHpFromServer || mainController.getArticlesList(getResources()) == null) {
                    loadContent(isVisible, false);
                } else {
                    articlesListsList = mainController.getArticlesList(getResources());
                    MainController.getInstance().loadHpFromServer = true;
                    setFullSectionArticlesList(articlesListsList);
                    setviews();
                    // Marks the cached data as fresh, so a loadContent call from onResume right
                    // after this does not fetch again within refreshMinuteMilis.
                    dataLoadingTimestamp = System.currentTimeMillis();
                }

                if (isVisible) {
                    this.url = secUrl;
                    if (null != mainActivity) {
                        mainActivity.setBottomDfp();
                    }

                    if (null != backBotton) {
                        backBotton.setVisibility(View.GONE);
                    }

                    hideHeaderBackground();
                }
            } else {
                if (isVisible) {
                    activateHeaderBackground();
                    if (headerLayout != null) {
                        TypedValue typedValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.sectionHeaderBgColor, typedValue, true);
                        headerLayout.setBackgroundColor(getResources().getColor(typedValue.resourceId));
                    }

                    if (null != backBotton) {
                        backBotton.setVisibility(View.VISIBLE);
                    }
                }

                // Slashes become dashes so the path fits in one file name: "/news/world" gives the
                // prefix followed by "-news-world".
                fileName = getString(R.string.section_data_filename) + secUrl.replaceAll("/", "-");


                // Inside MainActivity the list starts below the status bar plus a header share of
                // the screen. For example, a 72 px status bar, a 2000 px screen and a ratio of 0.1
                // give 72 + 200 = 272 px.
                if (mainActivity != null) {
                    mSwipeRefreshLayout.setPadding(0, 0, 0, 0);
                    RelativeLayout.LayoutParams swipeLayoutParams = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
                    swipeLayoutParams.topMargin = Utils.getStatusBarHeight(context) + Math.round(Utils.getScreenHeight(activity) * GlobalActivity.HEADER_HEIGHT_RATIO);
                    mSwipeRefreshLayout.setLayoutParams(swipeLayoutParams);
                }

                loadContent(isVisible, false);

                if (null != listView)
                    listView.smoothScrollToPosition(0);
            }
        }

        // Assumes a separated section is always hosted by SectionActivity; the cast throws
        // otherwise.
        if (isSeperatedSection) {
            ((SectionActivity) getActivity()).setBottomDfp();
        }

        isCreated = true;
        initScrollChangeListener();

        setListListenerForOuterSharing();
        setBackBotton();

        return rootView;
    }

    /**
     * The back button lives in the host's header, so its click is forwarded to the host activity's
     * back handling.
     */
    private void setBackBotton() {
        if (null != backBotton) {
            backBotton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }


    /**
     * Binds the swipe layout to the list so it can tell when the list is at its top. A pull first
     * saves the reading history and then forces a fetch that bypasses the age check, without a
     * progress dialog.
     */
    private void setSwipeRefresh() {
        mSwipeRefreshLayout = rootView.findViewById(R.id.top_main_swipe_layout);
        mSwipeRefreshLayout.setMyScrollableView(listView);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArticlesViewModel.updateReadingHistory(requireContext());
                loadContent(false, true);
            }
        });
    }

    /**
     * Shows the host's header background only if it is currently gone. Errors are ignored, for
     * example when the host returns no view.
     */
    private void activateHeaderBackground() {
        try {
            if (mainActivity != null) {
                View header_background = mainActivity.getHeaderBackgroundView();
                if (header_background.getVisibility() == View.GONE)
                    header_background.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Counterpart of activateHeaderBackground used for the home page, where the header background
     * is hidden.
     */
    private void hideHeaderBackground() {
        try {
            if (mainActivity != null) {
                View header_background = mainActivity.getHeaderBackgroundView();
                if (header_background.getVisibility() == View.VISIBLE)
                    header_background.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates a non-cancelable spinner dialog. It is only dismissed here, in onSuccess and in
     * onDestroy; code that shows it is not part of this class.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity(), R.style.StyledDialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(context.getString(R.string.data_loader_title));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
    }

    /**
     * Rebuilds the list contents and adapter from articlesListsList. It also decides which banners
     * to show, and is called after cached or downloaded data arrives.
     */
    private void setviews() {

        // When the dynamic banner is shown inline, not sticky, a blank Article is added as the
        // first list item to reserve its row in the adapter. items is built anew on each call.
        if (displayDynamicBanner() && !Preferences.getInstance().getBooleanPreference("isSticky")) {
            items = new ArrayList<>();
            items.add(new SectionListItem(new Article()));
            items.addAll(ArticleListUtil.INSTANCE.flattenArticlesList(articlesListsList));
        } else {
            items = ArticleListUtil.INSTANCE.flattenArticlesList(articlesListsList);
        }

        // Any list of the personal type makes the adapter start with a loader and a personal title
        // until fetchHomePagePersonalArticles answers.
        for (ArticlesList articlesList : articlesListsList) {
            if (articlesList.getType().equals(TYPE_PERSONAL_LIST)) {
                showLoader = true;
                showPersonalTitle = true;
            }
        }
        // A new adapter is built on every call rather than updating the old one, and the list
        // jumps back to the first row.
        adapter = new SectionPagetAdapter(this, items, allArticlesList, name, mainController.getNavigationItems(getResources()), url, displayDynamicBanner(), showPersonalTitle, showLoader);

        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setSelection(0);
        listView.setSaveEnabled(false);

        // Replaces the list's single scroll listener. Whichever of this and
        // setListListenerForOuterSharing runs last is the one in effect.
        listViewUpdateReadingHistoryByScroll();

        // The image banner needs an image URL from setBannerImage. It is also skipped for Google
        // buyers, agents, and logged-in users who own a product.
        if (bannerImg != null && !Preferences.getInstance().isGoogleBuyer()
                && (!Preferences.getInstance().isLoggedIn() || !Preferences.getInstance().hasProduct())
                && !Preferences.getInstance().isAgent()) {
            setBanner();
        }
        // A sticky banner is a separate layout above the list; a non-sticky one is the placeholder
        // row added at the top of this method.
        if (displayDynamicBanner()) {
            if (Preferences.getInstance().getBooleanPreference("isSticky", false)) {
                setDynamicBanner();
            }
        }
    }

    /**
     * Only the home page can show the limited-offer banner. It also needs the
     * "limitedOfferHomePageOn" preference, a non-buyer who is not an agent and not a logged-in
     * owner, and a run count on the interval. With displayInterval 3, runs 3, 6 and 9 qualify and
     * run 7 does not. An interval of 0 returns false before the modulo, which would otherwise
     * divide by zero.
     */
    private boolean displayDynamicBanner() {
        if (this.isHomePage) {
            try {
                int runningTimes = Preferences.getInstance().getIntPreference("runningTimes", 0);
                int displayInterval = Preferences.getInstance().getIntPreference("displayInterval", 0);
                if (displayInterval == 0) return false;

                boolean allowed = runningTimes % displayInterval == 0;
                boolean dynamicBannerLimitedOfferHomepageOn = Preferences.getInstance().getBooleanPreference("limitedOfferHomePageOn", false);
                return dynamicBannerLimitedOfferHomepageOn && !Preferences.getInstance().isGoogleBuyer()
                        && allowed && Utils.displayAdvertToLoggedInUser(mProductId) && (!Preferences.getInstance().isLoggedIn() ||
                        !Preferences.getInstance().hasProduct()) && !Preferences.getInstance().isAgent();
            } catch (Exception ignored) {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Fills the sticky limited-offer banner from stored preference texts and reports one analytics
     * impression. Its button reports a click and starts a purchase through the host activity,
     * which must implement PurchasesUpdatedListener. Each step swallows its own exceptions, so a
     * missing BiData only skips the analytics calls.
     */
    private void setDynamicBanner() {
        try {
            layoutDynamicBanner.setVisibility(View.VISIBLE);
            TextView dynamicBannerTitle = layoutDynamicBanner.findViewById(R.id.purchase_banner_dynamic_title);
            TextView dynamicBannerText = layoutDynamicBanner.findViewById(R.id.purchase_banner_dynamic_text);
            TextView dynamicBannerBtn = layoutDynamicBanner.findViewById(R.id.purchase_banner_dynamic_button);

            String boldText = Preferences.getInstance().getStringPreference("purchaseElementBoldText");
            dynamicBannerTitle.setText(boldText);
            dynamicBannerText.setText(Preferences.getInstance().getStringPreference("purchaseElementText"));
            dynamicBannerBtn.setText(Preferences.getInstance().getStringPreference("purchaseElementButtonText"));

            Type boDataObject =
                    new TypeToken<BiData>() {
                    }.getType();
            // May be null when nothing was stored; the dynamic analytics calls then throw and are
            // ignored.
            BiData biData = (BiData) Preferences.getInstance().getObjectPreference("homepageLimitOfferBiData", boDataObject);
            boolean isDynamicBi = Utils.isDynamicBi();

            try {
                if (isDynamicBi) {
                    Utils.sendDynamicBiAction(biData.getBidataJson(), null, null, null, null, true);
                } else {
                    AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null,
                            null, boldText, "limitedOfferInHomePage", "App Top Banner", null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null);
                }

            } catch (Exception ignored) {
            }

            dynamicBannerBtn.setOnClickListener(v -> {
                boolean isDynamicBiClick = Utils.isDynamicBi();
                try {
                    if (isDynamicBiClick) {
                        Utils.sendDynamicBiAction(biData.getBidataJson(),
                                biData.getBidataAction1Json(), null, null, null, false);
                    } else {
                        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null,
                                null, boldText, "limitedOfferInHomePage", "App Top Banner", null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null);
                    }
                } catch (Exception ignored) {
                }

                try {
                    PurchaseUtil.purchaseProduct(mProductId, (PurchasesUpdatedListener) activity, null);
                } catch (Exception ignored) {
                }
            });

        } catch (Exception ignored) {
        }

    }

    /**
     * Downloads bannerImg with Picasso and, once it arrives, adds it as a list header view scaled
     * to the screen width. The header-count check stops a second banner from being added when
     * setviews runs again, as long as no other header was added.
     */
    private void setBanner() {
        try {
            if (listView != null && listView.getHeaderViewsCount() == 0) {
                target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        try {

                            float imgWidth = (float) bitmap.getWidth();
                            float imgHeight = (float) bitmap.getHeight();
                            // Keeps the image's aspect ratio at full screen width. A 1200x300
                            // bitmap has ratio 4, so on a 1080 px wide screen bannerHeight is 270.
                            float ratio = imgWidth / imgHeight;
                            bannerLayout = (RelativeLayout) inflater.inflate(R.layout.purchase_banner, null);
                            bannerView = bannerLayout.findViewById(R.id.purchase_banner);
                            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                            bannerHeight = Math.round(screenWidth / ratio);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, bannerHeight);
                            layoutParams.bottomMargin = 20;
                            bannerView.setLayoutParams(layoutParams);
                            bannerView.setImageBitmap(bitmap);
                            bannerView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    try {
                                        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null,
                                                null, null, bannerImg,
                                                "top banner subscribe (app)", "marketing", null,
                                                null, null, null, null, ((BottomMenuLayoutActivity) activity).getPageType(), null, null, 243, null, null, null, null);
                                    } catch (Exception ignored) {
                                    }

                                    Intent intent = new Intent(context, SubPurchaseActivity.class);
                                    intent.putExtra("pageType", "section");
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_right_in,
                                            R.anim.slide_left_out);
                                    Utils.sendAnalyticsEvent(context, "Purchase", "Section Banner Clicked", name);
                                    Utils.sendFirebaseAnalyticsEvent(context, "purchase_event", "Purchase", "Section Banner Clicked", name);

                                }

                            });
                            // Adding the header changes row positions, so the adapter is told to
                            // refresh.
                            listView.addHeaderView(bannerLayout);
                            adapter.notifyDataSetChanged();
                            // Only a visible fragment slides the banner in now. Otherwise
                            // setUserVisibleHint does it later, when it finds bannerView gone.
                            if (isVisible) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        showPurchaseBanner();
                                    }
                                }, 500);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                // Picasso delivers the bitmap asynchronously on the main thread, so the header is
                // added after setBanner has returned.
                Picasso.with(getActivity()).load(bannerImg).into(target);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Slides the whole list down from -bannerHeight to 0 over 500 ms while the banner becomes
     * visible, so the banner appears to push in from above. Nothing happens offline or when the
     * fragment is detached.
     */
    private void showPurchaseBanner() {
        if (getContext() != null && Utils.isOnline(requireContext())) {
            try {
                TranslateAnimation slide = new TranslateAnimation(0, 0, -bannerHeight, 0);
                slide.setDuration(500);
                slide.setFillAfter(true);
                slide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The animation uses fillAfter, so it is cleared at the end to leave the
                        // list at its real layout position.
                        listView.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                });

                listView.startAnimation(slide);
                bannerView.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * In SectionActivity, each start requests content again; loadContent fetches only if the last
     * request is older than refreshMinuteMilis.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (context instanceof SectionActivity)
            loadContent(isVisible, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Saves the reading history collected while scrolling before the fragment leaves the
            // screen.
            getArticlesViewModel.updateReadingHistory(requireContext());

        } catch (Exception ignored) {
        }
    }


    /**
     * Fetches the list data when forced by isFromRefresh or when refreshMinuteMilis has passed
     * since the last request. Paths that already contain the site or stage address are used as
     * they are; others get the home page or site address put in front. The result arrives later in
     * onSuccess or onFail. The offline check runs whether or not a fetch happened.
     */
    private void loadContent(boolean showProgDialog, boolean isFromRefresh) {
        if (isFromRefresh || System.currentTimeMillis() >= dataLoadingTimestamp + refreshMinuteMilis) {
            if (isHomePage || secUrl.contains(getString(R.string.site_url)) || secUrl.contains(Preferences.getInstance().getStringPreference("stageModeUrl", getString(R.string.site_url_stage)))) {
                this.url = secUrl;
            } else {
                if (Utils.isBrightspot()) {
                    this.url = Utils.getHomePageUrl(context.getResources(), false) + secUrl;
                } else {
                    this.url = getString(R.string.site_url) + secUrl;
                }
            }

            try {
                // The query suffix is added only once, so a url that already carries "_app=true"
                // is not changed again.
                if (Utils.isBrightspot() && this.url != null && !this.url.contains("_app=true")) {
                    this.url += "/?_app=true";
                }
            } catch (Exception e) {
            }

            DataUtil.Companion.getDataFromUrl(this, url, fileName,
                    getString(R.string.articles_json_array),
                    isHomePage, !isFromRefresh, showProgDialog, null);
            // Set when the request starts, not when it finishes, so calls during a slow request do
            // not start another one.
            dataLoadingTimestamp = System.currentTimeMillis();
        }

        if (!Utils.isOnline(requireContext())) {
            showNetworkErrorBottomSheet();
        }
    }

    /**
     * Collects every article of every list into allArticlesList, then drops those with a null type
     * or one of the listed type codes. An exception part-way leaves a partly filled list rather
     * than the previous one.
     */
    private void setFullSectionArticlesList(ArrayList<ArticlesList> articlesListsList) {
        try {
            allArticlesList = new ArrayList<>();
            for (ArticlesList al : articlesListsList) {
                allArticlesList.addAll(al.getArticles());
            }
            Iterator<Article> iterator = allArticlesList.iterator();
            while (iterator.hasNext()) {
                String type = iterator.next().getType();
                if (type == null || type.equals("41") || type.equals("50") || type.equals("95") || type.equals("96") || type.equals("97"))
                    iterator.remove();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called by the pager when the page becomes shown or hidden. On showing, the home page hides
     * the header background and back button. A created section sets the header color, back button,
     * status bar and a delayed purchase banner.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            if (isHomePage) {
                hideHeaderBackground();
                if (null != backBotton) {
                    backBotton.setVisibility(View.GONE);
                }
            } else if (isCreated) {
                if (headerLayout != null) {
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.sectionHeaderBgColor, typedValue, true);
                    headerLayout.setBackgroundColor(getResources().getColor(typedValue.resourceId));
                }

                if (null != backBotton) {
                    backBotton.setVisibility(View.VISIBLE);
                }

                try {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(getResources().getColor(R.color.black));

                } catch (Exception e) {
                }
                // The banner is gone either because it was added while this page was hidden or
                // because onResume hid it for a subscriber; in both cases it is slid in again
                // after 500 ms.
                if (bannerView != null && bannerView.getVisibility() == View.GONE) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showPurchaseBanner();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Receives the DataUtil result. The home page gets a map that MainController stores and turns
     * into lists; a section gets the lists directly. A section without a name takes the title of
     * its first list. The swipe indicator stops, the views are rebuilt and the personal lists are
     * requested. Any exception here, including a bad cast, is swallowed.
     */
    @Override
    public void onSuccess(Object result) {
        try {

            Log.i(TAG, "onSuccess: URL: " + url + " result: " + result);

            if (null != progressDialog)
                progressDialog.dismiss();

            // A null result is treated like a failed download, so the user gets the retry dialog
            // or the network sheet.
            if (result == null) {
                onError();
                return;
            }

            if (isHomePage) {
                HashMap items = (HashMap) result;
                mainController.setMainPageDataMap(items, getResources());
                articlesListsList = mainController.getArticlesList(getResources());
            } else {
                articlesListsList = (ArrayList<ArticlesList>) result;

                if ((name == null || name.equals("")) && articlesListsList.size() > 0) {
                    name = articlesListsList.get(0).getTitle();
                    if (getActivity() instanceof SectionActivity)
                        ((SectionActivity) getActivity()).setSectionHeader(name);
                }
            }

            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            setFullSectionArticlesList(articlesListsList);

            setviews();

            getPersonalArticlesInList();


        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFail(Exception e) {
        onError();
    }

    /**
     * Stops the refresh indicator, then informs the user only if this page is visible and its
     * activity is still alive. Online, a dialog offers retry or exit; offline, the network bottom
     * sheet is shown instead.
     */
    private void onError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (activity != null && isVisible) {
            if (activity.isDestroyed()) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            try {
                if (Utils.isOnline(activity.getBaseContext())) {
                    new AlertDialog.Builder(activity)
                            .setMessage(getString(R.string.general_error_1))
                            .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                            .setNegativeButton(getString(R.string.exit), dialogClickListener)
                            .show();
                } else {
                    showNetworkErrorBottomSheet();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the network sheet only while visible and only the first time; later calls do nothing.
     */
    private void showNetworkErrorBottomSheet() {
        if (isVisible && !isNetworkErrorShown) {
            isNetworkErrorShown = true;
            NetworkAlertBottomSheet networkErrorBottomSheet = new NetworkAlertBottomSheet();
            networkErrorBottomSheet.show(getChildFragmentManager(), NetworkAlertBottomSheet.Companion.getTAG());
        }
    }

    /**
     * Retry forces a fetch with a progress dialog, bypassing the age check; exit closes the host
     * activity.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Yes button clicked
                    loadContent(true, true);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    // No button clicked
                    if (activity != null)
                        activity.finish();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener went to the window's observer when the view was attached, so it is removed
        // there; the next onCreateView adds a new one.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
    }

    /**
     * Dismisses the progress dialog so it does not outlive the fragment. The finally block clears
     * the field even if dismiss throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ignored) {
        } finally {
            progressDialog = null;

        }
    }

    public boolean isHp() {
        return isHomePage;
    }

    /**
     * Warns when offline, reloads if data was loaded before, reports the screen to analytics, and
     * handles the limited offer for buyers. On later resumes it refreshes the adapter and personal
     * lists. Finally it hides the purchase banner for subscribers.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!Utils.isOnline(requireContext())) {
                showNetworkErrorBottomSheet();
            }

        } catch (Exception ignored) {
        }

        // dataLoadingTimestamp is 0 until the first request, so this skips the first resume, when
        // onCreateView has just started a load.
        if (isCreated && dataLoadingTimestamp > 0) {
            loadContent(isVisible, false);
        }
        try {
            if (MainController.getInstance().backFromBackGround) {
                MainController.getInstance().backFromBackGround = false;

            }

            // Inside MainActivity the first resume is skipped for analytics, and only a visible
            // page reports.
            if ((mainActivity == null || isResumedOnce) && isVisible) {
                // When maavaronClosed is set, this resume resets it and reports nothing.
                if (MainController.getInstance().maavaronClosed) {
                    MainController.getInstance().maavaronClosed = false;
                } else {
                    Utils.analyticsRegistration(getActivity().getApplicationContext(), name);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalyticsCustomParams.Param.section_name, name);
                    params.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click");
                    Utils.firebaseAnalyticsScreen(getActivity(), name, url);

                    Utils.chartBeatRegistration(activity, name, name);
                    Utils.kilkayaRegistration(requireContext(), url, name, "section");
                    try {
                        String sectionUrl = Utils.getSectionUrlForBi(getActivity().getApplicationContext(), secUrl);
                        AnalyticsHub.getInstance().request(isHomePage ? "Home" : "Section", sectionUrl);
                    } catch (Exception ignored) {
                    }
                }

                // For a buyer with the offer on, a sticky banner is hidden at once. A non-sticky
                // one is removed by a forced reload, whose setviews recomputes
                // displayDynamicBanner and the placeholder row.
                if (Preferences.getInstance().getBooleanPreference("limitedOfferHomePageOn") && this.isHomePage && (Preferences.getInstance().hasProduct() || Preferences.getInstance().isGoogleBuyer())) {

                    if (Preferences.getInstance().getBooleanPreference("isSticky")) {
                        layoutDynamicBanner.setVisibility(View.GONE);
                    } else {
                        loadContent(isVisible, true);
                    }

                }
            }
        } catch (Exception ignored) {
        }

        // Later resumes redraw the rows, for example to reflect articles read meanwhile, and
        // request the personal lists again.
        if (isResumedOnce && adapter != null) {
            adapter.notifyDataSetChanged();
            getPersonalArticlesInList();
        }

        Utils.checkOuterSharingIsOpened();
        isResumedOnce = true;

        // hide the purchase banner for subscribed users
        if ((Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct()) || Preferences.getInstance().isGoogleBuyer()) {
            if (bannerView != null && bannerView.getVisibility() == View.VISIBLE) {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For each personal list with a non-blank typesMapping and a list id, starts a separate fetch
     * of that list's articles. Lists of other types and incomplete personal lists are left
     * unchanged.
     */
    private void getPersonalArticlesInList() {
        try {
            for (ArticlesList articlesList : articlesListsList) {
                if (articlesList.getType().equals(TYPE_PERSONAL_LIST)) {
                    if (articlesList.getTypesMapping() != null && !articlesList.getTypesMapping().trim().equals("")) {
                        String types = articlesList.getTypesMapping();
                        if (articlesList.getListId() != null && types != null) {
                            fetchHomePagePersonalArticles(articlesList.getListId(), types);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the ViewModel for the user's personal articles and observes the answer for the life of
     * the view. A non-null answer replaces the articles of every personal list and rebuilds items
     * and allArticlesList. A null answer keeps the old items and drops the personal title. Either
     * way a fresh adapter is installed and the list goes back to its top.
     */
    private void fetchHomePagePersonalArticles(String articleListId, String types) {
        // The format string takes the list id, the user id and the types, in that order.
        String personalListUrl = String.format(getString(R.string.hp_my_section_personal_list_url), articleListId, getUserId(requireContext()), types);
        getArticlesViewModel.getPersonalArticlesList(requireContext(), personalListUrl).
                observe(getViewLifecycleOwner(), list -> {
                    showLoader = false;
                    try {
                        if (list != null) {
                            showPersonalTitle = true;
                            ArrayList<Article> listArticles = Utils.convertHomePageRecommendedArticles(this.getResources(), list);
                            for (ArticlesList articlesList : articlesListsList) {
                                if (articlesList.getType().equals(TYPE_PERSONAL_LIST)) {
                                    for (Article article : listArticles) {
                                        // Each personal article is tagged with its list's title,
                                        // which the adapter can show as the personal title.
                                        article.setWrapperName(articlesList.getTitle());
                                    }
                                    articlesList.setArticles(listArticles);
                                }
                            }

                            // items is rebuilt with the dynamic-banner placeholder row where
                            // setviews adds one.
                            items = ArticleListUtil.INSTANCE.flattenArticlesList(articlesListsList);
                            // Added at index 0 after flattening, so the placeholder row leads just
                            // as in setviews.
                            if (displayDynamicBanner() && !Preferences.getInstance().getBooleanPreference("isSticky")) {
                                items.add(0, new SectionListItem(new Article()));
                            }
                            setFullSectionArticlesList(articlesListsList);

                        } else {
                            showPersonalTitle = false;
                        }

                        adapter = new SectionPagetAdapter(this, items, allArticlesList, name, mainController.getNavigationItems(getResources()), url, displayDynamicBanner(), showPersonalTitle, showLoader);
                        listView.setDivider(null);
                        listView.setAdapter(adapter);
                        listView.setSelection(0);
                        listView.setSaveEnabled(false);

                        listViewUpdateReadingHistoryByScroll();

                    } catch (Exception ignored) {
                    }
                });
    }

    /**
     * On every scroll, passes the range of visible rows (first, first + count) and the current
     * items to the ViewModel to collect reading history. For example, rows 3 to 7 visible give the
     * range 3 to 8.
     */
    private void listViewUpdateReadingHistoryByScroll() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                getArticlesViewModel.collectTeaserIdsReadingHistory(firstVisibleItem, firstVisibleItem + visibleItemCount, items);
            }
        });
    }

    /**
     * Logged-in users are identified by their account id, others by the device's Android id.
     */
    private String getUserId(Context context) {
        if (Preferences.getInstance().isLoggedIn()) {
            return Preferences.getInstance().getUserId();
        } else {
            return Utils.getAndroidId(context);
        }
    }

    /**
     * Checks the outer sharing state whenever the scroll state changes, for example when a fling
     * starts or stops.
     */
    private void setListListenerForOuterSharing() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                Utils.checkOuterSharingIsOpened();
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * Creates one listener for every scroll in the view tree, with two jobs. On the home page it
     * toggles the status bar between transparent and black as the first row scrolls past the
     * status bar height, unless the sticky banner is showing. It also switches the menu icon when
     * the first visible position crosses TEASER_NUM_SWITCH_ICON. Scrolling from position 1 to 2
     * switches ALEF to MENU, and going back from 2 to 1 switches MENU to ALEF.
     */
    private void initScrollChangeListener() {
        onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    boolean dynamicBannerIsVisible = layoutDynamicBanner.getVisibility() == View.VISIBLE;
                    // first list item, used to measure how far the list has scrolled

                    ListView lv = listView;
                    View lvItem = lv.getChildAt(0);

                    // The first row's top is negative once scrolled, so -top is how far it has
                    // moved. The color checks make each switch happen once rather than on every
                    // scroll event.
                    if (isHomePage && lv.getFirstVisiblePosition() == 0 && -lvItem.getTop() > Utils.getStatusBarHeight(context) && activity.getWindow().getStatusBarColor() == getResources().getColor(R.color.transparent) && !dynamicBannerIsVisible) {
                        // scrolled past the status bar: make it opaque
                        ((GlobalActivity) activity).setStatusBarColor(Utils.getColor(context, R.color.black));

                    } else if (isHomePage && lv.getFirstVisiblePosition() == 0 && -lvItem.getTop() < Utils.getStatusBarHeight(context) && activity.getWindow().getStatusBarColor() != getResources().getColor(R.color.transparent)) {
                        // back near the top: make the status bar transparent again
                        ((GlobalActivity) activity).setStatusBarColor(getResources().getColor(R.color.transparent));
                    }

                } catch (Exception ignored) {
                }

                try {
                    if ((mainActivity != null || getActivity() instanceof SectionActivity) && isVisible && listView != null && listView.getChildCount() > 0) {
                        int y = listView.getFirstVisiblePosition();
                        // Requires both a downward move and a position at or past the threshold,
                        // so small scrolls near the top do not flip the icon back and forth.
                        if (y > prevY && y >= TEASER_NUM_SWITCH_ICON) {
                            if (mainActivity.getMenuIconStatus() == BottomMenuLayoutActivity.MENU_ICON_STATUS_ALEF) {
                                mainActivity.setMenuIconStatus(BottomMenuLayoutActivity.MENU_ICON_STATUS_MENU);
                                mainActivity.playMenuIconAnimation(BottomMenuLayoutActivity.ANIMATION_ALEF_TO_MENU);
                            }

                        } else if (y < prevY && y < TEASER_NUM_SWITCH_ICON) {
                            if (mainActivity.getMenuIconStatus() == BottomMenuLayoutActivity.MENU_ICON_STATUS_MENU) {
                                mainActivity.setMenuIconStatus(BottomMenuLayoutActivity.MENU_ICON_STATUS_ALEF);
                                mainActivity.playMenuIconAnimation(BottomMenuLayoutActivity.ANIMATION_MENU_TO_ALEF);
                            }
                        }
                        // Updated only while the page is visible and has rows, so direction is
                        // judged against the last position seen in that state.
                        prevY = y;
                    }
                } catch (Exception ignored) {
                }
            }

        };
        rootView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
    }

    /**
     * Stores isVisible so that onCreateView of a recreated fragment can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putBoolean("isVisible", isVisible);
        }
    }

    /**
     * Must be called before setviews runs for the banner to appear, since only setviews calls
     * setBanner.
     */
    public void setBannerImage(String banner) {
        bannerImg = banner;
    }

}
