/*
 * Holds typed references into the type_81_teaser_layout tree: a RelativeLayout root, a TextView
 * under dfp_title and a LinearLayout under dfp_wrapper. Both static inflate overloads end in bind.
 * bind checks the two IDs in that order and throws NullPointerException naming the first one
 * absent, so every field of a built binding is non-null.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;

public final class Type81TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dfpTitle;

  /**
   * A plain LinearLayout container; this class adds no children to it.
   */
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
    View root = inflater.inflate(R.layout.type_81_teaser_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent; otherwise the
      // caller attaches getRoot() itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type81TeaserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Example: if neither dfp_title nor dfp_wrapper exists, id still equals dfp_title when the
      // block breaks, so the message names dfp_title.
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

      return new Type81TeaserLayoutBinding((RelativeLayout) rootView, dfpTitle, dfpWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
