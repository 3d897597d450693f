/*
 * Draws the podcast player UI with Jetpack Compose from state held on NewMainActivity: the current
 * Article, the loading and playing flags, progress, duration, time strings and speed.
 * PodcastBottomSheet and PodcastPlaylistPlayer both wrap PodcastPlayer, which stacks a header row,
 * PodcastInfo and, unless loading, PodcastControl. PodcastBarPlayer is a separate compact bar.
 * Buttons hand playback to the callbacks passed in, and the only state written here is the dialog
 * flag and the slider's local drag state; WaveformAnimation is a standalone drawing helper, while
 * trimTrailingZero and SliderWithLabel serve PodcastControl.
 */
package com.renvevik.ui

import android.text.format.DateUtils
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Article
import com.skydoves.landscapist.glide.GlideImage
import kotlin.random.Random
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Fixed playlist that PodcastPlaylistPlayer lists in this order. A row's index here is what pos
 * receives when the row is tapped, and an entry's url is compared with the current podcast's audio
 * to pick the bold row.
 */
val dummyAudioList = listOf(
    Podcast(
        "https://traffic.omny.fm/d/clips/397b9456-4f75-4509-acff-ac0600b4a6a4/fdef9415-eb17-45d7-85fd-ac08009235b2/3aec4c2b-664d-4a21-8925-aede00ccec23/audio.mp3",
        "השבוע",
        "https://img.news.example/bs/0000017f-da76-dc0c-afff-db7f7b150001/5c/30/9f1ad8302f05df92a33884895351/1993725578.png",
        "משה פייגלין הגיע לפודקאסט ויש לו בעיה עם השמאל. ועם הערבים שנוסעים ברכבת"
    ),
    Podcast(
        "https://pdst.fm/e/cdn.twit.tv/audio/twig/twig0673/twig0673.mp3",
        "TWiT",
        "https://elroy.twit.tv/sites/default/files/styles/twit_album_art_144x144/public/images/shows/this_week_in_google/album_art/audio/twig2022_albumart_standard_2400.jpg?itok=S4C0MGB4",
        "TWiG 673: Swipe Right For Schmuck"
    ),
    Podcast(
        "https://feeds.soundcloud.com/stream/15661551-gywst-voicemail.mp3",
        "soundcloud",
        "https://i1.sndcdn.com/avatars-000090814829-7oes0x-original.png",
        "Google Voice - Voicemail"
    ),
)

/**
 * The player of a playlist ([dummyAudioList]) while [openDialog] is on: the player of the current
 * item, its backward button stepping to the previous item, and the playlist's titles (the one that
 * plays in bold) to pick an item by its position, followed by the step to the next one.
 */
@Composable
fun PodcastPlaylistPlayer(
    activity: NewMainActivity,
    openDialog: MutableState<Boolean>,
    pos: (Int) -> Unit,
    progress: (Float) -> Unit,
    play: () -> Unit,
    pause: () -> Unit,
    next: () -> Unit,
    prev: () -> Unit,
    forward: () -> Unit
) {
    // Nothing is composed while the flag is off, so clearing it through the close callback removes
    // the whole player on the next recomposition.
    if (!openDialog.value) return
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.off_black))) {
        // The play/pause lambda ignores the Article argument that PodcastPlayer passes. It picks
        // pause or play from podcastIsPlayingState at tap time. Speed and register are no-ops
        // here, and close just clears openDialog.
        PodcastPlayer(activity, openDialog, progress,
            { if (activity.podcastIsPlayingState.value) pause() else play() },
            forward, prev, {}, {}, { openDialog.value = false })
        dummyAudioList.forEachIndexed { index, podcast ->
            Text(
                text = podcast.artist + " • " + podcast.title,
                modifier = Modifier.padding(horizontal = 27.dp, vertical = 6.dp).clickable { pos(index) },
                color = AppThemeColors(activity) {}.playerPodcastColor,
                fontWeight = if (podcast.url == activity.currentPodcast.value?.audio) FontWeight.Bold else FontWeight.Normal,
                fontFamily = mainFontFamily,
                maxLines = 1,
            )
        }
        // Fixed label after the list; tapping it only calls next, leaving the choice of the
        // following item to the caller.
        Text(
            text = "הבא",
            modifier = Modifier.padding(horizontal = 27.dp, vertical = 12.dp).clickable { next() },
            color = AppThemeColors(activity) {}.playerPodcastColor,
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
        )
    }
}

/**
 * Modal wrapper: a dimmed full-screen scrim with PodcastPlayer pinned to its bottom, shown only
 * while openPodcastDialog is true. Tapping the scrim closes it by clearing the flag; taps on the
 * player itself are consumed by PodcastPlayer's Card and do not reach the scrim.
 */
@Composable
fun PodcastBottomSheet(
    activity: NewMainActivity,
    openPodcastDialog: MutableState<Boolean>,
    onProgressChanged: (Float) -> Unit,
    onPlayPause: (Article?) -> Unit,
    onForward: () -> Unit,
    onRewind: () -> Unit,
    onSpeed: () -> Unit,
    onRegisterPodcast: () -> Unit,
    onClose: () -> Unit
) {
    if (openPodcastDialog.value) {
        // Created only inside the open branch, so the scope enters and leaves the composition
        // together with the sheet.
        val scope = rememberCoroutineScope()
        // Fills the whole screen, so any tap outside the card lands on this clickable.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (openPodcastDialog.value) Color(0xFF2D2D2D).copy(alpha = 0.8f)
                    else Color.Transparent
                )
                .clickable {
                    // The write runs in a coroutine on scope; the next recomposition sees the flag
                    // false and drops the sheet.
                    scope.launch {
                        openPodcastDialog.value = false
                    }
                },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Wraps its height so the player takes only the space it needs at the bottom edge
            // chosen by contentAlignment.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(Color.Transparent)
            ) {
                PodcastPlayer(
                    activity,
                    openPodcastDialog,
                    onProgressChanged,
                    onPlayPause,
                    onForward,
                    onRewind,
                    onSpeed,
                    onRegisterPodcast,
                    onClose
                )
            }
        }
    }
}

/**
 * Player card shared by both wrappers: a header row with a close icon and a drag handle, then the
 * current article's info and either a spinner while loading or the full controls. It reads
 * NewMainActivity state directly and forwards every control callback unchanged to PodcastControl.
 */
@Composable
fun PodcastPlayer(
    activity: NewMainActivity,
    openPodcastDialog: MutableState<Boolean>,
    onProgressChanged: (Float) -> Unit,
    onPlayPause: (Article?) -> Unit,
    onForward: () -> Unit,
    onRewind: () -> Unit,
    onSpeed: () -> Unit,
    onRegisterPodcast: () -> Unit,
    onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()

    // The clickable has no indication and an empty onClick, so it consumes taps on the card. In
    // PodcastBottomSheet those taps therefore never fall through to the scrim, whose clickable
    // would close the sheet.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    //Do Nothing
                }
            ),
        shape = RectangleShape,
        backgroundColor = colorResource(id = R.color.off_black),
    ) {
        // Three equal-weight boxes split the row into thirds, which keeps the handle in the true
        // center.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Close icon in the start third. It calls onClose rather than writing
            // openPodcastDialog, so what closing means is up to the caller.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_podcast_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .clickable {
                            onClose()
                        },
                )
            }

            // Middle third is the drag area: any drag event moving down (positive dragAmount)
            // closes the player; upward drags are ignored.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .pointerInput(Unit) {
                        // dragging the handle down dismisses the player
                        detectVerticalDragGestures { _, dragAmount ->
                            if (dragAmount > 0) {
                                scope.launch {
                                    // This path writes the flag directly instead of calling
                                    // onClose.
                                    openPodcastDialog.value = false
                                }
                            }
                        }
                    },
                contentAlignment = Alignment.TopCenter
            ) {
                // The handle bar is also a tap target that closes the player the same way.
                Divider(
                    modifier = Modifier
                        .width(34.dp)
                        .padding(bottom = 12.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            scope.launch {
                                openPodcastDialog.value = false
                            }
                        },
                    color = Color(0xFFA1A1A1),
                    thickness = 3.dp,
                )
            }

            // Empty end third; it exists so the three weights balance around the handle.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopEnd,
            ) {

            }

        }


        Column(
            modifier = Modifier.padding(top = 45.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Article info comes first; with a null currentPodcast, PodcastInfo shows no image or
            // title.
            PodcastInfo(activity.currentPodcast.value)

            // While loading, a spinner replaces the whole control block, so the slider and buttons
            // cannot be used until loading ends.
            if (activity.podcastIsPodcastLoading.value) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 38.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = AppThemeColors(activity) {}.playerPodcastColor,
                        )
                    }
                }
            } else {
                // The control block gets the same callbacks minus close, which stays in the
                // header.
                PodcastControl(
                    activity,
                    onProgressChanged,
                    onPlayPause,
                    onForward,
                    onRewind,
                    onSpeed,
                    onRegisterPodcast
                )
            }
        }
    }
}

/**
 * Centered artwork and title of the given article in a forced right-to-left layout; with a null
 * article only the empty padded column remains.
 */
@Composable
fun PodcastInfo(article: Article?) {

    val context = LocalContext.current

    // Forces RTL regardless of the device's direction, which also mirrors start and end paddings
    // inside.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier
                .padding(horizontal = 27.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            if (article != null) {
                // The image model is supplied lazily from article.podcastImage and drawn in a
                // fixed 90 by 90 dp square with 4 dp rounded corners.
                GlideImage(
                    imageModel = { article.podcastImage },
                    modifier = Modifier
                        .width(90.dp)
                        .height(90.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }

            if (article != null) {
                Text(
                    text = buildAnnotatedString {
                        // When exclusive is set, it is prefixed in bold with a separator:
                        // exclusive "A" and title "B" give "A • B" with "A • " bold. With
                        // exclusive null, only the title is appended.
                        article.exclusive?.let { exclusive ->
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(exclusive)
                                append(" • ")
                            }
                        }

                        append(article.title)
                    },
                    modifier = Modifier
                        .padding(start = 30.dp, top = 35.dp, end = 30.dp, bottom = 15.dp)
                        .clickable {
                            // Tapping the title hands the article's link and title to
                            // onClickSectionTitle, together with an empty string and the fixed
                            // "Podcast" label.
                            onClickSectionTitle(
                                context,
                                article.link,
                                article.title,
                                "",
                                "Podcast"
                            )
                        },
                    color = AppThemeColors(context) {}.playerPodcastColor,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
            }
        }
    }
}


/**
 * Seek slider, time labels, speed label and the backward, play/pause and forward buttons. The
 * slider follows activity.podcastProgress except during a drag. While dragging, it shows the local
 * drag value and the elapsed-time label, and only on release is the new position reported through
 * onProgressChanged.
 */
@Composable
fun PodcastControl(
    activity: NewMainActivity,
    onProgressChanged: (Float) -> Unit,
    onPlayPause: (Article?) -> Unit,
    onForward: () -> Unit,
    onRewind: () -> Unit,
    onSpeed: () -> Unit,
    onRegisterPodcast: () -> Unit,
) {

    // True from the first drag move until the release is handled. It decides which value the
    // slider shows and whether the label is visible.
    val podcastIsTracking = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Last value under the finger, in slider units; it is not reset after release.
    val podcastTmpTracking = remember { mutableStateOf(0f) }

    // Same object as activity, passed to AppThemeColors and AppThemeResources below.
    val context = activity

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 27.dp, end = 27.dp, bottom = 38.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Switching the source during a drag keeps playback updates from pulling the thumb away
        // from the finger.
        val sliderPosition =
            if (podcastIsTracking.value) {
                podcastTmpTracking.value
            } else {
                // toInt().toFloat() drops the fractional part of the progress, so 12345.7 becomes
                // 12345.0.
                activity.podcastProgress.value.toInt().toFloat()
            }

        // Treats slider values as milliseconds. Dividing by 1000 gives seconds for
        // DateUtils.formatElapsedTime, so 75000 becomes 75 and is shown as "01:15".
        val formatElapsedTime = DateUtils.formatElapsedTime(podcastTmpTracking.value.toInt() / 1000L)

        // The range runs from 0 to podcastDuration; SliderWithLabel itself handles a zero or
        // reversed range.
        SliderWithLabel(
            modifier = Modifier.fillMaxWidth(),
            value = sliderPosition,
            range = 0f..activity.podcastDuration.value.toFloat(),
            labelContent = formatElapsedTime,
            onValueChange = {
                podcastIsTracking.value = true
                podcastTmpTracking.value = it
            },
            onValueChangeFinished = {
                scope.launch {
                    // The dragged value is reported before the flag is cleared. The value passed
                    // is therefore the drop point, and afterwards the slider returns to following
                    // podcastProgress.
                    onProgressChanged(podcastTmpTracking.value)
                    podcastIsTracking.value = false
                }
            },
            colors = SliderDefaults.colors(
                thumbColor = AppThemeColors(context) {}.playerPodcastSliderColor,
                activeTrackColor = AppThemeColors(context) {}.playerPodcastSliderColor,
                inactiveTrackColor = AppThemeColors(context) {}.playerPodcastColor,
            ),
            colorBg = colorResource(id = R.color.off_black),
            showLabel = podcastIsTracking.value,
        )

        // The negative y offset lifts the time labels 10 dp toward the slider.
        Row(
            Modifier
                .fillMaxWidth().
                padding(horizontal = 8.dp)
                .offset(y = (-10).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Elapsed time sits at the start edge; the weighted Spacer pushes the end time to the
            // opposite edge.
            Text(
                text = activity.podcastCurrentTime.value,
                color = AppThemeColors(context) {}.playerPodcastColor,
                fontFamily = mainFontFamily,
                fontSize = 12.dp.dpToSp()
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = activity.podcastEndTime.value,
                color = AppThemeColors(context) {}.playerPodcastColor,
                fontFamily = mainFontFamily,
                fontSize = 12.dp.dpToSp()
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows the speed with trailing zeros trimmed: 1.5 gives "x1.5" and 1.0 gives "x1".
            // The text fills the row width, so taps anywhere outside the centered buttons reach
            // onSpeed.
            Text(
                text = "x" + trimTrailingZero(activity.podcastSpeed.value.toString()),
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-10).dp)
                    .clickable {
                        onSpeed()
                    },
                color = AppThemeColors(context) {}.playerPodcastColor,
                fontSize = 12.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                textAlign = TextAlign.Start,
            )

            // Placed after the speed text in the same Box, so it sits over the text's center and
            // takes taps there first.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Backward button with no ripple, since indication is null; it only calls
                // onRewind.
                Image(
                    painter = painterResource(id = R.drawable.player_backward),
                    contentDescription = "אחורה",
                    modifier = Modifier
                        .height(32.dp)
                        .width(32.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onRewind()
                            }
                        )
                )

                Spacer(modifier = Modifier.width(20.dp))
                // Through PodcastPlayer this block is composed only while loading is off, so on
                // that path the play/pause icon is what shows here.
                if (activity.podcastIsPodcastLoading.value) {
                    CircularProgressIndicator(
                        color = AppThemeColors(context) {}.playerPodcastColor,
                    )
                } else {
                    // Both the icon and the content description follow podcastIsPlayingState. The
                    // click passes the current article, so the caller decides what to play or
                    // pause.
                    Image(
                        painter = if (activity.podcastIsPlayingState.value) {
                            painterResource(
                                id = AppThemeResources(context) {}.podcastPauseDrawable
                            )
                        } else {
                            painterResource(id = AppThemeResources(context) {}.podcastPlayDrawable)
                        },
                        contentDescription =
                            if (activity.podcastIsPlayingState.value) {
                                "Pause"
                            } else {
                                "Play"
                            },
                        modifier = Modifier
                            .height(36.dp)
                            .width(36.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    onPlayPause(activity.currentPodcast.value)
                                }
                            )
                    )
                }

                Spacer(modifier = Modifier.width(20.dp))

                // Forward button, mirroring the backward one but calling onForward.
                Image(
                    painter = painterResource(id = R.drawable.player_forward),
                    contentDescription = "קדימה",
                    modifier = Modifier
                        .height(32.dp)
                        .width(32.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onForward()
                            }
                        )
                )
            }
        }
    }
}

/**
 * Compact bar showing stop, elapsed time, the exclusive label and a small play/pause icon, all
 * read from NewMainActivity. While loading, a spinner replaces the stop icon and the play/pause
 * icon is left out, so nothing in the bar can be tapped until loading ends.
 */
@Composable
fun PodcastBarPlayer(
    activity: NewMainActivity,
    onPlayPause: (Article?) -> Unit,
    onPodcastStop: () -> Unit,
) {
    // Only the top corners are rounded.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)),
        shape = RectangleShape,
        backgroundColor = colorResource(id = R.color.off_black),
    ) {
        val context = activity

        Row(
            modifier = Modifier
                .wrapContentHeight().fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (activity.podcastIsPodcastLoading.value) {
                CircularProgressIndicator(
                    color = AppThemeColors(context) {}.playerPodcastColor,
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.close_white_new),
                    contentDescription = "Stop",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onPodcastStop()
                            }
                        )
                )
            }

            // The weighted Spacer takes the free width, pushing the time, label and icon to the
            // end of the row.
            Spacer(Modifier.width(12.dp).weight(1f))

            Text(
                text = activity.podcastCurrentTime.value,
                modifier = Modifier.padding(end = 5.dp),
                color = AppThemeColors(context) {}.playerPodcastSliderColor,
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamily,
                fontSize = 12.dp.dpToSp(),
                maxLines = 1
            )

            // The label appears only when there is a current podcast and its exclusive is
            // non-null; otherwise the time is followed directly by the icon.
            activity.currentPodcast.value?.let {
                it.exclusive?.let {
                    Text(
                        text = it,
                        color = AppThemeColors(context) {}.playerPodcastSliderColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        fontSize = 12.dp.dpToSp(),
                        maxLines = 1
                    )
                }
            }

            if (!activity.podcastIsPodcastLoading.value) {
                // Small theme drawables chosen by podcastIsPlayingState, following the same
                // pattern as PodcastControl's larger icon.
                Image(
                    painter = if (activity.podcastIsPlayingState.value) {
                        painterResource(
                            id = AppThemeResources(context) {}.podcastPauseDrawableSmall
                        )
                    } else {
                        painterResource(id = AppThemeResources(context) {}.podcastPlayDrawableSmall)
                    },
                    contentDescription =
                    if (activity.podcastIsPlayingState.value) {
                        "Pause"
                    } else {
                        "Play"
                    },
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onPlayPause(activity.currentPodcast.value)
                            }
                        )
                )
            }
        }
    }
}

/**
 * Animated bar waveform drawn on a Canvas. Each bar's height combines a fixed random offset with
 * one of many infinitely reversing animations of random length. The overall height scale is
 * animated by pause, while the bars themselves keep moving.
 */
@Composable
fun WaveformAnimation(
    modifier: Modifier = Modifier,
    minBarWidth: Dp = 2.dp,
    maxBarWidth: Dp = minBarWidth,
    color: Color = Color.White,
    pause: Boolean = false,
) {
    // 500 animations are created, each with a random duration from 500 up to 2000 ms; bars pick
    // them by index modulo the list size.
    val barCounts = 500
    val infiniteTransition = rememberInfiniteTransition()
    val alphas = mutableListOf<State<Float>>()
    // Remembered and seeded with the current time, so it is created once per composition entry
    // rather than on every recomposition.
    val random = remember { Random(System.currentTimeMillis()) }

    repeat(barCounts) {
        val duration = random.nextInt(500, 2000)
        val alpha = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = duration),
                repeatMode = RepeatMode.Reverse
            )
        )
        alphas.add(alpha)
    }

    // The converted pixel widths are refreshed through rememberUpdatedState on each recomposition,
    // so new Dp arguments take effect in the drawing.
    val minBarWidthPx by rememberUpdatedState(minBarWidth.toPxf())
    val maxBarWidthPx by rememberUpdatedState(maxBarWidth.toPxf())

    // Exactly 100 remembered offsets in [0, 1), one per possible bar. The cap of 100 bars keeps
    // randoms[it] in bounds.
    val randoms = remember {
        mutableListOf<Float>().apply {
            repeat(100) {
                add(random.nextFloat())
            }
        }
    }

    val kValue = 10f
    // When pause changes, this animates linearly over one second between 10 and 1. The drawing
    // divides the half-height by this value.
    val k = animateFloatAsState(
        targetValue = if (pause) 1f else kValue,
        animationSpec = tween(1000, easing = LinearEasing)
    )
    Canvas(modifier = modifier) {

        val width = size.width
        val height = size.height

        val midY = height / 2f

        // bars are laid out horizontally, centered, at most 100 of them
        val maxEllipsis = ((width / (minBarWidthPx + maxBarWidthPx)).toInt()).coerceAtMost(100)
        // Example: a width of 1000 px with both bar widths at 4 px fits 1000 / 8 = 125 slots,
        // capped to 100. That uses 800 px, so the first bar starts at 200 / 2 = 100 px.
        val widthUsed = maxEllipsis * (minBarWidthPx + maxBarWidthPx)
        val remainingSpace = width - widthUsed

        var currentX = remainingSpace / 2f

        // With a height of 100 px, midY is 50; a k of 10 gives a scale of 5 px, and a k of 1 gives
        // 50 px.
        val newMaxYValue = midY / k.value

        repeat(maxEllipsis) {
            val alphaValue = alphas[it % alphas.size].value
            // The sum of the animated value and the bar's offset lies in [0, 2). Values above 1
            // are folded back, so 1.3 becomes 0.7, keeping the fraction in [0, 1].
            var addedAlpha = alphaValue + randoms[it]
            if (addedAlpha > 1) addedAlpha = 1 - (addedAlpha - 1)

            // The folded fraction goes to lerpF with newMaxYValue, and the result is halved; the
            // line then extends maxY above and below midY.
            val maxY = lerpF(0f, newMaxYValue, addedAlpha) / 2

            // Uses the min width as the stroke, with round caps; the max width only adds the gap
            // before the next bar.
            drawLine(
                color = color,
                start = Offset(currentX, midY - maxY),
                end = Offset(currentX, midY + maxY),
                strokeWidth = minBarWidthPx,
                cap = StrokeCap.Round
            )
            currentX += minBarWidthPx + maxBarWidthPx
        }
    }
}

/**
 * Renders a number string without trailing fractional zeros: "1.50" gives "1.5" and "2.0" gives
 * "2". A string without a dot, such as "100", is returned unchanged so its zeros survive. Null or
 * empty input gives an empty string.
 */
fun trimTrailingZero(value: String?): String {
    var v = ""
    try {
        if (!value.isNullOrEmpty()) {
            v = value
            // Without this early return, "0*$" would also strip an integer's zeros, turning "100"
            // into "1".
            if (value.indexOf(".") < 0) return value
            // The first regex drops trailing zeros and the second drops a dot left at the end, so
            // "3.00" becomes "3." and then "3".
            v = value.replace("0*$".toRegex(), "") // pattern to remove all trailing zeros
                .replace("\\.$".toRegex(), "")
        }
    } catch (e: Exception) {
    }
    // If an exception occurs, v still holds value as assigned above, so the untrimmed string is
    // returned.
    return v
}

/**
 * The player's position slider on its own background; while [showLabel] is on, [labelContent]
 * (the time under the finger) is shown above the thumb.
 */
@Composable
fun SliderWithLabel(
    modifier: Modifier = Modifier,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    labelContent: String,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    colors: SliderColors,
    colorBg: Color,
    showLabel: Boolean,
) {
    BoxWithConstraints(modifier = modifier.background(colorBg)) {
        if (showLabel) {
            // A zero or negative span falls back to 1 so the division never divides by zero; for
            // example, range 0..0 with value 0 gives a fraction of 0.
            val span = (range.endInclusive - range.start).takeIf { it > 0f } ?: 1f
            // Clamped so the label stays within the box even when value lies outside the range.
            val fraction = ((value - range.start) / span).coerceIn(0f, 1f)
            // The label's x moves from 0 to maxWidth minus 40 dp as fraction goes from 0 to 1. At
            // a width of 300 dp and a fraction of 0.5 it sits at 130 dp, and the y offset of -16
            // dp lifts it above the track.
            Text(
                text = labelContent,
                color = Color.White,
                fontSize = 12.dp.dpToSp(),
                modifier = Modifier.offset(x = (maxWidth - 40.dp) * fraction, y = (-16).dp),
            )
        }
        // value is clamped into the range. The end is first raised to at least the start, because
        // coerceIn throws when its minimum exceeds its maximum.
        Slider(
            value = value.coerceIn(range.start, range.endInclusive.coerceAtLeast(range.start)),
            onValueChange = onValueChange,
            valueRange = range,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
        )
    }
}
