package com.tm.util

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.evmevex.R
import com.evmevex.databinding.LayoutRlistAlertsBinding
import com.evmevex.databinding.LongPressLayoutBinding
import com.tm.objects.Article

object SharingUtil {

    /**
     * Opens a screen's long-press layout over the pressed article: its image and title, the save
     * icon showing whether it is in the reading list, and the share and save buttons that
     * ViewUtil.setSharingActions wires. The close button hides the layout again.
     */
    @JvmStatic
    fun showOuterSharing(
        activity: Activity, layout: LongPressLayoutBinding,
        rlistAlertsLayout: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout,
        article: Article, position: Int
    ) {
        layout.title.text = article.title
        Glide.with(activity).load(article.image).into(layout.image)

        // The icon comes from the activity's theme attribute. The reading-list state is read once,
        // when the layout opens.
        val value = TypedValue()
        activity.theme.resolveAttribute(
            if (ReadingListUtil.isArticleInReadingList(article.id)) R.attr.lonpressSaveActiveIcon else R.attr.lonpressSaveIcon,
            value, true
        )
        layout.saveIcon.setImageResource(value.resourceId)

        ViewUtil.setSharingActions(activity, rlistAlertsLayout, lockGrayLayout, layout.layoutLongPress, article, position)
        // Close only hides the layout. The listeners set above stay until the next open sets them
        // again.
        layout.close.setOnClickListener { layout.layoutLongPress.visibility = View.GONE }
        layout.layoutLongPress.visibility = View.VISIBLE
    }
}
