/*
 * Binds the views of type_411_teaser_layout: a RelativeLayout root holding a circle view, a line,
 * a title and their containers. inflate builds the tree and passes its root to bind. bind looks up
 * five children by id, reports the first missing one and reuses the root as type411Layout. Only
 * bind calls the private constructor, so every field of a returned instance is non-null.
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
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.RedCircleView;

public final class Type411TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RedCircleView circle;

  @NonNull
  public final RelativeLayout circleLineLayout;

  /**
   * Typed as a plain View, so bind accepts any kind of view under the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final RelativeLayout type411InnerLayout;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout type411Layout;

  private Type411TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RedCircleView circle, @NonNull RelativeLayout circleLineLayout, @NonNull View line,
      @NonNull BoldHebrewCheckTextView title, @NonNull RelativeLayout type411InnerLayout,
      @NonNull RelativeLayout type411Layout) {
    this.rootView = rootView;
    this.circle = circle;
    this.circleLineLayout = circleLineLayout;
    this.line = line;
    this.title = title;
    this.type411InnerLayout = type411InnerLayout;
    this.type411Layout = type411Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type411TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type411TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind; attaching
    // happens in the next step only when requested.
    View root = inflater.inflate(R.layout.type_411_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type411TeaserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each id is written before its lookup, so a break leaves the missing view's id in place for
    // the message.
    missingId: {
      id = R.id.circle;
      RedCircleView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circle_line_layout;
      RelativeLayout circleLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLineLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Example: if title is missing, id already holds R.id.title when the break happens, so the
      // message names title and not the last id that was found.
      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_411_inner_layout;
      RelativeLayout type411InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (type411InnerLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // five lookups have succeeded.
      RelativeLayout type411Layout = (RelativeLayout) rootView;

      return new Type411TeaserLayoutBinding((RelativeLayout) rootView, circle, circleLineLayout,
          line, title, type411InnerLayout, type411Layout);
    }
    // Expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
