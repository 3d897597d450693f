/*
 * Handles a tap on the first purchase option. It reads product1 and button1Title from the shared
 * map at tap time and reports the click. It then hands the product id to
 * PurchaseUtil.purchaseProduct and tags a PurchaseActivity host with action 1a.
 */
package com.tm.ui

import android.content.Context
import com.android.billingclient.api.PurchasesUpdatedListener
import com.tm.activities.PurchaseActivity
import com.tm.objects.BiData
import com.tm.util.PurchaseUtil
import kotlin.jvm.internal.Ref

class PurchaseBoxFirstProductClick(
    private val purchaseVals: Ref.ObjectRef<HashMap<String, String>>,
    private val context: Context,
    private val articleUrl: String?,
    private val articleId: String?,
    private val biData: BiData?
) : () -> Unit {
    override fun invoke() {
        // The map is read through the ObjectRef on every tap, so a map swapped in after
        // construction is the one used. With no product1 entry, nothing is reported and no
        // purchase starts.
        purchaseVals.element["product1"]?.let {
            try {
                sendBuyButtonClickBiAction(
                    context,
                    articleUrl,
                    purchaseVals.element["button1Title"],
                    articleId,
                    it,
                    biData?.bidataJson,
                    biData?.bidataAction1Json
                )
            } catch (e: Exception) {
            }
            // Reporting errors were swallowed above, so the purchase still runs. The context must
            // implement PurchasesUpdatedListener, since this cast sits outside the try.
            PurchaseUtil.purchaseProduct(it, context as PurchasesUpdatedListener, null)
        }
        // Set whenever the host is a PurchaseActivity, even if product1 was missing.
        if (context is PurchaseActivity) {
            (context as PurchaseActivity).actionOfPurchase = "1a"
        }
    }
}
