/*
 * Draws the bold network-button label in the theme's alert title color for a row.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R

class NetworkAlertButtonLabel(
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The font size is given in dp and converted with dpToSp, and a new AppThemeColors is
        // built on each recomposition just to read one color.
        Text(text = stringResource(id = R.string.bottom_network_button),
            color = AppThemeColors(context) {}.alertTitleColor,
            fontSize = 12.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily)
    }
}
