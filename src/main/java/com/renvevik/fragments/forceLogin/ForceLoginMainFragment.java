/*
 * Shows the first screen of the forced-login flow: a screen-width Lottie animation over a
 * Glide-loaded background, a title pair that stored parameters can override, a start button and a
 * login button. onCreateView binds the views, sets up the toolbar and texts, sizes the animation,
 * attaches both button handlers and sends one impression event. Each button logs an analytics
 * action and then passes the held root view to NewLoginUiUtil.animFragmentReplace with a 1000 ms
 * argument. The start button names ForceLoginRegisterFragment and the login button names
 * PreLoginFragment. Closing and resume behavior apply only when the host is a ForceLoginActivity.
 */
package com.renvevik.fragments.forceLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obradex.R;
import com.renvevik.activities.ForceLoginActivity;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.util.JSONParserUtil;
import com.renvevik.util.NewLoginUiUtil;
import com.renvevik.util.Utils;

import java.util.HashMap;

public class ForceLoginMainFragment extends Fragment {

    /**
     * Takes no arguments because the fragment reads everything it shows from preferences when its
     * view is created.
     */
    public static Fragment newInstance() {
        return new ForceLoginMainFragment();
    }

    private View convertView;
    private TextView titleView;
    private TextView titleBoldView;
    /**
     * Width-to-height ratio shared by the animation and its background: both get height =
     * round(screen width / 1.21), so a 1080 px wide screen gives round(892.56) = 893 px.
     */
    private static float ASTRO_RATIO = (float)1.21;
    private Toolbar toolbar;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept in a field because both click handlers pass this root view to animFragmentReplace
        // long after onCreateView has returned.
        convertView = inflater.inflate(R.layout.fragment_force_login_main, container, false);
        titleView = convertView.findViewById(R.id.title);
        titleBoldView = convertView.findViewById(R.id.sub_title);
        toolbar = convertView.findViewById(R.id.toolbar);
        // Both helpers read the view fields, so they must run after the findViewById calls above.
        setToolbar();
        setTextViewsValues();

        LottieAnimationView astroAnimation = convertView.findViewById(R.id.astro);
        ImageView astroBg = convertView.findViewById(R.id.astro_bg);
        // Sizing, playback and image loading are skipped together unless both views exist, since
        // the background is sized to match the animation.
        if (astroAnimation != null && astroBg != null) {
            // The casts require both views to sit directly inside a RelativeLayout, otherwise a
            // ClassCastException escapes onCreateView.
            RelativeLayout.LayoutParams astroParams = (RelativeLayout.LayoutParams) astroAnimation.getLayoutParams();
            RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) astroBg.getLayoutParams();
            int width = Utils.getScreenWidth(getActivity());
            astroParams.width = width;
            astroParams.height = Math.round(width / ASTRO_RATIO);
            bgParams.width = width;
            bgParams.height = Math.round(width / ASTRO_RATIO);
            astroAnimation.setLayoutParams(astroParams);
            astroBg.setLayoutParams(bgParams);

            // The animation is loaded by file name from the app assets and starts playing at once.
            astroAnimation.setAnimation("astroanim.json");
            astroAnimation.playAnimation();
            Glide.with(this).load(R.drawable.astro_bg).into(astroBg);
        }

        View startButton = convertView.findViewById(R.id.button);
        if (startButton != null) {
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics and navigation sit in separate try blocks so a failing analytics
                    // call cannot stop the screen change; errors in either are dropped silently.
                    try {
                        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_REGISTRATION_WALL_TYPE, null, null, null, null, null, "Yellow Next", "Registration Wall", "Mini Registration", "Marketing", null, null, null, null, null, "registration_wall", null, null, null, "Start", null, null, null, null);
                    } catch (Exception e) {
                    }
                    try {
                        NewLoginUiUtil.animFragmentReplace(getActivity(), convertView, ForceLoginRegisterFragment.class.getName(), 1000L);
                    } catch (Exception e) {
                    }
                }
            });
        }

        View loginButton = convertView.findViewById(R.id.login);
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same event fields as the start button, but with the login action type
                        // and the localized login label as the element text.
                        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_MENU_LOGIN_TYPE, null, null, null, null, null, getString(R.string.force_login_first_screen_login_default), "Registration Wall", "Mini Registration", "Marketing", null, null, null, null, null, "registration_wall", null, null, null, "Start", null, null, null, null);
                    } catch (Exception e) {
                    }
                    try {
                        NewLoginUiUtil.animFragmentReplace(getActivity(), convertView, PreLoginFragment.class.getName(), 1000L);
                    } catch (Exception e) {
                    }
                }
            });
        }

        sendBiImpression();

        return convertView;
    }

    private void setToolbar() {
        // The close icon asks the host activity to close; under any other host it does nothing.
        toolbar.setNavigationOnClickListener(view -> {
            if(getActivity() instanceof ForceLoginActivity){
                ((ForceLoginActivity)getActivity()).onClosePressed();
            }
        });
    }

    private void setTextViewsValues() {
        try {
            // Parameters are a JSON object string stored under forceLoginParams; the "{}" default
            // yields no keys, so both views keep their layout text.
            HashMap<String, String> paramsMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("forceLoginParams", "{}"));
            if (paramsMap != null) {
                String title = paramsMap.get(getString(R.string.firebase_force_login_params_start_title));
                // Blank or whitespace-only values are ignored, so a stored value can replace the
                // layout text but never clear it.
                if (title != null && !title.trim().equals("")) {
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                }

                String titleBold = paramsMap.get(getString(R.string.firebase_force_login_params_start_title_bold));
                if (titleBold != null && !titleBold.trim().equals("")) {
                    if (titleBoldView != null) {
                        titleBoldView.setText(titleBold);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void sendBiImpression() {

        try {
            // Impression for the "Start" stage, the same stage name both button actions report.
            AnalyticsHub.getInstance().impression(null, null, null, null, null, "Registration Wall", "Mini Registration", "Marketing", null, null, null, null, "registration_wall", null, "Start", null, null, null, null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: the top is unlocked again, and the toolbar is hidden when the flow
        // came from home, with INVISIBLE keeping its layout space reserved.
        if(getActivity() instanceof ForceLoginActivity){
            ForceLoginActivity frag=(ForceLoginActivity)getActivity();
            frag.unlockTop();
            toolbar.setVisibility(frag.isFromHome()?View.INVISIBLE:View.VISIBLE);
        }
    }
}
