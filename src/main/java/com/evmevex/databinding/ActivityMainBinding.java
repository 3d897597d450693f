/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind finds each required descendant by ID, wraps the included
 * sub-layouts in their own binding objects and passes everything to the private constructor.
 * Instances come only from bind, so every public field is set once and is non-null in any returned
 * binding. getRoot returns the same RelativeLayout that bind received, which is also stored as
 * mainLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CustomViewPager;

/**
 * Each public field is final and assigned only in the constructor, so a binding keeps the views
 * found at bind time; a view replaced in the tree later is not picked up by the existing field.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Included layouts are exposed as their own binding objects rather than raw views. Their inner
   * views are reached through arrowLayout, darkmodePopupLayout, generalLayout, longPressLayout and
   * rlistAlertsLayout.
   */
  @NonNull
  public final LayoutArrowPopupBinding arrowLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final LayoutDarkmodePopupBinding darkmodePopupLayout;

  @NonNull
  public final AdManagerAdView dfpBottomHpId;

  @NonNull
  public final AdManagerAdView dfpBottomSectionId;

  @NonNull
  public final RelativeLayout firstOverLayout;

  @NonNull
  public final LayoutGeneralPopupBinding generalLayout;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  /**
   * Not looked up by ID: bind stores the root itself here, so mainLayout and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout mainPageLayout;

  @NonNull
  public final CustomViewPager mainPageViewPager;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final RelativeLayout sectionHeaderBg;

  @NonNull
  public final BoldHebrewCheckTextView sectionPageTitle;

  @NonNull
  public final RelativeLayout sharingOverLayout;

  @NonNull
  public final RelativeLayout swipingOverLayout;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to build an instance;
   * it stores its arguments and checks nothing itself.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutArrowPopupBinding arrowLayout, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull LayoutDarkmodePopupBinding darkmodePopupLayout,
      @NonNull AdManagerAdView dfpBottomHpId, @NonNull AdManagerAdView dfpBottomSectionId,
      @NonNull RelativeLayout firstOverLayout, @NonNull LayoutGeneralPopupBinding generalLayout,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout lockMenuGrayLayout,
      @NonNull LongPressLayoutBinding longPressLayout, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout mainPageLayout, @NonNull CustomViewPager mainPageViewPager,
      @NonNull RelativeLayout pageHeader, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull RelativeLayout sectionHeaderBg,
      @NonNull BoldHebrewCheckTextView sectionPageTitle,
      @NonNull RelativeLayout sharingOverLayout, @NonNull RelativeLayout swipingOverLayout) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.darkmodePopupLayout = darkmodePopupLayout;
    this.dfpBottomHpId = dfpBottomHpId;
    this.dfpBottomSectionId = dfpBottomSectionId;
    this.firstOverLayout = firstOverLayout;
    this.generalLayout = generalLayout;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.longPressLayout = longPressLayout;
    this.mainLayout = mainLayout;
    this.mainPageLayout = mainPageLayout;
    this.mainPageViewPager = mainPageViewPager;
    this.pageHeader = pageHeader;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.sectionHeaderBg = sectionHeaderBg;
    this.sectionPageTitle = sectionPageTitle;
    this.sharingOverLayout = sharingOverLayout;
    this.swipingOverLayout = swipingOverLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root carries none from the XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout parameters;
    // attaching is always deferred and done by addView below, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Every failed lookup leaves through a single break. The success path returns from inside the
    // block, so the code after it runs only on failure, with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.arrow_layout;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // declared type at the assignment, so a view with the right ID but another class throws
      // ClassCastException instead of breaking out.
      View arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so any exception from the nested bind call
      // propagates directly rather than through the missing-ID message below.
      LayoutArrowPopupBinding binding_arrowLayout = LayoutArrowPopupBinding.bind(arrowLayout);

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

      id = R.id.darkmode_popup_layout;
      View darkmodePopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkmodePopupLayout == null) {
        break missingId;
      }
      LayoutDarkmodePopupBinding binding_darkmodePopupLayout = LayoutDarkmodePopupBinding.bind(darkmodePopupLayout);

      id = R.id.dfp_bottom_hp_id;
      AdManagerAdView dfpBottomHpId = ViewBindings.findChildViewById(rootView, id);
      if (dfpBottomHpId == null) {
        break missingId;
      }

      id = R.id.dfp_bottom_section_id;
      AdManagerAdView dfpBottomSectionId = ViewBindings.findChildViewById(rootView, id);
      if (dfpBottomSectionId == null) {
        break missingId;
      }

      id = R.id.first_over_layout;
      RelativeLayout firstOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOverLayout == null) {
        break missingId;
      }

      id = R.id.general_layout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      LayoutGeneralPopupBinding binding_generalLayout = LayoutGeneralPopupBinding.bind(generalLayout);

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
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, before
      // any later lookup runs.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.main_page_layout;
      RelativeLayout mainPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayout == null) {
        break missingId;
      }

      id = R.id.mainPageViewPager;
      CustomViewPager mainPageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPageViewPager == null) {
        break missingId;
      }

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.section_header_bg;
      RelativeLayout sectionHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderBg == null) {
        break missingId;
      }

      id = R.id.section_page_title;
      BoldHebrewCheckTextView sectionPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionPageTitle == null) {
        break missingId;
      }

      id = R.id.sharing_over_layout;
      RelativeLayout sharingOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharingOverLayout == null) {
        break missingId;
      }

      id = R.id.swiping_over_layout;
      RelativeLayout swipingOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipingOverLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is passed twice, once as rootView
      // and once as mainLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, binding_arrowLayout, back,
          bottomBarLayout, bottomMenuLogo, binding_darkmodePopupLayout, dfpBottomHpId,
          dfpBottomSectionId, firstOverLayout, binding_generalLayout, lockGrayLayout,
          lockMenuGrayLayout, binding_longPressLayout, mainLayout, mainPageLayout,
          mainPageViewPager, pageHeader, binding_rlistAlertsLayout, sectionHeaderBg,
          sectionPageTitle, sharingOverLayout, swipingOverLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing back view gives a message ending in id/back. Only the first missing ID in lookup
    // order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is a NullPointerException, handlers written only for other exception
    // types do not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
