/*
 * A clickable text span that, when tapped, asks the hosting finance activity to open the stock
 * data fragment with the stored asset's id.
 */
package com.renvevik.util

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

import com.obradex.R
import com.renvevik.activities.FinanceMainActivity
import com.renvevik.objects.finance.FinanceAsset

class FinanceAssetClickableSpan(private val context: Context, private val sec: FinanceAsset) : ClickableSpan() {
    /**
     * The context must be a FinanceMainActivity, or the cast throws when the span is tapped.
     */
    override fun onClick(v: View) {
        (context as FinanceMainActivity).goToFinanceFragment(
                "com.renvevik.fragments.FinanceDataFragment",
                context.getString(R.string.finance_section_name_stockes),
                R.array.finance_quote_stock_objects,
                R.string.finance_quote_feed_url_bs,
                sec.id, null)
    }
}
