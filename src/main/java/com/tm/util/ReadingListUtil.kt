/*
 * Toggles an article's membership in the reading list of article ids held by MainController,
 * mirrors each change to the server through ReadingListViewModel, and updates the screen. Both
 * click handlers check isArticleInReadingList, then call the private add or remove helper, which
 * changes the local list first and then makes the server call. The layout-based handler also swaps
 * the save icon and, on add, wires up and slides in an alert panel; that panel's buttons ask for a
 * next-day or next-week notification and then slide the panel out. A removal shows a custom toast,
 * while an add through the compose handler shows nothing. The view model fields are shared across
 * calls and are fetched again from the calling activity each time they are used.
 */
package com.tm.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evmevex.R
import com.evmevex.databinding.LayoutRlistAlertsBinding
import com.tm.activities.ArticlePageActivity
import com.tm.activities.GlobalActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.ReadingListActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.data.model.NotificationViewModel
import com.tm.data.model.ReadingListViewModel
import com.tm.objects.Article
import kotlin.jvm.JvmStatic

@Suppress("SameParameterValue", "RedundantModalityModifier", "RedundantVisibilityModifier")
object ReadingListUtil {
    /**
     * Fetched again from the activity at the start of each click handler.
     */
    private var viewModel: NotificationViewModel? = null

    private var selectedAlertTextId: Int = 0
    private var selectedAlertBgId: Int = 0
    private var nonSelectedAlertTextId: Int = 0
    private var nonSelectedAlertBgId: Int = 0

    const val READING_LIST_LIMIT = 100

    /**
     * Holds the view model from whichever activity last called an add, remove or alert helper.
     */
    private var readListViewModel: ReadingListViewModel? = null

    /**
     * Toggles the article on or off the reading list. The position argument is used only by
     * ReadingListActivity, and binding and lockGrayLayout only on add. Nothing happens when no
     * user id is stored.
     */
    @JvmStatic
    fun onClickReadingList(
        activity: GlobalActivity, binding: LayoutRlistAlertsBinding,
        lockGrayLayout: RelativeLayout, articleId: String?, shareUrl: String?,
        iconView: ImageView, position: Int
    ) {
        viewModel = ViewModelProvider(activity).get(NotificationViewModel::class.java)
        val userId = Preferences.getInstance().userId ?: return
        val currentReadingListImage: Int
        val previousReadingListImage: Int
        // The article page and every other screen use different theme attributes for the inactive
        // and active save icons.
        if (activity is ArticlePageActivity) {
            previousReadingListImage = R.attr.articlReadingListDeactiveDrawable
            currentReadingListImage = R.attr.articlReadingListActiveDrawable
        } else {
            previousReadingListImage = R.attr.lonpressSaveIcon
            currentReadingListImage = R.attr.lonpressSaveActiveIcon
        }
        // The icons are theme attributes, so each is resolved into value.resourceId before it is
        // loaded; the same TypedValue is reused for either branch.
        val theme = activity.theme
        val value = TypedValue()
        if (isArticleInReadingList(articleId)) {//remove from reading list
            removeArticleFromReadingList(activity, articleId, userId)
            // Beyond the shared list, ReadingListActivity also drops the row at position from its
            // own list.
            if (activity is ReadingListActivity) {
                activity.removeListItem(null, position)
            }
            // Analytics errors are swallowed so they never stop the icon and message updates that
            // follow.
            try {
                AnalyticsHub.getInstance()?.apply {
                    action(
                        actionName = Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE,
                        destination = "Share - Reading List Button",
                        factModule = "Content",
                        factTabName = "Article",
                        comments = "remove from reading list"
                    )
                }
            } catch (e: Exception) {
            }
            theme.resolveAttribute(previousReadingListImage, value, true)
            iconView.setImageDrawable(activity.resources.getDrawable(value.resourceId))
            // Any action other than "add" shows the removal text.
            showReadingListActionMessage(activity, "subtract")
        } else {//add to reading list
            try {
                AnalyticsHub.getInstance()?.apply {
                    action(
                        actionName = Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST,
                        page = articleId,
                        destination = "Share - Reading List Button",
                        factModule = "Content",
                        factTabName = "Article",
                        comments = "add to reading list"
                    )
                }
            } catch (e: Exception) {
            }
            // Unlike removal, the analytics event here is sent before the list changes.
            addArticleToReadingList(activity, articleId, userId)
            theme.resolveAttribute(currentReadingListImage, value, true)
            iconView.setImageDrawable(activity.resources.getDrawable(value.resourceId))
            // The listeners are attached before the panel slides up, so its buttons work as soon
            // as it appears.
            setReadingListAlertLayout(activity, binding, lockGrayLayout, articleId)
            slideReadingListAlertUp(binding, lockGrayLayout)
        }
    }

    /**
     * Same toggle with no icon or alert panel. The analytics event is sent only when sendBiAction
     * is exactly true, so null counts as false. Both helpers ignore a null id, so a null article
     * never changes the list.
     */
    fun onClickReadingListCompose(
        activity: GlobalActivity,
        article: Article?, pageUrl: String?, sendBiAction: Boolean? = true
    ) {
        viewModel = ViewModelProvider(activity).get(NotificationViewModel::class.java)
        val userId = Preferences.getInstance().userId ?: return

        if (isArticleInReadingList(article?.id)) {//remove from reading list
            removeArticleFromReadingList(activity, article?.id, userId)
            // biData comes from the article, so the event also needs a non-null article.
            if (sendBiAction == true && article != null) {
                try {
                    AnalyticsHub.getInstance()?.apply {
                        actionWithBiDataObject(
                            actionName = Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE,
                            actionType = "Reading List Button",
                            page = "Teaser long touch",
                            factModule = "Content",
                            factPageType = activity.pageType,
                            factSectionName = pageUrl,
                            biData = article.biData
                        )
                    }
                } catch (e: Exception) {
                }

            }
            showReadingListActionMessage(activity, "subtract")
        } else {//add to reading list
            addArticleToReadingList(activity, article?.id, userId)
            if (sendBiAction == true && article != null) {
                try {
                    AnalyticsHub.getInstance()?.apply {
                        actionWithBiDataObject(
                            actionName = Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST,
                            actionType = "Reading List Button",
                            page = "Teaser long touch",
                            factModule = "Content",
                            factPageType = activity.pageType,
                            factSectionName = pageUrl,
                            biData = article.biData
                        )
                    }
                } catch (e: Exception) {
                }

            }

        }
    }

    /**
     * Acts only when the id is present, so removing an id a second time makes neither a local nor
     * a server call. Any exception is swallowed.
     */
    private fun removeArticleFromReadingList(
        context: Context,
        artId: String?, userId: String?
    ) {
        try {
            val mainController = MainController.getInstance()
            val readingList = mainController.readingListIds
            if (artId != null && readingList.contains(artId)) {
                // The id is removed from readingListIds, and the view model call records the
                // removal on the server.
                readingList.remove(artId)
                if (userId != null) {
                    // The cast fails for any context that is not a ViewModelStoreOwner; the catch
                    // below then skips the server call, but the local list change already made stays.
                    readListViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
                        ReadingListViewModel::class.java
                    )
                    readListViewModel?.removeArticle(context, userId, artId)
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Mirror of the removal helper. An id already in the list is ignored, so this path never adds
     * a duplicate. As with removal, a failed cast skips the server call but leaves the local
     * addition in place.
     */
    private fun addArticleToReadingList(
        context: Context,
        artId: String?, userId: String?
    ) {
        try {
            val mainController = MainController.getInstance()
            val readingList = mainController.readingListIds
            if ((artId != null) && !readingList.contains(artId)) {
                readingList.add(artId)
                if (userId != null) {
                    readListViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
                        ReadingListViewModel::class.java
                    )
                    readListViewModel?.addArticle(context, userId, artId)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows a short, vertically centred toast using the custom_toast layout. Only "add" (ignoring
     * case) selects the add text; for example, "subtract" gets the remove text. If
     * toast_layout_root is missing from the activity, the cast throws and the message is silently
     * dropped.
     */
    fun showReadingListActionMessage(activity: Activity, readingListAction: String) {
        try {
            val message = if (readingListAction.equals("add", ignoreCase = true))
                activity.getString(R.string.reading_list_add_text)
            else
                activity.getString(R.string.reading_list_remove_text)

            // Inflate the Layout
            val layoutInflater = activity.layoutInflater
            // With a non-null root, inflate attaches the layout to that root and returns the root,
            // so the text lookup below searches under the root.
            val layout = layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById(R.id.toast_layout_root) as ViewGroup
            )
            val text = layout.findViewById(R.id.text) as TextView
            text.text = message
            val toast = Toast(activity.applicationContext)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true only when the shared list exists and contains the id.
     */
    @JvmStatic
    fun isArticleInReadingList(articleId: String?): Boolean {
        val mainController = MainController.getInstance()
        val readingList = mainController.readingListIds
        return ((readingList != null) && readingList.contains(articleId))
    }

    /**
     * Each call replaces the previous listeners, so the buttons act on the latest articleId.
     * Tapping the gray overlay closes the panel only while it is visible. Type 1 means tomorrow
     * and type 2 means next week.
     */
    fun setReadingListAlertLayout(
        context: Context,
        binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout, articleId: String?
    ) {
        binding.closeAlert.setOnClickListener { slideReadingListAlertDown(binding, lockGrayLayout) }
        lockGrayLayout.setOnClickListener {
            if (binding.rlistAlert.visibility == View.VISIBLE) {
                slideReadingListAlertDown(binding, lockGrayLayout)
            }
        }
        binding.tomorrowButton.setOnClickListener {
            onClickAlertButton(context, binding, lockGrayLayout, 1, articleId)
        }
        binding.weekButton.setOnClickListener {
            onClickAlertButton(context, binding, lockGrayLayout, 2, articleId)
        }
    }

    /**
     * Any type other than 1 counts as "week", so 2 and also 5 both map to "week". A null articleId
     * sends no request, but the panel still closes. An exception, such as a failed cast, skips
     * both the request and the closing.
     */
    private fun onClickAlertButton(
        context: Context,
        binding: LayoutRlistAlertsBinding,
        lockGrayLayout: RelativeLayout, type: Int, articleId: String?
    ) {
        try {
            readListViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(ReadingListViewModel::class.java)
            val sentType = if (type == 1) "day" else "week"
            if (sentType == "day") {
                // notify  after 24 hours
                articleId?.let {
                    readListViewModel!!.notifyTomorrow(
                        context, Preferences.getInstance().userId, it
                    )
                }
            } else {
                // notify  after week
                articleId?.let {
                    readListViewModel!!.notifyNextWeek(
                        context, Preferences.getInstance().userId, it
                    )
                }
            }
            // Handler() uses the calling thread's looper. The 500 ms delay matches the slide
            // duration.
            Handler().postDelayed(
                { slideReadingListAlertDown(binding, lockGrayLayout) }, 500)
        } catch (e: Exception) {
        }

    }

    /**
     * Measures the panel at the overlay's width with unbounded height, which gives its full height
     * even while it is GONE. It then slides the panel up from that many pixels below. For example,
     * a measured height of 300 starts 300 px lower and rises over 500 ms.
     */
    fun slideReadingListAlertUp(binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(lockGrayLayout.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        binding.rlistAlert.measure(widthSpec, heightSpec)
        val layoutHeight = binding.rlistAlert.measuredHeight
        val layoutAnimation = TranslateAnimation(0f, 0f, layoutHeight.toFloat(), 0f)
        layoutAnimation.duration = 500
        layoutAnimation.fillAfter = true
        layoutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // fillAfter holds the final position, which is also the resting one, so clearing
                // the animation causes no jump.
                binding.rlistAlert.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.rlistAlert.startAnimation(layoutAnimation)
        // Visibility is set after the start call; the animation draws from the offset start
        // position in the first frame.
        binding.rlistAlert.visibility = View.VISIBLE
        lockGrayLayout.visibility = View.VISIBLE
    }

    /**
     * Reverse of the slide-up: the overlay hides at once, while the panel stays visible until the
     * animation ends.
     */
    private fun slideReadingListAlertDown(binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(lockGrayLayout.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        binding.rlistAlert.measure(widthSpec, heightSpec)
        val layoutHeight = binding.rlistAlert.measuredHeight
        val layoutAnimation = TranslateAnimation(0f, 0f, 0f, layoutHeight.toFloat())
        layoutAnimation.duration = 500
        layoutAnimation.fillAfter = true
        layoutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Setting GONE before clearing the animation stops the panel from being drawn back
                // at its resting position when the held end transform is dropped.
                binding.rlistAlert.visibility = View.GONE
                binding.rlistAlert.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.rlistAlert.startAnimation(layoutAnimation)
        lockGrayLayout.visibility = View.GONE
    }

}
