/*
 * Binds the article_layout_binge_popup layout, whose RelativeLayout root is also exposed as
 * articlePageLayoutBingePopup. bind resolves seven child views in a fixed order and passes them
 * with the root to the private constructor: two BoldHebrewCheckTextView fields, a TextView, an
 * inner RelativeLayout and three ImageView fields. A missing child ends the labeled block early,
 * and bind throws a NullPointerException carrying that child's resource name, so a partly bound
 * object is never returned. The inflate overloads differ only in whether a parent is supplied and
 * the root is added to it.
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

public final class ArticleLayoutBingePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView articlePageBingePopupGoButton;

  @NonNull
  public final TextView articlePageBingePopupSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageBingePopupTitleText;

  @NonNull
  public final RelativeLayout articlePageLayoutBingeInner;

  @NonNull
  public final RelativeLayout articlePageLayoutBingePopup;

  @NonNull
  public final ImageView astro;

  @NonNull
  public final ImageView bingeBack;

  @NonNull
  public final ImageView cat;

  /**
   * Stores already-resolved views unchanged; articlePageLayoutBingePopup and rootView arrive as
   * the same object.
   */
  private ArticleLayoutBingePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageBingePopupGoButton,
      @NonNull TextView articlePageBingePopupSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageBingePopupTitleText,
      @NonNull RelativeLayout articlePageLayoutBingeInner,
      @NonNull RelativeLayout articlePageLayoutBingePopup, @NonNull ImageView astro,
      @NonNull ImageView bingeBack, @NonNull ImageView cat) {
    this.rootView = rootView;
    this.articlePageBingePopupGoButton = articlePageBingePopupGoButton;
    this.articlePageBingePopupSubTitleText = articlePageBingePopupSubTitleText;
    this.articlePageBingePopupTitleText = articlePageBingePopupTitleText;
    this.articlePageLayoutBingeInner = articlePageLayoutBingeInner;
    this.articlePageLayoutBingePopup = articlePageLayoutBingePopup;
    this.astro = astro;
    this.bingeBack = bingeBack;
    this.cat = cat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutBingePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutBingePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means a supplied parent only contributes layout
    // parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.article_layout_binge_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutBingePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.article_page_binge_popup_go_button;
      // The go button is typed BoldHebrewCheckTextView, not a button class; the lookup's generic
      // result is cast to that type at assignment.
      BoldHebrewCheckTextView articlePageBingePopupGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageBingePopupGoButton == null) {
        break missingId;
      }

      id = R.id.article_page_binge_popup_sub_title_text;
      TextView articlePageBingePopupSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageBingePopupSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_binge_popup_title_text;
      BoldHebrewCheckTextView articlePageBingePopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageBingePopupTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_layout_binge_inner;
      // articlePageLayoutBingeInner is a child found by id, unlike the outer popup layout below,
      // which is the root itself.
      RelativeLayout articlePageLayoutBingeInner = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayoutBingeInner == null) {
        break missingId;
      }

      // No null check is needed here because this is the view passed in; a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout articlePageLayoutBingePopup = (RelativeLayout) rootView;

      id = R.id.astro;
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      id = R.id.binge_back;
      ImageView bingeBack = ViewBindings.findChildViewById(rootView, id);
      if (bingeBack == null) {
        break missingId;
      }

      // cat is checked last; for example, with astro and bingeBack present but cat absent, id
      // holds the cat id when the block is left and the message names it.
      id = R.id.cat;
      ImageView cat = ViewBindings.findChildViewById(rootView, id);
      if (cat == null) {
        break missingId;
      }

      return new ArticleLayoutBingePopupBinding((RelativeLayout) rootView,
          articlePageBingePopupGoButton, articlePageBingePopupSubTitleText,
          articlePageBingePopupTitleText, articlePageLayoutBingeInner, articlePageLayoutBingePopup,
          astro, bingeBack, cat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
