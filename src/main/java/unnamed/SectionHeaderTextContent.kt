/*
 * Shows a section title as one bold line in the theme's main colour, sized from 22 dp converted to
 * sp by dpToSp.
 */
package unnamed

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class SectionHeaderTextContent(
        private val activity: Activity,
        private val title: String
    ) {
        @Composable
        operator fun invoke(it: AnimatedVisibilityScope) {
            // maxLines of 1 keeps long titles on one line instead of wrapping them under the
            // header.
            Text(
                text = title,
                color = AppThemeColors(
                    context = activity,
                    content = {}
                ).mainColor,
                fontSize = dpToSp(22.dp),
                fontWeight = FontWeight.Companion.Bold,
                fontFamily = mainFontFamily,
                maxLines = 1
            )
    }
}
