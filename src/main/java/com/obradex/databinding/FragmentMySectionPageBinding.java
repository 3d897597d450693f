/*
 * Holds typed references to the views of a section page whose root is a RelativeLayout, and wraps
 * two included sub-layouts in their own binding objects. inflate inflates the layout and passes
 * its root to bind, which looks up each child by id and builds the object only when all are found,
 * otherwise throws a NullPointerException naming the first missing id. The root is exposed twice,
 * as getRoot and as mySectionFragmentLayout.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;
import com.renvevik.custom.CustomSwipeRefreshLayout;

public final class FragmentMySectionPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds a nested binding rather than a view; the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  /**
   * The same object as rootView, since bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout mySectionFragmentLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final CustomSwipeRefreshLayout readingListSwipeLayout;

  @NonNull
  public final RecyclerView resultsView;

  /**
   * Also a nested binding, built from the view found under this id.
   */
  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final RelativeLayout rlistPageResults;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private FragmentMySectionPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull RelativeLayout mySectionFragmentLayout, @NonNull RelativeLayout pageHeader,
      @NonNull CustomSwipeRefreshLayout readingListSwipeLayout,
      @NonNull RecyclerView resultsView, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull RelativeLayout rlistPageResults, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.longPressLayout = longPressLayout;
    this.mySectionFragmentLayout = mySectionFragmentLayout;
    this.pageHeader = pageHeader;
    this.readingListSwipeLayout = readingListSwipeLayout;
    this.resultsView = resultsView;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.rlistPageResults = rlistPageResults;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not parent, so bind receives the RelativeLayout;
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_my_section_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout. Each lookup sets id first, so a break leaves id
   * naming the view that was missing.
   */
  @NonNull
  public static FragmentMySectionPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.long_press_layout;
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later id in this
      // layout is checked.
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

      // Needs no lookup or null check: findChildViewById only searches beneath the root, so the
      // root's own view is taken directly, and id is left unchanged because this step cannot fail.
      RelativeLayout mySectionFragmentLayout = (RelativeLayout) rootView;

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.reading_list_swipe_layout;
      CustomSwipeRefreshLayout readingListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.results_view;
      RecyclerView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      // Built the same way as the long-press binding, from the included root just found.
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.rlist_page_results;
      RelativeLayout rlistPageResults = ViewBindings.findChildViewById(rootView, id);
      if (rlistPageResults == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the root twice, once as the binding's root and once as mySectionFragmentLayout,
      // plus the two nested bindings instead of their raw views.
      return new FragmentMySectionPageBinding((RelativeLayout) rootView, back,
          binding_longPressLayout, mySectionFragmentLayout, pageHeader, readingListSwipeLayout,
          resultsView, binding_rlistAlertsLayout, rlistPageResults, title);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
