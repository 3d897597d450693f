/*
 * Maps each login and settings screen to a title string resource and a navigation route, and
 * resolves a route string back to its screen. Several screens share a title resource. Matching in
 * find is exact, so a null, unknown or filled-in route such as PreLogin's with its abuse_email
 * argument substituted returns null.
 */
package com.renvevik.ui.login

import com.obradex.R

internal enum class LoginScreenNavigation(
    val title: Int,
    val route: String
) {
    Welcome(R.string.welcome_screen_header, "welcome"),
    PreLogin(R.string.pre_login_header, "pre_login/{abuse_email}"),
    Login(R.string.login_header, "login"),
    Register(R.string.register_header_min_reg, "register"),
    SMSLogin(R.string.sms_login_header, "sms_login"),
    EmailForPhoneConfirmationScreen(R.string.sms_login_header, "email_for_phone_confirmation"),
    TermsAndConditionsScreen(R.string.terms_header, "terms_and_conditions"),
    DeleteAccountScreen(R.string.title_activity_settings, "delete_account"),
    SettingsMainScreen(R.string.title_activity_settings, "settings_main"),
    SettingsAlertScreen(R.string.alerts_list, "settings_alert_account"),
    SettingsFontSizeScreen(R.string.fontsize_header, "settings_font_size_account");

    companion object {
        fun find(route: String?): LoginScreenNavigation? {
            return entries.find { it.route == route }
        }
    }
}
