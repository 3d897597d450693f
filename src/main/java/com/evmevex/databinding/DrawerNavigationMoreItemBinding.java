/*
 * Binds drawer_navigation_more_item, whose root is a RelativeLayout, and exposes only that root.
 * bind runs no child lookups, so it fails only on a null view or on a root that is not a
 * RelativeLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

public final class DrawerNavigationMoreItemBinding implements ViewBinding {
    /**
     * The only field; the binding has no named children, so callers reach the contents through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    private DrawerNavigationMoreItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerNavigationMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerNavigationMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params; addView attaches the view when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.drawer_navigation_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerNavigationMoreItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DrawerNavigationMoreItemBinding((RelativeLayout) rootView);
    }
}
