/*
 * A clickable text span that, when tapped, opens the finance data fragment for the captured
 * asset's stock quote. It picks the quote feed URL resource through Utils.isBrightspot(). The
 * context must be a FinanceMainActivity, otherwise the cast throws ClassCastException.
 */
package com.tm.util

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.evmevex.R
import com.tm.activities.FinanceMainActivity
import com.tm.objects.FinanceAsset

class FinanceViewUtilCompanionSetupItemViewTableType41(private val context: Context,private val sec: FinanceAsset) : ClickableSpan() {
    override fun onClick(v: View) {
        val caption = context.getString(R.string.finance_section_name_stockes)
        (context as FinanceMainActivity).goToFinanceFragment(
            "com.tm.fragments.finance.FinanceDataFragment"
            , caption, R.array.finance_quote_stock_objects,
            if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url,
            sec.id,
            null
        )
    }
}
