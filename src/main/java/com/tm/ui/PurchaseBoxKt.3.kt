package com.tm.ui

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.HashMap
import org.json.JSONArray
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

@Composable
public fun PurchaseBoxTopFeatures(context: Context, purchaseValues: HashMap<String,String>) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // AppThemeResources and AppThemeColors are rebuilt on every use with an empty builder
        // block, so each lookup uses the theme's defaults.
        Image(
            painter = painterResource(AppThemeResources(context) { }.logo),
            contentDescription = "",
            modifier = Modifier
                .height(20.dp)
                .width(97.dp)
        )

        // The title and subtitle are each drawn only when their key is present. An empty string
        // still produces a padded Text.
        purchaseValues["title"]?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 23.dp),
                color = AppThemeColors(context) { }.purchaseBoxFeaturesTextColor,
                fontSize = 28.dp.dpToSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = openSansHebrewFamily,
                overflow = TextOverflow.Clip,
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = TextStyle(
                    textDirection = TextDirection.Rtl,
                )
            )
        }
        purchaseValues["sub-title"]?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 10.dp),
                color = AppThemeColors(context) { }.purchaseBoxFeaturesTextColor,
                fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = openSansHebrewFamily,
                overflow = TextOverflow.Clip,
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = TextStyle(
                    textDirection = TextDirection.Rtl,
                )
            )
        }

        var arrFeatures : JSONArray? = null
        try {
            // JSONArray(null) or a non-array string throws, and the exception is swallowed so the
            // header still renders.
            arrFeatures = JSONArray(purchaseValues["features"])
        } catch (ex : Exception) {
            // missing or malformed features: no feature rows are shown
        }
        arrFeatures?.let {
            // An empty array renders no feature rows.
            for (i in 0 until arrFeatures.length()) {
                // getJSONObject and getString throw for a non-object element or a missing "text",
                // and nothing catches that here, so each element must be an object with a "text"
                // string.
                val featureObj = arrFeatures.getJSONObject(i)
                val txtFeature = featureObj.getString("text")
                // "bold" makes the row bold only when it is a real JSON boolean true. A string
                // such as "true", a number, or a missing key gives normal weight.
                val weight = if (featureObj.has("bold") && featureObj["bold"] is Boolean && featureObj.getBoolean(
                        "bold")) FontWeight.Bold else FontWeight.Normal
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = 10.dp, end = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // The icon and text sit in separate columns so text that wraps over up to
                    // three lines stays aligned after the icon instead of flowing under it.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        Image(
                            painter = painterResource(AppThemeResources(context) { }.featureCheckIcon ),
                            contentDescription = "",
                            modifier = Modifier
                                .height(17.dp)
                                .width(16.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        Text(
                            text = txtFeature,
                            modifier = Modifier
                                .padding(start = 3.dp),
                            color = AppThemeColors(context) { }.purchaseBoxFeaturesTextColor,
                            fontSize = 14.dp.dpToSp(),
                            fontWeight = weight,
                            fontFamily = openSansHebrewFamily,
                            overflow = TextOverflow.Clip,
                            maxLines = 3,
                            style = TextStyle(
                                textDirection = TextDirection.Rtl,
                            )
                        )

                    }
                }
            }
        }
    }
}

@Composable
public fun PurchaseBoxCourseInformation(context : Context, purchaseValues: HashMap<String,String>
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 15.dp, bottom = 10.dp, start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The date is a fixed literal, not taken from purchaseValues.
                Text(
                    text = "22.05.2023",
                    modifier = Modifier
                        .padding(top = 3.dp, end = 2.dp),
                    color = AppThemeColors(context).purchaseBoxFeaturesTextColor,
                    fontSize = 13.dp.toSp(),
                    fontWeight = FontWeight.Light,
                    fontFamily = openSansHebrewFamily,
                    overflow = TextOverflow.Clip,
                    style = TextStyle(
                        textDirection = TextDirection.Rtl,
                    )
                )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With alpha 0 the lock icon is invisible but keeps its 13×13 dp space, so the
                // date stays in the same position.
                Image(
                    painter = painterResource(AppThemeResources(context).lockedIcon ),
                    contentDescription = "",
                    modifier = Modifier
                        .height(13.dp)
                        .width(13.dp),
                    alpha = 0f
                )
            }
        }
    }
}
/**
 * The annotation restricts callers to API 28 (P) and above.
 */
@RequiresApi(Build.VERSION_CODES.P)
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompletePaymentButton(modifier : Modifier, context : Context, paymentInfoValues : HashMap<String,String>, sdkColors : SDKColors, appButtonIds: HashMap<String, String>) {
    // Both states are seeded from PaymentModel only on first composition and then restored from
    // saved state, so later changes to PaymentModel are not seen here unless something writes
    // these states.
    val openDialog = rememberSaveable { mutableStateOf(PaymentModel.isPaymentProcessing)}
    val isLoading = rememberSaveable { mutableStateOf(PaymentModel.isLoadingPayments)}
    var isEnabled = false
    // Only the ids "4", "8" and "5" can enable the button; a missing or other id leaves it
    // disabled. "4" needs a coupon, "8" needs terms agreement, and "5" needs both terms agreement
    // and isDifferentCcd.
    when (appButtonIds["completeMembership"]) {
        "4" -> { isEnabled = PaymentModel.hasCoupon }
        "8" -> { isEnabled = PaymentModel.isAgreeToTerms }
        "5" -> { isEnabled = PaymentModel.isAgreeToTerms && PaymentModel.isDifferentCcd }
    }
    val color = sdkColors.mainAreaBlue
    Row(modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(top = 0.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is 60 dp tall, with 8 dp padding above and below, leaving 44 dp for the
        // content.
        Button(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 8.dp),
            enabled =  isEnabled,
            onClick = {
                openDialog.value = true
                PaymentModel.isPaymentProcessing = true
            },
            shape = RoundedCornerShape(size = 4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = sdkColors.mainAreaBlue,
                contentColor = StaticColors.White,
                disabledBackgroundColor = StaticColors.Grey,
                disabledContentColor = StaticColors.White
            )
        ) {
            // While loading, the spinner replaces the label and the dialog state is cleared, so
            // ProcessPayment below leaves composition. Setting isEnabled here has no effect on the
            // button, which already received its value.
            if (isLoading.value) {
                isEnabled = false
                openDialog.value = false
                CircularProgressIndicator(
                    modifier = Modifier.width(40.dp),
                    color = StaticColors.White,
                    strokeWidth = 2.dp
                )
            } else {
                // A missing "button" entry is interpolated as the text "null", not an empty label.
                Text(
                    text =  "${paymentInfoValues["button"]}", modifier = Modifier.padding(top = 0.dp, start = 10.dp, end = 10.dp, bottom = 0.dp), color = StaticColors.White,
                    fontSize = 22.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                    overflow = TextOverflow.Clip,
                    style = TextStyle(
                        textDirection = TextDirection.Rtl,
                    )
                )
            }
        }
            // ProcessPayment stays in composition as long as openDialog is true, which the click
            // sets together with PaymentModel.isPaymentProcessing.
            if (openDialog.value) {
                ProcessPayment(context = context, isConfirmFinalPriceProcess = false)

            }
    }
}
