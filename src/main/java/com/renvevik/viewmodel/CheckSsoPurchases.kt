/*
 * Forwards a list of billing purchases to the view model's purchase checker.
 */
package com.renvevik.viewmodel

import com.android.billingclient.api.Purchase

suspend fun checkSsoPurchases(model: LoginViewModel, purchases: List<Purchase>) {
        model.purchaseUtilNew.checkGooglePurchase(purchases)
    }
