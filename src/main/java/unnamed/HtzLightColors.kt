package unnamed

import androidx.compose.material.darkColors
import androidx.compose.ui.graphics.Color

object HtzLightColors : AppColors(
    // region colors
    type1Line = HtzCustomColors.mainColorLight,
    type100 = HtzCustomColors.settingsTextLight,
    teaserTitle = HtzCustomColors.teaserTitleColorLight,
    teaserCredit = HtzCustomColors.teaserCreditColorLight,
    teaserBg = HtzCustomColors.teaserBgColorLight,
    teaserDfp = HtzCustomColors.dfpTitleColorLight,
    nativeAdBorder = HtzCustomColors.nativeAdBorderColorLight,
    nativeAdCredit = HtzCustomColors.nativeAdCreditColorLight,
    saveArticle = HtzCustomColors.saveArticleTextColorLight,
    redExclusive = HtzCustomColors.redExclusiveTextColorLight,
    commentsText = HtzCustomColors.type41CommentsTextColorLight,
    readingText = HtzCustomColors.type114TextColorLight,
    readingTitle = HtzCustomColors.type115TitleColorLight,
    readingTitleHighlight = HtzCustomColors.type116TitleColorLight,
    insetTitle = HtzCustomColors.specialListDescriptionTextColorLight,
    type400Text = HtzCustomColors.type400TextColorLight,
    counterDigitText = HtzCustomColors.counterDigitTextColorLight,
    moreExclusiveStory = HtzCustomColors.nightBirdListBgColor,
    exclusiveBoxBg = HtzCustomColors.nightBirdBoxBgColor,
    exclusiveTitleDivider = HtzCustomColors.nightBirdListTitleTextColor,
    exclusiveSubtitleText = HtzCustomColors.nightBirdListSubtitleTextColor,
    alertBg = HtzCustomColors.alertBgColorLight,
    alertTitle = HtzCustomColors.alertTitleColorLight,
    alertText = HtzCustomColors.alertTextColorLight,
    horizontalLine = HtzCustomColors.grayLineColorLight,
    type111Exclusive = HtzCustomColors.type111ExclusiveColorLight,
    purchaseBg = HtzCustomColors.purchaseBoxBgColorLight,
    purchaseTitle = HtzCustomColors.purchaseBoxTitleColorLight,
    purchaseOffer = HtzCustomColors.purchaseBoxOfferColorLight,
    purchaseLogin = HtzCustomColors.purchaseBoxLoginColorLight,
    purchaseOfferBg = HtzCustomColors.purchaseBoxOfferBgColorLight,
    purchaseOfferBorder = HtzCustomColors.purchaseBoxOfferBorderColorLight,
    // nav bar
    bottomNavBg = HtzCustomColors.bottomNavBarBgColorLight,
    bottomNavIconTint = HtzCustomColors.bottomNavBarColorLight,
    bottomNavBorder = HtzCustomColors.bottomNavBarBorderColorLight,
    bottomIndicator = HtzCustomColors.bottomIndicatorLight,
    // login
    loginButton = HtzCustomColors.menuLoginColorLight,
    // player
    playerMinimizeButton = HtzCustomColors.minimizeButtonLight,
    playerPodcast = HtzCustomColors.playerPodcastColorLight,
    // webView
    webViewText = HtzCustomColors.webViewColorLight,
    // menu
    menuBg = HtzCustomColors.menuBgColorLight,
    menuBreakingNewsBg = HtzCustomColors.breakingNewsBgLight,
    menuBreakingNewsBorder = HtzCustomColors.breakingNewsBorderLight,
    menuAllSections = HtzCustomColors.menuAllSectionsColorLight,
    // gift
    giftBottomSheetBg = HtzCustomColors.giftBottomSheetBgLight,
    giftBottomSheetButton = HtzCustomColors.giftBottomSheetButtonLight,
    // binge-read
    bingeReadTeaserBg = HtzCustomColors.bingeReadTeaserBgColorLight,
    bingeReadMoreText = HtzCustomColors.bingeMoreTextColorLight,
    // for you
    forMeTitleSection = HtzCustomColors.forMeTitleSectionLight,
    forMeText = HtzCustomColors.forMeTextColorLight,
    forMeBorder = HtzCustomColors.forMeBorderLight,
    // blocker
    blockerButtonText = HtzCustomColors.blockerButtonTextColorLight,
    type1711Border = HtzCustomColors.type1711BorderColorLight,
    type60Title = HtzCustomColors.type60TitleColorLight,
    // purchase
    purchaseBoxFeaturesText = HtzCustomColors.purchaseBoxFeaturesTextColorLight,
    type121Exclusive = HtzCustomColors.type121ExclusiveColorLight,
    type121Spacer = HtzCustomColors.type121SpacerColorLight,
    // tags
    tagRegisteredBorder = HtzCustomColors.tagRegisteredBorderColorLight,
    tagNonRegisteredBorder = HtzCustomColors.tagNonRegisteredBorderColorLight,
    tagText = HtzCustomColors.tagTextColorLight,
    // my section
    mySectionStartButtonText = HtzCustomColors.mySectionStartButtonTextColorLight,
    mySectionStartNonButtonText = HtzCustomColors.mySectionStartNonButtonTextColorLight,
    mySectionIndicator = HtzCustomColors.mySectionIndicatorColorLight,
    mySectionIndicatorCurrent = HtzCustomColors.mySectionIndicatorCurrentColorLight,
    mySectionWriterPicBorder = HtzCustomColors.mySectionWriterPicBorderColorLight,
    mySectionResubscribeTimer = HtzCustomColors.resubscribeTimerColorLight,
    loginPopupSubtitle = HtzCustomColors.blueButtonTextColorLight,
    liveBlogMoreItemsText = HtzCustomColors.liveBlogMoreItemsTextLight,
    liveBlogMoreItemsTextUnderLine = HtzCustomColors.liveBlogMoreItemsTextUnderLineLight,
    type50PhotosNumText = HtzCustomColors.type50PhotosNumTextColorLight,
    playerSlider = HtzCustomColors.playerPodcastSliderColorLight,
    searchChipText = HtzCustomColors.searchChipTextLight,
    searchChipBorder = HtzCustomColors.searchChipBorderLight,
    alertBellOn = HtzCustomColors.alertBellOnColorLight,
    alertBellOff = HtzCustomColors.alertBellOffColorLight,
    menuSearchBorder = HtzCustomColors.menuSearchBorderColorLight,
    onboardingButton = HtzCustomColors.onboardingButtonColorLight,
    searchFieldBorder = HtzCustomColors.searchFieldBorderColorLight,
    generalPopupText = HtzCustomColors.generalPopupButtonTextColorLight,
    loginUnderline = HtzCustomColors.loginUnderlineColorLight,
    relatedDivider = HtzCustomColors.relatedDotLineColorLight,
    readingListTabText = HtzCustomColors.readingListChipTextLight,
    readingListTabBg = HtzCustomColors.readingListChipBorderLight,
    readingListTabBgActive = HtzCustomColors.readingListChipHighlightBgLight,
    readingListReminderBg = HtzCustomColors.readingListReminderBorderLight,
    readingListReminderText = HtzCustomColors.readingListReminderLight,
    teaserTitleNew = HtzCustomColors.teaserTitleColorLightNew,
    snackbarText = HtzCustomColors.snackbarTextColorLight,
    type117Title = HtzCustomColors.liveTitleTextColorLight,
    type30Title = HtzCustomColors.type30TitleColorLight,
    type500Title = HtzCustomColors.type500commercialTitleColorLight,

    // special
    special = HtzCustomColors.mainSpecialColorLight,
    financeTitleRow = TmCustomColors.financeTitleRowColorLight,
    financeTextRow = TmCustomColors.financeTextRowColorLight,
    financeStockUp = TmCustomColors.financeStockUpColorLight,
    financeStockDown = TmCustomColors.financeStockDownColorLight,
    type6100Circle = HtzCustomColors.type6100CircleColorLight,
    type112Title = HtzCustomColors.type112TitleColorLight,
    type112Author = HtzCustomColors.type112AuthorColorLight,

    // login
    loginText = HtzCustomColors.loginTextColorLight,
    loginTip = HtzCustomColors.loginTipColorLight,
    loginError = HtzCustomColors.loginErrorColorLight,
    loginFieldBorder = HtzCustomColors.loginFieldBorderColorLight,
    loginFieldLabel = HtzCustomColors.loginFieldLabelColorLight,
    proceedButton = HtzCustomColors.proceedButtonTextLight,
    registrationPopupBorder = HtzCustomColors.registrationPopupBorderLight,
    registrationPopupText = HtzCustomColors.registrationPopupTextLight,
    purchaseButton = HtzCustomColors.purchaseButtonTextLight,
    accountSubscriber = HtzCustomColors.accountSubscriberLight,
    accountNonSubscriber = HtzCustomColors.accountNonSubscriberLight,
    switchThumbOne = HtzCustomColors.switchThumbOneLight,
    switchThumbTwo = HtzCustomColors.switchThumbTwoLight,

    sliderBar = HtzCustomColors.sliderBarColorLight,
    sliderThumb = HtzCustomColors.sliderThumbLight,
    sliderTick = HtzCustomColors.sliderTickColorLight,
    // settings
    subscriberStatus = HtzCustomColors.subscriberStatusColorLight,

    // endregion

    // region bg colors
    backgrounds = AppBgColors(
        bgHatDarkThemeHateItemContainer = HtzCustomColors.type610BgColorLight,
        bgType50Photos = HtzCustomColors.type50BgColorLight,
        specialItemBackground = HtzCustomColors.mainColorLight,
        nativeAdBg = HtzCustomColors.nativeAdBgColorLight,
        bgHatDarkThemeHomeFab = Color.White,
        generalItemBackground = HtzCustomColors.mainBgColorLight,
        teaserBg = HtzCustomColors.teaserBgColorLight,
        bgType111Exclusive = HtzCustomColors.type111BgColorLight,
        webViewBg = HtzCustomColors.webViewBgColorLight,
        blockerBackground = HtzCustomColors.blockerBgColorLight,
        bgType181Exclusive = HtzCustomColors.type181BgColorLight,
        tagsTeaserBg = HtzCustomColors.tagsTeaserBgColorLight,
        tagsTagBg = HtzCustomColors.tagsTagBgColorLight,
        myProfileButtonsBg = HtzCustomColors.mySectionButtonsBgColorLight,
        myProfileInterestsChipBg = HtzCustomColors.mySectionInterestsBgColorLight,
        myProfileInterestsChipBgSelected = HtzCustomColors.mySectionInterestsBgColorTransparentLight,
        myProfileStartButtonsBg = HtzCustomColors.mySectionStartButtonBgColorLight,
        mySectionResubscribeBg = HtzCustomColors.resubscribeBgColorLight,
        topTeaserNumberBackground = HtzCustomColors.type110NumberBgColorLight,
        loginPopupBtnBg = HtzCustomColors.blueButtonBgColorLight,
        liveBlogMoreItemsBg = HtzCustomColors.liveBlogMoreItemsBgLight,
        searchFieldBg = HtzCustomColors.searchFieldBackgroundLight,
        searchCTABg = HtzCustomColors.searchAuthorBackgroundLight,
        playerPodcastLockBg = HtzCustomColors.playerPodcastLockBgColorLight,
        onboardingButtonBg = HtzCustomColors.onboardingBgColorLight,
        type40ImageBg = HtzCustomColors.type40ImageBgColorLight,
        generalPopupDim = HtzCustomColors.generalPopupBgColorLight,
        generalPopupBg = HtzCustomColors.popupMenuBgColorLight,
        topBarBg = HtzCustomColors.topBarBgColorLight,

        weekendEpicInitialBg = HtzCustomColors.weekendBgColorStartLight,
        weekendEpicFinalBg = HtzCustomColors.weekendBgColorEndLight,
        weekendEpicItemBg = HtzCustomColors.weekendBgColorSemiLight,
        weekendInitialBg = HtzCustomColors.weekendGrayBgColorStartLight,
        weekendFinalBg = HtzCustomColors.weekendGrayBgColorEndLight,
        newsletterBgInitial = HtzCustomColors.newsletterRegBgColorStartLight,
        newsletterBgFinal = HtzCustomColors.newsletterRegBgColorEndLight,

        tagRegisteredBg = HtzCustomColors.tagRegisteredBgColorLight,
        tagNonRegisteredBg = HtzCustomColors.tagNonRegisteredBgColorLight,
        quoteBorder = HtzCustomColors.quoteBackgroundLight,

        gamesInitialBg = HtzCustomColors.gamesBgColorStartLight,
        gamesItemBg = HtzCustomColors.gamesBgColorSemiLight,
        gamesFinalBg = HtzCustomColors.gamesBgColorEndLight,

        // special
        specialBg = HtzCustomColors.mainSpecialBgLight,
        financeTitleRowBg = TmCustomColors.financeTitleRowBgColorLight,
        writerPageImageBg = TmCustomColors.writerPageImageBgColorLight,
        type112Bg = HtzCustomColors.type112BgColorLight,

        // all sections
        sectionHeader = HtzCustomColors.sectionHeaderColorLight,

        // menu
        menuInitialBg = HtzCustomColors.menuBgColorGradientStartLight,
        menuFinalBg = HtzCustomColors.menuBgColorGradientEndLight,

        // login
        welcomeInitialBg = HtzCustomColors.welcomeBgColorStartLight,
        welcomeFinalBg = HtzCustomColors.welcomeBgColorEndLight,
        loginInitialBg = HtzCustomColors.loginBgColorStartLight,
        loginMiddleBg = HtzCustomColors.loginBgColorMiddleLight,
        loginFinalBg = HtzCustomColors.loginBgColorEndLight,
        loginFieldCardBg = HtzCustomColors.loginFieldCardBgLight,
        loginFieldBg = HtzCustomColors.loginFieldBgLight,
        proceedButtonBg = HtzCustomColors.proceedButtonBgLight,
        proceedButtonDisabledBg = HtzCustomColors.proceedButtonDisabledBgLight,
        registrationPopupBg = HtzCustomColors.registrationPopupBgLight,
        abuseBottomSheetBg = HtzCustomColors.abuseBottomSheetBgLight,
        purchaseButtonBg = HtzCustomColors.purchaseButtonBgLight,

        // settings
        settingsDivider = HtzCustomColors.settingsDividerColorBgLight
    ),
    // endregion

    // Material default
    material = darkColors(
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
