/*
 * Wraps the inactive close-article layout, whose RelativeLayout root holds a buy button, two
 * subtitle texts, a title text and a top image, in an object that exposes those views as public
 * fields. Callers either use an inflate overload, which creates the layout and passes its root to
 * bind, or call bind on a root that already exists. bind looks up each child by ID and either
 * builds the object or throws, so a built instance never has a null field and holds no other
 * state.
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

public final class CloseArticleLayoutInactiveBinding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayoutInactive, because bind passes the one cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewButton articlePageCloseInactiveBuyButton;

  @NonNull
  public final TextView articlePageCloseInactiveSubTitle1Text;

  @NonNull
  public final TextView articlePageCloseInactiveSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseInactiveTitleText;

  @NonNull
  public final ImageView articlePageCloseInactiveTopImg;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutInactive;

  private CloseArticleLayoutInactiveBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewButton articlePageCloseInactiveBuyButton,
      @NonNull TextView articlePageCloseInactiveSubTitle1Text,
      @NonNull TextView articlePageCloseInactiveSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseInactiveTitleText,
      @NonNull ImageView articlePageCloseInactiveTopImg,
      @NonNull RelativeLayout articlePageCloseLayoutInactive) {
    this.rootView = rootView;
    this.articlePageCloseInactiveBuyButton = articlePageCloseInactiveBuyButton;
    this.articlePageCloseInactiveSubTitle1Text = articlePageCloseInactiveSubTitle1Text;
    this.articlePageCloseInactiveSubTitleText = articlePageCloseInactiveSubTitleText;
    this.articlePageCloseInactiveTitleText = articlePageCloseInactiveTitleText;
    this.articlePageCloseInactiveTopImg = articlePageCloseInactiveTopImg;
    this.articlePageCloseLayoutInactive = articlePageCloseLayoutInactive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached, and the inflater has no
    // parent to build the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; the parent only supplies layout params. Passing attachToParent as
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.close_article_layout_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutInactiveBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails and break leaves the labeled
    // block, it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.article_page_close_inactive_buy_button;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // declared type, so a view with this ID but a different class throws ClassCastException
      // instead of breaking out.
      BoldHebrewButton articlePageCloseInactiveBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseInactiveBuyButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_inactive_sub_title1_text;
      TextView articlePageCloseInactiveSubTitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseInactiveSubTitle1Text == null) {
        break missingId;
      }

      id = R.id.article_page_close_inactive_sub_title_text;
      TextView articlePageCloseInactiveSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseInactiveSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_inactive_title_text;
      BoldHebrewCheckTextView articlePageCloseInactiveTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseInactiveTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_inactive_top_img;
      ImageView articlePageCloseInactiveTopImg = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseInactiveTopImg == null) {
        break missingId;
      }

      // The root itself is this layout. The cast runs only after all five lookups succeed, so a
      // root that is not a RelativeLayout raises ClassCastException only when no child is missing.
      RelativeLayout articlePageCloseLayoutInactive = (RelativeLayout) rootView;

      return new CloseArticleLayoutInactiveBinding((RelativeLayout) rootView,
          articlePageCloseInactiveBuyButton, articlePageCloseInactiveSubTitle1Text,
          articlePageCloseInactiveSubTitleText, articlePageCloseInactiveTitleText,
          articlePageCloseInactiveTopImg, articlePageCloseLayoutInactive);
    }
    // Reached only through break. Example: if the buy button is found but the subtitle 1 text is
    // not, id holds R.id.article_page_close_inactive_sub_title1_text, and the message ends with
    // that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
