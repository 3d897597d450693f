/*
 * Shows the user's saved reading list as a Compose screen inside a fragment: a header, category
 * filter chips and an animated list of article cards, each with reminder and delete actions. Data
 * comes from the view model on every resume and on pull-to-refresh. setArticleResults keeps the
 * full list in articlesList and the current category's subset in articlesListState, while
 * setCategoryResults and updateCategoriesAfterUpdateOrDeletion keep the chips in step with the
 * sections that still have articles. Screen state lives in mutableStateOf fields on the fragment,
 * and the top-level composables at the end read and write it through the fragment they receive.
 * Alerts and finished deletes are tracked as comma-joined id strings, which pick the bell icon and
 * decide which cards are still composed.
 */
package com.renvevik.fragments.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.data.remote.Category
import com.renvevik.data.remote.Item
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.ReadingListViewModel
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.CARD_HORIZONTAL_MARGIN
import unnamed.mainFontFamily

/**
 * Holds all screen state as Compose state fields, so changes made from click handlers, from the
 * server observer or from the top-level composables below recompose the page.
 */
class ReadingListFragment : GlobalFragment() {

    /**
     * Action and type strings for reading-list requests. The remove operation is sent by
     * removeArticleFromReadingListForServer, and the alert values are the same strings that the
     * reminder and cancel handlers below pass as literals to sendReminderRequest.
     */
    companion object {
        private val TAG = "ReadingListFragment"
        private const val OPERATION_REMOVE = "subtract"

        private const val ALERT_ACTION_SET_ALERT = "alert"
        private const val ALERT_ACTION_CANCEL_ALERT = "cancelAlert"
        private const val ALERT_TYPE_WEEK = "week"
        private const val ALERT_TYPE_DAY = "day"
    }

    /**
     * Scoped to this fragment; its getArticlesAndCategories feeds updateReadingListFromServer.
     */
    private val viewModel: ReadingListViewModel by viewModels()

    /**
     * The list the UI shows: either all articles or only the selected category's. Each filter
     * replaces it with a new list, so the state change is seen.
     */
    private var articlesListState = mutableStateOf(arrayListOf<Article>())
    /**
     * Full list from the last server result, and the source every filter is built from. Deletes
     * remove from it directly without touching articlesListState, so a card stays composed until
     * its exit animation ends.
     */
    private var articlesList = ArrayList<Article>()
    /**
     * Chip entries: the leading 'all' entry plus the server's categories, pruned to sections that
     * still have articles. It is empty when the server sent none or nothing is left.
     */
    private var categoriesListState = mutableStateOf(arrayListOf<Category>())

    /**
     * True selects the empty-list view; only setArticleResults clears it, when articles arrive.
     */
    private val noResultsState = mutableStateOf(false)
    /**
     * Drives the centred spinner. It is set only when a load asks for the loader and is cleared
     * when any result arrives.
     */
    private val isRefreshingState = mutableStateOf(false)

    //Pull To Refresh Vars
    internal val isRefreshView = mutableStateOf(false)


    /**
     * Value of the chosen category, where 'all' means no filter. It falls back to 'all' whenever
     * its category disappears from the chips.
     */
    private var selectedCategoryId = mutableStateOf("all")

    /**
     * Id of the article whose reminder tooltip is open; the empty string means none is open.
     */
    internal var activeTooltipArticleId = mutableStateOf("")
    /**
     * Ids of articles with an alert, each prefixed by a comma, e.g. ',a,c'. It is read with
     * contains to pick the bell icon.
     */
    internal var requestedAlertArticleIds = mutableStateOf("")
    /**
     * Ids of cards whose exit animation has finished, in the same comma-prefixed form. Such cards
     * are no longer composed, and the string is cleared on every server result.
     */
    private var deletedArticleIds = mutableStateOf("")
    /**
     * Set by a delete; after a pull refresh has been started, the next page composition consumes
     * it.
     */
    internal var isDeletedAfterLastRefresh = mutableStateOf(false)


    /**
     * Turns off the host activity's indicator and returns a Compose view whose back action pops
     * the navigation back stack. The cast requires a NewMainActivity host and throws otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as NewMainActivity).isIndicatorEnabledState().value = false
        return ComposeView(requireContext()).apply {
            setContent {
                ReadingListPageContainer { this@apply.findNavController().popBackStack() }
            }
        }
    }

    /**
     * Sends the page request once per view creation, then paints the status bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendBiRequest()
        requireActivity().setStatusColor()
    }

    /**
     * Reloads with the full-screen loader on every resume, including a return from an opened
     * article.
     */
    override fun onResume() {
        super.onResume()
        updateReadingListFromServer(showLoader = true, refreshedFinishedCb = null)
    }

    /**
     * Under the header, one body is picked in this order: a pending delete after a pull refresh,
     * the loader, the empty view, and finally the chips plus one list per category.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ReadingListPageContainer(backButtonClick: () -> Unit) {
        // Screen width in pixels, e.g. a 360 dp screen at density 3 gives 1080. The gradient below
        // is then centred at the top middle (540, 0) with a radius of 0.8 of the width (864).
        val screenWidthDpPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }.toFloat()
        val context = requireContext()
        // Dark and light modes differ only in the two gradient colours.
        val background = if (Utils.needToActivateDarkMode(context))
            Brush.radialGradient(
                listOf(Color(0xFF0E2853), Color(0xFF191919)),
                center = Offset(screenWidthDpPx / 2, 0f),
                radius = screenWidthDpPx * 0.8f
            ) else
            Brush.radialGradient(
                listOf(Color(0xFFE7EFFC), Color(0xFFF9F9F9)),
                center = Offset(screenWidthDpPx / 2, 0f),
                radius = screenWidthDpPx * 0.8f
            )


        // Scope for the refresh call. refreshing drives PullRefreshIndicator and is cleared only
        // by the callback passed to updateReadingListFromServer.
        val refreshScope = rememberCoroutineScope()
        var refreshing by remember { mutableStateOf(false) }

        // Pull refresh loads without the full-screen loader, so only the pull indicator shows
        // progress.
        fun refresh() {
            refreshing = true
            isRefreshView.value = true
            refreshScope.launch {
                // The callback clears the pull indicator. It is called when the server result
                // arrives.
                updateReadingListFromServer(false) { refreshing = false }
            }
        }

        // A pull must pass 120 dp to trigger a refresh; while refreshing, the indicator rests 180
        // dp down.
        val pullRefreshState = rememberPullRefreshState(refreshing, ::refresh, refreshThreshold = 120.dp, refreshingOffset = 180.dp)

        Box(Modifier
            .fillMaxSize()
            .background(background)
            .pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
            // Forces right-to-left layout, so Start is the right edge throughout this column.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Column(horizontalAlignment = Alignment.Start) {
                    Spacer(modifier = Modifier.height(48.dp))
                    ReadingListHeader(backButtonClick)

                    // When a delete happened after a pull refresh was started, this pass draws
                    // only the header and clears the flag. Clearing a state it has just read
                    // schedules another composition, and in that one the branches below run.
                    if (isRefreshView.value && isDeletedAfterLastRefresh.value) {
                        isDeletedAfterLastRefresh.value = false
                    } else if (isRefreshingState.value) {
                        // The spinner sits in a 40 dp shadowed circle in the surface colour and is
                        // drawn in the matching content colour.
                        val backColor = MaterialTheme.colors.surface

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                Modifier
                                    .size(40.dp)
                                    .shadow(6.dp, shape = CircleShape, clip = true)
                                    .background(color = backColor, shape = CircleShape),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                CircularProgressIndicator(
                                    color = contentColorFor(backColor),
                                    strokeWidth = ProgressIndicatorDefaults.StrokeWidth,
                                    modifier = Modifier
                                        .size(23.dp)
                                        .align(Alignment.Center)
                                )
                            }

                        }
                    } else if (noResultsState.value) {
                        // Empty view, used when the last load or a delete left no articles.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth()
                        ) {
                            item {
                                val context = LocalContext.current
                                ReadingListEmptyItem(context)
                            }
                        }
                    } else {
                        // The chip filter is not forced, so tapping the already selected chip
                        // changes nothing. Any open reminder tooltip is closed either way.
                        CategoryChips(onChipItemClick = {
                            filterArticlesByCategoryId(it, false)
                            activeTooltipArticleId.value = ""
                        })
                        Spacer(modifier = Modifier.height(20.dp))
                        // A 1 dp divider between the chips and the list, inset by the card margin.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = 0.dp)
                                .height(1.dp)
                                .background(
                                    AppThemeColors(LocalContext.current) {}.readingListReminderBorder
                                )
                        )
                        // One container per category that has a value, each given the shared
                        // visible list. Only the one matching the selected category is visible, so
                        // switching chips swaps which container draws.
                        categoriesListState.value.forEach { category ->
                            category.value?.let { catVal ->
                                ReadingListItemsContainer(
                                    onItemClick = { item -> openArticle(item) },
                                    articlesListState = articlesListState,
                                    categoryId = catVal,
                                    selectedCategoryId.value == category.value
                                )
                            }
                        }
                        // With no categories there are no chips, so a single always-visible 'all'
                        // container shows the list.
                        if (categoriesListState.value.isEmpty()) {
                            ReadingListItemsContainer(
                                onItemClick = { item -> openArticle(item) },
                                articlesListState = articlesListState,
                                categoryId = "all",
                                true
                            )
                        }
                    }
                }
            }
            // Drawn last in the Box so it sits above the list content.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }

    }

    @Composable
    fun ReadingListHeader(backButtonClick: () -> Unit) {
        val context = LocalContext.current
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(horizontal = 16.dp)) {
            // ReadingListHeaderContent gets a remembered Unit state, this ConstraintLayout scope,
            // an empty lambda, the context and the back action. The function it returns is invoked
            // at once to emit the header.
            ReadingListHeaderContent(remember { mutableStateOf(Unit) }, this, {}, context, backButtonClick)()
        }
    }

    /**
     * Chips wrap onto extra rows when they don't fit. A chip whose value is null never calls
     * onChipItemClick.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun CategoryChips(onChipItemClick: (String) -> Unit) {
        Column(
            modifier = Modifier.padding(top = 36.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FlowRow() {
                categoriesListState.value.forEach { category ->
                    TextChip(category.value, category.label, category.value) {
                        category.value?.let { id ->
                            onChipItemClick.invoke(id)
                        }
                    }
                }
            }
        }
    }

    /**
     * The chip is highlighted when categoryId equals the selected category. A click passes value
     * on only when it is non-null, and the label is drawn only when categoryName is non-null.
     * CategoryChips passes the same value as both categoryId and value.
     */
    @Composable
    fun TextChip(categoryId: String?, categoryName: String?, value: String?, onChipItemClick: (String) -> Unit) {
        val context = LocalContext.current
        val shape = RoundedCornerShape(26.dp)
        Row(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .border(
                    1.dp,
                    AppThemeColors(context) {}.readingListChipBorder,
                    shape
                )
                .clip(shape)
                .background(
                    if (selectedCategoryId.value == categoryId)
                        AppThemeColors(context) {}.readingListChipHighlightBg
                    else Color.Transparent
                )
                .clickable {
                    value?.let {
                        onChipItemClick.invoke(it)
                    }
                }
                .padding(4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            categoryName?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = AppThemeColors(context) {}.readingListChipText,
                    fontSize = 12.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = mainFontFamily
                )
            }
        }
    }

    /**
     * Draws nothing unless it is visible and the visible list has articles. Each container owns
     * its own snackbar host and coroutine scope and hands them to every card, so a card's messages
     * show at the top of its own list.
     */
    @Composable
    fun ReadingListItemsContainer(onItemClick: (item: Article) -> Unit,
                                  articlesListState: MutableState<ArrayList<Article>>,
                                  categoryId: String,
                                  visible: Boolean) {
        if (visible && articlesListState.value.isNotEmpty()) {
            Box(modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                val _scope = rememberCoroutineScope()
                val snackBarHostState = remember { SnackbarHostState() }
                val ctx = LocalContext.current

                // The zIndex raises the snackbar host so messages draw above the cards.
                Box(
                    modifier = Modifier
                        .height(38.dp)
                        .fillMaxWidth()
                        .zIndex(1000.0f),
                    contentAlignment = Alignment.Center
                ) {
                    // Every snackbar shown on this host is drawn by ReadingListSnackbar with this
                    // fragment.
                    SnackbarHost(hostState = snackBarHostState) {
                        ReadingListSnackbar(it, ctx , this@ReadingListFragment)
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxHeight()
                ) {
                    item {}

                    //get articles list to show according to category
                    val articlesToShowList = if (categoryId == "all") {
                        // For 'all' the visible list is used as it stands. While 'all' is
                        // selected, that list is a copy of the full list.
                        articlesListState.value
                    } else {
                        // Any other category is filtered from the full list, e.g. sections [news,
                        // sport, news] with 'news' give two cards.
                        articlesList.filter { it.section == categoryId }
                    }

                    // Cards get this container's scope and snackbar host, so their alert-cancel
                    // messages appear here.
                    items(articlesToShowList) { article ->
                        ReadingListItem(_scope, snackBarHostState, article, onItemClick)
                    }
                }


            }
        }
    }

    @Composable
    fun ReminderTooltip(article: Article) {
        if (article.id === activeTooltipArticleId.value) {
            val ctx = LocalContext.current
            // Composed only under the active article's card, with the reminder choices laid out
            // right-to-left.
            Box(contentAlignment = Alignment.TopStart) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    ReminderTooltipContent(ctx, this@ReadingListFragment, article)
                }
            }
        }
    }

    /**
     * Each card keeps a remembered visibility transition that starts shown. A delete sets its
     * target to false, and AnimatedVisibility plays the exit.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun ReadingListItem(scope: CoroutineScope,
                        snackBarHostState: SnackbarHostState,
                        article: Article,
                        onReadingListItemClick: (item: Article) -> Unit) {
        val state = remember { MutableTransitionState(true) }
        // Runs once the exit has settled at hidden. The categories are pruned against the already
        // shortened full list, the empty view is chosen if nothing is left, and the id is recorded
        // so later compositions skip the card, e.g. ',a1' plus b2 becomes ',a1,b2'.
        if (state.isIdle && !state.currentState && !state.targetState) {
            updateCategoriesAfterUpdateOrDeletion()
            checkForEmptyResults()
            // The contains check keeps an id from being added twice across recompositions.
            // article.id must be non-null, because the !! throws otherwise.
            if (!deletedArticleIds.value.contains(article.id!!)) {
                deletedArticleIds.value += "," + article.id
            }
        }

        // A recorded card is not composed at all, so its remembered transition is dropped along
        // with it.
        if (!deletedArticleIds.value.contains(article.id!!)) {
            AnimatedVisibility(
                visibleState = state
            ){
                ReadingListItemAnimatedContent(onReadingListItemClick, article, this@ReadingListFragment, state, scope, snackBarHostState)
            }
        }
    }

    /**
     * Wraps a Material Snackbar with the given colours. visible is passed as the first argument of
     * CustomSnackBarContent, where true right-aligns the text.
     */
    @Composable
    fun CustomSnackBar(message: String,
                       snackBarModifier: Modifier,
                       backgroundColor: Color,
                       contentColor: Color,
                       boxModifier: Modifier,
                       textSize: TextUnit,
                       visible: Boolean = false) {
        Snackbar(
            modifier = snackBarModifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ) {
            CustomSnackBarContent(visible, boxModifier,message, textSize)
        }
    }

    /**
     * Two 16 dp icons in a 75 dp column: a bell that depends on the alert state, then a trash icon
     * 32 dp further on. Each click passes a null indication, so no ripple shows. The handlers come
     * from the caller.
     */
    @Composable
    fun AlertAndDelete(article: Article,
                       onDeleteClick: (Article) -> Unit,
                       onAlertClick: (Article) -> Unit,
                       onCancelAlertClick: (Article) -> Unit) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            val context = LocalContext.current
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                Column(modifier = Modifier
                    .fillMaxHeight()
                    .width(75.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // An id found in requestedAlertArticleIds shows the remove-alert bell,
                        // wired to onCancelAlertClick. Otherwise the add-alert bell calls
                        // onAlertClick.
                        if (requestedAlertArticleIds.value.contains(article.id!!)) {
                            //has alert
                            val interactionSource = remember { MutableInteractionSource() }
                            Image(
                                painter = painterResource(id = AppThemeResources(context) {}.bellRemoveIcon), contentDescription = "הסר התראה",
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(16.dp)
                                    .clickable(interactionSource = interactionSource, indication = null,
                                        onClick = { onCancelAlertClick.invoke(article) })
                            )
                        } else {
                            //no alert
                            val interactionSource = remember { MutableInteractionSource() }
                            Image(
                                painter = painterResource(id = AppThemeResources(context) {}.bellAddIcon), contentDescription = "הוסף התראה",
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(16.dp)
                                    .clickable(interactionSource = interactionSource, indication = null,
                                        onClick = {onAlertClick.invoke(article)})
                            )
                        }

                        Spacer(modifier = Modifier.width(32.dp))

                        // The delete icon is shown whatever the alert state.
                        val interactionSource = remember { MutableInteractionSource() }
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.trashIcon), contentDescription = "ההסר מרשימת קריאה",
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                                .clickable(interactionSource = interactionSource, indication = null,
                                    onClick = { onDeleteClick.invoke(article) })
                        )
                    }

                }
            }
        }
    }

    /**
     * showLoader switches the page to the spinner until a result arrives. Each call observes what
     * the view model returns with the view lifecycle as owner, so results stop arriving once the
     * view is destroyed. refreshedFinishedCb runs after either branch has applied the result,
     * which lets pull refresh clear its indicator.
     */
    internal fun updateReadingListFromServer(showLoader: Boolean, refreshedFinishedCb: (() -> Unit)?) {
        if (showLoader) {
            isRefreshingState.value = true
        }
        viewModel.getArticlesAndCategories(requireContext()).observe(viewLifecycleOwner) { result ->
            isRefreshingState.value = false
            // Recorded deleted ids are cleared, so every card in the new result is composed again.
            deletedArticleIds.value = ""
            // A null result empties the visible list and finishes the refresh, without touching
            // the categories or the full list.
            if (result == null) {
                NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "Reading List Received - Empty")
                articlesListState.value = arrayListOf()
                refreshedFinishedCb?.invoke()
            } else {
                // A failure while logging the size is ignored, so it cannot stop the result from
                // being applied.
                try {
                    NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "Reading List Received, size ${result.items?.size}")
                } catch (e: Exception) {
                }
                // Articles are applied before the categories are pruned, because the pruning reads
                // the new full list. When the result has no category list, the previous chips are
                // kept and pruned.
                setArticleResults(result.items)
                result.categories?.let { setCategoryResults(it) }
                updateCategoriesAfterUpdateOrDeletion()
                checkForEmptyResults()
                refreshedFinishedCb?.invoke()
            }
        }
    }

    /**
     * Keeps the 'all' entry and each category that still has at least one article in the full
     * list, e.g. sections [news, sport] and categories [all, news, sport, culture] leave [all,
     * news, sport]. If the selected category is gone, the selection returns to 'all' and the
     * visible list is rebuilt by force. With an empty category list, this happens on every call.
     */
    private fun updateCategoriesAfterUpdateOrDeletion() {
        val currentCategories = articlesList.map { it.section }
        categoriesListState.value = categoriesListState.value.filter {
            it.value == "all" || currentCategories.contains(it.value)
        }.toCollection(arrayListOf())
        if (!categoriesListState.value.map { it.value }.contains(selectedCategoryId.value)) {
            selectedCategoryId.value = "all"
            filterArticlesByCategoryId(selectedCategoryId.value, true)
        }
    }

    /**
     * Only ever sets the empty view, never clears it. An empty full list also removes every chip.
     */
    private fun checkForEmptyResults() {

        if (articlesList.isEmpty()) {
            noResultsState.value = true
            categoriesListState.value = arrayListOf()
        }
    }

    /**
     * Removes only from the full list. The visible list keeps the article so its card can finish
     * the exit animation, and later filters no longer include it.
     */
    internal fun removeArticleFromLocalListForUI(article: Article) {
        if (articlesList.contains(article)) {
            articlesList.remove(article)
        }
    }

    /**
     * Runs after removeArticleFromLocalListForUI, so it checks the visible list, which still holds
     * the article. Nothing is sent without a user id. The analytics event is best effort, and any
     * exception it throws is ignored.
     */
    internal fun removeArticleFromReadingListForServer(article: Article?) {
        val sessionCookie = Preferences.getInstance().userId
        if (sessionCookie != null && article != null && articlesListState.value.contains(article)) {
            NewSsoUtil.sendReadingListActionRequest(context, sessionCookie, article.id, OPERATION_REMOVE, null)
            try {
                val analyticsHub = AnalyticsHub.getInstance()
                if (analyticsHub != null) {
                    analyticsHub.action(
                        null,
                        null,
                        Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE,
                        null,
                        article.id,
                        null, null, null, null, null,
                        "Reading List Page - Remove from List",
                        "Content",
                        null, null, null, null, null,
                        "Reading List",
                        null, null, null, null, null, null, null, null)
                }
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Sends the alert action and type for the article with the current user id; the cancel path
     * passes a null type.
     */
    internal fun sendReminderRequest(article: Article, alertType: String?, alertAction: String) {
        NewSsoUtil.sendReadingListActionRequest(context, Preferences.getInstance().userId, article.id, alertAction, alertType)
    }

    /**
     * A null or empty item list only marks the page empty. Otherwise each item becomes an Article,
     * where a missing alert flag reads as false and the section comes from the item's category.
     */
    private fun setArticleResults(results: List<Item>?) {
        if (results == null || results.isEmpty()) {
            noResultsState.value = true
        } else {
            val articles = ArrayList<Article>()
            for (item in results) {
                val article = Article()
                article.id = item.id
                article.isAlert = item.alert == true
                article.link = item.link
                article.canonicalLink = item.canonicalLink
                article.title = item.title
                article.image = item.image
                article.author = item.author
                article.type = "12"
                article.section = item.category
                articles.add(article)
            }

            if (articles.isNotEmpty()) {
                noResultsState.value = false
                // The visible list is replaced and the full list is rebuilt as its own copy. Later
                // filtering then never mutates the list that filters are built from. The chosen
                // category's filter is then applied again.
                articlesListState.value = articles
                articlesList = ArrayList(articlesListState.value)
                filterArticlesByCategoryId(selectedCategoryId.value, true)
                // Rebuilds the alert ids from the server flags, so alerts set locally are replaced
                // by them, e.g. articles a, b and c with alerts on a and c give ',a,c'.
                requestedAlertArticleIds.value = articlesList.map { if (it.isAlert) ",${it.id}" else "" }.joinToString("")
            } else {
                noResultsState.value = true
            }
        }
    }

    /**
     * A non-empty server list gets a leading 'all' entry with a localized label. An empty one
     * leaves no chips.
     */
    private fun setCategoryResults(results: List<Category>) {
        val categories = ArrayList<Category>()
        if (results.isNotEmpty()) {
            categories.add(0, Category(resources.getString(R.string.reading_list_all), "all"))
            categories.addAll(results)
        }
        categoriesListState.value = categories
    }

    //UI Interactions
    private fun openArticle(article: Article) {
        // Hands the visible list to MainController for the article pager and passes the tapped
        // article's index in that list (indexOf gives -1 if it is absent), the page label and a
        // referrer URL ending in /account/reading-list. Any failure, including a missing nav host,
        // is ignored and nothing opens.
        try {
            MainController.getInstance().articlesListForIntent = articlesListState.value
            val bundle = Bundle().apply {
                putSerializable("position", articlesListState.value.indexOf(article))
                putSerializable("from", resources.getString(R.string.menu_reading_list))
                putSerializable("referrerUrl", requireContext().getString(R.string.site_url) + "/account/reading-list")
            }
            val navHostFragment = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navHostFragment.navController.navigate(R.id.action_global_articlePagerFragment, bundle)
        } catch (e: Exception) {

        }
    }

    /**
     * Without force, selecting the current category again does nothing. Otherwise the visible list
     * is always a new ArrayList, so the state sees a new value and any holder of the old list is
     * unaffected.
     */
    private fun filterArticlesByCategoryId(categoryId: String, force: Boolean) {
        if (force || categoryId != selectedCategoryId.value) {
            articlesListState.value = if (categoryId == "all") {
                ArrayList(articlesList)
            } else {
                ArrayList(articlesList.filter { it.section == categoryId })
            }
            selectedCategoryId.value = categoryId
        }
    }

    /**
     * Resolves the theme attribute gradientBgSearch to a drawable and paints it behind a
     * transparent status bar. The window flag is what makes the system honour statusBarColor. Any
     * failure is ignored and leaves the bar unchanged.
     */
    private fun Activity.setStatusColor() {
        try {
            val window = window
            val outValue = TypedValue()
            theme.resolveAttribute(R.attr.gradientBgSearch, outValue, true)
            val colorRes = outValue.resourceId

            val gradientBar = ContextCompat.getDrawable(this, colorRes)

            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@setStatusColor, android.R.color.transparent)
                setBackgroundDrawable(gradientBar)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sends the page request with a URL from string resources. A missing hub or any exception
     * means no request is sent.
     */
    private fun sendBiRequest() {
        try {
            val analyticsHub = AnalyticsHub.getInstance()
            if (analyticsHub != null) {
                analyticsHub.request("Reading List", getString(R.string.reading_list_bi_url))
            }
        } catch (e: Exception) {

        }
    }
}


/**
 * Shown in place of the list when the reading list is empty: a title and a line of explanation.
 */
@Composable
internal fun ReadingListEmptyItem(context: Context) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.empty_reading_list_title),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontFamily = mainFontFamily,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        // A smaller, regular-weight explanation under the bold title, in the same colour.
        Text(
            text = stringResource(R.string.empty_reading_list_subtitle),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontFamily = mainFontFamily,
            fontSize = 16.dp.dpToSp(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One reading-list card: image, title and author, the alert and delete icons, and the reminder
 * tooltip of this article when it is the active one.
 */
@Composable
internal fun ReadingListItemDetails(
    context: Context,
    article: Article,
    fragment: ReadingListFragment,
    state: MutableTransitionState<Boolean>,
    coroutineScope: CoroutineScope,
    snackBarHostState: SnackbarHostState
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppThemeColors(context) {}.teaserBgColor)) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.Top) {
            // The image is fixed at 104 by 64 dp, and the text column takes the remaining width.
            GlideImage(
                imageModel = { article.image },
                modifier = Modifier.size(width = 104.dp, height = 64.dp)
            )
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                // A null title or author is drawn as empty text.
                Text(
                    text = article.title ?: "",
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontFamily = mainFontFamily,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = article.author ?: "",
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontFamily = mainFontFamily,
                    fontSize = 12.dp.dpToSp()
                )
            }
            // An alert click only opens the tooltip; the request is sent when a reminder is chosen
            // there. Cancelling sends 'cancelAlert', shows the remove-alert snackbar and drops the
            // id, e.g. ',a,b' splits to ['', 'a', 'b'], loses the blank entry and 'a', and rejoins
            // as ',b'.
            fragment.AlertAndDelete(
                article,
                onDeleteClick = {
                    // The exit animation starts first; the article then leaves the local list and
                    // the server's.
                    state.targetState = false
                    fragment.isDeletedAfterLastRefresh.value = true
                    fragment.removeArticleFromLocalListForUI(it)
                    fragment.removeArticleFromReadingListForServer(it)
                },
                onAlertClick = { fragment.activeTooltipArticleId.value = it.id.toString() },
                onCancelAlertClick = {
                    fragment.sendReminderRequest(it, null, "cancelAlert")
                    coroutineScope.launch { fragment.showRemoveAlert(snackBarHostState) }
                    fragment.requestedAlertArticleIds.value = fragment.requestedAlertArticleIds.value
                        .split(",").filter { id -> id.isNotEmpty() && id != "${it.id}" }.joinToString("") { id -> ",$id" }
                }
            )
        }
        // Drawn under the card row, and only while this article's tooltip is the active one.
        fragment.ReminderTooltip(article)
    }
}

/**
 * Reminder choices under an article: tomorrow, next week, or close without a reminder. A chosen
 * reminder closes the tooltip and marks the article as having an alert.
 */
@Composable
internal fun ReminderTooltipContent(context: Context, fragment: ReadingListFragment, article: Article) {
    // Each choice sends an 'alert' request of type 'day' or 'week', closes the tooltip and appends
    // the id, e.g. ',a' becomes ',a,b', which swaps the bell icon at once.
    val remind = { alertType: String ->
        fragment.sendReminderRequest(article, alertType, "alert")
        fragment.activeTooltipArticleId.value = ""
        fragment.requestedAlertArticleIds.value += ",${article.id}"
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp).background(AppThemeColors(context) {}.readingListReminder),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.reading_list_alert_button_tomorrow),
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable { remind("day") }.padding(8.dp)
        )
        Text(
            text = stringResource(R.string.reading_list_alert_button_week),
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable { remind("week") }.padding(8.dp)
        )
        // Closes the tooltip without sending any request.
        Text(
            text = "\u2715",
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable { fragment.activeTooltipArticleId.value = "" }.padding(8.dp)
        )
    }
}

/**
 * Message text of the reading-list snackbar, centred in the given box (right-aligned for isRtl).
 */
@Composable
internal fun CustomSnackBarContent(isRtl: Boolean, boxModifier: Modifier, message: String, textSize: TextUnit) {
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Text(
            text = message,
            fontFamily = mainFontFamily,
            fontSize = textSize,
            textAlign = if (isRtl) TextAlign.Right else TextAlign.Center
        )
    }
}
