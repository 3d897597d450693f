/*
 * Shows a full-screen purchase offer whose title, subtitle, button text and product id each come
 * from a preference, with a string resource used when the preference is null or blank. onCreate
 * restores a BiData saved as an object preference, builds the layout, clears the return flag and
 * reports an impression. The go button reports a click and starts a purchase through PurchaseUtil,
 * and the result arrives in onPurchasesUpdated. Analytics go through Utils.sendDynamicBiAction
 * when Utils.isDynamicBi() is true and through AnalyticsHub otherwise. onResume closes the screen
 * when preferences show the user already owns a product, and a layout failure also closes it.
 */
package com.tm.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.google.gson.reflect.TypeToken;
import com.evmevex.R;
import com.evmevex.databinding.ActivitySpecialOfferFullPageBinding;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.objects.BiData;
import com.renvevik.util.FirebaseDatabaseUtil;
import com.tm.util.NewSsoUtil;
import com.tm.util.PurchaseUtil;
import com.tm.util.Utils;

import java.lang.reflect.Type;
import java.util.List;

public class SpecialOfferFullPageActivity extends AbstractAppPauseActivity implements PurchasesUpdatedListener {
    
    private final String TAG = SpecialOfferFullPageActivity.class.getName();

    private ActivitySpecialOfferFullPageBinding binding;
    /**
     * Restored from the specialOfferBiData preference in onCreate. Only the dynamic analytics path
     * uses it; a null value makes that path throw inside its try block, and the report is dropped.
     */
    private BiData biData;
    /**
     * Page type from the pageType intent extra, forwarded with every impression and click report.
     */
    private String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageType = getIntent().getStringExtra("pageType");

        // The TypeToken gives the preference store the exact class to rebuild from the saved
        // object.
        Type type = new TypeToken<BiData>() {}.getType();
        biData = (BiData) Preferences.getInstance().getObjectPreference("specialOfferBiData" , type);

        binding = ActivitySpecialOfferFullPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setBack();
        // Here biData is already loaded before the layout and the impression use it.
        setLayout();

        // Clears the return flag so the same trigger does not show the offer again.
        Preferences.getInstance().setBooleanPreference("showSpecialOfferFromReturn" , false);

        sendBiImpression();
    }
    
    private void setBack(){
        
        binding.back.setOnClickListener(new View.OnClickListener() {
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
     * Closes with a fade-out and no enter animation; unlike the smaller offer screen, this one
     * sets no redirect flag.
     */
    public void goBack(){
        
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void setLayout(){

        try {
            
            // Set specialOfferLayoutBg height
            RelativeLayout.LayoutParams specialOfferLayoutBgParams = (RelativeLayout.LayoutParams) binding.specialOfferLayoutBg.getLayoutParams();
            // The background fills the full screen height.
            specialOfferLayoutBgParams.height = Math.round(Utils.getScreenHeight(this));
            binding.specialOfferLayoutBg.setLayoutParams(specialOfferLayoutBgParams);

            // Set background image
            Glide.with(this).load(R.drawable.special_offer_bg_full_page_new).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    try {
                        // Applied as a view background in Glide's callback; a failure here is
                        // ignored and the layout carries on.
                        binding.specialOfferLayoutBg.setBackground(resource);
                    } catch (Exception e){}
                }
            });

            // Set astro dimentions
            RelativeLayout.LayoutParams astroParams = (RelativeLayout.LayoutParams) binding.astro.getLayoutParams();
            // The astronaut image is a square whose side is the screen width, for example 1080 ×
            // 1080 px on a 1080 px wide screen.
            astroParams.width = astroParams.height = Math.round(Utils.getScreenWidth(this));
            binding.astro.setLayoutParams(astroParams);

            // Set astro image
            Glide.with(this).load(R.drawable.special_offer_full_page_astro).into(binding.astro);

            // Set link text
            String linkText = getString(R.string.special_offer_conditions);
            // The clickable range starts at character index 33 and runs to the end, so the
            // conditions string must be at least 33 characters long. A shorter one makes setSpan
            // throw, and the outer catch then closes the screen.
            SpannableStringBuilder str = new SpannableStringBuilder(linkText);
            str.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Opens the terms page by naming the fragment class that
                                    // SettingsActivity should load.
                                    Intent i = new Intent(SpecialOfferFullPageActivity.this, SettingsActivity.class);
                                    i.putExtra("loadFragmentClassName", "com.tm.fragments.settings.TermsFragment");
                                    SpecialOfferFullPageActivity.this.startActivity(i);
                                    SpecialOfferFullPageActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                } catch (Exception ex) {}
                            }
                        },
                    33,
                    linkText.length(),
                    0);
            binding.specialOfferConditionsText.setText(str);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.specialOfferConditionsText.setMovementMethod(LinkMovementMethod.getInstance());

            // set title texts
            if (Preferences.getInstance().getStringPreference("specialOfferBoldText") != null && !Preferences.getInstance().getStringPreference("specialOfferBoldText").trim().equals("")){
                binding.specialOfferTitleText.setText(Preferences.getInstance().getStringPreference("specialOfferBoldText"));
            } else {
                binding.specialOfferTitleText.setText(getString(R.string.special_page_bold_title_default));
            }
            if (Preferences.getInstance().getStringPreference("specialOfferText") != null && !Preferences.getInstance().getStringPreference("specialOfferText").trim().equals("")){
                binding.specialOfferSubTitleText.setText(Preferences.getInstance().getStringPreference("specialOfferText"));
            } else {
                binding.specialOfferSubTitleText.setText(getString(R.string.special_page_title_default));
            }
            if (Preferences.getInstance().getStringPreference("specialOfferButtonText") != null && !Preferences.getInstance().getStringPreference("specialOfferButtonText").trim().equals("")) {
                binding.specialOfferGoButton.setText(Preferences.getInstance().getStringPreference("specialOfferButtonText"));
            } else {
                binding.specialOfferGoButton.setText(getString(R.string.special_page_button_text_default));
            }

            // The button here is always wired, since every text and the product id have defaults.
            binding.specialOfferGoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Click reporting uses the dynamic BI call when it is enabled and the
                        // AnalyticsHub call otherwise. An exception in either is swallowed, so
                        // billing below still starts.
                        if (Utils.isDynamicBi()) {
                            Utils.sendDynamicBiAction(biData.getBidataJson(), biData.getBidataAction1Json(), pageType, null, null, false);
                        } else {
                            // title is read from specialOfferText and subTitle from
                            // specialOfferBoldText, and the call passes subTitle before title. A
                            // null read is passed on as is; each read has its own try so a failure
                            // leaves an empty string.
                            String title = "";
                            try {
                                title = Preferences.getInstance().getStringPreference("specialOfferText");
                            }catch (Exception ex){}
                            String subTitle = "";
                            try {
                                subTitle = Preferences.getInstance().getStringPreference("specialOfferBoldText");
                            }catch (Exception ex){}

                            AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null, null, subTitle, title, "Special Offer", "Marketing", null, null, null, null, null, pageType, null, null, null, null, null, null, null);
                        }
                    } catch (Exception ex) {
                    }
                    // The product id defaults to a string resource and is replaced only by a
                    // non-blank specialOfferProduct preference. activateBilling therefore always
                    // gets a non-null id from this click, and its null fallback is not used here.
                    String productType = getString(R.string.special_page_type_default);
                    if (Preferences.getInstance().getStringPreference("specialOfferProduct") != null && !Preferences.getInstance().getStringPreference("specialOfferProduct").trim().equals(""))
                        productType = Preferences.getInstance().getStringPreference("specialOfferProduct");
                    activateBilling(productType);
                }
            });
        } catch (Exception ex){
            finish();
        }
    }

    /**
     * A null prodId falls back on closedArticleState: "2" selects the monthly product id, and any
     * other state selects the yearly one. Failures are logged locally and to the remote log with
     * the product id.
     */
    private void activateBilling(final String prodId) {
        try {
            PurchaseUtil.purchaseProduct(prodId == null ? 
                    (MainController.getInstance().closedArticleState != null && MainController.getInstance().closedArticleState.equals("2") ? 
                            getResources().getString(R.string.purchase_month_product_id) : getResources().getString(R.string.purchase_year_product_id))  
                            : prodId, this, null);
        } catch (Exception ex){

            android.util.Log.e("purchase", "Failed to purchase");
            NewSsoUtil.sendKibanaLogRequest(this, "ERROR",
                    "Failed to purchase from Special Offer: ProdId = " + prodId +
                            " , Exception : " + ex.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes for a logged-in user with a product or for a Google buyer, so such a user who
        // resumes here does not stay on the offer.
        if((Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct()) || Preferences.getInstance().isGoogleBuyer()){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void sendBiImpression(){
        
        try {
            // Impression report: with dynamic BI it needs biData, and a null biData drops the
            // report. The AnalyticsHub branch uses the preference texts in the same order as the
            // click report.
            if (Utils.isDynamicBi()) {
                Utils.sendDynamicBiAction(biData.getBidataJson(), null, pageType, null, null, true);
            } else {
                String title = "";
                try {
                    title = Preferences.getInstance().getStringPreference("specialOfferText");
                }catch (Exception ex){}
                String subTitle = "";
                try {
                    subTitle = Preferences.getInstance().getStringPreference("specialOfferBoldText");
                }catch (Exception ex){}
                AnalyticsHub.getInstance().impression(null, null, null, null, subTitle, title, "Special Offer", "Marketing", null, null, null, null, pageType, null, null, null, null, null, null, null);
            }
        }catch (Exception ex){}
    }
    
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, @Nullable List<Purchase> list) {

        // Shared purchase result handling runs first for every response code.
        Utils.onPurchaseResult(this, billingResult.getResponseCode(), list);

        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){

            try {
                // The specialOfferProduct preference is read again here. Only a null value skips
                // the Firebase record; a blank one is passed on as is.
                String productType = Preferences.getInstance().getStringPreference("specialOfferProduct");
                if(productType != null){
                    FirebaseDatabaseUtil.addLimitOfferToFirebaseDb(SpecialOfferFullPageActivity.this, productType);
                }
            } catch (final Exception e) {


                // productPurchased is reset to empty here and in the non-OK branch below whenever
                // the success path does not complete.
                Preferences.getInstance().setStringPreference("productPurchased", "");

            }
        }
        else {
            Preferences.getInstance().setStringPreference("productPurchased", "");
        }
    }
}
