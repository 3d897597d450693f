/*
 * Draws an onboarding reminder panel in Jetpack Compose: a full-width box sized from the screen
 * height, with rounded top corners, a close icon in the top-end corner and a centered column of
 * image, optional title, optional subtitle and optional purchase button. All texts and click
 * handlers come from the OnboardingScreenActivity passed in. The close icon reports a popup-close
 * action through sendBiAction and then calls goBack, while the button calls purchase. The class
 * implements a composable function type, so an instance can be passed wherever a composable lambda
 * is expected.
 */
package com.renvevik.activities

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obradex.R
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Holds no state of its own. Each recomposition reads title, subTitle and buttonTitle from the
 * activity again, so the panel shows whatever those properties hold at that moment.
 */
internal class OnboardingReminderContent(
    private val context: Context,
    private val activity: OnboardingScreenActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Used both as the top corner radius and as the close icon's inset, so the icon sits the
        // same distance in from the top and end edges as the curve.
        val reminderCornerRadius = 12f
        // The reminder takes a fixed share of the screen height.
        val reminderModifier =
            Modifier
                .fillMaxWidth()
                .height(
                    Utils.convertPixelsToDp(
                        Utils.getScreenHeight(context) * ViewUtilNew.ONBOARDING_REMINDER_RATIO,
                        context,
                    ).dp,
                ).clip(
                    RoundedCornerShape(
                        topStart = reminderCornerRadius.dp,
                        topEnd = reminderCornerRadius.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    ),
                ).background(
                    color = AppThemeColors(context) {}.bgColors.generalPopupBgColor,
                )

        Box(
            modifier = reminderModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // clickable is applied before padding, so the 12dp top and end padding lies inside the
            // touch area. This makes the target larger than the 16dp icon.
            val closeButtonModifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .clickable(onClick = {
                        activity.sendBiAction(
                            activity.articleUrl,
                            activity.articleId,
                            Utils.BI_ACTION_POPUP_CLOSE,
                            activity.buttonTitle,
                            false,
                            false,
                        )
                        activity.goBack("close")
                    })
                    .padding(top = reminderCornerRadius.dp, end = reminderCornerRadius.dp)

            Box(
                modifier = closeButtonModifier,
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(AppThemeResources(context) {}.popupCloseIcon),
                    contentDescription = "",
                    modifier = Modifier.height(16.dp).width(16.dp),
                )
            }

            // The 40dp top padding keeps the column below the close button, which ends at 12dp
            // padding plus a 16dp icon, that is 28dp from the top.
            val centerTextModifier =
                Modifier
                    .wrapContentHeight()
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
                    .padding(top = 40.dp)
            Column(
                modifier = centerTextModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.onboarding_reminder_astro),
                    contentDescription = "",
                    modifier =
                        Modifier.height(99.dp).width(
                            188.dp,
                        ),
                )

                // A null title drops the Text entirely, so the subtitle moves up rather than
                // leaving a gap. The 65dp side padding narrows the wrap width, and lines past the
                // third are not shown.
                activity.title?.let {
                    Text(
                        text = it,
                        modifier =
                            Modifier
                                .padding(
                                    start = 65.dp,
                                    end = 65.dp,
                                ),
                        color = AppThemeColors(context) {}.teaserTitleColor,
                        fontSize = 30.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                        maxLines = 3,
                    )
                }
                // Same rule as the title. The extra 4dp top padding is its only spacing from the
                // title above.
                activity.subTitle?.let {
                    Text(
                        text = it,
                        modifier =
                            Modifier
                                .padding(
                                    start = 65.dp,
                                    top = 4.dp,
                                    end = 65.dp,
                                ),
                        color = AppThemeColors(context) {}.teaserTitleColor,
                        fontSize = 18.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                    )
                }

                // A null buttonTitle hides the purchase button. The same value is also sent with
                // the close event, where it may be null.
                activity.buttonTitle?.let { titleRes ->
                    val button =
                        Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(top = 24.dp)
                            .clip(RoundedCornerShape(26.dp))
                            .background(
                                color = colorResource(R.color.purchase_page_button_bg),
                            )
                            .clickable { activity.purchase() }
                    Box(
                        modifier = button,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // This padding sets the pill's size around the text: 20dp on each side and
                        // 10dp above and below.
                        val modifier =
                            Modifier
                                .padding(horizontal = 20.dp, vertical = 10.dp)
                        // maxLines = 1 keeps the pill one line high. TextDirection.Rtl lays the
                        // text out right-to-left whatever script the title uses.
                        Text(
                            text = titleRes,
                            modifier = modifier,
                            color = colorResource(id = R.color.off_black),
                            fontSize = 18.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = mainFontFamily,
                            maxLines = 1,
                            style =
                                TextStyle(
                                    textDirection = TextDirection.Rtl,
                                ),
                        )
                    }
                }
            }
        }
    }
}
