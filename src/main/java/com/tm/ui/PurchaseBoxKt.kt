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
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

@Composable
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
                            onPurchaseClick(elementVal, context, articleUrl, articleId, biData)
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
                        onOfferClick(elementVal, context, articleUrl, articleId, biData)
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
                    onClick = { offset -> onLoginClick(context, loginText, offset, articleId) }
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
                    modifier = Modifier.clickable { onSpecialTermsClick(context, articleId) })
            }
            Box(modifier = Modifier
                .align(Alignment.TopEnd)
                .wrapContentSize()
                .clickable { onCloseClick(context) }
                .padding(top = 14.dp, end = 14.dp)) {
                Image(painter = painterResource(AppThemeResources(context) {}.closeIcon), contentDescription = "", modifier = Modifier
                        .height(16.dp)
                        .width(16.dp))
            }
        }
    }
}
