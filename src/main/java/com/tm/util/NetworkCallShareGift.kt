/*
 * Turns a gift token response into what the user sees, used as a one-argument function. A null
 * response or a null status opens a server-error bottom sheet. "ok" and "exist" open the
 * share-gift flow with the returned token, and "exceeded" hands the article and fragment to the
 * exceeded handling.
 */
package com.tm.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.tm.data.remote.dto.GiftResponse
import com.tm.fragments.GiftBottomSheet
import com.tm.objects.Article

class NetworkCallShareGift(private val fragment: Fragment, private val article: Article, private val context: Context) :
    (GiftResponse?) -> Unit {

    override fun invoke(response: GiftResponse?) {
        // The error sheet is hosted on the fragment's child fragment manager, so the fragment must
        // still be attached.
        if (response == null) {
            GiftBottomSheet("", "", GiftBottomSheet.BottomSheetType.SERVER_ERROR).show(
                fragment.childFragmentManager,
                GiftBottomSheet.TAG
            )
        } else when(response.status) {
            "ok" -> {
                val token = response.token
                // With no token, nothing is shown; any status other than the four matched values
                // also ends with no action.
                if (token != null) {
                    TeaserLongPressUtil.openShareGift(context, token, article)
                }
            }
            "exceeded" -> {
                TeaserLongPressUtil.giftTokenExceeded(article, fragment)
            }
            "exist" -> {
                val token = response.token
                if (token != null) {
                    TeaserLongPressUtil.openShareGift(context, token, article)
                }
            } null -> {
            GiftBottomSheet("", "", GiftBottomSheet.BottomSheetType.SERVER_ERROR).show(
                fragment.childFragmentManager,
                GiftBottomSheet.TAG
            )
        }
        }
    }
}
