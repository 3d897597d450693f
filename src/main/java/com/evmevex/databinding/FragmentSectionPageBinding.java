/*
 * Gives typed access to the views of the fragment_section_page layout. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id in a
 * fixed order, wraps the included purchase banner in its own binding class, and only then calls
 * the private constructor. A child missing from the tree stops bind with a NullPointerException
 * naming that id, so an instance that exists never holds a null view.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.CustomSwipeRefreshLayout;

public final class FragmentSectionPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding over the included banner view rather than the view itself; the banner's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final PurchaseBannerDynamicBinding purchaseBannerDynamicInclude;

  @NonNull
  public final LinearLayout purchaseBannerDynamicLayout;

  @NonNull
  public final ListView resultsView;

  @NonNull
  public final LinearLayout scrollviewContainer;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout sectionPageLayout;

  @NonNull
  public final CustomSwipeRefreshLayout topMainSwipeLayout;

  private FragmentSectionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull PurchaseBannerDynamicBinding purchaseBannerDynamicInclude,
      @NonNull LinearLayout purchaseBannerDynamicLayout, @NonNull ListView resultsView,
      @NonNull LinearLayout scrollviewContainer, @NonNull RelativeLayout sectionPageLayout,
      @NonNull CustomSwipeRefreshLayout topMainSwipeLayout) {
    this.rootView = rootView;
    this.purchaseBannerDynamicInclude = purchaseBannerDynamicInclude;
    this.purchaseBannerDynamicLayout = purchaseBannerDynamicLayout;
    this.resultsView = resultsView;
    this.scrollviewContainer = scrollviewContainer;
    this.sectionPageLayout = sectionPageLayout;
    this.topMainSwipeLayout = topMainSwipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching, when asked for, is done by hand next.
    View root = inflater.inflate(R.layout.fragment_section_page, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.purchase_banner_dynamic_include;
      View purchaseBannerDynamicInclude = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicInclude == null) {
        break missingId;
      }
      // This nested bind can throw on its own if the banner lacks one of its required views,
      // before any later id is checked.
      PurchaseBannerDynamicBinding binding_purchaseBannerDynamicInclude = PurchaseBannerDynamicBinding.bind(purchaseBannerDynamicInclude);

      id = R.id.purchase_banner_dynamic_layout;
      LinearLayout purchaseBannerDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicLayout == null) {
        break missingId;
      }

      id = R.id.results_view;
      ListView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.scrollview_container;
      LinearLayout scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error, and only after the four lookups above succeed.
      RelativeLayout sectionPageLayout = (RelativeLayout) rootView;

      id = R.id.top_main_swipe_layout;
      CustomSwipeRefreshLayout topMainSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMainSwipeLayout == null) {
        break missingId;
      }

      return new FragmentSectionPageBinding((RelativeLayout) rootView,
          binding_purchaseBannerDynamicInclude, purchaseBannerDynamicLayout, resultsView,
          scrollviewContainer, sectionPageLayout, topMainSwipeLayout);
    }
    // Lookups run in the order above, so only the first absent id is reported: with results_view
    // and scrollview_container both missing, the message names results_view. getResourceName gives
    // the package-qualified form ending in id/results_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
