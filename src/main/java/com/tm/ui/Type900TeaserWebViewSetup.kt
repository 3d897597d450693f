package com.tm.ui

import android.webkit.WebView

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Stateless setup that leaves the web view unchanged.
 */
internal object Type900TeaserWebViewSetup : Function1<WebView, Unit> {
    // Intentionally does nothing with the web view.
    override fun invoke(webView: WebView) {
    }
}
