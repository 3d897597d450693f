/*
 * Binds the long_press_layout layout, a RelativeLayout root holding a popup with an image, a
 * title, a close button, a save row with icon and text, and three more image buttons. inflate
 * builds the tree and passes it to bind, which collects eleven of the twelve public views by ID
 * lookup in a fixed order and takes the remaining one, layoutLongPress, from the root itself. Any
 * missing child aborts binding with an exception naming its resource, so an instance always has
 * every field set.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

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
   * Refers to the same object as rootView; bind fills it from the root, not from an ID lookup.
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
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while addView below does any attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.long_press_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongPressLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on break it holds the ID that came back null, and
    // the message after the block reports that view.
    int id;
    missingId: {
      // The lookup order only affects which view is reported: close is checked first, so a layout
      // missing both close and title reports close.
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

      // The root view itself is the long-press layout
      RelativeLayout layoutLongPress = (RelativeLayout) rootView;

      // layoutLongPress needs no ID lookup, so it cannot trigger the missing-view path.
      // ViewBindings.findChildViewById searches the root's children, so the root could not be
      // found that way. Its cast throws ClassCastException if the root is not a RelativeLayout.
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

      // Reached only after all eleven lookups succeed; rootView and layoutLongPress are given the
      // same RelativeLayout.
      return new LongPressLayoutBinding((RelativeLayout) rootView, close, facebookBtn, image,
          layoutLongPress, layoutLongpressPopupButtons, layoutLongpressPopupInner,
          layoutLongpressSaveLayout, saveIcon, saveText, title, twitterBtn, wtspBtn);
    }
    // getResourceName converts the int ID to a name such as com.evmevex:id/wtsp_btn for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
