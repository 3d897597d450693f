/*
 * Runs a registration form for consultants: first name, last name, email, password, repeated
 * password and a terms checkbox. Each field is checked when it loses focus, and the whole form is
 * checked when Register is tapped; only a fully valid form is sent, as a JSON object, through
 * NewSsoUtil with this fragment as the network listener. On success, control passes to
 * ConsultantsActivity, which either links the account to the phone or logs in, depending on
 * arguments read in onCreateView. Errors, network problems and server failures appear in
 * AlertDialogs whose retry button resends the same form.
 */
package com.tm.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.activities.ConsultantsActivity;
import com.tm.controller.Preferences;
import com.renvevik.interfaces.INetworkListener;
import com.tm.util.NewSsoUtil;
import com.tm.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements INetworkListener because it passes itself to NewSsoUtil, so the registration result
 * comes back through onSuccess or onFail.
 */
public class ConsultantsRegisterFragment extends Fragment implements INetworkListener {

    /**
     * Set at the end of onCreateView and used by the network callbacks, dialogs and success
     * handlers instead of getActivity(); it stays null until onCreateView has run.
     */
    private Activity activity;
    InputMethodManager imm;
    private ViewGroup rootView;

    Button btnRegister;

    TextView linkToLogin;
    /**
     * Each field has three views: a t* title shown only while the input is non-empty, the i*
     * input, and an e* error label that is hidden unless validation fails.
     */
    TextView tFirstName, tLastName, tEmail, tPassword, tRepeatPassword;
    EditText iFirstName, iLastName, iEmail, iPassword, iRepeatPassword;
    TextView eFirstName, eLastName, eEmail, ePassword, eRepeatPassword;

    CheckBox chkTerms;
    TextView approveTerms, eTerms;

    /**
     * Comes from the fragment arguments and is only passed on to the login, connect and login-link
     * calls; it stays null when no arguments were given.
     */
    String phone;
    boolean needToConnectSsoToPhone = false;

    public static Fragment newInstance() {
        return new ConsultantsRegisterFragment();
    }

    /**
     * getArguments() is null when the fragment was built without a Bundle, and the resulting
     * exception is swallowed, so phone stays null and the flag stays false.
     */
    private void initFragmentFromBundle() {
        try {
            phone = getArguments().getString("phone");
            needToConnectSsoToPhone = getArguments().getBoolean("needToConnectSsoToPhone");
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initFragmentFromBundle();

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_consultants_register, container, false);

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must run before the three listener setups below, which dereference the view fields it
        // assigns.
        setAllControls();

        setOnClickListeners();

        setAllOnTextChanged();

        setAllOnFocusChanged();

        this.activity = getActivity();

        return rootView;
    }

    private void setAllControls() {
        linkToLogin = rootView.findViewById(R.id.link_to_login);

        btnRegister = rootView.findViewById(R.id.register_button);

        tFirstName = rootView.findViewById(R.id.first_name_title);
        iFirstName = rootView.findViewById(R.id.first_name_input);
        eFirstName = rootView.findViewById(R.id.first_name_error);
        tLastName = rootView.findViewById(R.id.last_name_title);
        iLastName = rootView.findViewById(R.id.last_name_input);
        eLastName = rootView.findViewById(R.id.last_name_error);
        tEmail = rootView.findViewById(R.id.email_title);
        iEmail = rootView.findViewById(R.id.email_input);
        eEmail = rootView.findViewById(R.id.email_error);
        tPassword = rootView.findViewById(R.id.password_title);
        iPassword = rootView.findViewById(R.id.password_input);
        ePassword = rootView.findViewById(R.id.password_error);
        tRepeatPassword = rootView.findViewById(R.id.repeatPassword_title);
        iRepeatPassword = rootView.findViewById(R.id.repeatPassword_input);
        eRepeatPassword = rootView.findViewById(R.id.repeatPassword_error);

        chkTerms = rootView.findViewById(R.id.chkTerms);
        approveTerms = rootView.findViewById(R.id.approveTerms);
        eTerms = rootView.findViewById(R.id.terms_error);

        approveTerms.setText(getString(R.string.approve_terms));
    }

    private void setOnClickListeners() {
        // Passes phone and the connect flag on, so the login screen continues the same
        // phone-linking flow.
        linkToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ConsultantsActivity) getActivity()).openSsoLoginFragment(phone, needToConnectSsoToPhone);
            }
        });

        // Tapping the terms text toggles the checkbox, so the label acts as part of the checkbox.
        approveTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkTerms.toggle();
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Submits only when every validator passes; any exception during validation or
                    // submission is swallowed and the tap does nothing.
                    if (validateForm()) {
                        submitFormNew();
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    private void setAllOnTextChanged() {
        // The boolean sets text alignment: true, used only for the two name fields, aligns right,
        // and false aligns left.
        setOnTextChanged(iFirstName, tFirstName, eFirstName, true);
        setOnTextChanged(iLastName, tLastName, eLastName, true);
        setOnTextChanged(iEmail, tEmail, eEmail, false);
        setOnTextChanged(iPassword, tPassword, ePassword, false);
        setOnTextChanged(iRepeatPassword, tRepeatPassword, eRepeatPassword, false);
    }

    /**
     * Email gets no focus listener, so its error is shown only when the Register button runs
     * validateForm.
     */
    private void setAllOnFocusChanged() {
        setOnFocusChanged(iFirstName, eFirstName);
        setOnFocusChanged(iLastName, eLastName);
        setOnFocusChanged(iPassword, ePassword);
        setOnFocusChanged(iRepeatPassword, eRepeatPassword);
    }

    private void setOnTextChanged(final EditText et, final TextView tv, final TextView err, final boolean right) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Any edit clears the field's error label and restores the normal border, so a
                    // stale error disappears as soon as the user types.
                    clearError(et, err);
                    if (right)
                        et.setGravity(Gravity.RIGHT);
                    else
                        et.setGravity(Gravity.LEFT);


                    if (et.getText().length() > 0) {
                        tv.setVisibility(View.VISIBLE);
                    } else
                        tv.setVisibility(View.INVISIBLE);
                } catch (Exception ignore) {
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    //region FocusChanged
    private void setOnFocusChanged(final EditText et, final TextView tv) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus shows the focus border and hides the error; losing focus
                // re-validates the field, which sets the error or normal border.
                if (b) {
                    et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field_focus));
                    tv.setVisibility(View.INVISIBLE);
                } else {
                    validateField(et, tv);
                }
            }
        });
    }
    //endregion

    //region ValidateFields
    private void validateField(final EditText et, final TextView tv) {
        // Dispatches on the view id; an id not listed here falls through the switch and nothing is
        // validated.
        final int viewId = (et).getId();

        switch (viewId) {
            case R.id.email_input:
                validateEmail(et, tv);
                break;
            case R.id.first_name_input:
            case R.id.last_name_input:
                validateName(et, tv);
                break;
            case R.id.password_input:
                validatePassword(et, tv);
                break;
            case R.id.repeatPassword_input:
                validateRepeatPassword(et, iPassword, tv);
                break;
        }
    }

    private boolean validateName(final EditText et, final TextView tv) {
        boolean bFlag;

        // Allows 2 to 40 characters drawn from Latin letters, the Hebrew letter range, spaces,
        // hyphens and apostrophes; for example "Ann" and "O'Neil" match, "A" fails on length and
        // "Ann1" fails on the digit.
        String pattern = "^[-' A-Za-zא-ת- ]{2,40}$";
        Pattern p = Pattern.compile(pattern);

        Matcher m = p.matcher(et.getText());
        bFlag = m.matches();

        if (!bFlag)
            setError(et, tv);
        else
            clearError(et, tv);

        return bFlag;
    }//validateName

    private boolean validateEmail(final EditText et, final TextView tv) {
        boolean bFlag;

        // Uses Android's built-in email pattern; an empty field fails because the pattern needs at
        // least one character on each side of "@".
        bFlag = Patterns.EMAIL_ADDRESS.matcher(et.getText()).matches();

        if (!bFlag)
            setError(et, tv);
        else
            clearError(et, tv);

        return bFlag;
    }//validateEmail

    private boolean validatePassword(final EditText et, final TextView tv) {
        boolean bFlag;

        // Length is the only rule: "12345" fails and "123456" passes, with no check on character
        // classes.
        bFlag = et.getText().length() >= 6;

        if (!bFlag) {
            setError(et, tv);
        } else
            clearError(et, tv);

        return bFlag;
    }//validatePassword

    private boolean validateRepeatPassword(final EditText et1, final EditText et2, final TextView tv) {
        boolean bFlag;

        // Exact, case-sensitive comparison of the repeat field against the password; the error is
        // shown on the repeat field, not on the password.
        bFlag = et1.getText().toString().equals(et2.getText().toString());

        if (!bFlag)
            setError(et1, tv);
        else
            clearError(et1, tv);

        return bFlag;
    }//validateRepeatPassword

    /**
     * The checkbox has no border to restyle, so it uses the one-argument error helpers that only
     * toggle the label.
     */
    private boolean validateApproveTerms(CheckBox cb, TextView tv) {
        boolean bFlag;

        bFlag = cb.isChecked();

        if (!bFlag)
            setError(tv);
        else
            clearError(tv);

        return bFlag;
    }

    protected boolean validateForm() {
        boolean bFlag = true;

        // Each validator is called before the && so every field runs and shows its own error even
        // after an earlier failure; writing bFlag && validate(...) would short-circuit and leave
        // later errors hidden.
        bFlag = validateName(iFirstName, eFirstName) && bFlag;
        bFlag = validateName(iLastName, eLastName) && bFlag;
        bFlag = validateEmail(iEmail, eEmail) && bFlag;
        bFlag = validatePassword(iPassword, ePassword) && bFlag;
        bFlag = validateRepeatPassword(iRepeatPassword, iPassword, eRepeatPassword) && bFlag;
        bFlag = validateApproveTerms(chkTerms, eTerms) && bFlag;

        return bFlag;
    }//validateForm
    //endregion

    //region SubmitForm
    private void submitFormNew() {
        // Builds the request from the current field contents plus fixed values; the password is
        // sent exactly as typed, and a JSON exception stops filling but the object is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("site", "10");
            params.put("userName", iEmail.getText().toString());
            params.put("password", iPassword.getText().toString());
            params.put("firstName", iFirstName.getText().toString());
            params.put("lastName", iLastName.getText().toString());
            params.put("anonymousId", Utils.getAndroidId(getActivity()));
            params.put("termsChk", "on");
            params.put("restEntryType", "TM_FINANCE");
            params.put("responseType", "APP");
        } catch (Exception ignore) {
        }

        // Passes this fragment as the listener, so the reply is expected in onSuccess or onFail.
        NewSsoUtil.newSsoConsultantRegister(this, params);
    }//submitFormNew

    /**
     * A res of 0 means success; any other value shows error_msg in a dialog with a single Close
     * button.
     */
    public void handleNewRegisterResponse(int res, String error_msg) {
        if (res == 0) {
            onSuccessRegister();
        } else {
            displayMessage(getString(R.string.error), error_msg, 3);
        }
    }//handleNewRegisterResponse

    private void onSuccessRegister() {
        // Uses values stored in Preferences: the user id when linking the phone, otherwise the
        // stored email with the "Voucher" preference, or an empty string when that preference is
        // absent.
        if (needToConnectSsoToPhone) {
            ((ConsultantsActivity) activity).sendConnectSsoToPhone(phone, Preferences.getInstance().getUserId());
        } else {
            ((ConsultantsActivity) activity).sendConsultantsLoginRequest(Preferences.getInstance().getEmail(), phone, Preferences.getInstance().getStringPreference("Voucher") != null ? Preferences.getInstance().getStringPreference("Voucher") : "", false, null);
        }
    }//onSuccessRegister
    //endregion

    //region OnError
    private void setError(TextView tv) {
        // The one-argument overloads only toggle the label; the two-argument ones also swap the
        // input's bottom-border drawable between normal and error.
        tv.setVisibility(View.VISIBLE);
    }

    private void clearError(TextView tv) {
        tv.setVisibility(View.INVISIBLE);
    }

    private void setError(EditText et, TextView tv) {
        tv.setVisibility(View.VISIBLE);
        et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field_error));
    }

    private void clearError(EditText et, TextView tv) {
        tv.setVisibility(View.INVISIBLE);
        et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field));
    }
    //endregion

    //region Network
    @Override
    public void onSuccess(Object result) {
        try {
            // A null result is treated as a general error and nothing else is read.
            if (result == null) {
                displayMessage(getString(R.string.error), getResources().getString(R.string.general_error), 3);
                return;
            }
            // A result that is not a JSONObject, or a missing "status", "userId", "email" or
            // "message" key, throws and ends in onFail with the general error.
            JSONObject _result = (JSONObject) result;
            String status = _result.getString("status");

            // Unlike onSuccessRegister, this path takes userId and email from the response rather
            // than from Preferences; a status other than the three checked here shows nothing.
            if (status.equals("success")) {
                if (needToConnectSsoToPhone) {
                    ((ConsultantsActivity) activity).sendConnectSsoToPhone(phone, _result.getString("userId"));
                } else {
                    ((ConsultantsActivity) activity).sendConsultantsLoginRequest(_result.getString("email"), phone, Preferences.getInstance().getStringPreference("Voucher") != null ? Preferences.getInstance().getStringPreference("Voucher") : "", false, null);
                }
            } else if (status.equals("failure") || status.equals("error")) {
                displayMessage(getString(R.string.error), _result.getString("message"), 3);
            }
        } catch (Exception ex) {
            onFail(ex);
        }
    }

    @Override
    public void onFail(final Exception ex) {
        // Every failure gets the same general-error dialog; the exception itself is not inspected.
        displayMessage(getString(R.string.error), getResources().getString(R.string.general_error), 3);
    }

    private void displayMessage(String title, String message, int buttons) {
        // Connectivity is checked first: when offline, the given message is replaced by the
        // network-error dialog, which offers retry and exit.
        if (!Utils.isOnline(activity.getBaseContext())) {
            onNetworkError();
        } else {
            setAlertDialog(title, message, buttons);
        }
    }

    private void onNetworkError() {
        // Showing a dialog on a destroyed or finishing activity would fail, so the message is
        // dropped in those states.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        try {
            setAlertDialog(getString(R.string.error), getString(R.string.network_error), 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * One listener serves every dialog: positive, which exists only in the retry dialog, resends
     * the already built form without re-validating; negative finishes the activity with a slide
     * animation; neutral leaves only the default dismissal.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    submitFormNew();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    if (activity != null) {
                        activity.finish();
                        activity.overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
                    }
                    break;

                case DialogInterface.BUTTON_NEUTRAL:
                    break;
            }
        }
    };

    // buttons: 1 = retry/exit, 2 = confirm, 3 and others = close
    private void setAlertDialog(String title, String message, int buttons) {
        // The buttons value selects the layout, for example 1 gives Try again plus Exit, while 2
        // gives a single confirm button wired as negative, so it also finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);

        AlertDialog dialog;

        switch (buttons) {
            case 1:
                dialog = builder.setPositiveButton(getString(R.string.try_again), dialogClickListener)
                        .setNegativeButton(getString(R.string.exit), dialogClickListener)
                        .show();
                break;
            case 2:
                dialog = builder.setNegativeButton(getString(R.string.confirm_button), dialogClickListener)
                        .show();
                break;
            case 3:
                dialog = builder.setNeutralButton(getString(R.string.close_button), dialogClickListener).show();
                break;
            default:
                dialog = builder.setNeutralButton(getString(R.string.close_button), dialogClickListener).show();
                break;
        }

        // The color scheme is chosen by comparing the title text with the error string, so only
        // dialogs titled exactly that way are tinted red.
        final boolean isError = title.equals(getString(R.string.error));

        try {
            if (isError) {
                int dividerColor = getResources().getColor(R.color.red_exclusive);

                // The framework title and divider views are found by name through getIdentifier;
                // if either is missing, the exception is swallowed and whatever was already
                // recolored stays.
                int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView dialogTitle = dialog.getWindow().getDecorView().findViewById(titleId);
                dialogTitle.setTextColor(dividerColor);

                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = dialog.getWindow().getDecorView().findViewById(dividerId);
                divider.setBackgroundColor(dividerColor);
            } else {
                // Non-error dialogs use the same lookup but tint the title and divider with the
                // input-focus color.
                int dividerColor = getResources().getColor(R.color.input_title_focus);

                int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView dialogTitle = dialog.getWindow().getDecorView().findViewById(titleId);
                dialogTitle.setTextColor(dividerColor);

                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = dialog.getWindow().getDecorView().findViewById(dividerId);
                divider.setBackgroundColor(dividerColor);
            }
        } catch (Exception ignore) {
        }
    }
    //endregion
}//ConsultantsRegisterFragment
