/*
 * Wraps the line_green layout, whose LinearLayout root has no bound children, so the binding only
 * holds that root. The one-argument inflate passes a null parent to the three-argument one, which
 * inflates, attaches if asked, and hands the view to bind for the cast.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

public final class LineGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineGreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGreenBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // addView below does any attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.line_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineGreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineGreenBinding((LinearLayout) rootView);
  }
}
