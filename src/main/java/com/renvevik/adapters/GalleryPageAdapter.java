package com.renvevik.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvevik.fragments.ImageFragment;
import com.renvevik.objects.Image;

import java.util.ArrayList;

/**
 * The gallery's pages: one ImageFragment per image, in the list's order.
 */
public class GalleryPageAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Image> images;

    public GalleryPageAdapter(FragmentManager fm, ArrayList<Image> images) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new ImageFragment(images.get(position));
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }
}
