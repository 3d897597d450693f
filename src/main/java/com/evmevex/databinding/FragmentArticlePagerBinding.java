/*
 * Holds typed references to the views of the fragment_article_pager_tm layout. Its RelativeLayout
 * root's tree contains a CoordinatorLayout, header layouts, a CustomViewPager, several ImageView
 * icons, two RelativeLayouts named lock...GrayLayout and five included sub-layouts. Each included
 * sub-layout is exposed as its own binding object. That object is built by handing the found
 * include root to that binding's bind method. Both inflate overloads end in bind, which resolves
 * children and nested bindings in a fixed order and throws on the first missing ID.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.CustomViewPager;

public final class FragmentArticlePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers reach the included layout's views through this nested binding object rather than
   * through a plain View.
   */
  @NonNull
  public final LayoutAdveridPopupBinding adveridPopupLayout;

  @NonNull
  public final CoordinatorLayout articlePageCoordinatorLayout;

  @NonNull
  public final RelativeLayout articlePageHeader;

  @NonNull
  public final RelativeLayout articlePageHeaderLayout;

  @NonNull
  public final View articlePageHeaderLine;

  @NonNull
  public final RelativeLayout articlePageLayout;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout articlePageLayoutOuter;

  @NonNull
  public final CustomViewPager articleViewPager;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LayoutGeneralPopupBinding generalLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final GiftTooltipLayoutBinding giftTooltip;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  @NonNull
  public final ImageView readingListIcon;

  @NonNull
  public final ResubscribeLayoutBinding resubscribe;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final ImageView shareIcon;

  private FragmentArticlePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdveridPopupBinding adveridPopupLayout,
      @NonNull CoordinatorLayout articlePageCoordinatorLayout,
      @NonNull RelativeLayout articlePageHeader, @NonNull RelativeLayout articlePageHeaderLayout,
      @NonNull View articlePageHeaderLine, @NonNull RelativeLayout articlePageLayout,
      @NonNull RelativeLayout articlePageLayoutOuter, @NonNull CustomViewPager articleViewPager,
      @NonNull ImageView back, @NonNull LayoutGeneralPopupBinding generalLayout,
      @NonNull ImageView giftIcon, @NonNull GiftTooltipLayoutBinding giftTooltip,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout lockMenuGrayLayout,
      @NonNull ImageView readingListIcon, @NonNull ResubscribeLayoutBinding resubscribe,
      @NonNull LayoutRlistAlertsBinding rlistAlertsLayout, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.adveridPopupLayout = adveridPopupLayout;
    this.articlePageCoordinatorLayout = articlePageCoordinatorLayout;
    this.articlePageHeader = articlePageHeader;
    this.articlePageHeaderLayout = articlePageHeaderLayout;
    this.articlePageHeaderLine = articlePageHeaderLine;
    this.articlePageLayout = articlePageLayout;
    this.articlePageLayoutOuter = articlePageLayoutOuter;
    this.articleViewPager = articleViewPager;
    this.back = back;
    this.generalLayout = generalLayout;
    this.giftIcon = giftIcon;
    this.giftTooltip = giftTooltip;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.readingListIcon = readingListIcon;
    this.resubscribe = resubscribe;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the fragment_article_pager_tm resource. The parent is passed only for layout
    // params and attaching happens below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_article_pager_tm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlePagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it holds the ID that was not found. Nested
    // bind calls sit between the lookups, so a failure inside a sub-layout is raised before any
    // later top-level ID is checked.
    missingId: {
      id = R.id.adverid_popup_layout;
      // Here the include's root is found as a plain View and only checked for presence. Its
      // contents are left to LayoutAdveridPopupBinding.bind on the next line.
      View adveridPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (adveridPopupLayout == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind propagates straight out of this method. It
      // bypasses the missing-ID message built below.
      LayoutAdveridPopupBinding binding_adveridPopupLayout = LayoutAdveridPopupBinding.bind(adveridPopupLayout);

      id = R.id.article_page_coordinator_layout;
      CoordinatorLayout articlePageCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.article_page_header;
      RelativeLayout articlePageHeader = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeader == null) {
        break missingId;
      }

      id = R.id.article_page_header_layout;
      RelativeLayout articlePageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeaderLayout == null) {
        break missingId;
      }

      id = R.id.article_page_header_line;
      View articlePageHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeaderLine == null) {
        break missingId;
      }

      id = R.id.article_page_layout;
      RelativeLayout articlePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayout == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by lookup, because ViewBindings.findChildViewById
      // searches only the root's children and would not match the root. No ID is set for it, so it
      // can never be the one reported as missing. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout articlePageLayoutOuter = (RelativeLayout) rootView;

      id = R.id.articleViewPager;
      CustomViewPager articleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (articleViewPager == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.general_layout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      // Same pattern as the other includes: presence is checked under general_layout, then the
      // view is wrapped by its own binding.
      LayoutGeneralPopupBinding binding_generalLayout = LayoutGeneralPopupBinding.bind(generalLayout);

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_tooltip;
      View giftTooltip = ViewBindings.findChildViewById(rootView, id);
      if (giftTooltip == null) {
        break missingId;
      }
      GiftTooltipLayoutBinding binding_giftTooltip = GiftTooltipLayoutBinding.bind(giftTooltip);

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

      id = R.id.reading_list_icon;
      ImageView readingListIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingListIcon == null) {
        break missingId;
      }

      id = R.id.resubscribe;
      View resubscribe = ViewBindings.findChildViewById(rootView, id);
      if (resubscribe == null) {
        break missingId;
      }
      ResubscribeLayoutBinding binding_resubscribe = ResubscribeLayoutBinding.bind(resubscribe);

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The five include fields receive the nested bindings, not their root Views.
      // articlePageLayoutOuter receives the same object as rootView.
      return new FragmentArticlePagerBinding((RelativeLayout) rootView, binding_adveridPopupLayout,
          articlePageCoordinatorLayout, articlePageHeader, articlePageHeaderLayout,
          articlePageHeaderLine, articlePageLayout, articlePageLayoutOuter, articleViewPager, back,
          binding_generalLayout, giftIcon, binding_giftTooltip, lockGrayLayout, lockMenuGrayLayout,
          readingListIcon, binding_resubscribe, binding_rlistAlertsLayout, shareIcon);
    }
    // Reached only by a break. For example, a missing share_icon is the last lookup. By then every
    // other view and nested binding was already resolved, and the message names share_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
