// Stands in for Landscapist (com.github.skydoves:landscapist), which is not served:
// rememberDrawablePainter, handed on to Accompanist's drawable painter (served).
package com.skydoves.landscapist

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter =
    com.google.accompanist.drawablepainter.rememberDrawablePainter(drawable)
