/*
 * Keeps the app's per-device state in one Android SharedPreferences store, behind a lazily created
 * singleton with string key constants for the rest of the app. Login data from a User object or a
 * JSON response becomes stored product numbers, profile fields, a ticket and a locally built
 * "tmsso" SSO cookie, kept as its value plus an expiry in Unix seconds. Queries such as
 * isLoggedIn, hasProduct and isPayer are worked out from those stored values, and logout removes
 * them in groups. init must run before any read or write, and setContext must run before the
 * methods that read string resources or call the logout service.
 */
package com.renvevik.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.obradex.R;
import com.renvevik.objects.Product;
import com.renvevik.objects.User;
import com.renvevik.util.CookieUtil;
import com.renvevik.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance holds the store and one shared editor, and every setter commits at once, so a
 * value is on disk when its setter returns.
 */
@SuppressWarnings("unchecked")
public class Preferences {

	/**
	 * Set only by init; every getter reads straight from it, so a call made before init fails with
	 * a NullPointerException.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is reused for all writes; each write path ends with commit(), which writes
	 * synchronously on the calling thread.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Key of the string set of product numbers the user owns, compared against resource product
	 * ids in hasProduct and hasTMProduct.
	 */
	public static final String products = "products";

	public static final String productPurchased = "productPurchased";
	public static final String firebaseBackgroundInterstitial = "firebaseBackgroundInterstitial";
	public static final String firebaseSplash = "firebaseSplash";
	public static final String firebaseSplashForPayers = "firebaseSplashForPayers";
	public static final String firebaseBlockPodcastPlayer = "firebaseBlockPodcastPlayer";
	public static final String firebaseDbOnBRead = "firebaseDbOnBRead";
	public static final String firebaseDbRegWallRead = "firebaseDbRegWallRead";
	public static final String PLAY_PODCAST_FOR_NEW_PAYERS = "playPodcastForNewPayers";
	public static final String PLAYER_PODCAST_CONTINUE_PLAYING = "playerPodcastContinuePlaying";
	public static final String purchaseSpecailOfferOn = "purchaseSpecailOfferOn";
	public static final String purchaseSpecailOfferParams = "purchaseSpecailOfferParams";
	public static final String purchaseSpecailOfferTimeMinutes = "purchaseSpecailOfferTimeMinutes";
	public static final String specialOfferStartedMs = "specialOfferStartedMs";
	public static final String specialOfferType = "specialOfferProduct";
	public static final String productPurchasedSaved = "productPurchasedSaved";
	public static final String limitedOfferInArticleOn = "limitedOfferInArticleOn";
	public static final String limitedOfferInArticleInterval = "limitedOfferInArticleInterval";
	public static final String limitedOfferInArticleCounter = "limitedOfferInArticleCounter";
	public static final String limitedOfferInArticle = "limitedOfferInArticle";
	public static final String limitedOfferHomePageParams = "limitedOfferInHomePage";
	public static final String limitedOfferProducts = "limitedOfferProducts";
	public static final String limitedOfferHomePageOn = "limitedOfferHomePageOn";
	public static final String personalListId = "personalListId";
	public static final String specialOfferText = "specialOfferText";
	public static final String specialOfferBoldText = "specialOfferBoldText";
	public static final String specialOfferButtonText = "specialOfferButtonText";
	public static final String specialOfferLastCounterStarted = "specialOfferLastCounterStarted";
	public static final String purchasePageValues = "purchasePageValues";
	public static final String specialOfferFullPageParams = "specialOfferFullPageParams";
	public static final String purchaseSpecailOfferClicksNum = "purchaseSpecailOfferClicksNum";
	public static final String gamesDatesMap = "gamesDatesMap";
	public static final String lastPushOpenDate = "lastPushOpenDate";
	public static final String lastMyObradexVisitedDate = "lastMyObradexVisitedDate";
	public static final String lastMostPopularVisitedDate = "lastMostPopularVisitedDate";
	public static final String lastFinanceVisitedDate = "lastFinanceVisitedDate";
	public static final String lastBingeVisitedDate = "lastBingeVisitedDate";
	public static final String bingePopupJson = "bingePopupJson";
	public static final String lastWordleVisitedDate = "lastWordleVisitedDate";
	public static final String lastWriterAlertClickedDate = "lastWriterAlertClickedDate";
	public static final String lastDebtShown = "lastDebtShown";
	public static final String lastGiftClickedDate = "lastGiftClickedDate";
	public static final String loginIntroShown = "loginIntroShown";
	public static final String cookies = "cookies";
	public static final String stageModeOn = "stageModeOn";
	public static final String testModeOn = "testModeOn";
	public static final String debugModeOn = "debugModeOn";
	public static final String toggleAudioReader = "toggleAudioReader";
	public static final String updateReadingHistory = "updateReadingHistory";
	public static final String lastReadArticlesList = "lastReadArticlesList";
	public static final String limitedOffersPersonal = "limitedOffersPersonal";
	public static final String myObradexStartFinishClicked = "myObradexStartFinishClicked";
	public static final String myObradexStartShownCounter = "myObradexStartShownCounter";
	public static final String myObradexStartShown = "myObradexStartShown";
	public static final String myObradexVisitedCount = "myObradexVisitedCount";
	public static final String pushAuthorsAlerts = "pushAuthors";
	public static final String pushAlerts = "pushAlerts";
	public static final String pushTags = "pushTags";
	public static final String specialOfferBiData = "specialOfferBiData";
	public static final String homepageLimitOfferBiData = "homepageLimitOfferBiData";

	public static final String isMiniReg = "isMiniReg";
	public static final String closedArticleState = "closedArticleState";


	public static final String leftBadgeTimerStart = "leftBadgeTimerStart";
	public static final String farLeftBadgeTimerStart = "farLeftBadgeTimerStart";
	public static final String rightBadgeTimerStart = "rightBadgeTimerStart";
	public static final String farRightBadgeTimerStart = "farRightBadgeTimerStart";

	public static final String giftScreenshotScreenIsActive = "giftScreenshotScreenIsActive";
	public static final String giftScreenshotScreen = "giftScreenshotScreen";
	public static final String giftScreenshotScreenBiData = "giftScreenshotScreenBiData";
	public static final String giftIsShownPopUp = "giftIsShownPopUp";
	public static final String giftArticleParams = "giftArticleParams";
	public static final String giftPromotionsText = "giftPromotionsText";
	public static final String giftBiDataPromotions = "giftBiDataPromotions";
	public static final String giftPromotionsTitle = "giftPromotionsTitle";
	public static final String giftExceededText = "giftExceededText";
	public static final String giftBiDataExceeded = "giftBiDataExceeded";
	public static final String giftExceededTitle = "giftExceededTitle";
	public static final String giftShareText = "giftShareText";
	public static final String giftEmoji = "giftEmoji";

	public static final String resubscribeThreatScreenIsActive = "resubscribeThreatScreenIsActive";
	public static final String resubscribeThreatScreen = "resubscribeThreatScreen";
	public static final String resubscribeThreatScreenBiData = "resubscribeThreatScreenBiData";

	public static final String resubscribePreExpiryIsActive = "resubscribePreExpiryIsActive";
	public static final String resubscribePreExpiry = "resubscribePreExpiry";
	public static final String resubscribePreExpiryBiData = "resubscribePreExpiryBiData";
	public static final String resubscribePostExpiryIsActive = "resubscribePostExpiryIsActive";
	public static final String resubscribePostExpiry = "resubscribePostExpiry";
	public static final String resubscribePostExpiryBiData = "resubscribePostExpiryBiData";

	public static final String resubscribeWhatsAppPopupIsActive = "resubscribeWhatsAppPopupIsActive";
	public static final String resubscribeWhatsAppPopup = "resubscribeWhatsAppPopup";
	public static final String resubscribeWhatsAppPopupBiData = "resubscribeWhatsAppPopupBiData";

	public static final String forceLogin = "forceLogin";
	public static final String forceLoginParams = "forceLoginParams";
	public static final String forceLoginClosedFromArticle = "forceLoginClosedFromArticle";
	public static final String forceLoginActivatedFromArticle = "forceLoginActivatedFromArticle";
	public static final String forceLoginValidation = "forceLoginValidation";

	public static final String gotoSectionFrom = "gotoSectionFrom";
	public static final String gotoSectionUrl = "gotoSectionUrl";

	public static final String sideArticlesDelayed = "sideArticlesDelayed";
	public static final String sideArticlesDelayedTest = "LoadSidesArticlesDelayTest";

	public static String fontsizeSwitch = "fontsizeSwitch";
	public static String fontsizeValue = "fontsizeValue";

	public static final String advertisingIdAllowed = "advertisingIdAllowed";
	public static final String advertisingIdPopupShown = "advertisingIdPopupShown";
	public static final String adIdConsentCount = "adIdConsentCount";

	public static final String mailConfirmed = "mailConfirmed";

	public static final String loginPageRedirected = "loginPageRedirected";
	public static final String purchasePageRedirected = "purchasePageRedirected";
	public static final String talamoosArticle = "talamoosArticle";

	public static final String lastUserInfoCalled = "lastUserInfoCalled";

	public static final String talamoosHPDfp1 = "talamoosHPDfp1";
	public static final String talamoosHPDfp2 = "talamoosHPDfp2";

	public static final String talamoosList = "talamoosList";
	public static final String talamoosHP = "talamoosHP";
	public static final String talamoosEditorsPositions = "talamoosEditorsPositions";

	public static final String limitedOfferAlreadyReg = "limitedOfferAlreadyReg";

	public static final String liveBlogBlockSettings = "liveBlogBlockSettings";
	public static final String liveBlogBlockCounter = "liveBlogBlockCounter";
	public static final String loginIntro = "loginIntro";

	public static final String ResubscribePlatform = "resubscribePlatform";
	public static final String ResubscribeExpires = "resubscribeExpires";
	public static final String ResubscribeStatus = "resubscribeStatus";
	public static final String ResubscribeIsRenew = "ResubscribeIsRenew";
	public static final String ResubscribePayed = "ResubscribePayed";
	public static final String ResubscribePayedTimerStart = "ResubscribePayedTimerStart";
	public static final String resubscribePostExpiryCountdownStart = "resubscribePostExpiryCountdownStart";
	public static final String resubscribePostExpiryTimerActive = "timerActive";

	public static final String twentyFourHoursGraceStart = "twentyFourHoursGraceStart";
	public static final String InactiveStatus = "inactiveStatus";
	public static final String InactiveExpires = "inactiveExpires";
	public static final String lastReadArticlesReset = "lastReadArticlesReset";

	public static final String externalPurchase = "externalPurchase";
	public static final String externalPurchaseParams = "externalPurchaseParams";

	public static final String wasAlreadySubscribed = "wasAlreadySubscribed";

	public static final String deviceAndroidIdKey = "deviceAndroidId";

	public static final String ADVERTISING_ID = "advertisingId";

	public static final String showLoginSuccessUI = "showLoginSuccessUI";
	public static final String BUY_BEFORE_LOGIN_LOCK = "buyBeforeLoginLock";


	public static final String GOOGLE_TOKEN = "googleToken";

	public static final String webPurchased = "webPurchased";

	//onboarding
	public static final String onboardingLevel = "onboardingLevel";
	public static final String onboardingJson = "onboardingJson";
	public static final String afterOnboardingShownNum = "afterOnboardingShownNum";
	public static final String onboardingPeriodTimeMs = "onboardingPeriodTimeMs";
	public static final String onboardingStartTimeMs = "onboardingStartTimeMs";

	//runningTimes
	public static final String runningTimes = "runningTimes";
	public static final String farLeftButtonLink = "farLeftButtonLink";
	public static final String leftButtonLink = "leftButtonLink";
	public static final String rightButtonLink = "rightButtonLink";
	public static final String farRightButtonLink = "farRightButtonLink";
	public static final String RATING_DIALOG_COUNTER = "ratingDialogCounter";
	public static final String RATING_DIALOG_REJECTED_COUNTER = "ratingDialogRejectedCounter";
	public static final String RATING_DIALOG_ARTICLES_COUNTER = "ratingDialogArticlesCounter";
	public static final String RATING_DIALOG_SHOW_CANCELLED = "ratingDialogShowCancelled";

	//debt
	public static final String debtParams = "debtParams";
	public static final String debtActive = "debtActive";

	/**
	 * Created on the first getInstance call; there is no public constructor call in this file
	 * other than that one.
	 */
	private static Preferences instance;
	/**
	 * Static, so it is shared by the single instance; it is needed for string resources in
	 * hasProduct, hasTMProduct and setJSONValuesNew, and for the logout service call.
	 */
	private static Context context;

	public static final String PRODUCT_CONNECTED = "productConnected";

	//webviewParam
	public static final String webviewParam = "webviewParam";

	public static final String minRegistrationDateMs = "minRegistrationDateMs";
	public static final String minRegistrationPeriodTimeMinutes = "minRegistrationPeriodTimeMinutes";
	public static final String registrationPageInterval = "registrationPageInterval";
	public static final String mainPageMap = "mainPageMap";

	public static final String isSticky = "isSticky";

	public static final String firstRun = "firstrunnew";

	public static final String ticket = "ticket";

	public static final String mainMapSwipe = "mainMapSwipe";

	//main map and user type
	public static final String mainMapNavigation = "mainMapNavigation";
	public static final String mainMapConfiguration = "mainMapConfiguration";
	public static final String userType = "userType";
	public static final String darkMode = "darkMode";
	public static final String myObradexBiData = "myObradexBiData";
	public static final String menuPopupToShow = "menuPopupToShow";
	public static final String myObradexSettings = "myObradexSettings";
	public static final String darkModeFromSystem = "darkModeFromSystem";
	public static final String darkModeClicked = "darkModeClicked";
	public static final String haptic = "haptic";

	public static final String notificationPermissionDenied = "notificationPermissionDenied";

	//runningTimes specific for the Articl Page only
	public static final String runningTimesArticlePage = "runningTimesArticlePage";

	//notifications
	public static final String pushOptInCount = "pushOptInCount";

	//gift/savedArticles
	public static final String lastArticleSavedDate = "lastArticleSavedDate";
	public static final String contactUsFromSettings = "contactUsFromSettings";

	public static final String AGENTS_ACCESS = "agentsAccess";
	public static final String CONSULTANTS_ACCESS = "consultantsAccess";

	public static final String WHATSAPP_TOOLTIP_SESSIONS = "whatsappTooltipSessions";
	public static final String lastMenuButtonClickedDate = "lastMenuButtonClickedDate";

	//abuse
	public static final String antiAbuseToken = "antiAbuseToken";
	public static final String AbuseStatus = "abuseStatus";

	public static final String lastSwipedDate = "lastSwipedDate";
	public static final String lastTeaserLongClickedDate = "lastTeaserLongClickedDate";

	//onBoardingReminderPopup
	public static final String onboardingReminderShown = "onboardingReminderShown";
	public static final String onboardingAdShown = "onboardingAdShown";
	public static final String onboardingGenericShown = "onboardingGenericShown";

	public static final String GSTAT_CAMPAIGN_ID = "gstatCampaignId";

	public static final String pushOpenedArticlesCounter = "pushOpenedArticlesCounter";
	public static final String pushOpenedArticlesCounterLastReset = "pushOpenedArticlesCounterLastReset";
	public static final String pushOpenedArticlesLimit = "pushOpenedArticlesLimit";
	public static final String readArticlesList = "readArticlesList";

	public static final String GOOGLE_PROD_NAME = "googleProdName";

	public static final String SavedInstanceArticles = "SavedInstanceArticles";

	public static final String displayInterval = "displayInterval";

	public static final String showSpecialOfferFromReturn = "showSpecialOfferFromReturn";

	public static final String PAYWALL = "paywall";

	public static final String readingListLimitDontShowMessage = "readingListLimitDontShowMessage";

	public static final String purchaseClickCounter = "purchaseClickCounter";

	public static final String PUSH_PAYWALL = "pushPaywall";

	//finance persistence
	public static final String financeHpData = "financeHpData";
	public static final String financeHpDataLastUpdated = "financeHpDataLastUpdated";

	public static final String PLAYER_TITLE = "playerTitle";
	public static final String PLAYER_IMAGE = "playerImage";
	public static final String PLAYER_AUDIO_URL = "playerAudioUrl";
	public static final String PLAYER_SHARE_URL = "playerShareUrl";
	public static final String PLAYER_NATIVE_LINK = "playerNativeLink";
	public static final String PLAYER_NOTIFICATIONS_CLICKED = "playerNotificationClicked";
	public static final String PLAYER_NOTIFICATIONS_POSITION = "playerNotificationPosition";
	public static final String PLAYER_NOTIFICATIONS_BITMAP_STR = "playerNotificationBitmapStr";
	public static final String PLAYER_URL = "playerUrl";
	public static final String PLAYER_EXCLUSIVE = "playerExlusive";

	//<editor-fold desc="Brigthspot">
	public static final String brightspot = "brightspot";
	public static final String brightspotUrl = "brightspotUrl";
	//</editor-fold>

	public static final String breakingNewsActive = "breakingNewsActive";
	public static final String breakingNewsObject = "breakingNewsObject";
	public static final String breakingNewsClickedArray = "breakingNewsClickedArray";
	public static final String breakingNewsPoppedArray = "breakingNewPoppedArray";
	public static final String breakingNewsLiveBlogPoppedArray = "breakingNewsLiveBlogPoppedArray";

	public static final String heyday = "heyday";

	public  static  final String fenteno = "fenteno";

	public static final String popupObjectsArray = "popupObjectsArray";

	public static final String purchaseElementType = "purchaseElementType";
	public static final String purchaseElementText = "purchaseElementText";
	public static final String purchaseElementBoldText = "purchaseElementBoldText";
	public static final String purchaseElementButtonText = "purchaseElementButtonText";

	/**
	 * Synchronized so that two threads calling it at the same moment still get the same instance.
	 */
	public static synchronized Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences();
		}
		return instance;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Only the first non-null context is kept; later calls are ignored, so passing the application
	 * context first stops it being replaced by a short-lived one.
	 */
	public void setContext(Context mcontext) {
		if (context == null) {
			context = mcontext;
		}
	}

	/**
	 * Calling it again swaps in a new store and a fresh editor for all later calls.
	 */
	public void init(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
		editor = this.sharedPreferences.edit();
	}

	/**
	 * Stores only the cookie value and an absolute expiry; name, domain and path are not kept.
	 */
	public void setSSOCookieValues(HttpCookie cookie) {
		long maxAge = cookie.getMaxAge();
		// A max age of zero or below, such as the -1 of a cookie with no max age set, stores
		// nothing and leaves any earlier value and expiry as they were.
		if (maxAge > 0) {
			// convert max age seconds since now to Unix Time
			long expires = new Date().getTime() / 1000 + maxAge;
			// Example: if now is 1,700,000,000 seconds and max age is 2,592,000, "expires" becomes
			// 1,702,592,000.
			editor.putLong("expires", expires).putString("cookie",
					cookie.getValue()).commit();
		}
	}

	/**
	 * Does nothing when no SSO cookie has been stored; otherwise it refills profile fields from
	 * the stored cookie string.
	 */
	public void upgradeVersion(boolean ttrRegistration) {
		String cookie = getSsoCookie();
		if (cookie != null)
			setSSOCookieValuesForUpgrade(cookie, ttrRegistration);

	}

	/**
	 * The cookie is parsed by CookieUtil; a null result writes nothing, and all the puts below go
	 * out in one commit at the end.
	 */
	public void setSSOCookieValuesForUpgrade(String cookie,
											 boolean ttrRegistration) {
		HashMap<String, String> props = CookieUtil.parseSSOCookie(cookie,
				ttrRegistration);
		if (props != null) {
			// First name, last name and user name overwrite stored values whenever the parsed map
			// has them.
			if (props.get("firstname") != null)
				editor.putString("firstName", props.get("firstname"));

			if (props.get("lastname") != null)
				editor.putString("lastName", props.get("lastname"));

			if (props.get("username") != null) {
				editor.putString("userName", props.get("username"));
				// The user name is copied into email only when no email is stored yet, so an email
				// saved by a login path is kept.
				if (getEmail() == null)
					editor.putString("email", props.get("username"));
			}

			// A stored user id is never replaced here, and since isLoggedIn tests userID, this may
			// log a user in but never switches to a different id.
			if (getUserId() == null && props.get("userid") != null)
				editor.putString("userID", props.get("userid"));

			editor.commit();
		}
	}

	public void setSSOCookieValuesNew() {
	}

	/**
	 * Reads the JSON list saved under the cookies key; a missing key or a value of another shape
	 * yields null, because the cast failure is caught.
	 */
	public ArrayList<String> getCookies() {
		try {
			return (ArrayList<String>) getObjectPreference(cookies,
					new TypeToken<ArrayList<String>>() {
					}.getType());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the raw value that setSSOCookieValues stored under "cookie", or null when none is
	 * stored.
	 */
	public String getSsoCookie() {
		try {
			String value = (String) getStringPreference("cookie");
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads the same "cookie" key as getSsoCookie, so both return the same string.
	 */
	public String getSsoEncodedJsonCookie() {
		try {
			String value = (String) getStringPreference("cookie");
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Handles a login JSON with "products", "lastName", "firstName", "email" and "userId" keys;
	 * any missing key throws JSONException, which is swallowed.
	 */
	public void setJSONValues(JSONObject jsonObject) {
		try {
			if (jsonObject.has("products")) {
				JSONArray jArray = jsonObject.getJSONArray("products");
				Set<String> prodIds = new HashSet<String>();
				for (int i = 0; i < jArray.length(); i++) {
					prodIds.add(jArray.getString(i));
				}
				// Products are committed on their own first, so if a later name field is missing
				// the new product set is still saved while the profile fields stay unchanged.
				editor.putStringSet("products", prodIds).commit();
			}

			// Email is stored as both "email" and "userName", and "userId" from the JSON is saved
			// under "userID", the key that isLoggedIn reads.
			editor.putString("lastName", jsonObject.getString("lastName"))
					.putString("firstName",
							jsonObject.getString("firstName"))
					.putString("email", jsonObject.getString("email"))
					.putString("userName",
							jsonObject.getString("email"))
					.putString("userID", jsonObject.getString("userId"))
					.commit();
		} catch (JSONException e) {
			// do nothing, shouldn't die
		}
	}

	/**
	 * With isFromUserInfo true, only the product set and ticket are refreshed; otherwise the SSO
	 * cookie and full profile are also rewritten.
	 */
	public void setUserValues(User user, boolean isFromUserInfo) {
		try {

			// The set is always committed, even when empty, so a user with no products clears any
			// earlier product set.
			Set<String> set = new HashSet<>();
			if (user.getProducts() != null && user.getProducts().size() > 0) {
				for (Product prod : user.getProducts()) {
					try{
						set.add(Integer.toString(prod.getProdNum()));

						// For these two product numbers the product's debt flag is also saved
						// under debtActive; a failure for one product is caught so the loop goes
						// on to the rest.
						if (prod.getProdNum() == 243 || prod.getProdNum() == 274) {
							Preferences.getInstance().setBooleanPreference(Preferences.debtActive, prod.getDebtActive());
						}
					}catch (Exception e ){
										}

				}
			}
			editor.putStringSet(products, set).commit();

			// The ticket is saved at once here so it is kept even when isFromUserInfo skips the
			// block below.
			if (user.getTicket() != null) {
				this.setStringPreference(Preferences.ticket, user.getTicket());
			}
			if (!isFromUserInfo) {
				// Builds colon-separated key=value pairs with the current time in milliseconds; a
				// null field appears as the text "null".
				StringBuffer tmSsoSB = new StringBuffer();
				tmSsoSB.append("userId=" + user.getUserId() + ":");
				tmSsoSB.append("userName=" + user.getUserMail() + ":");
				tmSsoSB.append("timestamp=" + new Date().getTime() + ":");
				tmSsoSB.append("firstName=" + user.getFirstName() + ":");
				tmSsoSB.append("lastName=" + user.getLastName() + ":");
				tmSsoSB.append("ticketId=" + user.getTicket() + ":");

				HttpCookie ssoCookie = null;

				// URL-encoded as UTF-8, so for example "userId=5:" becomes "userId%3D5%3A";
				// encoding failures land in the outer catch and skip the profile writes.
				ssoCookie = new HttpCookie("tmsso", URLEncoder.encode(tmSsoSB.toString(), "UTF-8"));
				ssoCookie.setDomain(".newsportal.example");
				ssoCookie.setMaxAge(2592000); // 30 days

				// Stores the encoded value with an expiry 2,592,000 seconds ahead, before the
				// profile fields are written.
				setSSOCookieValues(ssoCookie);
				// The anti-abuse token and ticket are written in the same commit as the profile.
				editor.putString("lastName", user.getLastName())
						.putString("firstName", user.getFirstName())
						.putString("email", user.getUserMail())
						.putString("userName", user.getUserMail())
						.putString("userID", user.getUserId())
						.putString(Preferences.antiAbuseToken, user.getAntiAbuseToken())
						.putString(Preferences.ticket, user.getTicket())
						.commit();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same flow as setUserValues for the other User model, except that it sets no debt flag and
	 * skips products whose number is null.
	 */
	public void setUserValuesNewLogin(com.renvevik.data.model.User user, boolean isFromUserInfo) {
		try {

			Set<String> set = new HashSet<>();
			// An empty or null product list still commits an empty set, clearing earlier products.
			if (user.getProducts() != null && ! user.getProducts().isEmpty()) {
				for (com.renvevik.data.model.Product prod : user.getProducts()) {
					try{
						// Null product numbers are skipped rather than stored as text.
						if (prod.getProdNum() != null){
							set.add(Integer.toString(prod.getProdNum()));
						}
					}catch (Exception e ){
					}

				}
			}
			editor.putStringSet(products, set).commit();

			if (user.getTicket() != null) {
				this.setStringPreference(Preferences.ticket, user.getTicket());
			}
			// Only when not called from a user-info refresh are the cookie and profile rewritten.
			if (!isFromUserInfo) {
				String tmSsoSB = "userId=" + user.getUserId() + ":" +
						"userName=" + user.getUserMail() + ":" +
						"timestamp=" + new Date().getTime() + ":" +
						"firstName=" + user.getFirstName() + ":" +
						"lastName=" + user.getLastName() + ":" +
						"ticketId=" + user.getTicket() + ":";

				HttpCookie ssoCookie = null;

				ssoCookie = new HttpCookie("tmsso", URLEncoder.encode(tmSsoSB.toString(), "UTF-8"));
				ssoCookie.setDomain(".newsportal.example");
				ssoCookie.setMaxAge(2592000); // 30 days

				setSSOCookieValues(ssoCookie);
				// The user id is turned into a string here; a null id stores null, so isLoggedIn
				// then reports false.
				editor.putString("lastName", user.getLastName())
						.putString("firstName", user.getFirstName())
						.putString("email", user.getUserMail())
						.putString("userName", user.getUserMail())
						.putString("userID", user.getUserId()==null?null:user.getUserId().toString())
						.putString(Preferences.antiAbuseToken, user.getAntiAbuseToken())
						.putString(Preferences.ticket, user.getTicket())
						.commit();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Like setJSONValues but for the newer response shape, which also carries "userMail",
	 * "ticket", "maskedPhone" and "antiAbuseToken".
	 */
	public void setJSONValuesNew(JSONObject jsonObject) {
		try {
			if (jsonObject.has("products")) {
				JSONArray jArray = jsonObject.getJSONArray("products");
				Set<String> prodIds = new HashSet<String>();
				for (int i = 0; i < jArray.length(); i++) {
					prodIds.add(jArray.getString(i));
				}
				editor.putStringSet("products", prodIds).commit();
			}
			// All six fields are read before anything but products is saved; if any is missing,
			// JSONException jumps to the outer catch and the ticket, cookie and profile are left
			// unchanged.
			String userName = jsonObject.getString("userMail");
			String userId = jsonObject.getString("userId");
			String firstName = jsonObject.getString("firstName");
			String lastname = jsonObject.getString("lastName");
			String ticket =  jsonObject.getString("ticket");
			String maskedPhone = jsonObject.getString("maskedPhone");
			// JSONObject.getString throws on a missing key rather than returning null, so once
			// reached this check is always true.
			if (ticket != null) {
				this.setStringPreference(Preferences.ticket, ticket);
			}

			// Failures in this block, such as a null context when reading the domain resource, are
			// swallowed after the ticket has already been committed.
			try {
				StringBuffer tmSsoSB = new StringBuffer();
				tmSsoSB.append("userId=" + userId + ":");
				tmSsoSB.append("userName=" + userName + ":");
				tmSsoSB.append("timestamp=" + new Date().getTime() + ":");
				tmSsoSB.append("firstName=" + firstName + ":");
				tmSsoSB.append("lastName=" + lastname + ":");
				tmSsoSB.append("ticketId=" + ticket + ":");

				HttpCookie ssoCookie = null;

				ssoCookie = new HttpCookie("tmsso", URLEncoder.encode(tmSsoSB.toString(), "UTF-8"));
				// The cookie domain is built from a string resource with a leading dot, so
				// setContext must have run first.
				ssoCookie.setDomain("." + context.getString(R.string.base_domain));
				ssoCookie.setMaxAge(2592000); // 30 days

				setSSOCookieValues(ssoCookie);
				editor.putString("lastName", lastname)
						.putString("firstName", firstName)
						.putString("email", userName)
						.putString("userName", userName)
						.putString("userID", userId)
						.putString("maskedPhone", maskedPhone)
						.putString(Preferences.antiAbuseToken, jsonObject.getString("antiAbuseToken"))
						.putString(Preferences.ticket, ticket)
						.commit();
			} catch (Exception e) {
			}

		} catch (JSONException e) {
		}
	}

	/**
	 * Each profile getter returns null when its key was never stored or was removed by logout.
	 */
	public String getFirstName() {
		return getStringPreference("firstName");
	}

	public String getLastName() {
		return getStringPreference("lastName");
	}

	public String getEmail() {
		return getStringPreference("email");
	}

	public String getMaskedPhone() {
		return getStringPreference("maskedPhone");
	}

	public String getUserId() {
		return getStringPreference("userID");
	}

	public String getDeviceAndroidId() {
		return getStringPreference(Preferences.deviceAndroidIdKey);
	}

	public String getGoogleToken() {
		return getStringPreference(Preferences.GOOGLE_TOKEN);
	}

	/**
	 * Returns the set that SharedPreferences holds, or null when nothing is stored; under
	 * SharedPreferences rules it should not be changed in place.
	 */
	public HashSet<String> getProducts() {
		Object obj = getStringSetPreference(Preferences.products);
		HashSet<String> hashSet = (HashSet<String>) obj;
		return hashSet;
	}

	/**
	 * Turns the stored number strings into a JSON array of ints; entries that do not parse are
	 * skipped, so {"12", "x"} gives [12], and no stored set gives [].
	 */
	public JSONArray getIntArrayProducts() {
		JSONArray idsArray = new JSONArray();
		try {
			Set<String> productIds = getStringSetPreference(Preferences.products);
			if (productIds != null && productIds.size() > 0) {
				for (String id : productIds) {
					try {
						idsArray.put(Integer.parseInt(id));
					} catch (Exception ignored) {
					}
				}
			}
		} catch (Exception ignored) {
		}
		return idsArray;
	}

	/**
	 * Logged in means a userID is stored; a login path that writes a null id counts as logged out.
	 */
	public boolean isLoggedIn() {
		return getUserId() != null;
	}

	/**
	 * Any stored Google token counts, whatever its content.
	 */
	public boolean isGoogleBuyer() {
		return getGoogleToken() != null;
	}

	/**
	 * Defaults to true, so the paywall is on until the key is written as false.
	 */
	public boolean isPaywallOn() {
		return getBooleanPreference(Preferences.PAYWALL, true);
	}

	/**
	 * Matches stored product numbers against the productId and bundleProductId resources.
	 */
	public boolean hasProduct() {
		HashSet<String> products = getProducts();
		if (products == null || products.size() == 0)
			return false;
		boolean retVal = false;
		String productId = context.getResources().getString(R.string.productId);
		String bundleId = context.getResources().getString(R.string.bundleProductId);
		for (String str : products) {
			if (str.equals(productId) || str.equals(bundleId)) {
				// Side effect: a match also sets wasAlreadySubscribed, and this flag is not
				// cleared by logout.
				getInstance().setBooleanPreference(Preferences.wasAlreadySubscribed, true);
				retVal = true;
			}
		}
		return retVal;
	}

	/**
	 * True only when hasProduct matches and the set also holds the bundle id or the tmProductId
	 * resource; a set holding only the productId value gives false unless that value equals one of
	 * these two.
	 */
	public boolean hasTMProduct() {
		if (!hasProduct())
			return false;
		if (getProducts() != null) {
			return getProducts().contains(context.getResources().getString(R.string.bundleProductId))
					|| getProducts().contains(context.getResources().getString(R.string.tmProductId));
		}
		return false;
	}

	/**
	 * A user with no matching product still counts as a payer when a Google token is stored.
	 */
	public boolean isPayer() {
		return hasProduct() || isGoogleBuyer();
	}

	/**
	 * The getters below read straight from the store; the one-argument forms default to false,
	 * null or no set.
	 */
	public boolean getBooleanPreference(String key, boolean defValue) {
		return sharedPreferences.getBoolean(key, defValue);
	}

	public boolean getBooleanPreference(String key) {
		return sharedPreferences.getBoolean(key, false);
	}

	/**
	 * Each setter does one put and commits it on its own, so several calls mean several disk
	 * writes.
	 */
	public void setBooleanPreference(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public String getStringPreference(String key) {
		return sharedPreferences.getString(key, null);
	}

	public String getStringPreference(String key, String defValue) {
		return sharedPreferences.getString(key, defValue);
	}

	public void setStringPreference(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public long getLongPreference(String key, long defValue) {
		return sharedPreferences.getLong(key, defValue);
	}

	public void setIntPreference(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public int getIntPreference(String key, int defValue) {
		return sharedPreferences.getInt(key, defValue);
	}

	public void setLongPreference(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Returns null rather than an empty set when the key is missing.
	 */
	public Set<String> getStringSetPreference(String key) {
		return sharedPreferences.getStringSet(key, null);
	}

	public void setStringSetPreference(String key, Set<String> value) {
		editor.putStringSet(key, value);
		editor.commit();
	}

	/**
	 * Stores the object as Gson JSON text; a null object writes a null string, so a later
	 * getStringPreference(key) returns null, and serialization errors leave the key unchanged.
	 */
	@SuppressWarnings("rawtypes")
	public void setObjectPreference(String key, Object object, Type type) {
		try {
			if (object == null) {
				setStringPreference(key, null);
			} else {
				Gson gsonObj = new Gson();
				setStringPreference(key, gsonObj.toJson(object));
			}
		} catch (Exception io) {
		}
	}

	/**
	 * Lists go through writeListToJson so each element is written with its runtime class; a
	 * failure, such as a null element, is caught and leaves the key unchanged.
	 */
	@SuppressWarnings("rawtypes")
	public void setListPreference(String key, List listObject) {
		try {
			if (listObject == null) {
				setStringPreference(key, null);
			} else {
				setStringPreference(key, writeListToJson(listObject));
			}
		} catch (Exception io) {
		}
	}

	/**
	 * A missing key is read as the empty string, which Gson turns into null; parse errors also
	 * give null.
	 */
	public Object getObjectPreference(String key, Type type) {
		try {
			Gson gson = new Gson();
			// The type must match how the value was written, for example a TypeToken of
			// ArrayList<String> for the cookies list.
			return gson.fromJson(getStringPreference(key, ""), type);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Does nothing when no userID is stored, so calling it twice is harmless.
	 */
	public void logout() {
		if (getInstance().isLoggedIn()) {
			// The logout service is called before the local data is cleared, because the clear
			// below removes the user id it sends.
			Utils.callLogoutService(context, getInstance().getUserId(), getInstance().getDeviceAndroidId());

			// Profile, products, cookie, abuse, resubscribe and inactive groups are each removed
			// in their own commit.
			clearJSONUserData();
			clearCookieValues();
			clearAbuseValues();
			clearResubscribeUserData();
			clearInactiveUserData();
			// The grace start is reset to 0 rather than removed.
			getInstance().setLongPreference(Preferences.twentyFourHoursGraceStart, 0L);
		}
	}

	/**
	 * Removing "userID" here is what makes isLoggedIn return false after logout.
	 */
	private void clearJSONUserData() {
		editor.remove("expires")
				.remove("firstName")
				.remove("lastName")
				.remove("email")
				.remove("userID")
				.remove(Preferences.products)
				.remove("maskedPhone")
				.remove(Preferences.productPurchased)
				.remove(Preferences.productPurchasedSaved)
				.remove(Preferences.leftBadgeTimerStart)
				.remove(Preferences.farLeftBadgeTimerStart)
				.remove(Preferences.rightBadgeTimerStart)
				.remove(Preferences.farRightBadgeTimerStart)
				.remove(Preferences.giftIsShownPopUp)
				.remove(Preferences.loginPageRedirected)
				.remove(Preferences.AGENTS_ACCESS)
				.commit();
	}

	/**
	 * Removes the SSO cookie value with its expiry and the saved cookie list.
	 */
	private void clearCookieValues() {
		editor.remove("expires").remove("cookie")
				.remove(Preferences.cookies).commit();
	}

	/**
	 * The debt flag set during setUserValues is cleared together with the anti-abuse data.
	 */
	private void clearAbuseValues() {
		editor.remove(Preferences.antiAbuseToken).remove(Preferences.AbuseStatus).remove(Preferences.debtActive).commit();
	}

	/**
	 * Public so subscription state can be reset apart from a full logout.
	 */
	public void clearResubscribeUserData() {
		editor.remove(Preferences.ResubscribeStatus)
				.remove(Preferences.ResubscribePlatform)
				.remove(Preferences.ResubscribeExpires)
				.remove(Preferences.ResubscribeIsRenew)
				.remove(Preferences.ResubscribePayed)
				.remove(Preferences.ResubscribePayedTimerStart)
				.remove(Preferences.resubscribePostExpiryCountdownStart)
				.commit();
	}

	/**
	 * Public reset of the inactive status and its expiry.
	 */
	public void clearInactiveUserData() {
		editor.remove(Preferences.InactiveStatus)
				.remove(Preferences.InactiveExpires)
				.commit();
	}

	/**
	 * A removed key makes the getters return their defaults again.
	 */
	public void removeVal(String key) {
		editor.remove(key);
		editor.commit();
	}

	/**
	 * Writes the list as a JSON array with two-space indent, returned as a UTF-8 string that
	 * getObjectPreference can read back with a list type.
	 */
	@SuppressWarnings("rawtypes")
	private String writeListToJson(List list) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
		JsonWriter writer = new JsonWriter(osw);
		writer.setIndent("  ");
		writer.beginArray();
		Gson gson = new Gson();
		for (Object line : list) {
			// Each element is serialized with its own runtime class, so subclass fields are kept;
			// a null element makes getClass throw.
			gson.toJson(line, line.getClass(), writer);
		}
		writer.endArray();
		// Closing flushes the buffered writer into the byte stream; reading the bytes before this
		// would give truncated JSON.
		writer.close();
		// Decoded with the same UTF-8 charset used to write, so non-ASCII text survives the round
		// trip.
		return out.toString("UTF-8");
	}

}
