/*
 * Binds the finance_type_inner_asset row, a RelativeLayout root holding a BoldHebrewCheckTextView
 * name and two TextViews, pctchange and value. Either inflate overload hands the new root to bind.
 * bind looks up the three children by id in a fixed order and passes them with the root to the
 * private constructor. It throws a NullPointerException naming the first id it cannot find.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceTypeInnerAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView name;

  @NonNull
  public final TextView pctchange;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private FinanceTypeInnerAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView name, @NonNull TextView pctchange, @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.pctchange = pctchange;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeInnerAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeInnerAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; when attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.finance_type_inner_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeInnerAssetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Checks run in the order name, pctchange, value. If pctchange and value are both missing, the
    // message names pctchange.
    missingId: {
      id = R.id.name;
      BoldHebrewCheckTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pctchange;
      TextView pctchange = ViewBindings.findChildViewById(rootView, id);
      if (pctchange == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast only here, after the three lookups, so a root of the wrong type fails
      // with ClassCastException only once every child was found.
      return new FinanceTypeInnerAssetBinding((RelativeLayout) rootView, name, pctchange, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
