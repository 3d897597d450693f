/*
 * Draws a registration popup's success icon, title and body text, and confirm button inside a
 * ConstraintLayoutScope, each tied to a reference from that scope. Each invocation first writes
 * the tracker state and records the scope's helper hash. It then resets the scope and recreates
 * the three references before emitting content, so constraints are rebuilt on every composition.
 * Tapping the confirm text clears shouldShowDialog in a launched coroutine and then calls okClick.
 * If the helper hash differs after composition, onHelpersChanged runs as a side effect once the
 * composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.obradex.R
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Holds the inputs for one rendering of the popup content; contentTracker and shouldShowDialog are
 * mutable states owned and shared by the caller.
 */
class RegistrationPopupConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val titleText: String,
    private val bodyText: String,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit
) {

    /**
     * Must run in a composition, since it emits layout children and reads resources through the
     * composable resource functions.
     */
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Read before reset() on purpose: the comparison at the end needs the hash from before
        // this composition's helpers were rebuilt.
        val scopeHashCode = scope.helpersHashCode
        // Clears the references and helper state left by the previous composition so the refs
        // below are created afresh.
        scope.reset()
        // Destructuring order fixes the roles: the first ref anchors the icon box, the second the
        // text column, the third the confirm text.
        val (icon, title, cta) = scope.createRefs()
        with(scope) {
            // The 5 dp top padding comes after constrainAs in the chain, so it offsets the icon
            // inside the constrained box rather than moving the box.
            Box(
                modifier = Modifier
                    .constrainAs(icon) {
                        RegistrationPopupTopStart(this)
                    }
                    .padding(top = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The icon has an empty contentDescription and a fixed 20 dp size.
                Image(
                    modifier = Modifier.size(20.dp),
                    painter =  painterResource(id = AppThemeResources(context) {}.successIcon),
                    contentDescription = ""
                )
            }
            // Takes 75% of the available width, with the 12 dp start padding applied inside that
            // width.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .padding(start = 12.dp)
                    .constrainAs(title) {
                        // The cta ref can be used here before the confirm text is emitted, because
                        // all three refs already exist from createRefs.
                        RegistrationPopupRowConstraints(icon, cta)(this)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and body differ only in weight; both use a 16 dp size passed through
                // dpToSp.
                Text(
                    modifier = Modifier.padding(),
                    text = titleText,
                    style = TextStyle(
                        fontFamily = mainFontFamily,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.dp.dpToSp(),
                        color = AppThemeColors(context) {}.registrationPopupText
                    )
                )
                Text(
                    modifier = Modifier.padding(),
                    text = bodyText,
                    style = TextStyle(
                        fontFamily = mainFontFamily,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.dp.dpToSp(),
                        color = AppThemeColors(context) {}.registrationPopupText
                    )
                )
            }
            Text(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .clickable(onClick = {
                        coroutineScope.launch {
                            // launch only schedules this write, so okClick may run before
                            // shouldShowDialog becomes false.
                            shouldShowDialog.value = false
                        }
                        okClick.invoke()
                    })
                    .constrainAs(cta) {
                        // The confirm text is placed relative to the title column alone.
                        RegistrationPopupMainTextConstraints(title)(this)
                    },
                text = stringResource(id = R.string.confirm_button),
                color = AppThemeColors(context) {}.registrationPopupText,
                style = TextStyle(
                    fontFamily = mainFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.dp.dpToSp()
                )
            )
        }
        // Helpers changed during this composition: let the layout know after it commits
        if (scopeHashCode != scope.helpersHashCode) {
            // For example, if the hash read 0 before reset and is nonzero now, the callback is
            // scheduled; equal values schedule nothing.
            SideEffect(onHelpersChanged)
        }
    }
}

/**
 * The popup's icon, title and body, and confirm button, in the constraint layout that hosts them;
 * that layout already watches its own helpers, so none are reported from here.
 */
@Composable
fun ConstraintLayoutScope.ConstraintContent(
    context: Context,
    titleText: String,
    bodyText: String,
    coroutineScope: CoroutineScope,
    shouldShowDialog: MutableState<Boolean>,
    okClick: () -> Unit
) = RegistrationPopupConstraintContent(
    remember { mutableStateOf(Unit) }, this, {}, context, titleText, bodyText, coroutineScope, shouldShowDialog, okClick
)()
