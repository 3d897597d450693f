/*
 * Wraps the view tree of the finance_type_graph_line_layout resource. It exposes six
 * BoldHebrewCheckTextView buttons, the LinearLayout that holds them, the graph RelativeLayout and
 * the SVGImageView as final fields. Both inflate overloads end in bind, which looks up each child
 * by id and builds the object through the private constructor. Callers that already have an
 * inflated tree can call bind directly. Fields are set once and never reassigned, so a binding
 * stays tied to the tree it was built from.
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

import com.caverock.androidsvg.SVGImageView;
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceTypeGraphLineLayoutBinding implements ViewBinding {
  /**
   * Same object as financeTypeGraphLineLayout; it is kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView buttonDaily;

  @NonNull
  public final BoldHebrewCheckTextView buttonMax;

  @NonNull
  public final BoldHebrewCheckTextView buttonMonthly;

  @NonNull
  public final BoldHebrewCheckTextView buttonTripleYear;

  @NonNull
  public final BoldHebrewCheckTextView buttonWeekly;

  @NonNull
  public final BoldHebrewCheckTextView buttonYearly;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * The root itself rather than a child: bind obtains it by casting rootView, not through an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout financeTypeGraphLineLayout;

  @NonNull
  public final RelativeLayout graphLayout;

  @NonNull
  public final SVGImageView svg;

  private FinanceTypeGraphLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView buttonDaily, @NonNull BoldHebrewCheckTextView buttonMax,
      @NonNull BoldHebrewCheckTextView buttonMonthly,
      @NonNull BoldHebrewCheckTextView buttonTripleYear,
      @NonNull BoldHebrewCheckTextView buttonWeekly, @NonNull BoldHebrewCheckTextView buttonYearly,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout financeTypeGraphLineLayout,
      @NonNull RelativeLayout graphLayout, @NonNull SVGImageView svg) {
    this.rootView = rootView;
    this.buttonDaily = buttonDaily;
    this.buttonMax = buttonMax;
    this.buttonMonthly = buttonMonthly;
    this.buttonTripleYear = buttonTripleYear;
    this.buttonWeekly = buttonWeekly;
    this.buttonYearly = buttonYearly;
    this.buttonsLayout = buttonsLayout;
    this.financeTypeGraphLineLayout = financeTypeGraphLineLayout;
    this.graphLayout = graphLayout;
    this.svg = svg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeGraphLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeGraphLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the explicit addView below so that the inflater returns the layout root, not the parent,
    // and bind receives that root in both cases.
    View root = inflater.inflate(R.layout.finance_type_graph_line_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeGraphLineLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in the listed order, so only the first missing view is reported. For example, if
    // both button_max and svg are absent, the break happens at button_max and the exception names
    // it.
    missingId: {
      id = R.id.button_daily;
      BoldHebrewCheckTextView buttonDaily = ViewBindings.findChildViewById(rootView, id);
      if (buttonDaily == null) {
        break missingId;
      }

      id = R.id.button_max;
      BoldHebrewCheckTextView buttonMax = ViewBindings.findChildViewById(rootView, id);
      if (buttonMax == null) {
        break missingId;
      }

      id = R.id.button_monthly;
      BoldHebrewCheckTextView buttonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonthly == null) {
        break missingId;
      }

      id = R.id.button_tripleYear;
      BoldHebrewCheckTextView buttonTripleYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonTripleYear == null) {
        break missingId;
      }

      id = R.id.button_weekly;
      BoldHebrewCheckTextView buttonWeekly = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeekly == null) {
        break missingId;
      }

      id = R.id.button_yearly;
      BoldHebrewCheckTextView buttonYearly = ViewBindings.findChildViewById(rootView, id);
      if (buttonYearly == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout financeTypeGraphLineLayout = (RelativeLayout) rootView;

      id = R.id.graph_layout;
      RelativeLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.svg;
      SVGImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FinanceTypeGraphLineLayoutBinding((RelativeLayout) rootView, buttonDaily, buttonMax,
          buttonMonthly, buttonTripleYear, buttonWeekly, buttonYearly, buttonsLayout,
          financeTypeGraphLineLayout, graphLayout, svg);
    }
    // getResourceName turns the id into its package:type/entry form for the message, and the
    // method throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
