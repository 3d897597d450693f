/*
 * Builds one SectionPageFragment per navigation item for the main pager. Each fragment's arguments
 * carry the item's URL and name, plus whether that URL equals the home page URL.
 */
package com.tm.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tm.fragments.SectionPageFragment;
import com.tm.objects.NavigationItem;
import com.tm.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentStatePagerAdapter {

	private List<NavigationItem>	navItems;
    private Context context;
	
	public MainPageAdapter(Context context, FragmentManager fm, ArrayList<NavigationItem> fs) {
		super(fm);
        this.navItems = fs;
        this.context = context;
	}
	
	
	@Override
	public Fragment getItem(int pos) {
		SectionPageFragment mFragment = new SectionPageFragment();

        Bundle args = new Bundle();
        NavigationItem navItem=  navItems.get(pos);
        // The URL and name are stored before the comparison, so a null URL, which throws in equals
        // and is caught, leaves them set but leaves "isHp" absent.
        try {
            args.putString("url", navItem.getUrl());
            args.putString("name", navItem.getName());
            args.putBoolean("isHp", navItem.getUrl().equals(Utils.getHomePageUrl(context.getResources(), true)));
        }catch (Exception ex){

        }

        mFragment.setArguments(args);

		return mFragment;
	}

	@Override
	public int getCount() {
        // A null list gives an empty pager.
        return navItems != null ? navItems.size() : 0;
	}

}
