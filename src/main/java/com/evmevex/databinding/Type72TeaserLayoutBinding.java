/*
 * Wraps the type_72_teaser_layout view tree in an object holding typed references to its two
 * RelativeLayout children and to its root. Callers either call inflate, which inflates and then
 * calls bind, or call bind on an existing tree. bind resolves each child by ID and throws
 * NullPointerException naming the first absent one, so a constructed instance has every field set.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type72TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout type72FirstLayout;

  /**
   * Holds the same object as rootView: bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout type72Layout;

  @NonNull
  public final RelativeLayout type72SecondLayout;

  private Type72TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout type72FirstLayout, @NonNull RelativeLayout type72Layout,
      @NonNull RelativeLayout type72SecondLayout) {
    this.rootView = rootView;
    this.type72FirstLayout = type72FirstLayout;
    this.type72Layout = type72Layout;
    this.type72SecondLayout = type72SecondLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type72TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type72TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's root, not parent; parent
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.type_72_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type72TeaserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.type_72_first_layout;
      RelativeLayout type72FirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (type72FirstLayout == null) {
        break missingId;
      }

      // Because this cast sits between the two lookups, a root that is not a RelativeLayout raises
      // ClassCastException before type_72_second_layout is checked.
      RelativeLayout type72Layout = (RelativeLayout) rootView;

      id = R.id.type_72_second_layout;
      RelativeLayout type72SecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (type72SecondLayout == null) {
        break missingId;
      }

      return new Type72TeaserLayoutBinding((RelativeLayout) rootView, type72FirstLayout,
          type72Layout, type72SecondLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
