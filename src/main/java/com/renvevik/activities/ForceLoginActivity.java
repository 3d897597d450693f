/*
 * Hosts the forced-login flow as a stack of fragments inside one container. onCreate always adds
 * ForceLoginMainFragment outside the back stack as the base layer. Other screens are created by
 * reflection from a class name or Class and replace it on a back stack named "forceLogin". Back
 * and close presses pop that stack. At its root, they either keep the screen open (when the
 * "fromHome" extra is set) or record preference flags and finish. Purchase results from the
 * billing library are forwarded to Utils.
 */
package com.renvevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obradex.R;
import com.obradex.databinding.ActivityForceLoginBinding;
import com.renvevik.controller.Preferences;
import com.renvevik.fragments.forceLogin.ForceLoginMainFragment;
import com.renvevik.util.Utils;

import java.util.List;

public class ForceLoginActivity extends GlobalActivity implements PurchasesUpdatedListener {

    private ActivityForceLoginBinding binding;

    private Fragment mainFragment;
    private View grayLayout, layout;



    /**
     * If the intent names a fragment class in "loadFragmentClassName", the main fragment is added
     * first and the named one is pushed on top. Pressing back then returns to the main fragment
     * instead of an empty container.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForceLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBarColor(getResources().getColor(R.color.force_login_top_bg));
        setNavigationBarColor();

        layout =  binding.forceLoginLayout;
        grayLayout = binding.grayLayout;

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("loadFragmentClassName") != null) {
            addMainDynamicFragment();
            addDynamicFragment(getIntent().getExtras().getString("loadFragmentClassName"), null);
        } else {
            addMainDynamicFragment();
        }

        Utils.setupEditTextFocus(this, layout);
    }


    /**
     * Clear our Fragment back stack
     */
    public void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Loads the fragment named by dynamicFragmentClassName with the bundle passed as param.
     *
     * @param dynamicFragmentClassName
     * @param bundle
     */
    public void addDynamicFragment(String dynamicFragmentClassName, Bundle bundle) {
        try {

            Object fragment = Class.forName(dynamicFragmentClassName).newInstance();

            if (fragment instanceof Fragment) {
                Fragment fragmentInstance = (Fragment) fragment;
                if (bundle != null)
                    fragmentInstance.setArguments(bundle);

                FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                transition.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out, R.anim.slide_right_in, R.anim.slide_left_out);

                transition
                        .replace(R.id.fragment_layout, fragmentInstance);
                transition.addToBackStack("forceLogin");
                transition.commit();
                // Runs the commit at once so the new fragment is attached before this method
                // returns.
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the fragment named by dynamicFragmentClassName with the bundle passed as param, using a fade animation.
     *
     * @param dynamicFragmentClassName
     * @param bundle
     */
    public void addDynamicFragmentFade(String dynamicFragmentClassName, Bundle bundle) {
        try {

            Object fragment = Class.forName(dynamicFragmentClassName).newInstance();

            if (fragment instanceof Fragment) {
                Fragment fragmentInstance = (Fragment) fragment;
                if (bundle != null)
                    fragmentInstance.setArguments(bundle);

                FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                transition.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);

                transition
                        .replace(R.id.fragment_layout, fragmentInstance);
                transition.addToBackStack("forceLogin");
                transition.commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Loads the main Fragment to our Activity
     */
    private void addMainDynamicFragment() {
        mainFragment = ForceLoginMainFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_layout, mainFragment)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }


    /**
     * Reads a fully qualified fragment class name from the view's tag. The signature matches the
     * form required of an android:onClick handler.
     */
    public void goToFragment(View v){
        Object f = v.getTag();
        String classPath = f.toString();
        try {
            Class<?> c = Class.forName(classPath);
            replaceDynamicFragment(c);
        } catch (ClassNotFoundException e) {
        }
    }
    /**
     * Replaces the currently shown fragment with an instance of the passed dynamicFragmentClass
     *
     * @param dynamicFragmentClass to be loaded
     */
    public void replaceDynamicFragment(Class<?> dynamicFragmentClass) {

        try {

            Object fragment = dynamicFragmentClass.newInstance();

            if (fragment instanceof Fragment) {
                Fragment fragmentInstance = (Fragment) fragment;

                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .replace(R.id.fragment_layout, fragmentInstance)
                        .addToBackStack("forceLogin")
                        .commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
        }

    }

    /**
     * When opened from home, this opens NewMainActivity and forwards the push-notification and
     * deep-link extras unchanged before finishing. Otherwise it only finishes with a fade.
     */
    public void goToMainScreen() {
        if(isFromHome()){
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("pushArticleId", getIntent().getStringExtra("pushArticleId"));
            intent.putExtra("pushSectionId", getIntent().getStringExtra("pushSectionId"));
            intent.putExtra("pushSectionName", getIntent().getStringExtra("pushSectionName"));
            intent.putExtra("isDeepLinking",getIntent().getBooleanExtra("isDeepLinking", false));
            intent.putExtra("openScreen", getIntent().getStringExtra("openScreen"));
            intent.putExtra("dynamicLinkSectionUrl", getIntent().getStringExtra("dynamicLinkSectionUrl"));

            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else{
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    /**
     * lockTop and unlockTop show and hide the gray overlay view.
     */
    public void lockTop(){
        try {
            grayLayout.setVisibility(View.VISIBLE);
        } catch (Exception e){}
    }

    public void unlockTop(){
        try {
            grayLayout.setVisibility(View.GONE);
        } catch (Exception e){}
    }

    /**
     * Defaults to false when the extra is absent, so the article-side branches of onBackPressed
     * and onClosePressed are the default.
     */
    public boolean isFromHome(){
        return getIntent().getBooleanExtra("fromHome", false);
    }

    /**
     * With pushed fragments, one back press pops one entry. At the root, when opened from home,
     * clearBackStack finds no entries, so the press leaves the screen open. Otherwise the flags
     * record that the screen was closed from an article, and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            if(isFromHome()){
                clearBackStack();
            } else{
                Preferences.getInstance().setBooleanPreference("forceLoginClosedFromArticle",true);
                Preferences.getInstance().setBooleanPreference("forceLoginActivatedFromArticle",false);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } else {

            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Purchase update callback; hands the result to Utils.onPurchaseResult
     *
     * @param billingResult
     * @param list
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Utils.onPurchaseResult(this, billingResult.getResponseCode(),list);
    }

    /**
     * On close press clear the back stack if the user came from Home, otherwise finish the activity
     */
    public void onClosePressed(){
        if(isFromHome()){
            clearBackStack();
        } else{
            Preferences.getInstance().setBooleanPreference("forceLoginClosedFromArticle",true);
            Preferences.getInstance().setBooleanPreference("forceLoginActivatedFromArticle",false);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

}
