/*
 * Builds fresh Glide request options on each call that cache every image form on disk.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

val DiskCacheRequestOptions: @Composable () -> RequestOptions = {
    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
