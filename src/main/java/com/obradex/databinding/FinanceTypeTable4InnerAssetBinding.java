/*
 * Binds the finance_type_table_4_inner_asset layout: a RelativeLayout root holding a fieldName
 * view and a value TextView, kept as final fields. The inflate overloads create the view tree and
 * pass it to bind, which finds both children by id and throws a named exception if either is
 * absent, so a returned holder always has both.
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

public final class FinanceTypeTable4InnerAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView fieldName;

  @NonNull
  public final TextView value;

  private FinanceTypeTable4InnerAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView fieldName, @NonNull TextView value) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable4InnerAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable4InnerAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless; when attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.finance_type_table_4_inner_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable4InnerAssetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in place for the error message.
    int id;
    // fieldName is searched first, so when both children are absent the message names field_name.
    missingId: {
      id = R.id.field_name;
      BoldHebrewCheckTextView fieldName;
      fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value;
      value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FinanceTypeTable4InnerAssetBinding((RelativeLayout) rootView, fieldName, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
