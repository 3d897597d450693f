/*
 * Binds drawer_navigation_item_commercial_bold, a layout made of one BoldHebrewCheckTextView. As
 * with the other drawer item bindings, inflate hands the root to bind. bind checks the root for
 * null, casts it and stores it as both the root and drawerNavigationSectionName.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class DrawerNavigationItemCommercialBoldBinding implements ViewBinding {
    @NonNull
    private final BoldHebrewCheckTextView rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final BoldHebrewCheckTextView drawerNavigationSectionName;

    private DrawerNavigationItemCommercialBoldBinding(@NonNull BoldHebrewCheckTextView rootView,
            @NonNull BoldHebrewCheckTextView drawerNavigationSectionName) {
        this.rootView = rootView;
        this.drawerNavigationSectionName = drawerNavigationSectionName;
    }

    @Override
    @NonNull
    public BoldHebrewCheckTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerNavigationItemCommercialBoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerNavigationItemCommercialBoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attaching waits for the addView below.
        View root = inflater.inflate(R.layout.drawer_navigation_item_commercial_bold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerNavigationItemCommercialBoldBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a BoldHebrewCheckTextView.
        BoldHebrewCheckTextView textView = (BoldHebrewCheckTextView) rootView;

        return new DrawerNavigationItemCommercialBoldBinding(textView, textView);
    }
}
