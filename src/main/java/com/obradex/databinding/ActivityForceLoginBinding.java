/*
 * Wraps the activity_force_login layout: the root itself serves as forceLoginLayout, and
 * fragment_layout and gray_layout are found among its descendants. Both inflate overloads end in
 * bind, which throws NullPointerException naming the first id it cannot find.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class ActivityForceLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout forceLoginLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  /**
   * Typed as plain View, so any view class with the gray_layout id satisfies the lookup.
   */
  @NonNull
  public final View grayLayout;

  private ActivityForceLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout forceLoginLayout, @NonNull RelativeLayout fragmentLayout,
      @NonNull View grayLayout) {
    this.rootView = rootView;
    this.forceLoginLayout = forceLoginLayout;
    this.fragmentLayout = fragmentLayout;
    this.grayLayout = grayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; parent only supplies layout params, and a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_force_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: the root must be a RelativeLayout or this cast throws ClassCastException before
      // any id check.
      RelativeLayout forceLoginLayout = (RelativeLayout) rootView;

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.gray_layout;
      View grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      return new ActivityForceLoginBinding((RelativeLayout) rootView, forceLoginLayout,
          fragmentLayout, grayLayout);
    }
    // id holds whichever of the two lookups came back null, with fragment_layout checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
