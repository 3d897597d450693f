/*
 * Shows a reading list of Article rows in a RecyclerView, with a type filter and per-row alert
 * scheduling. setItems stores the full list in allArticles and re-runs the active filter, which
 * rebuilds the visible articles list and refreshes every row. Each ViewHolder sends row actions to
 * the constructor lambdas: opening an article, removing it, and setting or cancelling an alert
 * through an overlay offering tomorrow or next week. A row whose article has a null id never
 * reaches the remove or notification lambdas.
 */
package com.tm.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.evmevex.R
import com.tm.objects.Article

/**
 * onItemRemove receives the removed article's id and the visible list after removal;
 * setNotification and cancelNotification receive only the article id.
 */
class ReadingListAdapter(
    val context: Context,
    val onItemClick: (Article, Int) -> Unit,
    val onItemRemove: (String, List<Article>) -> Unit,
    val setNotification: (String, NotificationInterval) -> Unit,
    val cancelNotification: (String) -> Unit,
) : RecyclerView.Adapter<ReadingListAdapter.ViewHolder>() {

    companion object {
        private const val MESSAGE_ARTICLE_REMOVE = 1
        private const val MESSAGE_ALERT_REMOVE = 2

        const val TYPE_TOMORROW = 1
        const val TYPE_NEXT_WEEK = 2
    }

    /**
     * DAY is sent by the tomorrow button and WEEK by the week button.
     */
    enum class NotificationInterval {
        DAY, WEEK
    }

    // filterName is compared case-insensitively with Article.articleType
    private enum class Filter(val filterName: String) {
        /**
         * ALL's filterName is never compared: applyFilter maps ALL straight to showAll.
         */
        ALL("all"), ARTICLE("regular"), RECIPE("recipe")
    }

    /**
     * Rows shown on screen; adapter positions index into this list, not allArticles.
     */
    private val articles = arrayListOf<Article>()
    /**
     * Unfiltered source that every filter rebuilds articles from.
     */
    private val allArticles = arrayListOf<Article>()
    /**
     * Kept across setItems calls, so new data appears under whichever filter was last chosen.
     */
    private var activeFilter = Filter.ALL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_reading_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(articles[position])
    }

    override fun getItemCount(): Int = articles.size

    /**
     * Returns the live backing list, so a caller's changes alter the rows without any notify call.
     */
    fun getItems(): ArrayList<Article> = articles

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the adapter.
     */
    fun setItems(articles: List<Article>) {
        allArticles.clear()
        allArticles.addAll(articles)

        applyFilter()
    }

    /**
     * Empties only the visible list; allArticles is kept, so a later showAll or filter call brings
     * the rows back.
     */
    fun clearItems() {
        articles.clear()
        notifyDataSetChanged()
    }

    /**
     * The bounds check makes a position of -1 (a holder no longer bound) a no-op. Example: with
     * RECIPE showing 2 of 5 articles, removing position 1 drops it from both lists, so showAll
     * then shows 4.
     */
    fun removeItemAt(article: Article, position: Int) {
        if (position >= 0 && position < articles.size) {
            allArticles.remove(article)
            articles.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun showAll() {
        activeFilter = Filter.ALL

        articles.clear()
        articles.addAll(allArticles)

        notifyDataSetChanged()
    }

    fun filterByArticles() {
        activeFilter = Filter.ARTICLE

        articles.clear()
        // Articles with a null articleType are dropped; "Regular" or "REGULAR" match, while any
        // other type appears only under ALL.
        val newList = ArrayList(
            allArticles.filter {
                it.articleType != null
                        && it.articleType!!.equals(Filter.ARTICLE.filterName, ignoreCase = true)
            }
        )
        newList.forEach {
            articles.add(it)
        }

        notifyDataSetChanged()
    }

    fun filterByRecipes() {
        activeFilter = Filter.RECIPE

        articles.clear()
        // Same matching as filterByArticles, against "recipe".
        val newList = ArrayList(
            allArticles.filter {
                it.articleType != null
                        && it.articleType!!.equals(Filter.RECIPE.filterName, ignoreCase = true)
            }
        )
        newList.forEach {
            articles.add(it)
        }

        notifyDataSetChanged()
    }

    // Re-applies the currently selected filter to the full list
    private fun applyFilter() {
        when (activeFilter) {
            Filter.ALL -> showAll()
            Filter.ARTICLE -> filterByArticles()
            Filter.RECIPE -> filterByRecipes()
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Mirrors the bell icon's tint. bind resets it from article.hasAlert because holders are
         * reused, but toggling never writes it back to the article.
         */
        private var isNotificationEnabled: Boolean = false

        private val image: ImageView = view.findViewById(R.id.image)
        private val title: TextView = view.findViewById(R.id.title)
        private val credit: TextView = view.findViewById(R.id.main_credit)
        private val pipe: TextView = view.findViewById(R.id.pipe)
        private val date: TextView = view.findViewById(R.id.main_date)

        private val buttonDelete: ImageButton = view.findViewById(R.id.button_delete)
        private val buttonNotify: ImageButton = view.findViewById(R.id.button_notification)
        private val overlay: ViewGroup = view.findViewById(R.id.overlay)

        private val buttonClose: ImageButton = view.findViewById(R.id.button_close)
        private val buttonWeek: Button = view.findViewById(R.id.button_week)
        private val buttonTomorrow: Button = view.findViewById(R.id.button_tomorrow)

        fun bind(article: Article) {
            title.text = article.title
            credit.text = article.author

            bindImage(article)
            bindDate(article)

            isNotificationEnabled = article.hasAlert

            setArticleOnClick(article)
            setNotificationOnClick(article)
            setDeleteOnClick(article)
        }

        private fun bindImage(article: Article) {
            val typedValue = TypedValue()
            // The theme drawable is the placeholder while a URL loads and the whole image when the
            // article has none.
            context.theme.resolveAttribute(R.attr.defaultImgDrawableType12, typedValue, true)

            if (!article.image.isNullOrEmpty()) {
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(typedValue.resourceId)
                Glide.with(view.context)
                    .load(article.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(image)
            } else {
                Glide.with(view.context)
                    .load(typedValue.resourceId)
                    .into(image)
            }
        }

        private fun bindDate(article: Article) {
            // The pipe separator is made visible only together with a date.
            if (article.publishDate == null || article.publishDate!!.isEmpty()) {
                date.visibility = View.GONE
            } else {
                pipe.visibility = View.VISIBLE
                date.visibility = View.VISIBLE
                date.text = article.publishDate
            }
        }

        private fun setArticleOnClick(article: Article) {
            view.setOnClickListener {
                // adapterPosition is read at click time, not at bind, so it reflects removals
                // since binding.
                onItemClick(article, adapterPosition)
            }
        }

        private fun setNotificationOnClick(article: Article) {
            // Tints the icon from the state bind just set before any listener can change it.
            if (isNotificationEnabled) {
                setNotificationEnabled()
            } else {
                setNotificationDisabled()
            }

            // One TypedValue is reused, so each resourceId is copied into a val before the next
            // resolveAttribute overwrites it.
            val typedValue = TypedValue()

            context.theme.resolveAttribute(R.attr.notificationOutlineText, typedValue, true)
            val notifOutlineText = typedValue.resourceId
            context.theme.resolveAttribute(R.attr.notificationOutlineBg, typedValue, true)
            val notifOutlineBg = typedValue.resourceId
            context.theme.resolveAttribute(R.attr.notificationSolidText, typedValue, true)
            val notifSolidText = typedValue.resourceId
            context.theme.resolveAttribute(R.attr.notificationSolidBg, typedValue, true)
            val notifSolidBg = typedValue.resourceId

            val holder = this
            val adapter = this@ReadingListAdapter

            buttonClose.setOnClickListener {
                holder.overlay.visibility = View.GONE
            }
            // When enabled, a tap cancels the alert and greys the icon. Otherwise it resets both
            // option buttons to the outline style, clearing a solid style left by an earlier pick,
            // and opens the overlay; nothing is scheduled until an option is tapped.
            buttonNotify.setOnClickListener {
                val articleId: String?

                if (holder.isNotificationEnabled) {

                    articleId = article.id
                    if (articleId != null) {
                        cancelNotification(articleId)
                        holder.setNotificationDisabled()
                    }
                } else {
                    holder.buttonTomorrow.setTextColor(ContextCompat.getColor(context, notifOutlineText))
                    holder.buttonTomorrow.setBackgroundResource(notifOutlineBg)
                    holder.buttonWeek.setTextColor(ContextCompat.getColor(context, notifOutlineText))
                    holder.buttonWeek.setBackgroundResource(notifOutlineBg)

                    holder.overlay.visibility = View.VISIBLE
                }
            }

            // Both options share one handler and differ only in which button turns solid and which
            // interval is sent.
            buttonTomorrow.setOnClickListener { onClickNotificationOption(article, adapter, notifSolidText, notifSolidBg, holder, holder.buttonTomorrow, NotificationInterval.DAY) }
            buttonWeek.setOnClickListener { onClickNotificationOption(article, adapter, notifSolidText, notifSolidBg, holder, holder.buttonWeek, NotificationInterval.WEEK) }
        }

        private fun onClickNotificationOption(
            article: Article,
            adapter: ReadingListAdapter,
            textRes: Int,
            bgRes: Int,
            holder: ViewHolder,
            button: Button,
            interval: NotificationInterval
        ) {
            // Nothing changes for an article without an id, so the overlay stays open.
            val articleId = article.id
            if (articleId != null) {
                button.setTextColor(ContextCompat.getColor(adapter.context, textRes))
                button.setBackgroundResource(bgRes)
                setNotification(articleId, interval)
                holder.setNotificationEnabled()

                // The 500 ms delay keeps the chosen button's solid style visible briefly before
                // the overlay closes.
                Handler().postDelayed({holder.overlay.visibility = View.GONE}, 500)
            }
        }

        /**
         * SRC_IN replaces the icon's colour with the themed one while keeping its shape.
         */
        private fun setNotificationDisabled() {
            isNotificationEnabled = false
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.notificationColorDisabled, typedValue, true)
            buttonNotify.setColorFilter(ContextCompat.getColor(context, typedValue.resourceId), PorterDuff.Mode.SRC_IN)
        }

        private fun setNotificationEnabled() {
            isNotificationEnabled = true
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.notificationColorEnabled, typedValue, true)
            buttonNotify.setColorFilter(ContextCompat.getColor(context, typedValue.resourceId), PorterDuff.Mode.SRC_IN)
        }

        private fun setDeleteOnClick(article: Article) {
            buttonDelete.setOnClickListener {
                // A row with a null id ignores delete taps entirely.
                val id = article.id ?: return@setOnClickListener

                // Removal happens first, so onItemRemove receives the live visible list already
                // lacking this article.
                removeItemAt(article, adapterPosition)
                onItemRemove(id, articles)
            }
        }
    }
}
