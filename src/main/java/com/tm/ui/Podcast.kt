/*
 * Draws the podcast player in three forms: a full player that slides up over the bottom 80% of the
 * screen or sits in a bottom sheet, and a compact bar. All playback state is read from
 * NewMainActivity's state holders: the current article, the loading and playing flags, progress,
 * duration, time strings and speed. Playback actions leave through callbacks. The
 * openPodcastDialog flag is the one state these composables write: the backdrop, the drag handle
 * and its swipe gesture all set it to false to dismiss the player. PodcastPlayer combines
 * PodcastInfo and PodcastControl, and the speed label is formatted by trimTrailingZero.
 */
package com.tm.ui

import android.text.format.DateUtils
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import com.tm.activities.NewMainActivity
import com.tm.objects.Article
import com.evmevex.R
import kotlinx.coroutines.launch
import unnamed.AppThemeResources
import com.renvevik.ui.SliderWithLabel
import unnamed.openSansHebrewFamily

/**
 * Holds one audio entry: stream URL, artist label, artwork URL and title. The player composables
 * in this file take Article rather than this type.
 */
data class Podcast(val url: String, val artist: String, val imageURL: String, val title: String)

/**
 * A fixed list of three Podcast values built from literal remote audio and image URLs.
 */
val dummyAudioList = listOf(
    Podcast(
        url = "https://traffic.omny.fm/d/clips/397b9456-4f75-4509-acff-ac0600b4a6a4/fdef9415-eb17-45d7-85fd-ac08009235b2/3aec4c2b-664d-4a21-8925-aede00ccec23/audio.mp3",
        artist = "השבוע",
        imageURL = "https://img.news-media.example/bs/0000017f-da76-dc0c-afff-db7f7b150001/5c/30/9f1ad8302f05df92a33884895351/1993725578.png",
        title = "משה פייגלין הגיע לפודקאסט ויש לו בעיה עם השמאל. ועם הערבים שנוסעים ברכבת"
    ),
    Podcast(
        url = "https://pdst.fm/e/cdn.twit.tv/audio/twig/twig0673/twig0673.mp3",
        artist = "TWiT",
        imageURL = "https://elroy.twit.tv/sites/default/files/styles/twit_album_art_144x144/public/images/shows/this_week_in_google/album_art/audio/twig2022_albumart_standard_2400.jpg?itok=S4C0MGB4",
        title = "TWiG 673: Swipe Right For Schmuck"
    ),
    Podcast(
        url = "https://feeds.soundcloud.com/stream/15661551-gywst-voicemail.mp3",
        artist = "soundcloud",
        imageURL = "https://i1.sndcdn.com/avatars-000090814829-7oes0x-original.png",
        title = "Google Voice - Voicemail"
    )
)

/** Dialog user control in Dialog/Modal */
@Composable
fun PodcastDialog(
    activity : NewMainActivity,
    openPodcastDialog : MutableState<Boolean>,
    onProgressChanged: (Float) -> Unit,
    onPlayPause: (Article?) -> Unit,
    onForward : () -> Unit,
    onRewind : () -> Unit,
    onSpeed : () -> Unit,
    onRegisterPodcast : () -> Unit,
    onClose : () -> Unit
) {
    // The full-screen tap target is composed only while the player is open, and tapping anywhere
    // on it dismisses the panel.
    if(openPodcastDialog.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    if (openPodcastDialog.value) {
                        openPodcastDialog.value = false
                    }
                }
        ) {
        }
    }

    // background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background( if(openPodcastDialog.value) Color(0xFF0D3326).copy(alpha = 0.9f) else Color.Transparent)
    ) {

        // elegant dialog
        BoxWithConstraints(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(.8f)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.BottomCenter
        ){
            // When open it is the full height of the 80% area, and 0 when closed.
            // animateDpAsState slides the player between the two.
            // The outer background Box stays composed while closed so that the collapse can still
            // animate.
            val modalHeight = if(openPodcastDialog.value) maxHeight else 0.dp

            // animateDpAsState starts a new animation each time modalHeight changes, so flipping
            // the flag mid-slide turns the motion around from the current height.
            val height by animateDpAsState(modalHeight)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
            ) {

                // dialog content
                PodcastPlayer(activity, openPodcastDialog, onProgressChanged, onPlayPause, onForward, onRewind, onSpeed, onRegisterPodcast, onClose)

            }

        }
    }
}

/** Dialog user control in BottomSheet Modal */
@Composable
fun PodcastBottomSheet(
    activity : NewMainActivity,
    openPodcastDialog : MutableState<Boolean>,
    onProgressChanged: (Float) -> Unit,
    onPlayPause: (Article?) -> Unit,
    onForward : () -> Unit,
    onRewind : () -> Unit,
    onSpeed : () -> Unit,
    onRegisterPodcast : () -> Unit,
    onClose : () -> Unit
) {
    // Unlike PodcastDialog, nothing here is composed while closed, so this variant appears and
    // disappears without a height animation.
    if(openPodcastDialog.value){
        val scope = rememberCoroutineScope()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background( if(openPodcastDialog.value) Color(0xFF0D3326).copy(alpha = 0.9f) else Color.Transparent)
                .clickable {
                    // Tapping the dimmed backdrop dismisses the sheet. Taps on the player itself
                    // are consumed by its card's own clickable and do not reach this handler.
                    scope.launch {
                        openPodcastDialog.value = false
                    }
                },
            contentAlignment = Alignment.BottomCenter
        ){

            // The column wraps the player to its own height, so it sits at the bottom of the
            // backdrop with the dimmed area above it.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PodcastPlayer(activity, openPodcastDialog, onProgressChanged, onPlayPause, onForward, onRewind, onSpeed, onRegisterPodcast, onClose)
            }

        }
    }
}

/**
 * A compact bar with a stop button at the start, then, after a flexible gap, the current time, the
 * article's exclusive label if any, and a play/pause button. onPlayPause receives the current
 * article as it is at tap time, and that article may be null.
 */
@Composable
fun PodcastBarPlayer(
    activity : NewMainActivity,
    onPlayPause : (Article?) -> Unit,
    onPodcastStop: () -> Unit
) {

    val context = activity

    // The clip rounds only the top corners, so the bar's bottom edge stays square.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp)),
        backgroundColor = AppThemeColors(context) {}.playerPodcastBgColor,
        shape = RectangleShape
    ) {


        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // While loading, a spinner replaces the stop button and the play/pause button further
            // along is hidden, so neither action can be triggered mid-load.
            if (activity.podcastIsPodcastLoading.value) {
                CircularProgressIndicator(
                    color = AppThemeColors(context) {}.playerPodcastColor
                )
            } else {

                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Stop",
                    modifier = Modifier.size(16.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onPodcastStop() }
                    )
                )

            }

            // Weight 1 lets the spacer take all free width, which pushes the remaining items to
            // the row's end.
            Spacer(modifier = Modifier
                .width(12.dp)
                .weight(1f))

            // The bar shows only the current time, not the end time.
            Text(
                modifier = Modifier
                    .padding(end = 5.dp),
                text = activity.podcastCurrentTime.value,
                fontSize = dpToSp(12.dp),
                fontFamily = openSansHebrewFamily,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                color = AppThemeColors(context) {}.playerPodcastColor
            )

            // The label is drawn only when there is both a current article and an exclusive value
            // on it.
            activity.currentPodcast.value?.let {
                it.exclusive?.let { exclusive ->
                    Text(
                        text = exclusive,
                        fontFamily = openSansHebrewFamily,
                        fontSize = dpToSp(12.dp),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        color = AppThemeColors(context) {}.playerPodcastSliderColor
                    )
                }
            }

            if (!activity.podcastIsPodcastLoading.value) {
                // The icon and its description follow podcastIsPlayingState: pause while playing,
                // play otherwise. The small drawables come from the theme resources.
                Image(
                    painter = if (activity.podcastIsPlayingState.value) painterResource(
                        id = AppThemeResources(context) {}.podcastPauseDrawableSmall
                    ) else {
                        painterResource(
                            id = AppThemeResources(context) {}.podcastPlayDrawableSmall
                        )
                    }, modifier = Modifier
                        .padding(start = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onPlayPause(activity.currentPodcast.value) }
                        ),
                    contentDescription = if (activity.podcastIsPlayingState.value) "Pause" else "Play"
                )

            }

        }

    }

}


/** Audio user control */
@Composable
fun PodcastPlayer(
    activity : NewMainActivity,
    openPodcastDialog : MutableState<Boolean>,
    onProgressChanged: (Float) -> Unit,
    onPlayPause: (Article?) -> Unit,
    onForward : () -> Unit,
    onRewind : () -> Unit,
    onSpeed : () -> Unit,
    onRegisterPodcast : () -> Unit,
    onClose : () -> Unit
) {

    // This scope is used only to clear openPodcastDialog from the handle's tap and drag handlers.
    val scope = rememberCoroutineScope()
    val context = activity

    // An empty onClick with no indication consumes taps on the card, so they never reach a
    // dismiss-on-tap backdrop such as the one in PodcastBottomSheet.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp)).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        shape = RectangleShape,
        backgroundColor = AppThemeColors(context) {}.playerPodcastBgColor
    ) {

        // The header row is split into three equal parts: the close button at the start, the drag
        // handle in the middle, and an empty part at the end that keeps the handle centered.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ){
                // Unlike the handle, the close button does not change openPodcastDialog. It only
                // calls onClose.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .clickable(
                            onClick = { onClose() }
                        )
                )
            }

            // Any drag event with a positive vertical delta, meaning a downward move, dismisses
            // the player at once. There is no distance threshold, and upward drags are ignored.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .pointerInput(Unit) {
                        // dragging the handle down closes the player
                        detectVerticalDragGestures { _, dragAmount ->
                            if (dragAmount > 0) {
                                scope.launch {
                                    openPodcastDialog.value = false
                                }
                            }
                        }
                    },
                contentAlignment = Alignment.TopCenter
            ){

                // Tapping the 34 dp handle bar also dismisses the player.
                Divider(
                    modifier = Modifier
                        .width(34.dp)
                        .padding(bottom = 12.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            onClick = {
                                scope.launch {
                                    openPodcastDialog.value = false
                                }
                            }
                        ),
                    thickness = 3.dp,
                    color = Color(0xFFA1A1A1)
                )

            }

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopEnd
            ){
            }

        }

        // Card stacks its children on top of one another, so this 45 dp top padding keeps the info
        // and controls below the header row.
        Column(
            modifier = Modifier
                .padding(top = 45.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PodcastInfo( activity.currentPodcast.value )

            // While loading, a spinner takes the place of the whole control section, so the slider
            // and buttons are not shown.
            if( activity.podcastIsPodcastLoading.value ){
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    CircularProgressIndicator(
                        color = AppThemeColors(activity) {}.playerPodcastColor
                    )
                }
            } else {
                PodcastControl( activity, onProgressChanged, onPlayPause, onForward, onRewind, onSpeed, onRegisterPodcast )
            }

        }

    }

}

/** Podcast info */
@Composable
fun PodcastInfo( article: Article? ){

    // The context is used for theme colors and, when cast to NewMainActivity, to open the article.
    // If the context is not that activity, tapping the text does nothing.
    val context = LocalContext.current

    // Right-to-left layout is forced for this block whatever the device's own direction is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // With a null article the column stays empty, with neither artwork nor text. Otherwise
            // Glide loads the article's image into a 90 dp square with slightly rounded corners.
            article?.let {
                GlideImage(
                    imageModel = { it.image },
                    modifier = Modifier
                        .width(90.dp)
                        .height(90.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }

            article?.let {

                // Builds "<exclusive> • <title>", or just the title when there is no exclusive
                // label, with the exclusive label and the bullet in bold and the title in normal
                // weight.
                val podcastText = buildAnnotatedString {
                    article.exclusive?.let { exclusive ->
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(exclusive)
                            append(" • ")
                        }
                    }
                    append(article.title)
                }

                // Tapping the text opens the article through openArticle, and the text is cut off
                // after three lines.
                Text(
                    text = podcastText,
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp, top = 35.dp, bottom = 15.dp)
                        .clickable( onClick = { (context as? NewMainActivity)?.openArticle(it) } ),
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    color = AppThemeColors(context) {}.playerPodcastColor
                )
            }

        }
    }

}

/** Podcast control */
@Composable
fun PodcastControl(
    activity : NewMainActivity,
    onProgressChanged: (Float) -> Unit,
    onPlayPause : (Article?) -> Unit,
    onForward : () -> Unit,
    onRewind : () -> Unit,
    onSpeed : () -> Unit,
    onRegisterPodcast : () -> Unit
) {

    /** Slider */
    var draggingScrubber = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // seekerValue holds the thumb position during a drag, and draggingScrubber tells the slider to
    // show that value instead of the live playback progress.
    var seekerValue = remember { mutableStateOf(0f) }
    val context = activity

    // The column stacks the seek slider, the current and end time labels, and the speed and
    // transport buttons. The slider's thumb and played track use the slider color, and the
    // unplayed track uses the regular player color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 27.dp, end = 27.dp, bottom = 45.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // When not dragging, the thumb follows podcastProgress truncated to a whole number, so
        // 61234.7 shows as 61234.0. Each drag event sets draggingScrubber and stores the position
        // in seekerValue, which the thumb then shows. The range runs from 0 to podcastDuration.
        // The label is shown only while dragging and treats the value as milliseconds: 125000
        // becomes 125 seconds, which formatElapsedTime renders as 02:05.
        val sliderColor = androidx.compose.material.SliderDefaults.colors(
            thumbColor = AppThemeColors(context) {}.playerPodcastSliderColor,
            activeTrackColor = AppThemeColors(context) {}.playerPodcastSliderColor,
            inactiveTrackColor = AppThemeColors(context) {}.playerPodcastColor
        )

        // slider
        SliderWithLabel(
            value = if( draggingScrubber.value == false ) activity.podcastProgress.value.toInt().toFloat() else seekerValue.value,
            range = 0f..(activity.podcastDuration.value.toFloat()),
            labelContent = DateUtils.formatElapsedTime((seekerValue.value.toInt()/1000).toLong()),
            onValueChange = {
                draggingScrubber.value = true
                seekerValue.value = it},
            onValueChangeFinished = {
                scope.launch {
                    // The seek is requested before the dragging flag is cleared. Once the flag is
                    // false, the slider goes back to following podcastProgress.
                    onProgressChanged(seekerValue.value)
                    draggingScrubber.value = false
                }
                             },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp),
            colors = sliderColor,
            colorBg = AppThemeColors(context) {}.playerPodcastBgColor,
            showLabel = draggingScrubber.value
        )

        // The current time sits at the start and the end time is pushed to the far end by the
        // weighted spacer. Both strings arrive already formatted from the activity.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                text = activity.podcastCurrentTime.value,
                color = AppThemeColors(context) {}.playerPodcastColor,
                fontFamily = openSansHebrewFamily
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = activity.podcastEndTime.value,
                color = AppThemeColors(context) {}.playerPodcastColor,
                fontFamily = openSansHebrewFamily
            )

        }

        // The button row uses weights 1:2:1: the speed label at the start, the transport buttons
        // in the middle, and an empty end box that balances the speed box so the transport stays
        // centered.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ){
                // The speed is shown with trailing zeros trimmed: 1.0 becomes "x1" and 1.5 stays
                // "x1.5". Tapping the label calls onSpeed.
                Text(
                    text = "x${trimTrailingZero(activity.podcastSpeed.value.toFloat().toString())}",
                    fontFamily = openSansHebrewFamily,
                    fontWeight = FontWeight.Bold,
                    color = AppThemeColors(context) {}.playerPodcastColor,
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 9.dp)
                        .clickable(onClick = { onSpeed() })
                )
            }

            Box(
                modifier = Modifier
                    .weight(2f),
                contentAlignment = Alignment.Center
            ){
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Rewind and forward only fire their callbacks, so the size of the skip is
                    // decided by the caller.
                    Image(
                        painter = painterResource(id = R.drawable.player_backward),
                        contentDescription = "אחורה",
                        modifier = Modifier
                            .size(32.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onRewind() }
                            )
                    )

                    Spacer(modifier = Modifier
                        .width(24.dp))

                    // A spinner replaces the play/pause button while podcastIsPodcastLoading is
                    // true.
                    if (activity.podcastIsPodcastLoading.value) {
                        CircularProgressIndicator(
                            color = AppThemeColors(context) {}.playerPodcastColor
                        )
                    } else {
                        // The pause icon shows while playing and the play icon otherwise. A tap
                        // passes the current article, possibly null, to onPlayPause.
                        Image(
                            painter = if (activity.podcastIsPlayingState.value) painterResource(
                                id = AppThemeResources(context) {}.podcastPauseDrawable
                            ) else {
                                painterResource(
                                    id = AppThemeResources(context) {}.podcastPlayDrawable
                                )
                            },
                            modifier = Modifier
                                .size(36.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onPlayPause(activity.currentPodcast.value) }
                                ),
                            contentDescription = if (activity.podcastIsPlayingState.value) "Pause" else "Play"
                        )

                    }

                    Spacer(modifier = Modifier.width(24.dp))

                    Image(
                        painter = painterResource(id = R.drawable.player_forward),
                        contentDescription = "קדימה",
                        modifier = Modifier
                            .size(32.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onForward() }
                            )
                    )

                }
            }

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopEnd
            ){
            }

        }

    }

}

/**
 * Removes trailing zeros after a decimal point and then a dangling point: "1.50" becomes "1.5",
 * and "2.0" becomes "2." and then "2". A string with no point is returned unchanged, so "10" keeps
 * its zero. Null or empty input gives an empty string, and so does any exception.
 */
fun trimTrailingZero(value: String?) : String {
    return  try {
        (if (!value.isNullOrEmpty()) (if (value.indexOf(".") < 0) value else value.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "")) else "")
    }catch (e: Exception){ "" }
}
