/*
 * Consultants login form with a phone field, an optional voucher field and a terms checkbox.
 * onCreateView inflates the layout, looks up the controls, attaches listeners and then hides the
 * terms for an already logged-in user; that order matters because checkLogin and the listeners use
 * fields set by setAllControls. A login click runs validateForm and, if it passes, submitForm
 * saves any voucher and hands the phone, voucher and this fragment to ConsultantsActivity. The
 * public methods at the end open the SMS or register screen with the current phone text, or set
 * the error messages.
 */
package com.tm.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.activities.ConsultantsActivity;
import com.tm.controller.Preferences;

import java.util.regex.Pattern;

public class ConsultantsLoginFragment extends Fragment {
    /**
     * Root of the inflated layout; every control lookup goes through it, so it must be set before
     * setAllControls runs.
     */
    private ViewGroup rootView;
    Button btnLogin;
    TextView tPhone;
    EditText iPhone;
    TextView ePhone;
    TextView tVoucher;
    EditText iVoucher;
    TextView eVoucher;
    CheckBox chkTerms;
    TextView approveTerms;
    TextView eTerms;
    /**
     * Read by the text listener to get the keyboard's current subtype locale when choosing text
     * alignment.
     */
    InputMethodManager imm;

    TextView loginTextView1;
    TextView loginTextView2;

    /**
     * Set only at the end of onCreateView and used by submitForm, so it is null until the view has
     * been created.
     */
    private Activity activity;

    public static Fragment newInstance() {
        return new ConsultantsLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_consultants_login, container, false);

        loginTextView1 = rootView.findViewById(R.id.login_text_1);
        loginTextView2 = rootView.findViewById(R.id.login_text_2);

        // Needs an attached activity; the manager must exist before any text listener fires.
        imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Controls must be looked up first, because each following call dereferences those fields.
        setAllControls();
        setOnClickListeners();
        setAllOnTextChanged();
        setAllOnFocusChanged();
        checkLogin();

        activity = getActivity();

        return rootView;
    }

    /**
     * A logged-in user gets a greeting and no terms controls. The hidden checkbox is checked, so
     * validateForm does not fail on terms for such a user.
     */
    private void checkLogin(){
        if(Preferences.getInstance().isLoggedIn()) {
            View helloUserWrapper = rootView.findViewById(R.id.hello_user_wrapper);
            TextView helloUserTxt = rootView.findViewById(R.id.hello_user);
            helloUserTxt.setText(getString(R.string.consultants_login_hello) + " " + Preferences.getInstance().getFirstName());
            helloUserWrapper.setVisibility(View.VISIBLE);
            chkTerms.setChecked(true);
            chkTerms.setVisibility(View.GONE);
            approveTerms.setVisibility(View.GONE);
            eTerms.setVisibility(View.GONE);

        }
    }

    private void setAllControls() {
        btnLogin = rootView.findViewById(R.id.login_button);

        tPhone = rootView.findViewById(R.id.phone_title);
        iPhone = rootView.findViewById(R.id.phone_input);
        ePhone = rootView.findViewById(R.id.phone_error);

        tVoucher = rootView.findViewById(R.id.voucher_title);
        iVoucher = rootView.findViewById(R.id.voucher_input);
        eVoucher = rootView.findViewById(R.id.voucher_error);

        chkTerms = rootView.findViewById(R.id.chkTerms);
        approveTerms = rootView.findViewById(R.id.approveTerms);
        eTerms = rootView.findViewById(R.id.terms_error);
        approveTerms.setText(getString(R.string.approve_terms1));
    }

    private void setOnClickListeners() {
        approveTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the terms text toggles the checkbox, giving the label the same effect as
                // tapping the box.
                chkTerms.toggle();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from validating or submitting is caught and ignored here, so the
                // click produces no crash.
                try {

                    if (validateForm()) {
                        submitForm();
                    }
                }
                catch (Exception e){}
            }
        });
    }

    private void setAllOnTextChanged() {
        setOnTextChanged(iPhone, tPhone, ePhone);
        setOnTextChanged(iVoucher, tVoucher, eVoucher);
    }

    /**
     * validateField has no case for the voucher id, so when the voucher loses focus nothing is
     * validated; only its error is hidden when it gains focus.
     */
    private void setAllOnFocusChanged() {
        setOnFocusChanged(iPhone, ePhone);
        setOnFocusChanged(iVoucher, eVoucher);
    }

    private void setOnTextChanged(final EditText et, final TextView tv, final TextView err) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Any edit clears the field's error state first; the error comes back only on
                    // the next blur or login click.
                    clearError(et, err);

                    if (et.getText().length() > 0) {
                        InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
                        // "iw" is the legacy Java language code for Hebrew, so non-empty text is
                        // right-aligned for a Hebrew keyboard and left-aligned otherwise.
                        if (ims != null && ims.getLocale()!=null && ims.getLocale().equals("iw"))
                            et.setGravity(Gravity.RIGHT);
                        else
                            et.setGravity(Gravity.LEFT);

                        tv.setVisibility(View.VISIBLE);
                    } else {
                        // An empty field is right-aligned and its title hidden; the title
                        // reappears with the first character.
                        et.setGravity(Gravity.RIGHT);
                        tv.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setOnFocusChanged(final EditText et, final TextView tv) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the focused underline and hides the error, while losing
                // focus runs that field's validation.
                if (hasFocus) {
                    et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field_focus));
                    tv.setVisibility(View.INVISIBLE);
                } else {
                    validateField(et, tv);
                }
            }
        });
    }

    private void validateField(EditText et, TextView tv) {

        switch (et.getId()) {
            case R.id.email_input:
                validateEmail(et, tv);
                break;

            case R.id.phone_input:
                validatePhone(et, tv);
                break;
        }
    }

    private boolean validateEmail(EditText et, TextView tv) {
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(et.getText()).matches();

        if (!isValid)
            setError(et, tv);
        else
            clearError(et, tv);

        return isValid;
    }

    private boolean validatePhone(EditText et, TextView tv) {
        boolean isValid = false;
        // Accepts optional leading spaces, a prefix of 0 plus one or two digits, an optional
        // hyphen, then seven digits whose first is 1-9. "052-1234567" and "03-1234567" match,
        // "0521234567" also matches, but "052-0123456" fails on the leading 0 of the seven digits.
        Pattern pattern = Pattern.compile("^(\\s*(0\\d|0\\d{2})-?[1-9]\\d{6})$");

        isValid = pattern.matcher(et.getText()).matches() && et.getText().length() > 0 ;

        if (!isValid)
            setError(et, tv);
        else
            clearError(et, tv);

        return isValid;
    }

    /**
     * Only toggles the error label, since a checkbox has no underline background to change.
     */
    private boolean validateApproveTerms(CheckBox cb, TextView tv) {
        boolean isValid = cb.isChecked();

        if (!isValid)
            setError(tv);
        else
            clearError(tv);

        return isValid;
    }

    protected boolean validateForm() {
        // Both checks are run into separate variables before combining, so one click shows the
        // phone error and the terms error together instead of stopping at the first.
        boolean isValidPhone = validatePhone(iPhone, ePhone);
        boolean isValidTermsApproved = validateApproveTerms(chkTerms, eTerms);


        if (isValidPhone && isValidTermsApproved) {
            return true;
        } else {
            return false;
        }
    }

    private void submitForm() {
        // Hides the soft keyboard from whichever view has focus before the request is sent.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Stays null unless the user is logged in, in which case the stored email goes with the
        // request.
        String fixedEmail = null;
        if (Preferences.getInstance().isLoggedIn())
            fixedEmail = Preferences.getInstance().getEmail();

        //Save voucher code to preferences
        try {
            // The voucher is stored under "Voucher" only when it is not blank after trimming, and
            // it is stored untrimmed.
            if (iVoucher.getText() != null && iVoucher.getText().toString() != null  && !iVoucher.getText().toString().trim().equals(""))
                Preferences.getInstance().setStringPreference("Voucher", iVoucher.getText().toString());
        }catch (Exception e){}

        ((ConsultantsActivity) activity).sendConsultantsLoginRequest(fixedEmail, iPhone.getText().toString(), iVoucher.getText().toString(), true, this);
    }

    private void setError(TextView tv) {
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

    private void onError() {
    }

    /**
     * Passes the phone text as it is in the field now, so it must still hold the number that was
     * submitted.
     */
    public void gotToSmsFragment(boolean connectSso){
        try {
            ((ConsultantsActivity) getActivity()).openSmsVerificationFragment(iPhone.getText().toString(), connectSso);
        }
        catch (Exception e) {      }
    }

    public void gotoRegister(boolean connectSso){
        try {
            ((ConsultantsActivity) getActivity()).openRegisterFragment(iPhone.getText().toString(), connectSso);
        }
        catch (Exception e) { }
    }

    /**
     * A non-blank voucher selects the voucher error message, otherwise the phone error is shown;
     * the second line is the same in both cases.
     */
    public void showError() {
        if (iVoucher != null && iVoucher.getText()!=null && iVoucher.getText().toString()!=null && !iVoucher.getText().toString().trim().equals(""))
            loginTextView1.setText(R.string.consultants_login_error_voucher);
        else
            loginTextView1.setText(R.string.consultants_login_error_phone);

        loginTextView2.setText(R.string.consultants_login_error_line2);
    }
}
