/*
 * Intercepts every link tapped inside a teaser web view and routes it by substring tests on the
 * URL. Share links go to NewMainActivity.getImage, with an optional network code. MP4 links open
 * VideoViewActivity. External and static pages open in Chrome or in an in-app static fragment.
 * Links on the base domain open a section or the article pager. Anything else goes to Chrome. The
 * first matching test wins, and the method always returns true, so the WebView never loads a
 * tapped URL itself.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.findNavController
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.VideoViewActivity
import com.renvevik.controller.MainController
import com.renvevik.objects.Article
import com.renvevik.ui.gotoSection
import com.renvevik.util.Utils

/**
 * fromUrl is passed on as the referrer for section and article navigation. The article supplies
 * the referrer only for static pages.
 */
class Type900TeaserWebViewClient(val context: Context, val fromUrl: String, val article: Article) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The query is parsed once, before branching. Only the share and section branches read it.
        val queryParams = Utils.parseUrlQueryString(Uri.parse(url).query)
        if (url.contains("shareall")) {
            try {
                val imageUrl = queryParams.getString("imageUrl")
                val title = queryParams.getString("title")
                val text = queryParams.getString("text")
                // If the context is not a NewMainActivity, the share is silently dropped, but the
                // URL is still consumed.
                if (context is NewMainActivity) {
                    (context as NewMainActivity).getImage(imageUrl, title, text, null)
                }
            } catch (e: Exception) {
            }
        } else if (url.contains(".mp4")) {
            // This branch is reached only when the URL does not also contain "shareall", because
            // that test comes first.
            val i = Intent(context, VideoViewActivity::class.java)
            i.putExtra("url", url)
            context.startActivity(i)
            return true
        } else if (url.contains("image.share.")) {
            try {
                val imageUrl = queryParams.getString("imageUrl")
                val title = queryParams.getString("title")
                val text = queryParams.getString("text")
                // The network is picked by the first matching name: facebook before whatsapp
                // before twitter. If none matches, the result is null, the same as the generic
                // "shareall" branch.
                var provider: String?
                if (url.contains("facebook")) {
                    provider = "fb"
                } else if (url.contains("whatsapp")) {
                    provider = "wa"
                } else if (url.contains("twitter")) {
                    provider = "tw"
                } else {
                    provider = null
                }
                if (context is NewMainActivity) {
                    (context as NewMainActivity).getImage(imageUrl, title, text, provider)
                }
            } catch (e: Exception) {
            }
        } else if (url.contains("EXT") ||
            url.contains("STATIC") ||
            url.contains("ty-article-ext/")
        ) {
            try {
                var headers = Bundle()
                // The user type is sent as an extra HTTP header, under a key read from resources,
                // through Browser.EXTRA_HEADERS.
                headers.putString(
                    context.getString(R.string.ext_article_payer_param),
                    MainController.getInstance().getUserType()
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Pinning the package means startActivity throws if Chrome is missing. The catch
                // then leaves the tap with no effect.
                intent.setPackage("com.android.chrome")
                intent.putExtra(Browser.EXTRA_HEADERS, headers)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        } else if (url.contains("ty-article-static")) {
            try {
                val args = Bundle()
                args.putSerializable("url", url)
                // When the article has no htmlLink, an empty string is passed instead of null.
                args.putSerializable("referrerUrl", if (article.htmlLink != null) article.htmlLink else "")
                // A context that is not an Activity throws ClassCastException here, and the empty
                // catch swallows it.
                var navC = (context as Activity).findNavController(R.id.nav_host_fragment)
                navC.navigate(R.id.action_global_staticArticleFragment, args)
            } catch (e: Exception) {
            }
        } else if (url.contains(context.getString(R.string.base_domain) + "/")) {
            try {
                if (url.contains("appSectionName")) {
                    var link = url
                    // For example, "…/s?appSectionName=news" becomes
                    // "…/s?appSectionName=news&_app=true", while a URL without "?" gets
                    // "?_app=true".
                    if (!url.contains("_app=true")) {
                        link = url + (if (url.contains("?")) "&" else "?") + "_app=true"
                    }
                    val appSectionName = queryParams.getString("appSectionName")
                    if (context is NewMainActivity) {
                        (context as NewMainActivity).gotoSection(
                            if (appSectionName == null) "" else appSectionName,
                            link,
                            fromUrl
                        )
                    }
                } else if (url.contains("1.") || url.contains("ty-article")) {
                    val args = Bundle()
                    args.putSerializable("pushArticleId", url)
                    args.putSerializable("isSingle", "true")
                    args.putSerializable("referrerUrl", fromUrl)
                    var navC = (context as Activity).findNavController(R.id.nav_host_fragment)
                    navC.navigate(R.id.action_global_articlePagerFragment, args)
                }
            } catch (e: Exception) {
            }
        } else {
            // The fallback opens Chrome without the user-type header.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setPackage("com.android.chrome")
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
        // The share, external, static and base-domain branches reach this line, so every path
        // reports the URL as handled.
        return true
    }
}
