/*
 * Binds the finance_type_table_4_time_layout layout, a RelativeLayout root with a textLayout
 * LinearLayout and a time TextView. The inflate overloads inflate the tree and delegate to bind,
 * which searches for textLayout and then time. It either returns a holder with both set or throws
 * naming the first child it could not find.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class FinanceTypeTable4TimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView time;

  private FinanceTypeTable4TimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout textLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable4TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable4TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root can be added below only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.finance_type_table_4_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable4TimeLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in place for the error message.
    int id;
    missingId: {
      id = R.id.text_layout;
      LinearLayout textLayout;
      // findChildViewById returns null when no view below the root has this id, which takes the
      // break.
      textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time;
      time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FinanceTypeTable4TimeLayoutBinding((RelativeLayout) rootView, textLayout, time);
    }
    // id names whichever lookup broke out: with text_layout present but time absent, it holds
    // R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
