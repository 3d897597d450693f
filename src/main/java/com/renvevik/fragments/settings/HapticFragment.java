/*
 * Shows one switch bound to the haptic boolean preference, which defaults to true when it was
 * never stored. The stored value is loaded before the listener is attached, so opening the screen
 * writes nothing, and each later toggle stores the new value at once.
 */
package com.renvevik.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.obradex.R;
import com.renvevik.controller.Preferences;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class HapticFragment extends BaseSettingsFragment {

	private Switch hapticSwitch;
	private View hapticLayout;
	private TextView sectionName;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.haptic_header);
		convertView = inflater.inflate(R.layout.haptic_settings,
				container, false);

		hapticLayout = convertView.findViewById(R.id.haptic_layout);
		sectionName = (TextView) convertView.findViewById(R.id.haptic_section_name);

		hapticSwitch = (Switch) convertView.findViewById(R.id.haptic_section_switch);

		setSwitchValue();
		setSwitchListener();

		return convertView;
	}

	private void setSwitchValue(){
		// The key must match the one the listener below writes, or the switch would show a
		// different preference from the one it changes.
		hapticSwitch.setChecked(Preferences.getInstance().getBooleanPreference("haptic",true));
	}
	private void setSwitchListener() {
		hapticSwitch
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				try {
					Preferences.getInstance().setBooleanPreference("haptic", isChecked);
				} catch (Exception e) {}
			}
		});

	}
	
}
