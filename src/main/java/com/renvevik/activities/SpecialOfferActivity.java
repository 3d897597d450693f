/*
 * Shows a special-offer purchase screen whose texts and product id come from a JSON preference.
 * The "isArticle" extra chooses between "limitedOfferInArticle" and "purchaseSpecailOfferParams".
 * onCreate builds the layout first, then parses the same JSON into biData for analytics, clears
 * "showSpecialOfferFromReturn" and sends an impression. The go button sends a BI action and passes
 * the map's product id to activateBilling, which starts a purchase through PurchaseUtil. Billing
 * results come back to onPurchasesUpdated, which reads the product id from the shared map field
 * again. onResume closes the screen once the user already owns a product.
 */
package com.renvevik.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.obradex.R;
import com.obradex.databinding.ActivitySpecialOfferBinding;
import com.renvevik.controller.Preferences;
import com.renvevik.objects.BiData;
import com.renvevik.util.FirebaseDatabaseUtil;
import com.renvevik.util.JSONParserUtil;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.PurchaseUtil;
import com.renvevik.util.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SpecialOfferActivity extends AbstractAppPauseActivity implements PurchasesUpdatedListener {
    private final String TAG = SpecialOfferActivity.class.getName();
    private static float ASTRO_WIDTH_PERC = 0.74f;  //astro width / screen width
    private static float ASTRO_RATIO = 0.95f;  //astro height / astro width
    private String pageType;
    private BiData biData;
    /**
     * Offer parameters parsed in setLayout and read later by the go-button listener and by
     * onPurchasesUpdated; stays null if setLayout failed before parsing.
     */
    private HashMap<String, String> map;

    private static float BG_VIEW_HEIGHT_RATIO = 0.75f;  //specialOfferLayoutBg Height / Screen Height

    //API references
    private ActivitySpecialOfferBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is absent; it is only passed through to the BI calls.
        pageType = getIntent().getStringExtra("pageType");
        binding = ActivitySpecialOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBack();
        // setLayout may call finish() on failure, but finish() does not stop this method, so
        // biData parsing and the impression below still run.
        setLayout();

        try {
            // Parses the same preference setLayout chose. Any JSON or parsing error leaves biData
            // null; later BI calls that use it then throw inside their own try blocks and are
            // skipped, and the purchase path still runs.
            if (getIntent().getBooleanExtra("isArticle", false)) {
                biData = Utils.getBiDataFromJson(SpecialOfferActivity.this, new JSONObject(Preferences.getInstance().getStringPreference("limitedOfferInArticle", "{}")), null);
            } else {
                biData = Utils.getBiDataFromJson(SpecialOfferActivity.this, new JSONObject(Preferences.getInstance().getStringPreference("purchaseSpecailOfferParams", "{}")), null);
            }
        } catch (Exception ignored) {
        }
        Preferences.getInstance().setBooleanPreference("showSpecialOfferFromReturn", false);
        sendBiImpression();
    }

    private void setBack() {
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
     * Sets purchasePageRedirected only when the screen was opened with fromRedirectToPurchasePage.
     * The exit has no enter animation (0) and fades this screen out.
     */
    public void goBack() {
        if (getIntent().getBooleanExtra("fromRedirectToPurchasePage", false)) {
            Preferences.getInstance().setBooleanPreference("purchasePageRedirected", true);
        }
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void setLayout() {

        try {
            //Adjust layout dims!
            RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) binding.specialOfferLayoutBg.getLayoutParams();
            // The background covers part of the screen height, e.g. a 2000 px screen gives
            // round(2000 × 0.75) = 1500 px.
            bgParams.height = Math.round(Utils.getScreenHeight(this) * BG_VIEW_HEIGHT_RATIO);
            binding.specialOfferLayoutBg.setLayoutParams(bgParams);

            // Glide loads the drawable asynchronously and sets it as the view background in the
            // callback; an error there is swallowed, so the view keeps its current background.
            Glide.with(this)
                    .load(R.drawable.special_offer_bg)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            try {
                                binding.specialOfferLayoutBg.setBackground(resource);
                            } catch (Exception ignored) {
                            }
                        }
                    });

            // E.g. screen width 1080 gives round(1080 × 0.74) = 799 px wide and round(799 × 0.95)
            // = 759 px high.
            int astroWidth = Math.round(Utils.getScreenWidth(this) * ASTRO_WIDTH_PERC);
            RelativeLayout.LayoutParams astroParams = (RelativeLayout.LayoutParams) binding.astro.getLayoutParams();
            astroParams.width = astroWidth;
            astroParams.height = Math.round(astroWidth * ASTRO_RATIO);
            binding.astro.setLayoutParams(astroParams);
            Glide.with(this).load(R.drawable.special_offer_astro).into(binding.astro);

            String source = getString(R.string.special_offer_conditions);
            SpannableStringBuilder str = new SpannableStringBuilder(source);
            // Both spans run from character offset 33 to the end of the conditions text. A text
            // shorter than 33 characters makes setSpan throw, and the outer catch then finishes
            // the activity. Tapping the span opens SettingsActivity, which is told by class name
            // to load the purchase terms fragment.
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        Intent intent = new Intent(SpecialOfferActivity.this, SettingsActivity.class);
                        intent.putExtra("loadFragmentClassName", "com.renvevik.fragments.settings.PurchaseTermsFragment");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } catch (Exception ignored) {
                    }
                }
            }, 33, source.length(), 0);
            str.setSpan(new ForegroundColorSpan(Utils.getColor(this, R.color.white)), 33, source.length(), 0);
            binding.specialOfferConditionsText.setText(str);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.specialOfferConditionsText.setMovementMethod(LinkMovementMethod.getInstance());

            if (getIntent().getBooleanExtra("isArticle", false)) {
                map = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("limitedOfferInArticle", "{}"));
            } else {
                map = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("purchaseSpecailOfferParams", "{}"));
            }

            // Each text is replaced only when its key exists, otherwise the layout's own text
            // stays. The listener is attached only when both the button-text and product-type keys
            // exist, so without them the button does nothing. A null map closes the screen.
            if (map != null) {
                if (map.containsKey(getString(R.string.firebase_purchase_click_special_bold_text))) {
                    binding.specialOfferTitleText.setText(map.get(getString(R.string.firebase_purchase_click_special_bold_text)));
                }
                if (map.containsKey(getString(R.string.firebase_purchase_click_special_text))) {
                    binding.specialOfferSubTitleText.setText(map.get(getString(R.string.firebase_purchase_click_special_text)));
                }
                if (map.containsKey(getString(R.string.firebase_purchase_click_button_text))) {
                    binding.specialOfferGoButton.setText(map.get(getString(R.string.firebase_purchase_click_button_text)));
                    if (map.containsKey(getString(R.string.firebase_purchase_click_product_type))) {
                        binding.specialOfferGoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // A failed BI action, for example with a null biData, is
                                    // ignored so the purchase still starts.
                                    Utils.sendDynamicBiAction(biData.getBidataJson(), biData.getBidataAction1Json(), pageType, null, null, false);
                                } catch (Exception ignored) {
                                }
                                activateBilling(map.get(getString(R.string.firebase_purchase_click_product_type)));
                            }
                        });
                    }
                }
            } else {
                finish();
            }

        } catch (Exception e) {
            finish();
        }
    }

    /**
     * A null prodId falls back on "closedArticleState": "2" picks the monthly product id resource,
     * and any other value or a missing state picks the yearly one. Failures are logged and sent as
     * an ERROR log request with the id and the exception message. There is no retry.
     */
    private void activateBilling(final String prodId) {

        try {
            String actualProdId;
            if (prodId == null) {
                String pageTypeState = Preferences.getInstance().getStringPreference("closedArticleState");
                if (pageTypeState != null && pageTypeState.equals("2")) {
                    actualProdId = getResources().getString(R.string.purchase_month_product_id);
                } else {
                    actualProdId = getResources().getString(R.string.purchase_year_product_id);
                }
            } else {
                actualProdId = prodId;
            }
            PurchaseUtil.purchaseProduct(actualProdId, this, null);
        } catch (Exception e) {
            Log.e("purchase", "Failed to purchase");
            NewSsoUtil.sendKibanaLogRequest(SpecialOfferActivity.this, "ERROR", "Failed to purchase from Special Offer: ProdId = "
                    + prodId + " , Exception : " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // && binds tighter than ||, so this closes for a logged-in user with a product, or for any
        // Google buyer whether logged in or not. It is checked on every resume, including the
        // return from the billing flow.
        if (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct() || Preferences.getInstance().isGoogleBuyer()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void sendBiImpression() {
        try {
            // The true flag marks this call as an impression; the go button sends the same data
            // with false and biData's action JSON.
            Utils.sendDynamicBiAction(biData.getBidataJson(), null, pageType, null, null, true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The result is always passed to Utils.onPurchaseResult first. On OK, the map's product
        // type is recorded in the database through FirebaseDatabaseUtil. If the map or that id is
        // null, nothing is recorded and "productPurchased" is left alone. Any other response code,
        // or an exception while recording, clears "productPurchased" to an empty string.
        Utils.onPurchaseResult(SpecialOfferActivity.this, billingResult.getResponseCode(), purchases);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            try {
                if (map != null) {
                    String prodID = map.get(getString(R.string.firebase_purchase_click_product_type));
                    if (prodID != null) {
                        FirebaseDatabaseUtil.addLimitOfferToFirebaseDb(SpecialOfferActivity.this, prodID);
                    }
                }
            } catch (Exception e) {
                Preferences.getInstance().setStringPreference("productPurchased", "");
            }
        } else {
            Preferences.getInstance().setStringPreference("productPurchased", "");
        }
    }
}
