/*
 * Binds the activity_new_main layout, with a ConstraintLayout at its root, to three typed child
 * references. Both inflate overloads build the tree and hand its root to bind. bind looks up
 * bottom_ad_margin, bottom_margin and margin_container in that order and throws, naming the first
 * one that is absent.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomAdMargin;

  /**
   * A ComposeView host; this binding only locates it and sets no content on it.
   */
  @NonNull
  public final ComposeView bottomMargin;

  @NonNull
  public final FrameLayout marginContainer;

  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAdMargin, @NonNull ComposeView bottomMargin,
      @NonNull FrameLayout marginContainer) {
    this.rootView = rootView;
    this.bottomAdMargin = bottomAdMargin;
    this.bottomMargin = bottomMargin;
    this.marginContainer = marginContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only provides LayoutParams. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Breaking from this labeled block skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.bottom_ad_margin;
      View bottomAdMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdMargin == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      ComposeView bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.margin_container;
      FrameLayout marginContainer = ViewBindings.findChildViewById(rootView, id);
      if (marginContainer == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException, but
      // only after all three lookups pass.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, bottomAdMargin, bottomMargin,
          marginContainer);
    }
    // Example: if only margin_container is missing, the first two lookups succeed and id is
    // R.id.margin_container here, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
