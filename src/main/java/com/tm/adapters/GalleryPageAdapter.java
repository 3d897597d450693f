package com.tm.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tm.fragments.ImageFragment;
import com.tm.objects.Image;

import java.util.ArrayList;

/**
 * One ImageFragment per gallery image; remembers the page shown, for sharing its bitmap.
 */
public class GalleryPageAdapter extends FragmentStatePagerAdapter {

	private final ArrayList<Image> images;
	private Fragment currentFragment;

	public GalleryPageAdapter(FragmentManager fm, Context context, ArrayList<Image> images) {
		super(fm);
		this.images = images;
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds a fresh fragment from the image at that position.
		return new ImageFragment(images.get(position));
	}

	@Override
	public int getCount() {
		// A null image list gives an empty pager instead of throwing.
		return images != null ? images.size() : 0;
	}

	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// setPrimaryItem runs whenever the shown page settles, so this tracks the visible page;
		// getCurrentFragment returns null until the first call.
		currentFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}
}
