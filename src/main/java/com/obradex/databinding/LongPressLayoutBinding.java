/*
 * Binds the long_press_layout popup: a RelativeLayout root with an image, a title, a save row and
 * share buttons beneath it. inflate builds the tree and passes it to bind, which resolves every
 * field in a fixed order, stops at the first missing view and throws with that view's resource
 * name. The root is exposed twice, as getRoot and as layoutLongPress, both the same object.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class LongPressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView facebookBtn;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout layoutLongPress;

  @NonNull
  public final RelativeLayout layoutLongpressPopupButtons;

  @NonNull
  public final RelativeLayout layoutLongpressPopupInner;

  @NonNull
  public final LinearLayout layoutLongpressSaveLayout;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final BoldHebrewCheckTextView saveText;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final ImageView twitterBtn;

  @NonNull
  public final ImageView wtspBtn;

  /**
   * Receives views bind has already found; it performs no checks of its own, so bind is the path
   * that ensures none is null.
   */
  private LongPressLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView facebookBtn, @NonNull ImageView image,
      @NonNull RelativeLayout layoutLongPress,
      @NonNull RelativeLayout layoutLongpressPopupButtons,
      @NonNull RelativeLayout layoutLongpressPopupInner,
      @NonNull LinearLayout layoutLongpressSaveLayout, @NonNull ImageView saveIcon,
      @NonNull BoldHebrewCheckTextView saveText, @NonNull BoldHebrewCheckTextView title,
      @NonNull ImageView twitterBtn, @NonNull ImageView wtspBtn) {
    this.rootView = rootView;
    this.close = close;
    this.facebookBtn = facebookBtn;
    this.image = image;
    this.layoutLongPress = layoutLongPress;
    this.layoutLongpressPopupButtons = layoutLongpressPopupButtons;
    this.layoutLongpressPopupInner = layoutLongpressPopupInner;
    this.layoutLongpressSaveLayout = layoutLongpressSaveLayout;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
    this.title = title;
    this.twitterBtn = twitterBtn;
    this.wtspBtn = wtspBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongPressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongPressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.long_press_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongPressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was not
    // found; for example, if close and facebook_btn resolve but image does not, id is R.id.image
    // and the message names image.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      ImageView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it can't cause a break; a root that
      // isn't a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutLongPress = (RelativeLayout) rootView;

      id = R.id.layout_longpress_popup_buttons;
      RelativeLayout layoutLongpressPopupButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongpressPopupButtons == null) {
        break missingId;
      }

      id = R.id.layout_longpress_popup_inner;
      RelativeLayout layoutLongpressPopupInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongpressPopupInner == null) {
        break missingId;
      }

      id = R.id.layout_longpress_save_layout;
      LinearLayout layoutLongpressSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongpressSaveLayout == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_text;
      // The lookup's generic return type is cast to the declared BoldHebrewCheckTextView, so a
      // view of another class under save_text throws ClassCastException rather than breaking out.
      BoldHebrewCheckTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitter_btn;
      ImageView twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      id = R.id.wtsp_btn;
      ImageView wtspBtn = ViewBindings.findChildViewById(rootView, id);
      if (wtspBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the argument order must match the
      // constructor's parameter order.
      return new LongPressLayoutBinding((RelativeLayout) rootView, close, facebookBtn, image,
          layoutLongPress, layoutLongpressPopupButtons, layoutLongpressPopupInner,
          layoutLongpressSaveLayout, saveIcon, saveText, title, twitterBtn, wtspBtn);
    }
    // getResourceName turns the stored int id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
