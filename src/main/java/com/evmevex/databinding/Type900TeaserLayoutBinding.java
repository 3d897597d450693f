/*
 * Binds the type_900_teaser_layout tree: a RelativeLayout root holding two LinearLayout children,
 * type_900_layout and type_900_loading. inflate creates the tree and delegates to bind. bind looks
 * up both children in that order and throws NullPointerException naming the first absent ID, so a
 * returned binding has both children.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type900TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout type900Layout;

  /**
   * Found by its own ID like type900Layout; this class does not change the visibility of either.
   */
  @NonNull
  public final LinearLayout type900Loading;

  private Type900TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout type900Layout, @NonNull LinearLayout type900Loading) {
    this.rootView = rootView;
    this.type900Layout = type900Layout;
    this.type900Loading = type900Loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type900TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type900TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's RelativeLayout root; when asked,
    // attaching it to parent is done in the following step.
    View root = inflater.inflate(R.layout.type_900_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type900TeaserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.type_900_layout;
      LinearLayout type900Layout = ViewBindings.findChildViewById(rootView, id);
      if (type900Layout == null) {
        break missingId;
      }

      id = R.id.type_900_loading;
      LinearLayout type900Loading = ViewBindings.findChildViewById(rootView, id);
      if (type900Loading == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new Type900TeaserLayoutBinding((RelativeLayout) rootView, type900Layout,
          type900Loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
