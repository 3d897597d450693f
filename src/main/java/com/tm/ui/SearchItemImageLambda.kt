/*
 * Chooses which article image to use for the current theme, preferring the dark-mode image in dark
 * mode.
 */
package com.tm.ui

import android.content.Context
import com.tm.objects.Article
import com.tm.util.Utils

internal class SearchItemImageLambda(
    private val context: Context,
    private val article: Article,
) : Function0<String?> {
    override fun invoke(): String? {
        return if (Utils.needToActivateDarkMode(context)) {
            // In dark mode, darkModeImage is used unless it is null or empty. For example, an
            // empty darkModeImage falls back to image.
            article.darkModeImage.let { if (it.isNullOrEmpty()) article.image else it }
        } else article.image
    }
}
