/*
 * Builds Glide RequestOptions with DiskCacheStrategy.ALL, so both the source data and the decoded
 * images are cached on disk. The work happens inside its own replace group, and each call creates
 * a new options object.
 */
package com.renvevik.ui

import androidx.compose.runtime.Composer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal object BottomTabNavBarContainerTabsRequestOptions : Function2<Composer, Int, RequestOptions> {
    override fun invoke(composer: Composer, changed: Int): RequestOptions {
        composer.startReplaceGroup(906698839)
        val ret = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        composer.endReplaceGroup()
        return ret
    }
}
