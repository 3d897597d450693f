package com.tm.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Google Play subscriptions of the older screens: the shared billing client, the purchase flow and
 * the hand-over of bought subscriptions to the user's account.
 */
public class PurchaseUtil {

    /**
     * Shared by every method here and replaced by each purchaseProduct or initBillingClient call.
     * It is null until one of them has built a client.
     */
    private static BillingClient billingClient;

	/**
	 * The comma-separated IDs are all queried as subscriptions. The product details map is
	 * replaced on every callback, so only the latest query's products remain.
	 */
	private static void setProductsPrices(final Activity act, String productsString) {
		// split keeps inner empty entries and drops trailing ones. For example, "a,,b" gives three
		// IDs, one of them empty, and "a,b," gives two.
		List<String> products = Arrays.asList(productsString.split(","));

		List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		for (String product : products) {
			// Add all products
			productList.add(QueryProductDetailsParams.Product.newBuilder()
					.setProductId(product)
					.setProductType(BillingClient.ProductType.SUBS)
					.build());
		}

		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

		billingClient.queryProductDetailsAsync(
				queryProductDetailsParams,
				(billingResult, productDetailsList) -> {
					// A failure part way through leaves the map holding only the products put so
					// far, and the exception is dropped.
					try {
						MainController.getInstance().productsDetails = new HashMap<>();
						for (int i = 0; i < productDetailsList.size(); i++) {
							MainController.getInstance().productsDetails.put(productDetailsList.get(i).getProductId(), productDetailsList.get(i));
						}
					} catch (Exception ignored) {
					}
				}
		);
	}

	/**
	 * Stores the requested ID before connecting. The listener has to be an Activity or a Fragment,
	 * because it supplies the context for the client.
	 */
	public static void purchaseProduct(final String productId, final PurchasesUpdatedListener listener, String oldId) {

		// Saved first, so it stays set even when the connection or the flow then fails.
		Preferences.getInstance().setStringPreference("productPurchased", productId);

		// Any listener that is neither an Activity nor a Fragment leaves this null.
		Context act1 = null;
		if (listener instanceof Activity) {
			act1 = (Activity) listener;

		} else if (listener instanceof Fragment) {

			// getContext is null while the fragment is not attached.
			act1 = ((Fragment) listener).getContext();
		}
		// Replaces the shared client, so later calls to connectTokenToSso or
		// checkGoogleSubscription use this connection.
		billingClient = BillingClient.newBuilder(act1)
				.setListener(listener)
				.enablePendingPurchases()
				.build();

		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {

				// Runs whatever the setup response code is. An exception here or in purchaseSku
				// goes to the remote log with the product ID and the listener's class name.
				try {
					// Cached details from setProductsPrices skip a second network query.
					if (MainController.getInstance().productsDetails != null && MainController.getInstance().productsDetails.get(productId) != null) {
						purchaseSku(MainController.getInstance().productsDetails.get(productId), oldId, listener);
					} else {

						List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
						productList.add(QueryProductDetailsParams.Product.newBuilder()
								.setProductId(productId)
								.setProductType(BillingClient.ProductType.SUBS)
								.build());
						QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
						billingClient.queryProductDetailsAsync(
								queryProductDetailsParams,
								(billingResult2, productDetailsList) -> {
									try {
										// An empty result fails silently and no billing flow
										// starts.
										if (productDetailsList != null && productDetailsList.size() > 0) {
											// Only one ID was queried, so only the first result is
											// used.
											purchaseSku(productDetailsList.get(0), oldId, listener);
										}
									} catch (Exception e) {
										// A Fragment listener logs through getActivity, which is
										// null once detached. The inner catch swallows any failure
										// of the log call itself.
										try {
											if (listener != null && listener instanceof Activity) {
												NewSsoUtil.sendKibanaLogRequest(((Activity) listener), "ERROR", "Failed to purchase: ProdId = " + productId + " , Resource = " + ((Activity) listener).getClass().getSimpleName() + " ,  Exception : " + e.getMessage());
											}
											if (listener != null && listener instanceof Fragment) {
												NewSsoUtil.sendKibanaLogRequest(((Fragment) listener).getActivity(), "ERROR", "Failed to purchase: ProdId = " + productId + " , Resource = " + ((Fragment) listener).getClass().getSimpleName() + " ,  Exception : " + e.getMessage());
											}
										} catch (Exception e2) {

										}
									}
								}
						);
					}
				} catch (Exception e) {
					try {
						if (listener != null && listener instanceof Activity) {
							NewSsoUtil.sendKibanaLogRequest(((Activity) listener), "ERROR", "Failed to purchase: ProdId = " + productId + " , Resource = " + ((Activity) listener).getClass().getSimpleName() + " ,  Exception : " + e.getMessage());
						}
						if (listener != null && listener instanceof Fragment) {
							NewSsoUtil.sendKibanaLogRequest(((Fragment) listener).getActivity(), "ERROR", "Failed to purchase: ProdId = " + productId + " , Resource = " + ((Fragment) listener).getClass().getSimpleName() + " ,  Exception : " + e.getMessage());
						}
					} catch (Exception e2) {

					}
				}
			}

			// A dropped connection is not retried here. The next purchaseProduct builds a new
			// client.
			@Override
			public void onBillingServiceDisconnected() {
			}
		});

	}

	/**
	 * Always uses the first subscription offer, and an empty offer list throws. With oldId set,
	 * the stored token is replaced using replacement mode 6.
	 */
	private static void purchaseSku(ProductDetails productDetails, String oldId, PurchasesUpdatedListener listener) {

		// Subscription products need an offer token. getSubscriptionOfferDetails gives offers only
		// for subscription products.
		ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
				ImmutableList.of(
						BillingFlowParams.ProductDetailsParams.newBuilder()
								.setProductDetails(productDetails)
								.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
								.build()
				);

		BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder()
				.setProductDetailsParamsList(productDetailsParamsList);

		// Any non-null oldId, even an empty one, turns this into a replacement of the token stored
		// in Preferences. oldId itself is never sent to Billing.
		if (oldId != null) {
			billingFlowParamsBuilder.setSubscriptionUpdateParams(
					BillingFlowParams.SubscriptionUpdateParams.newBuilder()
							.setOldPurchaseToken(Preferences.getInstance().getGoogleToken())
							.setSubscriptionReplacementMode(6)
							.build()
			);
		}

		BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();

		Activity activity = null;
		if (listener instanceof Activity) {
			activity = (Activity) listener;

		} else if (listener instanceof Fragment) {

			// Assumes the fragment's context is an Activity.
			activity = (Activity) ((Fragment) listener).getContext();
		}

		// The purchase result arrives in the listener given to the client builder. The
		// BillingResult returned here is not read.
		billingClient.launchBillingFlow(activity, billingFlowParams);

	}

	/**
	 * The listener must be an Activity, and the cast failure is swallowed.
	 */
	public static void initBillingClient(final PurchasesUpdatedListener listener, final String productsString) {
		try {
			// A listener that is not an Activity throws here, before build, so billingClient keeps
			// its previous value.
			billingClient = BillingClient.newBuilder((Activity) listener)
					.setListener(listener)
					.enablePendingPurchases()
					.build();

			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					// Prices are fetched only after a successful setup. Any other code leaves
					// productsDetails as it was.
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						setProductsPrices((Activity) listener, productsString);
					}
				}

				@Override
				public void onBillingServiceDisconnected() {
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * Null until initBillingClient or purchaseProduct has built a client.
	 */
	public static BillingClient getBillingClient() {
		return billingClient;
	}

	/**
	 * Both queries need a client that has already been built. Until then billingClient is null and
	 * the call is swallowed.
	 */
	public static void connectTokenToSso(Context context) {
		try {
			QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
					.setProductType(BillingClient.ProductType.SUBS)
					.build();

			// Runs on whichever client was built last, whatever screen built it.
			billingClient.queryPurchasesAsync(
					queryPurchasesParams,
					(billingResult, purchaseList) -> {
						// The application context outlives the screen that started the query.
						Utils.checkGooglePurchaseNew(purchaseList, context.getApplicationContext(),true);
					}
			);

		} catch (Exception ignored) {

		}
    }

}
