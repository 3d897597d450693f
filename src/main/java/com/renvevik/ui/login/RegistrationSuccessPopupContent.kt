/*
 * Renders a registration-success popup as a Compose function object: invoking it draws a
 * full-screen dimming layer and a rounded, bordered card near the top, then passes every
 * constructor value unchanged to ConstraintContent for the card's inner layout. The class keeps no
 * state of its own, and shouldShowDialog is a MutableState owned by the caller.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import unnamed.AppThemeBgColors
import unnamed.AppThemeColors

class RegistrationSuccessPopupContent(
    private val context: Context,
    private val titleText: String,
    private val bodyText: String,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit
) : @Composable  () -> Unit {
    @Composable
    override fun invoke() {
        // The outer box covers the whole screen with a semi-transparent dark color, so the screen
        // behind stays faintly visible, and TopStart pins the card to the top instead of centering
        // it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0x99191919)),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding comes before clip and background, so the 16dp side and 12dp top margins stay
            // outside the card. Clipping before background makes the fill follow the 12dp corners,
            // and the border reuses that shape so the outline matches.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp)
                    .clip(
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(color = AppThemeBgColors(context) {}.registrationPopupBg)
                    .border(
                        width = 1.dp,
                        color = AppThemeColors(context) {}.registrationPopupBorder,
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Keeps the card's content 16dp from its sides and 12dp from its top and bottom
                // edges.
                ConstraintLayout(
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                ) {
                    ConstraintContent(
                        context = context,
                        titleText = titleText,
                        bodyText = bodyText,
                        coroutineScope = coroutineScope,
                        shouldShowDialog = shouldShowDialog,
                        okClick = okClick
                    )
                }
            }
        }
    }
}
