package com.renvevik.ui.login

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a login screen on a phone-sized Android canvas.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 720)
annotation class HsrtzPreviewAndroid
