/*
 * Binds the views of the close_article_layout_resubscribe layout to typed, non-null fields.
 * Callers either inflate a new view tree through one of the two inflate methods or pass an
 * existing tree to bind, and both paths end in bind. bind looks up every required child by ID in a
 * fixed order and stops at the first one that is absent, throwing an exception that names that ID.
 * The root is not looked up; it is cast to RelativeLayout and stored twice, once as the private
 * root and once as a public field.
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
import com.renvevik.custom.BoldHebrewButton;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class CloseArticleLayoutResubscribeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object here and to
   * articlePageCloseLayoutResubscribe, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewButton articlePageCloseBuyButton;

  /**
   * bind fills this field with the root view itself, not with the result of an ID lookup, so it is
   * the same object getRoot returns.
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
  public final ImageView astro;

  private CloseArticleLayoutResubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewButton articlePageCloseBuyButton,
      @NonNull RelativeLayout articlePageCloseLayoutResubscribe,
      @NonNull RelativeLayout articlePageCloseLayoutResubscribeContent,
      @NonNull RelativeLayout articlePageCloseLayoutResubscribeInner,
      @NonNull TextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTextText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText, @NonNull ImageView astro) {
    this.rootView = rootView;
    this.articlePageCloseBuyButton = articlePageCloseBuyButton;
    this.articlePageCloseLayoutResubscribe = articlePageCloseLayoutResubscribe;
    this.articlePageCloseLayoutResubscribeContent = articlePageCloseLayoutResubscribeContent;
    this.articlePageCloseLayoutResubscribeInner = articlePageCloseLayoutResubscribeInner;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTextText = articlePageCloseTextText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.astro = astro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutResubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutResubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; with true it would return
    // the parent rather than the inflated root, and bind needs the root. The parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.close_article_layout_resubscribe, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutResubscribeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break out of the block leaves id holding the
    // first ID that was not found.
    int id;
    missingId: {
      id = R.id.article_page_close_buy_button;
      BoldHebrewButton articlePageCloseBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBuyButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. A missing buy button is
      // reported before this cast runs.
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

      id = R.id.astro;
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      // Reached only when all seven ID lookups returned a view.
      return new CloseArticleLayoutResubscribeBinding((RelativeLayout) rootView,
          articlePageCloseBuyButton, articlePageCloseLayoutResubscribe,
          articlePageCloseLayoutResubscribeContent, articlePageCloseLayoutResubscribeInner,
          articlePageCloseSubTitleText, articlePageCloseTextText, articlePageCloseTitleText, astro);
    }
    // Example: if the buy button and the content layout are found but the inner layout is not, id
    // holds R.id.article_page_close_layout_resubscribe_inner, and the message ends with the
    // resource name for id/article_page_close_layout_resubscribe_inner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
