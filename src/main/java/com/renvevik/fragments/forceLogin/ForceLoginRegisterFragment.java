/*
 * Runs an email-and-terms registration screen and submits a mini-registration request once both
 * inputs are valid. The submit button's view tag holds the form state: arrow_white_blue means not
 * ready, and arrow_blue_yellow means ready. The text watcher and checkbox listener change that tag
 * and play the forward or backward Lottie animation only when the state changes. A click in the
 * ready state starts a looping loader and sends a JSON body through NewSsoUtil.
 * handleNewRegisterResponse then moves on to ForceLoginRegisterEndFragment or shows the returned
 * error message.
 */
package com.renvevik.fragments.forceLogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.obradex.R;
import com.renvevik.activities.ForceLoginActivity;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.util.FirebaseDatabaseUtil;
import com.renvevik.util.NewLoginUiUtil;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.Utils;

import java.util.Date;

import org.json.JSONObject;

public class ForceLoginRegisterFragment extends Fragment {

    /**
     * Root of the inflated layout, kept because setToolbar and both animFragmentReplace calls look
     * up or animate it after onCreateView returns.
     */
    private View convertView;

    private EditText emailInput;
    private TextView errorTv;
    private TextView tErrorTv;
    private TextView emailTitle;
    private View errorLayout;
    private View termsErrorLayout;
    /**
     * Besides playing animations, this view's tag is the only record of whether the form counts as
     * ready, so every enable, disable and click decision compares against it.
     */
    private LottieAnimationView buttonView;
    private CheckBox termsCbView;


    public static Fragment newInstance() {
        return new ForceLoginRegisterFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        convertView = inflater.inflate(R.layout.fragment_force_login_register, container, false);


        emailInput = convertView.findViewById(R.id.email_input);
        emailTitle = convertView.findViewById(R.id.email_title);
        termsCbView = convertView.findViewById(R.id.chkTerms);
        buttonView = convertView.findViewById(R.id.button);
        errorLayout = convertView.findViewById(R.id.error_layout);
        errorTv = convertView.findViewById(R.id.error_view);
        termsErrorLayout = convertView.findViewById(R.id.terms_error_layout);
        tErrorTv = convertView.findViewById(R.id.terms_error_view);

        // Seeds the not-ready state so the first valid input can switch the tag to
        // arrow_blue_yellow and play the forward animation.
        if(buttonView != null)
            buttonView.setTag(R.drawable.arrow_white_blue);

        // Must run after inflation because setToolbar reads the toolbar from convertView.
        setToolbar();

        emailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The floating title is shown only while there is text; INVISIBLE keeps its
                    // space so the field does not shift.
                    if (emailInput != null && emailInput.getText().length() > 0) {
                        emailTitle.setVisibility(View.VISIBLE);
                    } else if (emailInput != null && emailInput.getText().length() == 0) {
                        emailTitle.setVisibility(View.INVISIBLE);
                    }

                    // Readiness needs both a matching address and a checked box. Typing a valid
                    // address while the box is unchecked leaves the tag alone, and checking the
                    // box later enables the button through the checkbox listener.
                    if (!TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        if (termsCbView != null && termsCbView.isChecked() && buttonView != null) {
                            // Once the tag is arrow_blue_yellow, further keystrokes that keep the
                            // address valid do not replay the forward animation.
                            if(buttonView.getTag() != null && buttonView.getTag().equals(R.drawable.arrow_white_blue)){
                                buttonView.setTag(R.drawable.arrow_blue_yellow);
                                animButton(true);
                            }
                        }
                    } else {
                        // Any empty or non-matching text disables the button whatever the checkbox
                        // says, but the back animation plays only if it was enabled.
                        if (buttonView.getTag() != null && buttonView.getTag().equals(R.drawable.arrow_blue_yellow)) {
                            buttonView.setTag(R.drawable.arrow_white_blue);
                            animButton(false);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        termsCbView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                try {
                    if (isChecked) {
                        // Mirrors the watcher's check so that the last of the two inputs to become
                        // valid is the one that enables the button.
                        if (TextUtils.isEmpty(emailInput.getText().toString()) == false &&
                                Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {

                            if(buttonView.getTag().equals(R.drawable.arrow_white_blue)) {
                                buttonView.setTag(R.drawable.arrow_blue_yellow);
                                animButton(true);
                            }
                        }
                    } else {
                        // Unchecking always disables an enabled button, even with a valid address.
                        if(buttonView.getTag() != null && buttonView.getTag().equals(R.drawable.arrow_blue_yellow)) {
                            buttonView.setTag(R.drawable.arrow_white_blue);
                            animButton(false);
                        }
                    }
                } catch (Exception e) {}
            }
        });

        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the ready state submits. The loader starts before the request so the button
                // shows progress until handleNewRegisterResponse replaces it.
                if(buttonView.getTag() != null && buttonView.getTag().equals(R.drawable.arrow_blue_yellow)) {
                    animButtonLoader();
                    submitMiniRegisterForm();
                    try {
                        AnalyticsHub.getInstance().action(
                                null, null, Utils.BI_ACTION_REGISTRATION_WALL_REGISTER_TYPE, null, null,
                                null, null, null, "Yellow Next", "Registration Wall",
                                "Mini Registration", "Marketing", null, null,
                                null, null, null, "registration_wall", null,
                                null, null, "Mini Registration", null, null,
                                emailInput.getText().toString(), null);
                    } catch (Exception ignored) {
                    }
                }else {
                    // In the not-ready state, the click explains which condition failed. A valid
                    // address means the box must be unchecked, so the terms error is shown and the
                    // email error cleared. Otherwise the email error is shown and the terms error
                    // hidden, even if the box is also unchecked.
                    if (!TextUtils.isEmpty(emailInput.getText()) &&
                            Patterns.EMAIL_ADDRESS.matcher(emailInput.getText()).matches()) {


                        NewLoginUiUtil.hideFieldError(getActivity(), emailInput, emailTitle, errorLayout, R.color.white, R.color.force_login_field_title);
                        NewLoginUiUtil.showTermsError(getActivity(), termsCbView, termsErrorLayout, tErrorTv, getString(R.string.terms_error_message));
                    } else {
                        NewLoginUiUtil.hideTermsError(getActivity(), termsCbView, termsErrorLayout);
                        NewLoginUiUtil.showFieldError(getActivity(), emailInput, emailTitle, errorLayout, errorTv, getString(R.string.force_login_email_error));

                    }
                }
            }
        });

        // The login link is looked up without assuming it exists, so a layout without it still
        // works.
        View loginView = convertView.findViewById(R.id.login);

        if (loginView != null)
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsHub.getInstance().action(
                                null, null, Utils.BI_ACTION_MENU_LOGIN_TYPE, null, null,
                                null, null, null, getString(R.string.force_login_first_screen_login_default),
                                "Registration Wall",
                                "Mini Registration", "Marketing", null, null,
                                null, null, null, "registration_wall", null,
                                null, null, "Mini Registration", null, null,
                                null, null);
                    } catch (Exception ignored) { }

                    try {
                        // Leaves this screen for PreLoginFragment, with the analytics call above
                        // made first.
                        NewLoginUiUtil.animFragmentReplace(getActivity(), convertView, PreLoginFragment.class.getName(), 700L);
                    } catch (Exception ignored) { }
                }
            });

        sendBiImpression();

        return convertView;
    }

    private void setToolbar() {
        Toolbar toolbar = convertView.findViewById(R.id.toolbar);
        // Closing is delegated to the host only when it is a ForceLoginActivity; any other host
        // makes the navigation icon do nothing.
        toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() instanceof ForceLoginActivity) {
                ((ForceLoginActivity) getActivity()).onClosePressed();
            }
        });
    }

    private void animButton(boolean forward) {
        if (forward) {
            buttonView.setAnimation("btn_anim.json");
        } else {
            buttonView.setAnimation("btn_back_anim.json");
        }
        // Repeat count is set to 0 on every call because animButtonLoader leaves the same view
        // looping with INFINITE.
        buttonView.setRepeatCount(0);
        buttonView.playAnimation();
    }

    private void animButtonLoader() {
        buttonView.setAnimation("btn_loader_anim.json");
        // Loops until something replaces the view's content: the error path loads a static image
        // into it, and the success path replaces the fragment.
        buttonView.setRepeatCount(LottieDrawable.INFINITE);
        buttonView.playAnimation();
    }

    private void submitMiniRegisterForm() {
        // The keyboard is hidden before the request so the loader and any error message are
        // visible.
        Utils.hideKeyboard(getActivity());

        JSONObject onboardingRegJsonBody = new JSONObject();

        try {
            onboardingRegJsonBody.put("site", "10");
            // userName is the typed address. termsChk is sent as "on" without reading the checkbox
            // because this method is only reached when the ready tag is set, which requires it to
            // be checked.
            onboardingRegJsonBody.put("userName", emailInput.getText().toString());
            // anonymousId reuses the same device id that setRegWallTrialDb later builds its
            // sign-in address from.
            onboardingRegJsonBody.put("anonymousId", Preferences.getInstance().getDeviceAndroidId());
            onboardingRegJsonBody.put("termsChk", "on");
            onboardingRegJsonBody.put("restEntryType", "APP_MINI_REG");
            onboardingRegJsonBody.put("responseType", "APP_MINI_REG");

        } catch (Exception ignored) { }

        NewSsoUtil.ssoMiniRegister(this, getString(R.string.mini_register_url_new_service), onboardingRegJsonBody,
        "Mini Registration", "Marketing", "Registration Wall");

    }

    /**
     * statusCode 0 is treated as success. Any other value keeps the user here and shows errorMsg
     * under the email field.
     */
    public void handleNewRegisterResponse(int statusCode, String errorMsg) {
        if (statusCode == 0) {
            if (errorLayout != null)
                errorLayout.setVisibility(View.INVISIBLE);
            onSuccessRegister();
        } else {
            // The loader is replaced by a static btn_go image, but the tag stays
            // arrow_blue_yellow, so another click submits again without re-entering input.
            Glide.with(this).load(R.drawable.btn_go).into(buttonView);

            NewLoginUiUtil.hideTermsError(getActivity(), termsCbView, termsErrorLayout);
            NewLoginUiUtil.showFieldError(getActivity(), emailInput, emailTitle, errorLayout, errorTv, errorMsg);
        }
    }

    private void onSuccessRegister() {
        try {
            // -1 is the default returned when no registration time has been stored, so the
            // reg-wall setup runs only on the first successful registration on this device.
            if(Preferences.getInstance().getLongPreference(
                    "minRegistrationDateMs", -1) == -1){
                setRegWallTrialDb();
            }
           NewLoginUiUtil.animFragmentReplace(getActivity(), convertView, ForceLoginRegisterEndFragment.class.getName(), 700L);
        } catch (Exception e) {}
    }

    // Stores the first registration time and creates the reg-wall record for the device's Firebase user.
    private void setRegWallTrialDb(){
        try {
            // The timestamp is saved before the sign-in attempt, so later registrations skip
            // setRegWallTrialDb even if this sign-in fails.
            Preferences.getInstance().setLongPreference(
                    "minRegistrationDateMs", new Date().getTime());

            String userAnonId = Preferences.getInstance().getDeviceAndroidId();
            // A null or blank device id skips the Firebase step entirely, while the stored
            // timestamp still stands.
            if (userAnonId != null && !userAnonId.trim().equals("")) {

                String email = userAnonId + "@news.example";
                String password = "FIREBASE_USER_PASSWORD";

                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                mAuth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                // The record is created only after a successful sign-in and is
                                // tied to whichever user FirebaseAuth reports as current at that
                                // moment.
                                if (task.isSuccessful()) {
                                    FirebaseDatabaseUtil.createUserOnboardingRegWallRecord(mAuth.getCurrentUser());
                                }
                            }
                        });
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // unlockTop is called on every resume, including returns from other screens, but only when
        // the host is a ForceLoginActivity.
        if(getActivity() instanceof ForceLoginActivity){
            ((ForceLoginActivity) getActivity()).unlockTop();
        }
    }

    /**
     * Called from onCreateView, so an impression is sent each time the view is created, not once
     * per fragment instance.
     */
    private void sendBiImpression(){
        try {
            AnalyticsHub.getInstance().impression(null, null, null,
                    null, null,
                    "Registration Wall", "Mini Registration",
                    "Marketing",
                    null, null, null, null, "registration_wall",
                    null, "Mini Registration", null, null, null, null);
        } catch (Exception ignored) { }
    }
}
