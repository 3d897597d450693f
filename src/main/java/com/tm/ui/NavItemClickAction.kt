/*
 * Handles a tap on a navigation item by closing the menu sheet, resetting menu state and routing
 * on the item's URL, all inside a coroutine launched on the given scope. The first matching test
 * wins, in this order: web browser, consultants screen, agent screen, section pager. The pager is
 * refilled in place when it is the shown fragment; otherwise navigation reaches it with the item
 * list and position in a bundle.
 */
package com.tm.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController
import com.evmevex.R
import com.tm.activities.AgentActivity
import com.tm.activities.ConsultantsActivity
import com.tm.activities.NewMainActivity
import com.tm.fragments.main.SectionPagerFragment
import com.tm.objects.NavigationItem
import com.tm.objects.NavigationItemsList
import com.tm.util.Utils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavItemClickAction(
    private val scope: CoroutineScope,
    private val openBottomSheetState: MutableState<Boolean>,
    private val activity: NewMainActivity,
    private val resetButtonAnimation: String,
    private val item: NavigationItem,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            openBottomSheetState.value = false
            activity.menuAnimationButton.value = resetButtonAnimation
            activity.isIndicatorEnabledState().value = false

            // Links marked for in-app display never go to the web browser
            if (item.url != null &&
                !item.url.contains("?_app=true") &&
                (item.isCommercial == "true" ||
                    item.url.contains("type=External") ||
                    item.url.contains("EXT") ||
                    item.url.contains("STATIC") ||
                    item.url.lowercase(Locale.getDefault()).contains("tags") ||
                    item.url.contains("ty-article-ext/") ||
                    item.url.contains("-ext/") ||
                    item.url.contains("labels") ||
                    item.url.contains("/static/") ||
                    item.url.contains("/newsletter/") ||
                    item.url.lowercase(Locale.getDefault()).contains("interactive") ||
                    item.url.lowercase(Locale.getDefault()).contains("/embeds/pdf_upload"))
            ) {
                gotoWebBrowser(activity, item.name, item.url)
            } else if (item.url != null && item.url.contains("/advisors")) {
                try {
                    Intent(activity, ConsultantsActivity::class.java).apply {
                        putExtra("title", activity.getString(R.string.yoatzim_title))
                        activity.startActivity(this)
                    }
                } catch (e: Exception) {
                }
            } else if (item.url != null && item.url.contains(Utils.getAgentsSectionPath())) {
                try {
                    Intent(activity, AgentActivity::class.java).apply {
                        activity.startActivity(this)
                    }
                } catch (e: Exception) {
                }
            } else {
                // A null URL also lands here. The first child of the primary navigation fragment
                // decides whether the pager can be refilled in place.
                val tempFrag = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.first()
                // The !! throws if getNavList returns null. reverse() works in place, so every
                // index below refers to the reversed order.
                val list = Utils.getNavList(item)!!
                list.reverse()
                if (tempFrag is SectionPagerFragment) {
                    tempFrag.apply {
                        isHp = false
                        swipeItems.value = list
                        pager.adapter = NewMainPageAdapter(swipeItems.value as ArrayList<NavigationItem>)
                        pager?.adapter?.notifyDataSetChanged()
                        pager.currentItem = list.indexOf(item)

                        // After the adapter swap the pager may already be on index 0, so the
                        // selection callback is called directly, posted to run after the current
                        // pass.
                        if (list.indexOf(item) == 0) {
                            pager.post {
                                onPageChangeListener?.onPageSelected(pager.currentItem)
                            }
                        }
                    }
                } else {
                    try {
                        activity.findNavController(R.id.nav_host_fragment).navigate(
                            R.id.action_global_sectionPagerFragment, Bundle().apply {
                                putSerializable("swipeItems", NavigationItemsList(list))
                                putSerializable("curUrl", item.url)
                                // This counts from the far end of the reversed list, giving the
                                // item's index in getNavList's order. For example, with 4 items
                                // and reversed index 1, position is 4 - 1 - 1 = 2.
                                putSerializable("position", list.size - list.indexOf(item) - 1)
                            },
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
