/*
 * Backs the finance tab pager. Each page receives its IndexSection as a Serializable argument
 * under the key "indexSection".
 */
package com.tm.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tm.fragments.finance.FinanceTabFragment;
import com.tm.objects.IndexSection;

import java.util.ArrayList;
import java.util.List;

/**
 * One FinanceTabFragment page per IndexSection, in list order.
 */
public class FinancePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<IndexSection> indexesSections;
    private int mCurrentPosition = -1;
    private List<Fragment> fragments;

    public FinancePagerAdapter(FragmentManager fragmentManager, ArrayList<IndexSection> indexesList) {
	    super(fragmentManager);
        indexesSections = indexesList;
    }
	
	
    @Override
    public Fragment getItem(int pos) {
	    // Passing the section in arguments lets the framework restore it along with the fragment
	    // state.
	    Bundle args = new Bundle();
		args.putSerializable("indexSection",indexesSections.get(pos));
	    FinanceTabFragment mFragment = new FinanceTabFragment();
	    mFragment.setArguments(args);

        return mFragment;
    }



    @Override
    public int getCount() {
        // The page count is the list size, so the list must not be null.
        return indexesSections.size();
    }
}
