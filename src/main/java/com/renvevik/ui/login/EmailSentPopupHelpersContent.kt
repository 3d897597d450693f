/*
 * Builds the email-sent popup as a constraint layout. EmailSentPopupContent remembers one
 * Measurer2, scope, constraint set, remeasure flag and never-equal content tracker, and passes
 * them to both the helpers content and the measure policy. On each composition the content writes
 * the tracker, clears the scope, and constrains the success icon, the two-line message and the
 * close icon. The measure policy reads the tracker and the flag, so writes to either lead to a new
 * measure pass. When the helper hash changes across a composition, a side effect runs
 * EmailSentPopupRemeasureRequest, which flips the flag and marks the constraint set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer
import unnamed.AppThemeBgColors

/**
 * Shares the scope and tracker with the measure policy. onHelpersChanged runs only after a
 * composition in which the scope's helper hash changed.
 */
internal class EmailSentPopupHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialogState: MutableState<Boolean>,
    private val okClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Taken before reset so the previous composition's hash can be compared with the one left
        // after the children are composed.
        val helpersHashCode: Int = scope.helpersHashCode
        // Clearing the scope makes createRefs return the same references in the same order on each
        // pass.
        scope.reset()
        with(scope) {
            // ============ CREATE ALL CONSTRAINT REFERENCES ============
            val (successIcon, checkInboxText, closeIcon) = createRefs()
            
            // ============ ADD SUCCESS ICON CONSTRAINTS ============
            Image(
                painter = painterResource(
                    id = AppThemeResources(
                        context,
                        {}
                    ).successCircleIcon
                ),
                contentDescription = "Success icon",
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(successIcon, remember { EmailSentPopupStartConstraints })
            )
            
            // ============ ADD CHECK INBOX TEXT CONSTRAINTS ============
            Text(
                text = stringResource(R.string.email_sent_check_inbox),
                modifier = Modifier
                    .constrainAs(
                        checkInboxText,
                        remember(successIcon, closeIcon) {
                            EmailSentPopupTextConstraints(successIcon, closeIcon)
                        }
                    ),
                color = Color.White,
                fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                textAlign = TextAlign.Start,
                minLines = 2
            )
            
            // ============ ADD CLOSE ICON CONSTRAINTS ============
            Image(
                painter = painterResource(id = R.drawable.ic_login_close_dark),
                contentDescription = "סגור",
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(closeIcon, remember { EmailSentPopupEndConstraints })
                    .clickable {
                        // Handle close button click
                        coroutineScope.launch {
                            // Hides the dialog first, then runs the callback, both inside a
                            // coroutine launched on coroutineScope.
                            shouldShowDialogState.value = false
                            okClick.invoke()
                        }
                    }
            )
            
            if (helpersHashCode != scope.helpersHashCode) {
                // Deferred to a side effect so the remeasure request runs only once this
                // composition is applied.
                SideEffect(onHelpersChanged)
            }
        }
    }
}

/**
 * The email-sent popup: success icon, check-inbox text and close icon in one constraint layout
 * made of this file's content and the popup's measure policy, design info and remeasure request.
 */
@Composable
fun EmailSentPopupContent(
    context: Context,
    coroutineScope: CoroutineScope,
    shouldShowDialogState: MutableState<Boolean>,
    okClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Remembered without keys, so the measurer keeps the density read on the first composition.
    val measurer = remember { Measurer2(density) }
    val scope = remember { ConstraintLayoutScope() }
    val remeasureRequesterState = remember { mutableStateOf(false) }
    // Wraps the same scope the content fills, so measurement uses the constraints the content
    // recorded.
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // The never-equal policy makes each write of Unit notify readers, which lets the tracker
    // signal a recomposition even though its value never differs.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // MultiMeasureLayout allows a child to be measured more than once in a pass, and the
    // suppression covers its deprecation.
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppThemeBgColors(context) {}.registrationPopupBg)
            .padding(16.dp)
            .semantics(properties = EmailSentPopupDesignInfo(measurer)),
        content = EmailSentPopupHelpersContent(
            contentTracker, scope, EmailSentPopupRemeasureRequest(remeasureRequesterState, constraintSet),
            context, coroutineScope, shouldShowDialogState, okClick
        ),
        measurePolicy = EmailSentPopupConstraintMeasurePolicy(
            contentTracker, measurer, constraintSet, Optimizer.OPTIMIZATION_STANDARD, remeasureRequesterState
        ),
    )
}
