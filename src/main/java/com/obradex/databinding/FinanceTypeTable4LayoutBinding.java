/*
 * Wraps the finance_type_table_4_layout layout, whose only bound view is the root LinearLayout
 * itself, so there is nothing to look up by id. Both inflate overloads end in bind, which checks
 * the view for null and casts it.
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

public final class FinanceTypeTable4LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the id sits on the layout's root.
   */
  @NonNull
  public final LinearLayout financeTypeTable4Layout;

  private FinanceTypeTable4LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout financeTypeTable4Layout) {
    this.rootView = rootView;
    this.financeTypeTable4Layout = financeTypeTable4Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done separately, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.finance_type_table_4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable4LayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not a LinearLayout.
    LinearLayout financeTypeTable4Layout = (LinearLayout) rootView;

    return new FinanceTypeTable4LayoutBinding((LinearLayout) rootView, financeTypeTable4Layout);
  }
}
