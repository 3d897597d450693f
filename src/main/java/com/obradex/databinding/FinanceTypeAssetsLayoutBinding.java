/*
 * Holds the finance_type_assets_layout root, a LinearLayout with no required children; inflate
 * builds it and bind only null-checks and casts it.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obradex.R;

public final class FinanceTypeAssetsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, assigned from the same cast in bind.
   */
  @NonNull
  public final LinearLayout financeTypeAssetsLayout;

  private FinanceTypeAssetsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout financeTypeAssetsLayout) {
    this.rootView = rootView;
    this.financeTypeAssetsLayout = financeTypeAssetsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeAssetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeAssetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the later addView runs only when attachToParent is
    // true and then needs parent non-null.
    View root = inflater.inflate(R.layout.finance_type_assets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeAssetsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException rather than the missing-id
    // NullPointerException that holders with children throw.
    LinearLayout financeTypeAssetsLayout = (LinearLayout) rootView;

    return new FinanceTypeAssetsLayoutBinding((LinearLayout) rootView, financeTypeAssetsLayout);
  }
}
