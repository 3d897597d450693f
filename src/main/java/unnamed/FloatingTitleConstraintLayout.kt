/*
 * Supplies the content of a constraint layout that floats a section title over a card holding the
 * item's description. On each composition it marks the content as the composition source, clears
 * the shared scope, creates two references and lays out a title box pinned to the parent's
 * top-start and a card whose edges follow the title's. It then caches a callback built from the
 * scope, the start and end states and the channel, and runs it as a side effect. The scope, states
 * and channel come in through the constructor and are used by the layout that passes them in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.obradex.R
import com.renvevik.objects.SectionListItem
import kotlinx.coroutines.channels.Channel

/**
 * Instances are composable lambdas; every field is read inside invoke, so one instance should be
 * built per layout and item.
 */
class FloatingTitleConstraintLayout(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val context: Context,
    val item: SectionListItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val composer = currentComposer
        sourceInformation(
            composer,
            "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8"
        )
        // Skipping when nothing changed is left to the Compose compiler.
        run {
            // Tracing is opened only when a trace is running, and it is closed at the bottom under
            // the same check.
            if (isTraceInProgress()) {
                traceEventStart(-74958949, 0, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // The tracker is written on every composition of this content.
            contentTracker.value = Unit
            // Only an Unknown source becomes Content, so a source already set by someone else is
            // left as it is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The scope is reset before createRefs, so the references and constraints start fresh
            // on each recomposition.
            scope.reset()
            // This group is closed by endReplaceGroup after both boxes.
            composer.startReplaceGroup(1869795668)
            val (titleRef, contentRef) = scope.createRefs()
            Box(
                modifier = with(scope) {
                    // zIndex 1 draws the title above the card where they overlap, since the card's
                    // top is linked to the title's top.
                    Modifier
                        .wrapContentWidth()
                        .zIndex(1.0f)
                        .constrainAs(titleRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                }
            ) {
                // A null type falls through to the star icon, as does any type that differs from
                // the personal-list string.
                val itemType = item.type
                // Personal lists show the avatar, other lists the star icon
                val titleIcon = if (itemType != null && itemType.equals(context.getString(R.string.my_section_personal_list_type))) {
                    AppThemeResources(context) {}.forMeTitleAvatar
                } else {
                    AppThemeResources(context) {}.forMeTitleStar
                }
                Row(
                    modifier = Modifier
                        .background(AppThemeColors(context) {}.forMeTitleSection)
                ) {
                    Image(
                        painter = painterResource(titleIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .height(40.dp)
                            .width(40.dp)
                    )
                    // The title is asserted non-null, so an item without a title throws here.
                    Text(
                        text = item.title!!,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 15.dp, end = 22.dp),
                        color = colorResource(id = R.color.special_list_title),
                        fontSize = dpToSp(24.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        maxLines = 1
                    )
                }
            }
            Box(
                modifier = with(scope) {
                    // The background comes before the padding, so it also fills the padded area.
                    Modifier.background(AppThemeColors(context) {}.bgColors.teaserBgColor)
                        .padding(
                            start = 8.dp,
                            bottom = 5.dp,
                            top = 4.dp,
                            end = 16.dp,
                        )
                        .constrainAs(contentRef) {
                            // fillToConstraints sizes the card from its start and end links, so
                            // its width follows the title's width instead of its own content.
                            width = Dimension.fillToConstraints
                            top.linkTo(titleRef.top)
                            // Both edges use the same -16dp margin against the title's matching
                            // edges.
                            start.linkTo(
                                anchor = titleRef.start,
                                margin = -16.dp,
                            )
                            end.linkTo(
                                anchor = titleRef.end,
                                margin = -16.dp,
                            )
                            height = Dimension.wrapContent
                        }
                }
            ) {
                // The 26dp top padding keeps the description below the overlapping title; the box
                // is still laid out when there is no description.
                Box(
                    modifier = Modifier
                        .padding(top = 26.dp)
                        .fillMaxWidth()
                ) {
                    val description = item.description
                    // Null and empty descriptions both skip the text, and longer ones are cut to
                    // three lines.
                    if(description != null && description.isNotEmpty() == true){
                        Text(
                            text = description,
                            color = AppThemeColors(context) {}.specialListDescriptionTextColor,
                            fontSize = dpToSp(16.dp),
                            maxLines = 3,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 10.dp),
                            fontFamily = mainFontFamily,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
            composer.endReplaceGroup()

            run {
                sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
                // The cached callback is rebuilt only when the scope or channel instance changes,
                // or when nothing was remembered yet; otherwise the stored one is reused.
                val invalid = composer.changedInstance(scope) or composer.changedInstance(channel)
                val it = composer.rememberedValue()
                val value: () -> Unit
                if (invalid || it === Composer.Empty) {
                    value = FloatingTitleSetCapture(scope, start, end, channel)
                    composer.updateRememberedValue(value)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    value = it as () -> Unit
                }
                sourceInformationMarkerEnd(composer)
                // SideEffect runs the callback after each successful composition of this content.
                SideEffect(value)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
