package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.renvevik.util.Utils
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function type, so an instance can be passed wherever composable content
 * is expected; invoking it draws the sign-in popup card.
 */
internal class SuccessLoginPopupContent(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isShowSnackBar: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before clip and background, so the 16dp side gaps and 12dp top gap stay
        // outside the card; there is no bottom gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp
                )
                .clip(RoundedCornerShape(12.dp))
                .background(color = Color(0xFF2D2D2D))
                .border(
                    width = 1.dp,
                    color = Color(0xFF191919),
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    )
            ) {
                val boldStyle =
                    MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
                val regularStyle =
                    MaterialTheme.typography.bodySmall
                val (email, actionIcon, closeIcon) = createRefs()

                createVerticalChain(email, actionIcon, chainStyle = ChainStyle.SpreadInside)

                Text(
                    modifier = Modifier.constrainAs(email) {
                        centerVerticallyTo(parent)
                        start.linkTo(parent.start)
                    },
                    text = buildAnnotatedString {
                        // The address is bold headline text; the newline in the next span puts the
                        // status message on its own line in body style.
                        withStyle(style = boldStyle.toSpanStyle()) {
                            append("user@mail.example")
                        }
                        withStyle(style = regularStyle.toSpanStyle()) {
                            append(
                                "\nSigned in successfully.",
                            )
                        }
                    },
                    color = Color(0xFFBFF9FE)
                )

                ThemedImage(
                    modifier = Modifier
                        .constrainAs(actionIcon) {
                            centerVerticallyTo(parent)
                            // Keeps a 12dp gap between the action icon and the close icon.
                            end.linkTo(closeIcon.start, 12.dp)
                        }
                        .clickable {
                            // Both icons dismiss the popup by clearing the shared flag; the action
                            // icon does nothing else.
                            isShowSnackBar.value = false
                        },
                    lightModeDrawable = R.drawable.ic_black_action,
                    darkModeDrawable = R.drawable.ic_white_action,
                    contentDescription = "arrow"
                )

                Icon(
                    modifier = Modifier
                        .constrainAs(closeIcon) {
                            centerVerticallyTo(parent)
                            end.linkTo(parent.end, 16.dp)
                        }
                        .clickable {
                            isShowSnackBar.value = false
                        },
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close icon",
                    tint = Color(0xFFBFF9FE)
                )
            }
        }
    }

}

/**
 * An image drawn from the drawable that fits the app's light or dark mode.
 */
@Composable
private fun ThemedImage(modifier: Modifier, lightModeDrawable: Int, darkModeDrawable: Int, contentDescription: String?) {
    val dark = Utils.needToActivateDarkMode(LocalContext.current)
    Image(painter = painterResource(if (dark) darkModeDrawable else lightModeDrawable), contentDescription = contentDescription, modifier = modifier)
}
