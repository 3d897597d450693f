/*
 * Provides the theme to Compose content. Each entry point takes dark or light from the activity's
 * own state when the context is a NewMainActivity, or from a Utils check otherwise. It then wraps
 * the content in a MaterialTheme under a composition local and returns the chosen palette or
 * resources. AppThemeResources does not set LocalAppColors, so its MaterialTheme matches the mode
 * only when it runs inside AppThemeColors or AppThemeBgColors.
 */
package unnamed

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import com.renvevik.activities.NewMainActivity
import com.renvevik.ui.AppResources
import com.renvevik.ui.appResources
import com.renvevik.util.Utils

/**
 * With no provider above the reader, this defaults to the dark palette.
 */
val LocalAppColors = staticCompositionLocalOf<AppColors> { TmDarkColors }
/**
 * This has no default, so reading it outside AppThemeResources throws.
 */
val LocalAppResources = staticCompositionLocalOf<AppResources> { error("CompositionLocal LocalAppResources not present") }
/**
 * Layout and text direction are fixed right-to-left, with the left-to-right value kept for places
 * that need the reverse.
 */
val mainDirection = LayoutDirection.Rtl
val MainDirectionOpposite = LayoutDirection.Ltr
val MainTextDirection = TextDirection.Rtl

// The app's flavour is "tm", so its palettes are the Tm ones
fun appColors(isDarkMode: Boolean): AppColors = if (isDarkMode) TmDarkColors else TmLightColors

@Composable
fun AppThemeColors(context : Context, content: @Composable () -> Unit): AppColors {
    // For NewMainActivity, the activity's own dark-mode value takes precedence over the Utils
    // check.
    val isDarkModeMode = if (context is NewMainActivity) context.isDarkMode().value else  Utils.needToActivateDarkMode(context)
    val appColors = appColors(isDarkMode = isDarkModeMode)
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        content = {  MaterialTheme(colors = appColors.materialColors, content = content) },
    )
    // The palette is returned after the content has been composed, so the caller can also use it
    // outside that content.
    return appColors
}
@Composable
fun AppThemeBgColors(context : Context, content: @Composable () -> Unit): AppBgColors {
    val isDarkModeMode = if (context is NewMainActivity) context.isDarkMode().value else  Utils.needToActivateDarkMode(context)
    val appColors = appColors(isDarkMode = isDarkModeMode)
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        content = {  MaterialTheme(colors = appColors.materialColors, content = content) },
    )
    // Only the background part of the palette is returned.
    return appColors.bgColors
}
@Composable
fun AppThemeResources(context : Context, content: @Composable () -> Unit): AppResources {
    val isDarkModeMode = if (context is NewMainActivity) context.isDarkMode().value else  Utils.needToActivateDarkMode(context)
    val appResources = appResources(dark = isDarkModeMode)
    CompositionLocalProvider(
        LocalAppResources provides appResources,
        content = { MaterialTheme(colors = LocalAppColors.current.materialColors, content = content) }
    )
    return appResources
}
