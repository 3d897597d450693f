/*
 * Keeps the app's saved settings and signed-in user data in one SharedPreferences store, reached
 * through a lazily created singleton. After getInstance, callers must call init with the store
 * before any getter or setter, and must call setContext before the product checks, because both
 * start out null. Typed getters and setters wrap the store, and each typed setter commits through
 * one shared editor; objects are kept as Gson JSON strings. User data comes in from server JSON,
 * from a saved SSO cookie string or from explicit values. It is written under fixed keys such as
 * userID, email and products, read back by the login and payer checks, and removed again by
 * logout.
 */
package com.tm.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmevex.R;
import com.renvevik.util.CookieUtil;
import com.tm.util.Utils;

import java.lang.reflect.Type;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state sits in the two instance fields and the static context, so every caller that goes
 * through getInstance shares one store and one editor.
 */
public class Preferences {

    /**
     * Created on the first getInstance call and never replaced or cleared afterwards.
     */
    private static Preferences instance = null;

    /**
     * Static, so it is shared by every caller; hasProduct and hasHtzProduct read the product id
     * resources through it.
     */
    private static Context context;

    /**
     * Synchronized so that two threads calling at the same moment cannot each build an instance;
     * the returned instance has no store until init has run.
     */
    synchronized public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    /**
     * Keys for values in the store. The string is what gets saved, not the constant name, so a
     * constant can be renamed freely but changing its string makes earlier saved values
     * unreachable; several strings differ from their names, e.g. limitedOfferHomePageParams stores
     * under limitedOfferInHomePage.
     */
    public static final String debugModeOn = "debugModeOn";
    /**
     * Unlike the other keys these two are not final, so any code can reassign them, and later
     * reads and writes then use the new key.
     */
    public static String fontsizeValue = "fontsizeValue";
    public static String fontsizeSwitch = "fontsizeSwitch";
    public static final String lastSwipedDate = "lastSwipedDate";
    public static final String lastReadArticlesList = "lastReadArticlesList";
    public static final String isSticky = "isSticky";
    public static final String financeHpData = "financeHpData";
    public static final String financeHpDataLastUpdated = "financeHpDataLastUpdated";
    public static final String wasAlreadySubscribed = "wasAlreadySubscribed";
    public static final String lastTeaserLongClickedDate = "lastTeaserLongClickedDate";
    public static final String lastWriterAlertClickedDate = "lastWriterAlertClickedDate";
    public static final String lastMenuButtonClickedDate = "lastMenuButtonClickedDate";
    public static final String lastFinanceVisitedDate = "lastFinanceVisitedDate";
    public static final String lastMostPopularVisitedDate = "lastMostPopularVisitedDate";
    public static final String lastBingeVisitedDate = "lastBingeVisitedDate";
    public static final String lastMyObradexVisitedDate = "lastMyObradexVisitedDate";
    public static final String lastGiftClickedDate = "lastGiftClickedDate";
    public static final String lastUserInfoCalled = "lastUserInfoCalled";
    public static final String loginPageRedirected = "loginPageRedirected";
    public static final String purchasePageRedirected = "purchasePageRedirected";
    public static final String purchasePageValues = "purchasePageValues";
    public static final String registrationPageInterval = "registrationPageInterval";
    public static final String menuButtonClicked = "menuButtonClicked";

    public static final String toggleAudioReader = "toggleAudioReader";

    public static final String pushOptIn = "pushOptIn";
    public static final String externalPurchase = "externalPurchase";
    public static final String displayInterval = "displayInterval";
    public static final String firebaseDbOnBRead = "firebaseDbOnBRead";
    public static final String brightspot = "brightspot";
    public static final String heyday = "heyday";
    public static final String newSsoServices = "newSsoServices";
    public static final String brightspotUrl = "brightspotUrl";
    public static final String mainMapConfiguration = "mainMapConfiguration";
    public static final String mainMapSwipe = "mainMapSwipe";
    public static final String mainMapNavigation = "mainMapNavigation";
    public static final String stageModeOn = "stageModeOn";
    public static final String stageModeUrl = "stageModeUrl";
    public static final String webviewParam = "webviewParam";
    public static final String limitedOfferInArticle = "limitedOfferInArticle";
    public static final String limitedOfferInArticleOn = "limitedOfferInArticleOn";
    public static final String limitedOfferInArticleInterval = "limitedOfferInArticleInterval";
    public static final String limitedOfferInArticleCounter = "limitedOfferInArticleCounter";
    public static final String limitedOfferHomePageParams = "limitedOfferInHomePage";
    public static final String homepageLimitOfferBiData = "homepageLimitOfferBiData";
    public static final String limitedOffersPersonal = "limitedOffersPersonal";
    public static final String PRODUCT_CONNECTED = "productConnected";
    public static final String limitedOfferProducts = "limitedOfferProducts";
    public static final String limitedOfferAlreadyReg = "limitedOfferAlreadyReg";
    public static final String limitedOfferHomePageOn = "limitedOfferHomePageOn";
    /**
     * A stored value under this key alone makes isGoogleBuyer, and so isPayer, true, whatever the
     * products set holds.
     */
    public static final String GOOGLE_TOKEN = "googleToken";
    public static final String GOOGLE_PROD_NAME = "googleProdName";
    public static final String userType = "userType";
    public static final String giftArticleParams = "giftArticleParams";
    public static final String giftIsShownPopUp = "giftIsShownPopUp";
    public static final String giftPromotionsTitle = "giftPromotionsTitle";
    public static final String giftPromotionsText = "giftPromotionsText";
    public static final String giftExceededTitle = "giftExceededTitle";
    public static final String giftExceededText = "giftExceededText";
    public static final String farLeftButtonLink = "farLeftButtonLink";
    public static final String leftButtonLink = "leftButtonLink";
    public static final String rightButtonLink = "rightButtonLink";
    public static final String farRightButtonLink = "farRightButtonLink";

    public static final String lastSection1 = "lastSection1";
    public static final String lastSection2 = "lastSection2";
    public static final String debtActive = "debtActive";
    /**
     * Written by setUserValues and removed together with AbuseStatus and debtActive by
     * clearAbuseValues on logout.
     */
    public static final String antiAbuseToken = "antiAbuseToken";
    public static final String AbuseStatus = "abuseStatus";
    public static final String firstRun = "firstrun";
    public static final String pushTags = "pushTags";
    public static final String pushAlerts = "pushAlerts";
    public static final String pushGroupsUser = "pushGroupsUser";
    public static final String pushAuthorsAlerts = "pushAuthors";
    public static final String updateReadingHistory = "updateReadingHistory";

    public static final String gotoSectionName = "gotoSectionName";
    public static final String gotoSectionUrl = "gotoSectionUrl";
    public static final String gotoSectionFrom = "gotoSectionFrom";
    public static final String recommendedList = "recommendedList";
    public static final String personalListId = "personalListId";
    public static final String popularSectionsMap = "popularSectionsMap";
    public static final String readArticlesList = "readArticlesList";
    public static final String readingListLimitDontShowMessage = "readingListLimitDontShowMessage";
    public static final String SavedInstanceArticles = "SavedInstanceArticles";

    public static final String shareArticleText = "shareArticleText";
    public static final String giftShareText = "giftShareText";
    public static final String giftEmoji = "giftEmoji";
    public static final String financeAppLink = "financeAppLink";

    public static final String pushOpenedArticlesCounter = "pushOpenedArticlesCounter";
    public static final String pushOpenedArticlesCounterLastReset = "pushOpenedArticlesCounterLastReset";
    public static final String pushOpenedArticlesLimit = "pushOpenedArticlesLimit";
    public static final String lastPushOpenDate = "lastPushOpenDate";

    public static final String giftBiDataPromotions = "giftBiDataPromotions";
    public static final String giftBiDataExceeded = "giftBiDataExceeded";

    public static final String lastArticleSavedDate = "lastArticleSavedDate";
    public static final String debtParams = "debtParams";
    public static final String lastDebtShown = "lastDebtShown";

    public static final String firebaseBackgroundInterstitial = "firebaseBackgroundInterstitial";

    public static final String firebaseSplash = "firebaseSplash";
    public static final String firebaseSplashForPayers = "firebaseSplashForPayers";
    public static final String notificationPermissionDenied = "notificationPermissionDenied";
    public static final String popupObjectsArray = "popupObjectsArray";

    public static final String onboardingLevel = "onboardingLevel";
    public static final String onboardingJson = "onboardingJson";
    public static final String onboardingArticlesCounter = "onboardingArticlesCounter";
    public static final String onboardingStartTimeMs = "onboardingStartTimeMs";
    public static final String onboardingPeriodTimeMs = "onboardingPeriodTimeMs";
    public static final String onboardingEndedShown = "onboardingEndedShown";
    public static final String onboardingReminderShown = "onboardingReminderShown";

    public static final String resubscribePreExpiryIsActive = "resubscribePreExpiryIsActive";
    public static final String resubscribePreExpiry = "resubscribePreExpiry";
    public static final String resubscribePreExpiryBiData = "resubscribePreExpiryBiData";
    public static final String resubscribePostExpiryIsActive = "resubscribePostExpiryIsActive";
    public static final String resubscribePostExpiry = "resubscribePostExpiry";
    public static final String resubscribePostExpiryTimerActive = "resubscribePostExpiryTimerActive";
    public static final String resubscribePostExpiryBiData = "resubscribePostExpiryBiData";
    /**
     * Also removed by its literal string in clearResubscribeUserData, so the two must stay in
     * step.
     */
    public static final String resubscribePostExpiryCountdownStart = "resubscribePostExpiryCountdownStart";
    public static final String resubscribeWhatsAppPopupIsActive = "resubscribeWhatsAppPopupIsActive";
    public static final String resubscribeWhatsAppPopup = "resubscribeWhatsAppPopup";
    public static final String resubscribeWhatsAppPopupBiData = "resubscribeWhatsAppPopupBiData";
    public static final String resubscribeThreatScreenIsActive = "resubscribeThreatScreenIsActive";
    public static final String resubscribeThreatScreen = "resubscribeThreatScreen";
    public static final String resubscribeThreatScreenBiData = "resubscribeThreatScreenBiData";

    public static final String rlistTooltipShown = "rlistTooltipShown";

    public static final String firebaseBlockPodcastPlayer = "firebaseBlockPodcastPlayer";
    public static final String specialOfferFullPageParams = "specialOfferFullPageParams";
    public static final String specialOfferBiData = "specialOfferBiData";
    public static final String specialOfferText = "specialOfferText";
    public static final String specialOfferBoldText = "specialOfferBoldText";
    public static final String specialOfferButtonText = "specialOfferButtonText";
    public static final String specialOfferType = "specialOfferProduct";
    public static final String specialOfferStartedMs = "specialOfferStartedMs";
    public static final String specialOfferLastCounterStarted = "specialOfferLastCounterStarted";
    public static final String showSpecialOfferFromReturn = "showSpecialOfferFromReturn";
    public static final String purchaseSpecailOfferOn = "purchaseSpecailOfferOn";
    public static final String purchaseSpecailOfferParams = "purchaseSpecailOfferParams";
    public static final String purchaseSpecailOfferClicksNum = "purchaseSpecailOfferClicksNum";
    public static final String purchaseSpecailOfferIntervals = "purchaseSpecailOfferIntervals";
    public static final String purchaseSpecailOfferTimeMinutes = "purchaseSpecailOfferTimeMinutes";
    public static final String purchaseClickCounter = "purchaseClickCounter";
    public static final String purchaseElementType = "purchaseElementType";
    public static final String purchaseElementText = "purchaseElementText";
    public static final String purchaseElementBoldText = "purchaseElementBoldText";
    public static final String purchaseElementButtonText = "purchaseElementButtonText";
    public static final String darkMode = "darkMode";
    public static final String darkModeFromSystem = "darkModeFromSystem";
    public static final String darkModePopupShown = "darkModePopupShown";
    public static final String darkModeClicked = "darkModeClicked";

    public static final String menuPopupToShow = "menuPopupToShow";

    /**
     * These keys are removed by literal strings in clearResubscribeUserData; changing a value here
     * without changing that list leaves the old entry in the store after logout.
     */
    public static final String ResubscribeStatus = "resubscribeStatus";
    public static final String ResubscribePlatform = "resubscribePlatform";
    public static final String ResubscribeExpires = "resubscribeExpires";
    public static final String ResubscribeIsRenew = "ResubscribeIsRenewal";
    public static final String ResubscribePayed = "ResubscribePayed";
    public static final String ResubscribePayedTimerStart = "ResubscribePayedTimerStart";
    /**
     * Logout and clearJSONUserData set this to 0 instead of removing it, so a later
     * getLongPreference with any default reads 0, not the default.
     */
    public static final String twentyFourHoursGraceStart = "twentyFourHoursGraceStart";

    public static final String loginIntro = "loginIntro";
    public static final String loginIntroShown = "loginIntroShown";

    public static final String haptic = "haptic";
    public static final String AGENTS_ACCESS = "agentsAccess";
    public static final String CONSULTANTS_SECTION = "consultantsSection";
    public static final String CONSULTANTS_ACCESS = "consultantsAccess";
    public static final String compose = "compose";
    public static final String GSTAT_CAMPAIGN_ID = "gstatCampaignId";
    public static final String ADVERTISING_ID = "advertisingId";
    public static final String advertisingIdAllowed = "advertisingIdAllowed";
    public static final String adIdConsentCount = "adIdConsentCount";
    public static final String advertisingIdPopupShown = "advertisingIdPopupShown";

    /**
     * isPaywallOn reads this with a default of true, so the paywall counts as on until false is
     * stored.
     */
    public static final String PAYWALL = "paywall";
    public static final String BUY_BEFORE_LOGIN_LOCK = "buyBeforeLoginLock";
    public static final String Voucher = "Voucher";
    /**
     * Same string as the literal ticket key in the batch write of setUserValues, so both writes
     * there target one entry.
     */
    public static final String ticket = "ticket";
    /**
     * Holds a Gson JSON list of strings read by getCookies; clearCookieValues removes it by its
     * literal name.
     */
    public static final String cookies = "cookies";
    /**
     * Holds a native string set, not JSON; setJSONValues and setJSONValuesNew write it by literal
     * name, and getProducts, hasProduct and getIntArrayProducts read it.
     */
    public static final String products = "products";
    public static final String productPurchased = "productPurchased";
    public static final String productPurchasedSaved = "productPurchasedSaved";

    public static final String PLAYER_AUDIO_URL = "playerAudioUrl";
    public static final String PLAYER_EXCLUSIVE = "playerExclusive";
    public static final String PLAYER_HIDDEN_TIPS = "playerHiddenTips";
    public static final String PLAYER_IMAGE = "playerImage";
    public static final String PLAYER_NATIVE_LINK = "playerNativeLink";
    public static final String PLAYER_NOTIFICATIONS_BITMAP_STR = "playerNotificationBitmapStr";
    public static final String PLAYER_NOTIFICATIONS_CLICKED = "playerNotificationClicked";
    public static final String PLAYER_NOTIFICATIONS_POSITION = "playerNotificationPosition";
    public static final String PLAYER_PODCAST_CONTINUE_PLAYING = "playerPodcastContinuePlaying";
    public static final String PLAYER_REGISTER_LINK = "playerRegisterLink";
    public static final String PLAYER_SHARE_URL = "playerShareUrl";
    public static final String PLAYER_TITLE = "playerTitle";
    public static final String PLAYER_URL = "playerUrl";
    public static final String PLAY_PODCAST_FOR_NEW_PAYERS = "playPodcastForNewPayers";

    public static final String PURCHASE_BUNDLE_TITLE = "purchaseBundleTitle";
    public static final String PURCHASE_BUNDLE_SUB_TITLE = "purchaseBundleSubTitle";
    public static final String PURCHASE_BUNDLE_TM_BUTTON_TITLE = "purchaseBundleTmButtonTitle";
    public static final String PURCHASE_BUNDLE_TM_DESCRIPTION = "purchaseBundleTmDescription";
    public static final String PURCHASE_BUNDLE_TM_IMAGE = "purchaseBundleTmIMAGE";
    public static final String PURCHASE_BUNDLE_TM_PRODUCT = "purchaseBundleTmProduct";
    public static final String PURCHASE_BUNDLE_BUNDLE_BUTTON_TITLE = "purchaseBundleBundleButtonTitle";
    public static final String PURCHASE_BUNDLE_BUNDLE_DESCRIPTION = "purchaseBundleBundleDescription";
    public static final String PURCHASE_BUNDLE_BUNDLE_IMAGE = "purchaseBundleBundleImage";
    public static final String PURCHASE_BUNDLE_BUNDLE_PRODUCT = "purchaseBundleBundleProduct";

    public static final String RATING_DIALOG_ARTICLES_COUNTER = "ratingDialogArticlesCounter";
    public static final String RATING_DIALOG_COUNTER = "ratingDialogCounter";
    public static final String RATING_DIALOG_REJECTED_COUNTER = "ratingDialogRejectedCounter";
    public static final String RATING_DIALOG_SHOW_CANCELLED = "ratingDialogShowCancelled";

    /**
     * Set by init and null before that, so any getter or setter called earlier throws
     * NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    /**
     * One editor shared by all writers. Puts stay pending on it until some method commits, so
     * edits left uncommitted by one method are saved by the next commit anywhere in the class.
     */
    private SharedPreferences.Editor editor;

    public Context getContext() {
        return context;
    }

    /**
     * Only the first non-null context is kept and later calls are ignored, so whichever context is
     * passed first stays in use for all resource lookups.
     */
    public void setContext(Context context) {
        if (Preferences.context == null) {
            Preferences.context = context;
        }
    }

    /**
     * Must run before any read or write. The editor is taken once here, so a second init switches
     * both fields to the new store.
     */
    public void init(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        editor = this.sharedPreferences.edit();
    }

    public void setSSOCookieValues(HttpCookie cookie) {
        // getMaxAge is in seconds; an HttpCookie built without setMaxAge reports -1, which the
        // check below treats the same as no time left.
        long timeout =  cookie.getMaxAge();
        // only write cookie if there is some time left, if not that's logout.
        if (timeout > 0) {
            // Whole seconds since the epoch, so it can be added to the seconds timeout; e.g. now
            // 1,000,000 s plus a max age of 2,592,000 s stores expires 3,592,000.
            long cookieTime = new Date().getTime() / 1000;
            long expires = cookieTime + timeout;
            // Saves the absolute expiry in seconds and only the cookie's value, not its name or
            // domain; getSsoCookie and upgradeVersion later read that value back.
            editor.putLong("expires", expires).putString("cookie", cookie.getValue()).commit();
        }
    }

    /**
     * Returns the list saved under the cookies key, or null when getObjectPreference yields
     * nothing usable.
     */
    public ArrayList<String> getCookies() {
        try {
            // The anonymous TypeToken subclass carries the generic type, so Gson builds a list of
            // strings rather than a raw list.
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            return (ArrayList<String>) getObjectPreference(cookies, type);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Re-derives the profile fields from the cookie string saved earlier by setSSOCookieValues;
     * does nothing when no cookie is stored.
     */
    public void upgradeVersion(boolean doSSOLogin) {

        String oldCookie = getSsoCookie();

        if (oldCookie != null) {
            setSSOCookieValuesForUpgrade(oldCookie, doSSOLogin);
        }

    }

    /**
     * Writes only the fields the parsed map actually has and keeps any stored email and userID, so
     * it fills gaps without overwriting them. A null map writes nothing.
     */
    public void setSSOCookieValuesForUpgrade(String cookie, boolean doSSOLogin) {

        HashMap<String, String> user = CookieUtil.parseSSOCookie(cookie, doSSOLogin);
        if (user != null) {

            if (user.get("firstname") != null) {
                this.editor.putString("firstName", user.get("firstname"));
            }
            if (user.get("lastname") != null) {
                this.editor.putString("lastName", user.get("lastname"));
            }
            if (user.get("username") != null) {

                this.editor.putString("userName", user.get("username"));
                // getEmail reads the committed store, not the edits pending on the editor, so this
                // sees the email as it was before this method began.
                if (getEmail() == null) {
                    this.editor.putString("email", user.get("username"));
                }
            }
            // userID is written only when none is stored; once it is, isLoggedIn returns true.
            if (getUserId() == null && user.get("userid") != null) {
                this.editor.putString("userID", user.get("userid"));
            }

            // One commit covers every put above; if none ran, it still saves whatever other
            // methods left pending.
            this.editor.commit();
        }

    }

    /**
     * getStringPreference already returns null for a missing key; the catch also turns a
     * ClassCastException, thrown when a non-string value sits under cookie, into null.
     */
    public String getSsoCookie() {
        try {
            return getStringPreference("cookie");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects lastName, firstName, email and userId. JSONObject.getString throws JSONException for
     * a missing key, and the catch then ends the method before the final commit. Puts made earlier
     * in the chain stay queued on the shared editor until some later commit. The products list is
     * optional and committed on its own first, so it is saved even when profile keys are missing.
     */
    public void setJSONValues(JSONObject jsonObject) {
        try {
            if (jsonObject.has("products")) {
                Set<String> productsSet = new HashSet<String>();
                JSONArray p = jsonObject.getJSONArray("products");
                for (int i = 0; i < p.length(); i++) {
                    productsSet.add(p.getString(i));
                }
                editor.putStringSet("products", productsSet).commit();
            }
            // userName is filled from email, and the JSON userId is saved as userID, the key that
            // isLoggedIn checks.
            editor.putString("lastName", jsonObject.getString("lastName")).putString("firstName", jsonObject.getString("firstName")).putString("email", jsonObject.getString("email")).putString("userName", jsonObject.getString("email")).putString("userID", jsonObject.getString("userId"));
            if (jsonObject.has("financeConsultant")) {
                // Stored as text; isAdviser matches only the exact string true, and getString
                // turns a JSON boolean into that text.
                editor.putString("consultantsAccess", jsonObject.getString("financeConsultant"));
            }
            editor.commit();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Handles a response that names the email userMail and also carries ticket and antiAbuseToken.
     * All six profile keys must be present: a missing one throws before setUserValues runs, so
     * only products is saved.
     */
    public void setJSONValuesNew(JSONObject jsonObject) {
        try {
            if (jsonObject.has("products")) {
                Set<String> productsSet = new HashSet<String>();
                JSONArray p = jsonObject.getJSONArray("products");
                for (int i = 0; i < p.length(); i++) {
                    productsSet.add(p.getString(i));
                }
                // Committed at once so the product set survives a failure in the profile keys
                // below.
                editor.putStringSet("products", productsSet).commit();
            }

            String email = jsonObject.getString("userMail");
            String userId = jsonObject.getString("userId");
            String firstName = jsonObject.getString("firstName");
            String lastName = jsonObject.getString("lastName");
            // Required here, unlike in setUserValues, where a null ticket only skips the separate
            // ticket write.
            String ticketId = jsonObject.getString("ticket");
            String antiAb = jsonObject.getString("antiAbuseToken");

            setUserValues(email, userId, firstName, lastName, ticketId, antiAb);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Saves the ticket, builds a tmsso cookie whose value encodes the user fields, stores it
     * through setSSOCookieValues and then writes the profile keys in one batch. Any exception is
     * logged and skips only the steps after the point of failure.
     */
    public void setUserValues(String email, String userId, String firstName, String lastName, String ticketId, String antiAbuseToken) {
        // Done before the cookie is built, so a non-null ticket is saved even if a later step
        // throws.
        if (ticketId != null) {
            setStringPreference(ticket, ticketId);
        }
        try {
            // Each field is a key=value pair ending in a colon, and a null argument is appended as
            // the text null. E.g. userId 7, email x, first A, last B, ticket T gives
            // userId=7:userName=x:timestamp=<ms>:firstName=A:lastName=B:ticketId=T: before
            // encoding.
            StringBuffer buffer = new StringBuffer();

            buffer.append("userId=").append(userId).append(":");
            buffer.append("userName=").append(email).append(":");
            // Milliseconds since the epoch, unlike the seconds used for expires.
            buffer.append("timestamp=").append(new Date().getTime()).append(":");
            buffer.append("firstName=").append(firstName).append(":");
            buffer.append("lastName=").append(lastName).append(":");
            buffer.append("ticketId=").append(ticketId).append(":");

            // URL-encoded as UTF-8, so the colons and equals signs are stored as %3A and %3D.
            HttpCookie cookie = new HttpCookie("tmsso", URLEncoder.encode(buffer.toString(), "UTF-8"));
            cookie.setDomain(".newsportal.example");
            cookie.setMaxAge(2592000); // 30 days in seconds
            // The positive max age set above passes the timeout check, so this commits expires and
            // cookie.
            setSSOCookieValues(cookie);

            // Android treats putString with a null value as a removal, so a null argument deletes
            // that key instead of storing a value.
            editor.putString("lastName", lastName).putString("firstName", firstName).putString("email", email).putString("userName", email).putString("userID", userId).putString(Preferences.antiAbuseToken, antiAbuseToken).putString("ticket", ticketId).commit();

        } catch (Exception e) {

            Log.e(Preferences.class.getName(), "Error setting user values", e);
        }

    }

    public String getFirstName() {
        return getStringPreference("firstName");
    }

    public String getLastName() {
        return getStringPreference("lastName");
    }

    public String getEmail() {
        return getStringPreference("email");
    }

    public String getUserId() {
        return getStringPreference("userID");
    }

    /**
     * Null when no products were ever stored, or after clearJSONUserData removed them.
     */
    public HashSet<String> getProducts() {
        return (HashSet<String>) getStringSetPreference("products");
    }

    /**
     * True when the products set holds a known product id or a value is stored under GOOGLE_TOKEN.
     * Because it calls hasProduct, it may also write wasAlreadySubscribed.
     */
    public boolean isPayer() {
        return (hasProduct() || isGoogleBuyer());
    }

    /**
     * Only the presence of userID counts; no expiry is checked here.
     */
    public boolean isLoggedIn() {
        return getUserId() != null;
    }

    public boolean isGoogleBuyer() {
        return getGoogleToken() != null;
    }

    public boolean isPaywallOn() {
        return getBooleanPreference(PAYWALL, true);
    }

    /**
     * A missing key reads as false.
     */
    public boolean isAgent() {
        return getBooleanPreference(AGENTS_ACCESS);
    }

    /**
     * Any stored text other than exactly true, including True, counts as false; a missing key
     * defaults to false.
     */
    public boolean isAdviser() {
        return getStringPreference(CONSULTANTS_ACCESS, "false").equals("true");
    }

    /**
     * Matches each stored id against the productId and bundleProductId resources; any match
     * returns true and records wasAlreadySubscribed. Needs setContext first, because the resource
     * lookup uses the static context.
     */
    public boolean hasProduct() {

        HashSet<String> myProducts = this.getProducts();

        // Checked first, so a missing or empty set returns false without touching the context.
        if (myProducts == null || myProducts.size() == 0) {
            return false;
        }

        String productId = context.getResources().getString(R.string.productId);
        String bundleProductId = context.getResources().getString(R.string.bundleProductId);

        boolean found = false;
        // The loop does not stop at a match; found just stays true, so the result is the same
        // either way.
        for (String productNumber : myProducts) {
            if (productNumber.equals(productId)) {
                found = true;
            } else if (productNumber.equals(bundleProductId)) {
                found = true;
            }
        }

        if (found) {
            // Written with a synchronous commit on every call that finds a product, and not
            // removed by any of the logout methods in this class.
            getInstance().setBooleanPreference(Preferences.wasAlreadySubscribed, true);
        }

        return found;

    }

    /**
     * hasProduct must pass first, so a set holding only the htzProductId id yields false: {htz}
     * fails the first check, while {bundle} passes both.
     */
    public boolean hasHtzProduct() {
        if (!hasProduct()) {
            return false;
        }
        if (getProducts() == null) {
            return false;
        }

        // True for the bundle id or htzProductId; the plain productId alone passes hasProduct but
        // fails here.
        return getProducts().contains(context.getResources().getString(R.string.bundleProductId)) || getProducts().contains(context.getResources().getString(R.string.htzProductId));
    }

    public String getGoogleToken() {
        return getStringPreference(GOOGLE_TOKEN);
    }

    /**
     * Gets a boolean preference value for the given key and a default value returned if not set.
     *
     * @param key          The key to get the preference for.
     * @param defaultValue The default value to return, if the key has no value.
     * @return The value of the preference or the given default value.
     */
    public boolean getBooleanPreference(String key, boolean defaultValue) {
        // Throws ClassCastException if the key holds a non-boolean value, so each key must always
        // be written with the same type.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Gets a boolean preference value.
     *
     * @param key The key to get the preference for.
     * @return The value of the preference.
     */
    public boolean getBooleanPreference(String key) {
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Sets a boolean preference value.
     *
     * @param key   The key to set the preference for.
     * @param value The preference value to set.
     */
    public void setBooleanPreference(String key, boolean value) {
        // commit writes synchronously and returns a success flag that is dropped here; it also
        // saves any edits other methods left pending on the shared editor.
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Gets a string preference value.
     *
     * @param key The key to get the preference for.
     * @return The value of the preference.
     */
    public String getStringPreference(String key) {
        // Null when the key is absent.
        return sharedPreferences.getString(key, null);
    }

    /**
     * Gets a string preference value.
     *
     * @param key          The key to get the preference for.
     * @param defaultValue The default value to return, if the key has no value.
     * @return The value of the preference.
     */
    public String getStringPreference(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Sets a string preference value.
     *
     * @param key   The key to set the preference for.
     * @param value The preference value to set.
     */
    public void setStringPreference(String key, String value) {
        // A null value removes the key, so a later getStringPreference(key, default) returns the
        // default.
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Gets a long preference value for the given key and a default value returned if not set.
     *
     * @param key          The key to get the preference for.
     * @param defaultValue The default value to return, if the key has no value.
     * @return The value of the preference or the given default value.
     */
    public long getLongPreference(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Int and long are separate types in the store; reading an int key through getLongPreference
     * throws ClassCastException.
     */
    public void setIntPreference(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntPreference(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Sets a long preference value.
     *
     * @param key   The key to set the preference for.
     * @param value The preference value to set.
     */
    public void setLongPreference(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Gets a set of strings preference value.
     *
     * @param key The key to get the preference for.
     * @return The value of the preference.
     */
    public Set<String> getStringSetPreference(String key) {
        // Null when absent. The store owns the returned set, so callers should copy it before
        // changing it.
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * Sets a set of strings preference value.
     *
     * @param key   The key to set the preference for.
     * @param value The preference value to set.
     */
    public void setStringSetPreference(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * Stores an object preference value as JSON.
     *
     * @param key   The key to set the preference for.
     * @param value The preference value to set.
     * @param type  The type used to serialize the value.
     */
    public void setObjectPreference(String key, Object value, Type type) {
        // Gson writes the value as JSON text using type, so generic collections keep their element
        // types; the text is then saved and committed through setStringPreference.
        setStringPreference(key, (new Gson()).toJson(value, type));
    }

    /**
     * Gets an object preference value stored as JSON.
     *
     * @param key  The key to get the preference for.
     * @param type The type used to deserialize the value.
     * @return The value of the preference, or null if it cannot be read.
     */
    public Object getObjectPreference(String key, Type type) {
        try {
            // A missing key reads as the empty default; malformed JSON or a type mismatch throws,
            // and the catch returns null.
            return (new Gson()).fromJson(getStringPreference(key, ""), type);
        } catch (Exception e) {
            return null;
        }
    }

    // Counters Preferences.
    public static final String runningTimes = "runningTimes";
    public static final String runningTimesArticlePage = "runningTimesArticlePage";

    /**
     * Does nothing unless a userID is stored. Utils.callLogoutService is passed the stored userID
     * before clearJSONUserData removes it, so that call must stay first.
     */
    public void logout() {
        if (getInstance().isLoggedIn()) {
            Utils.callLogoutService(context, getInstance().getUserId(), Utils.getAndroidId(context));
            clearJSONUserData();
            clearAbuseValues();
            clearCookieValues();
            clearResubscribeUserData();
            getInstance().setLongPreference(twentyFourHoursGraceStart, 0);
        }
    }

    /**
     * Removes the profile, products and purchase keys in one commit, then resets
     * twentyFourHoursGraceStart to 0 instead of removing it, and finally removes AGENTS_ACCESS
     * with a separate commit.
     */
    public void clearJSONUserData() {

        editor.remove("expires").remove("firstName").remove("lastName").remove("email").remove("userID").remove("products").remove(productPurchased).remove(productPurchasedSaved).remove(Preferences.pushGroupsUser).remove(loginPageRedirected).remove(Preferences.giftIsShownPopUp).commit();
        getInstance().setLongPreference(twentyFourHoursGraceStart, 0);
        getInstance().removeVal(Preferences.AGENTS_ACCESS);
    }

    /**
     * expires is removed here and also in clearJSONUserData, so calling either one alone clears
     * it.
     */
    public void clearCookieValues() {
        editor.remove("expires").remove("cookie").remove("cookies").commit();
    }


    /**
     * The literal keys equal the Resubscribe constants and resubscribePostExpiryCountdownStart;
     * keep both lists in step.
     */
    public void clearResubscribeUserData() {

        editor.remove("resubscribeStatus").remove("resubscribePlatform").remove("resubscribeExpires").remove("ResubscribeIsRenewal").remove("ResubscribePayed").remove("ResubscribePayedTimerStart").remove("resubscribePostExpiryCountdownStart").commit();
    }

    /**
     * Called only from logout in this class; removes the anti-abuse token, its status and the debt
     * flag in one commit.
     */
    private void clearAbuseValues() {
        editor.remove(antiAbuseToken).remove(AbuseStatus).remove(debtActive).commit();
    }

    /**
     * Removes a preference value with a given key.
     *
     * @param key The key to set the preference for.
     */
    public void removeVal(String key) {
        // Removing an absent key changes nothing, but the commit still runs and saves any pending
        // edits.
        editor.remove(key);
        editor.commit();
    }

    /**
     * Builds a JSONArray of the product ids that parse as ints, in the set's iteration order,
     * which is not sorted. E.g. {12, x, 34} gives [12, 34] or [34, 12]; a missing or empty set
     * gives an empty array.
     */
    public JSONArray getIntArrayProducts() {
        JSONArray products = new JSONArray();

        try {
            Set<String> productsSet = getStringSetPreference(Preferences.products);

            if (productsSet != null && productsSet.size() > 0) {

                for (String s : productsSet) {
                    try {
                        // Integer.parseInt also rejects ids outside the int range, so those are
                        // dropped just like text ids.
                        int i = Integer.parseInt(s);
                        products.put(i);
                    } catch (Exception e) {
                        // non-numeric product ids are skipped
                    }
                }
            }
        } catch (Exception e) {
        }
        return products;
    }
}
