package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import com.renvevik.objects.Article
import com.renvevik.viewmodel.MySectionViewModel
import kotlin.jvm.functions.Function2

/**
 * Holds the values a teaser composable needs so Compose can re-invoke it later; every field is
 * captured once at construction and passed through unchanged on each call.
 */
class TeaserLambda69(
    val `$context`: Context,
    val `$article`: Article,
    val `$list`: ArrayList<String>,
    val `$title`: String,
    val `$url`: String,
    val `$mySectionViewModel`: MySectionViewModel,
    val `$isVisibleToUser`: Boolean,
    val `$fragment`: Fragment,
    val `$pageType`: String,
    val `$position`: Int,
    val `$count`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The composer and the Int change mask come from Compose; the captured values are forwarded in
   * declaration order and never modified.
   */
  public override fun invoke(p0: Composer, p1: Int): Unit = teaserLambda69(`$context`,
      `$article`, `$list`, `$title`, `$url`, `$mySectionViewModel`, `$isVisibleToUser`,
      `$fragment`, `$pageType`, `$position`, `$count`, p0, p1)
}
