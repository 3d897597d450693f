/*
 * Binds the ticker layout: a LinearLayout root that doubles as tickerWrapper, plus an inner
 * LinearLayout found by the id ticker. inflate creates the tree and bind resolves the one child.
 * ticker is therefore the only id that can be reported missing.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class FragmentTickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticker;

  /**
   * Holds the same object as the root, so tickerWrapper and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout tickerWrapper;

  private FragmentTickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ticker,
      @NonNull LinearLayout tickerWrapper) {
    this.rootView = rootView;
    this.ticker = ticker;
    this.tickerWrapper = tickerWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it afterwards, so bind always receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ticker;
      LinearLayout ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      // The wrapper is the root itself, so no lookup is made and nothing here can trigger the
      // missing-view error. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout tickerWrapper = (LinearLayout) rootView;

      return new FragmentTickerBinding((LinearLayout) rootView, ticker, tickerWrapper);
    }
    // Reached only when the ticker lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
