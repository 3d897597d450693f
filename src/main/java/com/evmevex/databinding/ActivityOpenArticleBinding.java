/*
 * Binds the six named views of the activity_open_article layout to typed fields and keeps the root
 * as a RelativeLayout. inflate turns the layout into views. bind then looks up each ID among the
 * root's descendants and throws, naming the first one it cannot find. Only a fully resolved set
 * reaches the private constructor. No included layouts are bound here, so every field is a plain
 * view.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ActivityOpenArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseIcon;

  @NonNull
  public final LinearLayout articleOpenLayout;

  @NonNull
  public final RelativeLayout articlePageLayout;

  @NonNull
  public final RelativeLayout closeArticleGrayLayout;

  @NonNull
  public final LinearLayout dfpArticleTopLayout;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityOpenArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adCloseIcon, @NonNull LinearLayout articleOpenLayout,
      @NonNull RelativeLayout articlePageLayout, @NonNull RelativeLayout closeArticleGrayLayout,
      @NonNull LinearLayout dfpArticleTopLayout, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.adCloseIcon = adCloseIcon;
    this.articleOpenLayout = articleOpenLayout;
    this.articlePageLayout = articlePageLayout;
    this.closeArticleGrayLayout = closeArticleGrayLayout;
    this.dfpArticleTopLayout = dfpArticleTopLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails with NullPointerException at addView;
    // the single-argument inflate avoids this by always passing false.
    View root = inflater.inflate(R.layout.activity_open_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenArticleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Lookups run from ad_close_icon through web_container. If both article_page_layout and
    // web_container are absent, only article_page_layout is named in the exception.
    missingId: {
      id = R.id.ad_close_icon;
      ImageView adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) {
        break missingId;
      }

      id = R.id.article_open_layout;
      LinearLayout articleOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleOpenLayout == null) {
        break missingId;
      }

      id = R.id.article_page_layout;
      RelativeLayout articlePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayout == null) {
        break missingId;
      }

      id = R.id.close_article_gray_layout;
      RelativeLayout closeArticleGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleGrayLayout == null) {
        break missingId;
      }

      id = R.id.dfp_article_top_layout;
      LinearLayout dfpArticleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpArticleTopLayout == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all six lookups have already passed.
      return new ActivityOpenArticleBinding((RelativeLayout) rootView, adCloseIcon,
          articleOpenLayout, articlePageLayout, closeArticleGrayLayout, dfpArticleTopLayout,
          webContainer);
    }
    // id still holds the value assigned just before the failing lookup, which is why each step
    // sets id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
