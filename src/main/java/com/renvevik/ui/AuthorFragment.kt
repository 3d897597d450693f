/*
 * Builds an author profile screen in Compose: a fixed header bar above a right-to-left scrolling
 * list whose first item is the author card and whose later items are the author's articles. Every
 * piece of screen state comes in from the caller as a MutableState, and every click is handed back
 * through a callback, so these functions only draw and report. The caller's `dataAuthorState`
 * drives the whole screen, and a null author leaves only the back icon and an empty card.
 * `titleNameState` links the card and the header: the card sets it to false while its name text is
 * composed and back to true when that text leaves composition, so the header shows the name only
 * after the card's name has scrolled away.
 */
package com.renvevik.ui

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.obradex.R
import com.renvevik.objects.Article
import com.renvevik.objects.Author
import com.renvevik.util.Utils
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.rememberDrawablePainter
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

/**
 * Root of the screen; it places the header and the body one above the other and passes the
 * caller's states and callbacks down unchanged.
 */
@Composable
fun AuthorFragment(
    fragment: Fragment,
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    myObradexState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    myObradexClick: () -> Unit,
    backButtonClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit,
    authorItemClick: (Article) -> Unit
) {
    val context = LocalContext.current

    // Modifier order matters here: the first background covers the whole area, including the top
    // padding, and the second background only covers the inner area. The strip under the status
    // bar therefore takes the header colour, not the main colour.
    Column(
        modifier = Modifier
            .background(AppThemeColors(context) {}.bgColors.sectionHeaderBgColor)
            // On API 35+ the content starts below the status bar
            .padding(top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) Utils.convertPixelsToDp(Utils.getStatusBarHeight(context), context).dp else 0.dp)
            .background(AppThemeColors(context) {}.bgColors.mainBgColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside the LazyColumn, so it stays fixed while the list scrolls.
        AuthorHeaderPage(dataAuthorState, titleNameState, backButtonClick)
        AuthorBodyPage(fragment, dataAuthorState, alertState, myObradexState, titleNameState, alertClick, myObradexClick,
            emailClick, twitterClick, facebookClick, instagramClick, authorItemClick)
    }
}

/**
 * Draws a 50dp bar with a back icon at the start and, when allowed, the author's name centred
 * across the bar.
 */
@Composable
fun AuthorHeaderPage(
    dataAuthorState: MutableState<Author?>,
    titleNameState: MutableState<Boolean>,
    backButtonClick: () -> Unit
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .background(AppThemeColors(context) {}.bgColors.sectionHeaderBgColor)
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            painter = painterResource(AppThemeResources(context) {}.headerBackIcon),
            contentDescription = "",
            modifier = Modifier
                .clickable(onClick = backButtonClick)
                .size(32.dp),
            alignment = Alignment.CenterStart
        )

        // The title needs a non-null author, a non-null name and `titleNameState` set to true.
        // Otherwise only the back icon is drawn.
        dataAuthorState.value?.name?.let {
            if (titleNameState.value) {
                // This full-size Box overlays the icon inside the outer Box. The name is therefore
                // centred on the whole bar width, not on the space left beside the icon.
                Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Text(
                        text = it,
                        color = AppThemeColors(context) {}.teaserTitleColor,
                        fontSize = 22.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Wraps the list in a forced right-to-left layout direction, so every `Start` alignment and
 * `start`/`end` padding below mirrors to the right. The header is outside this provider and keeps
 * the ambient direction.
 */
@Composable
private fun AuthorBodyPage(
    fragment: Fragment,
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    myObradexState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    myObradexClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit,
    authorItemClick: (Article) -> Unit) {
    val context = LocalContext.current

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier
                .background(AppThemeColors(context) {}.bgColors.mainBgColor),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AuthorList(fragment, dataAuthorState, alertState, myObradexState, titleNameState, alertClick, myObradexClick,
                    emailClick, twitterClick, facebookClick, instagramClick, authorItemClick)
            }
        }
    }
}

/**
 * Draws the author card: photo, name, the alert toggle image, contact icons and a biography that
 * can be expanded. It has no logic of its own beyond the local expand flag and the
 * `titleNameState` writes.
 */
@Composable
fun AuthorMain(
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    myObradexState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    myObradexClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit
) {
    val context = LocalContext.current
    // Held with plain `remember` inside a lazy item, so the biography collapses again whenever
    // this item is disposed, for example after it scrolls far out of view and comes back.
    val bioExpandedState = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding comes before the clip, so it acts as an outer margin. The rounded corners
        // and the teaser background apply only to the inner card.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .background(AppThemeColors(context) {}.bgColors.teaserBgColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading `.value` here makes this scope recompose whenever the caller replaces the
            // author.
            val author = dataAuthorState.value

            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The photo and its spacer exist only when `imagePath` is non-null. Loading and
                // failure both show the same placeholder drawable, so a broken URL looks like an
                // image still loading. Under the RTL direction, the photo appears on the right.
                author?.imagePath?.let {
                    GlideImage(
                        imageModel = { author?.imagePath },
                        modifier = Modifier
                            .height(100.dp)
                            .width(100.dp)
                            .clip(CircleShape)
                            .align(Alignment.Top),
                        loading = { Image(painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, AppThemeResources(
                            context
                        ) {}.defImageType12)), contentDescription = null) },
                        failure = { Image(painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, AppThemeResources(
                            context
                        ) {}.defImageType12)), contentDescription = null) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                val name = author?.name
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name removes the Text and both effects, which leaves the header title
                    // in whatever state the flag last held.
                    name?.let {
                        Box(contentAlignment = Alignment.TopStart) {
                            Text(
                                text = name,
                                color = AppThemeColors(context) {}.teaserTitleColor,
                                fontSize = 18.dp.dpToSp(),
                                fontWeight = FontWeight.Bold,
                                fontFamily = mainFontFamily
                            )
                            // The header title stays hidden while the name is shown here
                            LaunchedEffect(Unit) {
                                titleNameState.value = false
                            }
                            // Keyed on `name`, so `onDispose` runs when this Box leaves
                            // composition (the card is scrolled out of the list or the name
                            // becomes null) and also whenever the name changes. Each run sets the
                            // flag back to true. The `LaunchedEffect(Unit)` above runs only once
                            // per entry into composition.
                            DisposableEffect(name) {
                                onDispose {
                                    titleNameState.value = true
                                }
                            }
                        }
                    }

                    // The alert toggle gets its own row under the name. Its image follows
                    // `alertState`, and the click is passed straight through.
                    Row(
                        modifier = Modifier.padding(top = 6.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AlertImage(alertState, alertClick)
                    }

                    // Contact row: each icon appears only when its field is non-null, and a click
                    // passes that field's string to the matching callback. So an author with only
                    // an email shows one icon, followed by the biography toggle.
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        author?.email?.let {
                            Image(
                                painter = painterResource(AppThemeResources(context) {}.mailIcon),
                                contentDescription = "דואר אלקטרוני",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(20.dp)
                                    .clickable(onClick = {
                                        emailClick(it)
                                    })
                            )
                        }

                        author?.fbAddress?.let {
                            Image(
                                painter = painterResource(AppThemeResources(context) {}.facebookIcon),
                                contentDescription = "Facebook",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(20.dp)
                                    .clickable(onClick = {
                                        facebookClick(it)
                                    })
                            )
                        }
                        author?.twitterAddress?.let {
                            Image(
                                painter = painterResource(AppThemeResources(context) {}.twitterIcon),
                                contentDescription = "Twitter",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(20.dp)
                                    .clickable(onClick = {
                                        twitterClick(it)
                                    })
                            )
                        }
                        author?.instagramAddress?.let {
                            Image(
                                painter = painterResource(AppThemeResources(context) {}.instagramIcon),
                                contentDescription = "Instagram",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable(onClick = {
                                        instagramClick(it)
                                    })
                            )
                        }

                        // This is the only weighted child in the row, so it takes all leftover
                        // width. That pushes the biography label and arrow to the row's end, which
                        // is the left side under RTL.
                        Spacer(modifier = Modifier.weight(2f))
                        // Both the label and the arrow flip the same flag. The arrow picks its
                        // close or open drawable from the current value, so the two always agree.
                        author?.biography?.let {
                            Text(
                                text = "ביוגרפיה",
                                modifier = Modifier
                                    .padding(3.dp)
                                    .clickable(onClick = { bioExpandedState.value = !bioExpandedState.value }),
                                color = AppThemeColors(context) {}.teaserTitleColor,
                                fontSize = 14.dp.dpToSp(),
                                fontWeight = FontWeight.Bold,
                                fontFamily = mainFontFamily,
                                maxLines = 1,
                            )

                            Image(
                                painter = painterResource(if (bioExpandedState.value) AppThemeResources(context) {}.bioArrowClose else AppThemeResources(context) {}.bioArrowOpen),
                                contentDescription = "ביוגרפיה",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(onClick = { bioExpandedState.value = !bioExpandedState.value })
                            )
                        }
                    }
                }
            }

            // Runs on every recomposition while the biography is expanded. The theme attribute is
            // resolved to a resource id (with reference resolving on) and then turned into a
            // colour value for the classic TextView.
            if (bioExpandedState.value) {
                val typedValue = TypedValue()
                val theme: Resources.Theme = context.theme
                theme.resolveAttribute(R.attr.teaserTitleTextColor, typedValue, true)
                val textColorValue = Utils.getColor(context, typedValue.resourceId)

                author?.biography?.let {
                    // Flag 0 is the legacy HTML mode. The result is a Spanned object, which is why
                    // a classic TextView renders it below instead of a Compose Text.
                    val bio = HtmlCompat.fromHtml(it, 0)
                    // The factory runs once per composition of this AndroidView and fixes the size
                    // (16 in DIP units), font and colour there. `update` runs on later
                    // recompositions and only reassigns the text, so a new biography is shown but
                    // the colour stays as first resolved.
                    AndroidView(
                        factory = {
                            TextView(context).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                typeface = ResourcesCompat.getFont(context, R.font.open_sans_hebrew_regular)
                                setTextColor(textColorValue)
                            }
                        },
                        modifier = Modifier.padding(10.dp),
                        update = { it.text = bio }
                    )
                }
            }
        }
    }
}

/**
 * Shows the "unregister" drawable when `alertState` is true and the "register" drawable otherwise,
 * as an 84x28dp clickable image. It never changes the state itself: the caller's `alertClick` must
 * flip `alertState` for the image to switch.
 */
@Composable
fun AlertImage(alertState: MutableState<Boolean>, alertClick: () -> Unit) {
    val context = LocalContext.current
    val alertImage = painterResource(if (alertState.value) AppThemeResources(context) {}.writerUnRegister else AppThemeResources(
        context
    ) {}.writerRegister)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = alertImage,
            contentDescription = "",
            modifier = Modifier
                .width(84.dp)
                .height(28.dp)
                .clickable(onClick = alertClick)
        )
    }
}

/**
 * Works like `AlertImage`: a true `myObradexState` selects the remove drawable and false selects
 * the add drawable. The click is forwarded untouched, so `myObradexClick` is responsible for
 * updating the state.
 */
@Composable
fun MyObradexImage(myObradexState: MutableState<Boolean>, myObradexClick: () -> Unit) {
    val context = LocalContext.current
    val myObradexImage = painterResource(if (myObradexState.value) AppThemeResources(context) {}.myObradexRemove else AppThemeResources(
        context
    ) {}.myObradexAdd)

    Row(
        modifier = Modifier.padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = myObradexImage,
            contentDescription = "",
            modifier = Modifier
                .width(86.dp)
                .height(28.dp)
                .clickable(onClick = myObradexClick)
        )
    }
}

/**
 * The scrolling body. Item 0 is always the author card, and one item per article follows when the
 * author and their article list are both non-null.
 */
@Composable
fun AuthorList(
    fragment: Fragment,
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    myObradexState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    myObradexClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit,
    authorItemClick: (Article) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the scroll position survives recompositions caused by state changes from the
    // caller.
    val listState = rememberLazyListState()

    // Read once per composition of this function, so replacing the author rebuilds the article
    // items from the new value.
    val data = dataAuthorState.value

    LazyColumn(modifier = Modifier.padding(bottom = 10.dp), state = listState) {
        item {
            AuthorMain(dataAuthorState, alertState, myObradexState, titleNameState, alertClick,
                myObradexClick,
                emailClick, twitterClick, facebookClick, instagramClick)
        }

        // Article items are keyed by their position, so a key follows the index rather than the
        // article. For each index, `AuthorListArticleContent` is built from the whole list, and
        // its result is called with the item scope and that index.
        data?.let { author ->
            author.articles?.let { it ->
                items(count = it.size, key = { itemIndex: Int -> itemIndex }) { index ->
                    AuthorListArticleContent(it, authorItemClick, context, fragment)(this, index)
                }
            }
        }
    }
}
