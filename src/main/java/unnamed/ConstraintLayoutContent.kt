/*
 * Builds a success popup row inside a ConstraintLayout: a tick icon, a message column and a close
 * icon, each tied to its own constraint reference. Each composition writes the content tracker,
 * resets the scope and creates fresh references before declaring constraints. The helpers hash is
 * compared before and after, and onHelpersChanged is scheduled only when they differ. Clicking the
 * close icon sets the popup's visibility state to false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ConstraintLayoutScope.ConstraintLayoutContent(contentTracker: MutableState<Unit>, onHelpersChanged: () -> Unit, context:Context, coroutineScope: CoroutineScope, successLoginPopupState:MutableState<Boolean>) {
    // Writing the tracker, which the measure policy reads during measure, is how a change of
    // content asks for a new measure.
    contentTracker.value = Unit
    // The hash is captured before reset so the check at the end can tell whether the helpers
    // declared in this pass differ from the previous ones.
    val helpersDirtyOriginal = helpersHashCode
    // Clears what the scope recorded in earlier passes, so references and helpers are rebuilt from
    // scratch on every recomposition.
    reset()
    // Creates exactly three references, one for each child constrained below.
    val (ivTick, gsContent, ivIClose) = createRefs()
    Box(
        modifier = Modifier.constrainAs(ivTick){
            start.linkTo(gsContent.start)
            end.linkTo(gsContent.end)
            top.linkTo(gsContent.top, margin = 0.dp)
            bottom.linkTo(gsContent.bottom)
        }) {
        Image(
            painter = painterResource(id = AppThemeResources(context) { }.successCircleIcon),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
        )
    }
    // The column takes 80% of the available width, and 12dp of padding is added on each side.
    Column(modifier = Modifier
        .fillMaxWidth(0.80f)
        .padding(horizontal = 12.dp)
        .constrainAs(gsContent) {
            start.linkTo(ivTick.start)
            // This keeps a 14dp gap between the text and the close icon.
            end.linkTo(ivIClose.start, margin = 14.dp)
            top.linkTo(ivIClose.top)
            bottom.linkTo(ivIClose.bottom)
        }) {
        Text(
            text = stringResource(id = R.string.you_have_successfully_connected),
            color = Color(0xffffffff),
            fontFamily = mainFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = dpToSp(16.dp),
            modifier = Modifier.padding())
    }
    Image(
        painter = painterResource(id = R.drawable.ic_login_close_dark),
        contentDescription = "סגור",
        modifier = Modifier
            .size(16.dp)
            .constrainAs(ivIClose) {
                // The close icon is centred vertically on the text column.
                top.linkTo(gsContent.top)
                bottom.linkTo(gsContent.bottom)
            }
            .clickable {onCloseClick(coroutineScope,successLoginPopupState)}
    )
    // SideEffect runs the callback only after the composition is applied, not while composing.
    if (helpersHashCode != helpersDirtyOriginal) { SideEffect(onHelpersChanged) }
}

// The close icon hides the popup from the popup's own scope.
private fun onCloseClick(coroutineScope: CoroutineScope, successLoginPopupState: MutableState<Boolean>) {
    // The state change is launched on the given scope instead of being written directly in the
    // click handler.
    coroutineScope.launch { successLoginPopupState.value = false }
}
