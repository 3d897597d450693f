/*
 * Binds the views of the close_article_layout_resubscribe layout to typed final fields. The
 * inflate overloads produce the view tree and pass it to bind. bind checks eight child ids one by
 * one, casts the root to RelativeLayout and builds the instance through the private constructor.
 * Any missing child aborts bind with a NullPointerException naming that id, so a returned binding
 * always has every field set.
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
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;

public final class CloseArticleLayoutResubscribeBinding implements ViewBinding {
  /**
   * Same view as articlePageCloseLayoutResubscribe. getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewButton articlePageCloseBuyButton;

  /**
   * Not found by id: this is the root itself, cast in bind.
   */
  @NonNull
  public final RelativeLayout articlePageCloseLayoutResubscribe;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutResubscribeContent;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutResubscribeInner;

  @NonNull
  public final TextView articlePageCloseSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTextText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView diver;

  @NonNull
  public final ImageView seaStars;

  /**
   * Private: construction goes through bind so each field is known to be non-null.
   */
  private CloseArticleLayoutResubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewButton articlePageCloseBuyButton,
      @NonNull RelativeLayout articlePageCloseLayoutResubscribe,
      @NonNull RelativeLayout articlePageCloseLayoutResubscribeContent,
      @NonNull RelativeLayout articlePageCloseLayoutResubscribeInner,
      @NonNull TextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTextText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText, @NonNull ImageView diver,
      @NonNull ImageView seaStars) {
    this.rootView = rootView;
    this.articlePageCloseBuyButton = articlePageCloseBuyButton;
    this.articlePageCloseLayoutResubscribe = articlePageCloseLayoutResubscribe;
    this.articlePageCloseLayoutResubscribeContent = articlePageCloseLayoutResubscribeContent;
    this.articlePageCloseLayoutResubscribeInner = articlePageCloseLayoutResubscribeInner;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTextText = articlePageCloseTextText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.diver = diver;
    this.seaStars = seaStars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutResubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutResubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.close_article_layout_resubscribe, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutResubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before searching. A break then reaches the error code with
    // the id that failed.
    missingId: {
      // This lookup runs before the root cast. If the root is not a RelativeLayout but the buy
      // button is missing, the result is a NullPointerException naming the button, not a
      // ClassCastException.
      id = R.id.article_page_close_buy_button;
      BoldHebrewButton articlePageCloseBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBuyButton == null) {
        break missingId;
      }

      RelativeLayout articlePageCloseLayoutResubscribe = (RelativeLayout) rootView;

      id = R.id.article_page_close_layout_resubscribe_content;
      RelativeLayout articlePageCloseLayoutResubscribeContent = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutResubscribeContent == null) {
        break missingId;
      }

      id = R.id.article_page_close_layout_resubscribe_inner;
      RelativeLayout articlePageCloseLayoutResubscribeInner = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutResubscribeInner == null) {
        break missingId;
      }

      // Typed as a plain TextView, unlike the title and text views, so a view of another TextView
      // subclass with this id also fits.
      id = R.id.article_page_close_sub_title_text;
      TextView articlePageCloseSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_text_text;
      BoldHebrewCheckTextView articlePageCloseTextText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTextText == null) {
        break missingId;
      }

      id = R.id.article_page_close_title_text;
      BoldHebrewCheckTextView articlePageCloseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTitleText == null) {
        break missingId;
      }

      id = R.id.diver;
      ImageView diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.sea_stars;
      ImageView seaStars = ViewBindings.findChildViewById(rootView, id);
      if (seaStars == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new CloseArticleLayoutResubscribeBinding((RelativeLayout) rootView,
          articlePageCloseBuyButton, articlePageCloseLayoutResubscribe,
          articlePageCloseLayoutResubscribeContent, articlePageCloseLayoutResubscribeInner,
          articlePageCloseSubTitleText, articlePageCloseTextText, articlePageCloseTitleText, diver,
          seaStars);
    }
    // Looks up the resource name of the failing id so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
