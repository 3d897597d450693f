/*
 * Font-size settings screen: a switch that locks the size to a default and a slider that picks one
 * of five sizes, both saved in Preferences. Slider progress is split into five bands mapped to
 * sizes 14, 16, 18, 20 and 24, which are saved as strings and shown on a sample text; releasing
 * the thumb snaps it to its band's step. With the switch on, the slider is disabled and the size
 * forced to 18 at progress 50; with it off, the stored size is read back and the slider moved to
 * its step.
 */
package com.tm.fragments.settings;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmevex.R;
import com.tm.controller.Preferences;

public class FontSizeFragment extends BaseSettingsFragment {

    TextView seekbarText;
    SeekBar seekbar;
    Switch fontsizeSwitch;
    TextView sampleText;

    /**
     * Used when the switch is on or nothing is stored; defaultProgress 50 falls in the 37 to 61
     * band, which maps to 18, so the two agree.
     */
    int defaultFontSize = 18;
    int defaultProgress = 50;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        headerTitle = getResources().getString(R.string.fontsize_header);

        convertView = inflater.inflate(R.layout.fragment_fontsize, container, false);

        seekbar = convertView.findViewById(R.id.seekBar);
        fontsizeSwitch = convertView.findViewById(R.id.fontsize_switch);
        sampleText = convertView.findViewById(R.id.sample_text);
        seekbarText = convertView.findViewById(R.id.seekbar_text);

        // Chosen from the layout's initial switch state; setSwitchValue below replaces it through
        // enable or disable once the saved state is known.
        if (fontsizeSwitch.isChecked()) {
            seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_off_small));
        } else {
            seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_on_small));
        }

        // setSwitchValue runs before any listener exists, so its setChecked does not reach the
        // switch listener and its setProgress does not reach the slider listener.
        setSwitchValue();
        setSwitchListener();
        setSliderListener();

        return convertView;
    }

    private void setSliderListener() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic setProgress calls also save a size. Bands
                // split at midpoints between the steps 0, 25, 50, 75 and 100; progress 40 is at
                // least 37 and below 62, giving 18.
                if (seekBar.getProgress() < 12) {
                    setFontSize(14);
                } else if (seekBar.getProgress() < 37) {
                    setFontSize(16);
                } else if (seekBar.getProgress() < 62) {
                    setFontSize(18);
                } else if (seekBar.getProgress() < 87) {
                    setFontSize(20);
                } else {
                    setFontSize(24);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // snap to the nearest step
                if (seekBar.getProgress() < 12) {
                    seekBar.setProgress(0);
                } else if (seekBar.getProgress() < 37) {
                    seekBar.setProgress(25);
                } else if (seekBar.getProgress() < 62) {
                    seekBar.setProgress(50);
                } else if (seekBar.getProgress() < 87) {
                    seekBar.setProgress(75);
                } else {
                    seekBar.setProgress(100);
                }
            }
        });
    }

    private void setSwitchValue() {
        boolean isOn = Preferences.getInstance().getBooleanPreference(Preferences.fontsizeSwitch, false);
        fontsizeSwitch.setChecked(isOn);
        if (isOn) {
            disable();
        } else {
            enable();
        }
    }

    private void setSwitchListener() {
        fontsizeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    Preferences.getInstance().setBooleanPreference(Preferences.fontsizeSwitch, true);
                    disable();
                } else {
                    Preferences.getInstance().setBooleanPreference(Preferences.fontsizeSwitch, false);
                    enable();
                }
            }
        });
    }

    private void enable() {
        // With resolveRefs true, resourceId is the color resource the theme attribute points to,
        // and that id is what getColor receives.
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.settingsTextColor, typedValue, true);
        int textColor = typedValue.resourceId;
        seekbar.setEnabled(true);
        seekbarText.setText(getString(R.string.seekbar_text_enabled));
        seekbarText.setTextColor(getResources().getColor(textColor));
        seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_on_small));
        // On a later toggle the slider listener is attached, so this setProgress also rewrites the
        // stored size with its band's value, equal to the stored value for the five known sizes.
        setSampleTextAndSeekbarPosition(getFontSize());
        sampleText.setTextColor(getResources().getColor(textColor));
    }

    private void disable() {
        // Overwrites any chosen size with 18, so turning the switch off again starts at 18 rather
        // than the earlier choice.
        setFontSize(defaultFontSize);
        seekbar.setProgress(defaultProgress);
        seekbar.setEnabled(false);
        seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_off_small));
        seekbarText.setText(getString(R.string.seekbar_text_disabled));
        seekbarText.setTextColor(getResources().getColor(R.color.disabled_gray));
        sampleText.setTextColor(getResources().getColor(R.color.disabled_gray));
    }

    private void setFontSize(final int fontSize) {
        Preferences.getInstance().setStringPreference(Preferences.fontsizeValue, String.valueOf(fontSize));
        setSampleText(fontSize);
    }

    /**
     * A size outside the five cases leaves maxLines and the slider position unchanged but is still
     * applied as the text size, in sp.
     */
    private void setSampleTextAndSeekbarPosition(final int fontSize) {
        switch (fontSize) {
            case 14:
                sampleText.setMaxLines(5);
                seekbar.setProgress(0);
                break;
            case 16:
                sampleText.setMaxLines(5);
                seekbar.setProgress(25);
                break;
            case 18:
                sampleText.setMaxLines(4);
                seekbar.setProgress(50);
                break;
            case 20:
                sampleText.setMaxLines(4);
                seekbar.setProgress(75);
                break;
            case 24:
                sampleText.setMaxLines(3);
                seekbar.setProgress(100);
                break;
        }
        sampleText.setTextSize(fontSize);
    }

    private void setSampleText(final int fontSize) {
        switch (fontSize) {
            case 14:
                sampleText.setMaxLines(5);
                break;
            case 16:
                sampleText.setMaxLines(5);
                break;
            case 18:
                sampleText.setMaxLines(4);
                break;
            case 20:
                sampleText.setMaxLines(4);
                break;
            case 24:
                sampleText.setMaxLines(3);
                break;
        }
        sampleText.setTextSize(fontSize);
    }

    private int getFontSize() {
        // A missing value falls back to 18, while a non-numeric string makes parseInt throw
        // NumberFormatException.
        String fontSize = Preferences.getInstance().getStringPreference(Preferences.fontsizeValue);
       if (fontSize != null) {
           return Integer.parseInt(fontSize);
       } else {
           return defaultFontSize;
       }
    }

}
