/*
 * Creates spinner dialogs that can't be cancelled and have no set end, and can show one that
 * closes itself after a delay.
 */
package com.renvevik.util

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.obradex.R

object LoadingUtil {
    /**
     * Returns the dialog unshown, so the caller must show and dismiss it. Because
     * setCancelable(false) is applied, the back button won't close it.
     */
    fun getLoadingDialog(
        activity: Activity,
        @StringRes loadingTextRes: Int = R.string.data_loader_title,
    ): ProgressDialog {
        val dialog = ProgressDialog(activity, R.style.StyledDialog)
        dialog.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setTitle(context.getString(loadingTextRes))
            setCancelable(false)
            isIndeterminate = true
        }
        return dialog
    }

    fun showDialogForInterval(
        activity: Activity,
        @StringRes loadingTextRes: Int = R.string.data_loader_title_general,
        interval: Long = 2000,
    ) {
        val dialog: ProgressDialog = getLoadingDialog(activity, loadingTextRes)
        dialog.show()
        // Posting to the main looper keeps dismiss on the UI thread. The guard skips dismissing
        // once the activity is finishing or the dialog is already closed. With the default
        // interval of 2000, the dialog closes about two seconds after show.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing && dialog.isShowing) {
                dialog.dismiss()
            }
        }, interval)
    }
}
