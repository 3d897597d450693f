/*
 * Binds the type_81_teaser_layout views: inflate creates the tree from the layout resource and
 * passes its root to bind, which finds the two required descendants, dfp_title and dfp_wrapper.
 * The root must be a RelativeLayout. If either view is missing, bind throws a NullPointerException
 * naming that view's resource instead of returning a partly filled binding.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class Type81TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dfpTitle;

  @NonNull
  public final LinearLayout dfpWrapper;

  private Type81TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dfpTitle,
      @NonNull LinearLayout dfpWrapper) {
    this.rootView = rootView;
    this.dfpTitle = dfpTitle;
    this.dfpWrapper = dfpWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type81TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type81TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; attaching with addView is
    // done only when the caller asks for it.
    View root = inflater.inflate(R.layout.type_81_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type81TeaserLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Leaving this block through a break means a lookup failed, and id names that view for the
    // error below.
    missingId: {
      id = R.id.dfp_title;
      TextView dfpTitle = ViewBindings.findChildViewById(rootView, id);
      if (dfpTitle == null) {
        break missingId;
      }

      id = R.id.dfp_wrapper;
      LinearLayout dfpWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dfpWrapper == null) {
        break missingId;
      }

      // Both views were found; the cast fails if the bound root is not a RelativeLayout.
      return new Type81TeaserLayoutBinding((RelativeLayout) rootView, dfpTitle, dfpWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
