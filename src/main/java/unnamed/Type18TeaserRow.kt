/*
 * Lays out a podcast teaser as a horizontal row, with a 64dp player image on the left and the
 * article title beside it, 12dp apart and aligned to the top. Only the image is clickable: a tap
 * passes the article to onPodcastClick together with the hosting fragment's activity. The instance
 * holds the context, article and fragment, and is drawn by invoking it as a composable.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp
import com.renvevik.ui.onPodcastClick

internal class Type18TeaserRow(
    private val context: Context,
    private val article: Article,
    private val fragment: Fragment,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The player drawable id is read from an AppThemeResources built from the context with
            // an empty configuration lambda, and that object is created again on every
            // recomposition.
            Image(
                painter =
                    painterResource(
                        id = AppThemeResources(context) {}.podcastTeaserPlayer,
                    ),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(64.dp)
                        .align(Alignment.Top)
                        .clickable {
                            // The fragment must be attached to a NewMainActivity when the image is
                            // tapped, because its activity is cast to that type here.
                            onPodcastClick(fragment.activity as NewMainActivity, article)
                        },
            )

            // A null title is shown as empty text, and the 4dp top padding sets the title slightly
            // below the image's top edge.
            TeaserTitle(
                text = article.title ?: "",
                context = context,
                fontSize = 16.dp,
                maxLines = 3,
                textAlign = TextAlign.Start,
                lineHeight = dpToSp(24.dp),
                modifier =
                    Modifier
                        .padding(top = 4.dp),
            )
        }
    }
}
