/*
 * Holds one popup's settings as a mutable object, covering its text, button, user and display
 * types, counts, fade timings, delay, linked article and BiData. Every field is nullable and
 * settable after construction. Because it implements java.io.Serializable, any non-null BiData or
 * Article it holds must also be serializable, or writing the popup out fails.
 */
package com.renvevik.objects

import java.io.Serializable

/**
 * Defaults differ by field: displayFirst, frequency and hideIfUsed start at 0, and buttonType
 * starts at DEFAULT, while all other fields start as null, so Popup() with no arguments already
 * carries zero counts.
 */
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
    /**
     * Compile-time lowercase string keys, so they can be used where constants are required.
     */
    companion object {
        // names which represent possible popups entries
        const val NAME_WELCOME = "welcome"
        const val NAME_ADVER_ID = "adverid"
        const val NAME_GIFT = "gift"
        const val NAME_APP_RATING = "apprating"
        const val NAME_SHARE = "share"
        const val NAME_SAVE_ARTICLE = "savearticle"
        const val NAME_MY_OBRADEX = "myhaaretz"
        const val NAME_HIDE_BANNER = "hidebanner"
        const val NAME_DARKMODE = "darkmode"
        const val NAME_WORDLE = "wordle"
        const val NAME_SHARE_GIFT = "sharegift"
        const val NAME_BINGE = "binge"
        const val NAME_MOST_POPULAR = "mostpopular"
        const val NAME_SWIPE = "swipe"
        const val NAME_SHARE_READING_LIST = "sharereadinglist"
        const val NAME_PUSH_ACTIVATION = "pushactivation"
    }
}
