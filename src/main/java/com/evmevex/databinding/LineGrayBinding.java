/*
 * Binds the line_gray layout, which exposes only its LinearLayout root: no children are looked up,
 * inflate builds the view and bind wraps it.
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

public final class LineGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineGrayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only gives layout params; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineGrayBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since the @NonNull marking is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here instead of producing a
    // binding.
    return new LineGrayBinding((LinearLayout) rootView);
  }
}
