/*
 * Shows a three-step account deletion flow inside a settings screen, built with Compose inside a
 * fragment. Two observable state values pick the step: isWarningScreen shows the warning, and
 * callId, once the server returns one, shows the confirmation. Pressing send shows a blocking
 * progress dialog and asks the shared view model to delete the account. The reply is observed
 * against the view lifecycle. A reply with a success status and a call id moves to the
 * confirmation step; any other reply dismisses the progress dialog and opens an error dialog whose
 * retry button sends the same request again.
 */
package com.tm.fragments.settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.tm.activities.SettingsActivity
import com.tm.controller.Preferences
import com.tm.data.model.SsoViewModel
import com.tm.ui.dpToSp
import com.tm.util.Utils
import com.evmevex.R
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.getOpenSansHebrewFamily

/**
 * Settings page that asks the user to confirm account deletion, sends the request, and shows the
 * returned call id.
 */
class DeleteAccountFragment : BaseSettingsFragment() {

    /**
     * Compose state, so writing it recomposes the layouts that read it; it starts true, so the
     * warning step shows first.
     */
    private var isWarningScreen = mutableStateOf(true)
    /**
     * Stays null until a successful reply stores its call id; only sendDeleteAccountRequest writes
     * it.
     */
    private var callId = mutableStateOf<String?>(null)
    /**
     * Scoped to the host activity, so this fragment shares the view model instance with that
     * activity.
     */
    private val viewModel: SsoViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so startLoading and stopLoading must not run before the view is
     * created.
     */
    private lateinit var dialog: ProgressDialog

    /**
     * Sets the header title and builds the progress dialog before returning a ComposeView that
     * draws all three steps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        headerTitle = resources.getString(R.string.delete_account_header)
        dialog = Utils.getProgressDialog(requireContext())
        val view = ComposeView(requireContext())
        view.setContent {
            DeleteAccountLayout()
        }
        return view
    }

    @Composable
    fun DeleteAccountLayout() {
        // Forces right-to-left layout for the whole tree. Start padding and TextAlign.Start
        // therefore sit on the right, and the first child of a Row is placed rightmost.
        CompositionLocalProvider(
            LocalLayoutDirection provides
                    LayoutDirection.Rtl
        ) {
            // Full-screen container painted with the theme's main background colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppThemeColors(requireContext()) {}.bgColors.mainBgColor)
            ) {
                // All three are composed every time, and each decides from state whether to draw
                // anything. Warning needs isWarningScreen true, the form needs it false with
                // callId null, and the confirmation needs callId non-null. Since callId is set
                // only from the form, at most one step shows at once.
                DeleteAccountWarningLayout()
                DeleteAccountSendFormLayout()
                DeleteAccountSentApproveLayout()
            }
        }
    }

    @Composable
    fun DeleteAccountWarningLayout() {
        // Reads the state value, so leaving the warning removes this whole column on the next
        // recomposition.
        if (isWarningScreen.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 80.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Warning icon taken from the theme resources, drawn at 60 by 69 dp.
                Image(
                    painter = painterResource(id = AppThemeResources(requireContext()) {}.warningIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .height(69.dp)
                        .width(60.dp)
                )
                // Joins a bold first warning sentence and a plain second one with a single space
                // between them.
                val annotatedString = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(stringResource(R.string.delete_account_warn_text_one))
                    }
                    append(" ")
                    append(stringResource(R.string.delete_account_warn_text_two))
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .padding(
                            start = 50.dp,
                            top = 30.dp,
                            end = 50.dp
                        ),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 26.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily(),
                    textAlign = TextAlign.Center
                )
                // Two buttons spaced 20 dp apart and centred as a group. Under RTL, the back
                // button is the rightmost.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 50.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        20.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor,
                                shape = RoundedCornerShape(3.dp)
                            )
                            .padding(horizontal = 30.dp, vertical = 10.dp)
                    ) {
                        // Back button: a filled theme-blue box with the text inside it.
                        Text(
                            text = stringResource(R.string.delete_account_button_back),
                            modifier = Modifier.clickable {
                                // The cast is nullable and the call is safe-called, so a detached
                                // fragment does nothing. Any exception, including a failed cast
                                // when the host is a different activity, is swallowed.
                                try {
                                    (activity as SettingsActivity?)?.goBack()
                                } catch (_: Exception) {
                                }
                            },
                            color = AppThemeColors(requireContext()) {}.blueButtonTextColor,
                            fontSize = 18.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = getOpenSansHebrewFamily()
                        )
                    }
                    // Continue-to-delete button: outlined only, with a 1 dp border at 20% alpha of
                    // the button blue.
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor.copy(
                                    alpha = 0.2f
                                ),
                                shape = RoundedCornerShape(3.dp)
                            )
                            .padding(horizontal = 30.dp, vertical = 10.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.delete_account_delete_back),
                            modifier = Modifier.clickable {
                                // Moves to the form step, because callId is still null here.
                                isWarningScreen.value = false
                            },
                            color = AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor,
                            fontSize = 18.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = getOpenSansHebrewFamily()
                        )
                    }
                }
            }
        }

    }

    @Composable
    fun DeleteAccountSendFormLayout() {
        // Form step: shown after the warning is dismissed and before any call id arrives.
        if (!isWarningScreen.value && callId.value == null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Form title, aligned to the start edge, which under RTL is the right side.
                Text(
                    text = stringResource(R.string.delete_account_form_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp
                        ),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily(),
                    textAlign = TextAlign.Start
                )
                // Full name built from the stored first and last names, joined with a space.
                Text(
                    text = "${Preferences.getInstance().firstName} ${Preferences.getInstance().lastName}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            top = 20.dp
                        ),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily(),
                    textAlign = TextAlign.Start
                )
                // Acts as a 1 dp divider. The padding comes before the height and background, so
                // the line sits 10 dp below the text and is inset 3 dp at each end.
                Spacer(
                    modifier = Modifier
                        .padding(
                            start = 3.dp,
                            top = 10.dp,
                            end = 3.dp
                        )
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(requireContext()) {}.alertTextColor)
                )
                // Shows the stored email. The !! throws if the preference holds null while this
                // step is composed.
                Text(
                    text = Preferences.getInstance().email!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 14.dp,
                            top = 12.dp
                        ),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily(),
                    textAlign = TextAlign.Start
                )
                Spacer(
                    modifier = Modifier
                        .padding(
                            start = 3.dp,
                            top = 10.dp,
                            end = 3.dp
                        )
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(requireContext()) {}.alertTextColor)
                )
                // Text describing the requested action, followed by its own divider.
                Text(
                    text = stringResource(R.string.delete_account_form_action),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            top = 12.dp
                        ),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily(),
                    textAlign = TextAlign.Start
                )
                Spacer(
                    modifier = Modifier
                        .padding(
                            start = 3.dp,
                            top = 10.dp,
                            end = 3.dp
                        )
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(requireContext()) {}.alertTextColor)
                )
                // Send button. The modifier order puts 30 dp of outer top spacing first, then the
                // rounded clip and blue fill, then the inner padding. Because clickable comes
                // after the inner padding, the tap area is the text inside that padding.
                Text(
                    text = stringResource(R.string.delete_account_form_send),
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor)
                        .padding(horizontal = 30.dp, vertical = 10.dp)
                        .clickable {
                            // Shows the progress dialog before sending. The observer in
                            // sendDeleteAccountRequest dismisses it when a reply arrives. An
                            // exception thrown synchronously here is swallowed.
                            try {
                                startLoading()
                                sendDeleteAccountRequest()
                            } catch (_: Exception) {
                            }
                        },
                    color = AppThemeColors(requireContext()) {}.blueButtonTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = getOpenSansHebrewFamily()
                )
            }
        }

    }

    @Composable
    fun DeleteAccountSentApproveLayout() {
        // Confirmation step: shown only once a call id has been stored.
        if (callId.value != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 40.dp,
                        top = 80.dp,
                        end = 40.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.delete_account_sent_title),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily()
                )
                Text(
                    text = stringResource(R.string.delete_account_sent_sub_title),
                    modifier = Modifier.padding(top = 20.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily()
                )
                // Appends the call id after the label text. Inside this branch the value is
                // non-null, so toString prints the id itself.
                Text(
                    text = stringResource(R.string.delete_account_sent_call_number_text) + " " + callId.value.toString(),
                    modifier = Modifier.padding(top = 16.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontFamily = getOpenSansHebrewFamily()
                )
                // Close button; it returns through the host activity just like the warning's back
                // button.
                Text(
                    text = stringResource(R.string.delete_account_sent_close),
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor)
                        .padding(horizontal = 30.dp, vertical = 10.dp)
                        .clickable {
                            // Exceptions, including a failed cast, are swallowed, so a failed
                            // close leaves the confirmation on screen.
                            try {
                                (activity as SettingsActivity?)?.goBack()
                            } catch (e: java.lang.Exception) {
                            }
                        },
                    color = AppThemeColors(requireContext()) {}.blueButtonTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = getOpenSansHebrewFamily()
                )
            }
        }

    }

    /**
     * Asks the shared view model to delete the account and observes the result it returns. The
     * observer is bound to viewLifecycleOwner, so it stops receiving once the fragment's view is
     * destroyed.
     */
    private fun sendDeleteAccountRequest() {
        val response =
            viewModel.deleteAccount(requireContext())
        response.observe(
            viewLifecycleOwner,
            { response ->
                stopLoading()
                // A reply counts as success only if it is non-null, its status trimmed equals
                // success in any letter case, and its call id is non-empty. For example, a status
                // of " Success " with call id "A1" passes. A status of "ok", or a success status
                // with an empty call id, goes to onError.
                if (response == null || response.status == null || !response.status!!.trim()
                        .equals("success", ignoreCase = true) || response.callId.isNullOrEmpty()
                ) {
                    // The progress dialog has already been dismissed above, so the error dialog
                    // does not appear behind it.
                    onError()
                } else {
                    // Writing the state hides the form, since callId is no longer null, and shows
                    // the confirmation with this id.
                    callId.value = response.callId
                }
            })
    }


    /**
     * Shows the progress dialog built in onCreateView.
     */
    private fun startLoading() {
        dialog.show()
    }

    /**
     * Dismisses that same dialog; it is called from every reply, whether success or failure.
     */
    private fun stopLoading() {
        dialog.dismiss()
    }

    /**
     * Picks the message by connectivity: the network error text when Utils reports offline,
     * otherwise the general error text.
     */
    private fun onError() {
        try {
            var errMsg: String
            errMsg = if (!Utils.isOnline(requireContext())) {
                getString(R.string.network_error)
            } else {
                getString(R.string.general_error_1)
            }
            // Both buttons share dialogClickListener, and any exception while building or showing
            // the dialog is swallowed.
            AlertDialog.Builder(requireContext())
                .setMessage(errMsg)
                .setPositiveButton(
                    getString(R.string.try_again),
                    dialogClickListener
                )
                .setNegativeButton(getString(R.string.exit), dialogClickListener)
                .show()
        } catch (_: Exception) {
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists by the time onError runs.
     */
    private val dialogClickListener =
        DialogInterface.OnClickListener { _, whichButton ->
            when (whichButton) {
                // Only the positive button is handled; it repeats the send button's steps, showing
                // the progress dialog and sending again. The exit button matches no branch and
                // just closes the dialog, leaving the form on screen.
                DialogInterface.BUTTON_POSITIVE -> {
                    try {
                        startLoading()
                        sendDeleteAccountRequest()
                    } catch (_: Exception) {
                    }
                }
            }
        }


}
