/*
 * Holds a fixed palette of Compose `Color` constants for the app's UI, one `val` per visual role.
 * Most roles come as a pair of `val`s ending in `Light` and `Dark`. This object does not choose
 * between the two; it only stores both values. No constant reads another, and none has state that
 * changes, so the values can be read in any order from any thread. Each literal is a 32-bit ARGB
 * number, `0xAARRGGBB`, passed to the `Color(Long)` factory.
 */
package com.tm.ui

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin `object`, this is a single instance created the first time any member is touched,
 * and JVM class initialization sets up every `val` at once. To add a role, add a `val` with the
 * matching `Light`/`Dark` suffix so callers can pick it the same way as the existing pairs.
 */
object AppCustomColors {
    /**
     * The `Color(Long)` factory splits `0xFF028759` into alpha `0xFF` = 255 (fully opaque), red
     * `0x02` = 2, green `0x87` = 135 and blue `0x59` = 89. Every other literal here is read the
     * same way. Two names can share the same number, for example `greenExclusiveTextColorLight`
     * and `bottomIndicatorLight`. Changing one of them does not change the other.
     */
    val mainBlueColorLight = Color(0xFF028759)
    val mainBlueColorDark = Color(0xFF4ACD9F)
    val settingsTextLight = Color(0xFF000000)
    val settingsTextDark = Color(0xFFFFFFFF)
    val mainBgColorLight = Color(0xFFF3F3F3)
    val mainBgColorDark = Color(0xFF050505)
    val sectionHeaderColorLight = Color(0xFFF9F9F9)
    val sectionHeaderColorDark = Color(0xFF191919)
    /**
     * Hex digits are case-insensitive in Kotlin, so `0xFFffffff` and `0xFFFFFFFF` give the same
     * opaque white value.
     */
    val teaserBgColorLight = Color(0xFFffffff)
    val teaserBgColorDark = Color(0xFF191919)
    val teaserTitleColorLight = Color(0xFF2D2D2D)
    val teaserTitleColorDark = Color(0xFFFFFFFF)
    /**
     * The `New` title pair has the same light value as `teaserTitleColorLight`. It differs only in
     * the dark value, `0xFFF3F3F3` instead of `0xFFFFFFFF`. Switching a caller between the two
     * sets changes only how it looks in the dark theme.
     */
    val teaserTitleColorLightNew = Color(0xFF2D2D2D)
    val teaserTitleColorDarkNew = Color(0xFFF3F3F3)
    val teaserCreditColorLight = Color(0xFF5B5B5B)
    val teaserCreditColorDark = Color(0xFFFFFFFF)
    val dfpTitleColorLight = Color(0xFF787878)
    val dfpTitleColorDark = Color(0xFFFFFFFF)
    val nativeAdBgColorLight = Color(0xFFF3F3F3)
    val nativeAdBgColorDark = Color(0xFF444444)
    val saveArticleTextColorLight = Color(0xFF2D2D2D)
    val saveArticleTextColorDark = Color(0xFFEBEBEB)
    val menuSectionTextColorLight = Color(0xFF2D2D2D)
    val menuSectionTextColorDark = Color(0xFFF3F3F3)
    val redExclusiveTextColorLight = Color(0xFFA30C15)
    val redExclusiveTextColorDark = Color(0xFFFE5D4C)
    val greenExclusiveTextColorLight = Color(0xFF028759)
    val greenExclusiveTextColorDark = Color(0xFF4ACD9F)
    val weekendListBgColorLight = Color(0xFF64D6AE)
    val weekendListBgColorDark = Color(0xFF0B704D)
    /**
     * `type50BgColorLight` and `type400TextColorLight` have no `Dark` counterpart in this object.
     * A caller that picks by theme must get a dark value from somewhere else for these roles.
     */
    val type50BgColorLight = Color(0xFF222222)
    val type400TextColorLight = Color(0xFF222222)
    val type610BgColorLight = Color(0xFF222222)
    val type610BgColorDark = Color(0xFF505050)
    val type21LinkUnderlineColorLight = Color(0xFFFFE70C)
    val type21LinkUnderlineColorDark = Color(0xFFB29F0D)
    val counterDigitTextColorLight = Color(0xFF2D2D2D)
    val counterDigitTextColorDark = Color(0xFFFFFFFF)
    /**
     * The four `nightBird` colors have no theme suffix. Whatever reads them gets the same value in
     * both themes.
     */
    val nightBirdListBgColor = Color(0xFF222222)
    val nightBirdBoxBgColor = Color(0xFF505050)
    val nightBirdListTitleTextColor = Color(0xFF9CD994)
    val nightBirdListSubtitleTextColor = Color(0xFFFFFFFF)
    val alertBgColorLight = Color(0xFFF5F5F5)
    val alertBgColorDark = Color(0xFF505050)
    val alertTitleColorLight = Color(0xFF2F872A)
    val alertTitleColorDark = Color(0xFF9CD994)
    val alertTextColorLight = Color(0xFF2D2D2D)
    val alertTextColorDark = Color(0xFFFFFFFF)
    val grayLineColorLight = Color(0xFFCCCCCC)
    val grayLineColorDark = Color(0xFFB4B4B4)
    val purchaseBoxBgColorLight = Color(0xFFF9F9F9)
    val purchaseBoxBgColorDark = Color(0xFF050505)
    val purchaseBoxTitleColorLight = Color(0xFF2D2D2D)
    val purchaseBoxTitleColorDark = Color(0xFFFFFFFF)
    val purchaseBoxOfferColorLight = Color(0xFF028759)
    val purchaseBoxOfferColorDark = Color(0xFF7FC07D)
    val bottomNavBarBgColorLight = Color(0xFFF9F9F9)
    val bottomNavBarBgColorDark = Color(0xFF2D2D2D)
    val bottomNavBarColorLight = Color(0xFF5B5B5B)
    val bottomNavBarColorDark = Color(0xFFDBDBDB)
    val bottomNavBarBorderColorLight = Color(0xFF7EDCBB)
    val bottomNavBarBorderColorDark = Color(0xFF99E1C8)
    val bottomIndicatorLight = Color(0xFF028759)
    val bottomIndicatorDark = Color(0xFF4ACD9F)
    val purchaseBoxLoginColorLight = Color(0xFF028759)
    val purchaseBoxLoginColorDark = Color(0xFF4ACD9F)
    val purchaseBoxOfferBgColorLight = Color(0xFFffffff)
    val purchaseBoxOfferBgColorDark = Color(0xFF191919)
    val purchaseBoxOfferBorderColorLight = Color(0xFFE7E7E7)
    val purchaseBoxOfferBorderColorDark = Color(0xFF444444)
    /**
     * Here the `Light` and `Dark` values are the same number, so these roles look the same in both
     * themes. If you change one and not the other, the two themes will start to differ.
     */
    val menuLoginColorLight = Color(0xFF505050)
    val menuLoginColorDark = Color(0xFF505050)
    val playerPodcastColorLight = Color(0xFFFFFFFF)
    val playerPodcastColorDark = Color(0xFFFFFFFF)
    val webViewColorLight = Color(0xFF2D2D2D)
    val webViewColorDark = Color(0xFFF5F5F5)
    val webViewBgColorLight = Color(0xFFEBEBEB)
    val webViewBgColorDark = Color(0xFF222222)
    val menuBgColorLight = Color(0xFFffffff)
    val menuBgColorDark = Color(0xFF222222)
    val menuAllSectionsColorLight = Color(0xFF787878)
    val menuAllSectionsColorDark = Color(0xFFF5F5F5)
    val giftBottomSheetBgLight = Color(0xFFffffff)
    val giftBottomSheetBgDark = Color(0xFF050505)
    val giftBottomSheetButtonLight = Color(0xFF2F872A)
    val giftBottomSheetButtonDark = Color(0xFF9CD994)
    val blockerBgColorLight = Color(0xFFffffff)
    val blockerBgColorDark = Color(0xFF2D2D2D)
    val blockerTitleColorLight = Color(0xFF2F872A)
    val blockerTitleColorDark = Color(0xFF9CD994)
    val blockerTextColorLight = Color(0xFF2F872A)
    val blockerTextColorDark = Color(0xFFFFFFFF)
    /**
     * Both blocker button background values are the same opaque `0xFFA500` RGB. The button text
     * pair just below is also the same in both themes.
     */
    val blockerButtonBgColorLight = Color(0xFFFFA500)
    val blockerButtonBgColorDark = Color(0xFFFFA500)
    val blockerButtonTextColorLight = Color(0xFF2D2D2D)
    val blockerButtonTextColorDark = Color(0xFF2D2D2D)
    val blockerBorderColorLight = Color(0xFFEBEBEB)
    val blockerBorderColorDark = Color(0xFF505050)
    val type1711BorderColorLight = Color(0xFFEBEBEB)
    val type1711BorderColorDark = Color(0xFF505050)
    val type181BgColorLight = Color(0xFF2D2D2D)
    val type181BgColorDark = Color(0xFF505050)
    val type111BgColorLight = Color(0xFF2D2D2D)
    val type111BgColorDark = Color(0xFFEBEBEB)
    val type111TitleColorLight = Color(0xFFFFFFFF)
    val type111TitleColorDark = Color(0xFF505050)
    val type111AuthorColorLight = Color(0xFFDBDBDB)
    val type111AuthorColorDark = Color(0xFF505050)
    val type30TitleTextColorLight = Color(0xFFFFFFFF)
    val type30TitleTextColorDark = Color(0xFF2D2D2D)
    val type40CommentsColorLight = Color(0xFF737373)
    val type40CommentsColorDark = Color(0xFFF3F3F3)
    /**
     * The podcast player's background and slider colors have matching `Light` and `Dark` values.
     * The player keeps one look no matter which theme is active.
     */
    val playerPodcastBgColorLight = Color(0xFF2D2D2D)
    val playerPodcastBgColorDark = Color(0xFF2D2D2D)
    val playerPodcastSliderColorLight = Color(0xFF30BF8E)
    val playerPodcastSliderColorDark = Color(0xFF30BF8E)
    val purchaseBoxFeaturesTextColorLight = Color(0xFF2D2D2D)
    val purchaseBoxFeaturesTextColorDark = Color(0xFFDBDBDB)
    val purchaseBoxBestTextColorLight = Color(0xFFFFFFFF)
    val purchaseBoxBestTextColorDark = Color(0xFFFFFFFF)
    val purchaseBoxBestBgColorLight = Color(0xFF028759)
    val purchaseBoxBestBgColorDark = Color(0xFF028759)
    val resubscribeBgColorLight = Color(0xFFFFFFFF)
    val resubscribeBgColorDark = Color(0xFF191919)
    val resubscribeTimerColorLight = Color(0xFFA30C15)
    val resubscribeTimerColorDark = Color(0xFFFE786E)
    val searchChipTitleLight = Color(0xFF2D2D2D)
    val searchChipTitleDark = Color(0xFFF3F3F3)
    val searchChipTextLight = Color(0xFF5B5B5B)
    val searchChipTextDark = Color(0xFFDBDBDB)
    val searchChipBorderLight = Color(0xFFDBDBDB)
    val searchChipBorderDark = Color(0xFF5B5B5B)
    val searchFieldTextLight = Color(0xFF2D2D2D)
    val searchFieldTextDark = Color(0xFFF3F3F3)
    val searchFieldBackgroundLight = Color(0xFFffffff)
    val searchFieldBackgroundDark = Color(0xFF191919)
    val searchAuthorBackgroundLight = Color(0xFFF3F3F3)
    val searchAuthorBackgroundDark = Color(0xFF2D2D2D)
    val alertBellOnColorLight = Color(0xFFA8001C)
    val alertBellOnColorDark = Color(0xFFFF8585)
    val alertBellOffColorLight = Color(0xFF2F872A)
    val alertBellOffColorDark = Color(0xFF9CD994)
    /**
     * An alpha byte of `0x33` is 51 out of 255, about 20% opacity. The color seen on screen is a
     * blend with whatever is drawn underneath, so the same constant can look different on
     * different backgrounds.
     */
    val menuSearchBorderColorLight = Color(0x335B5B5B)
    val menuSearchBorderColorDark = Color(0x33DBDBDB)
    val onboardingBgColorLight = Color(0xFFFCEFCA)
    val onboardingBgColorDark = Color(0xFF0B704D)
    val onboardingTextColorLight = Color(0xFF2D2D2D)
    val onboardingTextColorDark = Color(0xFFF3F3F3)
    val onboardingButtonColorLight = Color(0xFF028759)
    val onboardingButtonColorDark = Color(0xFFF3F3F3)
    val weekendListTitleTextColorLight = Color(0xFF2E2E2E)
    val weekendListTitleTextColorDark = Color(0xFFF3F3F3)
    val mainSpecialBgLight = Color(0xFFE1EFEA)
    val mainSpecialBgDark = Color(0xFF0D3326)
    val mainSpecialColorLight = Color(0xFF2D2D2D)
    val mainSpecialColorDark = Color(0xFFF3F3F3)
    val opinionBgColorLight = Color(0xFFE7E7E7)
    val opinionBgColorDark = Color(0xFF444444)
    val newsLinesColorLight = Color(0xFFCFCFCF)
    val newsLinesColorDark = Color(0xFF737373)
    val teaser19Subtype1HighlightLight = Color(0xFFFFFFFF)
    val teaser19Subtype1HighlightDark = Color(0xFF191919)
    val teaser19Subtype1TextColorLight = Color(0xFF2D2D2D)
    val teaser19Subtype1TextColorDark = Color(0xFFFFFFFF)
    val adDisclaimerLight = Color(0xFFBD1C87)
    val adDisclaimerDark = Color(0xFFFE88D6)
    val adBorderLight = Color(0xFFDBDBDB)
    val adBorderDark = Color(0xFF5B5B5B)
    val ongoingUpdatesLight = Color(0xFFFFFFFF)
    val ongoingUpdatesDark = Color(0xFF050505)
    /**
     * An alpha byte of `0xB2` is 178 out of 255, about 70% opacity. Both themes use this same
     * alpha and differ only in RGB.
     */
    val mostReadCircleBgLight = Color(0xB230BF8E)
    val mostReadCircleBgDark = Color(0xB264D6AE)
    /**
     * This pair is declared with `Dark` before `Light`. Declaration order has no effect here,
     * because no `val` in the object refers to another one.
     */
    val limitedOfferTextColorDark = Color(0xFFF3F3F3)
    val limitedOfferTextColorLight = Color(0xFF2D2D2D)
    val quoteBackgroundLight = Color(0xFF2D2D2D)
    val quoteBackgroundDark = Color(0xFF5B5B5B)
    val financeTitleRowBgColorLight = Color(0xFFF3F3F3)
    val financeTitleRowBgColorDark = Color(0xFF2D2D2D)
    val financeTitleRowColorLight = Color(0xFF5B5B5B)
    val financeTitleRowColorDark = Color(0xFFDBDBDB)
    val financeTextRowColorLight = Color(0xFF2D2D2D)
    val financeTextRowColorDark = Color(0xFFF3F3F3)
    val financeStockUpColorLight = Color(0xFF398536)
    val financeStockUpColorDark = Color(0xFF58A356)
    val financeStockDownColorLight = Color(0xFFA30C15)
    val financeStockDownColorDark = Color(0xFFFE786E)
    val readingListChipTitleLight = Color(0xFF2D2D2D)
    val readingListChipTitleDark = Color(0xFFF3F3F3)
    val readingListChipTextLight = Color(0xFF5B5B5B)
    val readingListChipTextDark = Color(0xFFDBDBDB)
    val readingListChipBorderLight = Color(0xFFDBDBDB)
    val readingListChipBorderDark = Color(0xFF5B5B5B)
    val readingListChipHighlightBgLight = Color(0xFFFFFFFF)
    val readingListChipHighlightBgDark = Color(0xFF050505)
    val readingListTextLight = Color(0xFF2D2D2D)
    val readingListTextDark = Color(0xFFF3F3F3)
    val readingListReminderBorderLight = Color(0xFFE7E7E7)
    val readingListReminderBorderDark = Color(0xFF191919)
    val readingListReminderLight = Color(0xFFFFFFFF)
    val readingListReminderDark = Color(0xFF050505)
    val snackbarBgColorLight = Color(0xFF2D2D2D)
    val snackbarBgColorDark = Color(0xFFF3F3F3)
    val snackbarTextColorLight = Color(0xFFFFFFFF)
    val snackbarTextColorDark = Color(0xFF050505)
    /**
     * The light popup menu background reuses the same value as `mainSpecialBgLight`, `0xFFE1EFEA`.
     * The two are separate constants and can be changed on their own.
     */
    val popupMenuBgColorLight = Color(0xFFE1EFEA)
    val popupMenuBgColorDark = Color(0xFF444444)
    val popupMenuTitleColorLight = Color(0xFF028759)
    val popupMenuTitleColorDark = Color(0xFF4ACD9F)
    val popupMenuTextColorLight = Color(0xFF2D2D2D)
    val popupMenuTextColorDark = Color(0xFFF3F3F3)
    val generalPopupBgColorLight = Color(0xFFffffff)
    val generalPopupBgColorDark = Color(0xFF050505)
    val generalPopupButtonTextColorLight = Color(0xFFffffff)
    val generalPopupButtonTextColorDark = Color(0xFF2D2D2D)
    /**
     * These values match `menuSearchBorderColorLight` and `menuSearchBorderColorDark` exactly,
     * including the 20% alpha. They are still declared separately.
     */
    val sectionTopBorderColorLight = Color(0x335B5B5B)
    val sectionTopBorderColorDark = Color(0x33DBDBDB)
    val blueButtonTextColorLight = Color(0xFFffffff)
    val blueButtonTextColorDark = Color(0xFF2D2D2D)
    val blueButtonBgColorLight = Color(0xFF505050)
    val blueButtonBgColorDark = Color(0xFFDBDBDB)
    /**
     * The three weekend background values per theme make a set of Start, Semi and End stops. In
     * the light set, Start is opaque, Semi has alpha `0xCC` = 204 (about 80%), and End has alpha
     * `0x00`, which makes it fully transparent. With alpha 0, the RGB part of End cannot be seen
     * at that stop.
     */
    val weekendBgColorStartLight = Color(0xFF64D6AE)
    val weekendBgColorSemiLight = Color(0xCC64D6AE)
    val weekendBgColorEndLight = Color(0x00E1EFEA)
    /**
     * In the dark set, Start is opaque, Semi has alpha `0x54` = 84 (about 33%), and End has alpha
     * `0x90` = 144 (about 56%). Unlike the light set, the dark End stop is still partly visible.
     * Its alpha is also higher than Semi's, so the opacity of the dark stops does not fall
     * steadily from Start to End.
     */
    val weekendBgColorStartDark = Color(0xFF0E523A)
    val weekendBgColorSemiDark = Color(0x540E523A)
    val weekendBgColorEndDark = Color(0x90081913)
}
