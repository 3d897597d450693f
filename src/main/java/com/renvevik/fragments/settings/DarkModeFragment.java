/*
 * Lets the user turn dark mode on or off and choose whether it follows the system theme, storing
 * both choices as boolean preferences. onCreateView loads the stored values into the two switches
 * before it attaches the listeners, so loading writes nothing. Later toggles write the preferences
 * and recolor this screen and the activity title through setThemeVals. The system switch can be
 * used only while the dark mode switch is on, and turning dark mode off also unchecks it. The view
 * fields are set in onCreateView and read by every other method, so none of them may run before
 * it.
 */
package com.renvevik.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obradex.R;
import com.renvevik.activities.SettingsActivity;
import com.renvevik.controller.Preferences;
import com.renvevik.util.Utils;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class DarkModeFragment extends BaseSettingsFragment {

	private Switch darkModeSwitch;
	private Switch darkModeSystemSwitch;
	private View darkModeLayout;
	private TextView sectionName;
	private TextView systemSectionName;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.dark_mode_header);
		convertView = inflater.inflate(R.layout.dark_mode_alerts,
				container, false);

		darkModeLayout = convertView.findViewById(R.id.dark_mode_layout);
		sectionName = (TextView) convertView.findViewById(R.id.dark_mode_section_name);
		systemSectionName = (TextView) convertView.findViewById(R.id.dark_mode_system_section_name);

		darkModeSwitch = (Switch) convertView.findViewById(R.id.dark_mode_section_switch);
		darkModeSystemSwitch = (Switch) convertView.findViewById(R.id.dark_mode_system_section_switch);

		// Order matters: the switches take their stored values while no listener is attached, then
		// the listeners are added, so the popup check below goes through the dark mode listener.
		setSwitchValue();
		setSwitchListener();
		try{
			// When SettingsActivity was opened from the dark mode popup, checking the switch fires
			// its listener, which stores darkMode and darkModeClicked and applies the dark colors;
			// clearing the flag makes this happen once. setChecked fires nothing if the switch was
			// already on.
			if(((SettingsActivity)getActivity()).fromDarkmodePopup){
				darkModeSwitch.setChecked(true);
				((SettingsActivity)getActivity()).fromDarkmodePopup = false;
			}
		}
		catch(Exception e){}

		return convertView;
	}

	private void setSwitchValue(){
		// Both preferences default to true when they were never stored.
		darkModeSwitch.setChecked(Preferences.getInstance().getBooleanPreference("darkMode",true));
		darkModeSystemSwitch.setChecked(Preferences.getInstance().getBooleanPreference("darkModeFromSystem",true));
		// The thumb and track drawables change along with the enabled state, so the system switch
		// also looks greyed out while dark mode is off.
		if(darkModeSwitch.isChecked()){
			darkModeSystemSwitch.setEnabled(true);
			darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb));
			darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(),R.drawable.track));
		}
		else{
			darkModeSystemSwitch.setEnabled(false);
			darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb_disable));
			darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(),R.drawable.track_disable));
		}
	}
	private void setSwitchListener() {
		darkModeSwitch
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				try {
					Preferences.getInstance().setBooleanPreference("darkMode", isChecked);
					// darkModeClicked is set to true on every change of this switch, whatever its
					// new value.
					Preferences.getInstance().setBooleanPreference("darkModeClicked", true);

					if(isChecked){
						darkModeSystemSwitch.setEnabled(true);
						darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb));
						darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(),R.drawable.track));
					}
					else{
						// Unchecking the system switch first fires its own listener, which stores
						// darkModeFromSystem as false and applies the light colors, because the
						// dark mode switch already reads unchecked; the call below then applies
						// the same colors again.
						darkModeSystemSwitch.setChecked(false);
						darkModeSystemSwitch.setEnabled(false);
						darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb_disable));
						darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(),R.drawable.track_disable));
					}
					setThemeVals(isChecked);
				} catch (Exception e) {}
			}
		});

		darkModeSystemSwitch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
					                             boolean isChecked) {
						try {
							Preferences.getInstance().setBooleanPreference("darkModeFromSystem", isChecked);
							// Dark when following the system and the system is dark, or when not
							// following and the dark mode switch is on. Example: system switch on,
							// system light, dark mode switch on gives false, so the light colors
							// are used.
							setThemeVals((isChecked && Utils.isSystemDarkMode(getActivity())) || (!isChecked && darkModeSwitch.isChecked()));
						} catch (Exception e) {}
					}
				});
	}
	private void setThemeVals(boolean isDarkMode){
		try{
			// Picks a matching background, text color and header image, then passes the same
			// background and text color to the activity for its title area.
			int main_background = isDarkMode ? R.color.new_general_bg_dark : R.color.new_general_bg;
			darkModeLayout.setBackgroundColor(getResources().getColor(main_background));
			int textColor = isDarkMode ? R.color.white : R.color.black;
			sectionName.setTextColor(getResources().getColor(textColor));
			systemSectionName.setTextColor(getResources().getColor(textColor));

			int header = isDarkMode ? R.drawable.new_header_back_dark : R.drawable.new_header_back;
			((SettingsActivity)getActivity()).setThemeForTitle(main_background,textColor,header);
		}
		catch (Exception e){}
	}
	
}
