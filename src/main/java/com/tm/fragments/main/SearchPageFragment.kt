/*
 * Runs a search screen drawn by a composable, which receives the fragment's mutable states and a
 * set of callbacks. Once the view exists, the fragment fills those states from view-model
 * LiveData. Typing calls getAutoCompleteResults, which builds author and term suggestions.
 * Submitting or picking a term calls performSearch, which logs an analytics action, observes the
 * results and maps them to Article objects in setSearchResultsViewHeyday. Taps on results, chips
 * and authors navigate through the activity's nav host. The reading-list toggle updates the
 * controller's shared id list and the view model together.
 */
package com.tm.fragments.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.data.model.ReadingListViewModel
import com.tm.data.model.SearchViewModel
import com.tm.data.remote.SearchResultWrapperNew
import com.tm.objects.Article
import com.tm.objects.AutoCompleteItem
import com.tm.ui.SearchFragment
import com.tm.util.DateUtil
import com.tm.util.ReadingListUtil
import com.tm.util.Utils
import com.evmevex.R

class SearchPageFragment : GlobalFragment() {

    private val viewModelSearch: SearchViewModel by viewModels()
    private val viewModelReadingList: ReadingListViewModel by viewModels()

    /**
     * Chip visibility, title and list are written only by setChipsData. The list is a plain
     * MutableList rather than snapshot state, so the composable learns of a rebuild through the
     * state writes that follow it.
     */
    private val searchChipsState = mutableStateOf(false)
    private val searchPageChipsTitleState = mutableStateOf("")
    private val searchPageChipsList = mutableListOf<ChipData>()

    /**
     * Replaced as a whole by setSearchResultsViewHeyday. openSearchArticle also reads it to hand
     * the full list to the pager and to find the tapped item's index.
     */
    private var searchResultsListState = mutableStateOf(arrayListOf<Article>())
    /**
     * The composable writes this state. The fragment reads it to run searches, to drop stale
     * auto-complete replies and to repeat the search in onResume.
     */
    private val searchTermState = mutableStateOf("")
    private var autoCompleteResultsListState = mutableStateOf(arrayListOf<AutoCompleteItem>())
    /**
     * Set to true when the reply is null or empty, or when every item in it is filtered out. Set
     * to false only when at least one article survives the mapping.
     */
    private val noSearchResultsState = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {

            it.setContent {
                // Back pops the ComposeView's own nav controller. The author callback passes only
                // authorId and sets the other three keys to null. The reading-list callback does
                // nothing for a logged-out user.
                SearchFragment(
                    searchChipsState = searchChipsState,
                    searchPageChipsTitle = searchPageChipsTitleState,
                    searchPageChipsList = searchPageChipsList,
                    searchTermState = searchTermState,
                    autoCompleteResultsListState = autoCompleteResultsListState,
                    searchResultsListState = searchResultsListState,
                    noSearchResultsState = noSearchResultsState,
                    onBackPressed = { it.findNavController().popBackStack() },
                    openURL = { urlPage -> openPage(urlPage) },
                    searchResultClick = { performSearch(searchTermState.value, "Enter") },
                    autoCompleteClick = { getAutoCompleteResults(searchTermState.value) },
                    openAutoCompleteAuthorClick = { authorId ->
                        val bundle = Bundle()
                        bundle.putString("authorId", authorId)
                        bundle.putString("fromArticleId", null)
                        bundle.putString("fromArticleUrl", null)
                        bundle.putString("url", null)

                        (it.context as Activity).findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.action_global_authorFragment, bundle)

                    },
                    autoCompleteSearchTerm = { searchTerm ->
                        performSearch(
                            searchTerm,
                            "Auto complete"
                        )
                    },
                    addToReadingList = { articleId ->

                        if (Preferences.getInstance().isLoggedIn()) {
                            val userId = Preferences.getInstance().userId

                            // ReadingListUtil picks the direction of the toggle. Each helper then
                            // re-checks the controller's id list, so a remove for an id that is
                            // absent there, or an add for one already present, sends nothing.
                            if (ReadingListUtil.isArticleInReadingList(articleId)) {
                                removeArticleFromReadingList(
                                    context = requireContext(),
                                    viewModel = viewModelReadingList,
                                    userId = userId!!,
                                    articleId = articleId
                                )
                            } else {
                                addArticleToReadingList(
                                    context = requireContext(),
                                    viewModel = viewModelReadingList,
                                    userId = userId!!,
                                    articleId = articleId
                                )
                            }
                        }

                    },
                    openSearchItemArticle = { article -> openSearchArticle(article) }
                )
            }

        }
    }

    /**
     * Hands the whole current result list to MainController so the article pager can page through
     * it. The tapped article's index is the starting position, and indexOf gives -1 if the article
     * is not in the current list.
     */
    private fun openSearchArticle(article: Article) {
        // Any exception, such as a detached activity or a missing nav host, is swallowed, and the
        // tap then does nothing.
        try {
            MainController.getInstance()
                .articlesListForIntent = this@SearchPageFragment.searchResultsListState.value

            val bundle = Bundle()
            bundle.putSerializable(
                "position",
                searchResultsListState.value.indexOf(article)
            )
            bundle.putSerializable("from", resources.getString(R.string.search_results))
            bundle.putSerializable(
                "referrerUrl",
                "http://www.market-news.example/search-results"
            )
            // fragment has to come from activity
            val fragment =
                activity!!.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            fragment!!.navController.navigate(
                R.id.action_global_articlePagerFragment,
                bundle
            )

        } catch (_: Exception) {

        }
    }

    /**
     * Both steps need the activity and viewLifecycleOwner, which are available here and not
     * earlier in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusColor(requireActivity())

        setChipsData()
    }

    override fun onResume() {
        super.onResume()

        // Returning to the screen with "oil" in the field re-queries "oil" and logs another search
        // action with the source "Auto complete". A blank or whitespace-only term is skipped.
        val searchTerm = searchTermState.value
        if (searchTerm.trim() != "") {
            performSearch(searchTerm, "Auto complete")
        }
    }

    private fun setChipsData() {

        // The observer is bound to the view lifecycle. A null element, or an element whose topNews
        // is null, hides the chips but leaves the old list contents in place.
        viewModelSearch.getTopNewsElementBs().observe(viewLifecycleOwner) { topNewsElementB ->

            try {
                if (topNewsElementB?.topNews == null) {
                    searchChipsState.value = false
                } else {
                    // The chip list is rebuilt from each new emission of the observer. Items whose
                    // URL contains "noApp" are never shown as chips.
                    searchPageChipsList.clear()
                    for (singleTopNewsB in topNewsElementB.topNews.items) {
                        if (!singleTopNewsB.url.contains("noApp")) {
                            searchPageChipsList.add(
                                ChipData(
                                    singleTopNewsB.title,
                                    singleTopNewsB.url
                                )
                            )
                        }
                    }

                    // Visibility is set to true even when every item was filtered out, in which
                    // case the list is empty.
                    searchChipsState.value = true
                    searchPageChipsTitleState.value = topNewsElementB.topNews.name
                }


            } catch (_: Exception) {

            }

        }
    }

    /**
     * Routes a URL three ways. "/markets/x" contains no "http", so it becomes baseUrl +
     * "/markets/x" and opens in the app. A URL that already contains baseUrl opens in the app
     * unchanged. Any other URL containing "http" goes to a VIEW intent pinned to one browser
     * package. If that package is missing, startActivity throws and the catch below turns the tap
     * into a no-op.
     */
    private fun openPage(urlPage: String) {

        try {
            val baseUrl = resources.getString(R.string.base_url)
            if (urlPage.contains("http") && !urlPage.contains(baseUrl)) {
                val viewIntent = Intent("android.intent.action.VIEW")
                viewIntent.data = Uri.parse(urlPage)
                viewIntent.setPackage("com.android.chrome")
                startActivity(viewIntent)

                activity?.overridePendingTransition(
                    R.anim.abc_fade_in,
                    R.anim.abc_fade_out
                )
            } else {

                val url =
                    if (urlPage.contains(baseUrl)) urlPage else baseUrl + urlPage
                val bundle = Bundle()
                // The full URL, not an article id, is what goes under the "pushArticleId" key.
                bundle.putSerializable("pushArticleId", url)
                bundle.putSerializable(
                    "from",
                    resources.getString(R.string.search_page_title)
                )
                bundle.putSerializable(
                    "referrerUrl",
                    "http://www.daily-paper.example/search-results"
                )
                val fragment: NavController? = activity?.findNavController(R.id.nav_host_fragment)
                fragment?.navigate(R.id.action_global_articlePagerFragment, bundle)
            }

        } catch (_: Exception) {

        }
    }

    private fun getAutoCompleteResults(searchTerm: String) {
        // Terms of three or more characters are queried, so "oil" triggers a lookup while "oi"
        // does not and leaves the old suggestions shown.
        if (searchTerm.length > 2) {

            // Each call adds a new observer on a new LiveData. Earlier observers stay attached
            // until the view lifecycle ends, and a reply for a term that is no longer current is
            // ignored.
            viewModelSearch.searchAutoCompleteHeyday(searchTerm).observe(viewLifecycleOwner) { results ->
                if (searchTerm != searchTermState.value) return@observe
                if (results != null) {

                    // When both lists are empty the previous suggestions stay in place rather than
                    // being cleared.
                    if (results.authorResults.isNullOrEmpty() && results.results.isNullOrEmpty())
                        return@observe

                    val autoCompleteList = arrayListOf<AutoCompleteItem>()

                    if (!results.authorResults.isNullOrEmpty()) {
                        results.authorResults.forEach {
                            try {
                                // The author id is the text after the last "/", so
                                // ".../authors/123" gives "123", and a URL with no "/" gives the
                                // whole string because lastIndexOf returns -1. A null URL drops
                                // the author, and authors are listed before term suggestions.
                                val authorItem = it.wrapper.url?.let { url ->
                                    val authorID = url.substring(
                                        url.lastIndexOf("/") + 1
                                    )
                                    val authorLabel = it.wrapper.title
                                    val authorImage = it.wrapper.image
                                    AutoCompleteItem.Author(
                                        id = authorID,
                                        name = authorLabel,
                                        image = authorImage
                                    )
                                }
                                if (authorItem != null) {
                                    autoCompleteList.add(authorItem)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    if (!results.results.isNullOrEmpty()) {
                        results.results.forEach {
                            val searchTermItem = AutoCompleteItem.SearchTerm(
                                text = it
                            )
                            autoCompleteList.add(searchTermItem)
                        }
                    }

                    autoCompleteResultsListState.value = autoCompleteList

                    // The analytics request goes out only when a non-empty suggestion reply was
                    // published.
                    sendBiRequest(searchTerm)
                }
            }

        }
    }

    /**
     * isNotEmpty lets a whitespace-only term through. Replies here are not compared with the
     * current term, so the last emission to arrive decides what is shown.
     */
    private fun performSearch(searchTerm: String, source: String) {

        if (searchTerm.isNotEmpty()) {

            sendBiActionSearchTerm(searchTerm, source)

            viewModelSearch.searchNew(searchTerm).observe(viewLifecycleOwner) { response ->
                setSearchResultsViewHeyday(response?.filterNotNull())
                sendBiRequest(searchTerm)
            }
        }
    }

    private fun setSearchResultsViewHeyday(response: List<SearchResultWrapperNew>?) {

        if (response.isNullOrEmpty()) {
            noSearchResultsState.value = true
        } else {

            val articleList = arrayListOf<Article>()
            // Items with a null URL, or a URL containing "ty-writer" in any case, are skipped.
            response.forEach { searchResultWrapperNew ->
                if (searchResultWrapperNew.wrapper.url != null && !searchResultWrapperNew.wrapper.url.contains("ty-writer", ignoreCase = true)) {

                    val article = Article()
                    // Keeps the segment after the last "/". For "news/abc/123" the substring is
                    // "/123" and the replace leaves "123". With no "/" the index is -1,
                    // coerceAtLeast(0) turns it into 0, and the whole id is kept.
                    article.id = searchResultWrapperNew.wrapper.objectID
                        ?.substring(searchResultWrapperNew.wrapper.objectID.lastIndexOf("/").coerceAtLeast(0))?.replace("/", "")

                    article.link = searchResultWrapperNew.wrapper.url
                    article.canonicalLink = searchResultWrapperNew.wrapper.url
                    article.title = searchResultWrapperNew.wrapper.title
                    article.subTitle = searchResultWrapperNew.wrapper.description
                    article.image = searchResultWrapperNew.wrapper.image
                    article.publishDate = DateUtil.formatEpochTime(searchResultWrapperNew.wrapper.publishDate)
                    // A URL containing "premium" in any case gets cost "2", and any other URL gets
                    // "1".
                    article.cost =
                        if (searchResultWrapperNew.wrapper.url.contains("premium", ignoreCase = true)) "2" else "1"
                    article.author = searchResultWrapperNew.wrapper.author
                    article.type = "12"
                    articleList.add(article)
                }
            }

            // When filtering removes every item, only the no-results flag changes, and
            // searchResultsListState keeps the previous list.
            if (articleList.isNotEmpty()) {
                noSearchResultsState.value = false
                searchResultsListState.value = articleList
            } else
                noSearchResultsState.value = true
        }
    }

    private fun sendBiRequest(term: String) {
        // Send BI Request
        try {
            // The term is appended to the query string without encoding, so "oil price" is sent
            // with its space. AnalyticsHub.getInstance() may be null, and the safe call then skips
            // the request.
            AnalyticsHub.getInstance()?.request("Search", "${getString(R.string.search_results_bi_url)}?q=${term}")
        } catch (_: Exception) {

        }
    }

    private fun sendBiActionSearchTerm(searchTerm: String, source: String) {

        try {
            AnalyticsHub.getInstance()?.action(
                actionOrigin = Utils.BI_ACTION_SEARCH,
                actionTarget = "{\"searchTerm\" : \"" + searchTerm.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}",
                actionSource = source,
                sectionId = "General",
                itemType = "Search Field",
                itemTag = "Content",
                actionName = "Search"
            )
        } catch (_: Exception) {

        }
    }

    private fun addArticleToReadingList(
        context: Context,
        viewModel: ReadingListViewModel,
        userId: String, articleId: String
    ) {
        // Only an id not yet in the in-memory list is sent; any failure is swallowed.
        try {
            // The id is written to the shared in-memory list before the view-model request, so
            // later toggles see the add right away.
            val readingListIds = MainController.getInstance().readingListIds
            if (!readingListIds.contains(articleId)) {
                readingListIds.add(articleId)
                viewModel.addArticle(context, userId, articleId)
                Utils.firebaseAnalytics(context, "ReadingList_Add", null)
            }
        } catch (ignore: Exception) {
        }
    }

    private fun removeArticleFromReadingList(
        context: Context,
        viewModel: ReadingListViewModel,
        userId: String, articleId: String
    ) {
        // Mirrors the add. Only an id already in the controller's list is removed and reported,
        // and failures are swallowed.
        try {
            val readingListIds = MainController.getInstance().readingListIds
            if (readingListIds.contains(articleId)) {
                readingListIds.remove(articleId)
                viewModel.removeArticle(context, userId, articleId)
                Utils.firebaseAnalytics(context, "ReadingList_Remove", null)
            }
        } catch (ignore: Exception) {
        }
    }

    private fun setStatusColor(activity: Activity) {
        // The themed search gradient becomes the window background behind a transparent status
        // bar; any failure leaves the window unchanged.
        try {
            val typedValue = TypedValue()
            // With resolveRefs set to true, the attribute resolves to the resource id of the
            // gradient drawable that getDrawable loads next.
            activity.theme.resolveAttribute(R.attr.gradientBgSearch, typedValue, true)
            val background = ContextCompat.getDrawable(activity, typedValue.resourceId)
            // The window ignores statusBarColor unless this flag is set, so the flag must come
            // before the color.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
            activity.window.setBackgroundDrawable(background)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        /**
         * Holds the fully qualified class name of this fragment.
         */
        val TAG: String? = SearchPageFragment::class.java.name
    }
}
