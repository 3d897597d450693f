package com.tm.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.evmevex.R;
import com.tm.controller.MainController;
import com.tm.fragments.main.ArticlePagerFragment;
import com.tm.util.NewSsoUtil;
import com.tm.util.PurchaseUtil;
import com.tm.util.Utils;

import java.net.URL;
import java.util.List;

/**
 * The article pages outside the main screen: an ArticlePagerFragment over the articles list of
 * MainController, opened at the intent's position with its from, referrer and push extras.
 */
public class ArticlePageActivity extends BottomMenuLayoutActivity implements PurchasesUpdatedListener {

    /**
     * A url is valid when it parses as a java.net.URL and converts to a URI; a relative path is
     * not.
     */
    public static boolean isValidUrl(String url) {
        try {
            // toURI also rejects strings that URL accepts but that are not valid URIs, such as
            // ones with spaces.
            new URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The pager fragment is added by this id, and the id also lets a restore find the fragment
        // again.
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After a restore the fragment manager brings the pager back with its arguments. Adding
        // another here would stack a second pager over it.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Missing extras give position 0, isDeepLinking false and null strings.
            args.putInt("position", getIntent().getIntExtra("position", 0));
            args.putString("from", getIntent().getStringExtra("from"));
            args.putString("referrerUrl", getIntent().getStringExtra("referrerUrl"));
            args.putString("pushArticleId", getIntent().getStringExtra("pushArticleId"));
            args.putBoolean("isDeepLinking", getIntent().getBooleanExtra("isDeepLinking", false));
            ArticlePagerFragment fragment = new ArticlePagerFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * A null prodId buys the month product when closedArticleState is "2", otherwise the year
     * product.
     */
    public void activateBilling(final String prodId, final String oldId) {
        try {
            // A given prodId is used as it is. A null closedArticleState counts as not "2", so it
            // buys the year product.
            PurchaseUtil.purchaseProduct(prodId == null ?
                    (MainController.getInstance().closedArticleState != null && MainController.getInstance().closedArticleState.equals("2") ?
                            getResources().getString(R.string.purchase_month_product_id) : getResources().getString(R.string.purchase_year_product_id))
                    : prodId, this, oldId);
        } catch (Exception ex) {
            // A failure to start the purchase is only logged. The log holds the prodId passed in,
            // which is null when a default product was chosen.
            NewSsoUtil.sendKibanaLogRequest(this, "ERROR",
                    "Failed to purchase from Article: ProdId = " + prodId + " , Exception : " + ex.getMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // The list may be null, for instance when the purchase failed or was cancelled.
        Utils.onPurchaseResult(this, billingResult.getResponseCode(), list);
    }
}
