/*
 * Builds the app's full-screen menu sheet with Jetpack Compose. It shows a time-of-day greeting, a
 * trial banner and login link for users who are not logged in, three shortcut icons, a search box
 * and a scrollable list of navigation items. MenuBottomSheet first calls initNavList, which
 * flattens MainController's items into fullNavItemsList and publishes them through the navItems
 * state that NavigationList and DrawNavItem read. Most taps set openBottomSheetState to false,
 * vibrate, and then hand off to a helper that navigates the nav host fragment, starts an activity
 * or sends analytics. Exceptions from navigation and analytics are caught and dropped, so a failed
 * tap ends quietly instead of crashing the menu.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import com.evmevex.R
import com.tm.activities.BottomMenuLayoutActivity
import com.tm.activities.LoginActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.PurchaseActivity
import com.tm.activities.SettingsActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.objects.NavigationItem
import com.tm.objects.NavigationItemsList
import com.tm.util.Utils

import java.util.Calendar

import kotlinx.coroutines.launch

import unnamed.AppThemeResources
import unnamed.OpenSansHebrewFamily

/**
 * Draws the menu content for the given activity. The caller owns openBottomSheetState, and every
 * shortcut, login and search tap closes the sheet by setting that state to false.
 */
@Composable
fun MenuBottomSheet(activity: NewMainActivity, openBottomSheetState: MutableState<Boolean>) {
    val context: Context = activity

    // Rebuilds the flat navigation list on every composition of the sheet, replacing the list
    // instance that navItems holds with one freshly built from MainController.
    initNavList(context)
    // Read once per composition. It decides whether the trial banner, the login link and the bold
    // first name in the greeting appear.
    val isLoggedIn = Preferences.getInstance().isLoggedIn()
    val interactionSource = remember { MutableInteractionSource() }
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Converts the screen width from dp to pixels, because gradient offsets and radius are in
    // pixels. For example, 400dp at density 2.5 gives 1000f, so the gradient is centred at (500,
    // 0) with radius 800.
    val pw = LocalDensity.current.run { screenWidth.dp.roundToPx() }.toFloat()
    // Radial gradient starting at the top centre of the sheet. It uses dark greys in dark mode and
    // light tones otherwise, and fades outward over 80% of the screen width.
    val brush =
        if(Utils.needToActivateDarkMode(context)) Brush.radialGradient(
            colors = listOf(Color(0xFF191919), Color(0xFF444444)),
            center = Offset(pw / 2, 0f),
            radius = pw * 0.8f
        ) else Brush.radialGradient(
            colors = listOf(
                Color(0xFFE1EFEA),
                Color(0xFFF9F9F9)
            ),
            center = Offset(pw / 2, 0f),
            radius = pw * 0.8f
        )

    val newMenuActivityStyle = if(Utils.needToActivateDarkMode(context)) BottomMenuLayoutActivity.NEW_ANIMATION_CLOSE_TO_ALEF_DARK else BottomMenuLayoutActivity.NEW_ANIMATION_CLOSE_TO_ALEF

    // The gradient covers the whole sheet. The top padding equals the system bar inset, so content
    // starts below the status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            // disabled click target, keeps taps from passing through the sheet
            .clickable(enabled = false, onClick = {})
            .background(brush = brush)
            .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()),
    ) {

        // Forces right-to-left layout, so for every child "Start" is the right edge and "End" the
        // left, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Logged-in users get 8dp of top spacing. Others start flush because the trial banner,
            // when shown, sits first.
            Column(modifier = Modifier
                .padding(top = if (isLoggedIn) 8.dp else 0.dp)
                .fillMaxWidth()
            ){
                // OnboardingBox emits nothing unless its trial conditions hold, so this call may
                // add no content at all.
                if(!isLoggedIn) OnboardingBox(activity)
                // setGreeting returns an empty string for logged-out users, so they see no
                // greeting text. Logged-in users get the greeting, a space, and their first name
                // in bold.
                val greeting = buildAnnotatedString {
                    append(setGreeting(context))
                    if(isLoggedIn) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(" ${Preferences.getInstance().firstName}")
                        }
                    }
                }
                Text(
                    text = greeting,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontSize = 21.dp.dpToSp(),
                    fontFamily = OpenSansHebrewFamily,
                    textAlign = TextAlign.Start
                )

                // Shortcut row. For logged-out users, a weighted spacer pushes the login text to
                // the far end. All taps in the sheet share one interaction source and show no
                // ripple.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 10.dp, top = 10.dp)
                        .align(alignment = Alignment.Start),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each of the three icons closes the sheet and vibrates before navigating. The
                    // reading list icon itself falls back to the login screen for users who are
                    // not logged in.
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.menuReadingListIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                role = null,
                                onClickLabel = null,
                                onClick = {
                                    openBottomSheetState.value = false
                                    bottomMenuTapSound()
                                    menuReadingList(activity)
                                }
                            ),
                    )
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.menuContactIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                role = null,
                                onClickLabel = null,
                                onClick = {
                                    openBottomSheetState.value = false
                                    bottomMenuTapSound()
                                    menuContactUs(activity)
                                }
                            ),
                    )
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.menuSettingsIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                role = null,
                                onClickLabel = null,
                                onClick = {
                                    openBottomSheetState.value = false
                                    bottomMenuTapSound()
                                    menuSettings(activity)
                                }
                            ),
                    )
                    if(!isLoggedIn) Spacer(
                        modifier = Modifier.weight(5f),
                    )
                    // The login text reuses the isLoggedIn value captured at composition. Its
                    // inner check repeats the outer condition, so the tap always leads to
                    // performLogin.
                    if(!isLoggedIn) Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                role = null,
                                onClickLabel = null,
                                onClick = {
                                    if(!isLoggedIn) {
                                        openBottomSheetState.value = false
                                        bottomMenuTapSound()
                                        performLogin(activity)
                                    }
                                }
                            ),
                        text = stringResource(id = R.string.login_header),
                        color = AppThemeColors(context) {}.mainBlueColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = OpenSansHebrewFamily,
                        fontSize = 21.dp.dpToSp(),
                    )
                }



                // A bordered box that looks like a search field. The whole box is one click target
                // that opens the search page, and its icon is aligned to the end, which under
                // right-to-left layout is the left edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            end = 12.dp
                        )
                        .border(
                            1.dp,
                            AppThemeColors(context) {}.menuSearchBorderColor,
                            RoundedCornerShape(3.dp)
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            role = null,
                            onClickLabel = null,
                            onClick = {
                                openBottomSheetState.value = false
                                bottomMenuTapSound()
                                menuSearch(activity)
                            }
                        )
                        .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.menuSearchIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .height(18.dp)
                            .width(18.dp),
                    )
                }

                // The navigation list sits below the search box and reads the navItems state
                // filled by initNavList at the top of this function.
                NavigationList(activity, openBottomSheetState)
            }
        }
    }
}

/**
 * Shows a trial countdown with a purchase link, drawn inside the menu only for users who are not
 * logged in.
 */
@Composable
fun OnboardingBox(context: Context) {
    val onboardingLevel = Utils.getOnboardingLevel()
    val onboardingDaysLeft = Utils.getOnboardingDaysLeft()
    // The banner appears only while the onboarding level lies in the inclusive range TRIAL_STARTED
    // to TRIAL_BEFORE_ENDED and at least one day remains. Outside those conditions the composable
    // emits nothing.
    if(onboardingLevel >= Utils.ONBOARDING_LEVEL_TRIAL_STARTED && onboardingLevel <= Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED && onboardingDaysLeft > 0) {
        var onboardingText: String
        onboardingText = context.getString(R.string.menu_trial)
        // Inserts the day count into the menu_trial format string. For example, 5 days left puts
        // "5" into its placeholder.
        onboardingText = String.format(onboardingText, onboardingDaysLeft.toString())
        // For exactly one day left, the formatted text is discarded and replaced by the dedicated
        // single-day string.
        if(onboardingDaysLeft == 1L) {
            onboardingText = context.getString(R.string.menu_trial_one_day)
        }
        Row(
            modifier = Modifier
                .background(AppThemeColors(context) {}.onboardingBgColor)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(AppThemeResources(context) {}.onboardingIcon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 4.dp)
            )
            Text(
                color = AppThemeColors(context) {}.onboardingTextColor,
                text = onboardingText,
                fontWeight = FontWeight.Bold,
                fontFamily = OpenSansHebrewFamily,
                fontSize = 12.dp.dpToSp()
            )

            // A weighted spacer pushes the purchase button to the end of the row, which is the
            // left edge under right-to-left layout.
            Spacer(
                modifier = Modifier.weight(5f),
            )
            Text(
                color = AppThemeColors(context) {}.onboardingButtonColor,
                text = stringResource(id = R.string.menu_trial_submit),
                fontWeight = FontWeight.Bold,
                fontFamily = OpenSansHebrewFamily,
                fontSize = 12.dp.dpToSp(),
                modifier = Modifier
                    .clickable(
                        onClick = {
                            try {
                                // The two analytics events are sent only after startActivity
                                // returns. If launching PurchaseActivity throws, neither event is
                                // recorded and the exception is dropped.
                                val intent = Intent(context, PurchaseActivity::class.java)
                                intent.putExtra("pageType", "menu")
                                context.startActivity(intent)
                                Utils.sendAnalyticsEvent(context, "Purchase", "Purchase Page Trial Menu", null)
                                Utils.sendFirebaseAnalyticsEvent(context, "purchase_event", "Purchase", "Purchase Page Trial Menu", null)
                            } catch (e: Exception) {
                            }
                        }
                    ),
            )
        }
    }
}

/**
 * The tap feedback of the menu items: a short vibration, when the "haptic" setting is on.
 */
internal fun bottomMenuTapSound() {
    Utils.vibrate(Preferences.getInstance().getContext())
}

/**
 * Logged-in users reach the reading list through a global action on the nav host. Everyone else is
 * sent to the same login flow as the login link.
 */
internal fun menuReadingList(activity: NewMainActivity) {
    if(Preferences.getInstance().isLoggedIn()) {
        try {
            // Failures here, such as a missing nav host or action, are swallowed. The sheet is
            // already closed by then, so the user stays on the current screen.
            Navigation.findNavController(
                activity,
                R.id.nav_host_fragment
            ).navigate(R.id.action_global_readingListFragment)
        } catch (e: Exception) {
        }
    } else {
        performLogin(activity)
    }
}

internal fun menuContactUs(activity: NewMainActivity) {
    try {
        // The web view fragment receives the customer service URL and the list title as its "url"
        // and "title" arguments.
        val args = Bundle()
        args.putString("url", activity.getString(R.string.customer_service_url))
        args.putString("title", activity.getString(R.string.customerservice_list))
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.action_global_webviewFragment, args)
    }
    catch (e: Exception) {
    }
}

/**
 * Records a login analytics action, then starts LoginActivity. The activity is started whether or
 * not the analytics call succeeds.
 */
internal fun performLogin(context: Context) {
    try {
        // The cast to NewMainActivity for pageType happens inside the try. With any other Context,
        // the ClassCastException skips the analytics call, but login still opens.
        AnalyticsHub.instance?.action(
            null,
            null,
            Utils.BI_ACTION_MENU_LOGIN_TYPE,
            null,
            null,
            null,
            null,
            null,
            context.getString(R.string.login_header),
            "login",
            "app navigation",
            "Login",
            null,
            null,
            null,
            null,
            null,
            (context as NewMainActivity).pageType
        )
    } catch (e: Exception) {}

    context.startActivity(Intent(context, LoginActivity::class.java))
}

/**
 * Opens settings directly with no try, so a failure to launch the activity propagates to the tap
 * handler.
 */
internal fun menuSettings(context: Context) {
    context.startActivity(Intent(context, SettingsActivity::class.java))
}

internal fun menuSearch(context: Context) {
    try {
        // The analytics action and the search request share one try, so if the first throws, the
        // request is skipped. Navigation has its own try and runs either way.
        AnalyticsHub.instance?.action(
            null,
            null,
            Utils.BI_ACTION_OPEN_SEARCH_UI,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "Search from Header",
            "Content",
            null,
            null,
            null,
            null,
            null,
            "Misc"
        )
        AnalyticsHub.instance?.request(
            "Search",
            context.getString(R.string.home_page_bi_url)
        )
    } catch (e: Exception) { }
    try {
        (context as Activity).findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_searchPageFragment)
    } catch (e: Exception) {
    }
}

/**
 * Returns an empty string for logged-out users, which the caller relies on to show no greeting
 * text.
 */
internal fun setGreeting(context: Context): String {
    var greeting = ""
    if(Preferences.getInstance().isLoggedIn()) {
        // Uses the hour from 0 to 23 in the device's default time zone. For example, 16 gives
        // menu_hello. Hours 21 through 4, such as 22 or 3, fall to the "else" branch and give the
        // good-night string.
        val curHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        greeting = when(curHour) {
            in 5..10 -> context.getString(R.string.menu_good_morning)
            in 11..14 -> context.getString(R.string.menu_good_noon)
            in 15..17 -> context.getString(R.string.menu_hello)
            in 18..20 -> context.getString(R.string.menu_good_evening)
            else -> context.getString(R.string.menu_good_night)
        }
    }

    return greeting
}

/**
 * Renders the navigation rows from navItems. Each row's own visibility is decided in DrawNavItem.
 */
@Composable
fun NavigationList(activity: NewMainActivity, openBottomSheetState: MutableState<Boolean>) {
    val newMenuActivityStyle = if(Utils.needToActivateDarkMode(activity)) BottomMenuLayoutActivity.NEW_ANIMATION_CLOSE_TO_ALEF_DARK else BottomMenuLayoutActivity.NEW_ANIMATION_CLOSE_TO_ALEF
    // Draws nothing while navItems is empty, for example when MainController returned null to
    // initNavList.
    if (navItems.value.isNotEmpty()) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Bottom padding is 80dp when Utils.hasProduct() is true and 130dp otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 12.dp,
                        top = 6.dp,
                        bottom = if (Utils.hasProduct()) 80.dp else 130.dp
                    )
            ) {
                LazyColumn(
                    modifier = Modifier.align(Alignment.TopStart)
                ) {
                    // Rows are addressed by index into navItems.value. Replacing the list, as
                    // onClickMore does, makes the rows redraw from the new list.
                    items(navItems.value.size) { ind ->
                        DrawNavItem(activity, navItems.value[ind], openBottomSheetState)
                    }
                }
            }
        }
    }
}

@Composable
fun DrawNavItem(activity: NewMainActivity, item: NavigationItem, openBottomSheetState: MutableState<Boolean>) {
    val scope = rememberCoroutineScope()
    val newMenuActivityStyle = if(Utils.needToActivateDarkMode(activity)) BottomMenuLayoutActivity.NEW_ANIMATION_CLOSE_TO_ALEF_DARK else BottomMenuLayoutActivity.NEW_ANIMATION_CLOSE_TO_ALEF

    // Items whose isShown is false draw nothing. This is how collapsed sub items, and a "more" row
    // after it has been tapped, disappear from the list.
    if (item.isShown()) {
        // A "more" item renders only a down arrow. Tapping it reveals its siblings through
        // onClickMore and leaves the sheet open.
        if (item.type != null && item.type == "more") {
            Box(modifier = Modifier) {
                Image(
                    painter = painterResource(id = R.drawable.open_sub_item_arrow_down),
                    contentDescription = "",
                    modifier = Modifier
                        .height(38.dp)
                        .width(18.dp)
                        .padding(vertical = 10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            role = null,
                            onClickLabel = null,
                            onClick = { onClickMore(item) }
                        )
                )
            }
        } else {
            // Items without a name draw no row.
            if (item.name != null) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Row(
                        modifier = Modifier.padding(
                            vertical = 6.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Commercial items use a fixed colour resource, and all others use the
                        // theme colour. Sub items use normal weight, top-level items bold.
                        Text(
                            text = item.name!!,
                            color = if (item.isCommercial.contains("true")) colorResource(id = R.color.bottom_menu_commercial_section) else AppThemeColors(
                                activity
                            ) {}.menuSectionTextColor,
                            fontFamily = OpenSansHebrewFamily,
                            fontSize = 18.dp.dpToSp(),
                            lineHeight = 28.dp.dpToSp(),
                            fontWeight = if (item.isSub()) FontWeight.Normal else FontWeight.Bold,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable(
                                    onClick = {
                                        bottomMenuTapSound()

                                        when(item.type) {
                                            "section" -> {
                                                // A section item acts only when its URL is non-null.
                                                // If its commercialID equals the live blog GUID, it
                                                // opens in a browser and the sheet stays open. Any
                                                // other section closes the sheet and opens the
                                                // section pager, using the name from subAsObj().
                                                scope.launch {
                                                    if (item.url != null) {
                                                        if(Utils.LIVE_BLOG_GUID == item.commercialID) {
                                                            gotoWebBrowser(activity, item.name, item.url)
                                                        } else {
                                                            openBottomSheetState.value = false
                                                            gotoSection(activity, item.subAsObj().name.toString(), item.url.toString())
                                                        }
                                                    }
                                                }
                                            }
                                            "external" -> {
                                                // An external item opens its URL in a browser
                                                // without closing the sheet.
                                                gotoWebBrowser(activity, item.name, item.url)
                                            }
                                            "replica" -> {
                                                // A replica item starts the premium content activity
                                                // and leaves the sheet open. The "latestIssue"
                                                // branch below is empty, so such a tap only
                                                // vibrates.
                                                Utils.startPremiumContentActivity(activity)
                                            }
                                            "latestIssue" -> {
                                            }
                                            "push" -> {
                                                scope.launch {
                                                    openBottomSheetState.value = false
                                                    // Push and user items both call startPushActivity
                                                    // with (true, false). Editors-added items differ
                                                    // only in passing true as the third argument.
                                                    Utils.startPushActivity(activity, true, false)
                                                }
                                            }
                                            "editorsadded" -> {
                                                scope.launch {
                                                    openBottomSheetState.value = false
                                                    bottomMenuTapSound()
                                                    Utils.startPushActivity(activity, true, true)
                                                }
                                            }
                                            "user" -> {
                                                scope.launch{
                                                    openBottomSheetState.value = false
                                                    bottomMenuTapSound()
                                                    Utils.startPushActivity(activity, true, false)
                                                }
                                            }
                                            "dapp" -> {
                                                scope.launch{
                                                    openBottomSheetState.value = false
                                                    bottomMenuTapSound()

                                                    // A "dapp" item closes the sheet and goes through
                                                    // the same login flow as the login link, including
                                                    // its analytics action.
                                                    performLogin(activity)
                                                }
                                            }
                                            "feed" -> {
                                                scope.launch{
                                                    openBottomSheetState.value = false
                                                    bottomMenuTapSound()
                                                    // A feed item opens the navigation activity with its
                                                    // title, base URL and ID all taken from string
                                                    // resources.
                                                    Utils.startNavigationActivity(
                                                        activity,
                                                        activity.getString(R.string.tm_feed),
                                                        activity.getString(R.string.all_articles_base_url),
                                                        activity.getString(R.string.all_articles_base_id)
                                                    )
                                                }
                                            }
                                            else -> {
                                                // Any other type, including null, only gives
                                                // feedback. The sheet stays open and nothing is
                                                // opened.
                                                scope.launch{
                                                    bottomMenuTapSound()
                                                }
                                            }
                                        }
                                    }
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Expands a "more" row by showing every sub item of its parent and hiding the "more" row itself.
 */
fun onClickMore(navItem: NavigationItem) {
    // With no parent, no sub items are revealed, but the "more" row is still hidden below.
    if(navItem.getParentItem() != null) {
        for(item: NavigationItem in navItem.getParentItem().getSubItems()) {
            item.isShown = true
        }
    }
    navItem.isShown = false
    // reassigning through an empty list forces the state to change and recompose
    navItems.value = arrayListOf()
    // fullNavItemsList holds the same item objects whose isShown flags were just changed, so the
    // redrawn rows reflect the expansion.
    navItems.value = fullNavItemsList
}

/**
 * Opens a single section in the section pager. referrerUrl stays null unless the caller passes
 * one.
 */
fun gotoSection(activity: NewMainActivity, name: String, url: String, referrerUrl: String? = null) {
    // Turns off the activity's indicator state before navigating, as gotoWebBrowser also does.
    activity.isIndicatorEnabledState().value = false
    val isMain = false

    // Builds a one-item swipe list, so the pager opens at position 0 with only this section.
    // isMain is always false here.
    val navItem = NavigationItem()
    navItem.name = name
    navItem.url = url
    val navigationItems = java.util.ArrayList<NavigationItem>()
    navigationItems.add(navItem)
    try {
        val args = Bundle()
        args.putSerializable("swipeItems", NavigationItemsList(navigationItems))
        args.putSerializable("curUrl", url)
        args.putSerializable("position", 0)
        args.putSerializable("referrerUrl", referrerUrl)
        args.putSerializable("isMain", isMain)
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_sectionPagerFragment, args)
    } catch (e: java.lang.Exception) { }
}

/**
 * Opens a URL outside the app, preferring Chrome.
 */
fun gotoWebBrowser(activity: NewMainActivity, name: String, url: String) {
    activity.isIndicatorEnabledState().value = false
    try {
        // The intent is pinned to the Chrome package. If startActivity throws, for example when
        // Chrome is not installed, the catch opens the URL in the in-app browser instead.
        val browerIntent = Intent(Intent.ACTION_VIEW)
        browerIntent.data = Uri.parse(url)
        browerIntent.setPackage("com.android.chrome")
        activity.startActivity(browerIntent)
        // The fade transition applies only when the Chrome launch succeeds.
        activity.overridePendingTransition(
            R.anim.abc_fade_in,
            R.anim.abc_fade_out
        )
    } catch (e: Exception) {
        Utils.openInnerBrowser(activity, url)
    }
}

/**
 * Flat list of every navigation item, hidden ones included. initNavList rebuilds it, and
 * onClickMore republishes it to navItems.
 */
private var fullNavItemsList = ArrayList<NavigationItem>()
/**
 * Compose state read by NavigationList. Reassigning its value is what makes the list recompose.
 */
internal var navItems: MutableState<ArrayList<NavigationItem>> = mutableStateOf(
    ArrayList<NavigationItem>()
)

/**
 * Flattens MainController's items so that each top-level item is directly followed by its sub
 * items, then publishes the result to navItems.
 */
fun initNavList(context: Context) {
    val tmpList =
        MainController.getInstance().getNavigationItems(context.resources)
    // A fresh list on every call, so repeated compositions do not accumulate duplicate items.
    fullNavItemsList = arrayListOf()
    if (tmpList != null) {
        for (item: NavigationItem in tmpList) {
            // Sub items are added in reverse before their parent, so the final reversal restores
            // their order. For example, [A with subs a1 and a2, then B] collects as a2, a1, A, B.
            if (item.subItems != null) {
                val reversedSubItemList = item.subItems.reversed()
                for (newItem: NavigationItem in reversedSubItemList) {
                    fullNavItemsList.add(newItem)
                }
            }
            fullNavItemsList.add(item)
        }
    }
    // Reversing gives B, A, a1, a2. Each parent now precedes its sub items in their original
    // order, while the order of top-level items is reversed. A null result from MainController
    // leaves the list empty.
    fullNavItemsList.reverse()
    navItems.value = fullNavItemsList
}
