/*
 * Settings screen with two linked switches: a manual dark-mode switch and a follow-the-system
 * switch, saved under the "darkMode" and "darkModeFromSystem" preference keys. onCreateView
 * inflates the layout, loads both switches from preferences and only then attaches listeners, so
 * the initial setChecked calls neither write back nor recolor. Each listener saves its key and
 * calls setThemeVals, which recolors this fragment's views and passes the chosen resource ids to
 * the host SettingsActivity for its title bar. The system switch is disabled, with the disable
 * drawables, whenever the manual switch is off.
 */
package com.tm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmevex.R;
import com.tm.activities.SettingsActivity;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.Preferences;
import com.tm.util.Utils;

public class DarkModeFragment extends BaseSettingsFragment {
    private View darkModeLayout;
    private TextView sectionName, systemSectionName;
    private Switch darkModeSwitch, darkModeSystemSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        headerTitle = getResources().getString(R.string.dark_mode_header);

        convertView = inflater.inflate(R.layout.dark_mode_alerts, container, false);

        darkModeLayout = convertView.findViewById(R.id.dark_mode_layout);
        sectionName = convertView.findViewById(R.id.dark_mode_section_name);
        systemSectionName = convertView.findViewById(R.id.dark_mode_system_section_name);

        darkModeSwitch = convertView.findViewById(R.id.dark_mode_section_switch);
        darkModeSystemSwitch = convertView.findViewById(R.id.dark_mode_system_section_switch);

        // Loading before attaching listeners matters: reversed, the initial setChecked would fire
        // the listener, saving "darkModeClicked" and sending an analytics action on every open.
        // Colors stay as the layout defines them until a switch is toggled.
        setSwitchValue();
        setSwitchListener();

        try {
            // The listeners exist by now, so setChecked(true) fires the dark-mode listener when
            // the switch was off, saving and recoloring; if it was already on, no change event
            // fires. Clearing the flag makes this apply once. If the host is not a
            // SettingsActivity the cast throws and the block is skipped.
            if (((SettingsActivity)getActivity()).fromDarkmodePopup) {
                darkModeSwitch.setChecked(true);
                ((SettingsActivity)getActivity()).fromDarkmodePopup = false;
            }
        } catch (Exception e) {
        }

        return convertView;
    }

    private void setSwitchValue() {
        // Both keys default to true when never saved, so a first launch shows dark mode on and
        // following the system on.
        darkModeSwitch.setChecked(Preferences.getInstance().getBooleanPreference("darkMode",true));
        darkModeSystemSwitch.setChecked(Preferences.getInstance().getBooleanPreference("darkModeFromSystem", true));

        // The system switch is only usable while dark mode is on
        if (darkModeSwitch.isChecked()) {
            darkModeSystemSwitch.setEnabled(true);
            darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb));
            darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.track));
        } else {
            darkModeSystemSwitch.setEnabled(false);
            darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb_disable));
            darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(),R.drawable.track_disable));
        }
    }

    private void setSwitchListener() {
        darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                try {
                    Preferences.getInstance().setBooleanPreference("darkMode", isChecked);
                    Preferences.getInstance().setBooleanPreference("darkModeClicked", true);
                    if (isChecked) {
                        darkModeSystemSwitch.setEnabled(true);
                        darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb));
                        darkModeSystemSwitch.setTrackDrawable( ContextCompat.getDrawable(getContext(),R.drawable.track));
                    } else {
                        // Unchecking the system switch runs its listener first, which saves
                        // "darkModeFromSystem" as false and, since the manual switch is already
                        // off, applies the light theme; the setThemeVals call below then applies
                        // light again.
                        darkModeSystemSwitch.setChecked(false);
                        darkModeSystemSwitch.setEnabled(false);
                        darkModeSystemSwitch.setThumbDrawable(ContextCompat.getDrawable(getContext(),R.drawable.thumb_disable));
                        darkModeSystemSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(),R.drawable.track_disable));
                    }
                    try {
                        // Caught separately so an analytics failure cannot stop the theme change
                        // below.
                        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_ONBOARDING_DARK_MODE_BUTTON,
                                null, null, null, null, null, null, null, "Dark mode " + ((isChecked) ? "on" : "off"),
                                "content", null, null, null, null, null, "Settings", null, null,
                                null, null, null, null, null);
                    } catch (Exception e) {
                    }

                    setThemeVals(isChecked);
                } catch (Exception e) {
                }
            }
        });

        darkModeSystemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                try {
                    Preferences.getInstance().setBooleanPreference("darkModeFromSystem", isChecked);
                    // With following on, the OS setting decides the theme; with it off, the manual
                    // switch decides. Example: following on with the OS light gives light even
                    // while the manual switch is on.
                    setThemeVals((isChecked && Utils.isSystemDarkMode(getActivity())) || (!isChecked && darkModeSwitch.isChecked()));

                } catch (Exception e) {
                }
            }
        });
    }

    private void setThemeVals(boolean isDarkMode) {
        // content layout background
        int mainBgId;
        if (isDarkMode)
            mainBgId = R.color.new_general_bg_dark;
        else
            mainBgId = R.color.main_gray_bg;
        darkModeLayout.setBackgroundColor(getResources().getColor(mainBgId));

        // content layout text color
        int mainTextId;
        if (isDarkMode)
            mainTextId = R.color.white;
        else
            mainTextId = R.color.black;
        sectionName.setTextColor(getResources().getColor(mainTextId));
        systemSectionName.setTextColor(getResources().getColor(mainTextId));

        // header
        int headerBgId;
        if (isDarkMode)
            headerBgId = R.drawable.new_header_back_dark;
        else
            headerBgId = R.drawable.new_header_back;

        ((SettingsActivity)getActivity()).setThemeForTitle(mainBgId, mainTextId, headerBgId);
    }

}
