/*
 * Handles a tap on a navigation menu item by first closing the bottom sheet, resetting the menu
 * button animation and turning off the tab indicator, then choosing one destination from the
 * item's URL. The checks run in a fixed order: the personal section, then games, riddles and the
 * chatbot as story articles, then the external browser, then the agent page, and finally the
 * swipeable section pager. The first two routes set a flag that stops the later checks. A null URL
 * skips every URL test and reaches the section pager.
 */
package com.renvevik.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList
import com.renvevik.util.Utils
import java.util.Locale

fun navItemClick(
    openBottomSheetState: MutableState<Boolean>,
    activity: NewMainActivity,
    item: NavigationItem
) {
    // These UI resets run before any routing, so they take effect even when a later navigate call
    // throws and is swallowed.
    openBottomSheetState.value = false
    activity.menuAnimationButton.value = activity.close2AlefAnim
    activity.isIndicatorEnabledState().value = false

    val url = item.url
    var isHandle = false


    // Handle for me section
    if (url != null && (
                url.contains(activity.getString(R.string.my_section_deepl_link_id)) ||
                        url.contains(activity.getString(R.string.my_section_deepl_link_id_new))
                )
    ) {
        // The flag is set before the try block, so a failed navigation still counts as handled and
        // no fallback route is tried.
        isHandle = true
        try {
            val b = Bundle()
            b.putSerializable("lastClickedTab", "right")
            b.putSerializable("fromUrl", url)
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_forMePage, b)
        } catch (e: Exception) {
        }
    }

    // Games, riddles and the chatbot open as story articles
    if (!isHandle && url != null && (
                url.contains("obradex-wordle") ||
                        url.contains("/riddles/sudoku") ||
                        url.contains("ty-article-riddle-science") ||
                        url.contains("5-letters") ||
                        url.contains("/chatbot/")
                )
    ) {
        isHandle = true
        val b = Bundle()
        b.putSerializable("url", url)
        b.putSerializable("referrerUrl", "")
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_storyArticleFragment, b)
    }

    if (isHandle) {
        return
    }

    // A "?_app=true" suffix overrides every external marker, including the commercial flag. For
    // example, a URL containing "tags" and "?_app=true" goes to the agent or section route
    // instead. Only the tags, interactive and pdf-embed tests ignore case.
    if (url != null && (
                (item.isCommercial == "true") ||
                        url.contains("type=External") ||
                        url.contains("EXT")  ||
                        url.contains("STATIC") ||
                        url.lowercase(Locale.getDefault()).contains("tags") ||
                        (url.contains("ty-article-ext/") && !url.contains("?_app=true")) ||
                        url.contains("labels") ||
                        url.contains("/static/") ||
                        url.contains("/newsletter/") ||
                        url.lowercase(Locale.getDefault()).contains("interactive") ||
                        url.lowercase(Locale.getDefault()).contains("/embeds/pdf_upload")
                ) && !url.contains("?_app=true")
    ) {
        gotoWebBrowser(activity, item.name, url)

    } else {
        // The agent page opens without arguments, so the tapped item's URL is not passed on.
        if (url != null && url.contains("/agents")) {
            try {
                // Go to Agent page
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_agentMainFragment)
            } catch (e: Exception) {

            }
        } else {
            // Normal section
            val list = Utils.getNavList(item)!!
            // The list is reversed in place. Because position counts back from the end, it equals
            // the item's index before the reversal. With [A,B,C] and item B, the reversed index is
            // 1 and 3-1-1 gives 1. If the item is missing, indexOf returns -1 and position equals
            // the list size.
            list.reverse()
            val position = list.size - list.indexOf(item) - 1

            try {
                val b = Bundle()
                b.putSerializable("swipeItems", NavigationItemsList(list))
                b.putSerializable("curUrl", item.url)
                b.putSerializable("position", position)
                b.putSerializable("isMain", false)
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_sectionPagerFragment, b)
            } catch (e: Exception) {

            }
        }
    }
}
