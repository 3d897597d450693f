/*
 * Binds the activity_webview layout: a RelativeLayout root with a page header (back icon,
 * BoldHebrewCheckTextView title and a divider line), a WebView, a gray lock layout, and a bottom
 * bar with a Lottie logo. inflate builds the tree and calls bind, which checks eight ids in a
 * fixed order and fills the private constructor. The first missing id stops bind with a
 * NullPointerException that names it. A root that is not a RelativeLayout fails the final cast.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final BoldHebrewCheckTextView pageTitle;

  @NonNull
  public final WebView webview;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View webviewPageHeaderLine;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull RelativeLayout lockMenuGrayLayout, @NonNull RelativeLayout pageHeader,
      @NonNull BoldHebrewCheckTextView pageTitle, @NonNull WebView webview,
      @NonNull View webviewPageHeaderLine) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.pageHeader = pageHeader;
    this.pageTitle = pageTitle;
    this.webview = webview;
    this.webviewPageHeaderLine = webviewPageHeaderLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives this layout's root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      LottieAnimationView bottomMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLogo == null) {
        break missingId;
      }

      id = R.id.lock_menu_gray_layout;
      RelativeLayout lockMenuGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockMenuGrayLayout == null) {
        break missingId;
      }

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Must be a BoldHebrewCheckTextView from com.tm.custom; a plain TextView under this id fails
      // with ClassCastException.
      BoldHebrewCheckTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_page_header_line;
      // Because this lookup asks for View, only a missing id can fail it; no cast can go wrong.
      View webviewPageHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (webviewPageHeaderLine == null) {
        break missingId;
      }

      // Unlike the other layouts shown, this one has no field for the root besides rootView, so
      // the root reaches callers only through getRoot().
      return new ActivityWebviewBinding((RelativeLayout) rootView, back, bottomBarLayout,
          bottomMenuLogo, lockMenuGrayLayout, pageHeader, pageTitle, webview,
          webviewPageHeaderLine);
    }
    // Holds the first id that failed, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
