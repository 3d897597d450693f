/*
 * Holds typed references to the views of the close_article_layout_1217 layout, so callers can
 * reach them without doing their own ID lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind can also wrap a tree that was inflated elsewhere.
 * bind finds each required child by ID and hands them all to the private constructor, so a
 * returned binding never holds a null reference. The binding only stores these references and
 * keeps no other state, so it is useful only while the caller keeps that view tree.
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

public final class CloseArticleLayout1217Binding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayout1217, because both come from the single view passed to
   * bind; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewButton articlePageCloseBuyButton;

  @NonNull
  public final TextView articlePageCloseConditions;

  @NonNull
  public final RelativeLayout articlePageCloseImageLayout;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout articlePageCloseLayout1217;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseLoginLayoutUpperText;

  @NonNull
  public final TextView articlePageCloseSubTitleText;

  @NonNull
  public final View articlePageCloseTermsLine;

  @NonNull
  public final TextView articlePageCloseTermsText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView articlePageCloseTopImg;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null;
   * the constructor stores the references without checking them again.
   */
  private CloseArticleLayout1217Binding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewButton articlePageCloseBuyButton,
      @NonNull TextView articlePageCloseConditions,
      @NonNull RelativeLayout articlePageCloseImageLayout,
      @NonNull RelativeLayout articlePageCloseLayout1217,
      @NonNull BoldHebrewCheckTextView articlePageCloseLoginLayoutUpperText,
      @NonNull TextView articlePageCloseSubTitleText, @NonNull View articlePageCloseTermsLine,
      @NonNull TextView articlePageCloseTermsText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText,
      @NonNull ImageView articlePageCloseTopImg) {
    this.rootView = rootView;
    this.articlePageCloseBuyButton = articlePageCloseBuyButton;
    this.articlePageCloseConditions = articlePageCloseConditions;
    this.articlePageCloseImageLayout = articlePageCloseImageLayout;
    this.articlePageCloseLayout1217 = articlePageCloseLayout1217;
    this.articlePageCloseLoginLayoutUpperText = articlePageCloseLoginLayoutUpperText;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTermsLine = articlePageCloseTermsLine;
    this.articlePageCloseTermsText = articlePageCloseTermsText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.articlePageCloseTopImg = articlePageCloseTopImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayout1217Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root element have no parent
    // to be built against, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayout1217Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only to build layout params, so bind
    // receives the inflated root rather than the parent. Attaching is done by hand below, so when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.close_article_layout_1217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayout1217Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.article_page_close_buy_button;
      BoldHebrewButton articlePageCloseBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBuyButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_conditions;
      TextView articlePageCloseConditions = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseConditions == null) {
        break missingId;
      }

      id = R.id.article_page_close_image_layout;
      RelativeLayout articlePageCloseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseImageLayout == null) {
        break missingId;
      }

      // This cast runs only after the three lookups above succeed. If one of those children is
      // missing, that is reported before a root of the wrong type could raise a
      // ClassCastException.
      RelativeLayout articlePageCloseLayout1217 = (RelativeLayout) rootView;

      id = R.id.article_page_close_login_layout_upper_text;
      BoldHebrewCheckTextView articlePageCloseLoginLayoutUpperText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLoginLayoutUpperText == null) {
        break missingId;
      }

      id = R.id.article_page_close_sub_title_text;
      TextView articlePageCloseSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_terms_line;
      View articlePageCloseTermsLine = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTermsLine == null) {
        break missingId;
      }

      id = R.id.article_page_close_terms_text;
      TextView articlePageCloseTermsText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTermsText == null) {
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

      return new CloseArticleLayout1217Binding((RelativeLayout) rootView, articlePageCloseBuyButton,
          articlePageCloseConditions, articlePageCloseImageLayout, articlePageCloseLayout1217,
          articlePageCloseLoginLayoutUpperText, articlePageCloseSubTitleText,
          articlePageCloseTermsLine, articlePageCloseTermsText, articlePageCloseTitleText,
          articlePageCloseTopImg);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // getResourceName formats it as package:type/entry; for example, if only the last lookup
    // fails, the message ends in com.evmevex:id/article_page_close_top_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
