/*
 * Holds the app's fixed palette as read-only Compose Color values in one singleton, grouped by
 * screen element. Most entries come in pairs with Light and Dark suffixes; a few are single values
 * with no theme suffix. Color(Long) reads each hex literal as 0xAARRGGBB: the first byte sets
 * opacity and the other three set red, green and blue. There are no methods and no mutable state.
 * Every value is built once when the object is first accessed and is only read after that, so no
 * call order matters. Choosing the Light or Dark member of a pair happens wherever these
 * properties are read.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object this is one shared instance. Readers refer to each color by property name, so
 * renaming a property means updating every place that uses it.
 */
object TmCustomColors {
    /**
     * Alpha byte FF means fully opaque. Each value is its own literal rather than a reference to
     * another property, so changing this pair does not change the entries below that hold the same
     * hex values, such as bottomIndicator, purchaseBoxLoginColor or proceedButtonBg.
     */
    val mainColorLight = Color(0xFF028759)
    val mainColorDark = Color(0xFF4ACD9F)

    /**
     * Color.Black and Color.White are Compose's predefined opaque constants, equal to 0xFF000000
     * and 0xFFFFFFFF. Using them or the matching hex literals, as this object does in places,
     * gives the same color.
     */
    val settingsTextLight = Color.Black
    val settingsTextDark = Color.White

    val mainBgColorLight = Color(0xFFF3F3F3)
    val mainBgColorDark = Color(0xFF050505)

    val teaserBgColorLight = Color.White
    val teaserBgColorDark = Color(0xFF191919)
    val teaserTitleColorLight = Color(0xFF2D2D2D)
    val teaserTitleColorDark = Color.White
    /**
     * The New variants use the same light value as teaserTitleColorLight, but their dark value is
     * 0xFFF3F3F3 rather than pure white. Switching a reader between the two sets therefore changes
     * only the dark appearance.
     */
    val teaserTitleColorLightNew = Color(0xFF2D2D2D)
    val teaserTitleColorDarkNew = Color(0xFFF3F3F3)
    val teaserCreditColorLight = Color(0xFF5B5B5B)
    val teaserCreditColorDark = Color.White

    val dfpTitleColorLight = Color(0xFF787878)
    val dfpTitleColorDark = Color.White

    val nativeAdBgColorLight = Color(0xFFF3F3F3)
    val nativeAdBgColorDark = Color(0xFF444444)

    val saveArticleTextColorLight = Color(0xFF2D2D2D)
    val saveArticleTextColorDark = Color(0xFFEBEBEB)

    /**
     * Uses the same pair of reds as loginErrorColorLight/Dark further down.
     */
    val redExclusiveTextColorLight = Color(0xFFA30C15)
    val redExclusiveTextColorDark = Color(0xFFFE5D4C)

    /**
     * All three of these light-only entries hold 0xFF222222; only type610 also has a dark
     * counterpart.
     */
    val type50BgColorLight = Color(0xFF222222)
    val type400TextColorLight = Color(0xFF222222)
    val type610BgColorLight = Color(0xFF222222)
    val type610BgColorDark = Color(0xFF505050)

    val counterDigitTextColorLight = Color(0xFF2D2D2D)
    val counterDigitTextColorDark = Color.White

    /**
     * The four nightBird entries have no Light/Dark suffix. Each is a single value with no theme
     * counterpart.
     */
    val nightBirdListBgColor = Color(0xFF222222)
    val nightBirdBoxBgColor = Color(0xFF505050)
    val nightBirdListTitleTextColor = Color(0xFF9CD994)
    val nightBirdListSubtitleTextColor = Color.White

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
    /**
     * The light offer color is the same green as mainColorLight, but the dark one is a different
     * green (0xFF7FC07D) rather than mainColorDark.
     */
    val purchaseBoxOfferColorLight = Color(0xFF028759)
    val purchaseBoxOfferColorDark = Color(0xFF7FC07D)

    val bottomNavBarBgColorLight = Color(0xFFF9F9F9)
    val bottomNavBarBgColorDark = Color(0xFF2D2D2D)
    val bottomNavBarColorLight = Color(0xFF5B5B5B)
    val bottomNavBarColorDark = Color(0xFFDBDBDB)
    val bottomNavBarBorderColorLight = Color(0xFF7EDCBB)
    val bottomNavBarBorderColorDark = Color(0xFF0E523A)
    val bottomIndicatorLight = Color(0xFF028759)
    val bottomIndicatorDark = Color(0xFF4ACD9F)

    val purchaseBoxLoginColorLight = Color(0xFF028759)
    val purchaseBoxLoginColorDark = Color(0xFF4ACD9F)
    val purchaseBoxOfferBgColorLight = Color.White
    val purchaseBoxOfferBgColorDark = Color(0xFF191919)
    val purchaseBoxOfferBorderColorLight = Color(0xFFE7E7E7)
    val purchaseBoxOfferBorderColorDark = Color(0xFF444444)

    val menuLoginColorLight = Color(0xFF505050)
    val menuLoginColorDark = Color(0xFF505050)

    /**
     * Both members of this pair are opaque white, so reading either one gives the same result.
     */
    val playerPodcastColorLight = Color(0xFFFFFFFF)
    val playerPodcastColorDark = Color(0xFFFFFFFF)

    val webViewColorLight = Color(0xFF2D2D2D)
    val webViewColorDark = Color(0xFFF5F5F5)
    val webViewBgColorLight = Color(0xFFEBEBEB)
    val webViewBgColorDark = Color(0xFF222222)

    val menuBgColorLight = Color.White
    val menuBgColorDark = Color(0xFF222222)
    val menuAllSectionsColorLight = Color(0xFF787878)
    val menuAllSectionsColorDark = Color(0xFFF5F5F5)

    val giftBottomSheetBgLight = Color(0xFFFFFFFF)
    val giftBottomSheetBgDark = Color(0xFF050505)
    val giftBottomSheetButtonLight = Color(0xFF2F872A)
    val giftBottomSheetButtonDark = Color(0xFF9CD994)

    val blockerBgColorLight = Color.White
    val blockerBgColorDark = Color(0xFF2D2D2D)
    val blockerButtonTextColorLight = Color(0xFF2D2D2D)
    val blockerButtonTextColorDark = Color(0xFF2D2D2D)

    val type1711BorderColorLight = Color(0xFFEBEBEB)
    val type1711BorderColorDark = Color(0xFF505050)

    val type181BgColorLight = Color(0xFF2D2D2D)
    val type181BgColorDark = Color(0xFF505050)

    val type30TitleTextColorLight = Color(0xFFFFFFFF)
    val type30TitleTextColorDark = Color(0xFF2D2D2D)

    val playerPodcastSliderColorLight = Color(0xFF30BF8E)
    val playerPodcastSliderColorDark = Color(0xFF30BF8E)

    val purchaseBoxFeaturesTextColorLight = Color(0xFF2D2D2D)
    val purchaseBoxFeaturesTextColorDark = Color(0xFFDBDBDB)

    val resubscribeBgColorLight = Color(0xFFFFFFFF)
    val resubscribeBgColorDark = Color(0xFF191919)
    val resubscribeTimerColorLight = Color(0xFFA30C15)
    val resubscribeTimerColorDark = Color(0xFFFE786E)

    val searchChipTextLight = Color(0xFF5B5B5B)
    val searchChipTextDark = Color(0xFFDBDBDB)
    val searchChipBorderLight = Color(0xFFDBDBDB)
    val searchChipBorderDark = Color(0xFF5B5B5B)

    val searchFieldBackgroundLight = Color(0xFFFFFFFF)
    val searchFieldBackgroundDark = Color(0xFF191919)

    val searchAuthorBackgroundLight = Color(0xFFF3F3F3)
    val searchAuthorBackgroundDark = Color(0xFF2D2D2D)

    /**
     * In both themes On uses reds and Off uses greens. The Off pair holds the same values as
     * alertTitleColorLight/Dark.
     */
    val alertBellOnColorLight = Color(0xFFA8001C)
    val alertBellOnColorDark = Color(0xFFFF8585)

    val alertBellOffColorLight = Color(0xFF2F872A)
    val alertBellOffColorDark = Color(0xFF9CD994)

    /**
     * Alpha 0x33 is 51 of 255, about 20% opacity, so roughly 80% of what lies underneath shows
     * through. The RGB parts are the 5B5B5B and DBDBDB grays used opaquely by the search chips.
     */
    val menuSearchBorderColorLight = Color(0x335B5B5B)
    val menuSearchBorderColorDark = Color(0x33DBDBDB)

    val onboardingBgColorLight = Color(0xFFFCEFCA)
    val onboardingBgColorDark = Color(0xFF0B704D)

    val onboardingButtonColorLight = Color(0xFF028759)
    val onboardingButtonColorDark = Color(0xFFF3F3F3)

    val readingListChipTextLight = Color(0xFF5B5B5B)
    val readingListChipTextDark = Color(0xFFDBDBDB)
    val readingListChipBorderLight = Color(0xFFDBDBDB)
    val readingListChipBorderDark = Color(0xFF5B5B5B)
    val readingListChipHighlightBgLight = Color.White
    val readingListChipHighlightBgDark = Color(0xFF050505)
    val readingListReminderBorderLight = Color(0xFFE7E7E7)
    val readingListReminderBorderDark = Color(0xFF191919)
    val readingListReminderLight = Color.White
    val readingListReminderDark = Color(0xFF050505)

    /**
     * The light value is white and the dark value is near-black, the opposite of most text pairs
     * in this object.
     */
    val snackbarTextColorLight = Color.White
    val snackbarTextColorDark = Color(0xFF050505)

    val popupMenuBgColorLight = Color(0xFFE1EFEA)
    val popupMenuBgColorDark = Color(0xFF444444)

    val generalPopupBgColorLight = Color(0xFFFFFFFF)
    val generalPopupBgColorDark = Color(0xFF050505)
    val generalPopupButtonTextColorLight = Color(0xFFFFFFFF)
    val generalPopupButtonTextColorDark = Color(0xFF2D2D2D)

    val blueButtonTextColorLight = Color(0xFFFFFFFF)
    val blueButtonTextColorDark = Color(0xFF2D2D2D)
    val blueButtonBgColorLight = Color(0xFF505050)
    val blueButtonBgColorDark = Color(0xFFDBDBDB)

    /**
     * Start, Semi and End read as gradient stops. The light Semi stop is the Start color at alpha
     * 0xCC (204/255, 80%). The light End stop has alpha 0x00, so it is fully transparent and the
     * light gradient fades out completely.
     */
    val weekendBgColorStartLight = Color(0xFF64D6AE)
    val weekendBgColorSemiLight = Color(0xCC64D6AE)
    val weekendBgColorEndLight = Color(0x00E1EFEA)
    /**
     * For dark, Semi is the Start color at alpha 0x54 (84/255, about 33%). End has alpha 0x90
     * (144/255, about 56%), so the dark gradient ends partly opaque rather than fully transparent.
     */
    val weekendBgColorStartDark = Color(0xFF0E523A)
    val weekendBgColorSemiDark = Color(0x540E523A)
    val weekendBgColorEndDark = Color(0x90081913)

    val nativeAdBorderColorLight = Color(0xFFDBDBDB)
    val nativeAdBorderColorDark = Color(0xFF5B5B5B)
    val nativeAdCreditColorLight = Color(0xFFBD1C87)
    val nativeAdCreditColorDark = Color(0xFFFE88D6)

    val type114TextColorLight = Color(0xFF2D2D2D)
    val type115TitleColorLight = Color(0xFF2D2D2D)
    val type115TitleColorDark = Color(0xFFF5F5F5)

    val type116TitleColorLight = Color(0xFF0B7EB5)
    val type116TitleColorDark = Color.White
    val specialListDescriptionTextColorLight = Color(0xFF2C2C2C)
    val type111BgColorLight = Color(0xFF028759)
    val type111BgColorDark = Color(0xFF4ACD9F)
    val type111ExclusiveColorLight = Color.White
    val type111ExclusiveColorDark = Color(0xFF050505)
    val minimizeButtonLight = Color.Black
    val minimizeButtonDark = Color.White

    /**
     * The border value is the same in both themes; only the background changes between light and
     * dark.
     */
    val breakingNewsBgLight = Color(0xFFA30C15)
    val breakingNewsBgDark = Color(0xFF9D2621)
    val breakingNewsBorderLight = Color(0xFF74060D)
    val breakingNewsBorderDark = Color(0xFF74060D)

    val bingeReadTeaserBgColorLight = Color(0xFFD8D8D8)
    val bingeReadTeaserBgColorDark = Color(0xFF2D2D2D)
    val bingeMoreTextColorLight = Color(0xFF2D2D2D)
    val bingeMoreTextColorDark = Color(0xFFFFFFFF)

    val forMeTitleSectionLight = Color(0xFFACD2ED)
    val forMeTitleSectionDark = Color(0xFF86D8F3)
    val forMeTextColorLight = Color(0xFF505050)
    val forMeTextColorDark = Color.White
    val forMeBorderLight = Color(0xFFE8E8E8)
    val forMeBorderDark = Color(0xFF505050)

    val type60TitleColorLight = Color(0xFF2D2D2D)
    val type60TitleColorDark = Color(0xFFFFFFFF)

    val type121ExclusiveColorLight = Color(0xFF737373)
    val type121ExclusiveColorDark = Color(0xFFDBDBDB)
    val type121SpacerColorLight = Color(0xFFF3F3F3)
    val type121SpacerColorDark = Color(0xFF2D2D2D)

    /**
     * Registered tags use a blue-tinted border and background. Non-registered tags use the neutral
     * DBDBDB/5B5B5B borders and white/191919 fills that the search and reading-list chips also
     * use.
     */
    val tagRegisteredBorderColorLight = Color(0xFFCFDFF9)
    val tagRegisteredBorderColorDark = Color(0xFF113B7F)
    val tagRegisteredBgColorLight = Color(0xFFE7EFFC)
    val tagRegisteredBgColorDark = Color(0xFF081326)
    val tagNonRegisteredBorderColorLight = Color(0xFFDBDBDB)
    val tagNonRegisteredBorderColorDark = Color(0xFF5B5B5B)
    val tagNonRegisteredBgColorLight = Color.White
    val tagNonRegisteredBgColorDark = Color(0xFF191919)

    val tagTextColorLight = Color(0xFF5B5B5B)
    val tagTextColorDark = Color(0xFFDBDBDB)
    val tagsTeaserBgColorLight = Color(0xFFCFDFF9)
    val tagsTeaserBgColorDark = Color(0xFF113B7F)
    val tagsTagBgColorLight = Color.White
    val tagsTagBgColorDark = Color(0xFF2D2D2D)

    val mySectionButtonsBgColorLight = Color(0xFFCFDFF9)
    val mySectionButtonsBgColorDark = Color(0xFF113B7F)
    val mySectionInterestsBgColorLight = Color(0xFFCFDFF9)
    val mySectionInterestsBgColorDark = Color(0xFF134FB0)
    /**
     * Alpha 0x80 is 128 of 255, just over 50%, applied to the same RGB as
     * mySectionInterestsBgColorLight/Dark above. The results are half-strength versions of those
     * fills.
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

    val liveBlogMoreItemsBgLight = Color(0xFFEBEBEB)
    val liveBlogMoreItemsBgDark = Color(0xFF505050)
    val liveBlogMoreItemsTextLight = Color(0xFF2D2D2D)
    val liveBlogMoreItemsTextDark = Color.White
    val liveBlogMoreItemsTextUnderLineLight = Color(0xFFACD2ED)
    val liveBlogMoreItemsTextUnderLineDark = Color(0xFF0B7EB5)

    val type41TextBgColorDark = Color(0xFF4595FF)

    val type41CommentsTextColorLight = Color(0xFF737373)
    val type41CommentsTextColorDark = Color(0xFFDBDBDB)

    val type50PhotosNumTextColorLight = Color(0xFF77A8F9)
    val type50PhotosNumTextColorDark = Color(0xFF4595FF)

    /**
     * Alpha 0xB2 is 178 of 255, about 70% opacity.
     */
    val type110NumberBgColorLight = Color(0xB230BF8E)
    val type110NumberBgColorDark = Color(0xB264D6AE)

    /**
     * Alpha 0xE6 is 230 of 255, about 90%, so this fill almost hides what lies under it while
     * staying slightly see-through.
     */
    val playerPodcastLockBgColorLight = Color(0xE6113B7F)
    val playerPodcastLockBgColorDark = Color(0xE6444444)

    /**
     * A single value used with no theme counterpart. playerSwipeColor below holds the same gray.
     */
    val searchHintColor = Color(0xFFA1A1A1)

    /**
     * Another 20% (0x33) border. Its RGB matches mySectionStartButtonBgColorLight for light and
     * type41TextBgColorDark for dark.
     */
    val searchFieldBorderColorLight = Color(0x33226EE9)
    val searchFieldBorderColorDark = Color(0x334595FF)

    val loginUnderlineColorLight = Color(0xFF4ACD9F)
    val loginUnderlineColorDark = Color(0xFF028759)
    val type40ImageBgColorLight = Color(0xFFE7E7E7)
    val type40ImageBgColorDark = Color(0xFF444444)

    val topBarBgColorLight = Color(0xFFF9F9F9)
    val topBarBgColorDark = Color(0xFF191919)

    val relatedDotLineColorLight = Color(0xFFCFCFCF)
    val relatedDotLineColorDark = Color(0xFF737373)

    val playerSwipeColor = Color(0xFFA1A1A1)

    val liveTitleTextColorLight = Color(0xFFFFFFFF)
    val liveTitleTextColorDark = Color(0xFF050505)

    val type30TitleColorLight = Color.White
    val type30TitleColorDark = Color(0xFF2D2D2D)

    val type500commercialTitleColorLight = Color(0xFF2D2D2D)
    val type500commercialTitleColorDark = Color.White

    /**
     * Each theme has two stops here, with no Semi member, unlike the weekend and games gradients.
     */
    val newsletterRegBgColorStartLight = Color(0xFFDBDBDB)
    val newsletterRegBgColorEndLight = Color(0xFFE4F1FF)
    val newsletterRegBgColorStartDark = Color(0xFF2D2D2D)
    val newsletterRegBgColorEndDark = Color(0xFF0E2853)

    val quoteBackgroundLight = Color(0xFF2D2D2D)
    val quoteBackgroundDark = Color(0xFF5B5B5B)

    val mainSpecialBgLight = Color(0xFFE1EFEA)
    val mainSpecialBgDark = Color(0xFF0D3326)

    val mainSpecialColorLight = Color(0xFF2D2D2D)
    val mainSpecialColorDark = Color(0xFFF3F3F3)

    val financeTitleRowBgColorLight = Color(0xFFF3F3F3)
    val financeTitleRowBgColorDark = Color(0xFF2D2D2D)

    val financeTitleRowColorLight = Color(0xFF5B5B5B)
    val financeTitleRowColorDark = Color(0xFFDBDBDB)

    val financeTextRowColorLight = Color(0xFF2D2D2D)
    val financeTextRowColorDark = Color(0xFFF3F3F3)

    /**
     * The down pair uses the same reds as resubscribeTimerColorLight/Dark.
     */
    val financeStockUpColorLight = Color(0xFF398536)
    val financeStockUpColorDark = Color(0xFF58A356)

    val financeStockDownColorLight = Color(0xFFA30C15)
    val financeStockDownColorDark = Color(0xFFFE786E)

    val writerPageImageBgColorLight = Color(0xFFE7E7E7)
    val writerPageImageBgColorDark = Color(0xFF444444)

    val menuBgColorGradientStartLight = Color(0xFFE1EFEA)
    val menuBgColorGradientEndLight = Color(0xFFF9F9F9)
    val menuBgColorGradientStartDark = Color(0xFF191919)
    val menuBgColorGradientEndDark = Color(0xFF444444)

    /**
     * As with the other Start/End groups, each theme's two stops are fully opaque, so a gradient
     * built from them has no transparency.
     */
    val welcomeBgColorStartLight = Color(0xFF028759)
    val welcomeBgColorEndLight = Color(0xFFDCE9FD)
    val welcomeBgColorStartDark = Color(0xFF081913)
    val welcomeBgColorEndDark = Color(0xFF191919)

    val loginTextColorLight = Color(0xFF2D2D2D)
    val loginTextColorDark = Color(0xFFF3F3F3)
    val loginTipColorLight = Color(0xFF2D2D2D)
    val loginTipColorDark = Color(0xFFF3F3F3)
    val loginErrorColorLight = Color(0xFFA30C15)
    val loginErrorColorDark = Color(0xFFFE5D4C)
    val subscriberStatusColorLight = Color(0xFF8A8A8A)
    val subscriberStatusColorDark = Color(0xFFB8B8B8)

    /**
     * In each theme Middle and End hold the same value. A three-stop gradient built from them
     * blends only between Start and Middle and stays flat from Middle to End.
     */
    val loginBgColorStartLight = Color(0xFF4ACD9F)
    val loginBgColorMiddleLight = Color(0xFFB4E5D4)
    val loginBgColorEndLight = Color(0xFFB4E5D4)
    val loginBgColorStartDark = Color(0xFF028759)
    val loginBgColorMiddleDark = Color(0xFF081913)
    val loginBgColorEndDark = Color(0xFF081913)

    val loginFieldCardBgLight = Color(0xFFFFFFFF)
    val loginFieldCardBgDark = Color(0xFF191919)
    val loginFieldBgLight = Color(0xFFFFFFFF)
    val loginFieldBgDark = Color(0xFF050505)
    /**
     * Uses the same 20% (0x33) gray pair as menuSearchBorderColorLight/Dark.
     */
    val loginFieldBorderColorLight = Color(0x335B5B5B)
    val loginFieldBorderColorDark = Color(0x33DBDBDB)
    val loginFieldLabelColorLight = Color(0xFF737373)
    val loginFieldLabelColorDark = Color(0xFFCFCFCF)

    /**
     * Each disabled fill reuses its enabled RGB with alpha 0x90 (144/255, about 56%). A disabled
     * button therefore looks like a faded copy of the enabled one, and how faded depends on what
     * lies behind it.
     */
    val proceedButtonBgLight = Color(0xFF028759)
    val proceedButtonDisabledBgLight = Color(0x90028759)
    val proceedButtonBgDark = Color(0xFF4ACD9F)
    val proceedButtonDisabledBgDark = Color(0x904ACD9F)
    val proceedButtonTextLight = Color(0xFFFFFFFF)
    val proceedButtonTextDark = Color(0xFF2D2D2D)

    val registrationPopupBgLight = Color(0xFF99E1C8)
    val registrationPopupBgDark = Color(0xFF0D3326)
    val registrationPopupBorderLight = Color(0xFF7EDCBB)
    val registrationPopupBorderDark = Color(0xFF0E523A)
    val registrationPopupTextLight = Color(0xFF2D2D2D)
    val registrationPopupTextDark = Color(0xFFF3F3F3)

    val abuseBottomSheetBgLight = Color.White
    val abuseBottomSheetBgDark = Color(0xFF050505)

    /**
     * Both themes use the same opaque amber. A separately named pair,
     * purchaseButtonBgColorLight/Dark at the end, holds different values, so a reader must use the
     * exact name it means.
     */
    val purchaseButtonBgLight = Color(0xFFF7B439)
    val purchaseButtonBgDark = Color(0xFFF7B439)

    /**
     * Unlike the weekend group, every stop here is fully opaque in both themes, so the gradient
     * never shows what lies beneath it.
     */
    val gamesBgColorStartLight = Color(0xFF99E1C8)
    val gamesBgColorSemiLight = Color(0xFFBDE8D9)
    val gamesBgColorEndLight = Color(0xFFE1EFEA)
    val gamesBgColorStartDark = Color(0xFF18A574)
    val gamesBgColorSemiDark = Color(0xFF105F44)
    val gamesBgColorEndDark = Color(0xFF081913)

    /**
     * Same gray pair as the chip and non-registered tag borders.
     */
    val settingsDividerColorBgLight = Color(0xFFDBDBDB)
    val settingsDividerColorBgDark = Color(0xFF5B5B5B)
    val accountSubscriberLight = Color(0xFF58A356)
    val accountSubscriberDark = Color(0xFF398536)
    val accountNonSubscriberLight = Color(0xFFF7848D)
    val accountNonSubscriberDark = Color(0xFFFE5D4C)
    val switchThumbOneLight = Color(0xFFB4E5D4)
    val switchThumbOneDark = Color(0xFFFFFFFF)
    val switchThumbTwoLight = Color(0xFF028759)
    val switchThumbTwoDark = Color(0xFF4ACD9F)
    val sliderBarColorLight = Color(0xFF7EDCBB)
    val sliderBarColorDark = Color(0xFF0E523A)
    /**
     * The thumb pair equals mainColorLight/Dark, and the bar uses the same pair of greens as
     * bottomNavBarBorderColorLight/Dark.
     */
    val sliderThumbLight = Color(0xFF028759)
    val sliderThumbDark = Color(0xFF4ACD9F)
    val sliderTickColorLight = Color(0xFF30BF8E)
    val sliderTickColorDark = Color(0xFF0C9666)
    /**
     * Unlike purchaseButtonBgLight/Dark above, the two themes here hold different oranges.
     */
    val purchaseButtonBgColorLight = Color(0xFFF69600)
    val purchaseButtonBgColorDark = Color(0xFFD47F01)
}
