/*
 * Exposes only the LinearLayout root of finance_type_feed_item_layout, with no child fields at
 * all; inflate creates the tree and bind checks and casts the root.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obradex.R;

public final class FinanceTypeFeedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FinanceTypeFeedItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets parent's layout params; attachToParent true then adds it
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.finance_type_feed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeFeedItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups happen, so the cast is the only check beyond null: a root that is not a
    // LinearLayout throws ClassCastException here.
    return new FinanceTypeFeedItemLayoutBinding((LinearLayout) rootView);
  }
}
