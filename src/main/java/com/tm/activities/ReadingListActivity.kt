/*
 * Shows the signed-in user's saved reading list and keeps its on-screen state in step with the
 * view model. Articles come from ReadingListViewModel as observed data, and each result switches
 * between an empty container and a list container, then goes into ReadingListAdapter. Adapter
 * callbacks route back into this activity for opening, removing and reminder actions, and those
 * call the view model with the user id from Preferences. Three fields carry a pending save across
 * a login: saveArticleDataBeforeLogin records them, and the next onResume replays the save once
 * and clears the flag.
 */
package com.tm.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.evmevex.R
import com.evmevex.databinding.ActivityReadingListBinding
import com.tm.adapters.ReadingListAdapter
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.data.model.ReadingListViewModel
import com.tm.interfaces.OuterSharingListener
import com.tm.objects.Article
import com.tm.util.LoadingUtil
import com.tm.util.NewSsoUtil
import com.tm.util.ReadingListUtil
import com.tm.util.SharingUtil
import com.tm.util.Utils
import java.io.Serializable

/**
 * Implementing OuterSharingListener lets the sharing and login helpers call showOuterSharing and
 * saveArticleDataBeforeLogin on this activity.
 */
class ReadingListActivity : BottomMenuLayoutActivity(), OuterSharingListener {
    private lateinit var binding: com.evmevex.databinding.ActivityReadingListBinding
    private val viewModel: ReadingListViewModel by viewModels()
    /**
     * Written only by saveArticleDataBeforeLogin and read in onResume, which clears the flag after
     * replaying the save for the stored id and link.
     */
    private var loggedInFromRlist: Boolean = false
    private var loggedInReturnArticleId: String? = null
    private var loggedInReturnArticleLink: String? = null
    /**
     * Built when the activity is constructed, before onCreate, so the lambdas only forward to
     * methods that run later. The setNotification lambda swaps its arguments to match the activity
     * method's order of interval, then id.
     */
    private val adapter = ReadingListAdapter(
        this,
        onItemClick = { article, position -> onArticleClick(article, position) },
        onItemRemove = { articleId, articles -> onArticleRemove(articleId, articles) },
        setNotification = { articleId, interval -> setNotification(interval, articleId) },
        cancelNotification = { articleId -> cancelNotification(articleId) }
    )

    companion object {
        const val MAX_ITEMS = 100
        private const val TAG = "ReadingListActivity"
    }

    /**
     * The binding must be inflated and set as the content view before the adapter is attached and
     * the first load runs. Only that first load shows a loading dialog. Analytics errors are
     * swallowed so they cannot stop the screen from opening.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.recyclerView.adapter = adapter
        getArticles(true)
        setRefreshListener()
        setFilterOnClick()
        setEmptyView()
        try {
            AnalyticsHub.getInstance()?.request("Reading List", getString(R.string.reading_list_bi_url))
        } catch (_: Exception) {
        }
    }

    /**
     * A new dialog object is made on every call, but it is shown and dismissed only when
     * showDialog is true. It is dismissed inside the observer, after the first result arrives.
     */
    private fun getArticles(showDialog: Boolean = false) {
        val loadingDialog = LoadingUtil.getLoadingDialog(this)
        if (showDialog)
            loadingDialog.show()
        // A null result and an empty list are handled alike: the empty container is shown and the
        // adapter is cleared.
        viewModel.getArticles(this).observe(this) { articles ->
            if (!articles.isNullOrEmpty()) {
                try {
                    NewSsoUtil.sendKibanaLogRequest(
                        this,
                        "INFO",
                        "Reading List Received, size ${articles.size}"
                    )
                } catch (_: Exception) {
                }
                binding.emptyContainer.visibility = View.GONE
                binding.articlesContainer.visibility = View.VISIBLE
                adapter.setItems(articles)
            } else {
                NewSsoUtil.sendKibanaLogRequest(
                    this,
                    "INFO",
                    "Reading List Received - Empty"
                )
                binding.emptyContainer.visibility = View.VISIBLE
                binding.articlesContainer.visibility = View.GONE
                adapter.clearItems()
            }
            if (showDialog)
                loadingDialog.dismiss()
        }
    }

    /**
     * Both containers are swipe-to-refresh views. The spinner is stopped at once and the reload
     * runs without a dialog, so the only feedback is the list changing.
     */
    private fun setRefreshListener() {
        binding.emptyContainer.setOnRefreshListener {
            binding.emptyContainer.isRefreshing = false
            getArticles()
        }
        binding.articlesContainer.setOnRefreshListener {
            binding.articlesContainer.isRefreshing = false
            getArticles()
        }
    }

    /**
     * Filtering happens entirely inside the adapter on items it already holds. Nothing is fetched
     * again.
     */
    private fun setFilterOnClick() {
        binding.filterAll.setOnClickListener { adapter.showAll() }
        binding.filterArticles.setOnClickListener { adapter.filterByArticles() }
        binding.filterRecipes.setOnClickListener { adapter.filterByRecipes() }
    }

    /**
     * The theme attribute resolves to a color resource id, which tints the icon. The bounds must
     * be set because ImageSpan draws the drawable at its bounds. If the drawable cannot be loaded,
     * the subtitle keeps its layout text.
     */
    private fun setEmptyView() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_reading_list)?.apply {
            val value = TypedValue()
            theme.resolveAttribute(R.attr.notificationSolidBg, value, true)
            val color = ContextCompat.getColor(this@ReadingListActivity, value.resourceId)
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        drawable?.let {
            val iconTextView = binding.emptyLayout.iconText
            val spannableStringBuilder = SpannableStringBuilder(getString(R.string.empty_reading_list_subtitle_icon))
            // The icon replaces the placeholder character at index 17 of the subtitle
            spannableStringBuilder.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), 17, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            iconTextView.text = spannableStringBuilder
        }
    }

    /**
     * The page activity receives the whole current list plus the clicked position, so it can move
     * between neighbouring items. The list is stored in MainController and also put in the intent,
     * and the cast requires the adapter's list to be Serializable.
     */
    private fun onArticleClick(article: Article, position: Int) {
        Utils.sendTeaserBiAction(this, "https://www.evmevex.com/reading-list", article, "Reading List")
        try {
            AnalyticsHub.getInstance()?.request("Reading List", getString(R.string.reading_list_bi_url))
        } catch (_: Exception) {
        }
        MainController.getInstance().setArticlesListForIntent(adapter.getItems())
        Intent(this, ArticlePageActivity::class.java).apply {
            putExtra("articles", adapter.getItems() as Serializable)
            putExtra("position", position)
            putExtra("from", resources.getString(R.string.reading_list_title))
            putExtra("referrerUrl", "http://www.evmevex.com/reading-list")
            startActivity(this)
            overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out)
        }
    }

    /**
     * articles is the list the adapter passes after taking the item out, so the containers are
     * switched from it without reloading. The toast appears right after the view model call,
     * without waiting for its result.
     */
    private fun onArticleRemove(articleId: String, articles: List<Article>) {
        val userId = Preferences.getInstance().userId
        viewModel.removeArticle(this, userId, articleId)
        showToast(R.string.reading_list_remove_text)

        if (articles.isEmpty()) {
            binding.emptyContainer.visibility = View.VISIBLE
            binding.articlesContainer.visibility = View.GONE
        } else {
            binding.emptyContainer.visibility = View.GONE
            binding.articlesContainer.visibility = View.VISIBLE
        }

        try {
            AnalyticsHub.getInstance()?.action(
                actionId = Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE,
                articleId = articleId,
                feature = "Reading List Page - Remove from List",
                featureType = "Content",
                pageType = "Reading List"
            )
        } catch (_: Exception) {
        }
    }

    /**
     * DAY schedules a reminder for tomorrow and WEEK one for next week. Any other interval does
     * nothing. Unlike cancelNotification, no toast is shown here.
     */
    private fun setNotification(interval: ReadingListAdapter.NotificationInterval, articleId: String) {
        when (interval) {
            ReadingListAdapter.NotificationInterval.DAY -> {
                viewModel.notifyTomorrow(this, Preferences.getInstance().userId, articleId)
            }
            ReadingListAdapter.NotificationInterval.WEEK -> {
                viewModel.notifyNextWeek(this, Preferences.getInstance().userId, articleId)
            }
            else -> {}
        }
    }

    private fun cancelNotification(articleId: String) {
        viewModel.cancelNotification(this, Preferences.getInstance().userId, articleId)
        showToast(R.string.reading_list_alert_cancelled)
    }

    /**
     * Uses a custom layout centred vertically. If the inflater or the layout is null, no toast is
     * shown at all.
     */
    private fun showToast(@StringRes text: Int) {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.let { layoutInflater ->
            val layout = layoutInflater.inflate(R.layout.custom_toast, null)
            layout?.let {
                it.findViewById<TextView>(R.id.text)?.text = getString(text)
                Toast(applicationContext).apply {
                    setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    duration = Toast.LENGTH_SHORT
                    view = layout
                    show()
                }
            }
        }
    }

    /**
     * Screen-view tracking errors are logged and do not interrupt resuming.
     */
    override fun onResume() {
        super.onResume()
        Utils.checkOuterSharingIsOpened()
        try {
            val lBundle = Bundle()
            lBundle.putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_rlist))
            Utils.firebaseAnalytics(this, FirebaseAnalyticsCustomParams.Event.view_screen, lBundle)
            Utils.analyticsRegistration(applicationContext, getString(R.string.analytics_screen_rlist))
            Utils.chartBeatRegistration(this, getString(R.string.chartbeat_reading_list_id), getString(R.string.chartbeat_reading_list_id))
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        // After a login started from this screen, the long-press layout is hidden if the stored
        // article is not yet saved. The save is then replayed through ReadingListUtil. The cast
        // relies on this activity being a GlobalActivity.
        if (loggedInFromRlist) {
            if (!ReadingListUtil.isArticleInReadingList(loggedInReturnArticleId)) {
                binding.longPressLayout.layoutLongPress.visibility = View.GONE
            }
            ReadingListUtil.onClickReadingList(
                this as GlobalActivity,
                binding.rlistAlertsLayout, binding.lockGrayLayout,
                loggedInReturnArticleId, loggedInReturnArticleLink,
                binding.longPressLayout.layoutLongPress.findViewById(R.id.save_icon) as ImageView,
                0
            )
            // Reset so the replay happens only once per login.
            loggedInFromRlist = false
        }
    }

    /**
     * Only notifies the adapter. The item must already be gone from the adapter's list, otherwise
     * the row count and the data disagree. The empty container appears once nothing remains.
     */
    fun removeListItem(rowView: View?, position: Int) {
        adapter.notifyItemRemoved(position)
        if (adapter.getItems().isEmpty()) {
            binding.emptyContainer.visibility = View.VISIBLE
            binding.articlesContainer.visibility = View.GONE
        }
    }

    /**
     * indexOf returns -1 when the article is not in the current list, and that value goes to
     * SharingUtil unchanged.
     */
    override fun showOuterSharing(article: Article) {
        SharingUtil.showOuterSharing(
            this, binding.longPressLayout, binding.rlistAlertsLayout,
            binding.lockGrayLayout, article, adapter.getItems().indexOf(article)
        )
    }

    /**
     * Only stores these values. Nothing else happens until onResume checks loggedInFromRlist.
     */
    override fun saveArticleDataBeforeLogin(loggedInFromRlist: Boolean, loggedInReturnArticleId: String?, loggedInReturnArticleLink: String?) {
        this.loggedInFromRlist = loggedInFromRlist
        this.loggedInReturnArticleId = loggedInReturnArticleId
        this.loggedInReturnArticleLink = loggedInReturnArticleLink
    }
}
