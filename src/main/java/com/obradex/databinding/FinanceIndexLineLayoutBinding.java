/*
 * Gives typed access to the finance_index_line_layout views: a RelativeLayout root with an index
 * name, a percent-change text and arrow image, and a rate TextView. bind confirms all four
 * children exist before building the holder, so callers can use the fields without null checks.
 * Either inflate method ends in bind.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceIndexLineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView; both fields hold the same cast root.
   */
  @NonNull
  public final RelativeLayout financeIndexLineLayout;

  @NonNull
  public final BoldHebrewCheckTextView indexName;

  /**
   * Typed as BoldHebrewCheckTextView like indexName, while indexRate is a plain TextView; a layout
   * using another class for these ids fails at the assignment from findChildViewById.
   */
  @NonNull
  public final BoldHebrewCheckTextView indexPctChange;

  @NonNull
  public final ImageView indexPctChangeArrow;

  @NonNull
  public final TextView indexRate;

  private FinanceIndexLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeIndexLineLayout,
      @NonNull BoldHebrewCheckTextView indexName,
      @NonNull BoldHebrewCheckTextView indexPctChange,
      @NonNull ImageView indexPctChangeArrow, @NonNull TextView indexRate) {
    this.rootView = rootView;
    this.financeIndexLineLayout = financeIndexLineLayout;
    this.indexName = indexName;
    this.indexPctChange = indexPctChange;
    this.indexPctChangeArrow = indexPctChangeArrow;
    this.indexRate = indexRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceIndexLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceIndexLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation time, so the root gets parent's layout params; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.finance_index_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceIndexLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and each sets id first, so if both the arrow and the rate were
    // absent, the exception would name index_pct_change_arrow, the first one hit.
    missingId: {
      RelativeLayout financeIndexLineLayout = (RelativeLayout) rootView;

      id = R.id.index_name;
      BoldHebrewCheckTextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      id = R.id.index_pct_change;
      BoldHebrewCheckTextView indexPctChange = ViewBindings.findChildViewById(rootView, id);
      if (indexPctChange == null) {
        break missingId;
      }

      id = R.id.index_pct_change_arrow;
      ImageView indexPctChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (indexPctChangeArrow == null) {
        break missingId;
      }

      id = R.id.index_rate;
      TextView indexRate = ViewBindings.findChildViewById(rootView, id);
      if (indexRate == null) {
        break missingId;
      }

      return new FinanceIndexLineLayoutBinding((RelativeLayout) rootView, financeIndexLineLayout,
          indexName, indexPctChange, indexPctChangeArrow, indexRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
