/*
 * Draws a right-to-left purchase page in Compose from a map of string values. PurchaseBox lays out
 * a header chosen by the "type" value, up to two product boxes keyed "product1" and "product2", a
 * login link, optional small print and a close icon. Tapping a product box first sends a BI
 * action, then starts the purchase through PurchaseUtil, and on a PurchaseActivity records which
 * product was tapped. The taps cast the context, so it must be an Activity and, for product taps,
 * also a PurchasesUpdatedListener.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import com.android.billingclient.api.PurchasesUpdatedListener
import com.renvevik.activities.LoginActivity
import com.renvevik.activities.PurchaseActivity
import com.renvevik.objects.BiData
import com.renvevik.util.PurchaseUtil
import com.obradex.R
import java.util.HashMap
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.getMainFontFamily

/**
 * Picks the header from the "type" value. A missing key, or any value other than "features" or
 * "reviews", falls through to the default header.
 */
@Composable
fun PurchaseBoxTop(context: Context, purchaseValues: HashMap<String, String>) {
    when(purchaseValues["type"]) {
        "features" -> {
            PurchaseBoxTopFeatures(context, purchaseValues)
        }
        "reviews" -> {
            PurchaseBoxTopReviews(context, purchaseValues)
        }
        else -> {
            PurchaseBoxTopDefault(context, purchaseValues)
        }
    }
}

/**
 * Draws the themed logo, then a title and a subtitle, each only when its key is present in the
 * values.
 */
@Composable
fun PurchaseBoxTopDefault(context: Context, purchaseValues: HashMap<String, String>) {
    // The painter comes from the logo of AppThemeResources. The image is 167 by 22 dp, with 16 dp
    // of top padding.
    Image(
        painter = painterResource(
            AppThemeResources(
                context, {
                    Image(
                        painter = painterResource(id = R.drawable.pym_logo_green),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp, 16.dp, 0.dp, 0.dp)
                            .height(22.dp)
                            .width(167.dp),
                    )
                }).logo
        ),
        contentDescription = "",
        modifier = Modifier
            .padding(0.dp, 16.dp, 0.dp, 0.dp)
            .height(22.dp)
            .width(167.dp),
    )
    // Without a "title" key the Text is skipped entirely. When present, the title wraps to at most
    // 3 lines, centered.
    val title = purchaseValues["title"]
    if (title != null) {
        Text(
            text = title,
            modifier = Modifier.padding(0.dp, 65.dp, 0.dp, 0.dp),
            color = (AppThemeColors(
                context, {
                    Text(
                        text = "",
                        color = Color(0xFF000000)
                    )
                }).purchaseBoxTitleColor),
            fontSize = dpToSp(32.dp),
            fontFamily = getMainFontFamily(),
            fontWeight = FontWeight.Normal,
            style = TextStyle(textDirection = TextDirection.Rtl),
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }
    // The key is spelled "sub-title" with a hyphen. The subtitle shares the title's
    // purchaseBoxTitleColor but is drawn smaller (18 dp converted to sp).
    val subTitle = purchaseValues["sub-title"]
    if (subTitle != null) {
        Text(
            text = subTitle,
            modifier = Modifier.padding(20.dp, 10.dp, 20.dp, 0.dp),
            color = (AppThemeColors(
                context, {
                    Text(
                        text = "",
                        color = Color(0xFFBCBCBC)
                    )
                }).purchaseBoxTitleColor),
            fontSize = dpToSp(18.dp),
            fontFamily = getMainFontFamily(),
            fontWeight = FontWeight.Normal,
            style = TextStyle(textDirection = TextDirection.Rtl),
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }
}

/**
 * The purchase page: its header, one box for each of the two products (a tap buys that product)
 * and the login, small print and close links. Texts come from the page values.
 */
@Composable
fun PurchaseBox(context: Context, purchaseValues: HashMap<String, String>?, articleId: String?, articleUrl: String?, biData: BiData?) {
    // A null map becomes an empty one. The page then shows only the default logo, the login link
    // and the close icon, because both product boxes return early.
    val values: HashMap<String, String> = purchaseValues ?: hashMapOf()
    // Forces right-to-left layout for everything inside, so start/end paddings and the TopEnd
    // alignment below are mirrored.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(AppThemeColors(context) {}.purchaseBoxBgColor)) {
            // The column scrolls vertically, so long titles or small print cannot push the login
            // link off screen.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally) {
                PurchaseBoxTop(context, values)
                // Both products share the page-level bidataJson. Product 1 gets bidataAction1Json
                // and product 2 gets bidataAction2Json; a null biData passes nulls to both.
                PurchaseBoxProduct(context, values, "1", articleId, articleUrl, biData?.bidataJson, biData?.bidataAction1Json)
                PurchaseBoxProduct(context, values, "2", articleId, articleUrl, biData?.bidataJson, biData?.bidataAction2Json)
                Text(text = context.getString(R.string.close_article_login_text_1),
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .clickable {
                            // Opens LoginActivity with a fade. The following line casts the
                            // context to Activity, so the page must be hosted directly by an
                            // Activity.
                            context.startActivity(Intent(context, LoginActivity::class.java))
                            (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        },
                    color = AppThemeColors(context) {}.purchaseBoxLoginColor,
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = getMainFontFamily(),
                    textDecoration = TextDecoration.Underline)
                // Small print is drawn only when the "smallPrints" key exists. It sits last in the
                // scrolling column with 20 dp bottom padding.
                values["smallPrints"]?.let { Text(text = it,
                    modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(12.dp),
                    fontFamily = getMainFontFamily(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(textDirection = TextDirection.Rtl)) }
            }
            // Aligned TopEnd of the outer Box, which under the right-to-left layout is the
            // top-left corner. Tapping it finishes the activity.
            Image(painter = painterResource(AppThemeResources(context) {}.closeIcon), contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .clickable {
                        (context as Activity).finish()
                        // The cast on the previous line smart-casts the context, so
                        // overridePendingTransition can be called on it directly.
                        context.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
                    }
                    .padding(top = 14.dp, end = 14.dp)
                    .height(16.dp)
                    .width(16.dp))
        }
    }
}

/**
 * The box of product [n] ("1" or "2"): its offer text and buy button. Nothing is drawn when the
 * values name no such product.
 */
@Composable
private fun PurchaseBoxProduct(context: Context, values: HashMap<String, String>, n: String, articleId: String?, articleUrl: String?, biData: String?, biDataAction: String?) {
    // Without a "product1" or "product2" key (for n = "1" or "2") the function returns before
    // drawing anything.
    val product = values["product$n"] ?: return
    // The button label is read from e.g. "button2Title", falling back to the buy_button string
    // resource.
    val buttonTitle = values["button${n}Title"] ?: context.getString(R.string.buy_button)
    // The whole rounded card is the tap target. Clip, border and background all use the same 12 dp
    // corner shape so the card edges match.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
        .clip(RoundedCornerShape(12.dp))
        .border(1.dp, AppThemeColors(context) {}.purchaseBoxOfferBorderColor, RoundedCornerShape(12.dp))
        .background(AppThemeColors(context) {}.purchaseBoxOfferBgColor)
        .clickable {
            // The BI event is sent before the purchase starts, using the label actually shown,
            // including the fallback label.
            sendBuyButtonClickBiAction(context, articleUrl, buttonTitle, articleId, product, biData, biDataAction)
            // Requires the context to implement PurchasesUpdatedListener, otherwise the cast fails
            // on tap. The third argument is passed as null.
            PurchaseUtil.purchaseProduct(product, context as PurchasesUpdatedListener, null)
            // Records the tapped product as n followed by "a", e.g. "1a" for the first box. This
            // happens only when the host is a PurchaseActivity.
            if (context is PurchaseActivity) context.actionOfPurchase = n + "a"
        },
        contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The offer line is optional per product and is read from "offer1Text" or
            // "offer2Text".
            values["offer${n}Text"]?.let {
                Text(text = it, modifier = Modifier.padding(top = 16.dp),
                    color = AppThemeColors(context) {}.purchaseBoxOfferColor,
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = getMainFontFamily(),
                    style = TextStyle(textDirection = TextDirection.Rtl))
            }
            // A pill-shaped label with 26 dp corners. It has no click handler of its own, so taps
            // on it reach the card's handler.
            Box(modifier = Modifier
                .padding(vertical = 13.dp)
                .clip(RoundedCornerShape(26.dp))
                .background(colorResource(R.color.purchase_page_button_bg))) {
                // Kept to one line, so a long label is cut off rather than wrapping.
                Text(text = buttonTitle,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = colorResource(R.color.off_black),
                    fontSize = dpToSp(18.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = getMainFontFamily(),
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Rtl))
            }
        }
    }
}
