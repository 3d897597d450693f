/*
 * Binds the fragment_finance layout, whose root is a RelativeLayout, to three typed child views
 * plus the root itself. The inflate overloads create the tree and hand its root to bind. bind
 * casts the root, looks up results_view, scrollview_container and top_main_swipe_layout in that
 * order, and throws naming the first one missing.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.CustomSwipeRefreshLayout;

public final class FragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of by id lookup, so it has no
   * presence check.
   */
  @NonNull
  public final RelativeLayout financeFragmentLayout;

  @NonNull
  public final ListView resultsView;

  @NonNull
  public final LinearLayout scrollviewContainer;

  @NonNull
  public final CustomSwipeRefreshLayout topMainSwipeLayout;

  private FragmentFinanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeFragmentLayout, @NonNull ListView resultsView,
      @NonNull LinearLayout scrollviewContainer,
      @NonNull CustomSwipeRefreshLayout topMainSwipeLayout) {
    this.rootView = rootView;
    this.financeFragmentLayout = financeFragmentLayout;
    this.resultsView = resultsView;
    this.scrollviewContainer = scrollviewContainer;
    this.topMainSwipeLayout = topMainSwipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned rather than the parent; attaching on
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout financeFragmentLayout = (RelativeLayout) rootView;

      id = R.id.results_view;
      ListView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.scrollview_container;
      LinearLayout scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      id = R.id.top_main_swipe_layout;
      // The view at this id must be CustomSwipeRefreshLayout or a subclass, or the typed
      // assignment throws ClassCastException.
      CustomSwipeRefreshLayout topMainSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMainSwipeLayout == null) {
        break missingId;
      }

      return new FragmentFinanceBinding((RelativeLayout) rootView, financeFragmentLayout,
          resultsView, scrollviewContainer, topMainSwipeLayout);
    }
    // After a break, id still holds the failed lookup, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
