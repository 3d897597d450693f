/*
 * Mutable bundle for a section screen: list rows, a flat list of all articles, ad views, native ad
 * units and video details keyed by string, plus an optional banner.
 */
package com.renvevik.objects

import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.ArrayList
import java.util.HashMap

data class SectionTeasersData(
    var items: ArrayList<SectionListItem> = ArrayList(),
    var allArticlesList: ArrayList<Article> = arrayListOf(),
    var adViewsMap: HashMap<String, AdManagerAdView> = HashMap(),
    var nativeAdsViewsMap: HashMap<String, AdUnit> = HashMap(),
    var videosMap: HashMap<String, VideoDetails> = HashMap(),
    var bannerImg: String? = null
)
