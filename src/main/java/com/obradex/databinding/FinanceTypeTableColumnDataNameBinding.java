/*
 * Wraps the finance_type_table_column_data_name layout, a single BoldHebrewCheckTextView that is
 * both the root and the text field. The inflate overloads create it and defer to bind, which
 * rejects null and casts the view.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceTypeTableColumnDataNameBinding implements ViewBinding {
  @NonNull
  private final BoldHebrewCheckTextView rootView;

  /**
   * Same view object as rootView, not a child.
   */
  @NonNull
  public final BoldHebrewCheckTextView text;

  private FinanceTypeTableColumnDataNameBinding(@NonNull BoldHebrewCheckTextView rootView,
      @NonNull BoldHebrewCheckTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public BoldHebrewCheckTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTableColumnDataNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTableColumnDataNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view is added to parent only when requested, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.finance_type_table_column_data_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTableColumnDataNameBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null input is rejected here with a message naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BoldHebrewCheckTextView text = (BoldHebrewCheckTextView) rootView;

    return new FinanceTypeTableColumnDataNameBinding((BoldHebrewCheckTextView) rootView, text);
  }
}
