package com.tm.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmevex.databinding.FragmentWeatherPageBinding;
import com.tm.adapters.WeatherListPagetAdapter;
import com.tm.objects.WeatherItem;

import java.util.ArrayList;

/**
 * One page of the weather screen: the list of one weather list's items.
 */
public class WeatherPageFragment extends Fragment {

    /**
     * Starts empty, so a fragment re-created through the no-argument constructor shows an empty
     * list.
     */
    private ArrayList<WeatherItem> weatherItems = new ArrayList<>();

    public WeatherPageFragment() {
    }

    /**
     * The list is kept as passed, not copied. It is not saved in instance state.
     */
    public WeatherPageFragment(Context context, ArrayList<WeatherItem> weatherItems) {
        this.weatherItems = weatherItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWeatherPageBinding binding = FragmentWeatherPageBinding.inflate(inflater, container, false);
        binding.weatherListView.setAdapter(new WeatherListPagetAdapter(requireContext(), weatherItems));
        return binding.getRoot();
    }
}
