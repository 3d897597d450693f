/*
 * Shows the given text with a percent sign appended, e.g. "3.2" becomes "3.2%", in bold with 5dp
 * horizontal padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvevik.ui.dpToSp
import kotlin.jvm.internal.Ref

internal class Type222TeaserPercentText(
    private val text: String,
    private val textColor: Ref.LongRef,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The color is read from the shared LongRef during composition as a packed color value, so
        // later changes to it show only after recomposition.
        Text(
            text = text + "%",
            modifier = Modifier.padding(horizontal = 5.dp),
            color = Color(textColor.element.toULong()),
            fontSize = 16.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
        )
    }
}
