/*
 * Holds typed references to the views of the section screen: the header, the bottom bar, an ad
 * slot and two included sub-layouts. inflate builds the tree from the activity_section layout and
 * passes its root to bind. bind looks up each required child in a fixed order and throws on the
 * first one it cannot find. It then passes the found views, plus binding objects for the includes,
 * to the private constructor.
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

/**
 * Like the other screen bindings, it implements ViewBinding so getRoot can be called through that
 * interface.
 */
public final class ActivitySectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  /**
   * The ad view is a required child like any other, so a layout variant without it cannot be bound
   * at all.
   */
  @NonNull
  public final AdManagerAdView dfpBottomSectionId;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sectionPageHeaderLine;

  @NonNull
  public final RelativeLayout sectionPageLayout;

  @NonNull
  public final BoldHebrewCheckTextView sectionPageTitle;

  /**
   * Private, so every instance comes from bind with all thirteen references checked for null.
   */
  private ActivitySectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull AdManagerAdView dfpBottomSectionId, @NonNull RelativeLayout lockGrayLayout,
      @NonNull RelativeLayout lockMenuGrayLayout, @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull RelativeLayout pageHeader, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull View sectionPageHeaderLine, @NonNull RelativeLayout sectionPageLayout,
      @NonNull BoldHebrewCheckTextView sectionPageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.dfpBottomSectionId = dfpBottomSectionId;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.longPressLayout = longPressLayout;
    this.pageHeader = pageHeader;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.sectionPageHeaderLine = sectionPageHeaderLine;
    this.sectionPageLayout = sectionPageLayout;
    this.sectionPageTitle = sectionPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached from any parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is never attached here, even when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_section, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup is what lets the code after the block report the right view.
    // If only section_page_title were absent, every earlier check would pass, and the message
    // would name section_page_title.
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

      id = R.id.dfp_bottom_section_id;
      // As with the other lookups, a view of the wrong class under this id gives a
      // ClassCastException at the assignment rather than the missing-view message.
      AdManagerAdView dfpBottomSectionId = ViewBindings.findChildViewById(rootView, id);
      if (dfpBottomSectionId == null) {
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
      // The include is found as a plain View and must not be null before it is bound.
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      // Only the binding object is kept; errors from LongPressLayoutBinding.bind pass out of this
      // method unchanged.
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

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
      // Handled the same way as the long-press include.
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.section_page_header_line;
      View sectionPageHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (sectionPageHeaderLine == null) {
        break missingId;
      }

      id = R.id.section_page_layout;
      RelativeLayout sectionPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionPageLayout == null) {
        break missingId;
      }

      id = R.id.section_page_title;
      BoldHebrewCheckTextView sectionPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionPageTitle == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySectionBinding((RelativeLayout) rootView, back, bottomBarLayout,
          bottomMenuLogo, dfpBottomSectionId, lockGrayLayout, lockMenuGrayLayout,
          binding_longPressLayout, pageHeader, binding_rlistAlertsLayout, sectionPageHeaderLine,
          sectionPageLayout, sectionPageTitle);
    }
    // Reached only by a break; the message is the fixed prefix followed by the resolved resource
    // name of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
