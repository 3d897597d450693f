/*
 * Wraps the finance type table layout resource in a view binding that holds typed references to
 * its root RelativeLayout, three Spinners and several nested linear and relative layouts. Callers
 * either inflate the resource through one of the two inflate overloads or pass an already inflated
 * view to bind, and both paths end in bind. bind looks up each required child by id and builds the
 * binding only when all of them are present. The first missing child stops the lookups and raises
 * a NullPointerException naming that id, so a binding object never holds a null field.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class FinanceTypeTableLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in
   * financeTypeTableLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final LinearLayout financeTypeTableDataLayout;

  @NonNull
  public final LinearLayout financeTypeTableHeaderLayout;

  /**
   * Not filled by an id lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout financeTypeTableLayout;

  @NonNull
  public final LinearLayout financeTypeTableSelectorsLayout;

  @NonNull
  public final LinearLayout financeTypeTableSelectorsLayoutInner;

  @NonNull
  public final RelativeLayout financeTypeTableSelectorsOuterLayout;

  @NonNull
  public final Spinner mainCategory;

  @NonNull
  public final Spinner subCategory;

  @NonNull
  public final Spinner topCategory;

  /**
   * Private, so bind is the only caller, and it passes each view only after checking that it is
   * non-null.
   */
  private FinanceTypeTableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout button, @NonNull LinearLayout financeTypeTableDataLayout,
      @NonNull LinearLayout financeTypeTableHeaderLayout,
      @NonNull RelativeLayout financeTypeTableLayout,
      @NonNull LinearLayout financeTypeTableSelectorsLayout,
      @NonNull LinearLayout financeTypeTableSelectorsLayoutInner,
      @NonNull RelativeLayout financeTypeTableSelectorsOuterLayout, @NonNull Spinner mainCategory,
      @NonNull Spinner subCategory, @NonNull Spinner topCategory) {
    this.rootView = rootView;
    this.button = button;
    this.financeTypeTableDataLayout = financeTypeTableDataLayout;
    this.financeTypeTableHeaderLayout = financeTypeTableHeaderLayout;
    this.financeTypeTableLayout = financeTypeTableLayout;
    this.financeTypeTableSelectorsLayout = financeTypeTableSelectorsLayout;
    this.financeTypeTableSelectorsLayoutInner = financeTypeTableSelectorsLayoutInner;
    this.financeTypeTableSelectorsOuterLayout = financeTypeTableSelectorsOuterLayout;
    this.mainCategory = mainCategory;
    this.subCategory = subCategory;
    this.topCategory = topCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build the root's layout params,
   * and the root is returned unattached.
   */
  @NonNull
  public static FinanceTypeTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so the view handed to bind is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.finance_type_table_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTableLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if button is found but the data layout is not, id is
    // R.id.finance_type_table_data_layout when the block is left.
    missingId: {
      id = R.id.button;
      // findChildViewById searches only below rootView, not rootView itself. It returns null when
      // no descendant has the id.
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.finance_type_table_data_layout;
      LinearLayout financeTypeTableDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeTypeTableDataLayout == null) {
        break missingId;
      }

      id = R.id.finance_type_table_header_layout;
      LinearLayout financeTypeTableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeTypeTableHeaderLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after button
      // and both table layouts were found. A missing button is still reported by the
      // NullPointerException below.
      RelativeLayout financeTypeTableLayout = (RelativeLayout) rootView;

      id = R.id.finance_type_table_selectors_layout;
      LinearLayout financeTypeTableSelectorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeTypeTableSelectorsLayout == null) {
        break missingId;
      }

      id = R.id.finance_type_table_selectors_layout_inner;
      LinearLayout financeTypeTableSelectorsLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (financeTypeTableSelectorsLayoutInner == null) {
        break missingId;
      }

      id = R.id.finance_type_table_selectors_outer_layout;
      RelativeLayout financeTypeTableSelectorsOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeTypeTableSelectorsOuterLayout == null) {
        break missingId;
      }

      id = R.id.main_category;
      Spinner mainCategory = ViewBindings.findChildViewById(rootView, id);
      if (mainCategory == null) {
        break missingId;
      }

      id = R.id.sub_category;
      Spinner subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.top_category;
      Spinner topCategory = ViewBindings.findChildViewById(rootView, id);
      if (topCategory == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; both casts yield the same object.
      return new FinanceTypeTableLayoutBinding((RelativeLayout) rootView, button,
          financeTypeTableDataLayout, financeTypeTableHeaderLayout, financeTypeTableLayout,
          financeTypeTableSelectorsLayout, financeTypeTableSelectorsLayoutInner,
          financeTypeTableSelectorsOuterLayout, mainCategory, subCategory, topCategory);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like package:id/top_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
