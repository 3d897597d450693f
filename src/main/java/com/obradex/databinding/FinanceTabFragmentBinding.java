/*
 * Binds finance_tab_fragment, a LinearLayout root that must contain a ListView with id
 * financeListView. inflate builds the tree and passes it to bind, which finds that ListView and
 * wraps it together with the root.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class FinanceTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView financeListView;

  private FinanceTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView financeListView) {
    this.rootView = rootView;
    this.financeListView = financeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching and takes parent's layout params; attachToParent true
    // then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.finance_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root gets no field of its own and is cast to LinearLayout only when constructing,
      // after the ListView is found, so a missing list is reported before a wrong root type.
      id = R.id.financeListView;
      ListView financeListView = ViewBindings.findChildViewById(rootView, id);
      if (financeListView == null) {
        break missingId;
      }

      return new FinanceTabFragmentBinding((LinearLayout) rootView, financeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
