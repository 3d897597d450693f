package com.tm.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.evmevex.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.renvevik.fragments.NoGiftScreenContent
import com.tm.controller.Preferences
import com.tm.objects.BiData
import com.tm.util.Utils
import java.lang.reflect.Type

/**
 * The gift bottom sheet of an article: that no gift is left this month, or that the server could
 * not be reached. The arguments are kept in the saved instance state, so a sheet recreated by the
 * system through the no-argument constructor restores them in onCreate.
 */
class GiftBottomSheet(
    sharedArticleId: String?,
    sharedArticleUrl: String?,
    bottomSheetType: BottomSheetType
) : BottomSheetDialogFragment() {

    var articleId: String? = sharedArticleId
    var articleUrl: String? = sharedArticleUrl
    var screenState: MutableState<BottomSheetType> = mutableStateOf(bottomSheetType)

    enum class BottomSheetType {
        NO_GIFTS, SERVER_ERROR
    }

    companion object {
        val TAG: String = GiftBottomSheet::class.java.simpleName
    }

    constructor() : this(null, null, BottomSheetType.SERVER_ERROR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { state ->
            articleId = state.getString("articleId")
            articleUrl = state.getString("articleUrl")
            state.getString("screenType")?.let { screenState.value = BottomSheetType.valueOf(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("articleId", articleId)
        outState.putString("articleUrl", articleUrl)
        outState.putString("screenType", screenState.value.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.OpacityBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                when (screenState.value) {
                    BottomSheetType.NO_GIFTS -> {
                        // Remote preference texts override the bundled strings.
                        val title = Preferences.getInstance().getStringPreference(
                            "giftExceededTitle", getString(R.string.bottom_gift_exceeded_title))
                        val text = Preferences.getInstance().getStringPreference(
                            "giftExceededText", getString(R.string.bottom_gift_exceeded_text))
                        NoGiftScreenContent(context, { dismiss() }, title ?: "", text ?: "")()
                    }
                    BottomSheetType.SERVER_ERROR -> ServerErrorCard(context, this@GiftBottomSheet)
                }
            }
        }
    }

    /**
     * Sends the promotions BI event of the article; missing BI data is sent as null.
     */
    fun sendBiSubscribe(articleId: String) {
        try {
            val type: Type = object : TypeToken<BiData?>() {}.type
            val biData = Preferences.getInstance().getObjectPreference("giftBiDataPromotions", type) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson, biData?.bidataAction1Json, "Article", articleUrl, articleId, false)
        } catch (_: Exception) { }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialog.cancel()
    }
}
