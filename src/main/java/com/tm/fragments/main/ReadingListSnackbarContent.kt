/*
 * Renders a snackbar's message through the fragment's CustomSnackBar. With the SnackbarData it
 * gets, it builds two 200 by 38 dp modifiers centred in the captured BoxScope, the second also
 * shifted 122 dp down. It takes the background and text colours from AppThemeColors and converts
 * an 18 dp size to sp. It then hands all six values to CustomSnackBar.
 */
package com.tm.fragments.main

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

import com.tm.ui.dpToSp

import unnamed.AppThemeColors

internal class ReadingListSnackbarContent(
    private val scope: BoxScope,
    private val context: Context,
    private val fragment: ReadingListFragment
) {
    /**
     * Only the message of the SnackbarData is used.
     */
    @Composable
    operator fun invoke(it: SnackbarData) {
        val data = it.message
        // align can only be called inside a BoxScope, which is why both modifiers are built within
        // with(scope).
        val modifier = with(scope) {
            Modifier
                .width(200.dp)
                .height(38.dp)
                .align(Alignment.Center)
        }
        val offsetModifier = with(scope) {
            Modifier
                .width(200.dp)
                .height(38.dp)
                .align(Alignment.Center)
        }.offset(y = 122.dp)
        // A separate AppThemeColors is built for each colour, each with an empty lambda.
        val bgColor = AppThemeColors(context, {})
            .teaserTitleColor
        val textColor =
            AppThemeColors(context, {})
                .snackbarTextColor
        val scaledSize = dpToSp(18.dp)

        fragment.CustomSnackBar(
            data,
            offsetModifier,
            bgColor,
            textColor,
            modifier,
            scaledSize
        )
    }
}
