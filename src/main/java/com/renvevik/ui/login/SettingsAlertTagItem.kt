/*
 * Draws one lazy-list row per push tag, read by index from a shared list. Each row is a switch
 * whose checked state comes from the tag's own flag, enabled only while main alerts are on.
 * Toggling writes the new value into the tag object and sends it as an event. Turning a tag off
 * also reports it as an interest click, and every toggle then navigates to the alert settings
 * screen.
 */
package com.renvevik.ui.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.renvevik.objects.PushTag
import com.renvevik.viewmodel.AlertsSettingsState
import com.renvevik.viewmodel.AlertsSettingsUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsAlertTagItem(
    private val alertTags: ArrayList<PushTag>,
    private val alertSize: Int,
    private val alertsSettingsState: AlertsSettingsState,
    private val coroutineScope: CoroutineScope,
    private val onAlertsSettingsUiEvent: (AlertsSettingsUiEvent) -> Unit,
    private val onSettingsItemClick: (SettingsItem) -> Unit,
    private val navController: NavHostController?
) {
    @Composable
    operator fun invoke(itemsScope: LazyItemScope, index: Int) {
        val item = alertTags[index]
        val alertText = item.name
        // This is false only for the last row, where alertSize - 1 equals index.
        val alertLine = alertSize - 1 != index
        val enable = alertsSettingsState.isMainAlertsEnabled
        val checked = item.isEnable
        SettingSwitch(
            alertText,
            false,
            alertLine,
            enable,
            checked
        ) {
            coroutineScope.launch {
                // Mutates the shared PushTag before sending the event, so the event and the list
                // both see the new value.
                item.isEnable = it
                onAlertsSettingsUiEvent(AlertsSettingsUiEvent.SwitchAlerts(item))
                if (!it) {
                    val tag = item.tag
                    onSettingsItemClick(SettingsItem.AlertsInterest(tag, item.name))
                }
                navController?.navigate(LoginScreenNavigation.SettingsAlertScreen.route)

                delay(100)
            }
        }
    }
}
