/*
 * Runs the search screen. Typing in the search field asks SearchViewModel for autocomplete
 * suggestions, which can be authors or search terms. A search can be submitted from the keyboard,
 * the magnifier icon or a term suggestion; its results are turned into Article objects and shown
 * in the results list. Below the field, chips come from a top-news element, and
 * Utils.isBrightspot() picks which of two sources supplies it. Tapping a chip opens its page
 * either in Chrome or in ArticlePageActivity. When a reading-list action needs a login first,
 * saveArticleDataBeforeLogin stores the article, and onResume replays that action once and then
 * clears the stored flag.
 */
package com.tm.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView.OnEditorActionListener
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.evmevex.R
import com.evmevex.databinding.ActivitySearchBinding
import com.tm.adapters.AutoCompleteAdapter
import com.tm.adapters.SearchResultsListAdapter
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.data.model.SearchViewModel
import com.tm.data.remote.SearchResultWrapperNew
import com.tm.interfaces.OuterSharingListener
import com.tm.objects.Article
import com.tm.objects.AutoCompleteItem
import com.tm.util.DateUtil
import com.tm.util.ReadingListUtil
import com.tm.util.SharingUtil
import com.tm.util.Utils

/**
 * Implements OuterSharingListener so that sharing and the pre-login reading-list state are handled
 * here. The three loggedIn fields hold that state from saveArticleDataBeforeLogin until the next
 * onResume.
 */
class SearchAlgoliaActivity : BottomMenuLayoutActivity(), OuterSharingListener {

    private lateinit var binding: ActivitySearchBinding

    /**
     * Assigned once in setAutoCompleteAdapter during onCreate. After that, only its items change,
     * through setItems in getAutoCompleteResults.
     */
    private lateinit var adapter: AutoCompleteAdapter
    /**
     * Set only by saveArticleDataBeforeLogin. onResume resets it to false after replaying the
     * reading-list click, so one save triggers at most one replay.
     */
    private var loggedInFromRlist: Boolean = false
    private var loggedInReturnArticleId: String? = null
    private var loggedInReturnArticleLink: String? = null

    /**
     * viewModels() scopes the SearchViewModel to this activity, so the same instance serves every
     * search and autocomplete request made here.
     */
    private val viewModel: SearchViewModel by viewModels()

    companion object {
        private val TAG = SearchAlgoliaActivity::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setHeaderSizeAndPadding(false)

        setSearchTextListeners()
        setAutoCompleteAdapter()
        setIcons()

        // Chooses one chip source: setChipsBs reads topNews items (title and url), while setChips
        // reads contentLists entries (toolTip or contentName, and href).
        if (Utils.isBrightspot()) {
            setChipsBs()
        } else {
            setChips()
        }

        setListListenerForOuterSharing()

        binding.searchText.requestFocus()
    }

    fun onMenuClick() {
        toggleMenu()
    }

    override fun onResume() {
        super.onResume()

        // Whenever the screen resumes with non-blank text, the search runs again and refreshes the
        // results. The untrimmed text is passed on, and performSearch only rejects an empty
        // string.
        if (binding.searchText.text.toString().trim() != "") {
            performSearch(binding.searchText.text.toString())
        }
        Utils.checkOuterSharingIsOpened()

        val firebaseParams = Bundle().apply {
            putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_search))
        }
        Utils.firebaseAnalytics(this, FirebaseAnalyticsCustomParams.Event.view_screen, firebaseParams)
        Utils.analyticsRegistration(applicationContext, getString(R.string.analytics_screen_search))
        Utils.chartBeatRegistration(this,
            getString(R.string.analytics_screen_search),
            getString(R.string.analytics_screen_search))

        //May need to open the alert dialog after login
        if (loggedInFromRlist) {
            // If the returning article is not in the reading list, the long-press layout is hidden
            // before the stored reading-list click is replayed with the saved id and link.
            if (!ReadingListUtil.isArticleInReadingList(loggedInReturnArticleId)) {
                binding.longPressLayout.layoutLongPress.visibility = View.GONE
            }

            val saveIcon: ImageView = binding.longPressLayout.layoutLongPress.findViewById(R.id.save_icon)
            ReadingListUtil.onClickReadingList(
                this,
                binding.rlistAlertsLayout,
                binding.lockGrayLayout,
                loggedInReturnArticleId,
                loggedInReturnArticleLink,
                saveIcon,
                0
            )
            loggedInFromRlist = false
        }
    }

    /**
     * set listeners for the search text
     */
    private fun setSearchTextListeners() {
        binding.searchText.setHintTextColor(ContextCompat.getColor(this, R.color.header_hint))
        binding.searchText.dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT

        //search button in the keyboard
        binding.searchText.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                // Events other than ACTION_DOWN are ignored, so a hardware Enter press (down then
                // up) triggers only one search.
                return@OnEditorActionListener false
            }

            // A null event comes from a soft-keyboard editor action. Any such action, not only
            // IME_ACTION_SEARCH, is treated as a search, just like a hardware Enter.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.keyCode == KeyEvent.KEYCODE_ENTER) {

                sendBiAction(binding.searchText.text.toString(), "Enter")
                performSearch(binding.searchText.text.toString())

                // Dismissal of the suggestion dropdown is posted, so it runs after the current
                // editor action has finished.
                binding.searchText.post { binding.searchText.dismissDropDown() }
                return@OnEditorActionListener true
            }
            false
        })

        //monitor search text
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // Every change that leaves text in the field requests new suggestions,
                    // including the programmatic text set when a suggestion is tapped. Clearing
                    // the field only hides the cancel button.
                    if (binding.searchText.text.length > 0) {
                        binding.searchPageHeaderCancel.visibility = View.VISIBLE
                        getAutoCompleteResults(binding.searchText.text.toString())
                    } else {
                        binding.searchPageHeaderCancel.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.message, e)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun sendBiAction(searchTerm: String, source: String?) {
        try {
            val analyticsInstance = AnalyticsHub.getInstance()
            if (analyticsInstance != null) {
                // Builds a one-field JSON string. Backslashes are escaped before quotes so that
                // the backslashes added for quotes are not doubled. For example, a"b becomes
                // {"searchTerm" : "a\"b"}.
                val searchTermSafe = "{\"searchTerm\" : \"${searchTerm.replace("\\", "\\\\").replace("\"", "\\\"")}\"}"
                // Only the search action type, the JSON term, the source ("Enter" or "Auto
                // complete"), "Search Field" and "Search" are filled; every other position is
                // null.
                analyticsInstance.action(null,
                    null,
                    Utils.BI_ACTION_SEARCH,
                    searchTermSafe,
                    null,
                    null,
                    null,
                    null,
                    source,
                    null,
                    "Search Field",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Search",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null)
            }
        } catch (e: Exception) { }
    }

    private fun sendBiRequest(term: String) {
        try {
            val analyticsInstance = AnalyticsHub.getInstance()
            if (analyticsInstance != null) {
                // The term is appended as the q parameter. For example, cars gives the
                // search_results_bi_url string followed by ?q=cars.
                val searchUrl = "${getString(R.string.search_results_bi_url)}?q=$term"
                analyticsInstance.request("Search", searchUrl)
            }
        } catch (e: Exception) { }
    }

    /**
     * set results adapter for the search text
     */
    private fun setAutoCompleteAdapter() {
        // Starts with an empty list; suggestions appear only after getAutoCompleteResults calls
        // setItems.
        adapter = AutoCompleteAdapter(this, ArrayList())
        binding.searchText.setAdapter(adapter)
        binding.searchText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                when (val item = adapter.getItem(position)) {
                    is AutoCompleteItem.SearchTerm -> {
                        sendBiAction(item.text, "Auto complete")
                        binding.searchText.text = SpannableStringBuilder(item.text)
                        binding.searchText.setSelection(binding.searchText.text.toString().length)
                        performSearch(binding.searchText.text.toString())
                    }
                    is AutoCompleteItem.Author -> {
                        binding.searchText.text = SpannableStringBuilder(item.name)
                        val authorIntent = Intent(this@SearchAlgoliaActivity, AuthorActivity::class.java).apply {
                            putExtra("author-id", item.id)
                        }

                        startActivity(authorIntent)
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    }
                    else -> {}
                }
            }
    }

    /**
     * get results from server for autocomplete
     * @param searchTerm
     */
    private fun getAutoCompleteResults(searchTerm: String) {
        // A null response, or one with no authors and no terms, returns early, so the previous
        // suggestions stay in the adapter.
        val res = viewModel.searchAutoCompleteHeyday(searchTerm)
        res.observe(this) { searchResultsAutocompleteNew ->
            if (searchResultsAutocompleteNew == null ||
                (searchResultsAutocompleteNew.authorResults.isEmpty() && searchResultsAutocompleteNew.results.isEmpty())
                ) {
                return@observe
            }
            val list = mutableListOf<AutoCompleteItem>()

            //autocomplete from server
            if (searchResultsAutocompleteNew.authorResults.isNotEmpty()) {
                searchResultsAutocompleteNew.authorResults.forEach { authorResult ->
                    try {
                        // The author id is the part of the url after the last '/'. For example,
                        // site/author/123 gives 123. Results without a url are skipped, and an
                        // exception drops only that one author.
                        val author = authorResult.wrapper.url?.let {
                            AutoCompleteItem.Author(
                                it.substring(it.lastIndexOf("/") + 1),
                                authorResult.wrapper.title,
                                authorResult.wrapper.image
                            )
                        }
                        author?.let {
                            list.add(it)
                        }
                    } catch (e: Exception) {}
                }
            }

            // Term suggestions are added after all authors, so authors always appear first in the
            // dropdown.
            if (searchResultsAutocompleteNew.results.isNotEmpty()) {
                searchResultsAutocompleteNew.results.forEach {
                    list.add(AutoCompleteItem.SearchTerm(it))
                }
            }

            adapter.setItems(list)
        }
    }

    /**
     * get search results from server
     * @param searchTerm - the search string
     */
    private fun performSearch(searchTerm: String) {
        // An empty string starts no request, but whitespace-only text still does.
        if (searchTerm.isNotEmpty()) {
            val res = viewModel.searchNew(searchTerm)
            // Each emission hides the keyboard if a view has focus, reports the search URL, and
            // renders the non-null results.
            res.observe(this) {
                //hide the keyboard after the search button is pushed
                currentFocus?.let {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                sendBiRequest(searchTerm)
                setSearchResultsViewHeyday(it?.filterNotNull())
            }
        }
    }

    /**
     * show any search results from server
     * @param searchResults - search results from the server
     */
    private fun setSearchResultsView(searchResults: List<Article>) {
        // Shows an Article list as given. Each of the adapter's two list arguments gets its own
        // copy. Unlike setSearchResultsViewHeyday, it leaves the chip section as it is.
        if (searchResults.isNotEmpty()) {
            val adapter = SearchResultsListAdapter(
                this,
                ArrayList(searchResults),
                ArrayList(searchResults))
            binding.resultsView.adapter = adapter
            binding.resultsView.divider = null
            binding.noResultsView.visibility = View.GONE
            binding.resultsView.visibility = View.VISIBLE
        } else {
            binding.noResultsView.visibility = View.VISIBLE
            binding.resultsView.visibility = View.GONE
        }
    }

    private fun setSearchResultsViewHeyday(searchResults: List<SearchResultWrapperNew>?) {
        // A null or empty response shows the no-results view immediately, without building an
        // adapter.
        if (searchResults.isNullOrEmpty()) {
            binding.noResultsView.visibility = View.VISIBLE
            binding.resultsView.visibility = View.GONE
            return
        }

        val resultsList = searchResults.mapNotNull { result ->
            val objectId = result.wrapper.objectID
            val title = result.wrapper.title
            val image = result.wrapper.image
            val url = result.wrapper.url
            val publishDate = result.wrapper.publishDate
            val author = result.wrapper.author

            // Entries without a url, or whose url contains "ty-writer" in any letter case, are
            // dropped by mapNotNull.
            if (url == null) {
                null
            } else if (url.contains("ty-writer", true)) {
                null
            } else {
                // The premium check is a case-insensitive substring match on the url. Matching
                // urls get cost "2" and all others get "1".
                val isPremium = url.contains("premium", true)
                val article = Article()
                // The substring starts at the last '/', so the slash is kept: a/b/42 gives /42.
                // When there is no slash, lastIndexOf returns -1, which is coerced to 0, so the
                // whole objectID is kept.
                article.id = objectId?.substring(objectId.lastIndexOf("/").coerceAtLeast(0))
                article.link = url
                article.canonicalLink = url
                article.title = title
                article.image = image
                article.publishDate = DateUtil.formatEpochTime(publishDate)
                article.cost = if (isPremium) "2" else "1"
                article.author = author
                article.type = "12"
                article
            }
        }

        // If every entry was filtered out, the no-results view is shown, just as for an empty
        // response.
        if (resultsList.isNotEmpty()) {
            val adapter = SearchResultsListAdapter(
                this,
                ArrayList(resultsList),
                ArrayList(resultsList))
            binding.resultsView.adapter = adapter
            binding.resultsView.divider = null
            binding.noResultsView.visibility = View.GONE
            binding.resultsView.visibility = View.VISIBLE
            // The chips are hidden once results appear, and nothing in this class shows them
            // again.
            binding.searchPageChips.setVisibility(View.GONE)
        } else {
            binding.noResultsView.visibility = View.VISIBLE
            binding.resultsView.visibility = View.GONE
        }
    }

    private fun setIcons() {
        binding.searchPageHeaderCancel.setTypeface(MainController.getInstance().font)

        // Clearing the text fires the text watcher, which sees length 0 and hides this cancel
        // button again.
        binding.searchPageHeaderCancel.setOnClickListener { binding.searchText.setText(null) }

        // The magnifier searches the current text but does not call sendBiAction. Only Enter and
        // term suggestions send that action.
        binding.searchPageHeaderMag.setOnClickListener { performSearch(binding.searchText.text.toString()) }
    }

    private fun setChips() {
        val results = viewModel.getTopNewsElement()
        // A null element hides the chip section. Entries whose href contains "noApp" get no chip,
        // and a non-empty toolTip takes priority over contentName as the chip label. Any exception
        // stops the rest of the chips from being added.
        results.observe(this) { topElement ->
            try {
                if (topElement == null) {
                    binding.searchPageChips.visibility = View.GONE
                } else {
                    binding.searchPageChips.visibility = View.VISIBLE
                    binding.searchPageChipsTitle.text = topElement.contentName
                    topElement.contentLists.forEach {
                        if (!it.href.contains("noApp")) {
                            val description =
                                if (it.toolTip.isNullOrEmpty()) it.contentName else it.toolTip
                            addChip(description, it.href)
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }

    private fun setChipsBs() {
        val results = viewModel.getTopNewsElementBs()
        results.observe(this) { bsPage ->
            try {
                // Hides the chips when either the page or its topNews is null. Each item's title
                // and url go straight to addChip, and items whose url contains "noApp" are
                // skipped.
                if (bsPage?.topNews == null) {
                    binding.searchPageChips.visibility = View.GONE
                } else {
                    binding.searchPageChips.visibility = View.VISIBLE
                    binding.searchPageChipsTitle.text = bsPage.topNews.name
                    bsPage.topNews.items.forEach {
                        if (!it.url.contains("noApp")) {
                            val description = it.title
                            addChip(description, it.url)
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }

    private fun addChip(description: String?, urlToOpen: String) {
        try {
            // The font is loaded from assets again for every chip. Any exception, such as a
            // missing font file, skips only this chip.
            val chip = Chip(this)
            chip.text = description
            val font = Typeface.createFromAsset(assets, "fonts/OpenSansHebrew-Regular.ttf")
            chip.typeface = font
            chip.textSize = 16f
            chip.setTextColor(Utils.getColor(this, R.color.chips_bg))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(Utils.getColor(this, R.color.white))
            chip.chipStrokeColor =
                ColorStateList.valueOf(Utils.getColor(this, R.color.chips_bg))
            // Gives a 1dp outline, converted to pixels for the current display.
            chip.chipStrokeWidth = Utils.convertDpToPixel(1f, this)
            chip.setOnClickListener { openPage(urlToOpen) }
            binding.searchPageChipGroup.addView(chip)
        } catch (e: Exception) { }
    }

    fun openPage(urlPage: String) {
        try {
                val webUrl = resources.getString(R.string.base_url)
                var openUrl: String
                var openUrlExternal = false
                // A url that contains "http" but not base_url opens externally. Anything else is
                // made absolute: a path such as /news/1 becomes base_url followed by /news/1, and
                // a url that already contains base_url is used unchanged.
                if (urlPage.contains("http") && !urlPage.contains(webUrl)) {
                    openUrl = urlPage
                    openUrlExternal = true
                } else {
                    openUrl = if (!urlPage.contains(webUrl)) {
                        "$webUrl$urlPage"
                    } else urlPage
                }
                val intent: Intent
                if (openUrlExternal) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(openUrl)
                    // Tied to the Chrome package. If Chrome is not installed, startActivity throws
                    // ActivityNotFoundException, and the outer catch absorbs it, so the tap does
                    // nothing.
                    intent.setPackage("com.android.chrome")
                    startActivity(intent)
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                } else {
                    // Internal pages open in ArticlePageActivity, with the url, the search page
                    // title as "from", and a fixed referrer.
                    intent = Intent(this, ArticlePageActivity::class.java)
                    intent.putExtra("extUrl", openUrl)
                    intent.putExtra("from", resources.getString(R.string.search_page_title))
                    intent.putExtra("referrerUrl", "http://www.news-site.example/search-results")
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                }
        } catch (e: Exception) { }
    }

    /**
     * implement scroll listener to show the outer sharing button if needed
     */
    private fun setListListenerForOuterSharing() {
        // Every change in scroll state rechecks the outer-sharing state; onScroll is left empty.
        binding.resultsView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                Utils.checkOuterSharingIsOpened()
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
                totalItemCount: Int) {
            }
        })
    }

    /**
     * show the outer sharing button when long press on the article
     * @param article
     */
    override fun showOuterSharing(article: Article) {
        // Passes this screen's long-press, reading-list alert and lock layouts, so sharing is
        // drawn over the search results.
        SharingUtil.showOuterSharing(
            this,
            binding.longPressLayout,
            binding.rlistAlertsLayout,
            binding.lockGrayLayout,
            article,
            0)
    }

    /**
     * This implementation is used to save data (Reading List) before going to the Login screen
     */
    override fun saveArticleDataBeforeLogin(
        loggedInFromRlist: Boolean,
        loggedInReturnArticleId: String?,
        loggedInReturnArticleLink: String?
    ) {
        // Stored here and read in onResume after the login screen returns.
        this.loggedInFromRlist = loggedInFromRlist
        this.loggedInReturnArticleId = loggedInReturnArticleId
        this.loggedInReturnArticleLink = loggedInReturnArticleLink
    }
}
