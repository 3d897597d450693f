/*
 * Shows one switch bound to the "toggleAudioReader" boolean preference, which defaults to off. On
 * every change it stores the new value and sends an analytics action naming the new state. The
 * stored value is applied before the listener is attached, so restoring it fires no event.
 */
package com.tm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.evmevex.R;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.Preferences;
import com.tm.util.Utils;

public class AudioReaderFragment extends BaseSettingsFragment {

    private Switch audioReaderSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        headerTitle = this.getResources().getString(R.string.audio_reader_header);
        convertView = inflater.inflate(R.layout.audio_reader_settings, container, false);

        audioReaderSwitch = (Switch)
                convertView.findViewById(R.id.audio_reader_switch);

        setSwitchValue();
        setSwitchListener();

        return convertView;
    }

    private void setSwitchValue() {
        // When the preference has never been stored, the switch starts off.
        audioReaderSwitch.setChecked(Preferences.getInstance().getBooleanPreference
                ("toggleAudioReader", false));
    }

    private void setSwitchListener() {

        audioReaderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                try {
                    // The preference is saved first, so an exception thrown while sending
                    // analytics still leaves the new value stored.
                    Preferences.getInstance().setBooleanPreference("toggleAudioReader", isOn);
                    sendBiAction(isOn);
                } catch (Exception ex) {
                }
            }
        });
    }

    private void sendBiAction(Boolean isOn) {
        // The subject is the only argument that differs between the on and off events.
        String subject = isOn ? "audio reader on" : "audio reader off";
        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                null, null, null, null, null,
                subject, "article audio reader", "Account Ruler on Header",
                "Personal", null, null, null, null, null,
                "Settings", null, null, null, null, null, null, null);
    }
}
