/*
 * Binds the close_article_layout_bundle layout to typed references, so callers can reach its buy
 * buttons, texts, divider lines, image layouts and images without repeated id lookups. Callers get
 * an instance through inflate, which builds the view tree and hands it to bind, or they call bind
 * directly on a tree they already have. bind looks up each child id in a fixed order and stops at
 * the first one that is absent, so a binding it returns always has every field non-null. An
 * instance keeps no state beyond these final references, which point into the tree it was built
 * from.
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

public final class CloseArticleLayoutBundleBinding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayoutBundle, because bind passes the root view into both
   * constructor slots, so getRoot and that field never differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buy buttons are typed BoldHebrewButton. The view inflated under each of their ids must be
   * that class or a subclass, or the typed local in bind throws ClassCastException.
   */
  @NonNull
  public final BoldHebrewButton articlePageCloseBundleBuyButton;

  @NonNull
  public final TextView articlePageCloseBundleDescription;

  @NonNull
  public final RelativeLayout articlePageCloseBundleImageLayout;

  @NonNull
  public final TextView articlePageCloseBundleTitle;

  @NonNull
  public final View articlePageCloseBundleTitleLine;

  @NonNull
  public final View articlePageCloseBundleTmLine;

  @NonNull
  public final TextView articlePageCloseConditions;

  /**
   * The layout's outer RelativeLayout itself, taken from the root by a cast rather than looked up
   * as a child.
   */
  @NonNull
  public final RelativeLayout articlePageCloseLayoutBundle;

  @NonNull
  public final RelativeLayout articlePageCloseLogin;

  @NonNull
  public final View articlePageCloseLoginLine;

  @NonNull
  public final TextView articlePageCloseLoginText;

  @NonNull
  public final View articlePageCloseTermsLine;

  @NonNull
  public final TextView articlePageCloseTermsText;

  @NonNull
  public final BoldHebrewButton articlePageCloseTmBuyButton;

  @NonNull
  public final TextView articlePageCloseTmDescription;

  @NonNull
  public final RelativeLayout articlePageCloseTmImageLayout;

  @NonNull
  public final ImageView articlePageCloseTopBundleImg;

  @NonNull
  public final ImageView articlePageCloseTopTmImg;

  /**
   * Private, so bind is the only way to get an instance. It stores the references it is given and
   * checks none of them, relying on bind to have rejected any missing view.
   */
  private CloseArticleLayoutBundleBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewButton articlePageCloseBundleBuyButton,
      @NonNull TextView articlePageCloseBundleDescription,
      @NonNull RelativeLayout articlePageCloseBundleImageLayout,
      @NonNull TextView articlePageCloseBundleTitle,
      @NonNull View articlePageCloseBundleTitleLine, @NonNull View articlePageCloseBundleTmLine,
      @NonNull TextView articlePageCloseConditions,
      @NonNull RelativeLayout articlePageCloseLayoutBundle,
      @NonNull RelativeLayout articlePageCloseLogin, @NonNull View articlePageCloseLoginLine,
      @NonNull TextView articlePageCloseLoginText, @NonNull View articlePageCloseTermsLine,
      @NonNull TextView articlePageCloseTermsText,
      @NonNull BoldHebrewButton articlePageCloseTmBuyButton,
      @NonNull TextView articlePageCloseTmDescription,
      @NonNull RelativeLayout articlePageCloseTmImageLayout,
      @NonNull ImageView articlePageCloseTopBundleImg, @NonNull ImageView articlePageCloseTopTmImg) {
    this.rootView = rootView;
    this.articlePageCloseBundleBuyButton = articlePageCloseBundleBuyButton;
    this.articlePageCloseBundleDescription = articlePageCloseBundleDescription;
    this.articlePageCloseBundleImageLayout = articlePageCloseBundleImageLayout;
    this.articlePageCloseBundleTitle = articlePageCloseBundleTitle;
    this.articlePageCloseBundleTitleLine = articlePageCloseBundleTitleLine;
    this.articlePageCloseBundleTmLine = articlePageCloseBundleTmLine;
    this.articlePageCloseConditions = articlePageCloseConditions;
    this.articlePageCloseLayoutBundle = articlePageCloseLayoutBundle;
    this.articlePageCloseLogin = articlePageCloseLogin;
    this.articlePageCloseLoginLine = articlePageCloseLoginLine;
    this.articlePageCloseLoginText = articlePageCloseLoginText;
    this.articlePageCloseTermsLine = articlePageCloseTermsLine;
    this.articlePageCloseTermsText = articlePageCloseTermsText;
    this.articlePageCloseTmBuyButton = articlePageCloseTmBuyButton;
    this.articlePageCloseTmDescription = articlePageCloseTmDescription;
    this.articlePageCloseTmImageLayout = articlePageCloseTmImageLayout;
    this.articlePageCloseTopBundleImg = articlePageCloseTopBundleImg;
    this.articlePageCloseTopTmImg = articlePageCloseTopTmImg;
  }

  /**
   * Returns the outermost view. The caller must add it to a container when inflate was told not to
   * attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CloseArticleLayoutBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params. The addView below
   * does the attaching, and bind always receives the inflated root itself, whereas inflating with
   * true would return the parent instead. When attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static CloseArticleLayoutBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_article_layout_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks 17 child ids in a fixed order, finding each with ViewBindings.findChildViewById, and
   * builds the binding only if all are present. The root must be a RelativeLayout because it is
   * cast. Each local has the exact widget type, so a view found under the right id but of another
   * class fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static CloseArticleLayoutBundleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // id is assigned before each lookup so that, if the lookup breaks out, the code after the
      // block can name exactly this view.
      id = R.id.article_page_close_bundle_buy_button;
      BoldHebrewButton articlePageCloseBundleBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBundleBuyButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_bundle_description;
      TextView articlePageCloseBundleDescription = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBundleDescription == null) {
        break missingId;
      }

      id = R.id.article_page_close_bundle_image_layout;
      RelativeLayout articlePageCloseBundleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBundleImageLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_bundle_title;
      TextView articlePageCloseBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBundleTitle == null) {
        break missingId;
      }

      id = R.id.article_page_close_bundle_title_line;
      View articlePageCloseBundleTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBundleTitleLine == null) {
        break missingId;
      }

      id = R.id.article_page_close_bundle_tm_line;
      View articlePageCloseBundleTmLine = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBundleTmLine == null) {
        break missingId;
      }

      id = R.id.article_page_close_conditions;
      TextView articlePageCloseConditions = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseConditions == null) {
        break missingId;
      }

      // No null check here, because this is the view passed in. Only the cast can fail, and a
      // non-RelativeLayout root throws ClassCastException before any later id is checked, even if
      // those children are missing.
      RelativeLayout articlePageCloseLayoutBundle = (RelativeLayout) rootView;

      id = R.id.article_page_close_login;
      RelativeLayout articlePageCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLogin == null) {
        break missingId;
      }

      id = R.id.article_page_close_login_line;
      View articlePageCloseLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLoginLine == null) {
        break missingId;
      }

      id = R.id.article_page_close_login_text;
      TextView articlePageCloseLoginText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLoginText == null) {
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

      id = R.id.article_page_close_tm_buy_button;
      BoldHebrewButton articlePageCloseTmBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTmBuyButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_tm_description;
      TextView articlePageCloseTmDescription = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTmDescription == null) {
        break missingId;
      }

      id = R.id.article_page_close_tm_image_layout;
      RelativeLayout articlePageCloseTmImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTmImageLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_top_bundle_img;
      ImageView articlePageCloseTopBundleImg = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTopBundleImg == null) {
        break missingId;
      }

      id = R.id.article_page_close_top_tm_img;
      ImageView articlePageCloseTopTmImg = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTopTmImg == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed. The root view fills both the rootView and
      // articlePageCloseLayoutBundle slots.
      return new CloseArticleLayoutBundleBinding((RelativeLayout) rootView,
          articlePageCloseBundleBuyButton, articlePageCloseBundleDescription,
          articlePageCloseBundleImageLayout, articlePageCloseBundleTitle,
          articlePageCloseBundleTitleLine, articlePageCloseBundleTmLine, articlePageCloseConditions,
          articlePageCloseLayoutBundle, articlePageCloseLogin, articlePageCloseLoginLine,
          articlePageCloseLoginText, articlePageCloseTermsLine, articlePageCloseTermsText,
          articlePageCloseTmBuyButton, articlePageCloseTmDescription, articlePageCloseTmImageLayout,
          articlePageCloseTopBundleImg, articlePageCloseTopTmImg);
    }
    // Reached only through break, with id still holding the first absent view's id.
    // getResourceName turns it into a package:type/entry string; for example, if only the top tm
    // image is missing, the name ends in id/article_page_close_top_tm_img. Views later in the
    // order are never checked, so restoring one missing view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, with the readable name, means no binding with a null field is ever returned,
    // which keeps the @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
