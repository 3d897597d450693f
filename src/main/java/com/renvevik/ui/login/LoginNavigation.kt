/*
 * Sets up the login flow's Compose UI: a top app bar, the navigation host that maps each login
 * route to its screen, and a page header used by those screens. LoginScreenStructure reads the
 * current back stack entry to pick a background brush for the route, then hosts a NavHost whose
 * destinations all share one LoginViewModel, one coroutine scope and the closeLoginActivity
 * callback. PageHeader draws a title between two clickable icons that both call onCloseButton.
 * headerTextHeightModifier sets that title's height from a measured string.
 */
package com.renvevik.ui.login

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.obradex.R
import com.renvevik.ui.dpToSp
import com.renvevik.util.Utils
import com.renvevik.viewmodel.LoginViewModel

import kotlinx.coroutines.launch

import unnamed.AppThemeColors
import unnamed.getMainFontFamily

/**
 * Material top bar whose title comes from a string resource, with the font size derived from 14 dp
 * through dpToSp; the back arrow is composed only while canNavigateBack is true, and tapping it
 * calls navigateUp.
 */
@Composable
fun LoginScreenStructureAppBar(
    modifier: Modifier = Modifier,
    @StringRes currentScreenTitle: Int,
    canNavigateBack: Boolean,
    navigateUp: () -> Unit,
    onCloseLoginActivity: () -> Unit,
) {
    TopAppBar(
        title = {
            Text(
                stringResource(id = currentScreenTitle), style = TextStyle(
                    fontFamily = getMainFontFamily(),
                    fontSize = dpToSp(14.dp),
                    fontWeight = FontWeight.Normal
                )
            )
        },
        modifier = modifier,
        navigationIcon = {
            if (canNavigateBack) {
                IconButton(onClick = navigateUp) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "ArrowBack"
                    )
                }
            }
        },
        backgroundColor = Color.Green
    )
}

/**
 * Root of the login flow: it starts at currentScreen, which is the PreLogin route unless the
 * caller passes another, and it forwards the navigation and permission callbacks to the screens
 * that take them.
 */
@Composable
fun LoginScreenStructure(
    navController: NavHostController = rememberNavController(),
    loginViewModel: LoginViewModel,
    currentScreen: String = LoginScreenNavigation.PreLogin.route,
    navToMainScreen: () -> Unit = {},
    closeLoginActivity: () -> Unit = {},
    navToTermsAndConditions: (settingsItem: SettingsItem) -> Unit = {},
    requestPermission: () -> Unit = {},
) {
    val context = LocalContext.current
    // Created once for this composable and handed to several destinations, so their launched work
    // shares the lifetime of LoginScreenStructure in the composition.
    val coroutineScope = rememberCoroutineScope()
    // Get current back stack entry
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Get the current screen
    val currentNavigation = LoginScreenNavigation.find(backStackEntry?.destination?.route)
        ?: LoginScreenNavigation.Welcome

    // Reading LocalConfiguration here recomposes this function when the configuration changes, so
    // widthPixel and the gradients below follow a new screen width.
    val configuration = LocalConfiguration.current


    // Screen width in pixels, e.g. 360 dp at density 3 gives 1080 px; the radial gradients below
    // are centred on its horizontal midpoint at the top edge.
    val widthPixel = LocalDensity.current.run { configuration.screenWidthDp.dp.roundToPx() }
    // When Utils.needToActivateDarkMode is true, the welcome background is a radial glow from the
    // top centre (for 1080 px: centre (540, 0), radius 864 px); otherwise it is a top-to-bottom
    // blend of the same two colours.
    val gradient = if (Utils.needToActivateDarkMode(context)) {
        Brush.radialGradient(
            colors = listOf(
                AppThemeColors(context = context) {}.bgColors.welcomeBgColorStart,
                AppThemeColors(context = context) {}.bgColors.welcomeBgColorEnd,
            ),
            center = Offset(widthPixel / 2f, 0F),
            radius = widthPixel * 0.8f
        )
    } else {
        Brush.verticalGradient(
            listOf(
                AppThemeColors(context = context) {}.bgColors.welcomeBgColorStart,
                AppThemeColors(context = context) {}.bgColors.welcomeBgColorEnd
            )
        )

    }
    // Colour stops at 6%, 76% and 97% of the height; above 6% the start colour is solid and below
    // 97% the end colour is solid.
    val loginActivityBgPreAndLoginGradient = Brush.verticalGradient(
        0.06f to AppThemeColors(context = context) {}.bgColors.loginBgColorStart,
        0.76f to AppThemeColors(context = context) {}.bgColors.loginBgColorMiddle,
        0.97f to AppThemeColors(context = context) {}.bgColors.loginBgColorEnd,
    )
    // Same geometry as the dark-mode welcome glow, but with the menu colours, for the terms and
    // settings screens.
    val loginActivityBgGradientColors = Brush.radialGradient(
        colors =
        listOf(
            AppThemeColors(context = context) {}.bgColors.menuBgColorGradientStart,
            AppThemeColors(context = context) {}.bgColors.menuBgColorGradientEnd,
        ),
        center = Offset(widthPixel / 2f, 0F),
        radius = widthPixel * 0.8f
    )
    // currentNavigation falls back to Welcome whenever backStackEntry is null or its route matches
    // no LoginScreenNavigation entry, so the welcome background is shown in those cases. Every
    // route not listed, as well as the terms, settings and delete-account routes, gets the menu
    // radial gradient.
    val loginActivityBg = when (currentNavigation.route) {
        LoginScreenNavigation.Welcome.route -> gradient
        LoginScreenNavigation.PreLogin.route -> loginActivityBgPreAndLoginGradient
        LoginScreenNavigation.Login.route -> loginActivityBgPreAndLoginGradient
        LoginScreenNavigation.Register.route -> loginActivityBgPreAndLoginGradient
        LoginScreenNavigation.SMSLogin.route -> loginActivityBgPreAndLoginGradient
        LoginScreenNavigation.EmailForPhoneConfirmationScreen.route -> loginActivityBgPreAndLoginGradient
        LoginScreenNavigation.TermsAndConditionsScreen.route -> loginActivityBgGradientColors
        LoginScreenNavigation.SettingsMainScreen.route -> loginActivityBgGradientColors
        LoginScreenNavigation.SettingsAlertScreen.route -> loginActivityBgGradientColors
        LoginScreenNavigation.SettingsFontSizeScreen.route -> loginActivityBgGradientColors
        LoginScreenNavigation.DeleteAccountScreen.route -> loginActivityBgGradientColors
        else -> loginActivityBgGradientColors
    }

    // The background fills the whole screen; the top padding takes
    // Utils.getStatusBarHeight(context) through Utils.convertPixelsToDp and applies the result as
    // dp, so the NavHost starts below that band while the gradient stays behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(loginActivityBg)
            .padding(
                top = Utils.convertPixelsToDp(
                    Utils.getStatusBarHeight(context),
                    context
                ).dp
            ),
    ) {
        // The background is transparent, so the route-based brush on the Box shows through each
        // screen, inset by the 12 dp padding.
        NavHost(
            navController = navController,
            startDestination = currentScreen,
            modifier = Modifier
                .padding(12.dp)
                .background(Color.Transparent),
        ) {
            // Each route hands its screen the shared view model; leaving the flow goes through
            // closeLoginActivity.
            composable(route = LoginScreenNavigation.Welcome.route) {
                LoginScreenWelcomeContent(navController, coroutineScope, closeLoginActivity)
            }
            // Accepts an optional string argument abuse_email that is null when the route is
            // entered without it.
            composable(
                route = LoginScreenNavigation.PreLogin.route,
                arguments = listOf(
                    navArgument("abuse_email") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                })
            ) {
                // Entering PreLogin discards any saved back stack state for Login, DeleteAccount,
                // Register and SMSLogin, so a later navigation to those routes cannot restore an
                // earlier session of them. These calls run again each time this destination's
                // content recomposes.
                navController.clearBackStack(LoginScreenNavigation.Login.route)
                navController.clearBackStack(LoginScreenNavigation.DeleteAccountScreen.route)
                navController.clearBackStack(LoginScreenNavigation.Register.route)
                navController.clearBackStack(LoginScreenNavigation.SMSLogin.route)
                // Each ...Composable and ...Destination factory returns a composable lambda, which
                // is called here with the destination block's receiver and its NavBackStackEntry.
                PreLoginComposable(loginViewModel, navController, closeLoginActivity, coroutineScope)(this, it)
            }
            // Login clears only the saved state of DeleteAccountScreen before showing the unified
            // login screen.
            composable(LoginScreenNavigation.Login.route) {
                navController.clearBackStack(LoginScreenNavigation.DeleteAccountScreen.route)
                UnifiedLoginComposable(loginViewModel, navController, closeLoginActivity, coroutineScope)(this, it)
            }
            composable(LoginScreenNavigation.SMSLogin.route) {
                LoginSmsDestination(loginViewModel, navController, closeLoginActivity, coroutineScope)(this, it)
            }
            composable(LoginScreenNavigation.Register.route) {
                RegisterDestination(loginViewModel, navController, closeLoginActivity, coroutineScope)(this, it)
            }
            composable(LoginScreenNavigation.EmailForPhoneConfirmationScreen.route) {
                EmailForPhoneConfirmationDestination(loginViewModel, navController, closeLoginActivity)(this, it)
            }
            // The terms screen receives only the NavController, unlike the other destinations.
            composable(LoginScreenNavigation.TermsAndConditionsScreen.route) {
                TermsAndConditionsDestination(navController)(this, it)
            }
            composable(LoginScreenNavigation.DeleteAccountScreen.route) {
                DeleteAccountDestination(loginViewModel, navController, closeLoginActivity, coroutineScope)(this, it)
            }
            composable(LoginScreenNavigation.SettingsMainScreen.route) {
                // The settings screens take navToTermsAndConditions from the caller rather than
                // the in-graph TermsAndConditionsScreen route.
                LoginScreenMainSettingsContent(navController, loginViewModel, closeLoginActivity, navToTermsAndConditions)
            }
            composable(LoginScreenNavigation.SettingsAlertScreen.route) {
                LoginScreenAlertsContent(navController, loginViewModel, closeLoginActivity, requestPermission, navToTermsAndConditions)
            }
            composable(LoginScreenNavigation.SettingsFontSizeScreen.route) {
                LoginScreenFontSizeContent(navController, loginViewModel, closeLoginActivity, navToTermsAndConditions)
            }
        }
    }
}

/**
 * Header row forced to right-to-left layout: the small icon sits at the start (right) edge, the
 * title to its left, and the header icon to the title's left.
 */
@Composable
fun PageHeader(
    headerText: String,
    isBackButton: Boolean = false,
    onCloseButton: () -> Unit = {},
) {
    val context = LocalContext.current
    // With Rtl provided, every start constraint below means the right side, and end means the left
    // side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ConstraintLayout(
            modifier = Modifier
                .background(
                    color = Color.Transparent,
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 2.dp
                ),
        ) {
            // Used only as the title's layoutId.
            val TEXT_HEADER_ID = "TEXT_HEADER_ID"

            // One constraint reference per child: header icon, title text and small icon.
            val (icTextHeader, textHeader, icSmallSub) = createRefs()

            //icon
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.vector_htz_text_header),
                contentDescription = "Close",
                tint = Color.Unspecified,
                modifier = Modifier
                    .constrainAs(icTextHeader) {
                        // Centred vertically in the header; a bias of 0.5 splits the free space
                        // evenly above and below.
                        linkTo(
                            top = parent.top,
                            bottom = parent.bottom,

                            bias = 0.5f
                        )
                        // The icon's start is anchored to the text's end with an 8 dp gap, so the
                        // icon moves when the text width changes.
                        start.linkTo(
                            anchor = textHeader.end,
                            margin = 8.dp
                        )
                    }
                    .size(width = 16.dp, height = 20.dp)
                    .clickable(
                        indication = null, // this is to remove the ripple effect
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onCloseButton
                    )
            )

            // Title drawn in 18 dp bold, right-aligned, in the theme's paramsCountTextColor.
            Text(
                text = headerText,
                style = TextStyle(
                    fontSize = dpToSp(18.dp),
                    fontFamily = getMainFontFamily(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Right,
                    color = AppThemeColors(context = context) {}.paramsCountTextColor
                ),
                modifier = Modifier
                    .constrainAs(textHeader) {
                        top.linkTo(parent.top, 0.dp)
                        bottom.linkTo(parent.bottom, 0.dp)
                        // Title starts 4 dp past the small icon's end, so its right edge follows
                        // the small icon's width including that icon's padding.
                        start.linkTo(
                            anchor = icSmallSub.end,
                            margin = 4.dp
                        )
                    }
                    .width(IntrinsicSize.Max)
                    .headerTextHeightModifier(
                        headerText = stringResource(id = R.string.profile_screen_profile_settings_title)
                    )
                    .layoutId(TEXT_HEADER_ID)
            )

            //icSmallSub
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.vector_sub_small_icon),
                contentDescription = "Next",
                tint = AppThemeColors(
                    context = context
                ) {}.itemColor,
                modifier = Modifier
                    .constrainAs(icSmallSub) {
                        // The small icon is the fixed anchor of the chain: vertically centred and
                        // pinned to the parent's start, which is the right edge under Rtl.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(horizontal = 4.dp, 0.dp)
                    .size(24.dp)
                    .clickable(
                        indication = null, // this is to remove the ripple effect
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onCloseButton
                    )
            )
        }
    }
}

/**
 * Gives the header title the height that headerText takes in the header's style, so every page
 * header is as tall as the given title whatever its own text.
 */
@Composable
fun Modifier.headerTextHeightModifier(headerText: String): Modifier {
    // Remembered across recompositions so the same measurer is reused on each call.
    val textMeasurer = rememberTextMeasurer()
    // Matches the size, family and weight of PageHeader's title so the measured height fits that
    // text.
    val style = TextStyle(fontSize = dpToSp(18.dp), fontFamily = getMainFontFamily(), fontWeight = FontWeight.Bold)
    // measure uses unbounded width by default, so the text does not wrap and the height counts one
    // line per explicit line break; the pixel height is converted to dp with the current density.
    return height(with(LocalDensity.current) { textMeasurer.measure(headerText, style).size.height.toDp() })
}
