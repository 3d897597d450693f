/*
 * Draws a one-dp line in a fixed colour along the bottom edge of the area it is drawn behind.
 */
package com.tm.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal object DesignedTextDrawBehind: Function1<DrawScope, Unit> {
    override fun invoke(drawBehind: DrawScope)  {
        // Both ends sit at y = size.height, so the stroke is centred on the bottom edge, and half
        // its width falls outside the bounds.
        drawBehind.drawLine(
            color = Color(0xFF4ACD9F),
            start = Offset(0f, drawBehind.size.height),
            end = Offset(drawBehind.size.width, drawBehind.size.height),
            strokeWidth = drawBehind.run { 1.dp.toPx() }
        )
    }
}
