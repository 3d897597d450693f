package com.tm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

/**
 * The header of the settings screens: the title view (id title) that each settings fragment sets
 * its own title into.
 */
public class HeaderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view is this one text view, built in code, so the id has to be set by hand for
        // the settings fragments to find it.
        BoldHebrewCheckTextView title = new BoldHebrewCheckTextView(requireContext());
        title.setId(R.id.title);
        return title;
    }
}
