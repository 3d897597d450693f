package com.tm.objects

import android.webkit.WebView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.tm.adapters.SectionPagetAdapter
import java.util.ArrayList
import java.util.HashMap

/**
 * Every collection starts empty rather than null, so callers can add to them without checks.
 */
data class SectionTeasersData(
    var items: ArrayList<SectionListItem> = ArrayList(),
    var allArticlesList: ArrayList<Article> = arrayListOf(),
    var adViewsMap: HashMap<String, AdManagerAdView> = HashMap(),
    var nativeAdsViewsMap: HashMap<String, SectionPagetAdapter.AdUnit> = HashMap(),
    var webViewsMap: HashMap<String, WebView> = HashMap(),
    var comesFrom: Int? = null
)
