/*
 * Acts as a pass-through step before PurchaseActivity: onCreate copies the launch extras, records
 * whether the user came from a closed article, and may show the special offer. It then starts
 * PurchaseActivity with the same extras and finishes itself. The special-offer check combines the
 * offer period, the product type from "purchaseSpecailOfferParams", and the fromCloseArticle flag.
 * It also counts purchase clicks while the special-offer switch preference is "true". It is a
 * PurchasesUpdatedListener, and billing results go straight to Utils.onPurchaseResult.
 */
package com.renvevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obradex.R;
import com.renvevik.controller.Preferences;
import com.renvevik.util.JSONParserUtil;
import com.renvevik.util.PurchaseUtil;
import com.renvevik.util.Utils;

import java.util.HashMap;
import java.util.List;

public class SubPurchaseActivity extends GlobalActivity implements PurchasesUpdatedListener {
    String pageType;
    String articleId;
    String articleUrl;
    String bidataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean fromCloseArticle = false;
        try {
            if (getIntent().getExtras() != null) {
                // getBoolean returns false when the key is absent, and the stored
                // purchasePageRedirected value then becomes false.
                fromCloseArticle = getIntent().getExtras().getBoolean("fromCloseArticle");
                pageType = getIntent().getExtras().getString("pageType");
                articleId = getIntent().getExtras().getString("articleId");
                articleUrl = getIntent().getExtras().getString("articleUrl");
                bidataJson = getIntent().getExtras().getString("bidataJson");
                Preferences.getInstance().setBooleanPreference("purchasePageRedirected", fromCloseArticle);
            }

            HashMap<String, String> map;
            boolean showSpecialOfferToLoggedInUser = false;

            map = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("purchaseSpecailOfferParams", "{}"));
            if (map != null) {
                // The offer is shown only if Utils.displayAdvertToLoggedInUser accepts the map's
                // product type; a null map keeps it false.
                showSpecialOfferToLoggedInUser = Utils.displayAdvertToLoggedInUser(map.get(getString(R.string.firebase_purchase_click_product_type)));
            }

            if (Utils.isInSpecialOfferPeriod() && showSpecialOfferToLoggedInUser && !fromCloseArticle) {
                Utils.showSpecialOffer(SubPurchaseActivity.this, false, false, pageType);
                // finish() does not stop this method, so the counter update and the
                // PurchaseActivity launch below still run after the offer is shown.
                SubPurchaseActivity.this.finish();
            }

            if (Preferences.getInstance().getStringPreference("purchaseSpecailOfferOn", "false").equalsIgnoreCase("true")) {
                // The counter starts from 0 when unset, so the first counted click stores 1; a
                // stored 4 becomes 5.
                int counter = Preferences.getInstance().getIntPreference("purchaseClickCounter", 0);
                Preferences.getInstance().setIntPreference("purchaseClickCounter", counter + 1);
            }
        } catch (Exception ignored) {
        }

        // This sits outside the try, so PurchaseActivity is started even if reading extras or
        // preferences threw; unset fields are passed as null and fromCloseArticle as false.
        Intent intent = new Intent(this, PurchaseActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("articleId", articleId);
        intent.putExtra("articleUrl", articleUrl);
        intent.putExtra("bidataJson", bidataJson);
        intent.putExtra("fromCloseArticle", fromCloseArticle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void activateBilling(final String prodId) {

        try {
            String actualProdId;
            // A null prodId picks the monthly product id when "closedArticleState" is "2", and the
            // yearly one otherwise. Failures are only logged.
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
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // && binds tighter than ||, so a logged-in user with a product, or any Google buyer,
        // closes this screen on resume.
        if (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct() || Preferences.getInstance().isGoogleBuyer()) {
            finish();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Utils.onPurchaseResult(SubPurchaseActivity.this, billingResult.getResponseCode(), purchases);
    }
}
