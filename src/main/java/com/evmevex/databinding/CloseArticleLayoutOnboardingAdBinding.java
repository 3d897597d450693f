/*
 * Binds the close_article_layout_onboarding_ad layout to typed references for its go button, title
 * and subtitle, small text, inner container, and back and logo images. inflate creates the view
 * tree and hands it to bind. Only bind calls the private constructor, so every instance has all
 * nine references set. Lookups run in a fixed order and stop at the first absent id, which is
 * reported by resource name in a NullPointerException.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class CloseArticleLayoutOnboardingAdBinding implements ViewBinding {
  /**
   * Holds the same object as articlePageCloseLayoutOnboardingAd, because bind passes the root into
   * both slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The go button, title and subtitle are BoldHebrewCheckTextView, while the small text is a plain
   * TextView. bind's typed locals require each inflated view to match its declared class.
   */
  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseGoButton;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingAd;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingAdInner;

  @NonNull
  public final TextView articlePageCloseSmallText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView logo;

  private CloseArticleLayoutOnboardingAdBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageCloseGoButton,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingAd,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingAdInner,
      @NonNull TextView articlePageCloseSmallText,
      @NonNull BoldHebrewCheckTextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText, @NonNull ImageView back,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.articlePageCloseGoButton = articlePageCloseGoButton;
    this.articlePageCloseLayoutOnboardingAd = articlePageCloseLayoutOnboardingAd;
    this.articlePageCloseLayoutOnboardingAdInner = articlePageCloseLayoutOnboardingAdInner;
    this.articlePageCloseSmallText = articlePageCloseSmallText;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.back = back;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutOnboardingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so attaching happens only through the addView below and
   * bind gets the inflated root, not the parent. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static CloseArticleLayoutOnboardingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_article_layout_onboarding_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingAdBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    // Seven child ids are looked up in the order written. When several are missing, the earliest
    // in that order is the one reported; for example, a missing go button is named ahead of a
    // missing logo.
    missingId: {
      id = R.id.article_page_close_go_button;
      BoldHebrewCheckTextView articlePageCloseGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseGoButton == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another class throws ClassCastException here,
      // after the go button check but before the remaining lookups.
      RelativeLayout articlePageCloseLayoutOnboardingAd = (RelativeLayout) rootView;

      id = R.id.article_page_close_layout_onboarding_ad_inner;
      RelativeLayout articlePageCloseLayoutOnboardingAdInner = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutOnboardingAdInner == null) {
        break missingId;
      }

      id = R.id.article_page_close_small_text;
      TextView articlePageCloseSmallText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSmallText == null) {
        break missingId;
      }

      id = R.id.article_page_close_sub_title_text;
      BoldHebrewCheckTextView articlePageCloseSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_title_text;
      BoldHebrewCheckTextView articlePageCloseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTitleText == null) {
        break missingId;
      }

      // back and logo lack the article_page_close prefix, but they are found the same way and are
      // just as required as the other views.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root fills both the rootView and
      // articlePageCloseLayoutOnboardingAd slots.
      return new CloseArticleLayoutOnboardingAdBinding((RelativeLayout) rootView,
          articlePageCloseGoButton, articlePageCloseLayoutOnboardingAd,
          articlePageCloseLayoutOnboardingAdInner, articlePageCloseSmallText,
          articlePageCloseSubTitleText, articlePageCloseTitleText, back, logo);
    }
    // Reached only through break, with id still holding the first absent view's id.
    // getResourceName turns it into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
