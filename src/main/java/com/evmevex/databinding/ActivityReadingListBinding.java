/*
 * Binds the activity_reading_list layout, whose root is a ConstraintLayout, to typed fields. These
 * cover two SwipeRefreshLayout containers, a RecyclerView, filter buttons, a toolbar and five
 * included sub-layouts. inflate creates the view tree and passes its root to bind. bind resolves
 * every required ID in a fixed order, wraps each included layout in its own binding and throws a
 * NullPointerException naming the first ID not found. Only when every lookup succeeds does the
 * private constructor store the views, so every public field of a returned binding is non-null.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evmevex.R;

public final class ActivityReadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout articlesContainer;

  @NonNull
  public final RelativeLayout bottomBarContainer;

  /**
   * Here the bottom_bar_layout ID is an included layout exposed as a BottomBarLayoutBinding,
   * whereas in the main activity binding a field of the same name is a plain RelativeLayout.
   */
  @NonNull
  public final BottomBarLayoutBinding bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final SwipeRefreshLayout emptyContainer;

  @NonNull
  public final ItemReadingListEmptyBinding emptyLayout;

  /**
   * The three filter buttons and their toggle group are separate fields; bind finds each button by
   * its own ID among the root's descendants, not through filterContainer.
   */
  @NonNull
  public final MaterialButton filterAll;

  @NonNull
  public final MaterialButton filterArticles;

  @NonNull
  public final MaterialButtonToggleGroup filterContainer;

  @NonNull
  public final MaterialButton filterRecipes;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewActivityOverlayBinding viewBottomMenu;

  private ActivityReadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout articlesContainer, @NonNull RelativeLayout bottomBarContainer,
      @NonNull BottomBarLayoutBinding bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull SwipeRefreshLayout emptyContainer, @NonNull ItemReadingListEmptyBinding emptyLayout,
      @NonNull MaterialButton filterAll, @NonNull MaterialButton filterArticles,
      @NonNull MaterialButtonToggleGroup filterContainer, @NonNull MaterialButton filterRecipes,
      @NonNull RelativeLayout lockGrayLayout, @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull RecyclerView recyclerView, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull Toolbar toolbar, @NonNull ViewActivityOverlayBinding viewBottomMenu) {
    this.rootView = rootView;
    this.articlesContainer = articlesContainer;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.emptyContainer = emptyContainer;
    this.emptyLayout = emptyLayout;
    this.filterAll = filterAll;
    this.filterArticles = filterArticles;
    this.filterContainer = filterContainer;
    this.filterRecipes = filterRecipes;
    this.lockGrayLayout = lockGrayLayout;
    this.longPressLayout = longPressLayout;
    this.recyclerView = recyclerView;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.toolbar = toolbar;
    this.viewBottomMenu = viewBottomMenu;
  }

  /**
   * Returns the ConstraintLayout root that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to parent, while the addView call below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_reading_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Lookups follow the alphabetical order of the field names, so filter_container is checked
    // between filter_articles and filter_recipes, and the reported ID is the first missing one in
    // that order.
    missingId: {
      id = R.id.articles_container;
      SwipeRefreshLayout articlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlesContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      RelativeLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      View bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }
      // Wrapping right after the lookup means an exception from the nested bind propagates as is,
      // bypassing the missing-ID message built after this block.
      BottomBarLayoutBinding binding_bottomBarLayout = BottomBarLayoutBinding.bind(bottomBarLayout);

      id = R.id.bottom_menu_logo;
      LottieAnimationView bottomMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLogo == null) {
        break missingId;
      }

      // The empty-state container is a second SwipeRefreshLayout, looked up separately from
      // articlesContainer; both must exist for bind to succeed.
      id = R.id.empty_container;
      SwipeRefreshLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      ItemReadingListEmptyBinding binding_emptyLayout = ItemReadingListEmptyBinding.bind(emptyLayout);

      id = R.id.filter_all;
      MaterialButton filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_articles;
      MaterialButton filterArticles = ViewBindings.findChildViewById(rootView, id);
      if (filterArticles == null) {
        break missingId;
      }

      id = R.id.filter_container;
      // The found view is cast to MaterialButtonToggleGroup at this assignment, so a view with
      // this ID but another class throws ClassCastException rather than being reported as missing.
      MaterialButtonToggleGroup filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_recipes;
      MaterialButton filterRecipes = ViewBindings.findChildViewById(rootView, id);
      if (filterRecipes == null) {
        break missingId;
      }

      id = R.id.lock_gray_layout;
      RelativeLayout lockGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockGrayLayout == null) {
        break missingId;
      }

      id = R.id.long_press_layout;
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_bottom_menu;
      View viewBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMenu == null) {
        break missingId;
      }
      ViewActivityOverlayBinding binding_viewBottomMenu = ViewActivityOverlayBinding.bind(viewBottomMenu);

      // The root is cast to ConstraintLayout only here, after all sixteen lookups pass; a root of
      // another type throws ClassCastException at this point.
      return new ActivityReadingListBinding((ConstraintLayout) rootView, articlesContainer,
          bottomBarContainer, binding_bottomBarLayout, bottomMenuLogo, emptyContainer,
          binding_emptyLayout, filterAll, filterArticles, filterContainer, filterRecipes,
          lockGrayLayout, binding_longPressLayout, recyclerView, binding_rlistAlertsLayout, toolbar,
          binding_viewBottomMenu);
    }
    // Example: if recycler_view were absent, id would still equal R.id.recycler_view when control
    // leaves the block, and the message would end with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
