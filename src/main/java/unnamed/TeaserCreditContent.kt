/*
 * Renders a teaser's credit line as one Compose Text built from a prebuilt annotated string, with
 * its inline placeholders filled from the given map. The fields are captured at construction and
 * read each time invoke runs during composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp
import kotlin.jvm.internal.Ref

internal class TeaserCreditContent(
    private val mod: Ref.ObjectRef<Modifier>,
    private val isForAll: Boolean,
    private val color: Color,
    private val colorForBlocked: Animatable<Color, AnimationVector4D>,
    private val fontSize: Dp,
    private val isBold: Boolean,
    private val article: Article,
    private val annotatedString: AnnotatedString,
    private val inlineContentMap: Map<String, InlineTextContent>
) {
  @Composable
  operator fun invoke() {
    run {
      // The animated blocked colour is used only when isForAll is false. Article type "14" allows
      // two lines and any other type one, and text past that is cut with an ellipsis.
      Text(
          text = annotatedString,
          modifier = mod.element,
          color = if (isForAll) color else colorForBlocked.value,
          fontSize = fontSize.dpToSp(),
          fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
          fontFamily = secondaryFontFamily,
          lineHeight = 20.dp.dpToSp(),
          overflow = TextOverflow.Ellipsis,
          maxLines = if(article.type == "14") 2 else 1,
          inlineContent = inlineContentMap,
      )
    }
  }
}
