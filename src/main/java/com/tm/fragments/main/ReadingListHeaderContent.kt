package com.tm.fragments.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evmevex.R
import com.tm.ui.dpToSp
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

class ReadingListHeaderContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val dirty: Int,
    private val backButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val composer = p1
        val changed = p2
        sourceInformation(composer, "C457@20608L9,462@20943L28:ConstraintLayout.kt#fysre8")
        // Runs the body unless the changed bits say the parameters are unchanged and the composer
        // is skipping.
        if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)")
            }
            // Writing this state marks the content as read, so later invalidations recompose this
            // block.
            contentTracker.value = Unit // Tracks recompositions
            // Captured before reset so the new helper hash can be compared once the content is
            // rebuilt.
            val helpersHashCode = scope.helpersHashCode
            // Clears refs and helpers from the previous pass, so createRefs hands out the same
            // references each time.
            scope.reset()
            composer.startReplaceGroup(222520332)
            val (titleRef, backIconRef) = scope.createRefs()
            val backArrowIcon = painterResource(AppThemeResources(context, `ComposableSingletons$ReadingListFragmentKt`.`lambda-6`).headerBackIcon)
            val backArrowIconTxt = stringResource(R.string.reading_list_back_button)
            // Remembered click handler, recreated only when the back callback changes
            composer.startReplaceGroup(-131359064)
            // Bits 1 to 3 of dirty describe the back callback, and the value 4 means it changed,
            // which forces a new remembered click handler.
            val invalid = (dirty and 0xe) == 4
            var rememberedClick = composer.rememberedValue()
            // An empty slot means first composition, so a handler is stored even when the callback
            // is unchanged.
            if (invalid || rememberedClick === Composer.Empty) {
                rememberedClick = ReadingListHeaderBackClick(backButtonClick)
                composer.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onBackClick = rememberedClick as () -> Unit
            composer.endReplaceGroup()
            Image(
                painter = backArrowIcon,
                contentDescription = backArrowIconTxt,
                modifier =
                    with(scope) {
                        Modifier
                            .size(32.dp)
                            .clickable(onClick = onBackClick)
                            .constrainAs(backIconRef, ReadingListBackIconConstraints)
                    },
            )
            Text(
                text = stringResource(R.string.reading_list_title),
                modifier =
                    with(scope) {
                        Modifier.constrainAs(titleRef, ReadingListTitleConstraints)
                    },
                color = AppThemeColors(context, `ComposableSingletons$ReadingListFragmentKt`.`lambda-7`).searchFieldText,
                fontFamily = openSansHebrewFamily,
                fontSize = 21.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            composer.endReplaceGroup()
            // A different hash means helpers were added or removed, so the owner is told after the
            // composition is applied.
            if (scope.helpersHashCode != helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output is kept as it was.
            composer.skipToGroupEnd()
        }
    }
}
