/*
 * Draws the password reset popup as one constraint layout: the top-level composable remembers the
 * measurer, the scope, the constraint set, the tracker and remeasure states, a conflated channel
 * and the start and end sets, then passes them to MultiMeasureLayout together with a content
 * object and a measure policy. The content's invoke runs in composition. It marks the tracker,
 * rebuilds three refs in the shared scope and binds the icon, the text column and the confirm text
 * to those refs through remembered constrain blocks. Because the measure policy reads the same
 * tracker, each run of the content leads to a new measure. After composition commits, a SideEffect
 * hands the scope, start, end and channel to ConstraintSetUpdate.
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
import androidx.compose.foundation.background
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
 * Content lambda for MultiMeasureLayout. A new instance is built on every composition of the outer
 * function, but the states, scope and channel it holds are remembered there, so every instance
 * works on the same objects.
 */
class PasswordResetPopupContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tracker uses neverEqualPolicy, so writing Unit counts as a change each time and
        // invalidates the measure policy that reads it.
        contentTracker.value = Unit
        // The source moves from Unknown to Content only once. Any other value it already has is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so that each composition builds its refs fresh
        // instead of adding to those from the previous pass.
        scope.reset()
        // The order of destructuring fixes the roles: the first ref goes to the icon box, the
        // second to the text column and the third to the confirm text.
        val (iconRef, textRef, okButtonRef) = scope.createRefs()
        // This block takes no inputs, so remember with no keys keeps one instance for the life of
        // the composition.
        val constrain1 = remember {
            PasswordResetPopupTopLayout
        }
        // The icon box sits 5dp lower than its constrained spot, with the image aligned to its top
        // start.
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
        // The column takes at most three quarters of the available width and is padded 12dp from
        // its start edge.
        Column(modifier = Modifier
            .fillMaxWidth(0.75f)
            .padding(start = 12.dp)
            .then(
                with(scope) {
                    Modifier.constrainAs(
                        ref = textRef,
                        constrainBlock = remember(iconRef, okButtonRef) {
                            PasswordResetIconLayout(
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
        // Confirm text. Tapping it runs CloseDialogClick with the coroutine scope, the dialog flag
        // and okClick.
        Text(
            text = stringResource(R.string.confirm_button),
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp
                )
                .clickable(
                    onClick = CloseDialogClick(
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
                                MainTextLayout(textRef)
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
        // SideEffect runs after every successful composition. Keying remember on scope and channel
        // reuses one update object unless either of them changes.
        SideEffect(remember(scope, channel) {
            ConstraintSetUpdate(
                scope,
                start,
                end,
                channel
            )
        })
    }
}

/**
 * The password reset popup: icon, title and text, and the confirm button in one constraint layout
 * made of this file's content and the popup's measure policy and semantics.
 */
@Composable
fun PasswordResetPopupContent(
    context: Context,
    coroutineScope: CoroutineScope,
    shouldShowDialog: MutableState<Boolean>,
    okClick: () -> Unit,
) {
    // The current density is used once to create the measurer. Later density changes do not
    // replace it because it is remembered with no keys.
    val density = LocalDensity.current
    val measurer = remember { Measurer2(density) }
    val scope = remember { ConstraintLayoutScope() }
    // Remeasure flag. Only its flips matter, and the measure policy reads it so that it is
    // notified of them.
    val remeasureRequesterState = remember { mutableStateOf(false) }
    // The constraint set wraps the same scope that the content fills with refs and constraints.
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val compositionSource = remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } }
    // The channel is conflated, so only the latest RawConstraintSet sent waits to be received, and
    // older ones are dropped.
    val channel = remember { Channel<RawConstraintSet>(Channel.CONFLATED) }
    // The start and end sets are null until something writes them. Both go to the content and then
    // to ConstraintSetUpdate.
    val start = remember { mutableStateOf<RawConstraintSet?>(null) }
    val end = remember { mutableStateOf<RawConstraintSet?>(null) }
    // Modifier order matters here: the background is drawn before the 16dp padding, so the padding
    // area is filled too.
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppThemeBgColors(context) {}.registrationPopupBg)
            .padding(16.dp)
            .semantics(properties = PasswordResetPopupSemantics(measurer)),
        content = PasswordResetPopupContent(
            contentTracker, compositionSource, scope, channel, start, end,
            context, coroutineScope, shouldShowDialog, okClick
        ),
        measurePolicy = PasswordResetPopupMeasurePolicy(
            contentTracker, measurer, constraintSet, Optimizer.OPTIMIZATION_STANDARD, remeasureRequesterState
        ),
    )
}
