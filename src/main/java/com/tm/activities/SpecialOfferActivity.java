/*
 * Shows a limited-time purchase offer whose texts and product come from a JSON string saved in
 * preferences. The isArticle intent extra picks which preference key holds that JSON. onCreate
 * builds the layout, parses the same JSON into a BiData for analytics, clears the return flag and
 * reports an impression. The go button reports a click and starts a purchase through PurchaseUtil,
 * and the result arrives in onPurchasesUpdated. onResume closes the screen once preferences show
 * the user already owns a product, and a layout failure or a missing offer map also closes it.
 */
package com.tm.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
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
import com.evmevex.R;
import com.evmevex.databinding.ActivitySpecialOfferBinding;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.objects.BiData;
import com.renvevik.util.FirebaseDatabaseUtil;
import com.tm.util.JSONParserUtil;
import com.tm.util.NewSsoUtil;
import com.tm.util.PurchaseUtil;
import com.tm.util.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SpecialOfferActivity extends AbstractAppPauseActivity implements PurchasesUpdatedListener {
    
    private final String TAG = SpecialOfferActivity.class.getName();

    /**
     * Fraction of the screen height given to the background view; on a 2000 px tall screen it
     * becomes 1500 px.
     */
    private static float BG_VIEW_HEIGHT_RATIO = 0.75f;
    /**
     * Pirate image width as a fraction of screen width; on a 1080 px wide screen that is
     * round(1080 × 0.74) = 799 px.
     */
    private static float PIRATE_WIDTH_PERC = (float)0.74;
    /**
     * Pirate height as a fraction of its own width, so a 799 px wide image gets round(799 × 0.95)
     * = 759 px.
     */
    private static float PIRATE_RATIO = (float)0.95;
    
    private ActivitySpecialOfferBinding binding;
    /**
     * Analytics payload parsed from the offer JSON in onCreate. It stays null if parsing fails;
     * the impression and click reports then throw inside their own try blocks and are dropped.
     */
    private BiData biData;
    /**
     * Page type passed in by the caller as the pageType extra and forwarded with every analytics
     * report from this screen.
     */
    private String pageType;
    /**
     * Offer fields keyed by the Firebase string resource names. They are filled in setLayout and
     * read again by the go button and by onPurchasesUpdated.
     */
    private HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageType = getIntent().getStringExtra("pageType");

        binding = ActivitySpecialOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setBack();
        // setLayout runs before biData is parsed. This order works because the button listener
        // reads biData only when clicked, but setLayout may already have called finish if the
        // offer map could not be built.
        setLayout();

        // Both branches parse the same preference that setLayout reads into map, so texts and
        // analytics describe one offer. On bad JSON the exception is swallowed and biData stays
        // null.
        try {
            if(this.getIntent().getBooleanExtra("isArticle", false)){
                String data = Preferences.getInstance().getStringPreference("limitedOfferInArticle" , "{}");
                biData = Utils.getBiDataFromJson(this, new JSONObject(data), null);
            } else {
                String data = Preferences.getInstance().getStringPreference("purchaseSpecailOfferParams" , "{}");
                biData = Utils.getBiDataFromJson(this, new JSONObject(data), null);
            }
        }catch (Exception ex){}
        
        // Clears the flag that asks for this offer on return, so the same trigger does not open it
        // again.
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
     * Shared by the back arrow and the system back key. When opened with
     * fromRedirectToPurchasePage it records purchasePageRedirected before closing, then fades this
     * screen out with no enter animation for the screen below.
     */
    public void goBack(){
        
        if(getIntent().getBooleanExtra("fromRedirectToPurchasePage", false)){
            Preferences.getInstance().setBooleanPreference("purchasePageRedirected" , true);
        }

        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void setLayout(){

        try {
            
            // set specialOfferLayout width
            FrameLayout.LayoutParams specialOfferLayoutParams = (FrameLayout.LayoutParams) binding.specialOfferLayout.getLayoutParams();
            // Forces the content to the full screen width whatever width the layout itself
            // declares.
            specialOfferLayoutParams.width = Utils.getScreenWidth(this);
            binding.specialOfferLayout.setLayoutParams(specialOfferLayoutParams);
            
            // Set specialOfferLayoutBg height
            RelativeLayout.LayoutParams specialOfferLayoutBgParams = (RelativeLayout.LayoutParams) binding.specialOfferLayoutBg.getLayoutParams();
            specialOfferLayoutBgParams.height = Math.round(Utils.getScreenHeight(this) * BG_VIEW_HEIGHT_RATIO);
            binding.specialOfferLayoutBg.setLayoutParams(specialOfferLayoutBgParams);

            // Set background image
            Glide.with(this).load(R.drawable.special_offer_bg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    try {
                        // Applied as a view background inside Glide's callback; a failure here is
                        // ignored so the rest of the layout still stands.
                        binding.specialOfferLayoutBg.setBackground(resource);
                    } catch (Exception e){}
                }
            });

            
            // Set pirate dimentions
            RelativeLayout.LayoutParams pirateParams = (RelativeLayout.LayoutParams) binding.pirate.getLayoutParams();
            int perfectSize = Math.round(Utils.getScreenWidth(this) * PIRATE_WIDTH_PERC);
            pirateParams.width = perfectSize;
            pirateParams.height = Math.round(perfectSize * PIRATE_RATIO);
            binding.pirate.setLayoutParams(pirateParams);

            // Set pirate image
            Glide.with(this).load(R.drawable.special_offer_pirate).into(binding.pirate);

            // Set link text
            String linkText = getString(R.string.special_offer_conditions);
            // The clickable part runs from character index 33 to the end of the conditions string,
            // so that string must be at least 33 characters long. Otherwise setSpan throws and the
            // outer catch closes the activity.
            SpannableStringBuilder str = new SpannableStringBuilder(linkText);
            str.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Opens the terms page by telling SettingsActivity which
                                    // fragment class to load, sliding it in from the right.
                                    Intent i = new Intent(SpecialOfferActivity.this, SettingsActivity.class);
                                    i.putExtra("loadFragmentClassName", "com.tm.fragments.settings.TermsFragment");
                                    SpecialOfferActivity.this.startActivity(i);
                                    SpecialOfferActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                } catch (Exception ex) {}
                            }
                        },
                    33,
                    linkText.length(),
                    0);
            binding.specialOfferConditionsText.setText(str);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span
            // would not respond.
            binding.specialOfferConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
            
            // set title texts
            if(this.getIntent().getBooleanExtra("isArticle", false)){
                this.map = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("limitedOfferInArticle" , "{}"));
            } else {
                this.map = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("purchaseSpecailOfferParams" , "{}"));
            }
            
            // A null map closes the screen at once. With a map, each text is replaced only when
            // its key exists; otherwise the layout's own text stays.
            if(this.map != null){
                
                if(this.map.containsKey(getString(R.string.firebase_purchase_click_special_bold_text))){
                    binding.specialOfferTitleText.setText(this.map.get(getString(R.string.firebase_purchase_click_special_bold_text)));
                }
                
                if(this.map.containsKey(getString(R.string.firebase_purchase_click_special_text))){
                    binding.specialOfferSubTitleText.setText(this.map.get(getString(R.string.firebase_purchase_click_special_text)));
                }

                // The go button is wired only when the map has both a button text and a product
                // type. If either is missing, the button gets no click listener.
                if(this.map.containsKey(getString(R.string.firebase_purchase_click_button_text))){
                    binding.specialOfferGoButton.setText(this.map.get(getString(R.string.firebase_purchase_click_button_text)));
                    if(this.map.containsKey(getString(R.string.firebase_purchase_click_product_type))){
                        binding.specialOfferGoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    // The click is reported before billing starts. A null biData
                                    // makes only this report throw and be skipped; the purchase
                                    // below still starts.
                                    Utils.sendDynamicBiAction(biData.getBidataJson(), biData.getBidataAction1Json(), pageType, null, null, false);
                                } catch (Exception ex){}
                                activateBilling(map.get(getString(R.string.firebase_purchase_click_product_type)));
                            }
                        });
                    }
                }
            } else {
                finish();
            }
        } catch (Exception ex){
            // Any failure while building the layout, such as a layout params cast or the span
            // range, closes the screen.
            finish();
        }
    }

    /**
     * A null prodId falls back on MainController.closedArticleState: "2" picks the monthly product
     * id, and anything else, null included, picks the yearly one. A non-null prodId is used as is.
     * Exceptions are logged locally and sent to the remote log with the product id and message.
     */
    public void activateBilling(final String prodId) {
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

        // Finishes when preferences show a logged-in user with a product, or a Google buyer, so
        // such a user who resumes this screen does not stay on the offer.
        if((Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct()) || Preferences.getInstance().isGoogleBuyer()){
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reports the page view with the impression flag set to true. If biData is null the call
     * throws and the report is silently dropped.
     */
    private void sendBiImpression(){
        
        try {
            Utils.sendDynamicBiAction(biData.getBidataJson(), null, pageType, null, null, true);
        }catch (Exception ex){}
    }
    
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, @Nullable List<Purchase> list) {

        // Shared purchase result handling runs first for every response code, before the
        // offer-specific steps below.
        Utils.onPurchaseResult(this, billingResult.getResponseCode(), list);
        
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            
            try {

                // On success the product type from the offer map is recorded in Firebase. Nothing
                // is recorded when map is null or the product type key is missing.
                if(map != null){
                    String productType = map.get(getString(R.string.firebase_purchase_click_product_type));
                    if(productType != null){
                        FirebaseDatabaseUtil.addLimitOfferToFirebaseDb(SpecialOfferActivity.this, productType);
                    }
                }
            } catch (final Exception e) {

                
                // Clearing productPurchased here and in the non-OK branch below resets it whenever
                // the success path does not complete.
                Preferences.getInstance().setStringPreference("productPurchased", "");

            }
        }
        else {
            Preferences.getInstance().setStringPreference("productPurchased", "");
        }
    }
}
