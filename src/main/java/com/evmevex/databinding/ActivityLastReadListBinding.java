/*
 * Maps the activity_last_read_list layout onto twelve final fields plus the RelativeLayout root,
 * among them a ListView for results, a LinearLayout for the no-results state, a
 * LottieAnimationView and several RelativeLayout containers. Callers get an instance from inflate,
 * which creates the view tree from the layout and passes it on, or from bind, which works on any
 * tree holding the same ids. bind performs eleven id searches in field order and the constructor
 * runs only when all succeed; the remaining field is the root itself. Nothing here changes a view
 * after binding.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class ActivityLastReadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  @NonNull
  public final ImageView noResultsImage;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final ListView resultsView;

  /**
   * Not searched by id: bind sets it to the root, so it is the same RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlistPageLayout;

  @NonNull
  public final LinearLayout rlistPageNoResultsLayout;

  @NonNull
  public final RelativeLayout rlistPageResults;

  @NonNull
  public final BoldHebrewCheckTextView sectionPageTitle;

  private ActivityLastReadListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout lockMenuGrayLayout,
      @NonNull ImageView noResultsImage, @NonNull RelativeLayout pageHeader,
      @NonNull ListView resultsView, @NonNull RelativeLayout rlistPageLayout,
      @NonNull LinearLayout rlistPageNoResultsLayout, @NonNull RelativeLayout rlistPageResults,
      @NonNull BoldHebrewCheckTextView sectionPageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.noResultsImage = noResultsImage;
    this.pageHeader = pageHeader;
    this.resultsView = resultsView;
    this.rlistPageLayout = rlistPageLayout;
    this.rlistPageNoResultsLayout = rlistPageNoResultsLayout;
    this.rlistPageResults = rlistPageResults;
    this.sectionPageTitle = sectionPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastReadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false; the root then carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives;
    // attachment, when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_last_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastReadListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Eleven lookups run in sequence, each setting id first, so a break leaves id naming the first
    // view that could not be found; if only results_view and section_page_title are absent, the
    // error names results_view and the lookups after it are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_logo;
      LottieAnimationView bottomMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLogo == null) {
        break missingId;
      }

      id = R.id.lock_gray_layout;
      RelativeLayout lockGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockGrayLayout == null) {
        break missingId;
      }

      id = R.id.lock_menu_gray_layout;
      RelativeLayout lockMenuGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockMenuGrayLayout == null) {
        break missingId;
      }

      id = R.id.no_results_image;
      ImageView noResultsImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.results_view;
      ListView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      // Placed between two lookups, this cast throws ClassCastException for a non-RelativeLayout
      // root only if back through results_view were all found; an earlier missing view is reported
      // first.
      RelativeLayout rlistPageLayout = (RelativeLayout) rootView;

      id = R.id.rlist_page_no_results_layout;
      LinearLayout rlistPageNoResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistPageNoResultsLayout == null) {
        break missingId;
      }

      id = R.id.rlist_page_results;
      RelativeLayout rlistPageResults = ViewBindings.findChildViewById(rootView, id);
      if (rlistPageResults == null) {
        break missingId;
      }

      id = R.id.section_page_title;
      BoldHebrewCheckTextView sectionPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionPageTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter order exactly; several parameters
      // share the RelativeLayout type, so swapping two of them would still compile but bind the
      // wrong views.
      return new ActivityLastReadListBinding((RelativeLayout) rootView, back, bottomBarLayout,
          bottomMenuLogo, lockGrayLayout, lockMenuGrayLayout, noResultsImage, pageHeader,
          resultsView, rlistPageLayout, rlistPageNoResultsLayout, rlistPageResults, sectionPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
