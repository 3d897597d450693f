/*
 * Builds standalone item views for two teaser kinds in a section list: type-19 week-end teasers,
 * chosen by the article's subType, and type-65 breaking-news rows. Each public binder inflates a
 * layout through the Activity's layout inflater and runs the shared ViewUtil setup. Private
 * helpers then fill the title, image, rating and comment count, looking up views by id and
 * skipping any that are absent. The footers, header and connecting lines depend on the
 * neighbouring articles in the list, so the list passed in must contain the bound article. A
 * context that is not an Activity yields a null inflated view.
 */
package com.tm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.evmevex.R
import com.tm.activities.SectionActivity
import com.tm.adapters.SectionPagetAdapter
import com.renvevik.custom.CustomTypefaceSpan
import com.tm.custom.PaddingBackgroundColorSpan
import com.tm.objects.Article

/**
 * Inflates and binds the views of specialised item types
 * (week-end, breaking-news) shown by [com.tm.adapters.SectionPagetAdapter].
 */
object ViewBindingUtil {

    // ── Type-19 (Week-end) dispatcher ────────────────────────────────────

    fun bindWeekendTeaser(
        context: Context, viewHolder: SectionPagetAdapter.ViewHolder, article: Article,
        position: Int, articles: ArrayList<Article>, url: String?
    ): View? = when (article.subType) {
        "1" -> bindWeekendSubtype1(context, viewHolder, article)
        "2" -> bindWeekendSubtype2(context, viewHolder, article, position, articles)
        "3" -> bindWeekendSubtype3(context, viewHolder, article, position, articles, url)
        else -> null
    }

    /**
     * Subtype 1 puts a themed background highlight over the whole title and uses the type-30
     * placeholder image.
     */
    private fun bindWeekendSubtype1(context: Context, viewHolder: SectionPagetAdapter.ViewHolder, article: Article): View? {
        val view = (context as? Activity)?.layoutInflater?.inflate(R.layout.type_19_teaser_subtype_1_layout, null)
        ViewUtil.setupGlobalItemValues(context, article, view, false, false, false, false, true, 0, viewHolder, view, false, null)
        highlightTitle(context, article, R.attr.teaser19Subtype1Highlight, view)
        loadImage(context, article, R.attr.defaultImgDrawableType30, view)
        setComments(article, view)
        return view
    }

    private fun bindWeekendSubtype2(
        context: Context, viewHolder: SectionPagetAdapter.ViewHolder, article: Article,
        position: Int, articles: ArrayList<Article>
    ): View? {
        val view = (context as? Activity)?.layoutInflater?.inflate(R.layout.type_19_teaser_subtype_2_layout, null)
        ViewUtil.setupGlobalItemValues(context, article, view, false, false, false, false, true, 0, viewHolder, view, false, null)

        // A run of week-end frames ends at the last list item, or where the next article's type is
        // present and not "19". A next article with a null type does not end the run. Example: if
        // positions 4 and 5 are "19" and position 6 is "7", item 5 shows the footer and item 4
        // hides it.
        val isLastFrame = if (position == articles.size - 1) {
            true
        } else {
            articles[position + 1].type?.let { it != "19" } ?: false
        }
        view?.findViewById<View>(R.id.footer)?.visibility = if (isLastFrame) View.VISIBLE else View.GONE

        toggleExclusive(article, view)
        loadImage(context, article, R.attr.defaultImgDrawableType20, view)
        setComments(article, view)
        return view
    }

    /**
     * Subtype 3 shows this article and its nextArticle as two cards in one row.
     */
    private fun bindWeekendSubtype3(
        context: Context, viewHolder: SectionPagetAdapter.ViewHolder, article: Article,
        position: Int, articles: ArrayList<Article>, url: String?
    ): View? {
        val view = (context as? Activity)?.layoutInflater?.inflate(R.layout.type_19_teaser_subtype_3_layout, null)
        ViewUtil.setupGlobaDoublelItemsValues(
            context, article, article.nextArticle, view,
            false, false, false,
            false, true,
            R.id.type_19_first_card_layout,
            R.id.type_19_second_card_layout,
            0.0f, articles, position, null, 0,
            viewHolder, null, false, url, false
        )
        // The inner card views are read from the view holder after the double-item setup call, not
        // from the inflated view.
        bindInnerView(context, article, viewHolder.firstCardView)
        bindInnerView(context, article.nextArticle, viewHolder.secondCardView)
        return view
    }

    /**
     * Returns early when there is no article or no card view, for example when nextArticle is
     * null.
     */
    private fun bindInnerView(context: Context, article: Article?, view: View?) {
        if (article == null || view == null) return
        setStarRating(article, view)
        loadImage(context, article, R.attr.defaultImgDrawableType12, view)
        setComments(article, view)
    }

    // ── Breaking-news dispatcher ─────────────────────────────────────────

    fun bindBreakingNewsItem(
        context: Context, viewHolder: SectionPagetAdapter.ViewHolder, article: Article,
        articles: ArrayList<Article>, section: String
    ): View? {
        val view = (context as? Activity)?.layoutInflater?.inflate(R.layout.type_65_teaser_layout, null)
        ViewUtil.setupGlobalItemValues(context, article, view, false, false, false, false, false, 0, viewHolder, view, false, null)

        // indexOf returns the first entry equal to the article. The header and line logic use this
        // index to find the neighbouring articles.
        val index = articles.indexOf(article)
        setBreakingNewsOnClick(view, context, section)
        toggleBreakingNewsHeader(view, index)
        toggleLines(view, index, articles)
        insertTimeInTitle(view, context, article)
        return view
    }

    /**
     * Rows shown inside the breaking-news section itself get no click action. Elsewhere, a click
     * opens SectionActivity with the breaking-news URL (the Brightspot variant when
     * Utils.isBrightspot() is true) and the section title, followed by a slide transition.
     */
    private fun setBreakingNewsOnClick(view: View?, context: Context, section: String) {
        if (section == context.getString(R.string.breaking_news_title)) return
        view?.setOnClickListener {
            val intent = Intent(context, SectionActivity::class.java)
            val url = if (Utils.isBrightspot()) R.string.breaking_news_url_bs else R.string.breaking_news_url
            intent.putExtra("URL", context.getString(url))
            intent.putExtra("NAME", context.getString(R.string.breaking_news_title))
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        }
    }

    /**
     * Only the first list item is switched to visible. Every other row keeps the header visibility
     * set in its layout.
     */
    private fun toggleBreakingNewsHeader(view: View?, index: Int) {
        if (index == 0) view?.findViewById<View>(R.id.header)?.visibility = View.VISIBLE
    }

    /**
     * Lines join consecutive type-65 rows, and the footer marks the end of a run. Example: for
     * types [65, 65, 3], item 0 hides the top line, shows the bottom line and hides the footer.
     * Item 1 shows the top line, hides the bottom line and shows the footer.
     */
    private fun toggleLines(view: View?, index: Int, articles: ArrayList<Article>) {
        if (view == null) return
        val topLine = if (index == 0) true else articles[index - 1].type != "65"
        view.findViewById<View>(R.id.top_line)?.visibility = if (topLine) View.GONE else View.VISIBLE

        val bottomLine = if (index == articles.size - 1) true else articles[index + 1].type != "65"
        view.findViewById<View>(R.id.bottom_line)?.visibility = if (bottomLine) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.footer)?.visibility = if (bottomLine) View.VISIBLE else View.GONE
    }

    /**
     * Only when publishDate is set, the title becomes the DateUtil time string, a space, then the
     * title. The colour and bold-font spans cover exactly characters 0 to presDate.length, so the
     * title part keeps the TextView's own style.
     */
    private fun insertTimeInTitle(view: View?, context: Context, article: Article) {
        article.publishDate?.let { published ->
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.exclusiveColorNew, value, true)
            val presDate = DateUtil.getTimeString(published)
            val spannableString = SpannableString("$presDate ${article.title}")
            spannableString.setSpan(ForegroundColorSpan(Utils.getColor(context, value.resourceId)), 0, presDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(context, R.font.open_sans_hebrew_bold)), 0, presDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view?.findViewById<TextView>(R.id.main_title)?.apply { text = spannableString }
        }
    }

    // ── Shared helpers ────────────────────────────────────────────────────

    private fun highlightTitle(context: Context, article: Article, highlightColorAttr: Int, view: View?) {
        val value = TypedValue()
        context.theme.resolveAttribute(highlightColorAttr, value, true)
        val spannableString = SpannableString(article.title)
        spannableString.setSpan(
            PaddingBackgroundColorSpan(
                Utils.getColor(context, value.resourceId),
                18
            ),
            0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view?.findViewById<TextView>(R.id.main_title)?.apply { text = spannableString }
    }

    /**
     * The label shows whenever exclusive holds any non-empty text. A null or empty value hides it.
     */
    private fun toggleExclusive(article: Article, view: View?) {
        view?.findViewById<TextView>(R.id.exclusive)?.visibility =
            if (!article.exclusive.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A non-empty reviewStars string is parsed as the float rating. Otherwise the bar is made
     * INVISIBLE rather than GONE, so it still takes up its space in the layout.
     */
    private fun setStarRating(article: Article, view: View?) {
        val ratingBar = view?.findViewById<RatingBar>(R.id.rating_bar)
        if ((article.reviewStars?.length ?: 0) > 0) {
            ratingBar?.rating = article.reviewStars?.toFloat()!!
        } else {
            ratingBar?.visibility = View.INVISIBLE
        }
    }

    /**
     * The theme attribute resolves to a drawable resource that Glide shows as the placeholder
     * until the centre-cropped image loads. Nothing is loaded when the layout has no main_image
     * view.
     */
    private fun loadImage(context: Context, article: Article, placeholderAttr: Int, view: View?) {
        val value = TypedValue()
        context.theme.resolveAttribute(placeholderAttr, value, true)
        val imageView: ImageView? = view?.findViewById(R.id.main_image)
        if (imageView != null) {
            Glide.with(context).load(getImageUrl(article.image)).centerCrop()
                .placeholder(value.resourceId).into(imageView)
        }
    }

    // For GIFs, keep only the part from the last "https" onward
    private fun getImageUrl(imgUrl: String?): String? {
        if (imgUrl?.contains(".gif") == true) return "https" + imgUrl.split("https").last()
        return imgUrl
    }

    /**
     * The count string is shown exactly as given. A null or empty count hides the whole comments
     * layout.
     */
    private fun setComments(article: Article, view: View?) {
        val commentsLayout = view?.findViewById<ViewGroup>(R.id.comments_count_layout)
        val comments = view?.findViewById<TextView>(R.id.main_comment_count)
        if ((article.commentsCount?.length ?: 0) > 0) {
            commentsLayout?.visibility = View.VISIBLE
            comments?.text = article.commentsCount
        } else {
            commentsLayout?.visibility = View.GONE
        }
    }
}
