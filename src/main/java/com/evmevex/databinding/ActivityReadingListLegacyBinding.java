/*
 * Holds typed references to the views of the activity_reading_list_legacy layout so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or they call bind on a root they already inflated. bind finds each
 * required id under the root and builds the binding only when every view is found. Otherwise it
 * throws, naming the first missing id. The root, cast to RelativeLayout, serves both as getRoot
 * and as rlistPageLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;
import com.tm.custom.CustomSwipeRefreshLayout;

public final class ActivityReadingListLegacyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout emptyViewSwipeLayout;

  @NonNull
  public final ImageView noResultsImage;

  /**
   * Typed as CustomSwipeRefreshLayout, so the view with this id in the layout must be of that
   * type, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefreshLayout readingListSwipeLayout;

  @NonNull
  public final ListView resultsView;

  @NonNull
  public final ImageView rlistHeaderBack;

  @NonNull
  public final ImageView rlistHeaderEdit;

  @NonNull
  public final RelativeLayout rlistPageHeader;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rlistPageLayout;

  @NonNull
  public final LinearLayout rlistPageNoResultsLayout;

  @NonNull
  public final RelativeLayout rlistPageResults;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * checked for null.
   */
  private ActivityReadingListLegacyBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout emptyViewSwipeLayout, @NonNull ImageView noResultsImage,
      @NonNull CustomSwipeRefreshLayout readingListSwipeLayout, @NonNull ListView resultsView,
      @NonNull ImageView rlistHeaderBack, @NonNull ImageView rlistHeaderEdit,
      @NonNull RelativeLayout rlistPageHeader, @NonNull RelativeLayout rlistPageLayout,
      @NonNull LinearLayout rlistPageNoResultsLayout, @NonNull RelativeLayout rlistPageResults,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyViewSwipeLayout = emptyViewSwipeLayout;
    this.noResultsImage = noResultsImage;
    this.readingListSwipeLayout = readingListSwipeLayout;
    this.resultsView = resultsView;
    this.rlistHeaderBack = rlistHeaderBack;
    this.rlistHeaderEdit = rlistHeaderEdit;
    this.rlistPageHeader = rlistPageHeader;
    this.rlistPageLayout = rlistPageLayout;
    this.rlistPageNoResultsLayout = rlistPageNoResultsLayout;
    this.rlistPageResults = rlistPageResults;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingListLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingListLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The parent, if any, only supplies layout parameters. It is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reading_list_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingListLegacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still holding
    // the failing id. The return inside is reached only when every lookup succeeds. Because
    // lookups run in this fixed order, the first missing id in this order is the one reported.
    missingId: {
      id = R.id.empty_view_swipe_layout;
      SwipeRefreshLayout emptyViewSwipeLayout = rootView.findViewById(id);
      if (emptyViewSwipeLayout == null) {
        break missingId;
      }

      id = R.id.no_results_image;
      ImageView noResultsImage = rootView.findViewById(id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.reading_list_swipe_layout;
      CustomSwipeRefreshLayout readingListSwipeLayout = rootView.findViewById(id);
      if (readingListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.results_view;
      ListView resultsView = rootView.findViewById(id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.rlist_header_back;
      ImageView rlistHeaderBack = rootView.findViewById(id);
      if (rlistHeaderBack == null) {
        break missingId;
      }

      id = R.id.rlist_header_edit;
      ImageView rlistHeaderEdit = rootView.findViewById(id);
      if (rlistHeaderEdit == null) {
        break missingId;
      }

      id = R.id.rlist_page_header;
      RelativeLayout rlistPageHeader = rootView.findViewById(id);
      if (rlistPageHeader == null) {
        break missingId;
      }

      // Not looked up: the root itself is used. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlistPageLayout = (RelativeLayout) rootView;

      id = R.id.rlist_page_no_results_layout;
      LinearLayout rlistPageNoResultsLayout = rootView.findViewById(id);
      if (rlistPageNoResultsLayout == null) {
        break missingId;
      }

      id = R.id.rlist_page_results;
      RelativeLayout rlistPageResults = rootView.findViewById(id);
      if (rlistPageResults == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityReadingListLegacyBinding((RelativeLayout) rootView,
          emptyViewSwipeLayout, noResultsImage, readingListSwipeLayout, resultsView,
          rlistHeaderBack, rlistHeaderEdit, rlistPageHeader, rlistPageLayout,
          rlistPageNoResultsLayout, rlistPageResults, title);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
