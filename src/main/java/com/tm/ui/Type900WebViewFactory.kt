/*
 * Builds the WebView for a type 900 teaser and decides where links inside its page go.
 * createWebView configures the settings, wires up click handling unless the teaser opens as HTML,
 * installs Type900WebViewClient, loads article.htmlLink and registers the view in the caller's
 * map. The client sets webViewLoader to true when a page starts and false when it finishes.
 * shouldOverrideUrlLoading sorts URLs by substring: share links go to NewMainActivity.getImage,
 * site links navigate in-app to a section or the article pager, external-article links open in
 * Chrome, and links outside the site load inside the WebView.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController
import com.evmevex.R
import com.tm.activities.NewMainActivity
import com.tm.controller.MainController
import com.tm.objects.Article
import com.tm.util.Utils
import com.tm.util.ViewUtilNew

object Type900WebViewFactory {
    @JvmStatic
    fun createWebView(
        context: Context,
        isOpenHtml: Boolean,
        article: Article,
        webViewsMap: HashMap<String, WebView>,
        allArticlesList: ArrayList<Article>?,
        fromUrl: String,
        pageType: String?,
        webViewLoader: MutableState<Boolean>
    ): WebView {
        // Requires article.htmlLink to be non-null; otherwise the !! below throws. An existing map
        // entry with the same link is replaced.
        val webView = WebView(context)
        webView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val settings = webView.settings
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.setSupportZoom(false)
        // A wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms out to fit the view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Ignores the cache and loads from the network every time.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadsImagesAutomatically = true
        // Minimum font sizes of 1 keep the WebView from enlarging the page's small text.
        settings.minimumFontSize = 1
        settings.minimumLogicalFontSize = 1
        webView.isFocusable = false
        if (!isOpenHtml) {
            // This listener runs when the touch listener below calls performClick.
            webView.setOnClickListener {
                ViewUtilNew.onClickArticle(context, article, allArticlesList, fromUrl, pageType)
            }
        }
        // Appends an app token and the version name to the default user agent.
        settings.userAgentString = settings.userAgentString + " Obradex/" + Utils.getAppVersionName(context)
        webView.webViewClient = Type900WebViewClient(webViewLoader, context, fromUrl)
        // When the teaser is not opened as HTML, touches are consumed and a release acts as a click
        webView.setOnTouchListener { view, event ->
            if (!isOpenHtml) {
                // Only ACTION_UP triggers a click. Because every event returns true, scrolling and
                // link taps inside the page are consumed as well, while returning false with
                // isOpenHtml leaves touches to the WebView.
                if (event.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
                true
            } else {
                false
            }
        }
        val htmlLink = article.htmlLink!!
        webView.loadUrl(
            if (Utils.needToActivateDarkMode(context)) {
                htmlLink + (if (htmlLink.contains("?")) "&" else "?") +
                    context.resources.getString(R.string.open_article_darkmode_param)
            } else {
                htmlLink
            }
        )
        // The map key is the plain htmlLink, never the URL with the dark-mode parameter.
        webViewsMap[article.htmlLink!!] = webView
        return webView
    }
}

internal class Type900WebViewClient(
    private val webViewLoader: MutableState<Boolean>,
    private val context: Context,
    private val fromUrl: String
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This runs for every page load, including redirects, and is paired with the reset in
        // onPageFinished.
        webViewLoader.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewLoader.value = false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The order of checks matters: the share tests run first, so any link containing
        // "shareall" is treated as a share even on the site.
        var link = url
        // The query is parsed once here and reused by the share and section branches.
        val bundle = Utils.parseUrlQueryString(Uri.parse(link).query)
        if (link.contains("shareall")) {
            try {
                val imageUrl = bundle.getString("imageUrl")
                val title = bundle.getString("title")
                val text = bundle.getString("text")
                if (context is NewMainActivity) {
                    // Only a NewMainActivity host handles the share; with any other host the link
                    // is dropped.
                    context.getImage(imageUrl, title, text, null)
                }
            } catch (e: Exception) {
            }
        } else if (link.contains("image.share.")) {
            try {
                val imageUrl = bundle.getString("imageUrl")
                val title = bundle.getString("title")
                val text = bundle.getString("text")
                // The first match wins, so a link containing both "facebook" and "twitter" maps to
                // "fb"; a null network means a generic share.
                val network = when {
                    link.contains("facebook") -> "fb"
                    link.contains("whatsapp") -> "wa"
                    link.contains("twitter") -> "tw"
                    else -> null
                }
                if (context is NewMainActivity) {
                    context.getImage(imageUrl, title, text, network)
                }
            } catch (e: Exception) {
            }
        } else if (!link.contains("EXT") && !link.contains("STATIC") && !link.contains("ty-article-ext/")) {
            if (!link.contains("obradex.co.il/")) {
                // Returning false lets the WebView load links outside obradex.co.il itself; every
                // other branch returns true and keeps the WebView from loading the link.
                return false
            }
            try {
                // In Brightspot mode, "_app=true" is added once; otherwise "mobileApp/" is
                // inserted after the domain unless "mobileApp" already appears. A missing section
                // name is passed as "".
                if (link.contains("appSectionName")) {
                    if (Utils.isBrightspot()) {
                        if (!link.contains("_app=true")) {
                            link = link + (if (link.contains("?")) "&" else "?") + "_app=true"
                        }
                    } else if (!link.contains("mobileApp")) {
                        link = link.replace("obradex.co.il/", "obradex.co.il/mobileApp/")
                    }
                    val sectionName = bundle.getString("appSectionName")
                    if (context is NewMainActivity) {
                        gotoSection(context, sectionName ?: "", link, fromUrl)
                    }
                } else if (link.contains("1.") || link.contains("ty-article")) {
                    val args = Bundle()
                    args.putSerializable("pushArticleId", link)
                    args.putSerializable("isSingle", "true")
                    args.putSerializable("referrerUrl", fromUrl)
                    (context as Activity).findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.action_global_articlePagerFragment, args)
                }
            } catch (e: Exception) {
            }
        } else {
            // External articles open in Chrome with the user type passed as a header
            try {
                // The header bundle carries MainController's userType under the key taken from the
                // string resource.
                val headers = Bundle()
                headers.putString(
                    context.getString(R.string.ext_article_payer_param),
                    MainController.getInstance().userType
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link)
                // Limits the intent to Chrome; if Chrome is absent, startActivity throws and the
                // catch leaves the tap without effect.
                intent.setPackage("com.android.chrome")
                intent.putExtra("com.android.browser.headers", headers)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
        // Returning true stops the WebView from loading the URL itself.
        return true
    }
}
