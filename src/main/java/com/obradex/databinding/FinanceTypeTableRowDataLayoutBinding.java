/*
 * Binds the row-data layout resource to an object holding its root RelativeLayout, a LinearLayout
 * with id finance_type_table_row_data and a plain View with id top_separator. Both inflate
 * overloads pass the new tree to bind, which looks up the two ids in that order. bind throws a
 * NullPointerException naming the first id that is absent, so a constructed binding has no null
 * fields.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class FinanceTypeTableRowDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout financeTypeTableRowData;

  /**
   * The root itself, cast rather than looked up, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout financeTypeTableRowDataLayout;

  /**
   * Typed only as View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topSeparator;

  private FinanceTypeTableRowDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout financeTypeTableRowData,
      @NonNull RelativeLayout financeTypeTableRowDataLayout, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.financeTypeTableRowData = financeTypeTableRowData;
    this.financeTypeTableRowDataLayout = financeTypeTableRowDataLayout;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTableRowDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTableRowDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the next step, so bind receives
    // the root and not the parent.
    View root = inflater.inflate(R.layout.finance_type_table_row_data_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTableRowDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.finance_type_table_row_data;
      // Returns null when no descendant carries the id, and also when rootView is not a ViewGroup.
      LinearLayout financeTypeTableRowData = ViewBindings.findChildViewById(rootView, id);
      if (financeTypeTableRowData == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the row-data
      // lookup has already succeeded.
      RelativeLayout financeTypeTableRowDataLayout = (RelativeLayout) rootView;

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      return new FinanceTypeTableRowDataLayoutBinding((RelativeLayout) rootView,
          financeTypeTableRowData, financeTypeTableRowDataLayout, topSeparator);
    }
    // id still holds the value set before the failing lookup, for example R.id.top_separator when
    // only the separator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
