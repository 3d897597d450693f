/*
 * Builds the author page in Jetpack Compose: a fixed header bar with a back icon sits above a
 * right-to-left scrolling list. The list's first item is the author card, and the remaining items
 * are the author's articles. All data arrives through MutableState holders and click callbacks
 * passed down from AuthorFragment. The composables here read the author and alert state and report
 * taps; the caller makes every change to that state. The one exception is titleNameState, which
 * links the list to the header: the card's name row clears it while the row is composed and sets
 * it when the row is disposed, so the header shows the author's name once the card scrolls away.
 * The biography expands in place and is rendered from HTML through a platform TextView.
 */
package com.tm.ui

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.rememberDrawablePainter
import com.evmevex.R
import com.tm.objects.Article
import com.tm.objects.Author
import com.tm.util.Utils
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

/**
 * Declared at top level, so this single state object is shared by every composition that reads it,
 * and any write to it recomposes all of its readers.
 */
val shareOverlayVisible = mutableStateOf("")

/**
 * Stacks the header above the body in one column. The state holders are passed down as the same
 * objects, so the header and the card share one dataAuthorState and one titleNameState, and a
 * write made by the card is seen by the header on its next recomposition.
 */
@Composable
fun AuthorFragment(
    fragment: Fragment,
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    backButtonClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit,
    authorItemClick: (Article?) -> Unit
) {
    val context = LocalContext.current

    // The header sits outside AuthorBodyPage's right-to-left provider, so it follows the ambient
    // layout direction while everything in the body is forced to RTL.
    Column(
        modifier = Modifier
            .background(AppThemeColors(context) {}.mainBgColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //page Header
        AuthorHeaderPage(
            dataAuthorState,
            titleNameState,
            backButtonClick
        )

        //page Body
        AuthorBodyPage(
            fragment,
            dataAuthorState,
            alertState,
            titleNameState,
            alertClick,
            emailClick,
            twitterClick,
            facebookClick,
            instagramClick,
            authorItemClick
        )
    }
}

/**
 * Fixed 50dp bar with horizontal padding. It reads dataAuthorState.value and titleNameState.value
 * during composition, so a change to either one recomposes the bar.
 */
@Composable
fun AuthorHeaderPage(
    dataAuthorState: MutableState<Author?>,
    titleNameState: MutableState<Boolean>,
    backButtonClick: () -> Unit
) {
    val context = LocalContext.current
    val sectionTitle = dataAuthorState.value?.name
    // page Header
    Box(
        modifier = Modifier
            .background(AppThemeColors(context) {}.sectionHeaderBgColor)
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The back icon is aligned to the start edge of the ambient direction. Tapping it only
        // calls backButtonClick, and any navigation is up to the caller.
        Image(
            painter = painterResource(id = AppThemeResources(context) {}.headerBackIcon),
            contentDescription = "",
            modifier = Modifier
                .clickable {
                    backButtonClick()
                }
                .size(32.dp),
            alignment = Alignment.CenterStart
        )

        // The title is shown only when the author has a name and titleNameState is true. The name
        // row in AuthorMain clears that flag on entering and sets it on leaving composition.
        if (sectionTitle != null && titleNameState.value)
            // This box fills the whole bar, so the name is centered across the full width, not in
            // the space left beside the back icon.
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = sectionTitle,
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontSize = dpToSp(22.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center
                )
            }
    }
}

/**
 * Wraps AuthorList in a background box and a column, passing every argument through unchanged.
 */
@Composable
private fun AuthorBodyPage(
    fragment: Fragment,
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit,
    authorItemClick: (Article?) -> Unit
) {
    val context = LocalContext.current

    // Everything below runs right-to-left, so Start alignments and start/end paddings in the list,
    // the card and the article items mirror to the right edge. Spacer order in rows also reverses
    // visually.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier
                .background(AppThemeColors(context) {}.mainBgColor),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AuthorList(
                    fragment,
                    dataAuthorState,
                    alertState,
                    titleNameState,
                    alertClick,
                    emailClick,
                    twitterClick,
                    facebookClick,
                    instagramClick,
                    authorItemClick
                )
            }
        }
    }
}

/**
 * Author card: a rounded panel with avatar, name, follow image, contact icons and a biography
 * toggle, plus the biography text when it is expanded. Each element depends on its own field. With
 * a null author, only the alert image is drawn; with an author, each null field hides just its own
 * element.
 */
@Composable
fun AuthorMain(
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit
) {
    val context = LocalContext.current
    // This uses plain remember, so once the card item is disposed, for example after it scrolls
    // out of the LazyColumn, the biography returns collapsed when the card comes back.
    var expanded by remember { mutableStateOf(false) }
    val author: Author? = dataAuthorState.value
    Box(
        modifier = Modifier
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before clip and background, so the 12dp margin stays transparent and only
        // the inner area gets the rounded teaser background.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppThemeColors(context) {}.teaserBgColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //avatar and name
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The avatar and the spacer after it appear only when imagePath is non-null.
                // Without an image, the name column starts at the row's start edge.
                author?.imagePath?.let {
                    // The loading and failure slots draw the same themed placeholder drawable. The
                    // user sees the placeholder until the image arrives, and keeps seeing it if
                    // loading fails.
                    GlideImage(
                        imageModel = { author?.imagePath },
                        modifier = Modifier
                            .height(100.dp)
                            .width(100.dp)
                            .clip(CircleShape).align(Alignment.Top),
                        loading = {
                            val d = AppCompatResources.getDrawable(
                                context,
                                AppThemeResources(context) {}.defImageType12
                            )
                            Image(
                                painter = rememberDrawablePainter(drawable = d),
                                contentDescription = null
                            )
                        },
                        failure = {
                            Image(
                                painter = rememberDrawablePainter(
                                    AppCompatResources.getDrawable(
                                        context,
                                        AppThemeResources(context) {}.defImageType12
                                    )
                                ),
                                contentDescription = null
                            )
                        }
                    )

                    Spacer(Modifier.width(8.dp))
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    author?.name?.let {titleItemName->
                        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                            Text(
                                modifier = Modifier,
                                text = titleItemName,
                                color = AppThemeColors(context) {}.teaserTitleColor,
                                fontSize = dpToSp(18.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansHebrewFamily
                            )
                            // Keyed on Unit, this runs once each time the name box enters
                            // composition, hiding the header title while the name is visible
                            // inside the card.
                            LaunchedEffect(Unit) {
                                titleNameState.value = false
                            }
                            // When the name row leaves composition, for example when it is
                            // scrolled out of the LazyColumn, this disposal sets the flag to true
                            // so the header shows the name in its place.
                            DisposableEffect(titleItemName) {
                                onDispose {
                                    titleNameState.value = true
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(6.dp))
                    // Drawn whether or not an author is loaded. Only alertState chooses its
                    // picture.
                    AlertImage(alertState, alertClick)

                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The outer let always runs because it is called on a nullable value; the
                        // inner let does the actual null check. Any non-null value, even an empty
                        // string, shows the icon and is passed unchanged to its callback. The same
                        // pattern holds for the three icons below.
                        author?.email.let {email->
                            email?.let {e->
                                Image(
                                    painter = painterResource(id = AppThemeResources(context) {}.mailIcon),
                                    contentDescription = "דואר אלקטרוני",
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .size(20.dp)
                                        .clickable {
                                                    emailClick(e)
                                        }
                                )
                            }
                        }
                        author?.fbAddress.let { fbAddress ->
                            fbAddress?.let {fb->
                                Image(
                                    painter = painterResource(id = AppThemeResources(context) {}.facebookIcon),
                                    contentDescription = "Facebook",
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .size(20.dp)
                                        .clickable {
                                            facebookClick(fb)
                                        }
                                )
                            }
                        }
                        author?.twitterAddress.let { twitter->
                            twitter?.let {twit->
                                Image(
                                    painter = painterResource(id = AppThemeResources(context) {}.twitterIcon),
                                    contentDescription = "Twitter",
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .size(20.dp)
                                        .clickable {
                                            twitterClick(twit)
                                        }
                                )
                            }
                        }
                        // As the last icon, this one has no end padding, unlike the three before
                        // it.
                        author?.instagramAddress.let {instgram->
                            instgram?.let {instag->
                                Image(
                                    painter = painterResource(id = AppThemeResources(context) {}.instagramIcon),
                                    contentDescription = "Instagram",
                                    modifier = Modifier
                                        .size(20.dp)
                                        .clickable {
                                            instagramClick(instag)
                                        }
                                )
                            }
                        }
                        // As the only weighted child, this spacer takes all the width the other
                        // children leave, so the value 2f has no effect beyond that. It pushes the
                        // biography toggle to the row's end edge, which is the left side under the
                        // body's right-to-left direction.
                        Spacer(Modifier.weight(2f))
                        // The label and the arrow both flip expanded, so either one is a tap
                        // target. The arrow shows bioArrowClose while the biography is open and
                        // bioArrowOpen while it is closed.
                        author?.biography?.let {
                            Text(
                                modifier =Modifier.padding(3.dp).clickable {
                                    expanded= !expanded
                                },
                                text = "ביוגרפיה",
                                color = AppThemeColors(context) {}.teaserTitleColor,
                                fontSize = dpToSp(14.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansHebrewFamily,
                                maxLines = 1
                            )
                            Image(
                                painter = painterResource(
                                    id = if (expanded) AppThemeResources(context) {}.bioArrowClose else AppThemeResources(
                                        context
                                    ) {}.bioArrowOpen
                                ),
                                contentDescription = "ביוגרפיה",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable {
                                        expanded = !expanded
                                    }
                            )
                        }
                    }
                }
            }
            // The expanded biography sits below the avatar-and-name row and spans the card's
            // width.
            if (expanded) {
                var typedValue = TypedValue()
                // Resolves the theme attribute with resolveRefs set to true and hands the
                // referenced resource id to Utils.getColor for the text color.
                context.theme.resolveAttribute(R.attr.teaserTitleTextColor, typedValue, true)
                val color = Utils.getColor(context, typedValue.resourceId)

                // HtmlCompat parses the HTML into a Spanned, keeping its styling as spans. Legacy
                // mode separates block elements such as paragraphs with blank lines. AndroidView
                // hosts a platform TextView, which displays those spans.
                author?.biography?.let {str->
                    val bioText: Spanned = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // The factory runs once, when the TextView is created, so its size, font and
                    // the color resolved above are fixed at that point. The update block then sets
                    // bioText on the view after creation and again on later recompositions.
                    AndroidView(
                        factory = {
                            TextView(context).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                typeface =
                                    ResourcesCompat.getFont(
                                        context,
                                        R.font.open_sans_hebrew_regular
                                    )
                                setTextColor(color)
                            }
                        }, modifier = Modifier.padding(10.dp),
                        update = {
                            it.setText(bioText)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Two-picture toggle: true shows writerUnRegister and false shows writerRegister. A tap only calls
 * alertClick, so the picture changes only when the caller updates alertState.
 */
@Composable
fun AlertImage(alertState: MutableState<Boolean>, alertClick: () -> Unit) {
    val context = LocalContext.current
    val painter = if (alertState.value)
        painterResource(
            id = AppThemeResources(context) {}.writerUnRegister
        )
    else
        painterResource(
            id = AppThemeResources(context) {}.writerRegister
        )

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable is fitted into a fixed 104 by 37 dp box, whatever its own size.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .width(104.dp)
                .height(37.dp)
                .clickable { alertClick() }

        )
    }
}


/**
 * One LazyColumn holds the author card as its first item, followed by one item per article.
 * Scrolling the card out of view is what disposes its name row and makes the header show the
 * title.
 */
@Composable
fun AuthorList(
    fragment: Fragment,
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit,
    authorItemClick: (Article?) -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions of AuthorList, so the scroll position survives author
    // updates for as long as this composable stays in composition.
    val listState = rememberLazyListState()
    val author= dataAuthorState.value

    LazyColumn(
        modifier = Modifier.padding(bottom = 10.dp),
        state = listState
    ) {
        //Author Header
        item {
            AuthorMain(
                dataAuthorState,
                alertState,
                titleNameState,
                alertClick,
                emailClick,
                twitterClick,
                facebookClick,
                instagramClick
            )
        }

        //teasers list
        author?.let {auth->
            auth.articles?.let {art->
                items(
                    count = art.size,
                    key = { index -> index },
                    itemContent = { index ->
                        ArticleItem(art[index], authorItemClick, context, fragment)
                    }
                )
            }
        }
    }
}

/**
 * One of the author's articles: image, title and credit; a tap hands it to authorItemClick.
 */
@Composable
fun ArticleItem(article: Article, authorItemClick: (Article?) -> Unit, context: Context, fragment: Fragment) {
    // The whole column, including image, title and credit, is one tap target that hands this
    // article to authorItemClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickable { authorItemClick(article) },
    ) {
        // aspectRatio 1.5 sets the height to two thirds of the width. For example, 336dp of width
        // after padding gives an image 224dp tall.
        GlideImage(imageModel = { article.image }, modifier = Modifier.fillMaxWidth().aspectRatio(1.5f))
        TeaserTitle(context, article.title, modifier = Modifier.padding(top = 8.dp), id = article.id, isForAll = article.isForAll)
        TeaserCredit(context, article, isForAll = article.isForAll)
    }
}
