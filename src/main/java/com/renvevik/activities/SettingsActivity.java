/*
 * Hosts the settings screen and the sign-in and registration fragments it opens, choosing the
 * first fragment from launch extras or falling back to the settings list. Views in the layout call
 * public handlers such as goToFragment, goToExternalBrowser, logout and purchase, which take a
 * class name or URL from the clicked view's tag. Fragments are added or replaced through the
 * support fragment manager, and replaced ones go on the back stack, so back presses pop them
 * before the screen closes. Flags read in onCreate are kept as public fields, and onBackPressed
 * uses them to decide whether back is allowed. Billing purchase updates are received here and
 * passed to Utils.
 */
package com.renvevik.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obradex.R;
import com.obradex.databinding.ActivitySettingsBinding;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.custom.FirebaseAnalyticsCustomParams;
import com.renvevik.fragments.forceLogin.PreLoginFragment;
import com.renvevik.fragments.settings.RegisterFragment;
import com.renvevik.fragments.settings.SettingsFragment;
import com.renvevik.util.Utils;

import java.util.List;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class SettingsActivity extends GlobalActivity implements PurchasesUpdatedListener {

    /**
     * Intent extra keys whose values are read with getString and count only when they equal the
     * string "true".
     */
    public final static String EXTRA_CONNECT_PRODUCT = "connectProduct";
    public final static String EXTRA_IS_REGISTRATION_AFTER_PURCHASE = "isRegAfterPurchase";

    private ActivitySettingsBinding binding;
    /**
     * Read from the launch extras in onCreate; stays null when the intent carries no extras.
     */
    public String abuseEmail = null;

    /**
     * Created only when logout is confirmed; hideDialog hides it and onDestroy dismisses it.
     */
    protected ProgressDialog progressDialog;
    public final static String EXTRA_ABUSE_EMAIL = "abuseEmail";
    /**
     * Holds the fully qualified class name of the fragment to show first; when it is absent the
     * settings list is shown.
     */
    public final static String EXTRA_FRAGMENT_NAME = "loadFragmentClassName";
    /**
     * Together with the buyBeforeLoginLock preference and a RegisterFragment on screen, this
     * blocks the system back press.
     */
    public boolean connectProduct;
    /**
     * fromCompleteRegistration set to true makes onBackPressed ignore every system back press.
     */
    public boolean fromDarkmodePopup, fromCompleteNeedTerms, fromCompleteRegistration;
    public boolean isRegAfterPurchase = false;
    public String completeRegistrationMail;
    /**
     * Assigned only by addSettingsDynamicFragment; hideDialog casts it to SettingsFragment to
     * switch the list to its logged-out state.
     */
    Fragment settingsFragment;
    private ServiceConnection mServiceConn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On API 35 and later the root layout is padded by the system bar insets so its content
        // sits between the status bar and the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.settingsLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(0, systemBarInsets.top, 0, systemBarInsets.bottom);
                    // The insets are returned unconsumed so child views still receive them.
                    return insets;
                }
            });
        }

        // Reset before the extras are read, so it is true only when the current intent asks for
        // it.
        connectProduct = false;
        if (getIntent() != null && getIntent().getExtras() != null)
            abuseEmail = getIntent().getExtras().getString(EXTRA_ABUSE_EMAIL);

        // The flag extras below are read only when a fragment name is passed; the default settings
        // path leaves them all false.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getString(EXTRA_FRAGMENT_NAME) != null) {

            // getString returns null for a missing key or for a value stored as another type, so
            // only a string "true" sets these flags.
            if (getIntent().getExtras().getString("fromDarkModePopup") != null &&
                    getIntent().getExtras().getString("fromDarkModePopup").equals("true")) {
                fromDarkmodePopup = true;
            }
            if (getIntent().getExtras().getString("fromComplete") != null &&
                    getIntent().getExtras().getString("fromComplete").equals("true")) {
                fromCompleteRegistration = true;
                if (getIntent().getExtras().getString("fromCompleteMail") != null)
                    completeRegistrationMail = getIntent().getExtras().getString("fromCompleteMail");
                if (getIntent().getExtras().getString("fromCompleteNeedTerms") != null &&
                        getIntent().getExtras().getString("fromCompleteNeedTerms").equals("true"))
                    fromCompleteNeedTerms = true;
            }

            // The fragment is created and attached here, before connectProduct and
            // isRegAfterPurchase are read, so they are still false while
            // executePendingTransactions drives the new fragment's lifecycle.
            addDynamicFragment(getIntent().getExtras().getString(EXTRA_FRAGMENT_NAME));

            if (getIntent().getExtras().getString(EXTRA_CONNECT_PRODUCT) != null &&
                    getIntent().getExtras().getString(EXTRA_CONNECT_PRODUCT).equals("true")) {
                connectProduct = true;
            }

            if (getIntent().getExtras().getString(EXTRA_IS_REGISTRATION_AFTER_PURCHASE) != null &&
                    getIntent().getExtras().getString(EXTRA_IS_REGISTRATION_AFTER_PURCHASE).equals("true")) {
                isRegAfterPurchase = true;
            }
        } else
            addSettingsDynamicFragment();

        // Analytics errors are swallowed so they cannot stop the screen from opening.
        try {
            Utils.firebaseAnalytics(this, "Settings_Page", null);
        } catch (Exception e1) { }
    }

    public TextView getTitleView() {
        return binding.title;
    }

    /**
     * Loads the named class without initializing it and returns silently for a class that is not a
     * Fragment; newInstance needs a public no-argument constructor, and any failure leaves the
     * screen without a fragment. For example, a RegisterFragment name puts that fragment into
     * android.R.id.content, tagged "RegisterFragment".
     */
    private void addDynamicFragment(final String fragmentClassName) {
        try {
            Class<?> fragmentClass = Class.forName(fragmentClassName, false, getClassLoader());
            if (!Fragment.class.isAssignableFrom(fragmentClass))
                return;
            Object fragmentInstance = fragmentClass.newInstance();
            if (fragmentInstance instanceof Fragment) {
                Fragment fragment = (Fragment) fragmentInstance;
                getSupportFragmentManager().beginTransaction().add(getLayoutId(fragment), fragment, fragmentClass.getSimpleName()).commit();
                // Runs the transaction at once so the fragment is attached and findable by tag
                // before onCreate continues.
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
        }
    }

    /**
     * RegisterFragment and PreLoginFragment cover the whole window in android.R.id.content, while
     * other fragments go into fragment_layout under the header; onBackPressed depends on this
     * split when it checks the content container.
     */
    private Integer getLayoutId(Fragment fragment) {
        if (fragment instanceof RegisterFragment || fragment instanceof PreLoginFragment)
            return android.R.id.content;
        else
            return R.id.fragment_layout;
    }

    /**
     * Default start when no fragment name was passed; the "SettingsFragment" tag is what
     * closeLoginFlow looks for.
     */
    private void addSettingsDynamicFragment() {
        settingsFragment = SettingsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, settingsFragment, "SettingsFragment").commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The view's tag is expected to hold a fully qualified fragment class name. A tag containing
     * "CustomerServiceFragment" instead records the contactUsFromSettings preference and closes
     * this screen; unknown class names are ignored.
     */
    public void goToFragment(View v) {
        final String tag = v.getTag().toString();

        if (tag.contains("CustomerServiceFragment")) {
            Preferences.getInstance().setBooleanPreference("contactUsFromSettings", true);
            this.finish();
        } else {
            try {
                Class<?> fragmentClass = Class.forName(tag);
                replaceDynamicFragment(fragmentClass);
            } catch (ClassNotFoundException e) {
            }
        }

    }

    public void setLayoutBgColor(int color) {
        binding.settingsLayout.setBackgroundColor(color);
    }

    /**
     * The URL comes from the view's tag. The intent is pinned to Chrome, and any failure to start
     * it, such as Chrome not being installed, falls back to the in-app browser.
     */
    public void goToExternalBrowser(View v) {
        final String url = v.getTag().toString();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.android.chrome");
            startActivity(intent);
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        } catch (Exception e) {
            Utils.openInnerBrowser(this, url);
        }
    }

    /**
     * Uses a mailto URI with no address so the user chooses the recipient, and converts the HTML
     * body resource to styled text; any failure is ignored.
     */
    public void sendToFriend(View v) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_to_friend_title));
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.send_to_friend_body)));
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.send_to_friend_send_email_text)));
        } catch (Exception e) {
        }
    }

    /**
     * Records the logout analytics event first, then asks for confirmation; nothing is logged out
     * unless the positive button is pressed.
     */
    public void logout(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.alert_title, null);
        try {
            AnalyticsHub.getInstance().action(null,
                    null,
                    Utils.BI_ACTION_MENU_LOGOUT_TYPE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getString(R.string.logout_list),
                    "logout",
                    "app navigation",
                    "Login",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "settings",
                    null,
                    null,
                    Integer.valueOf("273"),
                    null,
                    null,
                    null,
                    null,
                    null
            );
        } catch (Exception e2) {
        }
        builder.setCustomTitle(view).setMessage(getString(R.string.disconnect_message)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // -1 is the value of DialogInterface.BUTTON_POSITIVE.
                if (which == -1) {
                    try {
                        // Writes a NotPayer cookie for the base domain into the WebView cookie
                        // store before the stored login is cleared.
                        String cookieString = "NotPayer=true; Domain=." + getString(R.string.base_domain);
                        CookieManager.getInstance().setCookie(getString(R.string.base_url), cookieString);
                    } catch (Exception e1) {
                    }
                    try {
                        Utils.firebaseAnalytics(SettingsActivity.this, "Disconnect_Settings", null);
                    } catch (Exception e1) {
                    }
                    // Logout must happen before hideDialog runs, because hideDialog reads
                    // isGoogleBuyer to choose the logged-out layout.
                    Preferences.getInstance().logout();

                    progressDialog = new ProgressDialog(SettingsActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setTitle(getResources().getString(R.string.sso_logout_message));
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(0);
                    progressDialog.show();
                    // The spinner stays up for 800 ms before hideDialog updates the settings list;
                    // the Handler binds to the looper of the thread running onClick, the UI
                    // thread.
                    Handler handler = new Handler();
                    handler.postDelayed(hideDialog, 800);
                }
            }
        }).setNegativeButton(getString(R.string.no), null).show();
    }

    /**
     * Runs after the logout delay and switches the settings list to the Google-buyer or
     * non-Google-buyer logged-out state, then hides the spinner.
     */
    private Runnable hideDialog = new Runnable() {
        @Override
        public void run() {
            // Changes the UI due to the log outing
            if (Preferences.getInstance().isGoogleBuyer())
                ((SettingsFragment) settingsFragment).loggedOutGoogleState();
            else
                ((SettingsFragment) settingsFragment).loggedOutNoGoogleState();
            progressDialog.hide();
        }
    };

    /**
     * The market scheme opens the Play Store app; without an app to handle it,
     * ActivityNotFoundException leads to the Play Store web page.
     */
    public void manageGoogleAcount(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://account")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account")));
        }
    }

    /**
     * Instantiates the class through its no-argument constructor and replaces the current
     * fragment, adding the change to the back stack so goBack can undo it. PreLoginFragment fades
     * in under the fixed back-stack name "PreLoginFragment", which closeLoginFlow pops; other
     * fragments slide in under their simple class name. Exceptions are ignored.
     */
    public void replaceDynamicFragment(Class<?> fragment) {
        try {
            Object object = fragment.newInstance();
            if (object instanceof PreLoginFragment) {
                Fragment fragmentNew = (Fragment) object;
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(
                                getLayoutId(fragmentNew), fragmentNew, "PreLoginFragment").addToBackStack("PreLoginFragment").commit();
                getSupportFragmentManager().executePendingTransactions();
            } else if (object instanceof Fragment) {
                Fragment fragmentNew = (Fragment) object;
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in,
                                R.anim.slide_right_out)
                        .replace(getLayoutId(fragmentNew), fragmentNew, fragmentNew.getClass().getSimpleName())
                        .addToBackStack(fragmentNew.getClass().getSimpleName())
                        .commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Logs the subscribe-link analytics event, then opens SubPurchaseActivity with the purchase
     * list content and the settings medium as extras.
     */
    public void purchase(View v) {

        try {
            AnalyticsHub.getInstance().action(null,
                    null,
                    Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getString(R.string.purchase_list),
                    null,
                    "settings subscribe (app)",
                    "Marketing",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "settings",
                    null,
                    null,
                    Integer.valueOf("243"),
                    null,
                    null,
                    null,
                    null,
                    null
            );
        } catch (Exception e2) {
        }

        Intent intent = new Intent(this, SubPurchaseActivity.class);
        intent.putExtra("htmContent", getString(R.string.purchase_list));
        intent.putExtra("htmMedium", "settings-link-subscribe");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Only RegisterFragment and PreLoginFragment are placed in android.R.id.content, so this
     * lookup finds one of them or null. Back is ignored when fromCompleteRegistration is set, or
     * when the lock preference, connectProduct and a RegisterFragment on screen are all true; for
     * example lock true, connectProduct true and RegisterFragment shown means nothing happens.
     */
    @Override
    public void onBackPressed() {
        boolean buyBeforeLoginLock = Preferences.getInstance().getBooleanPreference("buyBeforeLoginLock", false);
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        boolean isRegisterFrag = fragment instanceof RegisterFragment;

        // The blue background is hidden whenever PreLoginFragment is on screen, before the checks
        // that may block going back.
        if (fragment instanceof PreLoginFragment)
            binding.blueBackground.setVisibility(View.GONE);

        if (!fromCompleteRegistration && !(buyBeforeLoginLock && isRegisterFrag && connectProduct)) {
            goBack();
        }
    }

    /**
     * Pops one back-stack entry; when the stack is empty the screen finishes with the reverse
     * slide animation.
     */
    public void goBack() {
        boolean popped = getSupportFragmentManager().popBackStackImmediate();
        if (!popped) {
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
    }

    /**
     * Resolves the theme's mainBgColor attribute to a resource id and colors the status bar with
     * it; any failure leaves the bar colors as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            TypedValue value = new TypedValue();
            this.getTheme().resolveAttribute(R.attr.mainBgColor, value, true);
            setStatusBarColor(Utils.getColor(this, value.resourceId));
            setNavigationBarColor();
        } catch (Exception e) {
        }

        // A screen-view event is sent on every resume, including returns from other screens.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_settings));
        Utils.firebaseAnalytics(this, FirebaseAnalyticsCustomParams.Event.view_screen, params);
        Utils.analyticsRegistration(getApplicationContext(), getString(R.string.analytics_screen_settings), null, null);
    }

    @Override
    public void onDestroy() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) { }
        super.onDestroy();
    }

    /**
     * The header's back button calls goBack directly, without the checks made in onBackPressed.
     */
    @Override
    public void onBackClick(View view) {
        goBack();
    }

    /**
     * All three arguments are resource ids, resolved here to a color or drawable; failures are
     * ignored.
     */
    public void setThemeForTitle(int bgColor, int titleColor, int backButtonDrawable) {
        try {
            binding.pageHeader.setBackgroundColor(getResources().getColor(bgColor));
            binding.title.setTextColor(getResources().getColor(titleColor));
            binding.back.setImageDrawable(getResources().getDrawable(backButtonDrawable));
        } catch (Exception e) { }
    }

    public View getBackView() {
        return binding.back;
    }

    /**
     * The billing response code and the purchase list, which may be null, are handed to
     * Utils.onPurchaseResult.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        Utils.onPurchaseResult(this, billingResult.getResponseCode(), list);
    }

    /**
     * When neither the settings list nor the register fragment exists, login was the fragment the
     * screen opened with, so the screen finishes. Otherwise the back stack is popped up to and
     * including the "PreLoginFragment" entry, returning to the fragment underneath.
     */
    public void closeLoginFlow() {
        if (getSupportFragmentManager().findFragmentByTag("SettingsFragment") == null &&
                getSupportFragmentManager().findFragmentByTag("RegisterFragment") == null) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            binding.blueBackground.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack("PreLoginFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
