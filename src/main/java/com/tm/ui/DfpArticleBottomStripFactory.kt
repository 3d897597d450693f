/*
 * Builds a fresh banner-size AdManagerAdView for the article bottom strip on every call. The view
 * is returned without an ad request, so loading the ad is left to the caller.
 */
package com.tm.ui

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evmevex.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object DfpArticleBottomStripFactory : Lambda<AdManagerAdView>(1), Function1<Context, AdManagerAdView> {
    override fun invoke(context: Context): AdManagerAdView {
        val adView = AdManagerAdView(context)
        adView.setAdSize(AdSize.BANNER)
        // The unit id comes from a string resource, so each build flavour or locale can supply its
        // own.
        adView.adUnitId = context.getString(R.string.dfp_article_bottom_strip_id)
        return adView
    }
}
