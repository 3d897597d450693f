/*
 * Draws a success-login popup row with an icon, a message and a close button inside a
 * ConstraintLayout scope passed in from outside, and records the constraint set that results.
 * invoke marks the tracker and composition source, resets the scope, and links three references
 * left to right. After composition, it snapshots the scope's container. The first snapshot fills
 * both the start and end states, and each later snapshot goes to the channel. Tapping the close
 * image sets the popup state to false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * All layout state is owned by the caller and shared through these MutableState, Ref and Channel
 * objects, so this class keeps none of its own.
 */
class SuccessLoginPopupConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val successLoginPopupState: MutableState<Boolean>,
) {

    @Composable
    fun invoke() {
        // Writes the tracker every time the content composes.
        contentTracker.value = Unit
        // Only the first pass, while the source is still Unknown, switches it to Content. Later
        // passes leave it unchanged.
        val isFirstPass = compositionSource.value == CompositionSource.Unknown
        if (isFirstPass) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first means this pass's constrainAs calls define the layout from
        // scratch rather than adding to the previous pass.
        scope.reset()
        with(scope) {
            // The icon's end links to the content's start and the close button's start links to
            // the content's end, so the three sit in a row with the message between them.
            val (successIconRef, contentRef, closeButtonRef) = createRefs()
            Box(
                modifier = Modifier.constrainAs(successIconRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(contentRef.start)
                },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(
                        id = AppThemeResources(context) {}.successCircleIcon,
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                )
            }

            // The message takes 80% of the parent width, keeps 12dp margins to each neighbour, and
            // adds 12dp of horizontal padding of its own.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(horizontal = 12.dp)
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        start.linkTo(successIconRef.end, margin = 12.dp)
                        end.linkTo(closeButtonRef.start, margin = 12.dp)
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.you_have_successfully_connected),
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                    color = Color(0xFFFFFFFF),
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = mainFontFamily,
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_login_close_dark),
                contentDescription = "סגור",
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(closeButtonRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(contentRef.end)
                    }
                    .clickable {
                        // Setting the flag to false from the coroutine lets whatever reads
                        // successLoginPopupState hide the popup.
                        coroutineScope.launch {
                            successLoginPopupState.value = false
                        }
                    },
            )
        }
        // SideEffect runs after each successful composition. Cloning the container means later
        // changes to the scope do not alter a set already stored or sent.
        SideEffect {
            // The first constraint set fills start and end; later ones go through the channel
            val set = RawConstraintSet(scope.containerObject.clone())
            // On the first composition both states are null, so start and end receive the same
            // set. On the second composition both are filled, so the new set goes to trySend,
            // which does not suspend.
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
            } else {
                channel.trySend(set)
            }
        }
    }
}
