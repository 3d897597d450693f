/*
 * Binds drawer_navigation_item_commercial, whose root is a TextView. inflate creates the view,
 * optionally adds it to the parent and passes it to bind. bind casts the view and uses that single
 * view for both getRoot and drawerNavigationSectionName.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

public final class DrawerNavigationItemCommercialBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView drawerNavigationSectionName;

    private DrawerNavigationItemCommercialBinding(@NonNull TextView rootView,
            @NonNull TextView drawerNavigationSectionName) {
        this.rootView = rootView;
        this.drawerNavigationSectionName = drawerNavigationSectionName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerNavigationItemCommercialBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the result is detached and its layout params come only
        // from the inflated XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerNavigationItemCommercialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer_navigation_item_commercial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerNavigationItemCommercialBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView" instead of failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new DrawerNavigationItemCommercialBinding(textView, textView);
    }
}
