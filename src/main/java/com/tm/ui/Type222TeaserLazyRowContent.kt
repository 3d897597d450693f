/*
 * Fills a lazy row with one item per stock, in list order. Each item draws a one-dp separator line
 * on its left edge, then shows the title, value and change percentage in that order, skipping any
 * field that is null. The percentage is colored by its sign and kept left-to-right even when the
 * surrounding layout is right-to-left.
 */
package com.tm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.tm.objects.Stock
import unnamed.openSansHebrewFamily

internal class Type222TeaserLazyRowContent(private val stockList: List<Stock>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRowScope: LazyListScope) {
        // No key is passed, so items are identified by position, and an empty stockList yields no
        // items.
        lazyRowScope.items(stockList) { stock ->
            Row(
                modifier = Modifier
                    .drawBehind {
                        // thin vertical separator along the left edge of each item
                        val strokeWidth = 1.dp.toPx()
                        // Lines are stroked centered on their end points, so shifting by half the
                        // stroke keeps its full width inside the item and trims both ends by the
                        // same amount.
                        val halfStroke = strokeWidth / 2
                        val height = size.height
                        drawLine(Color(4284177243L), Offset(halfStroke, halfStroke), Offset(halfStroke, height - halfStroke), strokeWidth)
                    }
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val title = stock.title
                if (title != null) {
                    Text(title,
                        Modifier.padding(horizontal = 5.dp),
                        color = Color.White,
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansHebrewFamily)
                }
                val value = stock.value
                if (value != null) {
                    Text(value,
                        Modifier.padding(end = 5.dp),
                        color = Color.White,
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansHebrewFamily)
                }
                val changePercentage = stock.changePercentage
                if (changePercentage != null) {
                    // A value that does not parse as a number, such as "n/a", keeps the default
                    // color.
                    val change = changePercentage.toDoubleOrNull()
                    var textColor = Color(4281150765L)
                    if (change != null) {
                        // Zero counts as non-negative: "0.00" parses to 0.0 and takes the second
                        // color, while "-1.5" takes the first.
                        textColor = if (change < 0.0) Color(4294411405L) else Color(4286504123L)
                    }
                    // percentage is always laid out left-to-right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The percent sign is added here, so "-1.5" shows as "-1.5%".
                        Text("${changePercentage}%",
                            Modifier.padding(horizontal = 5.dp),
                            color = textColor,
                            fontSize = dpToSp(16.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = openSansHebrewFamily)
                    }
                }
            }
        }
    }
}
