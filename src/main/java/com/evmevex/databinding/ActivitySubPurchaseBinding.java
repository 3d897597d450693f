/*
 * Binds the activity_sub_purchase layout: a subscription purchase screen with a toolbar, title,
 * logo, terms text, login and terms buttons, a bottom bar with a Lottie logo, and two payment
 * options. inflate builds the tree and calls bind, which checks eleven ids in a fixed order and
 * fills the private constructor. The two option ids each point to an included subtree, and each
 * one is wrapped in its own ViewPaymentSelectionBinding. The first missing id stops binding with a
 * NullPointerException that names it. The root must be a RelativeLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmevex.R;

public final class ActivitySubPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonTerms;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ImageView logo;

  /**
   * optionMonthly and optionYearly are the same binding class over two separate subtrees, so their
   * same-named fields refer to different views.
   */
  @NonNull
  public final ViewPaymentSelectionBinding optionMonthly;

  @NonNull
  public final ViewPaymentSelectionBinding optionYearly;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView terms;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull Button buttonLogin, @NonNull Button buttonTerms,
      @NonNull RelativeLayout lockGrayLayout, @NonNull LinearLayout loginContainer,
      @NonNull ImageView logo, @NonNull ViewPaymentSelectionBinding optionMonthly,
      @NonNull ViewPaymentSelectionBinding optionYearly, @NonNull TextView pageTitle,
      @NonNull TextView terms, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.buttonLogin = buttonLogin;
    this.buttonTerms = buttonTerms;
    this.lockGrayLayout = lockGrayLayout;
    this.loginContainer = loginContainer;
    this.logo = logo;
    this.optionMonthly = optionMonthly;
    this.optionYearly = optionYearly;
    this.pageTitle = pageTitle;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root passed to bind is this layout's root; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sub_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported; if both
      // button_login and terms are absent, the message names button_login.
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

      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_terms;
      Button buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.lock_gray_layout;
      RelativeLayout lockGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockGrayLayout == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.option_monthly;
      // The included option is found as a plain View; its inner views are checked by the nested
      // bind on the next line.
      View optionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (optionMonthly == null) {
        break missingId;
      }
      // Can throw for a view missing inside the included option, after the option's root itself
      // was found.
      ViewPaymentSelectionBinding optionMonthlyBinding = ViewPaymentSelectionBinding.bind(optionMonthly);

      id = R.id.option_yearly;
      View optionYearly = ViewBindings.findChildViewById(rootView, id);
      if (optionYearly == null) {
        break missingId;
      }
      // Bound separately from the monthly option, so a fault inside either subtree is reported
      // from its own nested bind.
      ViewPaymentSelectionBinding optionYearlyBinding = ViewPaymentSelectionBinding.bind(optionYearly);

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Expects the androidx appcompat Toolbar; a view with this id of another class fails with
      // ClassCastException instead of a missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the nested bindings, not the raw option views, are kept in the new object.
      return new ActivitySubPurchaseBinding((RelativeLayout) rootView, bottomBarLayout,
          bottomMenuLogo, buttonLogin, buttonTerms, lockGrayLayout, loginContainer, logo,
          optionMonthlyBinding, optionYearlyBinding, pageTitle, terms, toolbar);
    }
    // getResourceName converts the int id to its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
