/*
 * Same shape as the plain drawer item binding, but for drawer_navigation_item_bold, whose root is
 * a BoldHebrewCheckTextView. bind casts the root to that type and stores the one view as both the
 * root and drawerNavigationSectionName. Because there are no child lookups, this binding has no
 * missing-ID error.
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

public final class DrawerNavigationItemBoldBinding implements ViewBinding {
    @NonNull
    private final BoldHebrewCheckTextView rootView;

    @NonNull
    public final BoldHebrewCheckTextView drawerNavigationSectionName;

    private DrawerNavigationItemBoldBinding(@NonNull BoldHebrewCheckTextView rootView,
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
    public static DrawerNavigationItemBoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerNavigationItemBoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false: the parent only supplies layout params, and addView below
        // attaches the view when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer_navigation_item_bold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerNavigationItemBoldBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class, including a plain TextView, makes this cast throw
        // ClassCastException.
        BoldHebrewCheckTextView textView = (BoldHebrewCheckTextView) rootView;

        return new DrawerNavigationItemBoldBinding(textView, textView);
    }
}
