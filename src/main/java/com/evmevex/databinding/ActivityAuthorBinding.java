/*
 * Turns the author screen layout, whose root is a RelativeLayout, into one object exposing its
 * article list, circular author image, header, back icon, bottom bar with a Lottie logo, gray lock
 * layouts and title. It also holds binding objects for two included layouts. Both inflate
 * overloads end in bind, which resolves ids in a fixed order and calls the private constructor
 * only when all of them are found. The first absent id ends the process with a
 * NullPointerException naming that id.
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

public final class ActivityAuthorBinding implements ViewBinding {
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

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  /**
   * Holds the binding that LongPressLayoutBinding.bind returned for the included view;
   * rlistAlertsLayout works the same way with its own binding type.
   */
  @NonNull
  public final LongPressLayoutBinding longPressLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private ActivityAuthorBinding(@NonNull RelativeLayout rootView, @NonNull ListView articlesList,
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
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below only when requested. So
    // attachToParent true with a null parent fails at addView before any lookup is made.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Example: if articlesList and authorImage are found but author_page_layout is absent, id is
    // left as R.id.author_page_layout and the remaining nine lookups never run.
    missingId: {
      id = R.id.articlesList;
      // The declared variable type drives the cast on assignment; a view with this id that is not
      // a ListView throws ClassCastException rather than the missing-view error.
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

      id = R.id.long_press_layout;
      View longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before page_header and the later ids are checked; a later
      // failure discards the nested binding along with the rest.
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
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passes, so a non-RelativeLayout root throws
      // ClassCastException only for layouts whose children are all present.
      return new ActivityAuthorBinding((RelativeLayout) rootView, articlesList, authorImage,
          authorPageLayout, back, bottomBarLayout, bottomMenuLogo, lockGrayLayout,
          lockMenuGrayLayout, binding_longPressLayout, pageHeader, binding_rlistAlertsLayout, title);
    }
    // The numeric id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
