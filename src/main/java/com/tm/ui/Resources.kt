/*
 * Holds one light and one dark set of drawable ids and hands out the set matching the theme. Both
 * private AppResources instances are built once, positionally, in the same slot order. Plain
 * getters expose them, appResources picks one from a boolean, and AppThemeResources works out that
 * boolean from the hosting context before composing its content. Every path returns one of the two
 * shared instances, never a new one.
 */
package com.tm.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.evmevex.R
import com.tm.activities.NewMainActivity
import com.tm.util.Utils

/**
 * Arguments are positional, so each slot must line up with the same slot in DarkAppResources and
 * with the AppResources constructor order. Inserting or removing one entry shifts every later
 * drawable into the wrong role. Some slots, such as type_511_arrow, warning_icon and
 * tm_purchase_logo, use the same drawable in both sets.
 */
private val LightAppResources = AppResources(
    R.drawable.longpress_save_article_icon,
    R.drawable.longpress_save_article_icon_active,
    R.drawable.close_black,
    R.drawable.new_header_back,
    R.drawable.podcast_teaser_player,
    R.drawable.default_type_10,
    R.drawable.default_type_12,
    R.drawable.default_type_14,
    R.drawable.default_type_15,
    R.drawable.default_type_20,
    R.drawable.default_type_30,
    R.drawable.default_type_31,
    R.drawable.default_type_570,
    R.drawable.header_back_green,
    R.drawable.logo_tm_lm,
    R.drawable.purchase_best_offer_bg,
    R.drawable.ic_player_play,
    R.drawable.ic_player_pause,
    R.drawable.menu_search_login,
    R.drawable.menu_settings_login,
    R.drawable.menu_contact_login,
    R.drawable.menu_rlist_login,
    R.drawable.type_511_arrow,
    R.drawable.feature_check,
    R.drawable.purchase_reviews_bg,
    R.drawable.purchase_reviews_stars,
    R.drawable.reviews_arrow_right,
    R.drawable.reviews_arrow_left,
    R.drawable.ic_comment,
    R.drawable.ic_player_play_small,
    R.drawable.ic_player_pause_small,
    R.drawable.ic_player_stop_small,
    R.drawable.ic_whatsapp,
    R.drawable.resubscribe_pre,
    R.drawable.ic_popup_close,
    R.drawable.ic_bookmark_on,
    R.drawable.ic_bookmark_off,
    R.drawable.ic_new_share,
    R.drawable.ic_search_clear,
    R.drawable.ic_header_search_back,
    R.drawable.defualt_logo,
    R.drawable.ic_warning_circle,
    R.drawable.ic_small_ad_info_light,
    R.drawable.ic_live_light,
    R.drawable.ic_ongoing_updates_light,
    R.drawable.ic_podcast,
    R.drawable.ic_header_back,
    R.drawable.ic_bell_add,
    R.drawable.ic_bell_remove,
    R.drawable.ic_trash,
    R.drawable.ic_close_10,
    R.drawable.popup_menu_close,
    R.drawable.popup_menu_over,
    R.drawable.popup_close_black,
    R.drawable.share_whatsapp,
    R.drawable.share_gift,
    R.drawable.share_reading_list_add,
    R.drawable.share_reading_list_remove,
    R.drawable.share_native,
    R.drawable.warning_icon,
    R.drawable.ic_gift_small,
    R.drawable.ic_gift_big,
    R.drawable.writer_register,
    R.drawable.writer_unregister,
    R.drawable.mail_icon,
    R.drawable.facebook_icon,
    R.drawable.twitter_icon,
    R.drawable.instagram_icon,
    R.drawable.bio_arrow_open,
    R.drawable.bio_arrow_close,
    R.drawable.tm_purchase_logo,
    R.drawable.my_section_lock_astro
)

/**
 * Mostly the _dark variant of the light entry in the same position. Any new drawable must be added
 * at the matching position in both lists.
 */
private val DarkAppResources = AppResources(
    R.drawable.longpress_save_article_icon_dark,
    R.drawable.longpress_save_article_icon_active_dark,
    R.drawable.close_edit,
    R.drawable.new_header_back_dark,
    R.drawable.podcast_teaser_player_dark,
    R.drawable.default_type_10_dark,
    R.drawable.default_type_12_dark,
    R.drawable.default_type_14_dark,
    R.drawable.default_type_15_dark,
    R.drawable.default_type_20_dark,
    R.drawable.default_type_30_dark,
    R.drawable.default_type_31_dark,
    R.drawable.default_type_570_dark,
    R.drawable.list_header_link_arrow_dark,
    R.drawable.logo_tm_dm,
    R.drawable.purchase_best_offer_bg_dark,
    R.drawable.ic_player_play_dark,
    R.drawable.ic_player_pause_dark,
    R.drawable.menu_search_dark,
    R.drawable.menu_settings_dark,
    R.drawable.menu_contact_dark,
    R.drawable.menu_rlist_dark,
    R.drawable.type_511_arrow,
    R.drawable.feature_check_dark,
    R.drawable.purchase_best_offer_bg_dark,
    R.drawable.purchase_reviews_stars_dark,
    R.drawable.reviews_arrow_right_dark,
    R.drawable.reviews_arrow_left_dark,
    R.drawable.ic_comment_dark,
    R.drawable.ic_player_play_small_dark,
    R.drawable.ic_player_pause_small_dark,
    R.drawable.ic_player_stop_small_dark,
    R.drawable.ic_whatsapp_dark,
    R.drawable.resubscribe_pre,
    R.drawable.ic_popup_close_dark,
    R.drawable.ic_bookmark_on_dark,
    R.drawable.ic_bookmark_off_dark,
    R.drawable.ic_new_share_dark,
    R.drawable.ic_search_clear_dark,
    R.drawable.ic_header_back_dark,
    R.drawable.defualt_logo_dark,
    R.drawable.ic_warning_circle_dark,
    R.drawable.ic_small_ad_info_dark,
    R.drawable.ic_live_dark,
    R.drawable.ic_ongoing_updates_dark,
    R.drawable.ic_podcast_dark,
    R.drawable.ic_header_back_dark,
    R.drawable.ic_bell_add_dark,
    R.drawable.ic_bell_remove_dark,
    R.drawable.ic_trash_dark,
    R.drawable.ic_close_10_dark,
    R.drawable.popup_menu_close_dark,
    R.drawable.popup_menu_over_dark,
    R.drawable.popup_close_white,
    R.drawable.share_whatsapp_dark,
    R.drawable.share_gift_dark,
    R.drawable.share_reading_list_add_dark,
    R.drawable.share_reading_list_remove_dark,
    R.drawable.share_native_dark,
    R.drawable.warning_icon,
    R.drawable.ic_gift_small_dark,
    R.drawable.ic_gift_big_dark,
    R.drawable.writer_register_dark,
    R.drawable.writer_unregister_dark,
    R.drawable.mail_icon_dark,
    R.drawable.facebook_icon_dark,
    R.drawable.twitter_icon_dark,
    R.drawable.instagram_icon_dark,
    R.drawable.bio_arrow_open_dark,
    R.drawable.bio_arrow_close_dark,
    R.drawable.tm_purchase_logo,
    R.drawable.my_section_lock_astro
)

/**
 * Gives non-composable code the light set. Each read returns the same shared instance.
 */
val lightAppResources: AppResources
    get() = LightAppResources

/**
 * Dark counterpart of lightAppResources, also returning one shared instance.
 */
val darkAppResources: AppResources
    get() = DarkAppResources

/**
 * Pure selection: true yields the dark set and false the light set. No composition state is read,
 * so the result depends only on the argument.
 */
@Composable
fun appResources(isDarkTheme: Boolean): AppResources {
    return if (isDarkTheme) {
        DarkAppResources
    } else {
        LightAppResources
    }
}

// The older screens' drawables for the theme their activity is in
@Composable
fun AppThemeResources(context: Context, content: @Composable () -> Unit): AppResources {
    // A NewMainActivity host supplies its own isDarkMode value; any other context falls back to
    // Utils.needToActivateDarkMode. The mode is settled here, before content runs.
    val isDarkMode = if (context is NewMainActivity) context.isDarkMode.value else Utils.needToActivateDarkMode(context)
    // content is composed inside this call and receives nothing from it. The resources reach the
    // caller only after content has been emitted.
    content()
    return appResources(isDarkMode)
}
