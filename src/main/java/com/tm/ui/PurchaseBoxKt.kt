package com.tm.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.tm.controller.MainController
import com.tm.objects.BiData
import com.evmevex.R
import unnamed.openSansHebrewFamily
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.style.TextOverflow
import java.util.HashMap
import org.json.JSONArray
import androidx.compose.foundation.layout.fillMaxSize
import com.tm.util.Utils
import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.tm.activities.GlobalActivity
import com.tm.analytics.AnalyticsHub
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.getOpenSansHebrewFamily

@Composable
@JvmName("PurchaseBoxTopOrNull")
fun PurchaseBoxTop(context: Context, purchaseValues: HashMap<String, String>?) {
    Box(modifier = Modifier
        .heightIn(min = 0.dp)
        .wrapContentHeight()
        .fillMaxWidth()) {
        val type = if (purchaseValues!!.containsKey("type")) purchaseValues["type"]!! else "default"
        val headerTypeConfig = type == "default" || type == "header"
        Image(painter = if (headerTypeConfig) painterResource(R.drawable.purchase_special_header_bg) else
            painterResource(R.drawable.purchase_features_header_bg), contentDescription = "", modifier = Modifier.fillMaxWidth(), alignment = Alignment.TopCenter, contentScale = ContentScale.FillWidth)
        Image(painter = painterResource(AppThemeResources(context) {}.logo2Header), contentDescription = "", modifier =  Modifier
            .wrapContentSize()
            .align(Alignment.TopCenter))
        if (headerTypeConfig) {
            Image(painter = painterResource(R.drawable.purchase_article_best_offer_icon), contentDescription = "", modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 10.dp)
                    .align(Alignment.TopEnd)
                    .offset(y = 15.dp))
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 30.dp, end = 30.dp, top = 50.dp),
               horizontalAlignment = Alignment.CenterHorizontally,
               verticalArrangement = Arrangement.Top){
            Text(text = purchaseValues["title"]!!,
                 color = if (headerTypeConfig) AppThemeColors(context) {}.purchaseBoxOfferColor else Color.White,
                 fontFamily = openSansHebrewFamily,
                 fontWeight = FontWeight.Bold,
                 fontSize = dpToSp(16.dp),
                 textAlign = TextAlign.Center)
            Text(text = purchaseValues["sub-title"]!!,
                 color = if (headerTypeConfig) AppThemeColors(context) {}.purchaseBoxOfferColor else Color.White,
                 fontFamily = openSansHebrewFamily,
                 fontWeight = FontWeight.Medium,
                 fontSize = dpToSp(15.dp),
                 textAlign = TextAlign.Center,
                 modifier = Modifier.padding(top = 15.dp))
        }
    }
}

@Composable
fun PurchaseBox(context: Context, purchaseValues: HashMap<String, String>?, articleId: String?, articleUrl: String?, biData: BiData?) {
    val elementVal : HashMap<String, String> = if (purchaseValues != null) purchaseValues else hashMapOf()
    if (!elementVal.containsKey("title")) elementVal["title"] = context.getString(R.string.new_purchase_page_default_title)
    if (!elementVal.containsKey("sub-title")) elementVal["sub-title"] = context.getString(R.string.new_purchase_page_default_sub_title)
    if (!elementVal.containsKey("product1")) elementVal["product1"] = context.getString(R.string.new_purchase_page_default_product1)
    if (!elementVal.containsKey("product2")) elementVal["product2"] = context.getString(R.string.new_purchase_page_default_product2)
    if (!elementVal.containsKey("button1Title")) elementVal["button1Title"] = context.getString(R.string.new_purchase_page_default_button_title1)
    if (!elementVal.containsKey("button2Title")) elementVal["button2Title"] = context.getString(R.string.new_purchase_page_default_button_title2)
    if (!elementVal.containsKey("offer1Text")) elementVal["offer1Text"] = context.getString(R.string.new_purchase_page_default_offer_text1)
    if (!elementVal.containsKey("offer2Text")) {
        elementVal["offer2Text"] = context.getString(R.string.new_purchase_page_default_offer_text2)
        if (!elementVal.containsKey("smallPrints")) elementVal["smallPrints"] = context.getString(R.string.purchase_1217_terms_text)
    }
    val promotionsText : String? = if (elementVal["promotionsText"] != null && elementVal["promotionsText"]!!.trim() != "") elementVal["promotionsText"]!! else null
    val promotionsTextBold : String? = if (elementVal["promotionsTextBold"] != null && elementVal["promotionsTextBold"]!!.trim() != "") elementVal["promotionsTextBold"]!! else null
    var priceYear = ""
    var priceMonth = ""
    val productsDetails = MainController.getInstance().productsDetails
    if (productsDetails != null) {
        val product1Data = productsDetails[elementVal["product1"]]
        val product2Data = productsDetails[elementVal["product2"]]
        val firstOfferDetails = product1Data?.subscriptionOfferDetails?.get(0)
        val secondOfferDetails = product2Data?.subscriptionOfferDetails?.get(0)
        val productPrice1 = firstOfferDetails?.pricingPhases?.pricingPhaseList?.get(0)
        val productPrice2 = secondOfferDetails?.pricingPhases?.pricingPhaseList?.get(0)
        val hasFreeTrail1 = (firstOfferDetails?.pricingPhases?.pricingPhaseList?.size ?: 0) > 1
        val hasFreeTrail2 = (secondOfferDetails?.pricingPhases?.pricingPhaseList?.size ?: 0) > 1
        priceMonth = product2Data?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice.toString()
        priceYear = product1Data?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice.toString()
        // "$$" in a button title is replaced with the introductory price
        var button1Title = if (hasFreeTrail1) productPrice1?.formattedPrice?.let { elementVal["button1Title"]?.replace("\$\$", it) } else
                            elementVal["button1TitleDefault"] ?: context.getString(R.string.new_purchase_page_default_button_title1)
        if (button1Title != null) elementVal["button1Title"] = button1Title else elementVal.remove("button1Title")
        if (elementVal["button1Title"]?.contains("\$\$") == true) elementVal["button1Title"] = elementVal["button1TitleDefault"] ?: context.getString(
            R.string.new_purchase_page_default_button_title1)
        var button2Title = if (hasFreeTrail2) productPrice2?.formattedPrice?.let { elementVal["button2Title"]?.replace("\$\$", it) } else
                            elementVal["button2TitleDefault"] ?: context.getString(R.string.new_purchase_page_default_button_title2)
        if (button2Title != null) elementVal["button2Title"] = button2Title else elementVal.remove("button2Title")
        if (elementVal["button2Title"]?.contains("\$\$") == true) elementVal["button2Title"] = elementVal["button2TitleDefault"] ?: context.getString(
            R.string.new_purchase_page_default_button_title2)
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = AppThemeColors(context) {}.purchaseBoxBgColor)) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally) {
                PurchaseBoxTop(context, elementVal)
                val headerTypeConfig = elementVal["type"]?.trim().isNullOrEmpty() || elementVal["type"] == "default"
                val featuresTypeConfig = elementVal["type"] == "features"
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp, top = if (headerTypeConfig) 30.dp else 5.dp),
                    contentAlignment = Alignment.TopCenter) {
                    val firstInteractionSource = remember { MutableInteractionSource() }
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(width = 1.dp, color = AppThemeColors(context) {}.purchaseBoxOfferBorderColor, shape = RoundedCornerShape(12.dp))
                        .background(color = AppThemeColors(context) {}.purchaseBoxOfferBgColor)
                        .clickable(indication = null,
                            interactionSource = firstInteractionSource) {
                            PurchaseBoxFirstProductClick(Ref.ObjectRef<HashMap<String, String>>().also { it.element = elementVal }, context, articleUrl, articleId, biData)()
                        }) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top) {
                            if (promotionsText != null || promotionsTextBold != null) {
                                Text(text = buildAnnotatedString {
                                    if (promotionsTextBold != null) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("$promotionsTextBold ") }
                                    if (promotionsText != null) append(promotionsText)
                                }, color = AppThemeColors(context) {}.purchaseBoxOfferColor,
                                    fontSize = dpToSp(14.dp),
                                    fontFamily = openSansHebrewFamily,
                                    maxLines = 1,
                                    style = TextStyle(textDirection = TextDirection.Rtl),
                                    modifier = Modifier.padding(top = 20.dp, end = 0.dp))
                            }
                            Text(text = buildAnnotatedString {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(context.getString(R.string.new_article_lock_year_text)) }
                                append(" $priceYear")
                            }, color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                                fontSize = dpToSp(18.dp),
                                fontFamily = openSansHebrewFamily,
                                maxLines = 1,
                                modifier = Modifier.padding(top = if (promotionsText == null && promotionsTextBold == null) 30.dp else 12.dp))
                            Box(modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(top = 10.dp, bottom = if (featuresTypeConfig) 20.dp else 13.dp)
                                .clip(RoundedCornerShape(26.dp))
                                .background(colorResource(R.color.purchase_page_button_bg))) {
                                if (elementVal["button1Title"] != null) Text(text = elementVal["button1Title"]!!,
                                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                    color = colorResource(R.color.off_black),
                                    fontSize = dpToSp(18.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = openSansHebrewFamily,
                                    maxLines = 1,
                                    style = TextStyle(textDirection = TextDirection.Rtl))
                            }
                            if (!featuresTypeConfig && elementVal["offer1Text"] != null) {
                                Text(text = elementVal["offer1Text"]!!,
                                    modifier = Modifier.padding(bottom = 16.dp),
                                    color = AppThemeColors(context) {}.purchaseBoxOfferColor,
                                    fontSize = dpToSp(16.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = openSansHebrewFamily,
                                    maxLines = 1,
                                    style = TextStyle(textDirection = TextDirection.Rtl))
                            }
                        }
                    }
                    if (promotionsText == null && promotionsTextBold == null) {
                        Box(modifier = Modifier
                            .width(112.dp)
                            .height(50.dp),
                            contentAlignment = Alignment.Center) {
                            Image(painter = if (headerTypeConfig) painterResource(AppThemeResources(context) {}.purchaseBestOfferBg)
                                            else painterResource(R.drawable.purchase_special_best_offer_bg),
                                contentDescription = null,
                                modifier = Modifier.matchParentSize())
                            Text(text = stringResource(R.string.best_offer),
                                color = if (headerTypeConfig) AppThemeColors(context) {}.purchaseBoxOfferColor else Color.White,
                                fontSize = dpToSp(14.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansHebrewFamily,
                                maxLines = 1)
                        }
                    }
                }
                val secondInteractionSource = remember { MutableInteractionSource() }
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, top = if (featuresTypeConfig) 15.dp else 25.dp, end = 20.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(width = 1.dp, color = AppThemeColors(context) {}.purchaseBoxOfferBorderColor, shape = RoundedCornerShape(12.dp))
                    .background(color = AppThemeColors(context) {}.purchaseBoxOfferBgColor)
                    .clickable(indication = null,
                        interactionSource = secondInteractionSource) {
                        PurchaseBoxSecondProductClick(Ref.ObjectRef<HashMap<String, String>>().also { it.element = elementVal }, context, articleUrl, articleId, biData)()
                    }) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(context.getString(R.string.new_article_lock_month_text)) }
                            append(" $priceMonth")
                        }, color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                            fontSize = dpToSp(18.dp),
                            fontFamily = openSansHebrewFamily,
                            maxLines = 1,
                            modifier = Modifier.padding(top = if (featuresTypeConfig) 20.dp else 30.dp, end = 0.dp))
                        Box(modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(top = 10.dp, bottom = if (featuresTypeConfig) 20.dp else 13.dp)
                            .clip(RoundedCornerShape(26.dp))
                            .background(colorResource(R.color.purchase_page_button_bg))) {
                            if (elementVal["button2Title"] != null) Text(text = elementVal["button2Title"]!!,
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                color = colorResource(R.color.off_black),
                                fontSize = dpToSp(18.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansHebrewFamily,
                                maxLines = 1,
                                style = TextStyle(textDirection = TextDirection.Rtl))
                        }
                        if (!featuresTypeConfig && elementVal["offer2Text"] != null) {
                            Text(text = elementVal["offer2Text"]!!,
                                modifier = Modifier.padding(bottom = 16.dp),
                                color = AppThemeColors(context) {}.purchaseBoxOfferColor,
                                fontSize = dpToSp(16.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansHebrewFamily,
                                maxLines = 1,
                                style = TextStyle(textDirection = TextDirection.Rtl))
                        }
                    }
                }
                val loginText = buildAnnotatedString {
                    append(context.getString(R.string.new_purchase_page_login_text) + " ")
                    pushStringAnnotation(tag = "login", annotation = "login")
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) { append(context.getString(R.string.new_purchase_page_login_link_text)) }
                    pop()
                }
                ClickableText(
                    text = loginText,
                    modifier = Modifier.padding(top = 20.dp, bottom = 0.dp),
                    style = TextStyle(color = AppThemeColors(context) {}.purchaseBoxLoginColor,
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansHebrewFamily),
                    maxLines = 1,
                    onClick = { offset -> PurchaseBoxLoginLinkClick(loginText, articleId, context)(offset) }
                )
                if (elementVal["smallPrints"] != null) Text(text = elementVal["smallPrints"]!!,
                    modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 0.dp),
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(12.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                    style = TextStyle(textDirection = TextDirection.Rtl))
                Text(text = stringResource(R.string.purchase_special_terms),
                    color = AppThemeColors(context) {}.purchaseBoxLoginColor,
                    fontSize = dpToSp(12.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickable { PurchaseBoxTermsLinkClick(articleId, context)() })
            }
            Box(modifier = Modifier
                .align(Alignment.TopEnd)
                .wrapContentSize()
                .clickable { PurchaseBoxCloseAction(context)() }
                .padding(top = 14.dp, end = 14.dp)) {
                Image(painter = painterResource(AppThemeResources(context) {}.closeIcon), contentDescription = "", modifier = Modifier
                        .height(16.dp)
                        .width(16.dp))
            }
        }
    }
}

// Picks the top section of the purchase box by its "type" value.
@Composable
fun PurchaseBoxTop(context: Context, purchaseValues: HashMap<String, String>) {
    // A missing "type" key, or any value other than "reviews" or "features", falls through to the
    // default layout, so unknown types never leave the box top empty.
    when (purchaseValues["type"]) {
        "reviews" -> PurchaseBoxTopReviews(context, purchaseValues)
        "features" -> PurchaseBoxTopFeatures(context, purchaseValues)
        else -> PurchaseBoxTopDefault(context, purchaseValues)
    }
}

// Logo followed by the optional title and sub-title.
@Composable
fun PurchaseBoxTopDefault(context: Context, purchaseValues: HashMap<String, String>) {
    // Size is fixed at 167 by 22 dp whatever the logo's own aspect ratio; the empty description
    // keeps it out of accessibility reading.
    Image(
        painter = painterResource(AppThemeResources(context) {}.logo),
        contentDescription = "",
        modifier = Modifier
            .padding(top = 16.dp)
            .height(22.dp)
            .width(167.dp)
    )
    // An absent "title" key skips the Text entirely, so the sub-title then sits 10 dp under the
    // logo instead of below a title.
    purchaseValues["title"]?.let { title ->
        Text(
            text = title,
            modifier = Modifier.padding(top = 65.dp),
            color = AppThemeColors(context) {}.purchaseBoxTitleColor,
            fontSize = dpToSp(32.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = openSansHebrewFamily,
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = TextStyle(textDirection = TextDirection.Rtl)
        )
    }
    // Text is laid out right-to-left and capped at three lines, so longer sub-titles are cut off
    // rather than growing the box.
    purchaseValues["sub-title"]?.let { subTitle ->
        Text(
            text = subTitle,
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
            color = AppThemeColors(context) {}.purchaseBoxTitleColor,
            fontSize = dpToSp(18.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = openSansHebrewFamily,
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = TextStyle(textDirection = TextDirection.Rtl)
        )
    }
}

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
                    color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor,
                    fontSize = dpToSp(13.dp),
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
                    painter = painterResource(AppThemeResources(context) {}.lockedIcon ),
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
                    fontSize = dpToSp(22.dp),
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

// Top banner of the purchase box: background image, logo and the reviews gallery.
// The banner height follows the screen width at a fixed aspect ratio.
@Composable
fun PurchaseBoxTopReviews(context: Context, purchaseValues: HashMap<String, String>) {
    // Height is screen width divided by 1.56, so the banner keeps a 1.56:1 width-to-height ratio;
    // e.g. a 1080 px wide screen gives round(692.3) = 692 px, then converted to dp because the
    // modifier takes dp.
    val bannerHeight = Utils.convertPixelsToDp(Math.round(Utils.getScreenWidth(context) / 1.56f).toFloat(), context)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight.dp)
    ) {
        // Drawn first so it sits beneath the column; Crop fills the whole box and trims overflow
        // instead of letterboxing when the image ratio differs from 1.56.
        Image(
            painter = painterResource(AppThemeResources(context) {}.reviewsTopBg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Wraps its content and is pinned to the top centre, so logo and gallery stack downward
        // from 16 dp below the banner's top edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize()
                .padding(top = 16.dp)
        ) {
            // Empty description marks the logo as decorative for accessibility services.
            Image(
                painter = painterResource(AppThemeResources(context) {}.logo),
                contentDescription = "",
                modifier = Modifier
                    .height(20.dp)
                    .width(97.dp)
            )
            ReviewsGallery(context = context, purchaseValues = purchaseValues)
        }
    }
}

// Reviews carousel: pages through the review entries with an automatic slide
// and arrow buttons.
@Composable
fun ReviewsGallery(context: Context, purchaseValues: HashMap<String, String>) {
    val scope = rememberCoroutineScope()
    // The pager starts in the middle of 6000 pages so both arrows and swipes can run about 3000
    // steps in either direction before reaching an end, which makes the loop look endless.
    val pagerState = rememberPagerState(
        initialPage = 3000,
        initialPageOffsetFraction = 0f
    ) {
        3000 * 2
    }
    val actionMoveOnInProgress = remember { mutableStateOf(false) }
    // Missing or malformed "reviews" JSON leaves this null, and then the whole gallery is skipped
    // rather than failing.
    var reviewsAsJsonArray: JSONArray? = null
    try {
        reviewsAsJsonArray = JSONArray(purchaseValues["reviews"])
    } catch (e: Exception) {
    }
    // An empty array is skipped as well. This also keeps floorMod from ever getting a zero length,
    // because zero would leave the page number unchanged as the index.
    if (reviewsAsJsonArray != null && reviewsAsJsonArray.length() > 0) {
        val textLineHeight = 22
        val imageHeight = 20
        val imageWidth = 20
        // Both arrow columns take 11% of the screen width and the text column takes 78%, for 100%
        // in total. On a 1080 px screen that is about 119 px per arrow and 842 px for the text,
        // each turned into dp.
        val leftArrowWidth = Utils.convertPixelsToDp(Math.round(Utils.getScreenWidth(context).toFloat() * 0.11f).toFloat(), context)
        val mainTextWidth = Utils.convertPixelsToDp(Math.round(Utils.getScreenWidth(context).toFloat() * 0.78f).toFloat(), context)
        var reviewAdditionalTextContainerMeasuredSize by remember { mutableStateOf(IntSize.Zero) }
        // Keyed on the current page, so the derived flag is rebuilt whenever the page changes. It
        // compares the raw page number, which starts at 3000, with the last review index.
        val currentPage by remember(pagerState.currentPage) {
            derivedStateOf {
                pagerState.currentPage == reviewsAsJsonArray.length() - 1
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(Dp(leftArrowWidth))
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(context) {}.reviewsArrowRight),
                    contentDescription = "",
                    modifier = Modifier
                        .height(imageHeight.dp)
                        .width(imageWidth.dp)
                        .clickable {
                            try {
                                // A tap is dropped, not queued, while the automatic slide is
                                // animating.
                                if (!actionMoveOnInProgress.value) {
                                    scope.launch {
                                        // The right-hand arrow image moves forward one page and
                                        // the left-hand one moves back. This is the reverse of the
                                        // usual left-to-right order and matches the right-to-left
                                        // review text.
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        })
            }
            Column(
                modifier = Modifier.width(Dp(mainTextWidth)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .onSizeChanged {
                            reviewAdditionalTextContainerMeasuredSize = it
                        },
                ) { page ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.reviewsTopStars),
                            contentDescription = "",
                            modifier = Modifier
                                .height(16.dp)
                                .width(101.dp)
                        )
                        // Pages are numbered from the 3000 start, so page 3000 shows review 0 and
                        // moving either way wraps. With 4 reviews, page 2999 gives (-1) floorMod 4
                        // = 3, the last review, and page 3005 gives 5 floorMod 4 = 1.
                        val reviewIndex = (page - 3000).floorMod(reviewsAsJsonArray.length())
                        Text(
                            text = "\"${reviewsAsJsonArray.getJSONObject(reviewIndex).getString("reviewText")}\"",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 30.dp, top = 15.dp, end = 30.dp, bottom = 10.dp),
                            color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor,
                            fontSize = dpToSp(Dp(textLineHeight.toFloat())),
                            fontWeight = FontWeight.Normal,
                            fontFamily = getOpenSansHebrewFamily(),
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                        Text(
                            text = reviewsAsJsonArray.getJSONObject(reviewIndex).getString("reviewAuthor"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 10.dp),
                            color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor,
                            fontSize = dpToSp(Dp(12f)),
                            fontWeight = FontWeight.Normal,
                            fontFamily = getOpenSansHebrewFamily(),
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                    }
                }
                val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
                // The auto-slide effect only exists while the pager is not being dragged. A drag
                // removes it from composition and cancels the loop, and releasing it starts a
                // fresh loop whose first slide comes a full 3000 ms later.
                if (!isDragged.value) {
                    LaunchedEffect(Unit) {
                        // The bound is only a long count; in practice the loop runs until the
                        // effect leaves composition.
                        for (i in 0 until Integer.MAX_VALUE) {
                            delay(3000)
                            // The flag stays set for the whole 1000 ms animation so the arrow taps
                            // ignore input while the automatic slide is moving. If it were left
                            // out, a tap could start a second scroll that competes with this one.
                            actionMoveOnInProgress.value = true
                            val targetPage = pagerState.currentPage + 1
                            pagerState.animateScrollToPage(targetPage, 0f, tween(1000))
                            actionMoveOnInProgress.value = false
                        }
                    }
                }
            }
            Box(
                modifier = Modifier
                    .width(Dp(leftArrowWidth))
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(context) {}.reviewsArrowLeft),
                    contentDescription = "",
                    modifier = Modifier
                        .height(imageHeight.dp)
                        .width(imageWidth.dp)
                        .clickable {
                            try {
                                if (!actionMoveOnInProgress.value) {
                                    scope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        })
            }
        }
    }
}

// Floor modulo; a zero divisor leaves the value unchanged
private fun Int.floorMod(other: Int): Int {
    // A zero divisor returns the value as it is instead of throwing an arithmetic error.
    if (other == 0) return this
    // floorDiv rounds toward negative infinity, so the result has the same sign as the divisor.
    // For example, -1 floorMod 4 = -1 - (-1 * 4) = 3.
    return this - floorDiv(other) * other
}

fun sendBuyButtonClickBiAction(context: Context, url: String?, buttonText: String?, articleId: String?, product: String?, biData: String?, biDataAction: String?) {
    try {
        // With dynamic BI on, only the dynamic action is sent and the AnalyticsHub path is skipped
        // entirely.
        if (Utils.isDynamicBi()) {
            Utils.sendDynamicBiAction(biData, biDataAction, "Promotions", url, articleId, false)
        } else {
            val analytics = AnalyticsHub.getInstance()
            // If no analytics instance exists, the click goes unreported.
            if (analytics != null) {
                val action = Utils.BI_ACTION_PURCHASE_LOGIN_TYPE
                // A cast is only needed when there is no article. In that case the context has to
                // be a GlobalActivity, or else a ClassCastException is thrown and then swallowed
                // by the catch below.
                val location = if (articleId != null) "Article" else (context as GlobalActivity).getPageType()
                val actionFlow = Utils.BI_FEATURE_ARTICLE_PURCHASE_VERTICAL
                analytics.action(null, null, action, null, articleId, null, null, null, buttonText, product, actionFlow, "Marketing", null, null, null, null, null, location, null, url, 243)
            }
        }
    } catch (e: Exception) {
    }
}
