/*
 * Shows the signed-in user's reading list as a Compose screen hosted in a fragment, with category
 * chips, per-article alert and delete actions, reminder choices and pull-to-refresh. Each resume,
 * and each pull, calls updateReadingListFromServer, which observes the view model's result and
 * then runs setArticleResults, setCategoryResults, updateCategoriesAfterUpdateOrDeletion and
 * checkForEmptyResults in that order. articlesList holds every article, and articlesListState
 * holds the copy filtered by selectedCategoryId; filterArticlesByCategoryId is the only place that
 * derives one from the other. Alerted and deleted articles are tracked as comma-joined id strings
 * that are tested with String.contains. A deleted row is hidden by its exit animation; once that
 * animation settles, the row prunes categories and records its id.
 */
package com.tm.fragments.main

import android.content.Context
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.CompositionLocalProvider
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.evmevex.R
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.data.model.ReadingListViewModel
import com.renvevik.data.remote.Category
import com.renvevik.data.remote.Item
import com.tm.objects.Article
import com.tm.ui.dpToSp
import com.tm.ui.CARD_HORIZONTAL_MARGIN
import com.tm.util.NewSsoUtil
import com.tm.util.Utils
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage

/**
 * Keeps its screen state in Compose MutableState fields, so any change to them recomposes the tree
 * built in onCreateView.
 */
class ReadingListFragment : GlobalFragment() {

    /**
     * Scoped to this fragment; its getArticlesAndCategories result is observed in
     * updateReadingListFromServer.
     */
    private val viewModel: ReadingListViewModel by viewModels()

    /**
     * The rows on screen, already filtered by category. It is always given a new list rather than
     * mutated in place, because changes made inside the ArrayList are not seen by the state.
     */
    private var articlesListState = mutableStateOf(ArrayList<Article>())
    /**
     * Every loaded article, with no filter. It is a plain field, so changing it does not recompose
     * anything until filterArticlesByCategoryId copies from it.
     */
    var articlesList = ArrayList<Article>()

    /**
     * Chip list, headed by an "all" entry whenever the server sent categories. It is pruned to
     * categories that still have articles, and it is emptied when no articles remain.
     */
    private var categoriesListState = mutableStateOf(ArrayList<Category>())

    /**
     * Selects the empty-list branch in ReadingListPageContainer. It is set true on empty input or
     * an empty articlesList, and set false only in setArticleResults.
     */
    private val noResultsState = mutableStateOf(false)

    /**
     * Drives the centred loader. Only a call with showLoader set raises it, and every response
     * lowers it.
     */
    private val isRefreshingState = mutableStateOf(false)

    /**
     * Raised by pull-to-refresh. Together with isDeletedAfterLastRefresh it picks the first branch
     * of the page body.
     */
    val isRefreshView = mutableStateOf(false)

    /**
     * The value of the chosen chip. "all" means no filtering, and it is the value used when the
     * chosen category disappears.
     */
    private var selectedCategoryId = mutableStateOf("all")

    /**
     * Id of the article whose reminder tooltip is open. ReminderTooltip compares it with ===, so
     * it must hold the same String object as that article's id.
     */
    var activeTooltipArticleId = mutableStateOf("")

    /**
     * Ids of articles that have an alert, each followed by a comma. For example, articles a1
     * (alert), b2 and c3 (alert) give "a1,c3,".
     */
    var requestedAlertArticleIds = mutableStateOf("")

    /**
     * Ids whose exit animation has finished, each added with a leading comma. Starting from an
     * empty value, a1 then b2 give ",a1,b2". It is cleared on every server response.
     */
    private var deletedArticleIds = mutableStateOf("")

    /**
     * When it is true during a pull refresh, the page body shows only the header for one
     * composition and then clears the flag.
     */
    var isDeletedAfterLastRefresh = mutableStateOf(false)

    /**
     * The ComposeView is the whole fragment view. The back action pops the navigation stack that
     * this view belongs to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            ReadingListPageContainer(backButtonClick = { view.findNavController().popBackStack() })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists so the activity window can be restyled for this screen.
        setStatusColor(requireActivity())
    }

    /**
     * Reloads with the loader each time the fragment resumes, then reports the page view. An
     * exception from analytics is swallowed so it cannot stop the screen.
     */
    override fun onResume() {
        super.onResume()
        // Passes a null callback because only a pull refresh has an indicator that needs
        // resetting.
        updateReadingListFromServer(true, null)

        try {
            AnalyticsHub.getInstance()?.apply {
                request("Reading List", "https://www.news.example/account/reading-list")
            }
        } catch (e:Exception) {

        }

    }

    /**
     * Root composable: a radial gradient background, pull-to-refresh, and an RTL column whose body
     * is one of four mutually exclusive branches.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ReadingListPageContainer(backButtonClick: () -> Unit) {
        val configuration = LocalConfiguration.current
        // Screen width in pixels centres the gradient at the top edge. At 360dp and density 3 this
        // gives 1080px, so the centre is (540, 0) and the radius is 864.
        val screenWidth = LocalDensity.current.run { configuration.screenWidthDp.dp.roundToPx() }.toFloat()
        // Picks the dark or light colour pair from the app's dark-mode check. Both pairs use the
        // same centre and radius.
        val gradient = if (Utils.needToActivateDarkMode(requireContext())) Brush.radialGradient(
            colors = listOf(
                Color(0xFF191919),
                Color(0xFF444444)
            ),
            center = Offset(screenWidth/2, 0f),
            radius = screenWidth * 0.8f
        ) else Brush.radialGradient(
            colors = listOf(
                Color(0xFFE1EFEA),
                Color(0xFFF9F9F9)
            ),
            center = Offset(screenWidth/2, 0f),
            radius = screenWidth * 0.8f
        )

        val coroutineScope = rememberCoroutineScope()
        // The refreshing flag is set back to false only by the completion callback. It is passed
        // through updateReadingListFromServer, which invokes it once the response arrives.
        var refreshing = remember { mutableStateOf(false) }
        // The pull must pass 120dp to start a refresh, and the indicator then rests 180dp down.
        val state = rememberPullRefreshState(
            refreshing = refreshing.value,
            onRefresh = {
                refreshing.value = true
                isRefreshView.value = true
                coroutineScope.launch {
                    // The launch does not wait for data: the update only registers an observer and
                    // returns, and its callback clears the flag later on the main thread.
                    updateReadingListFromServer(false) { refreshing.value = false }
                }
            },
            refreshThreshold = 120.dp,
            refreshingOffset = 180.dp
        )

        Box(modifier = Modifier
            .fillMaxSize()
            .background(gradient)
            .pullRefresh(state),
            contentAlignment = Alignment.TopStart) {
            // Forces right-to-left layout for the header and list whatever the device locale, so
            // Start means the right edge here.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(48.dp))
                    ReadingListHeader(backButtonClick)
                    // The branches are checked in this order: a refresh after a delete, the
                    // loader, the empty state, then chips and list. The first branch writes state
                    // during composition, which schedules another pass that falls through to the
                    // later branches.
                    if (isRefreshView.value && isDeletedAfterLastRefresh.value) {
                        isDeletedAfterLastRefresh.value = false
                    }
                    else if (isRefreshingState.value) {
                        // The circle uses the surface colour, and contentColorFor gives the
                        // matching colour for the spinner.
                        val color = MaterialTheme.colors.surface
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(modifier = Modifier
                                .size(40.dp)
                                .shadow(6.dp, CircleShape, true)
                                .background(color, CircleShape),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(23.dp)
                                        .align(Alignment.Center),
                                    color = contentColorFor(color),
                                    strokeWidth = ProgressIndicatorDefaults.StrokeWidth
                                )
                            }
                        }
                    }
                    else if (noResultsState.value) {
                        val context = LocalContext.current
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth()
                        ) {
                            // In the empty state the rows of this LazyColumn are supplied by
                            // ReadingListColumnContentBuilder for the current context.
                            ReadingListColumnContentBuilder(context)(this)
                        }
                    }
                    else {
                        val context = LocalContext.current
                        // Chip taps filter without force, so tapping the chip that is already
                        // selected changes nothing.
                        CategoryChips(onChipItemClick = { it -> filterArticlesByCategoryId(it, false) })
                        Spacer(Modifier.height(20.dp))
                        // A 1dp divider line inset by the card margin, placed between the chips
                        // and the list.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = CARD_HORIZONTAL_MARGIN)
                                .height(1.dp)
                                .background(AppThemeColors(context) {}.readingListReminderBorder)
                        )
                        // Only the category that matches selectedCategoryId gets a visible
                        // container, and the others render nothing. That container shows
                        // articlesListState, which is already filtered. Categories whose value is
                        // null are skipped.
                        categoriesListState.value.forEach { category ->
                            val id = category.value
                            if (id != null) {
                                ReadingListItemsContainer(
                                    onItemClick = { article -> openArticle(article)},
                                    articlesListState = articlesListState,
                                    categoryId = id,
                                    (selectedCategoryId.value == category.value)
                                )
                            }
                        }
                    }
                }
            }

            // Drawn after the column so it sits above it in the Box. It follows the local
            // refreshing flag, not isRefreshingState.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = state,
                Modifier.align(Alignment.TopCenter)
            )

        }
    }

    /**
     * Fixed 32dp bar with 16dp side padding. Its content comes from ReadingListHeaderContent,
     * which is given the back action.
     */
    @Composable
    fun ReadingListHeader(backButtonClick: () -> Unit) {
        val context = LocalContext.current
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(horizontal = 16.dp),
        ) {
            ReadingListHeaderContent(this, context, backButtonClick)()
        }
    }

    /**
     * Chips wrap onto more rows when they do not fit in one, and the block sits 36dp below the
     * header.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun CategoryChips(onChipItemClick: (chipId: String) -> Unit) {
        Column(
            modifier = Modifier.padding(top = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlowRow {
                // A chip whose category value is null still shows, but its tap is dropped by the
                // let.
                categoriesListState.value.forEach { category ->
                    TextChip(category.value, category.label, category.value,
                        onChipItemClick = { category.value?.let { id -> onChipItemClick(id) } })
                }
            }
        }
    }

    /**
     * The chip is highlighted when id equals selectedCategoryId. On a tap it reports chipUrl, or
     * an empty string when chipUrl is null; CategoryChips passes the category value as both.
     */
    @Composable
    fun TextChip(
        id: String?,
        chipText: String?,
        chipUrl: String?,
        onChipItemClick: (chipId: String) -> Unit) {
        val context = LocalContext.current
        val shape = RoundedCornerShape(26.dp)
        val padding = 4.dp

        // Clipping before background and clickable keeps the highlight and the touch ripple inside
        // the rounded border.
        Row(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = padding)
                .border(1.dp, AppThemeColors(context) {}.readingListChipBorder, shape)
                .clip(shape)
                .background(
                    if (selectedCategoryId.value == id) AppThemeColors(context) {}.readingListChipHighlightBg else Color.Transparent)
                .clickable(enabled = true, onClick = { onChipItemClick(chipUrl ?: "") })
                .padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null label the bordered row is still drawn, only without text.
            val textCompose = chipText ?: return@Row
            Text(text = textCompose,
                color = AppThemeColors(context) {}.readingListChipText,
                fontFamily = openSansHebrewFamily,
                fontSize = 12.dp.dpToSp(),
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = padding)
            )
        }
    }

    /**
     * Draws nothing unless it is visible and there are rows to show. Otherwise it stacks a
     * snackbar host over the list.
     */
    @Composable
    fun ReadingListItemsContainer(onItemClick: (article: Article) -> Unit,
                              articlesListState: MutableState<ArrayList<Article>>,
                              categoryId: String,
                              visible: Boolean) {
        if (visible && articlesListState.value.isNotEmpty()) {
            val coroutineScope = rememberCoroutineScope()
            // One snackbar host per container, handed down to every row so row actions can post
            // messages to it.
            val snackBarHostState = remember { SnackbarHostState() }
            val context = LocalContext.current

            Box(modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
                contentAlignment = Alignment.TopStart) {
                // A 38dp band with a very high zIndex, so snackbars overlay the top of the list
                // instead of pushing it down.
                Box(modifier = Modifier
                    .height(38.dp)
                    .fillMaxWidth()
                    .zIndex(1000f),
                    contentAlignment = Alignment.Center) {
                    SnackbarHost(hostState = snackBarHostState) {
                        ReadingListSnackbarContent(this, context, this@ReadingListFragment)(it)
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxHeight(),
                ) {
                    readingListItems(categoryId, articlesListState, context, coroutineScope, snackBarHostState, onItemClick)
                }
            }
        }
    }

    /**
     * articlesListState already holds the list of the selected category, so each of its articles
     * gets a row.
     */
    private fun LazyListScope.readingListItems(
        categoryId: String,
        articlesListState: MutableState<ArrayList<Article>>,
        context: Context,
        coroutineScope: CoroutineScope,
        snackBarHostState: SnackbarHostState,
        onItemClick: (article: Article) -> Unit
    ) {
        // No key is given, so each row's remembered state, including its visibility state, belongs
        // to a list position and not to an article.
        items(articlesListState.value) { article ->
            ReadingListItem(coroutineScope, snackBarHostState, article, onItemClick)
        }
    }

    /**
     * Composes the reminder choices only for the article whose id is the active one. They are laid
     * out right-to-left.
     */
    @Composable
    fun ReminderTooltip(article: Article) {
        if (article.id === activeTooltipArticleId.value) {
            val context = LocalContext.current
            Box(modifier = Modifier,
                contentAlignment = Alignment.TopStart) {
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl
                ) {
                    ReminderTooltipContent(context, this@ReadingListFragment, article)
                }
            }
        }
    }

    /**
     * Each row owns a visibility state that starts shown. Hiding the row is a matter of setting
     * that state's target to false; this method reacts once the hide has fully finished.
     */
    @Composable
    fun ReadingListItem(scope: CoroutineScope,
                        snackBarHostState: SnackbarHostState,
                        article: Article,
                        onReadingListItemClick: (article: Article) -> Unit
    ) {
        // Remembered per row position, so it survives recomposition while the row stays in the
        // list.
        val isMounted = remember {
            MutableTransitionState(true)
        }

        // Fires only after the exit animation has settled hidden. It prunes categories and checks
        // for an empty list; both read articlesList, so the article must already be gone from
        // there for the removal to count.
        if (isMounted.isIdle && !isMounted.currentState && !isMounted.targetState) {
            updateCategoriesAfterUpdateOrDeletion()
            checkForEmptyResults()
            // The id check keeps repeated recompositions from appending the same id again. A null
            // id throws here.
            if (!deletedArticleIds.value.contains(article.id!!)) {
                deletedArticleIds.value = deletedArticleIds.value + "," + article.id
            }
        }

        // Once the id is recorded, the row leaves the composition entirely instead of staying as a
        // hidden AnimatedVisibility.
        if (!deletedArticleIds.value.contains(article.id!!)) {
            AnimatedVisibility(
                visibleState = isMounted
            ) {
                ReadingListItemContent(onReadingListItemClick, article, this@ReadingListFragment, isMounted, scope, snackBarHostState)()
            }
        }

    }

    /**
     * Wraps a Material Snackbar with the given colours. The message text is centred, or
     * right-aligned when isRtl is true.
     */
    @Composable
    fun CustomSnackBar(
        message: String,
        snackBarModifier: Modifier,
        backgroundColor: Color,
        contentColor: Color,
        boxModifier: Modifier,
        fontSize: TextUnit,
        isRtl: Boolean = false
    ) {
        Snackbar(
            modifier = snackBarModifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ) {
            ReadingListSnackbarText(isRtl, boxModifier, message, fontSize)
        }
    }

    /**
     * A fixed 75dp column holding the bell toggle and the trash icon. Both icons use clickable
     * with no indication, so no ripple is drawn.
     */
    @Composable
    fun AlertAndDelete(
        article: Article,
        onDeleteClick: (article: Article) -> Unit,
        onAlertClick: (article: Article) -> Unit,
        onCancelAlertClick: (article: Article) -> Unit
    ) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            val context = LocalContext.current
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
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
                        // The remove-alert bell is shown when the id occurs in
                        // requestedAlertArticleIds, and the add-alert bell otherwise.
                        if (requestedAlertArticleIds.value.contains(article.id!!)) {
                            Image(
                                painter = painterResource(AppThemeResources(context) {}.bellRemoveIcon),
                                contentDescription = "\u05d4\u05e1\u05e8 \u05d4\u05ea\u05e8\u05d0\u05d4",
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { onCancelAlertClick(article) }
                            )
                        } else {
                            Image(
                                painter = painterResource(AppThemeResources(context) {}.bellAddIcon),
                                contentDescription = "\u05d4\u05d5\u05e1\u05e3 \u05d4\u05ea\u05e8\u05d0\u05d4",
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { onAlertClick(article) }
                            )
                        }
                        // A 32dp gap between the bell and the trash icon.
                        Spacer(Modifier.width(32.dp))
                        Image(
                            painter = painterResource(AppThemeResources(context) {}.trashIcon),
                            contentDescription = "\u05d4\u05d4\u05e1\u05e8 \u05de\u05e8\u05e9\u05d9\u05de\u05ea \u05e7\u05e8\u05d9\u05d0\u05d4",
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onDeleteClick(article) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers an observer for the view model's result, tied to the view lifecycle, so it stops
     * when the view is destroyed. The optional callback runs after either branch has applied the
     * response.
     */
    fun updateReadingListFromServer(showLoader:Boolean, refreshedFinishedCb:(() -> Unit)?) {
        if (showLoader) {
            isRefreshingState.value = true
        }
        viewModel.getArticlesAndCategories(requireContext()).observe(viewLifecycleOwner) {
            isRefreshingState.value = false
            // Clears the deleted ids so rows hidden locally are judged afresh against the new
            // data.
            deletedArticleIds.value = ""
            // A null response empties the visible list but leaves articlesList, the categories and
            // noResultsState unchanged.
            if (it == null) {
                NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "Reading List Received - Empty")
                articlesListState.value = ArrayList()
                refreshedFinishedCb?.invoke()
            }
            else {

                try {
                    // When items is null this logs the size as "null", since the safe call yields
                    // null and null.toString() returns that text.
                    NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "Reading List Received, size ${it.items?.size.toString()}")
                } catch (e: Exception){

                }


                // Articles must be set first: category pruning and the empty check read
                // articlesList. When categories is null the previous chip list is kept and pruned
                // again.
                setArticleResults(it.items)
                it.categories?.let { it1 -> setCategoryResults(it1) }
                updateCategoriesAfterUpdateOrDeletion()
                checkForEmptyResults()
                if (refreshedFinishedCb != null) {
                    refreshedFinishedCb()
                }
            }
        }
    }

    /**
     * Keeps "all" plus every category that matches some article's section. For example, sections
     * sport, sport, news with chips all, sport, news, culture leave all, sport, news. A selected
     * culture chip then falls back to "all" and refilters.
     */
    private fun updateCategoriesAfterUpdateOrDeletion() {
        val newActiveCategoryIds = articlesList.map { it.section }
        // A fresh ArrayList is needed because the state would not notice changes made inside the
        // old list.
        categoriesListState.value = ArrayList(categoriesListState.value.filter { category: Category ->
                category.value == "all" || newActiveCategoryIds.contains(
                    category.value
                ) })
        if (!categoriesListState.value.map { it -> it.value }.contains(selectedCategoryId.value)) {
            selectedCategoryId.value = "all"
            filterArticlesByCategoryId(selectedCategoryId.value, true)
        }
    }

    /**
     * Only ever raises the flag. Clearing the chips means CategoryChips has nothing to draw.
     */
    private fun checkForEmptyResults() {
        if (articlesList.isEmpty()) {
            noResultsState.value = true
            categoriesListState.value = ArrayList()
        }
    }

    /**
     * Removes the article from the shared id set and from articlesList only. articlesListState is
     * left alone, so the row disappears through its own animation rather than by the list
     * changing.
     */
    fun removeArticleFromLocalListForUI(article: Article?) {
        if (article != null) {
            MainController.getInstance().readingListIds.remove(article.id)
        }
        if (articlesList.contains(article)) {
            articlesList.remove(article)
        }
    }

    /**
     * Sends the removal only when a user id exists and the article is among the rows currently
     * shown. It uses OPERATION_REMOVE as the action, and analytics errors are swallowed.
     */
    fun removeArticleFromReadingListForServer(sourceViewData: Article?) {
        val userId = Preferences.getInstance().userId
        if (userId != null && sourceViewData != null) {
            articlesListState.value?.let {
                if (it.contains(sourceViewData)) {
                    NewSsoUtil.sendReadingListActionRequest(context, userId, sourceViewData.id,
                        OPERATION_REMOVE, null)
                    try {
                        AnalyticsHub.getInstance()?.apply {
                            action(actionType = Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE,
                                referrerUrl = "Reading List Page - Remove from List",
                                itemGroup="Content",
                                itemCategory="Reading List",
                                item6=sourceViewData.id
                            )
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Passes alertAction before alertType, which is the argument order of the request method. A
     * null user id is passed through as it is.
     */
    fun sendReminderRequest(article: Article, alertType:String?, alertAction:String?) {
        val id = Preferences.getInstance().userId
        NewSsoUtil.sendReadingListActionRequest(context, id, article.id, alertAction, alertType)
    }

    /**
     * Null or empty input only sets the empty flag and leaves both article lists as they were.
     */
    private fun setArticleResults(results: List<Item>?) {
        if (results.isNullOrEmpty()) {
            noResultsState.value = true
        }
        else {
            val articlesResult = ArrayList<Article>()
            results.iterator().forEach {
                val newArticle = Article()
                newArticle.id = it.id
                // An alert value of null counts as no alert.
                newArticle.hasAlert = it.alert == true
                newArticle.link = it.link
                newArticle.canonicalLink = it.canonicalLink
                newArticle.title = it.title
                newArticle.image = it.image
                newArticle.author = it.author
                newArticle.type = "12"
                newArticle.section = it.category
                articlesResult.add(newArticle)
            }
            if (articlesResult.isNotEmpty()) {
                noResultsState.value = false
                articlesListState.value = articlesResult
                articlesList = ArrayList(articlesResult)
                // Forced because the selected id is usually unchanged, yet the new data still has
                // to be filtered.
                filterArticlesByCategoryId(selectedCategoryId.value, true)
                // Rebuilds the alert id string from the new articles, so alert state matches the
                // server after each load.
                requestedAlertArticleIds.value = articlesList.joinToString(separator = "", transform = { it -> if (it.hasAlert) "${it.id}," else "" }).toString()
            } else {
                noResultsState.value = true
            }
        }
    }

    /**
     * "all" is prepended only when the server sent at least one category. An empty input gives an
     * empty chip list.
     */
    private fun setCategoryResults(results:List<Category>) {
        val categoriesResult = ArrayList<Category>()
        if (results.isNotEmpty()) {
            categoriesResult.add(0, Category(resources.getString(R.string.reading_list_all), "all"))
            categoriesResult.addAll(results)
        }
        categoriesListState.value = categoriesResult
    }

    /**
     * Hands the displayed, filtered list to MainController and passes the tapped article's index
     * in that list; indexOf gives -1 if the article is absent. Any exception, such as a failed
     * cast or navigation, is swallowed and the page stays open.
     */
    fun openArticle(article: Article) {
        try {
            MainController.getInstance().articlesListForIntent = articlesListState.value
            val args = Bundle()
            args.putSerializable("position", articlesListState.value.indexOf(article))
            args.putSerializable("from", resources.getString(R.string.menu_reading_list))
            args.putSerializable(
                "referrerUrl",
                "https://www.news.example/account/reading-list")
            val navHostFragment =
                (activity as FragmentActivity).supportFragmentManager.findFragmentById(
                    R.id.nav_host_fragment
                ) as NavHostFragment?
            navHostFragment?.navController?.navigate(
                R.id.action_global_articlePagerFragment,
                args
            )
        } catch (e: Exception) {
        }
    }

    /**
     * For example, with "all" selected, tapping sport shows only sport articles and stores sport;
     * tapping sport again is skipped unless force is set.
     */
    fun filterArticlesByCategoryId(categoryId:String, force:Boolean) {
        if (force || categoryId != selectedCategoryId.value) {
            articlesListState.value = if ("all" == categoryId) {
                // A copy, so later removals from articlesList do not change the rows on screen.
                ArrayList(articlesList)
            }
            else {
                ArrayList(articlesList.filter {
                    it.section == categoryId
                })
            }

            selectedCategoryId.value = categoryId
        }
    }

    /**
     * Resolves a theme attribute to a drawable and sets it as the window background, under a
     * transparent status bar. The system-bar flag lets that background show through. If the
     * attribute does not resolve, the resource id stays 0, the drawable lookup throws, and the
     * catch leaves the window unchanged.
     */
    private fun setStatusColor(activity: Activity) {
        try {
            val window = activity.window
            var colorRes = 0

            val typedValue = TypedValue()
            activity.theme!!.resolveAttribute(R.attr.gradientBgSearch, typedValue, true)
            colorRes = typedValue.resourceId

            val background = ContextCompat.getDrawable(
                activity,
                colorRes
            )

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                ContextCompat.getColor(activity, android.R.color.transparent)
            window.setBackgroundDrawable(background)
        } catch (ignored: Exception) { }
    }

    /**
     * Alert types and actions are strings sent with reading-list requests. OPERATION_REMOVE is the
     * action sent when an article is removed.
     */
    companion object {
        private const val TAG = "ReadingListFragment"
        private const val ALERT_TYPE_DAY = "day"
        private const val ALERT_TYPE_WEEK = "week"
        private const val ALERT_ACTION_SET_ALERT = "alert"
        private const val ALERT_ACTION_CANCEL_ALERT = "cancelAlert"
        private const val OPERATION_REMOVE = "subtract"
    }






}


/**
 * Shown in place of the list when the reading list is empty: a title and a line of explanation.
 */
@Composable
internal fun ReadingListContent(context: Context) {
    // 16dp side and 40dp vertical padding around the two centred lines.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.empty_reading_list_title),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontFamily = openSansHebrewFamily,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.empty_reading_list_subtitle),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontFamily = openSansHebrewFamily,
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
internal fun ReadingListItemBody(
    context: Context,
    article: Article,
    fragment: ReadingListFragment,
    state: MutableTransitionState<Boolean>,
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState
) {
    // Card background from the theme. The image, the text and the icons share one top-aligned row.
    Column(modifier = Modifier.fillMaxWidth().background(AppThemeColors(context) {}.teaserBgColor)) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.Top) {
            AsyncImage(
                model = article.image,
                contentDescription = article.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(width = 104.dp, height = 64.dp)
            )
            // Weight 1 gives the text column all the width left between the 104dp image and the
            // icon column.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(
                    text = article.title ?: "",
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontFamily = openSansHebrewFamily,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = article.author ?: "",
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontFamily = openSansHebrewFamily,
                    fontSize = 12.dp.dpToSp()
                )
            }
            // The delete, alert and cancel-alert callbacks are built from the row's visibility
            // state, the fragment and the shared snackbar host.
            fragment.AlertAndDelete(
                article,
                ReadingListItemDelete(state, fragment),
                ReadingListItemTooltip(fragment),
                ReadingListItemCancelAlert(fragment, scope, snackBarHostState)
            )
        }
        // Placed under the row; it composes only while this article's tooltip is the active one.
        fragment.ReminderTooltip(article)
    }
}

/**
 * Reminder choices under an article: tomorrow, next week, or close without a reminder.
 */
@Composable
internal fun ReminderTooltipContent(context: Context, fragment: ReadingListFragment, article: Article) {
    // The three choices are spread evenly across one row on the reminder background.
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp).background(AppThemeColors(context) {}.readingListReminder),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each choice is a clickable text, with its handler built from the fragment and this
        // article.
        Text(
            text = stringResource(R.string.reading_list_alert_button_tomorrow),
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable(onClick = ReadingListDayReminder(fragment, article)).padding(8.dp)
        )
        Text(
            text = stringResource(R.string.reading_list_alert_button_week),
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable(onClick = ReadingListWeekReminder(fragment, article)).padding(8.dp)
        )
        Text(
            text = "\u2715",
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable(onClick = ReadingListDismissTooltip(fragment)).padding(8.dp)
        )
    }
}

/**
 * Message text of the reading-list snackbar, centred in the given box.
 */
@Composable
internal fun ReadingListSnackbarText(isRtl: Boolean, boxModifier: Modifier, message: String, fontSize: TextUnit) {
    // TextAlign.Right is an absolute right edge, so isRtl right-aligns the message whatever the
    // layout direction is.
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Text(
            text = message,
            fontFamily = openSansHebrewFamily,
            fontSize = fontSize,
            textAlign = if (isRtl) TextAlign.Right else TextAlign.Center
        )
    }
}
