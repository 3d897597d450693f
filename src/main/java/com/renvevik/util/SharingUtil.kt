/*
 * Shares an article as a gift. giftShare asks OffersViewModel for a gift token and observes the
 * result for the fragment's view lifecycle. A missing response or status shows a server-error
 * sheet; "exist" and "ok" open the system share chooser with the token added to the article link;
 * "exceeded" shows a no-gifts sheet and logs an impression. Analytics calls are wrapped so their
 * failures never block the share flow.
 */
package com.renvevik.util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.GiftResponse
import com.renvevik.fragments.GiftBottomSheet
import com.renvevik.fragments.GiftBottomSheet.BottomSheetType
import com.renvevik.fragments.OpenArticleFragment
import com.renvevik.viewmodel.OffersViewModel
import java.net.URL
import unnamed.MY_SECTION_PAGE_TYPE

object SharingUtil {

    fun giftShare(fragment: Fragment, offersViewModel: OffersViewModel?, shareUrl: String, shareTitle: String, articleId: String?) {
        val userId = Preferences.getInstance().userId
        // Nothing happens without both an article id and a stored user id, and a null
        // offersViewModel also makes the call a no-op.
        if (articleId != null && userId != null) {
            offersViewModel?.giftGenerateToken(articleId)?.observe(fragment.viewLifecycleOwner, { giftResponse: GiftResponse? ->

                if (giftResponse == null) {
                    val giftBottomSheet = GiftBottomSheet("", "", null, BottomSheetType.SERVER_ERROR)
                    giftBottomSheet.show(fragment.childFragmentManager, GiftBottomSheet.TAG)
                }
                else if (giftResponse.status != null) {
                    try {
                        // Logged for every response that has a status, before the status is
                        // checked. This includes unknown statuses, which otherwise do nothing.
                        AnalyticsHub.instance?.action(action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE, additionalInfo = "{\"gift\" : \"" + giftResponse.token + "\"}", articleId = articleId,
                                feature = "Obradex Sheli", campaignDetails = "Gift icon in list",
                                featureType = "Content", pageType = MY_SECTION_PAGE_TYPE, url = fragment.getString(R.string.my_section_url_bi))
                    }
                    catch (e: Exception) { }

                    when (giftResponse.status) {
                        "exist" -> {
                            // A null token skips sharing silently, and the same holds in the "ok"
                            // branch.
                            giftResponse.token?.let { token -> openShareGift(fragment, token, shareTitle, shareUrl) }
                        }
                        "exceeded" -> {
                            giftTokenExceeded(fragment, shareUrl, articleId)
                        }
                        "ok" -> {
                            giftResponse.token?.let { token -> openShareGift(fragment, token, shareTitle, shareUrl) }
                        }
                    }
                }
                else {
                    val giftBottomSheet = GiftBottomSheet("", "", null, BottomSheetType.SERVER_ERROR)
                    giftBottomSheet.show(fragment.childFragmentManager, GiftBottomSheet.TAG)
                }
            })
        }
    }

    private fun openShareGift(fragment: Fragment, giftToken: String, title: String?, link: String?) {
        try {
            var shareUrl = ""
            // The title starts with preference text that has built-in fallbacks, and the article
            // title follows on a new line.
            var shareTitle = Preferences.getInstance().getStringPreference("giftEmoji", "\uD83C\uDF81") + " " +
                    Preferences.getInstance().getStringPreference("giftShareText", fragment.getString(R.string.article_share_gift_text))

            // An OpenArticleFragment supplies its own title and URL, and the title and link
            // arguments are ignored.
            shareUrl += if (fragment is OpenArticleFragment) {
                shareTitle += "\n" + fragment.shareTitle
                fragment.shareUrl
            } else {
                shareTitle += "\n$title"
                link
            }

            // Links on this host are rebased onto site_url keeping only the path, so query and
            // fragment are dropped: for an input whose path is /a/b and whose query is x=1, the
            // result is site_url followed by /a/b.
            if (shareUrl.contains("evmevex.com")) {
                val url = URL(shareUrl)
                shareUrl = fragment.getString(R.string.site_url) + url.path
            }

            // Relative links such as /a/b get site_url added in front.
            if (!Utils.isValidUrl(shareUrl)) {
                shareUrl = fragment.getString(R.string.site_url) + shareUrl
            }

            // The gift suffix is "?" followed by the configured postfix and the token, and it is
            // placed directly after the URL in the shared text.
            val postFix = "?" + fragment.getString(R.string.native_share_gift_postfix) + giftToken
            val shareWithIntent = Intent(Intent.ACTION_SEND)
            shareWithIntent.type = "text/plain"
            shareWithIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            shareWithIntent.putExtra(Intent.EXTRA_TEXT, "$shareTitle\n\n$shareUrl$postFix")
            fragment.startActivity(Intent.createChooser(shareWithIntent, fragment.resources.getString(R.string.article_share_title)))
        } catch (e: Exception) { }
    }

    /**
     * Shows the no-gifts sheet, then logs the impression. The article id and URL come from an
     * OpenArticleFragment when the fragment is one; otherwise the id is null and the given URL is
     * used.
     */
    private fun giftTokenExceeded(fragment: Fragment, shareUrl: String?, articleId: String?) {
        val giftBottomSheet = GiftBottomSheet(articleId, "", null, BottomSheetType.NO_GIFTS)
        giftBottomSheet.show(fragment.childFragmentManager, GiftBottomSheet.TAG)

        try {
            AnalyticsHub.instance?.impression(
                    campaignName = "subscriber exceeded max gifts", feature = "Gift article", campaignDetails = "App gift popup",
                    featureType = "Content", pageType = "Article", articleId = if (fragment is OpenArticleFragment) fragment.curArticleId else null, pathOrUrl = if (fragment is OpenArticleFragment) fragment.shareUrl else shareUrl )
        }
        catch (e: Exception) { }
    }
}
