/*
 * Builds one WeatherPageFragment for each weather list, so page count and page order match the
 * outer list. The pager asks getCount for the total and getItem for each position, and each
 * fragment gets the shared context plus the list at that index.
 */
package com.tm.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tm.fragments.WeatherPageFragment;
import com.tm.objects.WeatherItem;

import java.util.ArrayList;
import java.util.List;

public class WeatherPageAdapter extends FragmentStatePagerAdapter {

	private List<ArrayList<WeatherItem>> weatherLists;
	private Context context;

	public WeatherPageAdapter(FragmentManager fragmentManager, Context context, ArrayList<ArrayList<WeatherItem>> weatherLists){
		super(fragmentManager);
		this.context = context;
		this.weatherLists = weatherLists;
	}

	@Override
	public Fragment getItem(int position) {
		return new WeatherPageFragment(context, weatherLists.get(position) );
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing when the pager asks for the count.
		if (weatherLists!=null) {
			return weatherLists.size();
		}  else {
			return 0;
		}
	}
}
