/*
 * Wraps the row_type_main layout, whose root LinearLayout is the only view exposed, both through
 * getRoot and as rowContainer.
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

public final class RowTypeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowContainer;

  private RowTypeMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTypeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTypeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeMainBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and bind does no child lookups, so this check is what keeps a
    // null root from being stored; it throws at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rowContainer and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout rowContainer = (LinearLayout) rootView;

    return new RowTypeMainBinding((LinearLayout) rootView, rowContainer);
  }
}
