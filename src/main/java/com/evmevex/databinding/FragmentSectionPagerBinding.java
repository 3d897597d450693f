/*
 * Gives typed access to the views of the fragment_section_pager_tm layout, whose RelativeLayout
 * root carries a ViewPager2 and several included layouts. Both inflate overloads build the tree
 * and pass its root to bind. bind checks each required id in turn and wraps the dark-mode popup,
 * general popup, purchase banner and top bar in their own binding classes, then calls the private
 * constructor. The first missing id stops bind with a NullPointerException naming it, so a built
 * instance holds no null field.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evmevex.R;
import com.obradex.databinding.ViewTopBarBinding;

public final class FragmentSectionPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the dark-mode popup include; its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutDarkmodePopupBinding darkmodePopupLayout;

  @NonNull
  public final LayoutGeneralPopupBinding generalLayout;

  @NonNull
  public final PurchaseBannerDynamicBinding purchaseBannerDynamicInclude;

  @NonNull
  public final LinearLayout purchaseBannerDynamicLayout;

  /**
   * The root itself, held a second time under this name; bind sets it by casting rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout sectionContainer;

  /**
   * Binding class from another package, bound over the top_bar view in the same way as the
   * includes from this package.
   */
  @NonNull
  public final ViewTopBarBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSectionPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutDarkmodePopupBinding darkmodePopupLayout,
      @NonNull LayoutGeneralPopupBinding generalLayout,
      @NonNull PurchaseBannerDynamicBinding purchaseBannerDynamicInclude,
      @NonNull LinearLayout purchaseBannerDynamicLayout,
      @NonNull RelativeLayout sectionContainer, @NonNull ViewTopBarBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.darkmodePopupLayout = darkmodePopupLayout;
    this.generalLayout = generalLayout;
    this.purchaseBannerDynamicInclude = purchaseBannerDynamicInclude;
    this.purchaseBannerDynamicLayout = purchaseBannerDynamicLayout;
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
    // Parent only supplies layout params to the inflater here; attaching, if asked for, is done by
    // hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_section_pager_tm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.darkmode_popup_layout;
      View darkmodePopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkmodePopupLayout == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found. A popup layout lacking one of its own
      // required views therefore throws from that class before general_layout is even looked up.
      LayoutDarkmodePopupBinding binding_darkmodePopupLayout = LayoutDarkmodePopupBinding.bind(darkmodePopupLayout);

      id = R.id.general_layout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      LayoutGeneralPopupBinding binding_generalLayout = LayoutGeneralPopupBinding.bind(generalLayout);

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

      // A root that is not a RelativeLayout throws ClassCastException here, after the four lookups
      // above have passed.
      RelativeLayout sectionContainer = (RelativeLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ViewTopBarBinding binding_topBar = ViewTopBarBinding.bind(topBar);

      id = R.id.view_pager;
      // findChildViewById has an unchecked generic return. If view_pager names a view of another
      // class, this assignment throws ClassCastException rather than taking the missing-view path.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSectionPagerBinding((RelativeLayout) rootView, binding_darkmodePopupLayout,
          binding_generalLayout, binding_purchaseBannerDynamicInclude, purchaseBannerDynamicLayout,
          sectionContainer, binding_topBar, viewPager);
    }
    // Only the first missing id in lookup order is named: with top_bar and view_pager both absent,
    // the message ends in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
