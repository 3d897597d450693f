/*
 * Base fragment for settings pages that picks the activity theme from the dark-mode check before
 * views are created and animates the host SettingsActivity's title to each subclass's headerTitle
 * when the page resumes. Subclasses set headerTitle and convertView in their own onCreateView
 * after calling this one.
 */
package com.renvevik.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obradex.R;
import com.renvevik.activities.SettingsActivity;
import com.renvevik.util.Utils;

@Deprecated(since = "Deprecated moved to SettingsScreen.kt")
public class BaseSettingsFragment extends Fragment {

	private TextView titleView;

	protected View convertView;
	protected String headerTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The theme is set before the subclass inflates its layout, so theme attributes resolve to
		// the chosen light or dark values.
		if (Utils.needToActivateDarkMode(getActivity())) {
			getActivity().setTheme(R.style.MyAppThemeDark);
		}	else {
			getActivity().setTheme(R.style.MyAppTheme);
		}

		
		// Casts the host, so these fragments must be hosted by SettingsActivity.
		titleView = ((SettingsActivity) getActivity()).getTitleView();
		View convertView = super.onCreateView(inflater, container, savedInstanceState);

		return convertView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// When the title already shows text it fades out over 300ms and the new title slides in;
		// an empty title is replaced and slid in at once.
		if (titleView != null) {
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );
			fadeIn.setDuration(300);

			AlphaAnimation fadeOut = new AlphaAnimation( 1.0f , 0.0f );
			fadeOut.setDuration(300);

			fadeOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// The fragment may be detached by the time the fade ends, and loading the
					// slide animation needs an activity.
					if (getActivity() == null) {
						return;
					}
					titleView.setText(headerTitle);
					titleView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left));
				}

				@Override
				public void onAnimationRepeat(Animation animation) { }

				@Override
				public void onAnimationStart(Animation animation) { }
			});

			if (titleView.getText() != null && !titleView.getText().toString().equals("")) {
				titleView.startAnimation(fadeOut);
			}
			else {
				titleView.setText(headerTitle);
				titleView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left));
			}
		}
	}
}
