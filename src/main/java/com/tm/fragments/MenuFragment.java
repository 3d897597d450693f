package com.tm.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.evmevex.databinding.FragmentNavigationBinding;
import com.tm.activities.ReadingListActivity;
import com.tm.activities.SearchActivity;
import com.tm.activities.SettingsActivity;
import com.tm.adapters.NavigationListAdapter;
import com.tm.controller.MainController;

/**
 * The menu that a BottomMenuLayoutActivity opens from its alef logo: the site's navigation list and
 * the search, reading list and settings icons.
 */
public class MenuFragment extends Fragment {

    private FragmentNavigationBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationBinding.inflate(inflater, container, false);
        // The adapter gets this fragment along with the navigation items that MainController
        // builds from the resources.
        binding.navigationItems.setAdapter(new NavigationListAdapter(this, MainController.getInstance().getNavigationItems(getResources())));
        binding.navigationSearchIcon.setOnClickListener(v -> open(SearchActivity.class));
        binding.navigationReadingListIcon.setOnClickListener(v -> open(ReadingListActivity.class));
        binding.navigationSettingsIcon.setOnClickListener(v -> open(SettingsActivity.class));
        return binding.getRoot();
    }

    /**
     * The transition override is called right after startActivity so that it applies to this
     * launch.
     */
    private void open(Class<?> activityClass) {
        startActivity(new Intent(requireContext(), activityClass));
        requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Scrolls the list back to its first item, so the menu opens at the top next time.
     */
    public void initListLocation() {
        // A call while no view exists does nothing.
        if (binding != null)
            binding.navigationItems.setSelection(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
