/*
 * Wraps the line_green_title layout, whose LinearLayout root has no bound children, so inflate and
 * bind only produce a holder for that root view.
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

public final class LineGreenTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineGreenTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGreenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGreenTitleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params here, but attaching is left to the addView below, so
    // passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.line_green_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineGreenTitleBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check fails with the parameter name
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new LineGreenTitleBinding((LinearLayout) rootView);
  }
}
