package com.renvevik.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.obradex.R
import com.renvevik.viewmodel.AlertsSettingsState
import com.renvevik.viewmodel.AlertsSettingsUiEvent
import com.renvevik.viewmodel.FontSizeSettingsState
import com.renvevik.viewmodel.MainSettingsState
import com.renvevik.viewmodel.MainSettingsUiEvent
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * The header of the settings pages: the login flow's page header with its back button.
 */
@Composable
fun SettingsPageHeader(title: String, onCloseButton: () -> Unit) {
    // Every settings page uses the back-button form of the header; onCloseButton decides whether
    // it pops a page or closes the activity.
    PageHeader(headerText = title, isBackButton = true, onCloseButton = onCloseButton)
}

/**
 * One settings row with a switch; a title row is bold, and showLine draws the divider under it.
 */
@Composable
fun SettingSwitch(
    text: String?,
    isTitle: Boolean,
    showLine: Boolean,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = text ?: "",
                modifier = Modifier.weight(1f),
                style = settingsTextStyle(context, isTitle)
            )
            // When enabled is false, the switch is greyed and onCheckedChange is not called.
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
        if (showLine) Divider(color = AppThemeColors(context) {}.loginTipColor)
    }
}

/**
 * The whole row, divider included, is the click target.
 */
@Composable
private fun SettingsRow(text: String, showLine: Boolean = true, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 14.dp),
            style = settingsTextStyle(context, false)
        )
        if (showLine) Divider(color = AppThemeColors(context) {}.loginTipColor)
    }
}

/**
 * Title rows are bold; all other settings text shares the same color, size and font.
 */
@Composable
private fun settingsTextStyle(context: android.content.Context, isTitle: Boolean) = TextStyle(
    color = AppThemeColors(context) {}.loginTextColor,
    fontSize = 16.dp.dpToSp(),
    fontWeight = if (isTitle) FontWeight.Bold else FontWeight.Normal,
    fontFamily = mainFontFamily
)

/**
 * The main settings page: account, purchase, display and app rows; each row hands its action to
 * the view model or to the activity through onSettingsItemClick.
 */
@Composable
fun SettingsMainScreen(
    navController: NavHostController?,
    mainSettingsState: MainSettingsState,
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    onCloseLoginActivity: () -> Unit,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SettingsPageHeader(stringResource(R.string.title_activity_settings)) { onCloseLoginActivity() }
        if (mainSettingsState.isLoggedIn) {
            SettingsRow(stringResource(R.string.logout_list)) { onSettingsItemClick(SettingsItem.Logout) }
        } else {
            // The tap is reported before navigating. Without a navController, it is only reported.
            SettingsRow(stringResource(R.string.login_list)) {
                onSettingsItemClick(SettingsItem.Login)
                navController?.navigate(LoginScreenNavigation.Welcome.route)
            }
        }
        // The purchase row is hidden once the user has a product.
        if (!mainSettingsState.isHasProduct) {
            SettingsRow(stringResource(R.string.purchase_list)) { onSettingsItemClick(SettingsItem.Purchase) }
        }
        if (mainSettingsState.isGoogleBuyer) {
            SettingsRow(stringResource(R.string.settings_google_play_account)) { settingsMainGooglePlayAccount(onSettingsItemClick) }
        }
        SettingsRow(stringResource(R.string.alerts_list)) { navController?.navigate(LoginScreenNavigation.SettingsAlertScreen.route) }
        SettingsRow(stringResource(R.string.fontsize_header)) { navController?.navigate(LoginScreenNavigation.SettingsFontSizeScreen.route) }
        SettingSwitch(stringResource(R.string.dark_mode_system_field_title), false, true, true, mainSettingsState.isDarkModeSystem) {
            coroutineScope.launch { darkModeSystemSwitch(onMainSettingsUiEvent, it, onSettingsItemClick, navController) }
        }
        // The user dark-mode switch is off while the system setting decides.
        SettingSwitch(stringResource(R.string.dark_mode_field_title), false, true, !mainSettingsState.isDarkModeSystem, mainSettingsState.isDarkModeUser) {
            coroutineScope.launch { darkModeUserSwitch(onMainSettingsUiEvent, it, onSettingsItemClick, navController) }
        }
        SettingSwitch(stringResource(R.string.audio_reader_title), false, true, true, mainSettingsState.isAudioReaderEnabled) {
            // Called directly, unlike the other switches, which launch in the scope.
            audioReaderSwitch(onMainSettingsUiEvent, it, onSettingsItemClick)
        }
        SettingSwitch(stringResource(R.string.haptic_header), false, true, true, mainSettingsState.isHapticEnabled) {
            coroutineScope.launch { settingsMainHapticSwitch(onMainSettingsUiEvent, it, onSettingsItemClick) }
        }
        SettingsRow(stringResource(R.string.settings_print_service)) { onSettingsItemClick(SettingsItem.PrintService) }
        SettingsRow(stringResource(R.string.send_to_friend_title)) { onSettingsItemClick(SettingsItem.SendToFriend) }
        SettingsRow(stringResource(R.string.customer_service_title)) {
            coroutineScope.launch { settingsMainCustomerService(onMainSettingsUiEvent, onCloseLoginActivity) }
        }
        // Account deletion is offered only to a logged-in user when the state allows it.
        if (mainSettingsState.isLoggedIn && mainSettingsState.deleteAccount) {
            SettingsRow(stringResource(R.string.delete_account)) { settingsMainDeleteAccount(navController) }
        }
        // A tap on the version line asks for the device id, which then shows under it.
        SettingsRow(stringResource(R.string.app_version) + " " + mainSettingsState.appVersionString, showLine = false) {
            onMainSettingsUiEvent(MainSettingsUiEvent.ShowAndroidId)
        }
        if (mainSettingsState.showAndroidId) {
            Row(modifier = Modifier.padding(horizontal = 12.dp)) { SettingsMainAndroidIdText(mainSettingsState, context) }
        }
    }
}

/**
 * The alerts page: the main alerts switch, then a switch per push tag and per followed author.
 */
@Composable
fun SettingsAlertScreen(
    navController: NavHostController?,
    alertsSettingsState: AlertsSettingsState,
    onAlertsSettingsUiEvent: (AlertsSettingsUiEvent) -> Unit,
    onCloseLoginActivity: () -> Unit,
    onRequestPermissionClick: () -> Unit,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val showHwidTextState = remember { mutableStateOf(false) }
    // Null tags count as an empty list, giving zero tag rows.
    val alertTags = alertsSettingsState.customAlertsTags ?: ArrayList()
    val authorSet = alertsSettingsState.authorAlertSet
    Column(modifier = Modifier.fillMaxSize()) {
        // popBackStack returns a non-null Boolean, so the activity closes only when there is no
        // navController. An empty back stack does not close it.
        SettingsPageHeader(stringResource(R.string.alerts_list)) { navController?.popBackStack() ?: onCloseLoginActivity() }
        LazyColumn {
            item {
                SettingSwitch(stringResource(R.string.alerts_field_title), true, true, true, alertsSettingsState.isMainAlertsEnabled) {
                    coroutineScope.launch { settingsAlertMainSwitch(onAlertsSettingsUiEvent, it, onRequestPermissionClick) }
                }
            }
            // The size passed in matches the row count below, so the indices stay in range.
            val tagItem = SettingsAlertTagItem(alertTags, alertTags.size, alertsSettingsState, coroutineScope, onAlertsSettingsUiEvent, onSettingsItemClick, navController)
            items(alertTags.size) { index -> tagItem(this, index) }
            // The authors header and rows appear only when at least one author is followed.
            if (authorSet.isNotEmpty()) {
                item {
                    Text(
                        text = stringResource(R.string.authors_alerts_field_title),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        style = settingsTextStyle(context, true)
                    )
                }
                val authorItem = SettingsAlertAuthorItem(authorSet, authorSet.size, alertsSettingsState, coroutineScope, onAlertsSettingsUiEvent, navController, onSettingsItemClick)
                items(authorSet.size) { index -> authorItem(this, index) }
            }
            // A long press-free way to read the push id: tapping the empty footer shows it.
            item {
                // A single space keeps the hidden footer one line tall, so there is still
                // something to tap.
                Text(
                    text = if (showHwidTextState.value) alertsSettingsState.hwidString else " ",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .clickable { coroutineScope.launch { settingsAlertHwidToast(showHwidTextState, context, alertsSettingsState) } },
                    style = settingsTextStyle(context, false)
                )
            }
        }
    }
}

/**
 * The font size page: the default-size switch and the size slider, which is off while the
 * default size is on.
 */
@Composable
fun SettingsFontSizeScreen(
    navController: NavHostController?,
    fontSizeSettingsState: FontSizeSettingsState,
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    onCloseLoginActivity: () -> Unit,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the stored size, so the slider's local value resets whenever the stored size
    // changes. Between changes, dragging moves only this local value.
    val fontSizeState = remember(fontSizeSettingsState.fontSizeValue) { mutableFloatStateOf(fontSizeSettingsState.fontSizeValue) }
    Column(modifier = Modifier.fillMaxSize()) {
        SettingsPageHeader(stringResource(R.string.fontsize_header)) { navController?.popBackStack() ?: onCloseLoginActivity() }
        SettingSwitch(stringResource(R.string.settings_default_font_size), false, true, true, fontSizeSettingsState.isDefaultFont) {
            coroutineScope.launch { settingsFontSizeDefault(onMainSettingsUiEvent, it) }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            SettingsFontSizeSlider(fontSizeSettingsState, context, fontSizeState, coroutineScope, onMainSettingsUiEvent)
        }
    }
}

/**
 * The first page of the login flow: a greeting with the way in and a way to skip it.
 */
@Composable
fun WelcomeScreen(gotoPreLoginScreen: () -> Unit, exitLoginActivity: () -> Unit) {
    val context = LocalContext.current
    // The button on this page is never disabled.
    val isEnabledState = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.welcome_screen_header), style = settingsTextStyle(context, true))
        Text(
            text = stringResource(R.string.pre_login_welcome_subtitle),
            modifier = Modifier.padding(vertical = 16.dp),
            style = settingsTextStyle(context, false)
        )
        ProceedButton(isEnabledState) { gotoPreLoginScreen() }
        Text(
            text = stringResource(R.string.welcome_skip),
            modifier = Modifier.padding(16.dp).clickable { exitLoginActivity() },
            style = settingsTextStyle(context, false)
        )
    }
}
