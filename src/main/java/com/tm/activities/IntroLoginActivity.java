/*
 * Shows a login intro screen whose texts and analytics data come from a LoginIntro object stored
 * in Preferences under "loginIntro". onCreate sizes the banner image, fills in the texts, wires
 * the two buttons and sets "loginIntroShown". The subscribe button sends a click analytics action
 * and opens LoginActivity; the other button just closes the screen. Back is blocked, so one of the
 * two buttons must be pressed.
 */
package com.tm.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.evmevex.R;
import com.evmevex.databinding.ActivityIntroLoginBinding;
import com.tm.controller.Preferences;
import com.tm.data.remote.dto.LoginIntro;
import com.tm.util.Utils;

import java.lang.reflect.Type;

public class IntroLoginActivity extends GlobalActivity {

    /**
     * Width-to-height ratio for the banner image; a 1080 px wide screen gives a height of
     * round(1080/1.53) = 706.
     */
    private static float ASTRO_RATIO = 1.53f;
    private ActivityIntroLoginBinding binding;
    private LoginIntro loginIntro;
    private String email;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIntroLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBarColor(getResources().getColor(R.color.white));

        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) binding.astro.getLayoutParams();
        imageLayoutParams.width = Utils.getScreenWidth(this);
        imageLayoutParams.height = Math.round(imageLayoutParams.width / ASTRO_RATIO);
        binding.astro.setLayoutParams(imageLayoutParams);
        Glide.with(this)
                .load(R.drawable.intro_astro)
                .into(binding.astro);

        // The anonymous TypeToken subclass keeps the LoginIntro type so the stored object can be
        // deserialized.
        Type type = new TypeToken<LoginIntro>() {
        }.getType();
        loginIntro = (LoginIntro) Preferences.getInstance().getObjectPreference("loginIntro", type);

        setText();

        setOnclickListeners();

        // The flag is set as soon as the screen is created, before any button is pressed.
        Preferences.getInstance().setBooleanPreference("loginIntroShown", true);
    }

    private void setText() {
        // With no stored LoginIntro, the layout keeps its default texts.
        if (loginIntro != null) {
            binding.title.setText(loginIntro.getTitle());
            binding.subTitle.setText(loginIntro.getText());
            binding.subscriptionButton.setText(loginIntro.getButtonText());
            binding.nonSubscriptionButton.setText(loginIntro.getSkipButtonText());
        }
    }

    private void setOnclickListeners() {
        binding.subscriptionButton.setOnClickListener(view -> {
            if (loginIntro != null) {
                try {
                    // Analytics errors are swallowed so they never block the move to
                    // LoginActivity.
                    Utils.sendDynamicBiAction(loginIntro.getBiData().getBidataJson(),
                            loginIntro.getBiData().getBidataAction1Json(), "Home", "",
                            null, false);
                } catch (Exception ignored) {

                }
            }
            startActivity(new Intent(IntroLoginActivity.this, LoginActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        });

        binding.nonSubscriptionButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
    }

    @Override
    public void onBackPressed() {
        // block back button
    }

    @Override
    public void onResume() {
        super.onResume();
        // An impression is sent on every resume; its final flag is true, while the button click
        // sends false.
        sendBiImpression();
    }

    private void sendBiImpression() {
        try {
            if (loginIntro != null) {
                Utils.sendDynamicBiAction(loginIntro.getBiData().getBidataJson(), null, "Home",
                        "", null, true);
            }
        } catch (Exception ignored) {

        }

    }
}
