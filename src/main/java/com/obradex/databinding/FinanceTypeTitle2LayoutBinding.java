/*
 * Binds the second finance title layout, which needs just one child: a BoldHebrewCheckTextView
 * with id title. Its financeTypeTitle1Layout field is the root view itself, cast to
 * RelativeLayout. bind therefore does a single lookup and throws a NullPointerException naming
 * title when that child is absent.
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

public final class FinanceTypeTitle2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; no id lookup fills it.
   */
  @NonNull
  public final RelativeLayout financeTypeTitle1Layout;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private FinanceTypeTitle2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeTypeTitle1Layout, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.financeTypeTitle1Layout = financeTypeTitle1Layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTitle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTitle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.finance_type_title_2_layout, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTitle2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when title exists.
      RelativeLayout financeTypeTitle1Layout = (RelativeLayout) rootView;

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FinanceTypeTitle2LayoutBinding((RelativeLayout) rootView,
          financeTypeTitle1Layout, title);
    }
    // The block has only one break, so id is always R.id.title when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
