/*
 * Holds the arguments of a ListTeaser call, so the list teaser can be composed later just by
 * invoking this object.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.renvevik.objects.Article
import com.renvevik.viewmodel.MySectionViewModel

/**
 * The list is handed on as the same ArrayList instance, not a copy, and position and count are
 * passed through unchanged.
 */
class TeaserLambda69(
    val context: Context,
    val article: Article,
    val list: ArrayList<String>,
    val title: String,
    val url: String,
    val mySectionViewModel: MySectionViewModel,
    val isVisibleToUser: Boolean,
    val fragment: Fragment,
    val pageType: String,
    val position: Int,
    val count: Int
) {
  /**
   * The captured values are forwarded in declaration order and never modified.
   */
  @Composable
  operator fun invoke() = ListTeaser(context,
      article, list, title, url, mySectionViewModel, isVisibleToUser,
      fragment, pageType, position, count)
}
