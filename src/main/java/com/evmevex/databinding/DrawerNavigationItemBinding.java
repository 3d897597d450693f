/*
 * Wraps drawer_navigation_item, a layout whose root is itself a TextView, so the binding needs no
 * child lookups. bind casts the root and stores it twice, as the root and as
 * drawerNavigationSectionName, so callers can set the section text through the named field.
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

public final class DrawerNavigationItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView drawerNavigationSectionName;

    private DrawerNavigationItemBinding(@NonNull TextView rootView,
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
    public static DrawerNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerNavigationItemBinding bind(@NonNull View rootView) {
        // Passing a null view gives a NullPointerException with the message "rootView" here,
        // before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // Both arguments are the same view, because there is no separate child to find.
        return new DrawerNavigationItemBinding(textView, textView);
    }
}
