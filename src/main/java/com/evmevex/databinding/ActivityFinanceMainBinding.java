/*
 * Binds the finance main layout, whose top view is a RelativeLayout, to typed fields. The inflate
 * overloads build the tree and pass it to bind. bind searches for the ten required children by id
 * and either returns a fully filled object or throws, naming the first id that is absent.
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
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

/**
 * Each public field is non-null for the life of the object, because the private constructor is
 * reached only after all ten lookups in bind succeed.
 */
public final class ActivityFinanceMainBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; unlike the fields below, it is not looked up by id.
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
  public final ImageView financeLogo;

  @NonNull
  public final RelativeLayout financePageLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout mainPageHeader;

  @NonNull
  public final BoldHebrewCheckTextView sectionName;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityFinanceMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull ImageView financeLogo, @NonNull RelativeLayout financePageLayout,
      @NonNull RelativeLayout fragmentLayout, @NonNull RelativeLayout lockGrayLayout,
      @NonNull RelativeLayout mainPageHeader, @NonNull BoldHebrewCheckTextView sectionName,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.financeLogo = financeLogo;
    this.financePageLayout = financePageLayout;
    this.fragmentLayout = fragmentLayout;
    this.lockGrayLayout = lockGrayLayout;
    this.mainPageHeader = mainPageHeader;
    this.sectionName = sectionName;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because it is used directly in
   * addView.
   */
  @NonNull
  public static ActivityFinanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflater returns the layout's own top view,
    // which bind expects. The parent still shapes the layout params, and attachment, if asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_finance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only when constructing the result, so a root that is not a RelativeLayout is
   * detected after all child lookups, and a missing child is reported before any such cast
   * failure.
   */
  @NonNull
  public static ActivityFinanceMainBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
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
      // The lookup's return type follows the assignment, so a view found under bottom_menu_logo
      // that is not a LottieAnimationView raises ClassCastException instead of the missing-view
      // error.
      LottieAnimationView bottomMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLogo == null) {
        break missingId;
      }

      id = R.id.finance_logo;
      ImageView financeLogo = ViewBindings.findChildViewById(rootView, id);
      if (financeLogo == null) {
        break missingId;
      }

      id = R.id.finance_page_layout;
      RelativeLayout financePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (financePageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.lock_gray_layout;
      RelativeLayout lockGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockGrayLayout == null) {
        break missingId;
      }

      id = R.id.main_page_header;
      RelativeLayout mainPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainPageHeader == null) {
        break missingId;
      }

      id = R.id.section_name;
      BoldHebrewCheckTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityFinanceMainBinding((RelativeLayout) rootView, back, bottomBarLayout,
          bottomMenuLogo, financeLogo, financePageLayout, fragmentLayout, lockGrayLayout,
          mainPageHeader, sectionName, titleLayout);
    }
    // Only a break reaches this point, with id still set to the first child not found. For
    // example, a layout lacking both back and title_layout reports back, since back is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
