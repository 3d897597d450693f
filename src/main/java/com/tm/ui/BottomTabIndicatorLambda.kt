/*
 * Tab row indicator that draws the default indicator in transparent color, so none shows.
 */
package com.tm.ui

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Tab positions go unused, so the indicator never follows the selected tab.
 */
val bottomTabIndicatorLambda: @Composable (List<TabPosition>) -> Unit = {
    TabRowDefaults.Indicator(
        color = Color.Transparent
    )
}
