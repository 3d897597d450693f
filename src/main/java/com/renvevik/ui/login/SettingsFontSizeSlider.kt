/*
 * Renders a font size slider inside a row that keeps the dragged value in the caller's float
 * state. It sends that value as a settings event only when a drag finishes. The slider is disabled
 * while the default font is selected. Every color comes from app theme colors built from the
 * context.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvevik.viewmodel.FontSizeSettingsState
import com.renvevik.viewmodel.MainSettingsUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeColors

/**
 * Needs a RowScope receiver because the slider uses weight(1f) to take the remaining width of the
 * row.
 */
@Composable
fun RowScope.SettingsFontSizeSlider(
    fontSizeSettingsState: FontSizeSettingsState,
    context: Context,
    fontSizeState: MutableFloatState,
    coroutineScope: CoroutineScope,
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit
) {
    // With range 14 to 24 and 4 steps, the slider snaps to six values spaced 2 apart: 14, 16, 18,
    // 20, 22 and 24. onValueChange only writes the caller's float state, through one remembered
    // lambda.
    Slider(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .weight(1f),
        enabled = !fontSizeSettingsState.isDefaultFont,
        valueRange = 14f..24f,
        steps = 4,
        value = fontSizeState.floatValue,
        onValueChange = remember {
            { value: Float -> fontSizeState.floatValue = value }
        },
        onValueChangeFinished = {
            // UI側でFONT SIZE変更を指示
            coroutineScope.launch {
                // Reads fontSizeState when the launched coroutine runs in the caller's scope, so
                // it sends the last value the drag wrote.
                onMainSettingsUiEvent.invoke(MainSettingsUiEvent.SwitchFontSize(fontSizeState.floatValue))
            }
        },
        colors = SliderDefaults.colors(
            thumbColor = AppThemeColors(context) {}.sliderThumb,
            activeTrackColor = AppThemeColors(context) {}.sliderBarColor,
            activeTickColor = AppThemeColors(context) {}.sliderTickColor,
            disabledThumbColor = AppThemeColors(context) {}.sliderBarColor,
            disabledActiveTrackColor = AppThemeColors(context) {}.sliderBarColor,
            disabledActiveTickColor = AppThemeColors(context) {}.sliderBarColor,
            inactiveTrackColor = AppThemeColors(context) {}.sliderThumb,
            inactiveTickColor = AppThemeColors(context) {}.sliderTickColor,
            disabledInactiveTrackColor = AppThemeColors(context) {}.sliderBarColor,
            disabledInactiveTickColor = AppThemeColors(context) {}.sliderBarColor,
        )
    )
}
