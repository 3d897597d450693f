package com.tm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.evmevex.databinding.FragmentConsultantsSsoLoginBinding;
import com.tm.activities.ConsultantsActivity;
import com.tm.controller.Preferences;
import com.tm.interfaces.LoginResponse;
import com.tm.util.NewSsoUtil;
import com.tm.util.Utils;

import org.json.JSONObject;

/**
 * Advisors login of a phone that already has a site user: the user signs in with email and
 * password, then the phone is connected to the user (when asked) and the advisors login is sent
 * again.
 */
public class ConsultantsSsoLoginFragment extends Fragment implements LoginResponse {

    private FragmentConsultantsSsoLoginBinding binding;
    private String phone;
    private boolean needToConnectSsoToPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConsultantsSsoLoginBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            needToConnectSsoToPhone = getArguments().getBoolean("needToConnectSsoToPhone");
        }
        binding.loginButton.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    private void submit() {
        String email = binding.emailInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        binding.emailError.setVisibility(email.isEmpty() ? View.VISIBLE : View.GONE);
        binding.passwordError.setVisibility(password.isEmpty() ? View.VISIBLE : View.GONE);
        // All three errors are set before returning, so every problem shows at once.
        binding.termsError.setVisibility(binding.chkTerms.isChecked() ? View.GONE : View.VISIBLE);
        if (email.isEmpty() || password.isEmpty() || !binding.chkTerms.isChecked())
            return;
        JSONObject jsonObject = new JSONObject();
        // The catch only satisfies the checked JSONException. With literal keys and string values
        // it is not reached.
        try {
            jsonObject.put("site", "10");
            jsonObject.put("userName", email);
            jsonObject.put("password", password);
            jsonObject.put("anonymousId", Utils.getAndroidId(getActivity()));
            jsonObject.put("termsChk", "on");
            jsonObject.put("additionalInfo", "true");
            jsonObject.put("responseType", "1");
        } catch (Exception e) {
        }
        // The result comes back to this fragment through handleNewLoginResponse.
        NewSsoUtil.newSsoLogin(this, getString(R.string.login_url_new_service), jsonObject);
    }

    /**
     * Codes 0, 1 and 3 are a login, as in the settings login; any other code shows the error.
     */
    @Override
    public void handleNewLoginResponse(int responseCode, String responseMessage) {
        // The response is ignored when the fragment is no longer in a ConsultantsActivity.
        if (!(getActivity() instanceof ConsultantsActivity))
            return;
        ConsultantsActivity activity = (ConsultantsActivity) getActivity();
        if (responseCode == 0 || responseCode == 1 || responseCode == 3) {
            // A missing voucher is sent as an empty string.
            String voucher = Preferences.getInstance().getStringPreference("Voucher");
            // A phone that still has to be connected is connected here, instead of the login being
            // sent again.
            if (needToConnectSsoToPhone)
                activity.sendConnectSsoToPhone(phone, Preferences.getInstance().getUserId());
            else
                activity.sendConsultantsLoginRequest(Preferences.getInstance().getEmail(), phone, voucher != null ? voucher : "", false, null);
        } else {
            binding.passwordError.setVisibility(View.VISIBLE);
            // Only code 2 shows the server's message. Other failure codes show the general error.
            binding.passwordError.setText(responseCode == 2 ? responseMessage : getString(R.string.general_error));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
