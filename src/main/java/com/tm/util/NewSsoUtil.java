/*
 * Sends JSON POST requests through the shared Volley queue held by MainController for sign-in,
 * registration, user-info refresh, reading-list actions and remote logging, and copies fields of
 * the returned "user" object into the Preferences singleton. Login and user-info responses go
 * through the same private helpers (products, resubscribe, cookies, limited offers, push groups),
 * and each helper writes its own preference keys and swallows its own exceptions. Login and
 * registration results reach the caller only through handleNewLoginResponse or
 * handleNewRegisterResponse, as a status int plus a message, with -1 meaning failure. Every
 * request is asynchronous, so no method returns a result. getUserInfo also keeps the
 * "twentyFourHoursGraceStart" timestamp and may start a separate ticket request.
 */
package com.tm.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.reflect.TypeToken;
import com.pushwoosh.Pushwoosh;
import com.evmevex.R;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.fragments.ConsultantsRegisterFragment;
import com.tm.fragments.settings.RegisterFragment;
import com.tm.interfaces.LoginResponse;

import java.lang.reflect.Type;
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
 * Holds no fields; all shared state lives in Preferences and in the request queue.
 */
public class NewSsoUtil {
    /**
     * Reports through handleNewLoginResponse. It passes 0 on success (also when "user" is missing,
     * in which case nothing is stored). It passes -1 on failure without a user object, and 2 when
     * a user object comes back but has no positive abuse code. Otherwise it passes the server's
     * abuse code. Example: login-status false with user.abuse.code 5 stores abuseStatus 5 and
     * calls back (5, first message). A response without "login-status", a parse exception or a
     * network error all give (-1, "").
     */
    public static void newSsoLogin(LoginResponse loginInterface, String ssoUrl, JSONObject loginJsonObject) {
        try {
            // Must be effectively final so the anonymous listeners below can capture it; it is
            // only used for logging and analytics, so a null value still lets the callback run.
            final Context finalContext;
            if (loginInterface instanceof Activity) {
                finalContext = (Activity) loginInterface;
            } else if (loginInterface instanceof Fragment) {
                // A fragment that is not attached returns null here; sendKibanaLogRequest catches
                // its own exceptions, so a null context does not block the callback.
                finalContext = ((Fragment) loginInterface).getActivity();
            } else if (loginInterface instanceof Application) {
                finalContext = (Application) loginInterface;
            } else {
                finalContext = null;
            }

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ssoUrl, loginJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A null response fails this instanceof check, so in that case no
                                // callback is made at all.
                                if (response instanceof JSONObject) {
                                    int loginStatus = 0;
                                    String loginMsg = "";

                                    if (response != null && response.has("login-status")) {
                                        boolean isLoggedIn = response.getBoolean("login-status");
                                        if (isLoggedIn) {
                                            if (response.has("user")) {
                                                JSONObject userObject = response.getJSONObject("user");
                                                // The user object is stored first, then abuseStatus
                                                // is reset to 0 so an abuse flag from an earlier
                                                // failed login does not survive a successful one.
                                                Preferences.getInstance().setJSONValuesNew(userObject);
                                                Preferences.getInstance().setIntPreference("abuseStatus", 0);

                                                // Each helper wraps its work in its own try/catch,
                                                // so a malformed field in one (for example a
                                                // non-array "products") does not stop the later
                                                // helpers or the callback.
                                                setUserProducts(userObject);
                                                setUserResubscribe(userObject);
                                                setUserCookies(userObject);
                                                setLimitedOffer(userObject);
                                                setPushGroups(userObject);
                                                checkUserAdviser(userObject);
                                                Preferences.getInstance().setBooleanPreference("loginPageRedirected", true);
                                                sendKibanaLogRequest(finalContext, "INFO", "Login Success");

                                                try {
                                                    Utils.firebaseAnalytics(finalContext, "loginSuccess",
                                                            null);
                                                } catch (Exception ex) {
                                                }

                                            }
                                        } else {
                                            // Default failure status; it is raised to 2 below only
                                            // if the server still returns a user object.
                                            loginStatus = -1;
                                            // Only an array form of "message" is read; a plain
                                            // string leaves loginMsg empty. A non-string first
                                            // element throws on the cast and ends in the outer
                                            // catch as (-1, "").
                                            if (response.has("message") && response.get("message") instanceof JSONArray) {
                                                JSONArray messages = response.getJSONArray("message");
                                                if (messages.length() > 0) {
                                                    loginMsg = (String) messages.get(0);
                                                }
                                            }

                                            if (response.has("user")) {
                                                // If "abuse" exists but is empty or has no "code",
                                                // this 2 is what gets written to abuseStatus below;
                                                // if there is no "abuse" key at all, abuseStatus is
                                                // left untouched.
                                                loginStatus = 2;
                                                JSONObject userObject = response.getJSONObject("user");
                                                if (userObject.has("abuse")) {
                                                    JSONObject abuseObject = userObject.getJSONObject("abuse");
                                                    if (abuseObject.length() > 0 && abuseObject.has("code")) {
                                                        int loginErrorCode = abuseObject.getInt("code");
                                                        // The server code replaces the status as it is. A
                                                        // code of 0 is stored as is, but is reported to the
                                                        // callback as 2 below.
                                                        loginStatus = loginErrorCode;

                                                        // Only positive codes are logged; zero and negative
                                                        // codes are still stored and reported.
                                                        if (loginErrorCode > 0) {
                                                            try {
                                                                sendKibanaLogRequest(finalContext, "INFO", "Login - Abuse Code " + loginErrorCode);
                                                            } catch (Exception ex) {
                                                            }
                                                        }
                                                    }

                                                    // Written before the 0-to-2 remap, so preferences
                                                    // keep the raw server code while the callback sees
                                                    // 2.
                                                    Preferences.getInstance().setIntPreference("abuseStatus", loginStatus);
                                                    if (loginStatus == 0) {
                                                        loginStatus = 2;
                                                    }
                                                }
                                            }

                                            try {
                                                Utils.firebaseAnalytics(finalContext, "loginFailed",
                                                        null);
                                            } catch (Exception ex) {
                                            }
                                        }

                                        // Reached for both the success and the failure branch;
                                        // exceptions thrown before this line skip it and are
                                        // turned into (-1, "") by the catch.
                                        loginInterface.handleNewLoginResponse(loginStatus, loginMsg);
                                    } else {
                                        loginInterface.handleNewLoginResponse(-1, "");
                                    }

                                }
                            } catch (Exception ex) {
                                loginInterface.handleNewLoginResponse(-1, "");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loginInterface.handleNewLoginResponse(-1, "");
                }
            });
            // If building or queueing the request throws, the outer catch swallows it and the
            // caller never receives a callback.
            MainController.getInstance().mRequestQueue.add(request);
        } catch (Exception ex) {
        }
    }

    /**
     * Reports 0 with an empty message on success and -1 with the server's "message" on a refusal;
     * the message is read with getString, so a non-string value is converted to text. Unlike
     * login, success only stores the user object and resets abuseStatus; none of the product,
     * cookie or push helpers run. Missing "register-status", parse exceptions and network errors
     * all report the general error string.
     */
    public static void newSsoRegister(RegisterFragment registerInterface, String ssoUrl, JSONObject loginJsonObject) {
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ssoUrl, loginJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                    int registerStatus = 0;
                                    String registerMsg = "";

                                    if (response != null && response.has("register-status")) {
                                        boolean isRegistered = response.getBoolean("register-status");
                                        if (isRegistered) {
                                            if (response.has("user")) {
                                                JSONObject userObject = response.getJSONObject("user");
                                                Preferences.getInstance().setJSONValuesNew(userObject);
                                                Preferences.getInstance().setIntPreference("abuseStatus", 0);

                                            }
                                        } else {
                                            // A refusal without "message" is still reported as -1,
                                            // with an empty message.
                                            registerStatus = -1;
                                            if (response.has("message")) {
                                                registerMsg = response.getString("message");
                                            }
                                        }

                                        registerInterface.handleNewRegisterResponse(registerStatus, registerMsg);
                                    } else {
                                        // The message is read through the fragment's context. If
                                        // the fragment is detached, an empty message is passed.
                                        registerInterface.handleNewRegisterResponse(-1, generalError(registerInterface.getContext()));
                                    }

                                }
                            } catch (Exception ex) {
                                registerInterface.handleNewRegisterResponse(-1, generalError(registerInterface.getContext()));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    registerInterface.handleNewRegisterResponse(-1, generalError(registerInterface.getContext()));
                }
            });
            MainController.getInstance().mRequestQueue.add(request);
        } catch (Exception ex) {
            // Unlike generalError, this uses the fragment's own getString, which needs the
            // fragment to be attached.
            registerInterface.handleNewRegisterResponse(-1, registerInterface.getString(R.string.general_error));
        }
    }

    /**
     * Same flow and status codes as newSsoRegister, but the endpoint comes from the fragment's
     * string resources. Because that lookup runs before the request is built, a detached fragment
     * fails before anything is sent.
     */
    public static void newSsoConsultantRegister(ConsultantsRegisterFragment registerInterface, JSONObject loginJsonObject) {
        try {
            // The URL is resolved here, synchronously, while the fragment is still known to be the
            // caller.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, registerInterface.getString(R.string.mini_register_url_new_service), loginJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                    int registerStatus = 0;
                                    String registerMsg = "";

                                    if (response != null && response.has("register-status")) {
                                        boolean isRegistered = response.getBoolean("register-status");
                                        if (isRegistered) {
                                            if (response.has("user")) {
                                                JSONObject userObject = response.getJSONObject("user");
                                                Preferences.getInstance().setJSONValuesNew(userObject);
                                                Preferences.getInstance().setIntPreference("abuseStatus", 0);

                                            }
                                        } else {
                                            registerStatus = -1;
                                            if (response.has("message")) {
                                                registerMsg = response.getString("message");
                                            }
                                        }

                                        registerInterface.handleNewRegisterResponse(registerStatus, registerMsg);
                                    } else {
                                        registerInterface.handleNewRegisterResponse(-1, generalError(registerInterface.getContext()));
                                    }

                                }
                            } catch (Exception ex) {
                                registerInterface.handleNewRegisterResponse(-1, generalError(registerInterface.getContext()));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    registerInterface.handleNewRegisterResponse(-1, generalError(registerInterface.getContext()));
                }
            });
            MainController.getInstance().mRequestQueue.add(request);
        } catch (Exception ex) {
            registerInterface.handleNewRegisterResponse(-1, registerInterface.getString(R.string.general_error));
        }
    }

    /**
     * Returns an empty string when the context is null, for example when a fragment has been
     * detached before the response arrives.
     */
    private static String generalError(Context context) {
        return context != null ? context.getString(R.string.general_error) : "";
    }


    /**
     * Does nothing when no user is logged in. Otherwise it posts the stored id, email and names,
     * and only writes the response or error to the log.
     */
    public static void sendConsultantProductService(Context context) {
        try {
            if (Preferences.getInstance().isLoggedIn()) {
                JSONObject object = new JSONObject();
                // If one put fails, the fields already added stay in the object and the request is
                // still sent.
                try {
                    object.put("ssoId", Preferences.getInstance().getUserId());
                    object.put("email", Preferences.getInstance().getEmail());
                    object.put("firstName", Preferences.getInstance().getFirstName());
                    object.put("lastName", Preferences.getInstance().getLastName());
                } catch (Exception ex) {
                }

                JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, context.getString(R.string.consultant_product_url), object,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.i("consultant","consultant response: "+response);
                                try {
                                    if(response instanceof JSONObject) {

                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("consultant","consultant error: "+error);
                    }
                });

                MainController.getInstance().mRequestQueue.add(postRequest);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes the stored user from the server response. It first decides the grace timestamp,
     * then stores the user and runs the shared helpers. Next it records abuseStatus, fetches a
     * ticket if none came back, and stamps "lastUserInfoCalled". Any failure path (no "user", null
     * response, network error) starts the grace period unless one is already running.
     */
    public static void getUserInfo(Context context, String ssoUrl, JSONObject loginJsonObject) {
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ssoUrl, loginJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response != null) {
                            if (response.has("user")) {
                                JSONObject userObject = response.getJSONObject("user");

                                try {
                                    // isPayer is read before setJSONValuesNew on the line below,
                                    // so it reflects the state stored before this refresh.
                                    // Example: a user stored as payer whose new response has no or
                                    // empty "products" starts grace now; a non-payer, or a payer
                                    // whose products are non-empty, gets the timestamp cleared to
                                    // 0.
                                    if (!Preferences.getInstance().isPayer() || (userObject.has("products") && userObject.getJSONArray("products").length() > 0)) {
                                        Preferences.getInstance().setLongPreference("twentyFourHoursGraceStart", 0L);
                                    } else {
                                        Preferences.getInstance().setLongPreference("twentyFourHoursGraceStart", new Date().getTime());
                                        sendKibanaLogRequest(context, "WARNING", "Grace Started - payer to non-payer");
                                    }
                                } catch (Exception ex) {
                                }

                                // Must come after the grace check above, which depends on the old
                                // stored payer state.
                                Preferences.getInstance().setJSONValuesNew(userObject);
                                try {
                                    if (userObject.has("userType")) {
                                        Preferences.getInstance().setStringPreference("userType", userObject.getString("userType"));
                                    }
                                } catch (Exception ex) {
                                }

                                setUserProducts(userObject);
                                setUserResubscribe(userObject);
                                setUserCookies(userObject);
                                setLimitedOffer(userObject);
                                setPushGroups(userObject);

                                try {
                                    // Defaults to 0 so a user without an "abuse" object, or
                                    // without a "code", has any earlier abuse flag cleared.
                                    int abuseStatus = 0;
                                    if (userObject.has("abuse")) {
                                        JSONObject userAbuseObject = userObject.getJSONObject("abuse");
                                        if (userAbuseObject.has("code")) {
                                            abuseStatus = userAbuseObject.getInt("code");
                                        }
                                    }

                                    Preferences.getInstance().setIntPreference("abuseStatus", abuseStatus);
                                } catch (Exception ex) {
                                }

                                // A missing or blank ticket triggers a separate request that
                                // stores the ticket when it arrives; this method does not wait for
                                // it.
                                if (!userObject.has("ticket") || userObject.getString("ticket") == null
                                        || userObject.getString("ticket").trim().equals("")) {
                                    getUserTicket(context);
                                }

                                sendKibanaLogRequest(context, "INFO", "User Info Called");
                                // Stamped only on the successful path, so failed refreshes leave
                                // the previous time in place.
                                Preferences.getInstance().setLongPreference("lastUserInfoCalled", new Date().getTime());
                            } else {
                                sendKibanaLogRequest(context, "ERROR", "User Info Error");
                                // The check keeps an existing grace start time rather than
                                // restarting the period on every failed refresh.
                                if (!Utils.isOn24HoursGrace()) {
                                    Preferences.getInstance().setLongPreference("twentyFourHoursGraceStart", new Date().getTime());
                                }
                            }
                        } else {
                            sendKibanaLogRequest(context, "ERROR", "User Info Error");
                            if (!Utils.isOn24HoursGrace()) {
                                Preferences.getInstance().setLongPreference("twentyFourHoursGraceStart", new Date().getTime());
                                sendKibanaLogRequest(context, "WARNING", "Grace Started - server");
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP error is treated like a bad response: grace starts only if
                    // it is not already running.
                    if (!Utils.isOn24HoursGrace()) {
                        Preferences.getInstance().setLongPreference("twentyFourHoursGraceStart", new Date().getTime());
                        sendKibanaLogRequest(context, "WARNING", "Grace Started - server");
                    }
                }
            });

            MainController.getInstance().mRequestQueue.add(request);
        } catch (Exception ex) {

        }
    }

    /**
     * Needs "limitedOffers" to be present: getJSONArray throws when the key is missing, and the
     * catch then leaves the stored set unchanged. An empty array stores an empty set and so clears
     * earlier offers. An element that is not a JSONObject throws on the cast, which drops the
     * whole set.
     */
    private static void setLimitedOffer(JSONObject userJsonObject) {

        try {
            if (userJsonObject != null) {
                Set<String> offersSet = new HashSet<>();
                JSONArray limitedOffersJsonArray = userJsonObject.getJSONArray("limitedOffers");
                if (limitedOffersJsonArray != null && limitedOffersJsonArray.length() > 0) {
                    for (int i = 0; i < limitedOffersJsonArray.length(); ++i) {
                        JSONObject obj = (JSONObject) limitedOffersJsonArray.get(i);
                        if (obj.has("productName")) {
                            offersSet.add(obj.getString("productName"));
                        }
                    }
                }

                // The whole set is replaced rather than merged with earlier values.
                Preferences.getInstance().setStringSetPreference("limitedOffersPersonal", offersSet);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Only runs when "pushGroup" exists; each element is stored as its toString text, so numbers
     * become strings, and duplicates collapse in the set.
     */
    private static void setPushGroups(JSONObject userJsonObject) {
        try {
            if (userJsonObject.has("pushGroup")) {
                Set<String> groupSet = new HashSet<>();
                JSONArray pushGroupsJsonArray = userJsonObject.getJSONArray("pushGroup");
                for (int i = 0; i < pushGroupsJsonArray.length(); i++) {
                    groupSet.add(pushGroupsJsonArray.get(i).toString());
                }

                Preferences.getInstance().setStringSetPreference("pushGroupsUser", groupSet);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Stores every "prodNum" as a string set under "products", replacing the old set; products
     * without "prodNum" are skipped and duplicates collapse. A response without "products" leaves
     * the stored set untouched.
     */
    private static void setUserProducts(JSONObject response) {
        try {
            if (response.has("products")) {
                Set<String> prodSet = new HashSet<>();
                JSONArray products = response.getJSONArray("products");

                for (int i = 0; i < products.length(); ++i) {
                    JSONObject product = (JSONObject) products.get(i);
                    if (product.has("prodNum")) {
                        try {
                            // This inner try keeps a bad "debtActive" or unparseable "prodNum"
                            // from blocking the add below, so the product is still recorded.
                            if (product.has("debtActive")) {
                                boolean debtActive = (boolean) product.get("debtActive");
                                int prodNum = Integer.parseInt(product.getString("prodNum"));

                                // Only these two product numbers set "debtActive"; if both appear,
                                // the later one in the array wins.
                                if (prodNum == 273 || prodNum == 274) {
                                    Preferences.getInstance().setBooleanPreference("debtActive", debtActive);
                                }
                            }

                        } catch (Exception ex) {
                        }

                        // getString turns a numeric prodNum into its text, so 273 and "273" are
                        // stored the same way.
                        prodSet.add(product.getString("prodNum"));
                    }
                }

                Preferences.getInstance().setStringSetPreference("products", prodSet);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Copies each resubscribe field only when it is present, so fields missing from the response
     * keep their earlier stored values.
     */
    private static void setUserResubscribe(JSONObject response) {
        try {
            if (response.has("resubscribe")) {
                JSONObject object = response.getJSONObject("resubscribe");
                if (object == null) {
                    Preferences.getInstance().clearResubscribeUserData();
                } else {
                    if (object.has("status")) {
                        Preferences.getInstance().setIntPreference("resubscribeStatus", object.getInt("status"));
                    }

                    if (object.has("platform")) {
                        Preferences.getInstance().setStringPreference("resubscribePlatform", object.getString("platform"));
                    }

                    if (object.has("expiration")) {
                        Preferences.getInstance().setStringPreference("resubscribeExpires", object.getString("expiration"));
                    }

                    if (object.has("isRenew")) {
                        Preferences.getInstance().setBooleanPreference("ResubscribeIsRenewal", object.getBoolean("isRenew"));
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the stored "cookies" list with the strings from the response, in array order; no
     * key means no change.
     */
    private static void setUserCookies(JSONObject userObject) {
        try {
            if (userObject.has("cookies")) {
                ArrayList cookieList = new ArrayList();
                JSONArray cookies = userObject.getJSONArray("cookies");
                for(int j = 0; j < cookies.length(); j++) {
                    cookieList.add(cookies.getString(j));
                }

                // The TypeToken subclass keeps the generic ArrayList<String> type, which erasure
                // would otherwise lose when the list is serialized.
                Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                Preferences.getInstance().setObjectPreference("cookies", cookieList, listType);

            }
        } catch (Exception ex) {

        }
    }

    /**
     * Posts the stored user id and email, and stores the returned "ticket" when present; errors
     * and responses without a ticket leave the stored value unchanged.
     */
    private static void getUserTicket(final Context context) {
        try {
            JSONObject loginJsonObject = new JSONObject();
            loginJsonObject.put("userId", Preferences.getInstance().getUserId());
            loginJsonObject.put("mail", Preferences.getInstance().getEmail());

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, context.getString(R.string.get_user_ticket), loginJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                    if (response.has("ticket")) {
                                        String ticket = response.getString("ticket");
                                        Preferences.getInstance().setStringPreference("ticket", ticket);
                                    }


                                }
                            } catch (Exception ex) {
                            }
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
     * Only ever sets "consultantsAccess" to "true"; a false or missing flag does not clear an
     * earlier grant.
     */
    private static void checkUserAdviser(JSONObject response) {
        try {
            if (response.has("isAdviser") && response.getBoolean("isAdviser") == true) {
                Preferences.getInstance().setStringPreference("consultantsAccess", "true");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Sends the receipt and ignores both response and error, so the caller cannot learn whether it
     * arrived.
     */
    public static void sendSsoReceiptRequest(String url, JSONObject jsonObject) {
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response instanceof JSONObject) {

                        }
                    } catch (Exception ex) {
                    }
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
     * Same as sendSsoReceiptRequest: a send-and-forget POST with no result reported.
     */
    public static void sendSimpleJsonRequest(String url, JSONObject jsonObject) {
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response instanceof JSONObject) {

                        }
                    } catch (Exception ex) {
                    }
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
     * Posts a reading-list action for an article as a form-encoded body, and also puts the action
     * in the query string. It records "lastArticleSavedDate" before sending, so the timestamp
     * moves even if the request later fails.
     */
    public static void sendReadingListActionRequest(final Context context, final String userId, final String articleId,
                                                    final String operation, final String alertType) {
        try {
            Preferences.getInstance().setLongPreference("lastArticleSavedDate", new Date().getTime());

            // In the Brightspot case the path is appended to the home page URL; otherwise the full
            // URL comes straight from resources.
            String readingActionUrl = Utils.isBrightspot() ? Utils.getHomePageUrl(context.getResources(), false) +
                    context.getString(R.string.reading_list_action_bs_url) : context.getString(R.string.reading_list_action_url);

            // The query string carries the mapped action name, while the body from getParams
            // carries the caller's raw operation value.
            StringRequest postRequest = new StringRequest(Request.Method.POST, getReadingListUrlParams(readingActionUrl, articleId, operation, alertType),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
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
                    HashMap<String, String> headerMap = new HashMap<String, String>();

                    // The sso_token cookie is added only when logged in with a non-empty token.
                    // Example: "sso_token=abc;anonymousId=xyz" logged in, just "anonymousId=xyz"
                    // otherwise.
                    String ssoToken = Utils.getSsoTokenCookie();
                    String anonymousId = Utils.getAndroidId(context);

                    if (Preferences.getInstance().isLoggedIn() && !StringUtils.isEmpty(ssoToken)) {
                        headerMap.put("Cookie", "sso_token=" + ssoToken + ";anonymousId=" + anonymousId);
                    } else {
                        headerMap.put("Cookie", "anonymousId=" + anonymousId);
                    }

                    return headerMap;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("userId", userId);
                    params.put("articleId", articleId);
                    params.put("operation", operation);

                    // alertType is left out of the body entirely when null, matching the query
                    // string.
                    if (alertType != null) {
                        params.put("alertType", alertType);
                    }

                    params.put("readingListId", "Obradex.Feed.PersonalArea.ReadinglistAsJSON");
                    params.put("update", "true");
                    params.put("pq", "reading_pq");

                    return params;
                }
            };
            // Volley will not keep this response in its cache.
            postRequest.setShouldCache(false);
            MainController.getInstance().mRequestQueue.add(postRequest);
        } catch (Exception ex) {
        }
    }

    /**
     * Maps the caller's operation to the server action: "add" becomes addArticle, "subtract"
     * removeArticle, "alert" createAlert, "cancelAlert" stays the same, anything else becomes an
     * empty action. Example: ("u", "42", "add", null) gives "u?articleId=42&action=addArticle". A
     * null operation throws in the switch, and the caller's catch then drops the request.
     */
    private static String getReadingListUrlParams(String url, String articleId, String operation, String alertType) {
        switch (operation) {
            case "add":
                operation = "addArticle";
                break;

            case "subtract":
                operation = "removeArticle";
                break;

            case "alert":
                operation = "createAlert";
                break;

            case "cancelAlert":
                operation = "cancelAlert";
                break;

            default:
                operation = "";
                break;
        }

        String alertTypeStr = "";
        if (alertType != null) {
            alertTypeStr = "&alertType=" + alertType;
        }

        return url + "?articleId=" + articleId + "&action=" + operation + alertTypeStr;
    }

    /**
     * Posts a diagnostic record with identity, push and version details plus the given type and
     * message. Any failure is swallowed so logging can never break the calling flow.
     */
    public static void sendKibanaLogRequest(final Context context, String messageType, String message) {
        try {
            // "0" marks a logged-out user in the log record.
            String ssoId = "0";
            if (Preferences.getInstance().isLoggedIn()) {
                ssoId = Preferences.getInstance().getUserId();
            }
            String osId = Utils.getAndroidId(context);

            String HWID = "";
            String pushToken = "";
            // If Pushwoosh throws, both values stay empty strings and the record is still sent.
            try {
                HWID = Pushwoosh.getInstance().getHwid();
                pushToken = Pushwoosh.getInstance().getPushToken();
            } catch (Exception ex) {
            }

            // Defaults to true when the system check throws, for example with a null context.
            boolean osPushOn = true;
            try {
                osPushOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
            } catch (Exception ex) {
            }

            // An unset preference counts as app push enabled.
            boolean appPushOn = Preferences.getInstance().getBooleanPreference("pushAlerts", true);


            JSONObject object = new JSONObject();

            object.put("app", "TM");
            object.put("platform", "ANDROID");
            object.put("ssoId", ssoId);
            object.put("osID", osId);
            object.put("HWID", HWID);
            object.put("pushToken", pushToken);
            object.put("osPushOn", osPushOn);
            object.put("appPushOn", appPushOn);
            object.put("lastPushOpenDate", Preferences.getInstance().getStringPreference("lastPushOpenDate", "none"));
            object.put("releaseNumber", Utils.getAppVersionName(context));
            object.put("osVersion", Build.VERSION.RELEASE);
            object.put("hasGrace24Hours", Utils.isOn24HoursGrace());
            object.put("products", Preferences.getInstance().getIntArrayProducts());
            object.put("messageType", messageType);
            object.put("message", message);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, context.getString(R.string.kibana_log_url), object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response instanceof JSONObject) {
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                // The token header value is read from resources each time the request asks for
                // headers.
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("token", context.getString(R.string.kibana_log_token));
                    return headers;
                }
            };

            MainController.getInstance().mRequestQueue.add(postRequest);
        } catch (Exception ex) {
        }
    }
}
