/*
 * Wraps the finance_type_table_column_data_bold layout, whose root is one BoldHebrewCheckTextView,
 * exposed both through getRoot and as text. Both inflate overloads produce the view and pass it to
 * bind, which only checks it for null and casts it.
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

public final class FinanceTypeTableColumnDataBoldBinding implements ViewBinding {
  @NonNull
  private final BoldHebrewCheckTextView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final BoldHebrewCheckTextView text;

  private FinanceTypeTableColumnDataBoldBinding(@NonNull BoldHebrewCheckTextView rootView,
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
  public static FinanceTypeTableColumnDataBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTableColumnDataBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true the view is added below,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.finance_type_table_column_data_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTableColumnDataBoldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    BoldHebrewCheckTextView text = (BoldHebrewCheckTextView) rootView;

    return new FinanceTypeTableColumnDataBoldBinding((BoldHebrewCheckTextView) rootView, text);
  }
}
