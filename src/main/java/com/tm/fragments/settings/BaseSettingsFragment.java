/*
 * Base for the settings screens. It picks the dark or light app theme from
 * Utils.needToActivateDarkMode and finds the title TextView inside the activity's HeaderFragment.
 * On each resume it shows the subclass's headerTitle there. If the title already holds text, it
 * fades out over 300 ms, is replaced, and slides in; if the title is empty, the text is set and
 * slides in at once.
 */
package com.tm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evmevex.R;
import com.tm.fragments.HeaderFragment;
import com.tm.util.Utils;

public class BaseSettingsFragment extends Fragment {

    /**
     * Set by subclasses in their onCreateView and read in onResume.
     */
    protected String headerTitle;
    protected View convertView;
    private TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The theme is set here, before subclasses inflate their layouts, so the inflated views
        // use it.
        if (Utils.needToActivateDarkMode(getContext())) {
            getActivity().setTheme(R.style.MyAppThemeDark);
        }
        else {
            getActivity().setTheme(R.style.MyAppTheme);
        }
        FragmentManager fmHeader = getActivity().getSupportFragmentManager();
        HeaderFragment headerFragment = (HeaderFragment) fmHeader.findFragmentById(R.id.header_fragment);
        View headerView = headerFragment.getView();
        titleView = (TextView)headerView.findViewById(R.id.title);
        // Returns the Fragment default. AlertsFragment and AudioReaderFragment discard it and
        // return their own inflated view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300L);
        final Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300L);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade takes 300 ms, and the fragment may be detached by then, so the text
                // swap is skipped.
                if (getActivity() == null) {
                    return;
                }
                titleView.setText(headerTitle);
                Animation fadeInAgain = AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left);
                titleView.startAnimation(fadeInAgain);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Looks the title view up again if it was not found during onCreateView.
        if (titleView == null) {
            FragmentManager fmHeader = getActivity().getSupportFragmentManager();
            HeaderFragment headerFragment = (HeaderFragment) fmHeader.findFragmentById(R.id.header_fragment);
            View headerView = headerFragment.getView();
            titleView = (TextView)headerView.findViewById(R.id.title);
        }
        // Existing text is faded out first and swapped when the fade ends. An empty title is
        // filled and slid in directly.
        if (titleView.getText() != null && !titleView.getText().toString().equals("")) {
            titleView.startAnimation(fadeOut);
        }
        else {
            titleView.setText(headerTitle);
            Animation fadeInAgain = AnimationUtils.loadAnimation(getActivity(), R.anim.text_slide_in_left);
            titleView.startAnimation(fadeInAgain);
        }

    }

}
