/*
 * Draws a rounded error panel with a close icon, a message and two action buttons, and reads or
 * writes two MutableState flags passed in by the caller. loadingState only controls a spinner
 * drawn behind the content. The close icon and the negative button clear showDialog directly. The
 * positive button instead passes both flags to errorPopupDismissEffect in a coroutine on the
 * supplied scope. The caller builds an instance and then invokes it as a composable.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * messageString and the callbacks are fixed per instance and change only when the caller builds a
 * new one, while the two MutableState fields let recomposition pick up new values.
 */
internal class ErrorPopupContent constructor(
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val messageString: String,
    private val showDialog: MutableState<Boolean>,
    private val onClickButtonNegative: () -> Unit,
    private val onClickButtonPositive: () -> Unit,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Because this is an operator invoke, an instance is called like a function, for example
     * ErrorPopupContent(...)(), the same way the button label classes are called below.
     */
    @Composable
    operator fun invoke() {
        // Box children stack in order, so the spinner, drawn first, sits centred underneath the
        // Column. The theme colour objects are built again from context on every recomposition.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppThemeBgColors(context) {}.abuseBottomSheetBg),
            contentAlignment = Alignment.Center,
        ) {
            //보내는 작업 상태 동안 progressBar 수행
            if (loadingState.value) {
                // Reading loadingState.value here makes the Box recompose whenever the flag flips,
                // so the spinner appears and disappears with it.
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = AppThemeBgColors(context) {}.proceedButtonBg,
                    strokeWidth = 4.dp,
                )
            }

            Column(
                modifier = Modifier
                    .padding(12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This left-aligned row holds only the close icon, with 10dp of space before the
                // message.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.Absolute.Left,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Tapping this 10dp icon only sets showDialog to false and calls neither
                    // callback.
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.close10Icon),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(10.dp)
                            .clickable(
                                onClick = { showDialog.value = false }
                            ),
                    )
                }

                // messageString is shown unchanged in bold, with 24dp below it before the buttons.
                Text(
                    text = messageString,
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = AppThemeColors(context) {}.registrationPopupText,
                    style = TextStyle(
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                    ),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 30.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click first runs onClickButtonPositive synchronously and then launches
                    // errorPopupDismissEffect on coroutineScope. The handler returns without
                    // waiting for that work, and it never clears showDialog itself.
                    Button(
                        onClick = {
                            onClickButtonPositive()
                            coroutineScope.launch {
                                errorPopupDismissEffect(loadingState, showDialog)
                            }
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(3.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                        ),
                    ) {
                        // The label is a separate class that is built and invoked on each
                        // composition of the button.
                        ErrorPopupTryAgainButton(context)()
                    }

                    // The dialog is hidden before onClickButtonNegative runs, so the callback
                    // already sees showDialog as false. The border uses proceedButtonBg, and the
                    // content colour reuses the panel's own background colour, abuseBottomSheetBg.
                    OutlinedButton(
                        onClick = {
                            showDialog.value = false
                            onClickButtonNegative()
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(3.dp),
                        border = BorderStroke(
                            width = 1.dp,
                            color = AppThemeColors(context) {}.bgColors.proceedButtonBg
                        ),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = AppThemeColors(context) {}.bgColors.abuseBottomSheetBg,
                        )
                    ) {
                        // The exit label follows the same construct-then-invoke pattern as the
                        // positive button's label.
                        ErrorPopupExitButton(context)()
                    }
                }

            }
        }
    }
}
