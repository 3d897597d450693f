/*
 * Wraps the activity_finance_main layout and holds direct references to its required child views,
 * so callers avoid repeated lookups. Either inflate overload creates the view tree and passes it
 * to bind. bind looks up each child by id, casts the root itself to RelativeLayout and builds an
 * immutable holder. A missing child makes bind throw NullPointerException naming the absent id, so
 * a returned binding always has every field set.
 */
package com.obradex.databinding;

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
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ActivityFinanceMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final RelativeLayout financeActivityLayout;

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
      @NonNull LottieAnimationView bottomMenuLogo, @NonNull RelativeLayout financeActivityLayout,
      @NonNull RelativeLayout financePageLayout, @NonNull RelativeLayout fragmentLayout,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout mainPageHeader,
      @NonNull BoldHebrewCheckTextView sectionName, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomMenuLogo = bottomMenuLogo;
    this.financeActivityLayout = financeActivityLayout;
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
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root; attaching is always
    // done by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_finance_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when the block is left early id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants; its generic result is cast to the
      // declared type, so a view of another class with this id fails with ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_menu_logo;
      LottieAnimationView bottomMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLogo == null) {
        break missingId;
      }

      // The root is itself this layout, so no lookup is needed; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout financeActivityLayout = (RelativeLayout) rootView;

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

      // Reached only when every lookup above found its view; the root is passed twice, as rootView
      // and as financeActivityLayout.
      return new ActivityFinanceMainBinding((RelativeLayout) rootView, back, bottomMenuLogo,
          financeActivityLayout, financePageLayout, fragmentLayout, lockGrayLayout, mainPageHeader,
          sectionName, titleLayout);
    }
    // Turns the failing id into its resource name; for example, a layout lacking section_name
    // yields a message ending in id/section_name. Lookups run in field order, so the first absent
    // view is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
