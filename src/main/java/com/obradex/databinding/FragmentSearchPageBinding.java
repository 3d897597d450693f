/*
 * Gives typed access to the search screen's views so callers avoid repeated lookups. `inflate`
 * builds the tree from the `fragment_search_page` layout and hands the root to `bind`. `bind`
 * resolves each required id in a fixed order and passes the results to the private constructor.
 * The root itself serves as `searchFragmentLayout`, and two included sub-layouts are wrapped in
 * their own binding objects rather than exposed as plain views. A binding can only be obtained
 * after every lookup in `bind` has passed its null check.
 */
package com.obradex.databinding;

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

import com.google.android.material.chip.ChipGroup;
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

/**
 * All fields are final and set once in the constructor, and the object holds no state besides
 * these references. Calling `bind` twice on the same root therefore gives two separate instances
 * that point at the same views.
 */
public final class FragmentSearchPageBinding implements ViewBinding {
  /**
   * Kept private and reached only through `getRoot`; it is the same object that
   * `searchFragmentLayout` refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  /**
   * Holds a nested binding, not a `View`; the views inside the included layout are reached through
   * that binding's own fields.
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
   * Also a nested binding wrapping an included layout found by id, not a view of this layout
   * directly.
   */
  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  /**
   * Refers to the same instance as the root, obtained in `bind` by a cast rather than an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout searchFragmentLayout;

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
   * Private, so instances come only from `bind`, which has already rejected every null lookup
   * before calling here.
   */
  private FragmentSearchPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout lockMenuGrayLayout, @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull ImageView noResultsImage, @NonNull CardView noResultsView,
      @NonNull RelativeLayout pageHeader, @NonNull ListView resultsView,
      @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull RelativeLayout searchFragmentLayout, @NonNull ChipGroup searchPageChipGroup,
      @NonNull RelativeLayout searchPageChips, @NonNull TextView searchPageChipsTitle,
      @NonNull TextView searchPageHeaderCancel, @NonNull ImageView searchPageHeaderMag,
      @NonNull RelativeLayout searchPageInputBox, @NonNull RelativeLayout searchPageLayout,
      @NonNull RelativeLayout searchPageResults, @NonNull AutoCompleteTextView searchText,
      @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.longPressLayout = longPressLayout;
    this.noResultsImage = noResultsImage;
    this.noResultsView = noResultsView;
    this.pageHeader = pageHeader;
    this.resultsView = resultsView;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.searchFragmentLayout = searchFragmentLayout;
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

  /**
   * Narrows the `View` return type of `ViewBinding.getRoot` to `RelativeLayout`, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent-derived layout params are applied and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params suited to the
    // parent's type without adding the view. With attach true, `LayoutInflater.inflate` returns
    // the parent instead of the new root, and `bind` would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_search_page, parent, false);
    // Precondition: if `attachToParent` is true, `parent` must be non-null, or `addView` throws
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The only normal exit is the return at the end of the block; every `break` falls through to
    // the throw below. Lookups run in a fixed order, so only the first absent id is reported. For
    // example, if both `back` and `title` are missing, the message names `back`.
    missingId: {
      id = R.id.back;
      // `findChildViewById` searches beneath `rootView` and returns null when nothing carries the
      // id. Its generic result is cast on assignment, so a view with this id but of a different
      // class fails with `ClassCastException` rather than reaching the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lock_menu_gray_layout;
      RelativeLayout lockMenuGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockMenuGrayLayout == null) {
        break missingId;
      }

      id = R.id.long_press_layout;
      // An included layout is looked up as a plain `View`, because only its wrapper binding is
      // stored.
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      // Wrapping happens immediately after this null check, before any later lookups are tried.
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
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      // No lookup is made here; the cast throws `ClassCastException` if `bind` is given a root
      // that is not a `RelativeLayout`.
      RelativeLayout searchFragmentLayout = (RelativeLayout) rootView;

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

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again and passed alongside `searchFragmentLayout`, so two constructor
      // arguments alias one object.
      return new FragmentSearchPageBinding((RelativeLayout) rootView, back, lockMenuGrayLayout,
          binding_longPressLayout, noResultsImage, noResultsView, pageHeader, resultsView,
          binding_rlistAlertsLayout, searchFragmentLayout, searchPageChipGroup, searchPageChips,
          searchPageChipsTitle, searchPageHeaderCancel, searchPageHeaderMag, searchPageInputBox,
          searchPageLayout, searchPageResults, searchText, title);
    }
    // `getResourceName` returns the `package:type/entry` form, e.g. ending in `id/search_text`
    // when `searchText` was absent. It throws `Resources.NotFoundException` if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an absent required view with `NullPointerException`, carrying the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
