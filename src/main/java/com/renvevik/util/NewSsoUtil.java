/*
 * Wraps the app's sign-in, registration, pre-login lookup, SMS request, reading-list and logging
 * calls as POST requests on the shared Volley queue held by MainController. Each public method
 * builds a request, enqueues it and returns at once. The reply arrives later through Volley's
 * callbacks, where it is reduced to a code and description, or a flag set, and handed to the
 * caller's listener interface. A successful login also copies parts of the returned user object
 * into Preferences through the private setUser helpers. The only shared state is the static
 * progressDialog, which one sendSimpleJsonRequest overload shows and its reply or a four-second
 * timer dismisses.
 */
package com.renvevik.util;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.reflect.TypeToken;
import com.obradex.R;
import com.renvevik.controller.MainController;
import com.renvevik.controller.Preferences;
import com.renvevik.fragments.forceLogin.ForceLoginRegisterFragment;
import com.renvevik.interfaces.INetworkListener;
import com.renvevik.interfaces.LoginListener;
import com.renvevik.interfaces.PreLoginListener;
import com.renvevik.interfaces.SmsListener;
import com.renvevik.interfaces.SsoRequestListener;
import com.pushwoosh.Pushwoosh;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only helper. Every public method reaches the network through
 * MainController.getInstance().mRequestQueue, so the controller must be set up before any of them
 * is called.
 */
public class NewSsoUtil {


    /**
     * Only showprogressDialog and the six-argument sendSimpleJsonRequest touch this field. Two
     * overlapping requests that both pass a title share one dialog, and the first reply dismisses
     * whichever dialog is current.
     */
    private static ProgressDialog progressDialog;

    /**
     * Sends the login body and maps the reply onto handleNewLoginResponse(code, description). A
     * code of 0 means success, -1 means a missing status, a failure without a user, a parse
     * failure or a network error, and
     * any other value is a failure code taken from the reply.
     */
    public static void newSsoLogin(LoginListener fragment, String url, JSONObject object){
        try {
            // The listener itself supplies the Context. An Activity or Application is used
            // directly, and a Fragment gives its host Activity. Any other listener leaves the
            // context null, and that null is passed on to the log and analytics calls below.
            Context  context = null;
            if(fragment instanceof Activity){
                context = (Activity)fragment;
            }
            if(fragment instanceof Fragment){
                context = ((Fragment)fragment).getActivity();
            }
            if(fragment instanceof Application){
                context = (Application)fragment;
            }

            // Copied into an effectively final local so the anonymous listeners below can capture
            // it.
            Context finalContext = context;
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null response is ignored without notifying the listener
                            if (response == null) {
                                return;
                            }
                            try {
                                if (response.has("login-status")) {
                                    boolean isLoggedIn = response.getBoolean("login-status");
                                    // errorCode stays 0 on a true status even when the reply has
                                    // no user object. In that case nothing is stored and the
                                    // listener still sees success.
                                    int errorCode = 0;
                                    String errorDesc = "";
                                    if(isLoggedIn){
                                       if(response.has("user")){
                                           JSONObject userData = response.getJSONObject("user");
                                           // The user object is stored first, then abuseStatus is
                                           // reset to 0. A flag written by an earlier failed
                                           // attempt therefore does not outlast this successful
                                           // login.
                                           Preferences.getInstance().setJSONValuesNew(userData);
                                           Preferences.getInstance().setIntPreference("abuseStatus", 0);
                                           // Each helper acts only when its key is present in
                                           // userData, so a missing section leaves the values
                                           // stored for it earlier as they were. Each helper also
                                           // catches its own exceptions, so a malformed section
                                           // does not stop the ones after it or the success
                                           // callback.
                                           setUserProducts(userData);
                                           setUserCookies(userData);
                                           setUserResubscribe(userData);
                                           setUserInactive(userData);
                                           setLimitedOffers(userData);
                                           Preferences.getInstance().setBooleanPreference("loginPageRedirected", true);
                                           // finalContext may be null here. sendKibanaLogRequest
                                           // catches its own exceptions, so a null context ends
                                           // only the log call and does not reach the outer catch.
                                           NewSsoUtil.sendKibanaLogRequest(finalContext,"INFO","Login Success");
                                           // Swallowing analytics failures keeps them from turning
                                           // a successful login into the -1 that the outer catch
                                           // would report.
                                           try
                                           {
                                               Utils.firebaseAnalytics(finalContext,"loginSuccess", null);
                                           } catch(Exception e){}
                                       }
                                    } else {
                                        errorCode = -1;
                                        // Only the first element of a JSON array message becomes
                                        // the description. A plain string message or an empty
                                        // array leaves it empty. Example: message ["a","b"] gives
                                        // errorDesc "a". A non-string first element fails the cast
                                        // and lands in the outer catch as (-1, "").
                                        if(response.has("message") && (response.get("message") instanceof  JSONArray)) {
                                            JSONArray playerArray = response.getJSONArray("message");
                                            int length = playerArray.length();
                                            if(length > 0){
                                                errorDesc = (String) playerArray.get(0);
                                            }
                                        }
                                        if(response.has("user")) {
                                            JSONObject userData = response.getJSONObject("user");
                                            // A failed login whose user has an "abuse" object
                                            // reports that object's "code", or 2 when the code is
                                            // missing or the object is empty. A user with no
                                            // "abuse" object also reports 2. A failure with no
                                            // "user" at all reports -1, with only the description
                                            // set.
                                            if (userData.has("abuse")) {
                                                JSONObject abuseData = userData.getJSONObject("abuse");
                                                if (abuseData.length() > 0 && abuseData.has("code")) {
                                                    errorCode = abuseData.getInt("code");
                                                } else {
                                                    errorCode = 2;
                                                }
                                                // abuseStatus is saved before the 0-to-2 remap
                                                // below. An abuse code of 0 is therefore stored as 0
                                                // while the listener is told 2.
                                                Preferences.getInstance().setIntPreference("abuseStatus", errorCode);
                                                if (errorCode == 0) {
                                                    errorCode = 2;
                                                }
                                            } else {
                                                errorCode = 2;
                                            }
                                        }
                                        // Isolated for the same reason as on the success path: an
                                        // analytics failure must not replace the failure code
                                        // computed above.
                                        try
                                        {
                                            Utils.firebaseAnalytics(finalContext, "loginFailed", null);
                                        } catch(Exception e){}

                                    }
                                    fragment.handleNewLoginResponse(errorCode, errorDesc);
                                }
                                else {
                                    fragment.handleNewLoginResponse(-1, "");
                                }
                            }catch (Exception e){
                                fragment.handleNewLoginResponse(-1, "");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors give no description, so the listener cannot tell
                    // them apart from a reply without login-status.
                    fragment.handleNewLoginResponse(-1, "");
                }
            });
            // Only enqueues the request; every listener call happens later from Volley's response
            // delivery. An exception while building or enqueuing is swallowed with no callback at
            // all.
            MainController.getInstance().mRequestQueue.add(jsonRequest);
        }catch (Exception e){

        }
    }

    /**
     * Posts a registration body and reports handleNewRegisterResponse(code, description): 0 when
     * register-status is true, -1 otherwise. feature, feaureType and campaignName are used only to
     * report network errors through Utils.sendErrorBiAction, and only when feature is non-null.
     */
    public static void ssoMiniRegister(ForceLoginRegisterFragment fragment, String url, JSONObject object , String feature, String feaureType, String campaignName){
        try {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                    // Starts at -1, so a false register-status keeps the failure
                                    // code and only a true status sets 0.
                                    int errorCode = -1;
                                    String errorDesc = "";
                                    if (response != null && response.has("register-status")) {

                                        boolean isRegistered = response.getBoolean("register-status");
                                        if(isRegistered){
                                            errorCode = 0;
                                            // A success without a user object still reports 0 but
                                            // stores nothing. With a user, the object is stored
                                            // and abuseStatus is reset, as in newSsoLogin.
                                            if(response.has("user")){
                                                JSONObject userData = response.getJSONObject("user");
                                                Preferences.getInstance().setJSONValuesNew(userData);
                                                Preferences.getInstance().setIntPreference("abuseStatus", 0);
                                            }
                                        } else {
                                            if(response.has("message")) {
                                                // Here message is read as a single string, unlike
                                                // the array form that newSsoLogin reads.
                                                errorDesc = response.getString("message");
                                            }
                                        }
                                        fragment.handleNewRegisterResponse(errorCode, errorDesc);
                                    } else {
                                        // A reply without register-status reports the app's
                                        // general error string rather than an empty description.
                                        fragment.handleNewRegisterResponse(-1, fragment.getString(R.string.general_error));
                                    }
                                }
                            }catch (Exception e){
                                // Fragment.getString needs the fragment attached to an Activity,
                                // so a detached fragment gets no callback here at all.
                                if (fragment.isAdded()) {
                                    fragment.handleNewRegisterResponse(-1, fragment.getString(R.string.general_error));
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error reporting sits in its own try, so a failure there still lets the
                    // listener hear about the error below.
                    try {
                        if(feature!= null) {
                            Utils.sendErrorBiAction(feature, feaureType, campaignName, error.toString());
                        }
                    }catch (Exception e){}

                    if (fragment.isAdded()) {
                        fragment.handleNewRegisterResponse(-1,fragment.getString(R.string.general_error));
                    }
                }
            });
            MainController.getInstance().mRequestQueue.add(jsonRequest);
        }catch (Exception e){
            // Failures while building or enqueuing report the general error synchronously, before
            // this method returns.
            fragment.handleNewRegisterResponse(-1, fragment.getString(R.string.general_error));
        }

    }

    /**
     * Looks up an email through a GraphQL query and reports handlePreLoginResponse with a code, a
     * description, four status flags and the phone number. The Context is resolved as in
     * newSsoLogin. When none is found, such as for a Fragment not attached to an Activity or a
     * listener of another type, the method returns without sending a request or making a callback.
     */
    public static void ssoPreLoginNew(PreLoginListener fragment, String email,String feature, String feaureType, String campaignName){
        Context context = null;
        if(fragment instanceof Activity){
            context = (Activity)fragment;
        }
        if(fragment instanceof Fragment){
            context = ((Fragment)fragment).getActivity();
        }

        if(fragment instanceof Application){
            context = (Application)fragment;
        }

        if(context != null){
            try {
                final Context finalContext = context;
                // The body has the usual GraphQL shape. It holds the query text from resources, a
                // variables object with the email and the fixed site value HTZ, and operationName
                // GetMailInfo, which has to name an operation in that query text.
                JSONObject body = new JSONObject();
                JSONObject variables = new JSONObject();
                variables.put("email",email);
                variables.put("site","HTZ");
                body.put("query",context.getString(R.string.graphql_pre_login_query));
                body.put("variables",variables);
                body.put("operationName","GetMailInfo");

                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, context.getString(Utils.isStageMode() ? R.string.graphql_url_stage : R.string.graphql_url), body,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    if (response instanceof JSONObject) {
                                        int errorCode = 0;
                                        String errorDesc = "";
                                        boolean isTermsAgree = false;
                                        boolean isPhoneEmailConn = false;
                                        boolean isMailValidated = false;
                                        boolean isMiniRegComplete = false;
                                        String phoneNumber = null;
                                        JSONObject userStatus;
                                        // A reply without a data object throws here and reaches
                                        // the catch, which reports the general error.
                                        JSONObject data = response.getJSONObject("data");

                                        // isNull is true both for a missing key and for JSON null.
                                        // Either case reports the nonexistent_email string, with
                                        // every flag false and no phone number.
                                        if(data.isNull("user")){
                                            fragment.handlePreLoginResponse(-1,finalContext.getString(R.string.nonexistent_email),false,false,false,false,null);
                                            return;
                                        }
                                        JSONObject user = data.getJSONObject("user");
                                            // userStatus is required. A user without it throws
                                            // here and ends in the general error.
                                            userStatus = user.getJSONObject("userStatus");

                                        if (user != null && user.length() > 0) {

                                            if (user.has("mobilePhone")) {
                                                phoneNumber = user.getString("mobilePhone");
                                            }
                                            if (userStatus.has("isMailValidated")) {
                                                isMailValidated = userStatus.getBoolean("isMailValidated");
                                            }
                                            try {
                                                if (userStatus.has("isPhoneEmailConn")) {
                                                    // isPhoneEmailConn may arrive as JSON null, which
                                                    // getString renders as the text null. That value is
                                                    // skipped so the flag stays false, and the
                                                    // surrounding try absorbs any other non-boolean
                                                    // value.
                                                    if(userStatus.get("isPhoneEmailConn") != null && !userStatus.getString("isPhoneEmailConn").equalsIgnoreCase("null")) {
                                                        isPhoneEmailConn = userStatus.getBoolean("isPhoneEmailConn");
                                                    }
                                                }
                                            } catch (Exception e){}

                                            // Unlike isPhoneEmailConn, this read and the
                                            // isMailValidated read have no guard of their own, so
                                            // a non-boolean value ends in the general error.
                                            if (userStatus.has("miniRegStatus")) {
                                                isMiniRegComplete = userStatus.getBoolean("miniRegStatus");
                                            }

                                            // termsAgreement is required, and only its HTZ entry
                                            // sets isTermsAgree. An agreement stored under any
                                            // other key leaves the flag false.
                                            JSONObject termsAgreement = userStatus.getJSONObject("termsAgreement");
                                            if (termsAgreement.has("HTZ")) {
                                                isTermsAgree = termsAgreement.getBoolean("HTZ");
                                            }

                                            // A message on the user turns the code into -1 but
                                            // still passes along every flag read above.
                                            if (user.has("message")) {
                                                errorDesc = user.getString("message");
                                                errorCode = -1;
                                            }
                                            fragment.handlePreLoginResponse(errorCode, errorDesc, isTermsAgree, isPhoneEmailConn, isMailValidated, isMiniRegComplete, phoneNumber);

                                        } else
                                            fragment.handlePreLoginResponse(-1,finalContext.getString(R.string.general_error),false,false,false,false,null);
                                    }
                                }catch (Exception e){
                                    fragment.handlePreLoginResponse(-1,finalContext.getString(R.string.general_error),false,false,false,false,null);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if(feature!= null) {
                                Utils.sendErrorBiAction(feature, feaureType, campaignName, error.toString());
                            }
                        }catch (Exception e){}

                        // finalContext was captured when the request was built, so getString still
                        // works even if a Fragment listener has been detached since.
                        fragment.handlePreLoginResponse(-1,finalContext.getString(R.string.general_error),false, false, false, false,null);
                    }
                });
                MainController.getInstance().mRequestQueue.add(jsonRequest);
            }catch (Exception e){
                 fragment.handlePreLoginResponse(-1,context.getString(R.string.general_error),false, false, false, false,null);
            }
        }
    }

    /**
     * Requests an SMS for the given registration token and reports handleSmsResponse(success,
     * hash). The listener must be a Fragment, because the URL is read through a cast. Any other
     * SmsListener throws ClassCastException, which the outer catch reports as (false, null).
     */
    public static void ssoSmsLogin( SmsListener fragment,String phoneNumber,String registrationToken, String feature, String feaureType, String campaignName){
        try {
            JSONObject object = new JSONObject();
            object.put("typeId", registrationToken);
            String url = ((Fragment) fragment).getString(R.string.generate_sms_url_new_service);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                    boolean success = false;
                                    String hash = null;
                                    if (response != null && response.has("success")) {
                                        success = response.getBoolean("success");
                                    }

                                    if (response != null && response.has("hash")) {
                                        hash = response.getString("hash");
                                    }
                                    // The hash is passed only on success. A reply whose success is
                                    // false or missing gives (false, null) even when it carries a
                                    // hash.
                                    fragment.handleSmsResponse(success, success ? hash : null);
                                }
                            }catch (Exception e){
                                fragment.handleSmsResponse(false, null);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if(feature!= null) {
                            Utils.sendErrorBiAction(feature, feaureType, campaignName, error.toString());
                        }
                    }catch (Exception e){}

                    fragment.handleSmsResponse(false, null);
                }
            });
            MainController.getInstance().mRequestQueue.add(jsonRequest);
        }catch (Exception e){
            fragment.handleSmsResponse(false, null);
        }
    }

    /**
     * Collects each prodNum in the products array into a set and stores it under products,
     * replacing the earlier set. Duplicates collapse and entries without prodNum are skipped.
     * Example: [{prodNum:"1"},{prodNum:"1"},{}] stores {"1"}, and an empty array stores an empty
     * set. A non-object entry fails the cast, so nothing is stored on that call.
     */
    private static void setUserProducts(JSONObject userData){
        try
        {
            if (userData.has("products"))
            {
                Set<String> set = new HashSet<>();
                JSONArray playerArray = userData.getJSONArray("products");
                for (int i = 0; i < playerArray.length(); i++)
                {
                    JSONObject prodJson = (JSONObject) playerArray.get(i);

                    if (prodJson.has("prodNum"))
                    {
                        set.add(prodJson.getString("prodNum"));
                    }
                }
                Preferences.getInstance().setStringSetPreference("products", set);
            }
        } catch(Exception e){}
    }

    /**
     * Copies the cookies array into a list of strings and stores it as an object preference. A
     * non-string element throws ClassCastException, and the catch leaves the stored cookies
     * unchanged.
     */
    private static void setUserCookies(JSONObject userData)
    {
        try
        {
            if (userData.has("cookies"))
            {
                // The Gson TypeToken keeps the generic element type ArrayList<String>, which a
                // plain class literal cannot carry, so the preference layer can use the full type.
                Type cookieType = new TypeToken<ArrayList<String>>(){}.getType();
                ArrayList<String> cookies = new ArrayList<>();
                JSONArray cookiesArray = userData.getJSONArray("cookies");
                for (int i = 0; i < cookiesArray.length(); i++)
                {
                    cookies.add((String)cookiesArray.get(i));
                }
                Preferences.getInstance().setObjectPreference("cookies", cookies, cookieType);
            }
        } catch(Exception e){}
    }

    /**
     * Writes each present field of the resubscribe object into its own preference. Missing fields
     * keep their earlier values rather than being cleared. The reads run in order status,
     * platform, expiration, isRenew, so a status that is not an int throws and skips the three
     * fields after it.
     */
    private static void setUserResubscribe(JSONObject userData){
        try
        {
            if (userData.has("resubscribe"))
            {
                JSONObject json = userData.getJSONObject("resubscribe");
                if (json == null)
                {
                    Preferences.getInstance().clearResubscribeUserData();
                    return;
                }

                if (json.has("status"))
                {
                    Preferences.getInstance().setIntPreference("resubscribeStatus", json.getInt("status"));
                }

                if (json.has("platform"))
                {
                    Preferences.getInstance().setStringPreference("resubscribePlatform", json.getString("platform"));
                }

                if (json.has("expiration"))
                {
                    Preferences.getInstance().setStringPreference("resubscribeExpires", json.getString("expiration"));
                }
                if (json.has("isRenew"))
                {
                    Preferences.getInstance().setBooleanPreference("ResubscribeIsRenew", json.getBoolean("isRenew"));
                }
            }
        } catch(Exception e){}
    }

    /**
     * Mirrors the resubscribe handling for inactiveSubscription. status goes to inactiveStatus and
     * toDate, read as a long, goes to inactiveExpires.
     */
    private static void setUserInactive(JSONObject userData){
        try
        {
            if (userData.has("inactiveSubscription"))
            {
                JSONObject json = userData.getJSONObject("inactiveSubscription");
                // An empty inactiveSubscription object clears the stored inactive data instead of
                // leaving old values in place.
                if (json == null || json.length() == 0)
                {
                    Preferences.getInstance().clearInactiveUserData();
                    return;
                }

                if (json.has("status"))
                {
                    Preferences.getInstance().setIntPreference("inactiveStatus", json.getInt("status"));
                }

                if (json.has("toDate"))
                {
                    Preferences.getInstance().setLongPreference("inactiveExpires", json.getLong("toDate"));
                }

            }
        } catch(Exception e){}
    }

    /**
     * Same pattern as setUserProducts, but each productName goes into the limitedOffersPersonal
     * set. An empty array stores an empty set.
     */
    private static void setLimitedOffers(JSONObject userData)
    {
        try
        {
            if (userData.has("limitedOffers"))
            {
                Set<String> set = new HashSet<String>();
                JSONArray playerArray = userData.getJSONArray("limitedOffers");
                for (int i = 0; i < playerArray.length(); i++)
                {
                    JSONObject prodJson = (JSONObject)playerArray.get(i);

                    if (prodJson.has("productName"))
                    {
                        set.add(prodJson.getString("productName"));
                    }
                }
                Preferences.getInstance().setStringSetPreference("limitedOffersPersonal", set);
            }
        } catch(Exception e){}
    }

    /**
     * Fire-and-forget POST. The reply and any error are dropped, and the caller gets no sign of
     * whether the request went out.
     */
    public static void sendSimpleJsonRequest(String url, JSONObject jsonObject) {
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            MainController.getInstance().mRequestQueue.add(request);
        } catch (Exception ex) {
        }
    }

    /**
     * Posts a body and reduces the reply to handleSsoResponse with 0 or -1 and a message. The
     * presence of either success or login-status is enough to read message into the description.
     * Without either key the result is -1 with an empty description. Example: {success:false,
     * login-status:true, message:m} gives (0, m).
     */
    public static void sendSsoPostRequest(SsoRequestListener fragment, String url, JSONObject object, String feature, String feaureType, String campaignName){

        try {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                    String errorDesc = "";
                                    if (response != null && (response.has("success") || response.has("login-status"))) {
                                        if (response.has("message")) {
                                            errorDesc = response.getString("message");
                                        }
                                        // login-status defaults to false when absent, so a reply
                                        // that has only success is judged on success alone.
                                        boolean isLoggedIn = response != null && response.has("login-status") ? response.getBoolean("login-status"):false;
                                        if(( response.has("success") && response.getBoolean("success")) || isLoggedIn){
                                            fragment.handleSsoResponse(0, errorDesc);

                                        } else {
                                            fragment.handleSsoResponse(-1, errorDesc);
                                        }
                                    } else {
                                        fragment.handleSsoResponse(-1, "");
                                    }
                                }
                                else {
                                    fragment.handleSsoResponse(-1, "");
                                }
                            }catch (Exception e){
                                fragment.handleSsoResponse(-1, "");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if(feature!= null) {
                            Utils.sendErrorBiAction(feature, feaureType, campaignName, error.toString());
                        }
                    }catch (Exception e){}
                    fragment.handleSsoResponse(-1, "");
                }
            });
            MainController.getInstance().mRequestQueue.add(jsonRequest);
        }catch (Exception e){
            fragment.handleSsoResponse(-1, "");
        }
    }

    /**
     * Sends a request with any HTTP method and passes a reply to fragment.onSuccess, optionally
     * behind a progress dialog titled progressbarTitle. On an error with status 301, 302 or 303,
     * it re-sends the same method and body to the Location header with the same listeners.
     */
    public static void sendSimpleJsonRequest(Context context, INetworkListener fragment, String url, JSONObject data, int method, String progressbarTitle)
    {
        try {
            // The one-element array lets the anonymous error listener replace the request it is
            // handling; a plain local could not be reassigned from inside it.
            JsonObjectRequest[] jsonRequest = new JsonObjectRequest[1];
            final Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    try {
                        // The dialog is dismissed before onSuccess runs. A null fragment only
                        // closes the dialog.
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }

                        if (fragment != null)
                        {
                            fragment.onSuccess(response);
                        }

                    }catch (Exception e){}

                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  try {
                      // networkResponse is null for errors without an HTTP reply, such as
                      // timeouts. The resulting NullPointerException is swallowed by the catch
                      // below.
                      int status = error.networkResponse.statusCode;
                      if (HttpURLConnection.HTTP_MOVED_PERM == status
                              || status == HttpURLConnection.HTTP_MOVED_TEMP
                              || status == HttpURLConnection.HTTP_SEE_OTHER) {
                          String newUrl = error.networkResponse.headers.get("Location");
                          // Passing this reuses the same error listener, so a redirect reply from
                          // the new URL is followed in turn. Each hop replaces the request held in
                          // jsonRequest[0].
                          jsonRequest[0] = new JsonObjectRequest(method, newUrl, data, listener, this);
                          MainController.getInstance().mRequestQueue.add( jsonRequest[0]);
                      }
                  }catch (Exception e){}
                }
            };

            jsonRequest[0] = new JsonObjectRequest(method, url, data, listener, errorListener);
            MainController.getInstance().mRequestQueue.add(jsonRequest[0]);
            // The dialog appears after the request is queued. A null title sends the request
            // without one.
            if (progressbarTitle != null)
            {
                showprogressDialog(context, progressbarTitle);
            }
        }catch (Exception e){}

    }

    /**
     * Posts a reading-list change as a form. The action is mapped to an operation name in the
     * query string, while the form fields carry the raw action and the ids. The reply and any
     * error are ignored. lastArticleSavedDate is set before the request is built, so it changes
     * even when building fails.
     */
    public static void sendReadingListActionRequest(Context context, final String userId, final String articleId, final String action , String alertType) {

        try {
            Preferences.getInstance().setLongPreference("lastArticleSavedDate", new Date().getTime());

            String urlRoute = Utils.getHomePageUrl(context.getResources(), false) + context.getString(R.string.reading_list_action_url);

            StringRequest request = new StringRequest(Request.Method.POST,
                    getReadingListUrlParams(urlRoute, articleId, action, alertType),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String res) {
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    // The sso_token cookie is added only for a logged-in user with a non-empty
                    // token; otherwise only anonymousId is sent. Example: token abc gives Cookie
                    // sso_token=abc;anonymousId= followed by the device id.
                    HashMap<String,String> headers = new HashMap<String, String>();
                    String sso_token = Utils.getSsoTokenCookie();
                    String anonymousID = Preferences.getInstance().getDeviceAndroidId();
                    if (Preferences.getInstance().isLoggedIn() && !StringUtils.isEmpty(sso_token)) {
                        headers.put("Cookie", "sso_token=" + sso_token + ";" + "anonymousId=" + anonymousID);
                    }
                    else {
                        headers.put("Cookie", "anonymousId=" + anonymousID);
                    }
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String>  params = new HashMap<String, String>();
                    // The form sends the unmapped action as operation, while the query string
                    // carries the mapped name. Only the form carries userId.
                    params.put("userId", userId);
                    params.put("articleId", articleId);
                    params.put("operation", action);
                    if (alertType != null)
                    {
                        params.put("alertType", alertType);
                    }
                    params.put("readingListId", "Obradex.Feed.PersonalArea.ReadinglistAsJSON");
                    params.put("update", "true");
                    params.put("pq", "reading_pq");
                    return params;
                }
            };
            // Keeps Volley from storing or serving a cached reply for this request.
            request.setShouldCache(false);
            MainController.getInstance().mRequestQueue.add(request);
        }catch (Exception e){}
    }

    /**
     * Maps the action to the server operation: add becomes addArticle, subtract becomes
     * removeArticle, cancelAlert stays cancelAlert, and alert becomes createAlert. Any other
     * action leaves the operation empty, giving action= with no value. Example: route, 42,
     * subtract and no alertType give route?articleId=42&action=removeArticle. A null action throws
     * from the switch, and the caller's catch then drops the request.
     */
    private static String getReadingListUrlParams(String urlRoute, String articleId, String action, String alertType)
    {
        String operation = "";
        switch (action)
        {
            case "add":
                operation = "addArticle";
                break;

            case "subtract":
                operation = "removeArticle";
                break;

            case "cancelAlert":
                operation = "cancelAlert";
                break;

            case "alert":
                operation = "createAlert";
                break;
        }
        return urlRoute + "?articleId=" + articleId + "&action=" + operation + (alertType != null? "&alertType=" + alertType : "");
    }

    /**
     * Posts a diagnostic record about this device and user to the kibana_log_url resource
     * endpoint, with a token header taken from resources. The defaults cover a logged-out user
     * (ssoId 0), push state that cannot be read (empty HWID and token), and notification settings
     * that cannot be read (osPushOn true). The reply and errors are ignored, and any exception,
     * such as one from a null context, ends the call silently.
     */
    public static void sendKibanaLogRequest(Context context, final String messageType, final String messageDescription) {
        try {
            String token = "";
            String userId = "0";
            String deviceId = "";
            String hwid = "";
            boolean areNotificationsEnabled = true;
            boolean appPushOn = true;

            if (Preferences.getInstance().isLoggedIn()) {
                userId = Preferences.getInstance().getUserId();
            }
            deviceId = Preferences.getInstance().getDeviceAndroidId();
            // The push token is only read when the HWID could be read
            try {
                Pushwoosh pushwoosh = Pushwoosh.getInstance();
                hwid = pushwoosh.getHwid();
                try {
                    token = pushwoosh.getPushToken();
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }

            try {
                areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            } catch (Exception e) {
            }
            // appPushOn comes from the app's own pushAlerts preference, defaulting to false, and
            // is separate from the system-level osPushOn read above.
            appPushOn = Preferences.getInstance().getBooleanPreference("pushAlerts", false);

            /*Create handler for the response*/
            Response.Listener<JSONObject> resp = response -> {
            };
            /*Create handler for when an error occurs*/
            Response.ErrorListener error = error1 -> {
            };
            /*Create the request*/
            String url = context.getString(R.string.kibana_log_url);

            // Compose data
            JSONObject data = new JSONObject();
            data.put("app", "tm".toUpperCase());
            data.put("platform", "ANDROID");
            data.put("ssoId", userId);
            data.put("osID", deviceId);
            data.put("HWID", hwid);
            data.put("pushToken", token);
            data.put("osPushOn", areNotificationsEnabled);
            data.put("appPushOn", appPushOn);
            // The string none is sent when lastPushOpenDate has no stored value.
            data.put("lastPushOpenDate", Preferences.getInstance().getStringPreference("lastPushOpenDate", "none"));
            data.put("releaseNumber", Utils.getAppVersionName(context));
            data.put("osVersion", android.os.Build.VERSION.RELEASE);
            data.put("hasGrace24Hours", Utils.isOn24HoursGrace());
            data.put("products", Preferences.getInstance().getIntArrayProducts());
            data.put("messageType", messageType);
            data.put("message", messageDescription);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, data, resp, error) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String,String> headers = new HashMap<String, String>();
                    headers.put("Content-Type","application/json");
                    headers.put("token", context.getString(R.string.kibana_log_token));
                    return headers;
                }
            };

            /*Add the request to the RequestQueue.*/
            MainController.getInstance().mRequestQueue.add(postRequest);
        }catch (Exception e){}
    }

    /**
     * Shows a non-cancelable spinner with a custom title built by Utils and tints the title and
     * its divider. It must run on a thread with a Looper, such as the main thread, because new
     * Handler() below binds to the current thread's Looper.
     */
    private static void showprogressDialog(Context context, String title)
    {
        // The dialog is kept in one static field, so an earlier dialog still showing is dismissed
        // before a second call replaces the reference.
        if (progressDialog != null && progressDialog.isShowing())
        {
            try
            {
                progressDialog.dismiss();
            } catch (Exception ignored) {}
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCustomTitle(Utils.getAlertDialogCustomTitleView(context, title));
        progressDialog.setCancelable(false);

        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();

        try {
            int color = context.getResources().getColor(R.color.input_title_focus);
            // The title and divider views are looked up by platform ids. If either view is absent,
            // findViewById returns null, the NullPointerException is caught, and the dialog keeps
            // its default colors from that point on.
            int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleTxt = progressDialog.getWindow().getDecorView().findViewById(titleId);
            titleTxt.setTextColor(color);

            int dividerId = context.getResources().getIdentifier("titleDivider", "id", "android");
            View divider = progressDialog.getWindow().getDecorView().findViewById(dividerId);
            divider.setBackgroundColor(color);
        } catch (Exception e){}

        // The runnable reads the static field when it fires, so four seconds after this call it
        // cancels whichever dialog is current then, which may be a newer one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    try
                    {
                        progressDialog.cancel();
                    } catch (Exception ignored) {}
                }
            }
        }, 4000);
    }

}
