/*
 * Shows a snackbar message through the fragment's CustomSnackBar in a fixed 200 by 38 dp box,
 * centred in the enclosing Box and coloured from the app theme.
 */
package com.renvevik.fragments.main

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvevik.ui.dpToSp
import unnamed.AppThemeColors

@Composable
fun BoxScope.ReadingListSnackbar(snackbarData: SnackbarData, context: Context, fragment: ReadingListFragment) {
    val message = snackbarData.message
    val snackBarWidth = 200.dp
    val snackBarHeight = 38.dp
    // Offset is applied after align, so the box is centred first and then moved 122 dp down. In an
    // 800 dp tall parent its top goes from 381 dp to 503 dp.
    val modifier = Modifier
        .width(snackBarWidth)
        .height(snackBarHeight)
        .align(alignment = Alignment.Center)
        .offset(x = 0.dp, y = 122.dp)
    // Only the snackbar modifier carries the downward offset; boxModifier uses the same size
    // centred without it.
    fragment.CustomSnackBar(
        message = message,
        snackBarModifier = modifier,
        backgroundColor = AppThemeColors(context) {}.teaserTitleColor,
        contentColor = AppThemeColors(context) {}.snackbarTextColor,
        boxModifier = Modifier
            .width(200.dp)
            .height(38.dp)
            .align(Alignment.Center),
        textSize = dpToSp(dp = 18.dp)
    )
}
