/*
 * Bundles a section's teaser state: list items, every article, web, ad and native ad views keyed
 * by string, and an optional banner image.
 */
package com.renvevik.objects

import android.webkit.WebView
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.ArrayList
import java.util.HashMap

/**
 * Being a data class, copy() reuses these same mutable lists and maps, so edits through one copy
 * show in the other.
 */
data class ForMeSectionTeasersData(var items: ArrayList<SectionListItem> = ArrayList(),
                                   var allArticlesList: ArrayList<Article> = ArrayList(),
                                   var webViewsMap: HashMap<String, WebView> = HashMap(),
                                   var adViewsMap: HashMap<String, AdManagerAdView> = HashMap(),
                                   var nativeAdsViewsMap: HashMap<String, AdUnit> = HashMap(),
                                   var bannerImg: String? = null)
