/*
 * Hosts the settings screens: either the default SettingsFragment or a fragment whose class name
 * arrives in the intent, with further fragments opened by reflection from a tapped view's tag.
 * String extras equal to "true" set the fromDarkmodePopup, connectProduct and isRegAfterPurchase
 * flags. The activity also runs logout with a confirmation dialog and a short progress spinner,
 * and it opens purchase, login, e-mail sharing and Play Store account screens. Billing updates are
 * forwarded to Utils. Back pops the fragment back stack before closing the screen, and it is
 * ignored on the register screen while buyBeforeLoginLock and connectProduct are both set.
 */
package com.tm.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evmevex.R;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.Preferences;
import com.tm.fragments.settings.RegisterFragment;
import com.tm.fragments.settings.SettingsFragment;
import com.tm.util.Utils;

import java.util.List;

public class SettingsActivity extends GlobalActivity implements PurchasesUpdatedListener{
    /**
     * Intent extra keys. The flag extras are read as strings and count only when equal to "true".
     */
    public static final String EXTRA_FRAGMENT_NAME = "loadFragmentClassName";
    public static final String EXTRA_IS_REGISTRATION_AFTER_PURCHASE = "isRegAfterPurchase";
    public static final String EXTRA_CONNECT_PRODUCT = "connectProduct";
    /**
     * Created in the logout confirmation and hidden by hideDialog.
     */
    protected ProgressDialog progressDialog;
    public boolean isRegAfterPurchase;
    public boolean connectProduct;
    public boolean fromDarkmodePopup;
    /**
     * Assigned only by addSettingsDynamicFragment; hideDialog casts it to SettingsFragment.
     */
    Fragment settingsFragment;
    private View layout_2;
    private TextView titleView;
    private ImageView backView;


    public SettingsActivity(){
        isRegAfterPurchase = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        connectProduct = false;
        titleView = (TextView) findViewById(R.id.title);
        layout_2 = findViewById(R.id.page_header);
        backView = (ImageView) findViewById(R.id.back);

        // A named fragment is used only when the intent, its extras and the class-name string are
        // all present; otherwise the default settings list is shown.
        if(null!=getIntent() && null!=getIntent().getExtras() && null!=getIntent().getExtras().getString(EXTRA_FRAGMENT_NAME)){
            if(null != getIntent().getExtras().getString("fromDarkModePopup") && getIntent().getExtras().getString("fromDarkModePopup").equals("true")){
                fromDarkmodePopup = true;
            }
            // fromDarkmodePopup is set before the fragment is added and run synchronously, while
            // connectProduct and isRegAfterPurchase are set only after it.
            addDynamicFragment(getIntent().getExtras().getString(EXTRA_FRAGMENT_NAME));
            if(null!=getIntent().getExtras().getString(EXTRA_CONNECT_PRODUCT) && getIntent().getExtras().getString(EXTRA_CONNECT_PRODUCT).equals("true")){
                connectProduct = true;
            }
            if(null!=getIntent().getExtras().getString(EXTRA_IS_REGISTRATION_AFTER_PURCHASE) && getIntent().getExtras().getString(EXTRA_IS_REGISTRATION_AFTER_PURCHASE).equals("true")){
                isRegAfterPurchase = true;
            }
        } else {
            addSettingsDynamicFragment();
        }
        try {
            Utils.firebaseAnalytics(SettingsActivity.this, "Settings_Page", null);
        } catch (Exception ex) {}
    }

    /**
     * Builds the fragment from its class name through the no-argument constructor and tags it with
     * that name. Objects that are not Fragments are skipped, and reflection failures are
     * swallowed, which leaves the container empty.
     */
    private void addDynamicFragment(String fragmentName){
        try {
            Class<?> fragmentClass = Class.forName(fragmentName);
            final Object o = fragmentClass.newInstance();
            if (o instanceof Fragment) {
                Fragment fragment = (Fragment) o;
                getSupportFragmentManager().beginTransaction()
                        .add(getLayoutId(fragment), fragment, fragmentName)
                        .commit();
                // Runs the add at once instead of waiting for the asynchronous commit.
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch ( ClassNotFoundException | InstantiationException | IllegalAccessException e){}
    }

    private Integer getLayoutId(Fragment fragment) {
        // RegisterFragment takes the whole content area and covers the header; all other fragments
        // go into the settings container.
        if(fragment instanceof RegisterFragment){
            return android.R.id.content;
        }
        return R.id.fragment_layout;
    }

    private void addSettingsDynamicFragment(){
        settingsFragment = SettingsFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, settingsFragment)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void goToFragment(View v){
        // The tapped view's tag holds a class name, for example
        // "com.tm.fragments.settings.RegisterFragment", which would open registration over the
        // full screen. An unknown class does nothing.
        String fragmentName = v.getTag().toString();
        try {
            Class<?> fragmentClass = Class.forName(fragmentName);
            replaceDynamicFragment(fragmentClass);
        } catch (ClassNotFoundException e){}
    }

	// Send to a friend	
	public void sendToFriend(View view) {
		try {
		// The mailto URI has an empty address, so the user picks the recipient in the mail app;
		// the body is the HTML string converted to styled text.
		Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","", null));
		email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_to_friend_title));
		Spanned emailBody = Html.fromHtml(getString(R.string.send_to_friend_body));
		email.putExtra(Intent.EXTRA_TEXT, emailBody);
		    startActivity(Intent.createChooser(email, getResources().getString(R.string.send_to_friend_send_email_text)));
		} catch(Exception e){
            }        
	}

    public void openLoginActivity(View view){
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private Runnable hideDialog = new Runnable() {
        @Override
        public void run() {
            // Runs after logout and switches the settings list to the logged-out layout that
            // matches the Google-buyer state, then hides the spinner. It relies on
            // settingsFragment being set.
            if(Preferences.getInstance().isGoogleBuyer()){
                ((SettingsFragment) settingsFragment).loggedOutGoogleState();
            } else {
                ((SettingsFragment) settingsFragment).loggedOutNoGoogleState();
            }
            progressDialog.hide();
        }
    };

    public void logout(View view){
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.exit))
            .setMessage(getString(R.string.disconnect_message))
            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            try {
                                Utils.firebaseAnalytics(SettingsActivity.this, "Disconnect_Settings", null);
                            } catch (Exception ex) {}
                            Preferences pref = Preferences.getInstance();
                            // Logout happens first; the spinner only covers the moment before the
                            // list refreshes.
                            pref.logout();
                            progressDialog = new ProgressDialog(SettingsActivity.this);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setTitle(getResources().getString(R.string.sso_logout_message));
                            progressDialog.setCancelable(false);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setMax(100);
                            progressDialog.setProgress(0);
                            progressDialog.show();
                            try {
                                // Recolors the title and divider of the platform dialog by looking
                                // up the "android" resource ids. When a view is not found, the
                                // resulting exception is ignored.
                                int color = getResources().getColor(R.color.input_title_focus);

                                int alertTitleId = getResources().getIdentifier("alertTitle", "id",       "android");
                                TextView alertTitle = (TextView)   progressDialog.getWindow().getDecorView().findViewById(alertTitleId);
                                alertTitle.setTextColor(color);

                                int titleDividerId = getResources().getIdentifier("titleDivider", "id",       "android");
                                View titleDivider =   progressDialog.getWindow().getDecorView().findViewById(titleDividerId);
                                titleDivider.setBackgroundColor(color);
                            } catch(Exception e){}
                            // Posts hideDialog about 800 ms later on the looper of the click
                            // thread.
                            new Handler().postDelayed(hideDialog, 800);
                            break;
                    }
                }
            }).setNegativeButton(getString(R.string.no), null).show();
        // The same recoloring for the confirmation dialog, done after show because its views exist
        // only once shown.
        try {
            int color = getResources().getColor(R.color.input_title_focus);

            int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
            TextView alertTitle = (TextView) dialog.getWindow().getDecorView().findViewById(alertTitleId);
            alertTitle.setTextColor(color);

            int titleDividerId = getResources().getIdentifier("titleDivider", "id",       "android");
            View titleDivider =   dialog.getWindow().getDecorView().findViewById(titleDividerId);
            titleDivider.setBackgroundColor(color);

        } catch(Exception e){}
    }

    /**
     * Adds to the "settings" back stack with slide animations, so Back or goBack can return to the
     * previous fragment; instantiation failures are ignored.
     */
    public void replaceDynamicFragment(Class<?> fragmentClass) {
        try {
            final Object o = fragmentClass.newInstance();
            if (o instanceof Fragment) {
                Fragment fragment = (Fragment) o;
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.slide_right_in, R.animator.slide_left_out, R.animator.slide_left_in, R.animator.slide_right_out)
                        .replace(getLayoutId(fragment), fragment)
                        .addToBackStack("settings")
                        .commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        }catch (InstantiationException | IllegalAccessException ie) {

        }
    }

    @Override
    public void onBackPressed(){
        boolean buyBeforeLoginLock = Preferences.getInstance().getBooleanPreference("buyBeforeLoginLock", false);
        // True when registration fills the content area, which getLayoutId does only for
        // RegisterFragment.
        boolean currentLockFragment = getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RegisterFragment;

        if(buyBeforeLoginLock && currentLockFragment && connectProduct){
            return;
        }
        goBack();
    }

    public void goBack(){
        // popBackStackImmediate returns false when no fragment was pushed, and only then does the
        // activity close with the slide-back animation.
        if(!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
            overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.analyticsRegistration(getApplicationContext(), getString(R.string.analytics_screen_settings));
    }

    public void purchase(View view){
        try {
            // Logs the purchase-link action to the BI hub first; a logging failure does not stop
            // the purchase screen from opening.
            AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null, null, getString(R.string.purchase_list), null, "settings subscribe (app)" , "Marketing", null, null, null, null, null, "settings", null,null,243, null, null, null, null);
        } catch (Exception e) {}

        Intent intent = new Intent(this, SubPurchaseActivity.class);
        intent.putExtra("htmContent", getString(R.string.purchase_list));
        intent.putExtra("htmMedium", "settings-link-subscribe");
        intent.putExtra("pageType", "settings");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    public void manageGoogleAcount(View v){
        try {
            // Opens the store app's account page, and falls back to the Play Store account web
            // page when no app handles the market scheme.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://account"));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account"));
            startActivity(i);
        }
    }

    /**
     * Takes resource ids for the header color, the title text color and the back icon drawable;
     * any failure leaves the header unchanged.
     */
    public void setThemeForTitle(int color,int theme,int icon){
        try {
            layout_2.setBackgroundColor(getResources().getColor(color));
            titleView.setTextColor(getResources().getColor(theme));
            backView.setImageDrawable(getResources().getDrawable(icon));
        }catch(Exception e){

        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Passes only the billing response code and the purchases to the shared purchase handler.
        Utils.onPurchaseResult(SettingsActivity.this, billingResult.getResponseCode(), purchases);
    }
}
