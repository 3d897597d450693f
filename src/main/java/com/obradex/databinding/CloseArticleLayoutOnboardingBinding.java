/*
 * Binds the onboarding close-article layout: a RelativeLayout root holding a go button, an image
 * layout, login, subtitle and title texts, a top image and a back image, exposed as public
 * non-null fields. The inflate overloads inflate the layout and then pass its root to bind, and
 * bind also accepts a root created elsewhere. bind looks up the seven children in field order and
 * returns a filled object. If any child is missing it throws, naming the first missing ID, so a
 * returned instance is always complete and holds no other state.
 */
package com.obradex.databinding;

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

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class CloseArticleLayoutOnboardingBinding implements ViewBinding {
  /**
   * Is the same instance as articlePageCloseLayoutOnboarding; bind hands the single cast root to
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseGoButton;

  @NonNull
  public final RelativeLayout articlePageCloseImageLayout;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboarding;

  @NonNull
  public final TextView articlePageCloseLoginText;

  @NonNull
  public final TextView articlePageCloseSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView articlePageCloseTopImg;

  @NonNull
  public final ImageView back;

  /**
   * Reachable only from bind, which calls it once every lookup has found its view, so none of the
   * arguments is null.
   */
  private CloseArticleLayoutOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageCloseGoButton,
      @NonNull RelativeLayout articlePageCloseImageLayout,
      @NonNull RelativeLayout articlePageCloseLayoutOnboarding,
      @NonNull TextView articlePageCloseLoginText, @NonNull TextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText,
      @NonNull ImageView articlePageCloseTopImg, @NonNull ImageView back) {
    this.rootView = rootView;
    this.articlePageCloseGoButton = articlePageCloseGoButton;
    this.articlePageCloseImageLayout = articlePageCloseImageLayout;
    this.articlePageCloseLayoutOnboarding = articlePageCloseLayoutOnboarding;
    this.articlePageCloseLoginText = articlePageCloseLoginText;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.articlePageCloseTopImg = articlePageCloseTopImg;
    this.back = back;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // requires; parent still provides layout params. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.close_article_layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once break exits the labeled block, it still holds the ID
    // whose view was missing.
    int id;
    missingId: {
      id = R.id.article_page_close_go_button;
      // The generic result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException rather than being reported as missing.
      BoldHebrewCheckTextView articlePageCloseGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseGoButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_image_layout;
      RelativeLayout articlePageCloseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseImageLayout == null) {
        break missingId;
      }

      // The cast comes after the go-button and image-layout lookups. If either of those views is
      // missing, the NullPointerException is raised first; otherwise a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout articlePageCloseLayoutOnboarding = (RelativeLayout) rootView;

      id = R.id.article_page_close_login_text;
      TextView articlePageCloseLoginText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLoginText == null) {
        break missingId;
      }

      id = R.id.article_page_close_sub_title_text;
      TextView articlePageCloseSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_title_text;
      BoldHebrewCheckTextView articlePageCloseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_top_img;
      ImageView articlePageCloseTopImg = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTopImg == null) {
        break missingId;
      }

      // The back lookup is limited to views below rootView, so a back view outside this layout
      // does not satisfy it.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      return new CloseArticleLayoutOnboardingBinding((RelativeLayout) rootView,
          articlePageCloseGoButton, articlePageCloseImageLayout, articlePageCloseLayoutOnboarding,
          articlePageCloseLoginText, articlePageCloseSubTitleText, articlePageCloseTitleText,
          articlePageCloseTopImg, back);
    }
    // Example: with everything up to the subtitle text present but the title text absent, id is
    // R.id.article_page_close_title_text, and getResourceName turns it into the
    // package:id/article_page_close_title_text form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
