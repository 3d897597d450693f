/*
 * Holds typed references to the root RelativeLayout and seven child views of the
 * finance_type_table_4_additional_data_layout layout. Both inflate overloads end in bind, which
 * looks up each child once, in a fixed order, and builds the holder only when all of them are
 * found. The first absent child stops the search and becomes an exception naming its resource, so
 * no instance ever has a null field.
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
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceTypeTable4AdditionalDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the layout's id entry; bind keeps the found view in id_ because its int local id
   * already holds the resource id being searched.
   */
  @NonNull
  public final BoldHebrewCheckTextView id;

  @NonNull
  public final BoldHebrewCheckTextView idPipe;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView securities;

  @NonNull
  public final LinearLayout textLine1Layout;

  @NonNull
  public final LinearLayout textLine2Layout;

  @NonNull
  public final BoldHebrewCheckTextView type;

  private FinanceTypeTable4AdditionalDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView id, @NonNull BoldHebrewCheckTextView idPipe,
      @NonNull TextView idText, @NonNull TextView securities, @NonNull LinearLayout textLine1Layout,
      @NonNull LinearLayout textLine2Layout, @NonNull BoldHebrewCheckTextView type) {
    this.rootView = rootView;
    this.id = id;
    this.idPipe = idPipe;
    this.idText = idText;
    this.securities = securities;
    this.textLine1Layout = textLine1Layout;
    this.textLine2Layout = textLine2Layout;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable4AdditionalDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable4AdditionalDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the root is added afterwards, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.finance_type_table_4_additional_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable4AdditionalDataLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in place for the error message.
    int id;
    missingId: {
      id = R.id.id;
      BoldHebrewCheckTextView id_;
      id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.id_pipe;
      BoldHebrewCheckTextView idPipe;
      idPipe = ViewBindings.findChildViewById(rootView, id);
      if (idPipe == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText;
      idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.securities;
      TextView securities;
      securities = ViewBindings.findChildViewById(rootView, id);
      if (securities == null) {
        break missingId;
      }

      id = R.id.text_line_1_layout;
      LinearLayout textLine1Layout;
      textLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (textLine1Layout == null) {
        break missingId;
      }

      id = R.id.text_line_2_layout;
      LinearLayout textLine2Layout;
      textLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (textLine2Layout == null) {
        break missingId;
      }

      id = R.id.type;
      BoldHebrewCheckTextView type;
      type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new FinanceTypeTable4AdditionalDataLayoutBinding((RelativeLayout) rootView, id_,
          idPipe, idText, securities, textLine1Layout, textLine2Layout, type);
    }
    // Reached only through a break: if id_text and type are both absent, id still holds
    // R.id.id_text, the earlier lookup, and the message ends with its name in package:id/id_text
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
