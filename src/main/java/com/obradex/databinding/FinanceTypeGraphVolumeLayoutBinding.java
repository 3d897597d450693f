/*
 * Binds the finance_type_graph_volume_layout view tree, a RelativeLayout root with an SVGImageView
 * child. Both inflate overloads pass the inflated root to bind. bind casts the root, finds the svg
 * child by id and builds the immutable binding, or throws a NullPointerException naming the
 * missing id.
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

public final class FinanceTypeGraphVolumeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, obtained by a cast in bind rather than an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout graphVolumeLayout;

  @NonNull
  public final SVGImageView svg;

  private FinanceTypeGraphVolumeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout graphVolumeLayout, @NonNull SVGImageView svg) {
    this.rootView = rootView;
    this.graphVolumeLayout = graphVolumeLayout;
    this.svg = svg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeGraphVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeGraphVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.finance_type_graph_volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeGraphVolumeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Fails with ClassCastException if rootView is not a RelativeLayout; this happens before svg
      // is searched for.
      RelativeLayout graphVolumeLayout = (RelativeLayout) rootView;

      id = R.id.svg;
      SVGImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      return new FinanceTypeGraphVolumeLayoutBinding((RelativeLayout) rootView, graphVolumeLayout,
          svg);
    }
    // Only svg can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
