package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.renvevik.fragments.SectionPageFragmentCompose
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import com.renvevik.util.TEASER_SIZE
import com.renvevik.util.TeaserLongPressUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.renvevik.fragments.ForMeComposeFragment
import com.renvevik.objects.Article
import com.renvevik.objects.ForMeSectionTeasersData
import com.renvevik.objects.Interest
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.SectionListItem
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import com.renvevik.viewmodel.MySectionViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.renvevik.custom.CustomPlayerView
import com.renvevik.objects.VideoDetails
import com.renvevik.ui.getWideImageHeight
import kotlin.jvm.internal.Ref

/**
 * The "<id>_<listId>" key of the teaser whose share overlay a long press has opened; "" while none
 * is open. One process-wide value, so only one overlay is open at a time.
 */
val shareOverlayVisible = mutableStateOf("")

/**
 * The title of a teaser, right to left in the main font.
 */
@Composable
fun TeaserTitle(
    context: Context,
    text: String?,
    modifier: Modifier = Modifier,
    fontSize: Dp = 18.dp,
    maxLines: Int = 3,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    articleId: String? = null,
    isForAll: Boolean = true,
) {
    // A null text shows as empty. Text beyond maxLines ends with an ellipsis.
    Text(
        text = text ?: "",
        modifier = modifier,
        color = AppThemeColors(context) {}.teaserTitleColor,
        fontSize = fontSize.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * A teaser title led by its [label] (in [labelColor] on [backgroundColor]) and followed by the
 * [secondaryText]; an empty label or secondary text adds nothing.
 */
private fun labeledTitle(label: String, labelColor: Color, backgroundColor: Color, title: String, secondaryText: String) = buildAnnotatedString {
    // The label and its space are added only for a non-empty label. For example, label "A", title
    // "T" and secondary "S" give "A T S", and an empty label gives "T S".
    if (label.isNotEmpty()) {
        withStyle(SpanStyle(color = labelColor, background = backgroundColor)) { append(label) }
        append(" ")
    }
    append(title)
    if (secondaryText.isNotEmpty()) append(" " + secondaryText)
}

/**
 * A teaser's text with its label; an article that is not for all readers takes [secondaryColor].
 */
@Composable
fun TeaserLabelText(context: Context, text: String, secondaryText: String, color: Color, fontSize: Dp, maxLines: Int, isForAll: Boolean, secondaryColor: Color, modifier: Modifier, textAlign: TextAlign, label: String, isBold: Boolean, backgroundColor: Color) {
    // The label takes the theme's live title colour, not [color]. Only the rest of the text
    // switches to secondaryColor.
    Text(
        text = labeledTitle(label, AppThemeColors(context) {}.liveTitleTextColor, backgroundColor, text, secondaryText),
        modifier = modifier,
        color = if (isForAll) color else secondaryColor,
        fontSize = fontSize.dpToSp(),
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        fontFamily = mainFontFamily,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The title of a section's teaser with its label; an article that is not for all readers takes
 * [secondaryColor].
 */
@Composable
fun SectionTitleTeaser(sectionPageFragment: SectionPageFragmentCompose, mySectionViewModel: MySectionViewModel, modifier: Modifier, title: String, color: Color, fontSize: Dp, secondaryColor: Color, lineHeight: Dp, letterSpacing: Dp, label: String, isForAll: Boolean, backgroundColor: Color, labelColor: Color) {
    // No secondary text is passed here, so only the label and title show.
    Text(
        text = labeledTitle(label, labelColor, backgroundColor, title, ""),
        modifier = modifier,
        color = if (isForAll) color else secondaryColor,
        fontSize = fontSize.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        lineHeight = lineHeight.dpToSp(),
        letterSpacing = letterSpacing.dpToSp(),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Empty room between teasers.
 */
@Composable
fun TeaserSpace() {
    // Adds height only: CARD_VERTICAL_MARGIN, 8 dp.
    Spacer(modifier = Modifier.fillMaxWidth().height(CARD_VERTICAL_MARGIN))
}

/**
 * The regular teaser card: the image at the start and the title with the author beside it. The
 * card of [selectedId] (the one long pressed) is drawn with a border.
 */
@Composable
fun Type12Teaser(context: Context, article: Article, fragment: Fragment, selectedId: String? = null) {
    // Sets mainDirection on the card, so the image and text sides follow it rather than the device
    // locale.
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        // Order matters. The first padding is the outer margin, clip and border then follow the 12
        // dp corners, the background is drawn inside the clip, and the last padding insets the
        // content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = CARD_VERTICAL_MARGIN)
                .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
                .then(if (selectedId != null && selectedId == article.id) Modifier.border(1.dp, AppThemeColors(context) {}.mainColor, RoundedCornerShape(CARD_ROUNDED_CORNERS)) else Modifier)
                .background(AppThemeColors(context) {}.bgColors.teaserBgColor)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A fixed 120 dp width at 3:2 makes the image 80 dp tall.
            TeaserImage(context, article.image, Modifier.width(120.dp).aspectRatio(3f / 2f))
            // weight(1f) gives the text all the width left after the image and the 12 dp gap.
            Column(modifier = Modifier.weight(1f)) {
                TeaserTitle(context, article.title, fontSize = 16.dp, articleId = article.id)
                TeaserAuthor(context, article.author)
            }
        }
    }
}

/**
 * The large teaser card: the image across the card with the title and author under it.
 */
@Composable
fun Type15Teaser(context: Context, article: Article, fragment: Fragment) {
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = CARD_VERTICAL_MARGIN)
                .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
                .background(AppThemeColors(context) {}.bgColors.teaserBgColor),
        ) {
            // 16:9 across the card. For example, a 328 dp wide card gives an image 184.5 dp tall.
            TeaserImage(context, article.image, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            Column(modifier = Modifier.padding(12.dp)) {
                TeaserTitle(context, article.title, fontSize = 22.dp, articleId = article.id)
                TeaserAuthor(context, article.author)
            }
        }
    }
}

/**
 * The text teaser of the author page: title and author without an image.
 */
@Composable
fun Type112Teaser(context: Context, article: Article) {
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = CARD_VERTICAL_MARGIN)
                .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
                .background(AppThemeColors(context) {}.bgColors.type112BgColor)
                .padding(12.dp),
        ) {
            // Uses the type112 theme colours instead of TeaserTitle's.
            Text(
                text = article.title ?: "",
                color = AppThemeColors(context) {}.type112TitleColor,
                fontSize = 18.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                maxLines = 3,
            )
            // A null author adds no line, but an empty string still adds an empty row.
            article.author?.let {
                Text(text = it, color = AppThemeColors(context) {}.type112AuthorColor, fontSize = 14.dp.dpToSp(), fontFamily = mainFontFamily, maxLines = 1)
            }
        }
    }
}

/**
 * A teaser of a list page: the article's card, which a tap opens; when it leaves the screen of a
 * page the user sees, the article goes into the reading history of [url].
 */
@Composable
fun ListTeaser(context: Context, article: Article, list: ArrayList<String>, title: String, url: String, mySectionViewModel: MySectionViewModel, isVisibleToUser: Boolean, fragment: Fragment, pageType: String, position: Int, count: Int) {
    // Keyed on article.id, so a row that shows another article disposes the old effect and starts
    // a new one.
    DisposableEffect(article.id) { TeaserReadingHistoryDisposable(isVisibleToUser, mySectionViewModel, context, article, url) }
    // The clickable wraps the whole card, margins included, so a tap anywhere on it opens the
    // article.
    Box(modifier = Modifier.clickable { ViewUtilNew.onClickArticle(context, article, null, url, pageType) }) {
        // No selectedId is passed, so a list teaser never gets the border.
        Type12Teaser(context, article, fragment)
    }
}

/**
 * One half of a double teaser: image, title and author, with the two-line share overlay over it
 * while its long press has opened it ([shareOverlayVisibleArticleId] holds the open key).
 */
@Composable
fun TypeDoubleInnerTeaser(context: Context, article: Article, fragment: Fragment, shareOverlayVisibleArticleId: String) {
    // onSizeChanged reports pixels, and density turns them into dp for the overlay. For example,
    // 450 px at density 3 gives 150 dp.
    val density = LocalDensity.current
    // Zero until the first size change, so the overlay's first frame gets no size.
    val dpSize = remember { mutableStateOf(DpSize.Zero) }
    // Overlay state kept per teaser. remember without keys keeps it across this teaser's
    // recompositions only.
    val addedToRlist = remember { mutableStateOf(false) }
    val removedFromRlist = remember { mutableStateOf(false) }
    val showShareLayout = remember { mutableStateOf(false) }
    Box(modifier = Modifier.onSizeChanged { dpSize.value = with(density) { DpSize(it.width.toDp(), it.height.toDp()) } }) {
        Column {
            TeaserImage(context, article.image, Modifier.fillMaxWidth().aspectRatio(1.5f))
            TeaserTitle(context, article.title, modifier = Modifier.padding(top = 8.dp), fontSize = 16.dp, articleId = article.id, isForAll = article.isForAll)
            TeaserAuthor(context, article.author)
        }
        // Drawn after the Column in the same Box, so it lies over the teaser. It reads the
        // file-level shareOverlayVisible.
        TeaserLongPressUtil.twoLinesShareOverlay(
            article, context, fragment, shareOverlayVisibleArticleId, dpSize.value, shareOverlayVisible,
            addedToRlist, removedFromRlist, showShareLayout, size = TEASER_SIZE.DOUBLE
        )
    }
}

/**
 * One game of a game teaser row: its image, [imgWidth] dp wide, over its title, in a column
 * [teaserWidth] dp wide.
 */
@Composable
private fun GameTeaserContent(context: Context, article: Article, imgWidth: Float, teaserWidth: Float) {
    // The image and title are centred in the column. For example, imgWidth 80 in teaserWidth 100
    // leaves 10 dp on each side.
    Column(modifier = Modifier.width(teaserWidth.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TeaserImage(context, article.image, Modifier.width(imgWidth.dp).aspectRatio(1f))
        TeaserTitle(context, article.title, modifier = Modifier.padding(top = 8.dp), fontSize = 14.dp, maxLines = 2, textAlign = TextAlign.Center, articleId = article.id, isForAll = article.isForAll)
    }
}

/**
 * A game of a game teaser row; a tap opens its article.
 */
@Composable
fun GameItemTeaser(context: Context, article: Article, allArticlesList: ArrayList<Article>, fromUrl: String, pageType: String, imgWidth: Float, teaserWidth: Float) {
    // The whole column is the tap target.
    Box(modifier = Modifier.clickable { ViewUtilNew.onClickArticle(context, article, allArticlesList, fromUrl, pageType) }) {
        GameTeaserContent(context, article, imgWidth, teaserWidth)
    }
}

/**
 * A game of a game teaser row with the share overlay of a long press: a long press opens it
 * ([shareOverlayVisible] takes its "<id>_<listId>" key), a tap closes an open overlay or else opens
 * the article.
 */
@Composable
fun GameInTeaser(
    context: Context,
    article: Article,
    allArticlesList: ArrayList<Article>,
    fromUrl: String,
    pageType: String,
    imgWidth: Float,
    teaserWidth: Float,
    fragment: Fragment,
    shareOverlayVisibleArticleId: String,
    shareOverlayVisible: MutableState<String>,
) {
    val density = LocalDensity.current
    val dpSize = remember { mutableStateOf(DpSize.Zero) }
    val addedToRlist = remember { mutableStateOf(false) }
    val removedFromRlist = remember { mutableStateOf(false) }
    val showShareLayout = remember { mutableStateOf(false) }
    // The shareOverlayVisible parameter shadows the file-level one, so the caller's state is the
    // one set here and handed to the overlay.
    Box(modifier = Modifier
        .onSizeChanged { dpSize.value = with(density) { DpSize(it.width.toDp(), it.height.toDp()) } }
        .combinedClickable(
            onLongClick = { article.id?.let { shareOverlayVisible.value = it + "_" + article.listId } },
            onClick = {
                if (shareOverlayVisible.value != "") shareOverlayVisible.value = ""
                else ViewUtilNew.onClickArticle(context, article, allArticlesList, fromUrl, pageType)
            })) {
        GameTeaserContent(context, article, imgWidth, teaserWidth)
        TeaserLongPressUtil.twoLinesShareOverlay(
            article, context, fragment, shareOverlayVisibleArticleId, dpSize.value, shareOverlayVisible,
            addedToRlist, removedFromRlist, showShareLayout, size = TEASER_SIZE.TINY
        )
    }
}

/**
 * The video teaser: the article's video plays in the teaser player as the article asks (autoplay,
 * loop, a saved position); at its end the replay and Instagram links show over it, or its image
 * when it has one.
 */
@Composable
fun Type173Teaser(context: Context, article: Article, videosMap: HashMap<String, VideoDetails>, pageType: String) {
    val endState = remember { mutableStateOf(false) }
    val videoPlay = remember { mutableStateOf(true) }
    val firstClicked = remember { mutableStateOf(false) }
    val pauseState = remember { mutableStateOf(false) }
    val playState = remember { mutableStateOf(false) }
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // The player is remembered for the teaser's life, so this effect runs once.
    // Type173PlayerDisposer supplies its onDispose result.
    DisposableEffect(exoPlayer) {
        // A null videoUrl hands a null media item to the setup.
        Type173PlayerSetup(article.videoUrl?.let { MediaItem.fromUri(it) }, exoPlayer, article, videosMap)
        // Each setup gets a new BooleanRef that only this listener sees.
        exoPlayer.addListener(Type173PlayerListener(endState, article, videoPlay, Ref.BooleanRef(), pageType))
        Type173PlayerDisposer(exoPlayer)
    }
    // The box height does not depend on videoPlay, so it stays the same whether the player or the
    // image shows.
    Box(modifier = Modifier.fillMaxWidth().height(getWideImageHeight(context, ViewUtilNew.TYPE_173_VIDEO_RATIO).dp), contentAlignment = Alignment.Center) {
        // The flag is true only for autoplay "mute" or "true", ignoring case, and a null autoplay
        // gives false. The factory runs once per created view, so later changes to these values do
        // not reach it.
        if (videoPlay.value) AndroidView(factory = {
            CustomPlayerView(it, article.autoplay.equals("mute", true) || article.autoplay.equals("true", true), article.title, pageType).apply { player = exoPlayer }
        }, modifier = Modifier.fillMaxSize())
        else TeaserImage(context, article.image, Modifier.fillMaxSize())
        // Drawn last, over the player or the image.
        if (endState.value) Type173TeaserColumn(article, exoPlayer, endState, videoPlay, firstClicked, pauseState, playState, context)
    }
}

@Composable
private fun TeaserImage(context: Context, url: String?, modifier: Modifier) {
    // A load failure shows the theme's default image, cropped the same way.
    GlideImage(
        imageModel = { url },
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        failure = { Image(painterResource(AppThemeResources(context) {}.defImageType12), null, contentScale = ContentScale.Crop) },
    )
}

@Composable
private fun TeaserAuthor(context: Context, author: String?) {
    // isNullOrBlank also drops whitespace-only authors, so no empty row is added.
    if (!author.isNullOrBlank()) {
        Text(
            text = author,
            modifier = Modifier.padding(top = 4.dp),
            color = AppThemeColors(context) {}.teaserCreditColor,
            fontSize = 13.dp.dpToSp(),
            fontFamily = secondaryFontFamily,
            maxLines = 1,
        )
    }
}

/**
 * A tag chip of the For Me pages: its name and a plus or check icon. A tap follows or unfollows
 * the tag ([source] tells the analytics where).
 */
@Composable
fun TagInTags(context: Context, item: Interest, model: MySectionViewModel, source: String) {
    // remember(item) resets the state when another Interest arrives, so a reused chip never shows
    // the previous tag's state.
    val follow = remember(item) { mutableStateOf(item.follow) }
    val scope = rememberCoroutineScope()
    val colors = AppThemeColors(context) {}
    Row(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, if (follow.value) colors.tagRegisteredBorderColor else colors.tagNonRegisteredBorderColor, RoundedCornerShape(20.dp))
            .background(if (follow.value) colors.bgColors.tagRegisteredBgColor else colors.bgColors.tagNonRegisteredBgColor)
            .clickable {
                // The toggle runs before the state flip, both in the composition's scope, which is
                // cancelled when the chip leaves.
                scope.launch {
                    TagInTagsFollowToggle(follow, context, item, source, model)(this)
                    TagInTagsFollowStateFlip(item, follow)(this)
                }
            }
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(text = item.name ?: "", color = colors.tagTextColor, fontSize = 14.dp.dpToSp(), fontFamily = mainFontFamily, maxLines = 1)
        Image(
            painter = painterResource(if (follow.value) AppThemeResources(context) {}.tagCheckIcon else AppThemeResources(context) {}.tagPlusIcon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
        )
    }
}

/**
 * One teaser of the For Me page, chosen by its article's type like the section rows; a tap opens
 * the article unless the page is locked.
 */
@Composable
fun LazyItemScope.ForMeDrawTeaser(
    fragment: ForMeComposeFragment,
    viewModel: MySectionViewModel,
    teaser: SectionListItem,
    sectionTeasersData: ForMeSectionTeasersData,
    fromUrl: String,
    toLock: Boolean,
) {
    val article = teaser.article
    // A row without an article draws only the TeaserSpace gap in its place.
    if (article == null) {
        TeaserSpace()
        return
    }
    // requireContext throws if the fragment is not attached.
    val context = fragment.requireContext()
    // While locked the row still draws but ignores taps.
    Box(modifier = Modifier.clickable(enabled = !toLock) {
        ViewUtilNew.onClickArticle(context, article, sectionTeasersData.allArticlesList, fromUrl, MY_SECTION_PAGE_TYPE)
    }) {
        // Only "15" and "112" have cards of their own. Every other type, null included, takes the
        // regular card.
        when (article.type) {
            "15" -> Type15Teaser(context, article, fragment)
            "112" -> Type112Teaser(context, article)
            else -> Type12Teaser(context, article, fragment)
        }
    }
}

/**
 * Reports following ([add]) or unfollowing a tag of the For Me pages; [source] tells where it was.
 */
fun sendBiActionAddRemoveTag(context: Context, interest: Interest, add: Boolean, source: String) {
    try {
        // Nothing is sent when getInstance gives null, and any exception is dropped.
        // campaignDetails joins source and the tag name with no separator, for example "menu_" and
        // "News" give "menu_News".
        AnalyticsHub.getInstance()?.action(
            action = if (add) Utils.BI_ACTION_MY_OBRADEX_INTEREST_ADD else Utils.BI_ACTION_MY_OBRADEX_INTEREST_REMOVE,
            campaignDetails = source + interest.name,
            feature = "Tags",
            featureType = "Content",
            pageType = MY_SECTION_PAGE_TYPE,
            teaserId = interest.contentId,
        )
    } catch (_: Exception) {
    }
}
