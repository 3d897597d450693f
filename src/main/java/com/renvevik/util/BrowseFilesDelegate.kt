package com.renvevik.util

import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient

/**
 * The file-browsing half of a web page's file chooser: an openable-content intent for the types the
 * page accepts, several files when the page asks for several.
 */
class BrowseFilesDelegate(val context: Context) {

    fun buildIntent(params: WebChromeClient.FileChooserParams): Intent {
        val intent = params.createIntent()
        if (params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }
}
