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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Content lambda for the password reset popup, laid out in a ConstraintLayout scope whose refs and
 * side effect are rebuilt on every composition.
 */
class PasswordResetPopupContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Unit>,
    private val end: MutableState<Unit>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker marks the content as changed, so the measure policy that reads it
        // runs again.
        contentTracker.value = Unit
        // Only the first composition sets the source; a known source is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset before creating refs so each composition starts from a clean scope and does not
        // pile up refs from earlier passes.
        scope.reset()
        val (iconRef, textRef, okButtonRef) = scope.createRefs()
        // The icon constraint takes no refs, so one instance is kept for every composition.
        val constrain1 = remember {
            PasswordResetPopupConstrain1
        }
        Box(
            modifier = Modifier
                .then(
                    with(scope) {
                        Modifier.constrainAs(
                            ref = iconRef,
                            constrainBlock = constrain1
                        )
                    }
                )
                .padding(top = 5.dp,),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is decorative, so its content description is empty.
            Image(
                painter = painterResource(
                    AppThemeResources(
                        context,
                        {}
                    ).successIcon,
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
            )
        }
        // The text column takes three quarters of the width, leaving room for the confirm button
        // beside it.
        Column(modifier = Modifier
            .fillMaxWidth(0.75f)
            .padding(start = 12.dp)
            .then(
                with(scope) {
                    Modifier.constrainAs(
                        ref = textRef,
                        constrainBlock = remember(iconRef, okButtonRef) {
                            PasswordResetPopupConstrain3(
                                iconRef,
                                okButtonRef
                            )
                        }
                    )
                }
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.reset_password_title),
                modifier = Modifier
                    .padding(),
                color = AppThemeColors(
                    context,
                    {}
                ).registrationPopupText,
                fontSize = (16).dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily
            )
            Text(
                text = stringResource(R.string.reset_password_text),
                modifier = Modifier
                    .padding(),
                color = AppThemeColors(
                    context,
                    {}
                ).registrationPopupText,
                fontSize = (16).dp.dpToSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamily
            )
        }
        // The confirm text acts as the button; its click handler gets the coroutine scope, the
        // dialog flag and the caller's callback.
        Text(
            text = stringResource(R.string.confirm_button),
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp
                )
                .clickable(
                    onClick = PasswordResetPopupOkClick(
                        coroutineScope,
                        shouldShowDialog,
                        okClick
                    )
                )
                .then(
                    with(scope) {
                        Modifier.constrainAs(
                            ref = okButtonRef,
                            constrainBlock = remember(textRef) {
                                PasswordResetPopupConstrain6(textRef)
                            }
                        )
                    }
                ),
            color = AppThemeColors(
                context,
                {}
            ).registrationPopupText,
            fontSize = (12).dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily
        )
        // Runs after every successful composition; the effect object is kept until the scope or
        // channel changes.
        SideEffect(remember(scope, channel) {
            PasswordResetPopupSideEffect(
                scope,
                start,
                end,
                channel
            )
        })
    }
}
