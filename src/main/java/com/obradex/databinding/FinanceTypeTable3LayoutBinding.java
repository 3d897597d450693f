/*
 * Binds the finance_type_table_3_layout view tree. It holds a RelativeLayout root with close and
 * plus ImageViews, an expand RelativeLayout, a summary TextView inside a summary RelativeLayout
 * with two divider Views, and a BoldHebrewCheckTextView title. Both inflate overloads hand the new
 * root to bind. bind looks up the eight children by id in a fixed order and passes them with the
 * root to the private constructor. It throws a NullPointerException for the first id it cannot
 * find.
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

public final class FinanceTypeTable3LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout expandLayout;

  /**
   * Same object as rootView, taken in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout financeTypeTable3Layout;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView summary;

  /**
   * summaryBottomLine and summaryTopLine are typed as plain View, so any widget with those ids
   * passes the lookup.
   */
  @NonNull
  public final View summaryBottomLine;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final View summaryTopLine;

  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so instances exist only through bind, which never passes null for any argument.
   */
  private FinanceTypeTable3LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout expandLayout,
      @NonNull RelativeLayout financeTypeTable3Layout, @NonNull ImageView plus,
      @NonNull TextView summary, @NonNull View summaryBottomLine,
      @NonNull RelativeLayout summaryLayout, @NonNull View summaryTopLine,
      @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.expandLayout = expandLayout;
    this.financeTypeTable3Layout = financeTypeTable3Layout;
    this.plus = plus;
    this.summary = summary;
    this.summaryBottomLine = summaryBottomLine;
    this.summaryLayout = summaryLayout;
    this.summaryTopLine = summaryTopLine;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTable3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTable3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to addView
    // below so bind always receives the layout root, and a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.finance_type_table_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTable3LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Order of checks: close, expand_layout, plus, summary, summary_bottom_line, summary_layout,
    // summary_top_line, title. If plus and title are both missing, the message names plus.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      RelativeLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a RelativeLayout, even when
      // close and expand_layout were already found.
      RelativeLayout financeTypeTable3Layout = (RelativeLayout) rootView;

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_bottom_line;
      View summaryBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryBottomLine == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_top_line;
      View summaryTopLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopLine == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FinanceTypeTable3LayoutBinding((RelativeLayout) rootView, close, expandLayout,
          financeTypeTable3Layout, plus, summary, summaryBottomLine, summaryLayout, summaryTopLine,
          title);
    }
    // getResourceName gives the package:type/entry form of the last id assigned, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
