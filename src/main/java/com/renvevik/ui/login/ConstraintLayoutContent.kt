/*
 * Composes the body of a constraint-based popup: a success icon, a column with a bold title and a
 * regular body text, and a confirm text that acts as a button. On each composition it writes to a
 * shared tracker state, creates constraint references from the layout scope and attaches each
 * child to one of them with a constraint block. It then schedules a side effect that gives the
 * scope, the start and end constraint-set states and the channel to a sender. The measure policy
 * reads the same tracker state, which links recomposing this content to a new measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Implements a composable function type, so an instance can be passed directly as layout content.
 * All the state it reads or writes is owned by the caller and passed in through the constructor.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val titleText: String,
    private val bodyText: String,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every composition. The measure policy reads this same state, and that shared
        // read is how this content's recomposition reaches the measure step.
        contentTracker.value = Unit

        // Only the first composition moves the source from Unknown to Content. Later compositions
        // leave any existing value as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the references from the previous composition before new ones are created, so each
        // composition starts creating references from an empty scope.
        scope.reset()

        // Three references, one for each child below. The destructuring order fixes which
        // reference the icon, the text column and the confirm text are attached to.
        val (icon,textBody,confirmButton) = scope.createRefs()

        with(scope) {
            // Unlike the other two children, the icon's constraints take no reference arguments
            // and are not wrapped in remember.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .constrainAs(icon, RegistrationPopupTopStart)
                    .padding(top = 5.dp),
            ){
                Image(
                    painter = painterResource(
                        AppThemeResources(
                            context,
                            {}
                        ).successIcon
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                )
            }

            // The column's constraint object is remembered with the icon and button references as
            // keys. It is rebuilt only when either reference is a different instance; otherwise
            // the same object is reused across recompositions.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .padding(start = 12.dp)
                    .constrainAs(
                        textBody,
                        remember(icon, confirmButton) { RegistrationPopupRowConstraints(icon, confirmButton) }
                    ),
                ) {
                Text(
                    text = titleText,
                    modifier = Modifier.padding(horizontal = 0.dp),
                    style = TextStyle(
                        color = AppThemeColors(
                            context,
                            {}
                        ).registrationPopupText,
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Bold, fontFamily = mainFontFamily)
                )
                Text(
                    text = bodyText,
                    modifier = Modifier.padding(horizontal = 0.dp),
                    style = TextStyle(
                        color = AppThemeColors(
                            context,
                            {}
                        ).registrationPopupText,
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Normal, fontFamily = mainFontFamily)
                )
            }

            // The confirm text is constrained only against the text column, and that constraint
            // object is remembered with the column reference as key. Its click handler is built
            // from the coroutine scope, the dialog visibility state and the confirm callback.
            Text(
                text = stringResource(id = R.string.confirm_button),
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .clickable(
                        onClick = CloseDialogClick(
                            coroutineScope,
                            shouldShowDialog,
                            okClick
                        )
                    )
                    .constrainAs(
                        confirmButton,
                        remember(textBody) { RegistrationPopupMainTextConstraints(textBody) }
                    ),
                color =  AppThemeColors(
                    context,
                    {}
                ).registrationPopupText,
                style = TextStyle(
                    fontSize = 14.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily)
            )
        }



        // The sender is kept across recompositions until the scope or channel instance changes.
        // Start and end are not keys, so new start and end state objects alone do not replace an
        // existing sender.
        val sideEffect = remember(scope, channel) {
            ConstraintSetSender(scope, start, end,channel)
        }
        // SideEffect runs the sender after each successful composition, so it runs after the
        // constraints above have been declared in the same pass.
        SideEffect(sideEffect)
    }
}
