package com.renvevik.util

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.webkit.WebChromeClient

/**
 * The camera half of a web page's file chooser: a capture intent when the page accepts images and
 * a camera app is there to take it, else null.
 */
class CameraCaptureDelegate(val context: Context) {

    fun buildIntent(params: WebChromeClient.FileChooserParams): Intent? {
        val types = params.acceptTypes.filter { it.isNotBlank() }
        val acceptsImages = types.isEmpty() || types.any { it.startsWith("image/") || it == "*/*" }
        if (!acceptsImages) return null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }
}
