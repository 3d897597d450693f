/*
 * Settings screen with one switch bound to the "haptic" boolean preference, which defaults to on.
 * The saved value is applied before the listener is attached, so loading does not write it back;
 * afterwards each toggle saves the new state, and any exception from the write is caught and
 * ignored.
 */
package com.tm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.evmevex.R;
import com.tm.controller.Preferences;

public class HapticFragment extends BaseSettingsFragment {

    private View hapticLayout;
    private TextView sectionName;
    private Switch hapticSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        headerTitle = getResources().getString(R.string.haptic_header);

        convertView = inflater.inflate(R.layout.haptic_settings, container, false);

        hapticLayout = convertView.findViewById(R.id.haptic_layout);
        sectionName = convertView.findViewById(R.id.haptic_section_name);
        hapticSwitch = convertView.findViewById(R.id.haptic_section_switch);

        // Attaching the listener first would make the initial setChecked save the value it had
        // just read.
        setSwitchValue();
        setSwitchListener();

        return convertView;
    }

    private void setSwitchValue() {
        hapticSwitch.setChecked(Preferences.getInstance().getBooleanPreference("haptic",true));
    }

    private void setSwitchListener() {
        hapticSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                try {
                    Preferences.getInstance().setBooleanPreference("haptic", isChecked);
                } catch (Exception e) {
                }
            }
        });
    }
}
