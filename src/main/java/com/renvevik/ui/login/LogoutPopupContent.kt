/*
 * Draws a logout confirmation popup: a rounded, themed card with a close icon, a message, a
 * confirm button and an outlined cancel button. The class is itself a composable `() -> Unit`, so
 * an instance can be passed wherever popup content is expected. The caller owns both
 * `MutableState` flags and the coroutine scope. Reading them here makes the popup recompose when
 * the caller or the button handlers change them. Confirm runs the positive callback, then shows a
 * spinner for ten seconds before hiding the dialog. Close and cancel hide it at once.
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
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Keeps no state of its own. Every visible change comes from writing the shared `loadingState` and
 * `showDialog` flags passed in by the caller.
 */
internal class LogoutPopupContent(
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val onClickButtonNegative: () -> Unit,
    private val onClickButtonPositive: () -> Unit,
    private val coroutineScope: CoroutineScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppThemeBgColors(context) {}.abuseBottomSheetBg), contentAlignment = Alignment.Center) {

            // The spinner is emitted before the `Column`, so both are centred in the `Box` and the
            // column draws over it. Nothing here disables the buttons while loading is true.
            if (loadingState.value)
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp), color = AppThemeBgColors(context) {}.proceedButtonBg, strokeWidth = 4.dp)

            Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.Absolute.Left,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = AppThemeResources(context) {}.close10Icon),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(10.dp)
                            .clickable {
                                // The close icon only hides the dialog. Unlike the cancel button,
                                // it calls neither callback.
                                showDialog.value = false
                            })
                }
                Text(text = stringResource(id = R.string.disconnect_message), modifier = Modifier
                    .padding(bottom = 24.dp),
                    color = AppThemeColors(context) {}.registrationPopupText,
                    style = TextStyle(fontSize = 16.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = mainFontFamily))
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // The confirm background and the cancel border both come from the same theme
                    // colour, `proceedButtonBg`. This keeps the two buttons visually paired.
                    val colors = ButtonDefaults.buttonColors(backgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg)
                    Button(
                        onClick = {
                            onClickButtonPositive.invoke()
                            coroutineScope.launch {
                                loadingState.value = true
                                // 10000 ms is a fixed ten-second spinner. It does not wait on
                                // anything `onClickButtonPositive` starts.
                                delay(10000)
                                loadingState.value = false
                                showDialog.value = false
                            }
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(3.dp),
                        colors = colors
                    ) {
                        YesButtonText(context)
                    }

                    val stroke = BorderStroke(1.dp, AppThemeColors(context) {}.bgColors.proceedButtonBg)
                    // Both background and content colour are transparent, so only the border
                    // stroke and the label drawn by `NoButtonText` are visible.
                    val colors1 = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent, contentColor = Color.Transparent)
                    OutlinedButton(
                        onClick = {
                            showDialog.value = false
                            onClickButtonNegative.invoke()
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(3.dp),
                        border = stroke,
                        colors = colors1
                    ) {
                        NoButtonText(context)
                    }
                }
            }
        }
    }
}
