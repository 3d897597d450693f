/*
 * Holds the finance_circle_indicator_layout views: a RelativeLayout root and one ImageView.
 * inflate builds the tree and hands its root to bind. bind requires that single child and fails
 * with the child's resource name if it is absent.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class FinanceCircleIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout financeIndexIndicatorLayout;

  @NonNull
  public final ImageView financeIndicatorImage;

  private FinanceCircleIndicatorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeIndexIndicatorLayout,
      @NonNull ImageView financeIndicatorImage) {
    this.rootView = rootView;
    this.financeIndexIndicatorLayout = financeIndexIndicatorLayout;
    this.financeIndicatorImage = financeIndicatorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceCircleIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceCircleIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below, only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.finance_circle_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceCircleIndicatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException for a root that is not a RelativeLayout, before any
      // lookup runs.
      RelativeLayout financeIndexIndicatorLayout = (RelativeLayout) rootView;

      id = R.id.finance_indicator_image;
      ImageView financeIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (financeIndicatorImage == null) {
        break missingId;
      }

      return new FinanceCircleIndicatorLayoutBinding((RelativeLayout) rootView,
          financeIndexIndicatorLayout, financeIndicatorImage);
    }
    // Reached only through the break, when id still holds finance_indicator_image; the message
    // then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
