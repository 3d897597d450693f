/*
 * Runs the consultants flow. On create it reads a page title, picks the advisors URL and then
 * either shows a fragment named in the intent or decides between a login screen and the advisors
 * section. Child fragments call back into the public open and send methods. The send methods post
 * JSON through a shared Volley queue and, from the response flags, move the user to the SMS,
 * register, SSO login or success screens. Every screen goes into one container, and replacements
 * share one back-stack name. Back navigation first steps back inside a visible webview, then pops
 * the stack, then finishes.
 */
package com.tm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.evmevex.R;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.fragments.ConsultantsLoginFragment;
import com.tm.fragments.ConsultantsRegisterFragment;
import com.tm.fragments.ConsultantsSmsVerificationFragment;
import com.tm.fragments.ConsultantsSsoLoginFragment;
import com.tm.fragments.ConsultantsSuccessFragment;
import com.tm.fragments.WebviewFragment;
import com.tm.util.Utils;

import org.json.JSONObject;

public class ConsultantsActivity extends GlobalActivity {

    /**
     * Set once in onCreate, and used for analytics, the section intent or webview and ad
     * targeting, so it must be set before openAdvisorsSectionFragment runs.
     */
    private String advisorsUrl;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultants);
        setBack();
        // Clearing the stored voucher keeps a value left from an earlier visit out of the
        // follow-up login request that sendConnectSsoToPhone builds.
        Preferences.getInstance().removeVal("Voucher");

        Bundle extras = getIntent().getExtras();
        // With no extras the title stays null, and the section intent then carries a null NAME.
        if (extras != null) {
            title = extras.getString("title");
            TextView pageTitleTxt = (TextView) findViewById(R.id.page_title);
            pageTitleTxt.setText(title);
        }
        if (Utils.isBrightspot()) {
            advisorsUrl = getString(R.string.yoatzim_url_bs);
        } else {
            advisorsUrl = getString(R.string.yoatzim_url);
        }

        // An explicit fragment class name bypasses the login and access check entirely.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("loadFragmentClassName") != null) {
            addDynamicFragment(getIntent().getExtras().getString("loadFragmentClassName"));
        } else {
            checkConsultant();
        }

    }

    private void checkConsultant() {
        // Only a logged-in user whose "consultantsAccess" preference is exactly the string "true"
        // goes straight to the section. Any other value, including the default "false", gets the
        // login screen.
        if (Preferences.getInstance().isLoggedIn()) {
            if (Preferences.getInstance().getStringPreference("consultantsAccess", "false").equals("true")) {
                openAdvisorsSectionFragment();
            } else {
                openLoginFragment();
            }
        } else {
            openLoginFragment();
        }


    }

    // Instantiates the fragment by its class name and adds it if it is a Fragment.
    private void addDynamicFragment(String fullyQualifiedClassName) {

        // The class needs an accessible no-argument constructor. Lookup or construction failures
        // are swallowed, and so is a non-Fragment object, leaving the container empty.
        try {
            Class<?> fragmentClass = Class.forName(fullyQualifiedClassName);
            Object fragObj = fragmentClass.newInstance();
            if (fragObj instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, (Fragment) fragObj).commit();
                // Running the pending transactions makes the add take effect at once rather than
                // on a later loop pass.
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (ClassNotFoundException | IllegalAccessException | java.lang.InstantiationException ex) {

        }
    }

    private void openLoginFragment() {
        addDynamicFragment(new ConsultantsLoginFragment());
    }

    /**
     * The register, SSO and SMS openers pass the same "phone" and "needToConnectSsoToPhone"
     * argument keys and differ only in the fragment type and tag.
     */
    public void openRegisterFragment(String phone, boolean needToConnectSsoToPhone) {
        ConsultantsRegisterFragment consultantsRegisterFragment = new ConsultantsRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("needToConnectSsoToPhone", needToConnectSsoToPhone);
        consultantsRegisterFragment.setArguments(bundle);
        replaceDynamicFragment(consultantsRegisterFragment, "register");
    }

    public void openSsoLoginFragment(String phone, boolean needToConnectSsoToPhone) {
        ConsultantsSsoLoginFragment consultantsSsoLoginFragment = new ConsultantsSsoLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("needToConnectSsoToPhone", needToConnectSsoToPhone);
        consultantsSsoLoginFragment.setArguments(bundle);
        replaceDynamicFragment(consultantsSsoLoginFragment, "ssoLogin");
    }

    public void openSmsVerificationFragment(String phone, boolean needToConnectSsoToPhone) {

        ConsultantsSmsVerificationFragment consultantsSmsVerificationFragment = new ConsultantsSmsVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("needToConnectSsoToPhone", needToConnectSsoToPhone);
        consultantsSmsVerificationFragment.setArguments(bundle);
        replaceDynamicFragment(consultantsSmsVerificationFragment, "sms");
    }


    public void openAdvisorsSectionFragment() {
        try {
            // Analytics failures are swallowed so they never block navigation.
            AnalyticsHub.getInstance().request("Section", advisorsUrl);
        } catch (Exception e) {
        }
        // The Brightspot path hands off to SectionActivity and finishes this activity, so back
        // never returns here. The other path shows a webview fragment tagged "webview", which
        // goBack looks up by that tag.
        if (Utils.isBrightspot()) {
            Intent openSection = new Intent(ConsultantsActivity.this, SectionActivity.class);
            openSection.putExtra("URL", advisorsUrl);
            openSection.putExtra("NAME", title);
            startActivity(openSection);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            finish();
        } else {
            WebviewFragment w = new WebviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", advisorsUrl);
            w.setArguments(bundle);
            setBottomDfp();
            replaceDynamicFragment(w, "webview");
        }

    }

    private void addDynamicFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Every replacement is pushed under the "consultants" back-stack name, so one back press pops
     * one screen. Any exception is swallowed, leaving the current screen in place.
     */
    public void replaceDynamicFragment(Fragment fragment, String TAG) {
        try {

            // The four animators are, in order, enter, exit, pop-enter and pop-exit.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.animator.slide_right_in,
                    R.animator.slide_left_out,
                    R.animator.slide_left_in,
                    R.animator.slide_right_out).replace(R.id.fragment_layout, fragment, TAG).addToBackStack("consultants").commit();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
        }
    }

    /**
     * Trace: if a visible webview can go back, it steps back in its history. If a visible webview
     * is on its first page, the activity finishes without popping. With no visible webview, one
     * stack entry is popped, and the activity finishes only when the stack was already empty.
     */
    private void goBack() {
        WebviewFragment webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag("webview");
        WebView webView = null;
        if (webviewFragment != null && webviewFragment.isVisible()) {
            webView = webviewFragment.getWebView();
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // The webView check short-circuits, so the back stack is never popped while the
            // webview screen is showing.
            if (webView != null || !getSupportFragmentManager().popBackStackImmediate()) {
                finish();
                overridePendingTransition(R.animator.slide_left_in,
                        R.animator.slide_right_out);
            }
        }
    }

    private void setBack() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * Posts an issueType of "MOBILE_PHONE" with the phone and ssoId. A true "success" triggers a
     * repeat login with isFirstCall false and a null fragment, so the reply takes the branch that
     * never touches a fragment. A missing "success" key throws inside the handler and is
     * swallowed.
     */
    public void sendConnectSsoToPhone(final String phone, final String ssoId) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("issueType", "MOBILE_PHONE");
                jsonObject.put("typeId", phone);
                jsonObject.put("ssoId", ssoId);
            } catch (Exception e) {
            }
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    getString(R.string.consultants_sms_validate_url),
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        if (response instanceof JSONObject) {

                            if (response != null) {

                                boolean success = response.getBoolean("success");
                                if (success) {
                                    // The no-argument Handler binds to the current thread's
                                    // looper. Volley delivers responses on the main thread, so the
                                    // delayed login runs there one second later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The stored voucher falls back to an empty string
                                                // when absent.
                                                sendConsultantsLoginRequest(Preferences.getInstance().getEmail(), phone, Preferences.getInstance().getStringPreference("Voucher") != null ? Preferences.getInstance().getStringPreference("Voucher") : "", false, null);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }, 1000);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(ConsultantsActivity.this, R.string.general_error, Toast.LENGTH_SHORT).show();
                }
            });
            // The request goes on MainController's shared queue, and its listeners run on the main
            // thread, where fragment transactions are allowed.
            MainController.getInstance().mRequestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
        }
    }

    /**
     * With isFirstCall true, consultantsLoginFragment must be non-null, because several first-call
     * outcomes call methods on it. With false, it is never used.
     */
    public void sendConsultantsLoginRequest(final String email, final String phone, final String voucher, final boolean isFirstCall, final ConsultantsLoginFragment consultantsLoginFragment) {

        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // The email is optional, while the phone and voucher are always put.
                if (email != null) {
                    jsonObject.put("mail", email);
                }
                jsonObject.put("phone", phone);
                jsonObject.put("voucher", voucher);
            } catch (Exception e) {
            }


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    getString(R.string.consultants_login_url),
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        if (response instanceof JSONObject) {

                            // A response without "info" leaves all three flags false. On a first
                            // call that shows the fragment's error, and on later calls it opens
                            // SMS verification.
                            JSONObject info = response.has("info") ? response.getJSONObject("info") : null;
                            boolean phoneValid = false;
                            boolean voucherValid = false;
                            boolean ssoId = false;

                            if (info != null) {
                                // The "msg" value is discarded, but reading it throws if it is
                                // missing, which aborts the handling silently through the outer
                                // catch.
                                info.getString("msg");
                                phoneValid = info.getBoolean("phoneValid");
                                voucherValid = info.getBoolean("phoneVoucherValid");
                                ssoId = info.getBoolean("ssoId");

                            }
                            // Example: first call, valid voucher, user not logged in, valid phone.
                            // With ssoId true the SSO login screen opens; with ssoId false the
                            // register screen opens. If the phone is invalid, the SMS screen is
                            // requested with true. A logged-in user goes to success when the phone
                            // is valid and to SMS with false otherwise.
                            if (isFirstCall) {

                                if (voucherValid) {

                                    if (Preferences.getInstance().isLoggedIn()) {
                                        if (phoneValid) {
                                            replaceDynamicFragment(new ConsultantsSuccessFragment(), "success");
                                        } else {
                                            consultantsLoginFragment.gotToSmsFragment(false);
                                        }
                                    } else {
                                        if (phoneValid) {
                                            if (ssoId) {
                                                openSsoLoginFragment(phone, false);
                                            } else {
                                                consultantsLoginFragment.gotoRegister(false);
                                            }
                                        } else {
                                            consultantsLoginFragment.gotToSmsFragment(true);
                                        }
                                    }
                                } else {
                                    consultantsLoginFragment.showError();
                                }
                            } else {
                                // Later calls ignore the voucher flag and the login state and
                                // branch on phoneValid alone.
                                if (phoneValid) {
                                    replaceDynamicFragment(new ConsultantsSuccessFragment(), "success");

                                } else {
                                    openSmsVerificationFragment(phone, false);
                                }
                            }

                        }
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors only show a generic toast, and no fragment is told about
                    // them.
                    Toast.makeText(ConsultantsActivity.this, R.string.general_error, Toast.LENGTH_SHORT).show();
                }
            });
            MainController.getInstance().mRequestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
        }

    }

    /**
     * Called only on the webview path. It loads the bottom ad with a request built from
     * advisorsUrl. Any exception, such as the ad view being absent from the layout, is swallowed.
     */
    public void setBottomDfp() {
        try {
            AdManagerAdView mAdView = findViewById(R.id.dfp_bottom_id);
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }
            });
            mAdView.loadAd(Utils.getPublisherAdRequest(this, advisorsUrl));
        } catch (Exception e) {
        }
    }
}
