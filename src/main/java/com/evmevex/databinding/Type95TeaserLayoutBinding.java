/*
 * Wraps the type_95_teaser_layout tree, exposing a TextView title, an inner RelativeLayout and the
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds main_title and then
 * type_95_inner_layout, throwing NullPointerException that names whichever is missing first.
 * Otherwise it reuses the root for type95Layout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type95TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain TextView, while the type_72, type_82 and type_86 bindings type their
   * main_title as BoldHebrewCheckTextView.
   */
  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout type95InnerLayout;

  /**
   * This is the root itself, cast in bind, so it and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout type95Layout;

  private Type95TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView mainTitle,
      @NonNull RelativeLayout type95InnerLayout, @NonNull RelativeLayout type95Layout) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.type95InnerLayout = type95InnerLayout;
    this.type95Layout = type95Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type95TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type95TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; the returned view is the layout root
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.type_95_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type95TeaserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.type_95_inner_layout;
      RelativeLayout type95InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (type95InnerLayout == null) {
        break missingId;
      }

      RelativeLayout type95Layout = (RelativeLayout) rootView;

      return new Type95TeaserLayoutBinding((RelativeLayout) rootView, mainTitle,
          type95InnerLayout, type95Layout);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
