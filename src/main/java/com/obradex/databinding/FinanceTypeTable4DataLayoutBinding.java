/*
 * Wraps the finance_type_table_4_data_layout layout, whose only bound view is its root
 * LinearLayout, so bind needs no child lookups. The inflate overloads build the view and hand it
 * to bind, which only checks it for null and casts it.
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

public final class FinanceTypeTable4DataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the layout's root carries this id rather than a child.
   */
  @NonNull
  public final LinearLayout financeTypeTable4DataLayout;

  private FinanceTypeTable4DataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout financeTypeTable4DataLayout) {
    this.rootView = rootView;
    this.financeTypeTable4DataLayout = financeTypeTable4DataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable4DataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable4DataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.finance_type_table_4_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable4DataLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root fails here with a message naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout financeTypeTable4DataLayout = (LinearLayout) rootView;

    return new FinanceTypeTable4DataLayoutBinding((LinearLayout) rootView,
        financeTypeTable4DataLayout);
  }
}
