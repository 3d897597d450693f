/*
 * Draws a 1dp vertical line in a fixed color along the left edge of whatever it is drawn behind,
 * spanning its full height.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal object Type222TeaserDividerDrawBehind : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val color = Color(0xFF5B5B5B)
        // The line is inset by half the stroke, e.g. a 2px stroke runs at x = 1 from y = 1 to
        // height - 1, so it is not clipped at the edges.
        val draw: DrawScope.() -> Unit = {
            val strokeWidth = 1.dp.toPx()
            val verticalOffset = strokeWidth.div(2)
            val y2 = size.height - verticalOffset
            drawLine(color, Offset(verticalOffset, verticalOffset), Offset(verticalOffset, y2), strokeWidth)
        }
        scope.draw()
    }
}
