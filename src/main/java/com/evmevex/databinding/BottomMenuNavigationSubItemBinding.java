/*
 * Binds the bottom_menu_navigation_sub_item layout, a lone TextView root that serves both as
 * getRoot's result and as drawerNavigationSectionName. The field's type here is TextView, not the
 * custom class used by the navigation item binding in the same package.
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

public final class BottomMenuNavigationSubItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView drawerNavigationSectionName;

  private BottomMenuNavigationSubItemBinding(@NonNull TextView rootView,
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
  public static BottomMenuNavigationSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuNavigationSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_menu_navigation_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuNavigationSubItemBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message "rootView" before the
    // cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root come from the same cast, so any TextView subclass is accepted and
    // other view types throw ClassCastException.
    TextView drawerNavigationSectionName = (TextView) rootView;

    return new BottomMenuNavigationSubItemBinding((TextView) rootView, drawerNavigationSectionName);
  }
}
