/*
 * Binds the wrap_content_type_main layout, whose root view is itself the container exposed as
 * wrapContentMainContainer. inflate builds the tree and bind wraps its root without any child
 * lookups.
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

public final class WrapContentTypeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root and passes it for both.
   */
  @NonNull
  public final LinearLayout wrapContentMainContainer;

  private WrapContentTypeMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wrapContentMainContainer) {
    this.rootView = rootView;
    this.wrapContentMainContainer = wrapContentMainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapContentTypeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapContentTypeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.wrap_content_type_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapContentTypeMainBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null to LinearLayout succeeds, which would otherwise
    // yield a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout wrapContentMainContainer = (LinearLayout) rootView;

    return new WrapContentTypeMainBinding((LinearLayout) rootView, wrapContentMainContainer);
  }
}
