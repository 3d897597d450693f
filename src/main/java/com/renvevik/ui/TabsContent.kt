/*
 * Draws one tab per bottom-navigation item, each inside its own right-to-left layout, with a
 * remote icon, an optional "new" image badge or red dot, and a text label. A click launches a
 * coroutine in the caller's scope that first writes the tab's index into the shared selected-index
 * state and then passes the item to the click callback, so the caller owns both the selection and
 * what follows. Each enabled or disabled item whose button position is not "home" calls sendTabBi
 * once when its tab content enters composition.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.request.RequestOptions
import com.renvevik.util.Utils
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

/**
 * A tab counts as selected when its list index equals selectedTabIndexState.value, so reordering
 * tabs without updating that state moves the selection to another item. An empty list draws
 * nothing.
 */
@Composable
fun TabsContent(
    tabs: List<BottomNavItem>,
    selectedTabIndexState: MutableState<Int>,
    coroutineScope: CoroutineScope,
    onItemClick: (BottomNavItem) -> Unit,
    context: Context
) {
    // Every tab gets its own Rtl provider, so Start alignments resolve to the right edge and
    // horizontal offsets are mirrored inside the tab.
    tabs.forEachIndexed { index, item ->
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            Tab(
                selected = selectedTabIndexState.value == index,
                onClick = {
                    coroutineScope.launch {
                        // The state is written before the callback runs, so onItemClick already
                        // sees the new index. Both steps run in the launched coroutine, not inside
                        // the click handler itself.
                        selectedTabIndexState.value = index
                        onItemClick(item)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                interactionSource = object : MutableInteractionSource {
                    // The interactions flow is empty and every emit is dropped, so the Tab never
                    // observes press or hover interactions. tryEmit still reports each one as
                    // accepted.
                    override val interactions: Flow<Interaction> = emptyFlow()
                    override suspend fun emit(interaction: Interaction) {}
                    override fun tryEmit(interaction: Interaction) = true
                },
                text = null,
                icon = {
                    val label = item.label
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A disabled item shows only its label, with no icon and no badge.
                        if (item.isTabEnabled) {
                            Box(contentAlignment = Alignment.TopStart) {
                                // The 24 dp icon is loaded from item.imageUrl with default request
                                // options. The label doubles as its content description, and a
                                // null label leaves it without one.
                                GlideImage(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .size(24.dp),
                                    imageModel = { item.imageUrl },
                                    requestOptions = { RequestOptions() },
                                    imageOptions = ImageOptions(
                                        contentScale = ContentScale.Fit,
                                        contentDescription = label
                                    )
                                )

                                // "new" is checked before "dot", so an item has at most one badge.
                                // The comparison is exact and case-sensitive, and any other value
                                // shows no badge.
                                if (item.newBadge.equals("new")) {
                                    Box(
                                        contentAlignment = Alignment.TopStart,
                                        modifier = Modifier
                                            .wrapContentHeight()
                                            .wrapContentWidth()
                                            .offset(x = -18.dp, y = -3.dp)
                                    ) {
                                        // The themed badge image is fixed at 24 by 12 dp and has
                                        // an empty content description.
                                        Image(
                                            painter = painterResource(id = AppThemeResources(context) {}.newBadgeIcon),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .height(12.dp)
                                                .width(24.dp),
                                        )
                                    }
                                } else if (item.newBadge.equals("dot") && Utils.showBadge(item.buttonPosition + "BadgeTimerStart")) {
                                    // This branch is reached only for "dot" when Utils.showBadge
                                    // accepts a key built from the button position. For example,
                                    // position "search" gives "searchBadgeTimerStart". An 8 dp box
                                    // with an 8 dp corner radius draws as a red circle.
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .offset(x = 0.dp)
                                            .background(
                                                color = Color(0xFFD42E27),
                                                shape = RoundedCornerShape(8.dp)
                                            )
                                    )
                                }
                            }
                        }
                        // A null label skips the text, but the icon and badge above are still
                        // drawn.
                        if (label != null) {
                            Text(
                                text = label,
                                color = AppThemeColors(context) {}.bottomNavBarColor,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = mainFontFamily
                            )
                        }

                        // The effect is keyed on item, so it runs when the tab first composes and
                        // again only when a different item arrives. Recompositions caused by
                        // selection changes do not repeat it.
                        LaunchedEffect(item) {
                            if (item.buttonPosition != "home") {
                                sendTabBi(context, item, true)
                            }
                        }
                    }
                })
        }
    }
}
