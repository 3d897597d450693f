/*
 * Lets the user pick a text size from five slider stops, shown on a sample text, or lock it to the
 * default with a switch. Slider progress 0, 25, 50, 75 and 100 maps to sizes 14, 16, 18, 20 and
 * 24, and each progress change stores the size as a string preference through setFontSize. With
 * the switch on, disable() resets to size 18 at progress 50 and greys out the slider. With it off,
 * enable() restores the stored size and slider position. The switch state is also kept as a
 * boolean preference.
 */
package com.renvevik.fragments.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.obradex.R;
import com.renvevik.controller.Preferences;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class FontSizeFragment extends BaseSettingsFragment {
	Switch fontsizeSwitch;
	SeekBar seekbar;
	TextView sampleText,seekbarText;
	/**
	 * Size 18 and progress 50 are the same stop, so these two defaults must change together.
	 */
	int defaultFontSize=18,defaultProgress=50;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		headerTitle = getResources().getString(R.string.fontsize_header);
		convertView = inflater.inflate(R.layout.fragment_fontsize, container, false);
		
		seekbar = (SeekBar)convertView.findViewById(R.id.seekBar);
		fontsizeSwitch = (Switch)convertView.findViewById(R.id.fontsize_switch);
		sampleText = (TextView)convertView.findViewById(R.id.sample_text);
		seekbarText = (TextView)convertView.findViewById(R.id.seekbar_text);
		
		// This sets only the initial thumb; setSwitchValue below replaces it through enable or
		// disable.
		if(fontsizeSwitch.isChecked())
			seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_off_small));
		else
			seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_on_small));
		
		// Runs before the listeners are attached, so moving the slider here stores nothing,
		// although disable() still stores size 18 directly.
		setSwitchValue();
		setSwitchListener();
		setSliderListener();
		return convertView;
	}
	
	private void setSliderListener() {
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// On release the thumb snaps to the nearest stop, and the midpoints round up: a
				// release at 40 becomes 50, and one at 87 becomes 100. The setProgress call
				// triggers onProgressChanged, which stores the matching size.
				if(seekBar.getProgress() < 12){
					seekBar.setProgress(0);
				}
				else if(seekBar.getProgress() < 37){
					seekBar.setProgress(25);
				}
				else if(seekBar.getProgress() < 62){
					seekBar.setProgress(50);
				}
				else if(seekBar.getProgress() < 87){
					seekBar.setProgress(75);
				}
				else{
					seekBar.setProgress(100);
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Uses the same bounds as the snapping in onStopTrackingTouch, so the preview and
				// the stored size already match the stop the thumb will snap to; dragging to 40
				// shows size 18 at once.
				if(seekBar.getProgress()  <  12){
					setFontSize(14);
				}
				else if(seekBar.getProgress()  <  37){
					setFontSize(16);
				}
				else if(seekBar.getProgress()  <  62){
					setFontSize(18);
				}
				else if(seekBar.getProgress()  <  87){
					setFontSize(20);
				}
				else{
					setFontSize(24);
				}
				
			}
		});
	}

	private void setSwitchValue(){
		// Defaults to off, which leaves the slider usable.
		boolean isChecked = Preferences.getInstance().getBooleanPreference(Preferences.fontsizeSwitch, false);
		
		fontsizeSwitch.setChecked(isChecked);
		if(isChecked){
			disable();
		}
		else{
			enable();
		}
	}
	
	private void setSwitchListener() {
		fontsizeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					Preferences.getInstance().setBooleanPreference(Preferences.fontsizeSwitch, true);
					disable();
				}
				else{
					Preferences.getInstance().setBooleanPreference(Preferences.fontsizeSwitch, false);
					enable();
				}
					
			}
		});
	}
	
	private void enable(){
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = getActivity().getTheme();
		// Resolves the theme attribute to a color resource id, so the text color follows the
		// current theme.
		theme.resolveAttribute(R.attr.settingsTextColor, typedValue, true);
		@ColorRes int color = typedValue.resourceId;
		
		seekbar.setEnabled(true);
		seekbarText.setText(getString(R.string.seekbar_text_enabled));
		seekbarText.setTextColor(getResources().getColor(color));
		seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_on_small));
		// If the slider listener is attached and the position changes, this move fires
		// onProgressChanged, which stores the same size again.
		setSampleTextAndSeekbarPosition(getFontSize());
		sampleText.setTextColor(getResources().getColor(color));
	}
	private void disable(){	
		setFontSize(defaultFontSize);
		// When disable() is called from the switch listener, the slider listener already exists,
		// so this move may fire it and store 18 once more.
		seekbar.setProgress(defaultProgress);
		seekbar.setEnabled(false);
		seekbar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_off_small));
		seekbarText.setText(getString(R.string.seekbar_text_disabled));
		seekbarText.setTextColor(getResources().getColor(R.color.disabled_gray));
		sampleText.setTextColor(getResources().getColor(R.color.disabled_gray));	
	}
	
	private void setFontSize(int size){
		Preferences.getInstance().setStringPreference(Preferences.fontsizeValue, String.valueOf(size));
		setSampleText(size);
	}
	
	/**
	 * Larger sizes get fewer sample lines: 14 and 16 allow 5, 18 and 20 allow 4, and 24 allows 3.
	 * A size outside these five leaves the slider and line limit as they were but still sets the
	 * text size.
	 */
	private void setSampleTextAndSeekbarPosition(int size){
		switch (size) {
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
		default:
			break;
		}
		sampleText.setTextSize(size);
	}
	
	/**
	 * Uses the same line limits as setSampleTextAndSeekbarPosition but leaves the slider alone,
	 * since it runs from the slider's own progress callback.
	 */
	private void setSampleText(int size){
		switch (size) {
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
		default:
			break;
		}
		sampleText.setTextSize(size);
	}
	private int getFontSize(){
		// A value that was never stored gives the default of 18; a stored value that is not an
		// integer makes parseInt throw NumberFormatException.
		String pref = Preferences.getInstance().getStringPreference(Preferences.fontsizeValue);
		if(pref != null)
			return Integer.parseInt(pref);
		else
			return defaultFontSize;
	}
}
