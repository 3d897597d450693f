/*
 * Gives typed access to a section page's views, built from the `fragment_section_page` layout.
 * `inflate` creates the tree and hands its root to `bind`, which checks six lookups in order,
 * wraps one included banner layout in its own binding, and builds the instance through the private
 * constructor. The root doubles as `sectionPageLayout`. A missing id stops `bind` at the first gap
 * and raises an error naming it.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.CustomSwipeRefreshLayout;

public final class FragmentSectionPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView purchaseBanner;

  /**
   * A nested binding for an included layout, distinct from `purchaseBannerDynamicLayout`, which is
   * a separate `LinearLayout` found by its own id.
   */
  @NonNull
  public final PurchaseBannerDynamicBinding purchaseBannerDynamicInclude;

  @NonNull
  public final LinearLayout purchaseBannerDynamicLayout;

  @NonNull
  public final RecyclerView recyclerResultsView;

  @NonNull
  public final LinearLayout scrollviewContainer;

  /**
   * Same instance as the root, set by a cast in `bind` rather than a lookup.
   */
  @NonNull
  public final RelativeLayout sectionPageLayout;

  @NonNull
  public final CustomSwipeRefreshLayout topMainSwipeLayout;

  private FragmentSectionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView purchaseBanner,
      @NonNull PurchaseBannerDynamicBinding purchaseBannerDynamicInclude,
      @NonNull LinearLayout purchaseBannerDynamicLayout,
      @NonNull RecyclerView recyclerResultsView, @NonNull LinearLayout scrollviewContainer,
      @NonNull RelativeLayout sectionPageLayout,
      @NonNull CustomSwipeRefreshLayout topMainSwipeLayout) {
    this.rootView = rootView;
    this.purchaseBanner = purchaseBanner;
    this.purchaseBannerDynamicInclude = purchaseBannerDynamicInclude;
    this.purchaseBannerDynamicLayout = purchaseBannerDynamicLayout;
    this.recyclerResultsView = recyclerResultsView;
    this.scrollviewContainer = scrollviewContainer;
    this.sectionPageLayout = sectionPageLayout;
    this.topMainSwipeLayout = topMainSwipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies parent-appropriate layout params.
    // Attaching separately keeps the returned view as the layout's own root, which `bind`
    // requires.
    View root = inflater.inflate(R.layout.fragment_section_page, parent, false);
    // Requires a non-null `parent` whenever `attachToParent` is true, since `addView` is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed check breaks here with `id` still holding the id just tried, so the throw below
    // names the first missing view in lookup order.
    missingId: {
      id = R.id.purchase_banner;
      ImageView purchaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBanner == null) {
        break missingId;
      }

      id = R.id.purchase_banner_dynamic_include;
      // Looked up as a plain `View` because only the wrapping binding created on the next line is
      // kept.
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

      id = R.id.recycler_results_view;
      RecyclerView recyclerResultsView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResultsView == null) {
        break missingId;
      }

      id = R.id.scrollview_container;
      LinearLayout scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      // A cast, not a search; a root of another class fails here with `ClassCastException`.
      RelativeLayout sectionPageLayout = (RelativeLayout) rootView;

      id = R.id.top_main_swipe_layout;
      // The generic lookup casts to the declared type on assignment, so a view with this id but a
      // different class throws rather than returning null.
      CustomSwipeRefreshLayout topMainSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMainSwipeLayout == null) {
        break missingId;
      }

      return new FragmentSectionPageBinding((RelativeLayout) rootView, purchaseBanner,
          binding_purchaseBannerDynamicInclude, purchaseBannerDynamicLayout, recyclerResultsView,
          scrollviewContainer, sectionPageLayout, topMainSwipeLayout);
    }
    // Converts the numeric id into its `package:id/name` form for the error text. For example, a
    // missing `recyclerResultsView` yields a name ending `id/recycler_results_view`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
