/*
 * Builds a single, fixed color palette as a Kotlin `object`, so its values are read once, the
 * first time the object is accessed, and every later access gets that same instance. Most values
 * come from the `Light`-suffixed fields of `HtzCustomColors`. A few come from `TmCustomColors`,
 * one from a non-suffixed set, and one is a literal color. The palette passes them by name to the
 * `AppColors` constructor as flat colors, a nested `AppBgColors` group and a Material `Colors` set
 * built with `darkColors`.
 */
package unnamed

import androidx.compose.material.darkColors
import androidx.compose.ui.graphics.Color

/**
 * The values are mostly taken from `HtzCustomColors` fields ending in `Light`, with some
 * exceptions. The four nightBird values use fields without that suffix, and the finance and
 * writer-page entries come from `TmCustomColors`. `listHeaderBgColor` is `Color.White`, and
 * `type41TextBgColor` reuses `mainColorLight`. `teaserBgColor` is passed at both levels from the
 * same field, so editing that field changes both. In the Material set, `background` is
 * `mainBgColorLight` and the other eleven slots all take `settingsTextLight`.
 */
object HtzLightColors : AppColors(
    // region colors
    mainColor = HtzCustomColors.mainColorLight,
    settingsText = HtzCustomColors.settingsTextLight,
    teaserTitleColor = HtzCustomColors.teaserTitleColorLight,
    teaserCreditColor = HtzCustomColors.teaserCreditColorLight,
    teaserBgColor = HtzCustomColors.teaserBgColorLight,
    dfpTitleColor = HtzCustomColors.dfpTitleColorLight,
    nativeAdBorderColor = HtzCustomColors.nativeAdBorderColorLight,
    nativeAdCreditColor = HtzCustomColors.nativeAdCreditColorLight,
    saveArticleTextColor = HtzCustomColors.saveArticleTextColorLight,
    redExclusiveTextColor = HtzCustomColors.redExclusiveTextColorLight,
    type41CommentsTextColor = HtzCustomColors.type41CommentsTextColorLight,
    type114TextColor = HtzCustomColors.type114TextColorLight,
    type115TitleColor = HtzCustomColors.type115TitleColorLight,
    type116TitleColor = HtzCustomColors.type116TitleColorLight,
    specialListDescriptionTextColor = HtzCustomColors.specialListDescriptionTextColorLight,
    type400TextColor = HtzCustomColors.type400TextColorLight,
    counterDigitTextColor = HtzCustomColors.counterDigitTextColorLight,
    nightBirdListBgColor = HtzCustomColors.nightBirdListBgColor,
    nightBirdBoxBgColor = HtzCustomColors.nightBirdBoxBgColor,
    nightBirdListTitleTextColor = HtzCustomColors.nightBirdListTitleTextColor,
    nightBirdListSubtitleTextColor = HtzCustomColors.nightBirdListSubtitleTextColor,
    alertBgColor = HtzCustomColors.alertBgColorLight,
    alertTitleColor = HtzCustomColors.alertTitleColorLight,
    alertTextColor = HtzCustomColors.alertTextColorLight,
    grayLineColor = HtzCustomColors.grayLineColorLight,
    type111ExclusiveColor = HtzCustomColors.type111ExclusiveColorLight,
    purchaseBoxBgColor = HtzCustomColors.purchaseBoxBgColorLight,
    purchaseBoxTitleColor = HtzCustomColors.purchaseBoxTitleColorLight,
    purchaseBoxOfferColor = HtzCustomColors.purchaseBoxOfferColorLight,
    purchaseBoxLoginColor = HtzCustomColors.purchaseBoxLoginColorLight,
    purchaseBoxOfferBgColor = HtzCustomColors.purchaseBoxOfferBgColorLight,
    purchaseBoxOfferBorderColor = HtzCustomColors.purchaseBoxOfferBorderColorLight,
    // nav bar
    bottomNavBarBgColor = HtzCustomColors.bottomNavBarBgColorLight,
    bottomNavBarColor = HtzCustomColors.bottomNavBarColorLight,
    bottomNavBarBorderColor = HtzCustomColors.bottomNavBarBorderColorLight,
    bottomIndicator = HtzCustomColors.bottomIndicatorLight,
    // login
    menuLoginColor = HtzCustomColors.menuLoginColorLight,
    // player
    minimizeButton = HtzCustomColors.minimizeButtonLight,
    playerPodcastColor = HtzCustomColors.playerPodcastColorLight,
    // webView
    webViewColor = HtzCustomColors.webViewColorLight,
    // menu
    menuBgColor = HtzCustomColors.menuBgColorLight,
    breakingNewsBg = HtzCustomColors.breakingNewsBgLight,
    breakingNewsBorder = HtzCustomColors.breakingNewsBorderLight,
    menuAllSectionsColor = HtzCustomColors.menuAllSectionsColorLight,
    // gift
    giftBottomSheetBg = HtzCustomColors.giftBottomSheetBgLight,
    giftBottomSheetButton = HtzCustomColors.giftBottomSheetButtonLight,
    // binge-read
    bingeReadTeaserBgColor = HtzCustomColors.bingeReadTeaserBgColorLight,
    bingeMoreTextColor = HtzCustomColors.bingeMoreTextColorLight,
    // for you
    forMeTitleSection = HtzCustomColors.forMeTitleSectionLight,
    forMeTextColor = HtzCustomColors.forMeTextColorLight,
    forMeBorder = HtzCustomColors.forMeBorderLight,
    // blocker
    blockerButtonTextColor = HtzCustomColors.blockerButtonTextColorLight,
    type1711BorderColor = HtzCustomColors.type1711BorderColorLight,
    type60TitleColor = HtzCustomColors.type60TitleColorLight,
    // purchase
    purchaseBoxFeaturesTextColor = HtzCustomColors.purchaseBoxFeaturesTextColorLight,
    type121ExclusiveColor = HtzCustomColors.type121ExclusiveColorLight,
    type121SpacerColor = HtzCustomColors.type121SpacerColorLight,
    // tags
    tagRegisteredBorderColor = HtzCustomColors.tagRegisteredBorderColorLight,
    tagNonRegisteredBorderColor = HtzCustomColors.tagNonRegisteredBorderColorLight,
    tagTextColor = HtzCustomColors.tagTextColorLight,
    // my section
    mySectionStartButtonTextColor = HtzCustomColors.mySectionStartButtonTextColorLight,
    mySectionStartNonButtonTextColor = HtzCustomColors.mySectionStartNonButtonTextColorLight,
    mySectionIndicatorColor = HtzCustomColors.mySectionIndicatorColorLight,
    mySectionIndicatorCurrentColor = HtzCustomColors.mySectionIndicatorCurrentColorLight,
    mySectionWriterPicBorderColor = HtzCustomColors.mySectionWriterPicBorderColorLight,
    resubscribeTimerColor = HtzCustomColors.resubscribeTimerColorLight,
    blueButtonTextColor = HtzCustomColors.blueButtonTextColorLight,
    liveBlogMoreItemsText = HtzCustomColors.liveBlogMoreItemsTextLight,
    liveBlogMoreItemsTextUnderLine = HtzCustomColors.liveBlogMoreItemsTextUnderLineLight,
    type50PhotosNumTextColor = HtzCustomColors.type50PhotosNumTextColorLight,
    playerPodcastSliderColor = HtzCustomColors.playerPodcastSliderColorLight,
    searchChipText = HtzCustomColors.searchChipTextLight,
    searchChipBorder = HtzCustomColors.searchChipBorderLight,
    alertBellOnColor = HtzCustomColors.alertBellOnColorLight,
    alertBellOffColor = HtzCustomColors.alertBellOffColorLight,
    menuSearchBorderColor = HtzCustomColors.menuSearchBorderColorLight,
    onboardingButtonColor = HtzCustomColors.onboardingButtonColorLight,
    searchFieldBorderColor = HtzCustomColors.searchFieldBorderColorLight,
    generalPopupButtonTextColor = HtzCustomColors.generalPopupButtonTextColorLight,
    loginUnderlineColor = HtzCustomColors.loginUnderlineColorLight,
    relatedDotLineColor = HtzCustomColors.relatedDotLineColorLight,
    readingListChipText = HtzCustomColors.readingListChipTextLight,
    readingListChipBorder = HtzCustomColors.readingListChipBorderLight,
    readingListChipHighlightBg = HtzCustomColors.readingListChipHighlightBgLight,
    readingListReminderBorder = HtzCustomColors.readingListReminderBorderLight,
    readingListReminder = HtzCustomColors.readingListReminderLight,
    teaserTitleColorNew = HtzCustomColors.teaserTitleColorLightNew,
    snackbarTextColor = HtzCustomColors.snackbarTextColorLight,
    liveTitleTextColor = HtzCustomColors.liveTitleTextColorLight,
    type30TitleTextColor = HtzCustomColors.type30TitleColorLight,
    type500commercialTitleColor = HtzCustomColors.type500commercialTitleColorLight,

    // special
    mainSpecialColor = HtzCustomColors.mainSpecialColorLight,
    financeTitleRowColor = TmCustomColors.financeTitleRowColorLight,
    financeTextRowColor = TmCustomColors.financeTextRowColorLight,
    financeStockUpColor = TmCustomColors.financeStockUpColorLight,
    financeStockDownColor = TmCustomColors.financeStockDownColorLight,
    type6100CircleColor = HtzCustomColors.type6100CircleColorLight,
    type112TitleColor = HtzCustomColors.type112TitleColorLight,
    type112AuthorColor = HtzCustomColors.type112AuthorColorLight,

    // login
    loginTextColor = HtzCustomColors.loginTextColorLight,
    loginTipColor = HtzCustomColors.loginTipColorLight,
    loginErrorColor = HtzCustomColors.loginErrorColorLight,
    loginFieldBorderColor = HtzCustomColors.loginFieldBorderColorLight,
    loginFieldLabelColor = HtzCustomColors.loginFieldLabelColorLight,
    proceedButtonText = HtzCustomColors.proceedButtonTextLight,
    registrationPopupBorder = HtzCustomColors.registrationPopupBorderLight,
    registrationPopupText = HtzCustomColors.registrationPopupTextLight,
    purchaseButtonText = HtzCustomColors.purchaseButtonTextLight,
    accountSubscriber = HtzCustomColors.accountSubscriberLight,
    accountNonSubscriber = HtzCustomColors.accountNonSubscriberLight,
    switchThumbOne = HtzCustomColors.switchThumbOneLight,
    switchThumbTwo = HtzCustomColors.switchThumbTwoLight,

    sliderBarColor = HtzCustomColors.sliderBarColorLight,
    sliderThumb = HtzCustomColors.sliderThumbLight,
    sliderTickColor = HtzCustomColors.sliderTickColorLight,
    // settings
    subscriberStatusColor = HtzCustomColors.subscriberStatusColorLight,

    // endregion

    // region bg colors
    bgColors = AppBgColors(
        type610BgColor = HtzCustomColors.type610BgColorLight,
        type50BgColor = HtzCustomColors.type50BgColorLight,
        type41TextBgColor = HtzCustomColors.mainColorLight,
        nativeAdBgColor = HtzCustomColors.nativeAdBgColorLight,
        listHeaderBgColor = Color.White,
        mainBgColor = HtzCustomColors.mainBgColorLight,
        teaserBgColor = HtzCustomColors.teaserBgColorLight,
        type111BgColor = HtzCustomColors.type111BgColorLight,
        webViewBgColor = HtzCustomColors.webViewBgColorLight,
        blockerBgColor = HtzCustomColors.blockerBgColorLight,
        type181BgColor = HtzCustomColors.type181BgColorLight,
        tagsTeaserBgColor = HtzCustomColors.tagsTeaserBgColorLight,
        tagsTagBgColor = HtzCustomColors.tagsTagBgColorLight,
        mySectionButtonsBgColor = HtzCustomColors.mySectionButtonsBgColorLight,
        mySectionInterestsBgColor = HtzCustomColors.mySectionInterestsBgColorLight,
        mySectionInterestsBgColorTransparent = HtzCustomColors.mySectionInterestsBgColorTransparentLight,
        mySectionStartButtonBgColor = HtzCustomColors.mySectionStartButtonBgColorLight,
        resubscribeBgColor = HtzCustomColors.resubscribeBgColorLight,
        type110NumberBgColor = HtzCustomColors.type110NumberBgColorLight,
        blueButtonBgColor = HtzCustomColors.blueButtonBgColorLight,
        liveBlogMoreItemsBg = HtzCustomColors.liveBlogMoreItemsBgLight,
        searchFieldBackground = HtzCustomColors.searchFieldBackgroundLight,
        searchAuthorBackground = HtzCustomColors.searchAuthorBackgroundLight,
        playerPodcastLockBgColor = HtzCustomColors.playerPodcastLockBgColorLight,
        onboardingBgColor = HtzCustomColors.onboardingBgColorLight,
        type40ImageBgColor = HtzCustomColors.type40ImageBgColorLight,
        generalPopupBgColor = HtzCustomColors.generalPopupBgColorLight,
        popupMenuBgColor = HtzCustomColors.popupMenuBgColorLight,
        topBarBgColor = HtzCustomColors.topBarBgColorLight,

        weekendBgColorStart = HtzCustomColors.weekendBgColorStartLight,
        weekendBgColorEnd = HtzCustomColors.weekendBgColorEndLight,
        weekendBgColorSemi = HtzCustomColors.weekendBgColorSemiLight,
        weekendGrayBgColorStart = HtzCustomColors.weekendGrayBgColorStartLight,
        weekendGrayBgColorEnd = HtzCustomColors.weekendGrayBgColorEndLight,
        newsletterRegBgColorStart = HtzCustomColors.newsletterRegBgColorStartLight,
        newsletterRegBgColorEnd = HtzCustomColors.newsletterRegBgColorEndLight,

        tagRegisteredBgColor = HtzCustomColors.tagRegisteredBgColorLight,
        tagNonRegisteredBgColor = HtzCustomColors.tagNonRegisteredBgColorLight,
        quoteBackground = HtzCustomColors.quoteBackgroundLight,

        gamesBgColorStart = HtzCustomColors.gamesBgColorStartLight,
        gamesBgColorSemi = HtzCustomColors.gamesBgColorSemiLight,
        gamesBgColorEnd = HtzCustomColors.gamesBgColorEndLight,

        // special
        mainSpecialBg = HtzCustomColors.mainSpecialBgLight,
        financeTitleRowBgColor = TmCustomColors.financeTitleRowBgColorLight,
        writerPageImageBgColor = TmCustomColors.writerPageImageBgColorLight,
        type112BgColor = HtzCustomColors.type112BgColorLight,

        // all sections
        sectionHeaderBgColor = HtzCustomColors.sectionHeaderColorLight,

        // menu
        menuBgColorGradientStart = HtzCustomColors.menuBgColorGradientStartLight,
        menuBgColorGradientEnd = HtzCustomColors.menuBgColorGradientEndLight,

        // login
        welcomeBgColorStart = HtzCustomColors.welcomeBgColorStartLight,
        welcomeBgColorEnd = HtzCustomColors.welcomeBgColorEndLight,
        loginBgColorStart = HtzCustomColors.loginBgColorStartLight,
        loginBgColorMiddle = HtzCustomColors.loginBgColorMiddleLight,
        loginBgColorEnd = HtzCustomColors.loginBgColorEndLight,
        loginFieldCardBg = HtzCustomColors.loginFieldCardBgLight,
        loginFieldBg = HtzCustomColors.loginFieldBgLight,
        proceedButtonBg = HtzCustomColors.proceedButtonBgLight,
        proceedButtonDisabledBg = HtzCustomColors.proceedButtonDisabledBgLight,
        registrationPopupBg = HtzCustomColors.registrationPopupBgLight,
        abuseBottomSheetBg = HtzCustomColors.abuseBottomSheetBgLight,
        purchaseButtonBg = HtzCustomColors.purchaseButtonBgLight,

        // settings
        settingsDividerColorBg = HtzCustomColors.settingsDividerColorBgLight
    ),
    // endregion

    // Material default
    materialColors = darkColors(
        primary = HtzCustomColors.settingsTextLight,
        primaryVariant = HtzCustomColors.settingsTextLight,
        secondary = HtzCustomColors.settingsTextLight,
        secondaryVariant = HtzCustomColors.settingsTextLight,
        background = HtzCustomColors.mainBgColorLight,
        surface = HtzCustomColors.settingsTextLight,
        error = HtzCustomColors.settingsTextLight,
        onPrimary = HtzCustomColors.settingsTextLight,
        onSecondary = HtzCustomColors.settingsTextLight,
        onBackground = HtzCustomColors.settingsTextLight,
        onSurface = HtzCustomColors.settingsTextLight,
        onError = HtzCustomColors.settingsTextLight
    )
)
