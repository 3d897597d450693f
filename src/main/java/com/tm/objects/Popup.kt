/*
 * Holds one popup's settings as a mutable java.io.Serializable object. Every property is nullable
 * and has a default, so an instance can be built with no arguments and filled in later. The
 * companion holds fixed string values for name.
 */
package com.tm.objects

import com.renvevik.objects.POPUP_BUTTON_TYPE
import java.io.Serializable

class Popup(
    var name: String? = null,
    var text: String? = null,
    var titleBold: String? = null,
    var title: String? = null,
    var buttonText: String? = null,
    var userType: String? = null,
    var displayType: String? = null,
    var displayFirst: Int? = 0,
    var frequency: Int? = 0,
    var hideIfUsed: Int? = 0,
    var biData: BiData? = null,
    var pageType: String? = null,
    var article: Article? = null,
    var buttonType: POPUP_BUTTON_TYPE? = POPUP_BUTTON_TYPE.DEFAULT,
    var fadeInDuration: Int? = null,
    var fadeOutDuration: Int? = null,
    var delay: Long? = null
) : Serializable {
    companion object {
        const val NAME_WELCOME = "welcome"
        const val NAME_MOST_POPULAR = "mostpopular"
        const val NAME_FINANCE = "finance"
        const val NAME_SHARE = "share"
        const val NAME_ADVER_ID = "adverid"
        const val NAME_DARKMODE = "darkmode"
        const val NAME_SWIPE = "swipe"

        const val NAME_SHARE_READING_LIST = "sharereadinglist"
        const val NAME_APP_RATING = "apprating"

        const val NAME_SAVE_ARTICLE = "savearticle"
        const val NAME_HIDE_BANNER = "hidebanner"

        const val NAME_WRITER_ALERT = "writerAlert"

        const val NAME_SHARE_GIFT = "sharegift"
        const val NAME_GIFT = "gift"
        const val NAME_PUSH_ACTIVATION = "pushactivation"
    }
}
