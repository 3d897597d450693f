/*
 * Renders a centered purchase panel in Compose from a string map: a themed logo, then an optional
 * title and sub-title, then one row for each entry of a JSON array stored under "features". A
 * missing title or sub-title key skips only that text. If the "features" value cannot be parsed,
 * no rows are drawn. Each row pairs the theme's check icon with the entry's text. All text shares
 * the theme's feature color, the main font family and right-to-left direction.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import java.util.HashMap
import org.json.JSONArray
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

// Purchase box header (logo, title, sub-title) followed by the feature list from the "features" JSON.
@Composable
fun PurchaseBoxTopFeatures(context: Context, purchaseValues: HashMap<String, String>) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The theme object is built with an empty configuration block, and its logo is a drawable
        // resource id for painterResource.
        val prosePanelImgRes = AppThemeResources(context) {}.logo

        Image(painter = painterResource(id = prosePanelImgRes), contentDescription = "", modifier = Modifier.height(17.dp).width(60.dp))

        val purchaseBoxTitle = purchaseValues["title"]
        if (purchaseBoxTitle != null) {
            Text(text = purchaseBoxTitle, modifier = Modifier.padding(top = 23.dp), style = TextStyle(textDirection = TextDirection.Rtl), color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor, textAlign = TextAlign.Center, fontFamily = mainFontFamily, fontWeight = FontWeight.Normal, fontSize = 28.dp.dpToSp(), maxLines = 3)
        }

        val purchaseBoxSubTitle = purchaseValues["sub-title"]
        if (purchaseBoxSubTitle != null) {
            Text(text = purchaseBoxSubTitle, modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 5.dp, bottom = 10.dp), style = TextStyle(textDirection = TextDirection.Rtl), color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor, textAlign = TextAlign.Center, fontFamily = mainFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.dp.dpToSp(), maxLines = 3)
        }

        // Nullable so that a parse failure leaves it null, which the let below treats as an empty
        // list.
        var featuresArrayItems: JSONArray? = null
        // Any exception from parsing the "features" string is swallowed here, so a bad value hides
        // the feature rows without affecting the header.
        try {
            val purchaseBoxFeatures = purchaseValues["features"]
            featuresArrayItems = JSONArray(purchaseBoxFeatures)
        } catch (ignored: Exception) { }

        featuresArrayItems?.let { featuresArray ->
            for (featureArrayItemIndex in 0 until featuresArray.length()) {
                // Each element must be a JSON object with a "text" string, because these lookups
                // sit outside the try above.
                val featureArrayItem = featuresArray.getJSONObject(featureArrayItemIndex)

                val featureText = featureArrayItem.getString("text")

                // The 30 dp start inset lines the rows up with the sub-title's horizontal padding.
                Row(modifier= Modifier.fillMaxWidth().padding(start = 30.dp, end = 20.dp, top = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        val checkImgRes = AppThemeResources(context) {}.featureCheckIcon

                        Image(painter = painterResource(id = checkImgRes), contentDescription = "", modifier = Modifier.height(17.dp).width(16.dp))
                    }

                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Bold only for a real JSON boolean: {"bold": true} is bold, but {"bold":
                        // "true"} fails the is-Boolean test and stays normal, although getBoolean
                        // alone would coerce that string.
                        val featureBold = if (featureArrayItem.has("bold") && featureArrayItem.get("bold") is Boolean) featureArrayItem.getBoolean("bold") else false

                        // Feature text is left-aligned in its column, unlike the centered title
                        // and sub-title, and is capped at three lines like them.
                        Text(text = featureText, modifier = Modifier.padding(start = 3.dp), style = TextStyle(textDirection = TextDirection.Rtl), color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor, fontFamily = mainFontFamily, fontWeight = if (featureBold) FontWeight.Bold else FontWeight.Normal, fontSize = 14.dp.dpToSp(), maxLines = 3)
                    }
                }
            }
        }
    }
}
