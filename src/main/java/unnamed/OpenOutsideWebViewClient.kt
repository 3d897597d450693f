/*
 * Sends https links to an ACTION_VIEW intent instead of loading them in the WebView; other URLs,
 * and a null URL, load in place.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

internal class OpenOutsideWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url != null && url.startsWith("https://")) {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.putExtra("force_fullscreen", true)
            view.context.startActivity(intent)
            // Returning true tells the WebView the load is handled, so the page itself does not
            // navigate.
            return true
        }
        return false
    }
}
