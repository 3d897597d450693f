/*
 * Adds a teaser to the reading history when the DisposableEffect that returns this result is
 * disposed, but only if the teaser was visible to the user.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.renvevik.objects.Article
import com.renvevik.viewmodel.MySectionViewModel

class TeaserReadingHistoryDisposable(
    private val isVisibleToUser: Boolean,
    private val mySectionViewModel: MySectionViewModel,
    private val context: Context,
    private val article: Article,
    private val url: String
) : DisposableEffectResult {
  public override fun dispose() {
    // This is the visibility captured when this object was made, not the visibility at disposal.
    if(isVisibleToUser)
      mySectionViewModel.addTeaserIdReadingHistory(context, article, url)
  }
}
