/*
 * Renders the fixed entries at the bottom of the navigation menu as four bold text rows inside a
 * lazy list item. Every row's click closes the bottom sheet and resets the menu button animation
 * before acting. The main row selects tab 4 and opens the section pager only when the current page
 * is not the home page. The most-read row builds a one-page pager, the last-read row opens its
 * fragment, and the reading-list row hands off to menuReadingList. All four rows share the same
 * theme color, sizes and font.
 */
package com.renvevik.ui

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

@Composable
fun LazyItemScope.navigationListItem(
    activity: NewMainActivity,
    openBottomSheetState: MutableState<Boolean>
) {
    // The interaction source is remembered across recompositions and used only by the main row.
    // That row also passes a null indication, so it draws no press feedback, while the other rows
    // keep the default feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Text(
        stringResource(R.string.menu_main),
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                openBottomSheetState.value = false
                activity.menuAnimationButton.value = activity.close2AlefAnim
                // Unlike navItemClick, this row turns the indicator on and points the selected tab
                // at index 4.
                activity.isIndicatorEnabledState().value = true
                activity.selectedTabIndexState.value = 4

                // When pageUrl is null, isNormal stays false, so the click only closes the sheet
                // and updates the tab state.
                var isNormal = false

                val pageUrl = activity.pageUrl
                if (pageUrl != null) {
                    // A page URL containing the home-page marker means the user is already home,
                    // so no navigation happens.
                    isNormal =
                        !pageUrl.contains(activity.getString(R.string.is_home_page))
                }

                if (isNormal) {
                    try {
                        // The section pager is opened with no bundle, unlike the other pager
                        // routes that pass swipe items and a position.
                        activity.findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.action_global_sectionPagerFragment)
                    } catch (e: Exception) {

                    }
                }
            }
            .padding(vertical = 6.dp),
        color = AppThemeColors(activity) {}.teaserTitleColor,
        fontSize = 18.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        lineHeight = 28.dp.dpToSp()
    )

    Text(
        stringResource(R.string.menu_most),
        modifier = Modifier
            .clickable(
            ) {
                openBottomSheetState.value = false
                activity.menuAnimationButton.value = activity.close2AlefAnim

                try {
                    // A fresh item carries the most-read name and link, making it the only page of
                    // the pager.
                    val item = NavigationItem()
                    val url = activity.getString(R.string.menu_most_link)
                    item.name = activity.getString(R.string.menu_most)
                    item.url = url
                    val list = arrayListOf<NavigationItem>(item)
                    val b = Bundle()
                    b.putSerializable("swipeItems", NavigationItemsList(list))
                    b.putSerializable("curUrl", url)
                    // Position 0 matches the single item in the swipe list.
                    b.putSerializable("position", 0)
                    b.putSerializable("isMain", false)
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_sectionPagerFragment, b)
                } catch (e: Exception) {

                }
            }
            .padding(vertical = 6.dp),
        color = AppThemeColors(activity) {}.teaserTitleColor,
        fontSize = 18.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        lineHeight = 28.dp.dpToSp()
    )

    Text(
        stringResource(R.string.menu_last_read),
        modifier = Modifier
            .clickable(
            ) {
                openBottomSheetState.value = false
                activity.menuAnimationButton.value = activity.close2AlefAnim

                try {
                    // The last-read page takes no arguments, and any navigation failure is
                    // swallowed after the sheet has already closed.
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_lastReadFragment)
                } catch (e: Exception) {

                }
            }
            .padding(vertical = 6.dp),
        color = AppThemeColors(activity) {}.teaserTitleColor,
        fontSize = 18.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        lineHeight = 28.dp.dpToSp()
    )

    Text(
        stringResource(R.string.menu_reading_list),
        modifier = Modifier
            .clickable(
            ) {
                openBottomSheetState.value = false
                activity.menuAnimationButton.value = activity.close2AlefAnim
                // The reading-list route is delegated after the same two closing steps. Unlike the
                // other rows, it is not wrapped in a try block here.
                menuReadingList(activity)
            }
            .padding(top = 6.dp, bottom = 32.dp),
        color = AppThemeColors(activity) {}.teaserTitleColor,
        fontSize = 18.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        lineHeight = 28.dp.dpToSp()
    )
}
