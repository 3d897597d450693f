package com.renvevik.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.tags.TagsBundle;
import com.renvevik.objects.SectionListItem;
import com.squareup.picasso.Picasso;
import com.obradex.R;
import com.renvevik.activities.NotificationActivity;
import com.renvevik.activities.OnboardingScreenActivity;
import com.renvevik.activities.SettingsActivity;
import com.renvevik.activities.SpecialOfferActivity;
import com.renvevik.activities.SubPurchaseActivity;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.MainController;
import com.renvevik.controller.Preferences;
import com.tm.controller.PurchaseTokenConnectAsyncTask;
import com.renvevik.custom.FirebaseAnalyticsCustomParams;
import com.tm.data.remote.dto.RecommendedArticle;
import com.renvevik.fragments.OpenArticleFragment;
import com.renvevik.fragments.settings.RegisterFragment;
import com.renvevik.objects.Article;
import com.renvevik.objects.ArticlesList;
import com.renvevik.objects.BiData;
import com.renvevik.objects.NavigationItem;
import com.renvevik.objects.Popup;
import com.renvevik.services.PlayerNotificationReciever;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

    public static final String ACTION_PAUSE = "action_pause";

    public static final String ACTION_PLAY = "action_play";

    public static final String ACTION_STOP = "action_stop";

    public static final String ACTION_OPENAPP = "action_openapp";

    public static final int MAX_READ_ARTICLES_NUMBER = 100;

    public static int LAST_READ_LIST_SIZE = 20;

    public static int ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED = 0;

    public static int ONBOARDING_LEVEL_TRIAL_STARTED = 1;

    public static int ONBOARDING_LEVEL_ON_TRIAL_AD = 2;

    public static int ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED = 3;

    public static int ONBOARDING_LEVEL_TRIAL_ENDED = 4;

    public static int ONBOARDING_LEVEL_TRIAL_AFTER_ENDED = 5;

    public static int ONBOARDING_NUM_OF_DAYS_AFTER_TRIAL_ENDED_SHOW_SCREEN = 5;

    public static int BI_ACTION_MENU_LOGIN_TYPE = 51;

    public static int BI_ACTION_REGISTRATION_WALL_REGISTER_TYPE = 61;

    public static int BI_ACTION_PURCHASE_LOGIN_TYPE = 152;

    public static int BI_ACTION_TEASER_TYPE = 109;

    public static int BI_ACTION_TEASER_SECTION_TYPE = 153;

    public static int BI_ACTION_ADVERID_APPROVE_TYPE = 174;

    public static int BI_ACTION_DAILY_PICS_TYPE = 163;

    public static int BI_ACTION_BOTTOM_BUTTON_TYPE = 153;

    public static int BI_ACTION_BOTTOM_PLAYER_TYPE = 161;

    public static int BI_ACTION_PURCHASE_LINK_TYPE = 3;

    public static int BI_ACTION_READING_LIST_REMOVE_ARTICLE = 156;

    public static int BI_ACTION_ONBOARDING_APPEAR = 155;

    public static int BI_ACTION_ONBOARDING_START_BUTTON = 164;

    public static int BI_ACTION_ONBOARDING_DARK_MODE_BUTTON = 165;

    public static int BI_ACTION_ARTICLE_PAGE_AUTHOR_FOLLOW = 9;

    public static int BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW = 8;

    public static int BI_ACTION_ARTICLE_PAGE_READING_LIST = 138;

    public static int BI_ACTION_ARTICLE_PAGE_READING_LIST_ALERT = 173;

    public static int BI_ACTION_ARTICLE_PAGE_READING_LIST_NON_PAYER = 88;

    public static int BI_ACTION_ARTICLE_PAGE_SHARE = 14;

    public static int BI_ACTION_POPUP_CLOSE = 168;

    public static int BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE = 169;

    public static String BI_FEATURE_ARTICLE_PURCHASE_VERTICAL = "closed article vertical";

    public static int BI_ACTION_SEARCH = 144;
    // The registration wall and login actions keep the numbers of the older version's login
    // actions; the ones it did not have take free numbers of the same series.
    public static int BI_ACTION_REGISTRATION_WALL_TYPE = 110;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_PASSWORD_TYPE = 60;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_FORGOT_PASSWORD_TYPE = 62;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_PASSWORD_TAB_TYPE = 111;
    public static int BI_ACTION_REGISTRATION_WALL_DONT_BUY_TYPE = 114;
    public static int BI_ACTION_REGISTRATION_WALL_PRE_LOGIN_TYPE = 115;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_TYPE = 116;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_CODE_SEND_TYPE = 117;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_CODE_SEND_AGAIN_TYPE = 118;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_ABUSE_SEND_MAIL_TYPE = 119;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_TAB_TYPE = 120;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_PASSWORD_TYPE = 121;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_CUSTOMER_SERVICE_TYPE = 122;
    public static int BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_RESEND_TYPE = 123;
    public static int BI_ACTION_MENU_LOGOUT_TYPE = 52;
    public static int BI_ACTION_AUTHOR_PAGE_AUTHOR_FOLLOW = 9;
    public static int BI_ACTION_AUTHOR_PAGE_AUTHOR_UNFOLLOW = 8;
    public static int BI_ACTION_READING_LIST = 138;
    public static int BI_ACTION_PAGE_SWIPE = 160;
    public static int BI_ACTION_CONTACT_US = 175;
    public static int BI_ACTION_MY_OBRADEX_INTEREST_ADD = 176;
    public static int BI_ACTION_MY_OBRADEX_INTEREST_REMOVE = 177;
    public static int BI_ACTION_VIDEO_PLAYER = 178;

    public static boolean isOnline(Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getDateForTeaser(Context context, String originDate) {
        if (originDate == null) {
            return "";
        }
        String returnDate = originDate;
        if (originDate.equalsIgnoreCase(context.getString(R.string.yesterday_eng))) {
            returnDate = context.getString(R.string.yesterday_heb);
        }

        return returnDate;
    }

    public static void pushwooshRegister(Pushwoosh pushwooshInstance, Context context, Set<Map<String, String>> customTagsList, Set<String> authorAlerts) {

        try {
            Map<String, String> tags = new HashMap<String, String>();

            String userType = MainController.getInstance().getUserType();
            boolean agentsAccess = Preferences.getInstance().getBooleanPreference("agentsAccess");

            String fname = "";
            String lname = "";
            String ssoId = "";
            // Names and the SSO ID are sent only for non-anonymous users; the others get empty
            // strings.
            if (userType != null && !userType.equalsIgnoreCase("anonymous")) {
                fname = Preferences.getInstance().getFirstName();
                lname = Preferences.getInstance().getLastName();
                ssoId = Preferences.getInstance().getUserId();
            }

            List<String> tmSegments = new ArrayList<>();
            if (customTagsList != null && customTagsList.size() > 0) {

                for (Map<String, String> customTag : customTagsList) {
                    if (customTag != null && customTag.get("enable") != null && customTag.get("enable").equalsIgnoreCase("true")) {
                        tmSegments.add(customTag.get("tag"));
                    }
                }

            }

            if (Preferences.getInstance().getStringPreference("consultantsAccess") != null &&
                    Preferences.getInstance().getStringPreference("consultantsAccess").trim().equals("true")) {
                tmSegments.add("Consultants");
            }

            List<String> tmAuthorAlerts = new ArrayList<>();
            if (authorAlerts != null && authorAlerts.size() > 0) {
                for (String next : authorAlerts) {
                    // Author alert entries are "id##name", and only the ID is sent.
                    String[] authorParts = next.split("##");
                    tmAuthorAlerts.add(authorParts[0]);
                }
            }

            ArrayList<String> groupsList = new ArrayList<>();
            if (Preferences.getInstance().getStringSetPreference("pushGroupsUser") != null) {
                groupsList = new ArrayList<>(Preferences.getInstance().getStringSetPreference("pushGroupsUser"));
            }

            TagsBundle tagsBundle = new TagsBundle.Builder()
                    .putString("UserType", MainController.getInstance().getUserType())
                    .putString("UserFirstName", fname)
                    .putString("UserLastName", lname)
                    .putString("UserSSOID", ssoId)
                    .putList("Segments", tmSegments)
                    .putList("AuthorTM", tmAuthorAlerts)
                    .putBoolean("TmAgents", agentsAccess)
                    .putList("pushGroupsTM", groupsList)
                    .build();

            pushwooshInstance.setTags(tagsBundle);
            pushwooshInstance.registerForPushNotifications();
        } catch (Exception e) {

        }
    }

    public static void pushwooshUnRegister(Pushwoosh pushwooshInstance, Context context) {
        pushwooshInstance.unregisterForPushNotifications();
    }

    /**
     * The article screens also give whether the article is open or closed premium and its id, which
     * go as dimensions 2 and 3 beside the user type; other screens give null for both.
     */
    public static void analyticsRegistration(Context context, String screenId, String premiumState, String articleId) {
        try {
            String userType = MainController.getInstance().getUserType();
            // Get tracker.
            Tracker t = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.analytics_code));

            // Set screen name.
            // Where path is a String representing the screen name.
            t.setScreenName(screenId);

            // Send a screen view.
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setCustomDimension(1, userType);
            if (premiumState != null) {
                builder.setCustomDimension(2, premiumState);
            }
            if (articleId != null) {
                builder.setCustomDimension(3, articleId);
            }
            t.send(builder.build());
        } catch (Exception e) {

        }
    }

    public static String getIdForChartbeat(String articleUrl, String siteHost) {
        String chartBeatId = null;
        if (articleUrl != null) {
            try {
                // If siteHost is absent, indexOf returns -1, and the substring then starts at
                // siteHost.length() - 1.
                int siteUrlIndex = articleUrl.indexOf(siteHost);
                chartBeatId = articleUrl.substring(siteUrlIndex + siteHost.length());

            } catch (Exception e) {

            }
        }
        return chartBeatId;
    }

    public static void chartBeatRegistration(Context context, String articleId, String articleName) {
        try {
            com.chartbeat.androidsdk.Tracker.trackView(context, "/" + articleId, articleName);
        } catch (Exception e) {
            Log.i("chartbeat", e.getMessage());
        }
    }

    public static void kilkayaRegistration(Context context, String articleUrl, String articleTitle, String pageType) {
        try {
            // Relative URLs are made absolute and the app flag is removed before encoding.
            if (!articleUrl.contains(context.getString(R.string.base_url))) {
                articleUrl = context.getString(R.string.base_url) + articleUrl;
            }
            // drop the app query flag
            articleUrl = articleUrl.replace("?_app=true", "");

            String url = String.format(context.getString(R.string.kilkaya_url),
                    StringUtil.urlEncode(context.getString(R.string.kilkaya_installation_id)),
                    StringUtil.urlEncode(articleUrl),
                    StringUtil.urlEncode(articleTitle),
                    StringUtil.urlEncode(pageType),
                    Preferences.getInstance().getUserId() != null ? Preferences.getInstance().getUserId() : "",
                    Preferences.getInstance().isLoggedIn() ? "1" : "0",
                    Preferences.getInstance().hasProduct() ? "1" : "0",
                    context.getString(R.string.base_domain));

            StringRequest stringReq = new StringRequest(0, url,
                    response -> Log.i("Kilkaya", "Response : " + response), error -> Log.i("Kilkaya", "onErrorResponse : " + error.toString()));

            MainController.getInstance().mRequestQueue.add(stringReq);
        } catch (Exception e) {

        }
    }

    public static String getSectionUrlForBi(Context context, String url) {
        try {
            // The last path segment is appended to the site URL, so a/b/markets gives
            // site_url/markets.
            String sectionName = url.substring(url.lastIndexOf("/") + 1, url.length());
            return context.getString(R.string.site_url) + "/" + sectionName;
        } catch (Exception e) {
            return url;
        }
    }

    public static void twiiterShare(Context context, String shareText, String shareUrl) {

        try {
            String tweetUrl =
                    String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
                            urlEncode(shareText), urlEncode(shareUrl));

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));

            // Narrow down to official Twitter app, if available:
            List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
            // Every official Twitter app package that matches is tried and the last one wins; with
            // none, the system resolves the web intent.
            for (ResolveInfo info : matches) {
                if (info.activityInfo.packageName.toLowerCase(Locale.ENGLISH).startsWith("com.twitter")) {
                    intent.setPackage(info.activityInfo.packageName);
                }
            }

            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void emailShare(Context context, String articleTitle, String articleUrl) {

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
            emailIntent.putExtra(Intent.EXTRA_TEXT, articleTitle + " " + articleUrl);
            context.startActivity(Intent
                    .createChooser(emailIntent, context.getResources().getString(R.string.send_email_text)));

        } catch (Exception e) {

        }
    }

    public static void whatsappShare(Context context, String articleTitle, String articleUrl) {

        String shareArticleText = "";
        String prefShareArticleText = Preferences.getInstance().getStringPreference("shareArticleText");
        if (prefShareArticleText != null && !prefShareArticleText.isEmpty()) {
            shareArticleText =  prefShareArticleText;
        }

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        String shareText = shareArticleText + "\n" + articleTitle + " " + articleUrl + "?" + context.getString(R.string.whatsapp_share_postfix);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            context.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();

        }
    }

    public static void facebookShare(Activity activity, String articleLink) {

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, articleLink);

            // See if official Facebook app is found
            boolean facebookAppFound = false;
            List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(sendIntent, 0);
            for (ResolveInfo info : matches) {
                if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                    sendIntent.setPackage(info.activityInfo.packageName);
                    facebookAppFound = true;
                    break;
                }
            }

            // Fall back to the web sharer
            if (!facebookAppFound) {
                // The web fallback appends the postfix with '?', so the article link is expected
                // to have no query string.
                String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + articleLink + "?" + activity.getString(R.string.facebook_share_postfix);
                sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            }

            activity.startActivity(sendIntent);

        } catch (Exception e) {

        }
    }

    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("URLEncoder.encode() failed for " + s);
        }
    }

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160f is float division, so 480 dpi gives a factor of 3 and 420 dpi
        // gives 2.625.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This divides by the float density, so 420 dpi (density 2.625) turns 105 px into 40 dp.
        float dp = px / metrics.density;
        return dp;
    }

    /** Kotlin callers pass whole pixels and dps as Int, which Kotlin does not widen to float. */
    public static float convertDpToPixel(int dp, Context context) {
        return convertDpToPixel((float) dp, context);
    }

    public static float convertPixelsToDp(int px, Context context) {
        return convertPixelsToDp((float) px, context);
    }

    public static final int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static void firebaseAnalytics(Context context, String event, Bundle bundle) {

        try {
            if(bundle==null) {
                bundle = new Bundle();
            }
            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
            firebaseAnalyticsInstance.setAnalyticsCollectionEnabled(true);
            firebaseAnalyticsInstance.setUserProperty(FirebaseAnalyticsCustomParams.Param.user_type, MainController.getInstance().getUserType());
            if(Preferences.getInstance().getUserId()!=null) {
                firebaseAnalyticsInstance.setUserId(Preferences.getInstance().getUserId());
            }
            firebaseAnalyticsInstance.logEvent(event, bundle);
        } catch (Exception e) {
            Log.e("Firebase Analytics", "Exception: " + e.getMessage());
        }


    }

    public static void sendFirebaseAnalyticsEvent(Context context, String eventKey, String category, String action, String label) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            mFirebaseAnalytics.setUserProperty(FirebaseAnalyticsCustomParams.Param.user_type, MainController.getInstance().getUserType());
            if(Preferences.getInstance().getUserId()!=null) {
                mFirebaseAnalytics.setUserId(Preferences.getInstance().getUserId());
            }
            Bundle eventBundle = new Bundle();
            eventBundle.putString("category", category);
            eventBundle.putString("action", action);
            eventBundle.putString("label", label);
            mFirebaseAnalytics.logEvent(eventKey, eventBundle);

        } catch (Exception e) {

        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            return version;
        } catch (Exception e) {
            return "";
        }
    }

    public static Bundle parseUrlQueryString(String queryString) {
        Bundle bundle = new Bundle();

        if (!StringUtils.isEmpty(queryString)) {
            String[] queryStrings = queryString.split("&");
            for (String currKV : queryStrings) {
                //to avoid error with % as value we will replace it with %25
                currKV = currKV.replaceAll("%", "%25");
                String[] kvPair = currKV.split("=");
                try {
                    if (kvPair.length == 2) {
                        bundle.putString(URLDecoder.decode(kvPair[0], "UTF8"), URLDecoder.decode(kvPair[1], "UTF8"));
                    } else if (kvPair.length == 1) {
                        bundle.putString(URLDecoder.decode(kvPair[0], "UTF8"), "");
                    } else if (kvPair.length > 2) {
                        StringBuffer value = new StringBuffer();
                        for (int j=1; j < kvPair.length; j++) {
                            value.append(kvPair[j]);
                            if (j < kvPair.length -1) {
                                value.append("=");
                            }
                        }
                        bundle.putString(URLDecoder.decode(kvPair[0], "UTF8"), URLDecoder.decode(value.toString(), "UTF8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    // Ignore it
                }
            }
        }

        return bundle;
    }

    public static AdManagerAdRequest getPublisherAdRequest(Context context, String sectionUrl) {

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        builder.addCustomTargeting("AndroidAppVersion", MainController.getInstance().getAppVersion());

        builder.addCustomTargeting("tm_user_type", MainController.getInstance().getTMUserType());

        builder.addCustomTargeting("htz_user_type", MainController.getInstance().getUserType());

        try {
            if(Preferences.getInstance().isLoggedIn()) {
                if(Preferences.getInstance().getEmail().equals(context.getString(R.string.custom_dfp_username))) {
                    builder.addCustomTargeting("dfp_test_user", "1");
                }
            }

        } catch (Exception e) {

        }

        if (Preferences.getInstance().getBooleanPreference("agentsAccess")) {
            builder.addCustomTargeting("user", "agents");
        }
        if (Preferences.getInstance().getStringPreference("consultantsAccess", "false").equals("true")) {
            builder.addCustomTargeting("user", "advisor");
        }

        if (sectionUrl != null) {

            try {
                String primarySection = null;
                String secondarySection = null;
                // Article URLs are split into section and subsection; other URLs use their last
                // path segment as the section.
                if (sectionUrl.contains("1.") || sectionUrl.contains("ty-article")) {
                    primarySection = getSectionByLevel(sectionUrl, 0);
                    secondarySection = getSectionByLevel(sectionUrl, 1);
                } else {
                    //Billboard pages
                    primarySection = sectionUrl.substring(sectionUrl.lastIndexOf("/") + 1, sectionUrl.length());
                }

                if (primarySection != null) {
                    builder.addCustomTargeting("section", primarySection);
                }

                if (secondarySection != null && !secondarySection.equals("homepage")) {
                    builder.addCustomTargeting("sub_section", secondarySection);
                }
            } catch (Exception e) {

            }
        }

        AdManagerAdRequest dfpPublisherAdRequest;
        try {
            // When the DMP audience builder fails, the request is built without IDX audiences.
            dfpPublisherAdRequest = MainController.getInstance().getDMPAdBuilder().addIDXAudiences(builder).build();
        } catch (Exception e) {
            dfpPublisherAdRequest = builder.build();
        }

        return dfpPublisherAdRequest;
    }

    public static String getSectionByLevel(String articleUrl, int sectionLevel) {
        String resultSection = "homepage";
        // The path after the last "newsapp.example/" is split on slashes and the segment at
        // sectionLevel is returned. A segment that looks like an article ID counts as "homepage",
        // and so does a missing level or host.
        int homePageIndex = articleUrl.lastIndexOf("newsapp.example");
        if (homePageIndex != -1) {
            homePageIndex += "newsapp.example/".length();
            String articlePath = articleUrl.substring(homePageIndex);

            String[] pathArray = articlePath.split("/");
            if (sectionLevel < pathArray.length) {
                resultSection = pathArray[sectionLevel];
                if (resultSection.contains("1.") || resultSection.contains("ty-article")) {
                    resultSection = "homepage";
                }
            }
        }

        return resultSection;
    }

    public static void onPurchaseResult(Activity activity, int resultCode, List<Purchase> purchases) {
        try {
            // Only a successful billing result with at least one purchase is handled; anything
            // else does nothing, including no navigation.
            if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {

                String purchaseToken = null;
                String productName = null;
                String orderId = "";
                // The first purchase whose state is PURCHASED is used, and its product name is its
                // first SKU. If none qualifies, the token stays null and the server is not told.
                for (Purchase purchase : purchases) {
                    try {
                        ArrayList<String> skuArray = purchase.getSkus();
                        if (skuArray != null && skuArray.size() > 0) {
                            productName = skuArray.get(0);
                        }
                        orderId = purchase.getOrderId();
                        int purchaseState = purchase.getPurchaseState(); // this is 1 if the purchase is complete
                        if (productName != null && purchaseState == Purchase.PurchaseState.PURCHASED) {
                            try {
                                boolean ack = purchase.isAcknowledged();
                                // Only unacknowledged purchases are acknowledged; the response is
                                // ignored.
                                if (!ack) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();
                                    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener =
                                            new AcknowledgePurchaseResponseListener() {
                                                @Override
                                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                }
                                            };
                                    PurchaseUtil.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                                }
                            } catch (Exception e) {

                            }
                            purchaseToken = purchase.getPurchaseToken();
                            // The loop stops at the first completed purchase, so other purchases
                            // in the list are not reported.
                            break;
                        }
                    } catch (Exception e) {
                        Log.e("purchase", "Error");
                    }
                }

                if (purchaseToken != null && !purchaseToken.equals("")) {
                    Preferences.getInstance().setStringPreference("googleToken", purchaseToken);
                    Preferences.getInstance().setStringPreference("googleProdName", productName);

                    // Anonymous buyers are reported with user ID "0".
                    String userId = "0";
                    if (Preferences.getInstance().isLoggedIn()) {
                        userId = Preferences.getInstance().getUserId();
                    }

                    String deviceId = getAndroidId(activity);
                    InstanceID instanceID = InstanceID.getInstance(activity);
                    String pushToken = "";
                    try {
                        pushToken = instanceID.getToken(activity.getString(R.string.gcm_defaultSenderId), "GCM", null);
                    } catch (Exception e) {

                    }

                    // Product IDs 273 and 274 are sent to the subscription service; a SKU
                    // containing "bundle" selects 274.
                    String productId = "273";
                    if (productName != null && productName.toLowerCase().contains("bundle")) {
                        productId = "274";
                    }
                    // The newSsoServices preference chooses between the JSON service and the older
                    // async-task endpoint; both receive the same token, device and order data.
                    if (Preferences.getInstance().getBooleanPreference("newSsoServices", false)) {
                        JSONObject activateProdBodyJson = new JSONObject();
                        activateProdBodyJson.put("ssoId", userId);
                        activateProdBodyJson.put("productId", productId);
                        activateProdBodyJson.put("receipt", purchaseToken);
                        activateProdBodyJson.put("platform", "ANDROID");
                        activateProdBodyJson.put("packageName", "com.example.newsapp");
                        activateProdBodyJson.put("productName", productName);
                        activateProdBodyJson.put("pushToken", pushToken);
                        activateProdBodyJson.put("deviceId", deviceId);
                        activateProdBodyJson.put("orderId", orderId);
                        activateProdBodyJson.put("ticketId", Preferences.getInstance().getStringPreference("ticket",""));
                        String activateProdUrl = activity.getString(isStageMode() ? R.string.add_subscription_url_new_service_stage : R.string.add_subscription_url_new_service);
                        NewSsoUtil.sendSimpleJsonRequest(activateProdUrl, activateProdBodyJson);
                    } else {
                        PurchaseTokenConnectAsyncTask connectAsyncTask = new PurchaseTokenConnectAsyncTask();
                        connectAsyncTask.execute(activity.getString(R.string.add_subscription_url), userId,
                                purchaseToken, pushToken, deviceId, productName, orderId);
                    }

                }
                // This lock is set even when no token was found.
                Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", true);

                try {
                    if(activity instanceof SubPurchaseActivity) {
                        Utils.sendAnalyticsEvent(activity, "Purchase", "Purchase Complete", "Purchase Page", null, null);
                        Utils.sendFirebaseAnalyticsEvent(activity, "purchase_event", "Purchase", "Purchase Complete", "Purchase Page");
                    }

                } catch (Exception e) {

                }

                try {
                    //Analytics
                    Product product = new Product()
                            .setId(productName)
                            .setName(productName)
                            .setQuantity(1);

                    ProductAction product_action = new ProductAction(ProductAction.ACTION_PURCHASE)
                            .setTransactionId(orderId);


                    HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                            .addProduct(product)
                            .setProductAction(product_action);


                    Tracker mTracker;

                    mTracker = GoogleAnalytics.getInstance(activity)
                            .newTracker(activity.getString(R.string.analytics_code));


                    mTracker.setScreenName("transaction");

                    mTracker.send(builder.build());
                } catch (Exception e) {

                }

                //nav to register fragment
                Intent intent = new Intent(activity, SettingsActivity.class);
                String fragmentClassName = RegisterFragment.class.getName();
                intent.putExtra("loadFragmentClassName", fragmentClassName);
                intent.putExtra("connectProduct", "true");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        } catch (Exception e) {
            Log.e("purchase", "Failed to parse purchase data.");
            e.printStackTrace();
        }
    }

    /**
     * This runs the same purchase lookup as onPurchaseResult without acknowledging purchases or
     * navigating. A missing or incomplete purchase clears the stored googleToken.
     */
    public static void checkGooglePurchaseNew(List<Purchase> purchases, Context context, boolean push) {
        try {
            if (purchases != null && purchases.size() > 0) {

                String purchaseToken = null;
                String productName = null;
                String orderId = "";
                for (Purchase purchase : purchases) {
                    try {
                        ArrayList<String> skuArray = purchase.getSkus();
                        if (skuArray != null && skuArray.size() > 0) {
                            productName = skuArray.get(0);
                        }
                        orderId = purchase.getOrderId();

                        int purchaseState = purchase.getPurchaseState(); // this is 1 if the purchase is complete
                        if (productName != null && purchaseState == Purchase.PurchaseState.PURCHASED) {
                            purchaseToken = purchase.getPurchaseToken();
                            break;
                        }
                    } catch (Exception e) {
                        Log.e("purchase", "Error");
                    }
                }

                if (purchaseToken != null) {
                    Preferences.getInstance().setStringPreference("googleToken", purchaseToken);
                    Preferences.getInstance().setStringPreference("googleProdName", productName);


                    String userId = "0";
                    if (Preferences.getInstance().isLoggedIn()) {
                        userId = Preferences.getInstance().getUserId();
                    }

                    String deviceId = getAndroidId(context);
                    // This path sends a fixed push token instead of the real one.
                    String pushToken = "tempPushToken"; // placeholder push token

                    String productId = "273";
                    if (productName != null && productName.toLowerCase().contains("bundle")) {
                        productId = "274";
                    }
                    if (Preferences.getInstance().getBooleanPreference("newSsoServices", false)) {
                        JSONObject activateProdBodyJson = new JSONObject();
                        activateProdBodyJson.put("ssoId", userId);
                        activateProdBodyJson.put("productId", productId);
                        activateProdBodyJson.put("receipt", purchaseToken);
                        activateProdBodyJson.put("platform", "ANDROID");
                        activateProdBodyJson.put("packageName", "com.example.newsapp");
                        activateProdBodyJson.put("productName", productName);
                        activateProdBodyJson.put("pushToken", pushToken);
                        activateProdBodyJson.put("deviceId", deviceId);
                        activateProdBodyJson.put("orderId", orderId);
                        activateProdBodyJson.put("ticketId",Preferences.getInstance().getStringPreference("ticket",""));
                        String activateProdUrl = context.getString(isStageMode() ? R.string.add_subscription_url_new_service_stage : R.string.add_subscription_url_new_service);
                        NewSsoUtil.sendSimpleJsonRequest(activateProdUrl, activateProdBodyJson);
                    } else {
                        PurchaseTokenConnectAsyncTask connectAsyncTask = new PurchaseTokenConnectAsyncTask();
                        String url = context.getString(R.string.add_subscription_url);
                        connectAsyncTask.execute(url, userId, purchaseToken, pushToken, deviceId, productName, orderId);
                    }
                } else {
                    Preferences.getInstance().removeVal("googleToken");
                }
            } else {
                Preferences.getInstance().removeVal("googleToken");

            }
        } catch (Exception e) {
            Log.e("purchase", "Error");
        }
    }

    /** As analyticsRegistration, an article's premium state and id go as dimensions 2 and 3. */
    public static void sendAnalyticsEvent(Context context, String category, String action, String label, String premiumState, String articleId) {
        try {
            Tracker mTracker;

            mTracker = GoogleAnalytics.getInstance(context)
                    .newTracker(context.getString(R.string.analytics_code));

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label);
            if (premiumState != null) {
                builder.setCustomDimension(2, premiumState);
            }
            if (articleId != null) {
                builder.setCustomDimension(3, articleId);
            }
            mTracker.send(builder.build());
        } catch (Exception e) {

        }
    }

    public static RemoteViews getPlayerNotificationView(Context context, String image, String title, boolean isPlaying) {

        //Here you can set the view for your image
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.player_notification);

        Bitmap bitmap = null;

        String playerNotificationBitmapStr = Preferences.getInstance().getStringPreference("playerNotificationBitmapStr");
        // The first bitmap is downloaded synchronously with 20 s timeouts and cached as Base64
        // PNG, so this must not run on the main thread. Later calls decode the cache;
        // clearPlayerPrefs removes it.
        if (playerNotificationBitmapStr == null) {
            //Get the Bitmap from Url
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

            Picasso picasso = new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(client))
                    .build();
            try {
                bitmap = picasso.load(image).get();
                Preferences.getInstance().setStringPreference("playerNotificationBitmapStr", bitMapToString(bitmap));

            } catch (Exception e) {

            }
        } else {
            bitmap = stringToBitMap(playerNotificationBitmapStr);
        }

        if(image==null || image.equals("") || bitmap==null) {
            rv.setViewVisibility(R.id.image, View.GONE);
            rv.setViewVisibility(R.id.image_icon, View.VISIBLE);
            rv.setImageViewResource(R.id.image_icon, R.drawable.tm_icon);

        } else {

            try {
                rv.setImageViewBitmap(R.id.image, bitmap);
            } catch (Exception e) {

                rv.setImageViewResource(R.id.image, R.drawable.default_type_12);
            }
        }

        if(!isPlaying) {
            rv.setViewVisibility(R.id.player_pause_icn, View.GONE);
            rv.setViewVisibility(R.id.player_play_icn, View.VISIBLE);
        } else {
            rv.setViewVisibility(R.id.player_pause_icn, View.VISIBLE);
            rv.setViewVisibility(R.id.player_play_icn, View.GONE);
        }

        //Here you can set the title for your image
        rv.setTextViewText(R.id.title, title);

        //Click actions

        Intent pauseIntent = new Intent(context, PlayerNotificationReciever.class);
        pauseIntent.setAction(ACTION_PAUSE);

        Intent playIntent = new Intent(context, PlayerNotificationReciever.class);
        playIntent.setAction(ACTION_PLAY);

        Intent stopIntent = new Intent(context, PlayerNotificationReciever.class);
        stopIntent.setAction(ACTION_STOP);

        Intent openApp = new Intent(context, NotificationActivity.class);
        openApp.setAction(ACTION_OPENAPP);

        // Each PendingIntent uses its own request code 0-3 so the four actions stay distinct.
        // FLAG_IMMUTABLE is needed on newer Android versions.
        PendingIntent pendingIntentPause = PendingIntent.getBroadcast(context, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(context, 1, playIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntentStop = PendingIntent.getBroadcast(context, 2, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntentOpenApp = PendingIntent.getActivity(context, 3, openApp, PendingIntent.FLAG_IMMUTABLE);

        rv.setOnClickPendingIntent(R.id.player_pause_icn, pendingIntentPause);
        rv.setOnClickPendingIntent(R.id.player_play_icn, pendingIntentPlay);
        rv.setOnClickPendingIntent(R.id.player_stop_icn, pendingIntentStop);
        rv.setOnClickPendingIntent(R.id.image_layout, pendingIntentOpenApp);
        rv.setOnClickPendingIntent(R.id.title, pendingIntentOpenApp);

        return rv;
    }

    public static void clearPlayerPrefs() {
        Preferences.getInstance().setStringPreference("playerUrl", null);
        Preferences.getInstance().setStringPreference("playerTitle", null);
        Preferences.getInstance().setStringPreference("playerExclusive", null);
        Preferences.getInstance().setStringPreference("playerRegisterLink", null);
        Preferences.getInstance().setStringPreference("playerImage", null);
        Preferences.getInstance().setStringPreference("playerNotificationPosition", null);
        Preferences.getInstance().setStringPreference("playerNotificationBitmapStr", null);

    }

    // convert from bitmap to String
    public static String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapStream);
        return Base64.encodeToString(bitmapStream.toByteArray(), Base64.DEFAULT);
    }

    // convert from String to bitmap
    public static Bitmap stringToBitMap(String encodedString) {
        try {
            byte[] encodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodedBytes, 0, encodedBytes.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static boolean hasProduct() {
        // A Play purchase counts as a product even when the user is not logged in; a server-side
        // product counts only for a logged-in user.
        if (Preferences.getInstance().isGoogleBuyer() || (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())) {
            return true;
        }
        return false;
    }

    /**
     * Anonymous users always get the advert. Logged-in product holders never do. Other logged-in
     * users get it only if the product is on the limited-offer list and not already on their
     * personal list.
     */
    public static boolean displayAdvertToLoggedInUser(String adSpecialOffersProduct) {
        if (!Preferences.getInstance().isLoggedIn()) {
            return true;
        }

        if (Preferences.getInstance().hasProduct()) {
            return false;
        }

        if (isInLimitedOfferProductList(adSpecialOffersProduct)&&!isProductInUserList(adSpecialOffersProduct)) {
            return true;
        }

        return false;
    }

    public static boolean isInLimitedOfferProductList(String adSpecialOffersProduct) {
        boolean displayAd = false;
        try {
            //check this add's product is in limitedOfferProductsList
            String productsListStr = Preferences.getInstance().getStringPreference("limitedOfferProducts");
            // The stored value looks like a JSON array: braces and quotes are stripped and the
            // rest is split on commas. {"a","b"} gives a and b.
            productsListStr = productsListStr.replaceAll("[{}]","");
            String [] productsListStrArray = productsListStr.split(",");
            for (int i=0;i<productsListStrArray.length;i++) {
                if (!displayAd&&productsListStrArray[i].replaceAll("\"", "").equals(adSpecialOffersProduct)) {
                    displayAd = true;
                }
            }
        } catch (Exception e) {

        }

        return displayAd;
    }

    private static boolean isProductInUserList(String productName) {
        boolean productInUserList = false;
        try {
            Set<String> userSpecialOfferList = Preferences.getInstance().getStringSetPreference("limitedOffersPersonal");

            if (userSpecialOfferList != null && userSpecialOfferList.size() > 0) {
                for (String nextProduct : userSpecialOfferList) {
                    if (!productInUserList && nextProduct.equals(productName)) {
                        productInUserList = true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return productInUserList;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void addArticleToLastReadArticles(Article article) {
        try {
            Type arrayOfMapsType = new TypeToken<ArrayList<Article>>() {
            }.getType();

            ArrayList<Article> articlesList = (ArrayList<Article>) Preferences.getInstance().getObjectPreference("lastReadArticlesList", arrayOfMapsType);
            if (articlesList == null) {
                //No list yet
                articlesList = new ArrayList<Article>();
            }

            // An article already in the list is not moved or re-added, so its position keeps the
            // time it was first read.
            for (Article nextArticle : articlesList) {
                if (nextArticle.getId().equals(article.getId())) {
                    return;
                }
            }

            // The list keeps at most LAST_READ_LIST_SIZE entries; the oldest, at index 0, is
            // dropped before the new one is appended.
            if (articlesList.size() >= LAST_READ_LIST_SIZE) {
                articlesList.remove(0);
            }

            articlesList.add(article);

            Preferences.getInstance().removeVal("lastReadArticlesList");
            Preferences.getInstance().setObjectPreference("lastReadArticlesList", articlesList, arrayOfMapsType);

        } catch (Exception e) {

        }
    }

    public static ArrayList<Article> getLastReadArticlesList() {
        Type arrayOfMapsType = new TypeToken<ArrayList<Article>>() {
        }.getType();

        ArrayList<Article> articlesList = (ArrayList<Article>) Preferences.getInstance().getObjectPreference("lastReadArticlesList", arrayOfMapsType);
        if (articlesList == null) {
            //No list yet
            articlesList = new ArrayList<Article>();
        }
        //remove articles with an empty title
        Iterator<Article> it = articlesList.iterator();
        while (it.hasNext()) {
            Article article = it.next();
            // Titles that are null, blank or the text "null" are filtered out, and the list is
            // reversed so the newest article comes first.
            if(article.getTitle()==null||article.getTitle().trim().equalsIgnoreCase("null")||article.getTitle().trim().equalsIgnoreCase("")) {
                it.remove();
            }
        }

        Collections.reverse(articlesList);

        return articlesList;

    }

    public static void firebaseAnalyticsScreen(Activity mActivity, String title, String url) {
        try {

            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(mActivity);
            firebaseAnalyticsInstance.setAnalyticsCollectionEnabled(true);
            firebaseAnalyticsInstance.setUserProperty(FirebaseAnalyticsCustomParams.Param.user_type, MainController.getInstance().getUserType());
            if(Preferences.getInstance().getUserId()!=null) {
                firebaseAnalyticsInstance.setUserId(Preferences.getInstance().getUserId());
            }

            if (url != null && url.contains("https://www.newsapp.example")) {
                url = url.replace("https://www.newsapp.example", "");
            }

            // Values are limited to 100 characters; the URL keeps its last 100 characters, the
            // title its first 100.
            if(url!=null&&url.length()>100) {
                url = url.substring(url.length() - 100);
            }

            if(title!=null&&title.length()>100) {
                title =  title.substring(0, 100);
            }
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, title);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, url!=null ? url : "");
            firebaseAnalyticsInstance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            Log.e("Firebase Analytics", "Exception: " + e.getMessage());
        }
    }

    public static ArrayList<Article> convertHomePageRecommendedArticles(Resources resources, ArrayList<RecommendedArticle> recommendedArticles) {
        ArrayList<Article> articlesList = new ArrayList<>();

        try {
            if (recommendedArticles != null) {
                for (RecommendedArticle nextArticleItem : recommendedArticles) {
                    Article article = new Article();
                    try {
                        article.setId(nextArticleItem.getId());

                        article.setTitle(nextArticleItem.getTitle());
                        // Types 80, 81 and 86 keep their own link; other types are linked to
                        // base_url plus the ID. The canonical link is then always replaced by
                        // getUrl().
                        if (nextArticleItem.getType().equals("80") || nextArticleItem.getType().equals("81") || nextArticleItem.getType().equals("86")) {
                            article.setLink(nextArticleItem.getLink());
                            article.setCanonicalLink(nextArticleItem.getCanonicalLink());
                        } else {
                            article.setLink(resources.getString(R.string.base_url) + "/" + nextArticleItem.getId());
                        }
                        article.setCanonicalLink(nextArticleItem.getUrl());

                        article.setAuthor(nextArticleItem.getAuthor());
                        article.setCost(nextArticleItem.getCost());
                        article.setExclusive(nextArticleItem.getExclusive());
                        article.setOrigin(nextArticleItem.getOrigin());
                        article.setPagePosition(nextArticleItem.getPagePosition());
                        article.setType(nextArticleItem.getType());

                        try {
                            if (nextArticleItem.getTimestamp() != null) {
                                SimpleDateFormat dt = new SimpleDateFormat("dd.MM.yyyy");
                                Calendar cal = Calendar.getInstance();
                                cal.setTimeInMillis(Long.parseLong(nextArticleItem.getTimestamp()));
                                String formatedDate = dt.format(cal.getTime());
                                article.setPublishDate(formatedDate);
                            }
                        } catch (Exception e) {

                        }

                        if (nextArticleItem.getImage() != null) {
                            article.setImage(nextArticleItem.getImage());
                        }

                        articlesList.add(article);

                    } catch (Exception e) {
                        //ignore event if failed to parse single article
                    }


                }
            }
        } catch (Exception e) {

        }

        return articlesList;
    }

    public static boolean isArticleOnReadArticles(String articleId) {
        try {
            Type collectionType = new TypeToken<ArrayList<String>>(){}.getType();
            ArrayList<String> readArticlesList = (ArrayList<String>) Preferences.getInstance().getObjectPreference("readArticlesList", collectionType);

            if (readArticlesList == null) {
                return false;
            }

            if (readArticlesList.contains(articleId)) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static void showAuthorToast(Activity activity, String followText, String authorName) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_author_alerts, (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        ImageView checkImageView = ((ImageView) layout.findViewById(R.id.toast_check_img));
        ImageView markImageView = ((ImageView) layout.findViewById(R.id.toast_mark_icn));

        TextView title = ((TextView) layout.findViewById(R.id.title));
        TextView text = ((TextView) layout.findViewById(R.id.text));

        checkImageView.setVisibility(View.VISIBLE);
        markImageView.setVisibility(View.GONE);

        title.setText(followText);
        text.setText(authorName);

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static void addArticleToReadArticles(String articleId) {
        try {
            Type collectionType = new TypeToken<ArrayList<String>>(){}.getType();
            ArrayList<String> readArticlesList = (ArrayList<String>) Preferences.getInstance().getObjectPreference("readArticlesList", collectionType);
            if (readArticlesList == null) {
                readArticlesList = new ArrayList<>();
            }

            // Read IDs are capped at MAX_READ_ARTICLES_NUMBER with the oldest dropped first.
            // Duplicates are not checked, so repeated reads take extra slots.
            if (readArticlesList.size() >= MAX_READ_ARTICLES_NUMBER) {
                readArticlesList.remove(0);
            }

            readArticlesList.add(articleId);

            Preferences.getInstance().removeVal("readArticlesList");
            Preferences.getInstance().setObjectPreference("readArticlesList", readArticlesList, collectionType);
        } catch (Exception e) {

        }
    }

    public static boolean needToSetTheme(Context context) {
        // true when the applied theme does not match the dark mode setting
        try {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.themeName, typedValue, true);
            // A true result means the theme's themeName attribute disagrees with
            // needToActivateDarkMode, so the caller should apply the theme again.
            if (!needToActivateDarkMode(context) && typedValue.string != null && typedValue.string.equals("dark")) {
                return true;
            } else if (needToActivateDarkMode(context) && typedValue.string != null) {
                if (typedValue.string.equals("regular")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static String getBsIdFromUrl(String articleUrl) {

        try {
            if (articleUrl != null && articleUrl.trim().length() > 0) {

                // lastIndexOf returns -1 when there is no slash, so idIndex is at least 0 and the
                // whole string is used.
                int idIndex = articleUrl.lastIndexOf("/") + 1;
                if(idIndex >=0) {
                    String id = "";
                    if(articleUrl.contains("?")) {
                        id = articleUrl.substring(idIndex, articleUrl.indexOf("?"));
                    } else {
                        id = articleUrl.substring(idIndex);
                    }

                    return id;
                } else {
                    return "";
                }

            } else {
                return "";
            }

        } catch (Exception e) {
            return "";
        }
    }

    public static boolean needToActivateDarkMode(Context context) {
        // Dark mode applies when the setting is on and either the system setting is not followed
        // or the system is in night mode. Both preferences default to true.
        return (Preferences.getInstance().getBooleanPreference("darkMode", true) && !Preferences.getInstance().getBooleanPreference("darkModeFromSystem", true))
                || ((Preferences.getInstance().getBooleanPreference("darkMode", true) && isSystemDarkMode(context)));
    }

    public static boolean isSystemDarkMode(Context context) {
        boolean isDarkMode = false;
        try {
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                /// Night mode is active, we're using dark theme
                isDarkMode = true;
            }

        } catch (Exception e) {

        }
        return isDarkMode;
    }

    public static void openInnerBrowser(Context context, String url) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // outWidth and outHeight are fields decodeResource writes to; setting them does not
            // change the decoded size.
            options.outWidth = 24;   // in pixels
            options.outHeight = 24;  // in pixels
            Bitmap closeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.close_green, options);

            builder.setCloseButtonIcon(closeImage);
            builder.addDefaultShareMenuItem();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {

        }
    }

    public static boolean needSpecialOfferStart() {
        boolean needStart = false;
        try {
            String purchaseSpecailOfferOn = Preferences.getInstance().getStringPreference("purchaseSpecailOfferOn", "false");
            if (purchaseSpecailOfferOn.equalsIgnoreCase("true")) {
                //make sure special offer is not already running
                long specialOfferStartedMs = Preferences.getInstance().getLongPreference("specialOfferStartedMs", 0);
                if (specialOfferStartedMs > 0) {
                    return needStart;
                }

                int purchaseSpecailOfferClicksNum = Preferences.getInstance().getIntPreference("purchaseSpecailOfferClicksNum", 0);

                if (purchaseSpecailOfferClicksNum == 0) {
                    //no clicks num
                    return needStart;
                }

                int purchaseClickCounter = Preferences.getInstance().getIntPreference("purchaseClickCounter", 0);

                int counterLastTimePopupOnScreen = Preferences.getInstance().getIntPreference("specialOfferLastCounterStarted", 0);
                // The offer can start at most once per counter value; equality with the counter
                // saved when the offer last started blocks a repeat until another click is
                // counted.
                if(counterLastTimePopupOnScreen == purchaseClickCounter) {
                    return needStart;
                }

                // With a click threshold of 3, the offer starts on clicks 3, 6, 9 and so on. A
                // zero threshold returned earlier, which keeps the modulo from dividing by zero.
                if (purchaseClickCounter > 0 && purchaseClickCounter % purchaseSpecailOfferClicksNum == 0) {
                    //show special offer
                    needStart = true;
                }
            }
        } catch (Exception e) {

        }
        return needStart;
    }

    public static boolean isInSpecialOfferPeriod() {
        String purchaseSpecailOfferOn = Preferences.getInstance().getStringPreference("purchaseSpecailOfferOn","false");
        if(purchaseSpecailOfferOn.equalsIgnoreCase("true")) {
            long specialOfferStartedMs = Preferences.getInstance().getLongPreference("specialOfferStartedMs", 0);
            if(specialOfferStartedMs>0) {
                long specialOfferTimeMinutes = Preferences.getInstance().getLongPreference("purchaseSpecailOfferTimeMinutes", 0);
                // The stored duration is in minutes; 30 minutes becomes 1,800,000 ms.
                long specialOfferTimeMs = specialOfferTimeMinutes*60000;
                Date specialOfferEndTime = new Date(specialOfferStartedMs+specialOfferTimeMs);
                Date now = new Date();
                if(now.before(specialOfferEndTime)) {
                    return true;
                }

                // Once the period has passed, the start time is reset to 0, so
                // needSpecialOfferStart can begin a new cycle.
                Preferences.getInstance().setLongPreference("specialOfferStartedMs", 0);
            }

        }

        return false;
    }

    public static void checkSpecialOfferPopupToShow(Activity activity, String specialOfferPageNameShow) {
        try {
            if(!Preferences.getInstance().isPayer()) {
                if(Preferences.getInstance().getBooleanPreference("showSpecialOfferFromReturn",false)) {
                    if(!Preferences.getInstance().getBooleanPreference("limitedOfferAlreadyReg",false) &&
                            Preferences.getInstance().getStringPreference("purchaseSpecailOfferOn","false").equalsIgnoreCase("true")) {
                        boolean needToNeedSpecialOfferStart = needSpecialOfferStart();
                        if(needToNeedSpecialOfferStart||isInSpecialOfferPeriod()) {
                            if(needToNeedSpecialOfferStart) {
                                Preferences.getInstance().setLongPreference("specialOfferStartedMs",  new Date().getTime());
                                Preferences.getInstance().setIntPreference("specialOfferLastCounterStarted", Preferences.getInstance().getIntPreference("purchaseClickCounter", 0));
                            }
                            showSpecialOffer(activity, false, false, specialOfferPageNameShow);
                        }

                    }
                } else {
                    Preferences.getInstance().setBooleanPreference("showSpecialOfferFromReturn", false);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void showSpecialOffer(Activity activity, boolean isArticle, boolean fromredirectToSubpoFragment, String specialOfferPageNameShow) {
        // The activity opens 800 ms later and is launched even if it has finished by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent startIntent = new Intent(activity, SpecialOfferActivity.class);
                startIntent.putExtra("isArticle", isArticle);
                startIntent.putExtra("pageType", specialOfferPageNameShow);
                startIntent.putExtra("fromRedirectToPurchasePage",fromredirectToSubpoFragment);
                activity.startActivity(startIntent);
                activity.overridePendingTransition(R.anim.fade_in, 0);
            }
        }, 800);

    }

    public static void sendTeaserBiImpression(Context context, String bsPageUrl, Article article, String pageType, int position, String moduleName){
        try {
            int pagePosition;
            //recommendation items use their position in the module
            if(article.getOrigin()!=null) {
                // Recommendation items report their 1-based position in the module instead of the
                // article's page position.
                pagePosition = position + 1;
            } else {
                // A blank page position yields null, and unboxing that null into the int throws.
                // The catch below then skips the impression.
                pagePosition = article.getPagePosition()!=null && !article.getPagePosition().trim().equals("") ?
                        Integer.parseInt(article.getPagePosition()) : null;
            }

            AnalyticsHub.getInstance().impression(null, null, article.getId(),
                    article.getType(), null, null, null, null,
                    article.getWrapperPosition()!=null && !article.getWrapperPosition().trim().equals("") ?
                            Integer.parseInt(article.getWrapperPosition()) : null,
                    moduleName, null,
                    pagePosition,
                    pageType, bsPageUrl,
                    null, null, article.getTeaserId(), null,
                    getRecType(article.getOrigin()));

        } catch (Exception e) {

        }
    }

    public static void setReadingListIds(Context context) {

        try {
            String url = "";

            if (isBrightspot()) {
                url = getHomePageUrl(context.getResources(), false) + context.getString(R.string.reading_list_ids_bs_url);
            } else {
                url = context.getString(R.string.reading_list_ids_url);
            }
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response != null) {
                                    ArrayList<String> readingListIds = JSONParserUtil.getIdsList(response, "readingListIds");
                                    // An empty result still replaces the stored IDs, so
                                    // reading-list marks are cleared.
                                    if (readingListIds.size() == 0) {
                                        //push empty list
                                        MainController.getInstance().setReadingListIds(new ArrayList<String>());
                                    } else {
                                        MainController.getInstance().setReadingListIds(readingListIds);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    String value = Utils.getSsoTokenCookie();
                    String deviceId = Utils.getAndroidId(context);
                    if (Preferences.getInstance().isLoggedIn() && !StringUtils.isEmpty(value)) {
                        headers.put("Cookie", "sso_token=" + value + ";anonymousId=" + deviceId);
                    } else {
                        headers.put("Cookie", "anonymousId=" + deviceId);
                    }
                    return headers;
                }
            };

            MainController.getInstance().mRequestQueue.add(jsObjRequest);
        } catch (Exception e) {

        }
    }

    public static String getRecType(String recOriginText) {
        String recType = null;
        try {
            if(recOriginText!=null&&!recOriginText.trim().equals("")) {
                if(recOriginText.equalsIgnoreCase("similarArticle")) {
                    recType = "Similar Article";
                } else if(recOriginText.equalsIgnoreCase("editors")) {
                    recType = "Editors Pick";
                } else if(recOriginText.equalsIgnoreCase("userHistory")) {
                    recType = "User History";
                }
            }
        } catch (Exception e) {

        }

        return recType;
    }

    public static boolean isOn24HoursGrace() {

        try {
            long userOnboardingTime = Preferences.getInstance().getLongPreference("twentyFourHoursGraceStart", 0);
            if(userOnboardingTime>0) {
                // 1000*60*60*24 = 86,400,000 ms, which fits in an int, so the multiplication does
                // not overflow.
                long tirialLengthMs = 1000*60*60*24;
                Date tirialEndDate = new Date(userOnboardingTime+tirialLengthMs);
                Date now = new Date();
                if(now.before(tirialEndDate)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static int getOnboardingLevel() {

        int onboardingLevel = Preferences.getInstance().getIntPreference("onboardingLevel", ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED);

        // Buyers, users already past the trial, and users who have seen the trial-ended screen are
        // always given the terminal level, so they never see onboarding screens again.
        if(Preferences.getInstance().hasProduct()||onboardingLevel>=ONBOARDING_LEVEL_TRIAL_AFTER_ENDED||Preferences.getInstance().getBooleanPreference("onboardingEndedShown", false)
        ||Preferences.getInstance().getBooleanPreference("wasAlreadySubscribed", false)) {
            //purchased product OR onboarding after trial ended screen was shown we do not need to show screens anymore
            return ONBOARDING_LEVEL_TRIAL_AFTER_ENDED;
        }

        // Until the onboarding record has been read from the Firebase database, no onboarding
        // screen is shown.
        if (!Preferences.getInstance().getBooleanPreference("firebaseDbOnBRead")) {
            return ONBOARDING_LEVEL_TRIAL_AFTER_ENDED;
        }

        if(onboardingLevel==ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED) {
            return ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED;
        }
        long userOnboardingTime = Preferences.getInstance().getLongPreference("onboardingStartTimeMs", 0);
        long tirialLengthMs = Preferences.getInstance().getLongPreference("onboardingPeriodTimeMs", 0);
        long oneDayMilisec = 1000*60*60*24;
        Date tirialEndDate = new Date(userOnboardingTime+tirialLengthMs);
        // The last 24 hours of the trial report TRIAL_BEFORE_ENDED only until the reminder has
        // been marked shown; after that they report TRIAL_STARTED.
        if(isOnTrial()) {
            Date tirialOneDayBeforeEnd = new Date(tirialEndDate.getTime() - oneDayMilisec);

            Date now = new Date();

            if(now.before(tirialEndDate)&&now.after(tirialOneDayBeforeEnd)) {
                if (!Preferences.getInstance().getBooleanPreference("onboardingReminderShown", false)) {
                    return ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED;
                }
            }
            return ONBOARDING_LEVEL_TRIAL_STARTED;
        } else {
            // After the trial ends there is a grace window. With 5 days, a trial ending at T shows
            // the ended screen until T + 5 days and switches to the terminal level after that.
            Date trialPayEndDate = new Date(userOnboardingTime+tirialLengthMs+(oneDayMilisec*ONBOARDING_NUM_OF_DAYS_AFTER_TRIAL_ENDED_SHOW_SCREEN));
            Date now = new Date();
            if(now.after(trialPayEndDate)) {
                Preferences.getInstance().setIntPreference("onboardingLevel",ONBOARDING_LEVEL_TRIAL_AFTER_ENDED);
                return ONBOARDING_LEVEL_TRIAL_AFTER_ENDED;
            }
            else {
                // Only users who had actually entered the trial are moved to TRIAL_ENDED; a level
                // already at the terminal value stays there.
                if(onboardingLevel>ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED&&onboardingLevel<ONBOARDING_LEVEL_TRIAL_AFTER_ENDED) {
                    //trial ended
                    Preferences.getInstance().setIntPreference("onboardingLevel", ONBOARDING_LEVEL_TRIAL_ENDED);
                    return ONBOARDING_LEVEL_TRIAL_ENDED;
                }
            }
        }
        return ONBOARDING_LEVEL_TRIAL_AFTER_ENDED;
    }

    public static long getOnboardingDaysLeft() {
        if(isOnTrial()) {
            try {
                long userOnboardingTime = Preferences.getInstance().getLongPreference("onboardingStartTimeMs", 0);
                long tirialLengthMs = Preferences.getInstance().getLongPreference("onboardingPeriodTimeMs", 0);
                Date tirialEndDate = new Date(userOnboardingTime+tirialLengthMs);
                Date now = new Date();

                long timeDiffence = tirialEndDate.getTime() - now.getTime();
                // The day count is rounded up by adding one to the truncated value, so 30 hours
                // left shows 2 days and 5 hours left shows 1 day.
                long diffDays = TimeUnit.DAYS.convert(timeDiffence, TimeUnit.MILLISECONDS) + 1;

                if(diffDays>0) {
                    return diffDays;
                }
            } catch (Exception e) {

            }
        }

        return 0;
    }

    public static boolean isOnTrial() {
        if(Preferences.getInstance().getBooleanPreference("wasAlreadySubscribed", false)) {
            return false;
        }
        long userOnboardingTime = Preferences.getInstance().getLongPreference("onboardingStartTimeMs", 0);
        long tirialLengthMs = Preferences.getInstance().getLongPreference("onboardingPeriodTimeMs", 0);
        // A zero start time or zero length means no trial was recorded, which counts as not in the
        // trial.
        if(tirialLengthMs!=0&&userOnboardingTime!=0) {
            Date tirialEndDate = new Date(userOnboardingTime + tirialLengthMs);
            Date now = new Date();
            if (tirialEndDate.after(now)) {
                return true;
            }
        }
        return false;
    }

    public static boolean showPopupUserType(String userType) {
        if(userType==null||userType.trim().equals("")) {
            return true;
        }
        try {
            if(userType.trim().equalsIgnoreCase("all")) {
                return true;
            }

            if(userType.trim().equalsIgnoreCase("paying")&&
                    (Preferences.getInstance().isLoggedIn()&&Preferences.getInstance().hasProduct()||
                    Preferences.getInstance().isGoogleBuyer())) {
                return true;
            }

            // Any value other than all, paying or nonPaying returns false here; only a blank value
            // or an exception returns true.
            return userType.trim().equalsIgnoreCase("nonPaying")&&
                    (!Preferences.getInstance().isLoggedIn()||!Preferences.getInstance().hasProduct())&&
                    !Preferences.getInstance().isGoogleBuyer();
        } catch (Exception e) {

        }

        return true;
    }

    public static boolean toShowPopup(Popup popup) {
        // A null or zero hide-if-used value means there is no cooldown.
        if(popup.getHideIfUsed()==null||popup.getHideIfUsed()==0) {
            //no hide if used - always show
            return true;
        }
        //check that the hide-if-used minutes have passed since last use
        int hideIfUsed = popup.getHideIfUsed();
        long lastTimeUse = 0L;
        // Popup names are lower-cased before matching. A name not listed here keeps lastTimeUse at
        // 0, so that popup is always shown.
        switch (popup.getName().toLowerCase()) {
            case "menubutton":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastMenuButtonClickedDate",0);
                break;
            case "share":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastTeaserLongClickedDate",0);
                break;
            case "mostpopular":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastMostPopularVisitedDate",0);
                break;
            case "binge":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastBingeVisitedDate",0);
                break;
            case "myhaaretz":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastMyObradexVisitedDate",0);
                break;
            case "savearticle":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastArticleSavedDate",0);
                break;
            case "writeralert":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastWriterAlertClickedDate",0);
                break;
            case "finance":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastFinanceVisitedDate",0);
                break;
            case "swipe":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastSwipedDate",0);
                break;
            case "gift":
                lastTimeUse = Preferences.getInstance().getLongPreference("lastGiftClickedDate",0);
                break;
        }

        if(lastTimeUse==0) {
            //never use
            return true;
        } else {
            // hideIfUsed is in minutes. A popup with 60 stays hidden until one hour after the last
            // recorded use.
            Date usedDate = new Date(lastTimeUse + (hideIfUsed * 60000));
            Date now = new Date();
            if(now.after(usedDate)) {
                return true;
            } else {
                return false;
            }
        }
    }

    private static void sendPopupBiAction(Context context, Popup popup, String pageType) {
        try {
            if (popup.getBiData() != null) {
                JSONObject biJson = new JSONObject(popup.getBiData().getBidataJson());
                JSONObject action1 = new JSONObject(popup.getBiData().getBidataAction1Json());
                // Only action_id is copied from the action JSON.
                if(action1.has("action_id")) {
                    biJson.put("action_id", action1.get("action_id"));
                }
                AnalyticsHub.getInstance().actionJson(biJson.toString(), null, pageType, null);
            }

        } catch (Exception e) {

        }
    }

    public static void sendPopupBiAction(Popup popup) {
        try {
            if (popup.getBiData() != null) {
                JSONObject biJson = new JSONObject(popup.getBiData().getBidataJson());
                JSONObject action1 = new JSONObject(popup.getBiData().getBidataAction1Json());
                if(action1.has("action_id")) {
                    biJson.put("action_id", action1.get("action_id"));
                }

                AnalyticsHub.getInstance().actionJson(biJson.toString(), null, popup.getPageType(), null);
            }

        } catch (Exception e) {

        }
    }

    public static void handleHideBannerPopup(Activity activity, Popup popup) {
        Intent belowBannerPopupIntent = new Intent(activity, OnboardingScreenActivity.class);
        belowBannerPopupIntent.putExtra("level", Utils.ONBOARDING_LEVEL_ON_TRIAL_AD);
        belowBannerPopupIntent.putExtra("outerTitle", popup.getTitleBold());
        belowBannerPopupIntent.putExtra("outerText", popup.getText());

        activity.startActivity(belowBannerPopupIntent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    public static void checkGiftArticleToken(OpenArticleFragment fragment, String giftToken, String articleId) {

        try {
            String url = String.format(fragment.getString(R.string.check_gift_token_url), giftToken, articleId, Utils.getAndroidId(fragment.requireContext()));

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The gift is marked valid only on status "valid"; any other
                                // status, and any error, leaves the fragment unchanged.
                                if(response!=null && response.has("status") && response.getString("status").equalsIgnoreCase("valid")) {
                                    fragment.setValidGift(true);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // Adding request to request queue
            MainController.getInstance().mRequestQueue.add(jsObjRequest);
        } catch (Exception e) {

        }
    }

    public static void callLogoutService(Context context, String ssoId, String anonymousId) {
        try {
            String url = String.format(context.getString(R.string.logout_url_new_service), ssoId, anonymousId);

            StringRequest stringReq = new StringRequest(0, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.i("Logout", "after calling : " + response);
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("Logout", "onErrorResponse : " + error.toString());

                        }

                    });

            MainController.getInstance().mRequestQueue.add(stringReq);
        } catch (Exception e) {

        }
    }

    public static String getDomain(Resources resources) {
        try {
            if(isBrightspot()) {
                String bsUrl = Utils.getBrightspotUrl(resources, false);
                if(bsUrl!=null&&!bsUrl.trim().equals("")) {
                    return bsUrl;
                }
            }

        } catch (Exception e) {

        }

        return "https://www.newsapp.example";
    }

    public static String getHomePageUrl(Resources resources, boolean addMobileAppParam) {

        try {
            if(isBrightspot()) {
                String bsUrl = Utils.getBrightspotUrl(resources, addMobileAppParam);
                if(bsUrl!=null&&!bsUrl.trim().equals("")) {
                    return bsUrl;
                }

                return "https://www.newsapp.example";
            }

        } catch (Exception e) {

        }
        return resources.getString(R.string.homepage_url);
    }

    public static String getBrightspotUrl(Resources resources, boolean addMobileAppParam) {

        String baseUrl = "";
        if(Utils.isStageMode()) {

            // A stage URL stored in preferences overrides the built-in stage URL.
            baseUrl = Preferences.getInstance().getStringPreference("stageModeUrl", resources.getString(R.string.site_url_stage));
        } else {
            baseUrl = resources.getString(R.string.site_url);
        }

        if(addMobileAppParam) {
            baseUrl +="/" + getMobileUrlParam();
        }

        return baseUrl;
    }

    public static String getIdFromUrl(String articleUrl) {

        try {
            if (articleUrl != null && articleUrl.trim().length() > 0) {

                int idIndex = -1;
                // Only URLs containing "ty-article" produce an ID; all others return an empty
                // string.
                if(articleUrl.contains("ty-article")) {
                    idIndex = articleUrl.lastIndexOf("/") + 1;
                }
                if(idIndex >=0) {
                    String brightSpotId = "";
                    if(articleUrl.contains("?")) {
                        brightSpotId = articleUrl.substring(idIndex, articleUrl.indexOf("?"));

                    } else {
                        brightSpotId = articleUrl.substring(idIndex);
                    }
                    return brightSpotId;
                } else {
                    return "";
                }
            } else {
                return "";
            }

        } catch (Exception e) {
            return "";
        }
    }

    public static String getMobileUrlParam() {
        if(isBrightspot()) {
            return "?_app=true";
        } else {
            return "mobileApp";
        }
    }

    public static boolean isBrightspot() {
        return true;
    }

    public static boolean isDynamicBi() {
        return true;
    }

    public static String getAndroidId(Context context) {
        String deviceId = "";
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return deviceId;
    }

    public static boolean isUpdateReadingHistory() {
        String updatehr = Preferences.getInstance().getStringPreference("updateReadingHistory");
        if (updatehr != null && updatehr.trim().equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }

    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(context.getString(R.string.data_loader_title_general));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);

        try {
            int progressDialogTitleColorInt = context.getResources().getColor(R.color.input_title_focus);
            // The title and divider are looked up by platform IDs; if they are missing, the catch
            // keeps the default styling.
            int alertTitle = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView alertTitleTextView = progressDialog.getWindow().getDecorView().findViewById(alertTitle);
            alertTitleTextView.setTextColor(progressDialogTitleColorInt);
            int titleDividerId = context.getResources().getIdentifier("titleDivider", "id", "android");
            View titleDivider = progressDialog.getWindow().getDecorView().findViewById(titleDividerId);
            titleDivider.setBackgroundColor(progressDialogTitleColorInt);
        } catch (Exception e) {

        }

        return progressDialog;
    }

    public static void addCookie(Context context){

        CookieSyncManager.createInstance(context);

        //Removing all the cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.setAcceptCookie(true);

        // All cookies are cleared first, then the product, anonymous ID, stored session cookies
        // and role cookies are written, and flush persists them.
        if (Preferences.getInstance().isGoogleBuyer()||(Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())) {
            cookieManager.setCookie("https://www.newsapp.example", "userProducts=" + getProductsArray() + "; Domain=.newsapp.example");
        }

        cookieManager.setCookie("https://www.newsapp.example", "anonymousId=" + getAndroidId(context) + "; Domain=.newsapp.example");

        ArrayList<String> cookiesList = Preferences.getInstance().getCookies();
        if (cookiesList != null) {
            try {
                for (String nextCookie : cookiesList) {
                    try {
                        cookieManager.setCookie("https://www.newsapp.example", nextCookie);

                    } catch (Exception ex) {

                    }
                }
            } catch (Exception e) {

            }
        }

        if(Preferences.getInstance().getBooleanPreference("agentsAccess", false)) {
            cookieManager.setCookie("https://www.newsapp.example", "user=agents; Domain=.newsapp.example");
        }

        if(Preferences.getInstance().getStringPreference("consultantsAccess", "false").equals("true")) {
            cookieManager.setCookie("https://www.newsapp.example", "user=advisor; Domain=.newsapp.example");
        }


        cookieManager.flush();
    }

    private static String getProductsArray() {
        HashSet<String> userProductsList = Preferences.getInstance().getProducts();
        if (userProductsList != null && userProductsList.size() > 0) {
            JSONObject productJson = new JSONObject();
            JSONArray productsArray = new JSONArray();

            try {
                for (String nextProduct : userProductsList) {
                    try {
                        JSONObject nextProductJson = new JSONObject();
                        // Product entries that are not numeric are skipped.
                        nextProductJson.put("prodNum", Integer.parseInt(nextProduct));
                        nextProductJson.put("trial", false);
                        productsArray.put(nextProductJson);
                    } catch (Exception e) {
                        //ignore failed one
                    }
                }

                productJson.put("products", productsArray);
            } catch (Exception e) {

            }

            return productJson.toString();
        }

        // With no products an empty string is returned; the caller only asks when the user has a
        // product.
        return "";
    }

    public static ArrayList<NavigationItem> getNavList(NavigationItem navigationItem) {
        ArrayList<NavigationItem> navigationItemLists = new ArrayList<>();

        if (navigationItem.getSubItems() != null && navigationItem.getSubItems().size() > 0) {
            navigationItemLists.add(navigationItem);
            for (NavigationItem nextSubItem : navigationItem.getSubItems()) {
                // Subitems with a type or an absolute http URL are left out of the returned list.
                if (nextSubItem.getType() != null || (nextSubItem.getUrl() != null && nextSubItem.getUrl().contains("http"))) {
                    continue;
                }
                navigationItemLists.add(nextSubItem);
            }
        } else if (navigationItem.getParentItem() != null) {
            navigationItemLists.add(navigationItem.getParentItem());
            for (NavigationItem nextSubItem : navigationItem.getParentItem().getSubItems()) {
                if (nextSubItem.getType() != null || (nextSubItem.getUrl() != null && nextSubItem.getUrl().contains("http"))) {
                    continue;
                }
                navigationItemLists.add(nextSubItem);
            }
        } else {
            navigationItemLists.add(navigationItem);
        }

        return navigationItemLists;
    }

    public static boolean isStageMode() {
        return Preferences.getInstance().getBooleanPreference("stageModeOn", false);
    }

    public static boolean isDebugMode() {
        return Preferences.getInstance().getBooleanPreference("debugModeOn", false);
    }

    public static BiData getBiDataFromJson(Context context, JSONObject jsonObject , String jsonFieldName) {
        BiData biData = new BiData();
        String biFieldName = jsonFieldName!=null ? jsonFieldName : context.getString(R.string.firebase_bi_data);
        try {
            if (jsonObject.has(biFieldName)) {
                biData.setBidataJson(jsonObject.getString(biFieldName));
            }

            if (jsonObject.has("BI_action_1")) {
                biData.setBidataAction1Json(jsonObject.getString("BI_action_1"));
            }

            if (jsonObject.has("BI_action_2")) {
                biData.setBidataAction2Json(jsonObject.getString("BI_action_2"));
            }

            if (jsonObject.has("BI_action_1a")) {
                biData.setBidataAction1aJson(jsonObject.getString("BI_action_1a"));
            }

            if (jsonObject.has("BI_action_2a")) {
                biData.setBidataAction2aJson(jsonObject.getString("BI_action_2a"));
            }

        } catch (Exception e) {

        }

        return biData;
    }

    public static void sendDynamicBiAction(String biFirstPatrString, String biAction1String,
                                           String pageType, String articleUrl, String articleId, boolean isImpression) {
        try {
            JSONObject biJson = new JSONObject(biFirstPatrString);
            JSONObject biActionJson = biAction1String == null ? null : new JSONObject(biAction1String);

            if(biActionJson!=null) {
                // Keys from the action JSON overwrite keys of the same name in the base JSON.
                for (Iterator iterator = biActionJson.keys(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    biJson.put(key, biActionJson.get(key));
                }
            }

            if(articleId!=null) {
                biJson.put("next_article_id", articleId);
            }
            if(isImpression) {
                AnalyticsHub.getInstance().impressionJson(biJson.toString(), articleUrl, pageType, null);
            } else {
                AnalyticsHub.getInstance().actionJson(biJson.toString(), articleUrl, pageType, null);
            }

        } catch (Exception e) {

        }
    }

    public static void vibrate(Context context) {
        try {
            if(Preferences.getInstance().getBooleanPreference("haptic", true)) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Haptics run only on API 26 and later; older devices do not vibrate.
                        vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    public static void urlShare(Context context, String title, String url, String cid) {

        try {
            String textBeforeShare = "";
            String prefShareArticleText = Preferences.getInstance().getStringPreference("shareArticleText");
            if (prefShareArticleText != null && !prefShareArticleText.isEmpty()) {
                textBeforeShare = prefShareArticleText;
            }

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            if(title!=null){
                share.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            // An existing query string is continued with '&'. A liveblog cid picks the liveblog
            // postfix and adds #cid as a fragment.
            share.putExtra(Intent.EXTRA_TEXT, textBeforeShare + "\n" + title + "\n\n" + url + (url.contains("?") ? "&" : "?") + context.getString(cid != null ? R.string.native_share_liveblog_postfix : R.string.native_share_postfix) + (cid != null ? "#" + cid : ""));

            context.startActivity(Intent.createChooser(share,
                    context.getString(R.string.article_share_title)));
        } catch (Exception e) {

        }
    }

    public static ArrayList<Article> setFullSectionArticlesList(ArrayList<ArticlesList> listOfSectionArticlesList) {
        ArrayList<Article> articlesList = new ArrayList<>();
        try {
            articlesList = new ArrayList<>();

            for (ArticlesList nextArticlesList : listOfSectionArticlesList) {
                articlesList.addAll(nextArticlesList.getArticles());
            }
            Iterator<Article> it = articlesList.iterator();
            while (it.hasNext()) {
                Article article = it.next();
                String type = article.getType();
                // Null types and types 41, 50, 95, 96 and 97 are removed, along with anything
                // DataUtil says not to show.
                if(type == null ||
                        type.equals("41") || type.equals("50") || type.equals("95") || type.equals("96") || type.equals("97") ||
                        !DataUtil.Companion.showArticle(article)) {
                    it.remove();
                }
            }
        } catch (Exception e) {

        }


        return articlesList;
    }

    /**
     * Unknown size IDs fall back to 100%. A null ID throws NullPointerException from the switch.
     */
    public static int getTextZoomPercent(String textSizeId) {
        int percent = 100;
        switch (textSizeId) {
            case "14":
                percent = 60;
                break;
            case "16":
                percent = 80;
                break;
            case "18":
                percent = 100;
                break;
            case "20":
                percent = 120;
                break;
            case "24":
                percent = 150;
                break;
        }

        return percent;
    }

    /**
     * A non-null user ID returns the stored type, defaulting to an empty string; otherwise Play
     * buyers get "App Store" and everyone else null.
     */
    public static String getUserType(String userId) {
        if (userId != null) {
            return Preferences.getInstance().getStringPreference("userType", "");
        } else if (Preferences.getInstance().isGoogleBuyer()) {
            return "App Store";
        } else {
            return null;
        }

    }

    public static String getSsoTokenCookie() {

        try {
            JSONObject ssoTokenJson = new JSONObject();
            ssoTokenJson.put("userId", Preferences.getInstance().getUserId());
            ssoTokenJson.put("userMail", Preferences.getInstance().getEmail());
            ssoTokenJson.put("ticketId", Preferences.getInstance().getStringPreference("ticket", ""));
            ssoTokenJson.put("firstName", Preferences.getInstance().getFirstName());
            ssoTokenJson.put("lastName", Preferences.getInstance().getLastName());
            ssoTokenJson.put("antiAbuseToken", Preferences.getInstance().getStringPreference("antiAbuseToken", ""));
            ssoTokenJson.put("emailValidity", "valid");
            ssoTokenJson.put("userType", Preferences.getInstance().isPayer() ? "paying" : "registered");

            // Base64.DEFAULT inserts line breaks, which would break the cookie header, so they are
            // removed.
            return Base64.encodeToString(ssoTokenJson.toString().getBytes(), Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {

        }

        return "";
    }

    /**
     * Like the 24 hours grace: a resubscription paid for (updateResubscribePayedTimer) counts for
     * one day from the time stored under ResubscribePayedTimerStart, until the user's products
     * catch up.
     */
    public static boolean isInOnWebPurchasedTime() {
        long purchaseTime = Preferences.getInstance().getLongPreference(Preferences.ResubscribePayedTimerStart, 0);
        return Preferences.getInstance().getBooleanPreference(Preferences.ResubscribePayed, false)
                && new Date().before(new Date(purchaseTime + 1000L * 60 * 60 * 24));
    }

    public static void updateResubscribePayedTimer() {
        try {
            Preferences.getInstance().setLongPreference("resubscribePostExpiryCountdownStart", 0);
            Preferences.getInstance().setBooleanPreference("ResubscribePayed", true);
            long startTimeMilisecond = System.currentTimeMillis();
            Preferences.getInstance().setLongPreference("ResubscribePayedTimerStart", startTimeMilisecond);

        } catch (Exception e) {

        }

    }

    /**
     * The range is stored under rangeKey as "from-to" trial days (e.g. "2-4"); the user's trial day
     * counts from onboardingStartTimeMs, day 1 being the first. No range or no trial gives false.
     */
    public static boolean isOnBoardingInRange(String rangeKey) {
        try {
            String range = Preferences.getInstance().getStringPreference(rangeKey, "");
            if (!isOnTrial() || range == null || !range.contains("-")) {
                return false;
            }
            String[] fromTo = range.split("-");
            long userOnboardingTime = Preferences.getInstance().getLongPreference("onboardingStartTimeMs", 0);
            long trialDay = TimeUnit.DAYS.convert(new Date().getTime() - userOnboardingTime, TimeUnit.MILLISECONDS) + 1;
            return trialDay >= Long.parseLong(fromTo[0].trim()) && trialDay <= Long.parseLong(fromTo[1].trim());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A tab's badge shows until the tab is pressed (updateTabPress stores the time under key);
     * it shows again from the next day on.
     */
    public static boolean showBadge(String key) {
        long pressTime = Preferences.getInstance().getLongPreference(key, 0);
        if (pressTime == 0) {
            return true;
        }
        Calendar pressed = Calendar.getInstance();
        pressed.setTimeInMillis(pressTime);
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) != pressed.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != pressed.get(Calendar.DAY_OF_YEAR);
    }

    public static int getInt(Context context, String key) {
        return Preferences.getInstance().getIntPreference(key, 0);
    }

    public static void fireHapticFeedback(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tapping anywhere outside the text fields of layout takes the focus off them and hides the
     * keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupEditTextFocus(final Activity activity, View layout) {
        if (!(layout instanceof EditText)) {
            layout.setOnTouchListener((v, event) -> {
                View focused = activity.getCurrentFocus();
                if (focused instanceof EditText) {
                    focused.clearFocus();
                }
                hideKeyboard(activity);
                return false;
            });
        }
        if (layout instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
                setupEditTextFocus(activity, ((ViewGroup) layout).getChildAt(i));
            }
        }
    }

    /** The dialogs' custom title: the alert_title layout with the text in its title view. */
    public static View getAlertDialogCustomTitleView(Context context, String title) {
        View customTitle = LayoutInflater.from(context).inflate(R.layout.alert_title, null);
        TextView titleView = customTitle.findViewById(R.id.title);
        titleView.setText(title);
        return customTitle;
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /** 90 gives "1:30". */
    public static String minutesToHoursFormat(int minutes) {
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    /** The article ids joined with commas, blank ids left out. */
    public static String getArticlesIdsStr(ArrayList<Article> articles) {
        StringBuilder ids = new StringBuilder();
        if (articles != null) {
            for (Article article : articles) {
                if (article.getId() != null && !article.getId().trim().equals("")) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(article.getId());
                }
            }
        }
        return ids.toString();
    }

    /** Keeps, per game link, the day it was last opened. */
    public static void updateGameInGamesDatesMap(String gameLink) {
        if (gameLink == null) {
            return;
        }
        Type type = new TypeToken<HashMap<String, Long>>() {}.getType();
        HashMap<String, Long> gamesDates = (HashMap<String, Long>) Preferences.getInstance().getObjectPreference(Preferences.gamesDatesMap, type);
        if (gamesDates == null) {
            gamesDates = new HashMap<>();
        }
        gamesDates.put(gameLink, new Date().getTime());
        Preferences.getInstance().setObjectPreference(Preferences.gamesDatesMap, gamesDates, type);
    }

    /** The body of the send-confirmation-email service for a mail address alone. */
    public static JSONObject getEmailConfirmationJson(String email) {
        return getEmailPhoneConfirmationJson(email, null);
    }

    /**
     * The body of the send-confirmation-email service, as RequestPhoneConfirmationAction builds it:
     * the mail and phone, and the template's parameters in Base64.
     */
    public static JSONObject getEmailPhoneConfirmationJson(String email, String phone) {
        JSONObject body = new JSONObject();
        try {
            JSONObject confirmationParams = new JSONObject();
            confirmationParams.put("email", email);
            JSONObject params = new JSONObject();
            params.put("email", email);
            if (phone != null) {
                confirmationParams.put("phone", phone);
                params.put("phone", phone);
                params.put("prefix", "");
            }
            String paramsString = "params=" + URLEncoder.encode(Base64.encodeToString(params.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "UTF-8")
                    + "&type=" + (phone != null ? "phoneEmailConnect" : "emailValidation") + "&appValidation=success";
            JSONObject templateParams = new JSONObject();
            templateParams.put("paramsString", paramsString);
            templateParams.put("url", "https://login.newsdesk.example");
            templateParams.put("userName", email);
            if (phone != null) {
                templateParams.put("userMobile", phone);
            }
            body.put("confirmationParams", confirmationParams);
            body.put("confirmationType", phone != null ? "HTZ_PHONE_VALIDATION" : "HTZ_EMAIL_VALIDATION");
            body.put("templateParams", templateParams);
        } catch (Exception e) {

        }
        return body;
    }

    /** A failed SSO request is reported to BI with the feature and campaign of the request. */
    public static void sendErrorBiAction(String feature, String featureType, String campaignName, String error) {
        try {
            AnalyticsHub.getInstance().action(null, null, null, error, null, null, null, null, null, campaignName,
                    feature, featureType, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        } catch (Exception e) {

        }
    }

    public static void sendNumericAnalyticsEvent(Context context, String category, String action, String label, long value) {
        try {
            Tracker mTracker = GoogleAnalytics.getInstance(context)
                    .newTracker(context.getString(R.string.analytics_code));
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());
        } catch (Exception e) {

        }
    }

    /**
     * The section's lists as one list of items: each list after the first opens with a header
     * item (the first too when skipFirstHeader is false), two combinable teasers (types 13/14, or
     * 19 of subtype 3) become one item, weekend sections get five slots, agent-only teasers show
     * only to agents and purchase elements hide from them.
     */
    public static ArrayList<SectionListItem> setSectionItemsList(ArrayList<ArticlesList> lists, boolean skipFirstHeader) {
        ArrayList<SectionListItem> items = new ArrayList<>();
        if (lists == null) {
            return items;
        }
        boolean isAgent = Preferences.getInstance().getBooleanPreference("agentsAccess");
        for (int j = 0; j < lists.size(); j++) {
            ArticlesList list = lists.get(j);
            if (j > 0 || !skipFirstHeader) {
                items.add(new SectionListItem(list.getTitle(), list.getDescription(), list.getType(), list.getLink(),
                        list.getProps(), list.getArticles(), list.getPagination(), list.getBlocker()));
            }
            ArrayList<Article> articles = list.getArticles();
            if (articles == null) {
                continue;
            }
            boolean weekend = "htzWeekend".equals(list.getType());
            int numArticles = weekend ? 5 : articles.size();
            for (int i = 0; i < numArticles; i++) {
                Article article;
                if (i >= articles.size()) {
                    // weekend placeholders: subtypes 1, 2, 3, 0, 2 by slot
                    article = new Article();
                    article.setType("19");
                    article.setSubType(new String[]{"1", "2", "3", "0", "2"}[i]);
                } else {
                    article = articles.get(i);
                }
                if (article == null) {
                    continue;
                }
                if (i + 1 < articles.size() && canCombineNext(article) && canCombineNext(articles.get(i + 1))) {
                    article.setNextArticle(articles.get(i + 1));
                    articles.get(i + 1).setHideFromSectionPage(true);
                }
                if ("15".equals(article.getType()) && "הסוכנים".equals(article.getExclusive())) {
                    article.setHideFromSectionPage(!isAgent);
                } else if ("500".equals(article.getType()) && article.getLink() != null
                        && article.getLink().contains("purchaseElement") && isAgent) {
                    article.setHideFromSectionPage(true);
                }
                if (!article.isHideFromSectionPage() && DataUtil.Companion.showArticle(article)) {
                    items.add(new SectionListItem(article));
                }
            }
        }
        return items;
    }

    private static boolean canCombineNext(Article article) {
        if (article == null || article.getType() == null || article.isHideFromSectionPage()) {
            return false;
        }
        return article.getType().equals("13") || article.getType().equals("14")
                || (article.getType().equals("19") && "3".equals(article.getSubType()));
    }
}
