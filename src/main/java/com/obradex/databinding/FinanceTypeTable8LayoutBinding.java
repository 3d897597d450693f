/*
 * Binds the finance_type_table_8_layout layout, a RelativeLayout root with date, dateLayout,
 * dateText, name and policy views below it; the root itself is also exposed as
 * financeTypeTable8Layout. The inflate overloads build the tree and hand it to bind. bind finds
 * the five children in order and throws, naming the first one missing, rather than return a
 * partial holder.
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

public final class FinanceTypeTable8LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Same object as rootView and the value getRoot returns; it is not searched for because the root
   * carries this id.
   */
  @NonNull
  public final RelativeLayout financeTypeTable8Layout;

  @NonNull
  public final BoldHebrewCheckTextView name;

  @NonNull
  public final TextView policy;

  private FinanceTypeTable8LayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull RelativeLayout dateLayout, @NonNull TextView dateText,
      @NonNull RelativeLayout financeTypeTable8Layout, @NonNull BoldHebrewCheckTextView name,
      @NonNull TextView policy) {
    this.rootView = rootView;
    this.date = date;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.financeTypeTable8Layout = financeTypeTable8Layout;
    this.name = name;
    this.policy = policy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable8LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable8LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; the root is attached below when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.finance_type_table_8_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable8LayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in place for the error message.
    int id;
    missingId: {
      id = R.id.date;
      TextView date;
      date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout;
      dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText;
      dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after date, date_layout and date_text were found, and before name
      // is checked.
      RelativeLayout financeTypeTable8Layout = (RelativeLayout) rootView;

      id = R.id.name;
      BoldHebrewCheckTextView name;
      name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy;
      policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      return new FinanceTypeTable8LayoutBinding((RelativeLayout) rootView, date, dateLayout,
          dateText, financeTypeTable8Layout, name, policy);
    }
    // id still holds the failed lookup: if date and policy are both missing, date is tried first,
    // so the message names date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
