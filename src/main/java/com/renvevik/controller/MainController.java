/*
 * Holds process-wide app state in one eagerly created instance: init(Context) wires Preferences
 * and sets a font from assets, the Volley request queue and the app version. setMainPageData keeps
 * the main page data in memory and mirrors its buttons, config, navigation and swipe lists and
 * login intro into Preferences under fixed keys. The navigation, swipe and button getters read
 * those stored copies when the in-memory data is missing. Other methods derive user-type strings
 * from Preferences flags, pace ads with a counter and keep deep copies of article lists, alongside
 * public fields that screens share.
 */
package com.renvevik.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralsalix.android.adbuilder.DMPAdBuilder;
import com.google.gson.reflect.TypeToken;
import com.renvevik.objects.Article;
import com.renvevik.objects.ArticlesList;
import com.renvevik.objects.Config;
import com.renvevik.objects.Link;
import com.renvevik.objects.LoginIntro;
import com.renvevik.objects.MainPageData;
import com.renvevik.objects.NavigationItem;
import com.renvevik.objects.PushTag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.SerializationUtils;

/**
 * MainController
 * holds the main page data and app-wide state such as the font, the app version and the request queue
 */
public class MainController {

    public boolean loadHpFromServer = false;
    /**
     * Created during class initialization, so getInstance never returns null and needs no locking.
     */
    private static final MainController instance = new MainController();

    /**
     * Private, so the shared instance is the only one.
     */
    private MainController() {

    }

    public boolean backFromBackGround = false;
    public boolean appPaused = false;

    public void setDmpAdBuilder(DMPAdBuilder dmpAdBuilder) {
        this.dmpAdBuilder = dmpAdBuilder;
    }

    public int topAdWidth;
    public int topAdSize;
    public int topAdShown = 0;
    public int topAdWidth1;
    public int topAdSize1;

    public boolean arcaffe = false;
    public String transparentHeaderInArticles;
    public String commercialSectionLink;
    public String commercialSection;
    public int minVersion;
    public HashMap<String, ProductDetails> productsDetails;

    private DMPAdBuilder dmpAdBuilder;

    public static MainController getInstance() {
        return instance;
    }

    /**
     * Must run before getFont, getAppVersion or mRequestQueue give non-null values. Preferences is
     * first initialised with the default shared preferences, and its context is set only when none
     * is stored yet, so the first context passed in is the one that stays.
     */
    public void init(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        Preferences.getInstance().init(settings);

        if (Preferences.getInstance().getContext() == null)
            Preferences.getInstance().setContext(context);

        // createFromAsset throws when the named font is missing from the app's assets.
        font = Typeface.createFromAsset(context.getResources().getAssets(), "htzIcons.ttf");

        // Instantiate the RequestQueue.
        mRequestQueue = Volley.newRequestQueue(context);

        setAppVerion(context);
    }

    public HashMap<String, ProductDetails> getProductsDetails() {
        return productsDetails;
    }

    private MainPageData mainPageData;
    private Typeface font;
    private ArrayList<String> readingListIds;
    private String appVersion;
    public RequestQueue mRequestQueue;

    /**
     * Any failure, such as an unknown package name, leaves the version as "0".
     */
    private void setAppVerion(Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception e) {
            appVersion = "0";
        }
    }

    /**
     * maavaron is the ad interval that needToAd checks, and maavaronIndex is its running counter.
     */
    public int maavaronIndex;
    public int maavaron;
    public String closedArticleStateDefaultJson;
    public boolean maavaronClosed = false;

    /**
     * Setting -1 makes the next needToAd call start counting at 0.
     */
    public void resetAdvertismentsIndex() {
        maavaronIndex = -1;
    }

    /**
     * Example with maavaron 3 after a reset: calls move the counter to 0, 1 and 2 (each false),
     * then to 3, which returns true and resets the counter to -1, so every fourth call shows an
     * ad. A maavaron of 0 disables ads, and a counter never reset starts at 0, so its first true
     * comes one call sooner.
     */
    public boolean needToAd() {
        if (maavaron == 0)
            return false;
        // check if the current iteration has advertismen to display
        maavaronIndex++;
        if (maavaronIndex >= maavaron) {
            maavaronIndex = -1;
            return true;
        }
        return false;
    }

    public MainPageData getMainPageData() {
        return mainPageData;
    }

    /**
     * The in-memory copy is always replaced, even with null, but only non-null data is persisted.
     * Stored copies from an earlier call therefore survive a null, and the getters fall back to
     * them.
     */
    public void setMainPageData(MainPageData page) {
        mainPageData = page;

        if (mainPageData != null) {
            // Any exception while persisting is swallowed, which can leave only some keys updated
            // even though the in-memory data is already set.
            try {
                Type linkType = new TypeToken<Link>() {
                }.getType();
                Preferences.getInstance().setObjectPreference("leftButtonLink", mainPageData.getLeftExtraButton(), linkType);
                Preferences.getInstance().setObjectPreference("rightButtonLink", mainPageData.getRightExtraButton(), linkType);
                Preferences.getInstance().setObjectPreference("farLeftButtonLink", mainPageData.getFarLeftExtraButton(), linkType);
                Preferences.getInstance().setObjectPreference("farRightButtonLink", mainPageData.getFarRightExtraButton(), linkType);

                Type configType = new TypeToken<Config>() {
                }.getType();
                Preferences.getInstance().setObjectPreference("mainMapConfiguration", mainPageData.getConfig(), configType);

                // The navigation list and the swipe list are stored under the same list type.
                Type arrayListConfiType = new TypeToken<ArrayList<NavigationItem>>() {
                }.getType();
                Preferences.getInstance().setObjectPreference("mainMapNavigation", mainPageData.getNavigationItems(), arrayListConfiType);
                Preferences.getInstance().setObjectPreference("mainMapSwipe", mainPageData.getSwipeItems(), arrayListConfiType);

                Type loginIntroType = new TypeToken<LoginIntro>() {
                }.getType();
                Preferences.getInstance().setObjectPreference("loginIntro", mainPageData.getLoginIntro(), loginIntroType);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Falls back to the stored copy when there is no in-memory data or it has no navigation list;
     * on an exception it returns an empty list, unlike getSwipeItems.
     */
    public ArrayList<NavigationItem> getNavigationItems(Resources res) {
        try {
            if (mainPageData == null || mainPageData.getNavigationItems() == null) {
                Type arrayListConfiType = new TypeToken<ArrayList<NavigationItem>>() {
                }.getType();
                ArrayList<NavigationItem> result = (ArrayList<NavigationItem>) Preferences.getInstance().getObjectPreference("mainMapNavigation", arrayListConfiType);
                return result;
            } else
                return mainPageData.getNavigationItems();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Uses the same fallback as getNavigationItems, but on an exception it returns null, so
     * callers must handle null.
     */
    public ArrayList<NavigationItem> getSwipeItems(Resources res) {
        try {
            if (mainPageData == null || mainPageData.getSwipeItems() == null) {
                Type arrayListConfiType = new TypeToken<ArrayList<NavigationItem>>() {
                }.getType();
                ArrayList<NavigationItem> result = (ArrayList<NavigationItem>) Preferences.getInstance().getObjectPreference("mainMapSwipe", arrayListConfiType);
                return result;
            } else
                return mainPageData.getSwipeItems();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts "left", "right", "farLeft" and "farRight"; any other name, or null, gives null.
     */
    public Link getButtonItem(String button) {
        try {
            // Without in-memory data, the copy that setMainPageData stored is read instead.
            if (mainPageData == null) {
                // We check the shared preferences
                Type linkType = new TypeToken<Link>() {
                }.getType();

                if (button != null && button.equals("left"))
                    return (Link) Preferences.getInstance().getObjectPreference("leftButtonLink", linkType);
                else if (button != null && button.equals("right"))
                    return (Link) Preferences.getInstance().getObjectPreference("rightButtonLink", linkType);
                else if (button != null && button.equals("farLeft"))
                    return (Link) Preferences.getInstance().getObjectPreference("farLeftButtonLink", linkType);
                else if (button != null && button.equals("farRight"))
                    return (Link) Preferences.getInstance().getObjectPreference("farRightButtonLink", linkType);
            }

            // Reached with in-memory data present, or with an unmatched name, in which case no
            // branch touches mainPageData.
            if (button != null && button.equals("left"))
                return mainPageData.getLeftExtraButton();
            else if (button != null && button.equals("right"))
                return mainPageData.getRightExtraButton();
            else if (button != null && button.equals("farLeft"))
                return mainPageData.getFarLeftExtraButton();
            else if (button != null && button.equals("farRight"))
                return mainPageData.getFarRightExtraButton();
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Maps "mostPopular" or "myObradex" (case-insensitive) to the button whose path holds the
     * matching fragment. Buttons are checked from far right to left, and the first match wins.
     */
    public String getLinkLocation(String extraUrl) {
        // Each lookup may read Preferences when no main page data is loaded.
        Link leftButton = getButtonItem("left");
        Link farLeftButton = getButtonItem("farLeft");
        Link rightButton = getButtonItem("right");
        Link farRightButton = getButtonItem("farRight");
        String urlToSearch = null;
        // Example: "MOSTPOPULAR" searches for "/most", and if only the right and left button paths
        // contain it, "right" is returned.
        if (extraUrl != null && extraUrl.equalsIgnoreCase("mostPopular"))
            urlToSearch = "/most";
        else if (extraUrl != null && extraUrl.equalsIgnoreCase("myObradex"))
            urlToSearch = "obradex-for-me";

        // Any other value, including null, gives null.
        if (urlToSearch == null)
            return null;

        if (farRightButton != null && farRightButton.getPath() != null && farRightButton.getPath().contains(urlToSearch))
            return "farRight";
        else if (rightButton != null && rightButton.getPath() != null && rightButton.getPath().contains(urlToSearch))
            return "right";
        else if (farLeftButton != null && farLeftButton.getPath() != null && farLeftButton.getPath().contains(urlToSearch))
            return "farLeft";
        else if (leftButton != null && leftButton.getPath() != null && leftButton.getPath().contains(urlToSearch))
            return "left";

        return null;
    }

    /**
     * Has no stored fallback: null is returned whenever main page data is absent or reading it
     * throws.
     */
    public ArrayList<ArticlesList> getArticlesList(Resources res) {
        ArrayList<ArticlesList> result = null;

        try {
            if (mainPageData == null)
                return result;

            result = mainPageData.getArticlesListsList();
        } catch (Exception e) {
            return result;
        }

        return result;
    }

    public Typeface getFont() {
        return font;
    }

    /**
     * Created lazily, so it is never null; callers get the live list, and their changes stay in
     * the controller.
     */
    public ArrayList<String> getReadingListIds() {
        if (readingListIds == null)
            readingListIds = new ArrayList<String>();

        return readingListIds;
    }

    /**
     * Null is accepted; the next getReadingListIds call then starts a new empty list.
     */
    public void setReadingListIds(ArrayList<String> v_readingListIds) {
        readingListIds = v_readingListIds;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * A logged-in user with a product counts as "payer" even if also a Google buyer; a Google
     * buyer counts as "google" whether or not logged in.
     */
    public String getUserType() {
        //{"anonymous", "registered", "payer", "google"}
        String userType = null;
        if (Preferences.getInstance().isLoggedIn()) {
            if (Preferences.getInstance().hasProduct())
                userType = "payer";
            else {
                if (Preferences.getInstance().isGoogleBuyer())
                    userType = "google";
                else
                    userType = "registered";
            }
        } else {
            if (Preferences.getInstance().isGoogleBuyer())
                userType = "google";
            else
                userType = "anonymous";
        }

        return userType;
    }

    /**
     * Same shape as getUserType, but it checks hasTMProduct and has no Google case.
     */
    public String getTMUserType() {
        //{"anonymous", "registered", "payer"}
        String userType = null;
        if (Preferences.getInstance().isLoggedIn()) {
            if (Preferences.getInstance().hasTMProduct())
                userType = "payer";
            else
                userType = "registered";
        } else {
            userType = "anonymous";
        }

        return userType;
    }

    /**
     * Returns "0" when no campaign id is stored.
     */
    public String getGstatCampaignId() {
        return Preferences.getInstance().getStringPreference("gstatCampaignId", "0");
    }

    public ArrayList<Article> articlesListForIntent;

    /**
     * Each article is deep-copied by serializing and deserializing it, so later changes to the
     * caller's objects do not reach this list. A null input gives an empty list, and each call
     * replaces the list rather than appending to it.
     */
    public void setArticlesListForIntent(ArrayList<Article> articles) {
        this.articlesListForIntent = new ArrayList<>();
        if (articles != null) {
            for (Article article : articles) {
                this.articlesListForIntent.add(SerializationUtils.clone(article));
            }
        }
    }

    public DMPAdBuilder getDMPAdBuilder() {
        return dmpAdBuilder;
    }

    public MediaPlayer mediaPlayer;
    private View outerSharingView;
    public boolean firstPlayed = true;

    public ArrayList<PushTag> pushTagsList;

    public int whatssappShareTooltipInSession = 0;
    public boolean swipeAnimShown = false;
    public boolean youtubeLoaded = false;
    public String twentyQuestionsSettingsJson;
    public boolean afterOnboardingAdShown = false;
}
