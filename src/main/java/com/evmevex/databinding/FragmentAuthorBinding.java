/*
 * Holds typed references to the views of the fragment_author layout. These are a ListView named
 * articlesList, a CircleImageView, a LottieAnimationView, a BoldHebrewCheckTextView title, a back
 * ImageView and five RelativeLayouts. Two included sub-layouts are exposed as
 * LongPressLayoutBinding and LayoutRlistAlertsBinding. Either inflate overload inflates the layout
 * and passes its root to bind, which resolves each child in a fixed order and hands them to the
 * private constructor. Any missing ID stops the lookup and raises an exception naming that ID.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CircleImageView;

public final class FragmentAuthorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView articlesList;

  @NonNull
  public final CircleImageView authorImage;

  @NonNull
  public final RelativeLayout authorPageLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  /**
   * bind only requires this view to be present; playback is left to callers.
   */
  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  /**
   * Exposed as a binding of the included layout rather than a View, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private FragmentAuthorBinding(@NonNull RelativeLayout rootView, @NonNull ListView articlesList,
      @NonNull CircleImageView authorImage, @NonNull RelativeLayout authorPageLayout,
      @NonNull ImageView back, @NonNull RelativeLayout bottomBarLayout,
      @NonNull LottieAnimationView bottomMenuLogo, @NonNull RelativeLayout lockGrayLayout,
      @NonNull RelativeLayout lockMenuGrayLayout, @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull RelativeLayout pageHeader, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.authorImage = authorImage;
    this.authorPageLayout = authorPageLayout;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.longPressLayout = longPressLayout;
    this.pageHeader = pageHeader;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorBinding bind(@NonNull View rootView) {
    int id;
    // IDs are looked up as written in the layout, mixing camelCase (articlesList, authorImage)
    // with snake_case (author_page_layout). Renaming one in the XML means the matching R.id
    // reference here must change with it.
    missingId: {
      id = R.id.articlesList;
      ListView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.authorImage;
      CircleImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_page_layout;
      RelativeLayout authorPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorPageLayout == null) {
        break missingId;
      }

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

      // The include root is found as a View first, so a missing include reports long_press_layout.
      // Problems inside it surface from LongPressLayoutBinding.bind instead.
      id = R.id.long_press_layout;
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      LongPressLayoutBinding binding_longPressLayout = LongPressLayoutBinding.bind(longPressLayout);

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      // Bound the same way as in the article pager binding. Each call wraps the view found under
      // this root, so each screen gets its own LayoutRlistAlertsBinding instance.
      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve children resolve. The cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentAuthorBinding((RelativeLayout) rootView, articlesList, authorImage,
          authorPageLayout, back, bottomBarLayout, bottomMenuLogo, lockGrayLayout,
          lockMenuGrayLayout, binding_longPressLayout, pageHeader, binding_rlistAlertsLayout, title);
    }
    // For example, if title were missing, id would still equal R.id.title, since title is the last
    // ID checked. The message would name it after all eleven earlier lookups had succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
