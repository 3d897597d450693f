/*
 * Defines a fixed palette of Jetpack Compose colours as read-only properties on one Kotlin object,
 * so every caller shares the same instances and there are no methods, state changes or call order
 * to respect. Most names come in pairs ending in Light and Dark, though several have only one
 * variant or no suffix at all. Each value is a hex literal read as AARRGGBB, so the first two hex
 * digits are alpha, where FF is opaque and 00 fully transparent. Many RGB values repeat across
 * unrelated names, but each is its own val, so editing one never changes another.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object it has no constructor, and its vals are set up once, when the object is first
 * accessed. Changing a colour means editing the literal and rebuilding; nothing here can be
 * switched at runtime.
 */
object HtzCustomColors {

    /**
     * Pure black and pure white with full alpha, so the dark variant is the exact channel-wise
     * inverse of the light one.
     */
    val settingsTextLight = Color(0xFF000000)
    val settingsTextDark = Color(0xFFFFFFFF)

    /**
     * The same light/dark pair, 226EE9 and 4595FF, is repeated in type111BgColor, proceedButtonBg,
     * switchThumbTwo and sliderThumb. All of these must be edited together if they are to stay
     * matched.
     */
    val mainColorLight = Color(0xFF226EE9)
    val mainColorDark = Color(0xFF4595FF)

    val mainBgColorLight = Color(0xFFF3F3F3)
    /**
     * The two themes sit near opposite ends of the grey scale: F3F3F3 is just under white and
     * 050505 just above black.
     */
    val mainBgColorDark = Color(0xFF050505)

    val teaserBgColorLight = Color(0xFFFFFFFF)
    val teaserBgColorDark = Color(0xFF191919)

    val teaserTitleColorLight = Color(0xFF2D2D2D)
    val teaserTitleColorDark = Color(0xFFF3F3F3)

    val teaserCreditColorLight = Color(0xFF5B5B5B)
    val teaserCreditColorDark = Color(0xFFDBDBDB)

    val dfpTitleColorLight = Color(0xFF787878)
    val dfpTitleColorDark = Color(0xFFFFFFFF)

    val nativeAdBgColorLight = Color(0xFFF3F3F3)
    val nativeAdBgColorDark = Color(0xFF444444)
    val nativeAdBorderColorLight = Color(0xFFDBDBDB)
    val nativeAdBorderColorDark = Color(0xFF5B5B5B)
    val nativeAdCreditColorLight = Color(0xFFBD1C87)
    val nativeAdCreditColorDark = Color(0xFFFE88D6)

    val saveArticleTextColorLight = Color(0xFF2D2D2D)
    val saveArticleTextColorDark = Color(0xFFEBEBEB)

    val redExclusiveTextColorLight = Color(0xFFA30C15)
    val redExclusiveTextColorDark = Color(0xFFFE5D4C)

    /**
     * No Dark counterpart is declared for this name, nor for specialListDescriptionTextColor,
     * type50BgColor and type400TextColor below.
     */
    val type114TextColorLight = Color(0xFF2D2D2D)

    val type115TitleColorLight = Color(0xFF2D2D2D)
    val type115TitleColorDark = Color(0xFFF5F5F5)

    val type116TitleColorLight = Color(0xFF0B7EB5)
    val type116TitleColorDark = Color(0xFFFFFFFF)

    val specialListDescriptionTextColorLight = Color(0xFF2C2C2C)

    val type50BgColorLight = Color(0xFF222222)

    val type400TextColorLight = Color(0xFF222222)

    val type610BgColorLight = Color(0xFF222222)
    val type610BgColorDark = Color(0xFF505050)

    val type21LinkUnderlineColorLight = Color(0xFFFFE70C)
    val type21LinkUnderlineColorDark = Color(0xFFB29F0D)

    val counterDigitTextColorLight = Color(0xFF2D2D2D)
    val counterDigitTextColorDark = Color(0xFFFFFFFF)
    /**
     * These nightBird values have no Light/Dark suffix and each holds a single colour. The list
     * background 222222 and box 505050 match type610BgColorLight and type610BgColorDark.
     */
    val nightBirdListBgColor = Color(0xFF222222)
    val nightBirdBoxBgColor = Color(0xFF505050)
    val nightBirdListTitleTextColor = Color(0xFF86D8F3)
    val nightBirdListSubtitleTextColor = Color(0xFFFFFFFF)

    val alertBgColorLight = Color(0xFFF5F5F5)
    val alertBgColorDark = Color(0xFF505050)
    val alertTitleColorLight = Color(0xFF0B7EB5)
    val alertTitleColorDark = Color(0xFF86D8F3)
    val alertTextColorLight = Color(0xFF2D2D2D)
    val alertTextColorDark = Color(0xFFFFFFFF)

    val grayLineColorLight = Color(0xFFCCCCCC)
    val grayLineColorDark = Color(0xFFB4B4B4)

    val type111BgColorLight = Color(0xFF226EE9)
    val type111BgColorDark = Color(0xFF4595FF)
    val type111ExclusiveColorLight = Color(0xFFFFFFFF)
    val type111ExclusiveColorDark = Color(0xFF050505)

    val purchaseBoxBgColorLight = Color(0xFFF9F9F9)
    val purchaseBoxBgColorDark = Color(0xFF050505)
    val purchaseBoxTitleColorLight = Color(0xFF2D2D2D)
    val purchaseBoxTitleColorDark = Color(0xFFFFFFFF)
    val purchaseBoxOfferColorLight = Color(0xFF398536)
    val purchaseBoxOfferColorDark = Color(0xFF7FC07D)
    val bottomNavBarBgColorLight = Color(0xFFF9F9F9)
    val bottomNavBarBgColorDark = Color(0xFF2D2D2D)
    val bottomNavBarColorLight = Color(0xFF5B5B5B)
    val bottomNavBarColorDark = Color(0xFFDBDBDB)
    val bottomNavBarBorderColorLight = Color(0xFFCFDFF9)
    val bottomNavBarBorderColorDark = Color(0xFF0E2853)
    /**
     * Both variants hold 0B7EB5, so this colour is the same in either theme. The same holds for
     * menuLoginColor, playerPodcastColor, breakingNewsBorder, blockerButtonBgColor,
     * blockerButtonTextColor, purchaseButtonText and sliderTickColor.
     */
    val bottomIndicatorLight = Color(0xFF0B7EB5)
    val bottomIndicatorDark = Color(0xFF0B7EB5)
    val purchaseBoxLoginColorLight = Color(0xFF0B68FF)
    val purchaseBoxLoginColorDark = Color(0xFF4595FF)
    val purchaseBoxOfferBgColorLight = Color(0xFFFFFFFF)
    val purchaseBoxOfferBgColorDark = Color(0xFF191919)
    val purchaseBoxOfferBorderColorLight = Color(0xFFE7E7E7)
    val purchaseBoxOfferBorderColorDark = Color(0xFF444444)
    val menuLoginColorLight = Color(0xFF006B96)
    val menuLoginColorDark = Color(0xFF006B96)
    val minimizeButtonLight = Color(0xFF000000)
    val minimizeButtonDark = Color(0xFFFFFFFF)
    val playerPodcastColorLight = Color(0xFFF3F3F3)
    val playerPodcastColorDark = Color(0xFFF3F3F3)
    val webViewColorLight = Color(0xFF2D2D2D)
    val webViewColorDark = Color(0xFFF5F5F5)
    val webViewBgColorLight = Color(0xFFEBEBEB)
    val webViewBgColorDark = Color(0xFF222222)
    val menuBgColorLight = Color(0xFFFFFFFF)
    val menuBgColorDark = Color(0xFF222222)

    val menuAllSectionsColorLight = Color(0xFF787878)
    val menuAllSectionsColorDark = Color(0xFFF5F5F5)

    val breakingNewsBgLight = Color(0xFFA30C15)
    val breakingNewsBgDark = Color(0xFF9D2621)
    val breakingNewsBorderLight = Color(0xFF74060D)
    val breakingNewsBorderDark = Color(0xFF74060D)

    val giftBottomSheetBgLight = Color(0xFFFFFFFF)
    val giftBottomSheetBgDark = Color(0xFF050505)
    val giftBottomSheetButtonLight = Color(0xFF2D2D2D)
    val giftBottomSheetButtonDark = Color(0xFFFFFFFF)

    val bingeReadTeaserBgColorLight = Color(0xFFD8D8D8)
    val bingeReadTeaserBgColorDark = Color(0xFF2D2D2D)
    val bingeMoreTextColorLight = Color(0xFF2D2D2D)
    val bingeMoreTextColorDark = Color(0xFFFFFFFF)
    val forMeTitleSectionLight = Color(0xFFACD2ED)
    val forMeTitleSectionDark = Color(0xFF86D8F3)

    val forMeTextColorLight = Color(0xFF505050)
    val forMeTextColorDark = Color(0xFFFFFFFF)

    val forMeBorderLight = Color(0xFFE8E8E8)
    val forMeBorderDark = Color(0xFF505050)

    val blockerBgColorLight = Color(0xFFFFFFFF)
    val blockerBgColorDark = Color(0xFF191919)
    val blockerButtonBgColorLight = Color(0xFFF7B439)
    val blockerButtonBgColorDark = Color(0xFFF7B439)
    val blockerButtonTextColorLight = Color(0xFF2D2D2D)
    val blockerButtonTextColorDark = Color(0xFF2D2D2D)
    val blockerBorderColorLight = Color(0xFFEBEBEB)
    val blockerBorderColorDark = Color(0xFF505050)

    val type1711BorderColorLight = Color(0xFFEBEBEB)
    val type1711BorderColorDark = Color(0xFF505050)

    val type181BgColorLight = Color(0xFF2D2D2D)
    val type181BgColorDark = Color(0xFF505050)
    val type60TitleColorLight = Color(0xFF2D2D2D)
    val type60TitleColorDark = Color(0xFFFFFFFF)
    val purchaseBoxFeaturesTextColorLight = Color(0xFF2D2D2D)
    val purchaseBoxFeaturesTextColorDark = Color(0xFFDBDBDB)
    val type121ExclusiveColorLight = Color(0xFF737373)
    val type121ExclusiveColorDark = Color(0xFFDBDBDB)
    val type121SpacerColorLight = Color(0xFFF3F3F3)
    val type121SpacerColorDark = Color(0xFF2D2D2D)
    val tagRegisteredBorderColorLight = Color(0xFFCFDFF9)
    val tagRegisteredBorderColorDark = Color(0xFF113B7F)
    val tagRegisteredBgColorLight = Color(0xFFE7EFFC)
    val tagRegisteredBgColorDark = Color(0xFF081326)

    val tagNonRegisteredBorderColorLight = Color(0xFFDBDBDB)
    val tagNonRegisteredBorderColorDark = Color(0xFF5B5B5B)
    val tagNonRegisteredBgColorLight = Color(0xFFFFFFFF)
    val tagNonRegisteredBgColorDark = Color(0xFF191919)
    val tagTextColorLight = Color(0xFF5B5B5B)
    val tagTextColorDark = Color(0xFFDBDBDB)

    val tagsTeaserBgColorLight = Color(0xFFCFDFF9)
    val tagsTeaserBgColorDark = Color(0xFF113B7F)
    val tagsTagBgColorLight = Color(0xFFFFFFFF)
    val tagsTagBgColorDark = Color(0xFF2D2D2D)

    val mySectionButtonsBgColorLight = Color(0xFFCFDFF9)
    val mySectionButtonsBgColorDark = Color(0xFF113B7F)
    val mySectionInterestsBgColorLight = Color(0xFFCFDFF9)
    val mySectionInterestsBgColorDark = Color(0xFF134FB0)
    /**
     * Alpha 0x80 is 128 of 255, about 50 % opacity, over the same RGB as
     * mySectionInterestsBgColor: CFDFF9 for light and 134FB0 for dark. The two differ only in
     * alpha.
     */
    val mySectionInterestsBgColorTransparentLight = Color(0x80CFDFF9)
    val mySectionInterestsBgColorTransparentDark = Color(0x80134FB0)
    val mySectionStartButtonBgColorLight = Color(0xFF226EE9)
    val mySectionStartButtonBgColorDark = Color(0xFFDBDBDB)
    val mySectionStartButtonTextColorLight = Color(0xFFFFFFFF)
    val mySectionStartButtonTextColorDark = Color(0xFF2D2D2D)
    val mySectionStartNonButtonTextColorLight = Color(0xFF226EE9)
    val mySectionStartNonButtonTextColorDark = Color(0xFFF3F3F3)
    val mySectionIndicatorColorLight = Color(0xFFFFFFFF)
    val mySectionIndicatorColorDark = Color(0xFF2D2D2D)
    val mySectionIndicatorCurrentColorLight = Color(0xFF737373)
    val mySectionIndicatorCurrentColorDark = Color(0xFFDBDBDB)

    val mySectionWriterPicBorderColorLight = Color(0xFFB3CFFC)
    val mySectionWriterPicBorderColorDark = Color(0xFF134FB0)

    val resubscribeBgColorLight = Color(0xFFFFFFFF)
    val resubscribeBgColorDark = Color(0xFF191919)

    val resubscribeTimerColorLight = Color(0xFFA30C15)
    val resubscribeTimerColorDark = Color(0xFFFE786E)
    val blueButtonTextColorLight = Color(0xFFFFFFFF)
    val blueButtonTextColorDark = Color(0xFF2D2D2D)
    val blueButtonBgColorLight = Color(0xFF0B7EB5)
    val blueButtonBgColorDark = Color(0xFF8ADFFB)
    val liveBlogMoreItemsBgLight = Color(0xFFEBEBEB)
    val liveBlogMoreItemsBgDark = Color(0xFF505050)
    val liveBlogMoreItemsTextLight = Color(0xFF2D2D2D)
    val liveBlogMoreItemsTextDark = Color(0xFFFFFFFF)
    val liveBlogMoreItemsTextUnderLineLight = Color(0xFFACD2ED)
    val liveBlogMoreItemsTextUnderLineDark = Color(0xFF0B7EB5)
    /**
     * Only a Dark variant is declared for type41TextBgColor. It has the same value as
     * mainColorDark, 4595FF.
     */
    val type41TextBgColorDark = Color(0xFF4595FF)
    val type41CommentsTextColorLight = Color(0xFF737373)
    val type41CommentsTextColorDark = Color(0xFFDBDBDB)
    val type50PhotosNumTextColorLight = Color(0xFF77A8F9)
    val type50PhotosNumTextColorDark = Color(0xFF4595FF)
    /**
     * Alpha B3 is 179 of 255, about 70 % opacity, so content drawn underneath partly shows
     * through.
     */
    val type110NumberBgColorLight = Color(0xB3EDC900)
    val type110NumberBgColorDark = Color(0xB3FFEE47)
    val playerPodcastSliderColorLight = Color(0xFFB3CFFC)
    val playerPodcastSliderColorDark = Color(0xFF67ABFF)
    /**
     * Alpha E6 is 230 of 255, about 90 % opacity. The light variant keeps the blue 113B7F and the
     * dark variant the grey 444444.
     */
    val playerPodcastLockBgColorLight = Color(0xE6113B7F)
    val playerPodcastLockBgColorDark = Color(0xE6444444)
    /**
     * Alpha 0x33 is 51 of 255, 20 % opacity. Because 0x335B5B5B is below 0x80000000, the literal
     * is an Int and resolves to Compose's Color(Int) overload. FF-prefixed literals are Longs and
     * use Color(Long). Both read the bits as AARRGGBB, so the results match in form.
     */
    val menuSearchBorderColorLight = Color(0x335B5B5B)
    val menuSearchBorderColorDark = Color(0x33DBDBDB)
    val searchChipTextLight = Color(0xFF5B5B5B)
    val searchChipTextDark = Color(0xFFDBDBDB)
    val searchChipBorderLight = Color(0xFFDBDBDB)
    val searchChipBorderDark = Color(0xFF5B5B5B)
    val searchFieldBackgroundLight = Color(0xFFFFFFFF)
    val searchFieldBackgroundDark = Color(0xFF191919)
    val searchAuthorBackgroundLight = Color(0xFFF3F3F3)
    val searchAuthorBackgroundDark = Color(0xFF2D2D2D)
    /**
     * Each Dark value here has higher red, green and blue channels than its Light one. For
     * example, on goes from A8001C to FF8585 and off from 2F872A to 9CD994.
     */
    val alertBellOnColorLight = Color(0xFFA8001C)
    val alertBellOnColorDark = Color(0xFFFF8585)
    val alertBellOffColorLight = Color(0xFF2F872A)
    val alertBellOffColorDark = Color(0xFF9CD994)

    val onboardingBgColorLight = Color(0xFFFCEFCA)
    val onboardingBgColorDark = Color(0xFF113B7F)
    val onboardingButtonColorLight = Color(0xFF226EE9)
    val onboardingButtonColorDark = Color(0xFFF3F3F3)
    /**
     * A single value with no theme suffix. It holds the same A1A1A1 as playerSwipeColor.
     */
    val searchHintColor = Color(0xFFA1A1A1)
    /**
     * It uses the mainColor RGB, 226EE9 or 4595FF, at 0x33 alpha (20 % opacity), so it stays the
     * same hue as the main colour in each theme.
     */
    val searchFieldBorderColorLight = Color(0x33226EE9)
    val searchFieldBorderColorDark = Color(0x334595FF)
    val generalPopupBgColorLight = Color(0xFFFFFFFF)
    val generalPopupBgColorDark = Color(0xFF050505)
    val generalPopupButtonTextColorLight = Color(0xFFFFFFFF)
    val generalPopupButtonTextColorDark = Color(0xFF2D2D2D)
    val loginUnderlineColorLight = Color(0xFF95BCFB)
    val loginUnderlineColorDark = Color(0xFF134FB0)
    val type40ImageBgColorLight = Color(0xFFE7E7E7)
    val type40ImageBgColorDark = Color(0xFF444444)
    val topBarBgColorLight = Color(0xFFF9F9F9)
    val topBarBgColorDark = Color(0xFF191919)
    val relatedDotLineColorLight = Color(0xFFCFCFCF)
    val relatedDotLineColorDark = Color(0xFF737373)
    val popupMenuBgColorLight = Color(0xFFF1F5FC)
    val popupMenuBgColorDark = Color(0xFF444444)
    val readingListChipTextLight = Color(0xFF5B5B5B)
    val readingListChipTextDark = Color(0xFFDBDBDB)
    val readingListChipBorderLight = Color(0xFFDBDBDB)
    val readingListChipBorderDark = Color(0xFF5B5B5B)
    val readingListChipHighlightBgLight = Color(0xFFFFFFFF)
    val readingListChipHighlightBgDark = Color(0xFF050505)

    val readingListReminderBorderLight = Color(0xFFE7E7E7)
    val readingListReminderBorderDark = Color(0xFF191919)
    val readingListReminderLight = Color(0xFFFFFFFF)
    val readingListReminderDark = Color(0xFF050505)

    val snackbarTextColorLight = Color(0xFFFFFFFF)
    val snackbarTextColorDark = Color(0xFF050505)

    val playerSwipeColor = Color(0xFFA1A1A1)


    /**
     * Holds exactly the values of teaserTitleColorLight and teaserTitleColorDark, 2D2D2D and
     * F3F3F3. It is a separate val, so the two pairs can drift apart if only one is edited.
     */
    val teaserTitleColorLightNew = Color(0xFF2D2D2D)
    val teaserTitleColorDarkNew = Color(0xFFF3F3F3)

    val liveTitleTextColorLight = Color(0xFFFFFFFF)
    val liveTitleTextColorDark = Color(0xFF050505)

    val type30TitleColorLight = Color(0xFFFFFFFF)
    val type30TitleColorDark = Color(0xFF2D2D2D)

    val type500commercialTitleColorLight = Color(0xFF2D2D2D)
    val type500commercialTitleColorDark = Color(0xFFFFFFFF)

    /**
     * Alpha steps down across the three values: FF opaque, CC at 204 of 255 (80 %), then 00, fully
     * transparent. The light end also changes RGB, from FFEE47 to FFFCD2. That RGB can still show
     * where the colour is blended with the ones before it.
     */
    val weekendBgColorStartLight = Color(0xFFFFEE47)
    val weekendBgColorSemiLight = Color(0xCCFFEE47)
    val weekendBgColorEndLight = Color(0x00FFFCD2)

    /**
     * Same three-step alpha ramp as the light set. The start is 134FB0, while the semi and end
     * values share RGB 1160E0 and differ only in alpha, CC and 00.
     */
    val weekendBgColorStartDark = Color(0xFF134FB0)
    val weekendBgColorSemiDark = Color(0xCC1160E0)
    val weekendBgColorEndDark = Color(0x001160E0)

    /**
     * Both themes start at the same opaque 2D2D2D. Only the end stop differs: B8B8B8 for light and
     * 8A8A8A for dark.
     */
    val weekendGrayBgColorStartLight = Color(0xFF2D2D2D)
    val weekendGrayBgColorEndLight = Color(0xFFB8B8B8)

    val weekendGrayBgColorStartDark = Color(0xFF2D2D2D)
    val weekendGrayBgColorEndDark = Color(0xFF8A8A8A)

    val newsletterRegBgColorStartLight = Color(0xFFDBDBDB)
    val newsletterRegBgColorEndLight = Color(0xFFE4F1FF)

    val newsletterRegBgColorStartDark = Color(0xFF2D2D2D)
    val newsletterRegBgColorEndDark = Color(0xFF0E2853)

    val quoteBackgroundLight = Color(0xFF2D2D2D)
    val quoteBackgroundDark = Color(0xFF5B5B5B)

    /**
     * The light games ramp uses alpha 80 (about 50 %) at the middle stop rather than the CC used
     * for weekend. The three dark values below equal the weekend dark values exactly.
     */
    val gamesBgColorStartLight = Color(0xFFB3CFFC)
    val gamesBgColorSemiLight = Color(0x80B3CFFC)
    val gamesBgColorEndLight = Color(0x00DCE9FD)

    val gamesBgColorStartDark = Color(0xFF134FB0)
    val gamesBgColorSemiDark = Color(0xCC1160E0)
    val gamesBgColorEndDark = Color(0x001160E0)

    val mainSpecialBgLight = Color(0xFFDCE9FD)
    val mainSpecialBgDark = Color(0xFF0E2853)

    val mainSpecialColorLight = Color(0xFF2D2D2D)
    val mainSpecialColorDark = Color(0xFFF3F3F3)

    val type6100CircleColorLight = Color(0xFFF7848D)
    val type6100CircleColorDark = Color(0xFFFE5D4C)

    val writerPageImageBgColorLight = Color(0xFFE7E7E7)
    val writerPageImageBgColorDark = Color(0xFF444444)
    /**
     * The shades run the other way from most pairs: the dark-theme background EBEBEB is lighter
     * than the light-theme 2D2D2D. The title goes from white in light to 505050 in dark.
     */
    val type112BgColorLight = Color(0xFF2D2D2D)
    val type112BgColorDark = Color(0xFFEBEBEB)
    val type112TitleColorLight = Color(0xFFFFFFFF)
    val type112TitleColorDark = Color(0xFF505050)
    val type112AuthorColorLight = Color(0xFFDBDBDB)
    val type112AuthorColorDark = Color(0xFF505050)

    /**
     * Holds the same pair as topBarBgColor, F9F9F9 and 191919.
     */
    val sectionHeaderColorLight = Color(0xFFF9F9F9)
    val sectionHeaderColorDark = Color(0xFF191919)

    val menuBgColorGradientStartLight = Color(0xFFE7EFFC)
    val menuBgColorGradientEndLight = Color(0xFFF9F9F9)
    val menuBgColorGradientStartDark = Color(0xFF0E2853)
    val menuBgColorGradientEndDark = Color(0xFF191919)

    val welcomeBgColorStartLight = Color(0xFF226EE9)
    val welcomeBgColorEndLight = Color(0xFFDCE9FD)
    val welcomeBgColorStartDark = Color(0xFF0E2853)
    val welcomeBgColorEndDark = Color(0xFF191919)
    val loginTextColorLight = Color(0xFF2D2D2D)
    val loginTextColorDark = Color(0xFFF3F3F3)
    val loginTipColorLight = Color(0xFF2D2D2D)
    val loginTipColorDark = Color(0xFFF3F3F3)
    val loginErrorColorLight = Color(0xFFC50916)
    val loginErrorColorDark = Color(0xFFFE786E)
    /**
     * Middle and end stops are equal within each theme, DCE9FD for light and 0E2853 for dark. Only
     * the start colour stands apart from the rest.
     */
    val loginBgColorStartLight = Color(0xFF95BCFB)
    val loginBgColorMiddleLight = Color(0xFFDCE9FD)
    val loginBgColorEndLight = Color(0xFFDCE9FD)
    val loginBgColorStartDark = Color(0xFF1160E0)
    val loginBgColorMiddleDark = Color(0xFF0E2853)
    val loginBgColorEndDark = Color(0xFF0E2853)
    val loginFieldBgLight = Color(0xFFFFFFFF)
    val loginFieldBgDark = Color(0xFF050505)
    val loginFieldCardBgLight = Color(0xFFFFFFFF)
    val loginFieldCardBgDark = Color(0xFF191919)
    val subscriberStatusColorLight = Color(0xFF8A8A8A)
    val subscriberStatusColorDark = Color(0xFFB8B8B8)
    val loginFieldBorderColorLight = Color(0x335B5B5B)
    val loginFieldBorderColorDark = Color(0x33DBDBDB)
    val loginFieldLabelColorLight = Color(0xFF737373)
    val loginFieldLabelColorDark = Color(0xFFCFCFCF)
    val proceedButtonBgLight = Color(0xFF226EE9)
    /**
     * Alpha 0x90 is 144 of 255, about 56 % opacity, over the RGB of the matching enabled
     * background. The disabled look differs only in transparency, so a new enabled colour needs
     * its disabled partner changed too.
     */
    val proceedButtonDisabledBgLight = Color(0x90226EE9)
    val proceedButtonBgDark = Color(0xFF4595FF)
    val proceedButtonDisabledBgDark = Color(0x904595FF)
    val proceedButtonTextLight = Color(0xFFFFFFFF)
    val proceedButtonTextDark = Color(0xFF2D2D2D)
    val registrationPopupBgLight = Color(0xFFDCE9FD)
    val registrationPopupBgDark = Color(0xFF081326)
    val registrationPopupBorderLight = Color(0xFFCFDFF9)
    val registrationPopupBorderDark = Color(0xFF0E2853)
    val registrationPopupTextLight = Color(0xFF2D2D2D)
    val registrationPopupTextDark = Color(0xFFF3F3F3)
    val abuseBottomSheetBgLight = Color(0xFFFFFFFF)
    val abuseBottomSheetBgDark = Color(0xFF050505)
    /**
     * The background pair has the same values as purchaseButtonBgColor further down, F7B439 and
     * D47F01. The light value also equals blockerButtonBgColor.
     */
    val purchaseButtonBgLight = Color(0xFFF7B439)
    val purchaseButtonBgDark = Color(0xFFD47F01)
    val purchaseButtonTextLight = Color(0xFF2D2D2D)
    val purchaseButtonTextDark = Color(0xFF2D2D2D)
    val settingsDividerColorBgLight = Color(0xFFDBDBDB)
    val settingsDividerColorBgDark = Color(0xFF5B5B5B)

    /**
     * The non-subscriber pair below holds the same values as type6100CircleColor, F7848D and
     * FE5D4C.
     */
    val accountSubscriberLight = Color(0xFF58A356)
    val accountSubscriberDark = Color(0xFF398536)

    val accountNonSubscriberLight = Color(0xFFF7848D)
    val accountNonSubscriberDark = Color(0xFFFE5D4C)

    /**
     * In light, thumb one (DCE9FD) is a pale tint and thumb two (226EE9) the saturated main blue.
     * In dark, thumb one is pure white and thumb two 4595FF.
     */
    val switchThumbOneLight = Color(0xFFDCE9FD)
    val switchThumbOneDark = Color(0xFFFFFFFF)

    val switchThumbTwoLight = Color(0xFF226EE9)
    val switchThumbTwoDark = Color(0xFF4595FF)

    val sliderBarColorLight = Color(0xFFCFDFF9)
    val sliderBarColorDark = Color(0xFF0E2853)

    val sliderThumbLight = Color(0xFF226EE9)
    val sliderThumbDark = Color(0xFF4595FF)

    /**
     * Both variants are 77A8F9, the same as type50PhotosNumTextColorLight.
     */
    val sliderTickColorLight = Color(0xFF77A8F9)
    val sliderTickColorDark = Color(0xFF77A8F9)

    /**
     * Repeats purchaseButtonBgLight and purchaseButtonBgDark value for value. Because the two
     * pairs are independent vals, an edit to one pair leaves the other unchanged.
     */
    val purchaseButtonBgColorLight = Color(0xFFF7B439)
    val purchaseButtonBgColorDark = Color(0xFFD47F01)
}
