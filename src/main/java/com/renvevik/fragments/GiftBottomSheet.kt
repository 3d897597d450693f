/*
 * Shows a bottom-sheet dialog whose Compose content is one of four screens, chosen by the value
 * held in screenState. Button handlers either leave the sheet, open PurchaseActivity, or, for
 * payers on the screenshot screen, ask OffersViewModel for a gift token and open the system share
 * chooser. The token result can write screenState, which recomposes the same dialog into the
 * no-gifts or server-error screen instead of opening a new one. The article fields and the screen
 * choice are written to the saved instance state and read back in onCreate. The composables at the
 * end of the file build each screen; the subscribe and screenshot screens share one layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvevik.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obradex.R
import com.renvevik.activities.PurchaseActivity
import com.renvevik.controller.Preferences
import com.renvevik.objects.Article
import com.renvevik.objects.BiData
import com.renvevik.util.JSONParserUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.OffersViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Constructor arguments are kept in the saved instance state, so a fragment recreated by the
 * system through the no-argument constructor restores them in onCreate.
 */
class GiftBottomSheet(
    sharedArticleId: String?,
    sharedArticleUrl: String?,
    currentArticle: Article?,
    bottomSheetType: BottomSheetType
) : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment through viewModels and used only by shareGiftForScreenshot to
     * request a gift token.
     */
    val offersViewModel by viewModels<OffersViewModel>()
    var articleId: String? = null
    var articleUrl: String? = null
    var article: Article? = null
    /**
     * Assigned in init, so it is never unset. Writing its value from any handler or observer
     * switches the visible screen.
     */
    var screenState: MutableState<BottomSheetType>

    /**
     * Constants are saved by name and read back with valueOf, which throws for an unknown name, so
     * renaming a constant breaks restoring a bundle written under the old name.
     */
    enum class BottomSheetType {
        SUBSCRIBE, NO_GIFTS, SERVER_ERROR, SCREENSHOT
    }

    companion object {
        val TAG: String = GiftBottomSheet::class.java.simpleName
    }

    init {
        articleId = sharedArticleId
        articleUrl = sharedArticleUrl
        article = currentArticle
        screenState = mutableStateOf(bottomSheetType)
    }

    /**
     * Used when the system recreates the fragment; it starts on SUBSCRIBE with null fields until
     * onCreate copies the saved values back.
     */
    constructor() : this(null, null, null, BottomSheetType.SUBSCRIBE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. A missing articleId or articleUrl key yields null, while a
        // missing article or screenType key leaves the current value in place.
        savedInstanceState?.let { state ->
            articleId = state.getString("articleId")
            articleUrl = state.getString("articleUrl")
            // Article is stored as Gson JSON text, so it is rebuilt from that string here.
            article = state.getString("article")?.let { Gson().fromJson(it, Article::class.java) }
            state.getString("screenType")?.let { screenState.value = BottomSheetType.valueOf(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("articleId", articleId)
        outState.putString("articleUrl", articleUrl)
        // A null article writes no key, and onCreate then keeps article null.
        article?.let { outState.putString("article", Gson().toJson(it)) }
        outState.putString("screenType", screenState.value.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.OpacityBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the superclass is ignored; the ComposeView below is the sheet's
        // whole content.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                // This scope belongs to the composition, so coroutines it starts are cancelled
                // when this content leaves composition.
                val scope = rememberCoroutineScope()
                // Reading screenState.value here makes this content recompose whenever the value
                // is assigned.
                when (screenState.value) {
                    BottomSheetType.SUBSCRIBE -> {
                        // A stored preference text replaces the string resource; the resource is
                        // used only when the key is absent. The later non-null assertions depend
                        // on getStringPreference returning non-null.
                        val subscribeTitle = Preferences.getInstance().getStringPreference(
                            "giftPromotionsTitle",
                            ContextCompat.getString(
                                context,
                                R.string.bottom_gift_subscribe_title
                            )
                        )
                        val subscribeText = Preferences.getInstance().getStringPreference(
                            "giftPromotionsText",
                            ContextCompat.getString(
                                context,
                                R.string.bottom_gift_subscribe_text
                            )
                        )

                        GiftSubscribeScreen(subscribeTitle!!,
                            subscribeText!!,
                            {
                                // Order is: start the purchase screen, send BI, then dismiss.
                                // purchaseScreen does nothing unless both id and url are non-null,
                                // while the BI call needs only the id.
                                scope.launch {
                                    purchaseScreen(articleId, articleUrl)
                                    // BI for promotions article: send data
                                    articleId?.let {
                                        sendBiSubscribe(it)
                                    }
                                    dismiss()
                                }
                            },
                            {
                                dismiss()
                            })
                    }
                    BottomSheetType.NO_GIFTS -> {
                        // Same override rule as the subscribe texts: the preference value wins,
                        // the resource is the fallback.
                        val exceededTitle =
                            Preferences.getInstance().getStringPreference(
                                "giftExceededTitle",
                                getString(R.string.bottom_gift_exceeded_title)
                            )
                        val exceededText =
                            Preferences.getInstance().getStringPreference(
                                "giftExceededText",
                                getString(R.string.bottom_gift_exceeded_text)
                            )

                        // The article url and id are handed on for the BI event that NoGiftScreen
                        // sends.
                        NoGiftScreen(exceededTitle!!, exceededText!!, {
                            dismiss()
                        }, articleUrl, articleId)
                    }
                    BottomSheetType.SERVER_ERROR -> {
                        GiftServerErrorScreen {
                            dismiss()
                        }
                    }
                    BottomSheetType.SCREENSHOT -> {
                        // Read once per composition; it selects the BI action key below, the
                        // button text and what the OK button does.
                        val isPayer = Preferences.getInstance().isPayer
                        // Resource texts are defaults; each one is replaced only when its key
                        // exists in the stored JSON map.
                        var screenshotTitle = stringResource(R.string.bottom_gift_screenshot_title)
                        var screenshotText = stringResource(R.string.bottom_gift_screenshot_text)
                        var subscribeButtonText = stringResource(R.string.bottom_gift_screenshot_button_send)
                        var nonSubscribeButtonText = stringResource(R.string.bottom_gift_screenshot_button_subscribe)
                        // Keeps its initial value when the matching BI key is missing or reading
                        // the map fails.
                        var biActionId = ""

                        try {
                            // The preference falls back to an empty JSON object. Any exception
                            // while reading jumps to the outer catch and keeps every default. For
                            // example, a stored map holding only "rulerText" replaces just the
                            // body text.
                            val giftScreenshotScreenSettings: HashMap<String, String> = JSONParserUtil.getMapFromJson(
                                Preferences.getInstance().getStringPreference("giftScreenshotScreen", "{}")
                            )

                            if (giftScreenshotScreenSettings.containsKey("rulerBoldText")) {
                                screenshotTitle = giftScreenshotScreenSettings["rulerBoldText"].toString()
                            }
                            if (giftScreenshotScreenSettings.containsKey("rulerText")) {
                                screenshotText = giftScreenshotScreenSettings["rulerText"].toString()
                            }
                            if (giftScreenshotScreenSettings.containsKey("subsButtonText")) {
                                subscribeButtonText = giftScreenshotScreenSettings["subsButtonText"].toString()
                            }
                            if (giftScreenshotScreenSettings.containsKey("nonsubsButtonText")) {
                                nonSubscribeButtonText = giftScreenshotScreenSettings["nonsubsButtonText"].toString()
                            }
                            // Has its own catch, so a failure while picking the BI key keeps the
                            // texts already taken from the map.
                            try {
                                if (isPayer) {
                                    if (giftScreenshotScreenSettings.containsKey("BI_action_subs")) {
                                        biActionId = giftScreenshotScreenSettings["BI_action_subs"].toString()
                                    }
                                } else {
                                    if (giftScreenshotScreenSettings.containsKey("BI_action_nonsubs")) {
                                        biActionId = giftScreenshotScreenSettings["BI_action_nonsubs"].toString()
                                    }
                                }
                            } catch (_: Exception) { }
                        } catch (_: Exception) { }

                        GiftScreenshotScreen(title = screenshotTitle,
                            text = screenshotText,
                            subscribeText = subscribeButtonText,
                            notSubscribeText = nonSubscribeButtonText,
                            onCancelClicked = {
                                dismiss()
                            },
                            onOkClicked = {
                                scope.launch {
                                    // BI failures are caught so the share or purchase step below
                                    // still runs.
                                    try {
                                        val type: Type = object : TypeToken<BiData?>() {}.type
                                        val biData =
                                            Preferences.getInstance().getObjectPreference("giftScreenshotScreenBiData", type) as BiData?
                                        Utils.sendDynamicBiAction(biData?.bidataJson, biActionId, null, null, null, false)
                                    } catch (_: Exception) { }


                                    // Payers go through the token request, which dismisses only
                                    // after a token arrives. Others open the purchase screen with
                                    // the article's own id and link, not the articleId and
                                    // articleUrl fields, and the sheet is dismissed at once.
                                    if (isPayer) {
                                        article?.let { shareGiftForScreenshot(it) }
                                    } else {
                                        purchaseScreen(article?.id, article?.link)
                                        dismiss()
                                    }
                                }
                            },
                            isPayer = isPayer,
                            articleUrl = articleUrl,
                            articleId = articleId
                        )
                    }
                }
            }
        }
    }

    /**
     * Open the PurchaseActivity with the selected article details
     */
    private fun purchaseScreen(articleId: String?, articleUrl: String?) {
        // Needs both a url and an id; if either is null no activity is started.
        articleUrl?.let { url ->
            articleId?.let { id ->
                val intentPurchase = Intent(context, PurchaseActivity::class.java).apply {
                    putExtra("pageType", "article")
                    putExtra("articleId", id)
                    putExtra("articleUrl", url)
                }
                startActivity(intentPurchase)
            }
        }
    }

    /**
     * This will be called on Share native button (on screenshot)
     */
    private fun shareGiftForScreenshot(article: Article) {
        // Needs a non-null article id and a non-null stored userId; otherwise nothing happens and
        // the sheet stays open.
        article.id?.let { articleId ->
            Preferences.getInstance().userId?.let {
                // Observed with viewLifecycleOwner, so updates stop once the sheet's view is
                // destroyed.
                offersViewModel.giftGenerateToken(articleId)
                    .observe(viewLifecycleOwner) { liveDataResponseGenerator ->
                        if (liveDataResponseGenerator == null) {
                            screenState.value = BottomSheetType.SERVER_ERROR
                        } else if (liveDataResponseGenerator.status != null) {
                            when (liveDataResponseGenerator.status) {
                                "ok" -> {
                                    liveDataResponseGenerator.token?.let {
                                        // Award user with gift - open native share
                                        openShareGift(it, article)
                                        dismiss()
                                    }
                                }
                                "exceeded" -> {
                                    // Switches this same dialog to the exceeded screen instead of
                                    // dismissing it.
                                    screenState.value = BottomSheetType.NO_GIFTS
                                }
                                "exist" -> {
                                    liveDataResponseGenerator.token?.let {
                                        // Article already gifted by user - still open as if it was new
                                        openShareGift(it, article)
                                        dismiss()
                                    }
                                }
                            }
                        } else {
                            screenState.value = BottomSheetType.SERVER_ERROR
                        }
                    }
            }
        }
    }

    private fun openShareGift(giftToken: String, article: Article) {
        try {
            var noteString = "\uD83C\uDF81 " + requireContext().getString(R.string.article_share_gift_text) + " " + article.title
            // Appended to the article link as a query, so the shared link reads link, "?", the
            // postfix string, then the token.
            val giftExtra = "?" + getString(R.string.native_share_gift_postfix) + giftToken
            var intentShare = Intent(Intent.ACTION_SEND)
            intentShare.type = "text/plain"
            intentShare.putExtra(Intent.EXTRA_SUBJECT, noteString)
            // Body layout: the note line, a blank line, then the link with the gift query.
            val shareBody = "$noteString\n\n${article.link}$giftExtra"
            intentShare.putExtra(Intent.EXTRA_TEXT, shareBody)
            // Any exception while building or starting the chooser is swallowed, and the caller
            // still dismisses the sheet.
            startActivity(
                Intent.createChooser(
                    intentShare,
                    resources.getString(R.string.article_share_title)
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the stored promotions BI data with the article context, using the articleUrl field
     * together with the given id. Any failure is caught so the purchase flow is not interrupted.
     */
    private fun sendBiSubscribe(articleId: String) {
        try {
            val type: Type = object : TypeToken<BiData?>() {}.type
            val biData = Preferences.getInstance().getObjectPreference("giftBiDataPromotions", type) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson, biData?.bidataAction1Json, "Article", articleUrl, articleId, false)
        } catch (_: Exception) { }
    }

    /**
     * Cancels the dialog after the fragment's own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialog.cancel()
    }
}

/**
 * The gift sheet's text and one button over the gift icon; the layout's state is kept here, the
 * constraints come from ConstraintLayout.
 */
@Composable
private fun GiftSheetLayout(
    title: String,
    text: String,
    isSubscriber: Boolean,
    onDismiss: () -> Unit,
    onButton: () -> Unit,
    subscribeButton: String,
    shareButton: String
) {
    // The remembered values below keep their state across recompositions and are all passed into
    // GiftScreenshotLayout.
    val context = LocalContext.current
    val contentTracker = remember { mutableStateOf<Unit?>(null) }
    val compositionSource = remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } }
    // CONFLATED keeps only the latest layout scope sent, dropping any older one not yet read.
    val channel = remember { Channel<ConstraintLayoutScope>(Channel.CONFLATED) }
    // Both counters start at zero and live as long as this composable stays in composition.
    val start = remember { mutableStateOf(0) }
    val end = remember { mutableStateOf(0) }
    ConstraintLayout(Modifier.fillMaxWidth().wrapContentHeight()) {
        // onButton is passed twice, so both button slots run the same action. The trailing call
        // invokes the composable returned by GiftScreenshotLayout.
        GiftScreenshotLayout(contentTracker, compositionSource, this, channel, start, end, 100f, context,
            onDismiss, title, text, isSubscriber, onButton, onButton, subscribeButton, shareButton)()
    }
}

@Composable
fun GiftSubscribeScreen(title: String, text: String, onSubscribe: () -> Unit, onDismiss: () -> Unit) {
    // One button text fills both slots, and isSubscriber is false, so the subscribe layout always
    // shows this text.
    val button = stringResource(R.string.bottom_gift_subscribe_button)
    GiftSheetLayout(title, text, false, onDismiss, onSubscribe, button, button)
}

/**
 * The stored gift-exceeded BI event is sent when the sheet leaves the screen.
 */
@Composable
fun NoGiftScreen(title: String, text: String, onDismiss: () -> Unit, articleUrl: String?, articleId: String?) {
    // The returned content lambda is invoked at once to emit the screen.
    NoGiftScreenContent(LocalContext.current, onDismiss, title, text)()
    // Keyed on Unit, so the effect starts once when the screen enters composition and is not
    // restarted on recomposition.
    DisposableEffect(Unit) { GiftBiDataSender(articleUrl, articleId) }
}

@Composable
fun GiftServerErrorScreen(onDismiss: () -> Unit) {
    // The returned content lambda is invoked immediately, with dismissal as its only action.
    GiftServerErrorLambda(LocalContext.current, onDismiss)()
}

/**
 * Payers get the send button, others the subscribe button; both buttons call onOkClicked.
 */
@Composable
fun GiftScreenshotScreen(
    title: String,
    text: String,
    subscribeText: String,
    notSubscribeText: String,
    onCancelClicked: () -> Unit,
    onOkClicked: () -> Unit,
    isPayer: Boolean,
    articleUrl: String?,
    articleId: String?
) {
    // isPayer becomes the layout's isSubscriber flag, which selects between the two button texts.
    GiftSheetLayout(title, text, isPayer, onCancelClicked, onOkClicked, subscribeText, notSubscribeText)
    // Null url or id values are turned into empty strings before reaching the effect, which starts
    // once per entry into composition.
    DisposableEffect(Unit) { GiftScreenshotDisposeEffect(articleUrl.orEmpty(), articleId.orEmpty()) }
}
