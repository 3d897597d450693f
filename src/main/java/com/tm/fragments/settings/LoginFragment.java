package com.tm.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.tm.activities.SectionActivity;
import com.tm.activities.SettingsActivity;
import com.tm.controller.Preferences;
import com.tm.interfaces.LoginResponse;
import com.tm.util.NewSsoUtil;
import com.tm.util.PurchaseUtil;
import com.tm.util.StringUtil;
import com.tm.util.Utils;

import org.json.JSONObject;

public class LoginFragment extends BaseSettingsFragment implements LoginResponse {

    TextView linkToRegister;
    TextView linkToPassword;
    Button btnLogin;
    EditText iEmail;
    TextView tEmail;
    TextView eEmail;
    EditText iPassword;
    TextView tPassword;
    TextView ePassword;
    CheckBox chkTerms;
    TextView approveTerms;
    TextView eTerms;
    TextView entitlementView;
    InputMethodManager imm;
    private Activity activity;

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        headerTitle = getResources().getString(R.string.login_header);
        convertView = inflater.inflate(R.layout.fragment_login, container, false);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        setAllControls();
        setOnClickListeners();
        setAllOnTextChanged();
        setAllOnFocusChanged();
        activity = getActivity();
        return convertView;
    }

    private void setAllControls() {
        linkToRegister = convertView.findViewById(R.id.link_to_register);
        linkToPassword = convertView.findViewById(R.id.link_to_password);
        btnLogin = convertView.findViewById(R.id.login_button);
        tEmail = convertView.findViewById(R.id.email_title);
        iEmail = convertView.findViewById(R.id.email_input);
        eEmail = convertView.findViewById(R.id.email_error);
        tPassword = convertView.findViewById(R.id.password_title);
        iPassword = convertView.findViewById(R.id.password_input);
        ePassword = convertView.findViewById(R.id.password_error);
        chkTerms = convertView.findViewById(R.id.chkTerms);
        approveTerms = convertView.findViewById(R.id.approveTerms);
        eTerms = convertView.findViewById(R.id.terms_error);
        approveTerms.setText(getString(R.string.approve_terms1));
        entitlementView = convertView.findViewById(R.id.entitlement_link);
    }

    private void setOnClickListeners() {
        linkToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = RegisterFragment.Companion.newInstance();
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .replace(android.R.id.content, frag).addToBackStack("settings").commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        });

        linkToPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment frag = ResetPasswordFragment.newInstance();
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .replace(R.id.fragment_layout, frag).addToBackStack("settings").commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        });

        approveTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View cb) {
                chkTerms.toggle();
            }
        });


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (StringUtil.urlEncode(iEmail.getText().toString()).equalsIgnoreCase(getString(R.string.custom_proj_backdoor_username))) {
                        String URL = StringUtil.urlEncode(iPassword.getText().toString()).equalsIgnoreCase(getString(R.string.custom_proj_backdoor_password)) ? getString(R.string.section_pre_url) + "elijahu" : getString(R.string.section_pre_url) + StringUtil.urlEncode(iPassword.getText().toString());
                        Intent intent = new Intent(getActivity(), SectionActivity.class);
                        intent.putExtra("URL", URL);
                        intent.putExtra("NAME", "אליהו");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                    } else if (validateForm())
                        submitFormNew();
                } catch (Exception ignored) {
                }
            }
        });
        entitlementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(activity.getString(R.string.login_page_entitlement_link)));
                    intent.setPackage("com.android.chrome");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                } catch (Exception e) {
                    Utils.openInnerBrowser(getActivity(), activity.getString(R.string.login_page_entitlement_link));
                }
            }
        });
    }

    private void setAllOnTextChanged() {
        setOnTextChanged(iEmail, tEmail, eEmail);
        setOnTextChanged(iPassword, tPassword, ePassword);
    }

    private void setAllOnFocusChanged() {
        setOnFocusChanged(iEmail, eEmail);
        setOnFocusChanged(iPassword, ePassword);
    }

    private void setOnTextChanged(final EditText et, final TextView tv, final TextView err) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    clearError(et, err);

                    if (et.getText().length() > 0) {
                        InputMethodSubtype subType = imm.getCurrentInputMethodSubtype();
                        if (subType != null && subType.getLocale() != null && subType.getLocale().equals("iw"))
                            et.setGravity(Gravity.RIGHT);
                        else
                            et.setGravity(Gravity.LEFT);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        et.setGravity(Gravity.RIGHT);
                        tv.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setOnFocusChanged(final EditText et, final TextView tv) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et.setBackground(getResources().getDrawable(R.drawable.border_bottom_input_field_focus));
                    tv.setVisibility(View.INVISIBLE);
                } else
                    validateField(et, tv);
            }
        });
    }

    private void validateField(EditText et, TextView tv) {
        int id = et.getId();
        switch (id) {
            case R.id.email_input:
                validateEmail(et, tv);
                break;
            case R.id.password_input:
                validatePassword(et, tv);
                break;
            default:
                break;
        }
    }

    private boolean validateEmail(EditText et, TextView tv) {
        boolean emailIsLegal = Patterns.EMAIL_ADDRESS.matcher(et.getText()).matches();

        if (!emailIsLegal) {
            setError(et, tv);
        } else
            clearError(et, tv);

        return emailIsLegal;
    }

    private boolean validatePassword(EditText et, TextView tv) {
        boolean passIsLegal = (et.getText().length() < 6) ? false : true;

        if (!passIsLegal) {
            setError(et, tv);
        } else
            clearError(et, tv);

        return passIsLegal;
    }

    private boolean validateApproveTerms(CheckBox chk, TextView tv) {
        boolean sameTerm = chk.isChecked();
        if (!sameTerm) {
            setError(tv);
        } else
            clearError(tv);
        return sameTerm;
    }


    protected boolean validateForm() {
        boolean f = true;
        // non-short-circuit so every field shows its own error state
        if (!validateEmail(iEmail, eEmail) | !validatePassword(iPassword, ePassword))
            f = false;
        if (!validateApproveTerms(chkTerms, eTerms))
            f = false;
        return f;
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

    private void submitFormNew() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("site", "10");
            jsonObject.put("userName", iEmail.getText().toString());
            jsonObject.put("password", iPassword.getText().toString());
            try {
                jsonObject.put("anonymousId", Utils.getAndroidId(getActivity()));
            } catch (Exception e) {
                jsonObject.put("anonymousId", "");
            }
            jsonObject.put("termsChk", "on");
            jsonObject.put("additionalInfo", "true");
            jsonObject.put("responseType", "1");
        } catch (Exception e) {
        }

        NewSsoUtil.newSsoLogin(this, getString(R.string.login_url_new_service), jsonObject);
    }

    /**
     * an Alert-Dialog, if requested.
     *
     * @param title   The title to display within the Alert-Dialog.
     * @param msg     The message to display within the Alert-Dialog.
     * @param choices An Integer to choose between 3 options
     *                {1} - try again / exit.
     *                {2} - confirm.
     *                {3} - close.
     */
    private void displayMessage(String title, String msg, int choices) {
        if (!Utils.isOnline(activity.getBaseContext()))
            onNetworkError();
        else
            setAlertDialog(title, msg, choices);
    }

    private void setAlertDialog(String title, String msg, int choices) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        if (title != null)
            dialog.setTitle(title);

        if (msg != null)
            dialog.setMessage(msg);

        AlertDialog alertDialog = null;
        switch (choices) {
            case 1: //try again / exit.
                alertDialog = dialog.setPositiveButton(getString(R.string.try_again), dialogClickListener)
                        .setNegativeButton(getString(R.string.exit), dialogClickListener).show();
                break;

            case 2: //confirm
                alertDialog = dialog.setNegativeButton(getString(R.string.confirm_button), dialogClickListener)
                        .show();
                break;

            case 3: //close
            default:
                alertDialog = dialog.setNeutralButton(getString(R.string.close_button), dialogClickListener)
                        .show();
                break;
        }

        if (title.equals(getString(R.string.error))) {
            try {
                int textColor = getResources().getColor(R.color.red_exclusive);
                int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView alertTitle = (TextView) alertDialog.getWindow().getDecorView().findViewById(alertTitleId);
                alertTitle.setTextColor(textColor);
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = alertDialog.getWindow().getDecorView().findViewById(dividerId);
                divider.setBackgroundColor(textColor);
            } catch (Exception ignored) {
            }
        } else {
            try {
                int textColor = getResources().getColor(R.color.input_title_focus);
                int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView alertTitle = (TextView) alertDialog.getWindow().getDecorView().findViewById(alertTitleId);
                alertTitle.setTextColor(textColor);
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = alertDialog.getWindow().getDecorView().findViewById(dividerId);
                divider.setBackgroundColor(textColor);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * an Alert-Dialog with informational message AND
     * refreshing functionality for network error.
     */
    private void onNetworkError() {
        if (activity != null) {
            if (activity.isDestroyed())
                return;
            if (activity.isFinishing())
                return;

            try {
                setAlertDialog(getString(R.string.error), getString(R.string.network_error), 1);
            } catch (Exception ignored) {
            }
        }
    }

    private void onSuccessLogin() {
        Utils.setReadingListIds(requireContext());
        String title = Preferences.getInstance().getFirstName() + " " + Preferences.getInstance().getLastName();
        String str = (!Preferences.getInstance().hasProduct() && !Preferences.getInstance().getBooleanPreference("buyBeforeLoginLock", false))
                ? getString(R.string.successful_login_message_no_product)
                : getString(R.string.successful_login_message);
        if (((SettingsActivity) activity).connectProduct) {
            Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", false);
            Preferences.getInstance().setBooleanPreference("productConnected", true);
            ((SettingsActivity) activity).connectProduct = false;
        }
        PurchaseUtil.connectTokenToSso(activity);

        displayMessage(title, str, 2);
    }

    @Override
    public void handleNewLoginResponse(int responseCode, String responseMessage) {
        if (responseCode == 0) {
            onSuccessLogin();
        } else if (responseCode == 1) {
            onSuccessLogin();
        } else if (responseCode == 2) {
            NewSsoUtil.sendKibanaLogRequest(activity, "ERROR", "Login Failed: " + responseMessage);
            displayMessage(getString(R.string.error), responseMessage, 3);
        } else if (responseCode == 3) {
            onSuccessLogin();
        } else if (responseCode == -1) {
            NewSsoUtil.sendKibanaLogRequest(activity, "ERROR", "Login Failed: " + responseMessage);
            displayMessage(getString(R.string.error), getResources().getString(R.string.general_error), 3);
        }
    }

}
