/*
 * Hosts the main swipeable section pager. onCreate reads the swipe items and current URL from
 * saved state or the launching intent, builds a MainPageAdapter on the CustomViewPager, and
 * attaches a page listener. Whenever a page is selected, that listener updates the header, the
 * bottom ad view, the analytics and BI reports and the maavaron check. Before the layout is built,
 * the activity may show a forced-update dialog and forward push, deep-link or openScreen intents
 * to other activities; any forwarding sets redirect, which mutes most analytics. The fields
 * curUrl, isHp and swipeItems are shared state, written by onCreate, the page listener, onResume
 * and gotoHomePage and read by the header, ad and back-press logic. Run counts kept in preferences
 * schedule home-page popups and a registration prompt, and billing results and a reading-list
 * action pending from before login are handled here too.
 */
package com.tm.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.chartbeat.androidsdk.Tracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.reflect.TypeToken;
import com.evmevex.R;
import com.evmevex.databinding.ActivityMainBinding;
import com.tm.adapters.MainPageAdapter;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.controller.SplashManager;
import com.tm.custom.CustomViewPager;
import com.tm.custom.FirebaseAnalyticsCustomParams;
import com.tm.data.model.SsoViewModel;
import com.tm.data.remote.dto.LoginIntro;
import com.tm.data.remote.dto.PairedReceiptRequest;
import com.tm.fragments.SectionPageFragment;
import com.tm.fragments.settings.RegisterFragment;
import com.renvevik.interfaces.FinanceFragmentLink;
import com.tm.interfaces.OuterSharingListener;
import com.tm.objects.Article;
import com.tm.objects.Configuration;
import com.tm.objects.NavigationItem;
import com.tm.objects.Popup;
import com.renvevik.util.FirebaseDatabaseUtil;
import com.tm.util.ReadingListUtil;
import com.tm.util.SharingUtil;
import com.tm.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides the pager, it implements three callbacks: the finance link opens FinanceMainActivity,
 * the sharing listener shows the sharing layout and stores article data before login, and the
 * billing listener reacts to purchase results.
 */
public class MainActivity extends BottomMenuLayoutActivity implements FinanceFragmentLink, OuterSharingListener, PurchasesUpdatedListener {

    private final String TAG = MainActivity.class.getName();

    /**
     * Built by setPagerListener and registered on the pager. setPagerAdapter also calls it
     * directly when the start page is 0, and getOnPageChangeListener exposes it; it is null until
     * setPagerListener has run.
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * Set to true in onPause and never cleared in this class. Once it is true, every onResume sets
     * report to false, and only a page selection sets report back to true.
     */
    public boolean firstAfterPaused;
    private MainController mainController = MainController.getInstance();
    private Window window;
    private PagerAdapter pagerAdapter;
    private CustomViewPager pager;
    private boolean isHp;
    private ArrayList<NavigationItem> swipeItems;
    private String curUrl;
    /**
     * Read from the "position" intent extra in setPagerAdapter and counted from the end of
     * swipeItems, so 0 selects the last page.
     */
    private int globPosition = 0;
    /**
     * Stays true from creation until the first onPause. While it is true, onResume skips its
     * maavaron check and the reload of swipe items from the intent.
     */
    public boolean justCreated = true;
    /**
     * Set to true by checkIfPushMessage when the intent is forwarded to another screen. While it
     * is true, registerOuterServices is skipped and onPageSelected skips its screen analytics.
     * Nothing in this class sets it back to false.
     */
    public boolean redirect = false;
    public boolean report = true;
    /**
     * setBottomDfp loads an ad only while this is true and Utils.hasProduct() is false.
     */
    public boolean toShowDfp = true;
    private TextView headerText;
    private String playStoreUrl;
    private SsoViewModel ssoViewModel;

    // DFP
    private AdManagerAdView mAdView;
    /**
     * Status-bar color applied by setHpHeader. onCreate sets it to 0, which as an ARGB int is
     * fully transparent, and it keeps that value until setHpCurColor changes it.
     */
    private int hpCurColor;

    /**
     * These three fields are filled by saveArticleDataBeforeLogin and consumed once in onResume,
     * which replays the reading-list action for that article and then clears the flag.
     */
    private boolean loggedInFromRlist = false;
    private String loggedInReturnArticleId = null;
    private String loggedInReturnArticleLink = null;
    /**
     * Appended after site_url and "/" to build the home-page URL used for BI requests and maavaron
     * checks.
     */
    private String urlMobileParam = Utils.getMobileUrlParam();
    private static int RUNNING_APP_NUM_MENU_POPUP = 5;
    private static int RUNNING_APP_NUM_SHARING_POPUP = 4;
    private static int RUNNING_APP_DARK_MODE_POPUP = 3;
    private static int RUNNING_APP_NUM_SWIPING_POPUP = 2;

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is obtained first because checkPayerRegisterLogin, at the end of onCreate,
        // observes LiveData from it.
        ssoViewModel = new ViewModelProvider(this).get(SsoViewModel.class);
        // Runs before setContentView. If the installed version is older than the configured
        // minimum, a non-cancelable dialog appears, and approving it finishes this activity.
        checkMinVersion();
        // Push and deep-link forwarding happen before the layout is built, so redirect is already
        // set when registerOuterServices and the page listener check it.
        checkIfPushMessage();
        checkIfDynamicLink();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        headerText = binding.sectionPageTitle;

        // Lets the layout extend under the status bar. setHpHeader and setSectionHeader then color
        // the status bar themselves.
        binding.mainLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // On recreation, the keys written by onSaveInstanceState are read back. A missing list
        // falls back to the controller's swipe items, and a restored header text is shown as-is.
        if (savedInstanceState != null) {

            // restore swipe items
            swipeItems = (ArrayList<NavigationItem>) savedInstanceState.getSerializable("swipeItems");
            if (swipeItems == null) {
                swipeItems = mainController.getSwipeItems(getResources());
            }

            // restore current url
            curUrl = savedInstanceState.getString("curUrl");

            // restore header text
            String tempStr = savedInstanceState.getString("headerText");
            if (tempStr != null) {
                if (headerText != null) {
                    headerText.setText(tempStr);
                }
            }

        } else {

            // On a fresh start, the swipe items and URL come from the intent extras. If no list
            // was passed, the controller's default list is used.
            swipeItems = (ArrayList<NavigationItem>) getIntent().getSerializableExtra("swipeItems");
            if (swipeItems == null) {
                swipeItems = mainController.getSwipeItems(getResources());
            }

            curUrl = getIntent().getStringExtra("curUrl");
        }

        window = this.getWindow();
        hpCurColor = 0;

        // [start] For DFP
        isHp = true;
        // [end] For DFP

        if (curUrl == null) {

            // No URL means the home page: curUrl becomes the home URL and the home header is
            // applied. If a URL was given, isHp is false and the header keeps whatever text was
            // restored.
            curUrl = Utils.getHomePageUrl(getResources(), true);

            // [start] For DFP
            isHp = true;
            setHeaderSizeAndPadding(true);
            setHpHeader();
            // [end] For DFP

        } else {

            // [start] For DFP
            isHp = false;
            setHeaderSizeAndPadding(true);
            // [end] For DFP
        }

        pager = binding.mainPageViewPager;

        // setPagerAdapter runs before setPagerListener. As a result, the initial setCurrentItem
        // does not reach this class's listener, and listener is still null when the manual call
        // for page 0 is attempted. Later calls, from gotoHomePage or the position reload in
        // onResume, do find a listener.
        setPagerAdapter();
        setPagerListener();

        if (!redirect) registerOuterServices();

        checkLoginIntro();

        // [start] Bi and pop ups
        checkRunningTimesForPopUps();
        // checkRunningTimesForPopUps, just above, increments runningTimes, so
        // checkPayerRegisterLogin below reads the count that is one higher than the one the popups
        // were matched against.
        sendSpecialOfferData();
        // [end]
        // [start] check payer login for pairings
        checkPayerRegisterLogin();
        // [end] check payer login for pairings
    }

    /**
     * Reads the Configuration stored under "configurations" in the controller's main-page data
     * map. A dialog is shown only when isOldVersion is true and the store URL is non-empty. Any
     * exception is swallowed, so start-up continues without a prompt.
     */
    private void checkMinVersion() {
        try {
            if (MainController.getInstance().getMainPageDataMap() != null) {
                Configuration conf = (Configuration) MainController.getInstance().getMainPageDataMap().get("configurations");
                if (conf != null) {
                    if (isOldVersion(conf.getMinVersion())) {
                        playStoreUrl = conf.getGooglePlayURL();
                        if (playStoreUrl != null && !playStoreUrl.equals("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_TRADITIONAL);
                            builder.setMessage(conf.getMinVersionMessage()).setCancelable(false)
                                    .setPositiveButton(getString(com.evmevex.R.string.approve), newVersionDialogClickListener).show();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reacts only to the positive button. It opens the playStoreUrl saved by checkMinVersion in a
     * new task and finishes this activity first, so the user is not returned to the stale screen.
     */
    private DialogInterface.OnClickListener newVersionDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(playStoreUrl));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.finish();
                    startActivity(i);
                    break;
                }
            }
        }
    };

    /**
     * Compares two "major.minor.patch" strings part by part and returns true only if minVersion is
     * strictly higher. For example, a minimum of "2.4.0" against an installed "2.3.9" gives 2 = 2
     * and then 4 > 3, so the result is true; a minimum of "2.4.0" against "2.4.1" gives false. A
     * null minimum also returns false.
     */
    private boolean isOldVersion(String minVersion) {
        if (minVersion != null) {
            try {
                String curAppVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                String array1[] = minVersion.split("\\.");
                String array2[] = curAppVersion.split("\\.");
                if (array1.length != 3 || array2.length != 3) {
                    return false;
                }

                int firstMin = Integer.parseInt(array1[0]);
                int secondMin = Integer.parseInt(array1[1]);
                int thirdMin = Integer.parseInt(array1[2]);

                int firstCur = Integer.parseInt(array2[0]);
                int secondCur = Integer.parseInt(array2[1]);
                int thirdCur = Integer.parseInt(array2[2]);

                if (firstMin > firstCur) {
                    return true;
                }
                if (firstMin == firstCur && secondMin > secondCur) {
                    return true;
                }
                if (firstMin == firstCur && secondMin == secondCur && thirdMin > thirdCur) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Stores the swipe list, the URL and the header text under the same keys onCreate restores
     * from. The header text is written only when the view and its text exist.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // put swipe items
        savedInstanceState.putSerializable("swipeItems", swipeItems);

        // put current url
        savedInstanceState.putString("curUrl", curUrl);

        // put header text
        if (headerText != null) {
            if (headerText.getText() != null) {
                savedInstanceState.putString("headerText", headerText.getText().toString());
            }
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    public void setPagerAdapter() {

        try {
            if (swipeItems != null) {

                // A new adapter is built from swipeItems each time this runs, replacing the
                // previous one on the pager.
                pagerAdapter = new MainPageAdapter(MainActivity.this, MainActivity.this.getSupportFragmentManager(), swipeItems);
                pager.setAdapter(pagerAdapter);

                Intent intent = getIntent();
                if (intent != null) {
                    if (intent.getExtras() != null) {
                        globPosition = intent.getExtras().getInt("position", 0);
                    }
                }

                // Positions are counted from the end of the list. With 5 items and position 0, pos
                // is 5 - 1 - 0 = 4, the last page, which is also the page onBackPressed and
                // gotoHomePage return to.
                int pos = swipeItems.size() - 1 - globPosition;
                pager.setCurrentItem(pos, false);
                // ViewPager reports a page selection only when the item changes, and a new adapter
                // starts at 0. Selecting page 0 therefore fires nothing, so the listener is
                // invoked by hand.
                if (pos == 0) {
                    if (listener != null) {
                        listener.onPageSelected(pos);
                    }
                }
                // Keeps one page on each side of the current one in memory. The page margin is 8
                // dp converted to pixels.
                pager.setOffscreenPageLimit(1);
                pager.setPageMargin(Math.round(Utils.convertDpToPixel(8, this)));

                // Resolves the theme attribute to a color resource id, which Utils.getColor turns
                // into the pager background.
                TypedValue outValue = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.articleViewPagerBgColor, outValue, true);
                final int color = outValue.resourceId;
                pager.setBackgroundColor(Utils.getColor(this, color));

            } else {

                // Without swipe items, the app's launch intent is restarted with NEW_TASK and
                // CLEAR_TASK, which replaces the whole task.
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        } catch (Exception e) {
        }
    }

    private void setPagerListener() {

        listener = new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs for every page selection. It updates curUrl and isHp, reloads the bottom ad,
            // then takes the home branch or the section branch, and finally sets report back to
            // true.
            public void onPageSelected(int pos) {

                SectionPageFragment fragment;
                fragment = (SectionPageFragment) pagerAdapter.instantiateItem(pager, pos);

                NavigationItem item = swipeItems.get(pos);

                // curUrl must be updated before setBottomDfp, because the ad request is built from
                // it.
                curUrl = item.getUrl();

                // [start] For DFP
                if (curUrl.equals(Utils.getHomePageUrl(getResources(), true))) {
                    isHp = true;
                } else {
                    isHp = false;
                }
                // [end] For DFP

                // [start] For DFP
                setBottomDfp();
                // [end] For DFP

                if (isHp) {

                    // [start] For DFP
                    setHpHeader();
                    // [end] For DFP
                    try {

                        // Screen, event, registration, Chartbeat and Firebase analytics are sent
                        // only when the activity was not opened through a redirect.
                        if (!redirect) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalyticsCustomParams.Param.section_name, getString(R.string.firebase_screen_main));
                            bundle.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click");
                            Utils.firebaseAnalyticsScreen(MainActivity.this, getString(R.string.firebase_screen_main), Utils.getHomePageUrl(getResources(), true));
                            Utils.sendAnalyticsEvent(getApplicationContext(), "Swipe_Section", getString(R.string.analytics_screen_main), null);
                            Utils.analyticsRegistration(getApplicationContext(), getString(R.string.analytics_screen_main));
                            Utils.chartBeatRegistration(MainActivity.this, getString(R.string.analytics_screen_main), getString(R.string.analytics_screen_main));

                            // firebase analytics
                            Bundle bundle2 = new Bundle();
                            bundle2.putString(FirebaseAnalyticsCustomParams.Param.section_name, getString(R.string.analytics_screen_main));
                            Utils.firebaseAnalytics(MainActivity.this, "Swipe_Section", bundle2);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        // [start] send data to BI
                        String urlBi = getString(R.string.site_url) + "/" + urlMobileParam;
                        // The BI request for the home page is sent even when redirect is true,
                        // because it sits outside that check.
                        AnalyticsHub.getInstance().request("Home", urlBi);
                        // [end] send data to BI
                    } catch (Exception e) {

                    }

                    // check maavaron every page swipe
                    try {
                        // Runs the maavaron check on every swipe to the home page, using site_url
                        // plus the mobile parameter.
                        SplashManager.checkMaavaronAd(MainActivity.this, getString(R.string.site_url) + "/" + urlMobileParam, pager);
                    } catch (Exception e) {
                    }
                } else {

                    // For a section page, the section's name becomes the animated header and is
                    // also the label for every analytics call below.
                    String sName = swipeItems.get(pos).getName();
                    setSectionHeader(sName);

                    if (!redirect) {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalyticsCustomParams.Param.section_name, sName);
                        bundle.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click");
                        Utils.firebaseAnalyticsScreen(MainActivity.this, sName, swipeItems.get(pos).getUrl());
                        Utils.sendAnalyticsEvent(getApplicationContext(), "Swipe_Section", sName, null);
                        Utils.analyticsRegistration(getApplicationContext(), sName);
                        Utils.chartBeatRegistration(MainActivity.this, sName, sName);

                        // BI
                        try {
                            // Here the BI URL is derived from curUrl by a helper; the home branch
                            // uses the fixed site URL instead.
                            String urlBi = Utils.getSectionUrlForBi(getApplicationContext(), curUrl);
                            AnalyticsHub.getInstance().request("Section", urlBi);

                            // firebase analytics
                            Bundle bundle2 = new Bundle();
                            bundle2.putString(FirebaseAnalyticsCustomParams.Param.section_name, sName);
                            Utils.firebaseAnalytics(MainActivity.this, "Swipe_Section", bundle2);
                        } catch (Exception e) {
                        }
                    }
                    // check maavaron every page swipe
                    try {
                        // If the check fails with the section URL, it is retried with a null URL.
                        SplashManager.checkMaavaronAd(MainActivity.this, curUrl, pager);
                    } catch (Exception e) {
                        SplashManager.checkMaavaronAd(MainActivity.this, null, pager);
                    }
                }

                report = true;
            }
        };

        pager.addOnPageChangeListener(listener);
    }

    /**
     * Returns the listener built by setPagerListener, or null if setPagerListener has not run yet.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return listener;
    }

    private void setSectionHeader(final String title) {

        // Applies the header size and a black status bar, then animates the title change.
        setHeaderSizeAndPadding(true);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(com.evmevex.R.color.black));

        final Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.text_slide_in_left);
        anim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The current title fades out over 100 ms. Only when the fade ends is the text replaced
        // and the slide-in-left animation started, so the old title never slides in.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                headerText.setText(title);
                headerText.startAnimation(anim3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        headerText.startAnimation(animation);
        // Made visible at once, because setHpHeader leaves this view GONE.
        headerText.setVisibility(View.VISIBLE);
    }

    private void setHpHeader() {

        // Removes the header's top margin, makes its background transparent, paints the status bar
        // with hpCurColor and hides and clears the section title.
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) binding.pageHeader.getLayoutParams();
        rParams.topMargin = 0;
        binding.pageHeader.setLayoutParams(rParams);
        binding.pageHeader.setBackgroundColor(getResources().getColor(com.evmevex.R.color.transparent));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(hpCurColor);
        headerText.setVisibility(View.GONE);
        headerText.setText("");
    }

    /**
     * Reloads the default swipe items from the controller, rebuilds the adapter and jumps to the
     * last index, which is where the home page sits. Any exception is swallowed.
     */
    private void gotoHomePage() {

        try {
            curUrl = Utils.getHomePageUrl(getResources(), true);

            // [start] For DFP
            isHp = true;
            // [end] For DFP
            setHpHeader();
            swipeItems = mainController.getSwipeItems(getResources());
            setPagerAdapter();
            pager.setCurrentItem(swipeItems.size() - 1, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Clears the recommendations list on every resume.
        Utils.setRecommendationsList(this, null);

        if (firstAfterPaused) {
            report = false;
        }

        // The first-run overlay reappears on each resume until onClickFirstLayoutButton stores
        // false for "firstrun".
        if (Preferences.getInstance().getBooleanPreference("firstrun", true)) {
            binding.firstOverLayout.setVisibility(View.VISIBLE);
        }

        // An empty or null list is rebuilt from the controller, together with a new adapter and
        // page listener.
        if (swipeItems == null || swipeItems.size() == 0) {
            swipeItems = mainController.getSwipeItems(getResources());
            setPagerAdapter();
            setPagerListener();
        }

        if (!justCreated) {
            // check maavaron on resume
            try {
                // Runs the maavaron check for the current page's URL. If the lookup fails, the
                // home URL is used instead.
                SplashManager.checkMaavaronAd(MainActivity.this, swipeItems.get(pager.getCurrentItem()).getUrl(), pager);
            } catch (Exception e) {
                SplashManager.checkMaavaronAd(MainActivity.this, getString(R.string.site_url) + "/" + urlMobileParam, pager);
            }

            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {

                // A "position" extra of -1 means none was given. A value of 0 or more reloads
                // swipeItems from the intent, and setPagerAdapter then moves to that position.
                int cPosition = intent.getExtras().getInt("position", -1);

                if (cPosition >= 0) {

                    ArrayList<NavigationItem> swipeItems2 = (ArrayList<NavigationItem>) getIntent().getSerializableExtra("swipeItems");
                    if (swipeItems2 != null) {
                        swipeItems = swipeItems2;
                        setPagerAdapter();
                    }
                }
            }
        }

        // Hide menu when resuming
        if (isMenuOpen()) {
            closeMenu(false);
        }

        // Decides whether to show the special-offer popup for this page type.
        Utils.checkSpecialOfferPopupToShow(this, getPageType());

        // [start] hide all pop ups
        hideAllPopups();
        // [end] hide all pop ups

        if (loggedInFromRlist) {

            // Replays the reading-list action saved before login. The long-press layout is hidden
            // first when the article is not yet in the list, and the flag is cleared so the action
            // runs only once.
            if (!ReadingListUtil.isArticleInReadingList(loggedInReturnArticleId)) {
                binding.longPressLayout.layoutLongPress.setVisibility(View.GONE);
            }
            ReadingListUtil.onClickReadingList(this, binding.rlistAlertsLayout, binding.lockGrayLayout, loggedInReturnArticleId, loggedInReturnArticleLink, (ImageView) binding.longPressLayout.layoutLongPress.findViewById(R.id.save_icon), 0);
            loggedInFromRlist = false;
        }
    }

    @Override
    public void onBackPressed() {

        // Back steps are taken in order: close the sharing view, then the menu, then the general
        // popup, and only after that navigate.
        if (MainController.getInstance().getOuterSharingView() != null) {
            MainController.getInstance().setOuterSharingView(null);
        } else if (isMenuOpen()) {
            closeMenu(false);
        } else if (isGeneralPopupOpen()) {
            hideGeneralPopup();
        } else {
            if (isHp) {

                // On the home page, back first jumps to the last index. If the pager is already
                // there, the activity finishes.
                if (pager.getCurrentItem() != swipeItems.size() - 1) {
                    pager.setCurrentItem(swipeItems.size() - 1, false);
                } else {
                    finish();
                }

            } else {

                // From a section page, back rebuilds the pager and returns to the home page
                // instead of leaving.
                gotoHomePage();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The first pause switches off justCreated and marks later resumes, which then suppress
        // report.
        firstAfterPaused = true;

        justCreated = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent is required so that the two checks below, which read getIntent(), see the new
        // extras rather than the original ones.
        setIntent(intent);
        checkIfPushMessage();
        checkIfDynamicLink();
    }

    private void checkIfDynamicLink() {

        // Acts only on a dynamic link that arrives without a pushArticleId or an openScreen extra;
        // those cases are handled by checkIfPushMessage instead.
        String dynamicLinkSectionUrl = getIntent().getStringExtra("dynamicLinkSectionUrl");
        String openScreen = getIntent().getStringExtra("openScreen");
        String pushArticleId = getIntent().getStringExtra("pushArticleId");

        Intent i = new Intent(MainActivity.this, SectionActivity.class);

        if (dynamicLinkSectionUrl != null && pushArticleId == null && openScreen == null) {
            if (dynamicLinkSectionUrl.contains("WRITER-") || dynamicLinkSectionUrl.toLowerCase().contains("writer")) {
                String bsId;
                if (dynamicLinkSectionUrl.contains("WRITER-")) {
                    // Takes the text after the 7-character "WRITER-" prefix; for example,
                    // ".../WRITER-1234" gives "1234". Writer URLs without that prefix are parsed
                    // by a Utils helper.
                    bsId = dynamicLinkSectionUrl.substring(dynamicLinkSectionUrl.indexOf("WRITER-") + 7);
                } else {
                    bsId = Utils.getBsIdֿFromUrl(dynamicLinkSectionUrl);
                }

                Intent intent2 = new Intent(MainActivity.this, AuthorActivity.class);
                intent2.putExtra("author-id", bsId);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            } else if (dynamicLinkSectionUrl.contains("/agents")) {

                // A link containing "/agents" opens AgentActivity. Every other link opens
                // SectionActivity with the link as URL and an empty name.
                i = new Intent(MainActivity.this, AgentActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            } else {
                i.putExtra("URL", dynamicLinkSectionUrl);
                i.putExtra("NAME", "");
                startActivity(i);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        }
    }

    private void checkIfPushMessage() {

        String pushArticleId = getIntent().getStringExtra("pushArticleId");
        String pushSectionId = getIntent().getStringExtra("pushSectionId");
        String pushSectionName = getIntent().getStringExtra("pushSectionName");
        boolean isDeepLinking = getIntent().getBooleanExtra("isDeepLinking", false);
        String openScreen = getIntent().getStringExtra("openScreen");

        // Any openScreen value sets redirect. Only "paywall" (case-sensitive) and "special-offer"
        // (case-insensitive) open a screen and send purchase analytics.
        if (openScreen != null) {
            redirect = true;

            if (openScreen.equals("paywall")) {
                final Intent intent = new Intent(MainActivity.this, SubPurchaseActivity.class);
                intent.putExtra("pageType", getPageType());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                Utils.sendAnalyticsEvent(this, "Purchase", "Purchase Page DeepLink", null);
                Utils.sendFirebaseAnalyticsEvent(this, "purchase_event", "Purchase", "Purchase Page DeepLink", null);
            } else if (openScreen.equalsIgnoreCase("special-offer")) {
                try {

                    final Intent intent = new Intent(MainActivity.this, SpecialOfferFullPageActivity.class);
                    intent.putExtra("pageType", "home");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                    Utils.sendAnalyticsEvent(this, "Purchase", "Purchase Page Push", null);
                    Utils.sendFirebaseAnalyticsEvent(this, "purchase_event", "Purchase", "Purchase Page Push", null);
                } catch (Exception e) {
                }
            }
        }

        // An article id takes priority over a section id. Either one sets redirect and is
        // forwarded with "push" as the referrer.
        if (pushArticleId != null || pushSectionId != null) {

            redirect = true;

            if (pushArticleId != null) {
                Intent i = new Intent(MainActivity.this, ArticlePageActivity.class);
                i.putExtra("pushArticleId", pushArticleId);
                i.putExtra("isDeepLinking", isDeepLinking);

                i.putExtra("from", getString(R.string.main_page_main_title));
                i.putExtra("referrerUrl", "push");

                startActivity(i);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

            } else {
                Intent i = new Intent(MainActivity.this, SectionActivity.class);
                i.putExtra("URL", pushSectionId);
                i.putExtra("NAME", pushSectionName);
                i.putExtra("referrerUrl", "push");

                startActivity(i);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        }
    }

    // [start] DFP methods
    public View getHeaderBackgroundView() {
        return binding.sectionHeaderBg;
    }
    // [end] DFP methods

    public void setHpCurColor(int color) {
        // Takes effect the next time setHpHeader runs; the current status bar color is not changed
        // here.
        hpCurColor = color;
    }

    public void onClickFirstLayoutButton(View v) {

        binding.firstOverLayout.setVisibility(View.GONE);
        // Stores false so that onResume stops showing the first-run overlay.
        Preferences.getInstance().setBooleanPreference("firstrun", false);
    }

    public void onClickDarkmodePopupClose(View v) {
        try {
            binding.darkmodePopupLayout.darkModePopupLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void onClickSharingLayoutButton(View v) {
        binding.sharingOverLayout.setVisibility(View.GONE);
    }

    public void onClickSwipingLayoutButton(View v) {
        binding.swipingOverLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {

        super.onStop();

        // cancel the pending http requests
        if (MainController.getInstance().mRequestQueue != null) MainController.getInstance().mRequestQueue.cancelAll("sectionMain");
    }

    /**
     * Sends the home screen's Firebase screen view, analytics registration, Chartbeat registration
     * and a BI "Home" request. Called from onCreate only when there is no redirect. Errors are
     * swallowed.
     */
    private void registerOuterServices() {
        try {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalyticsCustomParams.Param.section_name, getString(R.string.firebase_screen_main));
            bundle.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click");

            // [start] register Firebase screen
            Utils.firebaseAnalyticsScreen(this, getString(R.string.firebase_screen_main), Utils.getHomePageUrl(getResources(), true));
            // [end] register Firebase screen

            Utils.analyticsRegistration(getApplicationContext(), getString(R.string.analytics_screen_main));
            Utils.chartBeatRegistration(this, getString(R.string.analytics_screen_main), getString(R.string.analytics_screen_main));

            // [start] send data to BI
            String urlBi = Utils.getHomePageUrl(getResources(), true);
            AnalyticsHub.getInstance().request("Home", urlBi);
            // [end] send data to BI

        } catch (Exception e) {

        }
    }

    public RelativeLayout getHeaderLayout() {
        return binding.pageHeader;
    }

    private void checkRunningTimesForPopUps() {

        try {
            // runningTimes starts at 0, so the first run of the app is checked as run 0.
            int runningTimes = Preferences.getInstance().getIntPreference("runningTimes", 0);

            Type type = new TypeToken<ArrayList<Popup>>() {
            }.getType();
            ArrayList<Popup> popupObjectsArray = (ArrayList<Popup>) Preferences.getInstance().getObjectPreference("popupObjectsArray", type);
            if (popupObjectsArray != null) {

                // check if to display popups now
                for (Popup p : popupObjectsArray) {
                    int firstInt;
                    if (p.getDisplayType() != null && p.getDisplayType().trim().equalsIgnoreCase("homePage")) {

                        // A popup is shown on run displayFirst - 1 and then on every later run
                        // that is a multiple of firstInt + frequency. For example, with
                        // displayFirst 3 and frequency 4, firstInt is 2 and the popup appears on
                        // runs 2, 6, 12, 18 and so on. A frequency of 0 means it is shown only
                        // once.
                        firstInt = p.getDisplayFirst() - 1;

                        if (runningTimes == firstInt || (runningTimes > firstInt && p.getFrequency() > 0 && (runningTimes % (firstInt + p.getFrequency())) == 0)) {

                            // Only popups whose display type is "homePage" get here, and they are
                            // shown only if their user type matches the current user.
                            if (Utils.showPopupUserType(p.getUserType()))
                                Utils.showPopup(this, binding, p, "Home");

                        }
                    }
                }
            }

            // increase run times
            runningTimes++;
            // The counter is incremented after the popups are matched, so each launch through
            // onCreate sees the previous count.
            Preferences.getInstance().setIntPreference("runningTimes", runningTimes);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the version up to its second dot. For example, "5.12.3" gives "5.12": the first dot is
     * at index 1, the second dot sits at index 2 of "12.3", and substring(0, 4) is taken. A string
     * without a second dot, or one starting with a dot, is returned unchanged; null or empty input
     * gives null.
     */
    private String getVersionAndFirstLevelSubVersion(String currentVersion) {
        String newVersion = null;
        if (currentVersion != null && !currentVersion.equals("")) {
            try {
                newVersion = currentVersion;
                int firstDotLocation = currentVersion.indexOf(".");
                if (firstDotLocation > 0) {
                    String tempString = currentVersion.substring(firstDotLocation + 1);
                    int secondDotLocation = tempString.indexOf(".");
                    if (secondDotLocation > 0) {
                        newVersion = currentVersion.substring(0, firstDotLocation + secondDotLocation + 1);
                    }
                }
            } catch (Exception e) {
                newVersion = null;
            }
        }
        return newVersion;
    }

    public CustomViewPager getPager() {
        return pager;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification with id 779 from the status bar.
        notificationManager.cancel(779);

        // Stops the Chartbeat tracker; onUserInteraction reports each touch to it while the
        // activity lives.
        Tracker.stopTracker();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        try {
            Tracker.userInteracted();
        } catch (Exception e) {
        }
    }

    public PagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        // Only the field read by onPageSelected is replaced. The pager's own adapter is not
        // changed here.
        this.pagerAdapter = adapter;
    }

    public void setSwipeItems(ArrayList<NavigationItem> swipeItems) {
        this.swipeItems = swipeItems;
    }

    // [start] For DFP
    public void setIsHp(boolean isHp) {
        this.isHp = isHp;
    }

    public boolean isHp() {
        return isHp;
    }

    public void setBottomDfp() {

        // Check if premium user
        try {
            // Both ad views are hidden and the menu is realigned first, so a premium user, or a
            // state with toShowDfp off, ends with no ad shown.
            binding.dfpBottomHpId.setVisibility(View.GONE);
            binding.dfpBottomSectionId.setVisibility(View.GONE);
            alignMenuToBottom();
            if (!Utils.hasProduct() && toShowDfp) {
                if (isHp) {
                    mAdView = binding.dfpBottomHpId;
                } else {
                    mAdView = binding.dfpBottomSectionId;
                }

                // The chosen view becomes visible only once its ad has loaded, so a failed load
                // leaves it hidden.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mAdView.setVisibility(View.VISIBLE);
                    }
                });

                // The request's page URL is site_url followed by curUrl.
                AdManagerAdRequest adRequest = Utils.getPublisherAdRequest(this, getString(R.string.site_url) + curUrl);
                mAdView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    public void setCurUrl(String curUrl) {
        this.curUrl = curUrl;
    }

    public void hideDfp() {
        try {
            // mAdView is null until setBottomDfp has chosen a view; in that case the try block
            // absorbs the call.
            mAdView.setVisibility(View.GONE);
            alignMenuToBottom();
        } catch (Exception e) {
        }
    }
    // [end] For DFP

    public void hideAllPopups() {

        // Hides the arrow and general popups if they are visible, and always hides the long-press
        // layout.
        try {

            // hide arrow pop up
            if (binding.arrowLayout.layoutArrowPopup.getVisibility() == View.VISIBLE) {
                binding.arrowLayout.layoutArrowPopup.setVisibility(View.GONE);
            }

            // hide general pop up
            if (binding.generalLayout.layoutGeneralPopup.getVisibility() == View.VISIBLE) {
                binding.generalLayout.layoutGeneralPopup.setVisibility(View.GONE);
            }

            // hide long press pop up
            binding.longPressLayout.layoutLongPress.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    //   ======= FinanceFragmentLink ==============
    @Override
    public void goToFinanceFragment(String loadFragmentClassName, String name, Integer finObjectsArrayId, Integer feedUrlId, String quoteId, String simpleName) {

        Intent intent = new Intent(this, FinanceMainActivity.class);
        // Passes the fragment class, name, ids and quote id as extras for FinanceMainActivity.
        intent.putExtra("loadFragmentClassName", loadFragmentClassName);
        intent.putExtra("name", name);
        intent.putExtra("finObjectsArrayId", finObjectsArrayId);
        intent.putExtra("feedUrlId", feedUrlId);
        intent.putExtra("quoteId", quoteId);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private boolean isGeneralPopupOpen() {
        // Stays true while the fade-out in hideGeneralPopup runs, because the view is set to GONE
        // only when that animation ends.
        return (binding.generalLayout.layoutGeneralPopup != null && binding.generalLayout.layoutGeneralPopup.getVisibility() == View.VISIBLE);
    }

    private void hideGeneralPopup() {

        try {

            // The popup remains VISIBLE while it fades and is set to GONE only in onAnimationEnd.
            Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.generalLayout.layoutGeneralPopup.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            binding.generalLayout.layoutGeneralPopup.startAnimation(fadeOut);
        } catch (Exception e) {
        }
    }

    @Override
    public void showOuterSharing(Article article) {
        // Shows the sharing options inside this activity's long-press, reading-list alert and lock
        // layouts.
        SharingUtil.showOuterSharing(this, binding.longPressLayout, binding.rlistAlertsLayout, binding.lockGrayLayout, article, 0);
    }

    @Override
    public void saveArticleDataBeforeLogin(boolean loggedInFromRlist, String loggedInReturnArticleId, String loggedInReturnArticleLink) {

        // Stored here and acted on in onResume after the login screen returns.
        this.loggedInFromRlist = loggedInFromRlist;
        this.loggedInReturnArticleId = loggedInReturnArticleId;
        this.loggedInReturnArticleLink = loggedInReturnArticleLink;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // The result is passed to Utils first. On OK, the special-offer data is sent; on any other
        // code, or on an exception, "productPurchased" is reset to empty.
        Utils.onPurchaseResult(this, billingResult.getResponseCode(), purchases);
        try {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                sendSpecialOfferData();
            } else {
                Preferences.getInstance().setStringPreference("productPurchased", "");
            }
        } catch (Exception e) {
            Preferences.getInstance().setStringPreference("productPurchased", "");
        }
    }

    private void sendSpecialOfferData() {

        // if after purchase send marketing data
        try {
            if (Preferences.getInstance().isLoggedIn()) {

                String userId = Preferences.getInstance().getUserId();
                String productPurchased = Preferences.getInstance().getStringPreference("productPurchased", "");
                String productPurchasedSaved = Preferences.getInstance().getStringPreference("productPurchasedSaved", "");

                // Sends data only for a logged-in user with a non-empty id, a non-empty purchased
                // product that differs from "productPurchasedSaved", and a product found in the
                // limited-offer list.
                if (!userId.isEmpty() && !productPurchased.isEmpty() && !productPurchased.equals(productPurchasedSaved)) {
                    if (Utils.isInLimitedOfferProductList(productPurchased)) {
                        // save in fire base database
                        FirebaseDatabaseUtil.addLimitOfferToFirebaseDb(this, productPurchased);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //   ======= login intro full screen ==========
    private void checkLoginIntro() {

        try {
            // Opens IntroLoginActivity only while "loginIntroShown" is false and the stored intro
            // has enabled equal to "true" (case-insensitive), and only for a user who is neither
            // logged in nor a Google buyer.
            boolean isShown = Preferences.getInstance().getBooleanPreference("loginIntroShown", false);
            if (!isShown) {
                Type type7 = new TypeToken<LoginIntro>() {
                }.getType();
                LoginIntro intro = (LoginIntro) Preferences.getInstance().getObjectPreference("loginIntro", type7);
                if (intro != null && intro.getEnabled() != null && intro.getEnabled().equalsIgnoreCase("true")) {
                    if (!Preferences.getInstance().isLoggedIn() && !Preferences.getInstance().isGoogleBuyer()) {

                        Intent intent = new Intent(this, IntroLoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // [start] check payer login for pairings
    private void checkPayerRegisterLogin() {

        // Applies only to a Google buyer who is not logged in; everything inside is wrapped in a
        // try block.
        if (Preferences.getInstance().isGoogleBuyer() && !Preferences.getInstance().isLoggedIn()) {
            try {
                int runTimes = Preferences.getInstance().getIntPreference("runningTimes", 0);
                int regInte = Preferences.getInstance().getIntPreference("registrationPageInterval", 0);
                // The prompt is due when runningTimes is a multiple of the stored interval. For
                // example, with an interval of 3 it is checked on run counts 3, 6, 9 and so on; an
                // interval of 0 is excluded by the condition below.
                boolean showReg = runTimes % regInte == 0 ? true : false;

                if (regInte != 0 && showReg) {
                    PairedReceiptRequest request = new PairedReceiptRequest();
                    request.setReceipt(Preferences.getInstance().getGoogleToken());
                    // The observer is tied to this activity's lifecycle. When the receipt check
                    // answers paired "false", the settings screen opens on RegisterFragment with
                    // the product-connection flags set.
                    ssoViewModel.getIsPairedReceipt(request).observe(this, response -> {
                        if (response != null) {
                            if (response.getPaired().equals("false")) {
                                Intent intent = new Intent(this, SettingsActivity.class);
                                intent.putExtra("loadFragmentClassName", RegisterFragment.class.getName());
                                intent.putExtra("connectProduct", "true");
                                intent.putExtra("isRegAfterPurchase", "true");
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }
// [end] check payer login for pairings
}
