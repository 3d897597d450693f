/*
 * Shows last-read articles as teaser rows and opens the article pager when one is tapped. Every
 * row uses a single teaser layout filled by ViewUtil.setupItemViewType12 and gets a click
 * listener. The listener logs the tap, then either navigates through the nav host fragment or
 * starts ArticlePageActivity, depending on Utils.isCompose. Both paths store the whole list in
 * MainController and pass only the tapped position.
 */
package com.tm.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.evmevex.R
import com.tm.activities.ArticlePageActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.objects.Article
import com.tm.util.Utils
import com.tm.util.ViewUtil

/**
 * Adapter for the last read articles list.
 */
class LastReadListAdapter
(private val context: Context,
 private val articlesList: ArrayList<Article>): BaseAdapter() {

    // A single instance is reused for every row's setup call.
    private val typedValue = TypedValue()
    // Never assigned in this class, so setupItemViewType12 always receives null here.
    private var impressionsIdsSet: HashSet<String>? = null

    init {
        // inflater lives in the companion object, so it is shared by all instances. Each new
        // adapter overwrites it with an inflater from its own context.
        inflater=(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)as LayoutInflater)
    }

    companion object {
        /**
         * layout inflater
         */
        private lateinit var inflater: LayoutInflater

    }

    override fun getCount(): Int {
        return articlesList.size
    }


    override fun getItem(position: Int): Any {
        return articlesList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        var view: View? = convertView

        // There is only one layout, so any recycled view can be reused as it is.
        if (view == null) {
            view = inflater.inflate(R.layout.type_12_teaser_layout, null)
        }

        view!!.isClickable = true
        view.isFocusable = true

        if (getItem(position) != null) {
            val article = getItem(position) as Article
            // A fresh holder is created on each bind and is not stored on the view.
            val viewHolder = SectionPagetAdapter.ViewHolder()
            ViewUtil.setupItemViewType12(context, article, view, viewHolder, null, typedValue, articlesList, impressionsIdsSet)

            // The listener is replaced on every bind, so the captured article and position always
            // match the row currently shown.
            view.setOnClickListener(View.OnClickListener {
                // Analytics failures are swallowed so that navigation still runs. The position is
                // reported 1-based: the first row is sent as 1.
                try {
                    val analytics = AnalyticsHub.getInstance()
                    analytics?.actionArticle(
                        Utils.BI_ACTION_TEASER_TYPE,
                        article = article,
                        articleTeaserType = article.id,
                        position = position+1,
                        articlePageName = "Last Read",
                        referrerUrl = "https://www.newsportal.example/last-read"
                        )
                }catch (e: Exception){}
                if (Utils.isCompose()) {
                    val bundle = Bundle()
                    // The list travels through MainController rather than the bundle; the pager
                    // gets only the tapped index under "position".
                    MainController.getInstance().setArticlesListForIntent(articlesList)
                    bundle.putSerializable("position", position)
                    bundle.putSerializable("from", context.resources.getString(R.string.menu_last_read))
                    bundle.putSerializable("referrerUrl", "http://www.newsportal.example/last-read")
                    // Requires the context to be a FragmentActivity whose nav_host_fragment is a
                    // NavHostFragment; otherwise the cast throws.
                    val navHostFragment =
                        (context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    navHostFragment.navController.navigate(R.id.action_global_articlePagerFragment, bundle)
                }
                else {
                    val intent = Intent(context, ArticlePageActivity::class.java)
                    MainController.getInstance().setArticlesListForIntent(articlesList)
                    intent.putExtra("position", position)
                    intent.putExtra("from", context.resources.getString(R.string.menu_last_read))
                    intent.putExtra("referrerUrl", "http://www.newsportal.example/last-read")
                    context.startActivity(intent)

                    (context as Activity).overridePendingTransition(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out
                    )
                }
            })

        }

        return view
    }

}
