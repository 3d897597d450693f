/*
 * Intro screen shown before login, filled from a LoginIntro object that Preferences holds under
 * "loginIntro". onCreate builds the layout, sizes the image from the screen width, fills the texts
 * and wires the two buttons. It also records "loginIntroShown" so the screen counts as seen. The
 * subscribe button logs a BI action and opens LoginActivity on the PreLogin route. The skip button
 * only closes the screen. A BI impression is sent on every resume, and the back button is
 * disabled.
 */
package com.renvevik.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.obradex.R;
import com.obradex.databinding.ActivityIntroLoginBinding;
import com.renvevik.controller.Preferences;
import com.renvevik.objects.LoginIntro;
import com.renvevik.ui.login.LoginScreenNavigation;
import com.renvevik.util.Utils;

import java.lang.reflect.Type;

/**
 * Activity for the login intro screen;
 * its texts come from the stored json
 */

@Deprecated
public class IntroLoginActivity extends GlobalActivity {

    private ActivityIntroLoginBinding binding;

    /**
     * Width-to-height ratio of the image. For example, a screen 1080 px wide gives a height of
     * round(1080 / 1.53) = 706 px.
     */
    private static float ASTRO_RATIO = 1.53f;

    private LoginIntro loginIntro;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityIntroLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The top colour is set here, after super.onCreate, so it replaces the transparent bar
        // that GlobalActivity sets on resume.
        setStatusBarColor(getResources().getColor(R.color.mail_confirmation_top_bg));
        setNavigationBarColor();
        setLayoutBackground();

        //initial the astro ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.astro.getLayoutParams();
        // The image spans the full screen width, and its height follows from ASTRO_RATIO.
        params.width = Utils.getScreenWidth(this);
        params.height = Math.round((float)params.width / ASTRO_RATIO);
        binding.astro.setLayoutParams(params);

        Glide.with(this).load(R.drawable.validation_astro).into(binding.astro);

        // The TypeToken gives Gson the LoginIntro type for deserializing the stored object. The
        // result is null when nothing usable is stored, and setText, the click handlers and
        // sendBiImpression all check for that.
        Type loginIntroType = new TypeToken<LoginIntro>(){}.getType();
        loginIntro = (LoginIntro) Preferences.getInstance().getObjectPreference("loginIntro", loginIntroType);

        setText();
        setOnclickListeners();

        // The flag is set as soon as the screen is created, before the user presses either button.
        Preferences.getInstance().setBooleanPreference("loginIntroShown", true);
    }

    /**
     * Glide loads the background asynchronously; the drawable is applied only when it is ready.
     * Errors at either stage are swallowed, and the layout keeps its default background.
     */
    private void setLayoutBackground () {
        try {
            Glide.with(this).load(R.drawable.mail_confirmation_bg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        binding.introLoginLayout.setBackground(resource);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * With no stored intro, the layout's default texts remain.
     */
    private void setText () {
        if (loginIntro != null) {
            binding.title.setText(loginIntro.getTitle());
            binding.subTitle.setText(loginIntro.getText());

            binding.subscriptionButton.setText(loginIntro.getButtonText());
            binding.nonSubscriptionButton.setText(loginIntro.getSkipButtonText());
        }
    }

    private void setOnclickListeners() {
        binding.subscriptionButton.setOnClickListener(v -> {
            if (loginIntro != null) {
                try {
                    // A missing BI payload throws inside the try, so the navigation below still
                    // happens.
                    Utils.sendDynamicBiAction(loginIntro.getBiData().getBidataJson(), loginIntro.getBiData().getBidataAction1Json(), "Home", "", null, false);

                } catch (Exception e) {
                }
            }

            // LoginActivity receives the PreLogin route under "screen_name" to choose its first
            // screen.
            Intent intent = new Intent(IntroLoginActivity.this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", LoginScreenNavigation.PreLogin.getRoute());
            intent.putExtras(bundle);

            this.startActivity(intent);

            this.overridePendingTransition(R.anim.fade_in , R.anim.fade_out);
            // Finishing removes the intro from the back stack, so going back from login does not
            // return here.
            this.finish();
        });

        binding.nonSubscriptionButton.setOnClickListener(v -> {
            // The screen closes without opening anything; the fade transition is applied to the
            // close.
            this.finish();
            this.overridePendingTransition(R.anim.fade_in , R.anim.fade_out);
        });
    }

    @Override
    public void onResume(){
        // The impression is sent on every resume, including returns from other screens, not only
        // on the first showing.
        super.onResume();
        sendBiImpression();
    }

    /**
     * Back is disabled, so the screen can only be left through one of its two buttons.
     */
    @Override
    public void onBackPressed() {
        //prevent back click
    }

    private void sendBiImpression() {
        try {
            if(loginIntro != null) {
                Utils.sendDynamicBiAction(loginIntro.getBiData().getBidataJson(), null, "Home","", null, true);
            }

        } catch (Exception e) {}
    }
}
