/*
 * Draws one tab per BottomNavItem from a shared selected-index state that the caller also holds.
 * Each tab's content is laid out right-to-left and shows an optional Glide-loaded icon above an
 * optional label. A click is passed to a TabClickAction built with that tab's item and position.
 * Each non-"home" tab is reported through sendTabBi when it enters composition. Nothing is stored
 * between compositions apart from the state passed in.
 */
package com.tm.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import unnamed.openSansHebrewFamily

/**
 * selectedTabIndexState is read here and handed to every TabClickAction, so one state value drives
 * which tab shows as selected.
 */
internal class ContainerTabsContent(
    private val tabs: List<BottomNavItem>, private val selectedTabIndexState: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val onItemClick: (BottomNavItem) -> Unit, private val context: Context
) {
    @Composable
    operator fun invoke() {
        // The index comes from the list order, so the stored value must be a position in tabs; a
        // value outside 0 until tabs.size leaves every tab unselected.
        tabs.forEachIndexed { index, tabButton ->
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Each recomposition builds a new TabClickAction holding this tab's index, so a
                // click always refers to the position the tab has at that moment.
                Tab(
                    selected = selectedTabIndexState.value == index, onClick = TabClickAction(
                        coroutineScope,
                        tabButton,
                        selectedTabIndexState,
                        index,
                        onItemClick
                    )::invoke,
                    modifier = Modifier.fillMaxWidth(),
                    icon = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A tab with isTabEnabled false shows no icon, only its label if it
                            // has one.
                            if (tabButton.isTabEnabled) {
                                // The label doubles as the image's content description, and
                                // DiskCacheStrategy.ALL lets Glide keep both the downloaded and
                                // the resized image on disk.
                                GlideImage(
                                    imageModel = TabImageUrlGetter(tabButton)::invoke,
                                    imageOptions = ImageOptions(
                                        contentDescription = tabButton.label,
                                        contentScale = ContentScale.Fit,
                                    ),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .size(24.dp),
                                    requestOptions = {
                                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    },
                                )
                            }
                            // A null label draws no text, and the icon is then left without a
                            // content description.
                            tabButton.label?.let {
                                Text(
                                    it,
                                    color = AppThemeColors(
                                        context,
                                        {}
                                    ).bottomNavBarColor,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = openSansHebrewFamily,
                                )
                            }
                            // Report the tab once when it enters composition, except for the home tab
                            LaunchedEffect(key1 = tabButton) {
                                // The effect is keyed on tabButton, so it runs again only when a
                                // different item takes this slot; the check is an exact string
                                // match on buttonPosition.
                                if (tabButton.buttonPosition != "home") {
                                    sendTabBi(context, tabButton, true)
                                }
                            }
                        }
                    })
            }
        }
    }
}
