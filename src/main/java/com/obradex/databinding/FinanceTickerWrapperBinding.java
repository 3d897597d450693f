/*
 * Wraps finance_ticker_wrapper, whose LinearLayout root is the only bound view, so bind has no
 * children to find and just checks and casts the root.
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

public final class FinanceTickerWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the one cast root in both fields.
   */
  @NonNull
  public final LinearLayout tickerFragmentWrapper;

  private FinanceTickerWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tickerFragmentWrapper) {
    this.rootView = rootView;
    this.tickerFragmentWrapper = tickerFragmentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTickerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTickerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root parent's layout params; attaching is separate and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.finance_ticker_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTickerWrapperBinding bind(@NonNull View rootView) {
    // The only explicit check; otherwise bind fails only through the cast, with ClassCastException
    // for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout tickerFragmentWrapper = (LinearLayout) rootView;

    return new FinanceTickerWrapperBinding((LinearLayout) rootView, tickerFragmentWrapper);
  }
}
