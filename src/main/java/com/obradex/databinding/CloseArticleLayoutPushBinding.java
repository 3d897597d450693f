/*
 * Binds the push close-article layout, whose RelativeLayout root contains two nested
 * RelativeLayouts, a button, header background and logo images, three texts and a spacer view, and
 * exposes them as public non-null fields. The inflate overloads create the layout and pass its
 * root to bind, and bind can also be called directly on an existing root. bind first casts the
 * root, then looks up the nine children in field order. It returns a fully filled object, or
 * throws naming the first ID that was missing, so an instance never holds a null view.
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

public final class CloseArticleLayoutPushBinding implements ViewBinding {
  /**
   * Refers to the same view as articlePageCloseLayoutPush, since bind casts the root once and
   * passes it to both.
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
   * Typed as a plain View, so any view class with this ID satisfies the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View closePushTransparentSpace;

  /**
   * Only bind constructs this, and only after every lookup has produced a view, which keeps all
   * ten fields non-null.
   */
  private CloseArticleLayoutPushBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articlePageCloseLayoutPush,
      @NonNull RelativeLayout articlePageClosePushInnerLayout,
      @NonNull RelativeLayout articlePageClosePushInnerWhiteLayout,
      @NonNull BoldHebrewCheckTextView closePushButton,
      @NonNull ImageView closePushHeaderBgImg, @NonNull ImageView closePushHeaderLogoImg,
      @NonNull TextView closePushSmallText, @NonNull TextView closePushSmallTextConditions,
      @NonNull TextView closePushText, @NonNull View closePushTransparentSpace) {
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
    // Delegates with a null parent and false, so the view is left detached and has no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself and not parent.
    // parent is used only for layout params, and when attachToParent is true it must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.close_article_layout_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutPushBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after break leaves the labeled block, it still holds the
    // ID of the view that was missing.
    int id;
    missingId: {
      // Unlike the lookups, the cast runs first. A root that is not a RelativeLayout therefore
      // throws ClassCastException before any child is checked, and is never reported as a missing
      // ID.
      RelativeLayout articlePageCloseLayoutPush = (RelativeLayout) rootView;

      id = R.id.article_page_close_push_inner_layout;
      // findChildViewById searches below rootView and casts to the declared type, so a view with
      // this ID but of a different class throws ClassCastException.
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

      // This is the last of the nine lookups, so it is checked only when all the other children
      // are present.
      id = R.id.close_push_transparent_space;
      View closePushTransparentSpace = ViewBindings.findChildViewById(rootView, id);
      if (closePushTransparentSpace == null) {
        break missingId;
      }

      return new CloseArticleLayoutPushBinding((RelativeLayout) rootView,
          articlePageCloseLayoutPush, articlePageClosePushInnerLayout,
          articlePageClosePushInnerWhiteLayout, closePushButton, closePushHeaderBgImg,
          closePushHeaderLogoImg, closePushSmallText, closePushSmallTextConditions, closePushText,
          closePushTransparentSpace);
    }
    // Example: if the two inner layouts and the button are found but the header background image
    // is not, id is R.id.close_push_header_bg_img, and the message ends with its
    // package:id/close_push_header_bg_img resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
