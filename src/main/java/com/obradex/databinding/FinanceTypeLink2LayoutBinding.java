/*
 * Binds the finance_type_link_2_layout view tree, a RelativeLayout root with a
 * BoldHebrewCheckTextView title. Both inflate overloads pass the inflated root to bind. bind casts
 * it, finds title by id and returns the immutable binding, or throws a NullPointerException with
 * the missing id's resource name.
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
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceTypeLink2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this holds this layout's own root, the same object as rootView, set by a
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout financeTypeLink1Layout;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private FinanceTypeLink2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeTypeLink1Layout, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.financeTypeLink1Layout = financeTypeLink1Layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeLink2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeLink2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.finance_type_link_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeLink2LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // A root of any other type than RelativeLayout fails here with ClassCastException.
      RelativeLayout financeTypeLink1Layout = (RelativeLayout) rootView;

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FinanceTypeLink2LayoutBinding((RelativeLayout) rootView, financeTypeLink1Layout,
          title);
    }
    // Only title is searched for, so the message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
