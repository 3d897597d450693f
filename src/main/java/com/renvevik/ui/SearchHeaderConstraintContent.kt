package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

internal class SearchHeaderConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val context: Context,
    private val backButtonClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        if ((flags and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-74958949, flags, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            scope.reset()
            composer.startReplaceGroup(724648461)
            val refs = scope.createRefs()
            val headerContent = refs.component1()
            val buttonContent = refs.component2()
            val painter = painterResource(AppThemeResources(context, `ComposableSingletons$SearchFragmentKt`.`lambda-1`, composer, 56).headerBackIcon, composer, 0)
            composer.startReplaceGroup(1408857200)
            val changedInstance2 = composer.changed(backButtonClick)
            val rememberedValue2 = composer.rememberedValue()
            var cachedViewModel2: () -> Unit
            if (changedInstance2 || rememberedValue2 === Composer.Companion.Empty) {
                cachedViewModel2 = SearchHeaderBackClick(backButtonClick)
                composer.updateRememberedValue(cachedViewModel2)
            } else {
                cachedViewModel2 = rememberedValue2 as () -> Unit
            }
            composer.endReplaceGroup()
            val finalModifier = Modifier.size(32.dp)
                .clickable(onClick = cachedViewModel2)
            composer.startReplaceGroup(1408860650)
            val rememberedValue5 = composer.rememberedValue()
            val cachedViewModel5: (ConstrainScope) -> Unit = if (rememberedValue5 === Composer.Companion.Empty) {
                val constraintSetBlock4 = SearchHeaderIconConstraint
                composer.updateRememberedValue(constraintSetBlock4)
                constraintSetBlock4
            } else {
                rememberedValue5 as (ConstrainScope) -> Unit
            }
            composer.endReplaceGroup()
            Image(painter = painter, "חזרה", with(scope) { finalModifier.constrainAs(buttonContent, cachedViewModel5) }, androidx.compose.ui.Alignment.Companion.Center, androidx.compose.ui.layout.ContentScale.Companion.Fit, 0.0f, null, composer, 56, 120)
            composer.startReplaceGroup(1408868729)
            val rememberedValue6 = composer.rememberedValue()
            val cachedViewModel6: (ConstrainScope) -> Unit = if (rememberedValue6 === Composer.Companion.Empty) {
                val constraintSetBlock5 = SearchHeaderTitleConstraint
                composer.updateRememberedValue(constraintSetBlock5)
                constraintSetBlock5
            } else {
                rememberedValue6 as (ConstrainScope) -> Unit
            }
            composer.endReplaceGroup()
            Text("חיפוש", with(scope) { Modifier.constrainAs(headerContent, cachedViewModel6) }, AppThemeColors(context, `ComposableSingletons$SearchFragmentKt`.`lambda-2`, composer, 56).teaserTitleColor, dpToSp(21.dp, composer, 6), null, androidx.compose.ui.text.font.FontWeight.Companion.Bold, mainFontFamily, 0L, null, androidx.compose.ui.text.style.TextAlign.Companion.Center, 0L, androidx.compose.ui.text.style.TextOverflow.Companion.Clip, false, 0, 0, null, null, composer, 1769478, 0, 130448)
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            val changed = composer.changedInstance(scope) or composer.changedInstance(channel)
            val rememberedValue8 = composer.rememberedValue()
            val cachedViewModel8: () -> Unit = if (changed || rememberedValue8 === Composer.Companion.Empty) {
                val cB = SearchHeaderConstraintSideEffect(scope, start, end, channel)
                composer.updateRememberedValue(cB)
                cB
            } else {
                rememberedValue8 as () -> Unit
            }
            sourceInformationMarkerEnd(composer)
            SideEffect(cachedViewModel8, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
