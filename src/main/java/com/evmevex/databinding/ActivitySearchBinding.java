/*
 * Holds typed references to the views of the search screen so callers can reach them without
 * looking each one up by id. Either inflate overload builds the tree from the activity_search
 * layout and passes its root to bind. bind finds each required child in a fixed order and wraps
 * the two included sub-layouts in their own binding objects. It then hands everything to the
 * private constructor. All public fields are final, so they keep pointing at the views found at
 * bind time.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root view
 * through getRoot.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a root of any other class fails at that cast.
   */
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

  /**
   * Holds the binding object for the included long-press layout rather than a View, so the
   * children of that include are reached through this object.
   */
  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  @NonNull
  public final ImageView noResultsImage;

  @NonNull
  public final CardView noResultsView;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final ListView resultsView;

  /**
   * Like longPressLayout, this holds a binding object for an included layout, built in bind from
   * the include's root view.
   */
  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final ChipGroup searchPageChipGroup;

  @NonNull
  public final RelativeLayout searchPageChips;

  @NonNull
  public final TextView searchPageChipsTitle;

  @NonNull
  public final TextView searchPageHeaderCancel;

  @NonNull
  public final ImageView searchPageHeaderMag;

  @NonNull
  public final RelativeLayout searchPageInputBox;

  @NonNull
  public final RelativeLayout searchPageLayout;

  @NonNull
  public final RelativeLayout searchPageResults;

  @NonNull
  public final AutoCompleteTextView searchText;

  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so instances come only from bind, which passes a found, non-null value for every
   * parameter.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout lockMenuGrayLayout,
      @NonNull LongPressLayoutBinding longPressLayout, @NonNull ImageView noResultsImage,
      @NonNull CardView noResultsView, @NonNull RelativeLayout pageHeader,
      @NonNull ListView resultsView, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull ChipGroup searchPageChipGroup, @NonNull RelativeLayout searchPageChips,
      @NonNull TextView searchPageChipsTitle, @NonNull TextView searchPageHeaderCancel,
      @NonNull ImageView searchPageHeaderMag, @NonNull RelativeLayout searchPageInputBox,
      @NonNull RelativeLayout searchPageLayout, @NonNull RelativeLayout searchPageResults,
      @NonNull AutoCompleteTextView searchText, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.longPressLayout = longPressLayout;
    this.noResultsImage = noResultsImage;
    this.noResultsView = noResultsView;
    this.pageHeader = pageHeader;
    this.resultsView = resultsView;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.searchPageChipGroup = searchPageChipGroup;
    this.searchPageChips = searchPageChips;
    this.searchPageChipsTitle = searchPageChipsTitle;
    this.searchPageHeaderCancel = searchPageHeaderCancel;
    this.searchPageHeaderMag = searchPageHeaderMag;
    this.searchPageInputBox = searchPageInputBox;
    this.searchPageLayout = searchPageLayout;
    this.searchPageResults = searchPageResults;
    this.searchText = searchText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must attach it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // is false here and attaching is done below, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that failed. For
    // example, if back exists but bottom_bar_layout does not, the second check breaks and the
    // exception names bottom_bar_layout. Only the first missing view is reported, even when later
    // ones are also absent.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches; a view of some other class with this id fails with a ClassCastException at
      // the assignment, not with the missing-view message.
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

      id = R.id.long_press_layout;
      // Looked up as a plain View because it is the root of an included layout; it must be found
      // before it is handed to LongPressLayoutBinding.bind.
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      // The field keeps this binding object, not the raw View; anything
      // LongPressLayoutBinding.bind throws passes straight out of this method.
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

      id = R.id.no_results_image;
      ImageView noResultsImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.no_results_view;
      CardView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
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

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      // Same pattern as the long-press include: the View is checked for null first, and then only
      // its binding object is kept.
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.search_page_chip_group;
      ChipGroup searchPageChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchPageChipGroup == null) {
        break missingId;
      }

      id = R.id.search_page_chips;
      RelativeLayout searchPageChips = ViewBindings.findChildViewById(rootView, id);
      if (searchPageChips == null) {
        break missingId;
      }

      id = R.id.search_page_chips_title;
      TextView searchPageChipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPageChipsTitle == null) {
        break missingId;
      }

      id = R.id.search_page_header_cancel;
      TextView searchPageHeaderCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchPageHeaderCancel == null) {
        break missingId;
      }

      id = R.id.search_page_header_mag;
      ImageView searchPageHeaderMag = ViewBindings.findChildViewById(rootView, id);
      if (searchPageHeaderMag == null) {
        break missingId;
      }

      id = R.id.search_page_input_box;
      RelativeLayout searchPageInputBox = ViewBindings.findChildViewById(rootView, id);
      if (searchPageInputBox == null) {
        break missingId;
      }

      id = R.id.search_page_layout;
      RelativeLayout searchPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPageLayout == null) {
        break missingId;
      }

      id = R.id.search_page_results;
      RelativeLayout searchPageResults = ViewBindings.findChildViewById(rootView, id);
      if (searchPageResults == null) {
        break missingId;
      }

      id = R.id.search_text;
      AutoCompleteTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // title is the last check, so reaching the return means all twenty-one child views were
      // found.
      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast is the only check on the root's own class; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivitySearchBinding((RelativeLayout) rootView, back, bottomBarLayout,
          bottomMenuLogo, lockGrayLayout, lockMenuGrayLayout, binding_longPressLayout,
          noResultsImage, noResultsView, pageHeader, resultsView, binding_rlistAlertsLayout,
          searchPageChipGroup, searchPageChips, searchPageChipsTitle, searchPageHeaderCancel,
          searchPageHeaderMag, searchPageInputBox, searchPageLayout, searchPageResults, searchText,
          title);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/entry name so the message can be read, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
