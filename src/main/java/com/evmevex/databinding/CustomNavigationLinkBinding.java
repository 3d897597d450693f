/*
 * Binds the custom_navigation_link layout, whose LinearLayout root is exposed as footerLayout and
 * holds one looked-up child. inflate builds the tree and passes it to bind, which finds the child,
 * casts the root and builds the binding. A missing child ends in NullPointerException naming its
 * id, and a root of another type ends in ClassCastException.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class CustomNavigationLinkBinding implements ViewBinding {
  /**
   * Same object as footerLayout. Kept so getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView drawerNavigationCustomSectionName;

  /**
   * Not found by id: bind assigns the cast root to this field.
   */
  @NonNull
  public final LinearLayout footerLayout;

  private CustomNavigationLinkBinding(@NonNull LinearLayout rootView,
      @NonNull BoldHebrewCheckTextView drawerNavigationCustomSectionName,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.drawerNavigationCustomSectionName = drawerNavigationCustomSectionName;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavigationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNavigationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.custom_navigation_link, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNavigationLinkBinding bind(@NonNull View rootView) {
    int id;
    // If the single lookup fails, control breaks to the error code with id still set to the
    // section-name id.
    missingId: {
      id = R.id.drawer_navigation_custom_section_name;
      BoldHebrewCheckTextView drawerNavigationCustomSectionName = ViewBindings.findChildViewById(rootView, id);
      if (drawerNavigationCustomSectionName == null) {
        break missingId;
      }

      // Cast happens only after the child lookup, so a missing child is reported before a wrong
      // root type.
      LinearLayout footerLayout = (LinearLayout) rootView;

      return new CustomNavigationLinkBinding((LinearLayout) rootView,
          drawerNavigationCustomSectionName, footerLayout);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
