/*
 * Shows a settings page with a single switch tied to the stored boolean "toggleAudioReader". When
 * the view is created, the layout is inflated, the switch is set from the stored value, and only
 * then is a listener attached. The listener writes each toggle back to preferences and reports an
 * analytics action describing the new state.
 */
package com.renvevik.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.util.Utils

@Deprecated("Deprecated moved to SettingsScreen.kt")
class AudioReaderFragment : BaseSettingsFragment() {
    private lateinit var audioReaderSwitch: Switch

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        headerTitle = resources.getString(R.string.audio_reader_header)
        convertView = inflater.inflate(R.layout.audio_reader_settings, container, false)
        audioReaderSwitch = convertView.findViewById(R.id.audio_reader_switch) as Switch
        // The value is set before the listener is attached, so restoring the saved state does not
        // write it back or send an analytics event.
        setSwitchValue()
        setSwitchListener()
        return convertView
    }

    private fun setSwitchValue() {
        // A missing key reads as false, so the switch starts off.
        audioReaderSwitch.isChecked = Preferences.getInstance().getBooleanPreference("toggleAudioReader", false)
    }

    private fun setSwitchListener() {
        audioReaderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            try {
                // Uses the same key that setSwitchValue reads, so the next view creation shows
                // this choice.
                Preferences.getInstance().setBooleanPreference("toggleAudioReader", isChecked)
                sendBiAction(isChecked)
            } catch (e: Exception) {
            }
        }
    }

    private fun sendBiAction(isToggledAudioReader: Boolean) {
        // For example, switching on sends "audio reader on" and switching off sends "audio reader
        // off".
        val audioAction = if (isToggledAudioReader) "audio reader on" else "audio reader off"
        AnalyticsHub.getInstance()!!.action(null, null, Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE, null, null, null, null,
                null, audioAction, "article audio reader", "Account Ruler on Header",
                "Personal", null, null, null, null, null, "Settings", null, null, null, null,
                null, null, null)
    }
}
