/*
 * Binds the finance_type_space_layout view tree, a RelativeLayout root holding a plain View with
 * the space_view id. Both inflate overloads lead to bind. bind casts the root, finds space_view
 * and builds the immutable binding, or throws a NullPointerException with the missing id's
 * resource name.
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

import com.obradex.R;

public final class FinanceTypeSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root once more, obtained in bind by a cast instead of an id search.
   */
  @NonNull
  public final RelativeLayout financeSpaceLayout;

  /**
   * Typed as plain View, so any widget with the space_view id satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  private FinanceTypeSpaceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeSpaceLayout, @NonNull View spaceView) {
    this.rootView = rootView;
    this.financeSpaceLayout = financeSpaceLayout;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.finance_type_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeSpaceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Throws ClassCastException before the lookup if rootView is not a RelativeLayout.
      RelativeLayout financeSpaceLayout = (RelativeLayout) rootView;

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new FinanceTypeSpaceLayoutBinding((RelativeLayout) rootView, financeSpaceLayout,
          spaceView);
    }
    // space_view is the only id checked, so it is the only name that can appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
