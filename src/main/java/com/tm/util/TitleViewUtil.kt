/*
 * Inflates title views for section lists. The weekend title just shows the item's title. A tap on
 * the breaking-news title opens SectionActivity with the item's link and name and a slide
 * transition. Views are inflated without attaching to the parent, so the caller must add them.
 */
package com.tm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmevex.R
import com.tm.activities.SectionActivity
import com.tm.objects.SectionListItem

object TitleViewUtil {

    fun getWeekendSectionTitle(inflater: LayoutInflater, parent: ViewGroup, item: SectionListItem?): View {
        val view = inflater.inflate(R.layout.section_title_weekend, parent, false)
        val title = view.findViewById<TextView>(R.id.section_title)
        // A layout with no section_title view is tolerated, and a null item sets the text to null.
        if (title != null) {
            title.text = item?.title
        }
        return view
    }

    fun getBreakingNewsTitle(inflater: LayoutInflater, parent: ViewGroup, item: SectionListItem?, pageType: String): View {
        val view = inflater.inflate(R.layout.view_breaking_news_title, parent, false)
        setTitleOnClick(view, item, pageType)
        return view
    }

    private fun setTitleOnClick(
        view: View,
        item: SectionListItem?,
        pageType: String?
    ) {
        // With a null item no click listener is set, so tapping the title does nothing.
        if (item != null) {
            view.setOnClickListener {
                val context = view.context
                val intent = Intent(context, SectionActivity::class.java)
                intent.putExtra("URL", item.link)
                intent.putExtra("NAME", item.title)
                // After starting, the context is cast to Activity for the slide transition, so the
                // view needs an activity context.
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
            }
        }
    }
}
