/*
 * Keeps the in-memory list of reading-list article ids in step with the server and the
 * unread-notification store, and drives a slide-up panel for picking a reminder period.
 * onClickReadingListCompose toggles an article: it stores the activity's NotificationViewModel in
 * shared state, then takes the add or remove path. Each path edits MainController's list, sends an
 * action request through NewSsoUtil and updates unread notifications. setReadingListAlertLayout
 * must run before the panel is used, because it resolves theme resources into shared fields that
 * the button handler reads later. slideReadingListAlertUp shows the panel and its gray cover, and
 * closing, tapping the cover or picking a period slides it down.
 */
package com.renvevik.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obradex.R
import com.obradex.databinding.LayoutRlistAlertsBinding
import com.renvevik.activities.GlobalActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.viewmodel.NotificationViewModel

object ReadingListUtil {

    const val READING_LIST_LIMIT = 100

    /**
     * Drawable and color resource ids resolved from the theme by setReadingListAlertLayout. They
     * stay 0 until that runs and are shared by every panel, so the most recent setup overwrites
     * them.
     */
    private var selectedAlertBgId             = 0
    private var nonSelectedAlertBgId          = 0
    private var selectedAlertTextId           = 0
    private var nonSelectedAlertTextId        = 0

    /**
     * Button types passed from the click listeners to onClickAlertButton, which maps TYPE_TOMORROW
     * to the "day" period and any other value to "week".
     */
    private const val TYPE_TOMORROW = 1
    private const val TYPE_NEXT_WEEK = 2

    /**
     * Set by onClickReadingListCompose and dereferenced with !! in the add and remove paths, which
     * need it set first; in those paths the list edit and the request come before the dereference.
     */
    private var viewModel: NotificationViewModel? = null

    fun onClickReadingListCompose(activity: GlobalActivity, articleId: String?, shareUrl: String?, sendBiAction: Boolean? = true) {
        // Fetched again on every click, so later add and remove calls use the view model of the
        // most recently clicked activity.
        viewModel = ViewModelProvider(activity).get(NotificationViewModel::class.java)

        // Without a stored user id the call stops here, with no list change, analytics or message.
        val userId = Preferences.getInstance().userId ?: return
        // Membership decides the direction: an id already in the list is removed, any other id is
        // added.
        if (isArticleInReadingList(articleId)) {
            removeArticleFromReadingList(activity, articleId, userId)

            try {
                // sendBiAction is nullable, and only true (the default) sends the event; null or
                // false skips it. Analytics failures are swallowed so they cannot stop the toggle.
                if (sendBiAction == true) {
                    AnalyticsHub.instance?.action(
                            action = Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE, feature = "remove from reading list",  campaignDetails = "Share - Reading List Button",
                            featureType = "Content", pageType = "Article", articleId = articleId)
                }
            }
            catch (e: Exception) { }

            // Only removal shows a message here; the add branch shows none in this method.
            showReadingListActionMessage(activity, "subtract")
        }
        else {
            addArticleToReadingList(activity, articleId, userId)

            try {
                if (sendBiAction == true) {
                    AnalyticsHub.instance?.action(
                            action = Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST, feature = "add to reading list", campaignDetails = "Share - Reading List Button",
                            featureType = "Content", pageType = "Article")
                }
            }
            catch (e: Exception) { }
        }
    }

    /**
     * Removes the id locally first, then sends the "subtract" request and deletes the unread
     * notification. A null id, a missing list or an id not in the list returns early with no
     * request, and any exception is caught and ignored.
     */
    fun removeArticleFromReadingList(context: Context, artId: String?, userId: String?) {
        try {
            val readingList: ArrayList<String>? = MainController.getInstance().readingListIds

            if (artId == null || readingList == null ||
                    !readingList.contains(artId)) {
                return
            }

            readingList.remove(artId)

            NewSsoUtil.sendReadingListActionRequest(context, userId, artId, "subtract", null)

            viewModel!!.deleteUnreadNotification(artId)
        }
        catch (e: Exception) { }
    }

    /**
     * Mirrors removal with "add". The contains check rejects duplicates, so each id appears in the
     * list at most once.
     */
    fun addArticleToReadingList(context: Context, artId: String?, userId: String?) {
        try {
            val readingList: ArrayList<String>? = MainController.getInstance().readingListIds

            if (artId == null || readingList == null ||
                    readingList.contains(artId)) {
                return
            }

            readingList.add(artId)

            NewSsoUtil.sendReadingListActionRequest(context, userId, artId, "add", null)

            viewModel!!.addUnreadNotification(artId)
        }
        catch (e: Exception) { }
    }

    fun showReadingListActionMessage(activity: Activity, readingListAction: String) {
        try {
            // Any action other than "add" (case-insensitive), such as "subtract", selects the
            // removal text.
            val text = if (readingListAction.equals("add", ignoreCase = true)) activity.getString(R.string.reading_list_add_text) else activity.getString(R.string.reading_list_remove_text)

            val inflater = activity.layoutInflater
            // If the activity has no toast_layout_root view, the cast throws and the catch drops
            // the message.
            val layout = inflater.inflate(R.layout.custom_toast, activity.findViewById<View>(R.id.toast_layout_root) as ViewGroup)

            val _text = layout.findViewById<TextView>(R.id.text)
            _text.text = text

            val toast = Toast(activity.applicationContext)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }
        catch (e: Exception) { }
    }

    /**
     * Read-only check on the same list the add and remove paths edit. It returns false for a null
     * id or when the controller has no list.
     */
    @JvmStatic
    fun isArticleInReadingList(articleId: String?): Boolean {
        val readingList: ArrayList<String>? = MainController.getInstance().readingListIds
        return (articleId != null && readingList != null && readingList.contains(articleId))
    }

    @JvmStatic
    fun setReadingListAlertLayout(context: Context, binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout, articleId: String?) {
        // A single TypedValue is reused, and each resolveAttribute overwrites it, so its
        // resourceId is copied out right after each call.
        val typedValue = TypedValue()

        context.theme.resolveAttribute(R.attr.mainColorButtonBgDrawable, typedValue,true)
        selectedAlertBgId = typedValue.resourceId

        context.theme.resolveAttribute(R.attr.emptyButtonBgDrawable, typedValue,true)
        nonSelectedAlertBgId = typedValue.resourceId

        context.theme.resolveAttribute(R.attr.emptyButtonSelectedTextColor, typedValue,true)
        selectedAlertTextId = typedValue.resourceId

        context.theme.resolveAttribute(R.attr.emptyButtonTextColor, typedValue,true)
        nonSelectedAlertTextId = typedValue.resourceId

        // Both buttons start unselected each time the panel is set up.
        binding.tomorrowButton.background = ContextCompat.getDrawable(context, nonSelectedAlertBgId)
        binding.tomorrowButton.setTextColor(Utils.getColor(context, nonSelectedAlertTextId))

        binding.weekButton.background = ContextCompat.getDrawable(context, nonSelectedAlertBgId)
        binding.weekButton.setTextColor(Utils.getColor(context, nonSelectedAlertTextId))

        binding.closeAlert.setOnClickListener {
            slideReadingListAlertDown(binding, lockGrayLayout)
        }

        // Tapping the gray cover closes the panel only while the panel is shown.
        lockGrayLayout.setOnClickListener {
            if (binding.rlistAlert.visibility == View.VISIBLE) {
                slideReadingListAlertDown(binding, lockGrayLayout)
            }
        }

        binding.tomorrowButton.setOnClickListener {
            onClickAlertButton(context, binding, lockGrayLayout, TYPE_TOMORROW, articleId)
        }

        binding.weekButton.setOnClickListener {
            onClickAlertButton(context, binding, lockGrayLayout, TYPE_NEXT_WEEK, articleId)
        }
    }

    /**
     * Highlights the chosen button and resets the other, then sends an "alert" request. The panel
     * slides down 500 ms later, so the highlight is visible before it leaves.
     */
    private fun onClickAlertButton(context: Context, binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout, type: Int, articleId: String?) {
        val period = if (type == TYPE_TOMORROW) {
            binding.tomorrowButton.background = ContextCompat.getDrawable(context, selectedAlertBgId)
            binding.tomorrowButton.setTextColor(Utils.getColor(context, selectedAlertTextId))

            binding.weekButton.background = ContextCompat.getDrawable(context, nonSelectedAlertBgId)
            binding.weekButton.setTextColor(Utils.getColor(context, nonSelectedAlertTextId))

            "day"
        }
        else {
            binding.tomorrowButton.background = ContextCompat.getDrawable(context, nonSelectedAlertBgId)
            binding.tomorrowButton.setTextColor(Utils.getColor(context, nonSelectedAlertTextId))

            binding.weekButton.background = ContextCompat.getDrawable(context, selectedAlertBgId)
            binding.weekButton.setTextColor(Utils.getColor(context, selectedAlertTextId))

            "week"
        }

        // The user id is read fresh here and is not checked for null.
        NewSsoUtil.sendReadingListActionRequest(context, Preferences.getInstance().userId, articleId, "alert", period)

        val handler = Handler()
        handler.postDelayed({
            slideReadingListAlertDown(binding, lockGrayLayout)
        }, 500)
    }

    /**
     * Measures the panel at the cover's exact width with unbounded height to get its full height
     * before layout. It then animates the panel from that offset up to 0 over 500 ms; for a
     * measured height of 240 the panel starts 240 px below its place.
     */
    @JvmStatic
    fun slideReadingListAlertUp(binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(lockGrayLayout.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.rlistAlert.measure(widthSpec, heightSpec)

        val mHeight = binding.rlistAlert.measuredHeight

        val slide: TranslateAnimation = TranslateAnimation(0.0F, 0.0F, mHeight.toFloat(), 0.0F)
        slide.duration = 500
        slide.fillAfter = true
        // The animation ends at offset 0, its resting place, so clearing it at the end leaves the
        // panel where fillAfter held it.
        slide.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                binding.rlistAlert.clearAnimation()
            }
        })

        binding.rlistAlert.startAnimation(slide)
        // Made visible right after the animation starts so it draws while sliding; the cover
        // appears at once.
        binding.rlistAlert.visibility = View.VISIBLE

        lockGrayLayout.visibility = View.VISIBLE
    }

    /**
     * Reverse of the slide up: it animates from 0 down to the measured height. The cover is hidden
     * at once, but the panel is only hidden when the animation ends.
     */
    private fun slideReadingListAlertDown(binding: LayoutRlistAlertsBinding, lockGrayLayout: RelativeLayout) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(lockGrayLayout.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.rlistAlert.measure(widthSpec, heightSpec)

        val mHeight = binding.rlistAlert.measuredHeight

        val slide: TranslateAnimation = TranslateAnimation(0.0F ,0.0F , 0.0F, mHeight.toFloat())
        slide.duration = 500
        slide.fillAfter = true
        slide.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Hidden before the animation is cleared, since clearing alone would return the
                // panel to its resting place on screen.
                binding.rlistAlert.visibility = View.GONE
                binding.rlistAlert.clearAnimation()
            }
        })

        binding.rlistAlert.startAnimation(slide)

        lockGrayLayout.visibility = View.GONE
    }
}
