/*
 * Screen shown while the stored email address is still unconfirmed. On each resume it shows the
 * email, builds the "resend" link, sends an impression and asks the SSO service about the account
 * through ssoPreLoginNew. handlePreLoginResponse stores the mailConfirmed flag and closes the
 * screen once the address is confirmed. The resend link and the dialog's "try again" button post a
 * confirmation-email request, and handleSsoResponse reports the result in a dialog. The
 * re-register link opens ForceLoginActivity without closing this screen, so returning here checks
 * confirmation again.
 */
package com.renvevik.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obradex.R;
import com.obradex.databinding.ActivityMailConfirmationBinding;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.controller.Preferences;
import com.renvevik.custom.CustomTypefaceSpan;
import com.renvevik.interfaces.PreLoginListener;
import com.renvevik.interfaces.SsoRequestListener;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.Utils;

import org.json.JSONObject;

/**
 * Appears in case the user did not confirm the mail after subscription
 */

public class MailConfirmationActivity extends GlobalActivity implements PreLoginListener, SsoRequestListener {

    private ActivityMailConfirmationBinding binding;

    /**
     * Width-to-height ratio of the image; for example, a width of 720 px gives round(720 / 1.53) =
     * 471 px.
     */
    private static float ASTRO_RATIO = 1.53f;

    /**
     * Refreshed from Preferences on each resume. The resend requests read this field at the moment
     * they run.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMailConfirmationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setStatusBarColor(getResources().getColor(R.color.mail_confirmation_top_bg));
        setNavigationBarColor();
        setLayoutBackground();

        //initial the astro ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.astro.getLayoutParams();
        // The image fills the screen width, and its height is the width divided by ASTRO_RATIO.
        params.width = Utils.getScreenWidth(this);
        params.height = Math.round((float)params.width / ASTRO_RATIO);
        binding.astro.setLayoutParams(params);

        Glide.with(this).load(R.drawable.validation_astro).into(binding.astro);

        // The re-register link is built once here. The resend link is rebuilt in each onResume.
        setReregisterLink();
    }

    @Override
    public void onBackPressed() {
        //prevent back click
    }

    /**
     * Shared by every button of the dialogs from setAlertDialog. Only the positive "try again"
     * button does anything: it re-sends the confirmation email to the current address. The
     * negative and neutral buttons only dismiss the dialog.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    //request the service
                    NewSsoUtil.sendSsoPostRequest(MailConfirmationActivity.this, getString(R.string.send_confirmation_email_url_new_service), Utils.getEmailConfirmationJson(MailConfirmationActivity.this.email), "Mini Registration", "Marketing", "Registration Wall");

                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    /**
     * Turns one substring of the resend text into a clickable, bold, underlined white link. The
     * link text must occur inside the full text; otherwise indexOf returns -1 and setSpan rejects
     * the negative start.
     */
    private void setResendLink() {
        String fullString = getString(R.string.mail_confirmation_third_text);
        String sendLinkText = getString(R.string.mail_confirmation_third_link_text);
        int sendLinkPos = fullString.indexOf(sendLinkText);
        // Despite its name, this holds the span's end offset, start plus length. For example, a
        // link of 10 characters found at index 15 spans 15 to 25.
        int sendLinkLength = sendLinkText.length() + sendLinkPos;

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSansHebrew-Bold.ttf");
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("" , typeface);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
        spannableStringBuilder.setSpan(new UnderlineSpan(), sendLinkPos, sendLinkLength, 0);
        spannableStringBuilder.setSpan(customTypefaceSpan, sendLinkPos, sendLinkLength, 0);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), sendLinkPos, sendLinkLength, 0);
        // Tapping the link logs the resend action and then posts the confirmation-email request;
        // the result arrives in handleSsoResponse.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                //analytics log
                try {
                    AnalyticsHub.getInstance()
                            .action(null, null,
                                    Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_RESEND_TYPE,
                                    null, null, null,
                                    null, null, sendLinkText, "Registration Wall", "Mini Registration", "Marketing",
                                    null, null, null, null, null,
                                    "registration_wall", null, null, null, "Mail Validation",
                                    null, null, null, null);
                } catch (Exception e) {
                }

                //request the service
                NewSsoUtil.sendSsoPostRequest(MailConfirmationActivity.this, getString(R.string.send_confirmation_email_url_new_service), Utils.getEmailConfirmationJson(MailConfirmationActivity.this.email), "Mini Registration", "Marketing", "Registration Wall");
            }
        }, sendLinkPos, sendLinkLength, 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), sendLinkPos, sendLinkLength, 0);


        binding.thirdText.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.thirdText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the re-register link in the same way as setResendLink, with the same rule that the
     * link text must occur in the full text.
     */
    private void setReregisterLink() {

        String fullString = getString(R.string.mail_confirmation_fourth_text);
        String registerLinkText = getString(R.string.mail_confirmation_fourth_link_text);
        int registerLinkLinkPos = fullString.indexOf(registerLinkText);
        int registerLinkLinkLength = registerLinkText.length() + registerLinkLinkPos;

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSansHebrew-Bold.ttf");
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("" , typeface);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
        spannableStringBuilder.setSpan(new UnderlineSpan(), registerLinkLinkPos, registerLinkLinkLength, 0);
        spannableStringBuilder.setSpan(customTypefaceSpan, registerLinkLinkPos, registerLinkLinkLength, 0);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), registerLinkLinkPos, registerLinkLinkLength, 0);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                //analytics log
                try {
                    AnalyticsHub.getInstance()
                            .action(null, null,
                                    Utils.BI_ACTION_REGISTRATION_WALL_TYPE,
                                    null, null, null,
                                    null, null, registerLinkText, "Registration Wall", "Mini Registration", "Marketing",
                                    null, null, null, null, null,
                                    "registration_wall", null, null, null, "Mail Validation",
                                    null, null, null, null);
                } catch (Exception e) {
                }

                //open the login activity
                Intent intent = new Intent(MailConfirmationActivity.this, ForceLoginActivity.class);
                // This activity is not finished, so it stays underneath, and its onResume
                // re-checks confirmation when the user comes back.
                MailConfirmationActivity.this.startActivity(intent);
                MailConfirmationActivity.this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

            }
        }, registerLinkLinkPos, registerLinkLinkLength, 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), registerLinkLinkPos, registerLinkLinkLength, 0);


        binding.fourthText.setText(spannableStringBuilder);
        binding.fourthText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLayoutBackground () {
        try {
            Glide.with(this).load(R.drawable.mail_confirmation_bg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        binding.mailConfirmationLayout.setBackground(resource);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only result code 0 is acted on; for any other code nothing is stored and the screen stays.
     * The remaining parameters are not used here.
     */
    @Override
    public void handlePreLoginResponse(int resultCode, String message, boolean terms, boolean connectedPhone, boolean mailConfirmed, boolean isMiniReg, String phoneNumber) {
        if (resultCode == 0) {
            Preferences.getInstance().setBooleanPreference("mailConfirmed", mailConfirmed);

            // A confirmed address closes the screen. An unconfirmed one keeps it open until a
            // later resume checks again.
            if (mailConfirmed) {
                this.finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        }
    }

    /**
     * When offline, the requested message is replaced by the network-error dialog, whose "try
     * again" button re-sends the email.
     */
    private void displayMessage(String title, String msg, int messageType) {
        if (!Utils.isOnline(getBaseContext())) {
            onNetworkError();
        } else {
            setAlertDialog(title, msg, messageType);
        }
    }

    /**
     * messageType 1 shows "try again" and "close"; 2 shows a single negative confirm button; any
     * other value shows a neutral confirm. Every caller in this class passes a title, and the
     * equals check below needs it to be non-null.
     */
    private void setAlertDialog(String title, String msg, int messageType) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        if (title != null)
            builder1.setCustomTitle(Utils.getAlertDialogCustomTitleView(this, title));
        if (msg != null)
            builder1.setMessage(msg);
        AlertDialog alert11;
        switch (messageType) {
            // on error, the user can try again
            case 1:
                alert11 = builder1.setPositiveButton(getString(R.string.try_again), dialogClickListener)
                        .setNegativeButton(getString(R.string.close_button), dialogClickListener).show();
                break;
            //case the user just will be notified
            case 2:
                alert11 = builder1.setNegativeButton(getString(R.string.confirm_button), dialogClickListener).show();
                break;
            default:
                alert11 = builder1.setNeutralButton(getString(R.string.confirm_button), dialogClickListener).show();
                break;
        }
        // Looks up the platform's own dialog title and divider by id, to colour them red for error
        // dialogs. If a view is missing, the resulting exception is swallowed and the default
        // colours remain.
        int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
        TextView alertTitle = alert11.getWindow().getDecorView().findViewById(alertTitleId);
        if (title.equals(getString(R.string.error))) {
            try {
                int alertTitleColor = getResources().getColor(R.color.red_exclusive);
                alertTitle.setTextColor(alertTitleColor);
                int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View titleDivider = alert11.getWindow().getDecorView().findViewById(titleDividerId);
                titleDivider.setBackgroundColor(alertTitleColor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A dialog cannot be shown for an activity that is finishing or destroyed, so the method
     * returns early in those states.
     */
    private void onNetworkError(){
        if(isDestroyed()) return;
        if(isFinishing()) return;

        try {
            setAlertDialog(getString(R.string.error), getString(R.string.network_error),1);
        } catch (Exception e) {}
    }

    @Override
    public void onResume(){
        super.onResume();
        // The email is re-read on each resume, so the shown address and later resend requests use
        // the latest stored value.
        email = Preferences.getInstance().getEmail();
        binding.firstTextMail.setText(email);
        setResendLink();

        sendBiImpression();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("site", "10");
            jsonObject.put("email", email);
        } catch (Exception e) {
        }
        // This activity is passed in as the PreLoginListener, and its handlePreLoginResponse
        // decides whether the screen closes.
        NewSsoUtil.ssoPreLoginNew(this, email, null, null, null);
    }

    /**
     * rc 0 shows the success notice (type 2, one button). Any other code shows the error dialog
     * (type 1), whose "try again" button re-sends the email.
     */
    @Override
    public void handleSsoResponse(int rc, String message) {
        if (rc == 0) {
            String successMessage = getString(R.string.mail_confirmation_resend_message_text);
            displayMessage(getString(R.string.mail_confirmation_resend_message_title), successMessage,2);
            return;
        } else {
            String errorMessage = getString(R.string.general_error);
            displayMessage(getString(R.string.error), errorMessage,1);
        }
    }

    /**
     * Sent on every resume. A failure is swallowed and does not affect the screen.
     */
    private void sendBiImpression(){
        try {
            AnalyticsHub.getInstance().impression(null, null, null, null, null, "Registration Wall",
                    "Mini Registration", "Marketing", null, null, null,
                    null, "registration_wall", null, "Mail Validation",
                    null, null, null, null);
        } catch (Exception e) {}
    }
}
