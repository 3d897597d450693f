/*
 * Binds the finance_type_graph_yield_layout view tree: a RelativeLayout root holding an
 * SVGImageView. Inflating with either overload leads to bind. bind casts the root, searches its
 * children for svg and either returns the finished binding or throws a NullPointerException that
 * names the missing id.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.obradex.R;

public final class FinanceTypeGraphYieldLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view again, obtained in bind by casting rather than by looking up an id.
   */
  @NonNull
  public final RelativeLayout graphYieldLayout;

  @NonNull
  public final SVGImageView svg;

  private FinanceTypeGraphYieldLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout graphYieldLayout, @NonNull SVGImageView svg) {
    this.rootView = rootView;
    this.graphYieldLayout = graphYieldLayout;
    this.svg = svg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeGraphYieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeGraphYieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens in the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.finance_type_graph_yield_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeGraphYieldLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child
      // lookup.
      RelativeLayout graphYieldLayout = (RelativeLayout) rootView;

      id = R.id.svg;
      SVGImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      return new FinanceTypeGraphYieldLayoutBinding((RelativeLayout) rootView, graphYieldLayout,
          svg);
    }
    // svg is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
