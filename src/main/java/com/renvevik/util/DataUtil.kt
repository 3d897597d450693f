/*
 * Prepares feed data for display: it decides when a cached file is stale, shapes navigation items,
 * and rewrites lists of articles in place before the UI renders them. updateListsAndArticles is
 * the central pass. For each list it trims breaking news, remaps article type codes, splices
 * related articles in after their parent, groups consecutive tidbit articles, builds pre-loaded
 * WebViews for HTML articles, and hides articles through showArticle. showArticle reads login and
 * purchase state from Preferences, so its answer depends on that state at call time. The other
 * helpers store author alert ids in Preferences and fetch read-article data for binge sections
 * over Volley, passing the results back to the fragment.
 */
package com.renvevik.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obradex.R
import com.renvevik.activities.GlobalActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.VideoViewActivity
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.objects.Article
import com.renvevik.objects.ArticlesList
import com.renvevik.objects.AuthorConvert
import com.renvevik.objects.NavigationItem
import com.renvevik.ui.gotoSection
import com.renvevik.viewmodel.AuthorViewModel
import com.renvevik.viewmodel.GetArticlesViewModel
import java.util.Date
import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class DataUtil {
    companion object {
        /**
         * Number of breaking-news articles kept on the main page; it also decides which article
         * there gets the last-item flag.
         */
        private const val DEFAULT_BREAKING_NEWS_NUM = 2

        /**
         * Returns true when update is false or the file is missing. Otherwise it returns true only
         * once the file's last-modified time is more than dateDueMinutes old; for example, 30
         * minutes adds 1,800,000 ms to the timestamp. Any exception while reading the file yields
         * false.
         */
        fun toUpdateFile(context: Context, update: Boolean, fileName: String, dateDueMinutes: Int): Boolean {
            if (!update) return true
            try {
                // getFileStreamPath resolves the name inside the app's private files directory,
                // where openFileOutput also writes.
                val file = context.getFileStreamPath(fileName)
                if (!file.exists()) return true
                val date = Date(file.lastModified())
                return System.currentTimeMillis() > date.time + dateDueMinutes * 60 * 1000
            } catch (e: Exception) {
            }
            return false
        }

        //build navItemsList from the given items
        fun setNavItemsList(res: Resources, jsonSubItems: ArrayList<NavigationItem>?, isLocalData: Boolean): ArrayList<NavigationItem> {
            // build nav items
            val navItems = ArrayList<NavigationItem>()
            // Returns the items in reverse of their input order, with the home item last when
            // isLocalData is true. Positions are set before the reverse, so they follow input
            // order: home gets 0 and input item i gets i + 2, e.g. three items get 2, 3 and 4. A
            // null jsonSubItems throws at the size read, and the outer catch then returns only
            // what was already built: the home item or nothing.
            try {
                if (isLocalData) {
                    // The home entry exists only for local data; its title and URL come from
                    // resources rather than from the item list.
                    val itemHome = NavigationItem()
                    itemHome.name = res.getString(R.string.main_page_main_title)
                    itemHome.url = Utils.getHomePageUrl(res, true)
                    itemHome.position = 0
                    itemHome.isShown = true
                    navItems.add(itemHome)
                }

                //go over all subitems
                val size0 = jsonSubItems!!.size
                for (i in 0 until size0) {
                    val mainItem = jsonSubItems[i]
                    try {
                        // Top-level items are always flagged shown and not sub. The per-item catch
                        // means a failure inside one item skips only that item's add.
                        mainItem.isSub = false
                        mainItem.isShown = true
                        try {
                            val sub = mainItem.subItems
                            if (sub != null && sub.size > 0) {
                                // With more than two sub items, a "more" placeholder is inserted
                                // at index 2, so only the first two real sub items come before it.
                                // For example, five sub items become two, then more, then the
                                // remaining three.
                                if (sub.size > 2) {
                                    val itemSubMore = NavigationItem()
                                    itemSubMore.type = "more"
                                    itemSubMore.isShown = true
                                    itemSubMore.parentItem = mainItem
                                    mainItem.subItems.add(2, itemSubMore)
                                }
                                // size includes the added "more" item
                                val size1 = sub.size
                                for (j in 0 until size1) {
                                    val subItem = sub[j]
                                    subItem.isSub = true
                                    // Only indexes 0 and 1 are switched on here; the placeholder
                                    // was already shown, and later sub items keep whatever isShown
                                    // value they arrived with.
                                    if (j < 2) subItem.isShown = true
                                    // Every sub item, the placeholder included, points back to its
                                    // parent item.
                                    subItem.parentItem = mainItem
                                }
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        mainItem.position = i + 2
                        navItems.add(mainItem)
                    } catch (e: java.lang.Exception) {
                    }
                }
                //reverse the navItemsList order
                navItems.reverse()
            } catch (e: java.lang.Exception) {
            }
            return navItems
        }

        /**
         * Mutates each list of articlesListsNoFilter in place and returns nothing. The fragment
         * supplies the Context for string lookups and WebViews. When the fragment is a
         * SectionPageFragmentCompose, it also collects binge articles and owns the pager that web
         * touches lock. WebViews are built only when articlesViewModel is given.
         */
        fun updateListsAndArticles(fragment: Fragment?, articlesListsNoFilter: ArrayList<ArticlesList>?, isMain: Boolean, articlesViewModel: GetArticlesViewModel? = null) {
            val context: Context?
            try {
                // requireContext throws when the fragment is not attached, and the method then
                // returns before touching any list. A null fragment instead leaves context null,
                // which skips the breaking-news match and all WebView work.
                context = fragment?.requireContext()
            } catch (e: java.lang.Exception) {
                return
            }
            try {
                val ids = HashSet<String>()
                if (fragment is SectionPageFragmentCompose) {
                    // The binge collection is reset on every call so that a repeated pass does not
                    // add the same type 94 articles twice.
                    fragment.fullBingeArticles = ArrayList()
                }
                if (articlesListsNoFilter == null) return
                for (articlesList in articlesListsNoFilter) {
                    //1.check if it is breaking news list
                    //on the main page keep only the first articles
                    if (articlesList.title != null && articlesList.title == context?.getString(R.string.flash_title)) {
                        articlesList.type = "breaking-news"
                        // On the main page the last flag goes on index 1
                        // (DEFAULT_BREAKING_NEWS_NUM - 1); elsewhere it goes on the list's final
                        // article. Example: five flash articles on the main page mark index 0
                        // first and index 1 last, and the trim below then keeps only those two.
                        val listSize = if (isMain) DEFAULT_BREAKING_NEWS_NUM else articlesList.size
                        for (i in 0 until articlesList.size) {
                            val article = articlesList.getArticle(i)
                            if (i == 0 && article != null) article.isArticleFirst = true
                            if (i == listSize-1 && article != null) article.isArticleLast = true
                        }
                        if (isMain && articlesList.articles != null && articlesList.articles!!
                                .size >= DEFAULT_BREAKING_NEWS_NUM
                        ) {
                            // Trimming runs after the flag loop so the flags sit on the articles
                            // that survive; lists with exactly two articles are left as they are.
                            articlesList.articles!!.subList(DEFAULT_BREAKING_NEWS_NUM,
                                articlesList.articles!!.size).clear()
                        }
                    }
                    //loop on all articles
                    var j = 0
                    // The size is read on every pass because step 7 inserts related articles after
                    // the current one; those inserted articles are visited in later passes and go
                    // through the same steps. A null articles list throws here, and the outer
                    // catch then stops processing of all remaining lists.
                    while (j < articlesList.articles!!.size) {
                        try {
                            val article = articlesList.articles!![j]
                            //2.start set parameter isExternal
                            //  - set flag - external (open in outside browser)
                            val canonicalLink = article.canonicalLink
                            if (canonicalLink != null) {
                                // Matching is case-sensitive for EXT- and STATIC- but
                                // case-insensitive for ty-article-ext/; a link matching none of
                                // them leaves externalWindow as it was.
                                if (canonicalLink.contains("EXT-")) article.externalWindow = "yes" else if (canonicalLink.contains("STATIC-")) article.externalWindow =
                                    "yes" else if (canonicalLink.contains("ty-article-ext/", ignoreCase = true)) article.externalWindow =
                                    "yes"
                            }
                            //3.if it is 10 without image then replace the type to be 310-> TYPE_NO_IMAGE
                            if (article.type == "10" && article.noImage != null && article.noImage == "true") {
                                article.type = "310"
                            }

                            //4.special lists
                            //set special articles types
                            if (articlesList.type != null) {
                                // The list-type checks run in order on the same article, so once
                                // special turns 95 into 97, the binge and card checks below no
                                // longer match it. All of them are skipped when the list type is
                                // null, even if props carries bingeSubject.
                                if ("special".equals(articlesList.type, ignoreCase = true)) {
                                    if (article.type == "95") article.type = "97"
                                }
                                if ("bingeSubject".equals(articlesList.props?.type,
                                        ignoreCase = true) || "bingeSubject".equals(
                                        articlesList.type,
                                        ignoreCase = true)
                                ) {
                                    if (article.type == "95") article.type = "950"
                                }
                                if ("htzCard".equals(articlesList.type, ignoreCase = true)) {
                                    if (article.type == "95") {
                                        // Card articles take the list's title and link, so the
                                        // list header data travels with the article.
                                        article.type = "951"
                                        article.exclusive = articlesList.title
                                        article.link = articlesList.link
                                    }
                                }
                            }

                            //5.if image1 is not empty change type by the images set (one or two images in row)
                            if (article.type == "10" && article.image1 != null && (article.image1
                                    ?: "").trim { it <= ' ' } != ""
                            ) {
                                // A type 10 article with a non-blank image1 becomes 410 when
                                // image2 is also non-blank, and 210 otherwise. Blank means empty
                                // after trimming all characters up to and including space.
                                if (article.image2 != null && (article.image2
                                        ?: "").trim { it <= ' ' } != ""
                                ) article.type =
                                    "410" else article.type = "210"
                            }

                            //6.change reviews types by subType
                            val type93 = article.type
                            // Review articles of type 93 take a subtype-specific code for subType
                            // 1, 2 or 3; any other subType keeps 93.
                            if (type93 != null && type93 == "93") {
                                if (article.subType == "1") article.type =
                                    "931" else if (article.subType == "2") article.type =
                                    "932" else if (article.subType == "3") article.type = "933"
                            }

                            //6.5.binge articles in a list (for section list)
                            if (article.type == "94" && fragment is SectionPageFragmentCompose) {
                                // Only articles that are type 94 at this point are collected, and
                                // they keep their list order.
                                fragment.fullBingeArticles?.add(article)
                            }

                            if (article.type != null) {
                                if (article.type == "50") {
                                }
                            }

                            //7.add the related article if it exist
                            if (article.type != null && listOf("10","210","410","610","710","103","171","51").contains(article.type)) {
                                // Related articles are spliced into the list right after their
                                // parent: for a parent at index 4 with three related articles,
                                // they land at 5, 6 and 7. Both positions come from indexOf, so an
                                // article appearing twice in either list takes the index of its
                                // first occurrence.
                                if (article.relatedArticles != null) {
                                    try {
                                        for (a in article.relatedArticles!!) {
                                            val indexInList = article.relatedArticles!!.indexOf(a)
                                            try {
                                                //sign the first and last
                                                if (indexInList == 0) {
                                                    a.isArticleFirst = true
                                                    a.isArticleLast = false
                                                }
                                                if (indexInList == article.relatedArticles!!.size - 1) {
                                                    a.isArticleFirst = false
                                                    a.isArticleLast = true
                                                }
                                                // The single-item case is checked last so it
                                                // overrides the two assignments above. With three
                                                // related articles, index 0 is first, index 2 is
                                                // last, and index 1 keeps its earlier flags.
                                                if (article.relatedArticles!!.size == 1) {
                                                    a.isArticleFirst = true
                                                    a.isArticleLast = true
                                                }
                                                // mainArticle links each inserted article back to
                                                // the parent it was spliced under.
                                                a.mainArticle = article
                                            } catch (e: java.lang.Exception) {
                                            }
                                            articlesList.articles!!.add(articlesList.articles!!.indexOf(
                                                article) + 1 + indexInList,
                                                a)
                                        }
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }

                            //6.collect all tidbits (opening articles of article bundle)
                            val type = article.type
                            // Because && binds tighter than ||, types 19 and 290 qualify only with
                            // subType 4, while 124, 1900 and 61 qualify with any subType.
                            if (type != null && (type == "124" || (type == "19" || type == "290") && article.subType == "4" || type == "1900" || type == "61")) {
                                // An article already absorbed by an earlier tidbit is hidden, so
                                // it never starts its own collection.
                                if (!article.isHideFromSectionPage) {

                                    //if that is Tidbit then create the collection
                                    val related = ArrayList<Article>()
                                    // relatedArticles is replaced rather than extended, so any
                                    // related articles the tidbit arrived with are no longer
                                    // attached to it.
                                    article.relatedArticles = related
                                    var k = j + 1
                                    while (k < articlesList.articles!!.size) {
                                        val nextArticle = articlesList.articles!![k]
                                        val nextType = nextArticle.type
                                        // The run ends at the first article that is not a tidbit
                                        // type or is already hidden. Example: types 124, 61, 124,
                                        // 10 starting at index 0 give the first article two
                                        // related items and hide them, stopping at the type 10.
                                        if (nextType == null || "124" != nextType && ((nextType != "19" && nextType != "290") || nextArticle.subType != "4") && nextType != "1900" && nextType != "61") break
                                        if (nextArticle.isHideFromSectionPage) break
                                        related.add(nextArticle) // add article to Tidbit
                                        nextArticle.isHideFromSectionPage = true //make it hidden on list
                                        k++
                                    }
                                }
                            }

                            //8.prepare web views for html articles
                            if (context != null && articlesViewModel != null) {
                                // Only type 900 articles with an htmlLink get a WebView. It starts
                                // loading here and is stored in the view model, keyed by htmlLink.
                                if ((article.type == "900") && article.htmlLink != null) {
                                    val hrefLink = article.htmlLink
                                    val playInGalleryParam = Uri.parse(hrefLink).getQueryParameter("playVideo")
                                    // A non-blank playVideo query parameter forces click mode.
                                    // Otherwise the page takes touches itself only when openHtml,
                                    // trimmed, equals true in any case. Example: a link ending in
                                    // ?playVideo=clip.mp4 gives false.
                                    val openByClick = if (playInGalleryParam != null && playInGalleryParam.trim() != "") {
                                        false
                                    } else {
                                        article.openHtml?.trim { it <= ' ' }
                                            ?.equals("true", ignoreCase = true) ?: false
                                    }
                                    val webView = WebView(context)
                                    webView.setLayoutParams(LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ))
                                    webView.getSettings().setDisplayZoomControls(false)
                                    webView.getSettings().javaScriptEnabled = true
                                    webView.getSettings().domStorageEnabled = true
                                    webView.getSettings().javaScriptCanOpenWindowsAutomatically = false
                                    webView.getSettings().setSupportMultipleWindows(false)
                                    webView.getSettings().setSupportZoom(false)
                                    webView.getSettings().useWideViewPort = true
                                    webView.getSettings().loadWithOverviewMode = true
                                    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
                                    // LOAD_NO_CACHE makes each load fetch from the network instead
                                    // of the HTTP cache.
                                    webView.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE
                                    webView.getSettings().loadsImagesAutomatically = true
                                    webView.getSettings().minimumFontSize = 1
                                    webView.getSettings().minimumLogicalFontSize = 1
                                    // In interactive mode the view takes focus; in click mode the
                                    // whole view acts as one button and is kept unfocusable.
                                    if (openByClick) {
                                        webView.setFocusable(true)
                                    } else {
                                        val finalContext: Context = context
                                        val finalArticle: Article = article
                                        webView.setOnClickListener {
                                            // A playVideo value containing .mp4 plays in the video
                                            // activity; in every other case the article opens
                                            // through ViewUtilNew.
                                            if (playInGalleryParam != null && playInGalleryParam.contains(".mp4")) {
                                                val videoIntent = Intent(finalContext, VideoViewActivity::class.java)
                                                videoIntent.putExtra("url", playInGalleryParam)
                                                finalContext.startActivity(videoIntent)
                                            } else {
                                                ViewUtilNew.onClickArticle(finalContext, finalArticle, null, null, null)
                                            }
                                        }
                                        webView.setFocusable(false)
                                    }
                                    // The app's user-agent suffix and version name are appended to
                                    // the default agent string.
                                    webView.getSettings().userAgentString = webView.getSettings().userAgentString + context.getString(R.string.useragent_prefix) + Utils.getAppVersionName(
                                        context)
                                    webView.setWebViewClient(object : WebViewClient() {
                                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                            super.onPageStarted(view, url, favicon)
                                        }

                                        override fun onPageFinished(view: WebView?, url: String?) {
                                            super.onPageFinished(view, url)
                                        }

                                        // Every URL the page tries to open comes here, and the
                                        // method always returns true, so the WebView itself never
                                        // navigates. Branches are tested in order and the first
                                        // substring match wins: shareall, .mp4, image.share., the
                                        // external markers, ty-article-static, links on the base
                                        // domain, then everything else.
                                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                                            var url = url
                                            val uri = Uri.parse(url)
                                            // Query parameters are parsed once up front for the
                                            // share and section branches.
                                            val args: Bundle = Utils.parseUrlQueryString(uri.getQuery())
                                            if (url.contains("shareall")) {
                                                try {
                                                    val imageUrl: String? = args.getString("imageUrl")
                                                    val title: String? = args.getString("title")
                                                    val contentDescription: String? = args.getString("text")
                                                    // A shareall link passes no network id to getImage,
                                                    // unlike the image.share. links below.
                                                    if (context is NewMainActivity) context.getImage(imageUrl,
                                                        title,
                                                        contentDescription,
                                                        null)
                                                } catch (_: Exception) {
                                                }
                                            } else if (url.contains(".mp4")) {
                                                val videoIntent = Intent(context, VideoViewActivity::class.java)
                                                videoIntent.putExtra("url", url)
                                                context.startActivity(videoIntent)
                                            } else if (url.contains("image.share.")) { //article sharing
                                                try {
                                                    val imageUrl: String? = args.getString("imageUrl")
                                                    val title: String? = args.getString("title")
                                                    val contentDescription: String? = args.getString("text")
                                                    var networkId: String? = null
                                                    // The network id comes from the first of facebook,
                                                    // whatsapp or twitter found in the URL; if none is
                                                    // found it stays null.
                                                    if (url.contains("facebook")) {
                                                        networkId = "fb"
                                                    } else if (url.contains("whatsapp")) {
                                                        networkId = "wa"
                                                    } else if (url.contains("twitter")) {
                                                        networkId = "tw"
                                                    }
                                                    if (context is NewMainActivity) context.getImage(imageUrl,
                                                        title,
                                                        contentDescription,
                                                        networkId)
                                                } catch (e: Exception) {
                                                }
                                            } else {
                                                //open links on dull article
                                                if (url.contains("EXT") || url.contains("STATIC") || url.contains("ty-article-ext/")) {
                                                    // External links open in Chrome with an extra
                                                    // request header holding the user type under the
                                                    // configured parameter name. If startActivity
                                                    // throws, for example when Chrome is not installed,
                                                    // the catch leaves the link unopened.
                                                    try {
                                                        val extraHeaders1: Bundle? = Bundle()
                                                        extraHeaders1!!.putString(context.getString(R.string.ext_article_payer_param),
                                                            MainController.getInstance().getUserType())

                                                        // Create intent with the header parameters
                                                        val intent: Intent? = Intent(Intent.ACTION_VIEW)
                                                        intent!!.setData(Uri.parse(url))
                                                        intent.setPackage("com.android.chrome") // This forces the intent to Chrome explicitly
                                                        intent.putExtra(Browser.EXTRA_HEADERS, extraHeaders1)
                                                        context.startActivity(intent)
                                                    } catch (_: Exception) {
                                                    }
                                                } else if (url.contains("ty-article-static")) {
                                                    try {
                                                        // Static articles open inside the app through the
                                                        // navigation graph, with the HTML article's link as
                                                        // referrer, or an empty string if it has none.
                                                        val bundle = Bundle()
                                                        bundle.putSerializable("url", url)
                                                        bundle.putSerializable("referrerUrl", if (article.htmlLink != null) article.htmlLink else "")
                                                        (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_staticArticleFragment, bundle)
                                                    } catch (_: Exception) {
                                                    }
                                                } else if (url.contains(context.getString(R.string.base_domain) + "/")) {
                                                    // Base-domain links with appSectionName switch
                                                    // sections, and _app=true is added once if absent.
                                                    // For example, .../news?appSectionName=news becomes
                                                    // .../news?appSectionName=news&_app=true. The
                                                    // section name comes from the query parsed before
                                                    // the suffix was added.
                                                    if (url.contains("appSectionName")) {
                                                        try {
                                                            if (!url.contains("_app=true")) url += (if (url.contains("?")) "&" else "?") + "_app=true"
                                                            val sectionName = args.getString("appSectionName", "")
                                                            if (context is NewMainActivity) context.gotoSection(sectionName, url, null)
                                                        } catch (_: Exception) {
                                                        }
                                                    } else if (url.contains("1.") || url.contains("ty-article")) {
                                                        // Other base-domain links containing 1. or
                                                        // ty-article open a single-article pager with the
                                                        // whole URL as the article id. Base-domain links
                                                        // matching neither do nothing, since true is still
                                                        // returned.
                                                        try {
                                                            val bundle = Bundle()
                                                            bundle.putSerializable("pushArticleId", url)
                                                            bundle.putSerializable("isSingle", "true")
                                                            bundle.putSerializable("referrerUrl", null)
                                                            (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_articlePagerFragment, bundle)
                                                        } catch (_: Exception) {
                                                        }
                                                    }
                                                } else {
                                                    //open any other link in Chrome
                                                    try {
                                                        // Any remaining link is sent to Chrome without extra
                                                        // headers.
                                                        val intent = Intent(Intent.ACTION_VIEW)
                                                        intent.setData(Uri.parse(url))
                                                        intent.setPackage("com.android.chrome") // Forces Chrome
                                                        context.startActivity(intent)
                                                    } catch (e: Exception) {
                                                    }
                                                }
                                            }

                                            return true
                                        }
                                    })
                                    val finalOpenByClick: Boolean = openByClick
                                    // In click mode every touch is consumed, so the page never
                                    // scrolls, and ACTION_UP becomes a click on the view. In
                                    // interactive mode the touch goes to the page and the section
                                    // pager is disabled for the gesture. The pager is enabled
                                    // again only on ACTION_UP or ACTION_CANCEL, so swipes inside
                                    // the page don't change sections.
                                    webView.setOnTouchListener { view, event ->
                                        //the web view not handling touch event
                                        if (!finalOpenByClick) {
                                            if (event.action == MotionEvent.ACTION_UP) {
                                                view.performClick()
                                            }
                                            true
                                        }
                                        else {
                                            if (fragment is SectionPageFragmentCompose) fragment.getPager()?.isUserInputEnabled = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
                                            false
                                        }
                                    }
                                    var htmlLink: String = article.htmlLink!!
                                    // In dark mode the dark-mode parameter is appended with ? or
                                    // &, depending on whether the link already has a query.
                                    if (Utils.needToActivateDarkMode(context)) htmlLink +=
                                        (if (htmlLink.contains("?")) "&" else "?") + context.resources.getString(
                                            R.string.open_article_darkmode_param)
                                    webView.loadUrl(htmlLink)
                                    // The map is keyed by the unmodified htmlLink, so when two
                                    // articles share a link only the later WebView stays stored.
                                    articlesViewModel.webViewsMap[article.htmlLink!!] = webView
                                }
                            }
                            // Visibility is decided last, after all retyping. This step only
                            // clears toShow and never sets it back to true.
                            if (!showArticle(article)) {
                                article.toShow = false
                            } else {
                                if (article.id != null && article.id!!.trim { it <= ' ' } != "") ids.add(article.id!!)
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        // j advances even when a step threw, so one bad article does not stall the
                        // loop.
                        j++
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }

        /**
         * Function to determine if an article should be shown based on user type and subscription status.
         * @param article The article to be evaluated.
         * @return True if the article should be shown, false otherwise.
         */
        fun showArticle(article: Article): Boolean {
            // A non-blank userType acts as an allow list, and the exclude list is then ignored;
            // otherwise the exclude list can hide the article, and anything unmatched is shown.
            // Both use substring tests, so a value like anonymous,payer matches both groups.
            // Example: userType payer returns true for a logged-in user with a product and false
            // for an anonymous user. Any exception returns true.
            return try {
                val userType = article.userType
                val excludeForUserTypes = article.excludeListForUserTypes
                val appSdkNewAccess = Preferences.getInstance().getBooleanPreference("agentsAccess")
                when {
                    userType != null && "" != userType.trim { it <= ' ' } -> {
                        // Groups: anonymous is not logged in and not a Google buyer; registered is
                        // logged in without a product and not a Google buyer; payer is logged in
                        // with a product, or a Google buyer; agents depends only on the
                        // agentsAccess preference.
                        if (userType.contains("anonymous") && !Preferences.getInstance().isLoggedIn && !Preferences.getInstance().isGoogleBuyer) true
                        else if (userType.contains("registered") && Preferences.getInstance().isLoggedIn && !Preferences.getInstance().hasProduct() && !Preferences.getInstance().isGoogleBuyer) true
                        else if (userType.contains("payer") && (Preferences.getInstance().isLoggedIn && Preferences.getInstance().hasProduct() || Preferences.getInstance().isGoogleBuyer)) true
                        else userType.contains("agents") && appSdkNewAccess
                    }
                    // The exclude rules use the same group definitions, and the first group that
                    // matches hides the article.
                    excludeForUserTypes != null && excludeForUserTypes.trim { it <= ' ' }.contains("anonymous") && !Preferences.getInstance().isLoggedIn && !Preferences.getInstance().isGoogleBuyer -> false
                    excludeForUserTypes != null && excludeForUserTypes.trim { it <= ' ' }.contains("registered") && Preferences.getInstance().isLoggedIn && !Preferences.getInstance().hasProduct() && !Preferences.getInstance().isGoogleBuyer -> false
                    excludeForUserTypes != null && excludeForUserTypes.trim { it <= ' ' }.contains("payer") && (Preferences.getInstance().isLoggedIn && Preferences.getInstance().hasProduct() || Preferences.getInstance().isGoogleBuyer) -> false
                    excludeForUserTypes != null && excludeForUserTypes.trim { it <= ' ' }.contains("agents") && appSdkNewAccess -> false
                    else -> true
                }
            } catch (ignored: Exception) {
                true
            }
        }

        /**
         * Entries containing 1. are treated as nickname##rest, and only the part before ## is kept
         * for conversion; all other entries are kept as ids unchanged. The nicknames are sent
         * comma-joined to the view model. The observer, tied to the activity's lifecycle, then
         * writes pushAuthors as each converted contentId##name plus the untouched ids. With no
         * nickname entries, or on a null emission, nothing is written.
         */
        fun setConvertedAuthorsIds(activity: GlobalActivity, authorViewModel: AuthorViewModel, authorsAlerts: Set<String>?) {
            if (authorsAlerts != null) {
                try {
                    if (authorsAlerts.isNotEmpty()) {
                        val authorsNickNames = HashSet<String>()
                        val authorsIds = HashSet<String>()
                        for (p1 in authorsAlerts) {
                            if (p1 != null) {
                                // Example: an entry 1.5##x contributes 1.5 to the nicknames.
                                if (p1.contains("1.")) authorsNickNames.add(p1.split(Regex("##")).toTypedArray()[0])
                                else authorsIds.add(p1)
                            }
                        }
                        if (authorsNickNames.size > 0) {
                            val authorsNicks = authorsNickNames.joinToString(",")
                            val authorsConvertLiveData: LiveData<List<AuthorConvert>?> = authorViewModel.getAuthorsConvertList(activity.resources, authorsNicks)
                            authorsConvertLiveData.observe(activity) { list ->
                                if (list != null) {
                                    val convertedIds = list.mapTo(HashSet()) { "${it.contentId}##${it.name}" }
                                    // The write replaces the whole stored set each time the
                                    // LiveData emits.
                                    Preferences.getInstance().setStringSetPreference("pushAuthors", convertedIds + authorsIds)
                                }
                            }
                        }
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
        }

        /**
         * Builds a GET request for the section's read-article data from the ids string and queues
         * it on the shared Volley queue. The response later updates the binge view model and the
         * fragment, and request errors are ignored.
         */
        fun getBingeSectionData(fragment: SectionPageFragmentCompose, secUrl: String?, articlesList: ArrayList<Article>?) {
            try {
                val articles = Utils.getArticlesIdsStr(articlesList)

                //get total number of articles in section
                val articlesSet = HashSet<String>()
                // Distinct non-blank ids give the total that the read count is compared with;
                // duplicate and blank ids are not counted.
                if (articlesList != null && articlesList.size > 0) {
                    for (a in articlesList) if (a.id != null && a.id!!.trim { it <= ' ' } != "") articlesSet.add(a.id!!)
                }

                // get all read articles per binge section from backend
                val url = String.format(fragment.resources.getString(R.string.binge_section_data_url), articles)
                val clientListener = Response.Listener { jsonObject: JSONObject ->
                    try {
                        val articlesSet1 = jsonObject["readArticles"] as JSONArray
                        var totalMinutes = 0
                        if (articlesSet1.length() > 0) {
                            for (i in 0 until articlesSet1.length()) {
                                val articleId = articlesSet1.getString(i)
                                if (secUrl != null) fragment.bingeViewModel.addReadArticleId(secUrl, articleId)
                                for (article in articlesList!!) {
                                    if (article.id != articleId) continue
                                    try {
                                        // Reading time is wordCount / 3 / 60 in integer steps,
                                        // truncated per article before summing: 900 words give 5
                                        // minutes and 150 words give 0. A missing or non-numeric
                                        // wordCount adds nothing.
                                        val num = article.wordCount!!.toInt() / 3 / 60
                                        totalMinutes += num
                                    } catch (_: java.lang.Exception) {
                                    }
                                    // Only the first article with a matching id counts toward the
                                    // total.
                                    break
                                }
                            }
                        }
                        // The section is marked fully read when the view model's read count for
                        // secUrl equals the distinct id count. With a null secUrl nothing is
                        // recorded and this check is skipped, but the total time is still set.
                        if (secUrl != null && fragment.bingeViewModel.getReadArticleSize(secUrl) == articlesSet.size) fragment.setAllArticlesRead()
                        fragment.setTotalReadTime(totalMinutes)
                    } catch (_: java.lang.Exception) {
                    }
                }
                // Define the error listener
                val clientErrorListener = Response.ErrorListener { }
                // Create the request
                val request: JsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, url, null, clientListener, clientErrorListener) {
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers = HashMap<String, String>()
                        val ssoToken = Utils.getSsoTokenCookie()
                        val anonymousId = Preferences.getInstance().deviceAndroidId
                        // The SSO cookie is sent only when the user is logged in and the token is
                        // non-empty; otherwise only the device id is sent, as anonymousId.
                        if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
                        else headers["Cookie"] = "anonymousId=$anonymousId"
                        headers["Content-Type"] = "application/json"
                        return headers
                    }
                }
                // A 1000 ms timeout with one retry and a backoff multiplier of 1, so the retry
                // uses the same timeout.
                request.retryPolicy = DefaultRetryPolicy(1000, 1, 1f)
                // Add the request to the RequestQueue
                MainController.getInstance().mRequestQueue.add(request)
            } catch (_: Exception) {
            }
        }
    }
}
