/*
 * Composes the email-sent popup's children inside a constraint layout scope: a 20 dp success icon,
 * a bold white message of at least two lines, and a 16 dp close icon that clears the dialog flag
 * and then calls okClick. Each pass writes the content tracker, records the composition source,
 * clears the scope and attaches remembered constraint objects through constrainAs. After a
 * successful composition, a remembered EmailSentPopupConstraintSetUpdate runs as a side effect.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Content for the email sent popup dialog: a success icon, the check-inbox text
 * and a close button.
 */
internal class EmailSentPopupConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialogState: MutableState<Boolean>,
    private val okClick: () -> Unit,
) : @Composable () -> Unit {
    
    /**
     * The steps before the children must come first so the scope is empty when createRefs runs.
     */
    @Composable
    override fun invoke() {
        // Writing the tracker lets anything that reads it, such as a measure policy, see that the
        // content was recomposed. With a never-equal state, each write counts as a change.
        contentTracker.value = Unit
        // Only an unset source is changed, so a value already recorded is kept across
        // recompositions.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope lets createRefs hand back references in the same order on each pass
        // instead of adding new ones.
        scope.reset()
        
        with(scope) {
            // ============ CREATE ALL CONSTRAINT REFERENCES ============
            val (successIcon, checkInboxText, closeIcon) = createRefs()
            
            // ============ SUCCESS ICON ============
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
            
            // ============ CHECK INBOX TEXT ============
            Text(
                text = stringResource(R.string.email_sent_check_inbox),
                modifier = Modifier
                    .constrainAs(
                        checkInboxText,
                        remember(successIcon, closeIcon) {
                            // Keyed on both references, so this constraint object is rebuilt only
                            // when either reference changes.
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
            
            // ============ CLOSE BUTTON (X) ============
            Image(
                painter = painterResource(id = R.drawable.ic_login_close_dark),
                contentDescription = "סגור",
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(closeIcon, remember { EmailSentPopupEndConstraints })
                    .clickable {
                        // Handle close button click
                        coroutineScope.launch {
                            // The dialog flag is cleared before the callback runs, and both steps
                            // happen in a coroutine launched on coroutineScope rather than
                            // directly in the click handler.
                            shouldShowDialogState.value = false
                            okClick.invoke()
                        }
                    }
            )
            
            // Remembered on scope and channel only, so the same update object is reused while
            // those two are unchanged.
            SideEffect(remember(scope, channel) { EmailSentPopupConstraintSetUpdate(scope, start, end, channel) })
        }
    }
}
