/*
 * Builds the side menu's contents inside a lazy list: one item with three bold text entries, then
 * one row for each entry of the shared navItems state. The class implements the
 * LazyListScope-to-Unit function type, so an instance can be passed wherever a lazy list content
 * block is expected. Every fixed entry first closes the menu by setting the bottom-sheet flag to
 * false and writing resetButtonAnimation back to the activity's menuAnimationButton, and only then
 * runs its own action. The navigation rows are drawn by DrawNavItem, which receives the same sheet
 * flag.
 */
package com.tm.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController

import com.evmevex.R
import com.tm.activities.NewMainActivity

import unnamed.openSansHebrewFamily

/**
 * The constructor captures what each entry needs: the activity for navigation, theme colors and
 * the menu button state, the sheet's open flag to clear, and the animation value to restore on
 * every tap.
 */
class NavigationListContent(
    private val activity: NewMainActivity,
    private val openBottomSheetState: MutableState<Boolean>,
    private val resetButtonAnimation: String
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The first entry only closes the menu, and with a null indication it shows no ripple,
            // unlike the two entries below, which use the default clickable.
            val menuModifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        openBottomSheetState.value = false
                        activity.menuAnimationButton.value = resetButtonAnimation
                    }
                )
                .padding(vertical = 6.dp)

            // AppThemeColors is built with an empty block only to read the menu text color, and
            // all three entries use the same size, weight and line height.
            Text(
                text = stringResource(id = R.string.menu_main),
                modifier = menuModifier,
                color = AppThemeColors(activity) {}.menuSectionTextColor,
                fontSize = dpToSp(18.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = openSansHebrewFamily,
                lineHeight = dpToSp(28.dp)
            )

            val lastReadModifier = Modifier
                .clickable(onClick = {
                    openBottomSheetState.value = false
                    activity.menuAnimationButton.value = resetButtonAnimation
                    try {
                        // Any exception from finding the nav host or running the global action is
                        // caught and ignored, so the menu still closes but no navigation happens.
                        activity.findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.action_global_lastReadFragment)
                    } catch (e: Exception) {}
                })
                .padding(vertical = 6.dp)

            Text(
                text = stringResource(id = R.string.menu_last_read),
                modifier = lastReadModifier,
                color = AppThemeColors(activity) {}.menuSectionTextColor,
                fontSize = dpToSp(18.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = openSansHebrewFamily,
                lineHeight = dpToSp(28.dp)
            )

            // The larger bottom padding separates this last fixed entry from the navigation rows
            // that follow.
            val readingListModifier = Modifier
                .clickable(onClick = {
                    openBottomSheetState.value = false
                    activity.menuAnimationButton.value = resetButtonAnimation
                    menuReadingList(activity)
                })
                .padding(top = 6.dp, bottom = 32.dp)

            Text(
                text = stringResource(id = R.string.menu_reading_list),
                modifier = readingListModifier,
                color = AppThemeColors(activity) {}.menuSectionTextColor,
                fontSize = dpToSp(18.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = openSansHebrewFamily,
                lineHeight = dpToSp(28.dp)
            )
        }
        // navItems is read once per invocation, and because no key is given, each row is
        // identified by its index in the list.
        val navItemList = navItems.value
        lazyColumn.items(
            items = navItemList,
            key = null,
            contentType = { null }
        ) { item ->
            DrawNavItem(activity, item, openBottomSheetState)
        }
    }
}
