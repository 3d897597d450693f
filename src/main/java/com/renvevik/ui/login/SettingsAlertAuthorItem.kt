/*
 * Draws one lazy-list row per followed author as a switch that always starts checked and is
 * enabled only while main alerts are on. The author is read by position from a shared mutable set
 * of "id##name" entries. Toggling the switch removes that entry, sends the reduced set as an
 * event, navigates to the alert settings screen and, 100 ms later, reports the author as the
 * clicked item.
 */
package com.renvevik.ui.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.AlertsSettingsState
import com.renvevik.viewmodel.AlertsSettingsUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsAlertAuthorItem(
    private val authorSet: MutableSet<String>,
    private val authorAlertSetSize: Int,
    private val alertsSettingsState: AlertsSettingsState,
    private val coroutineScope: CoroutineScope,
    private val onAlertsSettingsUiEvent: (AlertsSettingsUiEvent) -> Unit,
    private val navController: NavHostController?,
    private val onSettingsItemClick: (SettingsItem) -> Unit
) {
    @Composable
    operator fun invoke(itemsScope: LazyItemScope, index: Int) {
        val authorItem = authorSet.elementAt(index)
        // Entries are stored as "id##name"
        val authorArray = authorItem.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // An entry without "##" splits into one element, so this index throws; "12##Ann" gives id
        // "12" and name "Ann".
        val authorName = authorArray[1]
        val authorId = authorArray[0]

        if (authorId != null || authorName != null) {
            val alertText = authorName
            // This is false only on the last row: with size 3, index 2 gives false.
            val alertLine = authorAlertSetSize - 1 != index
            val enable = alertsSettingsState.isMainAlertsEnabled
            SettingSwitch(
                alertText,
                false,
                alertLine,
                enable,
                true
            ) {
                coroutineScope.launch {
                    // The set is changed in place, so the event below carries the same instance
                    // that the list reads.
                    authorSet.remove(authorItem)
                    onAlertsSettingsUiEvent(AlertsSettingsUiEvent.SwitchAuthorsAlerts(authorSet))
                    navController?.navigate(LoginScreenNavigation.SettingsAlertScreen.route)
                    delay(100)

                    onSettingsItemClick(
                        SettingsItem.AlertsAuthor(
                            authorId,
                            authorName
                        )
                    )
                }
            }
        }

    }
}
