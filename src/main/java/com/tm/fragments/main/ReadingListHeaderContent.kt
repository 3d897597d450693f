/*
 * Builds the reading-list header inside a ConstraintLayout scope: a 32 dp clickable back arrow at
 * the end edge and a bold centred title. Both get refs from the scope and take their placement
 * from ReadingListBackIconConstraints and ReadingListTitleConstraints. The icon and the title
 * colour come from AppThemeResources and AppThemeColors, built on the context. Taps on the arrow
 * reach backButtonClick through ReadingListHeaderBackClick.
 */
package com.tm.fragments.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evmevex.R
import com.tm.ui.dpToSp
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

/**
 * Content of the reading-list header's ConstraintLayout: the back icon and the centred title,
 * placed through the given scope.
 */
class ReadingListHeaderContent(
    private val scope: ConstraintLayoutScope,
    private val context: Context,
    private val backButtonClick: () -> Unit,
) {
    /**
     * Must run inside the ConstraintLayout content that owns scope, because the refs are created
     * from it on each call.
     */
    @Composable
    operator fun invoke() {
        val (titleRef, backIconRef) = scope.createRefs()
        // The icon's resource id comes from the theme resources, and the string below is its
        // accessibility description.
        val backArrowIcon = painterResource(AppThemeResources(context, ComposableSingletonsReadingListFragmentKt.`lambda-6`).headerBackIcon)
        val backArrowIconTxt = stringResource(R.string.reading_list_back_button)
        // Remembered click handler, recreated only when the back callback changes
        val onBackClick = remember(backButtonClick) { ReadingListHeaderBackClick(backButtonClick) }
        Image(
            painter = backArrowIcon,
            contentDescription = backArrowIconTxt,
            modifier =
                with(scope) {
                    // size comes before clickable, so the touch target is exactly the 32 dp box.
                    Modifier
                        .size(32.dp)
                        .clickable(onClick = onBackClick)
                        .constrainAs(backIconRef, ReadingListBackIconConstraints)
                },
        )
        // The font size is given as 21 dp, converted to sp through dpToSp.
        Text(
            text = stringResource(R.string.reading_list_title),
            modifier =
                with(scope) {
                    // The title is linked to the parent on all four sides, so it is centred over
                    // the whole header, and TextAlign.Center also centres its lines.
                    Modifier.constrainAs(titleRef, ReadingListTitleConstraints)
                },
            color = AppThemeColors(context, ComposableSingletonsReadingListFragmentKt.`lambda-7`).teaserTitleColor,
            fontFamily = openSansHebrewFamily,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
