/*
 * Builds the "last read" screen as a Compose view inside a fragment. It loads the recently read
 * articles once and shows them as a right-to-left list of teasers under a header with a back
 * button, or shows an empty-state card when there are none. Each teaser sends a one-time
 * impression, a long-press engagement event and a tap event, and a tap opens the article through
 * the shared article click handler. The long-press selection lives in one mutable state that both
 * the click handlers and every teaser read. The lifecycle callbacks report page views to several
 * analytics services and drive the host activity's ad and connectivity states: onResume shows or
 * clears ads, and onPause clears them again.
 */
package com.renvevik.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.custom.FirebaseAnalyticsCustomParams
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.CARD_HORIZONTAL_MARGIN
import unnamed.CARD_ROUNDED_CORNERS
import unnamed.Type12Teaser
import unnamed.mainFontFamily

/**
 * Requires its host activity to be NewMainActivity. Each cast to it outside a try block throws
 * ClassCastException otherwise; failed casts inside try blocks are swallowed.
 */
class LastReadFragment : Fragment() {


    /**
     * Filled once per onCreateView from Utils.getLastReadArticlesList. It is a plain field, not
     * Compose state, so a later change to it does not recompose the list.
     */
    private var articlesList: ArrayList<Article>? = null

    /**
     * Builds the whole UI in a ComposeView. The two local state holders below live exactly as long
     * as this view, so each recreation of the view starts them fresh.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as NewMainActivity).isIndicatorEnabledState.value = false
        // Ids of articles whose impression has already been sent. It is checked before each
        // impression so that recomposing an item, or scrolling it back into view, does not report
        // it twice while this view exists.
        val articleVisitedHashSet = HashSet<String>()
        // Key of the teaser selected by a long press, written as id + "_" + listId, or an empty
        // string when nothing is selected. It is passed to every Type12Teaser, so changing it
        // recomposes the visible teasers.
        val articleToClick = mutableStateOf("")
        articlesList = Utils.getLastReadArticlesList()
        return ComposeView(requireContext()).apply {
            setContent {
                // Forces right-to-left layout for all the content below, so Start means the right
                // edge and End means the left edge in every alignment and padding.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // The first background covers the whole area, including the top padding, with
                    // the section header color. The second is applied after the padding, so it
                    // fills only the inner area with the main background.
                    Column(
                        Modifier
                            .background(AppThemeColors(context) {}.bgColors.sectionHeaderBgColor)
                            .padding(
                                top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                    // On API 35 and above, the content is pushed down by the
                                    // status bar height, which Utils.convertPixelsToDp converts
                                    // from pixels to dp.
                                    Utils.convertPixelsToDp(
                                        Utils.getStatusBarHeight(context),
                                        context
                                    ).dp
                                } else {
                                    // Older API levels get no top inset here.
                                    0.dp
                                }
                            )
                            .background(AppThemeColors(context) {}.bgColors.mainBgColor),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Fixed 50 dp header bar. Under right-to-left layout, CenterEnd puts the
                        // back icon at the left edge.
                        Box(
                            modifier = Modifier
                                .background(AppThemeColors(context) {}.bgColors.sectionHeaderBgColor)
                                .fillMaxWidth()
                                .height(50.dp)
                                .padding(horizontal = 12.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Image(
                                painter = painterResource(id = AppThemeResources(context) {}.headerBackIcon),
                                contentDescription = "",
                                modifier = Modifier
                                    .clickable {
                                        // Back leaves this screen by popping the navigation back
                                        // stack, not by finishing the activity.
                                        findNavController().popBackStack()
                                    }
                                    .size(32.dp),
                                alignment = Alignment.CenterEnd
                            )
                            // Drawn over the icon and filling the whole header, so the title is
                            // centered across the full width, shifted only by the 10 dp start
                            // padding.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(start = 10.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = getString(R.string.menu_last_read),
                                    color = AppThemeColors(context) {}.teaserTitleColor,
                                    fontSize = 22.dp.dpToSp(),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = mainFontFamily,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        // A null or empty list shows the empty-state card instead of the list.
                        if (articlesList != null && articlesList!!.size != 0) {
                            LazyColumn(
                                Modifier.padding(bottom = 10.dp),
                                state = rememberLazyListState()
                            ) {
                                // Keys are list positions, so an item's key follows its index
                                // rather than its article.
                                articlesList?.let { list ->
                                    items(list.size, key = { i -> i }) { index ->
                                        val item = list[index]
                                        // Mutates the shared Article objects on every composition.
                                        // Each one is forced to teaser type "12" and given its
                                        // touch-menu image, and these same changed objects then go
                                        // to the analytics calls and to onClickArticle.
                                        item.type = "12"
                                        item.image = item.touchMenuImage
                                        // Long press and tap are handled on this wrapper Box
                                        // around the teaser, not inside Type12Teaser.
                                        Box(
                                            modifier = Modifier.combinedClickable(
                                                onLongClick = {
                                                    try {
                                                        // A long press sends an engagement event when an
                                                        // AnalyticsHub instance exists. Any exception here,
                                                        // including a failed activity cast for pageUrl, is
                                                        // ignored, so the selection below still happens.
                                                        val af = AnalyticsHub.getInstance()
                                                        if (af != null) {
                                                            af.actionWithBiDataObject(
                                                                null,
                                                                null,
                                                                Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                "Teaser long touch",
                                                                "Content",
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                "Last Read",
                                                                null,
                                                                (context as NewMainActivity).pageUrl
                                                            )
                                                        }
                                                    } catch (_: java.lang.Exception) {
                                                    }
                                                    if (item.id != null) {
                                                        // Selects this teaser; Type12Teaser receives the new
                                                        // key on the next recomposition.
                                                        articleToClick.value =
                                                            item.id + "_" + item.listId
                                                    }
                                                },
                                                onClick = {
                                                    if (item.id != articleToClick.value) {
                                                        // While any selection is held, a tap only clears it
                                                        // and opens nothing. For example, after a long press
                                                        // on article "7" in list "3" the value is "7_3": the
                                                        // next tap on a teaser whose id differs from "7_3"
                                                        // clears it, and a second tap opens the article.
                                                        if (articleToClick.value != "") {
                                                            articleToClick.value = ""
                                                        } else {
                                                            // Reports the tap with its one-based position, so
                                                            // the first row reports 1, together with a page URL
                                                            // built from the base_url string plus "/last-read".
                                                            // Analytics failures are swallowed so that the
                                                            // navigation below still runs.
                                                            try {
                                                                val af =
                                                                    AnalyticsHub.getInstance()
                                                                if (af != null) {
                                                                    af.action(
                                                                        null,
                                                                        null,
                                                                        Utils.BI_ACTION_TEASER_TYPE,
                                                                        null,
                                                                        item.id,
                                                                        null,
                                                                        null,
                                                                        null,
                                                                        null,
                                                                        null,
                                                                        "Last Read Page",
                                                                        "Content",
                                                                        "recently read",
                                                                        null,
                                                                        index + 1,
                                                                        null,
                                                                        index + 1,
                                                                        "Last Read",
                                                                        null,
                                                                        context.getString(R.string.base_url) + "/last-read",
                                                                        null,
                                                                        null,
                                                                        item.type
                                                                    )
                                                                }
                                                            } catch (_: Exception) {
                                                            }
                                                            // Opens the tapped article, passing along the full
                                                            // list, the last-read BI URL and the "Last Read"
                                                            // label.
                                                            ViewUtilNew.onClickArticle(
                                                                context,
                                                                item,
                                                                articlesList,
                                                                getString(R.string.last_read_bi_url),
                                                                "Last Read"
                                                            )
                                                        }
                                                    }
                                                }
                                            ),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Runs inside the item content, so it fires whenever
                                            // the lazy list composes this item.
                                            try {
                                                // Together, this check and the add below send the
                                                // impression once per article id for the life of
                                                // this view.
                                                if (!articleVisitedHashSet.contains(item.id)) {
                                                    val af =
                                                        AnalyticsHub.getInstance()
                                                    if (af != null) {
                                                        af.impression(
                                                            null,
                                                            null,
                                                            item.id,
                                                            null,
                                                            null,
                                                            null,
                                                            "Last Read Page",
                                                            "Content",
                                                            index + 1,
                                                            "recently read",
                                                            null,
                                                            null,
                                                            "Last Read",
                                                            item.canonicalLink,
                                                            null,
                                                            item.type
                                                        )
                                                    }
                                                    // The id is recorded only after the impression call.
                                                    // If that call throws, the id stays unrecorded and
                                                    // the next composition tries again.
                                                    articleVisitedHashSet.add(item.id!!)
                                                }
                                            } catch (_: Exception) {
                                            }
                                            // Reads articleToClick.value here, so every composed
                                            // item recomposes when the selection changes.
                                            Type12Teaser(
                                                context,
                                                item,
                                                this@LastReadFragment,
                                                articleToClick.value
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Empty-state card, padded and clipped to rounded corners using the
                            // shared card constants.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = CARD_HORIZONTAL_MARGIN,
                                        vertical = 12.dp
                                    )
                                    .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Applies right-to-left layout again, although the outer provider
                                // already sets it.
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(120.dp)
                                            .background(AppThemeColors(context) {}.bgColors.teaserBgColor)
                                            .padding(vertical = 12.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.rlist_icn_non_active),
                                            contentDescription = "",
                                            modifier = Modifier.size(32.dp),
                                            alignment = Alignment.CenterStart
                                        )
                                        // The message is limited to two lines inside the fixed 120
                                        // dp card.
                                        Text(
                                            text = getString(R.string.last_read_page_no_results_text),
                                            modifier = Modifier.padding(top = 12.dp),
                                            color = AppThemeColors(context) {}.teaserTitleColor,
                                            fontSize = 18.dp.dpToSp(),
                                            fontFamily = mainFontFamily,
                                            textAlign = TextAlign.Center,
                                            maxLines = 2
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

    /**
     * Sends a page request to AnalyticsHub once the view exists. A missing hub instance skips the
     * call, and any exception is ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val af = AnalyticsHub.getInstance()
            af?.request(
                "Last Read",
                getString(R.string.last_read_bi_url)
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Runs on every resume, so each return to this screen re-sends the screen-view events below
     * and re-evaluates ads and connectivity.
     */
    override fun onResume() {
        super.onResume()
        // Firebase screen-view event carrying the last-read screen name.
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalyticsCustomParams.Param.screen_name,
            getString(R.string.firebase_screen_last_read)
        )
        Utils.firebaseAnalytics(
            requireContext(),
            FirebaseAnalyticsCustomParams.Event.view_screen,
            bundle
        )
        // Registers the same screen name with each of the other analytics helpers in turn; the
        // Kilkaya call also gets the BI URL and the "section" type.
        Utils.analyticsRegistration(
            requireContext(),
            getString(R.string.analytics_screen_last_read),
            null,
            null
        )
        Utils.chartBeatRegistration(
            requireContext(),
            getString(R.string.analytics_screen_last_read),
            getString(R.string.analytics_screen_last_read)
        )
        Utils.kilkayaRegistration(
            requireContext(),
            getString(R.string.last_read_bi_url),
            getString(R.string.analytics_screen_last_read),
            "section"
        )
        // For paying users, both ad URL states are cleared; for everyone else, showDfp sets the
        // homepage ad state.
        if (Preferences.getInstance().isPayer) {
            (activity as NewMainActivity).dfpHpLoadUrlState.value = null
            (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
        } else {
            showDfp()
        }
        // Sets the activity's connection flag and bottom-ad flag together from Utils.isOnline, so
        // the bottom ad is offered only while online. If anything throws, both flags keep their
        // previous values.
        try {
            if (Utils.isOnline(requireContext())) {
                (activity as NewMainActivity).isConnectedState.value = true
                (activity as NewMainActivity).showBottomAd.value = true
            } else {
                (activity as NewMainActivity).isConnectedState.value = false
                (activity as NewMainActivity).showBottomAd.value = false
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Clears both ad states when the screen is left, undoing what onResume set.
     */
    override fun onPause() {
        super.onPause()
        hideDfp()
    }

    /**
     * Sets both ad URL states to null; called by onPause.
     */
    private fun hideDfp() {
        (activity as NewMainActivity).dfpHpLoadUrlState.value = null
        (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
    }

    /**
     * Sets only the homepage ad state, and sets it to an empty string rather than null, leaving
     * the section state as it was.
     */
    private fun showDfp() {
        // Repeats the caller's payer check, so this method by itself never sets the ad state for a
        // paying user.
        if (!Preferences.getInstance().isPayer) {
            (activity as NewMainActivity).dfpHpLoadUrlState.value = ""
        }
    }
}
