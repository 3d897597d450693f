/*
 * Holds typed references to the views of the close_article_layout_push layout. inflate builds the
 * tree and passes it to bind, which checks that every required child exists, casts the root and
 * calls the private constructor. Here bind starts with the root cast rather than a lookup, so a
 * wrong root type fails before any id is checked. A root that is not a RelativeLayout ends in
 * ClassCastException. A missing child ends in NullPointerException naming that child's id.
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

public final class CloseArticleLayoutPushBinding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayoutPush. Both are set from the one root view in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutPush;

  @NonNull
  public final RelativeLayout articlePageClosePushInnerLayout;

  @NonNull
  public final RelativeLayout articlePageClosePushInnerWhiteLayout;

  @NonNull
  public final BoldHebrewCheckTextView closePushButton;

  @NonNull
  public final ImageView closePushHeaderBgImg;

  @NonNull
  public final ImageView closePushHeaderLogoImg;

  @NonNull
  public final TextView closePushSmallText;

  @NonNull
  public final TextView closePushSmallTextConditions;

  @NonNull
  public final TextView closePushText;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View closePushTransparentSpace;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private CloseArticleLayoutPushBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articlePageCloseLayoutPush,
      @NonNull RelativeLayout articlePageClosePushInnerLayout,
      @NonNull RelativeLayout articlePageClosePushInnerWhiteLayout,
      @NonNull BoldHebrewCheckTextView closePushButton, @NonNull ImageView closePushHeaderBgImg,
      @NonNull ImageView closePushHeaderLogoImg, @NonNull TextView closePushSmallText,
      @NonNull TextView closePushSmallTextConditions, @NonNull TextView closePushText,
      @NonNull View closePushTransparentSpace) {
    this.rootView = rootView;
    this.articlePageCloseLayoutPush = articlePageCloseLayoutPush;
    this.articlePageClosePushInnerLayout = articlePageClosePushInnerLayout;
    this.articlePageClosePushInnerWhiteLayout = articlePageClosePushInnerWhiteLayout;
    this.closePushButton = closePushButton;
    this.closePushHeaderBgImg = closePushHeaderBgImg;
    this.closePushHeaderLogoImg = closePushHeaderLogoImg;
    this.closePushSmallText = closePushSmallText;
    this.closePushSmallTextConditions = closePushSmallTextConditions;
    this.closePushText = closePushText;
    this.closePushTransparentSpace = closePushTransparentSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.close_article_layout_push, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id has no value yet. Java's definite-assignment rules allow this only because no break can
      // run before the first assignment below, and a failed cast throws directly instead of
      // breaking.
      RelativeLayout articlePageCloseLayoutPush = (RelativeLayout) rootView;

      // id is set just before each lookup, so a break leaves it naming the child that was absent.
      id = R.id.article_page_close_push_inner_layout;
      RelativeLayout articlePageClosePushInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageClosePushInnerLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_push_inner_white_layout;
      RelativeLayout articlePageClosePushInnerWhiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageClosePushInnerWhiteLayout == null) {
        break missingId;
      }

      id = R.id.close_push_button;
      // findChildViewById returns the found view cast to the field's declared type. A view with
      // this id that is not a BoldHebrewCheckTextView therefore throws ClassCastException here
      // instead of taking the missing-id path.
      BoldHebrewCheckTextView closePushButton = ViewBindings.findChildViewById(rootView, id);
      if (closePushButton == null) {
        break missingId;
      }

      id = R.id.close_push_header_bg_img;
      ImageView closePushHeaderBgImg = ViewBindings.findChildViewById(rootView, id);
      if (closePushHeaderBgImg == null) {
        break missingId;
      }

      id = R.id.close_push_header_logo_img;
      ImageView closePushHeaderLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (closePushHeaderLogoImg == null) {
        break missingId;
      }

      id = R.id.close_push_small_text;
      TextView closePushSmallText = ViewBindings.findChildViewById(rootView, id);
      if (closePushSmallText == null) {
        break missingId;
      }

      id = R.id.close_push_small_text_conditions;
      TextView closePushSmallTextConditions = ViewBindings.findChildViewById(rootView, id);
      if (closePushSmallTextConditions == null) {
        break missingId;
      }

      id = R.id.close_push_text;
      TextView closePushText = ViewBindings.findChildViewById(rootView, id);
      if (closePushText == null) {
        break missingId;
      }

      id = R.id.close_push_transparent_space;
      View closePushTransparentSpace = ViewBindings.findChildViewById(rootView, id);
      if (closePushTransparentSpace == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is passed twice, once as the root
      // and once as articlePageCloseLayoutPush.
      return new CloseArticleLayoutPushBinding((RelativeLayout) rootView, articlePageCloseLayoutPush,
          articlePageClosePushInnerLayout, articlePageClosePushInnerWhiteLayout, closePushButton,
          closePushHeaderBgImg, closePushHeaderLogoImg, closePushSmallText,
          closePushSmallTextConditions, closePushText, closePushTransparentSpace);
    }
    // Builds the message from the resource name of the first id that failed, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
