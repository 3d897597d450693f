/*
 * Gives typed access to the views of the fragment_author layout. inflate creates the tree from
 * that layout and passes its root to bind, which finds each required view by id, wraps the two
 * included sub-layouts in their own bindings, and builds the object through the private
 * constructor. A missing view makes bind throw a NullPointerException carrying the resource name
 * of the id it failed on.
 */
package com.obradex.databinding;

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

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;
import com.renvevik.custom.CircleImageView;

public final class FragmentAuthorBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to RelativeLayout in bind and returned by getRoot.
   */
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
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  /**
   * Binding of an included sub-layout; the views inside that include are reached through its
   * fields.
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
   * Private, so only bind can create an instance, and only after all eleven lookups have
   * succeeded.
   */
  private FragmentAuthorBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView articlesList, @NonNull CircleImageView authorImage,
      @NonNull RelativeLayout authorPageLayout, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull RelativeLayout lockGrayLayout,
      @NonNull RelativeLayout lockMenuGrayLayout, @NonNull LongPressLayoutBinding longPressLayout,
      @NonNull RelativeLayout pageHeader, @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.authorImage = authorImage;
    this.authorPageLayout = authorPageLayout;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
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

  /**
   * The inflater is never asked to attach; a given parent only shapes the root's layout params,
   * and addView attaches it afterwards. Passing true with a null parent fails at that addView
   * call.
   */
  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    // A break out of this block skips the return inside it and falls through to the throw, with id
    // left at the lookup that failed.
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
      // Built only after the null check, so the nested binding always receives an existing view.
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

      // Reached only after every lookup has succeeded; the root cast here throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentAuthorBinding((RelativeLayout) rootView, articlesList, authorImage,
          authorPageLayout, back, bottomBarLayout, lockGrayLayout, lockMenuGrayLayout,
          binding_longPressLayout, pageHeader, binding_rlistAlertsLayout, title);
    }
    // Example: with page_header absent but all earlier views present, id still equals
    // R.id.page_header, and getResourceName renders it as a package:id/page_header style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
