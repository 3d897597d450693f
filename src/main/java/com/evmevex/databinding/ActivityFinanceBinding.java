/*
 * Gives typed access to the views of the finance screen layout, whose top view is a DrawerLayout.
 * A caller either inflates the layout through one of the inflate overloads, which end in bind, or
 * calls bind directly on a tree it already has. bind searches the tree by id and then either
 * returns a filled object or throws, naming the first id it could not find. Every reference is
 * final and set once by the private constructor, so the object reflects the tree as it was at bind
 * time and is never rebound.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CustomSwipeRefreshLayout;

/**
 * Instances come only from bind, which builds one just after every lookup has returned a view, so
 * each public field holds a non-null view for the object's whole life.
 */
public final class ActivityFinanceBinding implements ViewBinding {
  /**
   * Top view of the bound tree and the value returned by getRoot; bind supplies the same object
   * for drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Unlike the other view fields, this one is not searched for by id but taken from the root by a
   * cast, so it can never trigger the missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView financeHeaderBack;

  @NonNull
  public final ImageView financeHeaderMenu;

  @NonNull
  public final LinearLayout financeIndexTitleLineLayout;

  @NonNull
  public final CardView financeIndexesCard;

  @NonNull
  public final BoldHebrewCheckTextView financeIndexesTitle;

  @NonNull
  public final RelativeLayout financePageDataLayout;

  @NonNull
  public final RelativeLayout financePageDataLayoutInner;

  @NonNull
  public final RelativeLayout financePageHeader;

  @NonNull
  public final LinearLayout financePageIndexIndicators;

  @NonNull
  public final LinearLayout financePageIndexTitles;

  @NonNull
  public final RelativeLayout financePageLayout;

  @NonNull
  public final ScrollView financePageScrollview;

  @NonNull
  public final LinearLayout financePageStocksIndicators;

  @NonNull
  public final LinearLayout financePageStocksTitles;

  @NonNull
  public final CustomSwipeRefreshLayout financePageSwipeLayout;

  @NonNull
  public final BoldHebrewCheckTextView financeStocksTitle;

  @NonNull
  public final LinearLayout financeStocksTitleLineLayout;

  @NonNull
  public final ViewPager indexPager;

  @NonNull
  public final LinearLayout indexPagerWrapper;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final ViewPager stocksPager;

  @NonNull
  public final LinearLayout stocksPagerWrapper;

  @NonNull
  public final TextView title;

  /**
   * Private so that the all-views-found check in bind cannot be bypassed; the arguments follow the
   * field order and are stored unchanged.
   */
  private ActivityFinanceBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView financeHeaderBack,
      @NonNull ImageView financeHeaderMenu, @NonNull LinearLayout financeIndexTitleLineLayout,
      @NonNull CardView financeIndexesCard, @NonNull BoldHebrewCheckTextView financeIndexesTitle,
      @NonNull RelativeLayout financePageDataLayout,
      @NonNull RelativeLayout financePageDataLayoutInner,
      @NonNull RelativeLayout financePageHeader, @NonNull LinearLayout financePageIndexIndicators,
      @NonNull LinearLayout financePageIndexTitles, @NonNull RelativeLayout financePageLayout,
      @NonNull ScrollView financePageScrollview,
      @NonNull LinearLayout financePageStocksIndicators,
      @NonNull LinearLayout financePageStocksTitles,
      @NonNull CustomSwipeRefreshLayout financePageSwipeLayout,
      @NonNull BoldHebrewCheckTextView financeStocksTitle,
      @NonNull LinearLayout financeStocksTitleLineLayout, @NonNull ViewPager indexPager,
      @NonNull LinearLayout indexPagerWrapper, @NonNull LinearLayout navigation,
      @NonNull ViewPager stocksPager, @NonNull LinearLayout stocksPagerWrapper,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.financeHeaderBack = financeHeaderBack;
    this.financeHeaderMenu = financeHeaderMenu;
    this.financeIndexTitleLineLayout = financeIndexTitleLineLayout;
    this.financeIndexesCard = financeIndexesCard;
    this.financeIndexesTitle = financeIndexesTitle;
    this.financePageDataLayout = financePageDataLayout;
    this.financePageDataLayoutInner = financePageDataLayoutInner;
    this.financePageHeader = financePageHeader;
    this.financePageIndexIndicators = financePageIndexIndicators;
    this.financePageIndexTitles = financePageIndexTitles;
    this.financePageLayout = financePageLayout;
    this.financePageScrollview = financePageScrollview;
    this.financePageStocksIndicators = financePageStocksIndicators;
    this.financePageStocksTitles = financePageStocksTitles;
    this.financePageSwipeLayout = financePageSwipeLayout;
    this.financeStocksTitle = financeStocksTitle;
    this.financeStocksTitleLineLayout = financeStocksTitleLineLayout;
    this.indexPager = indexPager;
    this.indexPagerWrapper = indexPagerWrapper;
    this.navigation = navigation;
    this.stocksPager = stocksPager;
    this.stocksPagerWrapper = stocksPagerWrapper;
    this.title = title;
  }

  /**
   * Returns the view handed to bind, which after inflate is the layout's own top view rather than
   * any parent it was attached to.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so no layout params are derived from a container and nothing is attached;
   * the caller must place getRoot() into a window or parent itself.
   */
  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent is then used directly for
   * addView.
   */
  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the inflater build layout
    // params for that parent while still returning the layout's own top view. Passing true would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child id throws only once the tree is
    // already attached to parent.
    return bind(root);
  }

  /**
   * The id variable is assigned before each lookup, so whichever break fires, it still holds the
   * id being sought when control reaches the error path after the block. The return inside the
   * block is the only way out on success.
   */
  @NonNull
  public static ActivityFinanceBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any child search, so a root of another class fails with
      // ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.finance_header_back;
      // The result type is inferred from the assignment, so a view that exists under this id but
      // has a different class fails here with ClassCastException rather than breaking out; the
      // same holds for every lookup below.
      ImageView financeHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (financeHeaderBack == null) {
        break missingId;
      }

      id = R.id.finance_header_menu;
      ImageView financeHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (financeHeaderMenu == null) {
        break missingId;
      }

      id = R.id.finance_index_title_line_layout;
      LinearLayout financeIndexTitleLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeIndexTitleLineLayout == null) {
        break missingId;
      }

      id = R.id.finance_indexes_card;
      CardView financeIndexesCard = ViewBindings.findChildViewById(rootView, id);
      if (financeIndexesCard == null) {
        break missingId;
      }

      id = R.id.finance_indexes_title;
      BoldHebrewCheckTextView financeIndexesTitle = ViewBindings.findChildViewById(rootView, id);
      if (financeIndexesTitle == null) {
        break missingId;
      }

      id = R.id.finance_page_data_layout;
      RelativeLayout financePageDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (financePageDataLayout == null) {
        break missingId;
      }

      id = R.id.finance_page_data_layout_inner;
      RelativeLayout financePageDataLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (financePageDataLayoutInner == null) {
        break missingId;
      }

      id = R.id.finance_page_header;
      RelativeLayout financePageHeader = ViewBindings.findChildViewById(rootView, id);
      if (financePageHeader == null) {
        break missingId;
      }

      id = R.id.finance_page_index_indicators;
      LinearLayout financePageIndexIndicators = ViewBindings.findChildViewById(rootView, id);
      if (financePageIndexIndicators == null) {
        break missingId;
      }

      id = R.id.finance_page_index_titles;
      LinearLayout financePageIndexTitles = ViewBindings.findChildViewById(rootView, id);
      if (financePageIndexTitles == null) {
        break missingId;
      }

      id = R.id.finance_page_layout;
      RelativeLayout financePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (financePageLayout == null) {
        break missingId;
      }

      id = R.id.finance_page_scrollview;
      ScrollView financePageScrollview = ViewBindings.findChildViewById(rootView, id);
      if (financePageScrollview == null) {
        break missingId;
      }

      id = R.id.finance_page_stocks_indicators;
      LinearLayout financePageStocksIndicators = ViewBindings.findChildViewById(rootView, id);
      if (financePageStocksIndicators == null) {
        break missingId;
      }

      id = R.id.finance_page_stocks_titles;
      LinearLayout financePageStocksTitles = ViewBindings.findChildViewById(rootView, id);
      if (financePageStocksTitles == null) {
        break missingId;
      }

      id = R.id.finance_page_swipe_layout;
      CustomSwipeRefreshLayout financePageSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (financePageSwipeLayout == null) {
        break missingId;
      }

      id = R.id.finance_stocks_title;
      BoldHebrewCheckTextView financeStocksTitle = ViewBindings.findChildViewById(rootView, id);
      if (financeStocksTitle == null) {
        break missingId;
      }

      id = R.id.finance_stocks_title_line_layout;
      LinearLayout financeStocksTitleLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeStocksTitleLineLayout == null) {
        break missingId;
      }

      // Order matters only for which id is reported: if both index_pager and title are absent, the
      // message names index_pager, since it is checked first and the search stops there.
      id = R.id.index_pager;
      ViewPager indexPager = ViewBindings.findChildViewById(rootView, id);
      if (indexPager == null) {
        break missingId;
      }

      id = R.id.index_pager_wrapper;
      LinearLayout indexPagerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (indexPagerWrapper == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.stocks_pager;
      ViewPager stocksPager = ViewBindings.findChildViewById(rootView, id);
      if (stocksPager == null) {
        break missingId;
      }

      id = R.id.stocks_pager_wrapper;
      LinearLayout stocksPagerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (stocksPagerWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; the earlier cast already succeeded,
      // so both fields receive the same object.
      return new ActivityFinanceBinding((DrawerLayout) rootView, drawerLayout, financeHeaderBack,
          financeHeaderMenu, financeIndexTitleLineLayout, financeIndexesCard, financeIndexesTitle,
          financePageDataLayout, financePageDataLayoutInner, financePageHeader,
          financePageIndexIndicators, financePageIndexTitles, financePageLayout,
          financePageScrollview, financePageStocksIndicators, financePageStocksTitles,
          financePageSwipeLayout, financeStocksTitle, financeStocksTitleLineLayout, indexPager,
          indexPagerWrapper, navigation, stocksPager, stocksPagerWrapper, title);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads, which return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
