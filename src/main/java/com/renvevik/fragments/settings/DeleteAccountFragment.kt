/*
 * Runs an account-deletion flow in three stages: a warning, a form showing the user's name and
 * email, and an acknowledgement showing the returned call id. It draws them with Compose inside a
 * right-to-left layout. Two observable flags pick the stage: isWarningScreen ends the warning
 * stage and callId starts the acknowledgement stage, and each stage composable checks them itself.
 * Because the warning flag only ever goes from true to false before any request is sent, at most
 * one stage draws at a time. Sending shows a progress dialog and calls the activity-scoped
 * SsoViewModel, and a failed response opens an error dialog whose try-again button repeats the
 * same call.
 */
package com.renvevik.fragments.settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.obradex.R
import com.renvevik.activities.SettingsActivity
import com.renvevik.controller.Preferences
import com.renvevik.data.model.DeleteAccountResponse
import com.renvevik.util.Utils
import com.renvevik.viewmodel.SsoViewModel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Hosts the deletion stages in a ComposeView and keeps all stage state in fields, so recomposition
 * reads the same values for as long as the fragment instance lives.
 */
@Deprecated("Deprecated moved to DeleteAccountScreen.kt")
class DeleteAccountFragment: BaseSettingsFragment(){

    /**
     * Assigned only in onCreateView, so startLoading or stopLoading running before the view exists
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var dialog: ProgressDialog
    /**
     * Starts true so the warning shows first; the delete button sets it to false once and no code
     * sets it back.
     */
    private val isWarningScreen = mutableStateOf(true)
    /**
     * Stays null until a response with status success and a non-empty call id arrives; once set,
     * the acknowledgement stage draws and prints it.
     */
    private val callId = mutableStateOf<String?>(null)
    /**
     * Scoped to the activity, so the same SsoViewModel instance is shared with anything else in
     * that activity that asks for it.
     */
    private val viewModel by activityViewModels<SsoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; only its side effects are kept, and
        // headerTitle is then set on the base class.
        super.onCreateView(inflater, container, savedInstanceState)
        headerTitle = resources.getString(R.string.delete_account_header)

        // Built before the content is set, so the dialog exists by the time the send button can be
        // tapped.
        dialog = Utils.getProgressDialog(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                DeleteAccountLayout()
            }
        }
    }

    @Composable
    fun DeleteAccountLayout() {
        // Forces right-to-left whatever the device locale is, so every start padding and
        // TextAlign.Start below resolves to the right edge.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Box( modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = AppThemeColors(requireContext()) {}.bgColors.mainBgColor)) {
                // All three stages are always called; each one emits nothing when its condition is
                // false, so their order here only matters if two conditions are ever true
                // together.
                DeleteAccountWarningLayout()
                DeleteAccountSendFormLayout()
                DeleteAccountSentApproveLayout()
            }
        }
    }

    @Composable
    fun DeleteAccountWarningLayout(){
        // Reading the value inside composition subscribes this stage to it, so changing the flag
        // recomposes the screen.
        if(isWarningScreen.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 50.dp, top = 80.dp, end = 50.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(requireContext()) {}.warningIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .height(69.dp)
                        .width(60.dp),
                )
                Text(
                    text = stringResource(id = R.string.delete_account_warn_text),
                    modifier = Modifier.padding(top = 30.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 26.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Center,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 50.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.delete_account_button_back),
                        modifier = Modifier
                            .background(color = AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor)
                            .padding(horizontal = 30.dp, vertical = 10.dp)
                            .clickable {
                                // The as? cast yields null when the host is not a
                                // SettingsActivity, and then the tap does nothing; exceptions
                                // thrown by goBack are dropped.
                                try {
                                    (activity as? SettingsActivity)?.goBack()
                                } catch (e: Exception) {
                                }
                            },
                        color = AppThemeColors(requireContext()) {}.blueButtonTextColor,
                        fontSize = 18.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily
                    )


                    Text(
                        text = stringResource(id = R.string.delete_account_delete_back),
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .clickable {
                                // callId is still null at this point, so flipping the flag hides
                                // the warning and shows the form on the next recomposition.
                                isWarningScreen.value = false
                            },
                        color = AppThemeColors(requireContext()) {}.mainColor,
                        fontSize = 18.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily
                    )
                }
            }
        }
    }

    @Composable
    fun DeleteAccountSendFormLayout(){
        // Both checks are needed: without the callId test the form would keep drawing under the
        // acknowledgement after a successful request.
        if(!isWarningScreen.value && callId.value == null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.delete_account_form_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Start
                )

                // Name and email come from the Preferences singleton when this stage composes, not
                // from the server response.
                Text(
                    text = Preferences.getInstance().firstName + " " + Preferences.getInstance().lastName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 20.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Start
                )
                Spacer(
                    modifier = Modifier
                        .padding(start = 3.dp, top = 10.dp, end = 3.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(requireContext()) {}.alertTextColor)
                )

                // Read into a local only to pass it to the Text below; the value is read again
                // each time this stage recomposes.
                val email = Preferences.getInstance().email
                Text(
                    text = email,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 14.dp, top = 12.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Start
                )
                Spacer(
                    modifier = Modifier
                        .padding(start = 3.dp, top = 10.dp, end = 3.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(requireContext()) {}.alertTextColor)
                )

                Text(
                    text = stringResource(id = R.string.delete_account_form_action),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 12.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 14.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Start
                )
                Spacer(
                    modifier = Modifier
                        .padding(start = 3.dp, top = 10.dp, end = 3.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(requireContext()) {}.alertTextColor)
                )


                Text(
                    text = stringResource(id = R.string.delete_account_form_send),
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor)
                        .padding(horizontal = 30.dp, vertical = 10.dp)
                        .clickable {
                        // The loading dialog is shown before the request so that it is already up
                        // when the observer's stopLoading dismisses it. If either call throws, the
                        // exception is dropped.
                        try {
                            startLoading()
                            sendDeleteAccountRequest()
                        } catch (e: Exception) {
                        }
                    },
                    color = AppThemeColors(requireContext()) {}.blueButtonTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily
                )

            }
        }
    }

    @Composable
    fun DeleteAccountSentApproveLayout(){
        // Depends only on callId. This is correct because callId is set only after the warning
        // flag has already gone false.
        if(callId.value != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 80.dp, end = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.delete_account_sent_title),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                )

                Text(
                    text = stringResource(id = R.string.delete_account_sent_sub_title),
                    modifier = Modifier
                        .padding(top = 20.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    )

                // callId.value is non-null inside this branch, so it is appended after a space to
                // the label text.
                Text(
                    text = stringResource(id = R.string.delete_account_sent_call_number_text) + " " + callId.value,
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = AppThemeColors(requireContext()) {}.alertTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontFamily = mainFontFamily,
                    )

                Text(
                    text = stringResource(id = R.string.delete_account_sent_close),
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(AppThemeColors(requireContext()) {}.bgColors.blueButtonBgColor)
                        .padding(horizontal = 30.dp, vertical = 10.dp)
                        .clickable {
                            try {
                                (activity as? SettingsActivity)?.goBack()
                            } catch (e: Exception) {
                            }
                        },
                    color = AppThemeColors(requireContext()) {}.blueButtonTextColor,
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily
                )

            }
        }
    }



    //Call and ProgressDialogs
    private fun sendDeleteAccountRequest(){
        // Each call subscribes again to the LiveData returned by deleteAccount. The observer is
        // tied to viewLifecycleOwner and is removed when the fragment's view is destroyed.
        viewModel.deleteAccount(requireContext()).observe(viewLifecycleOwner) { deleteAccountResponse: DeleteAccountResponse? ->
            stopLoading()
            // Three different failures all lead to onError: a null response or status, a status
            // other than success, and a missing or empty call id.
            if (deleteAccountResponse != null && deleteAccountResponse.status != null) {
                // The status is trimmed and compared ignoring case. For example, " SUCCESS " with
                // callId "4711" sets callId to "4711" and shows the acknowledgement, while
                // "success" with callId "" goes to onError.
                if (deleteAccountResponse.status!!.trim().equals("success", true)) {
                    // A successful status alone is not enough, because the acknowledgement stage
                    // needs a non-empty id to display.
                    if (deleteAccountResponse.callId != null && deleteAccountResponse.callId!!.isNotEmpty()) {
                        callId.value = deleteAccountResponse.callId
                    } else {
                        onError()
                    }
                } else {
                    onError()
                }
            } else {
                onError()
            }
        }
    }

    /**
     * Called before every request, both from the send button and from the retry button of the
     * error dialog.
     */
    private fun startLoading() {
        dialog.show()
    }

    /**
     * Runs first in every observer callback, whether the response succeeds or fails.
     */
    private fun stopLoading() {
        dialog.dismiss()
    }

    /**
     * Serves both buttons of the error dialog. Only the positive button acts; any other button
     * value does nothing here, and the dialog closes on its own.
     */
    private val dialogClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, i ->
        if(i == DialogInterface.BUTTON_POSITIVE){
            try{
                startLoading()
                // Repeats the full send path (loading dialog, then request) with a fresh observer
                // on the result.
                sendDeleteAccountRequest() //try again
            }catch (e: Exception){}
        }
    }

    private fun onError() {
        try {
            // The message depends on connectivity at the moment of the error. If Utils.isOnline
            // reports offline, the network message is used; otherwise the general one is.
            val msg = if (!Utils.isOnline(requireContext())) requireContext().getString(R.string.network_error) else requireContext().getString(R.string.general_error_1)
            // If the fragment has no context, requireContext throws IllegalStateException; the
            // catch below swallows it, so no error dialog is shown.
            AlertDialog.Builder(requireContext())
                .setMessage(msg)
                .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                .setNegativeButton(getString(R.string.exit), dialogClickListener).show()
        } catch (e: Exception) {
        }
    }
}
