/*
 * Binds the close_article_layout_onboarding layout to typed references for its go button, title,
 * subtitle and login texts, image layout, top image, inner container and back image. inflate
 * builds the view tree and passes it to bind, which looks up eight child ids in a fixed order and
 * builds the binding only if all are present. The first absent id ends the search and is reported
 * by resource name in a NullPointerException, so a binding it returns never has a null field.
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

public final class CloseArticleLayoutOnboardingBinding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayoutOnboarding, because bind passes the root view into both
   * constructor slots.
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
  public final RelativeLayout articlePageCloseLayoutOnboardingInner;

  @NonNull
  public final TextView articlePageCloseLoginText;

  /**
   * A plain TextView here, whereas the title is a BoldHebrewCheckTextView. bind's typed local
   * means the view inflated under this id must be a TextView or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final TextView articlePageCloseSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView articlePageCloseTopImg;

  @NonNull
  public final ImageView back;

  /**
   * Private, so only bind creates instances. It stores the references it is given without checking
   * them.
   */
  private CloseArticleLayoutOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageCloseGoButton,
      @NonNull RelativeLayout articlePageCloseImageLayout,
      @NonNull RelativeLayout articlePageCloseLayoutOnboarding,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingInner,
      @NonNull TextView articlePageCloseLoginText,
      @NonNull TextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText,
      @NonNull ImageView articlePageCloseTopImg, @NonNull ImageView back) {
    this.rootView = rootView;
    this.articlePageCloseGoButton = articlePageCloseGoButton;
    this.articlePageCloseImageLayout = articlePageCloseImageLayout;
    this.articlePageCloseLayoutOnboarding = articlePageCloseLayoutOnboarding;
    this.articlePageCloseLayoutOnboardingInner = articlePageCloseLayoutOnboardingInner;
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

  /**
   * Inflates with no parent, so the root has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static CloseArticleLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to the addView call so that bind always receives the inflated root itself;
   * inflating with true would return the parent instead. When attachToParent is true, parent must
   * be non-null.
   */
  @NonNull
  public static CloseArticleLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_article_layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    // Lookups run top to bottom. When several views are missing, the earliest in this order is
    // reported; for example, the go button is named ahead of back.
    missingId: {
      id = R.id.article_page_close_go_button;
      BoldHebrewCheckTextView articlePageCloseGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseGoButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_image_layout;
      RelativeLayout articlePageCloseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseImageLayout == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup. A root that is not a RelativeLayout throws
      // ClassCastException at this point, once the go button and image layout checks have passed.
      RelativeLayout articlePageCloseLayoutOnboarding = (RelativeLayout) rootView;

      id = R.id.article_page_close_layout_onboarding_inner;
      RelativeLayout articlePageCloseLayoutOnboardingInner = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutOnboardingInner == null) {
        break missingId;
      }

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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root fills both the rootView and
      // articlePageCloseLayoutOnboarding slots.
      return new CloseArticleLayoutOnboardingBinding((RelativeLayout) rootView,
          articlePageCloseGoButton, articlePageCloseImageLayout, articlePageCloseLayoutOnboarding,
          articlePageCloseLayoutOnboardingInner, articlePageCloseLoginText,
          articlePageCloseSubTitleText, articlePageCloseTitleText, articlePageCloseTopImg, back);
    }
    // Reached only through break, when id holds the first missing view's id; for example, it holds
    // R.id.back if every earlier lookup succeeded. getResourceName gives that id's
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
