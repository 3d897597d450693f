/*
 * Shows a full-screen special-offer page whose texts and product id come from separate string
 * preferences, with resource defaults when they are null or blank. onCreate loads biData from the
 * stored "specialOfferBiData" object before building the layout, then clears
 * "showSpecialOfferFromReturn" and sends an impression. Impressions and button clicks go either to
 * the dynamic BI call or to AnalyticsHub, depending on Utils.isDynamicBi(). The go button picks a
 * product id and starts the purchase through PurchaseUtil, with this activity receiving the result
 * in onPurchasesUpdated. onResume closes the page once the user already owns a product.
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
import com.google.gson.reflect.TypeToken;
import com.obradex.R;
import com.obradex.databinding.ActivitySpecialOfferFullPageBinding;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.objects.BiData;
import com.renvevik.util.FirebaseDatabaseUtil;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.PurchaseUtil;
import com.renvevik.util.Utils;

import java.lang.reflect.Type;
import java.util.List;

public class SpecialOfferFullPageActivity extends AbstractAppPauseActivity implements PurchasesUpdatedListener {
    private final String TAG = SpecialOfferFullPageActivity.class.getName();
    private String pageType;
    /**
     * Read once in onCreate and used by the dynamic BI branch of the impression and the go-button
     * action; may be null, and those calls sit inside try blocks.
     */
    private BiData biData;

    //API references
    private ActivitySpecialOfferFullPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getStringExtra("pageType");
        // TypeToken gives the full BiData type, which getObjectPreference needs to rebuild the
        // stored object.
        Type type = new TypeToken<BiData>() {
        }.getType();
        biData = (BiData) Preferences.getInstance().getObjectPreference("specialOfferBiData", type);
        binding = ActivitySpecialOfferFullPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBack();
        setLayout();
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
     * Unlike the redirect-aware exit paths, this only finishes and fades the page out, without
     * changing any preference.
     */
    public void goBack() {
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void setLayout() {
        try {

            //Adjust layout dims!

            RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) binding.specialOfferLayoutBg.getLayoutParams();
            // The background takes the whole screen height, with no ratio applied.
            bgParams.height = Math.round(Utils.getScreenHeight(this));
            binding.specialOfferLayoutBg.setLayoutParams(bgParams);

            Glide.with(this)
                    .load(R.drawable.special_offer_bg_full_page_new)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            try {
                                binding.specialOfferLayoutBg.setBackground(resource);
                            } catch (Exception ignored) {
                            }
                        }
                    });

            // The image is a square as wide as the screen, e.g. 1080 px wide gives 1080 × 1080.
            int astroWidth = Math.round(Utils.getScreenWidth(this));
            RelativeLayout.LayoutParams astroParams = (RelativeLayout.LayoutParams) binding.astro.getLayoutParams();
            astroParams.width = astroWidth;
            astroParams.height = Math.round(astroWidth);
            binding.astro.setLayoutParams(astroParams);
            Glide.with(this).load(R.drawable.special_offer_full_page_astro).into(binding.astro);

            String source = getString(R.string.special_offer_conditions);
            SpannableStringBuilder str = new SpannableStringBuilder(source);
            // Spans run from character offset 33 to the end of the text; a shorter text makes
            // setSpan throw, and the outer catch then finishes the page. Tapping opens the
            // purchase terms fragment in SettingsActivity.
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        Intent intent = new Intent(SpecialOfferFullPageActivity.this, SettingsActivity.class);
                        intent.putExtra("loadFragmentClassName", "com.renvevik.fragments.settings.PurchaseTermsFragment");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } catch (Exception ignored) {
                    }
                }
            }, 33, source.length(), 0);
            str.setSpan(new ForegroundColorSpan(Utils.getColor(this, R.color.white)), 33, source.length(), 0);
            binding.specialOfferConditionsText.setText(str);
            // LinkMovementMethod lets the ClickableSpan receive taps.
            binding.specialOfferConditionsText.setMovementMethod(LinkMovementMethod.getInstance());

            // A stored text is used only if it is non-null and not blank after trim, so a value
            // such as "  " falls back to the default resource. The same rule applies to the
            // subtitle and button text below.
            if ((Preferences.getInstance().getStringPreference("specialOfferBoldText") != null) && (!Preferences.getInstance().getStringPreference("specialOfferBoldText").trim().equals(""))) {
                binding.specialOfferTitleText.setText(Preferences.getInstance().getStringPreference("specialOfferBoldText"));
            } else {
                binding.specialOfferTitleText.setText(getString(R.string.special_page_bold_title_default));
            }

            if ((Preferences.getInstance().getStringPreference("specialOfferText") != null) && (!Preferences.getInstance().getStringPreference("specialOfferText").trim().equals(""))) {
                binding.specialOfferSubTitleText.setText(Preferences.getInstance().getStringPreference("specialOfferText"));
            } else {
                binding.specialOfferSubTitleText.setText(getString(R.string.special_page_title_default));
            }

            if ((Preferences.getInstance().getStringPreference("specialOfferButtonText") != null) && (!Preferences.getInstance().getStringPreference("specialOfferButtonText").trim().equals(""))) {
                binding.specialOfferGoButton.setText(Preferences.getInstance().getStringPreference("specialOfferButtonText"));
            } else {
                binding.specialOfferGoButton.setText(getString(R.string.special_page_button_text_default));
            }
            // The listener is always attached, because the product id below has a resource
            // default.
            binding.specialOfferGoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The dynamic branch reports through biData's JSON. Otherwise the stored
                        // offer texts go to AnalyticsHub as a purchase-link action labelled
                        // "Special Offer"/"Marketing". Any failure is ignored so billing still
                        // starts.
                        if (Utils.isDynamicBi()) {
                            Utils.sendDynamicBiAction(biData.getBidataJson(), biData.getBidataAction1Json(), pageType, null, null, false);
                        } else {
                            String textStr = "";
                            // Each preference read has its own try, so a failure leaves that field
                            // as an empty string.
                            try {
                                textStr = Preferences.getInstance().getStringPreference("specialOfferText");
                            } catch (Exception ignored) {
                            }
                            String textBoldStr = "";
                            try {
                                textBoldStr = Preferences.getInstance().getStringPreference("specialOfferBoldText");
                            } catch (Exception ignored) {
                            }
                            AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_PURCHASE_LINK_TYPE, null, null, null, null, null,
                                    textBoldStr, textStr, "Special Offer", "Marketing", null, null, null, null, null, pageType, null, null, null, null, null, null, null, null);
                        }
                    } catch (Exception ignored) {
                    }
                    // The default product id resource is replaced only by a non-null, non-blank
                    // "specialOfferProduct", so prodID is never null here.
                    String prodID = getString(R.string.special_page_type_default);
                    if ((Preferences.getInstance().getStringPreference("specialOfferProduct") != null) && (!Preferences.getInstance().getStringPreference("specialOfferProduct").trim().equals(""))) {
                        prodID = Preferences.getInstance().getStringPreference("specialOfferProduct");
                    }
                    activateBilling(prodID);
                }
            });

        } catch (Exception e) {
            finish();
        }
    }

    /**
     * A null prodId falls back on "closedArticleState": "2" picks the monthly product id, anything
     * else the yearly one. Failures are logged and sent as an ERROR log request with the id and
     * the message.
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
            NewSsoUtil.sendKibanaLogRequest(SpecialOfferFullPageActivity.this, "ERROR", "Failed to purchase from Special Offer: ProdId = "
                    + prodId + " , Exception : " + e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // && binds tighter than ||: the page closes for a logged-in user with a product, or for
        // any Google buyer. This is checked on every resume, including the return from billing.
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
            // Mirrors the go-button branch: dynamic BI sends biData's JSON with the impression
            // flag true, and otherwise AnalyticsHub gets an impression with the stored offer
            // texts.
            if (Utils.isDynamicBi()) {
                Utils.sendDynamicBiAction(biData.getBidataJson(), null, pageType, null, null, true);
            } else {
                String textStr = "";
                try {
                    textStr = Preferences.getInstance().getStringPreference("specialOfferText");
                } catch (Exception ignored) {
                }
                String textBoldStr = "";
                try {
                    textBoldStr = Preferences.getInstance().getStringPreference("specialOfferBoldText");
                } catch (Exception ignored) {
                }
                AnalyticsHub.getInstance().impression(null, null, null, null, textBoldStr, textStr, "Special Offer", "Marketing", null, null, null, null, pageType, null, null, null, null, null, null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The result always goes to Utils.onPurchaseResult first. On OK, only a non-null
        // "specialOfferProduct" is recorded in the database, so a purchase made with the default
        // resource id is not recorded. Other codes, or an exception while recording, clear
        // "productPurchased" to an empty string.
        Utils.onPurchaseResult(SpecialOfferFullPageActivity.this, billingResult.getResponseCode(), purchases);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            try {
                String prodID = Preferences.getInstance().getStringPreference("specialOfferProduct");
                if (prodID != null) {
                    FirebaseDatabaseUtil.addLimitOfferToFirebaseDb(SpecialOfferFullPageActivity.this, prodID);
                }
            } catch (Exception e) {
                Preferences.getInstance().setStringPreference("productPurchased", "");
            }
        } else {
            Preferences.getInstance().setStringPreference("productPurchased", "");
        }
    }
}
