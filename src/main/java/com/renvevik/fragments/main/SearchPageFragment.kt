/*
 * Hosts the search screen as a Compose view and drives it through Compose state holders that the
 * fragment owns and changes. The composable gets those holders plus callbacks. Typing asks for
 * autocomplete suggestions, and running or picking a term starts a search. The LiveData observers
 * that answer turn the payloads into AutoCompleteItem or Article lists and write them back into
 * the state, which recomposes the UI. Chip data for the top-news strip is loaded once the view
 * exists. Taps on results, chips, authors and bookmarks lead to navigation destinations or to
 * reading-list updates, which change the ids held by MainController and the reading-list view
 * model together.
 */
package com.renvevik.fragments.main

import android.content.Context
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.renvevik.util.Utils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.data.remote.SearchResultWrapperNew
import com.renvevik.interfaces.SearchListener
import com.renvevik.objects.Article
import com.renvevik.objects.AutoCompleteItem
import com.renvevik.ui.SearchFragment
import com.renvevik.util.DateUtil
import com.renvevik.util.ReadingListUtil
import com.renvevik.viewmodel.ReadingListViewModel
import com.renvevik.viewmodel.SearchViewModel
import java.io.Serializable

class SearchPageFragment : GlobalFragment(), SearchListener {


    /**
     * Both view models come from the viewModels() delegate, so they are scoped to this fragment
     * and outlive configuration changes.
     */
    private val viewModelSearch: SearchViewModel by viewModels()
    private val viewModelReadingList: ReadingListViewModel by viewModels()
    /**
     * Its text argument seeds the search term when the screen opens.
     */
    private val args: SearchPageFragmentArgs by navArgs()
    /**
     * Becomes true only after top-news data arrives, and false when that data is null, so the
     * composable can hide the chip strip.
     */
    private val searchChipsState = mutableStateOf(false)
    private val searchPageChipsTitleState = mutableStateOf("")
    /**
     * A plain list, not a state object, shared by reference with the composable; setChipsData
     * refills it before it flips searchChipsState, and that flip is what triggers recomposition.
     */
    private val searchPageChipsList: MutableList<ChipData> = mutableListOf()
    private var searchResultsListState = mutableStateOf(arrayListOf<Article>())
    private val searchTermState = mutableStateOf("")
    private var autoCompleteResultsListState = mutableStateOf(arrayListOf<AutoCompleteItem>())
    /**
     * Only this flag changes on an empty result; the previous results stay in
     * searchResultsListState.
     */
    private val noSearchResultsState = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The term is seeded only while the current one is empty, so if the view is rebuilt while
        // the fragment instance is kept, the user's edited term is not reset to the argument.
        if (args.text.isNotEmpty() && searchTermState.value.isEmpty()) {
            searchTermState.value = args.text
        }

        // A new ComposeView is built on each call; the state holders are fields, so their contents
        // outlive the view.
        return ComposeView(requireContext()).apply {
            setContent {
                SearchFragment(
                    requireContext(),
                    searchChipsState,
                    searchPageChipsTitleState,
                    searchPageChipsList,
                    searchTermState,
                    autoCompleteResultsListState,
                    searchResultsListState,
                    noSearchResultsState,
                    {//onBackClick
                        // Here this is the ComposeView, so findNavController looks up the
                        // controller through the view hierarchy.
                        this.findNavController().popBackStack()
                    },
                    { searchChipUrl ->//onChipClick
                        openPage(searchChipUrl)
                    },
                    { //onExecute
                        // Reads the current state rather than a callback argument, so the
                        // composable must have written the typed text into searchTermState first.
                        performSearch(searchTermState.value)
                    },
                    {//onTextChanged
                        // Also reads searchTermState, which must therefore already hold the new
                        // text when the callback fires.
                        getAutoCompleteResults(searchTermState.value)
                    },
                    {//onAuthorResultClick

                        // Only authorId carries a value; the article and url keys are put
                        // explicitly as null for the author destination.
                        val bundle = Bundle()
                        bundle.putString("authorId", it)
                        bundle.putString("fromArticleId", null)
                        bundle.putString("fromArticleUrl", null)
                        bundle.putString("url", null)
                        (this.context as Activity).findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.action_global_authorFragment, bundle)

                    },
                    {//onSearchTermClick
                        performSearch(it)
                    },
                    {//onBookmarkClick
                        // The tap adds or removes the article, depending on whether
                        // ReadingListUtil reports it as saved. When the user is not logged in,
                        // nothing happens.
                        val articleId = it
                        if (Preferences.getInstance().isLoggedIn()) {
                            val tyId = Preferences.getInstance().getUserId()
                            if (ReadingListUtil.isArticleInReadingList(articleId)) {
                                removeArticleFromReadingList(
                                    requireContext(),
                                    viewModelReadingList,
                                    tyId!!,
                                    articleId
                                )
                            } else {
                                addArticleToReadingList(
                                    requireContext(),
                                    viewModelReadingList,
                                    tyId!!,
                                    articleId
                                )
                            }
                        }
                    },
                    {//onResultClick
                        openSearchArticle(it)
                    }
                )
            }
        }

    }

    /**
     * The whole current result list is handed over through MainController.articlesListForIntent,
     * and the bundle carries the tapped article's index in that list. Any exception leaves the
     * screen where it is.
     */
    private fun openSearchArticle(article: Article) {
        try {

            MainController.getInstance().articlesListForIntent =
                searchResultsListState.value
            val bundle = Bundle()
            bundle.putSerializable(
                "position",
                searchResultsListState.value.indexOf(article) as Serializable
            )
            bundle.putSerializable(
                "from",
                resources.getString(R.string.search_results) as Serializable
            )
            bundle.putSerializable(
                "referrerUrl",
                (requireContext().getString(R.string.site_url) + "/search-results") as Serializable
            )
            val navHostFragment = (activity as FragmentActivity).supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            val link = article.link
            if (link != null) {
                // Routing goes by substrings of the link. The static check runs first, so static
                // links never reach the story test. A null link navigates nowhere. Only the static
                // and story destinations get a url key.
                if (link.contains("ty-article-static")) {
                    bundle.putSerializable(
                        "url",
                        article.link as Serializable?
                    )
                    navController.navigate(R.id.action_global_staticArticleFragment, bundle)
                } else if (link.contains("STORY") ||
                    (link.contains("ty-article") && link.contains(requireContext().getString(R.string.twenty_questions_article_prefix))) ||
                    link.contains("obradex-wordle") ||
                    link.contains("5-letters") ||
                    link.contains("/riddles/sudoku") ||
                    link.contains("ty-article-riddle-science")
                ) {
                    // stories, quizzes and games open in the story fragment
                    bundle.putSerializable(
                        "url",
                        article.link as Serializable?
                    )
                    navController.navigate(R.id.action_global_storyArticleFragment, bundle)
                } else {
                    // Every other link goes to the pager, which gets the position and the shared
                    // list but no url.
                    navController.navigate(R.id.action_global_articlePagerFragment, bundle)

                }
            }

        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the window styling before chips start loading.
        setStatusColor(requireActivity())
        setChipsData()

    }


    override fun performSearch(searchTerm: String, index: String, filter: String) {
        TODO("Not yet implemented")
    }

    /**
     * Runs the search again whenever the term is not blank. This also fires on first display with
     * a term from the arguments, so the first search starts here rather than in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        if (searchTermState.value.trim().isNotEmpty()) {
            performSearch(searchTermState.value)
        }
    }

    /**
     * Each emission clears and rebuilds the chip list, so repeated emissions do not duplicate
     * chips. For example, five items with one url containing noApp give four chips. The list is
     * filled before the flag is set to true.
     */
    private fun setChipsData() {
        val topNewsEl = viewModelSearch.getTopNewsElement()
        topNewsEl.observe(viewLifecycleOwner) {
            try {
                val data = it?.topNews
                if (data == null) {
                    searchChipsState.value = false
                } else {
                    searchPageChipsList.clear()
                    for (element in data.items) {
                        // items marked "noApp" are not shown in the app
                        if (!element.url.contains("noApp")) {
                            searchPageChipsList.add(ChipData(element.title, element.url))
                        }
                    }
                    searchChipsState.value = true
                    searchPageChipsTitleState.value = data.name
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Absolute URLs that do not contain the base URL open externally. Anything else is made
     * absolute and opened in the article pager under pushArticleId. For example, a relative path
     * without http gets the base URL prefixed.
     */
    private fun openPage(_urlPage: String) {
        try {
            val base = resources.getString(R.string.base_url)
            var urlPage = _urlPage

            if (urlPage.contains("http") && !urlPage.contains(base)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(urlPage)
                // setPackage limits the view intent to a single browser package rather than
                // letting the system choose.
                intent.setPackage("com.android.chrome")
                startActivity(intent)
                // Replaces the default activity transition with a fade.
                activity?.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)

            } else {
                if (!urlPage.contains(base)) {
                    urlPage = base + urlPage
                }
                val bundle = Bundle()
                bundle.putSerializable(
                    "pushArticleId",
                    urlPage as Serializable
                )
                bundle.putSerializable(
                    "from",
                    resources.getString(R.string.search_page_title) as Serializable
                )
                bundle.putSerializable(
                    "referrerUrl",
                    (requireContext().getString(R.string.site_url) + "/search-results") as Serializable
                )
                // With no attached activity, nc is null and no navigation happens.
                val nc = activity?.findNavController(R.id.nav_host_fragment)
                nc?.navigate(R.id.action_global_articlePagerFragment, bundle)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Lookups start only at three characters: "ab" is ignored while "abc" is sent. Shorter terms
     * leave the current suggestions untouched.
     */
    private fun getAutoCompleteResults(searchTerm: String) {
        if (searchTerm.length > 2) {

            val data = viewModelSearch.searchAutoCompleteHeyday(requireContext(), searchTerm)
            data.observe(viewLifecycleOwner) {
                // Drops stale answers. Once the user has typed further, the term captured here no
                // longer matches the state, so an older response cannot overwrite newer
                // suggestions.
                if (searchTerm != searchTermState.value) return@observe
                try {
                    // When both lists are empty or the payload is null, the previous suggestions
                    // stay in place.
                    if (it != null && (!it.authorResults.isNullOrEmpty() || !it.results.isNullOrEmpty())) {

                        val autoCompleteListItems = arrayListOf<AutoCompleteItem>()

                        if (!it.authorResults.isNullOrEmpty()) {
                            for (el in it.authorResults) {
                                try {
                                    // The author id is the last path segment of the url, so
                                    // "a/b/c" yields "c". Entries with a null url are skipped, and
                                    // authors are listed before term suggestions.
                                    val authorItem = el.wrapper.url?.let { url ->

                                        val author = url.substring(url.lastIndexOf("/") + 1)
                                        val name = el.wrapper.title
                                        val photo = el.wrapper.image

                                        AutoCompleteItem.Author(author, name, photo)

                                    }
                                    if (authorItem != null) {
                                        autoCompleteListItems.add(authorItem)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        if (!it.results.isNullOrEmpty()) {
                            for (el in it.results) {
                                autoCompleteListItems.add(AutoCompleteItem.SearchTerm(el))
                            }
                        }

                        autoCompleteResultsListState.value = autoCompleteListItems
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Empty terms are ignored, but whitespace-only terms get through here; only onResume trims.
     * Each emission sends the analytics request and rebuilds the results. Null entries are
     * filtered out, and a null payload ends up marking the search as having no results.
     */
    private fun performSearch(searchTerm: String) {
        if (searchTerm.isNotEmpty()) {
            val searchResultsData =
                viewModelSearch.searchNew(requireContext(), searchTerm)
            searchResultsData.observe(viewLifecycleOwner) {
                sendBiRequest(searchTerm)
                setSearchResultsViewHeyday(it?.filterNotNull())
            }
        }
    }

    /**
     * Writer pages are skipped by a case-insensitive match on ty-writer, as are entries with no
     * url. The id is the part of objectID after its last slash: for "a/b/42", lastIndexOf gives 3,
     * substring gives "/42" and the slash is removed, leaving "42". With no slash, -1 is coerced
     * to 0 and the whole string is kept. cost is "2" when the url contains premium in any case,
     * otherwise "1", and type is always "12".
     */
    private fun setSearchResultsViewHeyday(dataList: List<SearchResultWrapperNew>?) {
        var dataListFiltered = mutableListOf<Article>()
        if (!dataList.isNullOrEmpty()) {
            dataList.forEach {
                val data = it.wrapper
                //check if data is valid and it's not a writer page
                if (data.url != null && !data.url.contains(
                        "ty-writer",
                        ignoreCase = true
                    )
                ) {
                    val article = Article()
                    val id = data.objectID?.substring(data.objectID.lastIndexOf("/").coerceAtLeast(0))
                        ?.replace("/", "")
                    article.id = id
                    article.link = data.url
                    article.canonicalLink = data.url
                    article.title = data.title
                    article.subTitle = data.description
                    article.image = data.image
                    article.publishDate = DateUtil.formatEpochTime(data.publishDate)
                    article.cost =
                        if (data.url.contains("premium", ignoreCase = true)) "2" else "1"
                    article.author = data.author
                    article.type = "12"
                    dataListFiltered.add(article)
                }
            }
        }
        if (dataListFiltered.isNotEmpty()) {
            noSearchResultsState.value = false
            // The cast holds because mutableListOf returns a java.util.ArrayList on the JVM.
            searchResultsListState.value = dataListFiltered as ArrayList<Article>
        } else {
            noSearchResultsState.value = true
        }

    }

    /**
     * Sends the tag "Search" with the term appended as the q parameter to a URL taken from a
     * string resource. When getInstance returns null, nothing is sent.
     */
    private fun sendBiRequest(term: String) {
        try {
            AnalyticsHub.getInstance()?.request(
                "Search",
                getString(R.string.search_results_bi_url) + "?q=" + term
            )
        } catch (e: Exception) {
        }
    }

    /**
     * A null id, or one already present, does nothing. Otherwise the id is added to the shared
     * MainController list before the view model call, so later isArticleInReadingList checks see
     * it right away.
     */
    private fun addArticleToReadingList(
      context: Context,
      readingListItemsViewModel: ReadingListViewModel,
      uid: String, articleId: String?
    ) {
      try {
        val readingListIds = MainController.getInstance()
            .getReadingListIds()
        if (articleId != null && !readingListIds.contains(articleId)) {
          readingListIds.add(articleId)
          readingListItemsViewModel.addArticle(context, uid, articleId!!)
          Utils.firebaseAnalytics(context, "ReadingList_Add", null)
        }
      } catch (ignore: Exception) {
      }
    }

    /**
     * Handles removing a given article from the user's reading list.
     *
     * @param readingListItemsViewModel the view model that stores the reading list
     * @param uid                       the user's ID
     * @param articleId                 the article's unique ID
     */
    private fun removeArticleFromReadingList(
      context: Context,
      readingListItemsViewModel: ReadingListViewModel,
      uid: String, articleId: String?
    ) {
      // The mirror of the add path: it acts only when the id is present, removing it from the
      // shared list first and then through the view model.
      try {
        val readingListIds = MainController.getInstance()
            .getReadingListIds()
        if (articleId != null && readingListIds.contains(articleId)) {
          readingListIds.remove(articleId)
          readingListItemsViewModel.removeArticle(context, uid, articleId!!)
          Utils.firebaseAnalytics(context, "ReadingList_Remove", null)
        }
      } catch (ignore: Exception) {
      }
    }

    /**
     * Resolves the theme attribute gradientBgSearch to a drawable resource and makes the status
     * and navigation bars transparent, so that drawable shows behind them as the window
     * background.
     */
    private fun setStatusColor(activity: Activity) {
      try {
        val typedAttrId = R.attr.gradientBgSearch

        val typedValue = TypedValue()
        // Resolve the attribute
        activity.theme.resolveAttribute(typedAttrId, typedValue, true)

        // Get the resource ID from the TypedValue
        val resourceId: Int = typedValue.resourceId

        // Get the drawable using ContextCompat
        val startColorsId = ContextCompat.getDrawable(activity, resourceId)

        activity.window.run {
          // The window must draw the system bar backgrounds for the transparent bar colors to take
          // effect.
          addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
          navigationBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
          setBackgroundDrawable(startColorsId)
        }
      } catch (e: Exception) {
      }
    }

    companion object {
        /**
         * The fully qualified class name, usable as a tag.
         */
        val TAG: String = SearchPageFragment::class.java.name
    }

}
