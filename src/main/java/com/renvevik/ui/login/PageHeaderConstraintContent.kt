/*
 * Draws a page header into a ConstraintLayoutScope passed in from outside, acting as that layout's
 * composable content. Each call marks the shared tracker, clears the scope and rebuilds its
 * references. It then places a back or close icon in the top-start corner and a bold centered
 * title level with it. If the scope's helpers changed while the constraints were rebuilt, it
 * reports this through the callback after composition. The suppressions let it use scope members
 * that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.renvevik.ui.dpToSp
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

internal class PageHeaderConstraintContent(
    private val existingComposeTracker: MutableState<Unit>,
    private val existingConstraintLayoutScope: ConstraintLayoutScope,
    private val onConstraintLayoutHelpersChanged: () -> Unit,
    private val isBackButton: Boolean,
    private val context: Context,
    private val onCloseButton: () -> Unit,
    private val headerText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker on every run invalidates the layout that reads it, so it measures
        // again whenever this content recomposes.
        existingComposeTracker.value = Unit
        val content = existingConstraintLayoutScope
        // Captured before reset so it can be compared, below, with the hash left by the rebuilt
        // constraints.
        val helperHashCode = content.helpersHashCode
        // Clears references from the previous pass so createRefs again yields a fresh title and
        // image pair.
        content.reset()
        val (constraintRefTitle, constraintRefImage) = content.createRefs()

        val painterResId = if (isBackButton) {
            AppThemeResources(context) {}.loginScreenCircleBack
        } else {
            AppThemeResources(context) {}.loginScreenCircleClose
        }
        Image(
            painter = painterResource(id = painterResId),
            contentDescription = if (isBackButton) "חזרה" else "סגור",
            modifier = with(content) { Modifier.size(32.dp).clickable { onCloseButton() }.constrainAs(constraintRefImage) {
                // Anchored to the parent's start edge with a 10dp margin.
                start.linkTo(parent.start, margin = 10.dp)
                top.linkTo(parent.top, margin = 10.dp)
            } }
        )

        Text(
            modifier = with(content) { Modifier.constrainAs(constraintRefTitle) {
                // Centering between both parent edges and on the icon's vertical center keeps the
                // title on the icon's row.
                linkTo(start = parent.start, end = parent.end)
                centerVerticallyTo(constraintRefImage)
            } },
            color = AppThemeColors(context) {}.loginTextColor,
            text = headerText,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            fontFamily = mainFontFamily
        )

        if (existingConstraintLayoutScope.helpersHashCode != helperHashCode) {
            // SideEffect runs the callback only after this composition is applied, never during
            // it.
            SideEffect(onConstraintLayoutHelpersChanged)
        }
    }
}
