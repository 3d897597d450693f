/*
 * Binds ticker_index_layout, a LinearLayout holding three required text children, and exposes each
 * child as a typed field. The inflate overloads build the tree and then call bind. bind casts the
 * root, finds the three children in order, and throws with the id of the first one missing.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class TickerIndexLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tickerIndexLayout;

  @NonNull
  public final BoldHebrewCheckTextView tickerName;

  @NonNull
  public final TextView tickerPctchange;

  @NonNull
  public final TextView tickerRate;

  private TickerIndexLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tickerIndexLayout, @NonNull BoldHebrewCheckTextView tickerName,
      @NonNull TextView tickerPctchange, @NonNull TextView tickerRate) {
    this.rootView = rootView;
    this.tickerIndexLayout = tickerIndexLayout;
    this.tickerName = tickerName;
    this.tickerPctchange = tickerPctchange;
    this.tickerRate = tickerRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickerIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticker_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerIndexLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when all children exist.
    LinearLayout tickerIndexLayout = (LinearLayout) rootView;

    int id;
    // The labeled block leaves id set to the failing lookup. For example, with ticker_name present
    // and ticker_pctchange absent, the message names ticker_pctchange and ticker_rate is never
    // checked.
    missingId: {
      id = R.id.ticker_name;
      BoldHebrewCheckTextView tickerName = ViewBindings.findChildViewById(rootView, id);
      if (tickerName == null) {
        break missingId;
      }

      id = R.id.ticker_pctchange;
      TextView tickerPctchange = ViewBindings.findChildViewById(rootView, id);
      if (tickerPctchange == null) {
        break missingId;
      }

      id = R.id.ticker_rate;
      TextView tickerRate = ViewBindings.findChildViewById(rootView, id);
      if (tickerRate == null) {
        break missingId;
      }

      return new TickerIndexLayoutBinding((LinearLayout) rootView, tickerIndexLayout, tickerName,
          tickerPctchange, tickerRate);
    }
    // The name is resolved through the root's Resources, and an id unknown to them makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
