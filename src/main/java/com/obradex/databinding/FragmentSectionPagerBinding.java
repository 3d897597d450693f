/*
 * Gives typed access to the section pager screen built from the `fragment_section_pager` layout.
 * `inflate` creates the tree and passes the root to `bind`, which resolves ids in a fixed order,
 * stopping at the first one missing. Six included sub-layouts (binge popup, general popup, long
 * press, purchase banner, alerts list and top bar) are wrapped in their own binding objects. Seven
 * ordinary views are stored directly, and the root doubles as `sectionContainer`.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

/**
 * Instances are immutable holders of view and nested-binding references; each `bind` call creates
 * a fresh one over whatever root it is given.
 */
public final class FragmentSectionPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding; reach the popup's inner views through its fields rather than through this
   * class.
   */
  @NonNull
  public final ArticleLayoutBingePopupBinding bingeLayout;

  @NonNull
  public final BoldHebrewCheckTextView darkModePopupButton;

  @NonNull
  public final RelativeLayout darkModePopupLayout;

  @NonNull
  public final ImageView darkModePopupLayoutCloseImg;

  @NonNull
  public final ImageView darkModePopupLayoutImg;

  @NonNull
  public final TextView darkModePopupText;

  /**
   * A nested binding for an included popup layout, created in `bind` from the view found under
   * `general_layout`.
   */
  @NonNull
  public final LayoutGeneralPopupBinding generalLayout;

  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  @NonNull
  public final PurchaseBannerDynamicBinding purchaseBannerDynamicInclude;

  @NonNull
  public final LinearLayout purchaseBannerDynamicLayout;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  /**
   * Same object as the root, set by a cast instead of a lookup.
   */
  @NonNull
  public final RelativeLayout sectionContainer;

  /**
   * A nested binding wrapping the view found under `top_bar`.
   */
  @NonNull
  public final ViewTopBarBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSectionPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ArticleLayoutBingePopupBinding bingeLayout,
      @NonNull BoldHebrewCheckTextView darkModePopupButton,
      @NonNull RelativeLayout darkModePopupLayout, @NonNull ImageView darkModePopupLayoutCloseImg,
      @NonNull ImageView darkModePopupLayoutImg, @NonNull TextView darkModePopupText,
      @NonNull LayoutGeneralPopupBinding generalLayout,
      @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull PurchaseBannerDynamicBinding purchaseBannerDynamicInclude,
      @NonNull LinearLayout purchaseBannerDynamicLayout,
      @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull RelativeLayout sectionContainer, @NonNull ViewTopBarBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bingeLayout = bingeLayout;
    this.darkModePopupButton = darkModePopupButton;
    this.darkModePopupLayout = darkModePopupLayout;
    this.darkModePopupLayoutCloseImg = darkModePopupLayoutCloseImg;
    this.darkModePopupLayoutImg = darkModePopupLayoutImg;
    this.darkModePopupText = darkModePopupText;
    this.generalLayout = generalLayout;
    this.longPressLayout = longPressLayout;
    this.purchaseBannerDynamicInclude = purchaseBannerDynamicInclude;
    this.purchaseBannerDynamicLayout = purchaseBannerDynamicLayout;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.sectionContainer = sectionContainer;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent only for layout params and leaves attaching to the next step, because
    // attaching during inflation would make `inflate` return the parent rather than this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_section_pager, parent, false);
    // `parent` must be non-null whenever `attachToParent` is true, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed check breaks here, leaving `id` set to the id just tried. Since lookups follow
    // field order, a layout missing both `general_layout` and `view_pager` reports
    // `general_layout`.
    missingId: {
      id = R.id.binge_layout;
      // Included layouts are fetched as plain `View`s because only the binding built from them is
      // stored.
      View bingeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingeLayout == null) {
        break missingId;
      }
      // Wraps the found view at once, before moving on to the next lookup.
      ArticleLayoutBingePopupBinding binding_bingeLayout = ArticleLayoutBingePopupBinding.bind(bingeLayout);

      id = R.id.dark_mode_popup_button;
      // The generic lookup result is cast on assignment, so a view with this id but another class
      // throws `ClassCastException` instead of reaching the null check.
      BoldHebrewCheckTextView darkModePopupButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupButton == null) {
        break missingId;
      }

      id = R.id.dark_mode_popup_layout;
      RelativeLayout darkModePopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_popup_layout_close_img;
      ImageView darkModePopupLayoutCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupLayoutCloseImg == null) {
        break missingId;
      }

      id = R.id.dark_mode_popup_layout_img;
      ImageView darkModePopupLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupLayoutImg == null) {
        break missingId;
      }

      id = R.id.dark_mode_popup_text;
      TextView darkModePopupText = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupText == null) {
        break missingId;
      }

      id = R.id.general_layout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      LayoutGeneralPopupBinding binding_generalLayout = LayoutGeneralPopupBinding.bind(generalLayout);

      id = R.id.long_press_layout;
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

      id = R.id.purchase_banner_dynamic_include;
      View purchaseBannerDynamicInclude = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicInclude == null) {
        break missingId;
      }
      PurchaseBannerDynamicBinding binding_purchaseBannerDynamicInclude = PurchaseBannerDynamicBinding.bind(purchaseBannerDynamicInclude);

      id = R.id.purchase_banner_dynamic_layout;
      LinearLayout purchaseBannerDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicLayout == null) {
        break missingId;
      }

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      // No search here; the cast fails with `ClassCastException` if `bind` gets a root that is not
      // a `RelativeLayout`.
      RelativeLayout sectionContainer = (RelativeLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ViewTopBarBinding binding_topBar = ViewTopBarBinding.bind(topBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // `rootView` and `sectionContainer` are passed as separate arguments but are the same
      // object.
      return new FragmentSectionPagerBinding((RelativeLayout) rootView, binding_bingeLayout,
          darkModePopupButton, darkModePopupLayout, darkModePopupLayoutCloseImg,
          darkModePopupLayoutImg, darkModePopupText, binding_generalLayout, binding_longPressLayout,
          binding_purchaseBannerDynamicInclude, purchaseBannerDynamicLayout,
          binding_rlistAlertsLayout, sectionContainer, binding_topBar, viewPager);
    }
    // Resolves the failed numeric id into `package:id/name` form, e.g. a name ending
    // `id/view_pager`. It throws `Resources.NotFoundException` if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
