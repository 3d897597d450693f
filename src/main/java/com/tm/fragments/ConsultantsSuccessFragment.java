package com.tm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.evmevex.databinding.FragmentConsultantsLoginBinding;
import com.tm.activities.ConsultantsActivity;
import com.tm.controller.Preferences;

/**
 * The end of the advisors login: access is kept in the preferences, and the login form shows the
 * opened-section text and a button that opens the advisors section.
 */
public class ConsultantsSuccessFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Access is saved as soon as the view is created, before the user taps the button.
        Preferences.getInstance().setStringPreference("consultantsAccess", "true");
        // Reuses the login layout: the inputs and terms are hidden, and the button opens the
        // section instead.
        FragmentConsultantsLoginBinding binding = FragmentConsultantsLoginBinding.inflate(inflater, container, false);
        binding.loginInputs.setVisibility(View.GONE);
        binding.terms.setVisibility(View.GONE);
        binding.loginOpenedText.setVisibility(View.VISIBLE);
        binding.loginOpenedText.setText(R.string.consultants_login_section_opened);
        binding.loginButton.setText(R.string.consultants_login_open_button);
        // The unchecked cast means this fragment must be hosted by ConsultantsActivity.
        binding.loginButton.setOnClickListener(v -> ((ConsultantsActivity) requireActivity()).openAdvisorsSectionFragment());
        return binding.getRoot();
    }
}
