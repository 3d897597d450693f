/*
 * Builds the Compose side menu shown over the main activity, plus the actions its entries trigger.
 * MenuBottomSheet first rebuilds the shared navigation list with initNavList. It then lays out,
 * right to left, a trial banner or greeting, purchase and login links, a search box, three
 * shortcut icons and NavigationList, which renders the file-level navItems state through
 * DrawNavItem. The login, search and shortcut handlers close the sheet by writing
 * openBottomSheetState and the activity's state holders, wrap their AnalyticsHub call in a try
 * that discards failures, and then navigate through the nav_host_fragment controller or start
 * another activity. onClickMore changes which stored items are shown and writes navItems again so
 * the list recomposes.
 */
package com.renvevik.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.navigation.findNavController
import androidx.navigation.Navigation
import com.obradex.R
import com.renvevik.activities.LoginActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.activities.SubPurchaseActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList
import com.renvevik.ui.login.LoginScreenNavigation
import com.renvevik.util.Utils
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Flattened menu entries in display order. Each initNavList call replaces this list, and
 * onClickMore mutates the isShown flags of the items it holds before publishing the same list
 * object again.
 */
private var fullNavItemsList: ArrayList<NavigationItem> = ArrayList()
/**
 * Observable holder read by NavigationList. It lives at file level, so every composition of the
 * menu shares it, and any write recomposes whichever NavigationList is reading it.
 */
private val navItems: MutableState<ArrayList<NavigationItem>> = mutableStateOf(ArrayList())

@Composable
fun MenuBottomSheet(
    activity: NewMainActivity,
    openBottomSheetState: MutableState<Boolean>
) {
    // The activity serves as the Context for string and theme lookups and for starting activities.
    val context: Context = activity
    // Runs on every composition of the sheet. It refills fullNavItemsList from MainController and
    // writes navItems before NavigationList reads it further down.
    initNavList(context)
    // Read once per composition. The same value drives the onboarding check and the choice between
    // greeting and purchase/login content.
    val isLoggedIn = Preferences.getInstance().isLoggedIn()
    // One remembered interaction source is handed to the login row, the search box and the three
    // shortcut icons. All of them pass indication = null, so none draws a press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val configuration = LocalConfiguration.current
    // Screen width converted from dp to pixels, because the gradient centre and radius below are
    // given in pixels.
    val screenWidth = LocalDensity.current.run { configuration.screenWidthDp.dp.roundToPx() }
    // Radial gradient centred on the top edge at mid-width. For example, a 400dp screen at density
    // 2.5 is 1000px wide, which gives centre (500, 0) and radius 800px; everything farther than
    // 800px from that point gets the end colour.
    val brush = Brush.radialGradient(
        colors = listOf(
            AppThemeColors(context) {}.bgColors.menuBgColorGradientStart,
            AppThemeColors(context) {}.bgColors.menuBgColorGradientEnd
        ),
        center = Offset(screenWidth / 2f, 0f),
        radius = screenWidth * 0.8f
    )
    // System bar insets. Only the top value is used, and it is applied after background, so
    // content starts below the status bar while the gradient still fills behind it.
    val statusBarPadding = WindowInsets.systemBars.asPaddingValues()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(
                enabled = false,
                onClick = {}
            )
            .background(brush)
            .padding(top = statusBarPadding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // Forcing right-to-left layout makes every Start alignment and start padding in this
        // subtree land on the right edge, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Logged-out users may see the trial banner. OnboardingBox itself decides whether
                // anything is drawn.
                if (!isLoggedIn) {
                    OnboardingBox(context)
                }
                Column(
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Logged-in users get a time-based greeting with their first name. Everyone
                    // else gets the purchase button and the login link instead.
                    if (isLoggedIn) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 14.dp, bottom = 12.dp),
                            text = buildAnnotatedString {
                                // setGreeting returns text only when logged in, which this branch
                                // already ensures. At 09:00, for example, it yields the morning
                                // string, followed by a space and the first name in bold.
                                append(setGreeting(context))
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(" " + Preferences.getInstance().firstName)
                                }
                            },
                            color = AppThemeColors(context) {}.teaserTitleColor,
                            fontSize = dpToSp(20.dp),
                            fontFamily = mainFontFamily,
                            textAlign = TextAlign.Start,
                        )
                    } else {
                        // Holds the purchase pill and the login link side by side, starting from
                        // the right edge because of the RTL provider above.
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 12.dp, bottom = 3.dp)
                                .align(Alignment.Start),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Modifier order matters here. The background comes before the inner
                            // padding, so the rounded pill extends 20dp past the text on each
                            // side. The clickable comes after that padding, so it covers only the
                            // area inside it.
                            Text(
                                text = stringResource(R.string.purchase_list),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .background(
                                        color = AppThemeColors(context) {}.bgColors.purchaseButtonBg,
                                        shape = RoundedCornerShape(16.dp)
                                    )
                                    .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 6.dp)
                                    .clickable(
                                        onClick = {
                                            // send analytics event
                                            try {
                                                // A failed analytics call is swallowed, so the
                                                // purchase screen still opens. The same visible
                                                // string is sent as additional info and as the
                                                // htmContent extra, with htmMedium marking the entry
                                                // point.
                                                AnalyticsHub.getInstance()?.action(
                                                    action = Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                                                    pageType = activity.pageType,
                                                    additionalInfo = context.getString(R.string.purchase_list),
                                                    campaignDetails = "subscribe",
                                                    feature = "app navigation",
                                                    featureType = "Marketing"
                                                )
                                            } catch (_: Exception) {
                                            }
                                            val purchaseIntent = Intent(context, SubPurchaseActivity::class.java)
                                            purchaseIntent.putExtra("htmContent", context.getString(R.string.purchase_list))
                                            purchaseIntent.putExtra("htmMedium", "settings-link-subscribe")
                                            context.startActivity(purchaseIntent)
                                            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                                        }
                                    ),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = AppThemeColors(context) {}.purchaseButtonText,
                                    fontSize = dpToSp(16.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = mainFontFamily,
                                    textAlign = TextAlign.Center,
                                    lineHeight = dpToSp(24.dp)
                                )
                            )
                            // Login link row. The text and the connect-subscription icon share one
                            // click target, so tapping either one triggers the same handler.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        end = 6.dp
                                    )
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = {
                                            try {
                                                // After the event is logged, the handler sets the
                                                // sheet state to closed and switches the menu button
                                                // animation, and only then starts the pre-login
                                                // screen through performLogin.
                                                AnalyticsHub.getInstance()?.action(
                                                    action = Utils.BI_ACTION_MENU_LOGIN_TYPE,
                                                    pageType = activity.pageType,
                                                    campaignDetails = "connect subscription",
                                                    feature = "app navigation",
                                                    featureType = "Login"
                                                )
                                            } catch (_: Exception) {
                                            }
                                            openBottomSheetState.value = false
                                            activity.menuAnimationButton.value = activity.close2AlefAnim
                                            performLogin(context)
                                        }
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    modifier = Modifier.padding(end = 6.dp),
                                    text = stringResource(R.string.menu_header_login),
                                    color = AppThemeColors(context) {}.mainColor,
                                    fontFamily = mainFontFamily,
                                    fontSize = dpToSp(16.dp),
                                    fontWeight = FontWeight.Bold
                                )
                                Image(
                                    painter = painterResource(id = AppThemeResources(context) {}.connectSubscriptionIcon),
                                    contentDescription ="Connect Existing Subscription",
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                        }
                    }
                    // Looks like a search field. The unnamed third padding argument fills end, so
                    // the border sits 12dp in on start, top and end. Because the clickable comes
                    // before the inner padding, the whole bordered area is tappable. CenterEnd
                    // with a 12dp end padding puts the icon 12dp from the left border under RTL.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 12.dp, 12.dp)
                            .border(
                                1.dp,
                                AppThemeColors(context) {}.menuSearchBorderColor,
                                RoundedCornerShape(3.dp)
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    openBottomSheetState.value = false
                                    activity.isIndicatorEnabledState.value = false
                                    activity.menuAnimationButton.value = activity.close2AlefAnim
                                    menuSearch(context)
                                }
                            )
                            .padding(
                                start = 0.dp,
                                top = 12.dp,
                                end = 12.dp,
                                bottom = 12.dp
                            ),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Image(
                            painter = painterResource(AppThemeResources(context) {}.menuSearchIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .height(24.dp)
                                .width(24.dp)
                        )
                    }
                    // Shortcut icons spaced 18dp apart. Each handler closes the sheet, turns off
                    // the activity indicator and sets the close animation before calling its
                    // action, in that order.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                start = 10.dp,
                                top = 10.dp
                            )
                            .align(Alignment.Start),
                        horizontalArrangement = Arrangement.spacedBy(18.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Reading list shortcut. menuReadingList sends logged-out users to the
                        // pre-login screen instead.
                        Image(
                            painter = painterResource(AppThemeResources(context) {}.menuReadingListIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .height(24.dp)
                                .width(24.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        openBottomSheetState.value = false
                                        activity.isIndicatorEnabledState.value = false
                                        activity.menuAnimationButton.value = activity.close2AlefAnim
                                        menuReadingList(activity)
                                    }
                                )
                        )
                        // Contact shortcut. It opens the contact page in the in-app web view
                        // fragment through menuContactUs.
                        Image(
                            painter = painterResource(AppThemeResources(context) {}.menuContactIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .height(24.dp)
                                .width(24.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        openBottomSheetState.value = false
                                        activity.isIndicatorEnabledState.value = false
                                        activity.menuAnimationButton.value = activity.close2AlefAnim
                                        menuContactUs(activity)
                                    }
                                )
                        )
                        // The settings icon calls menuSettingsOld, which opens SettingsActivity,
                        // not the LoginActivity settings route used by menuSettings.
                        Image(
                            painter = painterResource(AppThemeResources(context) {}.menuSettingsIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .height(24.dp)
                                .width(24.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        openBottomSheetState.value = false
                                        activity.isIndicatorEnabledState.value = false
                                        activity.menuAnimationButton.value = activity.close2AlefAnim
                                        menuSettingsOld(context)
                                    }
                                )
                        )
                    }
                    // Drawn last, below the header and shortcuts. It reads the navItems state that
                    // initNavList filled at the top of this composable.
                    NavigationList(activity, openBottomSheetState)
                }
            }
        }
    }
}

@Composable
fun OnboardingBox(context: Context) {
    // Trial level and remaining days come from Utils. The banner is drawn only when the level lies
    // between trial-started and trial-before-ended inclusive and at least one day remains.
    val onboardingLevel = Utils.getOnboardingLevel()
    val onboardingDaysLeft = Utils.getOnboardingDaysLeft()
    // show onboarding box if level >= started and <= before_ended and daysLeft > 0
    if ((onboardingLevel >= Utils.ONBOARDING_LEVEL_TRIAL_STARTED) && (onboardingLevel <= Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED) && (onboardingDaysLeft > 0)) {
        // The count is formatted into menu_trial by default; 3 days, for example, fills 3 into
        // that string. The check below swaps in the singular string when exactly one day is left.
        var daysLeftString = String.format(
            context.getString(R.string.menu_trial),
            onboardingDaysLeft
        )
        if (onboardingDaysLeft == 1L) {
            daysLeftString = String.format(
                context.getString(R.string.menu_trial_one_day),
                onboardingDaysLeft
            )
        }
        Row(
            modifier = Modifier
                .background(AppThemeColors(context) {}.bgColors.onboardingBgColor)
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
                text = daysLeftString,
                color = AppThemeColors(context) {}.teaserTitleColor,
                fontFamily = mainFontFamily,
                fontSize = dpToSp(12.dp),
                fontWeight = FontWeight.Bold
            )
            // As the only weighted child of the Row, the spacer takes all leftover width. That
            // pushes the submit text to the far end, which is the left side under the sheet's RTL
            // provider.
            Spacer(modifier = Modifier.weight(5f))
            Text(
                text = stringResource(R.string.menu_trial_submit),
                modifier = Modifier
                    .clickable {
                        // Both analytics calls follow startActivity inside the same try. If
                        // starting the purchase screen throws, neither event is sent and nothing
                        // is shown to the user.
                        try {
                            context.startActivity(
                                Intent(
                                    context,
                                    SubPurchaseActivity::class.java
                                )
                            )
                            Utils.sendAnalyticsEvent(
                                context,
                                "Purchase",
                                "Purchase Page Trial Menu",
                                null,
                                null,
                                null
                            )
                            Utils.sendFirebaseAnalyticsEvent(
                                context,
                                "purchase_event",
                                "Purchase",
                                "Purchase Page Trial Menu",
                                null
                            )
                        } catch (e: Exception) {
                            // do nothing
                        }
                    },
                color = AppThemeColors(context) {}.onboardingButtonColor,
                fontSize = dpToSp(12.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily
            )
        }
    }
}

/**
 * Logs the reading-list event. It then opens the reading list fragment for logged-in users, or the
 * pre-login screen otherwise. If the nav controller lookup or the navigation throws, the error is
 * swallowed and the user stays where they are.
 */
fun menuReadingList(activity: NewMainActivity) {
    try {
        AnalyticsHub.getInstance()?.action(
            action = Utils.BI_ACTION_READING_LIST,
            pageType = activity.pageType,
            campaignDetails = "Reading list",
            feature = "app navigation",
            featureType = "content"
        )
    } catch (_: Exception) {
    }
    if (Preferences.getInstance().isLoggedIn()) {
        try {
            Navigation.findNavController(
                activity,
                R.id.nav_host_fragment
            ).navigate(
                R.id.action_global_readingListFragment
            )
        } catch (e: Exception) {
            // do nothing
        }
    } else performLogin(activity)
}

/**
 * Opens the contact page inside the in-app web view fragment. The localized URL and title travel
 * in the argument bundle under the url and title keys. Analytics and navigation are guarded
 * separately, so a failed event does not block navigation.
 */
fun menuContactUs(activity: NewMainActivity) {
    try {
        AnalyticsHub.getInstance()?.action(
            action = Utils.BI_ACTION_CONTACT_US,
            pageType = activity.pageType,
            campaignDetails = "contact us",
            feature = "app navigation",
            featureType = "Marketing"
        )
    } catch (_: Exception) {
    }
    try {
        val args = Bundle()
        args.putString("url", activity.getString(R.string.web_contact_us_url))
        args.putString("title", activity.getString(R.string.contact_us_title))
        Navigation.findNavController(
            activity,
            R.id.nav_host_fragment
        ).navigate(
            R.id.action_global_webviewFragment,
            args
        )
    } catch (e: Exception) {
        // do nothing
    }
}

/**
 * Starts LoginActivity with screen_name set to the pre-login route. It is used by the menu login
 * link and as the reading-list fallback for logged-out users.
 */
private fun performLogin(context: Context) {
    val intent = Intent(
        context,
        LoginActivity::class.java
    )
    val bundle = Bundle()
    bundle.putString("screen_name", LoginScreenNavigation.PreLogin.route)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

/**
 * Opens settings as a screen of LoginActivity by passing the settings route under screen_name. The
 * cast to NewMainActivity sits inside the try, so any other Context only loses the analytics event
 * and the activity still starts.
 */
fun menuSettings(context: Context) {
    try {
        AnalyticsHub.getInstance()?.action(
            action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
            pageType = (context as NewMainActivity).pageType,
            campaignDetails = "app settings",
            feature = "app navigation",
            featureType = "content"
        )
    } catch (_: Exception) {
    }
    val intent = Intent(
        context,
        LoginActivity::class.java
    )
    val bundle = Bundle()
    bundle.putString("screen_name", LoginScreenNavigation.SettingsMainScreen.route)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

/**
 * Opens SettingsActivity directly with no extras. As in menuSettings, a failed cast or analytics
 * call is swallowed before the activity starts.
 */
fun menuSettingsOld(context: Context) {
    try {
        AnalyticsHub.getInstance()?.action(
            action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
            pageType = (context as NewMainActivity).pageType,
            campaignDetails = "app settings",
            feature = "app navigation",
            featureType = "content"
        )
    } catch (_: Exception) {
    }
    val intent = Intent(
        context,
        SettingsActivity::class.java
    )
    context.startActivity(intent)
}

/**
 * Navigates to the search page fragment. Both casts need the Context to be an Activity that hosts
 * nav_host_fragment. The navigation cast is guarded, so a wrong Context or missing destination
 * leaves the user on the current screen.
 */
fun menuSearch(context: Context) {
    try {
        AnalyticsHub.getInstance()?.action(
            action = Utils.BI_ACTION_SEARCH,
            pageType = (context as NewMainActivity).pageType,
            feature = "Search from Header",
            featureType = "content"
        )
    } catch (_: Exception) {
    }
    try {
        (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_searchPageFragment)
    } catch (e: Exception) {
        // do nothing
    }
}

/**
 * Picks a greeting by the device's local hour. Hours 5–10 give morning, 11–14 noon, 15–17 hello,
 * 18–20 evening, and 21 through 4 night; 14:30 gives noon and 04:59 gives night. When logged out,
 * the initial empty string is returned.
 */
fun setGreeting(context: Context): String {
    var greeting = ""
    if (Preferences.getInstance().isLoggedIn()) {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        greeting = when {
            (hour >= 5) && (hour < 11) -> context.getString(R.string.menu_good_morning)
            (hour >= 11) && (hour < 15) -> context.getString(R.string.menu_good_noon)
            (hour >= 15) && (hour < 18) -> context.getString(R.string.menu_hello)
            (hour >= 18) && (hour < 21) -> context.getString(R.string.menu_good_evening)
            else -> context.getString(R.string.menu_good_night)
        }
    }
    return greeting
}

/**
 * Draws nothing while navItems is empty, for example when MainController returned null. Otherwise
 * it draws a leading item from navigationListItem, then one slot per stored entry, including
 * hidden ones that DrawNavItem renders as nothing.
 */
@Composable
fun NavigationList(
    activity: NewMainActivity,
    openBottomSheetState: MutableState<Boolean>
) {
    if (navItems.value.isNotEmpty()) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Bottom padding is 80dp when Utils.hasProduct() is true and 115dp otherwise. It is
            // applied to the box that wraps the lazy list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 12.dp,
                        top = 20.dp,
                        bottom = (if (Utils.hasProduct()) 80 else 115).dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                ) {
                    item {
                        navigationListItem(activity, openBottomSheetState)
                    }
                    // Reading navItems.value here subscribes this list to the state, so the
                    // reassignments in onClickMore recompose it with the updated isShown flags.
                    items(navItems.value) { navItem ->
                        DrawNavItem(activity, navItem, openBottomSheetState)
                    }
                }
            }
        }
    }
}

@Composable
fun DrawNavItem(
    activity: NewMainActivity,
    item: NavigationItem,
    openBottomSheetState: MutableState<Boolean>
) {
    // This scope is tied to the item's place in the composition. Any work launched from a click is
    // cancelled if the item leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Items whose isShown flag is false produce no layout at all, so they take no space in the
    // list.
    if (item.isShown) {
        // An item of type more is drawn only as a small tappable icon with a 10dp vertical
        // padding. Tapping it calls onClickMore to reveal its parent's sub-items.
        if ((item.type != null) && (item.type == "more")) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                val interactionSource = remember { MutableInteractionSource() }
                Image(
                    modifier = Modifier
                        .height(38.dp)
                        .width(18.dp)
                        .padding(vertical = 10.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onClickMore(item)
                            }
                        ),
                    painter = painterResource(AppThemeResources(activity) {}.moreMenuIcon),
                    contentDescription = ""
                )
            }
        } else {
            // Entries without a name are skipped even when shown.
            if (item.name != null) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The full-width text is the tap target. Commercial entries, whose
                        // isCommercial contains "true", use the commercial colour resource.
                        // Sub-items are drawn in normal weight and top-level entries in bold.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable(
                                    onClick = {
                                        coroutineScope.launch {
                                            // The click runs navItemClick inside the remembered
                                            // coroutine scope, passing the sheet state, the
                                            // activity and the tapped item.
                                            navItemClick(
                                                openBottomSheetState,
                                                activity,
                                                item
                                            )
                                        }
                                    }
                                ),
                            text = item.name,
                            color = if (item.isCommercial.contains("true")) colorResource(R.color.bottom_menu_commercial_section) else AppThemeColors(activity) {}.teaserTitleColor,
                            fontSize = dpToSp(18.dp),
                            fontWeight = if (item.isSub) FontWeight.Normal else FontWeight.Bold,
                            fontFamily = mainFontFamily,
                            lineHeight = dpToSp(28.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Expands a more entry. Every sub-item of its parent becomes shown and the more entry hides
 * itself. These are in-place changes to objects already in fullNavItemsList, so navItems is first
 * set to an empty list and then back. Under the default structural-equality policy each write
 * differs from the previous value, so the state records a change and NavigationList recomposes
 * with the same list object.
 */
fun onClickMore(navItem: NavigationItem) {
    navItem.parentItem?.let { parentItem ->
        parentItem.subItems.forEach {
            it.isShown = true
        }
    }
    navItem.isShown = false
    navItems.value = ArrayList()
    navItems.value = fullNavItemsList
}

/**
 * Flattens the controller's entries so each parent comes before its sub-items, while the order of
 * top-level entries is reversed. For [A with a1, a2; B], the loop builds [a2, a1, A, B] and the
 * final reverse gives [B, A, a1, a2]. A null result leaves both lists empty.
 */
fun initNavList(context: Context) {
    val rawNavItems = MainController.getInstance().getNavigationItems(context.resources)
    fullNavItemsList = ArrayList()
    if (rawNavItems != null) {
        rawNavItems.forEach { navItem ->
            navItem.subItems?.let { relatedSubItemsList ->
                relatedSubItemsList.reversed().forEach {
                    fullNavItemsList.add(it)
                }
            }
            fullNavItemsList.add(navItem)
        }
    }
    fullNavItemsList.reverse()
    // navItems then holds the very same list object as fullNavItemsList. That is why the in-place
    // flag changes in onClickMore show up through it.
    navItems.value = fullNavItemsList
}

/**
 * Opens one section in the pager fragment as a one-item swipe list, at position 0 with isMain
 * false. referrerUrl may be null and is stored as is. The activity indicator is turned off before
 * navigating, so it stays off even when navigation throws and the error is swallowed.
 */
fun gotoSection(
    activity: NewMainActivity,
    name: String,
    url: String,
    referrerUrl: String? = null
) {
    activity.isIndicatorEnabledState.value = false
    val navItem = NavigationItem()
    navItem.name = name
    navItem.url = url
    val swipeItems = ArrayList<NavigationItem>()
    swipeItems.add(navItem)
    try {
        val args: Bundle = Bundle()
        args.putSerializable("swipeItems", NavigationItemsList(swipeItems))
        args.putSerializable("curUrl", url)
        args.putSerializable("position", 0)
        args.putSerializable("referrerUrl", referrerUrl)
        args.putSerializable("isMain", false)
        (activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_sectionPagerFragment, args)
    } catch (_: Exception) {
    }
}

/**
 * Tries to open the URL with an ACTION_VIEW intent aimed at the Chrome package. If any step
 * throws, for example ActivityNotFoundException when that package cannot handle it, the URL opens
 * in the app's inner browser through Utils.openInnerBrowser instead.
 */
fun gotoWebBrowser(
    activity: NewMainActivity,
    name: String,
    url: String
) {
    activity.isIndicatorEnabledState.value = false
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage("com.android.chrome")
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    } catch (_: Exception) {
        Utils.openInnerBrowser(activity, url)
    }
}
