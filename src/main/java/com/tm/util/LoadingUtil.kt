/*
 * Builds a non-cancelable, indeterminate spinner progress dialog for an activity, and can show one
 * that closes itself after a delay on the main thread.
 */
package com.tm.util

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.evmevex.R

object LoadingUtil {
    fun getLoadingDialog(activity: Activity, message: Int = R.string.data_loader_title): ProgressDialog{
        return ProgressDialog(activity, R.style.StyledDialog).apply {
            isIndeterminate = true
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
            setTitle(context.getString(message))
        }
    }

    fun showDialogForInterval(activity: Activity, message: Int = R.string.data_loader_title_general, interval: Long = 2000){
        val progressDialog = getLoadingDialog(activity, message).apply {
            show()
        }

        Handler(Looper.getMainLooper()).postDelayed({
            // Dismissing is skipped when the activity is already finishing or the dialog was
            // closed elsewhere before the delay ran out.
            if(!activity.isFinishing && progressDialog.isShowing){
                progressDialog.dismiss()
            }
        }, interval)
    }
}
