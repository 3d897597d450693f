package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evmevex.R;

/**
 * Holds typed references to the id'd views of the fragment_last_read layout, whose root is a RelativeLayout.
 */
public final class FragmentLastReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView resultsView;

  @NonNull
  public final RelativeLayout rlistPageNoResultsLayout;

  private FragmentLastReadBinding(@NonNull RelativeLayout rootView, @NonNull ListView resultsView, @NonNull RelativeLayout rlistPageNoResultsLayout) {
    this.rootView = rootView;
    this.resultsView = resultsView;
    this.rlistPageNoResultsLayout = rlistPageNoResultsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here: with attachToRoot true, inflate returns the parent, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_last_read, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by id; the first one missing throws, naming its id.
   */
  @NonNull
  public static FragmentLastReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so a layout lacking both views
      // reports results_view only.
      id = R.id.results_view;
      ListView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.rlist_page_no_results_layout;
      RelativeLayout rlistPageNoResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistPageNoResultsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentLastReadBinding((RelativeLayout) rootView, resultsView, rlistPageNoResultsLayout);
    }
    // The name has the form package:id/entry, for example "...:id/rlist_page_no_results_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
