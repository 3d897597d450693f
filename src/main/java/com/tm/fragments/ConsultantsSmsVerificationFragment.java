package com.tm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evmevex.R;
import com.evmevex.databinding.FragmentConsultantsSmsVerificationBinding;
import com.tm.activities.ConsultantsActivity;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;

import org.json.JSONObject;

/**
 * Verifies the advisor's phone: a code is sent by SMS when the page opens (and again on request),
 * and the typed code is checked. A verified phone goes on to registration when it still has to be
 * connected to a new user, and otherwise is connected to the signed-in user.
 */
public class ConsultantsSmsVerificationFragment extends Fragment {

    private FragmentConsultantsSmsVerificationBinding binding;
    private String phone;
    private boolean needToConnectSsoToPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConsultantsSmsVerificationBinding.inflate(inflater, container, false);
        // Without arguments, phone stays null and needToConnectSsoToPhone stays false. A verified
        // code then connects the phone to the signed-in user.
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            needToConnectSsoToPhone = getArguments().getBoolean("needToConnectSsoToPhone");
        }
        binding.sendAgain.setOnClickListener(v -> {
            sendCode();
            binding.sentAgainWrapper.setVisibility(View.VISIBLE);
        });
        binding.verifyButton.setOnClickListener(v -> verifyCode());
        // A code is requested each time the view is created, including when the fragment returns
        // from the back stack.
        sendCode();
        return binding.getRoot();
    }

    /**
     * Both requests identify the phone the same way; the validate request adds the code to this
     * body.
     */
    private JSONObject phoneJson() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("issueType", "MOBILE_PHONE");
        jsonObject.put("typeId", phone);
        return jsonObject;
    }

    private void sendCode() {
        try {
            MainController.getInstance().mRequestQueue.add(new JsonObjectRequest(Request.Method.POST,
                    getString(R.string.consultants_sms_generate_url), phoneJson(), response -> { }, error -> { }));
        } catch (Exception e) {
        }
    }

    private void verifyCode() {
        String code = binding.codeInput.getText().toString().trim();
        // An empty code shows the error and sends nothing. A non-empty code hides any earlier
        // error before the check.
        binding.codeError.setVisibility(code.isEmpty() ? View.VISIBLE : View.GONE);
        if (code.isEmpty())
            return;
        try {
            JSONObject jsonObject = phoneJson();
            jsonObject.put("code", code);
            MainController.getInstance().mRequestQueue.add(new JsonObjectRequest(Request.Method.POST,
                    getString(R.string.consultants_sms_validate_url), jsonObject, response -> {
                // The reply may arrive after the view is destroyed (binding is null) or outside
                // ConsultantsActivity. In either case it is ignored.
                if (binding == null || !(getActivity() instanceof ConsultantsActivity))
                    return;
                // optBoolean gives false when success is missing, so a reply without it counts as
                // a wrong code.
                if (response.optBoolean("success")) {
                    ConsultantsActivity activity = (ConsultantsActivity) getActivity();
                    if (needToConnectSsoToPhone)
                        activity.openRegisterFragment(phone, true);
                    else
                        activity.sendConnectSsoToPhone(phone, Preferences.getInstance().getUserId());
                } else {
                    binding.codeError.setVisibility(View.VISIBLE);
                }
            }, error -> {
                // Network or server errors show the same message as a wrong code.
                if (binding != null)
                    binding.codeError.setVisibility(View.VISIBLE);
            }));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
