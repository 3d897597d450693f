/*
 * Draws two kinds of advertising teaser inside an article list as Jetpack Compose UI.
 * TypeDfpTeaser reuses an already-built AdManagerAdView from a caller-owned map. Type86Teaser
 * draws a native ad card from an AdUnit held in a second map. Both derive the map key from
 * article.link by stripping the URL scheme prefix, so callers must fill their maps under that same
 * stripped key. The native card keeps a single piece of remembered state: whether the sponsorship
 * tooltip is showing in place of the title.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.objects.AdUnit
import com.renvevik.objects.Article
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * Draws a titled banner slot for a cached ad view. It may return before drawing anything,
 * depending on the article's user-type exclusion and the buyer state held in Preferences.
 */
@Composable
fun TypeDfpTeaser(context: Context, article: Article, map: HashMap<String, AdManagerAdView>?) {
    // The lambda trims every character up to and including space, so control characters are
    // dropped as well. When the trimmed value equals "payer" (ignoring case) and the user is a
    // buyer or has a product, the composable returns early and draws nothing. A null exclusion
    // list skips this whole check.
    article.excludeListForUserTypes?.let {
        if (it.trim { it <= ' ' }.equals(
                "payer",
                true
            )
        ) {
            if (Preferences.getInstance()
                    .isGoogleBuyer() || Preferences.getInstance().hasProduct()
            ) {
                return
            }
        } else {
            if (Preferences.getInstance()
                    .isGoogleBuyer() || Preferences.getInstance().hasProduct()
            ) {

            }
        }

    }

    val adUnitId = article.link!!.replace("http:/", "").replace("https:/", "")
    // The top padding depends on wrapperPosition: exactly "1" gives 15dp, and any other value,
    // including null, gives 40dp.
    Box(
        modifier = Modifier
            .padding(
                start = 7.dp,
                end = 7.dp,
                top = if (article.wrapperPosition == "1") 15.dp else 40.dp,
                bottom = 25.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart

    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val color = AppThemeColors(context) {}.dfpTitleColor
            Text(
                text = stringResource(id = R.string.dfp_banner_title),
                color = color,
                fontSize = dpToSp(dp = 12.dp),
            )

            // The caption above is always drawn. The ad view is embedded only when a map was
            // passed and it holds a non-null view under the key.
            if (map != null) {
                if (map.containsKey(adUnitId) && map[adUnitId] != null) {
                    // An Android View can have only one parent. The factory therefore detaches the
                    // cached view from any earlier container before handing it to Compose.
                    // removeAllViews clears every child of that old parent, not just this view,
                    // and any exception during detaching is ignored.
                    AndroidView(
                        factory = {
                            try {
                                if (map[adUnitId] != null && map[adUnitId]!!.parent != null && map[adUnitId]!!.parent is ViewGroup) {
                                    (map[adUnitId]!!.parent as ViewGroup).removeAllViews()
                                }
                            } catch (e: Exception) {
                            }
                            map[adUnitId]!!
                        },
                        modifier = Modifier.padding(top = 3.dp)
                    )

                }
            }
        }

    }

}

/**
 * Draws a clickable native ad card with an image on one side and a title or sponsorship tooltip on
 * the other. It draws nothing when adMap is null, has no entry for the key, or the entry's ad is
 * null.
 */
@Composable
fun Type86Teaser(
    context: Context,
    article: Article,
    adMap: HashMap<String, AdUnit>?
) {
    // Holds the tooltip toggle across recompositions. It starts hidden and flips only through the
    // credit row's click handler further down.
    val showToolTipState = remember { mutableStateOf(false) }
    // Uses the same scheme-stripping key as TypeDfpTeaser. A null link throws here even when adMap
    // is null.
    val adUnitId = article.link!!.replace("http:/", "").replace("https:/", "")

    if (adMap != null) {
        if (adMap[adUnitId] != null) {
            val adUnit = adMap[adUnitId]!!
            // The later reads index adMap again rather than using adUnit, so they rely on the
            // entry still being present at click and recomposition time.
            if (adUnit.ad != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 6.dp
                        )
                        .border(
                            1.dp,
                            AppThemeColors(context) {}.nativeAdBorderColor,
                            RoundedCornerShape(CARD_ROUNDED_CORNERS)
                        )
                        .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
                        .clickable {
                            // A tap anywhere on the card forwards a click to the ad object with a
                            // fixed label string. The credit row below has its own clickable,
                            // which consumes taps on that row.
                            adMap[adUnitId]!!.ad.performClick("Native Ad Click")
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The card row is laid out in mainDirection rather than the ambient direction,
                    // so the image's side follows that value.
                    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(112.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The image column is a fixed 112dp square, matching the row height,
                            // so the text column takes the remaining width.
                            Column(
                                modifier = Modifier.height(112.dp).width(112.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The model is supplied lazily from the map entry's drawable. Both
                                // the loading and the failure slots show the same default_type_12
                                // placeholder, so a missing image looks the same as one still
                                // loading.
                                GlideImage(
                                    imageModel = { adMap[adUnitId]!!.imageDrawable },
                                    modifier = Modifier.height(112.dp).width(112.dp),
                                    loading = {
                                        Image(
                                            painter = rememberDrawablePainter(
                                                AppCompatResources.getDrawable(
                                                    context,
                                                    R.drawable.default_type_12
                                                )
                                            ),
                                            contentDescription = null
                                        )
                                    },
                                    failure = {
                                        Image(
                                            painter = rememberDrawablePainter(
                                                AppCompatResources.getDrawable(
                                                    context,
                                                    R.drawable.default_type_12
                                                )
                                            ),
                                            contentDescription = null
                                        )
                                    }
                                )
                            }

                            // SpaceBetween pushes the title or tooltip to the top and the credit
                            // row to the bottom of the 112dp row.
                            Column(
                                modifier = Modifier
                                    .background(
                                        AppThemeColors(context) {}.bgColors.nativeAdBgColor
                                    )
                                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Downward-pointing triangle used as the tooltip arrow
                                val shape = remember {
                                    // The path starts implicitly at the origin. For a 10-by-10 box
                                    // the vertices are (0,0), (5,10) and (10,0).
                                    GenericShape { size, _ ->
                                        lineTo(size.width / 2, size.height)
                                        lineTo(size.width, 0f)
                                        lineTo(0f, 0f)
                                    }
                                }
                                // When the tooltip is shown it replaces the title entirely, so
                                // both never appear at once.
                                if (showToolTipState.value) {
                                    // A fixed Hebrew sponsorship notice with the sponsoredBy value
                                    // inserted.
                                    val text =
                                        "תוכן ממומן בשיתוף ${adMap[adUnitId]!!.sponsoredBy}. הכתבה הופקה ונערכה על ידי המחלקה המסחרית של The Marker"

                                    // The bubble and the arrow share the same 0xFF505050 fill, so
                                    // they read as one shape.
                                    Box(
                                        modifier = Modifier
                                            .background(Color(0xFF505050))
                                    ) {
                                        Text(
                                            text = text,
                                            modifier = Modifier.padding(5.dp),
                                            color = Color.White,
                                            fontSize = dpToSp(dp = 14.dp),
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = secondaryFontFamily,
                                            maxLines = 3
                                        )
                                    }
                                    // The arrow sits below the bubble. It is shifted 15dp toward
                                    // the end and 4dp upward, so it overlaps the bubble's bottom
                                    // edge and leaves no visible seam.
                                    Box(
                                        modifier = Modifier
                                            .offset(15.dp, (-4).dp)
                                            .clip(shape)
                                            .width(10.dp)
                                            .height(10.dp)
                                            .background(Color(0xFF505050))
                                    )

                                } else {

                                    // A null title shows no text, leaving the credit row alone in
                                    // the column.
                                    val title = adMap[adUnitId]!!.title
                                    title?.let {
                                        val teaserTitleColor = AppThemeColors(context) {}.teaserTitleColor
                                        Text(
                                            text = title.toString(),
                                            color = teaserTitleColor,
                                            fontSize = dpToSp(dp = 16.dp),
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = secondaryFontFamily,
                                            textAlign = TextAlign.Start,
                                            maxLines = 3
                                        )
                                    }
                                }
                                // No credit row is drawn when adType is null.
                                if (adMap[adUnitId]!!.adType != null) {
                                    // The tooltip toggle is offered only when a sponsor name
                                    // exists and adType differs from the marketing_content string.
                                    // Every other case falls to the static row below.
                                    if (adMap[adUnitId]!!.sponsoredBy.isNotEmpty() && adMap[adUnitId]!!.adType != context.getText(
                                            R.string.marketing_content
                                        )
                                    ) {
                                        // Tapping this row toggles the tooltip on and off. Its own
                                        // clickable means the tap does not also trigger the
                                        // card-level ad click.
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start,
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .clickable {
                                                    showToolTipState.value = !showToolTipState.value
                                                }
                                        ) {
                                            // The info icon is sized 12dp by 12dp and comes from
                                            // the theme resources, so it can change with the
                                            // theme.
                                            Image(
                                                painter = painterResource(
                                                    id = AppThemeResources(context) {}.nativAdCreditIcon
                                                ),
                                                contentDescription = "מידע",
                                                modifier = Modifier.height(12.dp).width(12.dp)
                                            )
                                            // In this clickable variant the label is 12dp, smaller
                                            // than the 14dp used in the static variant.
                                            Text(
                                                text = adMap[adUnitId]!!.adType.toString(),
                                                modifier = Modifier.padding(start = 5.dp),
                                                color = AppThemeColors(context) {}.nativeAdCreditColor,
                                                fontSize = dpToSp(dp = 12.dp),
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = promotionFontFamily,
                                                maxLines = 1,
                                            )
                                        }
                                    } else {
                                        // The same icon and label as above, but with no click
                                        // handler, so the tooltip can never open in this branch.
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start,
                                            modifier = Modifier
                                                .wrapContentSize()
                                        ) {
                                            Image(
                                                painter = painterResource(
                                                    id = AppThemeResources(context) {}.nativAdCreditIcon
                                                ),
                                                contentDescription = "מידע",
                                                modifier = Modifier.height(12.dp).width(12.dp)
                                            )
                                            // Shows adType at 14dp. This is the only visual
                                            // difference from the clickable credit row besides the
                                            // missing click handling.
                                            Text(
                                                text = adMap[adUnitId]!!.adType.toString(),
                                                modifier = Modifier.padding(start = 5.dp),
                                                color = AppThemeColors(context) {}.nativeAdCreditColor,
                                                fontSize = dpToSp(dp = 14.dp),
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = promotionFontFamily,
                                                maxLines = 1,
                                            )
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }
    }

}
